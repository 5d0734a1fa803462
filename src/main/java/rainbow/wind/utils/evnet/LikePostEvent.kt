/*
 * Post like event; type uses the Int codes 1 or 2, defaulting to like.
 */
package rainbow.wind.utils.evnet

class LikePostEvent {
    companion object {
        var TYPE_LIKE = 1
            private set
        var TYPE_UNLIKE = 2
            private set
    }

    var type: Int = TYPE_LIKE

    var postId: Long? = null
}

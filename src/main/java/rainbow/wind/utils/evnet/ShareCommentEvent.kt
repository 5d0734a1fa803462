/*
 * Event naming a shared comment by its nullable id.
 */
package rainbow.wind.utils.evnet

class ShareCommentEvent {
    var commentId: Long? = null
}

/*
 * Event for liking or unliking a comment; the comment id may be absent.
 */
package rainbow.wind.utils.evnet

class LikeCommentEvent {
    enum class Type {
        TYPE_LIKE, TYPE_UNLIKE
    }

    var type: Type
    var commentId: Long? = null

    constructor(type: Type, commentId: Long? = null) {
        this.type = type
        this.commentId = commentId
    }
}

/*
 * Event carrying how many comments were added to a post.
 */
package rainbow.wind.utils.evnet

class PostCommentEvent {
    var addCommentCount = 0
    var postId: Long? = null
}

/*
 * Holds a reply's post id, target comment id, replied-to user's id and name, text and image paths,
 * all initially null.
 */
package rainbow.wind.repo.req

class ReplyCommentBody {

    /**
     * post的id
     */
    var postId: Long? = null

    /**
     * 如果是回复某个评论或者是某个评论的回复，那么需要传这个ID
     */
    var commentId: Long? = null

    /*
    * 被回复人的ID
    * */
    var userId: Long? = null

    /**所回复人的名字 */
    var userName: String? = null

    /**回复的内容 */
    var comment: String? = null

    /**需要放服务器的图片的路径 */
    var images: String? = null
}

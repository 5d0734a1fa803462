/*
 * Holds a post id, comment text, user id and image paths, all initially null.
 */
package rainbow.wind.repo.req

class CommentPostBody {

    /**帖子id */
    var postId: Long? = null

    /**评论 */
    var comment: String? = null

    var userId: Long? = null

    /**需要放服务器的图片的路径 */
    var images: String? = null
}

/*
 * Pairs a comment id with a user id; both start as null.
 */
package rainbow.wind.repo.req

class LikeCommentBody {
    var commentId: Long? = null

    var userId: Long? = null
}

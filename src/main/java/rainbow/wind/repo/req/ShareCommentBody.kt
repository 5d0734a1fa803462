package rainbow.wind.repo.req

/**
 * Share of a comment; userId is the id of the person sharing.
 */
class ShareCommentBody {

    var commentId: Long? = null

    //分享人的Id
    var userId: Long? = null
}

package rainbow.wind.repo.req

/**
 * Share of a comment; UserId is the id of the person sharing.
 */
class ShareCommentBody {

    var commentId: Long? = null

    //分享人的Id
    var UserId: Long? = null
}

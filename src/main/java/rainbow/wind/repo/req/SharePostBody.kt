package rainbow.wind.repo.req

/**
 * Share of a post; UserId is the id of the person sharing.
 */
class SharePostBody {
    var PostId: Long? = null

    //分享人的Id
    var UserId: Long? = null
}

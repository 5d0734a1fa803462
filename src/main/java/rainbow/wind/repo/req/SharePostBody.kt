package rainbow.wind.repo.req

/**
 * Share of a post; userId is the id of the person sharing.
 */
class SharePostBody {
    var postId: Long? = null

    //分享人的Id
    var userId: Long? = null
}

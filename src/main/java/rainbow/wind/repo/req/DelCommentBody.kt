package rainbow.wind.repo.req

/**
 * Delete request tying one comment id to the user who asks; both start null.
 */
class DelCommentBody {
    var id: Long? = null

    var userId: Long? = null
}

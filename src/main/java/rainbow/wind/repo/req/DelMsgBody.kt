/*
 * Groups a user id with a nullable list of id-and-type message entries.
 */
package rainbow.wind.repo.req

class DelMsgBody {
    var userId: Long ?= null

    var deleteMsgs: List<DelMsg>? = null

    class DelMsg {
        var id: Long? = null
        var type: Int ?= null
    }
}

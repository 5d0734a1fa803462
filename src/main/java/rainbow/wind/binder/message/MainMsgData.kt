/*
 * Holds three message counts and three texts, defaulting to zero and empty.
 */
package rainbow.wind.binder.message

class MainMsgData {
    var commentCount: Long = 0
    var interActCount: Long = 0
    var systemCount: Long = 0
    var interActMsg = ""
    var comment = ""
    var syscoment = ""
}

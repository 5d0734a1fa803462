/*
 * Holds one entry's code, name, limit, level and build date; point defaults to zero.
 */
package rainbow.wind.binder.model.mine

class AuthItemData(
    var point: Long = 0,
    var code: String,
    var codeName: String,
    var limit: Int,
    var level: Int,
    var buildDate: String,
)

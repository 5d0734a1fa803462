/*
 * Mutable holder for one entry's rule name, points and build time, all starting null.
 */
package rainbow.wind.binder.model.mine

class AmityValueItemData {
    var ruleName: String? = null
    var point: Long? = null
    var buildTime: String? = null
}

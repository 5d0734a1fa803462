/*
 * Holds one feedback choice with its id, title and description, plus a mutable selected flag that
 * starts as false.
 */
package rainbow.wind.binder.model

class FeedBackItemData(var id: Long, var title: String, var description: String) {

    var selected: Boolean = false
}

/*
 * Because this is a data class, items with equal title, desc, showMore and actionId compare equal.
 */
package rainbow.wind.binder.model.mine

data class SettingItemData(
    var title: String,
    var desc: String = "",
    var showMore: Boolean = true,
    var actionId: Int,
)

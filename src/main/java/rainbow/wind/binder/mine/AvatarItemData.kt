/*
 * A named group of avatar icons, each carrying a mutable checked flag.
 */
package rainbow.wind.binder.mine

class AvatarItemData(
    var title: String,
    var icons: MutableList<Icon>
) {
    class Icon(
        var id: Int,
        var typeName: String,
        var headImage: String,
        var iconTypeId: Int,
    ) {
        /**
         * This flag is not a constructor parameter, so it starts false and is read by
         * AvatarIconItemBinder.
         */
        var isChecked: Boolean = false
    }
}

/*
 * Holds the title, the description and the two color lists for one row.
 */
package rainbow.wind.binder.mine

class AvatarChangeItemData(
    var colors: List<Int>,
    var colors1: List<Int>,
    var title:String,
    var desc:String,
)

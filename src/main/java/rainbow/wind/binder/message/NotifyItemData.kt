/*
 * Holds one notification row's fields, with an optional list of image URLs.
 */
package rainbow.wind.binder.message

data class NotifyItemData(
    var id:Long,
    var title: String,
    var content: String,
    var score: Int,
    var image: MutableList<String>?,
    var buildDate: String,
    var targetTitle: String,
)

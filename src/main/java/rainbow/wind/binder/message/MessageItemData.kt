package rainbow.wind.binder.message

/**
 * image, targetTitle, id and pId have no defaults; pId may still be null.
 */
data class MessageItemData(
    var id: Long,
    var sendUserName: String? = null,
    var actionType: Int? = null,
    var title: String? = null,
    var image: List<String>,
    var targetTitle: String,
    var icon: String? = null,
    var pId: Long?
)

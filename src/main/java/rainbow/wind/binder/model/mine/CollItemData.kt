/*
 * Mutable, open model for one listed item: title, images, score and counters, an optional
 * comment's fields, state, build date, two boolean flags and a User. Numeric fields default to
 * zero and nullable fields to null, so callers may omit any constructor argument.
 */
package rainbow.wind.binder.model.mine

import rainbow.wind.repo.resp.User

open class CollItemData(
    var id: Long = 0,
    var userId: Long = 0,
    var title: String? = null,
    var images: List<String>? = null,
    var score: Long = 0,
    var commentCount: Long = 0,
    var zanCount: Long = 0,
    var jubaoCount: Long = 0,
    var shareCount: Long = 0,
    var collectCount: Long = 0,
    var commentTitle: String? = null,
    var commentId: Long? = null,
    var commentZan: Long = 0,
    var commentImages: List<String>? = null,
    var state: Int = 0,
    var buildDate: String? = null,
    var isCollect: Boolean = false,
    var isZan: Boolean = false,
    var userData: User? = null,
)

/*
 * Pairs an article's postInfo with topComment and newestComment lists; all three stay null until
 * assigned.
 */
package rainbow.wind.binder.model.land

class ArticleDetailData {
    var postInfo:ArticleDetailItemData? = null
    constructor()

    var topComment:List<CommentItemData>? = null
    var newestComment:List<CommentItemData>? = null
}

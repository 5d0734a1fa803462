/*
 * A data class around one ArrayList of articles, so its equals compares items by article id.
 */
package rainbow.wind.binder.model.land

data class FallsItemData(var pubuData:ArrayList<ArticleDetailItemData>)

/*
 * Hands loaded article data to the activity, choosing the path by the activity's mPageIndex.
 */
package rainbow.wind.ui.article

import rainbow.wind.binder.model.land.ArticleDetailData
import rainbow.wind.repo.RespWrapper
import rainbow.wind.utils.Const

class GetDataSuccessHandler(private val observer: GetDataRespObserver): (RespWrapper<ArticleDetailData>) -> Unit {
    override fun invoke(result: RespWrapper<ArticleDetailData>) {
        result.data?.let {
            // At Const.PAGE_START the screen is rebuilt with updateUI; any other page index
            // appends through loadMore. Null data does nothing.
            if (observer.activity.mPageIndex == Const.PAGE_START) {
                observer.activity.updateUI(it)
            } else {
                observer.activity.loadMore(it)
            }

        }

    }
}

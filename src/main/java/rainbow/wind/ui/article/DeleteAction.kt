/*
 * When invoked, calls delPost with the activity's mPostId and observes the result with a
 * DeleteRespObserver, bound to the activity's lifecycle.
 */
package rainbow.wind.ui.article

import rainbow.wind.Rainbow

class DeleteAction(val activity: ArticleDetailActivity) : () -> Unit{
    override fun invoke() {
        Rainbow
            .apiService
            .delPost(activity.mPostId ).observe(activity, DeleteRespObserver(this))
    }


}

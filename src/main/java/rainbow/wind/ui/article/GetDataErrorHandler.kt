/*
 * When a load fails, shows the refresh layout's retry state, whose action calls getData on the
 * activity again.
 */
package rainbow.wind.ui.article

class GetDataErrorHandler(private val observer: GetDataRespObserver): (String) -> Unit {
    override fun invoke(msg: String) {
        observer.activity.binding.refreshLayout.showRetry {
            observer.activity.getData()
        }
    }

}

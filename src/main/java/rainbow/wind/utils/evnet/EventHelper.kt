/*
 * Wraps the default EventBus; register and unRegister first check isRegistered, so repeated calls
 * for one subscriber do nothing.
 */
package rainbow.wind.utils.evnet

import org.greenrobot.eventbus.EventBus

class EventHelper {
    companion object {
        fun register(any: Any) {
            if (EventBus.getDefault().isRegistered(any)) return
            EventBus.getDefault().register(any)
        }

        fun unRegister(any: Any) {
            if (!EventBus.getDefault().isRegistered(any)) return
            EventBus.getDefault().unregister(any)
        }

        fun post(event: Any) {
            EventBus.getDefault().post(event)
        }
    }
}

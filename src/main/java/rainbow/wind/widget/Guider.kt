/*
 * Offers chainable highLight and with calls that hand back the same Guider, storing nothing.
 */
package rainbow.wind.widget

import android.view.View
import androidx.fragment.app.Fragment

/**
 * 新手引导构建器，目前调用均不做处理，仅支持链式调用
 */
class Guider {

    fun highLight(view: View): Guider {
        return this
    }

    fun with(fragment: Fragment): Guider {
        return this
    }
}

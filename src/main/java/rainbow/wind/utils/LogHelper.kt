package rainbow.wind.utils

import com.orhanobut.logger.Logger
import kotlin.jvm.JvmStatic

class LogHelper {
    companion object {
        /**
         * JvmStatic lets Java call LogHelper.d directly. obj is spread as Logger format arguments.
         */
        @JvmStatic
        fun d(message: String, vararg obj: Any) {
            Logger.d(message, *obj)
        }
    }
}

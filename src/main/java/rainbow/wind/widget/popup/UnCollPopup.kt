/*
 * Shows a small popup attached to an anchor view, with one caller-supplied text and a transparent
 * background. Tapping its action area runs the optional callback and then closes the popup.
 */
package rainbow.wind.widget.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

import com.lxj.xpopup.core.AttachPopupView

import rainbow.wind.R

/**
 * 收藏点击按钮之后的取消收藏按钮
 */
class UnCollPopup(
    context: Context, private val mText: String
) :
    AttachPopupView(context) {

    private var mOnUnCollListener: (() -> Unit)? = null

    override fun onCreate() {
        super.onCreate()

        findViewById<View>(R.id.view_unColl).setOnClickListener {
            // The listener is read at click time, so it may be set before or after the popup is
            // shown. When no listener is set, the tap only dismisses the popup.
            mOnUnCollListener?.invoke()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_text).text = mText
    }

    fun setOnUnCollClickListener(onUnCollListener: () -> Unit) {
        this.mOnUnCollListener = onUnCollListener
    }

    override fun getPopupBackground(): Drawable {
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_un_coll
    }
}

/*
 * Builds a horizontal RecyclerView divider decoration with the flexible-divider library.
 */
package rainbow.wind.utils

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solnevik.common.utils.DisplayHelper
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import rainbow.wind.R

class DividerHelper {
    companion object {
        /**
         * 创建一个recyclerView的水平分割线
         */
        fun createHorizontal(context: Context, color: Int = ContextCompat.getColor(context, R.color._F2F0EF),
                             height: Int = DisplayHelper.dp2px(1),
                             marginLeft: Int = 0,
                             marginRight: Int = 0): RecyclerView.ItemDecoration {
            // The defaults give a 1dp line in the _F2F0EF colour with no side margins. Height and
            // margins are pixels, so dp values need DisplayHelper.dp2px, as the default height
            // uses.
            return HorizontalDividerItemDecoration.Builder(context)
                    .color(color)
                    .size(height)
                    .margin(marginLeft, marginRight)
                    .build()
        }
    }
}

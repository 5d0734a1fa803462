/*
 * Formats a signed score into a TextView, coloured by its sign, and copies plain text to the
 * system clipboard; both are instance-free companion functions.
 */
package rainbow.wind.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.solnevik.common.ContextWrapper
import rainbow.wind.R
import kotlin.math.abs

class TextHelper {
    companion object{

        fun setScore(tv: TextView, score: Int) {
            val context = tv.context
            // Only strictly positive scores get a plus sign; zero falls to the else branch and
            // shows as "-0", while -5 shows as "-5" through abs.
            if (score > 0) {
                tv.text = String.format("+%s", score)
                tv.setTextColor(ContextCompat.getColor(context, R.color._00C2B2))
            } else {
                tv.text = String.format("-%s", abs(score))
                tv.setTextColor(ContextCompat.getColor(context, R.color._F85542))
            }

        }

        fun copyText(text:String){
            val cmb = ContextWrapper.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.primaryClip = ClipData.newPlainText("Label", text)
        }
    }


}

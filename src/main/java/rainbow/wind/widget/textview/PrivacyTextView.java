package rainbow.wind.widget.textview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;

import com.solnevik.span.TouchableSpan;
import com.solnevik.widget.textview.YUISpanTouchFixTextView;

/**
 * 用户隐私文本View
 */
public class PrivacyTextView extends YUISpanTouchFixTextView {

    public PrivacyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("登录即表示你己同意 ");
        // Both links use the current text color for normal and pressed states and get an
        // underline; a tap on either is handed to the view's own click listener.
        spannableStringBuilder.append("用户议协", new TouchableSpan(getCurrentTextColor(), getCurrentTextColor(), 0, 0) {
            {
                setIsNeedUnderline(true);
            }

            @Override
            public void onSpanClick(View widget) {
                widget.performClick();
            }
        }, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(" 和 ");
        spannableStringBuilder.append("隐私政策", new TouchableSpan(getCurrentTextColor(), getCurrentTextColor(), 0, 0) {
            {
                setIsNeedUnderline(true);
            }

            @Override
            public void onSpanClick(View widget) {
                widget.performClick();
            }
        }, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The text is set in the constructor, so any text from XML attributes is replaced.
        setText(spannableStringBuilder);
    }
}

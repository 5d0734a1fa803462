/*
 * Shows a six-box code entry. A numeric EditText holds the real text, and a row of equal-width
 * TextViews drawn over it shows that text one character per box. Each text change rewrites every
 * box from the input, so deletes and pastes display correctly. The listener is told the code each
 * time the input reaches full length.
 */
package com.solnevik.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnevik.common.adapter.TextWatcherAdapter;

/**
 * Boxes for an SMS code, one digit each. Child 0 is the EditText that takes the typing, hidden
 * under the boxes; once every box is filled the whole code is reported.
 */
public class YUIVerificationCodeView extends FrameLayout {
    /** The SMS service sends six-digit codes. */
    private static final int CODE_LENGTH = 6;

    /**
     * Receives the complete code once the input holds CODE_LENGTH digits.
     */
    public interface OnCodeFinishListener {
        void onCodeFinish(String code);
    }

    /**
     * The box row; child i shows character i of the input, or nothing past its end.
     */
    private final LinearLayout mBoxes;
    private OnCodeFinishListener mListener;

    public YUIVerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter caps the input at CODE_LENGTH characters, so a pasted longer string is cut to
        // its first six and the completion check can test for exact length.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        input.setCursorVisible(false);
        // Transparent text, no cursor and no background keep the typed digits invisible, so only
        // the boxes show them while the EditText still receives the keyboard input.
        input.setTextColor(Color.TRANSPARENT);
        input.setBackground(null);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mBoxes = new LinearLayout(context);
        // Gives 6dp in pixels, used as the box margin and the corner radius, and at a third for
        // the stroke width; at density 3 that is 18px margins and a 6px stroke.
        int gap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            box.setTextColor(0xFF333333);
            GradientDrawable frame = new GradientDrawable();
            frame.setStroke(gap / 3, 0xFFCCCCCC);
            frame.setCornerRadius(gap);
            box.setBackground(frame);
            // Width 0 with weight 1 splits the row equally among the six boxes, after their
            // margins.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(gap, 0, gap, 0);
            mBoxes.addView(box, lp);
        }
        addView(mBoxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        input.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every box is rewritten from the whole text, not just the changed position, so
                // deleting "1234" down to "123" clears the fourth box.
                for (int i = 0; i < CODE_LENGTH; i++) {
                    ((TextView) mBoxes.getChildAt(i)).setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // Fires on each change that leaves exactly six characters. A seventh digit is
                // blocked by the filter, so a second report needs a delete and a new digit. With
                // no listener set, the finished code is dropped.
                if (s.length() == CODE_LENGTH && mListener != null) mListener.onCodeFinish(s.toString());
            }
        });
    }

    /**
     * Replaces any earlier listener; null stops the reporting.
     */
    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        mListener = listener;
    }
}

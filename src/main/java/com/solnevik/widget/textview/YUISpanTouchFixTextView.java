/*
 * Finds the TouchableSpan under a touch by mapping the event into text-layout coordinates, and
 * keeps at most one span marked pressed. A down on a span claims the gesture. Moving off that span
 * releases the press, and an up while a span is still pressed calls its onClick. Gestures that
 * start outside any span are passed to the normal TextView handling.
 */
package com.solnevik.widget.textview;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.solnevik.span.TouchableSpan;

/**
 * Delivers touches on a TouchableSpan to that span (pressed state, then its click). Touches
 * elsewhere are handled as by any TextView, so the view's own click listener still works.
 */
public class YUISpanTouchFixTextView extends AppCompatTextView {
    private TouchableSpan mPressedSpan;

    public YUISpanTouchFixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns null when there is no layout yet, the text has no spans, or the point is not on a
     * TouchableSpan.
     */
    private TouchableSpan spanAt(MotionEvent event) {
        Layout layout = getLayout();
        if (layout == null || !(getText() instanceof Spanned)) return null;
        // Layout coordinates exclude padding and include scroll: a tap at x=100 with 16px left
        // padding and no scroll lands at x=84.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        // Without this check, a tap in the blank area to the right of a short line would map to
        // its last character and hit a span there.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return null;
        int offset = layout.getOffsetForHorizontal(line, x);
        TouchableSpan[] spans = ((Spanned) getText()).getSpans(offset, offset, TouchableSpan.class);
        // Where spans overlap at this offset, the first one returned is used.
        return spans.length > 0 ? spans[0] : null;
    }

    private void press(TouchableSpan span) {
        if (mPressedSpan != null) mPressedSpan.setPressed(false);
        mPressedSpan = span;
        if (span != null) span.setPressed(true);
        // Redraws so that the change in the spans' pressed state is shown.
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                press(spanAt(event));
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPressedSpan != null && spanAt(event) != mPressedSpan) press(null);
                break;
            case MotionEvent.ACTION_UP:
                // Keeps the span before press(null) clears the field, so it can still be clicked.
                TouchableSpan span = mPressedSpan;
                press(null);
                if (span != null) {
                    span.onClick(this);
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                press(null);
                break;
        }
        // While a span is pressed, the event is consumed here and TextView never sees it;
        // otherwise the event goes to the normal handling.
        return mPressedSpan != null || super.onTouchEvent(event);
    }
}

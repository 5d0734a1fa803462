/*
 * Subclasses implement onSpanClick, and onClick forwards to it. A touch handler flips setPressed.
 * updateDrawState, called when the text is drawn, then picks text colour, background and underline
 * from the pressed flag. setPressed does not redraw anything, so the caller must invalidate the
 * text view for the change to show.
 */
package com.solnevik.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable span that shows a pressed state, with its own text and background colours for the
 * normal and the pressed look. YUISpanTouchFixTextView delivers the touches.
 */
public abstract class TouchableSpan extends ClickableSpan {
    private final int mNormalTextColor;
    private final int mPressedTextColor;
    private final int mNormalBackgroundColor;
    private final int mPressedBackgroundColor;
    private boolean mIsPressed;
    /**
     * False by default, so these spans have no underline, unlike a plain ClickableSpan.
     */
    private boolean mIsNeedUnderline;

    public TouchableSpan(int normalTextColor, int pressedTextColor, int normalBackgroundColor,
                         int pressedBackgroundColor) {
        mNormalTextColor = normalTextColor;
        mPressedTextColor = pressedTextColor;
        mNormalBackgroundColor = normalBackgroundColor;
        mPressedBackgroundColor = pressedBackgroundColor;
    }

    public abstract void onSpanClick(View widget);

    @Override
    public void onClick(View widget) {
        onSpanClick(widget);
    }

    public void setPressed(boolean pressed) {
        mIsPressed = pressed;
    }

    public void setIsNeedUnderline(boolean isNeedUnderline) {
        mIsNeedUnderline = isNeedUnderline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces ClickableSpan's link colour and underline entirely, because super is not
        // called.
        ds.setColor(mIsPressed ? mPressedTextColor : mNormalTextColor);
        ds.bgColor = mIsPressed ? mPressedBackgroundColor : mNormalBackgroundColor;
        ds.setUnderlineText(mIsNeedUnderline);
    }
}

/*
 * Image button that forwards each pressed and enabled change to a helper after the framework has
 * applied it. The helper is created on first use, and the two alpha switches from the interface go
 * to the same helper, so its settings and the state callbacks share one instance.
 */
package com.solnevik.widget.alpha;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class YUIAlphaImageButton extends AppCompatImageButton implements YUIAlphaViewInf {

    private YUIAlphaViewHelper mAlphaViewHelper;

    public YUIAlphaImageButton(Context context) {
        super(context);
    }

    public YUIAlphaImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YUIAlphaImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The helper is created lazily, not in the constructors, because setPressed or setEnabled may
     * run before a constructor body, for example from the superclass constructor, while the field
     * is still null.
     */
    private YUIAlphaViewHelper getAlphaViewHelper() {
        if (mAlphaViewHelper == null) {
            mAlphaViewHelper = new YUIAlphaViewHelper(this);
        }
        return mAlphaViewHelper;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        getAlphaViewHelper().onPressedChanged(this, pressed);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        getAlphaViewHelper().onEnabledChanged(this, enabled);
    }

    @Override
    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        getAlphaViewHelper().setChangeAlphaWhenPress(changeAlphaWhenPress);
    }

    @Override
    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        getAlphaViewHelper().setChangeAlphaWhenDisable(changeAlphaWhenDisable);
    }
}

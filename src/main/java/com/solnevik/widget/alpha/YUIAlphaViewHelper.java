/*
 * The dimmed alpha is 0.5 for both states and 1 otherwise, and each kind of dimming can be turned
 * off by its flag. The owning view has to call onPressedChanged and onEnabledChanged from its own
 * state changes, because the helper registers no listener of its own.
 */
package com.solnevik.widget.alpha;

import android.view.View;

/** Dims its target while it is pressed or disabled. */
public class YUIAlphaViewHelper {
    private static final float NORMAL_ALPHA = 1f;
    private static final float PRESSED_ALPHA = 0.5f;
    private static final float DISABLED_ALPHA = 0.5f;

    private final View mTarget;
    private boolean mChangeAlphaWhenPress = true;
    private boolean mChangeAlphaWhenDisable = true;

    public YUIAlphaViewHelper(View target) {
        mTarget = target;
    }

    /**
     * current is the view whose state changed. Its enabled state decides whether the press counts,
     * so a press on a disabled view cannot undo the disabled alpha.
     */
    public void onPressedChanged(View current, boolean pressed) {
        if (current.isEnabled()) {
            mTarget.setAlpha(mChangeAlphaWhenPress && pressed ? PRESSED_ALPHA : NORMAL_ALPHA);
        }
    }

    public void onEnabledChanged(View current, boolean enabled) {
        mTarget.setAlpha(mChangeAlphaWhenDisable && !enabled ? DISABLED_ALPHA : NORMAL_ALPHA);
    }

    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        mChangeAlphaWhenPress = changeAlphaWhenPress;
    }

    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        mChangeAlphaWhenDisable = changeAlphaWhenDisable;
        // Reapplies the enabled state at once, so turning the flag off restores full alpha on a
        // view that is already disabled.
        onEnabledChanged(mTarget, mTarget.isEnabled());
    }
}

/*
 * Hosts a single YUITopBar that spans the full width at a fixed 48dp height. The title and button
 * calls are passed to the bar, and each returns the view the bar created, so callers can set a
 * listener or text on it. getTopBar exposes the bar for anything that is not forwarded.
 */
package com.solnevik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solnevik.widget.alpha.YUIAlphaImageButton;

/** The screens' top bar: wraps a YUITopBar and hands its calls on to it. */
public class YUITopBarLayout extends FrameLayout {
    private final YUITopBar mTopBar;

    public YUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTopBar = new YUITopBar(context);
        // Converts 48dp to pixels. At density 2.0 this is 96px; the cast drops the fraction, so
        // density 1.33 gives 63 rather than 64.
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        addView(mTopBar, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    public YUITopBar getTopBar() {
        return mTopBar;
    }

    public TextView setTitle(String title) {
        return mTopBar.setTitle(title);
    }

    public YUIAlphaImageButton addLeftImageButton(int drawableRes, int id) {
        return mTopBar.addLeftImageButton(drawableRes, id);
    }

    public YUIAlphaImageButton addRightImageButton(int drawableRes, int id) {
        return mTopBar.addRightImageButton(drawableRes, id);
    }

    public Button addRightTextButton(int stringRes, int id) {
        return mTopBar.addRightTextButton(stringRes, id);
    }

    public Button addRightTextButton(String text, int id) {
        return mTopBar.addRightTextButton(text, id);
    }
}

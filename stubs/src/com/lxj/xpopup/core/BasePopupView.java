// Stand-in for XPopup 1.8-1.9 (com.lxj.xpopup), which is not served here.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A full-window layer laid over the anchor's window; it holds the popup's own layout, and a tap
 * outside that layout dismisses it.
 */
public abstract class BasePopupView extends FrameLayout {
    protected View mAtView;
    private boolean mShadowBg = true;
    private boolean mCreated;

    public BasePopupView(Context context) {
        super(context);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setup(View atView, boolean shadowBg) {
        mAtView = atView;
        mShadowBg = shadowBg;
    }

    protected abstract int getImplLayoutId();

    protected Drawable getPopupBackground() {
        return new ColorDrawable(Color.WHITE);
    }

    /** Called once, after the popup's layout is inflated. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (getParent() != null) return this;
        if (!mCreated) {
            mCreated = true;
            View content = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
            content.setBackground(getPopupBackground());
            content.setClickable(true);
            addView(content);
            onCreate();
        }
        setBackgroundColor(mShadowBg ? 0x66000000 : Color.TRANSPARENT);
        ((ViewGroup) mAtView.getRootView()).addView(this,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    public void dismiss() {
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
    }
}

// Stand-in for XPopup 1.8-1.9 (com.lxj.xpopup), which is not served here.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.View;

/** A popup placed just below its anchor, or above it when there is no room below. */
public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View content = getChildAt(0);
        if (content == null || mAtView == null) return;
        int[] anchor = new int[2];
        int[] self = new int[2];
        mAtView.getLocationInWindow(anchor);
        getLocationInWindow(self);
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int x = Math.max(0, Math.min(anchor[0] - self[0], getWidth() - width));
        int y = anchor[1] - self[1] + mAtView.getHeight();
        if (y + height > getHeight()) y = anchor[1] - self[1] - height;
        content.layout(x, y, x + width, y + height);
    }
}

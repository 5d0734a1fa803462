// Stand-in for XPopup 1.8-1.9 (com.lxj.xpopup), which is not served here.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {
    public static class Builder {
        private boolean mShadowBg = true;
        private View mAtView;

        public Builder(Context context) {
        }

        /** Whether the screen behind the popup is dimmed. */
        public Builder hasShadowBg(boolean hasShadowBg) {
            mShadowBg = hasShadowBg;
            return this;
        }

        /** The view the popup is shown next to. */
        public Builder atView(View view) {
            mAtView = view;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setup(mAtView, mShadowBg);
            return popupView;
        }
    }
}

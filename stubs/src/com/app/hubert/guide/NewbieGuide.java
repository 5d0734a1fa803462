// Stand-in for NewbieGuide 2.4 (com.app.hubert.guide), which is not served here.
package com.app.hubert.guide;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {
    public static Builder with(Fragment fragment) {
        return new Builder(fragment.requireActivity());
    }

    public static class Builder {
        private final Activity mActivity;
        private final List<GuidePage> mPages = new ArrayList<>();
        private String mLabel;

        Builder(Activity activity) {
            mActivity = activity;
        }

        /** The name under which the guide is remembered as shown. */
        public Builder setLabel(String label) {
            mLabel = label;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            mPages.add(page);
            return this;
        }

        /** Lays the pages over the screen one after another, once per label. */
        public void show() {
            SharedPreferences shown = mActivity.getSharedPreferences("NewbieGuide", Activity.MODE_PRIVATE);
            // A label already marked as shown stops the guide here, and this stub has no way to
            // show it every time, which the library offers through alwaysShow.
            if (shown.getBoolean(mLabel, false)) return;
            shown.edit().putBoolean(mLabel, true).apply();
            showPage(0);
        }

        private void showPage(final int index) {
            if (index >= mPages.size()) return;
            final ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
            View layer = mPages.get(index).createLayer(mActivity);
            layer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    decor.removeView(v);
                    showPage(index + 1);
                }
            });
            decor.addView(layer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}

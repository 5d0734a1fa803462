// Stand-in for NewbieGuide 2.4 (com.app.hubert.guide), which is not served here.
package com.app.hubert.guide.model;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** One guide screen: a dimmed layer with holes over the highlighted views and the page's layout. */
public class GuidePage {
    private int mLayoutRes;
    private final List<View> mViews = new ArrayList<>();
    private final List<Integer> mPaddings = new ArrayList<>();

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage setLayoutRes(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    /** Highlights the view, enlarged by padding pixels on each side. */
    public GuidePage addHighLight(View view, HighLight.Shape shape, int padding) {
        // The shape argument is ignored and every highlight is cut out as a rectangle, whereas the
        // library draws the hole in the shape that is asked for.
        mViews.add(view);
        mPaddings.add(padding);
        return this;
    }

    public View createLayer(Context context) {
        FrameLayout layer = new FrameLayout(context) {
            private final Paint mClear = new Paint();

            {
                mClear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            }

            @Override
            protected void dispatchDraw(Canvas canvas) {
                int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
                canvas.drawColor(0xB3000000);
                int[] self = new int[2];
                int[] at = new int[2];
                getLocationInWindow(self);
                for (int i = 0; i < mViews.size(); i++) {
                    View view = mViews.get(i);
                    int pad = mPaddings.get(i);
                    view.getLocationInWindow(at);
                    int left = at[0] - self[0], top = at[1] - self[1];
                    canvas.drawRect(left - pad, top - pad, left + view.getWidth() + pad,
                            top + view.getHeight() + pad, mClear);
                }
                canvas.restoreToCount(save);
                super.dispatchDraw(canvas);
            }
        };
        LayoutInflater.from(context).inflate(mLayoutRes, layer, true);
        return layer;
    }
}

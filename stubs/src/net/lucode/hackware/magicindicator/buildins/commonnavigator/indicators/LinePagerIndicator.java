// Stand-in for MagicIndicator 1.7 (net.lucode.hackware.magicindicator), which is not served here.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

/**
 * A line under the current title that follows the pager's scroll; its colour moves from one
 * colour to the next as the pages do. In MODE_EXACTLY the line has a fixed width, otherwise it
 * spans the title.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator mEvaluator = new ArgbEvaluator();
    /**
     * Fixed here at 3dp and 10dp. The library lets you set both, with setLineHeight and
     * setLineWidth.
     */
    private final int mLineHeight, mLineWidth;
    private List<PositionData> mPositions;
    private int[] mColors;
    private float mRoundRadius;
    private int mMode;
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setColors(int... colors) {
        mColors = colors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositions == null || mPositions.isEmpty()) return;
        PositionData current = mPositions.get(Math.min(mPosition, mPositions.size() - 1));
        PositionData next = mPositions.get(Math.min(mPosition + 1, mPositions.size() - 1));
        float centre = (current.mLeft + current.mRight) / 2f
                + ((next.mLeft + next.mRight) / 2f - (current.mLeft + current.mRight) / 2f) * mOffset;
        // This stub treats every mode other than MODE_EXACTLY as spanning the title's left and
        // right edges. The library also has a wrap-content mode that uses the content bounds, and
        // it applies x and y offsets.
        float width = mMode == MODE_EXACTLY ? mLineWidth : current.mRight - current.mLeft
                + ((next.mRight - next.mLeft) - (current.mRight - current.mLeft)) * mOffset;
        if (mColors != null && mColors.length > 0) {
            mPaint.setColor((Integer) mEvaluator.evaluate(mOffset, mColors[mPosition % mColors.length],
                    mColors[(mPosition + 1) % mColors.length]));
        }
        canvas.drawRoundRect(centre - width / 2, getHeight() - mLineHeight, centre + width / 2, getHeight(),
                mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        mOffset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositions = dataList;
        invalidate();
    }
}

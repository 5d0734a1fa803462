/*
 * onDraw clips the canvas to a rounded rectangle over the view, lets the image view draw inside
 * it, and then strokes the border on top. setCircle and setBorderWidth only change fields and
 * request a redraw.
 */
package com.solnevik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image clipped to rounded corners, or to a circle, with a thin border around it. */
public class YUIRadiusImageView extends AppCompatImageView {
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;
    private boolean mCircle;
    private int mBorderWidth;

    public YUIRadiusImageView(Context context) {
        this(context, null);
    }

    public YUIRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Corner radius is fixed at 4dp; there is no setter for it.
        mRadius = 4 * density;
        // Default border is 1dp, cast down to whole pixels, so it becomes 0 on displays with
        // density below 1.
        mBorderWidth = (int) density;
        mBorderPaint.setStyle(Paint.Style.STROKE);
        // Black at about 10% alpha.
        mBorderPaint.setColor(0x1A000000);
    }

    public void setCircle(boolean circle) {
        mCircle = circle;
        invalidate();
    }

    /** Border width in pixels; 0 draws none. */
    public void setBorderWidth(int borderWidth) {
        mBorderWidth = borderWidth;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = mRadius;
        mRect.set(0, 0, getWidth(), getHeight());
        if (mCircle) {
            radius = Math.min(getWidth(), getHeight()) / 2f;
            // Shrinks the rect to a centred square whose side is the shorter dimension. Example:
            // 200x100 insets 50 on x and 0 on y, giving a 100x100 square with radius 50, which is
            // a circle.
            mRect.inset(getWidth() / 2f - radius, getHeight() / 2f - radius);
        }
        mPath.reset();
        mPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        // Restoring before the border lets the stroke lie over the image edge instead of being
        // clipped with it.
        canvas.restore();
        if (mBorderWidth > 0) {
            float half = mBorderWidth / 2f;
            // Moves the stroke inward by half its width so all of it stays inside the view. The
            // radius shrinks by the same half to keep the curve parallel to the clip.
            mRect.inset(half, half);
            mBorderPaint.setStrokeWidth(mBorderWidth);
            canvas.drawRoundRect(mRect, radius - half, radius - half, mBorderPaint);
        }
    }
}

/*
 * Paints a pill-shaped bar: the left half holds a three-color gradient, the right half stays
 * empty, a fixed label is white over the filled part and black over the rest, and a gray outline
 * follows. All paints are rebuilt on each draw.
 */
package rainbow.wind.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.solnevik.common.utils.DisplayHelper;

public class ScoreProgressBar extends View {
    public ScoreProgressBar(Context context) {
        super(context);
    }

    public ScoreProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ScoreProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScoreProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xFFFB729B, 0xFFFE9671, 0xFFFAC995});
        // A radius of half the height makes the ends semicircles; for example, height 40 gives
        // radius 20.
        gradientDrawable.setCornerRadius(getHeight() / 2.0f);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(50);
        Paint colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The offscreen layer limits the SRC_IN erase below to the gradient, leaving whatever lies
        // under the view intact.
        canvas.saveLayer(0, 0, getWidth(), getHeight(), colorPaint);
        colorPaint.setColor(Color.BLACK);
        gradientDrawable.setBounds(0, 0, getWidth(), getHeight());
        gradientDrawable.draw(canvas);
        colorPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        colorPaint.setColor(Color.TRANSPARENT);
        // SRC_IN with a transparent source gives alpha 0 wherever it lands, which erases the
        // gradient's right half. getWidth() / 2 is integer division, so width 301 splits at 150.
        canvas.drawRect(getWidth() / 2, 0, getWidth(), getHeight(), colorPaint);
        colorPaint.setXfermode(null);
        canvas.restore();

        canvas.saveLayer(0, 0, getWidth(), getHeight(), textPaint);
        textPaint.setColor(Color.WHITE);
        canvas.drawText("中华人民共和国", getWidth() / 2, getHeight() / 2.0f, textPaint);
        // MULTIPLY with opaque black keeps alpha only where text pixels exist and turns them
        // black, so the label's right part becomes black while the empty area stays clear.
        textPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
        textPaint.setColor(Color.BLACK);
        canvas.drawRect(getWidth() / 2, 0, getWidth(), getHeight(), textPaint);
        textPaint.setXfermode(null);
        canvas.restore();

        colorPaint.setColor(0xFFE2E2E2);
        colorPaint.setStyle(Paint.Style.STROKE);
        colorPaint.setStrokeWidth(DisplayHelper.dp2px(1));
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), getHeight() / 2.0f, getHeight() / 2.0f, colorPaint);
    }
}

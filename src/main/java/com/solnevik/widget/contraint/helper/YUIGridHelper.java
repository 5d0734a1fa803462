/*
 * Arranges the views it references into a three-column grid, giving every view a cell as wide as
 * the widest view and as tall as the tallest. Sizes are read from the children after they have
 * been laid out. Vertical spacing comes from the helper's own height with four rows assumed, and
 * horizontal spacing from the container width. Each child is then placed row by row.
 */
package com.solnevik.widget.contraint.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solnevik.common.utils.DisplayHelper;

/**
 * grid的helper
 * 把view 放到 4行3列
 */
public class YUIGridHelper extends ConstraintHelper {
    public YUIGridHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftMargin = rightMargin = confRowSpace=DisplayHelper.dp2px(25);
        topMargin = DisplayHelper.dp2px(30);

    }

    @Override
    public void updatePostMeasure(ConstraintLayout container) {
        super.updatePostMeasure(container);

    }

    @Override
    public void updatePreLayout(ConstraintLayout container) {
        super.updatePreLayout(container);

    }


    int leftMargin = 0;
    int rightMargin = 0;
    int topMargin = 0;

    int span = 3;

    int colSpace = 0;

    int confRowSpace = 0;


    @Override
    public void updatePostLayout(ConstraintLayout container) {
        super.updatePostLayout(container);
        int[] ids = getReferencedIds();
        View child;
        int maxW = 0;
        int maxH = 0;
        int sTop = getTop();

        for (int i = 0; i < ids.length; i++) {
            child = container.findViewById(ids[i]);
            if (maxW < child.getWidth()) {
                maxW = child.getWidth();
            }
            if (maxH < child.getHeight()) {
                maxH = child.getHeight();
            }
        }
        //计算行间距
        int rowCount = 4;//行数 4表示3+1
        // The leftover height is split into three gaps. If a gap would exceed confRowSpace, it is
        // capped and the grid is centred by moving sTop down by half the remaining space. For
        // example, height 1000, maxH 100 and confRowSpace 75 give rowSpace 75 and move sTop down
        // by (1000 - 625) / 2 = 187.
        int surplusHeight = getHeight() - (maxH * rowCount);

        //Math.round 四舍五入
        int rowSpace = Math.round(surplusHeight / 3f);
        if (rowSpace > confRowSpace) {
            sTop += (getHeight() - (maxH * rowCount + confRowSpace * 3)) / 2;
            rowSpace = confRowSpace;
        }
        int containerWidth = container.getWidth();
        // The side margins and three cell widths are removed, and the rest is shared by two gaps:
        // width 1080, maxW 200 and margins of 75 give (1080 - 600 - 150) / 2 = 165.
        colSpace = Math.round((containerWidth - (maxW * span) - leftMargin - rightMargin) / (span - 1f));
        {
            //开始布局
            int l, t;
            int r, b;
            int curRow = 0, curCol = 0;
            for (int i = 0; i < ids.length; i++) {
                child = container.findViewById(ids[i]);
                // Positions are measured from the container's left edge, not the helper's, and the
                // row index keeps growing past four when more than twelve views are referenced.
                l = leftMargin + colSpace * curCol + curCol * maxW;
                r = l + maxW;
                t = sTop + rowSpace * curRow + curRow * maxH;
                b = t + maxH;
                child.layout(l, t, r, b);
                curCol++;
                if (curCol == span) {
                    curRow++;
                    curCol = 0;
                }
            }
        }
    }
}

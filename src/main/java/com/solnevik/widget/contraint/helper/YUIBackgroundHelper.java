/*
 * Group helper that reads optional margins from its XML attributes. After each layout pass while
 * it is visible, it lays itself out again with its bounds pushed outward by any negative margin.
 * The margins are parsed once in init, which the ConstraintHelper constructor calls, and kept in
 * the four package fields for updatePostLayout. When the helper is not visible, the Group
 * behaviour runs unchanged.
 */
package com.solnevik.widget.contraint.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.solnevik.widget.R;

/**
 * 背景Helper,目前只支持设置外边距
 */
public class YUIBackgroundHelper extends Group {

    /**
     * These fields have no initializers because init runs from the superclass constructor; an
     * initializer would run afterward and reset the parsed values.
     */
    int leftMargin;

    int rightMargin;

    int topMargin;

    int bottomMargin;
    public YUIBackgroundHelper(Context context) {
        this(context,null);
    }

    public YUIBackgroundHelper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YUIBackgroundHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.YUIBackgroundHelper);
            final int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if (attr == R.styleable.YUIBackgroundHelper_android_layout_marginLeft) {
                    leftMargin = a.getDimensionPixelSize(attr,0);
                }else if(attr == R.styleable.YUIBackgroundHelper_android_layout_marginRight){
                    rightMargin = a.getDimensionPixelSize(attr,0);
                }else if(attr == R.styleable.YUIBackgroundHelper_android_layout_marginTop){
                    topMargin = a.getDimensionPixelSize(attr,0);
                }else if(attr == R.styleable.YUIBackgroundHelper_android_layout_marginBottom){
                    bottomMargin = a.getDimensionPixelSize(attr,0);
                }else if(attr == R.styleable.YUIBackgroundHelper_android_layout_margin){
                    // The shared margin overwrites all four sides, so whether it or a single-side
                    // margin wins depends on which of them the loop reaches later.
                    leftMargin = topMargin = rightMargin = bottomMargin = a.getDimensionPixelSize(attr,0);
                }
            }
            a.recycle();
        }
    }

    @Override
    public void updatePostLayout(ConstraintLayout container) {
        if (getVisibility() == VISIBLE) {
            int l = getLeft();
            int r = getRight();
            int t = getTop();
            int b = getBottom();
            // Only negative margins take effect, and each one grows the bounds outward: left 100
            // with leftMargin -10 gives 90, and right 200 with rightMargin -10 gives 210. Positive
            // margins are ignored.
            if(leftMargin < 0){
                l = l+leftMargin;
            }
            if(rightMargin <0){
                r = r - rightMargin;
            }
            if(topMargin <0){
                t = t+topMargin;
            }
            if(bottomMargin <0){
                b = b - bottomMargin;
            }
            layout(l, t, r, b);
        } else {
            super.updatePostLayout(container);
        }
    }
}

/*
 * The content fills the row, and the menu children are laid out past its right edge. Scrolling the
 * row horizontally, by up to the menus' total width, brings them into view. onInterceptTouchEvent
 * decides when a gesture becomes a horizontal drag. onTouchEvent follows the drag with scrollTo
 * and, on release, settles the row fully open or closed. Both methods share the down position, the
 * scroll at the down, and the dragging flag.
 */
package com.solnevik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row whose first child is the content and whose other children form a menu on its right,
 * revealed by swiping the row to the left. A tap on the content of an open row closes it.
 */
public class YUISwipeMenu extends ViewGroup {
    /**
     * Distance a finger must move before the move can count as a drag.
     */
    private final int mTouchSlop;
    private float mDownX, mDownY;
    /**
     * Scroll at the moment of the down, so a drag on an open row continues from where it was.
     */
    private int mDownScroll;
    private boolean mDragging;

    public YUISwipeMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Sum of the measured widths of every child after the first; this is the furthest the row can
     * scroll.
     */
    private int menuWidth() {
        int width = 0;
        for (int i = 1; i < getChildCount(); i++) width += getChildAt(i).getMeasuredWidth();
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getChildAt(0);
        // The content is measured first because its height sets the exact height of each menu
        // child.
        measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int height = content.getMeasuredHeight();
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An UNSPECIFIED parent width lets a WRAP_CONTENT menu child take its natural width,
            // without the row's width limiting it.
            child.measure(getChildMeasureSpec(unspecified, 0, child.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(resolveSize(content.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // x starts at the row's width, so the first menu child sits just off screen to the right.
        // Example: a 360px row with menus 80 and 100 wide places them at 360..440 and 440..540.
        int x = r - l;
        getChildAt(0).layout(0, 0, x, b - t);
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), b - t);
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mDownScroll = getScrollX();
                mDragging = false;
                // an open row takes a tap on its content to close itself
                return getScrollX() > 0 && mDownX < getWidth() - getScrollX();
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mDownX;
                // A move counts only once it passes the slop and is more horizontal than vertical;
                // otherwise the parent keeps vertical scrolling.
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(event.getY() - mDownY)) {
                    mDragging = true;
                    // Stops the parent list from taking the rest of this gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Returning true routes the following events of this gesture to onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Runs the same drag check for events that reach here directly, as when no child
                // consumed the down.
                onInterceptTouchEvent(event);
                if (mDragging) {
                    // Moving the finger left by d raises the scroll by d from its value at the
                    // down. Example: down scroll 0, finger moves 120px left with a 180px menu, so
                    // the row scrolls to 120. The result is clamped to 0..menuWidth.
                    int scroll = (int) (mDownScroll + mDownX - event.getX());
                    scrollTo(Math.max(0, Math.min(scroll, menuWidth())), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // settle open when more than half the menu shows; a tap closes
                scrollTo(mDragging && getScrollX() > menuWidth() / 2 ? menuWidth() : 0, 0);
                // Reset so that the next gesture starts undragged.
                mDragging = false;
                break;
        }
        // Always claims the event, so the down is kept and the moves that follow arrive here.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // a recycled row comes back closed
        scrollTo(0, 0);
    }
}

// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh), which is not served here.
// Plain view code: the header sits above the content and the footer below it; pulling moves all three.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Pull down past the header's height to refresh; pull up past the footer's height, or scroll the
 * list to its end, to load more. Every state change is reported to both header and footer.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private View mContent;
    /** The list inside the content that decides whether the content can still scroll. */
    private View mScrollable;
    /** Header or footer, whichever is being pulled or running. */
    private RefreshInternal mActive;
    private RefreshState mState = RefreshState.None;
    private boolean mEnableRefresh = true, mEnableLoadMore = true, mNoMoreData, mFooterFollow;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private final int mTouchSlop;
    private float mTouchY;
    private boolean mDragging;
    private int mSpinner;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Neither this method nor setRefreshFooter ever calls onInitialized on the part it takes, or
     * reads its spinner style, unlike the library, which initialises each header and footer it is
     * given.
     */
    public void setRefreshHeader(RefreshHeader header) {
        mHeader = header;
        addView(header.getView());
    }

    public void setRefreshFooter(RefreshFooter footer) {
        mFooter = footer;
        addView(footer.getView());
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /** With this on, the footer can still be pulled into sight after all data is loaded. */
    public void setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        mFooterFollow = enabled;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
    }

    /** Ends a running refresh; a refreshed list may load more again. */
    public void finishRefresh() {
        if (mState == RefreshState.Refreshing) {
            mNoMoreData = false;
            if (mFooter != null) mFooter.setNoMoreData(false);
            finish(RefreshState.RefreshFinish);
        }
    }

    public void finishLoadMore() {
        if (mState == RefreshState.Loading) finish(RefreshState.LoadFinish);
    }

    public void finishLoadMoreWithNoMoreData() {
        mNoMoreData = true;
        if (mFooter != null) mFooter.setNoMoreData(true);
        finishLoadMore();
    }

    private void finish(final RefreshState finishing) {
        setState(finishing);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState != finishing) return;
                // The parts jump straight back to 0 with no animation, where the library animates
                // the spinner home.
                moveSpinner(0, false);
                setState(RefreshState.None);
            }
        }, mActive.onFinish(this, true));
    }

    private void setState(RefreshState state) {
        RefreshState old = mState;
        if (old == state) return;
        mState = state;
        if (mHeader != null) mHeader.onStateChanged(this, old, state);
        if (mFooter != null) mFooter.onStateChanged(this, old, state);
    }

    private boolean canRefresh() {
        return mEnableRefresh && mHeader != null && mRefreshListener != null;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && mFooter != null && mLoadMoreListener != null && !mNoMoreData;
    }

    private boolean canScroll(int direction) {
        return mScrollable != null && mScrollable.canScrollVertically(direction);
    }

    /** Moves header, content and footer by the given offset (positive: pulled down). */
    private void moveSpinner(int spinner, boolean dragging) {
        mSpinner = spinner;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(spinner);
        int height = mActive.getView().getHeight();
        int offset = Math.abs(spinner);
        mActive.onMoving(dragging, height == 0 ? 0 : offset / (float) height, offset, height, height * 2);
    }

    private void start(boolean refresh) {
        mActive = refresh ? mHeader : mFooter;
        int height = mActive.getView().getHeight();
        moveSpinner(refresh ? height : -height, false);
        setState(refresh ? RefreshState.Refreshing : RefreshState.Loading);
        mActive.onStartAnimator(this, height, height * 2);
        if (refresh) mRefreshListener.onRefresh(this);
        else mLoadMoreListener.onLoadMore(this);
    }

    private void release() {
        int height = mActive.getView().getHeight();
        mActive.onReleased(this, height, height * 2);
        if (Math.abs(mSpinner) >= height && (mActive == mHeader || canLoadMore())) {
            start(mActive == mHeader);
        } else {
            moveSpinner(0, false);
            setState(RefreshState.None);
        }
    }

    /** Shared by intercept and touch handling: starts a pull at the list's edge and follows it. */
    private boolean track(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mTouchY;
                if (!mDragging && mState == RefreshState.None && Math.abs(dy) > mTouchSlop) {
                    if (dy > 0 && canRefresh() && !canScroll(-1)) {
                        mActive = mHeader;
                        setState(RefreshState.PullDownToRefresh);
                    } else if (dy < 0 && (canLoadMore() || mNoMoreData && mFooterFollow && mFooter != null)
                            && !canScroll(1)) {
                        mActive = mFooter;
                        setState(RefreshState.PullUpToLoad);
                    } else {
                        break;
                    }
                    mDragging = true;
                    mTouchY = event.getY();
                    dy = 0;
                }
                if (mDragging) {
                    // A pull stops dead at twice the part's height, and that is the maxDragHeight
                    // every callback gets; the library defaults to 2.5 times, reached through a
                    // damped curve, not a hard stop.
                    int max = mActive.getView().getHeight() * 2;
                    int spinner = (int) (dy / 2);
                    moveSpinner(mActive == mHeader ? Math.min(Math.max(spinner, 0), max)
                            : Math.max(Math.min(spinner, 0), -max), true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                    return true;
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return track(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mHeader != null && child == mHeader.getView() || mFooter != null && child == mFooter.getView()) return;
        // Any child other than the set header and footer views becomes the content, the last one
        // added winning. A header or footer declared as a child in XML is therefore treated as
        // content here, where the library picks those out by type.
        mContent = child;
        mScrollable = findList(child);
        if (mScrollable instanceof RecyclerView) {
            ((RecyclerView) mScrollable).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView list, int dx, int dy) {
                    if (dy > 0 && !list.canScrollVertically(1) && mState == RefreshState.None && canLoadMore()) {
                        start(false);
                    }
                }
            });
        }
    }

    private static View findList(View view) {
        if (view instanceof RecyclerView || !(view instanceof ViewGroup)) return view;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = findList(group.getChildAt(i));
            if (found instanceof RecyclerView) return found;
        }
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(exactWidth, child == mContent ? heightMeasureSpec
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        boolean exact = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY || mContent == null;
        setMeasuredDimension(width, exact ? MeasureSpec.getSize(heightMeasureSpec) : mContent.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = child == mContent ? 0
                    : mHeader != null && child == mHeader.getView() ? -child.getMeasuredHeight() : b - t;
            child.layout(0, top, r - l, top + child.getMeasuredHeight());
        }
    }
}

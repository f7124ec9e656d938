package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served): lays its content out as a FrameLayout and
 * keeps the refresh / load-more state and the listeners its callers set. Its pull gesture: a drag
 * of 60dp or more on past the content's edge (as the scroll boundary decider tells, of the
 * content's view under the finger) starts a
 * refresh at the top, a load-more at the bottom (not while one is loading, as in the library), when
 * released; the content scrolls as usual.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiPurposeListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private RefreshHeader refreshHeader;
    private RefreshFooter refreshFooter;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private ScrollBoundaryDecider scrollBoundaryDecider;
    private float lastY;
    private float pulled;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        refreshHeader = header;
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        refreshFooter = footer;
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }

    public SmartRefreshLayout finishRefresh(boolean success) {
        refreshing = false;
        noMoreData = false;
        return this;
    }

    public SmartRefreshLayout finishRefreshWithNoMoreData() {
        refreshing = false;
        noMoreData = true;
        return this;
    }

    public SmartRefreshLayout finishLoadMore(boolean success) {
        loading = false;
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /** A null noMoreData leaves the no-more-data state as it is, as in the library. */
    public SmartRefreshLayout finishRefresh(int delayed, boolean success, Boolean noMoreData) {
        refreshing = false;
        if (noMoreData != null) {
            this.noMoreData = noMoreData;
        }
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    public SmartRefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        loading = false;
        this.noMoreData = noMoreData;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    /** Kept for the caller's sake, as are the four setters below; the pull here reads none of them. */
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setEnableOverScrollBounce(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setEnableScrollContentWhenRefreshed(boolean enabled) {
        return this;
    }

    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    public SmartRefreshLayout resetNoMoreData() {
        return setNoMoreData(false);
    }

    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /**
     * Starts a refresh after delayed ms, as a pull would: the refresh listener is called. False,
     * doing nothing, while refreshing already or with refresh disabled.
     */
    public boolean autoRefresh(int delayed) {
        if (refreshing || !enableRefresh) {
            return false;
        }
        refreshing = true;
        postDelayed(() -> {
            if (refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        }, delayed);
        return true;
    }

    /**
     * Starts a load-more, as a drag past the end would: the load-more listener is called. False,
     * doing nothing, while loading already, with load-more disabled or no more data.
     */
    public boolean autoLoadMore() {
        if (loading || !enableLoadMore || noMoreData) {
            return false;
        }
        loading = true;
        post(() -> {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore(this);
            }
        });
        return true;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /** Told of each refresh and load-more besides the listeners set for them, as in the library. */
    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiPurposeListener = listener;
        return this;
    }

    /** Asked at each move of a drag whether the content is at its top or bottom. */
    public SmartRefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider decider) {
        scrollBoundaryDecider = decider;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    /** The child that is neither the header nor the footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) {
                return child;
            }
        }
        return null;
    }

    /** Watches each drag (in this layout's own coordinates) without taking it from the content. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pulled = 0;
                break;
            case MotionEvent.ACTION_MOVE: {
                ScrollBoundaryDecider decider = scrollBoundaryDecider != null ? scrollBoundaryDecider
                        : new com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter();
                View content = content();
                if (decider instanceof com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter && content != null) {
                    ((com.scwang.smartrefresh.layout.impl.ScrollBoundaryDeciderAdapter) decider).mActionEvent =
                            new android.graphics.PointF(ev.getX() - content.getLeft(), y - content.getTop());
                }
                float dy = y - lastY;
                if (dy > 0 && (pulled > 0 || decider.canRefresh(content))) {
                    pulled += dy;
                } else if (dy < 0 && (pulled < 0 || decider.canLoadMore(content))) {
                    pulled += dy;
                } else if (dy != 0) {
                    pulled = 0;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                float edge = 60 * getResources().getDisplayMetrics().density;
                if (pulled >= edge && enableRefresh && !refreshing) {
                    refreshing = true;
                    if (refreshListener != null) {
                        refreshListener.onRefresh(this);
                    } else {
                        // As in the library: with no refresh listener, the refresh finishes after 3 s.
                        postDelayed(this::finishRefresh, 3000);
                    }
                    if (multiPurposeListener != null) {
                        multiPurposeListener.onRefresh(this);
                    }
                } else if (pulled <= -edge && enableLoadMore && !noMoreData && !loading) {
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore(this);
                    }
                    if (multiPurposeListener != null) {
                        multiPurposeListener.onLoadMore(this);
                    }
                }
                pulled = 0;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                pulled = 0;
                break;
        }
        lastY = y;
        return super.dispatchTouchEvent(ev);
    }

    /** The layout itself, as a ViewGroup. */
    public android.view.ViewGroup getLayout() {
        return this;
    }
}

/*
 * Puts a ListView built in code inside SwipeRefreshLayout, so pull-down refresh and
 * scroll-to-bottom paging report to one listener. The loadingMore flag and the refreshing state
 * gate each other: a load-more starts only when neither is active. onLoadFinish must be called
 * after either one ends, to clear both spinners and allow the next request.
 */
package com.solrinor.aiimage.bean;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新、滚到底加载更多的列表：SwipeRefreshLayout 里放一个 ListView。
 */
public class RefreshAndLoadMoreView extends SwipeRefreshLayout {

    public interface LoadAndRefreshListener {
        void onRefresh();

        void onLoadMore();
    }

    private final ListView listView;
    // 加载更多时列表底部的进度圈
    private final ProgressBar footer;
    /**
     * True from the start of a load-more until onLoadFinish; it also shows that the footer is
     * attached, so the footer is removed only if it was added.
     */
    private boolean loadingMore;

    public RefreshAndLoadMoreView(Context context) {
        this(context, null);
    }

    public RefreshAndLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        footer = new ProgressBar(context);
        // The ListView is the only content child, so it is the view whose scrolling
        // SwipeRefreshLayout watches for the pull-down gesture.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ListView getListView() {
        return listView;
    }

    /**
     * 刷新或加载更多结束：收起两种进度。
     */
    public void onLoadFinish() {
        setRefreshing(false);
        if (loadingMore) listView.removeFooterView(footer);
        loadingMore = false;
    }

    public void setLoadAndRefreshListener(LoadAndRefreshListener listener) {
        // The method reference forwards the swipe gesture to the same listener that gets
        // onLoadMore.
        setOnRefreshListener(listener::onRefresh);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 滚动停在最后一项时加载更多；正在刷新或加载时不重复请求
                if (scrollState == SCROLL_STATE_IDLE && !loadingMore && !isRefreshing() && view.getCount() > 0
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    // The flag is set before the footer and the callback, so another idle event
                    // before onLoadFinish cannot start a second load.
                    loadingMore = true;
                    listView.addFooterView(footer);
                    listener.onLoadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }
}

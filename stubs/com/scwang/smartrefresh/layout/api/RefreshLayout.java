/*
 * Stand-in for the SmartRefreshLayout 1.1 library (com.scwang.smartrefresh), written for this
 * project from its callers only; it is not the library's code.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * A layout that wraps one content view, refreshes on pull-down and loads more at the content's end.
 */
public interface RefreshLayout {

    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setRefreshFooter(RefreshFooter footer);

    /**
     * Whether pulling down starts a refresh (default true).
     */
    RefreshLayout setEnableRefresh(boolean enabled);

    /**
     * Whether scrolling the content to its end starts loading more by itself (default true);
     * pulling up at the end still loads more when this is off.
     */
    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    /**
     * Loading more is possible only once this listener (and a footer) are set.
     */
    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    /**
     * Ends a running refresh and slides the header away; does nothing when not refreshing.
     */
    RefreshLayout finishRefresh();

    /**
     * Ends a running load and slides the footer away; does nothing when not loading.
     */
    RefreshLayout finishLoadMore();
}

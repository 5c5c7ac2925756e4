/*
 * Stand-in for the SmartRefreshLayout 1.1 library (com.scwang.smartrefresh), written for this
 * project from its callers only; it is not the library's code.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * The view shown above the content while it is pulled down and while refreshing.
 */
public interface RefreshHeader {

    View getView();

    /**
     * The content is now offset by offset pixels (0 to beyond height); a release at offset &gt;=
     * height starts a refresh.
     */
    void onMoving(int offset, int height);

    void onRefreshing();

    /**
     * The refresh ended; the header is about to slide away.
     */
    void onFinish();

    /**
     * The header is fully hidden again.
     */
    void onReset();
}

/*
 * Stand-in for the SmartRefreshLayout 1.1 library (com.scwang.smartrefresh), written for this
 * project from its callers only; it is not the library's code.
 */
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Called when the user pulls the content down past the header's height and lets go.
 */
public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}

/*
 * Stand-in for the SmartRefreshLayout 1.1 library (com.scwang.smartrefresh), written for this
 * project from its callers only; it is not the library's code.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * The view shown below the content while it is pulled up at its end and while loading more.
 */
public interface RefreshFooter {

    View getView();

    SpinnerStyle getSpinnerStyle();

    /**
     * The content is now offset upwards by offset pixels (0 to beyond height); a release at
     * offset &gt;= height starts loading more.
     */
    void onMoving(int offset, int height);

    void onLoading();

    /**
     * Loading ended; the footer is about to slide away.
     */
    void onFinish();

    /**
     * The footer is fully hidden again.
     */
    void onReset();
}

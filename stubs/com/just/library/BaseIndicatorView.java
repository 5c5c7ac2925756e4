/*
 * Stand-in for AgentWeb's progress indicator base view (com.just.library), written for this
 * project from its callers: AgentWeb lays the indicator over its WebView with offerLayoutParams(),
 * calls show() while a page loads and hide() when the page reaches 100%.
 */
package com.just.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * AgentWeb's indicator also has setProgress and reset; this stub gets only show and hide.
 */
public abstract class BaseIndicatorView extends FrameLayout {

    public BaseIndicatorView(Context context) {
        super(context);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void show();

    public abstract void hide();

    public abstract FrameLayout.LayoutParams offerLayoutParams();
}

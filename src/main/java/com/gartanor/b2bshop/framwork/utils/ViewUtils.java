package com.gartanor.b2bshop.framwork.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 布局加载工具
 */
public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Inflates with the parent's layout params but does not attach the view to it.
     */
    public static View newInstance(ViewGroup parent, int layoutId) {
        // With attachToRoot false the inflated view itself is returned, and the caller still has
        // to add it to parent.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    /**
     * Inflates without a parent, so the root's layout_* attributes are dropped.
     */
    public static View newInstance(Context context, int layoutId) {
        // Returns the layout's root view, with nothing attached.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}

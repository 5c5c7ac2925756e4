/*
 * Binds three child views of a DragFloatActionButton into its fields by resource id, and clears
 * them again on unbind. Each lookup fails at bind time if a view is absent or of the wrong class.
 */
package com.gartanor.b2bshop.framwork.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;

public class DragFloatActionButton_ViewBinding implements Unbinder {
    private DragFloatActionButton target;

    @UiThread
    public DragFloatActionButton_ViewBinding(DragFloatActionButton target) {
        // The button itself serves as the root searched for the child ids.
        this(target, target);
    }

    @UiThread
    public DragFloatActionButton_ViewBinding(DragFloatActionButton target, View source) {
        this.target = target;

        // The quoted field name appears in the exception message when the lookup fails.
        target.tvShopcartCount = Utils.findRequiredViewAsType(source, R.id.tv_shopcart_count, "field 'tvShopcartCount'", TextView.class);
        target.rlShopcart = Utils.findRequiredViewAsType(source, R.id.rl_shopcart, "field 'rlShopcart'", RelativeLayout.class);
        target.ibMainTabarMsg = Utils.findRequiredViewAsType(source, R.id.ib_main_tabar_msg, "field 'ibMainTabarMsg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DragFloatActionButton target = this.target;
        // Clearing this.target first makes any second unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvShopcartCount = null;
        target.rlShopcart = null;
        target.ibMainTabarMsg = null;
    }
}

package com.gartanor.b2bshop.framwork.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;

/**
 * Binds the tab bar's views and wires the three click targets to onViewClicked.
 */
public class CustomSearchTarbar_ViewBinding implements Unbinder {
    private CustomSearchTarbar target;

    private View rbTabarLeftView;
    private View llTabarSeachBgView;
    private View rbTabarRightView;

    @UiThread
    public CustomSearchTarbar_ViewBinding(CustomSearchTarbar target) {
        // Uses the bar itself as the root searched for views.
        this(target, target);
    }

    @UiThread
    public CustomSearchTarbar_ViewBinding(final CustomSearchTarbar target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails on a missing id, with a message naming the field and method that
        // need it.
        view = Utils.findRequiredView(source, R.id.rb_tabar_left, "field 'rbTabarLeft' and method 'onViewClicked'");
        target.rbTabarLeft = Utils.castView(view, R.id.rb_tabar_left, "field 'rbTabarLeft'", RadioButton.class);
        rbTabarLeftView = view;
        // The debouncing listener drops a repeat click that arrives before the first one finishes,
        // so a double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivTabarSearch = Utils.findRequiredViewAsType(source, R.id.iv_tabar_search, "field 'ivTabarSearch'", ImageView.class);
        target.tvTabarKeyword = Utils.findRequiredViewAsType(source, R.id.tv_tabar_keyword, "field 'tvTabarKeyword'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_tabar_seach_bg, "field 'llTabarSeachBg' and method 'onViewClicked'");
        target.llTabarSeachBg = Utils.castView(view, R.id.ll_tabar_seach_bg, "field 'llTabarSeachBg'", LinearLayout.class);
        llTabarSeachBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_tabar_right, "field 'rbTabarRight' and method 'onViewClicked'");
        target.rbTabarRight = Utils.castView(view, R.id.rb_tabar_right, "field 'rbTabarRight'", RadioButton.class);
        rbTabarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTabarMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_tabar_msg_count, "field 'tvTabarMsgCount'", TextView.class);
        target.rlMainTabarMsg = Utils.findRequiredViewAsType(source, R.id.rl_main_tabar_msg, "field 'rlMainTabarMsg'", RelativeLayout.class);
        target.llTabarBg = Utils.findRequiredViewAsType(source, R.id.ll_tabar_bg, "field 'llTabarBg'", LinearLayout.class);
        target.tv_tabar_left = Utils.findRequiredViewAsType(source, R.id.tv_tabar_left, "field 'tv_tabar_left'", TextView.class);
        target.tv_tabar_right = Utils.findRequiredViewAsType(source, R.id.tv_tabar_right, "field 'tv_tabar_right'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomSearchTarbar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbTabarLeft = null;
        target.ivTabarSearch = null;
        target.tvTabarKeyword = null;
        target.llTabarSeachBg = null;
        target.rbTabarRight = null;
        target.tvTabarMsgCount = null;
        target.rlMainTabarMsg = null;
        target.llTabarBg = null;
        target.tv_tabar_left = null;
        target.tv_tabar_right = null;

        // Clearing the listeners releases the references they keep to the bar.
        rbTabarLeftView.setOnClickListener(null);
        rbTabarLeftView = null;
        llTabarSeachBgView.setOnClickListener(null);
        llTabarSeachBgView = null;
        rbTabarRightView.setOnClickListener(null);
        rbTabarRightView = null;
    }
}

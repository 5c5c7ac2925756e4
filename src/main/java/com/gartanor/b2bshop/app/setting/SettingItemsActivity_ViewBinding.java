/*
 * Binds SettingItemsActivity's label, edit box and button from the given root view, and sends
 * debounced clicks on the button to the activity's onClick. unbind clears the fields and the
 * listener, and it may be called only once.
 */
package com.gartanor.b2bshop.app.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;

public class SettingItemsActivity_ViewBinding implements Unbinder {
    private SettingItemsActivity target;

    private View btSettingItemsChangeView;

    @UiThread
    public SettingItemsActivity_ViewBinding(SettingItemsActivity target) {
        // The one-argument form searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingItemsActivity_ViewBinding(final SettingItemsActivity target, View source) {
        this.target = target;

        View view;
        target.tvSettingItemsPhoneName = Utils.findRequiredViewAsType(source, R.id.tv_setting_items_phone_name, "field 'tvSettingItemsPhoneName'", TextView.class);
        target.etSettingItems = Utils.findRequiredViewAsType(source, R.id.et_setting_items, "field 'etSettingItems'", EditText.class);
        // The button is fetched as a plain View first, so the same reference can be cast into the
        // field and also kept for removing the listener in unbind.
        view = Utils.findRequiredView(source, R.id.bt_setting_items_change, "field 'btSettingItemsChange' and method 'onClick'");
        target.btSettingItemsChange = Utils.castView(view, R.id.bt_setting_items_change, "field 'btSettingItemsChange'", Button.class);
        btSettingItemsChangeView = view;
        // The debouncing listener suppresses rapid repeated taps, so one burst of taps starts one
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingItemsActivity target = this.target;
        // A second call to unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSettingItemsPhoneName = null;
        target.etSettingItems = null;
        target.btSettingItemsChange = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        btSettingItemsChangeView.setOnClickListener(null);
        btSettingItemsChangeView = null;
    }
}

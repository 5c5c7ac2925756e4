/*
 * Binds SettingPwdActivity's three password fields and its change button from the given root view.
 * Debounced clicks on the button go to the activity's no-argument onClick. unbind nulls every
 * bound field and removes the listener, and a second call throws.
 */
package com.gartanor.b2bshop.app.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;

public class SettingPwdActivity_ViewBinding implements Unbinder {
    private SettingPwdActivity target;

    private View btChangePwdView;

    @UiThread
    public SettingPwdActivity_ViewBinding(SettingPwdActivity target) {
        // With no explicit root, lookups run against the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingPwdActivity_ViewBinding(final SettingPwdActivity target, View source) {
        this.target = target;

        View view;
        target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
        target.etCfPwd = Utils.findRequiredViewAsType(source, R.id.et_cf_pwd, "field 'etCfPwd'", EditText.class);
        // The button is kept as a View so unbind can later detach its listener.
        view = Utils.findRequiredView(source, R.id.bt_change_pwd, "field 'btChangePwd' and method 'onClick'");
        target.btChangePwd = Utils.castView(view, R.id.bt_change_pwd, "field 'btChangePwd'", Button.class);
        btChangePwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is not passed because the activity's handler takes no
                // parameter.
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingPwdActivity target = this.target;
        // Guards against double unbinding, since target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etOldPwd = null;
        target.etNewPwd = null;
        target.etCfPwd = null;
        target.btChangePwd = null;

        // Detaching the listener releases the captured activity reference held by the anonymous
        // class.
        btChangePwdView.setOnClickListener(null);
        btChangePwdView = null;
    }
}

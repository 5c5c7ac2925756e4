/*
 * ButterKnife binder for MsgCateActivity: it finds lv_msg_cate under the given root, by default
 * the window's decor view, and stores it in lvMsgCate; unbind nulls that field and the target
 * reference.
 */
package com.gartanor.b2bshop.app.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;

public class MsgCateActivity_ViewBinding implements Unbinder {
    private MsgCateActivity target;

    @UiThread
    public MsgCateActivity_ViewBinding(MsgCateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MsgCateActivity_ViewBinding(MsgCateActivity target, View source) {
        this.target = target;

        target.lvMsgCate = Utils.findRequiredViewAsType(source, R.id.lv_msg_cate, "field 'lvMsgCate'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MsgCateActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvMsgCate = null;
    }
}

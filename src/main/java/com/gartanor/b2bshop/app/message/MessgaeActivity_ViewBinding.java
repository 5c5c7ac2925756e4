/*
 * ButterKnife binder: the constructor looks up list_msg under the given root, by default the
 * window's decor view, and stores it in mListView; unbind clears the field and drops the activity,
 * and a second unbind throws IllegalStateException.
 */
package com.gartanor.b2bshop.app.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.gartanor.b2bshop.R;

public class MessgaeActivity_ViewBinding implements Unbinder {
    private MessgaeActivity target;

    @UiThread
    public MessgaeActivity_ViewBinding(MessgaeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessgaeActivity_ViewBinding(MessgaeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an error naming the field when the view is absent or
        // of another type.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_msg, "field 'mListView'", PullToRefreshListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessgaeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
    }
}

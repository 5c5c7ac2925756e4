/*
 * Butter Knife binding for NewIndexFragment. The constructor looks up the four annotated views in
 * the given root view and assigns them to the fragment's package-visible fields, and unbind clears
 * them again. findRequiredViewAsType throws when an id is missing or has the wrong type, naming
 * the field in the message.
 */
package com.gartanor.b2bshop.app.newIndex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.views.CustomSearchTarbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewIndexFragment_ViewBinding implements Unbinder {
    private NewIndexFragment target;

    @UiThread
    public NewIndexFragment_ViewBinding(NewIndexFragment target, View source) {
        this.target = target;

        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.customSearchTabar = Utils.findRequiredViewAsType(source, R.id.custom_search_tabar, "field 'customSearchTabar'", CustomSearchTarbar.class);
        target.view_status_bar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'view_status_bar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        NewIndexFragment target = this.target;
        // A binding can be released only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets late network callbacks detect released views, as
        // NewIndexFragment.loadEnd does for refreshLayout.
        target.rlv = null;
        target.refreshLayout = null;
        target.customSearchTabar = null;
        target.view_status_bar = null;
    }
}

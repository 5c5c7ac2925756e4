/*
 * Fills and clears the single text view field of SearchAdapter.Holder. The constructor looks the
 * view up in the row by id and fails if it is absent or of another type; unbind nulls the field
 * and the held target, so a second unbind throws.
 */
package com.gartanor.b2bshop.app.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;

public class SearchAdapter$Holder_ViewBinding implements Unbinder {
  private SearchAdapter.Holder target;

  @UiThread
  public SearchAdapter$Holder_ViewBinding(SearchAdapter.Holder target, View source) {
    this.target = target;

    target.tv_item_search_history = Utils.findRequiredViewAsType(source, R.id.tv_item_search_history, "field 'tv_item_search_history'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_item_search_history = null;
  }
}

/*
 * Fills and clears the sortView field of SearchSortAdapter.NormalHolder. The constructor finds the
 * ProductSortView by id and fails if it is missing or of another type; unbind nulls the field and
 * the held target, so calling unbind twice throws.
 */
package com.gartanor.b2bshop.app.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.views.ProductSortView;

public class SearchSortAdapter$NormalHolder_ViewBinding implements Unbinder {
  private SearchSortAdapter.NormalHolder target;

  @UiThread
  public SearchSortAdapter$NormalHolder_ViewBinding(SearchSortAdapter.NormalHolder target, View source) {
    this.target = target;

    target.sortView = Utils.findRequiredViewAsType(source, R.id.sort_view, "field 'sortView'", ProductSortView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSortAdapter.NormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortView = null;
  }
}

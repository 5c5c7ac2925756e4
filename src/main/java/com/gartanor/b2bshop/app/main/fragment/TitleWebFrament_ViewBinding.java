/*
 * Fills and clears the customSearchTabar field of TitleWebFrament. The constructor finds the
 * CustomSearchTarbar by id and fails if it is missing or of another type; unbind nulls the field
 * and the held target, so a second unbind throws.
 */
package com.gartanor.b2bshop.app.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.views.CustomSearchTarbar;

public class TitleWebFrament_ViewBinding implements Unbinder {
  private TitleWebFrament target;

  @UiThread
  public TitleWebFrament_ViewBinding(TitleWebFrament target, View source) {
    this.target = target;

    target.customSearchTabar = Utils.findRequiredViewAsType(source, R.id.custom_search_tabar, "field 'customSearchTabar'", CustomSearchTarbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleWebFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customSearchTabar = null;
  }
}

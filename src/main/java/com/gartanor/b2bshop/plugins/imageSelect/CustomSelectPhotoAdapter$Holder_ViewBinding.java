/*
 * Binds and later releases the two views of a photo item holder. The constructor looks up the
 * image view and its container in the inflated item layout by id, and fails if either is missing
 * or of the wrong type. unbind nulls both fields and works only once.
 */
package com.gartanor.b2bshop.plugins.imageSelect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;

public class CustomSelectPhotoAdapter$Holder_ViewBinding implements Unbinder {
  private CustomSelectPhotoAdapter.Holder target;

  @UiThread
  public CustomSelectPhotoAdapter$Holder_ViewBinding(CustomSelectPhotoAdapter.Holder target,
      View source) {
    this.target = target;

    target.iv_custom_select_photo = Utils.findRequiredViewAsType(source, R.id.iv_custom_select_photo, "field 'iv_custom_select_photo'", ImageView.class);
    target.rl_custom_select_photo = Utils.findRequiredViewAsType(source, R.id.rl_custom_select_photo, "field 'rl_custom_select_photo'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomSelectPhotoAdapter.Holder target = this.target;
    // A second call finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_custom_select_photo = null;
    target.rl_custom_select_photo = null;
  }
}

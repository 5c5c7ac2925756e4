/*
 * Fills the two TextView fields of NoticeListAdapter.Holder from a row view by id, and unbind
 * clears them again.
 */
package com.gartanor.b2bshop.app.newIndex.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;

public class NoticeListAdapter$Holder_ViewBinding implements Unbinder {
  private NoticeListAdapter.Holder target;

  @UiThread
  public NoticeListAdapter$Holder_ViewBinding(NoticeListAdapter.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so a
    // layout change fails here at bind time rather than later.
    target.tvItemNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_notice_title, "field 'tvItemNoticeTitle'", TextView.class);
    target.tvItemNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_item_notice_time, "field 'tvItemNoticeTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeListAdapter.Holder target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemNoticeTitle = null;
    target.tvItemNoticeTime = null;
  }
}

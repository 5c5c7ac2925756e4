/*
 * Connects the dialog's views to its fields by looking up each id under a source view, and sends
 * clicks on the list row and on the add-to-cart button to the dialog's onViewClicked. All binding
 * happens once, in the constructor. unbind undoes it by nulling every bound field and detaching
 * both click listeners. The two saved view references exist so that unbind can still reach those
 * listeners after the dialog's fields are cleared.
 */
package com.gartanor.b2bshop.plugins.skuDialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.views.ProductEditCountView;

public class BottomProductDialog_ViewBinding implements Unbinder {
  /**
   * Holds the bound dialog until unbind. Null afterwards, which is how a repeated unbind is
   * detected.
   */
  private BottomProductDialog target;

  /**
   * Raw view behind ll_list, kept only so unbind can remove its click listener.
   */
  private View llListView;

  private View rbDialogAddToShopcartView;

  @UiThread
  public BottomProductDialog_ViewBinding(BottomProductDialog target) {
    // Searches the whole dialog window from its decor view, so the dialog's window must already
    // exist when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomProductDialog_ViewBinding(final BottomProductDialog target, View source) {
    this.target = target;

    // Butter Knife throws if the id is missing from the layout or has the wrong type, and the
    // quoted description appears in the error message.
    target.ivDialogProductImg = Utils.findRequiredViewAsType(source, R.id.iv_dialog_product_img, "field 'ivDialogProductImg'", ImageView.class);
    View view;
    // The lookup and the cast are separate steps so the uncast view can also be stored in
    // llListView for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_list, "field 'll_list' and method 'onViewClicked'");
    target.ll_list = Utils.castView(view, R.id.ll_list, "field 'll_list'", LinearLayout.class);
    llListView = view;
    // Butter Knife's debouncing listener ignores further clicks on any debounced view until a
    // runnable posted after the first click has run, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDialogPrice = Utils.findRequiredViewAsType(source, R.id.tv_dialog_price, "field 'tvDialogPrice'", TextView.class);
    target.ll_dialog_price = Utils.findRequiredViewAsType(source, R.id.ll_dialog_price, "field 'll_dialog_price'", LinearLayout.class);
    target.tv_dialog_sku_goods_id = Utils.findRequiredViewAsType(source, R.id.tv_dialog_sku_goods_id, "field 'tv_dialog_sku_goods_id'", TextView.class);
    target.tv_dialog_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goods_name, "field 'tv_dialog_goods_name'", TextView.class);
    target.tvDialogRawPrice = Utils.findRequiredViewAsType(source, R.id.tv_dialog_raw_price, "field 'tvDialogRawPrice'", TextView.class);
    target.tvDialogStoreCount = Utils.findRequiredViewAsType(source, R.id.tv_dialog_store_count, "field 'tvDialogStoreCount'", TextView.class);
    target.tvDialogStoreCountUnit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_store_count_unit, "field 'tvDialogStoreCountUnit'", TextView.class);
    target.llDialogStore = Utils.findRequiredViewAsType(source, R.id.ll_dialog_store, "field 'llDialogStore'", LinearLayout.class);
    target.ll_dialog_sku_goods_id = Utils.findRequiredViewAsType(source, R.id.ll_dialog_sku_goods_id, "field 'll_dialog_sku_goods_id'", LinearLayout.class);
    // Same pattern as ll_list. Both listeners call the same onViewClicked and pass the clicked
    // view on to it.
    view = Utils.findRequiredView(source, R.id.rb_dialog_add_to_shopcart, "field 'rbDialogAddToShopcart' and method 'onViewClicked'");
    target.rbDialogAddToShopcart = Utils.castView(view, R.id.rb_dialog_add_to_shopcart, "field 'rbDialogAddToShopcart'", RadioButton.class);
    rbDialogAddToShopcartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.customviewCount = Utils.findRequiredViewAsType(source, R.id.customview_count, "field 'customviewCount'", ProductEditCountView.class);
    target.rcvDialogSkuType = Utils.findRequiredViewAsType(source, R.id.rcv_dialog_sku_type, "field 'rcvDialogSkuType'", RecyclerView.class);
    target.llDialogSkuType = Utils.findRequiredViewAsType(source, R.id.ll_dialog_sku_type, "field 'llDialogSkuType'", LinearLayout.class);
    target.rcvDialogSkuUnit = Utils.findRequiredViewAsType(source, R.id.rcv_dialog_sku_unit, "field 'rcvDialogSkuUnit'", RecyclerView.class);
    target.llDialogSkuUnit = Utils.findRequiredViewAsType(source, R.id.ll_dialog_sku_unit, "field 'llDialogSkuUnit'", LinearLayout.class);
    target.ll_dialog_sku_item = Utils.findRequiredViewAsType(source, R.id.ll_dialog_sku_item, "field 'll_dialog_sku_item'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomProductDialog target = this.target;
    // The local copy is taken and the field cleared before any other work, so a second call sees
    // null and throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDialogProductImg = null;
    target.ll_list = null;
    target.tvDialogPrice = null;
    target.ll_dialog_price = null;
    target.tv_dialog_sku_goods_id = null;
    target.tv_dialog_goods_name = null;
    target.tvDialogRawPrice = null;
    target.tvDialogStoreCount = null;
    target.tvDialogStoreCountUnit = null;
    target.llDialogStore = null;
    target.ll_dialog_sku_goods_id = null;
    target.rbDialogAddToShopcart = null;
    target.customviewCount = null;
    target.rcvDialogSkuType = null;
    target.llDialogSkuType = null;
    target.rcvDialogSkuUnit = null;
    target.llDialogSkuUnit = null;
    target.ll_dialog_sku_item = null;

    // The saved references are needed here because the matching fields on the dialog are already
    // null at this point.
    llListView.setOnClickListener(null);
    llListView = null;
    rbDialogAddToShopcartView.setOnClickListener(null);
    rbDialogAddToShopcartView = null;
  }
}

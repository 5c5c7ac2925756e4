/*
 * Connects a SettingFragment to the views of its layout. The constructor looks up each view by
 * resource id under a root view, casts it to the declared widget type and stores it in a field of
 * the fragment. For the clickable rows and radio buttons it also keeps the view in a private field
 * and installs a listener that forwards each tap to the fragment's single onClick method.
 * Construction must happen on the UI thread and fails at once if the layout lacks any listed id.
 * unbind reverses this work, clearing the fragment's view fields and detaching each installed
 * listener, and may succeed only once per binding.
 */
package com.gartanor.b2bshop.app.setting.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gartanor.b2bshop.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields receive the views; the constructor sets it and unbind clears it,
   * which is how a second unbind call is detected.
   */
  private SettingFragment target;

  /**
   * Each of these fields keeps a view that received a click listener. They live here rather than
   * being read back from the fragment so unbind can still remove the listeners after it has nulled
   * the fragment's own fields.
   */
  private View llMyOrderClickView;
  private View llMyAccountClickView;
  private View llMyCredit2ClickView;
  private View llMyCouponClickView;
  private View llMyCompanyClickView;
  private View llMyFinanceClickView;
  private View llMyDeliveryAddressClickView;
  private View llMyContactUsClickView;
  private View llMyAccountSafeClickView;
  private View rbMyOrderNoPayClickView;
  private View rbMyOrderNoSendClickView;
  private View rbMyOrderNoReceivedClickView;
  private View rbMyOrderCompleteClickView;
  private View llMyBbClickView;
  private View llAfterSaleClickView;
  private View llMyReferralClickView;
  private View llMySplittinRuleClickView;
  private View llMyFavoriteClickView;
  private View llMyFmftClickView;

  /**
   * Touches views and sets listeners, so it must run on the main thread; source is the root
   * searched for every id below.
   */
  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup so the same found view can be cast into the fragment's
    // field, remembered here and given a listener.
    View view;
    // findRequiredView throws if no view with this id exists under source, and the description
    // string is what appears in that error, so a missing id fails at bind time rather than later
    // as a null field.
    view = Utils.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'onClick'");
    // castView checks the found view against the given class and throws with the field description
    // if it is some other widget; for example, a RelativeLayout with this id would fail even
    // though it is also a ViewGroup.
    target.llMyOrder = Utils.castView(view, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
    llMyOrderClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // re-enabled on the main thread, so a quick double tap on this row reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The same handler serves every clickable view in this binding, so the fragment must tell
        // the sources apart from the view it receives; the anonymous listener also holds target,
        // which is why unbind detaches it.
        target.onClick(clicked);
      }
    });
    // Display-only views use findRequiredViewAsType, which combines lookup and cast; they get no
    // listener and so have no private field here.
    target.tvMyOrderNoPay = Utils.findRequiredViewAsType(source, R.id.tv_my_order_no_pay, "field 'tvMyOrderNoPay'", TextView.class);
    target.tvMyOrderNoSend = Utils.findRequiredViewAsType(source, R.id.tv_my_order_no_send, "field 'tvMyOrderNoSend'", TextView.class);
    target.tvMyOrderNoReceived = Utils.findRequiredViewAsType(source, R.id.tv_my_order_no_received, "field 'tvMyOrderNoReceived'", TextView.class);
    target.tvMyOrderComplete = Utils.findRequiredViewAsType(source, R.id.tv_my_order_complete, "field 'tvMyOrderComplete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_account, "field 'llMyAccount' and method 'onClick'");
    target.llMyAccount = Utils.castView(view, R.id.ll_my_account, "field 'llMyAccount'", LinearLayout.class);
    llMyAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_credit2, "field 'llMyCredit2' and method 'onClick'");
    target.llMyCredit2 = Utils.castView(view, R.id.ll_my_credit2, "field 'llMyCredit2'", LinearLayout.class);
    llMyCredit2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_coupon, "field 'llMyCoupon' and method 'onClick'");
    target.llMyCoupon = Utils.castView(view, R.id.ll_my_coupon, "field 'llMyCoupon'", LinearLayout.class);
    llMyCouponClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_company, "field 'llMyCompany' and method 'onClick'");
    target.llMyCompany = Utils.castView(view, R.id.ll_my_company, "field 'llMyCompany'", LinearLayout.class);
    llMyCompanyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_finance, "field 'llMyFinance' and method 'onClick'");
    target.llMyFinance = Utils.castView(view, R.id.ll_my_finance, "field 'llMyFinance'", LinearLayout.class);
    llMyFinanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Lookup order matters only for errors: when several ids are missing, the first one reached in
    // this sequence is the one reported.
    target.ll_setting_user_info = Utils.findRequiredViewAsType(source, R.id.ll_setting_user_info, "field 'll_setting_user_info'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_delivery_address, "field 'llMyDeliveryAddress' and method 'onClick'");
    target.llMyDeliveryAddress = Utils.castView(view, R.id.ll_my_delivery_address, "field 'llMyDeliveryAddress'", LinearLayout.class);
    llMyDeliveryAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_contact_us, "field 'llMyContactUs' and method 'onClick'");
    target.llMyContactUs = Utils.castView(view, R.id.ll_my_contact_us, "field 'llMyContactUs'", LinearLayout.class);
    llMyContactUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_account_safe, "field 'llMyAccountSafe' and method 'onClick'");
    target.llMyAccountSafe = Utils.castView(view, R.id.ll_my_account_safe, "field 'llMyAccountSafe'", LinearLayout.class);
    llMyAccountSafeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The four order-status radio buttons get the same forwarding listener as the rows, so the
    // fragment's onClick sees them too, and each has its own private field for unbind.
    view = Utils.findRequiredView(source, R.id.rb_my_order_no_pay, "field 'rbMyOrderNoPay' and method 'onClick'");
    target.rbMyOrderNoPay = Utils.castView(view, R.id.rb_my_order_no_pay, "field 'rbMyOrderNoPay'", RadioButton.class);
    rbMyOrderNoPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_my_order_no_send, "field 'rbMyOrderNoSend' and method 'onClick'");
    target.rbMyOrderNoSend = Utils.castView(view, R.id.rb_my_order_no_send, "field 'rbMyOrderNoSend'", RadioButton.class);
    rbMyOrderNoSendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_my_order_no_received, "field 'rbMyOrderNoReceived' and method 'onClick'");
    target.rbMyOrderNoReceived = Utils.castView(view, R.id.rb_my_order_no_received, "field 'rbMyOrderNoReceived'", RadioButton.class);
    rbMyOrderNoReceivedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_my_order_complete, "field 'rbMyOrderComplete' and method 'onClick'");
    target.rbMyOrderComplete = Utils.castView(view, R.id.rb_my_order_complete, "field 'rbMyOrderComplete'", RadioButton.class);
    rbMyOrderCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These fields are display targets with no listener; every one is required, so a layout that
    // hides such content must keep the view and change its visibility rather than drop the id.
    target.ivMyImage = Utils.findRequiredViewAsType(source, R.id.iv_my_image, "field 'ivMyImage'", ImageView.class);
    target.tvMyRealname = Utils.findRequiredViewAsType(source, R.id.tv_my_realname, "field 'tvMyRealname'", TextView.class);
    target.tvMySign = Utils.findRequiredViewAsType(source, R.id.tv_my_sign, "field 'tvMySign'", TextView.class);
    target.tvMyLevel = Utils.findRequiredViewAsType(source, R.id.tv_my_level, "field 'tvMyLevel'", TextView.class);
    target.tv_my_Referral = Utils.findRequiredViewAsType(source, R.id.tv_my_Referral, "field 'tv_my_Referral'", TextView.class);
    target.rlMyLevel = Utils.findRequiredViewAsType(source, R.id.rl_my_level, "field 'rlMyLevel'", RelativeLayout.class);
    target.tvMySignDay = Utils.findRequiredViewAsType(source, R.id.tv_my_sign_day, "field 'tvMySignDay'", TextView.class);
    target.tv_my_usernmae = Utils.findRequiredViewAsType(source, R.id.tv_my_usernmae, "field 'tv_my_usernmae'", TextView.class);
    target.tvMyBalance = Utils.findRequiredViewAsType(source, R.id.tv_my_balance, "field 'tvMyBalance'", TextView.class);
    target.tvMyPointsCredit = Utils.findRequiredViewAsType(source, R.id.tv_my_points_credit, "field 'tvMyPointsCredit'", TextView.class);
    target.tvMyOupon = Utils.findRequiredViewAsType(source, R.id.tv_my_oupon, "field 'tvMyOupon'", TextView.class);
    target.tv_my_company_title = Utils.findRequiredViewAsType(source, R.id.tv_my_company_title, "field 'tv_my_company_title'", TextView.class);
    target.rl_complate = Utils.findRequiredViewAsType(source, R.id.rl_complate, "field 'rl_complate'", RelativeLayout.class);
    target.tvMyBb = Utils.findRequiredViewAsType(source, R.id.tv_my_bb, "field 'tvMyBb'", TextView.class);
    target.tv_mybb_item_name = Utils.findRequiredViewAsType(source, R.id.tv_mybb_item_name, "field 'tv_mybb_item_name'", TextView.class);
    // Clickable rows resume here with the same pattern: lookup with the combined description,
    // cast, remember the view, attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.ll_my_bb, "field 'llMyBb' and method 'onClick'");
    target.llMyBb = Utils.castView(view, R.id.ll_my_bb, "field 'llMyBb'", LinearLayout.class);
    llMyBbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_company_pay = Utils.findRequiredViewAsType(source, R.id.ll_company_pay, "field 'll_company_pay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_after_sale, "field 'llAfterSale' and method 'onClick'");
    target.llAfterSale = Utils.castView(view, R.id.ll_after_sale, "field 'llAfterSale'", LinearLayout.class);
    llAfterSaleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_company_finance = Utils.findRequiredViewAsType(source, R.id.ll_company_finance, "field 'll_company_finance'", LinearLayout.class);
    // The private field name differs in style from the fragment field ll_my_Referral, but both
    // hold the same view; the description strings follow the fragment field.
    view = Utils.findRequiredView(source, R.id.ll_my_Referral, "field 'll_my_Referral' and method 'onClick'");
    target.ll_my_Referral = Utils.castView(view, R.id.ll_my_Referral, "field 'll_my_Referral'", LinearLayout.class);
    llMyReferralClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_SplittinRule, "field 'll_my_SplittinRule' and method 'onClick'");
    target.ll_my_SplittinRule = Utils.castView(view, R.id.ll_my_SplittinRule, "field 'll_my_SplittinRule'", LinearLayout.class);
    llMySplittinRuleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Required like the others but given no listener, so unbind only nulls it on the fragment.
    target.ll_setting_OpenReferral = Utils.findRequiredViewAsType(source, R.id.ll_setting_OpenReferral, "field 'll_setting_OpenReferral'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_favorite, "field 'll_my_favorite' and method 'onClick'");
    target.ll_my_favorite = Utils.castView(view, R.id.ll_my_favorite, "field 'll_my_favorite'", LinearLayout.class);
    llMyFavoriteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Last clickable view; a new one added to the constructor needs its own private field,
    // listener and matching removal in unbind.
    view = Utils.findRequiredView(source, R.id.ll_my_fmft, "field 'll_my_fmft' and method 'onClick'");
    target.ll_my_fmft = Utils.castView(view, R.id.ll_my_fmft, "field 'll_my_fmft'", LinearLayout.class);
    llMyFmftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Call once per binding when the fragment's views go away; because of CallSuper, an override in
   * a subclass must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is cleared so the rest of the method can still write to
    // the fragment.
    SettingFragment target = this.target;
    // A second call finds target already null and throws here, before the click-view fields, then
    // null, could be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment's fields so the binding drops its reference to the fragment even
    // if a later step throws.
    this.target = null;

    // Nulling every view field lets the views be collected while the fragment object itself lives
    // on; code that reads these fields after unbind gets null.
    target.llMyOrder = null;
    target.tvMyOrderNoPay = null;
    target.tvMyOrderNoSend = null;
    target.tvMyOrderNoReceived = null;
    target.tvMyOrderComplete = null;
    target.llMyAccount = null;
    target.llMyCredit2 = null;
    target.llMyCoupon = null;
    target.llMyCompany = null;
    target.llMyFinance = null;
    target.ll_setting_user_info = null;
    target.llMyDeliveryAddress = null;
    target.llMyContactUs = null;
    target.llMyAccountSafe = null;
    target.rbMyOrderNoPay = null;
    target.rbMyOrderNoSend = null;
    target.rbMyOrderNoReceived = null;
    target.rbMyOrderComplete = null;
    target.ivMyImage = null;
    target.tvMyRealname = null;
    target.tvMySign = null;
    target.tvMyLevel = null;
    target.tv_my_Referral = null;
    target.rlMyLevel = null;
    target.tvMySignDay = null;
    target.tv_my_usernmae = null;
    target.tvMyBalance = null;
    target.tvMyPointsCredit = null;
    target.tvMyOupon = null;
    target.tv_my_company_title = null;
    target.rl_complate = null;
    target.tvMyBb = null;
    target.tv_mybb_item_name = null;
    target.llMyBb = null;
    target.ll_company_pay = null;
    target.llAfterSale = null;
    target.ll_company_finance = null;
    target.ll_my_Referral = null;
    target.ll_my_SplittinRule = null;
    target.ll_setting_OpenReferral = null;
    target.ll_my_favorite = null;
    target.ll_my_fmft = null;

    // Removing each listener breaks the chain from the view to the anonymous listener and from
    // there to the fragment; each field is then cleared so the binding holds no views either.
    llMyOrderClickView.setOnClickListener(null);
    llMyOrderClickView = null;
    llMyAccountClickView.setOnClickListener(null);
    llMyAccountClickView = null;
    llMyCredit2ClickView.setOnClickListener(null);
    llMyCredit2ClickView = null;
    llMyCouponClickView.setOnClickListener(null);
    llMyCouponClickView = null;
    llMyCompanyClickView.setOnClickListener(null);
    llMyCompanyClickView = null;
    llMyFinanceClickView.setOnClickListener(null);
    llMyFinanceClickView = null;
    llMyDeliveryAddressClickView.setOnClickListener(null);
    llMyDeliveryAddressClickView = null;
    llMyContactUsClickView.setOnClickListener(null);
    llMyContactUsClickView = null;
    llMyAccountSafeClickView.setOnClickListener(null);
    llMyAccountSafeClickView = null;
    rbMyOrderNoPayClickView.setOnClickListener(null);
    rbMyOrderNoPayClickView = null;
    rbMyOrderNoSendClickView.setOnClickListener(null);
    rbMyOrderNoSendClickView = null;
    rbMyOrderNoReceivedClickView.setOnClickListener(null);
    rbMyOrderNoReceivedClickView = null;
    rbMyOrderCompleteClickView.setOnClickListener(null);
    rbMyOrderCompleteClickView = null;
    llMyBbClickView.setOnClickListener(null);
    llMyBbClickView = null;
    llAfterSaleClickView.setOnClickListener(null);
    llAfterSaleClickView = null;
    llMyReferralClickView.setOnClickListener(null);
    llMyReferralClickView = null;
    llMySplittinRuleClickView.setOnClickListener(null);
    llMySplittinRuleClickView = null;
    llMyFavoriteClickView.setOnClickListener(null);
    llMyFavoriteClickView = null;
    // Last removal pair; any clickable view added to the constructor needs its own pair here, or
    // its listener keeps the fragment reachable from that view.
    llMyFmftClickView.setOnClickListener(null);
    llMyFmftClickView = null;
  }
}

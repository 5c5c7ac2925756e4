/*
 * Shows a product's cart quantity with minus and plus buttons and a tappable number field. For a
 * product with SKUs outside count mode it shows instead a single label that opens a SKU picker.
 * setGoodsBean picks the mode and fills in the cart count. Taps on add, sub or the number dialog
 * work out a new count and pass it to addToShopCart, which sends it to the server for a product
 * without SKUs and otherwise only displays it. A successful request writes the count back into the
 * field, stores the returned cart total and posts it on the EventBus, and each text change of the
 * field is forwarded to the OnCountChangeLister if one is set.
 */
package com.gartanor.b2bshop.framwork.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.goods.model.GoodsDetailBean;
import com.gartanor.b2bshop.app.goods.model.GoodsShopCartCountBean;
import com.gartanor.b2bshop.framwork.dialog.number.BottomNumberDialog;
import com.gartanor.b2bshop.framwork.net.CallBack;
import com.gartanor.b2bshop.framwork.net.HttpUtils;
import com.gartanor.b2bshop.framwork.net.response.NetResponse;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.gartanor.b2bshop.framwork.utils.StringUtil;
import com.gartanor.b2bshop.framwork.utils.ToastUtils;
import com.gartanor.b2bshop.plugins.skuDialog.BottomProductDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 用以显示商品的加减数量或者分类名称 <br>
 * setType()-设置类型 也会设置相关view显示隐藏<br>
 * mIsCount 是否为计算数量 如false 且商品存在sku 则是显示分类
 */
public class ProductEditCountView extends RelativeLayout {
    /**
     * Values accepted by setType: count mode shows the quantity row, and classify mode shows only
     * the classify label.
     */
    public static final int TYPE_COUNT = 1;
    public static final int TYPE_CLASSIFY = 2;
    @BindView(R.id.ib_view_product_sub)
    ImageButton ibViewProductSub;
    @BindView(R.id.et_view_product_price)
    EditText etViewProductPrice;
    @BindView(R.id.ib_view_product_add)
    ImageButton ibViewProductAdd;
    @BindView(R.id.ll_view_product_price)
    LinearLayout llViewProductPrice;
    @BindView(R.id.tv_view_product_classify)
    TextView tvViewProductClassify;
    /**
     * Chooses between the small and the regular layout; initView reads it only once, when it
     * inflates, so it must come from the showSmall attribute to take effect.
     */
    private boolean isShowSmall = false;
    /**
     * Start of the current 2000 ms toast window used by addToShopCart; it begins at 0, so the
     * first request always opens a window and may toast.
     */
    private long firstTime; //上一次计时开始的点击时间
    //是否为数量模式
    boolean mIsCount;
    //当前商品
    private GoodsDetailBean goodsBean;
    /**
     * Built on the first tap of the number field and reused afterwards, so its listener is
     * registered only once.
     */
    private BottomNumberDialog bottomNumberDialog;
    //最大库存
    private int maxStore;

    public void setMaxStore(int maxStore) {
        this.maxStore = maxStore;
    }

    /**
     * Switches which child is visible; any value other than the two constants leaves visibility
     * unchanged.
     */
    private void setType(int type) {
        if (type == TYPE_CLASSIFY) {
            tvViewProductClassify.setVisibility(VISIBLE);
            llViewProductPrice.setVisibility(GONE);
        } else if (type == TYPE_COUNT) {
            tvViewProductClassify.setVisibility(GONE);
            llViewProductPrice.setVisibility(VISIBLE);
        }
    }

    /**
     * Without attributes isShowSmall stays false, so the regular layout is inflated.
     */
    public ProductEditCountView(Context context) {
        super(context);
        initView();
    }

    public ProductEditCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute is read before initView because initView picks the layout from
        // isShowSmall.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.custom);
        //指定的自定义属性，具体查看attrs中定义的
        isShowSmall = a.getBoolean(R.styleable.custom_showSmall, false);
        a.recycle();
        initView();
    }

    public ProductEditCountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.custom);
        //指定的自定义属性，具体查看attrs中定义的
        isShowSmall = a.getBoolean(R.styleable.custom_showSmall, false);
        a.recycle();
        initView();
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ProductEditCountView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.custom);
        //指定的自定义属性，具体查看attrs中定义的
        isShowSmall = a.getBoolean(R.styleable.custom_showSmall, false);
        a.recycle();
        initView();
    }

    private void initView() {
        View root;
        if (isShowSmall) {
            root = LayoutInflater.from(getContext()).inflate(R.layout.view_product_edit_count_small, this, true);
        } else {
            root = LayoutInflater.from(getContext()).inflate(R.layout.view_product_edit_count, this, true);
        }
        // Binding has to follow inflation; it fills the @BindView fields and wires the @OnClick
        // handler used by the buttons and the classify label.
        ButterKnife.bind(this, root);
        // Starts in count mode until setGoodsBean decides otherwise.
        setType(TYPE_COUNT);
        etViewProductPrice.setOnClickListener(v -> showNumDialog());
        // Fires on every text change, including programmatic setText calls from setGoodsBean,
        // addToShopCart and the dialog, and passes the whole current text, which may be empty.
        etViewProductPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onCountChangeLister != null) {
                    onCountChangeLister.onCountChange(etViewProductPrice.getText().toString());
                }
            }
        });
    }

    private void showNumDialog() {
        if (bottomNumberDialog == null) {
            bottomNumberDialog = new BottomNumberDialog(getContext());
            bottomNumberDialog.setOnDialogNumberClickListener(new BottomNumberDialog.OnDialogNumberClickListener() {
                @Override
                public void onNumberReturn(String inputStr) {

                }

                @Override
                public void onSuccess(String inputStr) {
                    // Accepts only multiples of purchaserate, e.g. with a rate of 6, 12 passes and
                    // 10 is rejected; a rate of 1 or less takes any count, as in add and sub. This
                    // needs goodsBean to be set and the input to be numeric.
                    if (goodsBean.getPurchaserate() > 1 && (Integer.parseInt(inputStr)) % goodsBean.getPurchaserate() != 0) {
                        ToastUtils.showShort("\u8f93\u5165\u7684\u6570\u91cf\u5fc5\u987b\u4e3a" + goodsBean.getPurchaserate()+"\u7684\u500d\u6570");
                        return;
                    }
                    etViewProductPrice.setText(inputStr);
                    // isUp is false, so a count typed in the dialog never shows the success toast.
                    addToShopCart(Integer.parseInt(inputStr), false);
                }
            });
        }
        // Avoids showing the same dialog twice when the field is tapped again while it is open.
        if (!bottomNumberDialog.isShowing()) {
            bottomNumberDialog.show();
        }
        // Prefills the dialog with the field's current text after it has been shown.
        bottomNumberDialog.setCount(etViewProductPrice.getText().toString());
    }

    /**
     * Writes the count and hides the minus button and the field when the count is 0 or less.
     */
    private void setPrice(int price) {
        etViewProductPrice.setText("" + price);
        checkPriceShow(price);
    }

    @OnClick({R.id.tv_view_product_classify, R.id.ib_view_product_sub, R.id.ib_view_product_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_view_product_classify:
                showClassify();
                break;
            case R.id.ib_view_product_add:
                add();
                break;
            case R.id.ib_view_product_sub:
                sub();
                break;
        }
    }

    public int getCount() {
        // The text must be an integer, because parseInt throws NumberFormatException on empty or
        // non-numeric text; a negative value is reported as 0.
        int count = Integer.parseInt(etViewProductPrice.getText().toString());
        //没有数量时则为0
        return count >= 0 ? count : 0;
    }

    private void showClassify() {
        // A new dialog is built on every tap and given the current goodsBean.
        new BottomProductDialog(getContext(), goodsBean).show();
    }

    private void sub() {
        // Unparseable text counts as 0. With minnum 5 and a count of 5 the count drops to 0, since
        // the minimum cannot be undercut. Otherwise, with purchaserate 6, 12 becomes 6 and 6
        // becomes 0, and with no rate a positive count loses 1. Negative results are clamped to 0
        // before sending, and isUp is false, so decreases never toast.
        int count = 0;
        try {
            count = Integer.parseInt(etViewProductPrice.getText().toString());
        } catch (Exception e) {

            e.printStackTrace();
        }
        // 最小购买量判断
        if (goodsBean != null && goodsBean.getMinnum() > 1 && count == goodsBean.getMinnum()) {
            count = 0;
        } else if (goodsBean != null && goodsBean.getPurchaserate() > 1) {
            count -= goodsBean.getPurchaserate();
        } else {
            if (count > 0) {
                count--;
            }
        }
        addToShopCart(count < 0 ? 0 : count, false);
    }

    private void add() {
        // From 0 the first step jumps straight to minnum, so 0 becomes 5 when minnum is 5.
        // Otherwise purchaserate steps up and rounds down to a multiple: with rate 6, 12 becomes
        // 18, and 5 becomes 11, which is trimmed to 6. With neither rule set the count rises by 1.
        // The result is sent with isUp true, so it may toast.
        int count = 0;
        try {
            count = Integer.parseInt(etViewProductPrice.getText().toString());
        } catch (Exception e) {

            e.printStackTrace();
        }
        // 最小购买量判断
        if (goodsBean != null && count == 0 && goodsBean.getMinnum() > 1) {
            count += goodsBean.getMinnum();
        } else if (goodsBean != null && goodsBean.getPurchaserate() > 1) {
            count += goodsBean.getPurchaserate();
            if (count % goodsBean.getPurchaserate() != 0) {
                count -= count % goodsBean.getPurchaserate();
            }
        } else {
            count++;
        }


        addToShopCart(count, true);
    }

    /**
     * 以更新显示 存在sku则仅以显示用 不会添加到购物车
     *
     * @param count 要设置的数量
     */
    private void addToShopCart(int count, boolean isUp) {
        // Toasts are throttled. The first call more than 2000 ms after the window started resets
        // the window and keeps isUp, while calls inside the window run with isUp false. Those
        // calls do not extend the window, so taps at 0, 1500 and 2500 ms toast at 0 and 2500 only.
        long now = System.currentTimeMillis();
        //到达时间 重置时间，否则不提示
        if (now - firstTime > 2000) {
            firstTime = now;
        } else {
            isUp = false;
        }
        //仅对无sku的商品添加到购物车
        if (goodsBean != null && !"true".equals(goodsBean.getHasSku())) {
            String productSkuId = goodsBean.getPid() + "_0";
            requestAddToCart(count + "", productSkuId, true, isUp);
        } else {
            // Products with SKUs, and calls made before goodsBean is set, only update the field;
            // checkPriceShow is not called, so the minus button keeps its visibility.
            etViewProductPrice.setText(count + "");
        }
    }

    /**
     * Sends count as the new cart quantity for any productSkuId; syNum adds isup=1. The stored
     * FPassword is sent as uid, and when it is empty or "0" the user is told to log in and nothing
     * is sent.
     */
    public void requestAddToCart(final String count, String productSkuId, boolean syNum, boolean isShowToast) {
        if (StringUtil.isNull(PreferencesConfig.FPassword.get()) || "0".equals(PreferencesConfig.FPassword.get())) {
            ToastUtils.showShort("\u8bf7\u767b\u5f55\u540e\u518d\u8bd5!");
            return;
        }
        HttpUtils<NetResponse<String>> httpUtils = new HttpUtils<>(getContext());
        httpUtils.setUrlType(2);
        if (syNum) {
            httpUtils.param("isup", "1");
        }
        httpUtils.param("action", "addToCart")
                .param("uid", PreferencesConfig.FPassword.get())
                .param("quantity", count)
                .param("productSkuId", productSkuId)
                .post(new CallBack<NetResponse<String>>() {
                    @Override
                    public void onSuccess(NetResponse<String> response) {
                        // The toast shows before parsing, so it appears even when the response
                        // body is not a number.
                        if (isShowToast) {
                            ToastUtils.showShort("\u6dfb\u52a0\u5230\u8d2d\u7269\u8f66\u6210\u529f");
                        }
                        try {
                            // FObject is read as the new cart total; if it is not an integer, the
                            // field, the visibility and the stored total all stay unchanged.
                            int resutl = Integer.parseInt(response.FObject);
                            etViewProductPrice.setText(count + "");
                            checkPriceShow(Integer.parseInt(count));
                            // The total is both persisted and broadcast as a
                            // GoodsShopCartCountBean for subscribers.
                            PreferencesConfig.SHOP_CART_COUNT.set(resutl);
                            EventBus.getDefault().post(new GoodsShopCartCountBean(resutl));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        // A failure goes only to the base callback, and the field keeps its
                        // previous count.
                        super.onFailure(message);
                    }
                });

    }


    /**
     * 数量<=0 隐藏减号和数量 否则显示
     *
     * @param count 要检查的数量
     */
    private void checkPriceShow(int count) {
        if (count <= 0) {
            etViewProductPrice.setVisibility(GONE);
            ibViewProductSub.setVisibility(GONE);
        } else {
            etViewProductPrice.setVisibility(VISIBLE);
            ibViewProductSub.setVisibility(VISIBLE);
        }
    }

    public GoodsDetailBean getGoodsBean() {
        return goodsBean;
    }

    public void setGoodsBean(GoodsDetailBean bean) {
        // Reuses the mode from the last two-argument call; mIsCount starts false, so a product
        // with SKUs shows the classify label.
        setGoodsBean(bean, mIsCount);
    }

    //设置goodBean时 需要 type是 TYPE_CLASSIFY 还是 TYPE_COUNT
    public void setGoodsBean(GoodsDetailBean goodsBean, boolean isCount) {
        //接受查看分类属性
        mIsCount = isCount;
        this.goodsBean = goodsBean;
        // Only a hasSku of exactly "true" counts as having SKUs.
        if ("true".equals(goodsBean.getHasSku()) && !isCount) {
            setType(TYPE_CLASSIFY);
        } else {
            setType(TYPE_COUNT);
            // An unparseable cartnum leaves visibility as it was, but the raw text is still
            // written below.
            try {
                checkPriceShow(Integer.parseInt(goodsBean.getCartnum()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // This setText also reaches the count listener through the TextWatcher.
            etViewProductPrice.setText(goodsBean.getCartnum());
        }
    }


    public boolean isShowSmall() {
        return isShowSmall;
    }

    public void setShowSmall(boolean showSmall) {
        isShowSmall = showSmall;
    }

    /**
     * Called from the TextWatcher with the raw text after every change.
     */
    private OnCountChangeLister onCountChangeLister;

    public OnCountChangeLister getOnCountChangeLister() {
        return onCountChangeLister;
    }

    public void setOnCountChangeLister(OnCountChangeLister onCountChangeLister) {
        this.onCountChangeLister = onCountChangeLister;
    }

    public interface OnCountChangeLister {
        void onCountChange(String count);

    }
}

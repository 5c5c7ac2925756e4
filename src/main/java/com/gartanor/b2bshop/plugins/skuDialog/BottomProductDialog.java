/*
 * Shows a goods item in a bottom-anchored dialog where the user picks one value per SKU attribute,
 * a sale type and a unit, then adds the chosen SKU to the cart. The two-argument constructor binds
 * the views and calls initView, which builds the type and unit grids and, through initClassify and
 * initSku, one SkuAdapter per attribute, all sharing mUiData. initData then preselects the default
 * SKU by firing those adapters' click listeners. Each selection change runs refreshUI, which
 * rebuilds selectSKUId, price and stock text, and calculateGoodsPrice applies the current type and
 * unit. The add button posts selectSKUId with a unit-scaled quantity.
 */
package com.gartanor.b2bshop.plugins.skuDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.goods.model.GoodsDetailBean;
import com.gartanor.b2bshop.app.goods.model.GoodsShopCartCountBean;
import com.gartanor.b2bshop.framwork.net.CallBack;
import com.gartanor.b2bshop.framwork.net.HttpUtils;
import com.gartanor.b2bshop.framwork.net.response.NetResponse;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.gartanor.b2bshop.framwork.utils.StringUtil;
import com.gartanor.b2bshop.framwork.utils.ToastUtils;
import com.gartanor.b2bshop.framwork.views.ProductEditCountView;
import com.gartanor.b2bshop.plugins.imageload.PhotoHelper;
import com.gartanor.b2bshop.plugins.skuDialog.adapter.SkuAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BottomProductDialog extends Dialog {
    @BindView(R.id.iv_dialog_product_img)
    ImageView ivDialogProductImg;
    @BindView(R.id.tv_dialog_price)
    TextView tvDialogPrice;
    @BindView(R.id.tv_dialog_raw_price)
    TextView tvDialogRawPrice;
    @BindView(R.id.tv_dialog_store_count)
    TextView tvDialogStoreCount;
    @BindView(R.id.tv_dialog_store_count_unit)
    TextView tvDialogStoreCountUnit;
    @BindView(R.id.ll_dialog_store)
    LinearLayout llDialogStore;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    @BindView(R.id.ll_dialog_price)
    LinearLayout ll_dialog_price;
    @BindView(R.id.rb_dialog_add_to_shopcart)
    RadioButton rbDialogAddToShopcart;

    @BindView(R.id.rcv_dialog_sku_type)
    RecyclerView rcvDialogSkuType;
    @BindView(R.id.ll_dialog_sku_type)
    LinearLayout llDialogSkuType;
    @BindView(R.id.rcv_dialog_sku_unit)
    RecyclerView rcvDialogSkuUnit;
    @BindView(R.id.ll_dialog_sku_unit)
    LinearLayout llDialogSkuUnit;
    @BindView(R.id.tv_dialog_goods_name)
    TextView tv_dialog_goods_name;
    @BindView(R.id.tv_dialog_sku_goods_id)
    TextView tv_dialog_sku_goods_id;
    @BindView(R.id.ll_dialog_sku_goods_id)
    LinearLayout ll_dialog_sku_goods_id;
    @BindView(R.id.ll_dialog_sku_item)
    LinearLayout ll_dialog_sku_item;
    @BindView(R.id.customview_count)
    ProductEditCountView customviewCount;
    /**
     * Built by initClassify: maps each full SKU id to its cost price and stock, and holds one
     * attribute entry per attribute group, in SKU id order.
     */
    private ProductModel productModel;
    /**
     * Shared by initData, refreshUI and every ItemClickListener created in initSku; it holds the
     * per-attribute adapters, the selected members and the per-member stock result.
     */
    private UiData mUiData;
    private OnConfirmListener onConfirmListener;
    private OnSkuItemListener onSkuItemListener;
    /**
     * Set to the selected type label by initType and its click handler; it stays empty when the
     * type row is hidden, so calculateGoodsPrice never zeroes the price.
     */
    private String currType = "";
    /**
     * The selected unit, whose rule count scales both the shown price and the posted quantity; it
     * is null when the goods has no base unit name, and then neither is scaled.
     */
    private SkuUnitBean currUnit;
    private int spanCount = 4;
    private String type_normal = "销售", type_free = "搭赠";
    private Context mContext;
    private GoodsDetailBean goodsBean;

    private int activityType = 0;

    /**
     * Stores only the context; it neither sets the content view nor binds the views or goods data
     * that the other methods read.
     */
    public BottomProductDialog(Context context) {
        super(context);
        this.mContext = context;

    }

    /**
     * The order matters: the window feature must be requested before setContentView, the views
     * must be bound before initView uses them, and initView must create the adapters in mUiData
     * before initData preselects through them.
     */
    public BottomProductDialog(Context context, GoodsDetailBean goodsBean) {
        super(context);
        this.mContext = context;
        this.goodsBean = goodsBean;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bottom_product);
        ButterKnife.bind(this);
        initView();
        initData();
        // With activityType 0 the stock row is shown only when the ShowItemStock preference is
        // "1"; otherwise it is made INVISIBLE, so it keeps its space in the layout.
        if (activityType == 0) {
            //根据配置文件检测是否可以显示商品库存
            if ("1".equals(PreferencesConfig.ShowItemStock.get()))
                llDialogStore.setVisibility(View.VISIBLE);
            else
                llDialogStore.setVisibility(View.INVISIBLE);
        } else {
            llDialogStore.setVisibility(View.VISIBLE);
        }

        // Activity types 1 and 2 relabel the button to add to a goods list; every other type keeps
        // the cart label.
        if (activityType == 1 || activityType == 2) {
            rbDialogAddToShopcart.setText("加入商品清单");
        } else {
            rbDialogAddToShopcart.setText("加入购物车");
        }
    }

    /**
     * Loads the goods image, then selects the default SKU's attribute values as if the user had
     * tapped them; without a default SKU it returns before any selection or refreshUI call.
     */
    private void initData() {
        PhotoHelper.getInstance().loadUrlOrPath(mContext, goodsBean.getPic(), ivDialogProductImg, R.drawable.ic_no_pic);
        if (goodsBean.getDefaultSku() == null)
            return;
        // For activity types 2 and 3, a default SKU with no stock (a missing stock reads as "0")
        // is replaced by the first SKU with positive stock; if none has stock, the default stays.
        if (activityType == 2 || activityType == 3) {
            //默认sku没有库存时改用第一个有库存的sku
            if (Integer.parseInt(StringUtil.getSafeTxt(goodsBean.getDefaultSku().getFStock(), "0")) <= 0) {
                //获取所有所有sku判断是否有库存的
                for (int j = 0; j < goodsBean.getSkus().size(); j++) {
                    if (Integer.parseInt(StringUtil.getSafeTxt(goodsBean.getSkus().get(j).getFStock(), "0")) > 0) {
                        goodsBean.setDefaultSku(goodsBean.getSkus().get(j));
                        break;
                    }
                }
            }
        }
        // The default SKU id is split on "_", e.g. "100_3_7" gives 100, 3 and 7; each part must
        // parse as an int, and a part counts only if it equals some attribute member id.
        String[] codes = goodsBean.getDefaultSku().getFSkuId().split("_");
        for (int i = 0; i < codes.length; i++) {
            String selectedCode = codes[i];
            // Each code is checked against every member of every adapter, so a matching id selects
            // that member in whichever attribute group holds it.
            for (SkuAdapter adapter : mUiData.getAdapters()) {
                for (ProductModel.AttributesEntity.AttributeMembersEntity entity : adapter.getAttributeMembersEntities()) {
                    if (entity.getAttributeMemberId() == Integer.parseInt(selectedCode)) {
                        if (adapter.mOnClickListener != null) {
                            // Calls the ItemClickListener set in initSku with the member's list
                            // position, so the preselection goes through the same path as a real
                            // tap.
                            adapter.mOnClickListener.onItemClickListener(adapter.getdatas().indexOf(entity));
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
        // Runs once more after all preselections so the image, price and stock text match the
        // final selection.
        refreshUI(mUiData);
    }

    private void initView() {
        if (goodsBean != null) {
            if (Integer.parseInt(goodsBean.getCartnum()) == 0) {
                //判断起购数量是否为0
                if (goodsBean.getMinnum() != 0) {
                    goodsBean.setCartnum("" + goodsBean.getMinnum());
                } else {
                    goodsBean.setCartnum("1");
                }

            }
            goodsBean.setCartnum("1");
            //初始化购买数量
            customviewCount.setGoodsBean(goodsBean, true);
        }
        // The transparent background lets the layout's own shape show; full width, wrap-content
        // height and bottom gravity anchor the dialog to the screen bottom, and the later height
        // setting replaces the MATCH_PARENT set just before.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        tv_dialog_goods_name.setText(StringUtil.getSafeTxt(goodsBean.getName()));
        // The product code row is shown only when the goods has a code; otherwise it is removed
        // from the layout.
        if (StringUtil.isNotNull(goodsBean.getFProductCode())) {
            ll_dialog_sku_goods_id.setVisibility(View.VISIBLE);
            tv_dialog_sku_goods_id.setText(StringUtil.getSafeTxt(goodsBean.getFProductCode(), "0"));
        } else {
            ll_dialog_sku_goods_id.setVisibility(View.GONE);
        }


        if (StringUtil.isNotNull(goodsBean.getSkuItem())) {
            ll_dialog_sku_item.setVisibility(View.VISIBLE);
        } else {
            ll_dialog_sku_item.setVisibility(View.GONE);
        }

        // A goods flagged to hide gift UI skips initType entirely, so no type list is created and
        // currType stays empty.
        if (goodsBean.isGoneGiftUI()) {
            llDialogSkuType.setVisibility(View.GONE);
        } else {
            llDialogSkuType.setVisibility(View.VISIBLE);
            //类型
            initType();
        }

        //单位
        initUnit();
        // initClassify must run first: initSku reads productModel and the attribute groups that
        // initClassify rewrites into goodsBean.
        initClassify();
        initSku();
    }

    /**
     * 初始化单位
     */
    private void initUnit() {
        // spanCount sets the grid columns, which is 4 per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, spanCount);
        rcvDialogSkuUnit.setLayoutManager(gridLayoutManager);
        // Up to three units: the base unit with factor 1, selected by default and stored in
        // currUnit, then the small unit with FConvNum and the second small unit with FConvNum2; a
        // conversion number that cannot be parsed as a float throws.
        final List<ProductModel.AttributesEntity.AttributeMembersEntity> unitList = new ArrayList<>();
        if (StringUtil.isNotNull(goodsBean.getUnit())) {
            SkuUnitBean bean = new SkuUnitBean();
            bean.setName(goodsBean.getUnit());
            bean.setUnitRuleCount(1);
            //当前默认选中
            bean.setStatus(ProductModel.AttributesEntity.AttributeMembersEntity.STATUS_SELECTED);
            unitList.add(bean);
            currUnit = bean;
        }
        if (StringUtil.isNotNull(goodsBean.getFSmallUnit())) {
            SkuUnitBean bean = new SkuUnitBean();
            bean.setName(goodsBean.getFSmallUnit());
            bean.setUnitRuleCount(Float.parseFloat(goodsBean.getFConvNum()));
            unitList.add(bean);
        }
        if (StringUtil.isNotNull(goodsBean.getFSmallUnit2())) {
            SkuUnitBean bean = new SkuUnitBean();
            bean.setName(goodsBean.getFSmallUnit2());
            bean.setUnitRuleCount(Float.parseFloat(goodsBean.getFConvNum2()));
            unitList.add(bean);
        }
        final SkuAdapter unitAdapter = new SkuAdapter(unitList);
        unitAdapter.setOnClickListener(new SkuAdapter.OnClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Single choice: every unit is reset to normal before the tapped one is selected,
                // then the price is recomputed from goodsBean's price, which refreshUI keeps as
                // the chosen SKU's sale price.
                for (ProductModel.AttributesEntity.AttributeMembersEntity entity : unitList) {
                    entity.setStatus(ProductModel.AttributesEntity.AttributeMembersEntity.STATUS_NORMAL);
                }
                SkuUnitBean bean = (SkuUnitBean) unitList.get(position);
                bean.setStatus(ProductModel.AttributesEntity.AttributeMembersEntity.STATUS_SELECTED);
                unitAdapter.notifyDataSetChanged();
                currUnit = bean;
                calculateGoodsPrice(goodsBean.getPrice());
            }
        });
        rcvDialogSkuUnit.setAdapter(unitAdapter);
    }

    /**
     * 根据单位和类型计算商品价钱
     *
     * @param price 单价
     */
    private void calculateGoodsPrice(String price) {
        // A gift type forces a price of "0"; otherwise the unit price is multiplied by the unit's
        // rule count, e.g. "2.5" with a factor of 12 gives 30.0 before formatting.
        if (type_free.equals(currType)) {
            price = "0";
        } else if (currUnit != null) {
            //有单位
            if (currUnit.getUnitRuleCount() == 1) {
                price = StringUtil.retainTwoZero("" + Float.parseFloat(price) * (currUnit.getUnitRuleCount()));
            } else {
                price = StringUtil.retainRound("" + Float.parseFloat(price) * (currUnit.getUnitRuleCount()));
            }
        }
        //设置价钱
        if (activityType == 1 || activityType == 2) {
            ll_dialog_price.setVisibility(View.GONE);
        } else {
            ll_dialog_price.setVisibility(View.VISIBLE);
            tvDialogPrice.setText(price);
        }
    }

    /**
     * 初始化  搭赠销售
     */
    private void initType() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, spanCount);
        rcvDialogSkuType.setLayoutManager(gridLayoutManager);
        // The type list holds a single entry, the sale label, preselected so currType starts as
        // that label.
        final List<ProductModel.AttributesEntity.AttributeMembersEntity> typeList = new ArrayList<>();
        ProductModel.AttributesEntity.AttributeMembersEntity entity = new ProductModel.AttributesEntity.AttributeMembersEntity();
        entity.setName(type_normal);
        entity.setStatus(ProductModel.AttributesEntity.AttributeMembersEntity.STATUS_SELECTED);
        typeList.add(entity);
        currType = entity.getName();
        final SkuAdapter typeAdapter = new SkuAdapter(typeList);
        typeAdapter.setOnClickListener(new SkuAdapter.OnClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // Same single-choice pattern as the unit list: deselect all, select the tapped
                // entry, record its name and recompute the price.
                for (ProductModel.AttributesEntity.AttributeMembersEntity entity : typeList) {
                    entity.setStatus(ProductModel.AttributesEntity.AttributeMembersEntity.STATUS_NORMAL);
                }
                ProductModel.AttributesEntity.AttributeMembersEntity bean = typeList.get(position);
                bean.setStatus(ProductModel.AttributesEntity.AttributeMembersEntity.STATUS_SELECTED);
                typeAdapter.notifyDataSetChanged();
                currType = bean.getName();
                calculateGoodsPrice(goodsBean.getPrice());
            }
        });
        rcvDialogSkuType.setAdapter(typeAdapter);
    }

    /**
     * 分类
     */
    private void initClassify() {
        //实例化ui model
        mUiData = new UiData();
        //生命Model数据实例
        productModel = new ProductModel();

        //计算出sku详情的最长的编码
        String skuId = "";
        // Takes the longest SKU id as the one naming a value for every attribute; e.g. with pid
        // 100 and ids "100_3" and "100_3_7", skuId becomes "100_3_7" and then "3_7" once the pid
        // prefix is removed.
        for (GoodsDetailBean.SkusBean skusBean : goodsBean.getSkus()) {
            if (skusBean.getFSkuId().length() > skuId.length()) {
                skuId = skusBean.getFSkuId();
            }
        }
        skuId = skuId.replace(goodsBean.getPid() + "_", "");
        //skus类型分类属性，以属性值id 作为键名生成一个map
        Map<String, GoodsDetailBean.SkuItemBean> map = new HashMap<>();
        //循环大分类的id
        for (GoodsDetailBean.SkuItemBean bean : goodsBean.getSkuItem()) {
            //循环分类属性值的大分类id，并将他们卸载map里面
            for (GoodsDetailBean.SkuItemBean.AttributeValueBean attributeValueBean : bean.getAttributeValue()) {
                map.put(attributeValueBean.getFValueId(), bean);
            }
        }
        List<GoodsDetailBean.SkuItemBean> result = new ArrayList<>();
        //将获取到的最长的编码按照_分析出来
        for (String id : skuId.split("_")) {
            //循环map，当map的key值等于下发的
            for (String s : map.keySet()) {
                if (id.equals(s)) {
                    result.add(map.get(s));
                }
            }
        }

        //将分类集合赋值sku item字段
        goodsBean.setSkuItem(result);
        //生成商品sku集合测试数据
        for (GoodsDetailBean.SkusBean skusBean : goodsBean.getSkus()) {
            // Stock and cost price are keyed by the full SKU id; a cost price or stock that is not
            // numeric throws here.
            productModel.getProductStocks().put(skusBean.getFSkuId(), new BaseSkuModel(Double.parseDouble(skusBean.getFCostPrice()), Long.parseLong(skusBean.getFStock())));
        }
        //生成sku分类集合测试数据
        for (int i = 0; i < goodsBean.getSkuItem().size(); i++) {
            GoodsDetailBean.SkuItemBean skuItemBean = goodsBean.getSkuItem().get(i);
            ProductModel.AttributesEntity attributesEntity = new ProductModel.AttributesEntity();
            //分类集合里面的类型名称
            attributesEntity.setName(skuItemBean.getFAttributeName());
            //循环类型里面的分类值
            for (int j = 0; j < skuItemBean.getAttributeValue().size(); j++) {
                GoodsDetailBean.SkuItemBean.AttributeValueBean typeValueBean = skuItemBean.getAttributeValue().get(j);
                //添加到分类值列表
                attributesEntity.getAttributeMembers().add(j, new ProductModel.AttributesEntity.AttributeMembersEntity(i, Integer.parseInt(typeValueBean.getFValueId()), typeValueBean.getValue(), typeValueBean));
            }
            //生成到测试集合
            productModel.getAttributes().add(i, attributesEntity);
        }
        productModel.getAttributes();

    }

    /**
     * 回显事项选中状态，并处理一些数据
     */
    private void initSku() {
        //循环自动以测试数据类型
        for (int i = 0; i < productModel.getAttributes().size(); i++) {
            //获取源数据中的分类值
            GoodsDetailBean.SkuItemBean skuItemBean = goodsBean.getSkuItem().get(i);
            //item dialog sku
            View dialogSkuView = getLayoutInflater().inflate(R.layout.item_dialog_select_special, null);
            TextView tv_title = dialogSkuView.findViewById(R.id.tv_title);
            tv_title.setText(skuItemBean.getFAttributeName());
            RecyclerView recyclerView = dialogSkuView.findViewById(R.id.recycler_bottom);
            //生成对应属性信息的adapter
            SkuAdapter skuAdapter = new SkuAdapter(productModel.getAttributes().get(i).getAttributeMembers());
            //保存adapters
            mUiData.getAdapters().add(skuAdapter);
            // Each attribute row gets its own inflated view, recycler and adapter, and is appended
            // to ll_list in order.
            AutoLineFeedLayoutManager autoLineFeedLayoutManager = new AutoLineFeedLayoutManager(mContext, true);
            recyclerView.setLayoutManager(autoLineFeedLayoutManager);
            recyclerView.setAdapter(skuAdapter);
            ll_list.addView(dialogSkuView);
        }

        //每个SKU的库存
        mUiData.setResult(SkuUtils.skuCollection(productModel.getProductStocks()));
        for (String key : mUiData.getResult().keySet()) {
            Log.d("SKU Result", "key = " + key + " value = " + mUiData.getResult().get(key));
        }

        for (SkuAdapter adapter : mUiData.getAdapters()) {
            // Each adapter gets an ItemClickListener sharing mUiData, whose callback reruns
            // refreshUI after every tap.
            ItemClickListener listener = new ItemClickListener(mUiData, adapter);
            listener.setOnSkuItemListener(new OnSkuItemListener() {
                @Override
                public void OnSkuItemClick(UiData uiData) {
                    refreshUI(uiData);
                }
            });
            adapter.setOnClickListener(listener);
        }

        //默认禁止选择没有库存的
        for (int i = 0; i < mUiData.getAdapters().size(); i++) {
            SkuAdapter adapter = mUiData.getAdapters().get(i);
            for (ProductModel.AttributesEntity.AttributeMembersEntity entity : adapter.getAttributeMembersEntities()) {
                // For activity type 1 a member is disabled only when it is absent from the result,
                // and otherwise reset to normal; for other types it is disabled when absent or
                // with stock of zero or less, and otherwise its status is left as is.
                if (activityType == 1) {
                    //判断是否配置信息中被禁选中
                    if (mUiData.getResult().get("" + entity.getAttributeMemberId()) == null) {
                        entity.setStatus(ProductModel.AttributesEntity.AttributeMembersEntity.STATUS_DISABLE);
                    } else {
                        entity.setStatus(ProductModel.AttributesEntity.AttributeMembersEntity.STATUS_NORMAL);
                    }
                } else {
                    if (mUiData.getResult().get("" + entity.getAttributeMemberId()) == null || mUiData.getResult().get("" + entity.getAttributeMemberId()).getStock() <= 0) {
                        entity.setStatus(ProductModel.AttributesEntity.AttributeMembersEntity.STATUS_DISABLE);
                    }
                }
            }
        }
    }

    /**
     * Written by refreshUI; selectSKUId is what the add button sends as the product SKU id.
     */
    String selectSKUText = "";
    String selectSKUId = "";
    int _stock = 0;

    private void refreshUI(UiData uiData) {
        selectSKUText = "";
        // With pid 100 and selected members 3 and 7, selectSKUId grows to "100_3_7_" and the final
        // trim gives "100_3_7"; with nothing selected it ends as "100".
        selectSKUId = goodsBean.getPid() + "_";
        List<String> codes = new ArrayList<>();
        Map<String, Integer> map = new HashMap<>();

        for (ProductModel.AttributesEntity.AttributeMembersEntity memberEntity : uiData.getSelectedEntities()) {
            codes.add("" + memberEntity.getAttributeMemberId());
            selectSKUText += memberEntity.getName() + "、";
            selectSKUId += memberEntity.getAttributeMemberId() + "_";
            // A selected member whose source value has the attribute image flag set to "True" and
            // a non-empty image URL replaces the product image; the last such member wins.
            if ("True".equals(memberEntity.getTempBean().getFUseAttributeImage()))
                if (StringUtil.isNotNull(memberEntity.getTempBean().getImageUrl()))
                    //设置商品图片为多规格图片
                    PhotoHelper.getInstance().loadUrlOrPath(mContext, memberEntity.getTempBean().getImageUrl(), ivDialogProductImg, R.drawable.ic_no_pic);
        }

        // Drops the trailing "、" separator left by the loop above.
        if (selectSKUText.length() >= 1)
            selectSKUText = selectSKUText.substring(0, selectSKUText.length() - 1);
        _stock = 0;
        for (GoodsDetailBean.SkusBean skusBean : goodsBean.getSkus()) {
            String[] tempCodes = skusBean.getFSkuId().split("_");
            // A SKU's sale price applies only when every attribute group has a selection and the
            // SKU's id parts contain all selected codes; a negative price is shown as 0 and stored
            // into goodsBean so later unit or type taps scale it.
            if (codes.size() >= goodsBean.getSkuItem().size() && Arrays.asList(tempCodes).containsAll(codes)) {
                double salePrice = Double.parseDouble(skusBean.getFSalePrice());
                if (salePrice < 0)
                    salePrice = 0.0;
                //通过选中的规格参数获取价格价格
                calculateGoodsPrice("" + salePrice);
                //每次更换价格重新赋值价格
                goodsBean.setPrice("" + salePrice);
            }
            for (String se : tempCodes) {
                if (map.containsKey(se)) {
                    map.put(se, map.get(se) + Integer.parseInt(skusBean.getFStock()));
                } else {
                    Log.d("test", Integer.parseInt(skusBean.getFStock()) + "--------------");
                    map.put(se, Integer.valueOf(skusBean.getFStock()));
                }
            }
            // Sums the stock of every SKU whose id contains all selected codes, e.g. selecting
            // only 3 with SKUs "100_3_7" (5) and "100_3_8" (2) gives 7; an empty selection matches
            // every SKU.
            if (Arrays.asList(tempCodes).containsAll(codes)) {
                _stock += Integer.parseInt(skusBean.getFStock());
            }
        }
        //设置库存文字
        if (activityType == 0) {
            if (codes.size() > 0)
                tvDialogStoreCount.setText(_stock + "");
            else
                tvDialogStoreCount.setText(goodsBean.getMarketprice() + "");
        } else {
            if (codes.size() > 0)
                tvDialogStoreCount.setText(_stock + "");
            else {
                //未选规格时显示默认sku的库存
                tvDialogStoreCount.setText(goodsBean.getDefaultSku().getFStock() + "");
                _stock = Integer.parseInt(StringUtil.getSafeTxt(goodsBean.getDefaultSku().getFStock(), "0"));
            }
            tvDialogStoreCountUnit.setText(goodsBean.getUnit());
        }

        //处理最终结果
        selectSKUId = selectSKUId.substring(0, selectSKUId.length() - 1);

    }

    public interface OnConfirmListener {
        /**
         * 确定按钮点击
         */
        void onConfirm();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.onConfirmListener = listener;
    }


    /**
     * Tapping the attribute list does nothing; the add button posts the counter value with the SKU
     * id built by the last refreshUI.
     */
    @OnClick({R.id.ll_list, R.id.rb_dialog_add_to_shopcart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_list:
                break;
            case R.id.rb_dialog_add_to_shopcart:
                requestAddToCart(customviewCount.getCount() + "", selectSKUId, false);
                break;
        }
    }

    /**
     * Only the exact text "0" is rejected; the posted quantity is recomputed from the counter in
     * the four-argument overload, so _quantity only gates this check.
     */
    public void requestAddToCart(String _quantity, String skuid, boolean isUp) {
        if ("0".equals(_quantity)) {
            ToastUtils.showShort("商品数量不能小于1");
            return;
        }
        requestAddToCart(_quantity, skuid, isUp, true);
    }

    private long firstTime;

    public void requestAddToCart(String _quantity, String skuid, boolean isUp, final boolean goShow) {
        // The stored FPassword value doubles as the uid parameter; empty or "0" counts as logged
        // out, and nothing is sent.
        if (StringUtil.isNull(PreferencesConfig.FPassword.get()) || "0".equals(PreferencesConfig.FPassword.get())) {
            ToastUtils.showShort("请登录后再试!");
            return;
        }
        // The quantity sent is count × unit factor, cast to int, so the fraction is dropped. For
        // example, 3 units with a factor of 12 gives 36, and 3 with 2.5 gives 7. Without a unit
        // the factor is 1.
        goodsBean.setCartnum("" + (int) (customviewCount.getCount() * (currUnit == null ? 1 : currUnit.getUnitRuleCount())));
        HttpUtils httpUtils = new HttpUtils(getContext());
        httpUtils.setUrlType(2);
        // isUp adds an "isup" parameter set to "1" to the same request.
        if (isUp)
            httpUtils.param("isup", "1");
        //异步
        httpUtils
                .param("action", "addToCart")
                .param("uid", PreferencesConfig.FPassword.get())
                .param("quantity", goodsBean.getCartnum())
                .param("productSkuId", skuid)
                .post(new CallBack<NetResponse<String>>() {
                    @Override
                    public void onSuccess(NetResponse<String> response) {
                        // The response object is parsed as the new cart count, saved and broadcast
                        // on the default EventBus; a parse failure is only printed, and the dialog
                        // is dismissed either way.
                        if (goShow)
                            ToastUtils.showShort("添加到购物车成功");
                        try {
                            int count = Integer.parseInt(response.FObject);
                            PreferencesConfig.SHOP_CART_COUNT.set(count);
                            EventBus.getDefault().post(new GoodsShopCartCountBean(count));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dismiss();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure a long toast is shown and the dialog stays open, so the user
                        // can change the selection and try again.
                        ToastUtils.showLong("加入购物车失败,请检查商品是否有库存或联系工作人员反馈");
                    }
                });
    }

    public void setOnSkuItemListener(OnSkuItemListener onSkuItemListener) {
        this.onSkuItemListener = onSkuItemListener;
    }

    public interface OnSkuItemListener {
        void OnSkuItemClick(UiData uiData);
    }
}

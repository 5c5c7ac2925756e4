/*
 * Shows a shop's goods catalogue in one of three layouts, chosen from the stored category
 * template. Values outside 1..3 fall back to layout 1. Layouts one and two fetch categories into
 * the left list, and layout two also fills a top menu. Picking a category loads its products page
 * by page into the right list, with pull-to-refresh and load-more. Layout three instead fills the
 * right panel with a header image and the chosen category's sub-categories, and loads no products.
 * The paging state currPageIndex and currPid is shared by the click handlers, the refresh
 * listeners and the product request callbacks.
 */
package com.gartanor.b2bshop.app.goods;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.goods.adapter.GoodsLeftClassifyAdapter;
import com.gartanor.b2bshop.app.goods.adapter.GoodsListTopImageViewBinder;
import com.gartanor.b2bshop.app.goods.adapter.GoodsTopClassifyAdapter;
import com.gartanor.b2bshop.app.goods.model.GoodCateBean;
import com.gartanor.b2bshop.app.goods.model.GoodsCateAllBean;
import com.gartanor.b2bshop.app.goods.model.GoodsDetailBean;
import com.gartanor.b2bshop.app.goods.model.GoodsDetailListBean;
import com.gartanor.b2bshop.app.goods.model.GoodsListTopImageBean;
import com.gartanor.b2bshop.app.goods.model.GoodsThreeListViewBinder;
import com.gartanor.b2bshop.app.main.GoodsSearchActivity;
import com.gartanor.b2bshop.app.message.model.MsgUnReadBean;
import com.gartanor.b2bshop.app.newIndex.adapter.IndexProductListAdapter;
import com.gartanor.b2bshop.framwork.activity.BaseFragment;
import com.gartanor.b2bshop.framwork.adapter.BaseRcvAdapter;
import com.gartanor.b2bshop.framwork.net.CallBack;
import com.gartanor.b2bshop.framwork.net.HttpUtils;
import com.gartanor.b2bshop.framwork.net.response.NetResponse;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.gartanor.b2bshop.framwork.utils.StringUtil;
import com.gartanor.b2bshop.framwork.utils.ToastUtils;
import com.gartanor.b2bshop.framwork.views.CustomSearchTarbar;
import com.scwang.smartrefresh.header.DeliveryHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsFragment extends BaseFragment {

    /**
     * Layout codes matched against the stored category template value.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    /**
     * Template after clamping; requestGoodsList also checks it, to skip product loading in layout
     * three.
     */
    private int currType;
    private GoodsLeftClassifyAdapter leftAdapter;
    private GoodsTopClassifyAdapter topAdapter;
    private IndexProductListAdapter productListAdapter;

    @BindView(R.id.rcv_top)
    RecyclerView rcvTop; //顶部导航条
    @BindView(R.id.rcv_left)
    RecyclerView rcvLeft;//左侧分类条
    @BindView(R.id.xrcv_right_product)
    RecyclerView rcvRightProduct;//商品列表控件
    /**
     * One-based page sent as pageIndex; reset to 1 when a category is picked or the list is
     * refreshed, raised by load-more, and lowered again when a later page fails.
     */
    private int currPageIndex = 1;
    /**
     * Category id whose products are shown; "0" until a category is picked; refresh and load-more
     * reuse it.
     */
    public String currPid = "0";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_goods_cate_state)
    TextView tv_goods_cate_state;
    @BindView(R.id.custom_search_tabar)
    CustomSearchTarbar customSearchTabar;//搜索框
    private MultiTypeAdapter multiTypeAdapter;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_goods;
    }

    @Override
    public void initView() {
        super.initView();

        currType = PreferencesConfig.AppCategoryTemplate.get();
        //这里只实现1.2.3类型的分类
        if (currType > 3 || currType < 1) {
            currType = 1;
        }
        initUI(currType);

    }

    //choosePosition=1  --->全部分类
    //choosePosition=2  --->菜单分类
    //choosePosition=3  --->特色分类
    private void initUI(int choosePosition) {

        // Layout one has no top menu; the left list holds top-level categories and the right side
        // is a refreshable product list.
        if (choosePosition == TYPE_ONE) {
            rcvTop.setVisibility(View.GONE);
            initLeftRcv(choosePosition);//初始化左侧频道
            initGoodsListView();//初始化商品记录
            // Parent id "0" asks for the top-level categories; the response checks the first one
            // and loads its products.
            requestGetCategories("0");//获取一级分类
            setRefre();//设置刷新

        } else if (choosePosition == TYPE_TWO) {

            // Layout two adds a horizontal top menu whose selection decides what the left list
            // holds.
            initTopRcv();//初始化顶部菜单
            initLeftRcv(choosePosition);//初始化左侧频道
            initGoodsListView();//初始化商品记录
            requestALLCategories(choosePosition);//获取所有分类
            setRefre();//设置刷新

        } else if (choosePosition == TYPE_THREE) {

            // Layout three uses the multi-type right panel; requestGoodsList returns early in this
            // layout, so paging is switched off.
            initLeftRcv(choosePosition);//初始化左侧频道
            rcvTop.setVisibility(View.GONE);
            initGoodsGridView();//初始化商品记录
            requestALLCategories(choosePosition);//获取所有分类
            //不需要刷新
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setEnableRefresh(false);

        } else {
            ToastUtils.showShort("当前分类类型未实现!");
        }

    }


    /**
     * Both listeners request currPid; refresh starts again at page 1, and load-more asks for the
     * next page on top of the current list.
     */
    private void setRefre() {
        refreshLayout.setRefreshHeader(new DeliveryHeader(getContext()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                currPageIndex = 1;
                requestGoodsList(currPid);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request; a failed page lowers it back in onFailure.
                currPageIndex++;
                requestGoodsList(currPid);
            }
        });
    }

    /**
     * 初始化左侧分类列表
     */
    private void initLeftRcv(final int type) {
        LinearLayoutManager manger = new LinearLayoutManager(getActivity());
        manger.setOrientation(LinearLayoutManager.VERTICAL);
        leftAdapter = new GoodsLeftClassifyAdapter(getActivity());

        rcvLeft.setLayoutManager(manger);
        rcvLeft.setAdapter(leftAdapter);

        switch (type) {
            case TYPE_ONE:
            case TYPE_TWO:
                leftAdapter.setmOnItemClickLitener(new BaseRcvAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // A null item shows a toast and reports a caught exception to Bugly
                        // instead of crashing.
                        GoodCateBean picBean = leftAdapter.getItemData(position);
                        if (picBean != null) {

                            currPageIndex = 1;
                            // Set before the response arrives, so a refresh started meanwhile asks
                            // for the new category.
                            currPid = "" + picBean.getCid();
                            requestGoodsList("" + picBean.getCid());
                        } else {
                            ToastUtils.showShort("加载失败,请重试");
                            CrashReport.postCatchedException(new NullPointerException("GoodsFragment一级分类列表加载失败"));
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });
                break;
            case TYPE_THREE:

                leftAdapter.setType(TYPE_THREE);
                leftAdapter.setmOnItemClickLitener(new BaseRcvAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        //子cate为空时跳转搜索页,否则把子类加入进来
                        GoodCateBean goodCateBean = leftAdapter.getItemData(position);
                        // A leaf category opens the search screen filtered by its cid; one with
                        // children replaces the right panel with them.
                        if (StringUtil.isNull(goodCateBean.getSubs())) {
                            Intent intent = new Intent(view.getContext(), GoodsSearchActivity.class);
                            intent.putExtra("cid", "" + goodCateBean.getCid());
                            view.getContext().startActivity(intent);
                            return;
                        }
                        generateRightCate(goodCateBean);

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });
                break;
        }
    }


    /**
     * 顶部菜单栏
     */
    private void initTopRcv() {
        LinearLayoutManager manger = new LinearLayoutManager(getActivity());
        manger.setOrientation(LinearLayoutManager.HORIZONTAL);
        topAdapter = new GoodsTopClassifyAdapter(getActivity());
        topAdapter.setmOnItemClickLitener(new GoodsTopClassifyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    //点击单个,切换左侧列表
                    GoodCateBean goodCateBean = topAdapter.getItemData(position);
                    List<GoodCateBean> subList = goodCateBean.getSubs();
                    if (StringUtil.isNotNull(subList)) {

                        for (GoodCateBean cateBean : subList) {
                            cateBean.setCheck(false);
                        }
                        subList.get(0).setCheck(true);

                        leftAdapter.setDatas(subList);

                        //请求商品数据
                        currPageIndex = 1;
                        requestGoodsList("" + subList.get(0).getCid());


                    } else {
                        // With no children, both lists are cleared and the empty-state text
                        // replaces the refresh layout; requestGoodsList makes the layout visible
                        // again later.
                        leftAdapter.setDatas(new ArrayList<GoodCateBean>());
                        productListAdapter.setDatas(new ArrayList<GoodsDetailBean>());
                        tv_goods_cate_state.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    // Any exception in this handler ends in a toast rather than a crash.
                    e.printStackTrace();
                    ToastUtils.showShort("当前表项无数据");
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        rcvTop.setLayoutManager(manger);
        rcvTop.setAdapter(topAdapter);
    }

    /**
     * 商品展示
     */
    private void initGoodsListView() {

        // A one-column grid lays products out as a plain vertical list.
        int col = 1;
        GridLayoutManager manager = new GridLayoutManager(getActivity(), col);
        productListAdapter = new IndexProductListAdapter(getActivity());
        productListAdapter.setShowSmall(true);

        rcvRightProduct.setLayoutManager(manager);
        rcvRightProduct.setAdapter(productListAdapter);
    }

    private void initGoodsGridView() {
        multiTypeAdapter = new MultiTypeAdapter();
        // The two registered item types are the header image bean and the category bean, the only
        // kinds generateRightCate puts in the list.
        multiTypeAdapter.register(GoodsListTopImageBean.class, new GoodsListTopImageViewBinder());
        multiTypeAdapter.register(GoodCateBean.class, new GoodsThreeListViewBinder());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        rcvRightProduct.setLayoutManager(gridLayoutManager);
        rcvRightProduct.setAdapter(multiTypeAdapter);
    }

    /**
     * getCategories 获取一级分类
     */
    private void requestGetCategories(final String pid) {

        // The loading view is dismissed in both callbacks.
        mLoadingView.show("获取商品分类中,请稍后.");
        HttpUtils<NetResponse<List<GoodCateBean>>> httpUtils = new HttpUtils<>(getActivity());
        httpUtils.setUrlType(2);
        httpUtils.param("action", "getCategories").param("pid", pid).param("isapp", "1").get(new CallBack<NetResponse<List<GoodCateBean>>>() {
            @Override
            public void onSuccess(NetResponse<List<GoodCateBean>> response) {
                mLoadingView.dismiss();

                List<GoodCateBean> catList = response.FObject;
                if (StringUtil.isNotNull(catList)) {
                    // The first category is checked and its products requested, so the screen
                    // never opens with nothing selected.
                    catList.get(0).setCheck(true);

                    requestGoodsList("" + catList.get(0).getCid());

                    leftAdapter.setDatas(catList);

                } else {
                    // Shown when the server returns no categories; the left list is then left as
                    // it is.
                    ToastUtils.showShort("没有更多数据");
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                mLoadingView.dismiss();
            }
        });

    }


    /**
     * 获得所有分类
     */
    private void requestALLCategories(final int type) {
        mLoadingView.show();

        HttpUtils<NetResponse<GoodsCateAllBean>> httpUtils = new HttpUtils<>(getActivity());
        httpUtils.setUrlType(2);
        httpUtils.param("action", "getAllCategories").param("isapp", "1").get(new CallBack<NetResponse<GoodsCateAllBean>>() {
            @Override
            public void onSuccess(NetResponse<GoodsCateAllBean> response) {
                mLoadingView.dismiss();

                final GoodsCateAllBean allCategories = response.FObject;
                // The layout code passed in when the request started decides how the tree is
                // shown.
                allCategoriesDeal(allCategories, type);
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                mLoadingView.dismiss();
            }
        });


    }

    /**
     * 对请求到的菜单数据进行处理
     */
    private void allCategoriesDeal(GoodsCateAllBean data, int choosePosition) {
        mLoadingView.dismiss();

        // A null body shows "no more data" and an empty top level shows "no data in this
        // category"; otherwise layout two or three builds its own screen.
        if (data != null) {
            if (StringUtil.isNotNull(data.getSubs())) {
                if (choosePosition == TYPE_TWO) {
                    showTwoUI(data);
                } else if (choosePosition == TYPE_THREE) {
                    showThreeUI(data);
                }

            } else {
                ToastUtils.showShort("当前分类无数据");
            }
        } else {
            ToastUtils.showShort("没有更多数据");
        }

    }

    /**
     * 菜单分类UI
     */
    private void showTwoUI(GoodsCateAllBean data) {
        try {
            // The first top item is checked, its children become the left list, and the first
            // child is checked and has its products loaded.
            List<GoodCateBean> list = data.getSubs();
            list.get(0).setCheck(true);
            topAdapter.setDatas(list);


            List<GoodCateBean> subList = list.get(0).getSubs();
            subList.get(0).setCheck(true);
            requestGoodsList("" + subList.get(0).getCid());

            leftAdapter.setDatas(subList);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("当前菜单数据为空");
        }
    }

    /**
     * 特色分类UI
     */
    private void showThreeUI(GoodsCateAllBean data) {
        // Builds the right panel for the first left item, exactly as clicking it would, without
        // first checking whether it has children.
        List<GoodCateBean> subList = data.getSubs();
        subList.get(0).setCheck(true);
        leftAdapter.setDatas(subList);
        //把第一个也看成是二级分类
        generateRightCate(subList.get(0));

    }

    /**
     * 生成右侧cate
     */
    private void generateRightCate(GoodCateBean cateBean) {
        // The header image always comes first; for example, a category with a big image and three
        // children gives a four-item list: the image, then the three children in server order.
        List<Object> rightList = new ArrayList<>();
        GoodsListTopImageBean imageBean = new GoodsListTopImageBean();
        imageBean.setImgUrl(cateBean.getBigImageUrl());
        rightList.add(imageBean);

        if (StringUtil.isNotNull(cateBean.getSubs())) {
            for (GoodCateBean goodCateBean : cateBean.getSubs()) {
                rightList.add(goodCateBean);
            }
        }
        multiTypeAdapter.setItems(rightList);
        multiTypeAdapter.notifyDataSetChanged();

    }


    /**
     * getProducts  获取分类下的商品
     */
    public void requestGoodsList(final String pid) {

        // Runs before the layout check, so choosing a category also hides the empty state left by
        // a top item without children.
        tv_goods_cate_state.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
        if (currType == TYPE_THREE) {
            return;
        }
        mLoadingView.show();
        HttpUtils<NetResponse<GoodsDetailListBean>> httpUtils = new HttpUtils<>(getActivity());
        httpUtils.setUrlType(2);
        // Pages are 20 items, sorted by FDisplaySequence in descending order, for category pid.
        httpUtils.param("action", "getProducts").param("isapp", "1").param("pageIndex", currPageIndex).param("pageSize", "20")
                .param("cId", pid).param("uid", PreferencesConfig.FPassword.get()).param("sortOrder", "Desc")
                .param("sortBy", "FDisplaySequence").post(new CallBack<NetResponse<GoodsDetailListBean>>() {

            @Override
            public void onSuccess(NetResponse<GoodsDetailListBean> response) {
                final GoodsDetailListBean listBean = response.FObject;

                // Page 1 replaces the list; later pages are appended to the adapter's existing
                // list, followed by a full refresh.
                if (currPageIndex == 1) {
                    productListAdapter.setDatas(listBean.getList());

                } else {

                    productListAdapter.getDatas().addAll(listBean.getList());
                    productListAdapter.notifyDataSetChanged();
                }

                // Records the category actually loaded, so the next refresh or load-more uses it.
                currPid = pid;
                //数据成功加载
                loadSuccess();
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                // A failed first page empties the list; a failed later page undoes the increment.
                // For example, if page 3 fails, currPageIndex returns to 2 and the next load-more
                // asks for page 3 again.
                if (currPageIndex == 1) {
                    productListAdapter.setDatas(new ArrayList<GoodsDetailBean>());
                } else {
                    currPageIndex--;
                }
                currPid = pid;
                // Called on failure too, so the refresh and load-more spinners and the loading
                // view still stop.
                loadSuccess();
            }
        });
    }


    /**
     * 数据加载结束后的动作
     */
    private void loadSuccess() {

        // The view may already be unbound when a late response arrives, hence the null check; both
        // finishes are called because either gesture may have started the load.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        mLoadingView.dismiss();

    }

    @Override
    public void onShow() {
        // Refreshes the unread-message count every time the fragment is shown, before the base
        // class handles the show.
        updataUnreadMsg(null);
        super.onShow();
    }

    /**
     * Runs on the main thread for every unread-message event; the event's contents are ignored,
     * and the tab bar recounts on its own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updataUnreadMsg(MsgUnReadBean event) {
        if (customSearchTabar != null) {
            customSearchTabar.updataUnReadMsgCount();
        }
    }
}

/*
 * Shows a paged product list for either a keyword or a category id taken from the launching
 * intent, with a row of four sort buttons above it and pull-to-refresh and load-more on the list.
 * initView sets up the sort row, the refresh layout and the list, then fetches the first page.
 * Every fetch path (initial load, refresh, load-more and a sort change) first adjusts
 * currPageIndex, currSortRule or currSortOrder and then calls getSearchData, which rereads the
 * intent and, when it holds a keyword or cid, posts one request. Page 1 replaces the list, later
 * pages are appended, and both callbacks end in loadFinish.
 */
package com.gartanor.b2bshop.app.main;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.goods.model.GoodsDetailBean;
import com.gartanor.b2bshop.app.goods.model.GoodsDetailListBean;
import com.gartanor.b2bshop.app.main.adapter.SearchSortAdapter;
import com.gartanor.b2bshop.app.main.model.SearchTopSortBean;
import com.gartanor.b2bshop.app.newIndex.adapter.IndexProductListAdapter;
import com.gartanor.b2bshop.framwork.activity.BaseActivity;
import com.gartanor.b2bshop.framwork.net.CallBack;
import com.gartanor.b2bshop.framwork.net.HttpUtils;
import com.gartanor.b2bshop.framwork.net.response.NetResponse;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.gartanor.b2bshop.framwork.utils.StringUtil;
import com.gartanor.b2bshop.framwork.utils.ToastUtils;
import com.gartanor.b2bshop.framwork.views.CustomSearchTarbar;
import com.gartanor.b2bshop.framwork.views.DragFloatActionButton;
import com.gartanor.b2bshop.framwork.views.ProductSortView;
import com.scwang.smartrefresh.header.DeliveryHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchActivity extends BaseActivity {


    @BindView(R.id.rcv_top_sort)
    RecyclerView rcv_top_sort;
    @BindView(R.id.rcv_bottom_product)
    RecyclerView rcvBottomProduct;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.custom_search_tabar)
    CustomSearchTarbar customSearchTabar;
    @BindView(R.id.drag_shopcart)
    DragFloatActionButton dragShopcart;

    /**
     * This is the 1-based page number sent as pageIndex. It is reset to 1 whenever the results
     * must replace the list rather than extend it.
     */
    private int currPageIndex=1;
    /**
     * The initial sort is FDisplaySequence descending, the same rule the sort row's default branch
     * falls back to.
     */
    private String currSortRule="FDisplaySequence";
    private String currSortOrder="Desc";
    private IndexProductListAdapter productListAdapter;
    private String searchKeyWord;
    private String cid;
    @Override
    protected void initView() {
        super.initView();
       initTopSort();
        initRefre();
        initBottomList();
        getSearchData();
        customSearchTabar.updataUnReadMsgCount();
    }
    @Override
    protected void onResume() {
        super.onResume();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void initRefre(){
        // These set the pull-down indicator and the load-more indicator of the SmartRefreshLayout.
        refreshLayout.setRefreshHeader(new DeliveryHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 so that onSuccess replaces the list instead of
                // appending to it.
                currPageIndex = 1;
                getSearchData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore( @NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. If the request fails, onFailure
                // steps it back so the next load-more asks for the same page again.
                currPageIndex++;
                getSearchData();
            }
        });
    }

    private void getSearchData(){
        // The extras are read on every call, so refresh, load-more and sort changes all repeat the
        // original search. When both extras are present, the keyword takes precedence over cid.
        searchKeyWord = getIntent().getStringExtra("searchKeyWord");
        cid = getIntent().getStringExtra("cid");
        if(StringUtil.isNotNull(searchKeyWord)){
            customSearchTabar.setSearchText(searchKeyWord);
            //搜索关键子
            requestSearchData(searchKeyWord,"");
        }else if(StringUtil.isNotNull(cid)){//根据栏目ID搜索
            requestSearchData("",cid);
        }else{
            // When neither extra holds text, only a toast is shown and no request is made.
            ToastUtils.showShort("请输入要搜索的内容.");
        }

    }

    private void initBottomList() {
        // A grid with one column lays the products out as a single vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 1);

        productListAdapter = new IndexProductListAdapter(mActivity);
        productListAdapter.setShowSaleCount(true);
        rcvBottomProduct.setLayoutManager(gridLayoutManager);
        rcvBottomProduct.setAdapter(productListAdapter);
    }

    private void initTopSort() {
        List<SearchTopSortBean> datas = new ArrayList<>();
        datas.add(new SearchTopSortBean("价格"));
        datas.add(new SearchTopSortBean("最新上架"));
        datas.add(new SearchTopSortBean("浏览量"));
        datas.add(new SearchTopSortBean("销量"));
        // Four columns put the four sort labels on one row. Adapter positions 0 to 3 follow the
        // order the labels are added above, which the switch below depends on.
        GridLayoutManager gridManager = new GridLayoutManager(mActivity, 4);

        final SearchSortAdapter searchSortAdapter = new SearchSortAdapter(mActivity,datas);
        searchSortAdapter.setmOnItemClickLitener(new SearchSortAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, int sortState) {
                // Example: tapping the third label (position 2) in a state other than STATE_DOWN
                // sets sortBy to FVistiCounts and sortOrder to Asc, then reloads page 1.
                switch (position){
                    case 0://价格
                        //FDisplaySequence 排序  FSalePrice 售价
                        currSortRule="FSalePrice";
                        break;
                    case 1://最新上架
                        currSortRule="FAddedDate";
                        break;
                    case 2://浏览量

                        currSortRule="FVistiCounts";
                        break;
                    case 3://最高销量
                        currSortRule="FShowSaleCounts";
                        break;
                    default:
                        currSortRule="FDisplaySequence";
                        break;
                }
                // Any state other than STATE_DOWN is treated as ascending.
                if (sortState==ProductSortView.STATE_DOWN) {//降序
                    currSortOrder="Desc";
                } else {//升序
                    currSortOrder="Asc";
                }
                // A new sort order makes the loaded pages stale, so paging restarts at 1 and the
                // list is replaced.
                currPageIndex = 1;
                getSearchData();
            }
        });
        rcv_top_sort.setLayoutManager(gridManager);
        rcv_top_sort.setAdapter(searchSortAdapter);
    }

    private void requestSearchData(String keyWord,String cid) {
        mLoadingView.show();
        // A fresh HttpUtils is built for each request, and all parameters are added to it before
        // post is called.
        HttpUtils mHttpUtils = new HttpUtils(mActivity);
        mHttpUtils.setUrlType(2);
        //FDisplaySequence 排序  FSalePrice 售价
        if(StringUtil.isNotNull(searchKeyWord)){
            mHttpUtils.param("keyword", keyWord);
        }else if(StringUtil.isNotNull(cid)){
            mHttpUtils.param("cid", cid);
        }else{
            ToastUtils.showShort("搜索关键字为空.");
        }

        // pageIndex carries currPageIndex as it stands when the request is built, and the page
        // size is always the text 20.
        mHttpUtils
                .param("action", "getProducts")
                .param("isapp", "1")
                .param("pageIndex", currPageIndex)
                .param("pageSize", "20")
                .param("sortBy", currSortRule)
                .param("sortOrder", currSortOrder)//排序
                .param("uid", PreferencesConfig.FPassword.get())
                .post(new CallBack<NetResponse<GoodsDetailListBean>>(){
                    @Override
                    public void onSuccess(NetResponse<GoodsDetailListBean> response) {
                        GoodsDetailListBean goodsDetailListBean = response.FObject;
                        List<GoodsDetailBean> datas;
                        // currPageIndex is read when the response arrives, not when the request
                        // was sent. Page 1 replaces the list; any later page is added to the list
                        // the adapter already holds.
                        if (currPageIndex==1) {
                            datas=goodsDetailListBean.getList();
                        }else{
                            // The new page is added to the list returned by getDatas, and that
                            // combined list is passed back through setDatas.
                            datas = productListAdapter.getDatas();
                            datas.addAll(goodsDetailListBean.getList());
                        }

                        // When StringUtil.isNotNull rejects the list, the adapter keeps its
                        // current data and a no-more-data toast is shown instead.
                        if(StringUtil.isNotNull(datas)){
                            productListAdapter.setDatas(datas);
                        }else{
                            ToastUtils.showShort("没有更多数据");
                        }
                        loadFinish();
                    }

                    @Override
                    public void onFailure(String msg){
                        super.onFailure(msg);
                        // Undoes the load-more increment so the failed page is requested again
                        // next time. Page 1 is never lowered.
                        if (currPageIndex > 1) {
                            currPageIndex--;
                        }
                        loadFinish();
                    }
                });
    }

    /**
     * Both callbacks share this method, so the loading view and whichever refresh indicator is
     * active are closed together. The null check covers a call that arrives after unbind has
     * cleared refreshLayout.
     */
    private void loadFinish() {
        mLoadingView.dismiss();
        if (refreshLayout != null) {
            //如果当前正在加载更多
            refreshLayout.finishLoadMore();
            //如果当前正在刷新
            refreshLayout.finishRefresh();
        }
    }

    @OnClick({R.id.drag_shopcart, R.id.rcv_top_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //跳转记录底部导航定位至哪个页面
            case R.id.drag_shopcart:
                // Opens MainActivity with the extra curpage set to 3. Any exception from starting
                // it is printed, and the search screen stays open.
                try {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("curpage",3);
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }


                break;
            // A click on the sort row's container does nothing here; sorting runs through the
            // adapter's item listener set in initTopSort.
            case R.id.rcv_top_sort:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_search;
    }
}

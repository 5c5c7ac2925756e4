/*
 * Home screen fragment. initView registers one view binder per section model on a
 * MultiTypeAdapter, wires pull-to-refresh and a scroll listener that fades in the search bar and
 * status bar background, then loads data. requestIndexDate posts "getDefaultData" and, on success,
 * inUI builds the banner, grid menu, notice and product sections in that order. inUI then calls
 * requestTopicData, whose result is inserted before the last section. A pull-to-refresh reruns
 * this whole chain and rebuilds the list from scratch.
 */
package com.gartanor.b2bshop.app.newIndex;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.newIndex.indexHolder.GridMenuBeanViewBinder;
import com.gartanor.b2bshop.app.newIndex.indexHolder.IndexProductBeanViewBinder;
import com.gartanor.b2bshop.app.newIndex.indexHolder.IndexTopicBeanViewBinder;
import com.gartanor.b2bshop.app.newIndex.indexHolder.MiddleNoticeBeanViewBinder;
import com.gartanor.b2bshop.app.newIndex.indexHolder.TopBannerHolderViewBinder;
import com.gartanor.b2bshop.app.newIndex.model.GridMenuBean;
import com.gartanor.b2bshop.app.newIndex.model.IndexBean;
import com.gartanor.b2bshop.app.newIndex.model.IndexProductBean;
import com.gartanor.b2bshop.app.newIndex.model.IndexTopicBean;
import com.gartanor.b2bshop.app.newIndex.model.IndexTopicDetailBean;
import com.gartanor.b2bshop.app.newIndex.model.MiddleNoticeBean;
import com.gartanor.b2bshop.app.newIndex.model.TopBannerBean;
import com.gartanor.b2bshop.framwork.activity.BaseFragment;
import com.gartanor.b2bshop.framwork.net.CallBack;
import com.gartanor.b2bshop.framwork.net.HttpUtils;
import com.gartanor.b2bshop.framwork.net.response.NetResponse;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.gartanor.b2bshop.framwork.utils.StringUtil;
import com.gartanor.b2bshop.framwork.views.CustomSearchTarbar;
import com.scwang.smartrefresh.header.DeliveryHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class NewIndexFragment extends BaseFragment {

    @BindView(R.id.rlv)
    RecyclerView rlv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.custom_search_tabar)
    CustomSearchTarbar customSearchTabar;
    @BindView(R.id.view_status_bar)
    View view_status_bar;
    /**
     * Created in initRlv. inUI and requestTopicData both assume it exists, which is why initRlv
     * runs before the first request.
     */
    private MultiTypeAdapter indexAdapter;

    @Override
    public void initView() {
        super.initView();
        initRlv();
        initRefre();
        // Sets the starting alpha (0 is clamped up to 14) before any scroll has happened.
        setRecyclerViewAlpha();
        requestIndexDate();
    }

    private void initRefre() {

        refreshLayout.setRefreshHeader(new DeliveryHeader(getContext()));
        // Refresh repeats the full home request, which in turn re-fetches the topic section.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestIndexDate();
            }
        });

    }

    /**
     * Scroll offset, in pixels, over which the bars go from transparent to opaque.
     */
    int maxDistance = 255;

    private void setRecyclerViewAlpha() {
        setSystemBarAlpha(0);
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Maps the scroll offset onto 0–255. With maxDistance 255 the result equals the
                // offset, e.g. 100 px gives alpha 100 and 300 px gives 300, which
                // setSystemBarAlpha clamps to 255.
                int distance = (int) ((rlv.computeVerticalScrollOffset() * 1.0f / maxDistance) * 255);
                setSystemBarAlpha(distance);
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        rlv.addOnScrollListener(onScrollListener);

    }

    /**
     * Clamps alpha to the range 14..255, so the bars never become fully transparent. For example,
     * 0 gives 14 and 400 gives 255.
     */
    private void setSystemBarAlpha(int distance) {

        if (distance >= 255) {
            distance = 255;
        } else if (distance <= 14) {
            distance = 14;
        }

        customSearchTabar.setBgAlpha(distance);
        // The status bar view must have a background drawable in the layout, since the alpha is
        // applied to that drawable directly.
        view_status_bar.getBackground().setAlpha(distance);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_new_index;
    }

    private void initRlv() {
        indexAdapter = new MultiTypeAdapter();
        indexAdapter.register(TopBannerBean.class, new TopBannerHolderViewBinder());
        indexAdapter.register(GridMenuBean.class, new GridMenuBeanViewBinder());
        indexAdapter.register(MiddleNoticeBean.class, new MiddleNoticeBeanViewBinder());
        indexAdapter.register(IndexProductBean.class, new IndexProductBeanViewBinder());
        indexAdapter.register(IndexTopicBean.class, new IndexTopicBeanViewBinder(getActivity()));
        rlv.setAdapter(indexAdapter);

    }

    //请求首页数据
    public void requestIndexDate() {

        mLoadingView.show();
        HttpUtils httpUtils = new HttpUtils<NetResponse<IndexBean>>(getActivity());
        // Selects which endpoint HttpUtils targets; the topic request uses type 3 instead.
        httpUtils.setUrlType(2);

        httpUtils.param("action", "getDefaultData")
                .param("uid", PreferencesConfig.FPassword.get())
                .post(new CallBack<NetResponse<IndexBean>>() {

                    @Override
                    public void onSuccess(NetResponse<IndexBean> response) {
                        // FObject carries the typed payload inside the NetResponse wrapper.
                        IndexBean indexBean = response.FObject;
                        inUI(indexBean);
                        loadEnd();
                    }

                    @Override
                    public void onFailure(String error) {
                        super.onFailure(error);
                        loadEnd();
                    }
                });

    }

    private void loadEnd() {
        mLoadingView.dismiss();
        // The Butter Knife unbind sets refreshLayout to null, so a response arriving after the
        // views are released must not touch it.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }


    /**
     * The order in which items are added is the on-screen order. The adapter picks each row's
     * binder by the item's class.
     */
    private void inUI(IndexBean indexBean) {

        List items = new ArrayList<>();

        List<String> urlList = new ArrayList<>();
        List<String> imaUrlList = new ArrayList<>();

        // The two lists are filled in step, so the click URL and picture of ad i share index i.
        for (IndexBean.AdvsBean advsBean : indexBean.getAdvs()) {
            urlList.add(advsBean.getUrl());
            imaUrlList.add(advsBean.getPic());
        }
        TopBannerBean topBannerBean = new TopBannerBean();
        topBannerBean.setClickToUrl(urlList);
        topBannerBean.setImaUrl(imaUrlList);

        items.add(topBannerBean);

        GridMenuBean gridMenuBean = new GridMenuBean(indexBean.getNavigates());
        items.add(gridMenuBean);

        MiddleNoticeBean middleNoticeBean = new MiddleNoticeBean();
        middleNoticeBean.setContentList(indexBean.getAffiche());
        items.add(middleNoticeBean);

        //index数据 tag展示
        IndexProductBean bean = new IndexProductBean();
        // "1" selects the grid layout. Any other stored value, including null, falls back to the
        // list layout, since equals on the literal is null-safe.
        if ("1".equals(PreferencesConfig.AppProductLayout.get())) {
            bean.setType(IndexProductBeanViewBinder.TYPE_GRID);
        } else {
            bean.setType(IndexProductBeanViewBinder.TYPE_LIST);
        }
        bean.setLists(indexBean.getTagProducts());
        items.add(bean);

        // Replaces the whole list, so a refresh drops the topic section added by a previous
        // requestTopicData.
        indexAdapter.setItems(items);

        // The topic section is requested only after the index data has succeeded, because its item
        // is inserted into this list.
        requestTopicData();
    }


    //请求专题数据
    private void requestTopicData() {
        mLoadingView.show();
        // Unlike the index call, this response is parsed straight into IndexTopicDetailBean with
        // no NetResponse wrapper. It is sent as a GET to URL type 3.
        HttpUtils httpUtils = new HttpUtils<IndexTopicDetailBean>(getActivity());
        httpUtils.setUrlType(3);

        httpUtils.param("action", "getDefaultData")
                .get(new CallBack<IndexTopicDetailBean>() {

                    @Override
                    public void onSuccess(IndexTopicDetailBean bean) {
                        IndexTopicBean indexTopicBean = new IndexTopicBean();
                        indexTopicBean.setBean(bean);
                        List itemList = indexAdapter.getItems();

                        if (StringUtil.isNotNull(itemList)) {
                            // Inserting at size - 1 places the topic before the last item, the
                            // product section. For example, [banner, grid, notice, products]
                            // becomes [banner, grid, notice, topic, products].
                            itemList.add(itemList.size() - 1, indexTopicBean);
                        }
                        indexAdapter.setItems(itemList);
                        // The same list object is passed back and MultiTypeAdapter.setItems only
                        // stores it, so an explicit notify is needed to redraw.
                        indexAdapter.notifyDataSetChanged();
                        mLoadingView.dismiss();
                    }

                    @Override
                    public void onFailure(String error) {
                        super.onFailure(error);
                        mLoadingView.dismiss();

                    }
                });
    }


}

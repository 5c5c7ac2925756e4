/*
 * Paged notice list. requestNoticeData posts action "getAffiche" with the current 1-based page and
 * a page size of 20, and the page number is shared by refresh, load-more and the response
 * callbacks. Pull-to-refresh resets to page 1 and replaces the list. Load-more increments the page
 * and appends by prepending the existing items to the new ones. A failed load-more steps the page
 * back so the next attempt asks for the same page.
 */
package com.gartanor.b2bshop.app.newIndex;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.newIndex.adapter.NoticeListAdapter;
import com.gartanor.b2bshop.app.newIndex.model.NoticeListBean;
import com.gartanor.b2bshop.framwork.activity.BaseTitleActivity;
import com.gartanor.b2bshop.framwork.net.CallBack;
import com.gartanor.b2bshop.framwork.net.HttpUtils;
import com.gartanor.b2bshop.framwork.net.response.NetResponse;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.gartanor.b2bshop.framwork.utils.StringUtil;
import com.gartanor.b2bshop.framwork.utils.ToastUtils;
import com.scwang.smartrefresh.header.DeliveryHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class NoticeListActivity extends BaseTitleActivity {
    @BindView(R.id.rcv_notice_list)
    RecyclerView rcvNoticeList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private NoticeListAdapter adapter;
    /**
     * 1-based page sent as pageIndex. It is changed before a request is sent and rolled back on
     * failure.
     */
    private int currPageIndex = 1;

    @Override
    protected int getTitleText() {
        return R.string.activity_notice_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new NoticeListAdapter(mActivity);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        rcvNoticeList.setLayoutManager(linearLayoutManager);
        rcvNoticeList.setAdapter(adapter);
        initRefre();
    }

    @Override
    protected void initData() {
        super.initData();
        requestNoticeData();
    }

    private void initRefre() {

        refreshLayout.setRefreshHeader(new DeliveryHeader(mActivity));
        // Adding a footer is what enables the pull-up load-more gesture.
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currPageIndex = 1;
                requestNoticeData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so onSuccess and onFailure see the page that was
                // asked for.
                currPageIndex++;
                requestNoticeData();
            }
        });

    }

    private void requestNoticeData() {
        mLoadingView.show();
        HttpUtils httpUtils = new HttpUtils<NetResponse<NoticeListBean>>(mActivity);
        httpUtils.setUrlType(2);

        httpUtils.param("action", "getAffiche")
                .param("uid", PreferencesConfig.FPassword.get())
                .param("pageIndex", currPageIndex)
                .param("pageSize", "20")
                .post(new CallBack<NetResponse<NoticeListBean>>() {

                    @Override
                    public void onSuccess(NetResponse<NoticeListBean> response) {
                        NoticeListBean noticeListBean = response.FObject;

                        // An empty or null page shows a "no more data" toast and leaves the
                        // adapter's data unchanged.
                        List<NoticeListBean.NoticeDeatailBean> noticeDetailList = noticeListBean.getList();
                        if (StringUtil.isNotNull(noticeDetailList)) {
                            if (currPageIndex > 1) {
                                // The response list is modified in place. With 20 items shown and
                                // 20 new ones on page 2, the result is 40 items with the older
                                // ones first.
                                noticeDetailList.addAll(0, adapter.getDatas());
                            }
                            adapter.setDatas(noticeDetailList);
                        } else {
                            ToastUtils.showShort("没有更多数据");
                        }

                        loadSuccess();
                    }

                    @Override
                    public void onFailure(String error) {
                        super.onFailure(error);
                        // Undoes the increment from load-more. For example, a failed request for
                        // page 3 returns to 2, so the next pull-up asks for 3 again. Page 1 is
                        // never decremented.
                        if (currPageIndex > 1) {
                            currPageIndex--;
                        }
                        loadSuccess();
                    }
                });

    }

    /**
     * Finishes both gestures because the same callbacks serve refresh and load-more.
     */
    private void loadSuccess() {
        mLoadingView.dismiss();
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }
}

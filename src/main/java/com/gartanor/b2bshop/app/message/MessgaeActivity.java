/*
 * Shows the messages of one category as a pull-to-refresh list: the category arrives as the int
 * extra "type", pages are fetched with action getcusmsg, page 1 replaces the list and later pages
 * append to it. Tapping a row asks the server to mark it read when it is unread and opens its URL
 * in WebBrowserActivity; the title-bar button marks the whole category read after a confirmation.
 * Any successful mark-read sets result 99 so the launching category screen reloads its unread
 * counts. curPage and mMsgList are shared by the refresh listener, the loader and the adapter.
 */
package com.gartanor.b2bshop.app.message;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.login.LoginActivity;
import com.gartanor.b2bshop.app.main.model.MessageBean;
import com.gartanor.b2bshop.app.main.model.MessageBean.MsgDetailBean;
import com.gartanor.b2bshop.app.message.adapter.MsgFragmentAdapter;
import com.gartanor.b2bshop.app.setting.WebBrowserActivity;
import com.gartanor.b2bshop.framwork.activity.BaseTitleActivity;
import com.gartanor.b2bshop.framwork.net.CallBack;
import com.gartanor.b2bshop.framwork.net.HttpUtils;
import com.gartanor.b2bshop.framwork.net.response.NetResponse;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.gartanor.b2bshop.framwork.utils.OrderStateUtils;
import com.gartanor.b2bshop.framwork.utils.StringUtil;
import com.gartanor.b2bshop.framwork.utils.ToastUtils;
import com.gartanor.b2bshop.framwork.views.ConfirmDialogForPhone;

import java.util.ArrayList;
import java.util.List;

public class MessgaeActivity extends BaseTitleActivity {


    @BindView(R.id.list_msg)
    PullToRefreshListView mListView;
    private MsgFragmentAdapter mMsgFragmentAdapter;
    private List<MsgDetailBean> mMsgList = new ArrayList<>();
    /**
     * Page last requested; starts at 1, moves with pull gestures and is rolled back on failure,
     * never going below 1.
     */
    private int curPage = 1;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_messgae;
    }

    @Override
    public void initView() {
        // Anonymous mode with FPassword unset ("0" or empty) counts as not logged in: a
        // non-cancelable dialog offers the login screen or closes this one, and the adapter and
        // first request are never set up.
        if ("1".equals(PreferencesConfig.AllowAnonymous.get()) && ("0".equals(PreferencesConfig.FPassword.get()) || "".equals(PreferencesConfig.FPassword.get()))) {
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(mActivity, LoginActivity.class));
                    finish();
                }
            };

            new AlertDialog.Builder(mActivity)
                    .setTitle("提示")
                    .setMessage("请登录后再进行操作!")
                    .setCancelable(false)
                    .setPositiveButton("登录", listener).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    finish();
                }
            }).create().show();
        } else {
            type = getIntent().getIntExtra("type", 0);
            // 0 is the default when the extra is missing; valid types are 1 to 4, matching the
            // four categories of MsgCateActivity. An out-of-range type only shows a toast, and
            // loading still goes on.
            if (type == 0 || type > 4) {
                ToastUtils.showShort("未知消息类型");
            }
            setTitle(OrderStateUtils.getMsgType(type));
            mMsgFragmentAdapter = new MsgFragmentAdapter(mActivity);
            mMsgFragmentAdapter.setData(mMsgList);
            mListView.setAdapter(mMsgFragmentAdapter);
            requestClient(1, type);
            initTabar();
        }

    }

    private void initTabar() {
        TextView tv_right = new TextView(mActivity);
        tv_right.setText("全部已读");
        tv_right.setTextColor(getResources().getColor(R.color.white));
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //全部已读
                final ConfirmDialogForPhone dialogForPhone = new ConfirmDialogForPhone(mActivity, "是否全部设为已读?",ConfirmDialogForPhone.TYPE_TWO_BUTTON);
                dialogForPhone.setOnConfirmListener(new ConfirmDialogForPhone.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        requestMsgAllRead(type);
                    }
                });
                dialogForPhone.show();

            }
        });
        setRightTitleView(tv_right);
    }

    @Override
    protected void setListener() {
        // BOTH enables pull-down, which resets to page 1 and reloads, and pull-up, which asks for
        // the next page.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                curPage = 1;
                requestClient(curPage, type);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request returns; a failed request rolls it back,
                // so the next pull asks for that page again.
                curPage++;
                requestClient(curPage, type);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The clicked position is shifted down by one before the adapter lookup; a
                    // lookup that throws, such as one past the data, shows a read-error toast
                    // instead of crashing.
                    MsgDetailBean detailBean = mMsgFragmentAdapter.getItem(position - 1);
                    requestMsgRead(detailBean);
                } catch (Exception e) {
                    ToastUtils.showShort("消息读取错误");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The mark-read request is fired without waiting for its answer, then the page opens; a row
     * whose URL StringUtil.isNull rejects is still marked read but opens nothing.
     */
    private void requestMsgRead(MsgDetailBean detailBean) {
        if (detailBean.getFIsread() != 1) {
            requestMsgUp(detailBean.getFId(), detailBean.getFType());
        }
        Intent intent = new Intent(mActivity, WebBrowserActivity.class);
        String url = detailBean.getFUrl();
        if (StringUtil.isNull(url)) {
            return;
        }
        // The test is a substring match, so any URL containing "http" anywhere is used unchanged;
        // others are treated as relative and prefixed with the site's base address.
        intent.putExtra("pushUrl", url.contains("http") ? detailBean.getFUrl() : "https://www.shop.example/" + detailBean.getFUrl());
        startActivity(intent);
    }

    /**
     * 置消息为已读
     *
     * @param mid
     * @param msgType
     */

    private void requestMsgUp(int mid, int msgType) {
        // GET with the message id; on success every loaded row with that FId is flagged read
        // locally, so the list redraws without another fetch.
        new HttpUtils<>(this.getApplication())
                .param("action", "upgetmsg")
                .param("mid", mid)
                .get(new CallBack<NetResponse<String>>() {
                    @Override
                    public void onSuccess(NetResponse<String> response) {
                        // Result 99 is what MsgCateActivity checks, together with request code 1,
                        // to reload its unread counts when this screen returns.
                        setResult(99);
                        for (MsgDetailBean detailBean : mMsgFragmentAdapter.getData()) {
                            if (mid == detailBean.getFId()) {
                                detailBean.setFIsread(1);
                            }
                        }
                        mMsgFragmentAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 全部事设为已读
     *
     * @param cateId
     */
    private void requestMsgAllRead(int cateId) {
        // POST keyed by category; on success only the rows loaded so far are flagged read locally.
        new HttpUtils<>(this.getApplication())
                .param("action", "upgetmsgtypedh")
                .param("uid", PreferencesConfig.FPassword.get())
                .param("cateid", cateId)
                .post(new CallBack<NetResponse<String>>() {
                    @Override
                    public void onSuccess(NetResponse<String> response) {
                        setResult(99);
                        if (mMsgFragmentAdapter.getData() != null) {
                            for (MsgDetailBean detailBean : mMsgFragmentAdapter.getData()) {
                                detailBean.setFIsread(1);
                            }
                            mMsgFragmentAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    /**
     * Both gestures and the first load go through here; the spinner is shown for every page, and
     * loadSuccess hides it and ends the pull animation on either outcome.
     */
    private void requestClient(int currentPage, int type) {
        mLoadingView.show("获取消息中,请稍后!");
        HttpUtils<NetResponse<MessageBean>> utils = new HttpUtils<>(mActivity);
        utils.param("action", "getcusmsg");
        utils.param("uid", PreferencesConfig.FPassword.get());
        utils.param("type", type + "");
        utils.param("p", currentPage);
        utils.post(new CallBack<NetResponse<MessageBean>>() {
            @Override
            public void onSuccess(NetResponse<MessageBean> response) {
                loadSuccess();
                if (curPage == 1) {
                    mMsgList.clear();
                    mMsgFragmentAdapter.setData(mMsgList);
                }
                // A null payload or an empty page shows a no-more-messages toast and appends
                // nothing; on page 1 this leaves the list empty, since it was cleared above.
                if (response.FObject == null || response.FObject.getMsgDetail().isEmpty()) {
                    ToastUtils.showShort("没有消息了");
                } else {
                    mMsgFragmentAdapter.addData(response.FObject.getMsgDetail());
                }
                mMsgFragmentAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(String error) {
                loadSuccess();
                // Example: at page 3 a pull-up requests 4; on failure curPage returns to 3, so the
                // next pull-up requests 4 again, while page 1 stays 1.
                if (curPage > 1) {
                    curPage--;
                }
                super.onFailure(error);
            }
        });
    }

    private void loadSuccess() {
        mLoadingView.dismiss();
        // The null guard covers a list view already cleared by unbind when a reply arrives.
        if (mListView != null) mListView.onRefreshComplete();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getTitleText() {
        return R.string.msg_detail_title;
    }
}

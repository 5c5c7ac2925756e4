/*
 * Lists the four fixed message categories, each with icon, name, last message, time and unread
 * count, built from the unread summary the server returns for action getNoReadMsgList. Tapping a
 * row opens MessgaeActivity for that category with request code 1; the clear button confirms and
 * then marks the category read. Both a successful clear and a 99 result from the message screen
 * re-fetch the summary and rebuild the rows through initMsgUI, which refills the mList instance
 * shared with the adapter.
 */
package com.gartanor.b2bshop.app.message;

import android.content.Intent;
import android.widget.ListView;

import butterknife.BindView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.message.adapter.MsgCateAdapter;
import com.gartanor.b2bshop.app.message.model.MsgCateInfoBean;
import com.gartanor.b2bshop.app.message.model.MsgCateShowBean;
import com.gartanor.b2bshop.framwork.activity.BaseTitleActivity;
import com.gartanor.b2bshop.framwork.net.CallBack;
import com.gartanor.b2bshop.framwork.net.HttpUtils;
import com.gartanor.b2bshop.framwork.net.response.NetResponse;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.gartanor.b2bshop.framwork.utils.StringUtil;
import com.gartanor.b2bshop.framwork.utils.ToastUtils;
import com.gartanor.b2bshop.framwork.views.ConfirmDialogForPhone;

import java.util.ArrayList;
import java.util.List;

public class MsgCateActivity extends BaseTitleActivity {


    @BindView(R.id.lv_msg_cate)
    ListView lvMsgCate;
    private List<MsgCateInfoBean.MsgCatesBean> msgList = new ArrayList<>();
    private MsgCateAdapter adapter;
    /**
     * Parallel arrays indexed by category type minus 1; their order must match types 1 to 4 used
     * by the server data and by MessgaeActivity.
     */
    private static int[] cateLogos = {R.drawable.ic_msg_cat1, R.drawable.ic_msg_cat2, R.drawable.ic_msg_cat3, R.drawable.ic_msg_cat4};
    private static String[] cateTypeNames = {"业务提醒", "促销提醒", "优惠提醒", "账户提醒"};
    private static String[] cateTypebemarks = {"查看订单类消息", "查看促销类消息", "查看优惠类消息", "查看账户类消息"};
    private List<MsgCateShowBean> mList = new ArrayList<>();

    @Override
    public void initView() {
        adapter = new MsgCateAdapter(mActivity);
        adapter.setData(mList);
        lvMsgCate.setAdapter(adapter);
        requestMsgCate();
    }

    public void requestMsgCate() {
        mLoadingView.show("消息列表加载中");
        HttpUtils<NetResponse<MsgCateInfoBean>> httpUtils = new HttpUtils<>(mActivity);
        httpUtils.setUrlType(2);
        httpUtils.param("action", "getNoReadMsgList");
        httpUtils.param("uid", PreferencesConfig.FPassword.get());
        httpUtils.post(new CallBack<NetResponse<MsgCateInfoBean>>() {
            @Override
            public void onSuccess(NetResponse<MsgCateInfoBean> response) {
                // The server list replaces msgList; a null list leaves the rows as they were, but
                // the loading view is still dismissed.
                msgList = response.FObject.getData();
                if (msgList != null) {
                    initMsgUI(msgList);
                }
                mLoadingView.dismiss();
            }

            @Override
            public void onFailure(String error) {
                super.onFailure(error);
                mLoadingView.dismiss();
            }
        });
    }

    /**
     * Always builds four rows, one per type 1 to 4, whatever the server sends; entries of other
     * types are ignored. Example: data with two type-2 entries and none of type 3 gives row 2 the
     * second entry, and row 3 only its default remark with no count or time.
     */
    private void initMsgUI(List<MsgCateInfoBean.MsgCatesBean> data) {
        mList.clear();
        for (int i = 0; i < 4; i++) {
            MsgCateShowBean msgCateShowBean = new MsgCateShowBean();
            MsgCateInfoBean.MsgCatesBean matchedLastBean = null;
            msgCateShowBean.setType(i + 1);
            try {
                // the last entry of this category wins; it is only taken once the whole list was read
                MsgCateInfoBean.MsgCatesBean found = null;
                for (MsgCateInfoBean.MsgCatesBean msgCatesBean : data) {
                    if (msgCatesBean.getFtype() == i + 1) {
                        if (msgCatesBean.getFtype() > 0) {
                            found = msgCatesBean;
                        }
                    }
                }
                matchedLastBean = found;
            } catch (Exception e) {

            }
            try {
                msgCateShowBean.setCateLogo(cateLogos[i]);
                msgCateShowBean.setCateName(cateTypeNames[i]);
                if (matchedLastBean != null) {
                    // A blank message text is replaced by the category's default remark, written
                    // into the server bean itself.
                    if (StringUtil.isNull(matchedLastBean.getMsg()))
                        matchedLastBean.setMsg(cateTypebemarks[i]);
                    msgCateShowBean.setLastMsg(matchedLastBean.getMsg());
                    // The unread count comes from Column1.
                    msgCateShowBean.setUnreadCount(matchedLastBean.getColumn1());
                    msgCateShowBean.setLastMsgTime(matchedLastBean.getSendtime());
                } else {
                    msgCateShowBean.setLastMsg(cateTypebemarks[i]);
                }
            } catch (Exception e) {
                // Fallback when filling the row throws: the first icon and a generic "other
                // messages" name are used, and the row is still added.
                msgCateShowBean.setCateLogo(cateLogos[0]);
                msgCateShowBean.setCateName("其他消息");
                e.printStackTrace();
            }

            mList.add(msgCateShowBean);
        }
        //更新数据
        adapter.setData(mList);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The adapter reports positions that are used directly as the category type, both for
        // clearing and for opening.
        adapter.setOnClearListener(new MsgCateAdapter.OnClearListener() {
            @Override
            public void onClear(int position) {
                setMsgCateRead(position);
            }

            @Override
            public void onItemClick(int position) {
                // Values below 1 are not valid types, so they are refused with a toast showing the
                // position.
                if (position < 1) {
                    ToastUtils.showShort("跳转消息失败,错误码:" + position);
                    return;
                }
                Intent intent = new Intent(mActivity, MessgaeActivity.class);
                intent.putExtra("type", position);
                // Request code 1 pairs with the check in onActivityResult.
                startActivityForResult(intent, 1);
            }
        });

    }

    private void setMsgCateRead(final int type) {
        //给某一类信息全部设为已读
        final ConfirmDialogForPhone dialogForPhone = new ConfirmDialogForPhone(mActivity, "是否将当前分类内消息全部设为已读?", ConfirmDialogForPhone.TYPE_TWO_BUTTON);
        dialogForPhone.setOnConfirmListener(new ConfirmDialogForPhone.OnConfirmListener() {
            @Override
            public void onConfirm() {
                requestMsgAllRead(type);
            }
        });
        dialogForPhone.show();
    }

    /**
     * 全部事设为已读
     *
     * @param cateId
     */
    private void requestMsgAllRead(int cateId) {
        new HttpUtils<>(mActivity)
                .param("action", "upgetmsgtypedh")
                .param("uid", PreferencesConfig.FPassword.get())
                .param("cateid", cateId)
                .post(new CallBack<NetResponse<String>>() {
                    @Override
                    public void onSuccess(NetResponse<String> response) {
                        //再次请求服务器,获取消息
                        ToastUtils.showShort("提交成功");
                        // Calls its own result handler with code 1 and result 99 to reuse its
                        // refresh path, so the counts reload after a clear.
                        onActivityResult(1, 99, new Intent());

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a return from the message screen that marked something read triggers the reload;
        // other results leave the rows unchanged.
        if (requestCode == 1 && resultCode == 99) {
            // Same request as requestMsgCate but without the loading view, passing the data
            // straight to initMsgUI.
            HttpUtils<NetResponse<MsgCateInfoBean>> httpUtils = new HttpUtils<>(mActivity);
            httpUtils.setUrlType(2);
            httpUtils.param("action", "getNoReadMsgList");
            httpUtils.param("uid", PreferencesConfig.FPassword.get());
            httpUtils.post(new CallBack<NetResponse<MsgCateInfoBean>>() {
                @Override
                public void onSuccess(NetResponse<MsgCateInfoBean> response) {
                    initMsgUI(response.FObject.getData());
                }

                @Override
                public void onFailure(String error) {
                    super.onFailure(error);
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_cate;
    }

    @Override
    protected int getTitleText() {
        return R.string.activity_msg_title;
    }
}

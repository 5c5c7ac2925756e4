package com.gartanor.b2bshop.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.gartanor.b2bshop.app.message.model.MsgCateInfoBean;
import com.gartanor.b2bshop.app.message.model.MsgUnReadBean;
import com.gartanor.b2bshop.framwork.net.CallBack;
import com.gartanor.b2bshop.framwork.net.HttpUtils;
import com.gartanor.b2bshop.framwork.net.NetConfig;
import com.gartanor.b2bshop.framwork.net.response.NetResponse;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Started by the search bar whenever it becomes visible: asks the server for the unread counts of
 * the message categories, stores their sum in UNREAD_MSG_COUNT, posts it as MsgUnReadBean so the
 * bars update their badges, and stops.
 */
public class UpdataMsgService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        HttpUtils<NetResponse<MsgCateInfoBean>> httpUtils = new HttpUtils<>(this);
        httpUtils.setUrlType(2);
        httpUtils.param("action", NetConfig.ACTION_getNoReadMsgList);
        httpUtils.param("uid", PreferencesConfig.FPassword.get());
        httpUtils.post(new CallBack<NetResponse<MsgCateInfoBean>>() {
            @Override
            public void onSuccess(NetResponse<MsgCateInfoBean> response) {
                int unReadCount = 0;
                List<MsgCateInfoBean.MsgCatesBean> data = response.FObject.getData();
                if (data != null) {
                    for (MsgCateInfoBean.MsgCatesBean msgCatesBean : data) {
                        unReadCount += msgCatesBean.getColumn1();
                    }
                }
                PreferencesConfig.UNREAD_MSG_COUNT.set(unReadCount);
                EventBus.getDefault().post(new MsgUnReadBean(unReadCount));
                stopSelf(startId);
            }

            @Override
            public void onFailure(String msg) {
                // A background refresh stays quiet; the stored count is kept.
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }
}

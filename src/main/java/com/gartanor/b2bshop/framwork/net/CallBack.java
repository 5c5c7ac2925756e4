/*
 * Default failure handling for BaseNetCallBack: error text goes to StringUtil.toastStringShort,
 * and a data failure forwards a NetResponse's FErrorMsg there; other types are ignored.
 */
package com.gartanor.b2bshop.framwork.net;

import com.gartanor.b2bshop.framwork.net.response.NetResponse;
import com.gartanor.b2bshop.framwork.utils.StringUtil;

public abstract class CallBack<E> implements BaseNetCallBack<E> {
    @Override
    public void onFailure(String msg) {
        StringUtil.toastStringShort(msg);
    }

    @Override
    public void onDataFailure(E o) {
        if (o instanceof NetResponse) {
            onFailure(((NetResponse) o).FErrorMsg);
        }
    }
}

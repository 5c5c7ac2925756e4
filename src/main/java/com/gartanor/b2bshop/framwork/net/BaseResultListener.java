/*
 * Partial result listener: subclasses supply onSuccess, onFinish does nothing, and a failure
 * message is passed to StringUtil.toastStringShort.
 */
package com.gartanor.b2bshop.framwork.net;

import com.gartanor.b2bshop.framwork.net.response.BaseResponse;
import com.gartanor.b2bshop.framwork.utils.StringUtil;

public abstract class BaseResultListener implements OnResultListener {

    @Override
    public abstract void onSuccess(BaseResponse value);

    @Override
    public void onFinish() {

    }

    @Override
    public void onFailure(String msg) {
        StringUtil.toastStringShort(msg);
    }
}

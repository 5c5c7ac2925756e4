/*
 * Callback base with an empty onSuccess, failure text passed to StringUtil.toastStringShort, and
 * data failures left to subclasses.
 */
package com.gartanor.b2bshop.framwork.net;

import com.gartanor.b2bshop.framwork.utils.StringUtil;

public abstract class NetCallBack<E> implements BaseNetCallBack<E> {
    @Override
    public void onSuccess(E o) {

    }

    @Override
    public void onFailure(String msg) {
        StringUtil.toastStringShort(msg);
    }

    @Override
    public abstract void onDataFailure(E o);

}

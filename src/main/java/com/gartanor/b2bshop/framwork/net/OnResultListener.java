/*
 * Listener for a BaseResponse result, a finish signal and failure text.
 */
package com.gartanor.b2bshop.framwork.net;

import com.gartanor.b2bshop.framwork.net.response.BaseResponse;

public interface OnResultListener<E extends BaseResponse> {
    void onSuccess(E e);

    void onFinish();

    void onFailure(String msg);
}

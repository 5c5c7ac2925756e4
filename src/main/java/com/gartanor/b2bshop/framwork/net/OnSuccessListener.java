/*
 * Partial listener for raw BaseResponse results: subclasses implement onSuccess, onFinish is
 * empty, and failures show a short Toast using GlobalConfig's application context.
 */
package com.gartanor.b2bshop.framwork.net;

import android.widget.Toast;

import com.gartanor.b2bshop.framwork.GlobalConfig;
import com.gartanor.b2bshop.framwork.net.response.BaseResponse;

public abstract class OnSuccessListener implements OnResultListener {

    @Override
    public void onFinish() {

    }

    @Override
    public void onFailure(String msg) {
        Toast.makeText(GlobalConfig.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public abstract void onSuccess(BaseResponse value);

}

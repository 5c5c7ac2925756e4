package com.gartanor.b2bshop.framwork.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.gartanor.b2bshop.R;

/**
 * 加载中对话框(BaseActivity/BaseFragment的mLoadingView)：转圈加一行提示文字。
 * Cancelable with the back key by default (setCancelable(false) to keep it up); a touch outside
 * never closes it.
 */
public class LoadingDialog extends Dialog {

    private final TextView mTvMsg;

    public LoadingDialog(Context context) {
        super(context, R.style.CoreLoadingDialog);
        setContentView(R.layout.dialog_loading);
        mTvMsg = (TextView) findViewById(R.id.dialog_loading_text);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 显示默认提示"加载中..."
     */
    @Override
    public void show() {
        mTvMsg.setText(R.string.core_loading);
        super.show();
    }

    /**
     * 显示指定的提示文字
     */
    public void show(String msg) {
        mTvMsg.setText(msg);
        super.show();
    }
}

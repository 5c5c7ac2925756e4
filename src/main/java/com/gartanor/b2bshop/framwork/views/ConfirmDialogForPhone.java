package com.gartanor.b2bshop.framwork.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.gartanor.b2bshop.R;

/**
 * 类描述：自定义提示框
 */
public class ConfirmDialogForPhone extends Dialog {

    private OnConfirmListener onConfirmListener;
    public static final int TYPE_ONE_BUTTON = 1;
    public static final int TYPE_TWO_BUTTON = 2;
    TextView mTvDialogMessage;
    View mViewDialogSplit;
    Button mBtnDialogSumbit;
    Button mBtnDialogCancle;

    /**
     * Shows the message with a single button.
     */
    public ConfirmDialogForPhone(Context context, String title) {
        this(context, title, TYPE_ONE_BUTTON);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN |
        View.SYSTEM_UI_FLAG_IMMERSIVE |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Builds the dialog with the given message; TYPE_ONE_BUTTON hides the cancel button, and any
     * other value shows both.
     */
    public ConfirmDialogForPhone(Context context, String title, int type) {
        super(context, R.style.dialogC);
        initView(title);
        setType(type);
    }

    /**
     * Window features and attributes are set before setContentView, because requestWindowFeature
     * must come before content is added. The dialog spans the full width, is centred and closes on
     * an outside touch.
     */
    private void initView(String title) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Window window = getWindow();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_confirm_phone);
        mTvDialogMessage = findViewById(R.id.tv_dialog_message);
        mBtnDialogSumbit = findViewById(R.id.btn_dialog_sumbit);
        mBtnDialogCancle = findViewById(R.id.btn_dialog_cancle);
        mViewDialogSplit = findViewById(R.id.view_dialog_split);
        mTvDialogMessage.setText(title);
        // The listener runs before dismiss, so it still sees the dialog open; with no listener the
        // button only closes it.
        mBtnDialogSumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                dismiss();
            }
        });
        mBtnDialogCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Concatenation turns a null content into the text "null" rather than failing.
     */
    public void setContent(String content) {
        if (mTvDialogMessage != null) {
            mTvDialogMessage.setText("" + content);
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * The one-button case hides the split line and cancel button and gives submit the background
     * with rounded left and right ends.
     */
    private void setType(int type) {
        if (type == TYPE_ONE_BUTTON) {
            mViewDialogSplit.setVisibility(View.GONE);
            mBtnDialogSumbit.setBackgroundResource(R.drawable.shape_dialog_left_and_right_btn_bg);
            mBtnDialogCancle.setVisibility(View.GONE);
        } else {
            mViewDialogSplit.setVisibility(View.VISIBLE);
            mBtnDialogCancle.setVisibility(View.VISIBLE);
            mBtnDialogSumbit.setBackgroundResource(R.drawable.shape_dialog_left_btn_bg);
        }
    }

}

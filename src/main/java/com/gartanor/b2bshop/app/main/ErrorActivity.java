package com.gartanor.b2bshop.app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.activity.BaseActivity;
import com.gartanor.b2bshop.framwork.utils.StringUtil;
import com.gartanor.b2bshop.framwork.views.RoundTextView;

/**
 * Shown when a request or a page fails: the message is shown at once, the detail only after the
 * error line is tapped, and the retry button closes this screen so the failed screen shows again.
 */
public class ErrorActivity extends BaseActivity {

    private static final String EXTRA_MESSAGE = "message";
    private static final String EXTRA_DETAIL = "detail";

    @BindView(R.id.iv_loading_show)
    ImageView ivLoadingShow;
    @BindView(R.id.tv_loading_state)
    TextView tvLoadingState;
    @BindView(R.id.tv_loading_error_code)
    TextView tv_loading_error_code;
    @BindView(R.id.tv_loading_refer)
    RoundTextView tvLoadingRefer;

    /**
     * Reset by showError, so a new error always opens with the hint, never the previous detail.
     */
    private boolean isDetailShown;

    /**
     * Callers pass activities, fragments' contexts, the application or a service, so a new task is
     * asked for when the context is not an activity. Single top keeps several failures at once
     * from stacking several error screens.
     */
    public static void open(Context context, String message, String detail) {
        Intent intent = new Intent(context, ErrorActivity.class);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_DETAIL, detail);
        // With single top, a failure that arrives while this screen is on top goes to onNewIntent
        // instead of a new screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        showError();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the first intent, and the new message
        // and detail would be ignored.
        setIntent(intent);
        showError();
    }

    private void showError() {
        tvLoadingState.setText(getIntent().getStringExtra(EXTRA_MESSAGE));
        isDetailShown = false;
        tv_loading_error_code.setText(R.string.error_page_show_detail);
    }

    @OnClick({R.id.tv_loading_error_code, R.id.tv_loading_refer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_loading_error_code:
                // Each tap switches between the hint and the detail.
                isDetailShown = !isDetailShown;
                if (isDetailShown) {
                    // error_page_no_detail is given as the fallback text for a missing detail.
                    tv_loading_error_code.setText(getString(R.string.error_page_detail_prefix)
                            + StringUtil.getSafeTxt(getIntent().getStringExtra(EXTRA_DETAIL), getString(R.string.error_page_no_detail)));
                } else {
                    tv_loading_error_code.setText(R.string.error_page_show_detail);
                }
                break;
            case R.id.tv_loading_refer:
                // Only closes this screen. It makes no request, so the screen underneath must
                // retry by itself.
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_error;
    }
}

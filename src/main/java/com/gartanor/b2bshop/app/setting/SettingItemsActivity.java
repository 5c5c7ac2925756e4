/*
 * Lets the user edit one account field, phone or QQ, picked by the "type" intent extra.
 * getTitleText reads that extra into currentType and picks the title, and initData fills the edit
 * box from the "items" extra. The button handler trims the input, rejects empty text and posts an
 * "edituser" request with the matching parameter. On success it returns the submitted text under
 * "data" with result code CHAGE_SUCCESS and closes. currentType is set only in getTitleText, so
 * the request sent depends on that call having run first.
 */
package com.gartanor.b2bshop.app.setting;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.activity.BaseTitleActivity;
import com.gartanor.b2bshop.framwork.net.CallBack;
import com.gartanor.b2bshop.framwork.net.HttpUtils;
import com.gartanor.b2bshop.framwork.net.response.NetResponse;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.gartanor.b2bshop.framwork.utils.StringUtil;
import com.gartanor.b2bshop.framwork.utils.ToastUtils;

public class SettingItemsActivity extends BaseTitleActivity {

    @BindView(R.id.tv_setting_items_phone_name)
    TextView tvSettingItemsPhoneName;
    @BindView(R.id.et_setting_items)
    EditText etSettingItems;
    @BindView(R.id.bt_setting_items_change)
    Button btSettingItemsChange;
    private static final int TYPE_PHONE = 1;
    private static final int TYPE_QQ = 2;

    protected int currentType = TYPE_PHONE;
    protected String phone;
    private static final String TAG = "SettingItemsActivity";

    @Override
    protected int getTitleText() {
        // A missing "type" extra gives -1, which falls through to the password title. For example,
        // type 2 selects the QQ title.
        currentType = getIntent().getIntExtra("type", -1);
        if (currentType == TYPE_PHONE) {
            return R.string.setting_items_phone;
        } else if (currentType == TYPE_QQ) {
            return R.string.setting_items_qq;
        } else {
            return R.string.setting_items_pwd;
        }
    }

    @Override
    protected void initData() {
        etSettingItems.setText(getIntent().getStringExtra("items"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_items;
    }


    @OnClick(R.id.bt_setting_items_change)
    public void onClick(View view) {
        // Kept in a field rather than a local variable so the success callback can read it after
        // the request returns.
        currentContent = etSettingItems.getText().toString().trim();
        // Because the text is trimmed first, input made only of spaces reaches this check as an
        // empty string.
        if (StringUtil.isNull(currentContent)) {
            ToastUtils.showShort("内容不能为空");
        } else {

            requestChangeItems(currentContent);
        }
    }

    /**
     * content is final so the anonymous callback below can capture it for the result intent.
     */
    private void requestChangeItems(final String content) {
        //request
        HttpUtils httpUtils = new HttpUtils(this);

        // The uid parameter is taken from the value stored under the FPassword preference.
        if (currentType == TYPE_PHONE) {
            httpUtils
                    .param("action", "edituser")
                    .param("uid", PreferencesConfig.FPassword.get())
                    .param("tel", content);
        } else if (currentType == TYPE_QQ) {
            httpUtils
                    .param("action", "edituser")
                    .param("uid", PreferencesConfig.FPassword.get())
                    .param("qq", content);
        }

        // Only onSuccess is overridden, so the screen closes and returns a result only after a
        // successful response.
        httpUtils.post(new CallBack<NetResponse<String>>() {
            @Override
            public void onSuccess(NetResponse<String> response) {
                ToastUtils.showShort("修改成功" + response.FObject);
                changeUserInfo(currentContent);
                Intent intent = new Intent();
                intent.putExtra("data", content);
                // The caller sees result code 1 and the new value under "data".
                setResult(CHAGE_SUCCESS, intent);
                finish();
            }
        });
    }

    private void changeUserInfo(final String contentString) {
        if (currentType == TYPE_PHONE) {

        } else if (currentType == TYPE_QQ) {

        }
    }

    public static final int CHAGE_SUCCESS = 1;
    protected String currentContent;
}

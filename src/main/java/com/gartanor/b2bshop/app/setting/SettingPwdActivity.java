/*
 * Changes the user's password. The click handler checks the three fields in a fixed order and
 * shows a toast for the first failure. Only when all checks pass does it post an "editpwd" request
 * with the stored uid and user name plus the old and new passwords. It closes the screen once the
 * server reports success.
 */
package com.gartanor.b2bshop.app.setting;

import android.widget.Button;
import android.widget.EditText;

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

public class SettingPwdActivity extends BaseTitleActivity {

    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_cf_pwd)
    EditText etCfPwd;
    @BindView(R.id.bt_change_pwd)
    Button btChangePwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_pwd;
    }


    @OnClick(R.id.bt_change_pwd)
    public void onClick() {

        String oldPwd = etOldPwd.getText().toString().trim();
        String newPwd = etNewPwd.getText().toString().trim();
        String cfPwd = etCfPwd.getText().toString().trim();

        if (StringUtil.isNull(oldPwd)) {
            ToastUtils.showShort("原密码不能为空!");
        } else if (StringUtil.isNull(newPwd)&&StringUtil.isNull(cfPwd)) {
            ToastUtils.showShort("新密码不能为空!");
        } else if (!newPwd.equals(cfPwd)) {
            ToastUtils.showShort("新密码与确认密码不相等!");
        } else {

            // op carries the old password and np the new one. uid and name come from the FPassword
            // and FUserName preferences.
            HttpUtils httpUtils = new HttpUtils(this);
            httpUtils
                    .param("action", "editpwd")
                    .param("uid", PreferencesConfig.FPassword.get())
                    .param("name", PreferencesConfig.FUserName.get())
                    .param("op", oldPwd)
                    .param("np", newPwd);

            httpUtils.post(new CallBack<NetResponse<String>>() {
                @Override
                public void onSuccess(NetResponse<String> response) {
                    ToastUtils.showShort("密码修改成功!");
                    // Only onSuccess is overridden, so the screen stays open unless the server
                    // answers successfully.
                    finish();
                }
            });
        }


    }

    @Override
    protected int getTitleText() {
        return R.string.setting_items_pwd;
    }
}

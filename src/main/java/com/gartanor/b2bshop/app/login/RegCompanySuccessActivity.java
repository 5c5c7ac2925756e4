/*
 * Second step of company registration: it takes the RegCompanyBean that the previous screen put in
 * the intent and collects the contact name, registration number, optional email, agreement
 * checkbox and up to three licence photos. On submit, commit validates the form and
 * requestImageUpdata uploads every selected photo in one multipart request. The upload's success
 * callback takes FObject as the photo reference and calls requestAppCompanyRegister with the bean
 * fields plus the current field text. On a success reply, regSuccess shows a dialog whose button
 * opens LoginActivity with the username and password. The loading view stays up from the start of
 * the upload until the registration callback dismisses it.
 */
package com.gartanor.b2bshop.app.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.login.model.RegCompanyBean;
import com.gartanor.b2bshop.app.setting.WebBrowserActivity;
import com.gartanor.b2bshop.framwork.activity.BaseTitleActivity;
import com.gartanor.b2bshop.framwork.net.CallBack;
import com.gartanor.b2bshop.framwork.net.HttpUtils;
import com.gartanor.b2bshop.framwork.net.response.NetResponse;
import com.gartanor.b2bshop.framwork.utils.StringUtil;
import com.gartanor.b2bshop.framwork.utils.ToastUtils;
import com.gartanor.b2bshop.plugins.imageSelect.CustomSelectPhotoBean;
import com.gartanor.b2bshop.plugins.imageSelect.PhotoSelectView;
import com.jaeger.library.StatusBarUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class RegCompanySuccessActivity extends BaseTitleActivity{
    @BindView(R.id.et_reg_company_duty)
    EditText etRegCompanyDuty;
    @BindView(R.id.et_reg_company_ContactMan)
    EditText etRegCompanyContactMan;
    @BindView(R.id.et_reg_company_mail)
    EditText etRegCompanyMail;
    @BindView(R.id.cb_reg_person_user_info)
    CheckBox cbRegPersonUserInfo;
    @BindView(R.id.tv_reg_user_agreement)
    TextView tvRegUserAgreement;
    @BindView(R.id.btn_reg_company_commit)
    Button btnRegCompanyCommit;

    @BindView(R.id.reg_photo_select)
    PhotoSelectView reg_photo_select;

    /**
     * Photo reference returned by the upload (response FObject), sent to the server as ImgUrl1.
     */
    private String updataedPhoto;
    /**
     * Details from the previous screen; after initData it is never null.
     */
    private RegCompanyBean mRegCompanyBean;
    /**
     * Built once and reused, so repeated success callbacks do not stack several dialogs.
     */
    private AlertDialog dialog;

    @Override
    protected void initView() {
        super.initView();
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.state_bar_gray));
        setTabarColorToWhite();
        // Caps the selection at three photos, and the upload sends every selected photo.
        reg_photo_select.setMaxSelectCount(3);
    }

    @Override
    protected void initData() {
        super.initData();
        mRegCompanyBean = (RegCompanyBean) getIntent().getSerializableExtra("regCompanyBean");
        // A missing extra only shows a warning; a fresh bean takes its place so the getters in
        // commit and the upload callback have an object to read.
        if(mRegCompanyBean == null){
            ToastUtils.showShort("上个界面信息填写错误,请返回重试");
            mRegCompanyBean = new RegCompanyBean();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_company_success;
    }

    @Override
    protected int getTitleText() {
        return R.string.activity_reg_title;
    }

    @OnClick({R.id.tv_reg_user_agreement, R.id.btn_reg_company_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reg_user_agreement:
                // Opens the registration agreement in the in-app browser, passing a fixed URL and
                // a title as extras.
                Intent i = new Intent(mActivity, WebBrowserActivity.class);
                i.putExtra("pushUrl", "https://www.shop.example//WapShop/RegisterAgreement");
                i.putExtra("title", "用户注册协议");
                startActivity(i);
                break;
            case R.id.btn_reg_company_commit:
                commit();
                break;
        }
    }

    /**
     * Checks run in this order: agreement ticked, contact name, registration number, at least one
     * photo. The first failure shows a toast and returns before any network call. Email is never
     * required. The upload callback reads the fields again when it builds the request.
     */
    private void commit() {
        String phone = mRegCompanyBean.getPhone();
        String username = mRegCompanyBean.getUsername();
        String code = mRegCompanyBean.getCode();
        String password = mRegCompanyBean.getPassword();
        String TopRegionId = mRegCompanyBean.getTopRegionId();
        String RegionId = mRegCompanyBean.getRegionId();
        String RealName = mRegCompanyBean.getRealName();
        String Address = mRegCompanyBean.getAddress();
        String Email = etRegCompanyMail.getText().toString();
        String ContactMan = etRegCompanyContactMan.getText().toString();
        String Duty = etRegCompanyDuty.getText().toString();
        if (!cbRegPersonUserInfo.isChecked()){
            ToastUtils.showShort("请勾选同意协议");
            return;
        }
        if (StringUtil.isNull(ContactMan)) {
            ToastUtils.showShort("请输入联系人姓名");
            return;
        }
        if (StringUtil.isNull(Duty)) {
            ToastUtils.showShort("请输入公司注册号");
            return;
        }
        if (StringUtil.isNull(reg_photo_select.getSelectPhotoList())) {
            ToastUtils.showShort("请上传企业营业证件");
            return;
        }
        // Registration is not called here; it starts only from the upload's success callback,
        // because it needs the returned photo reference.
        requestImageUpdata();
    }

    /**
     * 公司注册
     *
     * @param Phone
     * @param username
     * @param Code
     * @param password
     * @param TopRegionId
     * @param RegionId
     * @param RealName
     * @param Address
     * @param ImgUrl1
     * @param Email
     * @param ContactMan
     * @param Duty
     */
    private void requestAppCompanyRegister(String Phone, final String username, String Code, final String password,
                                           String TopRegionId, String RegionId,
                                           String RealName, String Address, String ImgUrl1,
                                           String Email, String ContactMan, String Duty) {
        mLoadingView.show("注册中,请稍后!");
        HttpUtils http = new HttpUtils(mActivity);
        // The upload request uses the same URL type 2.
        http.setUrlType(2);
        // The action parameter selects the server operation, and the other keys carry the form
        // values under the server's field names.
        http.param("action", "AppCompanyRegister")
                .param("Phone", Phone)
                .param("Username", username)
                .param("Code", Code)
                .param("Password", password)
                .param("TopRegionId", TopRegionId)
                .param("RegionId", RegionId)
                .param("RealName", RealName)
                .param("Address", Address)
                .param("ImgUrl1", ImgUrl1)
                .param("Email", Email)
                .param("ContactMan", ContactMan)
                .param("Duty", Duty)
                .post(new CallBack<NetResponse<String>>() {
                    @Override
                    public void onSuccess(NetResponse<String> response) {
                        mLoadingView.dismiss();
                        regSuccess(username, password);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failure whose message equals the success text is handled as a success.
                        // Any other message goes to the base CallBack handling. Either way the
                        // loading view is then dismissed.
                        if ("注册成功".equals(msg))
                            regSuccess(username, password);
                        else super.onFailure(msg);
                        mLoadingView.dismiss();
                    }
                });

    }

    /**
     * 注册成功去登录页面
     *
     * @param username 用户名
     * @param password 密码
     */
    private void regSuccess(final String username, final String password) {
        // The dialog is created only on the first success. Later calls just reshow it if it is
        // hidden, so its button keeps the username and password captured the first time.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(mActivity)
                    .setTitle("提示")
                    .setMessage("已提交成功，当前等级为个人L1。系统会在24小时内完成企业认证审核，请耐心等待。")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Login opens only when the button is tapped, and this activity is not
                            // finished here.
                            ToastUtils.showShort("注册成功");
                            Intent i = new Intent(mActivity, LoginActivity.class);
                            i.putExtra("user", username);
                            i.putExtra("pw", password);
                            startActivity(i);
                        }
                    }).create();
            dialog.show();
        } else if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * 图片上传
     */
    private void requestImageUpdata() {
        // Keys are file names, so two selected photos with the same name but different folders end
        // up as one map entry, and only the last one is uploaded.
        HashMap<String, Object> map = new HashMap<String, Object>();
        List<CustomSelectPhotoBean> selectPhotoList = reg_photo_select.getSelectPhotoList();
        for (CustomSelectPhotoBean customSelectPhotoBean : selectPhotoList) {
            // The photo's URL is used as a local file path.
            File file = new File(customSelectPhotoBean.getUrl());
            map.put(file.getName(), file);
        }
        mLoadingView.show("图片上传中,请稍后!");
        HttpUtils http = new HttpUtils(mActivity);
        http.setUrlType(2);
        http.param("action", "AppUploadImg");
        http.setParamsFile(map);
        http.postUploadFileByParams(new CallBack<NetResponse<String>>() {
            @Override
            public void onSuccess(NetResponse<String> response) {
                updataedPhoto = response.FObject;
                //注册
                String phone = mRegCompanyBean.getPhone();
                String username = mRegCompanyBean.getUsername();
                String code = mRegCompanyBean.getCode();
                String password = mRegCompanyBean.getPassword();
                String TopRegionId = mRegCompanyBean.getTopRegionId();
                String RegionId = mRegCompanyBean.getRegionId();
                String RealName = mRegCompanyBean.getRealName();
                String Address = mRegCompanyBean.getAddress();
                // An empty email is sent as "".
                String Email = StringUtil.isNull(etRegCompanyMail.getText().toString()) ? "" : etRegCompanyMail.getText().toString();
                String ContactMan = etRegCompanyContactMan.getText().toString();
                String Duty = etRegCompanyDuty.getText().toString();
                requestAppCompanyRegister(phone, username, code, password, TopRegionId, RegionId, RealName, Address, updataedPhoto, Email, ContactMan, Duty);
            }

            @Override
            public void onFailure(String msg) {
                // On upload failure the loading view is dismissed and a generic toast is shown.
                // The server message is not shown, and registration is not attempted.
                mLoadingView.dismiss();
                ToastUtils.showShort("图片上传失败");
            }
        });
    }

}

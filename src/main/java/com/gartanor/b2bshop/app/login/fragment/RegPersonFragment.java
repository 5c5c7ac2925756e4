/*
 * Collects a person's registration input, checks it and sends it to the server through HttpUtils,
 * each request naming its server operation in an "action" parameter. Taps reach onViewClicked,
 * which requests an SMS code, opens the area picker with request code 1, opens the agreement page,
 * or starts reg(). reg() checks the fields in order. In extra-info mode commitExtra checks photos,
 * contact and email and uploads the images first, and the returned URL then goes into
 * requestAppPeopleRegister. The region ids that reg() needs live in fields filled by
 * onActivityResult, and isExtraInfo is fixed in initView from the host package name.
 */
package com.gartanor.b2bshop.app.login.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.login.AreaSelectActivity;
import com.gartanor.b2bshop.app.login.LoginActivity;
import com.gartanor.b2bshop.app.login.model.AreaSelectBeanBean;
import com.gartanor.b2bshop.app.setting.WebBrowserActivity;
import com.gartanor.b2bshop.framwork.activity.BaseFragment;
import com.gartanor.b2bshop.framwork.net.CallBack;
import com.gartanor.b2bshop.framwork.net.HttpUtils;
import com.gartanor.b2bshop.framwork.net.response.NetResponse;
import com.gartanor.b2bshop.framwork.utils.StringUtil;
import com.gartanor.b2bshop.framwork.utils.ToastUtils;
import com.gartanor.b2bshop.framwork.views.CountButton;
import com.gartanor.b2bshop.plugins.imageSelect.CustomSelectPhotoBean;
import com.gartanor.b2bshop.plugins.imageSelect.PhotoSelectView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A fragment that depends on fields being bound before initView runs, since initView and every
 * handler read the bound views directly.
 */
public class RegPersonFragment extends BaseFragment {

    @BindView(R.id.et_reg_person_account)
    EditText etRegPersonAccount;
    @BindView(R.id.et_reg_person_name)
    EditText etRegPersonName;
    @BindView(R.id.et_reg_person_phone)
    EditText etRegPersonPhone;
    @BindView(R.id.et_reg_person_sms)
    EditText etRegPersonSms;
    @BindView(R.id.rb_sms_login_getSmsCode)
    CountButton rbSmsLoginGetSmsCode;
    @BindView(R.id.et_reg_person_pw)
    EditText etRegPersonPw;
    @BindView(R.id.et_reg_person_pw_again)
    EditText etRegPersonPwAgain;
    @BindView(R.id.tv_client_select_area)
    TextView tvClientSelectArea;
    @BindView(R.id.tv_reg_user_agreement)
    TextView tv_reg_user_agreement;
    @BindView(R.id.et_reg_person_address_detail)
    EditText etRegPersonAddressDetail;
    @BindView(R.id.btn_reg_commit)
    Button btnRegCommit;
    @BindView(R.id.cb_reg_person_user_info)
    CheckBox cb_reg_person_user_info;
    @BindView(R.id.et_reg_person_mail)
    EditText etRegPersonMail;
    @BindView(R.id.et_reg_person_contacts_man)
    EditText etRegPersonContactsMan;
    @BindView(R.id.photo_view)
    PhotoSelectView photoView;
    /**
     * Its visibility is set in initView, in the same branch that sets isExtraInfo.
     */
    @BindView(R.id.ll_reg_person_jxfd) //补充信息区域
    LinearLayout llRegPersonJxfd;
    /**
     * Filled by onActivityResult from the picked area list and read by reg() as the region id;
     * null until a pick with at least two levels arrives.
     */
    private String selectregionid;
    /**
     * Id of the first entry of the picked area list; reg() needs it to be non-empty.
     */
    private String selecttopregionid;
    @BindView(R.id.ll_reg_person_account)
    LinearLayout ll_reg_person_account;
    @BindView(R.id.ll_reg_person_name)
    LinearLayout ll_reg_person_name;

    /**
     * Replaced as a whole on every successful picker result, not merged with an earlier pick.
     */
    List<AreaSelectBeanBean.GetprovincesBean> selectarealist=new ArrayList<>();
    private String selectarearegionname="";
    /**
     * Fixed once in initView. It decides whether reg() goes through the photo upload and whether
     * requestAppPeopleRegister sends the three extra fields.
     */
    private boolean isExtraInfo=false;//是否需要补充信息

    @Override
    public void initView() {
        super.initView();
        // Caps the photo selection at three; in requestImageUpdata each selected photo becomes one
        // file in the upload.
        photoView.setMaxSelectCount(3);

        // The mode depends only on the host app's package name, so one fragment serves builds that
        // need different forms.
        if(getActivity().getPackageName().equals("com.gartanor.jxfdshop")){
            llRegPersonJxfd.setVisibility(View.VISIBLE);
            isExtraInfo=true;
        }else{
            llRegPersonJxfd.setVisibility(View.GONE);
            isExtraInfo=false;
        }
        // For the package matched here the account row is shown and reg() reads the login account
        // from its own field; in every other case reg() uses the phone number as the account.
        if(getActivity().getPackageName().equals("com.gartanor.sanlidashop")){   //需要单独填写登录账号
            ll_reg_person_account.setVisibility(View.VISIBLE);
            ll_reg_person_name.setVisibility(View.GONE);
        }else{
            ll_reg_person_account.setVisibility(View.GONE);
            ll_reg_person_name.setVisibility(View.GONE);
        }
    }

    /**
     * The number must be non-empty and exactly 11 characters. The countdown starts before the
     * request is sent, and requestSmsCode puts the button back with setNormalUI if the request
     * fails.
     */
    private void getSmsCode(){
        final String phone = etRegPersonPhone.getText().toString();
        if(StringUtil.isNotNull(phone)&&phone.length()==11) {
            rbSmsLoginGetSmsCode.start();
            requestSmsCode(phone);
        }else {
            ToastUtils.showShort("请输入正确的手机号");
        }
    }

    @OnClick({R.id.rb_sms_login_getSmsCode, R.id.tv_client_select_area, R.id.btn_reg_commit, R.id.tv_reg_user_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_sms_login_getSmsCode:
                getSmsCode();
                break;
            case R.id.tv_client_select_area:
                // Request code 1 is the value onActivityResult checks before it accepts the
                // returned area list.
                Intent selectarea = new Intent(getActivity(), AreaSelectActivity.class);
                startActivityForResult(selectarea, 1);
                break;
            case R.id.btn_reg_commit:
                reg();
                break;
            case R.id.tv_reg_user_agreement:
                // The agreement page opens in the in-app browser, with the page address and title
                // passed as extras.
                Intent i = new Intent(getActivity(), WebBrowserActivity.class);
                i.putExtra("pushUrl", "https://www.shop.example//WapShop/RegisterAgreement");
                i.putExtra("title","用户注册协议");
                startActivity(i);
                break;
        }
    }

    /**
     * Reads all inputs and runs the checks in a fixed order, returning at the first that fails, so
     * one tap shows at most one toast.
     */
    private void reg() {
        final String phone = etRegPersonPhone.getText().toString();
        String account = "";
        String name = "";
        // Example: with the matching package, account comes from the account field and name is a
        // single space; otherwise a phone entry such as 12345678901 becomes both the account and
        // the name.
        if(getActivity().getPackageName().equals("com.gartanor.sanlidashop")){   //登录账号单独填写
            account = etRegPersonAccount.getText().toString();
            name=" ";
        }else{
            account = etRegPersonPhone.getText().toString();
            name=account;
        }
        final String sms = etRegPersonSms.getText().toString();
        String pw = etRegPersonPw.getText().toString();
        String pwAgain = etRegPersonPwAgain.getText().toString();

        // A null id, when no area has been picked, becomes "", so the region check below fires.
        final String topRegionId = StringUtil.getSafeTxt(selecttopregionid);
        final String regionId = StringUtil.getSafeTxt(selectregionid);

        final String username=account;
        final String realName=name;
        // The address is always sent as an empty string.
        final String address="";

        final String password=pw;
        final String code=sms;
        if(StringUtil.isNull(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }

        if(StringUtil.isNull(username)) {
            ToastUtils.showShort("请输入登录账号");
            return;
        }

        if(StringUtil.isNull(realName)) {
            ToastUtils.showShort("请输入真实姓名");
            return;
        }

        if(StringUtil.isNull(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }

        // This prompt shows only when both password fields are empty; if just one is empty, the
        // equality check below reports a mismatch instead.
        if(StringUtil.isNull(password)&&StringUtil.isNull(pwAgain)) {
            ToastUtils.showShort("请输入密码");
            return;
        }

        if(!password.equals(pwAgain)) {
            ToastUtils.showShort("俩次密码输入不一致");
            return;
        }

        if(StringUtil.isNull(topRegionId)||StringUtil.isNull(regionId)) {
            ToastUtils.showShort("请选择所在地区");
            return;
        }
        if(!cb_reg_person_user_info.isChecked()) {
            ToastUtils.showShort("请勾选同意协议");
            return;
        }
        if(this.isExtraInfo){ //需要补充信息时先上传证件照
            commitExtra(phone, username, code, password, topRegionId, regionId, realName,address);
        }else{
            // The three empty strings fill ContactMan, Email and PrivateImageUrl. They are not
            // sent, because requestAppPeopleRegister adds them only in extra-info mode.
            requestAppPeopleRegister(phone, username, code, password, topRegionId, regionId,realName, address, "", "", "");
        }
    }

    /**
     * Checks the photo list, the contact name and the email in that order. Registration starts
     * only from the upload's success callback, so a failed upload ends the flow with a toast.
     */
    private void commitExtra(String phone, String username, String code, String password, String topRegionId, String regionId, String realName, String address) {
        List<CustomSelectPhotoBean> selectPhotoList = photoView.getSelectPhotoList();
        String contactMan = etRegPersonContactsMan.getText().toString();
        String email = etRegPersonMail.getText().toString();
        if(StringUtil.isNull(selectPhotoList)){
            ToastUtils.showShort("请选择证件照后再试");
            return ;
        }

        if(StringUtil.isNull(contactMan)){
            ToastUtils.showShort("请填写联系人");
            return ;
        }

        if(StringUtil.isNull(email)){
            ToastUtils.showShort("请填写邮箱");
            return ;
        }
        requestImageUpdata(
                selectPhotoList,phone, username,code, password,topRegionId, regionId, realName,address
                , contactMan, email);
    }

    //图片上传
    private void requestImageUpdata(List<CustomSelectPhotoBean> imageUrls,final String Phone, final String Username, final String Code, final String Password, final String TopRegionId, final String RegionId, final String RealName, final String Address, final String ContactMan, final String Email){

        // Each file is keyed by its file name, so two photos with the same name fall into one
        // entry and only the later one is uploaded.
        HashMap<String, Object> imageHashMap = new HashMap<>();
        for(CustomSelectPhotoBean bean:imageUrls){
            File file = new File(bean.getUrl());
            imageHashMap.put(file.getName(), file);
        }
        HttpUtils<NetResponse<String>> httpUtils = new HttpUtils<>(getActivity());
        // On success this loading view stays up, and requestAppPeopleRegister shows it again with
        // its own message.
        mLoadingView.show("图片上传中,请稍后!");

        httpUtils.setUrlType(2);
        httpUtils.param("action","AppUploadImg");
        httpUtils.setParamsFile(imageHashMap);
        httpUtils.postUploadFileByParams(new CallBack<NetResponse<String>>() {
            @Override
            public void onFailure(String errorMsg) {
                mLoadingView.dismiss();
                ToastUtils.showShort("图片上传失败");
            }

            @Override
            public void onSuccess(NetResponse<String> response) {
                // FObject of the upload response is taken as the image URL and sent on as
                // PrivateImageUrl.
                String imageUrl = response.FObject;
                requestAppPeopleRegister(Phone, Username, Code, Password, TopRegionId, RegionId, RealName,Address, ContactMan, Email, imageUrl);
            }
        });
    }

    //验证码
    private void requestSmsCode(String phone){
        // A GET with action SendRegisterVerifyCode. On failure it also resets the count button so
        // the user can ask for a code again.
        HttpUtils<NetResponse<String>> httpUtils = new HttpUtils<>(getActivity());
        mLoadingView.show("获取验证码中,请稍后!");
        httpUtils.setUrlType(2);
        httpUtils.param("action", "SendRegisterVerifyCode")
                .param("phone",phone)
                .get(new CallBack<NetResponse<String>>() {
                    @Override
                    public void onFailure(String errorMsg) {
                        super.onFailure(errorMsg);
                        mLoadingView.dismiss();
                        rbSmsLoginGetSmsCode.setNormalUI();
                    }

                    @Override
                    public void onSuccess(NetResponse<String> response) {
                        mLoadingView.dismiss();
                        ToastUtils.showShort("验证码获取成功");
                    }
                });
    }

    //注册信息
    private void requestAppPeopleRegister(String Phone,final String Username,String Code,final String Password,
       String TopRegionId, String RegionId, String RealName,String Address,
       String ContactMan, String Email,String PrivateImageUrl){

        // Builds one POST; in extra-info mode the three extra fields are added first, each passed
        // through getSafeTxt, and the common fields follow.
        HttpUtils<NetResponse<String>> httpUtils = new HttpUtils<>(getActivity());

        mLoadingView.show("注册中,请稍后!");
        httpUtils.setUrlType(2);

        if(this.isExtraInfo){
            httpUtils.param("PrivateImageUrl", StringUtil.getSafeTxt(PrivateImageUrl))
                    .param("ContactMan", StringUtil.getSafeTxt(ContactMan))
                    .param("Email", StringUtil.getSafeTxt(Email));
        }
        httpUtils.param("action", "AppPeopleRegister")
                .param("Phone", Phone)
                .param("Username", Username)
                .param("Code", Code)
                .param("Password", Password)
                .param("TopRegionId", TopRegionId)
                .param("RegionId", RegionId)
                .param("RealName", RealName)
                .param("Address", Address)
        .post(new CallBack<NetResponse<String>>() {
            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                mLoadingView.dismiss();
            }

            @Override
            public void onSuccess(NetResponse<String> response) {
                // Opens the login screen with the username and password as extras, then finishes
                // the hosting activity so Back does not return to the form.
                mLoadingView.dismiss();
                ToastUtils.showShort("注册成功");
                Intent intent=new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("user",Username);
                intent.putExtra("pw", Password);
                startActivity(intent);
                getActivity().finish();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

         // Only the area picker's success result is handled here, and every result, handled or
         // not, is still passed to super.
         if(requestCode==1&&resultCode==AreaSelectActivity.CHAGE_SUCCESS){
            selectarealist=(List<AreaSelectBeanBean.GetprovincesBean>) data.getSerializableExtra("resultdata");
          // Resets the label and region id before the loop, so a shorter new pick does not keep
          // text or an id left over from an earlier one.
          selectarearegionname="";
          selectregionid=null;
            // Example: entries with ids 10, 20, 30 and names A, B, C give selecttopregionid "10",
            // selectregionid "30" and the label "A B C ".
            for (int i = 0; i <selectarealist.size() ; i++) {
                 selecttopregionid=""+selectarealist.get(0).getFRegionId();
                Log.e("eee",i+"--"+selectarealist.size());
                // The region id is set only when there are at least two levels, and it always
                // takes the last entry. With a single entry it stays null.
                if(i>0){
                 selectregionid=""+selectarealist.get((selectarealist.size() - 1)).getFRegionId();

            }
                selectarearegionname+=selectarealist.get(i).getFRegionName()+" ";
         }
            tvClientSelectArea.setText(selectarearegionname);
            Log.e("www",""+selectregionid);
      }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutResId() {
        // This layout must contain every view that RegPersonFragment_ViewBinding looks up as
        // required, or binding fails.
        return R.layout.fragment_reg_person;
    }
}

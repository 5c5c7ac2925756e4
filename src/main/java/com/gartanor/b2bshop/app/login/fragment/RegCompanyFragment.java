/*
 * Company registration form: it collects phone, account, SMS code, a password pair, a chosen area,
 * company name and detailed address, checks them in order and shows a toast for the first failure.
 * The area comes from AreaSelectActivity, started with request code 1. Its result list is turned
 * into a top region id, a lower region id and a display name, held in fields until next() reads
 * them. The SMS button starts a countdown and asks the server for a code. next() builds a
 * RegCompanyBean, sends only the phone and code to the server, and on success opens
 * RegCompanySuccessActivity with the whole bean.
 */
package com.gartanor.b2bshop.app.login.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.login.AreaSelectActivity;
import com.gartanor.b2bshop.app.login.RegCompanySuccessActivity;
import com.gartanor.b2bshop.app.login.model.AreaSelectBeanBean;
import com.gartanor.b2bshop.app.login.model.RegCompanyBean;
import com.gartanor.b2bshop.framwork.activity.BaseFragment;
import com.gartanor.b2bshop.framwork.net.CallBack;
import com.gartanor.b2bshop.framwork.net.HttpUtils;
import com.gartanor.b2bshop.framwork.net.response.NetResponse;
import com.gartanor.b2bshop.framwork.utils.StringUtil;
import com.gartanor.b2bshop.framwork.utils.ToastUtils;
import com.gartanor.b2bshop.framwork.views.CountButton;

import java.util.ArrayList;
import java.util.List;

public class RegCompanyFragment extends BaseFragment {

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
    @BindView(R.id.et_reg_person_address_detail)
    EditText etRegPersonAddressDetail;
    @BindView(R.id.btn_reg_company_next)
    Button btnRegCompanyNext;
    /**
     * Region ids from the last area result; 0 means none was chosen, and next() refuses to
     * continue while either one is 0.
     */
    private int selectregionid;
    private int selecttopregionid;
    /**
     * Last list returned by the area screen; entry 0 is taken as the top region and the last entry
     * as the selected lower region.
     */
    List<AreaSelectBeanBean.GetprovincesBean> selectarealist = new ArrayList<>();
    /**
     * Space-separated names of every entry in the last area result, shown in tvClientSelectArea.
     */
    private String selectarearegionname="";
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_reg_company;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results for request code 1 with AreaSelectActivity.CHAGE_SUCCESS are read, from the
        // "resultdata" extra; every result is still passed to super afterwards.
        if (requestCode == 1 && resultCode == AreaSelectActivity.CHAGE_SUCCESS) {
            selectarealist = (List<AreaSelectBeanBean.GetprovincesBean>) data.getSerializableExtra("resultdata");
            //避免 地区误判 把之前的数据重置
            selectarearegionname="";
            selectregionid = 0;
            // Example: entries with ids 5, 12, 40 and names A, B, C give top id 5, region id 40
            // and the text "A B C " with a trailing space. An empty list skips the loop and leaves
            // region id 0 and an empty name, while the top id keeps its previous value.
            for (int i = 0; i < selectarealist.size(); i++) {
                // Reassigned on every pass, but it always reads entry 0.
                selecttopregionid = selectarealist.get(0).getFRegionId();
                Log.e("eee",i+"--"+selectarealist.size());
                // The last entry's id becomes the region id only when the list has more than one
                // entry; with one entry it stays 0, as no region below the top one was picked.
                if (i > 0) {
                    selectregionid = selectarealist.get(selectarealist.size() - 1).getFRegionId();
                }
                selectarearegionname = selectarearegionname + (selectarealist.get(i).getFRegionName() + " ");
            }

            tvClientSelectArea.setText(selectarearegionname);
            Log.e("www", selectregionid + "");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.rb_sms_login_getSmsCode, R.id.btn_reg_company_next, R.id.tv_client_select_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rb_sms_login_getSmsCode:
                getSmsCode();
                break;
            case R.id.btn_reg_company_next:
                next();
                break;
            case R.id.tv_client_select_area:
                Intent intent=new Intent(getActivity(), AreaSelectActivity.class);
                startActivityForResult(intent,1);
                break;
        }
    }

    /**
     * Reads every field untrimmed, then checks in this order: phone, account, no Chinese in the
     * account, SMS code, password, matching passwords, both region ids, company name, detailed
     * address. The first failure shows a toast and returns. The region ids are carried on as
     * decimal strings.
     */
    private void next() {
        String phone = etRegPersonPhone.getText().toString();
        String account = etRegPersonAccount.getText().toString();
        String sms = etRegPersonSms.getText().toString();
        String pw = etRegPersonPw.getText().toString();
        String pwAgain = etRegPersonPwAgain.getText().toString();
        String clien_area_top = selecttopregionid + "";
        String client_area = selectregionid + "";
        String name = "" + etRegPersonName.getText().toString();
        String addressDetail = etRegPersonAddressDetail.getText().toString();
        if (StringUtil.isNull(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (StringUtil.isNull(account)) {
            ToastUtils.showShort("请输入账号");
            return;
        }
        if(StringUtil.isContainChinese(account)){
            ToastUtils.showShort("账号不能包含中文,请重新输入");
            return;
        }
        if (StringUtil.isNull(sms)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        if (StringUtil.isNull(pw)&&StringUtil.isNull(pwAgain)) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        // This point is reached only with at least one password non-empty, so one empty and one
        // filled entry are caught here as a mismatch.
        if (!pw.equals(pwAgain)) {
            ToastUtils.showShort("俩次密码输入不一致");
            return;
        }
        if (selecttopregionid == 0 || selectregionid == 0) {
            ToastUtils.showShort("请选择所在地区");
            return;
        }
        if (StringUtil.isNull(name)) {
            ToastUtils.showShort("请输入公司名称");
            return;
        }
        if (StringUtil.isNull(addressDetail)) {
            ToastUtils.showShort("请输入详细地址");
            return;
        }
        final RegCompanyBean regCompanyBean = new RegCompanyBean(phone, account, sms, pw, clien_area_top, client_area, name, addressDetail);
        requestAppCompanyRegisterNext(regCompanyBean);

    }

    private void getSmsCode() {
        String phone = etRegPersonPhone.getText().toString();
        // The countdown starts only for a non-empty phone of exactly 11 characters; the characters
        // themselves are not checked.
        if (StringUtil.isNotNull(phone) && phone.length() == 11) {
            // The countdown starts before the request is sent, and a failed request resets the
            // button through setNormalUI.
            rbSmsLoginGetSmsCode.start();
            requestSmsCode(phone);
        } else {
            ToastUtils.showShort("请输入正确的手机号");
        }
    }

    private void requestSmsCode(String phone) {
        // The loading view shown here is dismissed in both callbacks.
        mLoadingView.show("获取验证码中,请稍后!");
        HttpUtils<NetResponse<String>> httpUtils = new HttpUtils<>(getActivity());
        httpUtils.setUrlType(2);
        httpUtils.param("action", "SendRegisterVerifyCode")
                .param("phone", phone)
                .get(new CallBack<NetResponse<String>>() {
                    @Override
                    public void onSuccess(NetResponse<String> result) {
                        mLoadingView.dismiss();
                        ToastUtils.showShort("获取验证码成功");
                    }

                    @Override
                    public void onFailure(String result) {
                        super.onFailure(result);
                        mLoadingView.dismiss();
                        // Restoring the button lets the user request a code again right away after
                        // a failure.
                        rbSmsLoginGetSmsCode.setNormalUI();
                    }
                });
    }

    /**
     * Only the phone and SMS code go to the server at this step; the other fields ride along in
     * the bean passed to RegCompanySuccessActivity.
     */
    private void requestAppCompanyRegisterNext(final RegCompanyBean regCompanyBean) {
        mLoadingView.show("请稍后!");
        HttpUtils<NetResponse<String>> httpUtils = new HttpUtils<>(getActivity());
        httpUtils.setUrlType(2);
        httpUtils.param("action", "AppCompanyRegisterNext")
                .param("Phone", regCompanyBean.getPhone())
                .param("Code", regCompanyBean.getCode())
                .get(new CallBack<NetResponse<String>>() {
                    @Override
                    public void onSuccess(NetResponse<String> result) {
                        mLoadingView.dismiss();

                        Intent intent = new Intent(getActivity(), RegCompanySuccessActivity.class);
                        intent.putExtra("regCompanyBean", regCompanyBean);
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(String result) {
                        super.onFailure(result);
                        mLoadingView.dismiss();
                        // This also resets the SMS button, so after a rejected step the code can
                        // be requested again.
                        rbSmsLoginGetSmsCode.setNormalUI();
                    }
                });
    }

}

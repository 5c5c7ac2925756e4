/*
 * Registration screen that shows the person or company registration fragment in one container.
 * PreferencesConfig.IS_CAN_REG decides the start state: "2" shows only person registration, "3"
 * only company registration, and any other value shows both tabs with person first. Tapping a tab
 * calls replaceFragment. replaceFragment creates each fragment the first time it is needed and
 * reuses that instance on later switches.
 */
package com.gartanor.b2bshop.app.login;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.login.fragment.RegCompanyFragment;
import com.gartanor.b2bshop.app.login.fragment.RegPersonFragment;
import com.gartanor.b2bshop.framwork.activity.BaseFragment;
import com.gartanor.b2bshop.framwork.activity.BaseTitleActivity;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;
import com.jaeger.library.StatusBarUtil;

public class RegistActivity extends BaseTitleActivity {

    /**
     * Type codes for replaceFragment; any value other than TYPE_PERSON selects the company
     * fragment.
     */
    private static final int TYPE_PERSON = 0;
    private static final int TYPE_COMPANY = 1;
    @BindView(R.id.rb_reg_person)
    RadioButton rbRegPerson;
    @BindView(R.id.rb_reg_company)
    RadioButton rbRegCompany;

    @BindView(R.id.rl_reg_fragment)
    RelativeLayout rlRegFragment;
    @BindView(R.id.rg_regist_tab)
    RadioGroup rg_regist_tab;

    /**
     * Cached fragment instances, so switching back and forth keeps reusing the same objects.
     */
    private RegPersonFragment regPersonFragment;
    private RegCompanyFragment regCompanyFragment;

    @Override
    protected void initView() {
        super.initView();
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.state_bar_gray));
        setTabarColorToWhite();
        setIsShow();
        // For one particular package name, the company tab gets a different label.
        if(getPackageName().equals("com.gartanor.lvwushop")){
            rbRegCompany.setText("餐饮企业注册");
        }
    }

    private void setIsShow() {
        // In the single-mode cases the tab group is hidden, so the user cannot switch away from
        // the fragment shown.
        if (PreferencesConfig.IS_CAN_REG.get().equals("2")){//只可以个人注册
            replaceFragment(TYPE_PERSON);
            rg_regist_tab.setVisibility(View.GONE);
        }else if (PreferencesConfig.IS_CAN_REG.get().equals("3")){//只可以公司注册
            replaceFragment(TYPE_COMPANY);
            rg_regist_tab.setVisibility(View.GONE);
        }else{
            replaceFragment(TYPE_PERSON);
            rg_regist_tab.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected int getTitleText() {
        return R.string.activity_reg_title;
    }

    @OnClick({R.id.rb_reg_person, R.id.rb_reg_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_reg_person:
                replaceFragment(TYPE_PERSON);
                break;
            case R.id.rb_reg_company:
                replaceFragment(TYPE_COMPANY);
                break;
        }
    }

    /**
     * replace removes whatever fragment is in the container before adding the target, so only one
     * registration form is attached at a time.
     */
    private void replaceFragment(int type) {
        BaseFragment targetFragment = null;
        if (type == TYPE_PERSON) {
            if (regPersonFragment == null) {
                regPersonFragment = (RegPersonFragment) Fragment.instantiate(mActivity, RegPersonFragment.class.getName());
            }
            targetFragment = regPersonFragment;
        } else {
            if (regCompanyFragment == null) {
                regCompanyFragment = (RegCompanyFragment) Fragment.instantiate(mActivity, RegCompanyFragment.class.getName());
            }
            targetFragment = regCompanyFragment;
        }
        // Both branches assign a fragment, so this check always passes.
        if (targetFragment != null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.rl_reg_fragment, targetFragment);
            // commit applies the change asynchronously; a commit after the activity has saved its
            // state throws IllegalStateException.
            fragmentTransaction.commit();
        }
    }

}

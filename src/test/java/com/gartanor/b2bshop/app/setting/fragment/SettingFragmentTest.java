/*
 * Tests the account tab of MainActivity, opened directly with the curpage extra set to 4, against
 * the test server. openMyTab stores the user name, login user, uid and two referral switches
 * before the activity is built, so the tab loads that account's data on start. The first test
 * checks the loaded figures, a sign-in that adds points and refuses a repeat, and the intents
 * started by three rows. The second checks a personal account's hidden badges and referral row,
 * and the id-number check before the loan page. The third checks that an unanswered uid clears the
 * stored login.
 */
package com.gartanor.b2bshop.app.setting.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.main.MainActivity;
import com.gartanor.b2bshop.app.setting.FmftWebBrowserActivity;
import com.gartanor.b2bshop.app.setting.WebBrowserActivity;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SettingFragmentTest extends ShopTestBase {

    /**
     * Both referral switches are on, so whether the referral row shows depends on the account, as
     * the first two tests show.
     */
    private Activity openMyTab(String user, String uid) {
        PreferencesConfig.FUserName.set(user);
        PreferencesConfig.LOGIN_USER.set(user);
        PreferencesConfig.FPassword.set(uid);
        PreferencesConfig.OpenReferral.set("1");
        PreferencesConfig.AllowReferralMemberCategory.set("1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("curpage", 4);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static TextView text(Activity a, int id) {
        return (TextView) a.findViewById(id);
    }

    /** Clicks a row and returns the activity it started. */
    private static Intent clickOpens(Activity a, int id) throws Exception {
        click(a, id);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void accountShownSignsInOnceAndRowsOpenPages() throws Exception {
        // CALL_PHONE is granted up front so the contact row is not held back by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        final Activity a = openMyTab("wangwu", server.uid("wangwu"));
        // The real name appearing is the sign that the account request finished and the other
        // fields are filled.
        waitFor(() -> "王五".contentEquals(text(a, R.id.tv_my_realname).getText()));
        assertEquals("VIP L3", text(a, R.id.tv_my_level).getText().toString());
        assertEquals("2025-06-30", text(a, R.id.tv_my_sign_day).getText().toString());
        assertEquals("wangwu", text(a, R.id.tv_my_usernmae).getText().toString());
        assertEquals("860个", text(a, R.id.tv_my_points_credit).getText().toString());
        assertEquals("5张优惠券可用", text(a, R.id.tv_my_oupon).getText().toString());
        assertEquals("1200.00", text(a, R.id.tv_my_bb).getText().toString());
        assertEquals("20", text(a, R.id.tv_my_order_complete).getText().toString());
        // The completed-orders badge shows while the unsent-orders badge stays hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_my_order_complete).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_my_order_no_send).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_setting_OpenReferral).getVisibility());

        final TextView sign = text(a, R.id.tv_my_sign);
        assertEquals("签到", sign.getText().toString());
        sign.performClick();
        // Signing in earns 5 points, so the credit moves from 860 to 865.
        waitFor(() -> "已签到".contentEquals(sign.getText()));
        assertEquals("签到成功,获得5积分", ShadowToast.getTextOfLatestToast());
        assertEquals("865个", text(a, R.id.tv_my_points_credit).getText().toString());
        // A second tap is refused straight away with a toast, with no wait needed.
        sign.performClick();
        assertEquals("已经签到,请勿重复提交", ShadowToast.getTextOfLatestToast());

        Intent page = clickOpens(a, R.id.ll_my_coupon);
        assertEquals(WebBrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.shop.example/wapshop/MemberCoupons?usedType=1", page.getStringExtra("pushUrl"));
        assertEquals("我的优惠券", page.getStringExtra("title"));

        Intent dial = clickOpens(a, R.id.ll_my_contact_us);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700137000", dial.getDataString());

        click(a, R.id.ll_my_fmft);
        // This row starts its page only after a request completes. The wait polls with
        // peekNextStartedActivity, which leaves the intent in place for the read below.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent fmft = shadowOf(a).getNextStartedActivity();
        assertEquals(FmftWebBrowserActivity.class.getName(), fmft.getComponent().getClassName());
        assertEquals(server.baseUrl() + "wapshop/FmftLoan?uid=1003", fmft.getStringExtra("pushUrl"));
        assertEquals("富民富条", fmft.getStringExtra("title"));
    }

    @Test
    public void personalAccountHidesZeroBadgesReferralAndFmftNeedsId() throws Exception {
        final Activity a = openMyTab("lisi", server.uid("lisi"));
        waitFor(() -> "李四".contentEquals(text(a, R.id.tv_my_realname).getText()));
        for (int id : new int[]{R.id.tv_my_order_no_pay, R.id.tv_my_order_no_send,
                R.id.tv_my_order_no_received, R.id.tv_my_order_complete, R.id.ll_setting_OpenReferral}) {
            assertEquals(View.GONE, a.findViewById(id).getVisibility());
        }
        click(a, R.id.ll_my_fmft);
        // An account without an id number gets a toast instead of the loan page.
        waitFor(() -> "请先填写身份证号".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyAnswerClearsLoginThenContactToasts() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // stale-uid is not a uid the server knows, and the empty answer empties both FPassword and
        // LOGIN_USER.
        final Activity a = openMyTab("zhangsan", "stale-uid");
        waitFor(() -> PreferencesConfig.FPassword.get().isEmpty());
        assertEquals("", PreferencesConfig.LOGIN_USER.get());
        // With the login cleared there is no contact number, so the row shows a toast and starts
        // nothing.
        assertNull(clickOpens(a, R.id.ll_my_contact_us));
        assertEquals("联系电话为空", ShadowToast.getTextOfLatestToast());
    }
}

package com.gartanor.b2bshop.plugins.skuDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.goods.model.GoodsDetailBean;
import com.gartanor.b2bshop.app.main.GoodsSearchActivity;
import com.gartanor.b2bshop.app.newIndex.adapter.IndexProductListAdapter;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BottomProductDialogTest extends ShopTestBase {

    private BottomProductDialog dialog;
    private GoodsSearchActivity activity;

    /** Searches the keyword, taps the first row's classify text and returns the SKU dialog. */
    private BottomProductDialog open(String keyword) throws Exception {
        PreferencesConfig.FPassword.set(server.uid("lisi"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSearchActivity.class)
                .putExtra("searchKeyWord", keyword);
        activity = Robolectric.buildActivity(GoodsSearchActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv_bottom_product);
        waitFor(() -> {
            layout(list);
            return list.getChildCount() > 0;
        });
        TextView classify = (TextView) list.getChildAt(0).findViewById(R.id.tv_view_product_classify);
        assertEquals(View.VISIBLE, classify.getVisibility());
        classify.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // re-enables ButterKnife's click debouncer
        dialog = (BottomProductDialog) ShadowDialog.getLatestDialog();
        return dialog;
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** The SKU/unit button showing this text, after laying the dialog out. */
    private TextView member(String text) {
        View root = dialog.getWindow().getDecorView();
        layout(root);
        return find(root, text);
    }

    private static TextView find(View view, String text) {
        if (view.getId() == R.id.tv_sku_name && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private void addToCart() throws Exception {
        dialog.findViewById(R.id.rb_dialog_add_to_shopcart).performClick();
        String before = ShadowToast.getTextOfLatestToast();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != before);
    }

    @Test
    public void chosenSkuTimesUnitGoesToCart() throws Exception {
        // 轻量跑步鞋: sizes 40 (stock 6), 41 (0), 42 (stock 3); unit 双, 箱 = 6 双
        open("跑步鞋");
        assertTrue(dialog.isShowing());
        assertFalse(member("41").isEnabled());
        assertEquals("259.00", text(R.id.tv_dialog_price)); // default SKU 40 preselected
        assertEquals("6", text(R.id.tv_dialog_store_count));

        member("42").performClick();
        assertEquals("269.00", text(R.id.tv_dialog_price));
        assertEquals("3", text(R.id.tv_dialog_store_count));
        member("箱").performClick();
        assertEquals("1614", text(R.id.tv_dialog_price));
        addToCart(); // 6 pairs of size 42: more than its stock
        assertTrue(dialog.isShowing());
        assertEquals(0, server.cartQuantity("lisi", "2009_53"));

        member("40").performClick();
        addToCart();
        assertEquals("添加到购物车成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals(6, server.cartQuantity("lisi", "2009_51"));
        assertEquals(server.cartCount("lisi"), PreferencesConfig.SHOP_CART_COUNT.get());
    }

    @Test
    public void memberClicksSelectUnselectAndRedisable() throws Exception {
        // 纯棉圆领T恤: 黑色 XL is out of stock, 白色 XL is not; default 白色 M
        open("T恤");
        assertEquals("49.00", text(R.id.tv_dialog_price));
        assertTrue(member("XL").isEnabled());
        member("黑色").performClick();
        assertFalse(member("XL").isEnabled());
        member("XL").performClick(); // disabled: stays unselected
        assertEquals("12", text(R.id.tv_dialog_store_count));
        member("白色").performClick();
        assertTrue(member("XL").isEnabled());
        member("XL").performClick();
        assertEquals("52.00", text(R.id.tv_dialog_price));
        assertEquals("5", text(R.id.tv_dialog_store_count));
        member("XL").performClick(); // unselect: stock over all 白色 sizes
        assertEquals("40", text(R.id.tv_dialog_store_count));

        // goods without a unit name go to the cart by the count alone
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv_bottom_product);
        GoodsDetailBean goods = ((IndexProductListAdapter) list.getAdapter()).getDatas().get(0);
        goods.setUnit(null);
        dialog.dismiss();
        dialog = new BottomProductDialog(activity, goods);
        dialog.show();
        int before = server.cartCount("lisi");
        addToCart();
        assertEquals("添加到购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, server.cartCount("lisi"));
    }
}

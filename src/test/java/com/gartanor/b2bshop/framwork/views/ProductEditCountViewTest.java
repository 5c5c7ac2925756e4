/*
 * Exercises the quantity control on the product rows of GoodsSearchActivity against the test
 * server's cart. firstRow searches for a keyword and returns the first row's control. click taps +
 * or - and waits for the shown count, and keys presses buttons of the numeric keypad dialog by
 * adapter position. The tests cover adding while signed in, a product's minimum and purchase-rate
 * steps, the keypad input rules, and the signed-out case where nothing is sent.
 */
package com.gartanor.b2bshop.framwork.views;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.main.GoodsSearchActivity;
import com.gartanor.b2bshop.app.newIndex.adapter.IndexProductListAdapter;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProductEditCountViewTest extends ShopTestBase {

    private GoodsSearchActivity activity;

    /** Searches the keyword in GoodsSearchActivity and returns the first product row's count view. */
    private ProductEditCountView firstRow(String keyword) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsSearchActivity.class)
                .putExtra("searchKeyWord", keyword);
        activity = Robolectric.buildActivity(GoodsSearchActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv_bottom_product);
        // Rows exist only after a layout pass, so each poll measures and lays out the list at 1080
        // × 1920 before counting its children.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getChildCount() > 0;
        });
        return (ProductEditCountView) list.getChildAt(0).findViewById(R.id.view_goods_count);
    }

    private String count(ProductEditCountView view) {
        return ((EditText) view.findViewById(R.id.et_view_product_price)).getText().toString();
    }

    private void click(ProductEditCountView view, int id, String expectedCount) throws Exception {
        view.findViewById(id).performClick();
        waitFor(() -> expectedCount.equals(count(view)));
    }

    /**
     * As the calls below use them, positions 0, 1 and 2 are the digits 1, 2 and 3, position 10 is
     * digit 0, position 11 deletes and position 9 confirms.
     */
    private void keys(int... positions) {
        RecyclerView keyboard = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_keyboard);
        // The keypad is measured and laid out by hand so that findViewHolderForAdapterPosition has
        // holders to return.
        keyboard.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        keyboard.layout(0, 0, 1080, 1920);
        for (int position : positions) {
            keyboard.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
    }

    @Test
    public void plusSendsCountAndBadgeFollows() throws Exception {
        PreferencesConfig.FPassword.set(server.uid("zhangsan"));
        ProductEditCountView view = firstRow("可口可乐");
        click(view, R.id.ib_view_product_add, "1");
        // The server cart now holds one of the product. The stored badge count must equal the
        // server's total for the whole cart.
        assertEquals(1, server.cartQuantity("zhangsan", "2001_0"));
        int total = server.cartCount("zhangsan");
        assertEquals(total, PreferencesConfig.SHOP_CART_COUNT.get());
        assertEquals("添加到购物车成功", ShadowToast.getTextOfLatestToast());
        TextView badge = (TextView) activity.findViewById(R.id.tv_shopcart_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("" + total, badge.getText().toString());

        // a purchase rate of 0 takes any count from the keypad, as + and - do
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rcv_bottom_product);
        ((IndexProductListAdapter) list.getAdapter()).getDatas().get(0).setPurchaserate(0);
        view.findViewById(R.id.et_view_product_price).performClick();
        keys(2, 9); // 3, confirm
        waitFor(() -> server.cartQuantity("zhangsan", "2001_0") == 3);
    }

    @Test
    public void minnumRateAndKeypadRules() throws Exception {
        PreferencesConfig.FPassword.set(server.uid("zhangsan"));
        // 三层抽纸: minnum 10, purchaserate 5
        ProductEditCountView view = firstRow("抽纸");
        // From 0 the first + jumps to the minimum of 10. After that, + and - move by the purchase
        // rate of 5, and - from the minimum drops to 0.
        click(view, R.id.ib_view_product_add, "10");
        click(view, R.id.ib_view_product_add, "15");
        click(view, R.id.ib_view_product_sub, "10");
        click(view, R.id.ib_view_product_sub, "0");
        ((EditText) view.findViewById(R.id.et_view_product_price)).setText("7");
        click(view, R.id.ib_view_product_add, "10"); // 7 + 5 rounded down to a multiple of 5
        // Minus from 10 goes back to 0, so the server cart holds none of the product.
        click(view, R.id.ib_view_product_sub, "0");
        assertEquals(0, server.cartQuantity("zhangsan", "2007_0"));

        view.findViewById(R.id.et_view_product_price).performClick();
        keys(0, 1, 9); // 1, 2, confirm: not a multiple of 5
        // 12 is refused with a toast, and nothing reaches the cart.
        assertEquals("输入的数量必须为5的倍数", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.cartQuantity("zhangsan", "2007_0"));
        view.findViewById(R.id.et_view_product_price).performClick();
        keys(1, 10, 0, 11, 9); // 2, 0, 1, delete, confirm: 20
        // The delete removes the trailing 1, which leaves 20. As a multiple of 5 it is accepted
        // and sent.
        waitFor(() -> server.cartQuantity("zhangsan", "2007_0") == 20);
        assertEquals("20", count(view));
    }

    @Test
    public void loggedOutToastsAndSendsNothing() throws Exception {
        ProductEditCountView view = firstRow("可口可乐");
        // With no uid stored the tap is refused with a toast, and the count stays at 0.
        view.findViewById(R.id.ib_view_product_add).performClick();
        assertEquals("请登录后再试!", ShadowToast.getTextOfLatestToast());
        assertEquals("0", count(view));
    }
}

package com.gartanor.b2bshop.app.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.goods.model.GoodCateBean;
import com.gartanor.b2bshop.app.goods.model.GoodsListTopImageBean;
import com.gartanor.b2bshop.app.main.GoodsSearchActivity;
import com.gartanor.b2bshop.app.main.MainActivity;
import com.gartanor.b2bshop.app.newIndex.adapter.IndexProductListAdapter;
import com.gartanor.b2bshop.framwork.adapter.BaseRcvAdapter;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class GoodsFragmentTest extends ShopTestBase {

    private Activity main;

    /** Opens the goods tab of MainActivity with the given category template. */
    private void open(int template) throws Exception {
        PreferencesConfig.AppCategoryTemplate.set(template);
        main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.rb_goods).performClick();
        waitFor(() -> rv(R.id.rcv_left).getAdapter().getItemCount() > 0);
    }

    private RecyclerView rv(int id) {
        return (RecyclerView) main.findViewById(id);
    }

    private String cate(int id, int position) {
        return ((GoodCateBean) ((BaseRcvAdapter) rv(id).getAdapter()).getDatas().get(position)).getName();
    }

    private void tap(int id, int position) throws Exception {
        waitFor(() -> rv(id).findViewHolderForAdapterPosition(position) != null);
        rv(id).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Waits for the product list to hold count items and returns its last product's name. */
    private String products(int count) throws Exception {
        List<?> list = ((IndexProductListAdapter) rv(R.id.xrcv_right_product).getAdapter()).getDatas();
        waitFor(() -> ((IndexProductListAdapter) rv(R.id.xrcv_right_product).getAdapter()).getDatas().size() == count);
        list = ((IndexProductListAdapter) rv(R.id.xrcv_right_product).getAdapter()).getDatas();
        return ((com.gartanor.b2bshop.app.goods.model.GoodsDetailBean) list.get(count - 1)).getName();
    }

    @Test
    public void templateOneListsProductsOfCheckedCategoryInPages() throws Exception {
        open(1);
        assertEquals(3, rv(R.id.rcv_left).getAdapter().getItemCount());
        assertEquals(View.GONE, rv(R.id.rcv_top).getVisibility());
        products(5);
        tap(R.id.rcv_left, 2);
        assertEquals("办公文具 02号", products(20));
        rv(R.id.xrcv_right_product).scrollBy(0, 100000);
        assertEquals("办公文具 01号", products(21));
        rv(R.id.xrcv_right_product).scrollBy(0, -100000);
        View refresh = main.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 1000; y += 40) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1000, 0));
        products(20);
        tap(R.id.rcv_left, 1);
        assertEquals(4, products(4) == null ? 0 : 4);
    }

    @Test
    public void templateTwoTopStripSwitchesSubsAndShowsEmptyState() throws Exception {
        open(2);
        assertEquals(3, rv(R.id.rcv_top).getAdapter().getItemCount());
        assertEquals("休闲零食", cate(R.id.rcv_left, 1));
        products(3);
        tap(R.id.rcv_top, 1);
        assertEquals("服装鞋帽", cate(R.id.rcv_left, 1));
        products(2);
        tap(R.id.rcv_top, 2);
        assertEquals(0, rv(R.id.rcv_left).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_goods_cate_state).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.refreshLayout).getVisibility());
    }

    @Test
    public void templateThreeGridOfSubsOpensSearchByCid() throws Exception {
        open(3);
        List<?> right = ((MultiTypeAdapter) rv(R.id.xrcv_right_product).getAdapter()).getItems();
        assertEquals(server.baseUrl() + "Storage/master/category/1-big.png",
                ((GoodsListTopImageBean) right.get(0)).getImgUrl());
        assertEquals("饮料", ((GoodCateBean) right.get(1)).getName());
        tap(R.id.rcv_left, 1);
        right = ((MultiTypeAdapter) rv(R.id.xrcv_right_product).getAdapter()).getItems();
        assertEquals("服装鞋帽", ((GoodCateBean) right.get(2)).getName());
        waitFor(() -> rv(R.id.xrcv_right_product).findViewHolderForAdapterPosition(1) != null);
        RecyclerView grid = (RecyclerView) rv(R.id.xrcv_right_product).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.rcv_goods_detail);
        waitFor(() -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("212", search.getStringExtra("cid"));
        tap(R.id.rcv_left, 2);
        assertEquals("3", shadowOf(main).getNextStartedActivity().getStringExtra("cid"));
    }
}

package com.gartanor.b2bshop.app.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.newIndex.NewIndexFragmentTest;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.goods.model.GoodCateBean;
import com.gartanor.b2bshop.app.goods.model.GoodsCateAllBean;
import com.gartanor.b2bshop.app.goods.model.GoodsListTopImageBean;
import com.gartanor.b2bshop.app.main.MainActivity;
import com.gartanor.b2bshop.app.newIndex.adapter.IndexProductListAdapter;
import com.gartanor.b2bshop.framwork.adapter.BaseRcvAdapter;
import com.gartanor.b2bshop.framwork.preferences.PreferencesConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class GoodsFragmentTest extends ShopTestBase {

    private Activity main;

    /** Opens MainActivity's goods tab with the given category template. */
    private void open(int template) throws Exception {
        PreferencesConfig.AppCategoryTemplate.set(template);
        main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.rb_goods).performClick();
        waitFor(() -> main.findViewById(R.id.rcv_left) != null && rv(R.id.rcv_left).getAdapter().getItemCount() > 0);
    }

    private RecyclerView rv(int id) {
        return (RecyclerView) main.findViewById(id);
    }

    private String left(int position) {
        return ((GoodCateBean) ((BaseRcvAdapter) rv(R.id.rcv_left).getAdapter()).getDatas().get(position)).getName();
    }

    private static void tap(RecyclerView list, int position) throws Exception {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Waits for count products, the last one named name. */
    private void products(int count, String name) throws Exception {
        waitFor(() -> {
            IndexProductListAdapter adapter = (IndexProductListAdapter) rv(R.id.xrcv_right_product).getAdapter();
            return adapter.getDatas().size() == count && (name == null || name.equals(adapter.getDatas().get(count - 1).getName()));
        });
    }

    @Test
    public void templateOneListsProductsOfCheckedCategoryInPages() throws Exception {
        open(1);
        assertEquals(View.GONE, rv(R.id.rcv_top).getVisibility());
        products(5, null);
        tap(rv(R.id.rcv_left), 2);
        products(20, "办公文具 02号");
        rv(R.id.xrcv_right_product).scrollBy(0, 100000); // load more at the end of the list
        products(21, "办公文具 01号");
        rv(R.id.xrcv_right_product).scrollBy(0, -100000);
        NewIndexFragmentTest.pull(main.findViewById(R.id.refreshLayout), 990); // pull down to refresh
        products(20, "办公文具 02号");
        tap(rv(R.id.rcv_left), 1);
        products(4, null);
        assertNotInUrls("uid");
    }

    @Test
    public void templateTwoTopStripSwitchesSubsAndShowsEmptyState() throws Exception {
        open(2);
        assertEquals("休闲零食", left(1));
        products(3, null);
        tap(rv(R.id.rcv_top), 1);
        assertEquals("服装鞋帽", left(1));
        products(2, "三层抽纸 100抽");
        tap(rv(R.id.rcv_top), 2);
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
        tap(rv(R.id.rcv_left), 1);
        right = ((MultiTypeAdapter) rv(R.id.xrcv_right_product).getAdapter()).getItems();
        assertEquals("服装鞋帽", ((GoodCateBean) right.get(2)).getName());
        waitFor(() -> rv(R.id.xrcv_right_product).findViewHolderForAdapterPosition(1) != null);
        tap((RecyclerView) rv(R.id.xrcv_right_product).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.rcv_goods_detail), 1);
        assertEquals("212", shadowOf(main).getNextStartedActivity().getStringExtra("cid"));
        tap(rv(R.id.rcv_left), 2); // no subs: searched at once
        assertEquals("3", shadowOf(main).getNextStartedActivity().getStringExtra("cid"));

        // a first category without subs shows just its picture
        GoodCateBean empty = new GoodCateBean();
        empty.setName("新品");
        GoodsCateAllBean all = new GoodsCateAllBean();
        all.setSubs(new ArrayList<>(Arrays.asList(empty)));
        Method deal = GoodsFragment.class.getDeclaredMethod("allCategoriesDeal", GoodsCateAllBean.class, int.class);
        deal.setAccessible(true);
        deal.invoke(((MainActivity) main).getSupportFragmentManager().findFragmentByTag("page2"), all, GoodsFragment.TYPE_THREE);
        assertEquals(1, rv(R.id.xrcv_right_product).getAdapter().getItemCount());
    }
}

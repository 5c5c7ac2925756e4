/*
 * Checks that IndexProductListAdapter rebinds a row cleanly when one view holder is reused for
 * another product. A single row is created, bound to a product with a conversion factor of 12,
 * then rebound to one with no factor. Typing 25 after each bind shows whether the unit split label
 * still follows the earlier product.
 */
package com.gartanor.b2bshop.app.newIndex.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.goods.model.GoodsDetailBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class IndexProductListAdapterTest extends ShopTestBase {

    /**
     * Builds a product with two unit names, a cart count of "0", and the given conversion factor
     * as a string, or null for none.
     */
    private static GoodsDetailBean goods(String name, String convNum) {
        GoodsDetailBean bean = new GoodsDetailBean();
        bean.setName(name);
        bean.setCartnum("0");
        bean.setUnit("瓶");
        bean.setFSmallUnit("箱");
        bean.setFConvNum(convNum);
        return bean;
    }

    @Test
    public void recycledRowDropsTheOldUnitSplitAndAbsentFactorShowsNone() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout parent = new FrameLayout(activity);
        IndexProductListAdapter list = new IndexProductListAdapter(activity,
                Arrays.asList(goods("12瓶装", "12"), goods("散装", null)));
        RecyclerView.ViewHolder row = list.onCreateViewHolder(parent, 0);
        EditText count = (EditText) row.itemView.findViewById(R.id.et_view_product_price);
        TextView split = (TextView) row.itemView.findViewById(R.id.tv_item_goods_unit_count);
        list.onBindViewHolder(row, 0);
        count.setText("25");
        // 25 at 12 per 箱 is 2 箱 and 1 瓶, since 2 × 12 + 1 = 25.
        assertEquals("2箱1瓶", split.getText().toString());
        list.onBindViewHolder(row, 1); // the row recycled for goods without a conversion factor
        count.setText("25");
        // With no factor the split label is gone, even though the previous binding of this same
        // row had shown it.
        assertEquals(View.GONE, split.getVisibility());
    }
}

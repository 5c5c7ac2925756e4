/*
 * Checks how IndexTopicAdapter maps topic modules to row layouts. Each module type picks a layout
 * with a fixed number of image slots, and the module's dataset entries fill those slots in order,
 * with each slot tagged with its entry's link. tags reads all eight possible slot ids from a row
 * to show which slots exist and what they hold. The second test covers types with no layout and
 * the view type range a ListView depends on when it recycles rows.
 */
package com.gartanor.b2bshop.app.newIndex.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;
import com.gartanor.b2bshop.app.newIndex.model.IndexTopicDetailBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexTopicAdapterTest extends ShopTestBase {

    /**
     * Each entry's link encodes the module type and the entry index, so a slot's tag shows exactly
     * which entry landed in it.
     */
    private static IndexTopicDetailBean.LModulesBean module(int type, int entries) {
        List<IndexTopicDetailBean.DatasetBean> dataset = new ArrayList<>();
        for (int i = 0; i < entries; i++) {
            IndexTopicDetailBean.DatasetBean entry = new IndexTopicDetailBean.DatasetBean();
            entry.setPic("pic" + i);
            entry.setLink("/wapshop/T" + type + "_" + i);
            dataset.add(entry);
        }
        IndexTopicDetailBean.ContentBean content = new IndexTopicDetailBean.ContentBean();
        content.setDataset(dataset);
        IndexTopicDetailBean.LModulesBean module = new IndexTopicDetailBean.LModulesBean();
        module.setType(type);
        module.setContent(content);
        return module;
    }

    /**
     * These are the slot ids tags reads, in slot order.
     */
    private static final int[] SLOTS = {R.id.topicImgView1, R.id.topicImgView2, R.id.topicImgView3, R.id.topicImgView4,
            R.id.topicImgView5, R.id.topicImgView6, R.id.topicImgView7, R.id.topicImgView8};

    // the slots' tags, "-" for a slot the layout lacks
    private static String tags(View view) {
        StringBuilder sb = new StringBuilder();
        for (int id : SLOTS) {
            View slot = view.findViewById(id);
            sb.append(slot == null ? "-" : slot.getTag()).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void entriesAfterTheTitleFillTheSlotsInOrder() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        IndexTopicAdapter adapter = new IndexTopicAdapter(activity, Arrays.asList(
                module(21, 8), module(23, 9), module(24, 1), module(22, 3)));

        // Type 21 has six slots. Entry 0 is the title, entries 1 to 6 fill the slots, and entry 7
        // is left unused.
        assertEquals("/wapshop/T21_1 /wapshop/T21_2 /wapshop/T21_3 /wapshop/T21_4 /wapshop/T21_5 /wapshop/T21_6 - -",
                tags(adapter.getView(0, null, null)));
        // Type 23 has eight slots, and entries 1 to 8 of its nine fill them all.
        assertEquals("/wapshop/T23_1 /wapshop/T23_2 /wapshop/T23_3 /wapshop/T23_4 /wapshop/T23_5 /wapshop/T23_6 "
                + "/wapshop/T23_7 /wapshop/T23_8", tags(adapter.getView(1, null, null)));
        // a single picture without title fills the only slot
        View single = adapter.getView(2, null, null);
        // Type 24 has no title image, so entry 0 goes into its single slot.
        assertNull(single.findViewById(R.id.titleImgView));
        assertEquals("/wapshop/T24_0 - - - - - - -", tags(single));
        View two = adapter.getView(3, null, null);
        // Type 22 shows six slots, but only two entries follow its title, so the last four slots
        // carry a null tag.
        assertEquals("/wapshop/T22_1 /wapshop/T22_2 null null null null - -", tags(two));

        // The slot's link is a shop path, so the click starts the browser with that path joined to
        // the shop's base url.
        two.findViewById(R.id.topicImgView2).performClick();
        assertEquals("https://www.shop.example//wapshop/T22_2",
                shadowOf(activity).getNextStartedActivity().getStringExtra("pushUrl"));
    }

    @Test
    public void modulesWithoutLayoutShowEmptyRowsAndEachTypeRecyclesApart() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        IndexTopicAdapter adapter = new IndexTopicAdapter(activity, Arrays.asList(module(9, 2), module(30, 1), module(21, 8)));
        // Types 9 and 30 still return a row view, but the row contains none of the slot ids.
        assertEquals("- - - - - - - -", tags(adapter.getView(0, null, null)));
        assertEquals("- - - - - - - -", tags(adapter.getView(1, null, null)));
        // a ListView hands a row only a view of the row's own type
        for (int i = 0; i < adapter.getCount(); i++) {
            assertTrue(adapter.getItemViewType(i) < adapter.getViewTypeCount());
        }
    }
}

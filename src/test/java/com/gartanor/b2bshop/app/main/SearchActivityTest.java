/*
 * Checks SearchActivity's input handling and history. A blank entry shows a tip and starts
 * nothing, and a padded keyword is trimmed before it is passed on as searchKeyWord. Keywords sent
 * by the button or by the keyboard's search action are kept and listed newest first in a fresh
 * activity. Tapping a history row searches that word again and moves it to the top.
 */
package com.gartanor.b2bshop.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SearchActivityTest extends ShopTestBase {

    @Test
    public void keywordOpensSearchAndHistorySearchesAgain() {
        SearchActivity activity = Robolectric.setupActivity(SearchActivity.class);
        EditText keyword = (EditText) activity.findViewById(R.id.et_search_keyword);
        // Text made only of spaces counts as empty once trimmed.
        keyword.setText("  ");
        activity.findViewById(R.id.tv_search_submit).performClick();
        assertEquals(activity.getString(R.string.search_page_empty_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        keyword.setText(" 可乐 ");
        activity.findViewById(R.id.tv_search_submit).performClick();
        assertEquals("可乐", shadowOf(activity).getNextStartedActivity().getStringExtra("searchKeyWord"));
        keyword.setText("WJ");
        // The IME search action also submits, adding a second history entry.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        activity = Robolectric.setupActivity(SearchActivity.class);
        ListView history = (ListView) activity.findViewById(R.id.lv_search_history);
        assertEquals(2, history.getAdapter().getCount());
        assertEquals("WJ", history.getAdapter().getItem(0));
        // Row 1 holds the older keyword; clicking it searches again and moves it to item 0.
        history.performItemClick(history.getAdapter().getView(1, null, history), 1, 1);
        assertEquals("可乐", shadowOf(activity).getNextStartedActivity().getStringExtra("searchKeyWord"));
        assertEquals("可乐", history.getAdapter().getItem(0));
    }
}

/*
 * Keeps a search history in a private SharedPreferences file as one JSON string, and routes every
 * way of searching through search. initView reads the history into the SearchAdapter. setListener
 * wires the back arrow, the submit button, the keyboard's search key and taps on history rows, so
 * it relies on the views found in initView. search trims the text, stores it through saveHistory,
 * hands the new list to the adapter and then opens GoodsSearchActivity.
 */
package com.gartanor.b2bshop.app.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.main.adapter.SearchAdapter;
import com.gartanor.b2bshop.framwork.activity.BaseActivity;
import com.gartanor.b2bshop.framwork.utils.GsonUtils;
import com.gartanor.b2bshop.framwork.utils.StringUtil;
import com.gartanor.b2bshop.framwork.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes a keyword and opens GoodsSearchActivity with it; every searched keyword goes to the top of
 * the history list, where a tap searches it again.
 */
public class SearchActivity extends BaseActivity {

    /**
     * The history lives in its own preferences file, not among the PreferencesConfig keys, so
     * AppApplication.clearLoginInfo leaves it in place.
     */
    private static final String PREFS_NAME = "search_history";
    private static final String KEY_HISTORY = "history";
    /**
     * Older keywords beyond this count drop off the end of the history.
     */
    private static final int MAX_HISTORY = 10;

    private ImageView ivSearchBack;
    private EditText etSearchKeyword;
    private TextView tvSearchSubmit;
    private ListView lvSearchHistory;
    private SearchAdapter searchAdapter;

    @Override
    protected void initView() {
        super.initView();
        ivSearchBack = (ImageView) findViewById(R.id.iv_search_back);
        etSearchKeyword = (EditText) findViewById(R.id.et_search_keyword);
        tvSearchSubmit = (TextView) findViewById(R.id.tv_search_submit);
        lvSearchHistory = (ListView) findViewById(R.id.lv_search_history);
        searchAdapter = new SearchAdapter(mActivity);
        // The stored history shows as soon as the screen opens; a missing or empty entry gives an
        // empty list.
        searchAdapter.setData(getHistory());
        lvSearchHistory.setAdapter(searchAdapter);
    }

    @Override
    protected void setListener() {
        super.setListener();
        ivSearchBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSearchSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(etSearchKeyword.getText().toString());
            }
        });
        etSearchKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key is handled here; returning false for other actions leaves
                // them to the default behaviour.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(etSearchKeyword.getText().toString());
                    return true;
                }
                return false;
            }
        });
        lvSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String keyWord = searchAdapter.getItem(position);
                // The tapped keyword is put in the box with the cursor at its end and then
                // searched again, which moves it to the top of the history.
                etSearchKeyword.setText(keyWord);
                etSearchKeyword.setSelection(keyWord.length());
                search(keyWord);
            }
        });
    }

    /**
     * Searches the trimmed keyword: an empty one only toasts; otherwise it is saved to the history
     * and GoodsSearchActivity is opened with it as "searchKeyWord".
     */
    public void search(String keyWord) {
        // Trimming means "  boots " is searched and stored as "boots", and text made only of
        // spaces counts as empty.
        String key = keyWord.trim();
        if (StringUtil.isNull(key)) {
            ToastUtils.showShort(R.string.search_page_empty_tip);
            return;
        }
        // saveHistory returns the list it just stored, so the adapter is refreshed without reading
        // the preferences again.
        searchAdapter.setData(saveHistory(key));
        Intent intent = new Intent(mActivity, GoodsSearchActivity.class);
        intent.putExtra("searchKeyWord", key);
        startActivity(intent);
    }

    private SharedPreferences getHistoryPreferences() {
        return getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The history is stored as one JSON array of keywords, newest first.
     */
    public List<String> getHistory() {
        String json = getHistoryPreferences().getString(KEY_HISTORY, "");
        if (StringUtil.isNull(json)) {
            return new ArrayList<>();
        }
        return GsonUtils.toBeanJsonMethod(json, new TypeToken<List<String>>() {
        }.getType());
    }

    /**
     * Example: with [a, b, c] stored and keyword b, b is removed, giving [a, c], and then put
     * first, giving [b, a, c]. With ten stored keywords and a new one the list reaches eleven, and
     * the last one is dropped. Matching uses equals, so "Boots" and "boots" stay as two entries.
     */
    private List<String> saveHistory(String keyWord) {
        List<String> history = getHistory();
        history.remove(keyWord);
        history.add(0, keyWord);
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        getHistoryPreferences().edit().putString(KEY_HISTORY, GsonUtils.toJson(history)).apply();
        return history;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }
}

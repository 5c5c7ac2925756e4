/*
 * Lists search history strings in a common list adapter: newView inflates one history row into a
 * Holder, and bindView writes the string for that position into the row's text view.
 */
package com.gartanor.b2bshop.app.main.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.adapter.BaseCommonAdapter;
import com.gartanor.b2bshop.framwork.adapter.ViewHolder;
import com.gartanor.b2bshop.framwork.utils.StringUtil;

public class SearchAdapter extends BaseCommonAdapter<String, SearchAdapter.Holder> {


    public SearchAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(Holder holder, int pos, String bean) {
        // Strings that StringUtil.isNotNull rejects are shown as an empty string, so the text is
        // set on every bind.
        holder.tv_item_search_history.setText(!StringUtil.isNotNull(bean) ? "" : bean);
    }

    @Override
    protected SearchAdapter.Holder newView(ViewGroup parent, int type) {
        return new SearchAdapter.Holder(View.inflate(mContext, R.layout.item_search_history, null));
    }

    /**
     * Its one text field is filled by SearchAdapter$Holder_ViewBinding from the row's
     * tv_item_search_history view.
     */
    class Holder extends ViewHolder {

        @BindView(R.id.tv_item_search_history)
        TextView tv_item_search_history;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}

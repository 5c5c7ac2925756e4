/*
 * Fills a grid with the index page's navigation entries, each showing its description text and
 * picture. newView inflates the item layout into a Holder, and bindView fills it for one entry and
 * wires a tap on the cell to the entry's URL. The URL goes to OnWebClickListener as the tag of a
 * View, since that listener's onClick takes only a View.
 */
package com.gartanor.b2bshop.app.newIndex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.newIndex.OnWebClickListener;
import com.gartanor.b2bshop.app.newIndex.model.IndexBean;
import com.gartanor.b2bshop.framwork.adapter.BaseCommonAdapter;
import com.gartanor.b2bshop.framwork.adapter.ViewHolder;
import com.gartanor.b2bshop.framwork.utils.StringUtil;
import com.gartanor.b2bshop.plugins.imageload.PhotoHelper;

public class GridMenuAdapter extends BaseCommonAdapter<IndexBean.NavigatesBean, GridMenuAdapter.Holder> {

    public GridMenuAdapter(Context context) {
        super(context);
    }


    @Override
    protected void bindView(final Holder holder, int position, final IndexBean.NavigatesBean data) {
        // When StringUtil.isNotNull rejects the description, the label gets an empty string
        // instead of the raw value.
        holder.tvMenu.setText(StringUtil.isNotNull(data.getDescription()) ? data.getDescription() : "");
        PhotoHelper.getInstance().loadUrlOrPathIsExistUrl(mContext, data.getPic(), holder.ivMenu, R.drawable.default_pic);
        holder.ll_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh View is made only to carry the URL in its tag, so the clicked ll_view
                // keeps its own tag.
                View view = new View(holder.ll_view.getContext());
                view.setTag(data.getUrl());
                // The cell's context must be an Activity; any other context makes this cast throw
                // ClassCastException on tap.
                OnWebClickListener onWebClickListener = new OnWebClickListener((Activity) holder.ll_view.getContext());
                onWebClickListener.onClick(view);
            }
        });
    }

    @Override
    protected GridMenuAdapter.Holder newView(ViewGroup parent, int viewType) {
        // The layout is inflated with a null parent, so no parent layout params are applied to its
        // root view.
        return new Holder(View.inflate(mContext, R.layout.item_index_girdview, null));
    }


    /**
     * The fields are package-private so the generated Holder_ViewBinding class can assign and
     * clear them.
     */
    class Holder extends ViewHolder {
        @BindView(R.id.iv_menu)
        ImageView ivMenu;
        @BindView(R.id.tv_menu)
        TextView tvMenu;
        @BindView(R.id.ll_view)
        LinearLayout ll_view;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}

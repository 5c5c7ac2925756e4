/*
 * Lists goods tags as plain strings, inflating one text row per tag and showing the tag's text in
 * it.
 */
package com.gartanor.b2bshop.app.goods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.adapter.BaseCommonAdapter;
import com.gartanor.b2bshop.framwork.adapter.ViewHolder;
import com.gartanor.b2bshop.framwork.utils.StringUtil;

public class GoodsTagAdapter extends BaseCommonAdapter<String, GoodsTagAdapter.Holder> {

    public GoodsTagAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(Holder holder, int position, String goodTag) {
        // Starting from an empty string means a tag that StringUtil.isNotNull rejects is shown as
        // blank text instead of being passed through.
        String tagText = "";
        if (StringUtil.isNotNull(goodTag)) {
            tagText = goodTag;
        }
        holder.tv_item_goods_tag.setText(tagText);
    }

    @Override
    protected Holder newView(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout root's own layout parameters are not
        // applied.
        View itemView = View.inflate(mContext, R.layout.item_goods_tag, null);
        return new Holder(itemView);
    }


    class Holder extends ViewHolder {
        @BindView(R.id.tv_item_goods_tag)
        TextView tv_item_goods_tag;

        public Holder(View view) {
            super(view);
        }
    }
}

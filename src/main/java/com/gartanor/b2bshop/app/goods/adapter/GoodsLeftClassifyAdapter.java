/*
 * Shows category names as a vertical list where one row at a time is marked selected, with a white
 * background and blue text, while the rest get a grey background and dark text. Selection lives in
 * each GoodCateBean's check flag. A tap clears the flag on every item in the adapter's data, sets
 * it on the tapped one and redraws the whole list. The type value is set from outside; when it
 * equals 3, items with no subs cannot be selected.
 */
package com.gartanor.b2bshop.app.goods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.goods.model.GoodCateBean;
import com.gartanor.b2bshop.framwork.adapter.BaseRcvAdapter;
import com.gartanor.b2bshop.framwork.adapter.RcvHolder;
import com.gartanor.b2bshop.framwork.utils.StringUtil;

import java.util.List;

public class GoodsLeftClassifyAdapter extends BaseRcvAdapter<GoodCateBean, GoodsLeftClassifyAdapter.MyHolder> {

    /**
     * Defaults to 0 until setType is called; only the value 3 changes click behaviour.
     */
    private int type;

    public GoodsLeftClassifyAdapter(Context context, List<GoodCateBean> data) {
        super(context, data);
    }

    public GoodsLeftClassifyAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup root, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_left_classify, root, false);
        return new MyHolder(view);
    }

    @Override
    protected void bindView(final MyHolder holder, final int position, final GoodCateBean data) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The inherited listener hears every tap, even when the selection below ends up
                // unchanged.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }

                if(!data.isCheck()) {
                    // With type 3, an item whose subs StringUtil.isNull reports as null stays
                    // unselected, and the previous selection is kept.
                    if (StringUtil.isNull(data.getSubs()) && type == 3) {
                        return;
                    }

                    for (GoodCateBean bean : getDatas()) {
                        bean.setCheck(false);
                    }

                    data.setCheck(true);
                    // A full refresh is needed because the previously selected row, wherever it
                    // sits, must repaint as unselected.
                    notifyDataSetChanged();
                }

            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemLongClick(holder.itemView, position);
                }
                // Returning true consumes the long press, so no normal click is delivered after
                // it.
                return true;
            }
        });
        holder.tvMenu.setText(data.getName());
        //如果选中 则改变背景颜色 未选中灰色
        if (data.isCheck()) {
            holder.ll_itme_bg.setBackgroundResource(R.color.white);
            holder.tvMenu.setTextColor(mContext.getResources().getColor(R.color.goods_item_goods_top_classify_blue_0284fe));
        } else {
            holder.ll_itme_bg.setBackgroundResource(R.color.goods_classify_bg_eee);
            holder.tvMenu.setTextColor(mContext.getResources().getColor(R.color.goods_item_goods_top_classify_black_333));
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    class MyHolder extends RcvHolder {
        @BindView(R.id.tv_menu)
        TextView tvMenu;
        @BindView(R.id.view_bootom)
        View view_bootom;
        @BindView(R.id.ll_itme_bg)
        LinearLayout ll_itme_bg;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}

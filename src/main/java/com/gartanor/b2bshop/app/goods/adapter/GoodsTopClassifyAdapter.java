/*
 * Draws top-level category tabs, where a single item is marked selected through its GoodCateBean
 * check flag. A tap reports the position to an optional listener. If the tapped item was not
 * already selected, the tap clears the flag on every item in getDatas, sets it on the tapped one
 * and refreshes the list. bindView then repaints each tab: the selected one with a visible blue
 * underline and blue text, the rest with a hidden underline and dark text.
 */
package com.gartanor.b2bshop.app.goods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.goods.model.GoodCateBean;
import com.gartanor.b2bshop.framwork.adapter.BaseRcvAdapter;
import com.gartanor.b2bshop.framwork.adapter.RcvHolder;

import java.util.List;

public class GoodsTopClassifyAdapter extends BaseRcvAdapter<GoodCateBean, GoodsTopClassifyAdapter.NormalHolder> implements View.OnClickListener {

    public GoodsTopClassifyAdapter(Context context, List<GoodCateBean> data) {
        super(context, data);
    }

    public GoodsTopClassifyAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup root, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_top_classify, root, false);
        return new NormalHolder(view);
    }

    @Override
    protected void bindView(final NormalHolder normalHolder, final int position, final GoodCateBean data) {
        //设置返回单击事件
        normalHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // The listener is told of every tap, including taps on the tab that is already
                    // selected.
                    mOnItemClickLitener.onItemClick(normalHolder.itemView, position);
                }
                //当不是选中的状态时，才改变
                if (!data.isCheck()) {
                    //如果点击 则改变选中状态 其他状态为不选中
                    for (GoodCateBean bean : getDatas()) {
                        bean.setCheck(false);
                    }
                    //改变当前点击激活的 对象状态 为选中
                    data.setCheck(true);
                    // Redrawing all rows is needed because the previously selected tab may be
                    // anywhere in the list.
                    notifyDataSetChanged();
                }
            }
        });

        normalHolder.tvMenu.setText(data.getName());
        //如果选中 则显示底部蓝线 文字变蓝 未选中隐藏蓝线
        if (data.isCheck()) {
            normalHolder.iv_bootom_blue.setVisibility(View.VISIBLE);
            normalHolder.tvMenu.setTextColor(mContext.getResources().getColor(R.color.goods_item_goods_top_classify_blue_0284fe));
        } else {
            // INVISIBLE rather than GONE keeps the underline's space, so selected and unselected
            // tabs keep the same height.
            normalHolder.iv_bootom_blue.setVisibility(View.INVISIBLE);
            normalHolder.tvMenu.setTextColor(mContext.getResources().getColor(R.color.goods_item_goods_top_classify_black_333));
        }
    }

    @Override
    public void onClick(View v) {

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Set through setmOnItemClickLitener and null until then, in which case taps only change the
     * selection.
     */
    private OnItemClickListener mOnItemClickLitener;

    public void setmOnItemClickLitener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    class NormalHolder extends RcvHolder {
        @BindView(R.id.tv_menu)
        TextView tvMenu;
        @BindView(R.id.iv_bootom_blue)
        ImageView iv_bootom_blue;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;

        public NormalHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}

/*
 * Shows category entries as icon-and-name tiles. Tapping a tile first informs an optional listener
 * and then opens GoodsSearchActivity with the item's category id. Holders are created from
 * item_goods_detail and filled through the BaseRcvAdapter bindView hook, which sets the name and
 * loads the icon through PhotoHelper.
 */
package com.gartanor.b2bshop.app.goods.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.goods.model.GoodCateBean;
import com.gartanor.b2bshop.app.main.GoodsSearchActivity;
import com.gartanor.b2bshop.framwork.adapter.BaseRcvAdapter;
import com.gartanor.b2bshop.framwork.adapter.RcvHolder;
import com.gartanor.b2bshop.plugins.imageload.PhotoHelper;

import java.util.List;

public class GoodsThreeDetailAdapter extends BaseRcvAdapter<GoodCateBean, GoodsThreeDetailAdapter.MyHolder> {



    public GoodsThreeDetailAdapter(Context context, List<GoodCateBean> data) {
        super(context, data);
    }

    public GoodsThreeDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup root, int viewType) {
        // Inflating against root without attaching lets RecyclerView add the view itself, while
        // the root's layout params still apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail, root, false);
        return new MyHolder(view);
    }

    @Override
    protected void bindView(final MyHolder holder, final int position, final GoodCateBean data) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the listener set through setmOnItemClickLitener in this class. When none
                // is set, the search screen still opens.
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(holder.itemView, position);
                }
                Intent intent = new Intent(mContext, GoodsSearchActivity.class);
                // The id is passed as text, so a cid of 12 becomes "12" and the receiving screen
                // must read it as a String extra.
                intent.putExtra("cid", data.getCid() + "");
                mContext.startActivity(intent );
            }
        });

        // Appending an empty string makes a null name display as the text "null".
        holder.tvMenu.setText(data.getName() + "");
        PhotoHelper.getInstance().loadUrlOrPath(mContext,data.getIcon(),holder.ivMenu, R.drawable.ic_goods_error);

    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickLitener;

    public void setmOnItemClickLitener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    class MyHolder extends RcvHolder {
        @BindView(R.id.iv_menu)
        ImageView ivMenu;
        @BindView(R.id.tv_menu)
        TextView tvMenu;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}

/*
 * Shows GoodsDetailBean products in a RecyclerView, one grid cell each with name, price,
 * struck-through market price, picture, tag grid and a count view. The list comes from the
 * constructor or setDatas, which swaps it and refreshes every row. onBindViewHolder offsets the
 * position by HEADER_CONUNT, reads the item through getItemData, sets click and long-click
 * handlers, and fills the views only when the item is not null. A click first notifies the
 * optional listener, then hands the item's URL to OnWebClickListener through the item view's tag.
 */
package com.gartanor.b2bshop.app.newIndex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.goods.adapter.GoodsTagAdapter;
import com.gartanor.b2bshop.app.goods.model.GoodsDetailBean;
import com.gartanor.b2bshop.app.newIndex.OnWebClickListener;
import com.gartanor.b2bshop.framwork.utils.StringUtil;
import com.gartanor.b2bshop.framwork.views.ProductEditCountView;
import com.gartanor.b2bshop.plugins.imageload.PhotoHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The stored listener is IndexProductListAdapter.OnItemClickListener, not the nested
 * OnItemClickListener declared at the end of this class.
 */
@Deprecated
public class IndexProductGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Starts empty so getItemCount works before data is set; a null list passed in later would
     * make getItemCount throw.
     */
    private List<GoodsDetailBean> datas = new ArrayList<>();
    private Context mContext;
    private IndexProductListAdapter.OnItemClickListener mOnItemClickLitener;
    /**
     * Nothing here changes this from 0, so realPostion equals the adapter position, e.g. position
     * 3 reads datas.get(3).
     */
    private int HEADER_CONUNT = 0;
    private boolean isShowSaleCount = false;
    private boolean isShowSmall = false;

    public IndexProductGridAdapter(Context context) {

        mContext = context;

    }

    public IndexProductGridAdapter(Context context, List<GoodsDetailBean> list) {
        this(context);
        // The list is kept by reference, so later changes to it appear only after a notify call.
        datas = list;

    }

    public List<GoodsDetailBean> getDatas() {
        return datas;
    }

    public void setDatas(List<GoodsDetailBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public GoodsDetailBean getItemData(int posotion) {
        GoodsDetailBean bean = null;
        // An index outside the list is caught and logged and null is returned, so callers must
        // handle a null item.
        try {
            bean = datas.get(posotion);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false keeps the cell's layout params while
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_prodect_grid, parent, false);
        return new NormalHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only NormalHolder.
        NormalHolder normalholder = (NormalHolder) holder;
        final int realPostion = position - HEADER_CONUNT;
        final GoodsDetailBean data = getItemData(realPostion);

        // The handlers are replaced on every bind, so a recycled row fires for its current item
        // and not the previous one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(holder.itemView, realPostion);
                }
                // mContext must be an Activity, otherwise the cast throws ClassCastException on
                // click.
                OnWebClickListener onWebClickListener = new OnWebClickListener((Activity) mContext);
                // The URL overwrites any earlier tag on the item view, since
                // OnWebClickListener.onClick receives only a View.
                holder.itemView.setTag(data.getUrl());
                onWebClickListener.onClick(holder.itemView);

            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemLongClick(holder.itemView, realPostion);
                }
                // Returning true consumes the long press, so no normal click follows it.
                return true;
            }
        });

        if (data != null) {
            normalholder.tvItemGoodsName.setText(StringUtil.isNotNull(data.getName()) ? data.getName() : "");
            normalholder.tvItemGoodsPrice.setText(StringUtil.isNotNull(data.getPrice()) ? data.getPrice() : "");

            // Only the exact string "0.00" hides the market price; null or "0" still shows it,
            // with empty text for null. INVISIBLE keeps the cell's space.
            if (!"0.00".equals(data.getMarketprice())) {
                normalholder.tv_item_goods_marketprice.setVisibility(View.VISIBLE);
                // Strike-through is added to the flags already set, such as anti-aliasing.
                normalholder.tv_item_goods_marketprice.setPaintFlags(normalholder.tv_item_goods_marketprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                normalholder.tv_item_goods_marketprice.setText(StringUtil.isNotNull(data.getMarketprice()) ? data.getMarketprice() : "");
            } else {
                normalholder.tv_item_goods_marketprice.setVisibility(View.INVISIBLE);

            }
            PhotoHelper.getInstance().loadUrlOrPath(mContext, data.getPic(), normalholder.ivItemGoodsImg, R.drawable.default_pic);

            // A new tag adapter is built per bind; tags come from splitting on commas, e.g.
            // "hot,new" gives two tags. With no tag string, setData is not called.
            GoodsTagAdapter tagAdapter = new GoodsTagAdapter(mContext);
            try {
                if (StringUtil.isNotNull(data.getTags())) {
                    tagAdapter.setData(Arrays.asList(data.getTags().split(",")));
                }
            } catch (Exception e) {
                // If splitting or setData throws, an empty list is set so the grid still receives
                // an adapter.
                tagAdapter.setData(new ArrayList<String>());
                e.printStackTrace();
            }
            normalholder.gvItemGoodsTag.setAdapter(tagAdapter);
            // Like the block above, these lines run only for a non-null item.
            normalholder.viewGoodsCount.setGoodsBean(data);
            // An isactivity of "1" hides the count view with GONE; any other value, including
            // null, shows it.
            if ("1".equals(data.getIsactivity())) {
                normalholder.viewGoodsCount.setVisibility(View.GONE);
            } else {
                normalholder.viewGoodsCount.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {

            default:
                break;
        }
    }

    /**
     * 设置item点击
     *
     * @param mOnItemClickLitener
     */
    public void setmOnItemClickLitener(IndexProductListAdapter.OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    /**
     * ButterKnife binds the fields in the constructor; they stay package-private so the generated
     * binding class can set them.
     */
    class NormalHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_goods_img)
        ImageView ivItemGoodsImg;
        @BindView(R.id.tv_item_goods_name)
        TextView tvItemGoodsName;
        @BindView(R.id.gv_item_goods_tag)
        GridView gvItemGoodsTag;
        @BindView(R.id.tv_item_goods_price)
        TextView tvItemGoodsPrice;
        @BindView(R.id.tv_item_goods_marketprice)
        TextView tv_item_goods_marketprice;
        @BindView(R.id.tv_item_goods_saleCounts)
        ProductEditCountView viewGoodsCount;

        public NormalHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public boolean isShowSaleCount() {
        return isShowSaleCount;
    }

    public void setShowSaleCount(boolean showSaleCount) {
        isShowSaleCount = showSaleCount;
    }

    public void setShowSmall(boolean showSmall) {
        isShowSmall = showSmall;
    }

    /**
     * It mirrors the two callbacks this adapter calls on
     * IndexProductListAdapter.OnItemClickListener, but setmOnItemClickLitener does not accept it.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}

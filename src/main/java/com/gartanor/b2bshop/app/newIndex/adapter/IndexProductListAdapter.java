/*
 * Fills a RecyclerView with product rows built from a list of GoodsDetailBean, using one of three
 * row layouts chosen by the grid and small flags. onCreateViewHolder inflates the chosen layout
 * and wraps it in a NormalHolder, whose fields ButterKnife binds. onBindViewHolder turns the
 * adapter position into a list index and fills the name, prices, sales, image, tags, minimum order
 * and description. It also wires the count view and the click handlers. For some package names,
 * the count view's change callback shows the count split into larger and smaller units. The flag
 * setters do not refresh anything, so rows that already exist keep their old layout and fields
 * until they are created or bound again.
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
import android.widget.LinearLayout;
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
 * 首页产品列表
 */
public class IndexProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Used for package-name checks, image loading and tag adapters. The row click handler casts it
     * to Activity, so a non-Activity context fails with ClassCastException on the first row click.
     */
    private Context mContext;
    /**
     * Starts as an empty list so getItemCount works before any data is set. setDatas and the
     * two-argument constructor store the caller's list reference itself.
     */
    private List<GoodsDetailBean> datas = new ArrayList<>();
    private OnItemClickListener mOnItemClickLitener;
    /**
     * Subtracted from the adapter position to get the list index. Nothing in this class changes it
     * from 0, so adapter positions and list indexes are equal.
     */
    private int HEADER_CONUNT = 0;
    private boolean isShowSaleCount = false;
    private boolean isShowSmall = false;
    private boolean isGridLayout = false;

    public List<GoodsDetailBean> getDatas() {
        return datas;
    }

    /**
     * Replaces the list reference and redraws every row. Passing null makes the next getItemCount
     * throw NullPointerException.
     */
    public void setDatas(List<GoodsDetailBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public IndexProductListAdapter(Context context) {
        this.mContext = context;
    }

    public IndexProductListAdapter(Context activity, List<GoodsDetailBean> datas) {
        this(activity);
        this.datas = datas;
    }

    /**
     * Any failure, such as an index of -1 or one equal to the list size, is printed and turned
     * into a null result instead of an exception.
     */
    public GoodsDetailBean getItemData(int position) {
        GoodsDetailBean bean = null;
        try {
            bean = datas.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Grid mode wins when both flags are set. In small mode the counter is switched to small
        // display right after inflating; this happens once per holder, and recycled holders keep
        // that setting.
        if (isGridLayout) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_prodect_grid, parent, false);
        } else if (isShowSmall) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_prodect_list_small, parent, false);
            ProductEditCountView view_goods_count = (ProductEditCountView) view.findViewById(R.id.view_goods_count);
            view_goods_count.setShowSmall(true);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_prodect_list, parent, false);
        }
        return new NormalHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        NormalHolder normalHolder = (NormalHolder) holder;
        // With HEADER_CONUNT at 0, adapter position 3 reads list index 3.
        final int realPostion = position - HEADER_CONUNT;
        final GoodsDetailBean data = getItemData(realPostion);
        int convNum = 0;
        //特定商城包名下展示换算单位
        try {
            // FConvNum may arrive as a decimal string such as "12.0"; the cast truncates it, so
            // "12.0" gives 12. A value that is absent or does not parse leaves convNum at 0 and
            // turns the split display off.
            convNum = (int) Float.parseFloat(StringUtil.getSafeTxt(data.getFConvNum(), "0"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The split display is on for any convNum under the first package name, and only for
        // convNum above 1 under the second. Under every other package name it is off.
        if ("com.gartanor.ejshop".equals(mContext.getPackageName()) || ("com.gartanor.b2bshop".equals(mContext.getPackageName()) && convNum > 1)) {
            final int finalConvNum = convNum;
            normalHolder.viewGoodsCount.setOnCountChangeLister(new ProductEditCountView.OnCountChangeLister() {
                @Override
                public void onCountChange(String count) {
                    try {
                        int countInt = Integer.parseInt(count);
                        // Example with convNum 12: a count of 26 gives 26/12 = 2 and 26%12 = 2,
                        // shown as "2" + FSmallUnit + "2" + Unit. A count of 24 shows "2" +
                        // FSmallUnit. A count of 0 or less hides the text.
                        if (countInt > 0 && finalConvNum > 1) {
                            String unitCountText;
                            if (countInt % finalConvNum == 0) {
                                unitCountText = countInt / finalConvNum + data.getFSmallUnit();
                            } else {
                                unitCountText = countInt / finalConvNum + data.getFSmallUnit() + countInt % finalConvNum + data.getUnit();
                            }
                            normalHolder.tv_item_goods_unit_count.setText(unitCountText);
                            normalHolder.tv_item_goods_unit_count.setVisibility(View.VISIBLE);
                        } else {
                            normalHolder.tv_item_goods_unit_count.setVisibility(View.GONE);
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // A recycled row drops the listener of the item it showed before.
            normalHolder.viewGoodsCount.setOnCountChangeLister(null);
            normalHolder.tv_item_goods_unit_count.setVisibility(View.GONE);
        }

        // The click callback receives the list index, not the adapter position. The item's url
        // travels on the view's tag, which is set just before the view is handed to a new
        // OnWebClickListener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnItemClickLitener) {
                    mOnItemClickLitener.onItemClick(holder.itemView, realPostion);
                }
                OnWebClickListener listener = new OnWebClickListener((Activity) mContext);
                holder.itemView.setTag(data.getUrl());
                listener.onClick(holder.itemView);

            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != mOnItemClickLitener) {
                    mOnItemClickLitener.onItemLongClick(holder.itemView, realPostion);
                }
                // Returning true consumes the long press, so the row's normal click handler does
                // not also fire.
                return true;
            }
        });

        //设置数据
        if (data != null) {
            normalHolder.tvItemGoodsName.setText(StringUtil.isNotNull(data.getName()) ? data.getName() : "");
            String price = StringUtil.isNotNull(data.getPrice()) ? data.getPrice() : "";
            // Only grid rows drop a zero fraction, so "12.00" shows as "12" while "12.50" stays
            // unchanged.
            if (isGridLayout && price.endsWith(".00")) {
                price = price.replace(".00", "");
            }
            normalHolder.tvItemGoodsPrice.setText(price);
            // INVISIBLE rather than GONE keeps the market price's space in the row, so the layout
            // does not shift between items.
            if ("0.00".equals(data.getMarketprice()) || isGridLayout || isShowSmall) {
                normalHolder.tv_item_goods_marketprice.setVisibility(View.INVISIBLE);
            } else {
                normalHolder.tv_item_goods_marketprice.setVisibility(View.VISIBLE);
                //添加中间的横线
                normalHolder.tv_item_goods_marketprice.setPaintFlags(normalHolder.tv_item_goods_marketprice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                normalHolder.tv_item_goods_marketprice.setText(StringUtil.isNotNull(data.getMarketprice()) ? data.getMarketprice() : "");
            }
            //显示销量
            if (isShowSaleCount) {
                normalHolder.ll_item_goods_saleCounts.setVisibility(View.VISIBLE);
                normalHolder.item_goods_view_bottom.setVisibility(View.VISIBLE);
                normalHolder.tv_item_goods_saleCounts.setText(StringUtil.isNotNull(data.getSaleCounts()) ? data.getSaleCounts() : "");
            } else {
                normalHolder.ll_item_goods_saleCounts.setVisibility(View.GONE);
                normalHolder.item_goods_view_bottom.setVisibility(View.GONE);
            }
            PhotoHelper.getInstance().loadUrlOrPath(mContext,
                    data.getPic(),
                    normalHolder.ivItemGoodsImg,
                    R.drawable.ic_goods_error);
            // A fresh tag adapter is made for each bind. A tags string of "a,b" becomes the list
            // ["a", "b"]. If anything in this block throws, the grid keeps whatever visibility it
            // had and gets an empty list.
            GoodsTagAdapter adapter = new GoodsTagAdapter(mContext);
            try {
                if (StringUtil.isNotNull(data.getTags())) {
                    normalHolder.gvItemGoodsTag.setVisibility(View.VISIBLE);
                    adapter.setData(Arrays.asList(data.getTags().split(",")));
                } else {
                    normalHolder.gvItemGoodsTag.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                adapter.setData(new ArrayList<String>());
                e.printStackTrace();
            }
            normalHolder.gvItemGoodsTag.setAdapter(adapter);
        }

        //设置购物车数据
        normalHolder.viewGoodsCount.setGoodsBean(data);
        // Only the value "1" hides the counter; any other value, including null, shows it.
        if ("1".equals(data.getIsactivity())) {
            normalHolder.viewGoodsCount.setVisibility(View.GONE);
        } else {
            normalHolder.viewGoodsCount.setVisibility(View.VISIBLE);
        }
        // Setting a click listener makes these views clickable, so a tap on them is consumed there
        // instead of reaching the row's click handler. The select area may be missing from the
        // layout, hence the null check.
        if (isShowSmall) {
            normalHolder.tv_item_goods_marketprice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            LinearLayout ll_goods_select = (LinearLayout) normalHolder.itemView.findViewById(R.id.ll_goods_select);
            if (ll_goods_select != null) {
                ll_goods_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }

        }
        normalHolder.tv_item_goods_marketprice.setText("");
        String unit_text = "";
        // A null or empty unit falls back to "件".
        if (StringUtil.isNull(data.getUnit())) {
            unit_text = "件";
        } else {
            unit_text = "" + data.getUnit();
        }
        // A minimum of 0 is shown as 1. For example, a minimum of 5 with unit "箱" shows "5箱起订".
        if (data.getMinnum() == 0) {
            normalHolder.view_goods_small_num.setText("1" + unit_text + "起订");
        } else {
            normalHolder.view_goods_small_num.setText(data.getMinnum() + unit_text + "起订");
        }
        normalHolder.tv_goods_des.setText(StringUtil.getSafeTxt(data.getShortdescription()));

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_item_goods_marketprice:
                break;
        }
    }

    /**
     * May stay null; both row handlers check for null before calling it.
     */
    public void setmOnItemClickLitener(OnItemClickListener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public boolean isShowSaleCount() {
        return isShowSaleCount;
    }

    public void setShowSaleCount(boolean showSaleCount) {
        isShowSaleCount = showSaleCount;
    }

    /**
     * The layout choice is read in onCreateViewHolder, so only holders created after this call use
     * the small layout.
     */
    public void setShowSmall(boolean showSmall) {
        isShowSmall = showSmall;
    }

    public void setGridLayout(boolean gridLayout) {
        isGridLayout = gridLayout;
    }

    //条目点击事件回调接口
    public interface OnItemClickListener {
        /**
         * Both methods receive the list index after the header offset, not the raw adapter
         * position.
         */
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * One holder type serves all three layouts, so each layout must provide every id bound below.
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
        @BindView(R.id.tv_item_goods_unit_count)
        TextView tv_item_goods_unit_count;
        @BindView(R.id.tv_item_goods_saleCounts)
        TextView tv_item_goods_saleCounts;
        @BindView(R.id.ll_item_goods_saleCounts)
        LinearLayout ll_item_goods_saleCounts;
        @BindView(R.id.view_goods_count)
        ProductEditCountView viewGoodsCount;
        @BindView(R.id.view_goods_small_num)
        TextView view_goods_small_num;
        @BindView(R.id.tv_goods_des)
        TextView tv_goods_des;
        @BindView(R.id.item_goods_view_bottom)
        View item_goods_view_bottom;

        public NormalHolder(View itemView) {
            super(itemView);
            // The Unbinder returned by bind is not kept, so the fields stay set for the holder's
            // whole life.
            ButterKnife.bind(this, itemView);
        }

    }
}

/*
 * Shows attribute values as tappable chips. Each chip is drawn red with white text when its bean
 * is checked and gray with black text otherwise. Tapping an unchecked chip clears the check on
 * every bean in the adapter's data, checks the tapped one and redraws all rows, so at most one
 * chip stays selected. Selection lives in the beans themselves. Every tap, whether or not it
 * changed the selection, is also passed to the item click listener if one is set.
 */
package com.gartanor.b2bshop.plugins.skuDialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.goods.model.GoodsDetailBean;
import com.gartanor.b2bshop.framwork.adapter.BaseRcvAdapter;
import com.gartanor.b2bshop.framwork.adapter.RcvHolder;
import com.gartanor.b2bshop.framwork.utils.StringUtil;

/**
 * 选择规格
 */
public class SkuAdapterBack extends BaseRcvAdapter<GoodsDetailBean.SkuItemBean.AttributeValueBean, SkuAdapterBack.MyHolder> {
    /**
     * Only stored and returned. Taps never update it, so it can differ from the checked bean.
     */
    private GoodsDetailBean.SkuItemBean.AttributeValueBean currentSelectedItem;

    public SkuAdapterBack(Context context) {
        super(context);
    }

    @Override
    protected void bindView(final MyHolder holder, final int position, final GoodsDetailBean.SkuItemBean.AttributeValueBean data) {
        //选择商品分类
        setClassifyItemCheck(holder.tv_product_classify, data.isCheck());
        // A new listener is attached on every bind, so after notifyDataSetChanged each row again
        // captures its current position and bean.
        holder.tv_product_classify.setOnClickListener(v -> {
            //判断当前位置与当前数据状态做出改变
            if (!data.isCheck()) {
                for (GoodsDetailBean.SkuItemBean.AttributeValueBean bean : getDatas()) {
                    bean.setCheck(false);
                }
                data.setCheck(true);
                // A full refresh is needed because the previously checked chip may be at any
                // position.
                notifyDataSetChanged();
            }
            if (mOnItemClickLitener != null) {
                mOnItemClickLitener.onItemClick(v, position);
            }
        });

        //判断是否存在value的值
        if (StringUtil.isNotNull(data.getValue())) {
            holder.tv_product_classify.setText(data.getValue());
        } else {
            holder.tv_product_classify.setText("");
        }

    }

    /**
     * The Boolean is unboxed here, so passing null would throw a NullPointerException.
     */
    private void setClassifyItemCheck(TextView view, Boolean isCheck) {
        if (isCheck) {
            view.setTextColor(mContext.getResources().getColor(R.color.white));
            view.setBackgroundResource(R.drawable.ic_product_classfit_red);
        } else {
            view.setTextColor(mContext.getResources().getColor(R.color.text_black));
            view.setBackgroundResource(R.drawable.ic_product_classfit_gray);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // passed only so the layout params resolve.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_index_dialog_classify, parent, false);
        return new MyHolder(view);
    }

    class MyHolder extends RcvHolder {
        @BindView(R.id.tv_product_classify)
        TextView tv_product_classify;

        public MyHolder(View itemView) {
            super(itemView);
        }
    }

    public GoodsDetailBean.SkuItemBean.AttributeValueBean getCurrentSelectedItem() {
        return currentSelectedItem;
    }

    public void setCurrentSelectedItem(GoodsDetailBean.SkuItemBean.AttributeValueBean currentSelectedItem) {
        this.currentSelectedItem = currentSelectedItem;
    }
}

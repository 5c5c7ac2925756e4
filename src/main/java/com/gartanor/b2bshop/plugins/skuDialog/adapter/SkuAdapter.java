/*
 * Binds one attribute's members to option labels in the SKU dialog. Each bind styles a label from
 * its member's status, so the selection logic restyles options by changing statuses and calling
 * notifyDataSetChanged. The adapter stores the caller's list itself, not a copy.
 * getAttributeMembersEntities and getdatas both return that same list, which ItemClickListener
 * edits directly.
 */
package com.gartanor.b2bshop.plugins.skuDialog.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.plugins.skuDialog.ProductModel;

import java.util.List;

/**
 * 规格/单位/类型的选项列表。status 1 选中(红底白字), 0 可选(灰底黑字), 2 不可选(灰底浅字)。
 * 点击交给 mOnClickListener 处理选择逻辑。
 */
public class SkuAdapter extends RecyclerView.Adapter<SkuAdapter.MyHolder> {

    private List<ProductModel.AttributesEntity.AttributeMembersEntity> attributeMembersEntities;
    public OnClickListener mOnClickListener;

    public SkuAdapter(List<ProductModel.AttributesEntity.AttributeMembersEntity> attributeMembersEntities) {
        this.attributeMembersEntities = attributeMembersEntities;
    }

    public List<ProductModel.AttributesEntity.AttributeMembersEntity> getAttributeMembersEntities() {
        return attributeMembersEntities;
    }

    public List<ProductModel.AttributesEntity.AttributeMembersEntity> getdatas() {
        return attributeMembersEntities;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the item root's layout_ attributes become
        // the layout params that the RecyclerView's layout manager measures.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sku_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, int position) {
        ProductModel.AttributesEntity.AttributeMembersEntity entity = attributeMembersEntities.get(position);
        Context context = holder.itemView.getContext();
        holder.tvSkuName.setText(entity.getName() == null ? "" : entity.getName());
        // Every branch sets the colour, background and enabled state. Recycled holders would
        // otherwise keep the look of the member they showed last.
        switch (entity.getStatus()) {
            case ProductModel.AttributesEntity.AttributeMembersEntity.STATUS_SELECTED:
                holder.tvSkuName.setTextColor(context.getResources().getColor(R.color.white));
                holder.tvSkuName.setBackgroundResource(R.drawable.ic_product_classfit_red);
                holder.tvSkuName.setEnabled(true);
                break;
            case ProductModel.AttributesEntity.AttributeMembersEntity.STATUS_DISABLE:
                holder.tvSkuName.setTextColor(context.getResources().getColor(R.color.sku_adapter_text_disable));
                holder.tvSkuName.setBackgroundResource(R.drawable.ic_product_classfit_gray);
                // A disabled view does not perform clicks, so taps on unavailable options never
                // reach the listener.
                holder.tvSkuName.setEnabled(false);
                break;
            default:
                holder.tvSkuName.setTextColor(context.getResources().getColor(R.color.text_black));
                holder.tvSkuName.setBackgroundResource(R.drawable.ic_product_classfit_gray);
                holder.tvSkuName.setEnabled(true);
                break;
        }
        holder.tvSkuName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it stays
                // correct after items move. NO_POSITION, which is given while a removal or data
                // change is pending, is skipped.
                int pos = holder.getAdapterPosition();
                if (mOnClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mOnClickListener.onItemClickListener(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never asked for an item.
        return attributeMembersEntities == null ? 0 : attributeMembersEntities.size();
    }

    public interface OnClickListener {
        void onItemClickListener(int position);
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        TextView tvSkuName;

        MyHolder(View itemView) {
            super(itemView);
            tvSkuName = (TextView) itemView.findViewById(R.id.tv_sku_name);
        }
    }
}

/*
 * Shows one GoodCateBean as a list row for the MultiType adapter: the category name, a header that
 * opens GoodsSearchActivity for that category, and a three-column grid of its sub-categories.
 * onCreateViewHolder inflates item_goods_three_list, and the ViewHolder constructor fills its
 * fields through ButterKnife's generated binding. onBindViewHolder then sets the text, the click
 * listener and the grid for each item it is handed.
 */
package com.gartanor.b2bshop.app.goods.model;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.goods.adapter.GoodsThreeDetailAdapter;
import com.gartanor.b2bshop.app.main.GoodsSearchActivity;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class GoodsThreeListViewBinder extends ItemViewBinder<GoodCateBean, GoodsThreeListViewBinder.ViewHolder> {


    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_goods_three_list, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final GoodCateBean goodsThreeList) {
        holder.tvClassifyName.setText(goodsThreeList.getName());

        holder.goods_top_classify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), GoodsSearchActivity.class);
                // Appending "" turns the id into a String extra under key cid, so the receiving
                // activity must read it as a string rather than an int.
                intent.putExtra("cid", goodsThreeList.getCid() + "");
                v.getContext().startActivity(intent);
            }
        });
        initGoodListShow(goodsThreeList.getSubs(), holder.rcvGoodsDetail);
    }

    /**
     * 初始化子分类网格显示
     */
    private void initGoodListShow(List<GoodCateBean> detailItems, RecyclerView rcvGoodsDetail) {
        // A new GridLayoutManager with 3 spans and a new adapter are set on every bind, so a
        // recycled row throws away the previous category's grid instead of updating it. For
        // example, 7 sub-categories fill rows of 3, 3 and 1.
        rcvGoodsDetail.setLayoutManager(new GridLayoutManager(rcvGoodsDetail.getContext(), 3));
        GoodsThreeDetailAdapter adapter = new GoodsThreeDetailAdapter(rcvGoodsDetail.getContext(), detailItems);
        rcvGoodsDetail.setAdapter(adapter);
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_classify_name)
        TextView tvClassifyName;
        @BindView(R.id.rcv_goods_detail)
        RecyclerView rcvGoodsDetail;
        @BindView(R.id.goods_top_classify)
        LinearLayout goods_top_classify;

        ViewHolder(View itemView) {
            super(itemView);
            // Must run after super(itemView) so the fields exist before the generated binding
            // assigns them.
            ButterKnife.bind(this, itemView);
        }


    }
}

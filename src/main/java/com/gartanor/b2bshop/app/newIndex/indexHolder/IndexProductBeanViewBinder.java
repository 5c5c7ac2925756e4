/*
 * Binds an IndexProductBean to a row that contains its own RecyclerView of GoodsDetailBean
 * products. Each bind hands the bean to initProductList, which builds a new
 * IndexProductListAdapter and a GridLayoutManager whose span count follows the bean's type, then
 * attaches both to the nested list.
 */
package com.gartanor.b2bshop.app.newIndex.indexHolder;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.goods.model.GoodsDetailBean;
import com.gartanor.b2bshop.app.newIndex.adapter.IndexProductListAdapter;
import com.gartanor.b2bshop.app.newIndex.model.IndexProductBean;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 首页产品的item
 * 产品列表装载到自己的reclv中，按类型显示为一列或两列
 */
public class IndexProductBeanViewBinder extends
        ItemViewBinder<IndexProductBean,IndexProductBeanViewBinder.ViewHolder> {

    /**
     * Values compared against IndexProductBean.getType(): TYPE_GRID gives two columns, TYPE_LIST
     * one.
     */
    public final static int TYPE_GRID = 1;
    public final static int TYPE_LIST = 2;

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_index_product_bean,parent,false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IndexProductBean item) {

        initProductList(item,holder.reclv);


    }

    /**
     * Example: type 2 yields a one-span manager with setGridLayout(false), and type 1 a two-span
     * manager with setGridLayout(true). Any other type leaves gridLayoutManager null when it
     * reaches setLayoutManager.
     */
    private void initProductList(IndexProductBean item,RecyclerView reclv){

        int type = item.getType();
        List<GoodsDetailBean> listBeans = item.getLists();

        IndexProductListAdapter indexProductListAdapter = new IndexProductListAdapter(reclv.getContext(),listBeans);
        GridLayoutManager gridLayoutManager = null;
        if(type == TYPE_LIST){ // 列表
            gridLayoutManager = new GridLayoutManager(reclv.getContext(),1);
            indexProductListAdapter.setGridLayout(false);
        } else if(type == TYPE_GRID){ //表格
            gridLayoutManager = new GridLayoutManager(reclv.getContext(),2);
            indexProductListAdapter.setGridLayout(true);
        }

        // Manager and adapter are both set on every bind, so a recycled row switches between one
        // and two columns along with its new item.
        reclv.setLayoutManager(gridLayoutManager);
        reclv.setAdapter(indexProductListAdapter);

    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_top_show;
        RecyclerView reclv;
        ViewHolder(View itemView) {
            super(itemView);
            reclv = itemView.findViewById(R.id.reclv);
            iv_top_show = itemView.findViewById(R.id.iv_index_show_product_top);
        }
    }
}

/*
 * Binds an IndexTopicBean to a row whose ListViewForScrollView lists the modules of the bean's
 * detail object. The context given to the constructor is kept and passed to each
 * IndexTopicAdapter, which every bind creates anew from item.getBean().getLModules().
 */
package com.gartanor.b2bshop.app.newIndex.indexHolder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.newIndex.adapter.IndexTopicAdapter;
import com.gartanor.b2bshop.app.newIndex.model.IndexTopicBean;
import com.gartanor.b2bshop.framwork.views.ListViewForScrollView;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 首页专场产品列表
 */
public class IndexTopicBeanViewBinder extends
        ItemViewBinder<IndexTopicBean,IndexTopicBeanViewBinder.ViewHolder> {

    /**
     * Context from the constructor, used for the adapters instead of the row view's context.
     */
    private Context mContext;

    public IndexTopicBeanViewBinder(Context context){
        mContext = context;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_index_topic_bean,parent,false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull IndexTopicBean item) {

        // getBean() must not be null here, because getLModules() is called on it directly; the
        // fresh adapter replaces whatever a recycled holder showed.
        IndexTopicAdapter indexTopicAdapter = new IndexTopicAdapter(mContext,item.getBean().getLModules());
        holder.lv_topic.setAdapter(indexTopicAdapter);

    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        ListViewForScrollView lv_topic;
        ViewHolder(View itemView) {
            super(itemView);
            lv_topic = itemView.findViewById(R.id.lv_topic);
        }
    }
}

/*
 * Shows notices in a RecyclerView list, one row per NoticeDeatailBean, with a title and a date
 * text. onCreateViewHolder inflates item_notice_list into a Holder whose fields are filled by the
 * matching Holder_ViewBinding class. bindView fills in the text and stores the notice URL as the
 * row's tag.
 */
package com.gartanor.b2bshop.app.newIndex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.newIndex.OnWebClickListener;
import com.gartanor.b2bshop.app.newIndex.model.NoticeListBean;
import com.gartanor.b2bshop.framwork.adapter.BaseRcvAdapter;
import com.gartanor.b2bshop.framwork.adapter.RcvHolder;
import com.gartanor.b2bshop.framwork.utils.StringUtil;

public class NoticeListAdapter extends BaseRcvAdapter<NoticeListBean.NoticeDeatailBean, NoticeListAdapter.Holder> {

    public NoticeListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(Holder holder, final int position, final NoticeListBean.NoticeDeatailBean bean) {
        // When StringUtil.isNotNull rejects the value, an empty string is set instead, so a
        // recycled row never keeps the previous notice's text.
        holder.tvItemNoticeTitle.setText(StringUtil.isNotNull(bean.getTitle()) ? bean.getTitle() : "");
        holder.tvItemNoticeTime.setText(StringUtil.isNotNull(bean.getAdddate()) ? bean.getAdddate() : "");
        // The URL is stored on the row before the listener is attached, and each bind overwrites
        // it with the current notice's URL.
        holder.itemView.setTag(bean.getUrl());
        holder.itemView.setOnClickListener(new OnWebClickListener((Activity)mContext));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the item layout's params while
        // leaving it to RecyclerView to add the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_notice_list, parent, false);
        return new Holder(view);
    }

    class Holder extends RcvHolder {

        @BindView(R.id.tv_item_notice_title)
        TextView tvItemNoticeTitle;
        @BindView(R.id.tv_item_notice_time)
        TextView tvItemNoticeTime;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}

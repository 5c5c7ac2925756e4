/*
 * Binds each MsgCateShowBean to a row inflated from item_msg_cate, looking up its six views once
 * in Holder. bindView fills the texts and shows the unread badge only for a positive count. It
 * also sets two click listeners that pass the bean's type, not its list position, to the single
 * OnClearListener set through setOnClearListener. With no listener set, taps do nothing.
 */
package com.gartanor.b2bshop.app.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.message.model.MsgCateShowBean;
import com.gartanor.b2bshop.framwork.adapter.BaseCommonAdapter;
import com.gartanor.b2bshop.framwork.adapter.ViewHolder;
import com.gartanor.b2bshop.framwork.utils.StringUtil;

/**
 * One row per message category: logo, name, latest message (or the category's hint), unread count
 * and time. A tap on the row or on its "all read" button reports the row's type (1-4).
 */
public class MsgCateAdapter extends BaseCommonAdapter<MsgCateShowBean, MsgCateAdapter.Holder> {

    /**
     * Shared by every row; each setOnClearListener call replaces it.
     */
    private OnClearListener onClearListener;

    public MsgCateAdapter(Context context) {
        super(context);
    }

    public void setOnClearListener(OnClearListener onClearListener) {
        this.onClearListener = onClearListener;
    }

    @Override
    protected void bindView(Holder holder, int position, final MsgCateShowBean bean) {
        holder.ivLogo.setImageResource(bean.getCateLogo());
        holder.tvName.setText(bean.getCateName());
        holder.tvLastMsg.setText(bean.getLastMsg());
        holder.tvTime.setText(StringUtil.getSafeTxt(bean.getLastMsgTime()));
        // A count of 0 or less hides the badge. INVISIBLE rather than GONE keeps the badge's
        // space, so the row's layout does not shift between categories with and without unread
        // messages.
        if (bean.getUnreadCount() > 0) {
            holder.tvUnread.setVisibility(View.VISIBLE);
            holder.tvUnread.setText(String.valueOf(bean.getUnreadCount()));
        } else {
            holder.tvUnread.setVisibility(View.INVISIBLE);
        }
        // Listeners are set on every bind, so they capture the bean at this position and not one
        // bound earlier to the same view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClearListener != null) {
                    onClearListener.onItemClick(bean.getType());
                }
            }
        });
        // The clear button has its own click listener, so its taps go to onClear and do not also
        // reach the row's onItemClick.
        holder.tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClearListener != null) {
                    onClearListener.onClear(bean.getType());
                }
            }
        });
    }

    @Override
    protected Holder newView(ViewGroup parent, int position) {
        // Inflated without a parent, so the layout parameters of the XML root are not applied.
        return new Holder(View.inflate(mContext, R.layout.item_msg_cate, null));
    }

    public interface OnClearListener {
        /**
         * Marks every message of the category read.
         *
         * @param position the category's message type, 1-4
         */
        void onClear(int position);

        /**
         * Opens the category's messages.
         *
         * @param position the category's message type, 1-4
         */
        void onItemClick(int position);
    }

    /**
     * Holds the row's views, found once for each inflated row.
     */
    static class Holder extends ViewHolder {

        ImageView ivLogo;
        TextView tvName;
        TextView tvLastMsg;
        TextView tvTime;
        TextView tvUnread;
        TextView tvClear;

        Holder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_msg_cate_logo);
            tvName = itemView.findViewById(R.id.tv_msg_cate_name);
            tvLastMsg = itemView.findViewById(R.id.tv_msg_cate_last_msg);
            tvTime = itemView.findViewById(R.id.tv_msg_cate_time);
            tvUnread = itemView.findViewById(R.id.tv_msg_cate_unread);
            tvClear = itemView.findViewById(R.id.tv_msg_cate_clear);
        }
    }
}

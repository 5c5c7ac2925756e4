/*
 * Binds one MsgDetailBean to each row of item_msg_fragment. bindView writes the message and send
 * time through getSafeTxt and derives the read state from FIsread, which sets both the dot and the
 * text colour. Holder finds the three views once for each inflated row.
 */
package com.gartanor.b2bshop.app.message.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.main.model.MessageBean.MsgDetailBean;
import com.gartanor.b2bshop.framwork.adapter.BaseCommonAdapter;
import com.gartanor.b2bshop.framwork.adapter.ViewHolder;
import com.gartanor.b2bshop.framwork.utils.StringUtil;

/**
 * Messages of one category: text and send time, with a dot and dark text while unread
 * (FIsread other than 1) and grey text once read.
 */
public class MsgFragmentAdapter extends BaseCommonAdapter<MsgDetailBean, MsgFragmentAdapter.Holder> {

    public MsgFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(Holder holder, int position, MsgDetailBean bean) {
        holder.tvContent.setText(StringUtil.getSafeTxt(bean.getFMsg()));
        holder.tvTime.setText(StringUtil.getSafeTxt(bean.getFSendData()));
        // Only exactly 1 counts as read; 0, 2 or any other value is shown as unread.
        boolean isRead = bean.getFIsread() == 1;
        // INVISIBLE keeps the dot's space, so read and unread texts line up.
        holder.vUnread.setVisibility(isRead ? View.INVISIBLE : View.VISIBLE);
        holder.tvContent.setTextColor(ContextCompat.getColor(mContext, isRead ? R.color.appscreens_text_read : R.color.appscreens_text_dark));
    }

    @Override
    protected Holder newView(ViewGroup parent, int position) {
        // Inflated without a parent, so the layout parameters of the XML root are not applied.
        return new Holder(View.inflate(mContext, R.layout.item_msg_fragment, null));
    }

    static class Holder extends ViewHolder {

        View vUnread;
        TextView tvContent;
        TextView tvTime;

        Holder(View itemView) {
            super(itemView);
            vUnread = itemView.findViewById(R.id.v_msg_detail_unread);
            tvContent = itemView.findViewById(R.id.tv_msg_detail_content);
            tvTime = itemView.findViewById(R.id.tv_msg_detail_time);
        }
    }
}

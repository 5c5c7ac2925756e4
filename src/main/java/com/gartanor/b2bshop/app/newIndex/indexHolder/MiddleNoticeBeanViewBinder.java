/*
 * Binds a MiddleNoticeBean to a row with a ViewFlipper of notice titles and a link to more
 * notices. Each bind empties the flipper, then adds one single-line TextView per AfficheBean from
 * the content list, and each title opens WebBrowserActivity with that notice's URL under the
 * "pushUrl" extra. The more link opens NoticeListActivity. Text views come from
 * generateNewTextView, which styles them from dimension and color resources.
 */
package com.gartanor.b2bshop.app.newIndex.indexHolder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.newIndex.NoticeListActivity;
import com.gartanor.b2bshop.app.newIndex.model.IndexBean;
import com.gartanor.b2bshop.app.newIndex.model.MiddleNoticeBean;
import com.gartanor.b2bshop.app.setting.WebBrowserActivity;
import com.gartanor.b2bshop.framwork.utils.Dip2PxUtils;

import me.drakeet.multitype.ItemViewBinder;

//中间的通知
public class MiddleNoticeBeanViewBinder extends
        ItemViewBinder<MiddleNoticeBean,MiddleNoticeBeanViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_middle_notice_bean,parent,false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MiddleNoticeBean item) {

        // A rebound holder (after a refresh) drops the notices it showed before.
        holder.viewFlipper.removeAllViews();
        // A null content list leaves the flipper empty but still wires the more link; an empty
        // list ends the same way through a loop that runs zero times.
        if(item.getContentList() != null){

            for(IndexBean.AfficheBean affiche: item.getContentList()){
                // Captured by the anonymous listener below; each loop pass declares its own final
                // copy, so every title opens its own notice's URL.
                final String url = affiche.getUrl();

                TextView textView = generateNewTextView(affiche.getTitle(),holder.viewFlipper.getContext());
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The browser is started from the clicked view's context.
                        Intent intent = new Intent(v.getContext(), WebBrowserActivity.class);
                        intent.putExtra("pushUrl",url);
                        v.getContext().startActivity(intent);
                    }
                });

                // The order of addView sets the flipping order, which matches the content list.
                holder.viewFlipper.addView(textView);
            }

        }

        // Set on every bind; setting a new listener replaces the old one, so a recycled view keeps
        // a single handler.
        holder.tv_item_notice_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.getContext().startActivity(new Intent(v.getContext(), NoticeListActivity.class));
            }
        });
    }

    //生成新的textView
    private TextView generateNewTextView(String title,Context context){

        // Text size comes from the text_size_16sp dimension resource through
        // Dip2PxUtils.getXmlDef, in pixels. Single-line text keeps each notice to one flipper row.
        TextView textView = new TextView(context);
        textView.setText(title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Dip2PxUtils.getXmlDef(context,R.dimen.text_size_16sp));
        // Color comes from the text_black resource of the context passed in.
        textView.setTextColor(context.getResources().getColor(R.color.text_black));
        textView.setSingleLine(true);
        // MATCH_PARENT in both directions lets each title fill the flipper, which shows one child
        // at a time.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(params);

        return textView;

    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        ViewFlipper viewFlipper;
        TextView tv_item_notice_more;
        ViewHolder(View itemView) {
            super(itemView);
            viewFlipper = itemView.findViewById(R.id.flipper);
            tv_item_notice_more = itemView.findViewById(R.id.tv_item_notice_more);
        }
    }
}

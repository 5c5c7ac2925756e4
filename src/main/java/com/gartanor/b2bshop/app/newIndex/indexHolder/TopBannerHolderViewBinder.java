/*
 * Binds a TopBannerBean to a row holding a FlyBanner. Each bind sets the banner height to two
 * sevenths of the display height, loads the bean's image URLs, and installs a click listener that
 * maps the tapped position into the bean's clickToUrl list. A matching URL becomes the tag of a
 * throwaway View that is passed to OnWebClickListener.onClick.
 */
package com.gartanor.b2bshop.app.newIndex.indexHolder;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.app.newIndex.OnWebClickListener;
import com.gartanor.b2bshop.app.newIndex.model.TopBannerBean;
import com.gartanor.b2bshop.framwork.views.FlyBanner;

import me.drakeet.multitype.ItemViewBinder;

//banner holder
public class TopBannerHolderViewBinder extends
        ItemViewBinder<TopBannerBean,TopBannerHolderViewBinder.ViewHolder> {

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_top_banner_holder,parent,false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TopBannerBean topBannerBean) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.flyBanner.getLayoutParams();
        // Integer arithmetic multiplies before dividing: a 1920-pixel display gives 1920 * 2 / 7 =
        // 548. The cast needs the banner's context to be an Activity, and the cast above needs the
        // parent to supply LinearLayout params.
        layoutParams.height = ((Activity)holder.flyBanner.getContext()).getWindowManager().getDefaultDisplay().getHeight() * 2/7 ;
        holder.flyBanner.setLayoutParams(layoutParams);
        holder.flyBanner.setImagesUrl(topBannerBean.getImaUrl());
        holder.flyBanner.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Positions beyond the click list are ignored: with 3 URLs, position 2 passes (3
                // >= 3) and position 3 does not.
                if(topBannerBean.getClickToUrl() != null
                        && topBannerBean.getClickToUrl().size() >= position + 1){

                    View view = new View(holder.flyBanner.getContext());
                    view.setTag(topBannerBean.getClickToUrl().get(position));
                    OnWebClickListener onWebClickListener = new OnWebClickListener((Activity) holder.flyBanner.getContext());
                    onWebClickListener.onClick(view);
                }

            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        FlyBanner flyBanner;
        ViewHolder(View itemView) {
            super(itemView);
            flyBanner = itemView.findViewById(R.id.bannerTop);
        }
    }
}

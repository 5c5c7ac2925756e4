/*
 * Adapter for a photo-picking grid where each item shows either an add tile or a chosen photo. In
 * editable mode setData appends an add-button bean, addData inserts new photos in front of it, and
 * getData hides it so callers see only photos. Tapping the add tile opens the multi-picker,
 * compresses each picked file, adds the results and notifies the listener. With isForceCreame set,
 * it calls openCreame instead. Tapping a photo starts the preview screen with all photos and the
 * tapped position.
 */
package com.gartanor.b2bshop.plugins.imageSelect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.gartanor.b2bshop.R;
import com.gartanor.b2bshop.framwork.adapter.BaseCommonAdapter;
import com.gartanor.b2bshop.framwork.adapter.ViewHolder;
import com.gartanor.b2bshop.framwork.utils.ToastUtils;
import com.gartanor.b2bshop.plugins.imageSelect.compressor.CompressHelper;
import com.gartanor.b2bshop.plugins.imageload.PhotoHelper;
import com.gartanor.b2bshop.plugins.imageload.PreviewActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CustomSelectPhotoAdapter extends BaseCommonAdapter<CustomSelectPhotoBean,CustomSelectPhotoAdapter.Holder> {

    /**
     * Random id made per adapter and sent to the preview screen as the "mUUID" extra. setmUUID can
     * replace it.
     */
    private String mUUID;
    private boolean isForceCreame=false;
    private OnSelectPhotoesListener mListener;
    /**
     * Cap on the total number of photos, not per pick. The add tile is excluded because it goes
     * through getData.
     */
    private int maxSelectCount=9;
    /**
     * Passed to compressToFile for every picked file.
     */
    private boolean isAddWater=true;
    /**
     * Fixed at construction, and decides whether the list carries a trailing add-button bean.
     */
    private boolean isEditAble;

    public CustomSelectPhotoAdapter(Context context, boolean isEditAble, boolean isForceCreame) {
        super(context);
        this.isEditAble = isEditAble;
        this.isForceCreame = isForceCreame;
        mUUID = UUID.randomUUID().toString();
    }


    @Override
    protected void bindView(Holder holder, final int position, final CustomSelectPhotoBean bean) {
        // The bean's flag alone picks the layout: add tile or photo thumbnail.
        if(bean.isShowAddBtn()){
            addPhoto(holder,position,bean);
        }else{
            showPhotoList(holder,position,bean);
        }
    }

    private void addPhoto(Holder holder,int position,CustomSelectPhotoBean bean){

        PhotoHelper.getInstance().loadUrlOrResIdNoLoading(mContext, R.drawable.add_pic,
                holder.iv_custom_select_photo);
        holder.rl_custom_select_photo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remaining slots, also passed to the picker as its limit. For example, a
                        // max of 9 with 7 photos leaves 2, while 9 photos give 0 and only a toast
                        // is shown.
                        int count=maxSelectCount-getData().size();
                        if(count<=0){
                            ToastUtils.showShort("超过最大图片选择数量");
                        }else{
                            if(isForceCreame){
                                openCreame();
                            }else{
                                PhotoHelper.getInstance().openGalleryMultiple((Activity)mContext,
                                        new PhotoHelper.OnPhotoMultipleSelectListener() {
                                            @Override
                                            public void OnSelect(List<String> photoPaths) {
                                                // A null result adds nothing and does not notify the
                                                // listener.
                                                if (photoPaths!= null) {
                                                    List<CustomSelectPhotoBean> beans=new ArrayList<>();
                                                    List<String> paths=new ArrayList<>();
                                                    for (String uri:photoPaths) {
                                                        // Each bean stores the compressed file's path, not
                                                        // the path the picker returned.
                                                        File file = CompressHelper.getDefault(mContext)
                                                                .compressToFile(new File(uri),isAddWater);
                                                        CustomSelectPhotoBean bean = new CustomSelectPhotoBean(file.getPath(), false);
                                                        beans.add(bean);
                                                        paths.add(file.getPath());
                                                    }
                                                    addData(beans);
                                                    // The listener gets the same bean list that was just
                                                    // inserted.
                                                    if(mListener!=null)mListener.select(beans);
                                                }
                                            }
                                        }, count);
                            }
                        }
                    }
                });
    }



    /**
     * Runs in place of the gallery picker when isForceCreame is set.
     */
    public void openCreame(){

    };

    private void showPhotoList(final Holder holder, final int position, CustomSelectPhotoBean bean){
        holder.iv_custom_select_photo.setVisibility(View.VISIBLE);
        PhotoHelper.getInstance().loadLocalPath(mContext, bean.getUrl(),
                holder.iv_custom_select_photo);
        holder.rl_custom_select_photo.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Add-button beans are dropped. Since the add tile sits last, a photo's
                        // adapter position equals its index in this list, which is why position is
                        // passed as is.
                        List<CustomSelectPhotoBean> list = new ArrayList<>();
                        for (CustomSelectPhotoBean photoBean : getData()) {
                            if (!photoBean.isShowAddBtn()) {
                                list.add(photoBean);
                            }
                        }

                        Intent intent = new Intent(mContext, PreviewActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("imgs",(Serializable) list);
                        intent.putExtra("mUUID",mUUID);
                        // "isSend" is added only in editable mode, and is otherwise absent from
                        // the intent.
                        if (isEditAble) {
                            intent.putExtra("isSend",true);
                        }
                        ((Activity) mContext).startActivityForResult(intent, 1);

                    }
                });
    }

    @Override
    public void setData(List<CustomSelectPhotoBean> list) {
        // Mutates the caller's list by appending the add tile, so an empty list shows just the add
        // tile.
        if(isEditAble){
            list.add(new CustomSelectPhotoBean(true));
        }
        super.setData(list);
    }

    @Override
    public void addData(List<CustomSelectPhotoBean> list) {

        if(isEditAble){
            // Null or empty input returns without touching the list or refreshing.
            if(list==null||list.size()<=0)return;
            // insert before the trailing add button
            int addIndex= mList.size()==1?0:mList.size()-1;
            mList.addAll(addIndex,list);
            notifyDataSetChanged();
        }else{
            // In non-editable mode, new items replace the whole list through the base setData,
            // bypassing this class's add-tile logic.
            super.setData(list);
        }
    }

    @Override
    public List<CustomSelectPhotoBean> getData() {
        if(isEditAble&&mList!=null&&mList.size()>=1){
            // A subList view backed by mList that leaves out the last item (the add tile). With
            // only the tile present, it is empty.
            return mList.subList(0,mList.size()-1);
        }else{
            return super.getData();
        }
    }

    @Override
    protected Holder newView(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item's root layout params are not applied from the
        // parent.
        return new Holder(View.inflate(mContext, R.layout.custom_item_photo_show, null));
    }



    public void setForceCreame(boolean forceCreame) {
        isForceCreame = forceCreame;
    }

    public String getmUUID() {
        return mUUID;
    }

    public void setmUUID(String mUUID) {
        this.mUUID = mUUID;
    }

    public void setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
    }

    public void setOnSelectPhotoesListener(CustomSelectPhotoAdapter.OnSelectPhotoesListener listener) {
        this.mListener = listener;
    }

    public interface OnSelectPhotoesListener {
        void select(List<CustomSelectPhotoBean> photoPaths);
    }

    /**
     * Both fields are filled and cleared by the generated view binding class.
     */
    public class Holder extends ViewHolder {

        @BindView(R.id.iv_custom_select_photo)
        ImageView iv_custom_select_photo;
        @BindView(R.id.rl_custom_select_photo)
        RelativeLayout rl_custom_select_photo;

        public Holder(View view) {
            super(view);
        }
    }

    public boolean isAddWater() {
        return isAddWater;
    }

    public void setAddWater(boolean addWater) {
        isAddWater = addWater;
    }
}

/*
 * Serializable item for the photo picker, holding either a photo path or, when isShowAddBtn is
 * set, the add-photo tile. The adapter builds photo items from compressed file paths and a
 * flag-only item for the tile. It passes lists of them through an Intent extra, which needs
 * Serializable.
 */
package com.gartanor.b2bshop.plugins.imageSelect;

import java.io.Serializable;

public class CustomSelectPhotoBean implements Serializable{

    public CustomSelectPhotoBean(String url) {
        this.url = url;
    }

    public CustomSelectPhotoBean(String url, boolean isShowAddBtn) {
        this.url = url;
        this.isShowAddBtn = isShowAddBtn;
    }

    public CustomSelectPhotoBean(boolean isShowAddBtn) {
        this.isShowAddBtn = isShowAddBtn;
    }

    private String url;
    private boolean isShowAddBtn;
    /**
     * Only stored, read back through its accessors and printed by toString here.
     */
    private String updataUrl;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isShowAddBtn() {
        return isShowAddBtn;
    }

    public void setShowAddBtn(boolean showAddBtn) {
        isShowAddBtn = showAddBtn;
    }

    public String getUpdataUrl() {
        return updataUrl;
    }

    public void setUpdataUrl(String updataUrl) {
        this.updataUrl = updataUrl;
    }

    @Override
    public String toString() {
        return "CustomSelectPhotoBean{" +
                "url='" + url + '\'' +
                ", isShowAddBtn=" + isShowAddBtn +
                ", updataUrl='" + updataUrl + '\'' +
                '}';
    }
}

package com.gartanor.b2bshop.app.goods.model;

/**
 * The big image shown above the sub categories of the chosen category.
 */
public class GoodsListTopImageBean {

    /**
     * The only field. The bean has no category id or link.
     */
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}

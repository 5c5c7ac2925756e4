/*
 * Carries a cart item count that is set through the constructor and can be replaced later with
 * setShopcartCount.
 */
package com.gartanor.b2bshop.app.goods.model;

public class GoodsShopCartCountBean {

    private int shopcartCount;

    public GoodsShopCartCountBean(int shopcartCount) {
        this.shopcartCount = shopcartCount;
    }

    public int getShopcartCount() {
        return shopcartCount;
    }

    public void setShopcartCount(int shopcartCount) {
        this.shopcartCount = shopcartCount;
    }
}

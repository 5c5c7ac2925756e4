/*
 * A mutable price and stock pair. SkuUtils.skuCollection adds stock and lowers the price of a
 * merged entry in place, and ItemClickListener treats a stock of zero or less as unavailable.
 */
package com.gartanor.b2bshop.plugins.skuDialog;

/**
 * 一个 sku(或一组属性值组合)的价格和库存
 */
public class BaseSkuModel {
    private double price;
    private long stock;

    public BaseSkuModel(double price, long stock) {
        this.price = price;
        this.stock = stock;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getStock() {
        return stock;
    }

    public void setStock(long stock) {
        this.stock = stock;
    }

    @Override
    public String toString() {
        return "BaseSkuModel{price=" + price + ", stock=" + stock + '}';
    }
}

/*
 * Holds one goods record as Gson parses it from JSON, with nested types for its SKU variants and
 * its attribute groups. Most scalar values, prices and stock included, are kept as strings, so
 * callers must parse them and handle null or empty text; only minnum and purchaserate are ints.
 * Skus is the list of variants, DefaultSku is one more variant object on its own, and SkuItem is
 * the list of attribute groups whose values carry a check flag that callers can set. Lists are
 * stored and returned as given, not copied, so edits made through a getter change this bean.
 */
package com.gartanor.b2bshop.app.goods.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GoodsDetailBean {


    private String cartnum;
    private String name;
    private String pic;
    private String pid;
    private String price;
    private String marketprice;
    private String unit;
    /**
     * minnum is an int, so a missing key leaves 0 and a quoted number such as "5" is converted by
     * Gson, while non-numeric text makes the whole parse fail.
     */
    private int minnum;
    private String url;
    private String hasSku;
    private String tags;
    private String shortdescription;
    /**
     * Same int rules as minnum: 0 when the key is absent.
     */
    private int purchaserate;
    private String saleCounts;
    private String skuPrice;
    /**
     * The annotation ties this field to the key code for both reading and writing, so renaming the
     * Java field leaves the JSON unchanged but editing the annotation value breaks the mapping;
     * the four fields below follow the same pattern.
     */
    @SerializedName("code")
    private String FProductCode;
    @SerializedName("smallunit")
    private String FSmallUnit;
    @SerializedName("smallunit2")
    private String FSmallUnit2;
    @SerializedName("convnum")
    private String FConvNum;
    @SerializedName("convnum2")
    private String FConvNum2;
    private String isactivity;
    /**
     * Gson builds this object from its own key, apart from the Skus entries, so even when it
     * matches one of them in content, changing it does not change any list element.
     */
    private SkusBean DefaultSku;
    /**
     * Stays null when the key SkuItem is absent, so callers check for null before iterating.
     */
    private List<SkuItemBean> SkuItem;
    //是否显示赠品
    private boolean isGoneGiftUI;

    public String getShortdescription() {
        return shortdescription;
    }

    public void setShortdescription(String shortdescription) {
        this.shortdescription = shortdescription;
    }

    public int getPurchaserate() {
        return purchaserate;
    }

    public void setPurchaserate(int purchaserate) {
        this.purchaserate = purchaserate;
    }

    public boolean isGoneGiftUI() {
        return isGoneGiftUI;
    }

    public void setGoneGiftUI(boolean goneGiftUI) {
        isGoneGiftUI = goneGiftUI;
    }

    public String getSkuPrice() {
        return skuPrice;
    }

    public void setSkuPrice(String skuPrice) {
        this.skuPrice = skuPrice;
    }

    public String getFProductCode() {
        return FProductCode;
    }

    public void setFProductCode(String FProductCode) {
        this.FProductCode = FProductCode;
    }

    public String getFSmallUnit() {
        return FSmallUnit;
    }

    public void setFSmallUnit(String FSmallUnit) {
        this.FSmallUnit = FSmallUnit;
    }

    public String getFSmallUnit2() {
        return FSmallUnit2;
    }

    public void setFSmallUnit2(String FSmallUnit2) {
        this.FSmallUnit2 = FSmallUnit2;
    }

    public String getFConvNum() {
        return FConvNum;
    }

    public void setFConvNum(String FConvNum) {
        this.FConvNum = FConvNum;
    }

    public String getFConvNum2() {
        return FConvNum2;
    }

    public void setFConvNum2(String FConvNum2) {
        this.FConvNum2 = FConvNum2;
    }

    public List<SkuItemBean> getSkuItem() {
        return SkuItem;
    }

    public void setSkuItem(List<SkuItemBean> SkuItem) {
        this.SkuItem = SkuItem;
    }

    /**
     * Returns the same object Gson created, so changes made through it persist in this bean.
     */
    public SkusBean getDefaultSku() {
        return DefaultSku;
    }

    public void setDefaultSku(SkusBean defaultSku) {
        DefaultSku = defaultSku;
    }


    public String getCartnum() {
        return cartnum;
    }

    public void setCartnum(String cartnum) {
        this.cartnum = cartnum;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getMinnum() {
        return minnum;
    }

    public void setMinnum(int minnum) {
        this.minnum = minnum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    public String getSaleCounts() {
        return saleCounts;
    }

    public void setSaleCounts(String saleCounts) {
        this.saleCounts = saleCounts;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHasSku() {
        return hasSku;
    }

    public void setHasSku(String hasSku) {
        this.hasSku = hasSku;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getIsactivity() {
        return isactivity;
    }

    public void setIsactivity(String isactivity) {
        this.isactivity = isactivity;
    }

    /**
     * Declared after the accessors but still bound by Gson through reflection; where a field is
     * declared has no effect on parsing.
     */
    private List<SkusBean> Skus;

    /**
     * Null when the key Skus is absent, and the stored list itself when present.
     */
    public List<SkusBean> getSkus() {
        return Skus;
    }

    public void setSkus(List<SkusBean> Skus) {
        this.Skus = Skus;
    }


    /**
     * One variant of the goods, appearing either as an element of Skus or as DefaultSku. Prices,
     * stock counts and weight are strings, so comparing stock such as FStock against MaxStock or
     * FFreezeStock needs numeric parsing first, and text like "10" versus "9" compares wrongly as
     * strings.
     */
    public static class SkusBean {

        /**
         * Typed as a class with no fields, so only whether the value is null or an object carries
         * information.
         */
        private MemberPricesBeanX MemberPrices;
        private String FProductId;
        private String FSalePrice;
        private String FSKU;
        private String FSkuId;
        private SkuItemsBeanX SkuItems;
        /**
         * Object-typed fields take whatever shape the JSON has: Gson yields a String, a Double for
         * any number, a Boolean, a List, or a map for an object, and null when absent. Callers
         * therefore need instanceof checks before using them; FThumbnailUrl40, FThumbnailUrl410
         * and FTitle follow the same rule.
         */
        private Object SkuItemsStr;
        /**
         * Kept as text, so an empty or missing stock value must be handled before any numeric use.
         */
        private String FStock;//商品库存
        private String StoreStock;
        private Object FThumbnailUrl40;
        private Object FThumbnailUrl410;
        private String FWarningStock;
        private String FWeight;
        private String FRemarks;
        private Object FTitle;
        private String FFreezeStock;
        private String FStockShowText;
        private String ImageUrl;
        private String MaxStock;

        /**
         * Like FSalePrice, a price held as a string.
         */
        private String FCostPrice;

        public String getFStockShowText() {
            return FStockShowText;
        }

        public void setFStockShowText(String FStockShowText) {
            this.FStockShowText = FStockShowText;
        }

        public String getFCostPrice() {
            return FCostPrice;
        }

        public void setFCostPrice(String FCostPrice) {
            this.FCostPrice = FCostPrice;
        }

        public String getFFreezeStock() {
            return FFreezeStock;
        }

        public void setFFreezeStock(String FFreezeStock) {
            this.FFreezeStock = FFreezeStock;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public String getMaxStock() {
            return MaxStock;
        }

        public void setMaxStock(String maxStock) {
            MaxStock = maxStock;
        }

        /**
         * Returns the empty-bodied object, which exposes no values beyond being non-null.
         */
        public MemberPricesBeanX getMemberPrices() {
            return MemberPrices;
        }

        public void setMemberPrices(MemberPricesBeanX MemberPrices) {
            this.MemberPrices = MemberPrices;
        }

        public String getFProductId() {
            return FProductId;
        }

        public void setFProductId(String FProductId) {
            this.FProductId = FProductId;
        }

        public String getFSalePrice() {
            return FSalePrice;
        }

        public void setFSalePrice(String FSalePrice) {
            this.FSalePrice = FSalePrice;
        }

        public String getFSKU() {
            return FSKU;
        }

        public void setFSKU(String FSKU) {
            this.FSKU = FSKU;
        }

        public String getFSkuId() {
            return FSkuId;
        }

        public void setFSkuId(String FSkuId) {
            this.FSkuId = FSkuId;
        }

        public SkuItemsBeanX getSkuItems() {
            return SkuItems;
        }

        public void setSkuItems(SkuItemsBeanX SkuItems) {
            this.SkuItems = SkuItems;
        }

        public Object getSkuItemsStr() {
            return SkuItemsStr;
        }

        public void setSkuItemsStr(Object SkuItemsStr) {
            this.SkuItemsStr = SkuItemsStr;
        }

        public String getFStock() {
            return FStock;
        }

        public void setFStock(String FStock) {
            this.FStock = FStock;
        }

        public String getStoreStock() {
            return StoreStock;
        }

        public void setStoreStock(String StoreStock) {
            this.StoreStock = StoreStock;
        }

        public Object getFThumbnailUrl40() {
            return FThumbnailUrl40;
        }

        public void setFThumbnailUrl40(Object FThumbnailUrl40) {
            this.FThumbnailUrl40 = FThumbnailUrl40;
        }

        public Object getFThumbnailUrl410() {
            return FThumbnailUrl410;
        }

        public void setFThumbnailUrl410(Object FThumbnailUrl410) {
            this.FThumbnailUrl410 = FThumbnailUrl410;
        }

        public String getFWarningStock() {
            return FWarningStock;
        }

        public void setFWarningStock(String FWarningStock) {
            this.FWarningStock = FWarningStock;
        }

        public String getFWeight() {
            return FWeight;
        }

        public void setFWeight(String FWeight) {
            this.FWeight = FWeight;
        }

        public String getFRemarks() {
            return FRemarks;
        }

        public void setFRemarks(String FRemarks) {
            this.FRemarks = FRemarks;
        }

        public Object getFTitle() {
            return FTitle;
        }

        public void setFTitle(Object FTitle) {
            this.FTitle = FTitle;
        }

        /**
         * No fields are declared, so Gson skips every key inside the JSON object; a non-null
         * instance only shows the key held an object, and a plain string or number under that key
         * makes parsing fail.
         */
        public static class MemberPricesBeanX {

        }


        /**
         * Same rule as MemberPricesBeanX: an object's content is dropped and a non-object value
         * fails parsing, unlike SkuItemsStr, which accepts any shape.
         */
        public static class SkuItemsBeanX {


        }
    }

    /**
     * One attribute group of the goods: an id, a display name and the list of values the group
     * offers.
     */
    public static class SkuItemBean {

        private String FAttributeId;
        private String FAttributeName;
        /**
         * Null when the JSON lacks the key AttributeValue, so callers check before iterating.
         */
        private List<AttributeValueBean> AttributeValue;

        public String getFAttributeId() {
            return FAttributeId;
        }

        public void setFAttributeId(String FAttributeId) {
            this.FAttributeId = FAttributeId;
        }

        public String getFAttributeName() {
            return FAttributeName;
        }

        public void setFAttributeName(String FAttributeName) {
            this.FAttributeName = FAttributeName;
        }

        public List<AttributeValueBean> getAttributeValue() {
            return AttributeValue;
        }

        public void setAttributeValue(List<AttributeValueBean> AttributeValue) {
            this.AttributeValue = AttributeValue;
        }

        /**
         * One selectable value within an attribute group, with optional image data given as
         * strings.
         */
        public static class AttributeValueBean {

            private String Value;
            private String FValueId;
            private String ImageUrl;
            private String FUseAttributeImage;

            /**
             * Not annotated, so it is false unless the JSON has a key isCheck or setCheck changes
             * it; because getAttributeValue returns the stored list, calling setCheck on an
             * element changes the state held by this bean.
             */
            private boolean isCheck;

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String imageUrl) {
                ImageUrl = imageUrl;
            }

            public String getFUseAttributeImage() {
                return FUseAttributeImage;
            }

            public void setFUseAttributeImage(String FUseAttributeImage) {
                this.FUseAttributeImage = FUseAttributeImage;
            }

            public String getValue() {
                return Value;
            }

            public void setValue(String Value) {
                this.Value = Value;
            }

            public String getFValueId() {
                return FValueId;
            }

            public void setFValueId(String FValueId) {
                this.FValueId = FValueId;
            }
        }
    }
}

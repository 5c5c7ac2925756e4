/*
 * Holds the data the SKU dialog works from: a stock and price entry for each full SKU id, and the
 * list of attributes, each with its selectable members. Members carry the ids used to build
 * combination keys. They also carry a status that ItemClickListener rewrites and SkuAdapter reads
 * to style each option. All collections start empty, and the getters return the live lists and
 * map, so callers fill and edit them in place.
 */
package com.gartanor.b2bshop.plugins.skuDialog;

import com.gartanor.b2bshop.app.goods.model.GoodsDetailBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 规格弹框的数据模型: 每个 sku 的库存价格(键为完整 sku id)和属性分组列表。
 */
public class ProductModel {

    /**
     * sku id(如 "12_3_7") -> 价格与库存
     */
    private Map<String, BaseSkuModel> productStocks = new LinkedHashMap<>();
    /**
     * setProductStocks replaces the whole map. The default LinkedHashMap iterates SKUs in the
     * order they were inserted.
     */
    private List<AttributesEntity> attributes = new ArrayList<>();

    public Map<String, BaseSkuModel> getProductStocks() {
        return productStocks;
    }

    public void setProductStocks(Map<String, BaseSkuModel> productStocks) {
        this.productStocks = productStocks;
    }

    public List<AttributesEntity> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<AttributesEntity> attributes) {
        this.attributes = attributes;
    }

    /**
     * 一个属性(如颜色)及其可选值
     */
    public static class AttributesEntity {
        private String name;
        private List<AttributeMembersEntity> attributeMembers = new ArrayList<>();

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<AttributeMembersEntity> getAttributeMembers() {
            return attributeMembers;
        }

        public void setAttributeMembers(List<AttributeMembersEntity> attributeMembers) {
            this.attributeMembers = attributeMembers;
        }

        /**
         * 属性的一个取值。status: 0 可选, 1 选中, 2 不可选(无库存)
         */
        public static class AttributeMembersEntity {
            /**
             * SkuAdapter styles only these three values in their own way. Any other int falls to
             * its default branch and looks like STATUS_NORMAL.
             */
            public static final int STATUS_NORMAL = 0;
            public static final int STATUS_SELECTED = 1;
            public static final int STATUS_DISABLE = 2;

            /**
             * 所属属性的序号
             */
            private int attributeGroupId;
            /**
             * Turned into text with "" + id when keys are built, so it must match a segment of a
             * productStocks key exactly. For example, 7 matches the "7" in "12_3_7".
             */
            private int attributeMemberId;
            private String name;
            /**
             * An int field starts at 0, so a new member is STATUS_NORMAL until a tap recomputes
             * it.
             */
            private int status;
            /**
             * 原始属性值(图片等)
             */
            private GoodsDetailBean.SkuItemBean.AttributeValueBean tempBean;

            /**
             * Leaves name and tempBean null. SkuAdapter shows a null name as empty text.
             */
            public AttributeMembersEntity() {
            }

            public AttributeMembersEntity(int attributeGroupId, int attributeMemberId, String name,
                                          GoodsDetailBean.SkuItemBean.AttributeValueBean tempBean) {
                this.attributeGroupId = attributeGroupId;
                this.attributeMemberId = attributeMemberId;
                this.name = name;
                this.tempBean = tempBean;
            }

            public int getAttributeGroupId() {
                return attributeGroupId;
            }

            public void setAttributeGroupId(int attributeGroupId) {
                this.attributeGroupId = attributeGroupId;
            }

            public int getAttributeMemberId() {
                return attributeMemberId;
            }

            public void setAttributeMemberId(int attributeMemberId) {
                this.attributeMemberId = attributeMemberId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public GoodsDetailBean.SkuItemBean.AttributeValueBean getTempBean() {
                return tempBean;
            }

            public void setTempBean(GoodsDetailBean.SkuItemBean.AttributeValueBean tempBean) {
                this.tempBean = tempBean;
            }

            @Override
            public String toString() {
                // tempBean is not included in this text.
                return "AttributeMembersEntity{" +
                        "attributeGroupId=" + attributeGroupId +
                        ", attributeMemberId=" + attributeMemberId +
                        ", name='" + name + '\'' +
                        ", status=" + status +
                        '}';
            }
        }
    }
}

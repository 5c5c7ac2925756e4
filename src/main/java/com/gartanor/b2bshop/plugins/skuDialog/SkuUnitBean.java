/*
 * Extends the attribute member entity with a unit rule count, held as a float with a plain getter
 * and setter.
 */
package com.gartanor.b2bshop.plugins.skuDialog;

public class SkuUnitBean extends ProductModel.AttributesEntity.AttributeMembersEntity {

    /**
     * 单位规格
     */
    private float unitRuleCount;

    public float getUnitRuleCount() {
        return unitRuleCount;
    }

    public void setUnitRuleCount(float unitRuleCount) {
        this.unitRuleCount = unitRuleCount;
    }
}

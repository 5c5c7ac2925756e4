/*
 * Shared state for one SKU dialog, which ItemClickListener reads and rewrites on every tap. The
 * getters return the live collections. selectedEntities is cleared and refilled in place, so a
 * reference taken earlier sees the new selection, and its order follows the order of adapters.
 */
package com.gartanor.b2bshop.plugins.skuDialog;

import com.gartanor.b2bshop.plugins.skuDialog.adapter.SkuAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 规格弹框的界面状态: 每个属性一个 adapter、已选中的属性值(按属性顺序)、属性值组合的库存表
 */
public class UiData {
    private List<SkuAdapter> adapters = new ArrayList<>();
    private List<ProductModel.AttributesEntity.AttributeMembersEntity> selectedEntities = new ArrayList<>();
    /**
     * SkuUtils.skuCollection 的结果: 属性值组合 -> 库存价格
     */
    private Map<String, BaseSkuModel> result = new HashMap<>();

    public List<SkuAdapter> getAdapters() {
        return adapters;
    }

    public void setAdapters(List<SkuAdapter> adapters) {
        this.adapters = adapters;
    }

    public List<ProductModel.AttributesEntity.AttributeMembersEntity> getSelectedEntities() {
        return selectedEntities;
    }

    public void setSelectedEntities(List<ProductModel.AttributesEntity.AttributeMembersEntity> selectedEntities) {
        this.selectedEntities = selectedEntities;
    }

    public Map<String, BaseSkuModel> getResult() {
        return result;
    }

    public void setResult(Map<String, BaseSkuModel> result) {
        this.result = result;
    }
}

/*
 * Works out stock and price for every partial selection of attribute values ahead of time, so the
 * SKU dialog can check any combination with a single map lookup. skuCollection builds that table
 * from the per-SKU map. getKey builds the matching keys both here and in ItemClickListener, so
 * keys only match if both sides use it.
 */
package com.gartanor.b2bshop.plugins.skuDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * sku 组合计算
 */
public class SkuUtils {

    public static final String SEPARATOR = "_";

    /**
     * 由每个 sku 的库存表算出所有属性值组合(每个 sku id 各段的非空子集)的库存和价格。
     * 例如 "12_3_7" 会计入 "3"、"7"、"3_7"、"12_3" ... 等键;
     * 同一组合出现在多个 sku 中时库存相加,价格取最低。
     * 组合键由 getKey 生成(各段排序后以 "_" 连接),单个属性值的键就是它的 id。
     *
     * @param initData sku id -> 价格库存
     */
    public static Map<String, BaseSkuModel> skuCollection(Map<String, BaseSkuModel> initData) {
        Map<String, BaseSkuModel> result = new HashMap<>();
        for (Map.Entry<String, BaseSkuModel> entry : initData.entrySet()) {
            BaseSkuModel sku = entry.getValue();
            List<String> ids = new ArrayList<>();
            for (String id : entry.getKey().split(SEPARATOR)) {
                // Empty and repeated segments are skipped, so "12__3" gives ids 12 and 3.
                if (id.length() > 0 && !ids.contains(id)) {
                    ids.add(id);
                }
            }
            // 用二进制位枚举所有非空子集
            int count = 1 << ids.size();
            for (int mask = 1; mask < count; mask++) {
                List<String> subset = new ArrayList<>();
                for (int i = 0; i < ids.size(); i++) {
                    if ((mask & (1 << i)) != 0) {
                        subset.add(ids.get(i));
                    }
                }
                String key = getKey(subset);
                BaseSkuModel model = result.get(key);
                if (model == null) {
                    // A new BaseSkuModel is stored here, so later merges never change the caller's
                    // initData entries.
                    result.put(key, new BaseSkuModel(sku.getPrice(), sku.getStock()));
                } else {
                    model.setStock(model.getStock() + sku.getStock());
                    model.setPrice(Math.min(model.getPrice(), sku.getPrice()));
                }
            }
        }
        return result;
    }

    /**
     * 属性值 id 组合的键: 排序后以 "_" 连接,与选择顺序无关
     */
    public static String getKey(Collection<String> ids) {
        List<String> sorted = new ArrayList<>(ids);
        // Sorting compares strings, not numbers: ["7","12"] becomes "12_7" because '1' sorts
        // before '7'.
        Collections.sort(sorted);
        StringBuilder builder = new StringBuilder();
        for (String id : sorted) {
            if (builder.length() > 0) {
                builder.append(SEPARATOR);
            }
            builder.append(id);
        }
        return builder.toString();
    }
}

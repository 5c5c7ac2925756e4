/*
 * Handles a tap on one attribute value in the SKU dialog and updates the member statuses of every
 * adapter. It toggles the tapped member within its own adapter and rebuilds the shared selected
 * list in UiData from all adapters. Then, for each adapter, it re-rates every unselected member by
 * looking up the stock of that member combined with the selections in the other adapters. With an
 * empty combination table, every unselected member ends up disabled. After the statuses change,
 * the optional listener receives the whole UiData.
 */
package com.gartanor.b2bshop.plugins.skuDialog;

import com.gartanor.b2bshop.plugins.skuDialog.adapter.SkuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 属性值点击: 同一属性单选(再点取消),然后按已选组合重新计算其它属性值是否可选(组合无库存则不可选)。
 */
public class ItemClickListener implements SkuAdapter.OnClickListener {

    private final UiData mUiData;
    private final SkuAdapter mAdapter;
    private BottomProductDialog.OnSkuItemListener onSkuItemListener;

    public ItemClickListener(UiData uiData, SkuAdapter adapter) {
        this.mUiData = uiData;
        this.mAdapter = adapter;
    }

    public void setOnSkuItemListener(BottomProductDialog.OnSkuItemListener onSkuItemListener) {
        this.onSkuItemListener = onSkuItemListener;
    }

    @Override
    public void onItemClickListener(int position) {
        List<ProductModel.AttributesEntity.AttributeMembersEntity> members = mAdapter.getAttributeMembersEntities();
        ProductModel.AttributesEntity.AttributeMembersEntity clicked = members.get(position);
        if (clicked.getStatus() == ProductModel.AttributesEntity.AttributeMembersEntity.STATUS_DISABLE) {
            return;
        }
        if (clicked.getStatus() == ProductModel.AttributesEntity.AttributeMembersEntity.STATUS_SELECTED) {
            clicked.setStatus(ProductModel.AttributesEntity.AttributeMembersEntity.STATUS_NORMAL);
        } else {
            // Clearing the other selections only within the clicked adapter keeps at most one
            // selected member per attribute.
            for (ProductModel.AttributesEntity.AttributeMembersEntity entity : members) {
                if (entity.getStatus() == ProductModel.AttributesEntity.AttributeMembersEntity.STATUS_SELECTED) {
                    entity.setStatus(ProductModel.AttributesEntity.AttributeMembersEntity.STATUS_NORMAL);
                }
            }
            clicked.setStatus(ProductModel.AttributesEntity.AttributeMembersEntity.STATUS_SELECTED);
        }

        // 已选属性值按属性顺序排列,与 sku id 的顺序一致
        List<ProductModel.AttributesEntity.AttributeMembersEntity> selected = mUiData.getSelectedEntities();
        selected.clear();
        for (SkuAdapter adapter : mUiData.getAdapters()) {
            for (ProductModel.AttributesEntity.AttributeMembersEntity entity : adapter.getAttributeMembersEntities()) {
                if (entity.getStatus() == ProductModel.AttributesEntity.AttributeMembersEntity.STATUS_SELECTED) {
                    selected.add(entity);
                }
            }
        }

        // 每个未选中的属性值: 与其它属性已选值组合后查库存
        for (SkuAdapter adapter : mUiData.getAdapters()) {
            List<ProductModel.AttributesEntity.AttributeMembersEntity> adapterMembers = adapter.getAttributeMembersEntities();
            List<String> otherSelectedIds = new ArrayList<>();
            for (ProductModel.AttributesEntity.AttributeMembersEntity entity : selected) {
                // AttributeMembersEntity does not override equals, so contains is an identity
                // test. It leaves out this adapter's own selection and keeps the selections of the
                // others.
                if (!adapterMembers.contains(entity)) {
                    otherSelectedIds.add("" + entity.getAttributeMemberId());
                }
            }
            for (ProductModel.AttributesEntity.AttributeMembersEntity entity : adapterMembers) {
                if (entity.getStatus() == ProductModel.AttributesEntity.AttributeMembersEntity.STATUS_SELECTED) {
                    continue;
                }
                List<String> ids = new ArrayList<>(otherSelectedIds);
                ids.add("" + entity.getAttributeMemberId());
                // Example: colour has members 1 and 2, size has members 3 and 4, and 1 is
                // selected. For the size adapter, member 3 is checked under getKey(["1","3"]) =
                // "1_3". Colour member 2 is checked alone under "2", because the only selection
                // sits in its own adapter.
                BaseSkuModel model = mUiData.getResult().get(SkuUtils.getKey(ids));
                // A missing key means no SKU contains this combination. Both that and a stock of
                // zero disable the member, and a later recomputation can set it back to normal.
                if (model == null || model.getStock() <= 0) {
                    entity.setStatus(ProductModel.AttributesEntity.AttributeMembersEntity.STATUS_DISABLE);
                } else {
                    entity.setStatus(ProductModel.AttributesEntity.AttributeMembersEntity.STATUS_NORMAL);
                }
            }
            adapter.notifyDataSetChanged();
        }

        if (onSkuItemListener != null) {
            onSkuItemListener.OnSkuItemClick(mUiData);
        }
    }
}

/*
 * Contract for a photo-select view that toggles editing, shows a given list, and returns the
 * selection.
 */
package com.gartanor.b2bshop.plugins.imageSelect;

import java.util.List;

public interface PhotoSelectInterface {

    void setEditAble(boolean isEditAble);

    void setShowPhotoList(List<CustomSelectPhotoBean> list);

    List<CustomSelectPhotoBean> getSelectPhotoList();

}

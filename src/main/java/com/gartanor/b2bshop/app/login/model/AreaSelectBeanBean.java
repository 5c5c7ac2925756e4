/*
 * Holds a list of regions, each with its own id, a parent id and a name. Both classes implement
 * Serializable, so the whole list can be put in a Bundle or an Intent extra.
 */
package com.gartanor.b2bshop.app.login.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AreaSelectBeanBean implements Serializable {

    /**
     * Gson fills this field from the JSON key "Table", not "Data".
     */
    @SerializedName("Table")
    private List<GetprovincesBean> Data;

    public List<GetprovincesBean> getData() {
        return Data;
    }

    public void setData(List<GetprovincesBean> data) {
        Data = data;
    }

    /**
     * Static, so Gson can create entries without an outer instance.
     */
    public static class GetprovincesBean implements Serializable{

        private int FRegionId;
        private int FParentRegionId;
        private String FRegionName;

        public int getFRegionId() {
            return FRegionId;
        }

        public void setFRegionId(int FRegionId) {
            this.FRegionId = FRegionId;
        }

        public int getFParentRegionId() {
            return FParentRegionId;
        }

        public void setFParentRegionId(int FParentRegionId) {
            this.FParentRegionId = FParentRegionId;
        }

        public String getFRegionName() {
            return FRegionName;
        }

        public void setFRegionName(String FRegionName) {
            this.FRegionName = FRegionName;
        }
    }
}

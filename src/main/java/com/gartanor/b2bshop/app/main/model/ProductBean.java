/*
 * Gson model holding a list of rows under the key Table, each row carrying only an integer product
 * id; both classes are plain get/set holders with no logic.
 */
package com.gartanor.b2bshop.app.main.model;

import java.util.List;

public class ProductBean {

    private List<TableBean> Table;

    public List<TableBean> getTable() {
        return Table;
    }

    public void setTable(List<TableBean> Table) {
        this.Table = Table;
    }

    public static class TableBean {

        private int FProductId;

        public int getFProductId() {
            return FProductId;
        }

        public void setFProductId(int FProductId) {
            this.FProductId = FProductId;
        }
    }
}

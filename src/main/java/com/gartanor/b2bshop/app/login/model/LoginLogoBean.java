/*
 * Holds a list of key/value text pairs under Table, one LogoInfoBean per entry. It has no
 * serialization annotations, so a name-based parser needs the keys Table, FKey and FValue exactly.
 * Unlike AreaSelectBeanBean it is not Serializable.
 */
package com.gartanor.b2bshop.app.login.model;

import java.util.List;

public class LoginLogoBean {

    private List<LogoInfoBean> Table;

    public List<LogoInfoBean> getTable() {
        return Table;
    }

    public void setTable(List<LogoInfoBean> table) {
        Table = table;
    }

    public static class LogoInfoBean {

        private String FKey;
        private String FValue;

        public String getFKey() {
            return FKey;
        }

        public void setFKey(String FKey) {
            this.FKey = FKey;
        }

        public String getFValue() {
            return FValue;
        }

        public void setFValue(String FValue) {
            this.FValue = FValue;
        }
    }
}

/*
 * Holds a list of user records, each a flat set of string fields with one getter and one setter
 * per field. Nothing is computed or checked here: each getter returns exactly what its setter last
 * stored, or null if it was never set. Counts and amounts such as points, coupons or order numbers
 * are kept as text. A caller doing arithmetic must parse them itself and handle null or
 * non-numeric values.
 */
package com.gartanor.b2bshop.app.setting.model;

import java.util.List;

/**
 * Describe:用户基本信息
 */

public class SettingBean {

    /**
     * Stays null until setTable is called, so a caller reading getTable must check for null before
     * iterating.
     */
    private List<TableBean> Table;

    public List<TableBean> getTable() {
        return Table;
    }

    /**
     * Stores the given list reference itself, so later changes the caller makes to that list also
     * show through getTable.
     */
    public void setTable(List<TableBean> Table) {
        this.Table = Table;
    }

    /**
     * Static nested class, so instances can be created without an enclosing SettingBean; every
     * field below is a String and defaults to null.
     */
    public static class TableBean {
        private String FCategory;
        private String FVirtualCoin;
        private String FMobile;
        private String FTelPhone;
        private String FRealName;
        private String FGradeId;
        private String FUserName;
        private String FPoints;
        private String FSignEndDate;
        private String FBail;
        private String FPicture;
        private String FGradeName;
        /**
         * Kept as a String like the rest, so a numeric count must be parsed by the reader.
         */
        private String CouponsNumfrom;
        /**
         * Five numbered order fields are separate members rather than an array, so adding another
         * needs a new field plus its own getter and setter.
         */
        private String OrderNum1;
        private String OrderNum2;
        private String OrderNum3;
        private String OrderNum4;
        private String OrderNum5;
        /**
         * Stored as text rather than a boolean; the class defines no true or false value, so
         * callers compare the string themselves.
         */
        private String FIsSign;
        /**
         * Also a text flag with no values defined here; null means it was never set.
         */
        private String IsShowMySplittin;
        /**
         * Declared last, but its accessors come first in the class; order has no effect on
         * behaviour.
         */
        private String FQQ;

        public String getFQQ() {
            return FQQ;
        }

        public void setFQQ(String FQQ) {
            this.FQQ = FQQ;
        }

        public String getIsShowMySplittin() {
            return IsShowMySplittin;
        }

        public void setIsShowMySplittin(String IsShowMySplittin) {
            this.IsShowMySplittin = IsShowMySplittin;
        }

        public String getFIsSign() {
            return FIsSign;
        }

        public void setFIsSign(String FIsSign) {
            this.FIsSign = FIsSign;
        }

        public String getFCategory() {
            return FCategory;
        }

        public void setFCategory(String FCategory) {
            this.FCategory = FCategory;
        }

        public String getFVirtualCoin() {
            return FVirtualCoin;
        }

        public void setFVirtualCoin(String FVirtualCoin) {
            this.FVirtualCoin = FVirtualCoin;
        }

        public String getFMobile() {
            return FMobile;
        }

        public void setFMobile(String FMobile) {
            this.FMobile = FMobile;
        }

        public String getFTelPhone() {
            return FTelPhone;
        }

        public void setFTelPhone(String FTelPhone) {
            this.FTelPhone = FTelPhone;
        }

        public String getFRealName() {
            return FRealName;
        }

        public void setFRealName(String FRealName) {
            this.FRealName = FRealName;
        }

        public String getFGradeId() {
            return FGradeId;
        }

        public void setFGradeId(String FGradeId) {
            this.FGradeId = FGradeId;
        }

        public String getFUserName() {
            return FUserName;
        }

        public void setFUserName(String FUserName) {
            this.FUserName = FUserName;
        }

        public String getFPoints() {
            return FPoints;
        }

        public void setFPoints(String FPoints) {
            this.FPoints = FPoints;
        }

        public String getFSignEndDate() {
            return FSignEndDate;
        }

        public void setFSignEndDate(String FSignEndDate) {
            this.FSignEndDate = FSignEndDate;
        }

        public String getFBail() {
            return FBail;
        }

        public void setFBail(String FBail) {
            this.FBail = FBail;
        }

        public String getFPicture() {
            return FPicture;
        }

        public void setFPicture(String FPicture) {
            this.FPicture = FPicture;
        }

        public String getFGradeName() {
            return FGradeName;
        }

        public void setFGradeName(String FGradeName) {
            this.FGradeName = FGradeName;
        }

        public String getCouponsNumfrom() {
            return CouponsNumfrom;
        }

        public void setCouponsNumfrom(String CouponsNumfrom) {
            this.CouponsNumfrom = CouponsNumfrom;
        }

        public String getOrderNum1() {
            return OrderNum1;
        }

        public void setOrderNum1(String OrderNum1) {
            this.OrderNum1 = OrderNum1;
        }

        public String getOrderNum2() {
            return OrderNum2;
        }

        public void setOrderNum2(String OrderNum2) {
            this.OrderNum2 = OrderNum2;
        }

        public String getOrderNum3() {
            return OrderNum3;
        }

        public void setOrderNum3(String OrderNum3) {
            this.OrderNum3 = OrderNum3;
        }

        public String getOrderNum4() {
            return OrderNum4;
        }

        public void setOrderNum4(String OrderNum4) {
            this.OrderNum4 = OrderNum4;
        }

        public String getOrderNum5() {
            return OrderNum5;
        }

        public void setOrderNum5(String OrderNum5) {
            this.OrderNum5 = OrderNum5;
        }
    }
}

/*
 * Carries a flat set of values, seventeen stored as text and one as an int, each behind a plain
 * getter and setter that does no checking or conversion. No value depends on another and no call
 * order is needed, so any subset can be filled in while the rest keep their defaults.
 */
package com.gartanor.b2bshop.app.login.model;

/**
 * There is no declared constructor, so instances come from the implicit no-argument one and are
 * then filled through setters. Unlike RegCompanyBean in the same package, this class does not
 * implement Serializable.
 */
public class NetImageBean{

        /**
         * Switch-like values such as this one are kept as String rather than boolean. Callers must
         * interpret the text themselves, and a value that was never set reads as null, not false.
         */
        private String AllowReg;
        private String BottomUrl;
        private String EnterpriseLogoUrl;
        private String AndroidStartImg;
        private String BottomImg;
        private String VirtualCoinName;
        private String OnOffPhoneLogin;
        private String ShowItemStock;
        private String BottomName;
        private String OpenReferral;
        private String AllowReferralMemberCategory;
        private String AllowAnonymous;
        private String WapLogoUrl;
        private String AppCategorySpeed;
        /**
         * This is the only primitive field. If it is never set it reads as 0, whereas every String
         * field reads as null.
         */
        private int AppCategoryTemplate;
        private String AppProductLayout;
        private String AppSpeed;
        private String IOSStartImg;

        /**
         * The field names start with a capital letter while the accessors follow bean naming. Code
         * that maps by field name and code that maps by property name therefore see different
         * spellings, and renaming a field changes only the first.
         */
        public String getAppCategorySpeed() {
            return AppCategorySpeed;
        }

        public void setAppCategorySpeed(String appCategorySpeed) {
            AppCategorySpeed = appCategorySpeed;
        }

        public String getAllowReferralMemberCategory() {
            return AllowReferralMemberCategory;
        }

        public void setAllowReferralMemberCategory(String allowReferralMemberCategory) {
            AllowReferralMemberCategory = allowReferralMemberCategory;
        }

        public String getAllowAnonymous() {
            return AllowAnonymous;
        }

        public void setAllowAnonymous(String allowAnonymous) {
            AllowAnonymous = allowAnonymous;
        }

        public String getOpenReferral() {
            return OpenReferral;
        }

        public void setOpenReferral(String openReferral) {
            OpenReferral = openReferral;
        }

        public String getVirtualCoinName() {
            return VirtualCoinName;
        }

        public void setVirtualCoinName(String virtualCoinName) {
            VirtualCoinName = virtualCoinName;
        }

        public String getOnOffPhoneLogin() {
            return OnOffPhoneLogin;
        }

        public void setOnOffPhoneLogin(String onOffPhoneLogin) {
            OnOffPhoneLogin = onOffPhoneLogin;
        }

        public String getShowItemStock() {
            return ShowItemStock;
        }

        public void setShowItemStock(String showItemStock) {
            ShowItemStock = showItemStock;
        }

        public String getBottomName() {
            return BottomName;
        }

        public void setBottomName(String bottomName) {
            BottomName = bottomName;
        }

        public String getAllowReg() {
            return AllowReg;
        }

        public void setAllowReg(String allowReg) {
            AllowReg = allowReg;
        }

        public String getAndroidStartImg() {
            return AndroidStartImg;
        }

        public void setAndroidStartImg(String androidStartImg) {
            AndroidStartImg = androidStartImg;
        }

        /**
         * The getter keeps the upper-case IOS spelling while the setter parameter is iOSStartImg.
         * Both reach the same single field, so the differing spellings change nothing inside this
         * class.
         */
        public String getIOSStartImg() {
            return IOSStartImg;
        }

        public void setIOSStartImg(String iOSStartImg) {
            IOSStartImg = iOSStartImg;
        }

        public String getBottomImg() {
            return BottomImg;
        }

        public void setBottomImg(String bottomImg) {
            BottomImg = bottomImg;
        }

        public String getBottomUrl() {
            return BottomUrl;
        }

        public void setBottomUrl(String bottomUrl) {
            BottomUrl = bottomUrl;
        }

        public String getWapLogoUrl() {
            return WapLogoUrl;
        }

        public void setWapLogoUrl(String wapLogoUrl) {
            WapLogoUrl = wapLogoUrl;
        }

        public String getEnterpriseLogoUrl() {
            return EnterpriseLogoUrl;
        }

        public void setEnterpriseLogoUrl(String enterpriseLogoUrl) {
            EnterpriseLogoUrl = enterpriseLogoUrl;
        }

    /**
     * The template value is taken and returned as an int, so any textual value from elsewhere has
     * to be parsed before it is stored here.
     */
    public int getAppCategoryTemplate() {
        return AppCategoryTemplate;
    }

    public void setAppCategoryTemplate(int appCategoryTemplate) {
        AppCategoryTemplate = appCategoryTemplate;
    }

    public String getAppProductLayout() {
        return AppProductLayout;
    }

    public void setAppProductLayout(String appProductLayout) {
        AppProductLayout = appProductLayout;
    }

    public String getAppSpeed() {
        return AppSpeed;
    }

    public void setAppSpeed(String appSpeed) {
        AppSpeed = appSpeed;
    }
}

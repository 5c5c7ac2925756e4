/*
 * Carries the account record that the phonelogin request returns as FObject, which
 * SMSLoginFragment passes to LoginActivity.loginSuccess. It only holds data: each private field
 * has one getter and one setter, with no checks, no derived values and no annotations. A parser
 * that maps by field name therefore needs keys spelled exactly like these fields, including
 * MemberOpenIds and Referral, which have no F prefix. Unlike AreaSelectBeanBean it does not
 * implement Serializable, so it cannot be put in an Intent or Bundle as a Serializable extra.
 */
package com.gartanor.b2bshop.app.login.model;

public class LoginBean {

    /**
     * Declared first, though its accessors sit near the end of the class.
     */
    private String FLogisticsCode;
    private String FAddress;
    /**
     * The double fields (this one, FExpenditure, FRequestBalance, FBail, FRebate) use binary
     * floating point: 0.1 + 0.2 gives 0.30000000000000004, so exact equality checks on computed
     * values can fail.
     */
    private double FBalance;
    /**
     * Object-typed fields take whatever value the parser produces for that key, null included, so
     * check the runtime type before casting. The same holds for FIdentityCard, MemberOpenIds,
     * FPasswordAnswer, FPasswordQuestion, FPicture, Referral, FSessionEndTime, FSessionId,
     * FWangwang, FWeChat and FAttendCode.
     */
    private Object FBirthDate;
    private String FMobile;
    /**
     * Boolean fields start as false, and their getters use the is prefix, as in
     * isFMobileVerification.
     */
    private boolean FMobileVerification;
    /**
     * FCreateDate, FSignDate and FSignEndDate are Strings and are never parsed here. Sorting them
     * compares characters, which matches time order only when every value has the same fixed
     * format.
     */
    private String FCreateDate;
    private String FEmail;
    private boolean FEmailVerification;
    private double FExpenditure;
    /**
     * No range is enforced on the int fields. Any int is stored as given, and an int field that is
     * never set reads 0, which cannot be told apart from a stored 0.
     */
    private int FGender;
    /**
     * FGradeId, FUserId and FUserCode are Strings, while FRegionId, FReferralUserId,
     * FBusinessAreaId and FManagerId are ints.
     */
    private String FGradeId;
    private Object FIdentityCard;
    private boolean FIsLogined;
    private boolean FIsOpenBalance;
    private boolean FIsQuickLogin;
    private boolean FIsSubscribe;
    private Object MemberOpenIds;
    private int FOrderNumber;
    private String FPassword;
    private Object FPasswordAnswer;
    private Object FPasswordQuestion;
    private String FPasswordSalt;
    private Object FPicture;
    private int FPoints;
    private String FQQ;
    private String FRealName;
    private Object Referral;
    private int FReferralUserId;
    private int FRegionId;
    private int FRegisteredSource;
    private double FRequestBalance;
    private Object FSessionEndTime;
    private Object FSessionId;
    /**
     * FTopRegionId and FTopBusinessAreaId are separate ints; nothing here ties them to FRegionId
     * or FBusinessAreaId.
     */
    private int FTopRegionId;
    private String FTradePassword;
    private String FTradePasswordSalt;
    private String FUnionId;
    private String FUserId;
    private String FUserName;
    private Object FWangwang;
    private Object FWeChat;
    private String FUserCode;
    private int FBusinessAreaId;
    private String FSignDate;
    private String FSignEndDate;
    private String FRemark;
    private int FAccountStatus;
    private String FContactMan;
    private String FTelPhone;
    private String FOpenId;
    private String FBankName;
    private String FBankAccountNo;
    private String FInvoiceTitle;
    private int FWorkLevel;
    private int FSecondAgent;
    private double FBail;
    private double FRebate;
    private String FAccountName;
    private int FManagerId;
    private Object FAttendCode;
    /**
     * Declared last, yet its accessors come first in the class.
     */
    private int FTopBusinessAreaId;


    /**
     * Each getter returns the stored value itself; for Object-typed fields the caller gets
     * whatever the parser stored.
     */
    public int getFTopBusinessAreaId() {
        return FTopBusinessAreaId;
    }

    public void setFTopBusinessAreaId(int FTopBusinessAreaId) {
        this.FTopBusinessAreaId = FTopBusinessAreaId;
    }

    public String getFAddress() {
        return FAddress;
    }

    /**
     * Each setter stores its argument as given, null included, with no check and no notification.
     */
    public void setFAddress(String FAddress) {
        this.FAddress = FAddress;
    }

    public double getFBalance() {
        return FBalance;
    }

    public void setFBalance(double FBalance) {
        this.FBalance = FBalance;
    }

    public Object getFBirthDate() {
        return FBirthDate;
    }

    public void setFBirthDate(Object FBirthDate) {
        this.FBirthDate = FBirthDate;
    }

    public String getFMobile() {
        return FMobile;
    }

    public void setFMobile(String FMobile) {
        this.FMobile = FMobile;
    }

    public boolean isFMobileVerification() {
        return FMobileVerification;
    }

    public void setFMobileVerification(boolean FMobileVerification) {
        this.FMobileVerification = FMobileVerification;
    }

    public String getFCreateDate() {
        return FCreateDate;
    }

    public void setFCreateDate(String FCreateDate) {
        this.FCreateDate = FCreateDate;
    }

    public String getFEmail() {
        return FEmail;
    }

    public void setFEmail(String FEmail) {
        this.FEmail = FEmail;
    }

    public boolean isFEmailVerification() {
        return FEmailVerification;
    }

    public void setFEmailVerification(boolean FEmailVerification) {
        this.FEmailVerification = FEmailVerification;
    }

    public double getFExpenditure() {
        return FExpenditure;
    }

    public void setFExpenditure(double FExpenditure) {
        this.FExpenditure = FExpenditure;
    }

    public int getFGender() {
        return FGender;
    }

    public void setFGender(int FGender) {
        this.FGender = FGender;
    }

    public String getFGradeId() {
        return FGradeId;
    }

    public void setFGradeId(String FGradeId) {
        this.FGradeId = FGradeId;
    }

    public Object getFIdentityCard() {
        return FIdentityCard;
    }

    public void setFIdentityCard(Object FIdentityCard) {
        this.FIdentityCard = FIdentityCard;
    }

    public boolean isFIsLogined() {
        return FIsLogined;
    }

    public void setFIsLogined(boolean FIsLogined) {
        this.FIsLogined = FIsLogined;
    }

    public boolean isFIsOpenBalance() {
        return FIsOpenBalance;
    }

    public void setFIsOpenBalance(boolean FIsOpenBalance) {
        this.FIsOpenBalance = FIsOpenBalance;
    }

    public boolean isFIsQuickLogin() {
        return FIsQuickLogin;
    }

    public void setFIsQuickLogin(boolean FIsQuickLogin) {
        this.FIsQuickLogin = FIsQuickLogin;
    }

    public boolean isFIsSubscribe() {
        return FIsSubscribe;
    }

    public void setFIsSubscribe(boolean FIsSubscribe) {
        this.FIsSubscribe = FIsSubscribe;
    }

    /**
     * MemberOpenIds and Referral have no F prefix, so their accessors are getMemberOpenIds and
     * getReferral rather than following the F naming.
     */
    public Object getMemberOpenIds() {
        return MemberOpenIds;
    }

    public void setMemberOpenIds(Object MemberOpenIds) {
        this.MemberOpenIds = MemberOpenIds;
    }

    public int getFOrderNumber() {
        return FOrderNumber;
    }

    public void setFOrderNumber(int FOrderNumber) {
        this.FOrderNumber = FOrderNumber;
    }

    public String getFPassword() {
        return FPassword;
    }

    public void setFPassword(String FPassword) {
        this.FPassword = FPassword;
    }

    public Object getFPasswordAnswer() {
        return FPasswordAnswer;
    }

    public void setFPasswordAnswer(Object FPasswordAnswer) {
        this.FPasswordAnswer = FPasswordAnswer;
    }

    public Object getFPasswordQuestion() {
        return FPasswordQuestion;
    }

    public void setFPasswordQuestion(Object FPasswordQuestion) {
        this.FPasswordQuestion = FPasswordQuestion;
    }

    public String getFPasswordSalt() {
        return FPasswordSalt;
    }

    public void setFPasswordSalt(String FPasswordSalt) {
        this.FPasswordSalt = FPasswordSalt;
    }

    public Object getFPicture() {
        return FPicture;
    }

    public void setFPicture(Object FPicture) {
        this.FPicture = FPicture;
    }

    public int getFPoints() {
        return FPoints;
    }

    public void setFPoints(int FPoints) {
        this.FPoints = FPoints;
    }

    public String getFQQ() {
        return FQQ;
    }

    public void setFQQ(String FQQ) {
        this.FQQ = FQQ;
    }

    public String getFRealName() {
        return FRealName;
    }

    public void setFRealName(String FRealName) {
        this.FRealName = FRealName;
    }

    public Object getReferral() {
        return Referral;
    }

    public void setReferral(Object Referral) {
        this.Referral = Referral;
    }

    public int getFReferralUserId() {
        return FReferralUserId;
    }

    public void setFReferralUserId(int FReferralUserId) {
        this.FReferralUserId = FReferralUserId;
    }

    public int getFRegionId() {
        return FRegionId;
    }

    public void setFRegionId(int FRegionId) {
        this.FRegionId = FRegionId;
    }

    public int getFRegisteredSource() {
        return FRegisteredSource;
    }

    public void setFRegisteredSource(int FRegisteredSource) {
        this.FRegisteredSource = FRegisteredSource;
    }

    public double getFRequestBalance() {
        return FRequestBalance;
    }

    public void setFRequestBalance(double FRequestBalance) {
        this.FRequestBalance = FRequestBalance;
    }

    public Object getFSessionEndTime() {
        return FSessionEndTime;
    }

    public void setFSessionEndTime(Object FSessionEndTime) {
        this.FSessionEndTime = FSessionEndTime;
    }

    public Object getFSessionId() {
        return FSessionId;
    }

    public void setFSessionId(Object FSessionId) {
        this.FSessionId = FSessionId;
    }

    public int getFTopRegionId() {
        return FTopRegionId;
    }

    public void setFTopRegionId(int FTopRegionId) {
        this.FTopRegionId = FTopRegionId;
    }

    public String getFTradePassword() {
        return FTradePassword;
    }

    public void setFTradePassword(String FTradePassword) {
        this.FTradePassword = FTradePassword;
    }

    public String getFTradePasswordSalt() {
        return FTradePasswordSalt;
    }

    public void setFTradePasswordSalt(String FTradePasswordSalt) {
        this.FTradePasswordSalt = FTradePasswordSalt;
    }

    public String getFUnionId() {
        return FUnionId;
    }

    public void setFUnionId(String FUnionId) {
        this.FUnionId = FUnionId;
    }

    public String getFUserId() {
        return FUserId;
    }

    public void setFUserId(String FUserId) {
        this.FUserId = FUserId;
    }

    public String getFUserName() {
        return FUserName;
    }

    public void setFUserName(String FUserName) {
        this.FUserName = FUserName;
    }

    public Object getFWangwang() {
        return FWangwang;
    }

    public void setFWangwang(Object FWangwang) {
        this.FWangwang = FWangwang;
    }

    public Object getFWeChat() {
        return FWeChat;
    }

    public void setFWeChat(Object FWeChat) {
        this.FWeChat = FWeChat;
    }

    public String getFUserCode() {
        return FUserCode;
    }

    public void setFUserCode(String FUserCode) {
        this.FUserCode = FUserCode;
    }

    public int getFBusinessAreaId() {
        return FBusinessAreaId;
    }

    public void setFBusinessAreaId(int FBusinessAreaId) {
        this.FBusinessAreaId = FBusinessAreaId;
    }

    public String getFSignDate() {
        return FSignDate;
    }

    public void setFSignDate(String FSignDate) {
        this.FSignDate = FSignDate;
    }

    public String getFSignEndDate() {
        return FSignEndDate;
    }

    public void setFSignEndDate(String FSignEndDate) {
        this.FSignEndDate = FSignEndDate;
    }

    public String getFLogisticsCode() {
        return FLogisticsCode;
    }

    public void setFLogisticsCode(String FLogisticsCode) {
        this.FLogisticsCode = FLogisticsCode;
    }

    public String getFRemark() {
        return FRemark;
    }

    public void setFRemark(String FRemark) {
        this.FRemark = FRemark;
    }

    public int getFAccountStatus() {
        return FAccountStatus;
    }

    public void setFAccountStatus(int FAccountStatus) {
        this.FAccountStatus = FAccountStatus;
    }

    public String getFContactMan() {
        return FContactMan;
    }

    public void setFContactMan(String FContactMan) {
        this.FContactMan = FContactMan;
    }

    public String getFTelPhone() {
        return FTelPhone;
    }

    public void setFTelPhone(String FTelPhone) {
        this.FTelPhone = FTelPhone;
    }

    public String getFOpenId() {
        return FOpenId;
    }

    public void setFOpenId(String FOpenId) {
        this.FOpenId = FOpenId;
    }

    public String getFBankName() {
        return FBankName;
    }

    public void setFBankName(String FBankName) {
        this.FBankName = FBankName;
    }

    public String getFBankAccountNo() {
        return FBankAccountNo;
    }

    public void setFBankAccountNo(String FBankAccountNo) {
        this.FBankAccountNo = FBankAccountNo;
    }

    public String getFInvoiceTitle() {
        return FInvoiceTitle;
    }

    public void setFInvoiceTitle(String FInvoiceTitle) {
        this.FInvoiceTitle = FInvoiceTitle;
    }

    public int getFWorkLevel() {
        return FWorkLevel;
    }

    public void setFWorkLevel(int FWorkLevel) {
        this.FWorkLevel = FWorkLevel;
    }

    public int getFSecondAgent() {
        return FSecondAgent;
    }

    public void setFSecondAgent(int FSecondAgent) {
        this.FSecondAgent = FSecondAgent;
    }

    public double getFBail() {
        return FBail;
    }

    public void setFBail(double FBail) {
        this.FBail = FBail;
    }

    public double getFRebate() {
        return FRebate;
    }

    public void setFRebate(double FRebate) {
        this.FRebate = FRebate;
    }

    public String getFAccountName() {
        return FAccountName;
    }

    public void setFAccountName(String FAccountName) {
        this.FAccountName = FAccountName;
    }

    public int getFManagerId() {
        return FManagerId;
    }

    public void setFManagerId(int FManagerId) {
        this.FManagerId = FManagerId;
    }

    /**
     * Returns Object like the other open-typed fields; cast only after an instanceof check.
     */
    public Object getFAttendCode() {
        return FAttendCode;
    }

    public void setFAttendCode(Object FAttendCode) {
        this.FAttendCode = FAttendCode;
    }
}

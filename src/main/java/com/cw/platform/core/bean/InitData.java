/*
 * Holds the settings of one init reply as a plain serializable bean. Every field is a String, int,
 * float or boolean, and each has a public getter and setter with no checks, so a setter keeps any
 * value it receives exactly as given. Fields that are never set keep the Java defaults (null, 0,
 * 0f, false), except initUrlValidFlag, which starts at 1. The boolean getters use the get prefix,
 * and isVoucherEnabled reads the same showVoucher field as getShowVoucher. toString prints only
 * some of the fields and shows protocolKey only as present or absent.
 */
package com.cw.platform.core.bean;

import java.io.Serializable;

public class InitData implements Serializable {
    /**
     * This is the fixed stream id for Java serialization. Every field is a String or a primitive,
     * so default serialization covers the whole object. Keeping this value lets copies serialized
     * earlier still load after fields are added; a field missing from the stream then reads as its
     * default.
     */
    private static final long serialVersionUID = 1L;
    private String content;
    /**
     * The String fields in this class start as null. A reply that never sets one leaves its getter
     * returning null, so readers must handle null for each of them.
     */
    private String payUrl;
    private String loginUrl;
    private String registerUrl;
    private String downloadUrl;
    /**
     * The rate is kept as a float, so a decimal such as 0.1 from the reply is stored only
     * approximately. It reads 0.0 until setRate runs.
     */
    private float rate;
    private String currency; // 货币名称
    /**
     * This boolean and the other boolean fields start false. A reply that never sets one leaves
     * its getter returning false.
     */
    private boolean serverFlag;
    private String updateUrl; // 更新地址
    /**
     * This flag, like the other int flags, is an int rather than a boolean. Its setter stores any
     * int, so no range is enforced here, and negative values are kept too.
     */
    private int updateFlag; // 更新标识
    private String tipInfo;
    private String msgUrl;
    private int customBillFlag;
    private String adsId;
    private String adsKey;
    private int adsFlag;
    private int spMaxBill;
    private String packetListUrl;
    /**
     * The explicit 0f is the same as the float default, so the field reads 0.0 until
     * setLeastCustomBill runs.
     */
    private float leastCustomBill = 0f;
    private String servicePhone;
    private String rechargeUrl;
    private String forumUrl;
    private String helpUrl;
    private String officialUrl;
    private String syncLoginUrl;
    private boolean buoyFlag;
    private boolean logFlag;
    private boolean payDiscountFlag;
    private boolean exitFlag;
    private String appPackageName;
    private boolean showVoucher;
    private int noticeFlag;
    private String noticeTitle;
    private String noticeUrl;
    private int showNoticeCount;// 公告显示次数
    private String giftId;
    /**
     * exitPopupFlag and exitAdClickEvent are plain ints. This class gives no meaning to any
     * particular value and passes every value on unchanged.
     */
    private int exitPopupFlag;
    private String exitAdContent;
    private String exitAdUrl;
    private int exitAdClickEvent;
    private String qqNumber;
    private boolean reportFlag;
    private String reportUrl;
    private int sdkFlag;
    /**
     * The value of this field never appears in toString; only whether it is non-null does.
     */
    private String protocolKey;
    private String appealUrl;
    private String userAgreementUrl;
    /**
     * Unlike every other int field, this one starts at 1. getInitUrlValidFlag therefore returns 1,
     * not 0, until setInitUrlValidFlag stores another value. Code that reads it before a reply is
     * applied sees 1.
     */
    private int initUrlValidFlag = 1; // URL valid flag
    private String linkId;
    private boolean showAppBtn; // 是否要显示应用中心
    private String appealInfo;
    private String appealGuildUrl;
    private boolean showQuickRegister; // 是否要进行快速注册
    private String payTip;
    private boolean checkUa;
    /**
     * appKey is declared last and is not part of toString, so its value never shows in the string
     * form.
     */
    private String appKey;

    /**
     * The accessor pairs below read or write their field directly, with no validation or null
     * check. A null passed to a String setter is stored as null, and the matching getter returns
     * it.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public void setLoginUrl(String loginUrl) {
        this.loginUrl = loginUrl;
    }

    public String getRegisterUrl() {
        return registerUrl;
    }

    public void setRegisterUrl(String registerUrl) {
        this.registerUrl = registerUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * This getter returns the raw field, which is false until setServerFlag(true) runs. The other
     * boolean getters below behave the same way.
     */
    public boolean getServerFlag() {
        return serverFlag;
    }

    public void setServerFlag(boolean serverFlag) {
        this.serverFlag = serverFlag;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public int getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(int updateFlag) {
        this.updateFlag = updateFlag;
    }

    public String getTipInfo() {
        return tipInfo;
    }

    public void setTipInfo(String tipInfo) {
        this.tipInfo = tipInfo;
    }

    public String getMsgUrl() {
        return msgUrl;
    }

    public void setMsgUrl(String msgUrl) {
        this.msgUrl = msgUrl;
    }

    public int getCustomBillFlag() {
        return customBillFlag;
    }

    public void setCustomBillFlag(int customBillFlag) {
        this.customBillFlag = customBillFlag;
    }

    public String getAdsId() {
        return adsId;
    }

    public void setAdsId(String adsId) {
        this.adsId = adsId;
    }

    public String getAdsKey() {
        return adsKey;
    }

    public void setAdsKey(String adsKey) {
        this.adsKey = adsKey;
    }

    public int getAdsFlag() {
        return adsFlag;
    }

    public void setAdsFlag(int adsFlag) {
        this.adsFlag = adsFlag;
    }

    public int getSpMaxBill() {
        return spMaxBill;
    }

    public void setSpMaxBill(int spMaxBill) {
        this.spMaxBill = spMaxBill;
    }

    public String getPacketListUrl() {
        return packetListUrl;
    }

    public void setPacketListUrl(String packetListUrl) {
        this.packetListUrl = packetListUrl;
    }

    public float getLeastCustomBill() {
        return leastCustomBill;
    }

    public void setLeastCustomBill(float leastCustomBill) {
        this.leastCustomBill = leastCustomBill;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getRechargeUrl() {
        return rechargeUrl;
    }

    public void setRechargeUrl(String rechargeUrl) {
        this.rechargeUrl = rechargeUrl;
    }

    public String getForumUrl() {
        return forumUrl;
    }

    public void setForumUrl(String forumUrl) {
        this.forumUrl = forumUrl;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public String getOfficialUrl() {
        return officialUrl;
    }

    public void setOfficialUrl(String officialUrl) {
        this.officialUrl = officialUrl;
    }

    public String getSyncLoginUrl() {
        return syncLoginUrl;
    }

    public void setSyncLoginUrl(String syncLoginUrl) {
        this.syncLoginUrl = syncLoginUrl;
    }

    public boolean getBuoyFlag() {
        return buoyFlag;
    }

    public void setBuoyFlag(boolean buoyFlag) {
        this.buoyFlag = buoyFlag;
    }

    public boolean getLogFlag() {
        return logFlag;
    }

    public void setLogFlag(boolean logFlag) {
        this.logFlag = logFlag;
    }

    public boolean getPayDiscountFlag() {
        return payDiscountFlag;
    }

    public void setPayDiscountFlag(boolean payDiscountFlag) {
        this.payDiscountFlag = payDiscountFlag;
    }

    public boolean getExitFlag() {
        return exitFlag;
    }

    public void setExitFlag(boolean exitFlag) {
        this.exitFlag = exitFlag;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public boolean getShowVoucher() {
        return showVoucher;
    }

    public void setShowVoucher(boolean showVoucher) {
        this.showVoucher = showVoucher;
    }

    public int getNoticeFlag() {
        return noticeFlag;
    }

    public void setNoticeFlag(int noticeFlag) {
        this.noticeFlag = noticeFlag;
    }

    public String getNoticeTitle() {
        return noticeTitle;
    }

    public void setNoticeTitle(String noticeTitle) {
        this.noticeTitle = noticeTitle;
    }

    public String getNoticeUrl() {
        return noticeUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public int getShowNoticeCount() {
        return showNoticeCount;
    }

    public void setShowNoticeCount(int showNoticeCount) {
        this.showNoticeCount = showNoticeCount;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public int getExitPopupFlag() {
        return exitPopupFlag;
    }

    public void setExitPopupFlag(int exitPopupFlag) {
        this.exitPopupFlag = exitPopupFlag;
    }

    public String getExitAdContent() {
        return exitAdContent;
    }

    public void setExitAdContent(String exitAdContent) {
        this.exitAdContent = exitAdContent;
    }

    public String getExitAdUrl() {
        return exitAdUrl;
    }

    public void setExitAdUrl(String exitAdUrl) {
        this.exitAdUrl = exitAdUrl;
    }

    public int getExitAdClickEvent() {
        return exitAdClickEvent;
    }

    public void setExitAdClickEvent(int exitAdClickEvent) {
        this.exitAdClickEvent = exitAdClickEvent;
    }

    public String getQqNumber() {
        return qqNumber;
    }

    public void setQqNumber(String qqNumber) {
        this.qqNumber = qqNumber;
    }

    public boolean getReportFlag() {
        return reportFlag;
    }

    public void setReportFlag(boolean reportFlag) {
        this.reportFlag = reportFlag;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public int getSdkFlag() {
        return sdkFlag;
    }

    public void setSdkFlag(int sdkFlag) {
        this.sdkFlag = sdkFlag;
    }

    public String getProtocolKey() {
        return protocolKey;
    }

    public void setProtocolKey(String protocolKey) {
        this.protocolKey = protocolKey;
    }

    public String getAppealUrl() {
        return appealUrl;
    }

    public void setAppealUrl(String appealUrl) {
        this.appealUrl = appealUrl;
    }

    public String getUserAgreementUrl() {
        return userAgreementUrl;
    }

    public void setUserAgreementUrl(String userAgreementUrl) {
        this.userAgreementUrl = userAgreementUrl;
    }

    /**
     * This getter returns 1 on a fresh object because of the field initializer, not 0 like the
     * other int getters.
     */
    public int getInitUrlValidFlag() {
        return initUrlValidFlag;
    }

    public void setInitUrlValidFlag(int initUrlValidFlag) {
        this.initUrlValidFlag = initUrlValidFlag;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public boolean getShowAppBtn() {
        return showAppBtn;
    }

    public void setShowAppBtn(boolean showAppBtn) {
        this.showAppBtn = showAppBtn;
    }

    public String getAppealInfo() {
        return appealInfo;
    }

    public void setAppealInfo(String appealInfo) {
        this.appealInfo = appealInfo;
    }

    public String getAppealGuildUrl() {
        return appealGuildUrl;
    }

    public void setAppealGuildUrl(String appealGuildUrl) {
        this.appealGuildUrl = appealGuildUrl;
    }

    public boolean getShowQuickRegister() {
        return showQuickRegister;
    }

    public void setShowQuickRegister(boolean showQuickRegister) {
        this.showQuickRegister = showQuickRegister;
    }

    public String getPayTip() {
        return payTip;
    }

    public void setPayTip(String payTip) {
        this.payTip = payTip;
    }

    public boolean getCheckUa() {
        return checkUa;
    }

    public void setCheckUa(boolean checkUa) {
        this.checkUa = checkUa;
    }

    @Override
    public String toString() {
        // The string has a fixed order: protocolKey, then the pay, login, register, msg, update,
        // download and report URLs, then linkId, sdkFlag, rate and showVoucher. protocolKey is
        // shown as true or false for non-null, never as its value. Null Strings print as null, so
        // an object with nothing set gives protocolKey=false, payUrl=null and so on, ending with
        // sdkFlag=0, rate=0.0, showVoucher=false.
        return "InitData{protocolKey=" + (protocolKey != null) + ", payUrl=" + payUrl + ", loginUrl=" + loginUrl
                + ", registerUrl=" + registerUrl + ", msgUrl=" + msgUrl + ", updateUrl=" + updateUrl
                + ", downloadUrl=" + downloadUrl + ", reportUrl=" + reportUrl + ", linkId=" + linkId
                + ", sdkFlag=" + sdkFlag + ", rate=" + rate + ", showVoucher=" + showVoucher + "}";
    }

    /**
     * Voucher screens and requests run only when the init reply turns vouchers on.
     */
    public boolean isVoucherEnabled() {
        // This returns the same field as getShowVoucher, so after setShowVoucher(true) both return
        // true. They cannot disagree.
        return showVoucher;
    }

    /**
     * appKey has only this plain getter and setter, and no default other than null.
     */
    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }
}

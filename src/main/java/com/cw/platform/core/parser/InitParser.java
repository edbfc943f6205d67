/*
 * Copies the initialization reply field by field into one InitData, which BaseParser.parse passes
 * to onSuccess. Strings and ints go through JsonUtil, and the two decimal fields use optDouble.
 * Several flags become booleans, while others stay ints. A reply lacking some keys still yields a
 * full InitData holding defaults.
 */
package com.cw.platform.core.parser;

import android.content.Context;

import com.cw.platform.common.util.JsonUtil;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.InitData;

import org.json.JSONObject;

public class InitParser extends BaseParser<InitData> {

	private static final String TAG = LogUtils.makeTag("InitParser");

	public InitParser(Context context, int protocol, ParserCallback<InitData> callback) {
		super(context, protocol, callback);
	}

	@Override
	protected String getTag() {
		return TAG;
	}


	@Override
	protected InitData parseObject(JSONObject obj) {
		// Declares no JSONException, but any runtime exception here is still caught by parse and
		// reported as 2002.
		// Every key is the field name in lower case; flags come as 0/1.
		InitData data = new InitData();
		data.setContent(JsonUtil.getString(obj, "content"));
		data.setPayUrl(JsonUtil.getString(obj, "payurl"));
		data.setLoginUrl(JsonUtil.getString(obj, "loginurl"));
		data.setRegisterUrl(JsonUtil.getString(obj, "registerurl"));
		data.setDownloadUrl(JsonUtil.getString(obj, "downloadurl"));
		// optDouble with fallback 0 turns a missing or non-numeric rate into 0.0, narrowed to
		// float. PayListParser multiplies each pay type's rate by the rate it reads from
		// DataManager's InitData, so a 0 there zeroes every pay rate.
		data.setRate((float) obj.optDouble("rate", 0));
		data.setCurrency(JsonUtil.getString(obj, "currency"));
		// Each boolean flag compares with 1. A reply value of 2, or any other number, therefore
		// reads as false.
		data.setServerFlag(JsonUtil.getInt(obj, "serverflag") == 1);
		data.setUpdateUrl(JsonUtil.getString(obj, "updateurl"));
		// Kept as an int rather than a boolean. Values other than 0 and 1 reach the caller
		// unchanged, as with the other flag fields stored as ints.
		data.setUpdateFlag(JsonUtil.getInt(obj, "updateflag"));
		data.setTipInfo(JsonUtil.getString(obj, "tipinfo"));
		data.setMsgUrl(JsonUtil.getString(obj, "msgurl"));
		data.setCustomBillFlag(JsonUtil.getInt(obj, "custombillflag"));
		data.setAdsId(JsonUtil.getString(obj, "adsid"));
		data.setAdsKey(JsonUtil.getString(obj, "adskey"));
		data.setAdsFlag(JsonUtil.getInt(obj, "adsflag"));
		data.setSpMaxBill(JsonUtil.getInt(obj, "spmaxbill"));
		data.setPacketListUrl(JsonUtil.getString(obj, "packetlisturl"));
		// Like rate, it falls back to 0 when missing or non-numeric and loses precision when
		// narrowed to float.
		data.setLeastCustomBill((float) obj.optDouble("leastcustombill", 0));
		data.setServicePhone(JsonUtil.getString(obj, "servicephone"));
		data.setRechargeUrl(JsonUtil.getString(obj, "rechargeurl"));
		data.setForumUrl(JsonUtil.getString(obj, "forumurl"));
		data.setHelpUrl(JsonUtil.getString(obj, "helpurl"));
		data.setOfficialUrl(JsonUtil.getString(obj, "officialurl"));
		data.setSyncLoginUrl(JsonUtil.getString(obj, "syncloginurl"));
		data.setBuoyFlag(JsonUtil.getInt(obj, "buoyflag") == 1);
		data.setLogFlag(JsonUtil.getInt(obj, "logflag") == 1);
		data.setPayDiscountFlag(JsonUtil.getInt(obj, "paydiscountflag") == 1);
		data.setExitFlag(JsonUtil.getInt(obj, "exitflag") == 1);
		data.setAppPackageName(JsonUtil.getString(obj, "apppackagename"));
		data.setShowVoucher(JsonUtil.getInt(obj, "showvoucher") == 1);
		data.setNoticeFlag(JsonUtil.getInt(obj, "noticeflag"));
		data.setNoticeTitle(JsonUtil.getString(obj, "noticetitle"));
		data.setNoticeUrl(JsonUtil.getString(obj, "noticeurl"));
		data.setShowNoticeCount(JsonUtil.getInt(obj, "shownoticecount"));
		data.setGiftId(JsonUtil.getString(obj, "giftid"));
		data.setExitPopupFlag(JsonUtil.getInt(obj, "exitpopupflag"));
		data.setExitAdContent(JsonUtil.getString(obj, "exitadcontent"));
		data.setExitAdUrl(JsonUtil.getString(obj, "exitadurl"));
		data.setExitAdClickEvent(JsonUtil.getInt(obj, "exitadclickevent"));
		data.setQqNumber(JsonUtil.getString(obj, "qqnumber"));
		data.setReportFlag(JsonUtil.getInt(obj, "reportflag") == 1);
		data.setReportUrl(JsonUtil.getString(obj, "reporturl"));
		data.setSdkFlag(JsonUtil.getInt(obj, "sdkflag"));
		data.setProtocolKey(JsonUtil.getString(obj, "protocolkey"));
		data.setAppealUrl(JsonUtil.getString(obj, "appealurl"));
		data.setUserAgreementUrl(JsonUtil.getString(obj, "useragreementurl"));
		// Defaults to 1 when missing or non-numeric, unlike the other int fields, which read
		// missing keys as 0.
		data.setInitUrlValidFlag(obj.optInt("initurlvalidflag", 1));
		data.setLinkId(JsonUtil.getString(obj, "linkid"));
		data.setShowAppBtn(JsonUtil.getInt(obj, "showappbtn") == 1);
		data.setAppealInfo(JsonUtil.getString(obj, "appealinfo"));
		data.setAppealGuildUrl(JsonUtil.getString(obj, "appealguildurl"));
		data.setShowQuickRegister(JsonUtil.getInt(obj, "showquickregister") == 1);
		data.setPayTip(JsonUtil.getString(obj, "paytip"));
		data.setCheckUa(JsonUtil.getInt(obj, "checkua") == 1);
		data.setAppKey(JsonUtil.getString(obj, "appkey"));
		return data;
	}
}

/*
 * Builds the pay-type list from the paytypelist array. For each entry it reads partner, type id,
 * name and rate, then scales the rate by the initialization rate. An entry is kept when no earlier
 * entry shares its partner and type id and PayType.isValid accepts it. Kept entries stay in their
 * order of first appearance.
 */
package com.cw.platform.core.parser;

import android.content.Context;

import com.cw.platform.common.util.JsonUtil;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.core.bean.PayListData;
import com.cw.platform.core.bean.PayType;
import com.cw.platform.core.data.DataManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayListParser extends BaseParser<PayListData> {

	private static final String TAG = LogUtils.makeTag("PayListParser");

	public PayListParser(Context context, int protocol,
			ParserCallback<PayListData> callback) {
		super(context, protocol, callback);
	}

	@Override
	protected String getTag() {
		return TAG;
	}

	@Override
	protected PayListData parseObject(JSONObject obj) throws JSONException {
		// If getInitData returns null, this throws and parse reports 2002.
		float normalRate = DataManager.getInstance().getInitData(this.context).getRate();

		PayListData payList = new PayListData();
		List<PayType> payTypes = new ArrayList<PayType>();
		// getJSONArray throws when paytypelist is missing, so such a reply fails with 2002 rather
		// than giving an empty list.
		JSONArray typeArr = obj.getJSONArray("paytypelist");
		for (int i = 0; i < typeArr.length(); ++i) {
			JSONObject type = typeArr.getJSONObject(i);
			PayType payType = new PayType();
			payType.setPartner(JsonUtil.getInt(type, "partnerid"));
			payType.setTypeId(JsonUtil.getInt(type, "typeid"));
			payType.setName(JsonUtil.getString(type, "typename"));
			// Example: typerate "0.9" with an init rate of 10 gives 9.0. A non-numeric typerate
			// makes parseFloat throw, failing the whole reply.
			payType.setRate(Float.parseFloat(JsonUtil.getString(type, "typerate"))
					* normalRate);

			// When two entries share a partner and type id, the first one wins.
			if (!this.containsPayType(payTypes, payType)
					&& this.isPayTypeValid(payType)) {
				payTypes.add(payType);
			}
		}
		payList.setPayTypes(payTypes);

		return payList;
	}

	private boolean containsPayType(List<PayType> payTypes, PayType payType) {
		// A missing pay type counts as already present so it is never added
		if (payType == null) {
			return true;
		}
		if (payTypes != null && !payTypes.isEmpty()) {
			for (PayType type : payTypes) {
				if (type.getPartner() == payType.getPartner()
						&& type.getTypeId() == payType.getTypeId()) {
					return true;
				}
			}
		}
		return false;
	}

	private boolean isPayTypeValid(PayType payType) {
		return PayType.isValid(payType);
	}
}

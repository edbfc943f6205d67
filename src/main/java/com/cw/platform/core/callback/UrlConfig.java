package com.cw.platform.core.callback;

import android.content.Context;

import com.cw.platform.common.util.StringUtils;
import com.cw.platform.common.util.SystemPropertyUtils;
import com.cw.platform.core.bean.InitData;
import com.cw.platform.core.data.DataManager;
import com.cw.platform.core.data.GlobalData;
import com.cw.platform.core.data.SdkConstants.ServerUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务端地址及接口请求参数的Url定义
 *
 */
public class UrlConfig {
	
	/**
	 * Result codes. Each constant's value equals the number in its name, so a retCode can be
	 * compared with a constant directly. The groups are ordered by usage, not by value.
	 */
	public static final int RESULT_400003 = 400003;
	public static final int RESULT_400004 = 400004;
	public static final int RESULT_400005 = 400005;
	public static final int RESULT_400006 = 400006;
	public static final int RESULT_400007 = 400007;
	public static final int RESULT_400008 = 400008;
	public static final int RESULT_400009 = 400009;
	public static final int RESULT_400010 = 400010;

	public static final int RESULT_420001 = 420001;
	public static final int RESULT_420002 = 420002;
	public static final int RESULT_420003 = 420003;
	public static final int RESULT_420004 = 420004;

	public static final int RESULT_510001 = 510001;

	public static final int RESULT_100001 = 100001;
	public static final int RESULT_100002 = 100002;
	public static final int RESULT_100003 = 100003;
	public static final int RESULT_100011 = 100011;
	public static final int RESULT_100013 = 100013;
	public static final int RESULT_100014 = 100014;
	public static final int RESULT_100015 = 100015;
	public static final int RESULT_100016 = 100016;
	public static final int RESULT_100017 = 100017;
	public static final int RESULT_100018 = 100018;
	public static final int RESULT_100019 = 100019;

	public static final int RESULT_120029 = 120029;

	public static final int RESULT_300001 = 300001;
	public static final int RESULT_300002 = 300002;
	public static final int RESULT_300003 = 300003;
	public static final int RESULT_300004 = 300004;
	public static final int RESULT_300005 = 300005;
	public static final int RESULT_300006 = 300006;

	public static final int RESULT_320003 = 320003;
	public static final int RESULT_320004 = 320004;
	public static final int RESULT_320005 = 320005;
	public static final int RESULT_320006 = 320006;

	public static final int RESULT_330001 = 330001;

	public static final int RESULT_400001 = 400001;
	public static final int RESULT_400002 = 400002;
	
	/**
	 * The setting (a system property) that points activation and init at another server, for
	 * example a local stand-in: when it holds an address, every activation and init request goes
	 * there, and the init reply's addresses lead the other commands on.
	 */
	public static final String SERVER_URL_SETTING = "debug.cw.server_url";

	/**
	 * Returns the server address for the given command: activation and init use their own list,
	 * the other commands the address the init reply gave for their group, else the init address.
	 */
	public static String getServerUrl(Context c, int command) {
		if (command == RESULT_100001 || command == RESULT_400008) {
			return getEntryUrl(c, command, ServerUrls.URL_TYPE_0);
		}
		InitData initData = DataManager.getInstance().getInitData(c);
		String url;
		switch (command) {
		case RESULT_100002:
		case RESULT_420001:
			url = initData.getRegisterUrl();
			break;
		case RESULT_100011:
		case RESULT_100017:
		case RESULT_300001:
		case RESULT_300002:
		case RESULT_300003:
		case RESULT_300004:
		case RESULT_300005:
		case RESULT_300006:
		case RESULT_320003:
		case RESULT_320004:
		case RESULT_320005:
		case RESULT_320006:
		case RESULT_330001:
		case RESULT_400009:
			url = initData.getPayUrl();
			break;
		case RESULT_400004:
		case RESULT_400005:
		case RESULT_400007:
			url = initData.getMsgUrl();
			break;
		case RESULT_400001:
			url = initData.getUpdateUrl();
			break;
		case RESULT_510001:
			url = initData.getDownloadUrl();
			break;
		case RESULT_400002:
		case RESULT_400003:
		case RESULT_400006:
			url = initData.getReportUrl();
			break;
		default:
			url = initData.getLoginUrl();
			break;
		}
		if (StringUtils.isEmpty(url)) {
			url = getEntryUrl(c, RESULT_400008, ServerUrls.URL_TYPE_0);
		}
		return url;
	}

	/**
	 * The activation (100001) or init (400008) address of one try: entry 0 is the first, and each
	 * retry takes the next one of the list, round again after the last. The setting comes first,
	 * then the address the host set, then the fixed hosts.
	 */
	public static String getEntryUrl(Context c, int command, int entry) {
		String url = SystemPropertyUtils.get(SERVER_URL_SETTING, "");
		if (!StringUtils.isEmpty(url)) {
			return url;
		}
		GlobalData globalData = DataManager.getInstance().getGlobalData(c);
		List<String> urls = new ArrayList<String>();
		if (command == RESULT_100001) {
			if (!StringUtils.isEmpty(globalData.getActivationUrl())) {
				urls.add(globalData.getActivationUrl());
			}
			if (globalData.isDebugMode()) {
				urls.add(ServerUrls.ACTIVATION_DEV_HTTPS);
				urls.add(ServerUrls.ACTIVATION_TEST_HTTP);
			} else {
				urls.add(ServerUrls.ACTIVATION_DUO_HTTPS);
				urls.add(ServerUrls.ACTIVATION_DUO_HTTP);
			}
		} else {
			if (!StringUtils.isEmpty(globalData.getInitUrl())) {
				urls.add(globalData.getInitUrl());
			}
			if (globalData.isDebugMode()) {
				urls.add(ServerUrls.INIT_DEV_HTTPS);
				urls.add(ServerUrls.INIT_DEV_HTTP);
			} else {
				urls.add(ServerUrls.INIT_DUO_HTTPS);
				urls.add(ServerUrls.INIT_DUO_HTTP);
				urls.add(ServerUrls.INIT_DUO_ALT_HTTP);
			}
		}
		return urls.get(entry % urls.size());
	}


}

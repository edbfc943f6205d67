package com.cw.platform.core.callback;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;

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
	 * Returns the server address for the given command. The result of JniLib1561601075.cL is cast
	 * to String, so any other type throws ClassCastException here.
	 */
	public static String getServerUrl(Context c, int command) {
		return (String) JniLib1561601075.cL(c,command,907);
	}


}

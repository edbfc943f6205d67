package com.cw.platform.common.util;

import com.bangcle.andJni.JniLib1561601075;

import java.lang.reflect.InvocationTargetException;

public class SystemPropUtils {
	private static Class<?> cachedClass;
	
	private static Class loadSystemPropertiesClass()
			throws ClassNotFoundException {
		return (Class) JniLib1561601075.cL(386);
	}

	public static String get(String key, String defaultValue) {
		return (String) JniLib1561601075.cL(key, defaultValue, 387);
	}

	/**
	 * Declares the reflective exceptions. get declares none, so callers of get need no
	 * checked-exception handling.
	 */
	private static String invokeGet(String key, String defaultValue)
			throws NoSuchMethodException, IllegalAccessException,
			InvocationTargetException, ClassNotFoundException {
		return (String) JniLib1561601075.cL(key, defaultValue, 388);
	}
}

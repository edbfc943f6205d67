/*
 * Reads Android system properties by calling the hidden SystemProperties class through reflection.
 * The class is loaded once and reused, and the get method is looked up again on every call. get
 * wraps the reflective call and turns any failure into the caller's default, so callers never
 * handle reflection errors.
 */
package com.cw.platform.common.util;


import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SystemPropertyUtils {
	/**
	 * Stays null until Class.forName succeeds; if the load fails it is still null, so the next
	 * call tries again.
	 */
	private static Class<?> cachedClass;
	
	private static Class loadSystemPropertiesClass()
			throws ClassNotFoundException {
		// android.os.SystemProperties is hidden, so it is reached by reflection and kept once found.
		if (cachedClass == null) {
		    cachedClass = Class.forName("android.os.SystemProperties");
		}
		return cachedClass;
	}

	public static String get(String key, String defaultValue) {
		try {
		    return invokeGet(key, defaultValue);
		} catch (Exception e) {
		    // Any failure gives defaultValue, such as a missing class or method, refused access,
		    // or an exception inside the property read. For example, get("x", "0") returns "0".
		    return defaultValue;
		}
	}

	/**
	 * Declares the reflective exceptions. get declares none, so callers of get need no
	 * checked-exception handling.
	 */
	private static String invokeGet(String key, String defaultValue)
			throws NoSuchMethodException, IllegalAccessException,
			InvocationTargetException, ClassNotFoundException {
		Method method = loadSystemPropertiesClass().getMethod("get", String.class, String.class);
		// The target is a static method, so the receiver passed to invoke is null.
		return (String) method.invoke(null, key, defaultValue);
	}
}

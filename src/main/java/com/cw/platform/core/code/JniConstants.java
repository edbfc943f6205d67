package com.cw.platform.core.code;

import android.content.Context;

import com.bangcle.andJni.JniLib1561601075;

public class JniConstants {
    public static final int CODE_NEG_100 = -100;
    public static final int CODE_200 = 200;
    public static final int CODE_1000 = 1000;
    public static final int CODE_1029 = 1029;
    public static final int CODE_2000 = 2000;
    public static final int CODE_2001 = 2001;
    public static final int CODE_2002 = 2002;
    public static final int CODE_2003 = 2003;
    public static final int CODE_3001 = 3001;

    /**
     * The text comes from JniLib1561601075.cL, not from Java source. A non-String result throws
     * ClassCastException at the cast.
     */
    private static String lookupString(int id) {
        return (String) JniLib1561601075.cL(id, 990);
    }

    public static String lookupStringWithContext(Context context, int id) {
        return (String) JniLib1561601075.cL(context, id, 991);
    }

    /**
     * This is not final, so it is read at run time, unlike the CODE_ constants above.
     */
    public static int sdkModeDefault = 1002;
}

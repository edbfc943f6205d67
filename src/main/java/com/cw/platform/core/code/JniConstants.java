/*
 * Turns numeric result codes into readable text by choosing a string resource name for each code
 * and resolving it through ResUtils with an Android Context.
 */
package com.cw.platform.core.code;

import android.content.Context;

import com.cw.platform.common.util.ResUtils;
import com.cw.platform.core.support.AppContextHolder;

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
     * The text of an error code, read with the application context.
     */
    private static String lookupString(int id) {
        // Uses the context kept by AppContextHolder, so callers need not pass one of their own.
        return lookupStringWithContext(AppContextHolder.getContext(), id);
    }

    public static String lookupStringWithContext(Context context, int id) {
        // The text of a code is the string resource named for it; unknown codes share one text.
        String name;
        switch (id) {
            case CODE_NEG_100:
                name = "cw_string_error_request_param";
                break;
            case CODE_1000:
                name = "cw_string_error_receive_null_data";
                break;
            case CODE_1029:
                name = "cw_string_error_ordernum_repeat";
                break;
            case CODE_2000:
                name = "cw_string_error_network_disconnected";
                break;
            case CODE_2001:
                name = "cw_string_error_request_fail";
                break;
            case CODE_2002:
                name = "cw_string_error_json_parse";
                break;
            case CODE_3001:
                name = "cw_string_error_epay_psw_wrong";
                break;
            // Reached by CODE_200 and CODE_2003, which have no case of their own, and by any
            // unlisted number such as 404 or 0.
            default:
                name = "cw_string_error_unknown";
                break;
        }
        return ResUtils.getString(context, name);
    }

    /**
     * Unlike the codes above, this is neither final nor a compile-time constant. It starts at
     * 1002, any code can reassign it, and readers see its current value at run time.
     */
    public static int sdkModeDefault = 1002;
}

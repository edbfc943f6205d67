package com.cw.platform.core.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.cw.platform.common.util.ByteCodec;
import com.cw.platform.common.util.LogUtils;
import com.cw.platform.common.util.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

/**
 * Android {@link SharedPreferences} 工具类。
 *
 * 公共方法使得 SharedPreferences 可持久化普通数据等。
 *
 */
public class PrefsStore {
    private static final String TAG = LogUtils.makeTag("SPUtil");

    private static final String CHARSET_NAME = "UTF-8";
    /**
     * Every value of this class lives in one private preferences file named wp.
     */
    private static final String PREFS_NAME = "wp";

    private static PrefsStore instance;
    private SharedPreferences prefs;

    /**
     * The application context is used, so the singleton does not keep the first caller's Activity
     * alive.
     */
    private PrefsStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Get an singleton
     * 
     * @param context
     *            context
     * @return SPUtil
     */
    public static PrefsStore getInstance(Context context) {
        // Only the first caller's context builds the instance; contexts passed later are ignored.
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = new PrefsStore(context);
                }
            }
        }
        return instance;
    }

    /**
     * 字节数组转十六进制的字符串
     */
    @SuppressLint("DefaultLocale")
    public static String bytesToHex(byte[] bArray) {
        // Null input gives null and an empty array gives "". Each byte becomes two uppercase hex
        // digits, e.g. {0x0A, (byte) 0xFF} gives "0AFF".
        if (bArray == null) {
            return null;
        }
        if (bArray.length == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer(bArray.length);
        String sTemp;
        for (int i = 0; i < bArray.length; i++) {
            // Masking with 255 maps negative bytes to 0..255, so -1 prints as "FF" rather than
            // "ffffffff".
            sTemp = Integer.toHexString(255 & bArray[i]);
            // Values below 16 produce one digit, so a leading zero keeps every byte at two
            // characters.
            if (sTemp.length() < 2)
                sb.append(0);
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    @SuppressLint("DefaultLocale")
    public static byte[] hexToBytes(String data) {
        // Input is uppercased and trimmed first, so " 0aff " decodes like "0AFF". An odd length or
        // any non-hex character returns null.
        data = data.toUpperCase().trim();
        if (data.length() % 2 != 0) {
            return null;
        }
        byte[] retData = new byte[data.length() / 2];
        for (int i = 0; i < data.length(); i++) {
            int int_ch; // 两位16进制数转化后的10进制数
            char hex_char1 = data.charAt(i); // 两位16进制数中的第一位(高位*16)
            int int_ch1;
            if (hex_char1 >= '0' && hex_char1 <= '9')
                int_ch1 = (hex_char1 - 48) * 16; // // 0 的Ascll - 48
            else if (hex_char1 >= 'A' && hex_char1 <= 'F')
                int_ch1 = (hex_char1 - 55) * 16; // A 的Ascll - 65
            else
                return null;
            // Two characters are consumed per byte. After this step i is odd, so i / 2 is still
            // the byte index, e.g. i = 1 writes retData[0].
            i++;
            char hex_char2 = data.charAt(i); // 两位16进制数中的第二位(低位)
            int int_ch2;
            if (hex_char2 >= '0' && hex_char2 <= '9')
                int_ch2 = (hex_char2 - 48); // // 0 的Ascll - 48
            else if (hex_char2 >= 'A' && hex_char2 <= 'F')
                int_ch2 = hex_char2 - 55; // A 的Ascll - 65
            else
                return null;
            // Example: '0' then 'A' gives 0 * 16 + 10 = 10.
            int_ch = int_ch1 + int_ch2;
            retData[i / 2] = (byte) int_ch;// 将转化后的数放入Byte里
        }
        return retData;
    }

    /**
     * Get a string.
     * 
     * @param key
     *            Key
     * @param defValue
     *            Default value.
     * @return String
     */
    public String getString(String key, String... defValue) {
        // Stored text is ByteCodec-encoded and is decoded here as UTF-8 bytes.
        String result;
        // Only the first default is used. A stored value equal to the default is returned without
        // decoding, and any decode failure also yields the default.
        if (defValue.length > 0) {
            result = prefs.getString(key, defValue[0]);
            if (!StringUtils.isEmpty(result) && !result.equals(defValue[0]))
                try {
                    result = new String(ByteCodec.decode(result.toCharArray()), CHARSET_NAME);
                } catch (Exception e) {
                    result = defValue[0];
                }
            else
                result = defValue[0];
        } else {
            // Without a default, a missing or empty value gives "". If decoding fails, the stored
            // text is returned undecoded.
            result = prefs.getString(key, "");
            if (StringUtils.isEmpty(result))
                result = "";
            else
                try {
                    result = new String(ByteCodec.decode(result.toCharArray()), CHARSET_NAME);
                } catch (Exception e) {
                }
        }
        return result;
    }

    /**
     * Get a boolean.
     * 
     * @param key
     *            Key
     * @param defValue
     *            Default value.
     * @return Boolean
     */
    public Boolean getBoolean(String key, Boolean... defValue) {
        // Only the first default is used; with none, a missing key gives false.
        if (defValue.length > 0)
            return prefs.getBoolean(key, defValue[0]);
        else
            return prefs.getBoolean(key, false);
    }

    /**
     * Get an integer.
     * 
     * @param key
     *            Key
     * @param defValue
     *            Default value.
     * @return Integer
     */
    public Integer getInteger(String key, Integer... defValue) {
        // Only the first default is used; with none, a missing key gives 0.
        if (defValue.length > 0)
            return prefs.getInt(key, defValue[0]);
        else
            return prefs.getInt(key, 0);
    }

    /**
     * Get an long
     * 
     * @param key
     *            Key
     * @param defValue
     *            Default value.
     * @return Long
     */
    public Long getLong(String key, Long... defValue) {
        // Only the first default is used; with none, a missing key gives 0L.
        if (defValue.length > 0)
            return prefs.getLong(key, defValue[0]);
        else
            return prefs.getLong(key, 0L);
    }

    /**
     * Put a string.
     * 
     * @param key
     *            Key
     * @param value
     *            String
     */
    public void putString(String key, String value) {
        // Stored ByteCodec-encoded from the UTF-8 bytes; an empty value is stored as it is.
        String stored = value;
        if (!StringUtils.isEmpty(value)) {
            try {
                stored = new String(ByteCodec.encode(value.getBytes(CHARSET_NAME)));
            } catch (UnsupportedEncodingException e) {
                LogUtils.debugWithThrowable(TAG, "putString: ", e);
            }
        }
        prefs.edit().putString(key, stored).apply();
    }

    /**
     * Put a serializable object.
     * 
     * @param key
     *            Key
     * @param value
     *            Object
     */
    public void putSerializable(String key, Serializable value) {
        // Java serialization, then ByteCodec text. A value that cannot be written is not stored.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(value);
            oos.close();
            prefs.edit().putString(key, new String(ByteCodec.encode(bos.toByteArray()))).apply();
        } catch (IOException e) {
            LogUtils.debugWithThrowable(TAG, "putSerializable: ", e);
        }
    }

    /**
     * Put a boolean.
     * 
     * @param key
     *            Key
     * @param value
     *            Boolean
     */
    public void putBoolean(String key, Boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Put an integer.
     * 
     * @param key
     *            Key
     * @param value
     *            Integer
     */
    public void putInteger(String key, Integer value) {
        prefs.edit().putInt(key, value).apply();
    }

    /**
     * Put an long.
     * 
     * @param key
     *            Key
     * @param value
     *            Long
     */
    public void putLong(String key, Long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public boolean containsKey(String key) {
        return prefs.contains(key);
    }

    /**
     * 读取对象
     */
    public Object getObject(String key) {
        // Reads what putSerializable wrote. A missing or empty value, or one that cannot be read
        // back, gives null.
        String stored = prefs.getString(key, "");
        if (StringUtils.isEmpty(stored)) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(
                    new ByteArrayInputStream(ByteCodec.decode(stored.toCharArray())));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            LogUtils.debugWithThrowable(TAG, "getObject: ", e);
            return null;
        }
    }
}

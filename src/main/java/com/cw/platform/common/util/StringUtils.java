/*
 * Null-tolerant string helpers: emptiness, blank and digit checks, comparison, reversal,
 * full-width/half-width conversion, masking, URL encoding and decoding, colored spans, token
 * generation, clipboard and toast output. The checks and converters treat null as empty through
 * isEmpty or length rather than throwing. The escape helpers return their input unchanged when it
 * is empty or when encoding or decoding fails. The span builders work on character offsets that
 * the caller must keep inside content.
 */
package com.cw.platform.common.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.UUID;


/**
 * @descrpition 字符串相关工具
 */
public final class StringUtils {

	private StringUtils() {
		throw new UnsupportedOperationException("u can't instantiate me...");
	}

	public static boolean isBlank(final String str) {
		if (str == null) {
			return true;
		}
		for (int i = 0, len = str.length(); i < len; ++i) {
			// Character.isWhitespace does not count the no-break space U+00A0, so a string made
			// only of those is not blank.
			if (!Character.isWhitespace(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	public static boolean equals(final CharSequence s1, final CharSequence s2) {
		if (s1 == s2) {
			return true;
		} else if ((s1 == null) || (s2 == null)) {
			return false;
		}
		final int length = s1.length();
		if (length != s2.length()) {
			return false;
		} else {
			// Two Strings use String.equals. Any other mix, such as a StringBuilder against a
			// String, is compared char by char, so equal content counts as equal whatever the
			// types.
			if ((s1 instanceof String) && (s2 instanceof String)) {
				return s1.equals(s2);
			}
			for (int i = 0; i < length; ++i) {
				if (s1.charAt(i) != s2.charAt(i)) {
					return false;
				}
			}
		}
		return true;
	}

	public static String reverse(String str) {
		final int len = length(str);
		if (len <= 1) {
			return str;
		}
		// Swaps chars from both ends toward the middle: for "abcde" len is 5 and mid is 2, so 0↔4
		// and 1↔3 swap, index 2 stays, and the result is "edcba".
		int mid = len >> 1;
		char[] chars = str.toCharArray();
		char c;
		for (int i = 0; i < mid; ++i) {
			c = chars[i];
			chars[i] = chars[len - i - 1];
			chars[len - i - 1] = c;
		}
		return new String(chars);
	}

	/**
	 * 转半角
	 */
	public static String toDbc(String input) {
		if (isEmpty(input)) {
			return input;
		}

		char c[] = input.toCharArray();
		for (int i = 0, n = c.length; i < n; i++) {
			if (c[i] == '\u3000') {// 如果是全角空格
				c[i] = ' ';
			} else if (c[i] >= '\uff01' && c[i] <= '\uff5e') {// 如果字符是全角字符
				// Full-width forms U+FF01..U+FF5E sit exactly 0xFEE0 above ASCII '!'..'~': 'Ａ'
				// (U+FF21) minus 0xFEE0 is 'A' (U+0041). The ideographic space U+3000 lies outside
				// that block, so the branch above handles it separately.
				c[i] -= 0xFEE0;
			} else {// 策略二：如果字符是半角字符
				c[i] = c[i];
			}
		}
		return new String(c);
	}

	/**
	 * 转全角
	 */
	public static String toSbc(String input) {
		if (isEmpty(input)) {
			return input;
		}

		char c[] = input.toCharArray();
		for (int i = 0, n = c.length; i < n; i++) {
			// Works as the reverse of toDbc: ASCII '!'..'~' gain 0xFEE0 to reach the full-width
			// block, and the space becomes U+3000; any other char is kept.
			if (c[i] == ' ') {
				c[i] = '\u3000';// 把半角空格替换成全角字符
			} else if (c[i] >= '!' && c[i] <= '~') {
				// 如果字符是半角字符
				c[i] += 0xFEE0;
			} else {
				// 策略二：如果字符不属于半角字符，则保持不变。
				c[i] = c[i];
			}
		}
		return new String(c);
	}

	/**
	 * 隐藏敏感信息 如 xxxxxx**
	 * 
	 * @param preLength 开始遮盖的位置(从1开始)
	 * @param sufLength 遮盖的字符数
	 */
	public static String maskString(String org, int preLength, int sufLength) {
		String result = "";
		if (StringUtils.isEmpty(org)) {
			return result;
		}
		final char cs[] = org.toCharArray();

		// preLength is 1-based, so the first '*' goes at index preLength-1: "13812345678" with
		// preLength 4 and sufLength 4 masks indices 3..6 and gives "138****5678". preLength must
		// be at least 1 and preLength+sufLength-1 no more than the length, or the array index is
		// out of bounds. A sufLength of 0 or less leaves the text as it is.
		for (int i = 0; i < sufLength; i++) {
			cs[preLength + i - 1] = '*';
		}
		return String.valueOf(cs);
	}

	public static int length(CharSequence s) {
		return s == null ? 0 : s.length();
	}

	public static Spannable buildSpannable(Context context, String content, int start,
			int end, String src_content, int src_start, int src_end) {
		// content with its [start, end) replaced by [src_start, src_end) of src_content.
		SpannableStringBuilder builder = new SpannableStringBuilder(content);
		// Indices follow SpannableStringBuilder.replace; context is not used.
		builder.replace(start, end, src_content, src_start, src_end);
		return builder;
	}

	public static Spannable buildSpannable(Context context, String content, int src_id,
			String src_content, int src_start) {
		// src_id is a color resource.
		return buildSpannable(content, context.getResources().getColor(src_id), src_content, src_start);
	}
    
    public static Spannable buildSpannable(String content,int src_id,String src_content,int src_start){
        // Colors src_content (the color src_id) where it stands at src_start in content.
        SpannableString spannable = new SpannableString(content);
        // src_id is used as the color value itself, not as a resource id. The span covers
        // src_content.length() chars from src_start, and that range must fit inside content.
        spannable.setSpan(new ForegroundColorSpan(src_id), src_start, src_start + src_content.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
    
    public static Spannable buildSpannable(String content,String src_content,int src_id){
        // Colors the first src_content in content with the color src_id; content as it is when absent.
        int start = isEmpty(src_content) ? -1 : content.indexOf(src_content);
        if (start < 0) {
            return new SpannableString(content);
        }
        return buildSpannable(content, src_id, src_content, start);
    }


	public static boolean isNumeric(String str) {
		if (isEmpty(str)) {
			return false;
		}
		for (int i = 0; i < str.length(); i++) {
			// Character.isDigit also accepts non-ASCII digits, while a sign, decimal point or
			// space makes the result false, so "-1" and "1.5" are not numeric.
			if (!Character.isDigit(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	public static String normalizeString(String str) {
		// Null gives "", anything else is trimmed.
		return str == null ? "" : str.trim();
	}

	public static String escapeString(String str) {
		// URL-encodes the text as UTF-8; empty input comes back as it is.
		if (isEmpty(str)) {
			return str;
		}
		try {
			// URLEncoder turns a space into '+', not "%20".
			return URLEncoder.encode(str, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return str;
		}
	}

	public static String unescapeString(String str) {
		if (isEmpty(str)) {
			return str;
		}
		try {
			// A malformed percent escape makes decode throw IllegalArgumentException; the catch
			// then returns the input unchanged.
			return URLDecoder.decode(str, "UTF-8");
		} catch (Exception e) {
			return str;
		}
	}

	public static String generateToken() {
		// 32 hex digits of a random UUID.
		return UUID.randomUUID().toString().replace("-", "");
	}

	public static void showToast(Context context, String msg, String tag) {
		// Logs the message under tag before showing it as a short toast.
		LogUtils.logInfo(tag, msg);
		ToastUtil.showShort(context, msg);
    }
    
    public static String intToString(int num){
        return String.valueOf(num);
    }
    
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

	public static boolean contains(String str, String searchStr) {
		return str != null && searchStr != null && str.contains(searchStr);
	}

	public static boolean endsWith(String str, String suffix) {
		return str != null && suffix != null && str.endsWith(suffix);
	}

	/**
	 * Puts the text on the clipboard as plain text under the label.
	 */
	public static void copyToClipboard(Activity activity, String label, String text) {
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
	}

}

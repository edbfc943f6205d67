/*
 * Color constants as packed ARGB ints, the form Android views take; the highest byte is alpha, so
 * values not starting with 0xFF draw partly transparent.
 */
package com.cw.platform.core.support;

public class ThemeColors {
    public static final int COLOR_WHITE = 0xFFFFFFFF;
    public static final int COLOR_RED = 0xFFFF0100;
    public static final int COLOR_ORANGE = 0xFFFFF400;
    public static final int COLOR_GRAY = 0xFF737373;
    public static final int COLOR_PALE = 0xFFFFFCA4;
    public static final int COLOR_SLATE = 0xFF484D55;
    
    public static final int COLOR_SHADE_1 = 0x99000000;
    public static final int COLOR_SHADE_2 = 0xFFA6A5AA;
    public static final int COLOR_SHADE_3 = 0xFFAEAEB0;
    public static final int COLOR_SHADE_4 = 0xDD000000;
    
    public static final int COLOR_SHADE_5 = 0xFF161821;
    public static final int COLOR_SHADE_6 = 0xFF21232C;
    public static final int COLOR_SHADE_7 = 0xFF4E4F53;
    public static final int COLOR_SHADE_8 = 0xFF505258;
    public static final int COLOR_SHADE_9 = 0xFF7DF4A2;
}

package com.cw.platform.common.util;

import android.graphics.Rect;

import com.bangcle.andJni.JniLib1561601075;

import java.nio.ByteBuffer;

public class NinePatchChunk {
    
    /**
     * Public constants holding the values 1 and 0, for use with setFlags.
     */
    public static final int FLAG_SET = 1;
    public static final int FLAG_UNSET = 0;
    private static final String TAG = LogUtils.makeTag("NinePatchChunk");
    private static void setFlags(int flags) {
        JniLib1561601075.cV(flags, 262);
    }
    public int[] xDivs;
    public int[] yDivs;
    public final Rect padding = new Rect();
    /**
     * This fills the whole array in the buffer's byte order. It throws BufferUnderflowException if
     * fewer than 4 × data.length bytes remain.
     */
    private static void readInts(int[] data, ByteBuffer buffer) {
        int n = data.length;
        for (int i = 0; i < n; i++) {
            data[i] = buffer.getInt();
        }
    }
    public int[] colors;
    
    public NinePatchChunk() {
        super();
    }

    public static NinePatchChunk parseChunk(byte[] np) {
        return (NinePatchChunk) JniLib1561601075.cL(np, 263);
    }
}

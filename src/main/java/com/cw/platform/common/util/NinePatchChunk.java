/*
 * Parses a serialized nine-patch chunk byte array into public fields: the stretch divs, the
 * padding and the colors. parseChunk is the only code that fills them. The no-argument constructor
 * leaves the three arrays null and the padding zero.
 */
package com.cw.platform.common.util;

import android.graphics.Rect;


import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NinePatchChunk {
    
    public static final int FLAG_SET = 1;
    public static final int FLAG_UNSET = 0;
    private static final String TAG = LogUtils.makeTag("NinePatchChunk");
    private static void setFlags(int flags) {
        // Only logs the value, and only while LogUtils debugging is on. No field changes.
        LogUtils.debug(TAG, "setFlags: %d", flags);
    }
    public int[] xDivs;
    public int[] yDivs;
    public final Rect padding = new Rect();
    private static void readInts(int[] data, ByteBuffer buffer) {
        // Reads exactly data.length ints from the buffer's current position. If too few bytes
        // remain, ByteBuffer throws BufferUnderflowException.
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
        // The serialized Res_png_9patch layout: a flag byte, the three counts, two skipped ints, the
        // padding, one skipped int, then the x divs, y divs and colors. Null when np is not serialized.
        ByteBuffer byteBuffer = ByteBuffer.wrap(np).order(ByteOrder.nativeOrder());
        if (byteBuffer.get() == 0) {
            return null;
        }
        NinePatchChunk chunk = new NinePatchChunk();
        chunk.xDivs = new int[byteBuffer.get()];
        chunk.yDivs = new int[byteBuffer.get()];
        chunk.colors = new int[byteBuffer.get()];
        byteBuffer.getInt();
        byteBuffer.getInt();
        chunk.padding.left = byteBuffer.getInt();
        chunk.padding.right = byteBuffer.getInt();
        chunk.padding.top = byteBuffer.getInt();
        chunk.padding.bottom = byteBuffer.getInt();
        byteBuffer.getInt();
        // The order is required: all x divs, then all y divs, then the colors. The x divs start at
        // byte 32, which is four bytes plus seven ints. With counts of 2, 2 and 9, there are 13
        // ints after that point.
        readInts(chunk.xDivs, byteBuffer);
        readInts(chunk.yDivs, byteBuffer);
        readInts(chunk.colors, byteBuffer);
        return chunk;
    }
}

/*
 * Closes streams quietly, for use in finally blocks.
 */
package com.cw.platform.common.util;

import java.io.Closeable;
import java.io.IOException;

public final class IOUtils {

    private IOUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Closes each one given; null entries are skipped and a failed close does not stop the rest.
     */
    public static void closeIO(Closeable... closeables) {
        // A null array, as from closeIO((Closeable[]) null), returns at once.
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

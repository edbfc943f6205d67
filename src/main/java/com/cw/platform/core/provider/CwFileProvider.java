package com.cw.platform.core.provider;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.bangcle.andJni.JniLib1561601075;

import java.io.File;

/**
 * file provider
 */
public class CwFileProvider extends FileProvider {
    private static final String AUTHORITY_SUFFIX = ".cw.fileprovider";

    /**
     * Returns whatever the native call gives back. The cast throws ClassCastException for any
     * non-Uri result; null passes through.
     */
    public static Uri getUri(Context context, File file) {
        return (Uri) JniLib1561601075.cL(context, file, 2010);
    }
}

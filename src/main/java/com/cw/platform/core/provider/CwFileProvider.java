package com.cw.platform.core.provider;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * file provider
 */
public class CwFileProvider extends FileProvider {
    private static final String AUTHORITY_SUFFIX = ".cw.fileprovider";

    /**
     * Returns the content Uri of the file under this provider's authority, the package name plus
     * AUTHORITY_SUFFIX. The file must lie under one of the paths of res/xml/cw_file_path.xml.
     */
    public static Uri getUri(Context context, File file) {
        return getUriForFile(context, context.getPackageName() + AUTHORITY_SUFFIX, file);
    }
}

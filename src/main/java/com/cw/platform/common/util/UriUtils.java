/*
 * Turns a Uri picked by the user into a file-system path. A file Uri already carries its path. A
 * content Uri is queried for the MediaStore data column. A document Uri is first rewritten into a
 * query on the image, video or audio collection by its row id. Any other scheme, any other
 * document type, an empty result or a failed query gives null.
 */
package com.cw.platform.common.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public final class UriUtils {

    private UriUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * The file path behind a picked Uri: the path of a file Uri, or the data column of a media
     * content Uri (a media document is first mapped to its MediaStore row). Null when no path is
     * known.
     */
    public static String getPath(Activity activity, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        // A null selection means a content Uri that is not a document is queried as is, reading
        // the data column of the row it names.
        String selection = null;
        String[] selectionArgs = null;
        if (DocumentsContract.isDocumentUri(activity, uri)) {
            // A media document id is "<type>:<row id>", e.g. "image:42".
            String[] parts = DocumentsContract.getDocumentId(uri).split(":");
            // An id without a colon, such as "42", has no type part, so it cannot be mapped to a
            // collection.
            if (parts.length < 2) {
                return null;
            }
            if ("image".equals(parts[0])) {
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(parts[0])) {
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(parts[0])) {
                uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                return null;
            }
            // Together with selectionArgs this picks the single row whose _ID equals the id part.
            // For example, "image:42" gives _ID = "42" in the external images collection.
            selection = MediaStore.MediaColumns._ID + "=?";
            selectionArgs = new String[] { parts[1] };
        }
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, new String[] { MediaStore.MediaColumns.DATA },
                    selection, selectionArgs, null);
            // A null cursor or an empty result falls through to the null return below.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            // Errors such as a missing data column or a refused query are logged and not thrown,
            // so the caller only ever sees null.
            LogUtils.warnMessage(LogUtils.TAG, "getPath: " + e);
        } finally {
            // Runs on every path, including the return from inside the try, so the cursor is never
            // left open.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}

/*
 * Image helpers. compressImage shrinks an image file into a JPEG copy in two decode passes: the
 * first reads only the image size to pick a power-of-two sample factor, and the second decodes at
 * that factor. createDrawable wraps a Bitmap in a Drawable and keeps nine-patch stretching when
 * the bitmap carries a chunk.
 */
package com.cw.platform.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class DrawableUtil {

    /**
     * The longer side of a compressed image is brought down to about this many pixels.
     */
    private static final int MAX_IMAGE_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    private DrawableUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Writes a smaller JPEG copy of the image at srcPath to destPath and returns that file. The
     * image is sampled down by powers of two until its longer side is at most MAX_IMAGE_SIDE.
     * Throws IOException when the source is not an image or the copy cannot be written.
     */
    public static File compressImage(String srcPath, String destPath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no bitmap is
        // made. An unreadable file leaves them at -1, so the loop below does not run.
        BitmapFactory.decodeFile(srcPath, options);
        int sampleSize = 1;
        // For example, at 4000 x 3000, 4000 > 1280 and 2000 > 1280 but 1000 fits, so sampleSize is
        // 4 and the copy is about 1000 x 750.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_IMAGE_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        // This second decode is where a source that is not an image is caught.
        if (bitmap == null) {
            throw new IOException("not an image: " + srcPath);
        }
        File destFile = new File(destPath);
        // The destination's directory must already exist, and an existing file of that name is
        // overwritten.
        FileOutputStream out = new FileOutputStream(destFile);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            out.flush();
        } finally {
            IOUtils.closeIO(out);
            // The bitmap is recycled even when compress throws, so the decoded pixels are released
            // either way.
            bitmap.recycle();
        }
        return destFile;
    }

    /**
     * A NinePatchDrawable when isNinePatch is set and the bitmap carries a nine-patch chunk (its
     * padding read through NinePatchChunk), else a plain BitmapDrawable.
     */
    public static Drawable createDrawable(Context context, Bitmap bitmap, boolean isNinePatch) {
        // getNinePatchChunk is null for bitmaps not decoded from a nine-patch resource, so those
        // fall through to a BitmapDrawable.
        byte[] chunk = bitmap.getNinePatchChunk();
        if (isNinePatch && chunk != null && NinePatch.isNinePatchChunk(chunk)) {
            NinePatchChunk ninePatchChunk = NinePatchChunk.parseChunk(chunk);
            return new NinePatchDrawable(context.getResources(), bitmap, chunk,
                    ninePatchChunk == null ? null : ninePatchChunk.padding, null);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}

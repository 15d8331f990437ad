/*
 * Reads an image file's pixel size without decoding its pixels, and writes a bitmap as a new JPEG
 * entry in the shared images collection through the content resolver. Both methods return quietly
 * on the failures they check instead of throwing: a null path or unreadable header gives null, and
 * a failed insert, open or compress skips the callback.
 */
package function.utils;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Pair;

import java.io.OutputStream;

public class BitmapUtil {

    /** Width and height of the image file at {@code path}, read from its header; null when unreadable. */
    public static Pair<Integer, Integer> getImageWidthHeight(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixel memory, so
        // large files are cheap to measure.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Non-positive sizes mean the header could not be read.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        return new Pair<>(options.outWidth, options.outHeight);
    }

    /** Saves the bitmap as a JPEG into the gallery (MediaStore); {@code onSaved} runs on the main thread. */
    public static void saveImageToGallery(Context context, Bitmap bitmap, Runnable onSaved) {
        ContentValues values = new ContentValues();
        // The current epoch millis in the name give each save its own file name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // When the insert gives no uri, nothing is written and onSaved is not run.
        if (uri == null) {
            return;
        }
        // Try-with-resources closes the stream on every path out of this block.
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return;
            }
        } catch (java.io.IOException e) {
            return;
        }
        if (onSaved != null) {
            // Posting to the main looper means onSaved runs after this method returns, even when
            // the method was called on the main thread.
            new Handler(Looper.getMainLooper()).post(onSaved);
        }
    }
}

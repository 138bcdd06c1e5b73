/*
 * Converts drawables to bitmaps, encodes bitmaps to bytes, and saves a bitmap into the shared
 * image collection through MediaStore. The two conversions return new objects, and saveBitmap
 * returns the content Uri of the saved picture.
 */
package app.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

public class ImageUtils {

    @Nullable
    public static Bitmap drawableToBitmap(@Nullable Drawable drawable) {
        if (drawable == null) return null;
        // A bitmap drawable is copied instead of returned directly, so the caller gets its own
        // ARGB_8888 bitmap separate from the drawable's.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap().copy(Bitmap.Config.ARGB_8888, false);
        }
        // Drawables with no intrinsic size, such as plain colours that report -1, are drawn at 1
        // by 1, because createBitmap rejects zero or negative sizes.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap as a JPEG in the shared pictures; null when it could not be saved.
     */
    @Nullable
    public static Uri saveBitmap(@NonNull Context context, @Nullable Bitmap bitmap, @NonNull String name) {
        if (bitmap == null) return null;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            // The entry is inserted first to obtain a Uri, and the JPEG bytes are then written
            // into it.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) return null;
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                // JPEG at quality 90 of 100; a missing stream or a failed compress gives null.
                if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) return null;
            }
            return uri;
        } catch (Exception e) {
            return null;
        }
    }

    @NonNull
    public static byte[] bmpToByteArray(@NonNull Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so compress ignores the quality of 100 here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}

package unnamed;

import android.graphics.Bitmap;

public final class BitmapUtils {

    /**
     * Returns bitmap stretched to width x height, filtered.
     */
    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}

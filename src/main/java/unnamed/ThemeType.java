/*
 * Defines each transition theme as an enum constant with its own drawTransition body and the
 * drawable id of the thumbnail shown in the picker. The picker lists the constants by declaration
 * order, so a theme's adapter position is its ordinal. The constant's name, from toString, is the
 * stored preference value and the name of the theme's frame folder.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.brivinex.phototovideomaker.imagetovideomaker.R;

/**
 * The transition themes of the video; each draws its own passage from one photo to the next.
 */
public enum ThemeType {

    FADE(R.drawable.theme_fade) {
        @Override
        public void drawTransition(Canvas canvas, Bitmap from, Bitmap to, float progress) {
            Paint paint = new Paint();
            canvas.drawBitmap(from, 0, 0, null);
            // The new photo is drawn with an alpha that scales over the full old one: progress 0.5
            // gives (int) 127.5 = 127, about half of each.
            paint.setAlpha((int) (255 * progress));
            canvas.drawBitmap(to, 0, 0, paint);
        }
    },
    SLIDE(R.drawable.theme_slide) {
        @Override
        public void drawTransition(Canvas canvas, Bitmap from, Bitmap to, float progress) {
            // Both photos move left by the same offset; at progress 0.25 on a 720-wide canvas, the
            // old one starts at -180 and the new at 540.
            float offset = canvas.getWidth() * progress;
            canvas.drawBitmap(from, -offset, 0, null);
            canvas.drawBitmap(to, canvas.getWidth() - offset, 0, null);
        }
    };

    private final int thumbnail;

    ThemeType(int thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getThumbnail() {
        return thumbnail;
    }

    /**
     * Draws the passage from one photo to the next, both at the canvas size; progress runs from
     * just above 0 to 1, where only the next photo shows.
     */
    public abstract void drawTransition(Canvas canvas, Bitmap from, Bitmap to, float progress);
}

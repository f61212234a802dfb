// Stand-in for the Google Mobile Ads SDK class of this role (an ad service, not rebuilt), under the name the app gives it.
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * The one placeholder native ad: fixed texts, a plain colour as icon, no video.
 */
public final class NativeAdContent {

    private final AdVideoController videoController = new AdVideoController();

    public interface OnLoadedListener {
        void onLoaded(NativeAdContent ad);
    }

    public static final class Image {
        /**
         * A new grey fill each call, not the ad's image.
         */
        public Drawable getDrawable() {
            return new ColorDrawable(Color.GRAY);
        }
    }

    /**
     * Fixed texts, where the SDK returns the loaded ad's assets.
     */
    public String getHeadline() {
        return "Placeholder ad";
    }

    public String getBody() {
        return "This space shows an ad.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return new Image();
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return "Placeholder advertiser";
    }

    public AdVideoController getVideoController() {
        return videoController;
    }
}

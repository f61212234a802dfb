// Stand-in for the Google Mobile Ads SDK class of this role (an ad service, not rebuilt), under the name the app gives it.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * loadAd delivers one placeholder ad to the native-ad listener on the main looper.
 */
public final class NativeAdLoader {

    private final NativeAdContent.OnLoadedListener listener;

    private NativeAdLoader(NativeAdContent.OnLoadedListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the request and never fails, where the SDK may report failure.
     */
    public void loadAd(NativeAdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoaded(new NativeAdContent());
                }
            }
        });
    }

    public static final class Builder {

        private NativeAdContent.OnLoadedListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAdContent.OnLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdSettings settings) {
            return this;
        }

        /**
         * Discarded, so no failure callback ever runs.
         */
        public Builder withAdListener(AdLoadListener adListener) {
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(listener);
        }
    }
}

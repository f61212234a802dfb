// Stand-in for the Google Mobile Ads SDK class of this role (an ad service, not rebuilt), under the name the app gives it.
package unnamed;

public final class NativeAdSettings {

    public static final class Builder {

        public VideoAdOptions videoOptions;

        /**
         * Ignores videoOptions, unlike the SDK.
         */
        public NativeAdSettings build() {
            return new NativeAdSettings();
        }
    }
}

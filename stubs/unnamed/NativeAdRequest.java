// Stand-in for the Google Mobile Ads SDK class of this role (an ad service, not rebuilt), under the name the app gives it.
package unnamed;

public final class NativeAdRequest {

    public static final class Builder {

        /**
         * Ignored here, unlike the SDK.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public NativeAdRequest build() {
            return new NativeAdRequest();
        }
    }
}

// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): just the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Unlike the SDK, this stub never fills iconView.
     */
    public void registerViewForInteraction(View adView, AdIconView iconView, List<View> clickableViews) {
        registerClicks(clickableViews);
    }
}

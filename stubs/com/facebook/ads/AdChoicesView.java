// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): just the members the app calls.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdChoicesView extends LinearLayout {

    /**
     * Ignores ad and expandable and stays empty, unlike the SDK's, which shows the AdChoices icon.
     */
    public AdChoicesView(Context context, NativeAdBase ad, boolean expandable) {
        super(context);
    }
}

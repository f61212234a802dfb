/*
 * Loads one native ad and, once it arrives, inflates an ad card into the given container, fills
 * the card's text fields from the ad and registers the card so the ad library tracks views and
 * clicks. All the work happens in the load callback. Errors, clicks, impressions and media events
 * are received but do nothing, so a failed load leaves the container untouched. Each call creates
 * a fresh ad and, on success, appends one more card.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivinex.phototovideomaker.imagetovideomaker.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public final class AdBannerLoader {

    /**
     * The context must be able to inflate layouts. parent receives the card as its last child.
     */
    public static void show(final Context appContext, final LinearLayout parent) {
        final NativeAd nativeAd = new NativeAd(appContext, "YOUR_PLACEMENT_ID");
        // The listener is set before loadAd is called at the end of this method, so the load
        // callback has a receiver when it fires.
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Acts only when the callback is for the ad created in this call.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }

                // Drops any earlier view registration on this ad before the card is registered at
                // the end of the callback.
                nativeAd.unregisterView();
                // Add the Ad view into the ad container.
                LayoutInflater inflater = LayoutInflater.from(appContext);
                // attachToRoot is false, so the inflated card itself is returned and then added
                // explicitly on the next line.
                LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_native_ads_layout, parent, false);
                parent.addView(adView);

                LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(appContext, nativeAd, true);
                // Index 0 places the AdChoices view ahead of any children that the layout already
                // put in its container.
                adChoicesContainer.addView(adChoicesView, 0);

                AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
                TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
                Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdBody.setText(nativeAd.getAdBodyText());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                // INVISIBLE rather than GONE keeps the button's space in the card when the ad has
                // no call to action.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                // Register the Native Ad to the adContainer.
                nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });

        // Load the Native Ad into the adContainer.
        nativeAd.loadAd();
    }

}

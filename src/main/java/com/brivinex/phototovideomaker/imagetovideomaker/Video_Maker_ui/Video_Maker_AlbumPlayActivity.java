/*
 * Plays one video file and shows a native banner ad below it. onCreate reads the "title" and
 * "video_path" extras sent by the album screen, puts the title in the action bar, attaches a
 * MediaController to the VideoView and starts playback straight away. It then starts loading a
 * NativeBannerAd. When the listener reports that this same ad has loaded, inflateAd builds the ad
 * layout inside banner_container and registers it for clicks.
 */
package com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_ui;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.brivinex.phototovideomaker.imagetovideomaker.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class Video_Maker_AlbumPlayActivity extends AppCompatActivity {

    /**
     * Kept in a field so the load callback can check that it belongs to this ad.
     */
    NativeBannerAd nativeBannerAd;
    LinearLayout adView;
    LinearLayout adContainer;
    private VideoView videoView;
    private String title;
    private String videoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_play_video);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attributes);
        getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        title = getIntent().getStringExtra("title");
        getDelegate().getSupportActionBar().setTitle(title);

        videoPath = getIntent().getStringExtra("video_path");

        videoView = findViewById(R.id.VideoView);
        // The extra is the file path taken from the album list's Folder label.
        videoView.setVideoURI(Uri.parse(videoPath));
        MediaController mediaController = new MediaController(this);
        // The anchor places the controls relative to the video, and setMediaPlayer lets them drive
        // its playback.
        mediaController.setAnchorView(videoView);
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);
        // VideoView records the start request and begins playing once the file is prepared.
        videoView.start();

        nativeBannerAd = new NativeBannerAd(Video_Maker_AlbumPlayActivity.this, "YOUR_PLACEMENT_ID");
        NativeAdListener nativeAdListener = new NativeAdListener() {
            // This callback and the others left empty ignore errors, clicks and impressions, so a
            // failed load just leaves the banner area empty.
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Callbacks for any ad other than the one this activity holds are ignored.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        nativeBannerAd.setAdListener(nativeAdListener);
        nativeBannerAd.loadAd();
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen, returning to whatever screen is below it.
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow behaves like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void inflateAd(NativeBannerAd nativeBannerAd) {
        // Any earlier view binding is dropped before the new views are registered below.
        nativeBannerAd.unregisterView();

        adContainer = findViewById(R.id.banner_container);

        // Inflated against the container for its layout params but not attached, then added
        // explicitly on the next line.
        adView = (LinearLayout) LayoutInflater.from(Video_Maker_AlbumPlayActivity.this).inflate(R.layout.native_banner_ad_facebook_layout, adContainer, false);
        adContainer.addView(adView);

        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container1);
        AdChoicesView adChoicesView = new AdChoicesView(Video_Maker_AlbumPlayActivity.this, nativeBannerAd, true);
        // The AdChoices view is inserted as the first child of its container.
        adChoicesContainer.addView(adChoicesView, 0);

       final TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
       nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are clickable. The icon view is passed
        // separately as the ad's icon.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeBannerAd.registerViewForInteraction(
                adView,
                nativeAdIconView,
                clickableViews);
    }
}

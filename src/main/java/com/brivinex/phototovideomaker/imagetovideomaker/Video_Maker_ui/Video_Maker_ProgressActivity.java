/*
 * Shows progress while a video is rendered, then plays the finished file and offers sharing. The
 * activity sets itself as progressListener on the application object in onResume and clears it in
 * onStop. Two stage callbacks drive a wave gauge, and onVideoCreated swaps the progress panel for
 * a result panel that loops the file. The share buttons build ACTION_SEND intents that carry a
 * FileProvider URI for videoPath, so they depend on onVideoCreated having run first. A banner and
 * a native ad load in onCreate, and an interstitial loads once the video exists.
 */
package com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import cn.fanrunqi.waveprogress.WaveProgressView;

import com.brivinex.phototovideomaker.imagetovideomaker.R;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_Application;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_service.Video_Maker_VideoService;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_splash.Video_Maker_MainActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;

import unnamed.AdBannerLoader;
import unnamed.AdLoadListener;
import unnamed.AdVideoController;
import unnamed.NativeAdContent;
import unnamed.NativeAdLoader;
import unnamed.NativeAdRequest;
import unnamed.NativeAdSettings;
import unnamed.VideoAdOptions;
import unnamed.VideoProgressListener;

/**
 * Implements VideoProgressListener so the application object can hold it as progressListener. As
 * the View.OnClickListener, one onClick serves all six buttons by switching on the view id.
 */
public class Video_Maker_ProgressActivity extends AppCompatActivity implements View.OnClickListener, VideoProgressListener {
    LinearLayout progressLayout, resultLayout;
    /**
     * Path of the finished video. It is null until onVideoCreated runs, and it is read both for
     * replay on completion and for every share intent.
     */
    String videoPath;
    WaveProgressView waveProgressView;
    TextView infoText, titleText;
    FrameLayout adContainer;
    /**
     * Held in a field so onDestroy can release the interstitial created in onVideoCreated. It
     * stays null if no video was ever delivered.
     */
    InterstitialAd interstitialAd ;
    VideoView videoView;
    ImageView backButton, homeButton, instagramButton, facebookButton, shareButton, whatsappButton;

    /**
     * Application singleton whose progressListener field this activity sets and clears across its
     * lifecycle.
     */
    private Video_Maker_Application application;

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.video_maker_activity_progress);

        waveProgressView = findViewById(R.id.waveProgressBar);
        infoText = findViewById(R.id.infoText);
        titleText = findViewById(R.id.titleText);
        application = Video_Maker_Application.getInstance();
        waveProgressView.setWaveColor("#DF3261");

        progressLayout = findViewById(R.id.progressLayout);
        resultLayout = findViewById(R.id.resultLayout);
        // Starts in progress mode: the result panel stays hidden until onVideoCreated reverses
        // both visibilities.
        progressLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);

        videoView = findViewById(R.id.videoView);

        whatsappButton = findViewById(R.id.whatsappButton);
        whatsappButton.setOnClickListener(this);

        facebookButton = findViewById(R.id.facebookButton);
        facebookButton.setOnClickListener(this);

        instagramButton = findViewById(R.id.instagramButton);
        instagramButton.setOnClickListener(this);

        shareButton = findViewById(R.id.shareButton);
        shareButton.setOnClickListener(this);

        homeButton = findViewById(R.id.homeButton);
        homeButton.setOnClickListener(this);

        backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(this);

        LinearLayout adLayout = findViewById(R.id.banner_container);
        // The banner goes into its own container, separate from the native ad slot below.
        AdBannerLoader.show(this.getApplicationContext(),adLayout);

        adContainer = findViewById(R.id.fl_adplaceholder);
        // The native ad request is assembled on this builder in order: the load callback that
        // binds the ad, the video options, the failure listener, and finally build and loadAd.
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        builder.forNativeAd(new NativeAdContent.OnLoadedListener() {
            @Override
            public final void onLoaded(NativeAdContent nativeAd) {
                // Inflates the ad layout and registers each asset view with the ad view before any
                // text is set, so the getters below return these same child views.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                adView.setMediaView(adView.findViewById(R.id.ad_media));
                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                // Each optional asset is checked for null. A missing one is hidden with INVISIBLE,
                // which keeps its space in the layout, while the icon alone uses GONE and
                // collapses.
                if (nativeAd.getBody() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                }
                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                }
                if (nativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
                if (nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                }
                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                }
                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {

                    ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }
                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }
                // setNativeAd comes after every asset view is filled, so the ad is bound to a
                // fully populated view.
                adView.setNativeAd(nativeAd);
                AdVideoController vc = nativeAd.getVideoController();
                if (vc.hasVideoContent()) {
                    vc.setCallbacks(new AdVideoController.Callbacks() {
                    });
                }
                // Clearing the container first keeps at most one ad view in it if this callback
                // fires again.
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }
        });
        VideoAdOptions videoOptions = new VideoAdOptions(new VideoAdOptions.Builder(), (byte) 0);
        NativeAdSettings.Builder adOptionsBuilder = new NativeAdSettings.Builder();
        adOptionsBuilder.videoOptions = videoOptions;
        builder.withNativeAdOptions(adOptionsBuilder.build());
        builder.withAdListener(new AdLoadListener() {
            @Override
            public final void onAdFailedToLoad(int i) {
                // On failure the numeric error code appears in a short toast, and no retry is
                // made.
                Toast.makeText(Video_Maker_ProgressActivity.this, "Failed to load native ad: " + i, Toast.LENGTH_SHORT).show();
            }
        }).build().loadAd(new NativeAdRequest.Builder().addTestDevice("").build());
    }

    @Override
    public final void onVideoCreated(String path) {
        // Called with the finished file's path. The value is stored first because the completion
        // listener and every share case read it later.
        videoPath = path;
        resultLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        videoView.setVideoPath(videoPath);
        // A new MediaController anchored to the video view supplies the on-screen playback
        // controls.
        MediaController mediaController = new MediaController(Video_Maker_ProgressActivity.this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.start();
        // The local final copy lets the anonymous listener below call isAdLoaded and show. The
        // field copy lets onDestroy reach the same object.
        final InterstitialAd interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        this.interstitialAd = interstitialAd;

        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed

                if (interstitialAd.isAdLoaded()) {
                    // The ad is shown as soon as it loads, so it appears over the playing video
                    // without any user action.
                    interstitialAd.show();
                }

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        // loadAd runs after the listener is attached, so onAdLoaded is delivered to that listener.
        interstitialAd.loadAd();
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Loops playback: resetting the player, setting the same path and starting again
                // replays the file from the beginning each time it ends.
                mediaPlayer.reset();
                videoView.setVideoPath(videoPath);
                videoView.start();
            }
        });
    }

    @Override
    public void onDestroy() {
        // The field is null when onVideoCreated never ran. The interstitial is released before
        // super.onDestroy.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    // The first stage fills the wave from 0 to 25 percent.
    @Override
    public final void onFirstStageProgress(final float progress) {
        // waveProgressView is assigned in onCreate, so this guard skips updates only before that
        // point. runOnUiThread runs the update at once on the main thread, or posts it there when
        // called from another thread.
        if (this.waveProgressView != null) {
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Maps stage-one progress 0..100 onto 0..25 of the wave and truncates. For
                    // example, 60 gives 15 and 99 gives 24, since 24.75 is cut down.
                    int i = (int) ((progress * 25.0f) / 100.0f);
                    // The label repeats the truncated integer, so a value of 15 shows as 15%.
                    waveProgressView.setCurrent(i, i + "%");
                }
            });
        }
    }

    // The second stage fills the wave from 25 to 100 percent.
    @Override
    public final void onSecondStageProgress(final float progress) {
        // The two stages meet at 25. Stage one at 100 gives 25, and stage two at 0 also gives 25,
        // so the gauge continues without a gap between them.
        if (this.waveProgressView != null) {
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Maps stage-two progress 0..100 onto 25..100 of the wave. For example, 40
                    // gives 30 + 25 = 55, and 100 gives exactly 100.
                    waveProgressView.setCurrent((int) ((progress * 75.0f) / 100.0f + 25.0f), ((int) ((progress * 75.0f) / 100.0f + 25.0f)) + "%");
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // progressListener refers to this activity only between onResume and onStop.
        application.progressListener = this;
    }

    @Override
    public void onStop() {
        super.onStop();
        application.progressListener = null;
        // If the video service is still running when the activity stops, the activity finishes
        // instead of staying in the back stack.
        if (Video_Maker_Application.isServiceRunning(this, Video_Maker_VideoService.class)) {
            finish();
        }
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public void onClick(View view) {
        // One ACTION_SEND intent is created per click, and each case adds its own package, type
        // and extras.
        Intent intent = new Intent(Intent.ACTION_SEND);
        switch (view.getId()) {

            case R.id.shareButton:
                intent.setType("video/*");
                intent.putExtra(Intent.EXTRA_TEXT, "" + getResources().getString(R.string.share_msg));
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.brivinex.phototovideomaker.imagetovideomaker.provider", new File(videoPath)));
                startActivity(Intent.createChooser(intent, "Share Video using"));
                return;
            case R.id.facebookButton:
                // The package is checked first. An intent pinned to a package that is not
                // installed would make startActivity throw ActivityNotFoundException, so a toast
                // is shown instead.
                if (isAppInstalled("com.facebook.katana")) {
                    intent.setPackage("com.facebook.katana");
                    intent.setType("video/*");
                    String msg = getResources().getString(R.string.share_msg);
                    String playStLink = "https://play.google.com/store/apps/details?id=" + getPackageName();
                    // The text extra is the share message followed by a store listing link built
                    // from getPackageName(), so it always points at this app's own listing.
                    intent.putExtra(Intent.EXTRA_TEXT, msg + " Created By :" + playStLink);
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.brivinex.phototovideomaker.imagetovideomaker.provider", new File(videoPath)));

                    // setFlags replaces all existing flags, so it must come before addFlags. If
                    // the order were reversed, the read grant would be wiped and the receiving app
                    // could not open the content URI.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(intent);
                    return;
                }
                Toast.makeText(this, "Install Facebook first", Toast.LENGTH_SHORT).show();
                return;
            case R.id.instagramButton:
                // Same pattern as the case above, minus the explicit flags. The target package is
                // pinned, then the message, store link and file URI are attached.
                if (isAppInstalled("com.instagram.android")) {
                    intent.setPackage("com.instagram.android");
                    intent.setType("video/*");
                    String msg = getResources().getString(R.string.share_msg);
                    String link = "https://play.google.com/store/apps/details?id=" + getPackageName();
                    intent.putExtra(Intent.EXTRA_TEXT, msg + " Created By :" + link);
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.brivinex.phototovideomaker.imagetovideomaker.provider", new File(videoPath)));
                    startActivity(intent);
                    return;
                }
                Toast.makeText(this, "Install Instagram first", Toast.LENGTH_SHORT).show();
                return;
            case R.id.whatsappButton:
                // Same pattern again for this target package. A missing app gets a toast instead
                // of startActivity.
                if (isAppInstalled("com.whatsapp")) {
                    intent.setPackage("com.whatsapp");
                    intent.setType("video/*");
                    String msg = getResources().getString(R.string.share_msg);
                    String link = "https://play.google.com/store/apps/details?id=" + getPackageName();
                    intent.putExtra(Intent.EXTRA_TEXT, msg + " Created By :" + link);
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.brivinex.phototovideomaker.imagetovideomaker.provider", new File(videoPath)));
                    startActivity(intent);
                    return;
                }
                Toast.makeText(this, "Install WhatsApp first", Toast.LENGTH_SHORT).show();
                return;
            // Back and home fall through to one shared path, onBackPressed.
            case R.id.backButton:
            case R.id.homeButton:
                onBackPressed();
                return;
            default:
                return;
        }
    }

    private boolean isAppInstalled(String packageName) {
        try {
            // getPackageInfo throws NameNotFoundException when no package of that name is
            // installed, and that exception becomes false. The returned info is discarded, so the
            // GET_ACTIVITIES flag only affects what is fetched.
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back always relaunches the main activity and then finishes this one, instead of
        // returning to the previous screen in the stack.
        startActivity(new Intent(this, Video_Maker_MainActivity.class));
        finish();

    }
}

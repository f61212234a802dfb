/*
 * Robolectric tests, run with native graphics, drive the photo-to-video flow from the preview
 * screen to the finished file, and then the screens that show that file. The first test picks
 * three photos and presses done on the preview. It then runs the service that was started and
 * checks two things: the order of the progress callbacks set on the shared application object, and
 * the MP4 the service writes, read back with jcodec. The other tests check how the progress screen
 * maps its two stages onto one wave and fills its ad slots, how a made video is shared to
 * WhatsApp, and how the album lists, deletes and opens videos. The WhatsApp and album tests put
 * empty files into ThemeStore.videoDir, since only their names and paths are looked at.
 */
package com.brivinex.phototovideomaker.imagetovideomaker;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_service.Video_Maker_VideoService;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_splash.Video_Maker_MainActivity;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_ui.Video_Maker_AlbumActivity;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_ui.Video_Maker_AlbumPlayActivity;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_ui.Video_Maker_ProgressActivity;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_ui.Video_Maker_VideoMakerActivity;

import org.jcodec.common.DemuxerTrackMeta;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.containers.mp4.demuxer.MP4Demuxer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ThemeStore;
import unnamed.VideoProgressListener;

import static com.brivinex.phototovideomaker.imagetovideomaker.TestSupport.pickPhotos;
import static com.brivinex.phototovideomaker.imagetovideomaker.TestSupport.runStartedService;
import static com.brivinex.phototovideomaker.imagetovideomaker.TestSupport.settle;
import static com.brivinex.phototovideomaker.imagetovideomaker.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoTest {

    @Test
    public void serviceMakesMp4WithProgress() throws Exception {
        Video_Maker_Application app = Video_Maker_Application.getInstance();
        // Three photos are picked; the frame count check at the end expects 16 frames per photo,
        // 48 in all.
        pickPhotos(3);
        final List<String> events = new ArrayList<>();
        // The listener set on the application records each callback as a word, one space and a
        // value, so the checks below can split each entry at its first space; the created entry
        // carries the video path instead of a number.
        app.progressListener = new VideoProgressListener() {
            public void onFirstStageProgress(float progress) {
                events.add("first " + progress);
            }

            public void onSecondStageProgress(float progress) {
                events.add("second " + progress);
            }

            public void onVideoCreated(String path) {
                events.add("created " + path);
            }
        };
        Video_Maker_VideoMakerActivity preview = Robolectric.buildActivity(Video_Maker_VideoMakerActivity.class).setup().get();
        // Pressing done on the preview must open the progress screen, checked on the next line;
        // the service it starts is handled below.
        shadowOf(preview).clickMenuItem(R.id.done);
        assertEquals(Video_Maker_ProgressActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        // The service start is taken off the application's queue of started services and the
        // returned intent is not used; runStartedService then runs Video_Maker_VideoService.
        shadowOf(app).getNextStartedService();
        runStartedService(Video_Maker_VideoService.class);
        // The wait ends only when the newest event is the created one, so every progress event has
        // been recorded before the checks run.
        waitFor(() -> !events.isEmpty() && events.get(events.size() - 1).startsWith("created"));

        float first = 0, second = 0;
        // The last entry is the created one, so only progress entries are walked; subList leaves
        // the list itself untouched.
        for (String event : events.subList(0, events.size() - 1)) {
            float value = Float.parseFloat(event.substring(event.indexOf(' ') + 1));
            if (event.startsWith("first")) {
                // First-stage values may repeat but never fall, and none may come after a
                // second-stage value, since second stays 0 until one arrives.
                assertTrue(second == 0 && value >= first);
                first = value;
            } else {
                // Second-stage values may only come once the first stage reached exactly 100, and
                // each must be strictly higher than the last: first 50, first 100, second 30,
                // second 100 passes, while a second-stage 0 or a repeated value fails.
                assertTrue(first == 100 && value > second);
                second = value;
            }
        }
        // The second stage must end at exactly 100 (a delta of 0), which also fails if no
        // second-stage event came at all.
        assertEquals(100, second, 0);
        // The path is whatever follows the prefix "created " in the last entry.
        File video = new File(events.get(events.size() - 1).substring("created ".length()));
        // The parent path is compared as a string, so the file must sit directly inside
        // ThemeStore.videoDir, spelled exactly that way.
        assertEquals(ThemeStore.videoDir, video.getParent());
        DemuxerTrackMeta meta = MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(video)).getVideoTrack().getMeta();
        // Three photos at 16 frames each give 48 frames in the video track.
        assertEquals(3 * 16, meta.getTotalFrames());
        // The encoded frame size must equal the application's static video width and height.
        assertEquals(Video_Maker_Application.videoWidth, meta.getVideoCodecMeta().getSize().getWidth());
        assertEquals(Video_Maker_Application.videoHeight, meta.getVideoCodecMeta().getSize().getHeight());
    }

    @Test
    public void progressScreenMapsStagesAndBindsAds() throws Exception {
        // Progress calls are made straight on the activity; the wave's private fields current and
        // text are read by reflection, only after settle().
        Video_Maker_ProgressActivity activity = Robolectric.buildActivity(Video_Maker_ProgressActivity.class).setup().get();
        View wave = activity.findViewById(R.id.waveProgressBar);
        // The first stage fills a quarter of the wave: 60 percent of stage one shows as 60 × 0.25
        // = 15, with the text 15%.
        activity.onFirstStageProgress(60);
        settle();
        assertEquals(15, (int) ReflectionHelpers.getField(wave, "current"));
        assertEquals("15%", ReflectionHelpers.getField(wave, "text"));
        // 55 matches 25 + 40 × 0.75, the second stage filling the remaining three quarters on top
        // of the first stage's 25.
        activity.onSecondStageProgress(40);
        settle();
        assertEquals(55, (int) ReflectionHelpers.getField(wave, "current"));

        FrameLayout nativeAd = activity.findViewById(R.id.fl_adplaceholder);
        // The headline slot shows "Placeholder ad", the value NativeAdBase returns from
        // getAdSocialContext, not the advertiser name.
        assertEquals("Placeholder ad", ((TextView) nativeAd.findViewById(R.id.ad_headline)).getText().toString());
        // The banner container must hold exactly one child view once setup() returns.
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.banner_container)).getChildCount());
    }

    @Test
    public void sharesToWhatsAppOnlyWhenInstalled() throws Exception {
        // An empty file is enough, as only its path is passed to onVideoCreated and then shared.
        new File(ThemeStore.videoDir).mkdirs();
        File video = new File(ThemeStore.videoDir, "Video_1.mp4");
        video.createNewFile();
        Video_Maker_ProgressActivity activity = Robolectric.buildActivity(Video_Maker_ProgressActivity.class).setup().get();
        activity.onVideoCreated(video.getPath());
        // Reporting a finished video makes the result layout visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.resultLayout).getVisibility());

        activity.findViewById(R.id.whatsappButton).performClick();
        // With no WhatsApp package known to the package manager, the button only shows a toast and
        // starts no activity.
        assertEquals("Install WhatsApp first", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registering the package with Robolectric's package manager shadow makes the installed
        // check pass on the second click.
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        activity.findViewById(R.id.whatsappButton).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content URI under the app's provider authority, so sharing a file URI
        // would fail here.
        assertEquals("content", uri.getScheme());
        assertEquals("com.brivinex.phototovideomaker.imagetovideomaker.provider", uri.getAuthority());

        activity.findViewById(R.id.backButton).performClick();
        // The back button leads to Video_Maker_MainActivity.
        assertEquals(Video_Maker_MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void albumListsDeletesAndPlays() throws Exception {
        // Two empty files give the album two rows; position 0 turns out to be Video_1.mp4, since
        // deleting that row removes that file.
        new File(ThemeStore.videoDir).mkdirs();
        File first = new File(ThemeStore.videoDir, "Video_1.mp4");
        File second = new File(ThemeStore.videoDir, "Video_2.mp4");
        first.createNewFile();
        second.createNewFile();
        Video_Maker_AlbumActivity album = Robolectric.buildActivity(Video_Maker_AlbumActivity.class).setup().get();
        final RecyclerView list = album.findViewById(R.id.recyclerView);
        // The condition checks both that an adapter has been set and that two rows are laid out,
        // so it still holds if the list is filled after setup() returns.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);

        // The first adapter is kept so that a rescan can be told apart by a new adapter instance.
        final RecyclerView.Adapter listed = list.getAdapter();
        Toolbar menu = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.toolbar2);
        // Each row has its own toolbar menu; the delete action is run on the first row's menu.
        menu.getMenu().performIdentifierAction(R.id.action_del, 0);
        // the question comes alone, and Cancel keeps the list and the file
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        // Cancelling leaves the same adapter in place, so no rescan happened, and both items and
        // the file remain.
        assertSame(listed, list.getAdapter());
        assertEquals(2, listed.getItemCount());
        assertTrue(first.exists());
        // The delete is asked for again, this time confirmed with the positive button.
        menu.getMenu().performIdentifierAction(R.id.action_del, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // the list is scanned again once the deletion is done
        waitFor(() -> list.getAdapter() != listed && list.getChildCount() == 1);
        // Video_1.mp4, the file behind position 0, is gone from disk, and the new adapter holds
        // one item.
        assertFalse(first.exists());
        assertEquals(1, list.getAdapter().getItemCount());

        // The only row left is Video_2.mp4; tapping its thumbnail opens the player.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.Thumbnail).performClick();
        Intent play = shadowOf(album).getNextStartedActivity();
        assertEquals(Video_Maker_AlbumPlayActivity.class.getName(), play.getComponent().getClassName());
        // The player gets the file name as title and the full path as video_path.
        assertEquals("Video_2.mp4", play.getStringExtra("title"));
        assertEquals(second.getPath(), play.getStringExtra("video_path"));
    }
}

/*
 * Opens the album player under Robolectric with a title and a video path in its intent. It then
 * checks that the title reaches the action bar and that the banner container holds exactly one
 * inflated native ad view, whose title text is read back.
 */
package com.brivinex.phototovideomaker.imagetovideomaker;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_ui.Video_Maker_AlbumPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

@RunWith(RobolectricTestRunner.class)
public class AlbumPlayActivityTest {

    @Test
    public void showsTitleAndBindsBannerAd() {
        Intent intent = new Intent().putExtra("title", "Video_1.mp4").putExtra("video_path", "/sdcard/Video_1.mp4");
        Video_Maker_AlbumPlayActivity activity = Robolectric.buildActivity(Video_Maker_AlbumPlayActivity.class, intent).setup().get();
        // Idling the main looper runs the work the activity posted during setup before the checks
        // read the views.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Video_1.mp4", activity.getSupportActionBar().getTitle());
        LinearLayout banner = activity.findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        TextView title = banner.findViewById(R.id.native_ad_title);
        assertEquals("Placeholder advertiser", title.getText().toString());
    }
}

/*
 * Drives the preview screen end to end. Each test starts from three picked photos, runs the frame
 * service the activity asked for, and waits until FRAMES frames are listed. The tests check the
 * frames of the selected theme, a theme switch through the theme list, and the overlay chosen from
 * the frame list. They also check that edits in the selection and reorder screens redraw only from
 * the earliest changed slot, keeping the earlier frame paths.
 */
package com.brivinex.phototovideomaker.imagetovideomaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_service.Video_Maker_ImageService;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_ui.Video_Maker_SelectionActivity;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_ui.Video_Maker_SwapActivity;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_ui.Video_Maker_VideoMakerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

import unnamed.ThemeStore;
import unnamed.ThemeType;

import static com.brivinex.phototovideomaker.imagetovideomaker.TestSupport.dragDown;
import static com.brivinex.phototovideomaker.imagetovideomaker.TestSupport.pickPhotos;
import static com.brivinex.phototovideomaker.imagetovideomaker.TestSupport.runStartedService;
import static com.brivinex.phototovideomaker.imagetovideomaker.TestSupport.settle;
import static com.brivinex.phototovideomaker.imagetovideomaker.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewTest {

    /**
     * Each photo fills one slot of FRAMES_PER_SLOT frames, so three photos make three slots.
     */
    private static final int FRAMES = 3 * Video_Maker_ImageService.FRAMES_PER_SLOT;
    private Video_Maker_Application app;
    private Video_Maker_VideoMakerActivity preview;

    @Before
    public void openPreviewWithThreePhotos() throws Exception {
        app = Video_Maker_Application.getInstance();
        pickPhotos(3);
        preview = Robolectric.buildActivity(Video_Maker_VideoMakerActivity.class).setup().get();
        // Robolectric only records the service the activity asked to start, so it is run here by
        // hand.
        runStartedService(Video_Maker_ImageService.class);
        // Frames are made off the main thread, so the test pumps the looper until the list holds
        // them all.
        waitFor(() -> app.generatedFrames.size() == FRAMES);
    }

    @Test
    public void framesOfTheSelectedThemeArePreviewed() throws Exception {
        File themeDir = ThemeStore.getThemeDir(app.selectedTheme.toString());
        // The theme folder holds exactly one file per frame, and the frame paths lie inside it.
        assertEquals(FRAMES, themeDir.list().length);
        assertTrue(app.generatedFrames.get(0).startsWith(themeDir.getPath()));
        Bitmap frame = BitmapFactory.decodeFile(app.generatedFrames.get(FRAMES - 1));
        assertEquals(Video_Maker_Application.videoWidth, frame.getWidth());
        assertEquals(Video_Maker_Application.videoHeight, frame.getHeight());
        // The preview shows a frame, and the loading view goes away once loading has finished.
        waitFor(() -> ((ImageView) preview.findViewById(R.id.frame_preview)).getDrawable() != null);
        waitFor(() -> preview.loadingView.getVisibility() == View.GONE);
    }

    @Test
    public void anotherThemeClearsOldFramesAndDrawsNewOnes() throws Exception {
        ThemeType old = app.selectedTheme;
        // Index FRAMES_PER_SLOT plus half of TRANSITION_FRAMES, a frame the test expects to differ
        // between the two themes.
        int transition = Video_Maker_ImageService.FRAMES_PER_SLOT + Video_Maker_ImageService.TRANSITION_FRAMES / 2;
        Bitmap oldFrame = BitmapFactory.decodeFile(app.generatedFrames.get(transition));
        RecyclerView themes = preview.findViewById(R.id.theme_type_list);
        // Picks whichever of FADE and SLIDE is not current; its ordinal is its position in the
        // theme list.
        int other = old == ThemeType.FADE ? ThemeType.SLIDE.ordinal() : ThemeType.FADE.ordinal();
        // The click goes to click_area, where the adapter's listener is set.
        themes.findViewHolderForAdapterPosition(other).itemView.findViewById(R.id.click_area).performClick();

        assertEquals(ThemeType.values()[other], app.selectedTheme);
        // The choice is already stored when the click returns, because the adapter saves it with
        // commit.
        assertEquals(app.selectedTheme.toString(), app.getSharedPreferences("theme", 0).getString("current_theme", null));
        // The old folder is cleared on its own thread, so the test waits until it is gone or
        // empty.
        waitFor(() -> !ThemeStore.getThemeDir(old.toString()).exists() || ThemeStore.getThemeDir(old.toString()).list().length == 0);
        // The click asked for the service again, now carrying the new theme.
        runStartedService(Video_Maker_ImageService.class);
        waitFor(() -> app.generatedFrames.size() == FRAMES);
        assertTrue(app.generatedFrames.get(0).contains(app.selectedTheme.toString()));
        // The same frame index, drawn by the other theme, no longer matches the old bitmap.
        assertFalse(oldFrame.sameAs(BitmapFactory.decodeFile(app.generatedFrames.get(transition))));
    }

    @Test
    public void frameTapWritesThemeFileAndNoneClearsPreview() throws Exception {
        RecyclerView frames = preview.findViewById(R.id.frame_list);
        // Position 3 is a real overlay frame; position 0, tapped later, is the choice that clears
        // the overlay.
        frames.findViewHolderForAdapterPosition(3).itemView.performClick();
        settle();
        // The overlay file is written at the video size.
        Bitmap themeFile = BitmapFactory.decodeFile(ThemeStore.themeFile);
        assertEquals(Video_Maker_Application.videoWidth, themeFile.getWidth());
        assertEquals(Video_Maker_Application.videoHeight, themeFile.getHeight());
        // position 3 is frame3: its ring colour at the edge, the photos seen through its middle
        assertEquals(BitmapFactory.decodeResource(preview.getResources(), R.drawable.frame3).getPixel(0, 0), themeFile.getPixel(0, 0));
        assertEquals(0xFF, Color.alpha(themeFile.getPixel(0, 0)));
        assertEquals(0, Color.alpha(themeFile.getPixel(themeFile.getWidth() / 2, themeFile.getHeight() / 2)));
        assertTrue(checked(frames, 3));
        assertFalse(checked(frames, 0));
        assertTrue(preview.themePreview.getDrawable() != null);

        frames.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        // Choosing position 0 removes the preview overlay and rewrites the theme file with a fully
        // transparent corner.
        assertNull(preview.themePreview.getDrawable());
        assertEquals(0, Color.alpha(BitmapFactory.decodeFile(ThemeStore.themeFile).getPixel(0, 0)));
        assertTrue(checked(frames, 0));
        assertFalse(checked(frames, 3));
    }

    private static boolean checked(RecyclerView list, int position) {
        // Cells of the frame list use chk_choose, not the check_box of the theme list.
        return ((CheckBox) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.chk_choose)).isChecked();
    }

    @Test
    public void removingInEditModeBelowFourWarnsAndRedrawsFromThere() throws Exception {
        // Copied because the service run below changes generatedFrames.
        ArrayList<String> before = new ArrayList<>(app.generatedFrames);
        // pickPhotos writes 0.png again with the same colour and adds it as a fourth pick; it also
        // clears the change marks.
        pickPhotos(1);
        shadowOf(preview).clickMenuItem(R.id.edit);
        Intent edit = shadowOf(preview).getNextStartedActivity();
        ActivityController<Video_Maker_SelectionActivity> controller = Robolectric.buildActivity(Video_Maker_SelectionActivity.class, edit).setup();
        settle();
        RecyclerView strip = controller.get().findViewById(R.id.selected_list);
        strip.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.remove_button).performClick();
        // The removal goes through, leaving three photos, and a toast beginning "At least 3
        // images" is shown.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("At least 3 images"));
        assertEquals(3, app.selectedImages.size());

        shadowOf(controller.get()).clickMenuItem(R.id.done);
        // The preview gets the selection screen's result code as if that screen had returned.
        shadowOf(preview).receiveResult(edit, shadowOf(controller.get()).getResultCode(), null);

        // the removal at slot 3 marks slot 2, the one before it, as the earliest change
        runStartedService(Video_Maker_ImageService.class);
        waitFor(() -> app.generatedFrames.size() == FRAMES && !app.generatedFrames.get(FRAMES - 1).equals(before.get(FRAMES - 1)));
        // Slots 0 and 1 keep their frame paths; the first frame of slot 2 gets a new path.
        int kept = 2 * Video_Maker_ImageService.FRAMES_PER_SLOT;
        assertEquals(before.subList(0, kept), app.generatedFrames.subList(0, kept));
        assertNotEquals(before.get(kept), app.generatedFrames.get(kept));
    }

    @Test
    public void reorderFromPreviewRedrawsFromEarliestChange() throws Exception {
        ArrayList<String> before = new ArrayList<>(app.generatedFrames);
        shadowOf(preview).clickMenuItem(R.id.reorder);
        Intent reorder = shadowOf(preview).getNextStartedActivity();
        Video_Maker_SwapActivity swap = Robolectric.buildActivity(Video_Maker_SwapActivity.class, reorder).setup().get();
        settle();
        // slot 1 goes down a row onto slot 2
        dragDown(swap.findViewById(R.id.reorder_list), 1);
        // Moving slot 1 onto slot 2 records 1 as the lowest changed index.
        assertEquals(1, app.firstChangedIndex);
        shadowOf(swap).clickMenuItem(R.id.done);
        // Done closes the reorder screen.
        assertTrue(swap.isFinishing());
        shadowOf(preview).receiveResult(reorder, shadowOf(swap).getResultCode(), null);

        runStartedService(Video_Maker_ImageService.class);
        waitFor(() -> app.generatedFrames.size() == FRAMES && !app.generatedFrames.get(FRAMES - 1).equals(before.get(FRAMES - 1)));
        int slot = Video_Maker_ImageService.FRAMES_PER_SLOT;
        // Slot 0 keeps its frame paths, every frame from slot 1 on gets a new one, and the old
        // last frame's file is deleted.
        assertEquals(before.subList(0, slot), app.generatedFrames.subList(0, slot));
        for (int i = slot; i < FRAMES; i++) {
            assertNotEquals(before.get(i), app.generatedFrames.get(i));
        }
        assertFalse(new File(before.get(FRAMES - 1)).exists());
    }
}

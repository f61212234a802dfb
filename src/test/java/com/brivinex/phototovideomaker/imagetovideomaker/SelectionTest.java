/*
 * Covers the screens before the preview: the launcher's two buttons, the selection screen's folder
 * list, photo grid and selected strip, and the reorder screen's drag and empty state. Photos are
 * written to external storage first so the selection screen finds them. Picks and removals are
 * checked through app.selectedImages, the grid cell's count badge and which strip slots are
 * visible.
 */
package com.brivinex.phototovideomaker.imagetovideomaker;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_splash.Video_Maker_MainActivity;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_ui.Video_Maker_AlbumActivity;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_ui.Video_Maker_SelectionActivity;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_ui.Video_Maker_SwapActivity;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_ui.Video_Maker_VideoMakerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import unnamed.FolderAdapter;
import unnamed.ImageItem;

import static com.brivinex.phototovideomaker.imagetovideomaker.TestSupport.dragDown;
import static com.brivinex.phototovideomaker.imagetovideomaker.TestSupport.settle;
import static com.brivinex.phototovideomaker.imagetovideomaker.TestSupport.waitFor;
import static com.brivinex.phototovideomaker.imagetovideomaker.TestSupport.writePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectionTest {

    @Test
    public void startOpensSelectionAndAlbum() {
        Video_Maker_MainActivity main = Robolectric.buildActivity(Video_Maker_MainActivity.class).setup().get();
        main.findViewById(R.id.btn_create).performClick();
        // Each started activity is read back from the shadow: create opens selection and album
        // opens the album list.
        assertEquals(Video_Maker_SelectionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.btn_album).performClick();
        assertEquals(Video_Maker_AlbumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void foldersPicksAndRemovals() throws Exception {
        writePhoto("Pictures/beta", "b1.png", Color.BLUE, 40, 30);
        writePhoto("DCIM/Alpha", "a1.png", Color.RED, 40, 30);
        writePhoto("DCIM/Alpha", "a2.png", Color.GREEN, 40, 30);
        // A frame-like file placed under the app's hidden .work folder, beside the real photo
        // folders.
        writePhoto("Photo Video Maker/.work/FADE", "0_0_1.jpg", Color.BLACK, 40, 30);
        Video_Maker_SelectionActivity activity = Robolectric.buildActivity(Video_Maker_SelectionActivity.class).setup().get();
        Video_Maker_Application app = Video_Maker_Application.getInstance();
        RecyclerView folders = activity.findViewById(R.id.folder_list);
        RecyclerView grid = activity.findViewById(R.id.image_grid);
        RecyclerView strip = activity.findViewById(R.id.selected_list);
        settle();

        // the working folder of the app is not listed
        assertEquals(2, folders.getAdapter().getItemCount());
        // Alpha is the folder opened first, showing its two photos; tapping position 1 switches to
        // beta with its one photo.
        assertEquals("Alpha", app.selectedFolder);
        assertEquals(2, grid.getAdapter().getItemCount());
        folders.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_theme_container).performClick();
        settle();
        assertEquals("beta", app.selectedFolder);
        assertEquals(1, grid.getAdapter().getItemCount());

        final View cell = grid.findViewHolderForAdapterPosition(0).itemView;
        // Thumbnails load through the looper, so the test waits for the image before it taps.
        waitFor(() -> ((ImageView) cell.findViewById(R.id.thumbnail)).getDrawable() != null);
        cell.findViewById(R.id.click_area).performClick();
        settle();
        // The holder is looked up again after the first tap, and the same photo is picked a second
        // time, so the badge reads 02.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.click_area).performClick();
        settle();
        assertEquals("02", badge(grid));
        assertEquals(2, app.selectedImages.size());
        // The strip shows one visible slot per pick, with invisible slots after them, so slot 1 is
        // visible and slot 2 is not.
        assertEquals(View.VISIBLE, strip.findViewHolderForAdapterPosition(1).itemView.getVisibility());
        assertEquals(View.INVISIBLE, strip.findViewHolderForAdapterPosition(2).itemView.getVisibility());

        // Removing the first strip entry lowers the badge to 01 and hides slot 1 again.
        strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.remove_button).performClick();
        settle();
        assertEquals("01", badge(grid));
        assertEquals(1, app.selectedImages.size());
        assertEquals(View.INVISIBLE, strip.findViewHolderForAdapterPosition(1).itemView.getVisibility());

        shadowOf(activity).clickMenuItem(R.id.done);
        // Done moves on to the reorder screen.
        assertEquals(Video_Maker_SwapActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void folderListOfNoPhotosIsEmpty() {
        Video_Maker_Application.getInstance().folders.clear();
        // With no folders, a new FolderAdapter reports zero rows.
        assertEquals(0, new FolderAdapter(RuntimeEnvironment.getApplication()).getItemCount());
    }

    private static String badge(RecyclerView grid) {
        return ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.count_text)).getText().toString();
    }

    @Test
    public void dragInReorderSwapsAndRecordsLowestIndex() throws Exception {
        Video_Maker_Application app = Video_Maker_Application.getInstance();
        for (int i = 0; i < 4; i++) {
            ImageItem item = new ImageItem();
            // Four shades of red, one per slot, so every item is a different photo.
            item.imagePath = writePhoto("DCIM/Camera", i + ".png", Color.rgb(60 * i, 0, 0), 40, 30);
            app.selectedImages.add(item);
        }
        ImageItem first = app.selectedImages.get(0);
        ImageItem third = app.selectedImages.get(2);
        // The change marks are reset so that only the drag sets them.
        app.firstChangedIndex = Integer.MAX_VALUE;
        Video_Maker_Application.orderChanged = false;
        Video_Maker_SwapActivity activity = Robolectric.buildActivity(Video_Maker_SwapActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.reorder_list);
        settle();

        // slot 0 dragged down past slot 2 (the grid has two columns)
        dragDown(list, 0);

        // In a two-column grid, dragging slot 0 down a row swaps it with slot 2, and 0, the lower
        // index, is recorded.
        assertEquals(third, app.selectedImages.get(0));
        assertEquals(first, app.selectedImages.get(2));
        assertEquals(0, app.firstChangedIndex);
        assertTrue(Video_Maker_Application.orderChanged);

        shadowOf(activity).clickMenuItem(R.id.done);
        // Done on the reorder screen opens the preview.
        assertEquals(Video_Maker_VideoMakerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reorderWithNoPhotosShowsEmptyView() {
        Video_Maker_Application.getInstance().selectedImages.clear();
        Video_Maker_SwapActivity activity = Robolectric.buildActivity(Video_Maker_SwapActivity.class, new Intent()).setup().get();
        // With no photos, the empty view replaces the list.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.reorder_list).getVisibility());
    }
}

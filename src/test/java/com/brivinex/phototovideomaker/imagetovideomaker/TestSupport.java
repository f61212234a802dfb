/*
 * Helpers for the Robolectric tests. They put PNG photos on emulated external storage, fill
 * app.selectedImages as a pick would, and run the services the app asked to start. waitFor and
 * settle pump the main looper in 20 ms steps with short real sleeps between them, so work that
 * other threads post is picked up. dragDown builds a long-press drag out of raw touch events.
 */
package com.brivinex.phototovideomaker.imagetovideomaker;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import unnamed.ImageItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Photos on external storage, and waiting for work that background threads hand to the main looper.
 */
public final class TestSupport {

    /**
     * Writes a PNG filled with color to folder/name under external storage and returns its path.
     */
    static String writePhoto(String folder, String name, int color, int width, int height) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // drawColor fills every pixel, so each photo is one flat colour, and PNG keeps it exactly.
        new Canvas(bitmap).drawColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Writes count photos of different colours to DCIM/Camera and picks them, as the selection
     * screen does; the change marks start cleared.
     */
    static void pickPhotos(int count) throws IOException {
        Video_Maker_Application app = Video_Maker_Application.getInstance();
        for (int i = 0; i < count; i++) {
            ImageItem item = new ImageItem();
            item.folderName = "Camera";
            // Colours differ by index: 0 gives rgb(200,0,0), 1 gives rgb(140,40,60) and 2 gives
            // rgb(80,80,120), so frames of different photos differ.
            item.imagePath = writePhoto("DCIM/Camera", i + ".png", Color.rgb(200 - 60 * i, 40 * i, 60 * i), 40, 30);
            item.imageCount = 1;
            app.selectedImages.add(item);
        }
        // Integer.MAX_VALUE stands for no change recorded, so any real change index is lower.
        app.minChangedPosition = app.firstChangedIndex = Integer.MAX_VALUE;
        Video_Maker_Application.imagesChanged = Video_Maker_Application.orderChanged = false;
    }

    /**
     * Runs the service that the app asked to start last, as Android would.
     */
    static <T extends Service> T runStartedService(Class<T> serviceClass) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The recorded intent is used up, so each call reads a different start; an intent for
        // another class fails the test.
        assertEquals(serviceClass.getName(), intent.getComponent().getClassName());
        // create, then startCommand with flags 0 and start id 1, runs the service's start on this
        // thread.
        return Robolectric.buildService(serviceClass, intent).create().startCommand(0, 1).get();
    }

    /**
     * Runs the main looper, letting background threads work, until condition holds (at most 20 s).
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 20000 ms of wall-clock time; a condition that already holds returns at
        // once without pumping.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // idleFor moves Robolectric's clock 20 ms and runs the messages due, and the real
            // sleep gives other threads time to post.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /**
     * Long-presses the item at position of a two-column grid and drags it down a row and a third.
     */
    static void dragDown(RecyclerView list, int position) throws Exception {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // A second of looper time passes the long-press timeout, so the drag is under way before
        // the moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int step = 1; step <= 10; step++) {
            // Ten steps of 0.13 item heights move the touch 1.3 heights down, a row and a third,
            // with a settle after each so the drag can follow.
            y += item.getHeight() * 0.13f;
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            settle();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /**
     * Runs the main looper, with frames and layout, for a while.
     */
    public static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            // Ten rounds give 200 ms of looper time and 50 ms of real sleep.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }
}

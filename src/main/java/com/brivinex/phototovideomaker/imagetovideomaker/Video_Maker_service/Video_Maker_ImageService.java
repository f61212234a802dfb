package com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;

import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_Application;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapUtils;
import unnamed.ImageItem;
import unnamed.ThemeStore;
import unnamed.ThemeType;

/**
 * Draws the preview frames of the picked photos with the "selected_theme" transition.
 */
public class Video_Maker_ImageService extends IntentService {

    public static final int TRANSITION_FRAMES = 8;
    public static final int HOLD_FRAMES = 8;

    /**
     * Slot i is the transition from photo i - 1 to photo i, then photo i held; slot 0 holds
     * photo 0 throughout. A photo changed at slot i so leaves every frame before slot i as it is.
     */
    public static final int FRAMES_PER_SLOT = TRANSITION_FRAMES + HOLD_FRAMES;

    public Video_Maker_ImageService() {
        super("Video_Maker_ImageService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        makeFrames((Video_Maker_Application) getApplication(), ThemeType.valueOf(intent.getStringExtra("selected_theme")), false);
    }

    /**
     * Brings app.generatedFrames up to date with app.selectedImages: the frames before the earliest
     * changed slot stay, the rest are drawn into the theme's folder. With report, the share of
     * frames ready goes to the progress listener as first stage progress. Stops, returning false,
     * when someone else clears the list meanwhile (another theme, a new preview).
     */
    public static synchronized boolean makeFrames(Video_Maker_Application app, ThemeType theme, boolean report) {
        List<String> frames = app.generatedFrames;
        ArrayList<ImageItem> images = new ArrayList<>(app.selectedImages);
        int from = frames.size() / FRAMES_PER_SLOT;
        if (Video_Maker_Application.imagesChanged) {
            from = Math.min(from, app.minChangedPosition);
        }
        if (Video_Maker_Application.orderChanged) {
            from = Math.min(from, app.firstChangedIndex);
        }
        from = Math.min(from, images.size());
        synchronized (frames) {
            while (frames.size() > from * FRAMES_PER_SLOT) {
                ThemeStore.deleteFile(frames.remove(frames.size() - 1));
            }
        }
        Video_Maker_Application.imagesChanged = false;
        Video_Maker_Application.orderChanged = false;
        app.minChangedPosition = Integer.MAX_VALUE;
        app.firstChangedIndex = Integer.MAX_VALUE;

        File dir = ThemeStore.getThemeDir(theme.toString());
        // A new name per run, so a redrawn frame is never taken for the one it replaces.
        long stamp = System.currentTimeMillis();
        int total = images.size() * FRAMES_PER_SLOT;
        Bitmap previous = from > 0 ? loadPhoto(images.get(from - 1).imagePath) : null;
        for (int slot = from; slot < images.size(); slot++) {
            Bitmap photo = loadPhoto(images.get(slot).imagePath);
            if (previous == null) {
                previous = photo;
            }
            for (int k = 0; k < FRAMES_PER_SLOT; k++) {
                Bitmap frame = Bitmap.createBitmap(Video_Maker_Application.videoWidth, Video_Maker_Application.videoHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(frame);
                if (k < TRANSITION_FRAMES) {
                    theme.drawTransition(canvas, previous, photo, (k + 1f) / TRANSITION_FRAMES);
                } else {
                    canvas.drawBitmap(photo, 0, 0, null);
                }
                File file = new File(dir, slot + "_" + k + "_" + stamp + ".jpg");
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.close();
                } catch (IOException e) {
                    Log.e("Video_Maker_ImageService", "cannot write " + file, e);
                }
                frame.recycle();
                synchronized (frames) {
                    if (frames.size() != slot * FRAMES_PER_SLOT + k) {
                        return false;
                    }
                    frames.add(file.getPath());
                }
                if (report && app.progressListener != null) {
                    app.progressListener.onFirstStageProgress(100f * frames.size() / total);
                }
            }
            previous = photo;
        }
        if (report && app.progressListener != null) {
            app.progressListener.onFirstStageProgress(100f);
        }
        return true;
    }

    /**
     * The photo fitted into the video size, centred on black.
     */
    private static Bitmap loadPhoto(String path) {
        int width = Video_Maker_Application.videoWidth;
        int height = Video_Maker_Application.videoHeight;
        Bitmap fitted = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(fitted);
        canvas.drawColor(Color.BLACK);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = Math.max(1, Math.min(options.outWidth / width, options.outHeight / height));
        options.inJustDecodeBounds = false;
        Bitmap photo = BitmapFactory.decodeFile(path, options);
        if (photo != null) {
            float scale = Math.min(width / (float) photo.getWidth(), height / (float) photo.getHeight());
            int scaledWidth = Math.max(1, Math.round(photo.getWidth() * scale));
            int scaledHeight = Math.max(1, Math.round(photo.getHeight() * scale));
            canvas.drawBitmap(BitmapUtils.scale(photo, scaledWidth, scaledHeight), (width - scaledWidth) / 2f, (height - scaledHeight) / 2f, null);
        }
        return fitted;
    }
}

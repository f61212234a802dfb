package com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_Application;

import org.jcodec.api.SequenceEncoder;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import unnamed.ThemeStore;

/**
 * Makes the MP4 of the picked photos: first every frame (waiting for the image service, drawing
 * what is missing), then the frames with the overlay frame over them, encoded into ThemeStore.videoDir.
 */
public class Video_Maker_VideoService extends IntentService {

    public static final int FRAMES_PER_SECOND = 8;

    public Video_Maker_VideoService() {
        super("Video_Maker_VideoService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final Video_Maker_Application app = (Video_Maker_Application) getApplication();
        Video_Maker_ImageService.makeFrames(app, app.selectedTheme, true);
        ArrayList<String> frames;
        synchronized (app.generatedFrames) {
            frames = new ArrayList<>(app.generatedFrames);
        }
        int width = Video_Maker_Application.videoWidth;
        int height = Video_Maker_Application.videoHeight;
        Bitmap overlay = new File(ThemeStore.themeFile).exists() ? BitmapFactory.decodeFile(ThemeStore.themeFile) : null;
        new File(ThemeStore.videoDir).mkdirs();
        final File video = new File(ThemeStore.videoDir, "Video_" + System.currentTimeMillis() + ".mp4");
        try {
            SequenceEncoder encoder = SequenceEncoder.createSequenceEncoder(video, FRAMES_PER_SECOND);
            Picture picture = Picture.create(width, height, ColorSpace.RGB);
            byte[] rgb = picture.getPlaneData(0);
            int[] pixels = new int[width * height];
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            for (int i = 0; i < frames.size(); i++) {
                Bitmap frame = BitmapFactory.decodeFile(frames.get(i), options);
                if (overlay != null) {
                    new Canvas(frame).drawBitmap(overlay, null, new Rect(0, 0, width, height), null);
                }
                frame.getPixels(pixels, 0, width, 0, 0, width, height);
                frame.recycle();
                // jcodec keeps each channel as a signed byte, value - 128.
                for (int p = 0; p < pixels.length; p++) {
                    rgb[3 * p] = (byte) (((pixels[p] >> 16) & 0xff) - 128);
                    rgb[3 * p + 1] = (byte) (((pixels[p] >> 8) & 0xff) - 128);
                    rgb[3 * p + 2] = (byte) ((pixels[p] & 0xff) - 128);
                }
                encoder.encodeNativeFrame(picture);
                if (app.progressListener != null) {
                    app.progressListener.onSecondStageProgress(100f * (i + 1) / frames.size());
                }
            }
            encoder.finish();
        } catch (IOException e) {
            Log.e("Video_Maker_VideoService", "cannot write " + video, e);
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (app.progressListener != null) {
                    app.progressListener.onVideoCreated(video.getPath());
                }
            }
        });
    }
}

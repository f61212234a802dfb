package com.brivinex.phototovideomaker.imagetovideomaker;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import unnamed.FileScanner;
import unnamed.Folder;
import unnamed.ImageItem;
import unnamed.ThemeStore;
import unnamed.ThemeType;
import unnamed.VideoProgressListener;

/**
 * The state the screens and services share: the photos found and picked, the theme, the preview
 * frames and what changed since they were drawn.
 */
public class Video_Maker_Application extends Application {

    private static Video_Maker_Application instance;

    /**
     * Set when photos were removed or added since the frames were drawn; minChangedPosition is then
     * the earliest slot to redraw.
     */
    public static boolean imagesChanged;

    /**
     * Set when photos were moved since the frames were drawn; firstChangedIndex is then the
     * earliest slot to redraw.
     */
    public static boolean orderChanged;

    public static int videoWidth = 320;
    public static int videoHeight = 240;

    /**
     * Folder name to the photos in it.
     */
    public final HashMap<String, ArrayList<ImageItem>> folders = new HashMap<>();
    public String selectedFolder;
    public final ArrayList<ImageItem> selectedImages = new ArrayList<>();
    public int minChangedPosition = Integer.MAX_VALUE;
    public int firstChangedIndex = Integer.MAX_VALUE;
    public boolean inReorder;
    public VideoProgressListener progressListener;
    public ThemeType selectedTheme;

    /**
     * Paths of the preview frames in play order, filled by the image service.
     */
    public final List<String> generatedFrames = Collections.synchronizedList(new ArrayList<String>());

    public static Video_Maker_Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ThemeStore.init();
        selectedTheme = ThemeType.valueOf(getSharedPreferences("theme", MODE_PRIVATE).getString("current_theme", ThemeType.FADE.toString()));
    }

    /**
     * Scans external storage for photos and groups them by the name of their folder. A photo
     * already known keeps its item, and so its pick count.
     */
    public void loadFolders() {
        HashMap<String, ImageItem> known = new HashMap<>();
        for (ArrayList<ImageItem> images : folders.values()) {
            for (ImageItem item : images) {
                known.put(item.imagePath, item);
            }
        }
        folders.clear();
        FileScanner.results.clear();
        for (Folder file : FileScanner.getFiles(Environment.getExternalStorageDirectory().getPath(), "image", this)) {
            ImageItem item = known.get(file.label);
            if (item == null) {
                item = new ImageItem();
                item.imagePath = file.label;
                item.folderName = new File(file.label).getParentFile().getName();
            }
            if (!folders.containsKey(item.folderName)) {
                folders.put(item.folderName, new ArrayList<ImageItem>());
            }
            folders.get(item.folderName).add(item);
        }
    }

    public ArrayList<ImageItem> getImagesByFolder(String folderName) {
        return folders.get(folderName);
    }

    /**
     * Removes slot position from the picked photos; that photo is counted once less.
     */
    public void removeSelectedImage(int position) {
        ImageItem item = selectedImages.remove(position);
        item.imageCount--;
    }

    public String getSelectedTheme() {
        return selectedTheme.toString();
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}

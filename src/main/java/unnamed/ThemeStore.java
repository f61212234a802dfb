/*
 * Keeps the app's storage paths in static fields that init fills from external storage. init must
 * run before getThemeDir, clearTheme or reset, because workDir is null until then. Each theme's
 * frames sit in a child of the hidden working folder, named by the theme's toString. reset empties
 * and recreates the folder of the theme now selected, through deleteFile, which removes a whole
 * tree depth-first.
 */
package unnamed;

import android.os.Environment;

import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_Application;

import java.io.File;

/**
 * The app's folders on external storage: the videos, and a hidden working folder with the overlay
 * frame and one folder of preview frames per theme.
 */
public final class ThemeStore {

    public static String videoDir;

    /**
     * The overlay frame PNG, at the video size, that the video service draws over every frame.
     */
    public static String themeFile;

    private static File workDir;

    /**
     * Points the folders at the external storage of this start.
     */
    public static void init() {
        File root = new File(Environment.getExternalStorageDirectory(), "Photo Video Maker");
        videoDir = root.getPath();
        workDir = new File(root, ".work");
        // mkdirs also creates the root folder if it is missing and leaves existing folders as they
        // are.
        workDir.mkdirs();
        themeFile = new File(workDir, "frame.png").getPath();
    }

    /**
     * The folder of the frames of the theme with that name, made if missing.
     */
    public static File getThemeDir(String name) {
        File dir = new File(workDir, name);
        dir.mkdirs();
        return dir;
    }

    /**
     * Deletes the file, or the folder with all it holds.
     */
    public static void deleteFile(String path) {
        File file = new File(path);
        // listFiles is null for a plain file or a missing path, so the recursion stops there and
        // only delete runs. Children go first because a folder must be empty before delete removes
        // it.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child.getPath());
            }
        }
        file.delete();
    }

    public static void clearTheme(String name) {
        deleteFile(new File(workDir, name).getPath());
    }

    /**
     * Starts the selected theme over with an empty frame folder.
     */
    public static void reset() {
        String name = Video_Maker_Application.getInstance().selectedTheme.toString();
        clearTheme(name);
        getThemeDir(name);
    }
}

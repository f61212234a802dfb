/*
 * Collects into one shared static list a Folder entry for each file under a directory tree whose
 * MIME type starts with the given kind and a slash. The type is guessed from the file name alone.
 * getFiles walks depth-first, each level sorted, so entries come out in path order. Entries from
 * several calls pile up in the same list until a caller clears it.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Finds the files of one kind ("image", "video") under a folder.
 */
public final class FileScanner {

    /**
     * Every file found since it was last cleared; getFiles adds to it.
     */
    public static final ArrayList<Folder> results = new ArrayList<>();

    /**
     * Walks dir and its sub-folders in name order, hidden ones left out, and adds to results a
     * Folder labelled with the path of each file whose MIME type is of that kind. Returns results.
     */
    public static ArrayList<Folder> getFiles(String dir, String type, Context context) {
        // listFiles returns null when dir is missing or not a folder; the null check then makes
        // the call do nothing but return results.
        File[] files = new File(dir).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.getName().startsWith(".")) {
                    continue;
                }
                if (file.isDirectory()) {
                    getFiles(file.getPath(), type, context);
                    continue;
                }
                String mimeType = URLConnection.guessContentTypeFromName(file.getName());
                // The added slash keeps the match to whole kinds: "a.png" guesses as "image/png",
                // which passes for type "image", while "video/mp4" does not.
                if (mimeType != null && mimeType.startsWith(type + "/")) {
                    Folder folder = new Folder();
                    folder.label = file.getPath();
                    results.add(folder);
                }
            }
        }
        return results;
    }
}

/*
 * Record for one gallery image: its path, folder name, checked flag, and how often it has been
 * added to the selection.
 */
package unnamed;

import android.text.TextUtils;

public final class ImageItem {

    public boolean checked;
    public String folderName;
    public String imagePath;
    public int imageCount = 0;


    public ImageItem() {
        this.checked = true;
    }

    @Override
    public final String toString() {
        // With a null or empty path, falls back to Object's default identity string.
        if (TextUtils.isEmpty(this.imagePath)) {
            return super.toString();
        }
        return "Video_Maker_Image { imagePath=" + this.imagePath + ",folderName=" + this.folderName + ",imageCount=" + this.imageCount + " }";
    }
}

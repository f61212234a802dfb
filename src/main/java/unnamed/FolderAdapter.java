/*
 * Lists the image folders known to the application object as rows, each with a thumbnail, a name
 * and a check box, and lets the user choose one folder. The folder names are copied once from the
 * application's folder map and sorted when the adapter is built. The choice lives in the
 * application's selectedFolder. Binding reads it to set each check box, and a click writes it,
 * notifies an optional listener and redraws every row.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.brivinex.phototovideomaker.imagetovideomaker.R;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public final class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ChangeListener<Object> changeListener;

    Video_Maker_Application app = Video_Maker_Application.getInstance();

    /**
     * Field initializers run before the constructor body, so the constructor can sort this copy.
     * Later changes to the map do not appear here.
     */
    private ArrayList<String> folderNames = new ArrayList<>(app.folders.keySet());

    RequestManager imageRequest;

    private LayoutInflater inflater;

    @Override
    public final int getItemCount() {
        return folderNames.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(inflater.inflate(R.layout.gallery_folder_tem, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FolderViewHolder xmlHolder = (FolderViewHolder) holder;
        final String folderName = folderNames.get(position);
        // Each folder is expected to hold at least one image. The first image supplies both the
        // shown name and the thumbnail.
        final ImageItem imageItem = app.getImagesByFolder(folderName).get(0);
        xmlHolder.titleView.setSelected(true);
        xmlHolder.titleView.setText(imageItem.folderName);
        // Glide requests are tied to the context that was passed to the constructor.
        imageRequest.load(imageItem.imagePath).into(xmlHolder.thumbnail);
        xmlHolder.checkBox.setChecked(folderName.equals(app.selectedFolder));

        xmlHolder.container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                app.selectedFolder = folderName;
                if (changeListener != null) {
                    changeListener.onChanged();
                }
                // Rebinds all rows, so the previously checked folder clears and the new one shows
                // as checked.
                notifyDataSetChanged();
            }
        });
    }

    public FolderAdapter(Context ctx) {

        imageRequest = Glide.with(ctx);

        // Sorting first makes the alphabetically first folder the default selection. An empty
        // folder map leaves the selection as it is.
        Collections.sort(folderNames, new CaseInsensitiveComparator());
        if (!folderNames.isEmpty()) {
            app.selectedFolder = folderNames.get(0);
        }
        inflater = LayoutInflater.from(ctx);
    }

    /**
     * Orders names ignoring case, so "beach" sorts before "Camera".
     */
    final class CaseInsensitiveComparator implements Comparator<String> {
        public final int compare(String s1, String s2) {
            return s1.compareToIgnoreCase(s2);
        }

    }

    public final class FolderViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;

        private View container;

        ImageView thumbnail;

        TextView titleView;

        View root;

        public FolderViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            checkBox = itemView.findViewById(R.id.chk_choose);
            thumbnail = itemView.findViewById(R.id.iv_photo);
            titleView = itemView.findViewById(R.id.tv_title);
            container = itemView.findViewById(R.id.item_theme_container);
        }
    }

}

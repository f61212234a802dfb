/*
 * Shows the application's shared selectedImages list as removable thumbnails for
 * Video_Maker_SelectionActivity. Unless unlimited is set, the list is padded with invisible
 * placeholder rows after the real images. Each remove click deletes from the shared list through
 * the application, notifies listener and then rebinds everything. In edit mode the click first
 * records the lowest changed position, and remove buttons disappear once three or fewer images
 * remain.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.brivinex.phototovideomaker.imagetovideomaker.R;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_Application;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_ui.Video_Maker_SelectionActivity;

import java.util.ArrayList;

public final class ImageRemoveAdapter extends RecyclerView.Adapter {

    Video_Maker_Application app;
    public ChangeListener<Object> listener;
    /**
     * When false, getItemCount adds 20 invisible trailing rows; when true, only the real images
     * are counted.
     */
    public boolean unlimited = false;
    final int viewTypePlaceholder = 1;
    final int viewTypeImage = 0;
    Video_Maker_SelectionActivity activity;
    private LayoutInflater inflater;
    private RequestManager requestManager;

    public ImageRemoveAdapter(Video_Maker_SelectionActivity activity) {
        this.activity = activity;
        this.app = Video_Maker_Application.getInstance();
        inflater = LayoutInflater.from(activity);
        this.requestManager = Glide.with(activity);

    }

    @Override
    public final int getItemCount() {
        ArrayList<ImageItem> images = app.selectedImages;
        if (unlimited) {
            return images.size();
        }
        // Example: 5 selected images give 25 rows, and positions 5 to 24 are placeholders.
        return images.size() + 20;
    }

    @Override
    public final int getItemViewType(int position) {
        super.getItemViewType(position);
        if (unlimited) {
            return viewTypeImage;
        }
        // Positions past the last selected image use the hidden placeholder type.
        // Unlimited mode never produces it.
        if (position >=  app.selectedImages.size()) {
            return viewTypePlaceholder;
        }
        return viewTypeImage;
    }


    /**
     * True only in edit mode with 3 or fewer images; it both hides remove buttons and triggers the
     * warning after a removal.
     */
    final boolean isBelowMinimum() {
        return app.selectedImages.size() <= 3 && activity.isEditMode;
    }



    public final class ImageHolder extends RecyclerView.ViewHolder {
        View rootView;
        private ImageView removeButton;
        private ImageView thumbnail;
        private View overlay;


        public ImageHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            thumbnail = rootView.findViewById(R.id.thumbnail_added);
            removeButton = rootView.findViewById(R.id.remove_button);
            overlay = rootView.findViewById(R.id.click_area);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_image_remove_added_list_item, parent, false);
        RecyclerView.ViewHolder holder = new ImageHolder(view);
        if (getItemViewType(viewType) == viewTypePlaceholder) {
            view.setVisibility(View.INVISIBLE);
            return holder;
        }
        view.setVisibility(View.VISIBLE);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {
        ImageHolder holder = (ImageHolder) vh;
        if (getItemViewType(position) == viewTypePlaceholder) {
            holder.rootView.setVisibility(View.INVISIBLE);
            return;
        }

        holder.rootView.setVisibility(View.VISIBLE);

        final ArrayList<ImageItem> images = app.selectedImages;
        // A position past the list end binds a blank item with a null path instead of throwing.
        final ImageItem item = images.size() <= position ? new ImageItem()
                : images.get(position);

        requestManager.load(item.imagePath).into(holder.thumbnail);

        if (isBelowMinimum()) {
            holder.removeButton.setVisibility(View.GONE);
        } else {
            holder.removeButton.setVisibility(View.VISIBLE);
        }

        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                app.selectedImages.indexOf(item);
                // Records the earliest affected position: removing position 4 lowers
                // minChangedPosition to at most 3, and removing position 0 records 0.
                if (activity.isEditMode) app.minChangedPosition = Math.min(app.minChangedPosition, Math.max(0, position - 1));
                app.removeSelectedImage(position);

                if (listener != null) listener.onChanged();

                // Checked after the removal, so removing one of 4 images leaves 3 and shows the
                // warning.
                if (isBelowMinimum()) {
                    Toast.makeText(activity, "At least 3 images require \nif you want to remove this images than add more images.", Toast.LENGTH_LONG).show();
                }
                // A full rebind is needed because each click handler captured its bind-time
                // position, which is stale for every later row after a removal; it also refreshes
                // button visibility against the new count.
                notifyDataSetChanged();

            }
        });
    }


}

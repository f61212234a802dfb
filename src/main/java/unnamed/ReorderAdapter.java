/*
 * Shows the application's shared selectedImages list as thumbnails that can be removed or
 * reordered. swapItems exchanges two entries in the shared list and reports the move. Each remove
 * click records the lowest changed position, sets the application's imagesChanged flag, deletes
 * through the application and then rebinds all rows. Remove buttons are hidden once two or fewer
 * images remain.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.brivinex.phototovideomaker.imagetovideomaker.R;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_Application;

import java.util.ArrayList;
import java.util.Collections;

public final class ReorderAdapter extends RecyclerView.Adapter {

    Video_Maker_Application app;
    ChangeListener<Object> listener;
    final int viewTypePlaceholder = 1;
    final int viewTypeImage = 0;
    private LayoutInflater inflater;
    private RequestManager requestManager;

    public ReorderAdapter(Context context) {
        this.app = Video_Maker_Application.getInstance();
        inflater = LayoutInflater.from(context);
        this.requestManager = Glide.with(context);
    }


    public final class ImageHolder extends RecyclerView.ViewHolder {
        View rootView;
        private TextView indexText;
        private ImageView removeButton;
        private ImageView thumbnail;


        public ImageHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.indexText = rootView.findViewById(R.id.index_text);
            // The index label starts INVISIBLE; binding sets its text but never shows it.
            this.indexText.setVisibility(View.INVISIBLE);
            thumbnail = rootView.findViewById(R.id.thumbnail_added);
            removeButton = rootView.findViewById(R.id.remove_button);
        }
    }

    @Override
    public final int getItemCount() {
        return app.selectedImages.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_image_reorder_list_item, parent, false);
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

        holder.rootView.setVisibility(View.VISIBLE);

        final ArrayList<ImageItem> images = app.selectedImages;
        // A position past the list end binds a blank item with a null path instead of throwing.
        final ImageItem item = images.size() <= position ? new ImageItem()
                : images.get(position);

        requestManager.load(item.imagePath).into(holder.thumbnail);

        // Hides removal at 2 or fewer images, so with 3 images one removal is allowed and the
        // rebind then hides the buttons, keeping at least 2.
        if (getItemCount() <= 2) {
            holder.removeButton.setVisibility(View.GONE);
        } else {
            holder.removeButton.setVisibility(View.VISIBLE);
        }
        // Sets a one-based number, e.g. position 0 becomes "1".
        holder.indexText.setText(String.valueOf(position + 1));
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Removing position 5 lowers minChangedPosition to at most 4; removing position 0
                // records 0.
                app.minChangedPosition = Math.min(app.minChangedPosition, Math.max(0, position - 1));
                Video_Maker_Application.imagesChanged = true;
                app.removeSelectedImage(position);
                if (listener != null) {
                    listener.onChanged();
                }
                // Every row is rebound because later rows' click handlers still hold their old
                // positions, and the remove-button rule depends on the new count.
                notifyDataSetChanged();
            }
        });
    }


    /**
     * Swaps in the shared list first, so the adapter's data already matches when notifyItemMoved
     * reports the move from i1 to i2.
     */
    public final synchronized void swapItems(int i1, int i2) {
        Collections.swap(app.selectedImages, i1, i2);
        notifyItemMoved(i1, i2);
    }

}

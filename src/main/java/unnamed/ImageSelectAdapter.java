/*
 * Lists the images of the application's selectedFolder as tappable thumbnails with a per-image add
 * count. Each tap appends the item to the shared selectedImages list, bumps its imageCount,
 * redraws that row and then notifies listener. The folder's images are fetched again on every
 * count and bind, so the list follows changes to selectedFolder.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.brivinex.phototovideomaker.imagetovideomaker.R;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_Application;

public final class ImageSelectAdapter extends RecyclerView.Adapter {

    Video_Maker_Application app = Video_Maker_Application.getInstance();
    private LayoutInflater inflater;
    private RequestManager requestManager;

    public ChangeListener<Object> listener;

    public ImageSelectAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.requestManager = Glide.with(context);
    }

    public final class ImageHolder extends RecyclerView.ViewHolder
    {
        View rootView;
        ImageView thumbnail;
        TextView countText;
        View clickArea;


        public ImageHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            this.thumbnail = itemView.findViewById(R.id.thumbnail);
            this.countText = itemView.findViewById(R.id.count_text);
            this.clickArea = itemView.findViewById(R.id.click_area);
        }
    }

    @Override
    public final int getItemCount() {
        return app.getImagesByFolder(app.selectedFolder).size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_image_select_list_item, parent, false);
        return new ImageHolder(view);
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder vh, final int position) {
        final ImageHolder holder = (ImageHolder) vh;

        final ImageItem item = app.getImagesByFolder(app.selectedFolder).get(position);

        holder.countText.setSelected(true);

        // Zero shows no text; otherwise the count is shown as two digits, e.g. 3 becomes "03" and
        // 12 stays "12".
        String format = (item.imageCount == 0) ? "" : String.format("%02d", item.imageCount);

        holder.countText.setText(format);

        requestManager.load(item.imagePath).into(holder.thumbnail);

        // Color 0 is fully transparent; 0x50000000 is black at partial alpha, shown behind a
        // nonzero count.
        holder.countText.setBackgroundColor((item.imageCount == 0) ? 0 : 0x50000000);

        holder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // A thumbnail with no drawable means the image never loaded, so the tap is refused
                // and nothing is added.
                if (holder.thumbnail.getDrawable() == null) {
                    Toast.makeText(app, "Video_Maker_Image currpted or not support.", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Duplicates are allowed: tapping the same image twice adds it twice and leaves
                // imageCount at 2.
                app.selectedImages.add(item);
                item.imageCount += 1;
                // Only this row's count badge changes, so refreshing that single item is enough.
                notifyItemChanged(position);
                if (listener != null) {
                    listener.onChanged();
                }
            }
        });

    }




}

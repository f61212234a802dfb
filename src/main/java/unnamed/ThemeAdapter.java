/*
 * Shows a strip of frame overlays from a fixed list of 22 drawables, the first being the no-frame
 * entry, and applies the one the user taps. Binding checks the row whose drawable matches the
 * activity's videoSettings.themeResId. A tap updates the activity's selected theme, its preview
 * image and its settings, then refreshes the old and new rows. It then rewrites the theme file:
 * the drawable is decoded, scaled to the video size and saved as PNG.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivinex.phototovideomaker.imagetovideomaker.R;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_Application;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_ui.Video_Maker_VideoMakerActivity;

import java.io.FileOutputStream;

public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Video_Maker_VideoMakerActivity activity;

    private Video_Maker_Application app;

    private LayoutInflater inflater;

    /**
     * The order fixes the positions. Index 0 is frame_none, which the click handler treats as
     * clearing the preview.
     */
    private int[] themeResIds = new int[]{
            R.drawable.frame_none,
            R.drawable.frame1,
            R.drawable.frame2,
            R.drawable.frame3,
            R.drawable.frame4,
            R.drawable.frame5,
            R.drawable.frame6,
            R.drawable.frame7,
            R.drawable.frame8,
            R.drawable.frame9,
            R.drawable.frame10,
            R.drawable.frame11,
            R.drawable.frame12,
            R.drawable.frame13,
            R.drawable.frame14,
            R.drawable.frame15,
            R.drawable.frame16,
            R.drawable.frame17,
            R.drawable.frame18,
            R.drawable.frame19,
            R.drawable.frame20,
            R.drawable.frame21
    };

    /**
     * Position of the row last chosen by a tap, used to refresh that row when another is chosen.
     * It starts at the first row.
     */
    int selectedPosition = 0;

    @Override
    public final int getItemCount() {
        return themeResIds.length;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(inflater.inflate(R.layout.theme_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ThemeViewHolder xmlHolder = (ThemeViewHolder) holder;
        final int resId = themeResIds[position];
        // FIT_XY stretches each frame to fill the cell, and the label is hidden for every row.
        xmlHolder.thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
        xmlHolder.label.setVisibility(View.GONE);
        // Glide is bound to the application object rather than the activity.
        Glide.with(app).load(Integer.valueOf(resId)).into(xmlHolder.thumbnail);
        xmlHolder.checkBox.setChecked(resId == activity.videoSettings.themeResId);

        xmlHolder.container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Tapping the frame that is already current does nothing.
                if (resId == activity.videoSettings.themeResId) {
                    return;
                }
                activity.selectedTheme = resId;
                if (position == 0) {
                    // The no-frame entry clears the preview instead of drawing frame_none.
                    activity.themePreview.setImageDrawable(null);
                } else {
                    activity.themePreview.setImageResource(resId);
                }

                activity.videoSettings.themeResId = resId;

                if (resId == -1) {
                    return;
                }

                // The settings were updated above, so both rebinds compare against the new frame:
                // the old row unchecks and the new one checks.
                notifyItemChanged(selectedPosition);
                notifyItemChanged(position);

                selectedPosition = position;

                // ThemeStore.deleteFile runs before the write. An exception while decoding or
                // writing goes to the empty catch below, and the handler ends there.
                ThemeStore.deleteFile(ThemeStore.themeFile);
                try {
                    // The decoded drawable is passed to BitmapUtils.scale with the application's
                    // video width and height before it is saved.
                    Bitmap bitmap = BitmapUtils.scale(BitmapFactory.decodeResource(activity.getResources(), resId), Video_Maker_Application.videoWidth, Video_Maker_Application.videoHeight);
                    try (FileOutputStream out = new FileOutputStream(ThemeStore.themeFile)) {
                        // PNG is lossless, so the quality value 100 has no effect on it.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                    }
                    // The bitmap is recycled once it is written, since nothing else holds it.
                    bitmap.recycle();
                    System.gc();
                    return;
                } catch (Exception e) {

                }
            }

        });
    }

    /**
     * Needs the video maker activity itself, because the click handler uses its settings, its
     * preview view and its resources.
     */
    public ThemeAdapter(Video_Maker_VideoMakerActivity context) {
        activity = context;
        app = Video_Maker_Application.getInstance();
        inflater = LayoutInflater.from(context);
    }

    public final class ThemeViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;

        private View container;

        private ImageView thumbnail;

        private TextView label;

        private View root;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.chk_choose);
            thumbnail = itemView.findViewById(R.id.theme_image);
            label = itemView.findViewById(R.id.theme_label);
            container = itemView.findViewById(R.id.item_theme_container);
            root = itemView;
        }
    }

}

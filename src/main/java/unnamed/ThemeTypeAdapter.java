/*
 * Binds each ThemeType to a list cell with its thumbnail, its name and a check box that is ticked
 * only for app.selectedTheme. A tap on another theme runs a fixed sequence. It drops the old
 * frames and stops the preview, stores the choice in the "theme" preferences and resets the new
 * theme's folder. It then restarts loading and the preview in the activity and starts the image
 * service with the new theme, so all frames are rebuilt from scratch.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_service.Video_Maker_ImageService;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_ui.Video_Maker_VideoMakerActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists every ThemeType in declaration order. Tapping one switches app.selectedTheme and restarts
 * frame generation and the preview.
 */
public final class ThemeTypeAdapter extends RecyclerView.Adapter {

    /**
     * Taken once when the adapter is built; the click handler reads and writes selectedTheme and
     * generatedFrames through it.
     */
    Video_Maker_Application app = Video_Maker_Application.getInstance();
    ArrayList<ThemeType> themes;
    Video_Maker_VideoMakerActivity activity;
    private LayoutInflater inflater;

    public ThemeTypeAdapter(Video_Maker_VideoMakerActivity activity) {
        this.activity = activity;
        // A fresh list of all constants in declaration order, so each position equals that theme's
        // ordinal.
        themes = new ArrayList<>(Arrays.asList(ThemeType.values()));
        inflater = LayoutInflater.from(activity);

    }

    public final class ThemeHolder extends RecyclerView.ViewHolder {

        CheckBox checkBox;
        private ImageView preview;
        private TextView nameText;
        private View overlay;
        private View itemView;

        public ThemeHolder(View cellView) {
            super(cellView);
            this.checkBox = cellView.findViewById(R.id.check_box);
            this.preview = cellView.findViewById(R.id.thumbnail_added);
            this.nameText = cellView.findViewById(R.id.name_text);
            // Taps are taken on this click area rather than on the whole cell.
            this.overlay = cellView.findViewById(R.id.click_area);
            this.itemView = cellView;
        }
    }


    @Override
    public final int getItemCount() {
        return themes.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeHolder(inflater.inflate(R.layout.adapter_theme_select_list_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder vh, final int position) {
        final ThemeHolder holder = (ThemeHolder) vh;

        final ThemeType type = themes.get(position);

        // Glide is given the application, so thumbnail loads follow the application's lifecycle,
        // not the activity's.
        Glide.with(app).load(Integer.valueOf(type.getThumbnail())).into(holder.preview);

        holder.nameText.setText(type.toString());

        // Only the current theme's box is checked; notifyDataSetChanged after a switch unchecks
        // the old one.
        holder.checkBox.setChecked(type == app.selectedTheme);

        holder.overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Tapping the theme that is already selected does nothing.
                if (themes.get(position) == app.selectedTheme) return;
                // the previous theme's name is taken before the selection changes
                final String previousTheme = app.selectedTheme.toString();
                  // Clearing the old theme runs on its own thread, with no ordering against
                  // ThemeStore.reset below.
                  new Thread() {
                    @Override
                    public final void run() {
                        ThemeStore.clearTheme(previousTheme);
                    }
                }.start();
                // The frame list is emptied before the selection changes, so the old theme's
                // frames are not listed while the new ones are made.
                app.generatedFrames.clear();

                app.selectedTheme = themes.get(position);

                // commit writes synchronously, so the choice is stored
                // before the rebuild starts.
                SharedPreferences.Editor editor = app.getSharedPreferences("theme", Context.MODE_PRIVATE).edit();
                editor.putString("current_theme", app.selectedTheme.toString());
                editor.commit();

                // The imagesChanged flag is set to false before the rebuild is started below.
                Video_Maker_Application.imagesChanged = false;
                activity.application.generatedFrames.clear();

                // The preview is stopped before caches and theme state are reset, then restarted
                // below.
                activity.handler.removeCallbacks(activity.previewRunnable);
                activity.previewRunnable.stop();

                // Empties Glide's in-memory cache before the new frames load; clearMemory has to
                // run on the main thread, which this click handler does.
                Glide.get(activity).clearMemory();

                activity.new LoadThread().start();

                // This runs after LoadThread has been started, while the clearing thread above may
                // still be running; it removes and recreates the folder of the new theme.
                ThemeStore.reset();
                activity.imageRequest = Glide.with(activity);
                activity.loadingView.setVisibility(View.VISIBLE);

                activity.startPreview();
                // The service receives the new theme as the "selected_theme" extra.
                app.startService(new Intent(app, Video_Maker_ImageService.class).putExtra("selected_theme", app.getSelectedTheme()));
                // Rebinds every cell, so only the new theme's check box stays ticked.
                notifyDataSetChanged();

            }
        });
    }


}

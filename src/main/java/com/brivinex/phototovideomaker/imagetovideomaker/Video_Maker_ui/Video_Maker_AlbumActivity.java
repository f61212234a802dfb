/*
 * Lists the video files found under ThemeStore.videoDir in a one-column grid and lets the user
 * open, delete or share each one. onCreate starts a LoadVideosTask. On the UI thread it empties
 * folders and the shared FileScanner.results, then fills FileScanner.results by scanning on a
 * background thread, and finally copies the results into folders and attaches a fresh
 * AlbumAdapter. Tapping a row's thumbnail opens Video_Maker_AlbumPlayActivity with the file's path
 * and name. Each row's toolbar menu is handled by a MenuClickListener bound to that row's Folder.
 * A confirmed delete removes the entry, deletes the file and reruns the load task, so the list is
 * rebuilt from disk.
 */
package com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_ui;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brivinex.phototovideomaker.imagetovideomaker.R;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_splash.Video_Maker_MainActivity;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileScanner;
import unnamed.Folder;
import unnamed.ThemeStore;

public class Video_Maker_AlbumActivity extends AppCompatActivity {
    private AlbumAdapter adapter;
    /**
     * Backing list for the adapter, and each entry's label is used as a file path. onPostExecute
     * replaces the list rather than filling it, so the adapter always reads this field anew and
     * never keeps its own reference.
     */
    ArrayList<Folder> folders;
    private RecyclerView recyclerView;
    /**
     * Static, so it is shared by every instance and holds the width in pixels from the most recent
     * onCreate.
     */
    public static int screenWidth;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiy_show_all_album);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attributes);
        getDelegate().getSupportActionBar().setTitle("Album");
        getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Replace the VM policy with an empty one
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        this.folders = new ArrayList<>();
        this.recyclerView = findViewById(R.id.recyclerView);
        // A span count of 1 lays the items out as a single column.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        // Loading is asynchronous, so adapter stays null until onPostExecute runs; onPreExecute
        // checks for that.
        new LoadVideosTask().execute(new String[0]);
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen, and the main screen is then started with CLEAR_TOP so an
        // existing instance is brought forward and the activities above it are cleared.
        super.onBackPressed();
        startActivity(new Intent(this, Video_Maker_MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    /**
     * Clearing the menu before inflating stops a recycled row's toolbar from collecting the popup
     * items twice. The listener is replaced on every bind so it refers to the current row's
     * Folder.
     */
    public static void setupToolbar(Toolbar toolbar, Toolbar.OnMenuItemClickListener menuItemClick) {
        toolbar.getMenu().clear();
        toolbar.inflateMenu(R.menu.menu_main_popup);
        toolbar.setOnMenuItemClickListener(menuItemClick);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow is routed through onBackPressed, so it also returns to the main screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every call reads the outer folders field, so item count and contents follow whichever list
     * that field holds at the time.
     */
    final class AlbumAdapter extends RecyclerView.Adapter {

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Glide loads the thumbnail straight from the video file's path.
            Glide.with(Video_Maker_AlbumActivity.this).load(folders.get(position).label).into(viewHolder.thumbnail);
            viewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // getAdapterPosition is read at click time rather than using the bound
                    // position, so the path stays correct after rows above were removed with
                    // notifyItemRemoved.
                    startActivity(new Intent(Video_Maker_AlbumActivity.this, Video_Maker_AlbumPlayActivity.class).putExtra("video_path", folders.get(viewHolder.getAdapterPosition()).label).putExtra("title", new File(folders.get(viewHolder.getAdapterPosition()).label).getName()));
                }
            });
            viewHolder.nameView.setText(new File(folders.get(position).label).getName());
            // Each bind creates a new listener that holds the Folder object rather than its
            // position.
            setupToolbar(viewHolder.toolbar, new MenuClickListener(folders.get(position)));
        }

        @Override
        public final int getItemCount() {
            return folders.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the row's root layout params are not resolved
            // against the RecyclerView.
            return new ViewHolder(LayoutInflater.from(Video_Maker_AlbumActivity.this).inflate(R.layout.item_video_layout, null));
        }

        public final class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView thumbnail;
            private TextView nameView;
            private Toolbar toolbar;

            public ViewHolder(View view) {
                super(view);
                this.thumbnail = view.findViewById(R.id.Thumbnail);
                this.nameView = view.findViewById(R.id.NameVideo);
                this.toolbar = view.findViewById(R.id.toolbar2);
            }
        }

        private AlbumAdapter() {
        }
    }

    /**
     * Serves the delete and share actions of one row's popup menu, keyed on the Folder it was
     * built with.
     */
    final class MenuClickListener implements Toolbar.OnMenuItemClickListener {
        Folder folder;
        public MenuClickListener(Folder item) {
            this.folder = item;
        }

        @Override
        public final boolean onMenuItemClick(MenuItem item) {
            // Looked up at click time so the index follows earlier removals. indexOf gives -1 if
            // the Folder is no longer in the list, and the click is then ignored.
            final int index = folders.indexOf(this.folder);
            if (index == -1) {
                return false;
            }

            switch (item.getItemId()) {
                case R.id.action_del:
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(Video_Maker_AlbumActivity.this, R.style.MyAlertDialogTheme);
                    dialogBuilder.setTitle("Delete Video !");
                    dialogBuilder.setMessage("Are you sure to delete " + new File(folders.get(index).label).getName() + " ?");
                    dialogBuilder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // remove returns the removed Folder, whose label is the path handed to
                            // deleteFile. notifyItemRemoved updates the view at once, before the
                            // reload clears and rebuilds the whole list.
                            ThemeStore.deleteFile(folders.remove(index).label);
                            adapter.notifyItemRemoved(index);
                            new LoadVideosTask().execute(new String[0]);
                        }
                    });
                    dialogBuilder.setNegativeButton("Cancel", null);
                    dialogBuilder.show();
                    break;
                case R.id.action_share :
                    File file = new File(folders.get(index).label);
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("video/*");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, new File(folders.get(index).label).getName());
                    sharingIntent.putExtra(Intent.EXTRA_TITLE, new File(folders.get(index).label).getName());
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                    startActivity(Intent.createChooser(sharingIntent, "Share Video"));

                    break;
            }
            // Returns false in every case, including for items that were handled.
            return false;
        }
    }

    /**
     * Each execution rebuilds the whole list from scratch, clearing first and then scanning.
     */
    final class LoadVideosTask extends AsyncTask {
        private ProgressDialog dialog;

        private LoadVideosTask() {
        }

        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            this.dialog = new ProgressDialog(Video_Maker_AlbumActivity.this);
            this.dialog.setMessage("Loading...");
            this.dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // Both lists are cleared before the scan so entries from an earlier run are not kept
            // or counted twice.
            folders.clear();
            FileScanner.results.clear();
            // The adapter is told about the emptied list so the RecyclerView does not keep a stale
            // item count. On the first run there is no adapter yet.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            this.dialog.show();
        }

        @Override
        protected final Object doInBackground(Object[] objArr) {
            // Fills FileScanner.results on the background thread. onPostExecute copies it into
            // folders for the new adapter.
            FileScanner.getFiles(ThemeStore.videoDir, "video", Video_Maker_AlbumActivity.this);
            return null;
        }

        @Override
        protected final void onPostExecute(Object s) {
            super.onPostExecute(s);
            this.dialog.dismiss();
            // Copying detaches folders from the shared FileScanner.results, so later removals from
            // folders leave the scanner's list untouched.
            folders = new ArrayList<>(FileScanner.results);
            // Each load attaches a new adapter instead of notifying the old one. The outer.new
            // form is needed because AlbumAdapter is an inner class.
            Video_Maker_AlbumActivity.this.adapter = Video_Maker_AlbumActivity.this.new AlbumAdapter();
            Video_Maker_AlbumActivity.this.recyclerView.setAdapter(Video_Maker_AlbumActivity.this.adapter);
        }
    }
}

package com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.brivinex.phototovideomaker.imagetovideomaker.R;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_Application;

import unnamed.ChangeListener;
import unnamed.FolderAdapter;
import unnamed.ImageRemoveAdapter;
import unnamed.ImageSelectAdapter;

/**
 * Photo picking: the folders, the photos of the selected folder and the strip of picked photos.
 * Opened from the preview (isEditMode), done and back return there.
 */
public class Video_Maker_SelectionActivity extends AppCompatActivity {

    public boolean isEditMode = false;
    private Video_Maker_Application app;
    private ImageSelectAdapter imageAdapter;
    private ImageRemoveAdapter removeAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);
        isEditMode = getIntent().hasExtra("extra_from_preview");
        app = Video_Maker_Application.getInstance();
        // Scanned on every opening, so photos added since show up.
        app.loadFolders();
        if (app.folders.isEmpty()) {
            Toast.makeText(this, "No photos found", Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        FolderAdapter folderAdapter = new FolderAdapter(this);
        imageAdapter = new ImageSelectAdapter(this);
        removeAdapter = new ImageRemoveAdapter(this);
        folderAdapter.changeListener = new ChangeListener<Object>() {
            @Override
            public void onChanged() {
                imageAdapter.notifyDataSetChanged();
            }
        };
        imageAdapter.listener = new ChangeListener<Object>() {
            @Override
            public void onChanged() {
                removeAdapter.notifyDataSetChanged();
            }
        };
        removeAdapter.listener = new ChangeListener<Object>() {
            @Override
            public void onChanged() {
                imageAdapter.notifyDataSetChanged();
            }
        };
        setupList(R.id.folder_list, new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false), folderAdapter);
        setupList(R.id.image_grid, new GridLayoutManager(this, 3), imageAdapter);
        setupList(R.id.selected_list, new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false), removeAdapter);
        getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void setupList(int id, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        RecyclerView list = findViewById(id);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_swap, menu);
        menu.removeItem(R.id.Mute);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.done:
                done();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * In edit mode the preview gets RESULT_OK and redraws its frames; otherwise the picked photos
     * go to the reorder screen.
     */
    private void done() {
        if (isEditMode) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        startActivity(new Intent(this, Video_Maker_SwapActivity.class));
    }

    @Override
    public void onBackPressed() {
        if (isEditMode) {
            done();
        } else {
            super.onBackPressed();
        }
    }
}

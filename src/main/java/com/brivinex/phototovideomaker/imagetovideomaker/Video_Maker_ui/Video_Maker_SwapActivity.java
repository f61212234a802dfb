/*
 * Shows a list of items in a two-column grid where the user drags cells to reorder them, and
 * records the change on the shared application object as an earliest changed position and an
 * order-changed flag. onCreate sets reorder mode on the application, builds the grid with
 * ReorderAdapter and attaches a DragTouchHelper whose callback swaps items as they move. The done
 * item starts loading an interstitial ad and calls finishFlow in the same step. finishFlow clears
 * reorder mode, then either returns RESULT_OK when the screen was opened with the preview extra or
 * starts Video_Maker_VideoMakerActivity. Back and home split on fromPreview in the same way.
 */
package com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import com.brivinex.phototovideomaker.imagetovideomaker.R;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_Application;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_view.EmptyRecyclerView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import unnamed.DragTouchHelper;
import unnamed.ReorderAdapter;

public class Video_Maker_SwapActivity extends AppCompatActivity {

    private ReorderAdapter adapter;
    private Video_Maker_Application app;
    InterstitialAd interstitialAd;

    /**
     * Built when the field is initialised, so it already exists when onCreate hands it to the
     * DragTouchHelper.
     */
    DragTouchHelper.Callback dragCallback = new SwapTouchCallback();
    private EmptyRecyclerView recyclerView;
    /**
     * Set in onCreate only from whether the intent carries the extra; the extra's value is never
     * read.
     */
    public boolean fromPreview = false;

    final class SwapTouchCallback extends DragTouchHelper.Callback {

        SwapTouchCallback() {
        }

        @Override
        public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            // Only the idle state triggers the adapter call; all other selection states are ignored.
            if (actionState == DragTouchHelper.ACTION_STATE_IDLE) {
                // Rebinds the whole grid once a drag ends, so every cell reflects the swaps made
                // while dragging.
                Video_Maker_SwapActivity.this.adapter.notifyDataSetChanged();
            }
        }

        @Override
        public final void onItemMoved(RecyclerView recyclerView, RecyclerView.ViewHolder source, int fromIndex, RecyclerView.ViewHolder target, int toIndex) {
            // The swap uses the holders' current adapter positions rather than the fromIndex and
            // toIndex arguments.
            Video_Maker_SwapActivity.this.adapter.swapItems(source.getAdapterPosition(), target.getAdapterPosition());
            // The value can only go down: starting at 5, a move from 3 to 7 gives min(5, 3) = 3,
            // and a later move from 6 to 4 keeps 3.
            Video_Maker_SwapActivity.this.app.firstChangedIndex = Math.min(Video_Maker_SwapActivity.this.app.firstChangedIndex, Math.min(fromIndex, toIndex));
            // Static flag set on every move and never cleared in this class.
            Video_Maker_Application.orderChanged = true;
        }
    }


    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return super.onCreateView(parent, name, context, attrs);
    }



    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.swap_activity);
        // Full screen
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(layoutParams);

        // Presence alone decides the mode: with the extra, leaving returns a result; without it,
        // back behaves normally.
        fromPreview = getIntent().hasExtra("extra_from_preview");

        app = Video_Maker_Application.getInstance();
        // Cleared only in finishFlow, so leaving through the default back path does not reset it.
        app.inReorder = true;
        recyclerView = findViewById(R.id.reorder_list);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        adapter = new ReorderAdapter(this);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // An EmptyRecyclerView is given an empty view; it is set before the adapter.
        recyclerView.setEmptyView(findViewById(R.id.empty_view));
        recyclerView.setAdapter(adapter);

        // Attach the drag helper to the list, detaching it from any previous one first
        DragTouchHelper touchHelper = new DragTouchHelper(dragCallback);
        touchHelper.attachToRecyclerView(recyclerView);
        // The up arrow enabled here is delivered as android.R.id.home in onOptionsItemSelected.
        getDelegate().getSupportActionBar().setTitle(getString(R.string.txt_re_order));
        getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // Refreshes the grid when the screen comes back into view, for example on returning
            // from the video maker, which the non-preview path opens on top of this screen.
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_swap, menu);
        // The shared swap menu includes a Mute item that this screen removes.
        menu.removeItem(R.id.Mute);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Matches onBackPressed, so home and back leave the screen the same way.
                if (!fromPreview) {
                    super.onBackPressed();
                } else {
                    finishFlow();
                }
                break;

            case R.id.done:
                // The ad is shown only from onAdLoaded. finishFlow runs right after loadAd without
                // waiting for the ad.
                // The field keeps the latest ad so that it is destroyed with the screen; an earlier one
                // is destroyed here.
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                }
                // Kept both in a final local for the listener and in the field for onDestroy.
                final InterstitialAd ad = interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
                ad.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad loadedAd) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad loadedAd) {

                    }

                    @Override
                    public void onError(Ad loadedAd, AdError adError) {

                    }

                    @Override
                    public void onAdLoaded(Ad loadedAd) {
                        // Shows the ad only once the SDK reports it as loaded.
                        if (ad.isAdLoaded()) {
                            ad.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad loadedAd) {

                    }

                    @Override
                    public void onLoggingImpression(Ad loadedAd) {

                    }
                });
                ad.loadAd();
                // In the preview path finishFlow calls finish() before the ad can load, and
                // onDestroy then destroys the ad held in the field.
                finishFlow();
                break;
        }
        // Handled items still fall through to the superclass, and its return value is passed back.
        return super.onOptionsItemSelected(item);
    }

    /**
     * From preview, this returns RESULT_OK and closes. Otherwise it starts the video
     * maker and leaves this screen on the back stack.
     */
    private void finishFlow() {
        app.inReorder = false;
        if (this.fromPreview) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        openVideoMaker();
    }

    private void openVideoMaker() {
        startActivity(new Intent(Video_Maker_SwapActivity.this, Video_Maker_VideoMakerActivity.class));
    }

    @Override
    public void onBackPressed() {
        if (fromPreview) {
            finishFlow();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {

        // Destroys the last ad created by done, if one was created.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        super.onDestroy();
    }
}

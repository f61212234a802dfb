package com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.brivinex.phototovideomaker.imagetovideomaker.R;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_ui.Video_Maker_AlbumActivity;
import com.brivinex.phototovideomaker.imagetovideomaker.Video_Maker_ui.Video_Maker_SelectionActivity;

/**
 * The launcher: make a new video from photos, or open the album of videos made.
 */
public class Video_Maker_MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
        findViewById(R.id.btn_create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Video_Maker_MainActivity.this, Video_Maker_SelectionActivity.class));
            }
        });
        findViewById(R.id.btn_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Video_Maker_MainActivity.this, Video_Maker_AlbumActivity.class));
            }
        });
    }
}

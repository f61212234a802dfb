package com.android.volley.toolbox;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.VolleyError;

import unnamed.ImageFetcher;

/**
 * An ImageView that shows the image at url, fetched through imageFetcher; imageContainer is the
 * pending or finished fetch.
 */
public class NetworkImageView extends ImageView {

    public String url;
    public ImageFetcher imageFetcher;
    public ImageFetcher.ImageContainer imageContainer;

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fetches url unless the current fetch is already for it; an earlier fetch for another url
     * is cancelled.
     */
    public void loadImageIfNecessary(boolean isInLayoutPass) {
        if (TextUtils.isEmpty(url) || imageFetcher == null) {
            return;
        }
        if (imageContainer != null) {
            if (url.equals(imageContainer.requestUrl)) {
                return;
            }
            imageContainer.cancelRequest();
        }
        imageContainer = imageFetcher.get(url, new ImageFetcher.ImageListener() {
            @Override
            public void onResponse(ImageFetcher.ImageContainer response, boolean isImmediate) {
                if (response.bitmap != null) {
                    setImageBitmap(response.bitmap);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }, 0, 0, getScaleType(), null);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        loadImageIfNecessary(true);
    }
}

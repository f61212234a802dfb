package com.android.volley.toolbox;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.VolleyError;

import unnamed.ImageFetcher;

/**
 * An ImageView that shows the image at url a, fetched through the ImageFetcher b; c is the
 * pending or finished fetch.
 */
public class NetworkImageView extends ImageView {

    public String a;
    public ImageFetcher b;
    public ImageFetcher.ImageContainer c;

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fetches url a unless the current fetch is already for it; an earlier fetch for another url
     * is cancelled.
     */
    public void a(boolean isInLayoutPass) {
        if (TextUtils.isEmpty(a) || b == null) {
            return;
        }
        if (c != null) {
            if (a.equals(c.requestUrl)) {
                return;
            }
            c.cancelRequest();
        }
        c = b.get(a, new ImageFetcher.ImageListener() {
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
        a(true);
    }
}

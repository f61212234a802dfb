/*
 * Downloads an image with a GET request and decodes it into a Bitmap, optionally bounded by a
 * maximum width and height, shaped by an ImageView scale type and passed through a post-processor.
 * When bounds are given, decoding takes two passes. A bounds-only pass gives the source size,
 * resolveDimension turns the bounds into a target size, computeSampleSize picks a power-of-two
 * subsampling, and a final scale trims any remaining excess. Every instance shares one decode
 * lock. A null decode, a null post-processor result or an out-of-memory error each becomes a
 * ParseError.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;

public final class BitmapRequest extends Request<Bitmap> {

	public BitmapRequest(String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight,
			ImageView.ScaleType scaleType, Bitmap.Config decodeConfig, PostProcessor postProcessor,
			Response.ErrorListener errorListener) {
		super(Request.Method.GET, url, errorListener);
		// The timeout starts at 1000 ms, with up to two retries and the timeout doubled each time.
		setRetryPolicy(new DefaultRetryPolicy(1000, 2, 2.0F));
		this.listener = listener;
		this.decodeConfig = decodeConfig;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		this.scaleType = scaleType;
		this.postProcessor = postProcessor;
	}

	@Override
	public final Request.Priority getPriority() {
		return Request.Priority.LOW;
	}

	/**
	 * Returns one side of the target size from the requested bounds, where 0 means unbounded.
	 * Example with a 1000x500 source, 300x300 bounds and CENTER_INSIDE: width gets ratio 0.5, and
	 * 300*0.5=150 fits, so it stays 300. Height gets ratio 2, and 300*2=600 exceeds 300, so it
	 * becomes 300/2=150, for a 300x150 target. CENTER_CROP instead grows a side until the other
	 * bound is covered.
	 */
	private static int resolveDimension(int requestedDimension, int otherRequestedDimension, int rawValue,
			int otherRawValue, ImageView.ScaleType scaleType) {
		if (requestedDimension == 0 && otherRequestedDimension == 0) {
			return rawValue;
		} else if (scaleType == ImageView.ScaleType.FIT_XY) {
			return requestedDimension == 0 ? rawValue : requestedDimension;
		} else if (requestedDimension == 0) {
			double ratio = (double) otherRequestedDimension / otherRawValue;
			return (int) (rawValue * ratio);
		} else if (otherRequestedDimension == 0) {
			return requestedDimension;
		} else {
			double ratio = (double) otherRawValue / rawValue;
			if (scaleType == ImageView.ScaleType.CENTER_CROP) {
				if (requestedDimension * ratio < otherRequestedDimension) {
					return (int) (otherRequestedDimension / ratio);
				}
				return requestedDimension;
			} else {
				if (requestedDimension * ratio > otherRequestedDimension) {
					return (int) (otherRequestedDimension / ratio);
				}
				return requestedDimension;
			}
		}
	}

	@Override
	public final Response<Bitmap> parseNetworkResponse(NetworkResponse networkResponse) {
		// The static lock lets only one BitmapRequest decode at a time, whatever thread parses it.
		synchronized (DECODE_LOCK) {
			try {
				byte[] data = networkResponse.data;
				Bitmap decoded;
				BitmapFactory.Options options = new BitmapFactory.Options();
				if (maxWidth == 0 && maxHeight == 0) {
					options.inPreferredConfig = decodeConfig;
					decoded = BitmapFactory.decodeByteArray(data, 0, data.length, options);
				} else {
					// The first pass fills only outWidth and outHeight, without allocating pixels.
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeByteArray(data, 0, data.length, options);
					int actualWidth = options.outWidth;
					int actualHeight = options.outHeight;
					// Example: a 1000x800 source with bounds 200x0 gives width 200 and height
					// 800*(200/1000)=160. The sample size min(5,5) rounds down to 4, which decodes
					// 250x200, and the check below then scales that to 200x160.
					int desiredWidth = resolveDimension(maxWidth, maxHeight, actualWidth, actualHeight, scaleType);
					int desiredHeight = resolveDimension(maxHeight, maxWidth, actualHeight, actualWidth, scaleType);
					options.inJustDecodeBounds = false;
					options.inSampleSize = computeSampleSize(actualWidth, actualHeight, desiredWidth, desiredHeight);
					Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
					// The sample size only reaches a power of two, so the decoded image can still
					// exceed the target. In that case it is scaled down and the larger copy is
					// recycled.
					if (bitmap != null && (desiredWidth > 0 && desiredHeight > 0) && (bitmap.getWidth() > desiredWidth || bitmap.getHeight() > desiredHeight)) {
						Bitmap tmp = Bitmap.createScaledBitmap(bitmap, desiredWidth, desiredHeight, true);
						bitmap.recycle();
						decoded = tmp;
					} else {
						decoded = bitmap;
					}
				}
				if (decoded == null) {
					return Response.error(new ParseError(networkResponse));
				}
				// post processing the image
				if (postProcessor != null) {
					// The processed bitmap replaces the decoded one. A null result is treated like
					// a failed decode.
					decoded = postProcessor.process(decoded);
					if (decoded == null) {
						return Response.error(new ParseError(networkResponse));
					}
				}
				// The response's cache headers decide how the HTTP cache keeps the entry.
				return Response.success(decoded, HttpHeaderParser.parseCacheHeaders(networkResponse));
			} catch (OutOfMemoryError e) {
				VolleyLog.e("Caught OOM for %d byte image, url=%s", networkResponse.data.length, getUrl());
				return Response.error(new ParseError(e));
			}
		}
	}

	/**
	 * Returns the largest power of two not above the smaller of the two shrink ratios, and never
	 * less than 1, because BitmapFactory subsamples in powers of two.
	 */
	private static int computeSampleSize(int actualWidth, int actualHeight, int desiredWidth, int desiredHeight) {
		double widthRatio = (double) actualWidth / (double) desiredWidth;
		double heightRatio = (double) actualHeight / (double) desiredHeight;
		double sampleSize = Math.min(widthRatio, heightRatio);
		float n = 1.0F;
		while ((double) (2.0F * n) <= sampleSize) {
			n *= 2.0F;
		}

		return (int) n;
	}

	private static final Object DECODE_LOCK = new Object();

	private final Response.Listener<Bitmap> listener;
	private PostProcessor postProcessor;
	private final int maxWidth;
	private final int maxHeight;
	private ImageView.ScaleType scaleType;
	private final Bitmap.Config decodeConfig;

	/**
	 * getKey is appended to the memory cache key in ImageFetcher, so processors that produce
	 * different output need different keys.
	 */
	public interface PostProcessor {
		public Bitmap process(Bitmap bitmap);

		public String getKey();
	}

	@Override
	public final void deliverResponse(Bitmap bitmap) {
		listener.onResponse(bitmap);
	}
}

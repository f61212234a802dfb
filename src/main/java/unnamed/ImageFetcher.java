/*
 * Serves decoded images for URLs from an in-memory cache or through a Volley queue, merging
 * identical requests and delivering network results in batches. get builds a key from the URL and
 * the decode options and answers cache hits at once. On a miss it either attaches a new
 * ImageContainer to the in-flight BatchedRequest for that key or starts a BitmapRequest. Finished
 * requests move from inFlightRequests to batchedResponses, and one delayed runnable on the main
 * looper gives each container its bitmap or its error. The plain HashMaps are touched only from
 * get, which throws off the main thread, and from callbacks and a runnable that run there.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.LinkedList;

public final class ImageFetcher {
   
   /**
    * The wait, in milliseconds, between the first finished request and delivery of the batch.
    */
   private int batchDelayMs = 100;
   private final RequestQueue requestQueue;
   public interface ImageCache {
      
      public Bitmap get(String url);
      public void put(String url, Bitmap bitmap);
   }

   public ImageFetcher(RequestQueue requestQueue, ImageCache imageCache) {
      this.requestQueue = requestQueue;
      this.imageCache = imageCache;
   }
   /**
    * Requests that are sent but not finished, one per cache key, each holding every container that
    * waits on it.
    */
   final HashMap<String, BatchedRequest> inFlightRequests = new HashMap<>();
   /**
    * Finished requests awaiting the scheduled batch delivery.
    */
   final HashMap<String, BatchedRequest> batchedResponses = new HashMap<>();
   
   public final ImageContainer get(String url, ImageListener listener, int maxWidth, int maxHeight, ImageView.ScaleType scaleType, BitmapRequest.PostProcessor postProcessor) {
      if(Looper.myLooper() != Looper.getMainLooper()) {
         throw new IllegalStateException("ImageLoader must be invoked from the main thread.");
      } else {
         // Key example: url a.jpg, bounds 0 and 0, CENTER_INSIDE and no processor give
         // a.jpg#W0#H0#SCENTER_INSIDE. Any difference in size, scale type or processor key makes a
         // separate entry.
         StringBuilder temp = new StringBuilder();
         temp.append(url);
         temp.append("#W");
         temp.append(maxWidth);
         temp.append("#H");
         temp.append(maxHeight);
         temp.append("#S");
         temp.append(scaleType.toString());
         if(postProcessor != null) {
            temp.append("#T");
            temp.append(postProcessor.getKey());
         }
         String cacheKey = temp.toString();
         Bitmap cachedBitmap = imageCache.get(cacheKey);
         if(cachedBitmap != null) {
            // A container from a cache hit has no listener and no key, so cancelRequest on it does
            // nothing.
            ImageContainer container = new ImageContainer(cachedBitmap, url, null, null);
            listener.onResponse(container, true);
            return container;
         } else {
            ImageContainer container = new ImageContainer(null, url, cacheKey, listener);
            // A miss still calls back at once with a null bitmap, so the caller can show a
            // placeholder. The real result comes later with isImmediate false.
            listener.onResponse(container, true);
            BatchedRequest batched = inFlightRequests.get(cacheKey);
            // A request for the same key is already running, so this container waits on it instead
            // of starting a second download.
            if(batched != null) {
               batched.containers.add(container);
               return container;
            } else {
               BitmapRequest request = new BitmapRequest(url, new Response.Listener<Bitmap>() {
                  @Override
                  public final void onResponse(Bitmap bitmap) {
                     // Runs on the main thread. The bitmap is cached first, so a get for this key
                     // that arrives before the batch is delivered hits the cache.
                     imageCache.put(cacheKey, bitmap);
                     BatchedRequest removed = inFlightRequests.remove(cacheKey);
                     if(removed != null) {
                        removed.bitmap = bitmap;
                        batchResponse(cacheKey, removed);
                     }
                  }
               }, maxWidth, maxHeight, scaleType, Bitmap.Config.RGB_565, postProcessor, new Response.ErrorListener() {
                  @Override
                  public final void onErrorResponse(VolleyError error) {
                     // If every container was cancelled, the entry is already gone and nothing is
                     // delivered.
                     BatchedRequest removed = inFlightRequests.remove(cacheKey);
                     if(removed != null) {
                        removed.error = error;
                        batchResponse(cacheKey, removed);
                     }
                  }
               });
            requestQueue.add(request);
            // The entry is registered right after queueing. Callbacks are posted to the main
            // looper, so they cannot run before this put.
            inFlightRequests.put(cacheKey, new BatchedRequest(request, container));
            return container;
            }
         }
      }
   }

   // Collects finished requests and delivers them together after a short delay on the main thread.
   final void batchResponse(String cacheKey, BatchedRequest request) {
      // Only the first finished request in a window schedules the runnable. Later ones join the
      // map and go out in the same pass.
      batchedResponses.put(cacheKey, request);
      if(batchRunnable == null) {
         batchRunnable = new Runnable() {
            @Override
            public final void run() {
               for(BatchedRequest batched : batchedResponses.values()) {
                  for(ImageContainer container : batched.containers) {
                     // Containers from cache hits carry no listener and are skipped.
                     if(container.listener != null) {
                        if(batched.error == null) {
                           container.bitmap = batched.bitmap;
                           container.listener.onResponse(container, false);
                           continue;
                        }
                        container.listener.onErrorResponse(batched.error);
                     }
                  }
               }
               // Clearing the map and nulling the runnable reopen the window, so the next finished
               // request schedules a new pass.
               batchedResponses.clear();
               batchRunnable = null;
            }
         };
         handler.postDelayed(batchRunnable, batchDelayMs);
      }
   }
   private final Handler handler = new Handler(Looper.getMainLooper());
   Runnable batchRunnable;
   final ImageCache imageCache;
   public final class ImageContainer {

      public ImageContainer(Bitmap bitmap, String url, String cacheKey, ImageListener listener) {
         this.bitmap = bitmap;
        this.requestUrl = url;
         this.cacheKey = cacheKey;
         this.listener = listener;
      }
      /**
       * Detaches this container from its request. While the request is in flight, removing the
       * last container cancels the network request and drops the entry. Once the request has
       * finished but is not yet delivered, the container is taken out of the batch, and an empty
       * batch entry is dropped.
       */
      public final void cancelRequest() {
         if(listener != null) {
            BatchedRequest batched = inFlightRequests.get(cacheKey);
            if(batched != null) {
               if(batched.removeContainer(this)) {
                  inFlightRequests.remove(cacheKey);
               }

            } else {
               BatchedRequest batched2 = batchedResponses.get(cacheKey);
               if(batched2 != null) {
                  batched2.removeContainer(this);
                  if(batched2.containers.size() == 0) {
                     batchedResponses.remove(cacheKey);
                  }

               }
            }
         }
      }
      
      public Bitmap bitmap;
      final ImageListener listener;
      private final String cacheKey;
      public final String requestUrl;
   }
   
   final class BatchedRequest {

      public BatchedRequest(Request<?> request, ImageContainer container) {
         this.containers = new LinkedList<>();
         this.request = request;
         this.containers.add(container);
      }

      /**
       * When no containers remain, cancels the request and returns true, so the caller can drop
       * the map entry.
       */
      public final boolean removeContainer(ImageContainer container) {
         containers.remove(container);
         if(containers.size() == 0) {
            request.cancel();
            return true;
         } else {
            return false;
         }
      }
      Bitmap bitmap;
      final LinkedList<ImageContainer> containers;
      VolleyError error;
      private final Request<?> request;
   }
    
    /**
     * onResponse fires once immediately from get and, on a miss, again when the batch is
     * delivered. On failure, onErrorResponse replaces that second call.
     */
    public interface ImageListener extends Response.ErrorListener{
         public void onResponse(ImageContainer response, boolean isImmediate);
    }

}

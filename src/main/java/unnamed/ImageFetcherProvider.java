/*
 * Holds one ImageFetcher for the whole process, built on its own started Volley queue with a disk
 * cache and an in-memory bitmap cache. getInstance creates it on first use, and later calls return
 * the same object whatever context they pass.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

final class ImageFetcherProvider {

   private static Context appContext;

   private static ImageFetcherProvider instance;

   private RequestQueue requestQueue;

   ImageFetcher imageFetcher;

   private ImageFetcherProvider(Context c) {
      appContext = c.getApplicationContext();
      if(requestQueue == null) {
         // Responses are cached on disk under the app cache directory, up to 10*1024*1024 bytes.
         DiskBasedCache diskBasedCache = new DiskBasedCache(appContext.getCacheDir(), 10 * 1024 * 1024);
         BasicNetwork network = new BasicNetwork(new HurlStack());
         this.requestQueue = new RequestQueue(diskBasedCache, network);
         // Starting the queue launches its dispatcher threads, so added requests get processed.
         this.requestQueue.start();
      }
      this.imageFetcher = new ImageFetcher(this.requestQueue, new ImageFetcher.ImageCache() {
         
         // sizeOf is not overridden, so the limit counts entries: at most 20 bitmaps, with the
         // least recently used evicted first.
         private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);
         
         @Override
         public Bitmap get(String key) {
            return this.cache.get(key);
         }

         @Override
         public void put(String key, Bitmap data) {
            this.cache.put(key, data);
         }
      });
   }
   /**
    * Synchronized so concurrent first calls build one instance. The application context of the
    * first call's context is kept for the life of the process.
    */
   public static synchronized ImageFetcherProvider getInstance(Context context) {
      if(ImageFetcherProvider.instance == null) {
         ImageFetcherProvider.instance = new ImageFetcherProvider(context);
      }
      return ImageFetcherProvider.instance;
   }

}

/*
 * Robolectric tests exercise the app's network and image code against a local JDK HttpServer,
 * started fresh for each test on a free loopback port. The server counts each path in hits when a
 * request arrives and in served once its answer is written. It serves generated PNGs whose width
 * (30 for paths starting with /a, 20 otherwise) shows which image reached a view, a small JSON
 * object, plain text, and 404 for anything else. Paths containing slow wait on a latch until a
 * test releases them. The tests cover the image grid's binding and error icon, a reused grid cell,
 * BitmapRequest post-processing, cancelled image fetches, JsonRequest parsing and the pooled
 * output stream's buffer handling.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.ByteArrayPool;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NetworkImageView;
import com.brivinex.phototovideomaker.imagetovideomaker.R;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import static com.brivinex.phototovideomaker.imagetovideomaker.TestSupport.settle;
import static com.brivinex.phototovideomaker.imagetovideomaker.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    private HttpServer server;
    private String base;
    /**
     * Per-path request counts: hits grows as a request arrives and served only after its body has
     * been written, so a path found in hits but not in served is still being answered. Both maps
     * are updated from the server's handler threads, hence the concurrent maps.
     */
    private final Map<String, AtomicInteger> hits = new ConcurrentHashMap<>();
    private final Map<String, AtomicInteger> served = new ConcurrentHashMap<>();
    /** Holds back the answers to paths with "slow" in them. */
    private final CountDownLatch slow = new CountDownLatch(1);

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back below into base, and a backlog of 0
        // uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            hits.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
            byte[] body;
            int status = 200;
            // A slow path waits for the latch to be counted down, but at most 10 seconds; after
            // that the answer goes out anyway, as the result of await is not checked.
            if (path.contains("slow")) {
                try {
                    slow.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            // Paths ending in .png get a 10-pixel-high image: /a.png and /a-slow.png are 30 wide,
            // /b.png and /b-fast.png 20 wide, so a bitmap's width shows which one arrived.
            if (path.endsWith(".png")) {
                body = png(path.startsWith("/a") ? 30 : 20);
            } else if (path.equals("/data.json")) {
                body = "{\"name\":\"photo\",\"count\":2}".getBytes("UTF-8");
            } else if (path.equals("/text")) {
                body = "not json".getBytes("UTF-8");
            } else {
                // Any other path, such as /missing, gets a 404 with no body.
                status = 404;
                body = new byte[0];
            }
            // A length of -1 tells HttpServer there is no body, while 0 would mean a chunked body
            // of unknown length.
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            // Counted only after the response stream is closed, that is, once the exchange is
            // complete.
            served.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
        });
        // A cached pool gives each exchange its own thread, so a handler held back by the slow
        // latch does not block answers to other paths.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Stops at once, without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Encodes a width × 10 RGB image as PNG bytes; every pixel is left black, since only the width
     * is checked.
     */
    private static byte[] png(int width) throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, 10, BufferedImage.TYPE_INT_RGB), "png", png);
        return png.toByteArray();
    }

    @Test
    public void gridBindsImagesTitlesAndErrors() throws Exception {
        // The static provider is cleared so it is created anew in this test, which the appContext
        // check below relies on.
        ReflectionHelpers.setStaticField(ImageFetcherProvider.class, "instance", null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GridView grid = new GridView(activity);
        grid.setNumColumns(3);
        // Three cells: a 30-wide image, a 20-wide image, and a URL the server answers with 404.
        grid.setAdapter(new ImageGridAdapter(activity, new ArrayList<>(Arrays.asList(base + "/a.png", base + "/b.png", base + "/missing")),
                new ArrayList<>(Arrays.asList("first", "second", "gone"))));
        activity.setContentView(grid);
        // The wait ends when all three cells exist, the first two have bitmaps and the third shows
        // the system alert icon as its error image; icons are compared by constant state, since
        // each getDrawable call gives a new drawable.
        waitFor(() -> grid.getChildCount() == 3 && thumbnail(grid, 0).imageContainer.bitmap != null && thumbnail(grid, 1).imageContainer.bitmap != null
                && thumbnail(grid, 2).getDrawable().getConstantState() == activity.getDrawable(android.R.drawable.ic_dialog_alert).getConstantState());
        settle();

        for (int i = 0; i < 2; i++) {
            // Cell 0 must show the 30-wide image and the title first; cell 1 must show the 20-wide
            // image and second.
            assertEquals(i == 0 ? 30 : 20, ((BitmapDrawable) thumbnail(grid, i).getDrawable()).getBitmap().getWidth());
            assertEquals(i == 0 ? "first" : "second", ((TextView) grid.getChildAt(i).findViewById(R.id.tv_time_title)).getText().toString());
        }
        // the adapter's own fetch and the view's fetch of one URL shared one request
        assertEquals(1, hits.get("/a.png").get());
        // The URL that failed was also requested only once.
        assertEquals(1, hits.get("/missing").get());
        // the process-wide fetcher keeps the application, not the screen it was first used from
        assertSame(activity.getApplication(), ReflectionHelpers.getStaticField(ImageFetcherProvider.class, "appContext"));
    }

    @Test
    public void recycledCellShowsOnlyItsNewImage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GridView grid = new GridView(activity);
        ImageGridAdapter adapter = new ImageGridAdapter(activity, new ArrayList<>(Arrays.asList(base + "/a-slow.png", base + "/b-fast.png")),
                new ArrayList<>(Arrays.asList("slow", "fast")));
        // The cell is first built for the slow item, whose answer is held back by the latch.
        View cell = adapter.getView(0, null, grid);
        // the cell is reused for the second item while the first one's image is still on its way
        adapter.getView(1, cell, grid);
        NetworkImageView thumbnail = cell.findViewById(R.id.ib_photo_thumb);
        // Only the fast image can have arrived at this point, since the slow one is still held
        // back.
        waitFor(() -> thumbnail.imageContainer.bitmap != null);
        // the first item's image arrives only now, after the cell shows the second one
        slow.countDown();
        // The condition holds either when the slow request never reached the server or once its
        // answer has been written; late delivery is possible only in the second case.
        waitFor(() -> !hits.containsKey("/a-slow.png") || served.containsKey("/a-slow.png"));
        // Several settle() passes give any delivery of the slow image posted to the main looper a
        // chance to run before the checks.
        for (int i = 0; i < 4; i++) {
            settle();
        }
        // Width 20 is the fast image; 30 would mean the stale slow image replaced it.
        assertEquals(20, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());
        assertEquals("fast", ((TextView) cell.findViewById(R.id.tv_time_title)).getText().toString());
    }

    @Test
    public void postProcessorGetsTheDecodedBitmapAndNullIsAnError() throws Exception {
        BitmapRequest.PostProcessor half = new BitmapRequest.PostProcessor() {
            public Bitmap process(Bitmap bitmap) {
                // Halves the width and keeps the height.
                return Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight(), false);
            }

            public String getKey() {
                return "half";
            }
        };
        // parseNetworkResponse is called straight on the request, with no queue involved: the
        // 30-wide PNG is decoded and the processor halves it to 15.
        Response<Bitmap> response = request(half).parseNetworkResponse(new NetworkResponse(png(30)));
        assertEquals(15, response.result.getWidth());
        BitmapRequest.PostProcessor nothing = new BitmapRequest.PostProcessor() {
            public Bitmap process(Bitmap bitmap) {
                return null;
            }

            public String getKey() {
                return "nothing";
            }
        };
        // A processor that returns null makes the response fail with a ParseError instead of
        // carrying a null bitmap.
        response = request(nothing).parseNetworkResponse(new NetworkResponse(png(30)));
        assertFalse(response.isSuccess());
        assertTrue(response.error instanceof ParseError);
    }

    private BitmapRequest request(BitmapRequest.PostProcessor processor) {
        // Max width and height of 0 and RGB_565 decoding; the listeners do nothing, since the
        // tests read the Response that parseNetworkResponse returns.
        return new BitmapRequest(base + "/a.png", bitmap -> { }, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.RGB_565, processor, error -> { });
    }

    private static NetworkImageView thumbnail(GridView grid, int position) {
        return grid.getChildAt(position).findViewById(R.id.ib_photo_thumb);
    }

    @Test
    public void cancelledContainerGetsNothing() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();
        // The fetcher is taken from the process-wide provider built for the application.
        ImageFetcher fetcher = ImageFetcherProvider.getInstance(RuntimeEnvironment.getApplication()).imageFetcher;
        final List<String> calls = new ArrayList<>();
        ImageFetcher.ImageListener listener = new ImageFetcher.ImageListener() {
            public void onResponse(ImageFetcher.ImageContainer response, boolean isImmediate) {
                calls.add(isImmediate ? "immediate" : "bitmap");
            }

            public void onErrorResponse(VolleyError error) {
                calls.add("error");
            }
        };
        // The request for c.png is cancelled right after it is made.
        ImageFetcher.ImageContainer cancelled = fetcher.get(base + "/c.png", listener, 0, 0, ImageView.ScaleType.CENTER_INSIDE, null);
        cancelled.cancelRequest();
        fetcher.get(base + "/d.png", listener, 0, 0, ImageView.ScaleType.CENTER_INSIDE, null);
        // Each get first reports once with isImmediate true; after that only d.png reports a
        // bitmap. The cancelled container gets no later call and its bitmap stays null, so the
        // list reads immediate, immediate, bitmap.
        waitFor(() -> calls.size() == 3);
        settle();
        assertEquals(Arrays.asList("immediate", "immediate", "bitmap"), calls);
        assertEquals(null, cancelled.bitmap);
    }

    @Test
    public void jsonRequestDeliversObjectOrParseError() throws Exception {
        // A separate queue with a 10 MiB disk cache under the app's cache dir and HurlStack
        // networking, started here and stopped at the end.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(RuntimeEnvironment.getApplication().getCacheDir(), 10 * 1024 * 1024),
                new BasicNetwork(new HurlStack()));
        queue.start();
        final List<Object> results = new ArrayList<>();
        // Both listeners add to one list, so each result's index shows its order.
        queue.add(new JsonRequest(base + "/data.json", response -> results.add(response), error -> results.add(error)));
        waitFor(() -> results.size() == 1);
        // The JSON body reaches the success listener already parsed as a JSONObject.
        assertEquals("photo", ((JSONObject) results.get(0)).getString("name"));
        queue.add(new JsonRequest(base + "/text", response -> results.add(response), error -> results.add(error)));
        waitFor(() -> results.size() == 2);
        // A body that is not JSON goes to the error listener as a ParseError.
        assertTrue(results.get(1) instanceof ParseError);
        queue.stop();
    }

    @Test
    public void pooledStreamGrowsKeepsBytesAndReturnsBuffers() throws Exception {
        ByteArrayPool pool = new ByteArrayPool(64 * 1024);
        // Asked for 10 bytes, the stream starts from a 256-byte buffer, as the pool check below
        // shows.
        PooledByteArrayOutputStream out = new PooledByteArrayOutputStream(pool, 10);
        byte[] data = new byte[1000];
        for (int i = 0; i < data.length; i++) {
            // Values wrap every 256 bytes, so bytes copied to a wrong offset would show up in the
            // comparison.
            data[i] = (byte) i;
        }
        out.write(data, 0, 100);
        // 900 more bytes make 1000 in all, more than the 256-byte buffer holds, so the stream
        // grows; the check below expects at least twice the needed size, 2000.
        out.write(data, 100, 900);
        // Growing keeps all 1000 bytes in order.
        assertArrayEquals(data, out.toByteArray());
        out.close();
        // both the first 256-byte buffer and the grown one are back in the pool
        assertEquals(256, pool.getBuf(200).length);
        // getBuf gives the smallest pooled buffer at least as long as asked, or else a new one of
        // exactly that length; so 256 for 200 and at least 2000 for 1000 prove both buffers went
        // back to the pool.
        assertTrue(pool.getBuf(1000).length >= 2000);
    }
}

/*
 * Sends a POST whose result type is fixed by a subclass's parseNetworkResponse, and hands the
 * parsed value to the listener given at construction. Both Volley's post-body hooks and its body
 * hooks report the same JSON content type and route through one getBody.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;

import java.io.UnsupportedEncodingException;

/**
 * Base for POST requests whose parsed result goes to the listener. body is always
 * null here, so getBody and getPostBody return null while the content type still says JSON.
 */
public abstract class ObjectRequest<T> extends Request<T> {
   private final Response.Listener<T> listener;
   private final String body;
   /**
    * Evaluates to application/json; charset=utf-8.
    */
   private static final String PROTOCOL_CONTENT_TYPE = String.format("application/json; charset=%s", "utf-8");

   public ObjectRequest(String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
      super(Request.Method.POST, url, errorListener);
      this.listener = listener;
      this.body = null;
   }
   @Override
   public final void deliverResponse(T response) {
      listener.onResponse(response);
   }

   @Override
   public abstract Response<T> parseNetworkResponse(NetworkResponse networkResponse);

   @Override
   public final byte[] getPostBody() {
      // getPostBody is Volley's deprecated counterpart of getBody. Delegating to getBody keeps
      // both paths returning the same bytes.
      return getBody();
   }

   @Override
   public final String getPostBodyContentType() {
      return PROTOCOL_CONTENT_TYPE;
   }

   @Override
   public final byte[] getBody() {
      try {
         return body == null?null:body.getBytes("utf-8");
      } catch (UnsupportedEncodingException e) {
         VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", body, "utf-8");
         return null;
      }
   }

   @Override
   public final String getBodyContentType() {
      return PROTOCOL_CONTENT_TYPE;
   }
}

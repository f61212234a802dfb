/*
 * Parses a POST response body as one JSON object, decoding the bytes with the charset named in the
 * response headers, or UTF-8 when none is named. An unsupported charset or invalid JSON yields a
 * ParseError. On success, the cache entry is built from the response headers.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRequest extends ObjectRequest<JSONObject> {

	public JsonRequest(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(url, listener, errorListener);
	}

	@Override
	public final Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
		try {
			String json = new String(networkResponse.data,
					HttpHeaderParser.parseCharset(networkResponse.headers, "utf-8"));
			return Response.success(new JSONObject(json),
					HttpHeaderParser.parseCacheHeaders(networkResponse));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JSONException e) {
			return Response.error(new ParseError(e));
		}
	}
}

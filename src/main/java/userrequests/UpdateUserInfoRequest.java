package userrequests;

import android.graphics.Bitmap;
import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import storage.PrefsStore;

import com.eldetec.digikhata.activity.wallet.CNIC_Verification.LiveFeed;

/**
 * Sends LiveFeed's three pictures (CNIC front, CNIC back, face; JPEG in Base64) and the CNIC number read from
 * the card to the user's record, as a form POST with the bearer token. LiveFeed passes kind 2, its only one.
 */
public final class UpdateUserInfoRequest extends StringRequest {
    private final LiveFeed liveFeed;
    private final String authorization;
    private final String userId;

    public UpdateUserInfoRequest(LiveFeed liveFeed, String url, Response.Listener<String> listener, Response.ErrorListener errorListener,
                                 String authorization, String userId, int kind) {
        super(Request.Method.POST, url, listener, errorListener);
        this.liveFeed = liveFeed;
        this.authorization = authorization;
        this.userId = userId;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("authorization", authorization);
        return headers;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("cnicNumber", PrefsStore.prefs.getString("cnicNumber", ""));
        params.put("frontPicUrl", jpeg(liveFeed.cnicFrontBitmap));
        params.put("backPicUrl", jpeg(liveFeed.cnicBackBitmap));
        params.put("profilePicUrl", jpeg(liveFeed.faceBitmap));
        params.put("source", "android");
        params.put("status", "pending");
        return params;
    }

    private static String jpeg(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}

package cameracallbacks;

import android.graphics.Bitmap;
import android.net.Uri;

import com.android.volley.Response;

import org.json.JSONObject;

import com.eldetec.digikhata.activity.wallet.CNIC_Verification.LiveFeed;

/**
 * The prediction server's answer for one shot, handed to LiveFeed with the shot (and its Uri, null for a
 * camera shot). LiveFeed passes kind 15, its only one.
 */
public final class PredictionResponseListener implements Response.Listener<JSONObject> {
    private final LiveFeed liveFeed;
    private final Bitmap bitmap;
    private final Uri uri;

    public PredictionResponseListener(LiveFeed liveFeed, Bitmap bitmap, Uri uri, int kind) {
        this.liveFeed = liveFeed;
        this.bitmap = bitmap;
        this.uri = uri;
    }

    @Override
    public void onResponse(JSONObject response) {
        LiveFeed.handleImageResponse(liveFeed, bitmap, uri, response);
    }
}

package cameracallbacks;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.eldetec.digikhata.activity.wallet.CNIC_Verification.LiveFeed;

/**
 * The prediction request failed: the wait ends and the same side can be taken again. LiveFeed passes
 * kind 18, its only one.
 */
public final class PredictionErrorListener implements Response.ErrorListener {
    private final LiveFeed liveFeed;

    public PredictionErrorListener(LiveFeed liveFeed, int kind) {
        this.liveFeed = liveFeed;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        liveFeed.progressDialog.dismiss();
        liveFeed.captureInProgress = false;
        Toast.makeText(liveFeed, "Server error, please try again", Toast.LENGTH_SHORT).show();
    }
}

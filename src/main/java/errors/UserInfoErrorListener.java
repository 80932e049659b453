package errors;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.eldetec.digikhata.activity.wallet.CNIC_Verification.LiveFeed;

/**
 * Sending the pictures failed: the user is told and can continue again. LiveFeed passes kind 22, its only one.
 */
public final class UserInfoErrorListener implements Response.ErrorListener {
    private final LiveFeed liveFeed;

    public UserInfoErrorListener(LiveFeed liveFeed, int kind) {
        this.liveFeed = liveFeed;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(liveFeed, "Server error, please try again", Toast.LENGTH_SHORT).show();
    }
}

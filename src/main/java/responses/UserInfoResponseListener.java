package responses;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

import storage.PrefsStore;

import com.eldetec.digikhata.activity.wallet.CNIC_Verification.LiveFeed;

/**
 * The server's answer to the pictures sent ({"code":..,"message":..}; 200 is success): on success the three
 * pictures stand as "pending" review and the screen closes. LiveFeed passes kind 22, its only one.
 */
public final class UserInfoResponseListener implements Response.Listener<String> {
    private final LiveFeed liveFeed;

    public UserInfoResponseListener(LiveFeed liveFeed, int kind) {
        this.liveFeed = liveFeed;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject answer = new JSONObject(response);
            if (answer.getInt("code") != 200) {
                Toast.makeText(liveFeed, "Error " + answer.optString("message"), Toast.LENGTH_SHORT).show();
                return;
            }
            PrefsStore.saveString("cnicFrontStatus", "pending");
            PrefsStore.saveString("cnicBackStatus", "pending");
            PrefsStore.saveString("profileStatus", "pending");
            Toast.makeText(liveFeed, "CNIC information successfully updated", Toast.LENGTH_SHORT).show();
            liveFeed.finish();
        } catch (Exception exception) {
            Toast.makeText(liveFeed, "Error " + exception.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}

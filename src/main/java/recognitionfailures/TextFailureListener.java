package recognitionfailures;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import com.eldetec.digikhata.activity.wallet.CNIC_Verification.LiveFeed;

/**
 * Reading the CNIC front's text failed: the number is left unset (the capture goes on). LiveFeed passes
 * kind 15, its only one.
 */
public final class TextFailureListener implements OnFailureListener {
    public TextFailureListener(LiveFeed liveFeed, int kind) {
    }

    @Override
    public void onFailure(Exception exception) {
        Log.e("LiveFeed", "CNIC text not read", exception);
    }
}

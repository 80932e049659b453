package com.eldetec.digikhata.utilis;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The ad step before a PDF, print or share: the caller's job is handed in as the listener and
 * always runs afterwards. No ad service can be reached from here, so the job goes on at once, as it
 * does when no ad loads.
 */
public class AdManagerPDF {

    /** The job to run once the ad step is over. */
    public interface AdCompletionListener {
        void onAdCompleted();
    }

    public interface AdCompletedListener extends AdCompletionListener {
    }

    /** Older form of the listener: its callback() is the job. */
    public interface AdManagerListener extends AdCompletionListener {
        void callback();

        @Override
        default void onAdCompleted() {
            callback();
        }
    }

    public static void loadAndShowAd(Activity activity, ProgressDialog progressDialog, AdCompletionListener listener, boolean showAd) {
        // The progress dialog would be shown while an ad loads; with no ad to wait for it stays as
        // the caller left it, and the job (which shows its own progress) starts now.
        listener.onAdCompleted();
    }

    // A rewarded ad granted its reward; the PDF job does not depend on it.
    public static void onRewardEarned(RewardItem rewardItem) {
        Log.d("AdManagerPDF", "reward " + rewardItem.getAmount() + " " + rewardItem.getType());
    }
}

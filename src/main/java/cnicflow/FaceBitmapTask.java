package cnicflow;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;

import com.google.android.gms.tasks.Tasks;

import com.eldetec.digikhata.activity.wallet.CNIC_Verification.LiveFeed;

/**
 * Looks for a face on the face shot with LiveFeed's face detector, off the main thread. With a face the
 * continue button is offered; without one the user is asked to try again.
 */
public final class FaceBitmapTask extends AsyncTask<Void, Void, Integer> {
    private final LiveFeed liveFeed;
    private final Bitmap bitmap;

    public FaceBitmapTask(LiveFeed liveFeed, Bitmap bitmap) {
        this.liveFeed = liveFeed;
        this.bitmap = bitmap;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        try {
            return Tasks.await(liveFeed.faceDetector.detectInImage(bitmap)).size();
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    @Override
    protected void onPostExecute(Integer faces) {
        liveFeed.faceDetected = faces > 0;
        liveFeed.captureInProgress = false;
        liveFeed.faceConfirmationTv.setVisibility(View.VISIBLE);
        liveFeed.faceConfirmationTv.setText(liveFeed.faceDetected ? "Face detected" : "Face not detected, please try again");
        liveFeed.faceContinueButton.setVisibility(liveFeed.faceDetected ? View.VISIBLE : View.GONE);
    }
}

package baseui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.eldetec.digikhata.utilis.ParentClass;

import storage.PrefsStore;

/**
 * Base of the CNIC capture screen (LiveFeed): an AppCompatActivity that opens the app's settings file for
 * PrefsStore and offers the permission check and image scaling the screen calls.
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrefsStore.open(this);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return ParentClass.hasPermissions(context, permissions);
    }

    /**
     * Scales so the longer side fits maxImageSize (a smaller image is returned as is). The Uri is not read.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float maxImageSize, Uri uri) {
        float ratio = Math.min(maxImageSize / bitmap.getWidth(), maxImageSize / bitmap.getHeight());
        if (ratio >= 1.0f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(ratio * bitmap.getWidth()), Math.round(ratio * bitmap.getHeight()), true);
    }

    /**
     * Full screen for the camera: no status bar, no action bar, screen kept on.
     */
    public void setupWindow() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }
}

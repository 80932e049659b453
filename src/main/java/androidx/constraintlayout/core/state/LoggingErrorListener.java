package androidx.constraintlayout.core.state;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for requests whose failure the screen ignores (kind tells the request apart);
 * the error is only logged. Not part of ConstraintLayout.
 */
public final class LoggingErrorListener implements Response.ErrorListener {
    public final int kind;

    public LoggingErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("RequestError", "request " + kind + " failed: " + error);
    }
}

// Stand-in for Toasty (es.dmoble.toasty): plain toasts with a mark for success or error.
package es.dmoble.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;

    public static Toast success(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, "\u2714 " + message, duration);
    }

    public static Toast error(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, "\u2716 " + message, duration);
    }
}

/*
 * Holds an object and two ints, and serves either as a future resolver or as a window-insets
 * listener. In both roles it passes the stored values to one static helper. The object is cast to
 * a DefaultSurfaceProcessor in one role and to margin layout params in the other, so an instance
 * works only in the role matching what it was built with.
 */
package androidx.camera.core.processing;

import android.view.View;
import android.view.ViewGroup;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.search.SearchView;

public final class i_2 implements CallbackToFutureAdapter.Resolver, OnApplyWindowInsetsListener {
    public final Object c;
    public final int a;
    public final int b;

    public i_2(Object target, int first, int second) {
        this.c = target;
        this.a = first;
        this.b = second;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return DefaultSurfaceProcessor.e((DefaultSurfaceProcessor) this.c, this.a, this.b, completer);
    }

    /**
     * The helper's return value is handed back unchanged as the insets result for the view.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return SearchView.b((ViewGroup.MarginLayoutParams) this.c, this.a, this.b, view, windowInsetsCompat);
    }
}

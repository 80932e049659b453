// Stand-in for Google Places (com.google.android.libraries.places:places).
package com.google.android.libraries.places.api;

import android.content.Context;

public class Places {
    public static void initialize(Context context, String apiKey) {
    }
}

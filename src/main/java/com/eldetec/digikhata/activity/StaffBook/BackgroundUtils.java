package com.eldetec.digikhata.activity.StaffBook;

import android.widget.LinearLayout;

/**
 * Sets a drawable as a layout's background on the staff profile.
 */
public abstract class BackgroundUtils extends ViewUtils {
    public static void setLayoutBackground(StaffProfile staffProfile, int drawableRes, LinearLayout linearLayout) {
        setStaffProfileLayoutBackground(staffProfile, drawableRes, linearLayout);
    }
}

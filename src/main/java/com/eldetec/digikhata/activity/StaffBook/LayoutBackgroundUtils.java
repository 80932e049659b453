package com.eldetec.digikhata.activity.StaffBook;

import android.widget.LinearLayout;

import com.eldetec.digikhata.activity.business.BusinessCardsActivity;

/**
 * Sets a drawable as a layout's background on the business card screen.
 */
public abstract class LayoutBackgroundUtils extends ViewUtils {
    public static void setLayoutBackgroundRes(BusinessCardsActivity activity, int drawableRes, LinearLayout linearLayout) {
        setBusinessCardLayoutBackground(activity, drawableRes, linearLayout);
    }
}

package com.eldetec.digikhata.activity.StaffBook;

import android.view.View;

import com.eldetec.digikhata.activity.business.BusinessCardsActivity;

/**
 * Background and list helpers of the business card screen.
 */
public abstract class LayoutHelper extends ViewUtils {
    // Any view: the category cards and the buttons.
    public static void setLayoutBackgroundRes(BusinessCardsActivity activity, int drawableRes, View view) {
        view.setBackground(activity.getResources().getDrawable(drawableRes));
    }
}

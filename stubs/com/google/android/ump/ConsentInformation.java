// Stand-in for the User Messaging Platform's ConsentInformation (com.google.android.ump:user-messaging-platform).
package com.google.android.ump;

public interface ConsentInformation {
    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}

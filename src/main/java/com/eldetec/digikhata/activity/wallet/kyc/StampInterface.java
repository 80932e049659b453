/*
 * Callback that receives the stamp bitmap chosen in StampAdapter.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

import android.graphics.Bitmap;

public interface StampInterface {
    void setSelection(Bitmap bitmap);
}

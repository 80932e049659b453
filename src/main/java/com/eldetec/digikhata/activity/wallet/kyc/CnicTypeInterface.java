/*
 * Callback for a chosen card type; CnicTypeSelectBottomSheet sends 0 or 1.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

public interface CnicTypeInterface {
    void type(int type);
}

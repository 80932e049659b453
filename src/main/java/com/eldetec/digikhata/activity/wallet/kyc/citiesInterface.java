/*
 * Callback that receives the chosen newCitiesModel through setSelection.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

public interface citiesInterface {
    void setSelection(newCitiesModel val);
}

package com.eldetec.digikhata.activity.wallet.kyc;

import com.android.volley.VolleyError;

/**
 * KYC progress screen as launched from the POS intro, POS fragment, KYC sheet and notifications:
 * the same screen as NewKyc2, under the name those callers use.
 */
public class NewKyc extends NewKyc2 {

    public static void onBusinessTypesFetched(String response) {
        saveBusinessTypes(response);
    }

    public static void onBusinessTypesError(VolleyError error) {
        logBusinessTypesError(error);
    }
}

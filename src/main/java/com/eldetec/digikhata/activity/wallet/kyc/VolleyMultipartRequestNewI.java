package com.eldetec.digikhata.activity.wallet.kyc;

/**
 * Any class can implement it, since it requires nothing.
 */
public interface VolleyMultipartRequestNewI {
    // This interface is empty as it's just a marker interface
}

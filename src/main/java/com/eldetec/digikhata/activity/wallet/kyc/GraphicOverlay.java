/*
 * Declares an empty class with no fields or methods.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

public class GraphicOverlay {

}

// Stand-in for the Mastercard terminal SDK's UnpredictableNumberProvider (com.mastercard.terminalsdk).
package com.mastercard.terminalsdk.listeners;

public interface UnpredictableNumberProvider {
    byte[] generateRandomBytes(int count);
}

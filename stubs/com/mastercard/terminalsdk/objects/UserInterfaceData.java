// Stand-in for the Mastercard terminal SDK's UserInterfaceData (com.mastercard.terminalsdk); no card is read here, so none is made.
package com.mastercard.terminalsdk.objects;

public class UserInterfaceData {
    private UserInterfaceData() {
    }
}

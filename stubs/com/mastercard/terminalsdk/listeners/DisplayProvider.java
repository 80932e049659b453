// Stand-in for the Mastercard terminal SDK's DisplayProvider (com.mastercard.terminalsdk).
package com.mastercard.terminalsdk.listeners;

import com.mastercard.terminalsdk.objects.UserInterfaceData;

public interface DisplayProvider {
    void displayMessage(UserInterfaceData data);
}

// Stand-in for the Mastercard terminal SDK's card communication provider (com.mastercard.terminalsdk): the link to the card's contactless interface.
package com.mastercard.terminalsdk.listeners;

public interface CardCommunicationProvider {
    String getDescription();
}

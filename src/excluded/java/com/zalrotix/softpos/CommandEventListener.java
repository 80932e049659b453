/*
 * Callback contract with one onCommand overload per result or event type, so the static type of
 * the argument picks the handler.
 */
package com.zalrotix.softpos;

import java.util.EventListener;

/**
 * Listener for incoming commands.
 */
public interface CommandEventListener extends EventListener {
    void onCommand(AmountEvent amountEvent);
    void onCommand(CounterResult counterResult);
    void onCommand(CapabilitiesResult capabilitiesResult);
    void onCommand(MenuRequest menuRequest);
    void onCommand(SelectionEvent selectionEvent);
    void onCommand(ErrorEvent errorEvent);
}

/*
 * Listener contract with one onEvent overload per transaction event type, so the caller's static
 * argument type picks the method. Implementers must supply all twelve overloads.
 */
package com.zalrotix.softpos;

import java.util.EventListener;

public interface EventHandler extends EventListener {
    void onEvent(PinEvent pinEvent);

    void onEvent(MissingDeviceNotification missingDeviceNotification);

    void onEvent(CardDataResponse cardDataResponse);

    void onEvent(ReaderDataResponse readerDataResponse);

    void onEvent(PinModeEvent pinMode);

    void onEvent(StepEvent step);

    /**
     * The only overload with two parameters: a step name together with its final error.
     */
    void onEvent(TransactionContext.StepName stepName, ResultError finalResultError);

    void onEvent(ProcessingResult processingResult);

    void onEvent(TransactionCommand transactionCommand);

    void onEvent(MessageEvent message);

    void onEvent(StatusEvent statusEvent);

    void onEvent(OutcomeEvent outcomeEvent);
}

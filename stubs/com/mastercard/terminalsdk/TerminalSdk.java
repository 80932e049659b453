// Stand-in for the Mastercard terminal SDK's TerminalSdk (com.mastercard.terminalsdk): keeps the providers it is given; no contactless kernel runs here.
package com.mastercard.terminalsdk;

import com.mastercard.terminalsdk.listeners.CardCommunicationProvider;
import com.mastercard.terminalsdk.listeners.DisplayProvider;
import com.mastercard.terminalsdk.listeners.ResourceProvider;
import com.mastercard.terminalsdk.listeners.TransactionOutcomeObserver;
import com.mastercard.terminalsdk.listeners.TransactionProcessLogger;
import com.mastercard.terminalsdk.listeners.UnpredictableNumberProvider;

public class TerminalSdk {
    private static TerminalSdk instance;
    private final Configuration configuration = new Configuration();
    private final LibraryServices libraryServices = new LibraryServices();

    public static synchronized TerminalSdk getInstance() {
        if (instance == null) instance = new TerminalSdk();
        return instance;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public LibraryServices getLibraryServices() {
        return libraryServices;
    }

    public class Configuration {
        private TransactionProcessLogger logger;
        private String cardInterface, profile;
        private boolean initialized;

        public void withLogger(TransactionProcessLogger logger) {
            this.logger = logger;
        }

        public void withResourceProvider(ResourceProvider provider) {
        }

        public void withCardCommunication(CardCommunicationProvider provider) {
        }

        public void setInterface(String description) {
            cardInterface = description;
        }

        public void withTransactionObserver(TransactionOutcomeObserver observer) {
        }

        public void withUnpredictableNumberProvider(UnpredictableNumberProvider provider) {
        }

        public void withMessageDisplayProvider(DisplayProvider provider) {
        }

        public void initializeLibrary() {
            initialized = true;
            if (logger != null) logger.logInfo("Library initialised, interface " + cardInterface);
        }

        public void selectProfile(String name) {
            if (!initialized) throw new IllegalStateException("Library not initialised");
            profile = name;
        }
    }

    public class LibraryServices {
        public String getLibraryInformation() {
            return "Terminal SDK stand-in\nProfile: " + configuration.profile + "\nInterface: " + configuration.cardInterface;
        }
    }
}

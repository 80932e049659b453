// Stands in for the missing part of the bundled payment SDK: what the app plugs into the reader: randomness and card links.
package com.talrolio.mpos.sdk.initialization

import com.talrolio.mpos.sdk.card.connectors.CardConnector
import com.talrolio.mpos.sdk.card.connectors.ConnectorType
import com.talrolio.mpos.sdk.security.RandomNumberGenerator

class CustomInitializer(val randomNumberGenerator: RandomNumberGenerator, val connectors: Map<ConnectorType, CardConnector>)

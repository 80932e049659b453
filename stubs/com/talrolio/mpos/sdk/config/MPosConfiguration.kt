// Stands in for the missing part of the bundled payment SDK: the reader configuration the app registers.
package com.talrolio.mpos.sdk.config

import com.talrolio.mpos.sdk.cardreader.config.ReaderConfiguration

class MPosConfiguration(val readerConfiguration: ReaderConfiguration)

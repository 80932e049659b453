// Stands in for the missing part of the bundled payment SDK: the extended logging exchange between reader and app.
package com.talrolio.mpos.sdk.data.external.initiateapplicationprocessingconnect

class ExtendedLoggingDataRequest

class ExtendedLoggingDataResponse(val loggingData: String)

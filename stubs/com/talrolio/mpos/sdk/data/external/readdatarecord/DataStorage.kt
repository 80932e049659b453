// Stands in for the missing part of the bundled payment SDK: the data storage exchange between reader and app.
package com.talrolio.mpos.sdk.data.external.readdatarecord

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv

class DataStorageRequest(val pdolUpdate: ByteArray? = null)

class DataStorageResponse(
    val dataStorageUpdatedTemplate: Tlv,
    val commitControlSettings: Byte,
    val pdolUpdate: ByteArray? = null
)

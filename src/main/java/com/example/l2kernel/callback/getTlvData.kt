/*
 * Callback contract delivering an abort message, TLV data, or server response fields.
 */
package com.example.l2kernel.callback

import com.example.l2kernel.model.TlvData

interface getTlvData {
    fun abort(message: String)
    fun getData(data: TlvData)
    fun responseFromServer(message: String, status: String, tData: String)
}

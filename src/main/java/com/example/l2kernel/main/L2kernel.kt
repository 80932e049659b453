package com.example.l2kernel.main

import android.content.Intent
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.Parcelable

import com.example.l2kernel.callback.getTlvData
import com.example.l2kernel.helper.ReadPaycardConstsHelper
import com.example.l2kernel.model.TlvData
import com.example.l2kernel.`object`.AflObject
import com.example.l2kernel.util.AflUtil
import com.example.l2kernel.util.AidUtil
import com.example.l2kernel.util.DolUtil
import com.example.l2kernel.util.EmvUtil
import com.example.l2kernel.util.GacUtil
import com.example.l2kernel.util.GpoUtil
import com.example.l2kernel.util.HexUtil
import com.example.l2kernel.util.LogTags
import com.example.l2kernel.util.PseUtil
import com.example.l2kernel.util.TLVTAGS
import com.example.l2kernel.util.TlvUtil
import com.example.l2kernel.util.strings
import com.example.softtest.util.TagExtractor
import com.example.softtest.util.TerminalConfig
import com.example.softtest.util.TransactionConfig

import java.util.ArrayList

class L2kernel(intent: Intent, 
               amount: String,
               TC: String,
               callBack: getTlvData) {
    private val card: Intent = intent
    private val amountt: String = amount
    private val TCounter: String = TC
    private val tlvData: getTlvData = callBack

    private var adapter: NfcAdapter? = null
    private lateinit var tag: Tag
    private lateinit var isoDepcard: IsoDep

    private val TAG: String = "NFC-Card"

    private var Tag82: ArrayList<String> = ArrayList()
    private var Tag_84: ArrayList<String> = ArrayList()
    private var Tag_95: ArrayList<String> = ArrayList()
    private var Tag_5A: ArrayList<String> = ArrayList()
    private var Tag_9A: ArrayList<String> = ArrayList()
    private var Tag_9B: ArrayList<String> = ArrayList()
    private var Tag_9C: ArrayList<String> = ArrayList()
    private var Tag_5F2A: ArrayList<String> = ArrayList()
    private var Tag_5F24: ArrayList<String> = ArrayList()
    private var Tag_5F34: ArrayList<String> = ArrayList()
    private var Tag_9F02: ArrayList<String> = ArrayList()
    private var Tag_9F03: ArrayList<String> = ArrayList()
    private var Tag_9F10: ArrayList<String> = ArrayList()
    private var Tag_9F1A: ArrayList<String> = ArrayList()
    private var Tag_9F26: ArrayList<String> = ArrayList()
    private var Tag_9F27: ArrayList<String> = ArrayList()
    private var Tag_9F09: ArrayList<String> = ArrayList()
    private var Tag_9F1E: ArrayList<String> = ArrayList()
    private var Tag_9F33: ArrayList<String> = ArrayList()
    private var Tag9F34: ArrayList<String> = ArrayList()
    private var Tag_9F35: ArrayList<String> = ArrayList()
    private var Tag_9F36: ArrayList<String> = ArrayList()
    private var Tag_9F37: ArrayList<String> = ArrayList()
    private var Tag_9F6E: ArrayList<String> = ArrayList()
    private var Tag_57: ArrayList<String> = ArrayList()
    private var Tag_4F: ArrayList<String> = ArrayList()

    fun ScanCard() {
        basicChecks()
    }

    private fun basicChecks() {
        // 1- ROOT CHECK
        if (TerminalConfig.isDeviceRooted()) {
            tlvData.abort("0")
        } else {
            // 2- Look for an NFC card
            readISODep(card)
        }
    }

    // GET HLRESPONSE
    private fun getHiLayerByte(card: IsoDep): ByteArray? {
        var hla: ByteArray? = null
        try {
            if (card.isConnected) {
                hla = card.getHiLayerResponse()
            }
        } catch (e: Exception) {
            tlvData.abort("2")
            e.printStackTrace()
        }
        return hla
    }

    // GET HISTORICAL BYTES
    private fun getHistoricalByte(card: IsoDep): ByteArray? {
        var hba: ByteArray? = null
        if (card.isConnected) {
            hba = card.getHistoricalBytes()
        }
        return hba
    }

    /// GPO
    private fun getProcessingOption(card: IsoDep, pdol: ByteArray?) {
        if (card.isConnected) {
            val cgp = GpoUtil().cGpo(pdol)
            val gpo = card.transceive(cgp)
            TerminalConfig.Loger(LogTags.NFC_Card.toString(), strings.cGPO() + HexUtil.bytesToHexadecimal(cgp!!))
            TerminalConfig.Loger(LogTags.NFC_Card.toString(), strings.rGPO() + HexUtil.bytesToHexadecimal(gpo))
            var gpoString = HexUtil.bytesToHexadecimal(gpo)
            if (gpoString == "6985") {
                tlvData.abort("1")

            } else {
                Tag82=TagExtractor.extractEMVTagValueArray(gpoString!!, HexUtil.bytesToHexadecimal(TLVTAGS.get82())!!)
                val afl = TlvUtil().getTlvValue(gpo, ReadPaycardConstsHelper.AFL_TLV_TAG)
                TerminalConfig.Loger(LogTags.NFC_Card.toString(), strings.getAFL() + HexUtil.bytesToHexadecimal(afl!!))
                val afls: MutableList<AflObject>? = AflUtil().getAflDataRecords(afl)
                val record_Data = ArrayList<ByteArray?>()
                val record_resp = ArrayList<ByteArray?>()
                var cdol1: ByteArray? = null
                var cdol2: ByteArray? = null
                if (!(afls.isNullOrEmpty())) {
                    for (afio in afls) {
                        var read_res: ByteArray? = null
                        val read = afio.readCommand
                        if (read != null) {
                            TerminalConfig.Loger(LogTags.NFC_Card.toString(), strings.getRecord() + HexUtil.bytesToHexadecimal(read))
                            record_Data.add(read)
                            try {
                                read_res = card.transceive(read)
                                gpoString = HexUtil.bytesToHexadecimal(read_res) // Convert the read response to string
                                TerminalConfig.Loger(LogTags.NFC_Card.toString(), strings.readRecordFirst() + (read_res?.size ?: 0))
                            } catch (e: Exception) {
                                tlvData.abort("2")
                                e.printStackTrace()
                                return
                            }
                        }
                        var FB: Boolean = false
                        if (read_res != null) {
                            record_resp.add(read_res)
                            val record_respString = HexUtil.bytesToHexadecimal(read_res)
                            if(EmvUtil.isOk(read_res)) {
                                FB = true
                            }
                            else {
                                val SW = EmvUtil.getSwBytes(read_res)!!
                                // 6C: wrong length, resend with the length given in SW2
                                if (SW[0] == 0x6C.toByte()) {
                                    record_resp.removeAt(record_resp.size - 1)
                                    read!![read.size - 1] = SW[1]
                                    record_Data.add(read)
                                    TerminalConfig.Loger(LogTags.NFC_Card.toString(), strings.getRecord() + HexUtil.bytesToHexadecimal(read))
                                    try {
                                        read_res = card.transceive(read)
                                        TerminalConfig.Loger(LogTags.NFC_Card.toString(), strings.getRecordRe() + HexUtil.bytesToHexadecimal(read_res))
                                        gpoString = HexUtil.bytesToHexadecimal(read_res) // Convert the read response to string
                                    } catch (e: Exception) {
                                        tlvData.abort("2")
                                        e.printStackTrace()
                                        return
                                    }
                                    if (read_res != null) {
                                        record_resp.add(read_res)
                                        TerminalConfig.Loger(LogTags.NFC_Card.toString(), strings.getRecordRe() + HexUtil.bytesToHexadecimal(read_res))
                                        if(EmvUtil.isOk(read_res)) {
                                            FB = true
                                        }
                                    }
                                }
                            }
                            if (FB) {
                                if (cdol1 == null) {
                                    val cdol_1_resp = TlvUtil().getTlvValue(read_res!!, ReadPaycardConstsHelper.CDOL_1_TLV_TAG)
                                    if (cdol_1_resp != null && DolUtil.isValidDol(cdol_1_resp, ReadPaycardConstsHelper.CDOL_1_TLV_TAG)) {
                                        val cdol_1_String = HexUtil.bytesToHexadecimal(cdol_1_resp)
                                        TerminalConfig.Loger(LogTags.NFC_Card.toString(), strings.getDol() + cdol_1_String)
                                        cdol1 = cdol_1_resp
                                    }
                                }
                                if (cdol2 == null) {
                                    val cdol_2_resp = TlvUtil().getTlvValue(read_res!!, ReadPaycardConstsHelper.CDOL_2_TLV_TAG)
                                    if (cdol_2_resp != null && DolUtil.isValidDol(cdol_2_resp, ReadPaycardConstsHelper.CDOL_2_TLV_TAG)) {
                                        val cdol_2_String = HexUtil.bytesToHexadecimal(cdol_2_resp)
                                        TerminalConfig.Loger(TAG, strings.getDolTwo() + cdol_2_String)
                                        cdol2 = cdol_2_resp
                                    }
                                }
                            }
                        }
                    }
                }
                if (record_resp.isEmpty()) {
                    tlvData.abort("2")
                    return
                }
                val Record_One = HexUtil.bytesToHexadecimal(record_resp.get(0))
                val Record_Two = HexUtil.bytesToHexadecimal(record_resp.getOrNull(1))
                val record_8E = TagExtractor.extractEMVTagValueVtwo(Record_One!!, HexUtil.bytesToHexadecimal(TLVTAGS.t_8E())!!)
                val cvm_Array = TagExtractor.CvmMethodExtract(record_8E)
                var cvm_search_result: String? = null
                val gac = GacUtil()
                var tl_cvmvalue: ByteArray? = null;
                // Amounts above 3000 look up the first CVM, smaller ones look up 1F03
                if(amountt.toFloat() > 3000) {
                    cvm_search_result = TagExtractor.cvmSearch(cvm_Array, HexUtil.bytesToHexadecimal(TLVTAGS.cvm_one())!!) + "02"
                    Tag9F34.add(HexUtil.bytesToHexadecimal(TLVTAGS.get9F34())!!)
                    Tag9F34.add("03")
                    Tag9F34.add(cvm_search_result)
                    tl_cvmvalue = TagExtractor.hexStringToByteArrayCVM(cvm_search_result)
                }
                else {
                    cvm_search_result = TagExtractor.cvmSearch(cvm_Array, "1F03") + "02"
                    Tag9F34.add(HexUtil.bytesToHexadecimal(TLVTAGS.get9F34())!!)
                    Tag9F34.add("03")
                    Tag9F34.add(cvm_search_result)
                    tl_cvmvalue = TagExtractor.hexStringToByteArrayCVM(cvm_search_result)
                }
                TerminalConfig.Loger(strings.getCVM(), cvm_Array[0] + " " + cvm_Array[1] + " "+cvm_Array[2])
                val fl_amount: String = TagExtractor.formatAmount(amountt)
                val amt = TagExtractor.convertAmountToByteArray(fl_amount)
                val cdolValue = gac.fillCdol_1(cdol1, amt,tl_cvmvalue)
                TerminalConfig.Loger(LogTags.NFC_Card.toString(), strings.getDol() + HexUtil.bytesToHexadecimal(cdolValue!!))

                val ccc = gac.cGac(cdolValue)!!
                val cc = HexUtil.bytesToHexadecimal(ccc)
                if (cc != null) {
                    TerminalConfig.Loger(LogTags.NFC_Card.toString(), "cAC: $cc")
                }
                val sc = try {
                    card.transceive(ccc)
                } catch (e: Exception) {
                    tlvData.abort("2")
                    e.printStackTrace()
                    return
                }

                TerminalConfig.Loger(LogTags.NFC_Card.toString(), "rAC: " + HexUtil.bytesToHexadecimal(sc!!))
                val gac_Data = HexUtil.bytesToHexadecimal(sc)
                Tag_9F26=TagExtractor.extractEMVTagValueArray(gac_Data!!, HexUtil.bytesToHexadecimal(TLVTAGS.get9F26())!!)
                Tag_9F36=TagExtractor.extractEMVTagValueArray(gac_Data, HexUtil.bytesToHexadecimal(TLVTAGS.get9F36())!!)
                Tag_9F10=TagExtractor.extractEMVTagValueArray(gac_Data, HexUtil.bytesToHexadecimal(TLVTAGS.get9F10())!!)

                Tag_5A=TagExtractor.extractEMVTagValueArray(Record_One,"5A")
                Tag_5F24=TagExtractor.extractEMVTagValueArray(Record_One,"5F24")
                Tag_9A.add("9A")
                Tag_9A.add("03")
                Tag_9A.add(TagExtractor.getTransactionDate())
                Tag_9C.add("9C")
                Tag_9C.add("01")
                Tag_9C.add(TagExtractor.getTransactionType().let { HexUtil.bytesToHexadecimal(it) }.toString())
                Tag_5F2A.add("5F2A")
                Tag_5F2A.add("02")
                Tag_5F2A.add(HexUtil.bytesToHexadecimal(TransactionConfig.getTransactionCurrencyCode())!!)
                Tag_5F34=TagExtractor.extractEMVTagValueArray(Record_One,"5F34")
                Tag_9F02.add("9F02")
                Tag_9F02.add("06")
                Tag_9F02.add(HexUtil.bytesToHexadecimal(amt)!!)
                Tag_9F03.add("9F03")
                Tag_9F03.add("06")
                Tag_9F03.add(HexUtil.bytesToHexadecimal(TransactionConfig.amountOther())!!)
                Tag_9F1A.add("9F1A")
                Tag_9F1A.add("02")
                Tag_9F1A.add(HexUtil.bytesToHexadecimal(TerminalConfig.getTerminalCountryCode())!!)
                Tag_9F27=TagExtractor.extractEMVTagValueArray(gac_Data,"9F27")
                Tag_57=TagExtractor.extractEMVTagValueArray(Record_Two ?: Record_One,"57")
                Tag_9B.add("9B")
                Tag_9B.add("02")
                Tag_9B.add("0000")
                Tag_9F09.add("9F09")
                Tag_9F09.add("02")
                Tag_9F09.add("0001")
                Tag_9F1E.add("9F1E")
                Tag_9F1E.add("08")
                Tag_9F1E.add("3332303730303139")
                Tag_9F33.add("9F33")
                Tag_9F33.add("03")
                Tag_9F33.add("E0F8C8")
                Tag_9F35.add("9F35")
                Tag_9F35.add("01")
                Tag_9F35.add("21")
                Tag_9F37.add("9F37")
                Tag_9F37.add("04")
                Tag_9F37.add(gac.getUnPredictableNum().uppercase())
                Tag_95.add("95")
                Tag_95.add("05")
                Tag_95.add("0000000000")
                val arrayList3 = ArrayList<String>()
                arrayList3.add("9F41")
                arrayList3.add("04")
                arrayList3.add(TCounter)
                tlvData.getData(
                    TlvData(
                        tag84 = Tag_84,
                        tag4F = Tag_4F,
                        tag9F6E = Tag_9F6E,
                        tag82 = Tag82,
                        tag9F26 = Tag_9F26,
                        tag9F10 = Tag_9F10,
                        tag5A = Tag_5A,
                        tag5F24 = Tag_5F24,
                        tag9A = Tag_9A,
                        tag9C = Tag_9C,
                        tag5F2A = Tag_5F2A,
                        tag5F34 = Tag_5F34,
                        tag9F02 = Tag_9F02,
                        tag9F03 = Tag_9F03,
                        tag9F1A = Tag_9F1A,
                        tag9F27 = Tag_9F27,
                        tag57 = Tag_57,
                        tag9B = Tag_9B,
                        tag9F09 = Tag_9F09,
                        tag9F1E = Tag_9F1E,
                        tag9F33 = Tag_9F33,
                        tag9F34 = Tag9F34,
                        tag9F35 = Tag_9F35,
                        tag9F36 = Tag_9F36,
                        tag9F37 = Tag_9F37,
                        tag95 = Tag_95,
                        tag9F41 = arrayList3
                    )
                )
            }
        }
    }

    // PPSE
    private fun performPPSE(card: IsoDep) {
        val ppse = PseUtil.selectPpse(null)
        TerminalConfig.Loger(LogTags.NFC_Card.toString(), strings.PPSEStr() + HexUtil.bytesToHexadecimal(ppse!!))
        try {
            val ppserbo = card.transceive(ppse)
            val rppse = HexUtil.bytesToHexadecimal(ppserbo)
            TerminalConfig.Loger(LogTags.NFC_Card.toString(), strings.PPSEStr() + HexUtil.bytesToHexadecimal(ppserbo))
            Tag_4F=TagExtractor.extractEMVTagValueArray(rppse!!,HexUtil.bytesToHexadecimal(TLVTAGS.get4F())!!);
            Tag_84=TagExtractor.extractEMVTagValueArray(rppse,HexUtil.bytesToHexadecimal(TLVTAGS.get84())!!);
            perfromFCI(card,Tag_4F[2]);
        } catch (e: Exception) {
            tlvData.abort("2")
            e.printStackTrace()
        }
    }

    // PSE
    private fun performPse(card: IsoDep) {
        if (card.isConnected) {
            val pse = PseUtil.selectPse(null)
            TerminalConfig.Loger(LogTags.NFC_Card.toString(), strings.PSEStr() +HexUtil.bytesToHexadecimal(pse!!))
            try {
                val pseResponse = card.transceive(pse)
                TerminalConfig.Loger(LogTags.NFC_Card.toString(), strings.PSEStr() +HexUtil.bytesToHexadecimal(pseResponse))
            } catch (e: Exception) {
                tlvData.abort("2")
                e.printStackTrace()
            }
        }
    }

    private fun perfromFCI(card: IsoDep, aid: String?) {
        var fci: ByteArray? = null
        when (aid) {
            strings.aidMaster() -> {
                fci = AidUtil.selectAid(AidUtil.A0000000041010)
            }
            strings.aidVisa() -> {
                // Visa cards are rejected
                tlvData.abort("0")
                return
            }
        }
        TerminalConfig.Loger(LogTags.NFC_Card.toString(), strings.cFIC() + HexUtil.bytesToHexadecimal(fci!!))
        val rfci = card.transceive(fci)
        TerminalConfig.Loger(LogTags.NFC_Card.toString(), strings.rFIC() + HexUtil.bytesToHexadecimal(rfci))
        val rficValue=HexUtil.bytesToHexadecimal(rfci)
        Tag_9F6E=TagExtractor.extractEMVTagValueArray(rficValue!!,HexUtil.bytesToHexadecimal(TLVTAGS.t_9F6E())!!);

        var pdolvalue: ByteArray? = null
        val pdol = ReadPaycardConstsHelper.PDOL_TLV_TAG
        if (TagExtractor.tagExists(rfci, pdol)) {
            val pdolResp = TlvUtil().getTlvValue(rfci, pdol)!!
            if (pdolResp != null && DolUtil.isValidDol(pdolResp, pdol)) {
                val pdolhex = HexUtil.bytesToHexadecimal(pdolResp)
                if (pdolhex != null) {
                    TerminalConfig.Loger(TAG," [9F38]\" Hexadecimal: $pdolhex")
                }
                pdolvalue = pdolResp
            } else {
                TerminalConfig.Loger(TAG,"IS EMPTY")
            }
        } else {
            TerminalConfig.Loger(TAG, "IS EMPTY")
        }

        val fl_amount: String = TagExtractor.formatAmount(amountt)
        val amt =  TagExtractor.convertAmountToByteArray(fl_amount)

        val t =GpoUtil().fillPdol(pdolvalue,amt)
        TerminalConfig.Loger(TAG, HexUtil.bytesToHexadecimal(t!!)!!)
        getProcessingOption(card, t)
    }

    //ReadCard
    private fun readISODep(data: Intent) {
        try {
            if (data.action == NfcAdapter.ACTION_TAG_DISCOVERED || data.action == NfcAdapter.ACTION_TECH_DISCOVERED) {
                tag = data.getParcelableExtra<Parcelable>(NfcAdapter.EXTRA_TAG) as Tag // Get Nfc tag object
                val tech = tag.techList[0] // First technology of the tag
                TerminalConfig.Loger(LogTags.FoundCard.toString(), LogTags.This_tag_is_found.toString().replace("_", " ") + tag.techList.get(0))
                if (tech == strings.getTechList()) {
                    isoDepcard = IsoDep.get(tag)
                    TerminalConfig.Loger(LogTags.RecievedNFC.toString(),isoDepcard.getTag().toString())
                    isoDepcard.connect()
                    if (isoDepcard.isConnected()) {
                        val his = getHistoricalByte(isoDepcard)
                        if (his != null) {
                            if (his.isNotEmpty()) {
                                TerminalConfig.Loger(LogTags.NFC_Card.toString(), strings.detectedTech())
                            }
                        }
                        val his_b = getHiLayerByte(isoDepcard)
                        if (his_b != null) {
                            if (his_b.isNotEmpty()) {
                                TerminalConfig.Loger(LogTags.NFC_Card.toString(), strings.detectedTechB())
                            }
                        }
                        performPse(isoDepcard)
                        performPPSE(isoDepcard)
                    }
                }
            }
        } catch (e: Exception) {
            tlvData.abort("2")
            e.printStackTrace()
        } finally {
            if (::isoDepcard.isInitialized) {
                try {
                    isoDepcard.close()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}

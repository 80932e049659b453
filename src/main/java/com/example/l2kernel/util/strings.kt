/*
 * Supplies constant text through no-argument functions: two hex identifiers, a fully qualified
 * Android class name, two detection messages, and labels that end in a colon and space so that
 * data appended after them reads as a prefixed value.
 */
package com.example.l2kernel.util

object strings {

    /**
     * Fourteen hex digits, which convert to seven bytes.
     */
    fun aidVisa():String{
        return "A0000000031010"
    }

    fun aidMaster():String{
        return "A0000000041010"
    }
    fun getDol():String{
        return "CDOL1: "
    }
    fun getDolTwo():String{
        return "CDOL2: "
    }
    fun getCVM():String{
        return "CVM: "
    }


    /**
     * Written as the full class name of Android's IsoDep, the form that Tag.getTechList reports.
     */
    fun getTechList():String{

        return "android.nfc.tech.IsoDep"
    }

    fun detectedTech():String{
        return "NFC-A Supported card found"
    }

    fun detectedTechB():String{
        return "NFC-B Supported card found"
    }
    fun getRecord():String{
        return "READ-RECORD: "
    }

    fun getRecordRe():String{
        return "READ-RECORD-RES: "
    }

    fun readRecordFirst():String{
        return "READ-RECORD-RES-first: "
    }


    fun PSEStr():String{
        return "PSE: "
    }

    fun PPSEStr():String{
        return "PPSE: "
    }


    fun cFIC():String{
        return "cFCI: "
    }


    fun rFIC():String{
        return "rFCI: "
    }

    fun rGPO():String{
        return "rGPO: "
    }

    fun cGPO():String{
        return "cGPO: "
    }

    fun getAFL():String{
        return "AFL: "
    }

}

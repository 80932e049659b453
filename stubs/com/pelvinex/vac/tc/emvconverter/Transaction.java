// Stand-in for the thin client's transaction record (com.pelvinex.vac.tc.emvconverter): inputs set by the caller, results filled by VACThinClient.
package com.pelvinex.vac.tc.emvconverter;

import java.util.HashMap;

public class Transaction {
    public String amount;
    public String transactionType;
    public EmvReader emvReader;
    /** "CVMNotRequired", "CVMSignature", "CVMOnlinePIN" or "CVMDeclined". */
    public String cvm;
    /** "COMPLETED", "DECLINED", "TERMINATED", "TRYAGAIN" or "TRYNEXT". */
    public String finalStatus;
    /** Every tag read from the card or sent to it, by hex tag. */
    public HashMap<String, byte[]> resultTlv = new HashMap<>();
}

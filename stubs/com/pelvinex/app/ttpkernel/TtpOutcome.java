// Stand-in for the Visa kernel's final outcome (com.pelvinex.app.ttpkernel).
package com.pelvinex.app.ttpkernel;

public enum TtpOutcome {
    COMPLETED, DECLINED, ABORTED, SELECTAGAIN, TRYNEXT
}

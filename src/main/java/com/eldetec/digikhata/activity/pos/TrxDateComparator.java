/*
 * Comparator over JSONObject transactions that chooses by mode which of four screens' static date
 * comparisons to use. The SimpleDateFormat given at construction is passed to that method on every
 * compare.
 */
package com.eldetec.digikhata.activity.pos;

import com.eldetec.digikhata.activity.pos.fragment.DigiPOSTrxHistoryFragment;
import com.eldetec.digikhata.activity.pos.fragment.TrxHistoryFragment;
import com.eldetec.digikhata.activity.pos.fragment.TrxSummaryFragment;

import java.text.SimpleDateFormat;
import java.util.Comparator;

import org.json.JSONObject;

public final class TrxDateComparator implements Comparator{
    public final SimpleDateFormat dateFormat;
    public final int mode;
    public TrxDateComparator(SimpleDateFormat dateFormat, int mode) {
        this.mode = mode;
        this.dateFormat = dateFormat;
    }


    @Override
    public final int compare(Object o1, Object o2) {
        // Mode 0 uses AllTransactionsActivity, 1 DigiPOSTrxHistoryFragment, 2 TrxHistoryFragment,
        // and any other value TrxSummaryFragment.
        switch (mode) {
            case 0: return AllTransactionsActivity.compareTransactionDates(dateFormat, (JSONObject) o1, (JSONObject) o2);
            case 1: return DigiPOSTrxHistoryFragment.compareDigiPosHistoryDates(dateFormat, (JSONObject) o1, (JSONObject) o2);
            case 2: return TrxHistoryFragment.compareTrxHistoryDates(dateFormat, (JSONObject) o1, (JSONObject) o2);
            default:
                return TrxSummaryFragment.compareTrxSummaryDates(dateFormat, (JSONObject) o1, (JSONObject) o2);
        }
    }
}

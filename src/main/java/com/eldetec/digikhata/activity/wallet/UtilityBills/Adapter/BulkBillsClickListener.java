/*
 * Acts as one click listener for two different clicks on a bulk-bills row, with the constructor
 * used deciding which. Both constructors store the same adapter, holder and item, and onClick
 * hands the clicked view and those three values to one of two static BulkBillsAdapter methods.
 */
package com.eldetec.digikhata.activity.wallet.UtilityBills.Adapter;

import android.view.View;

import com.eldetec.digikhata.model.ItemModel;

public final class BulkBillsClickListener implements View.OnClickListener {

    // 0 dispatches to dispatchItemClick, any other value to dispatchScanOrInfo
    public final int mode;

    public final BulkBillsAdapter adapter;

    public final BulkBillsAdapter.ViewHolder holder;
    public final ItemModel item;

    /**
     * Taking the holder before the item sets mode 0, so clicks go to dispatchSelectBill.
     */
    public BulkBillsClickListener(BulkBillsAdapter adapter,BulkBillsAdapter.ViewHolder holder,ItemModel item) {
        this.mode = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    /**
     * Taking the item before the holder sets mode 1, so clicks go to dispatchScanOrInfo.
     */
    public BulkBillsClickListener(BulkBillsAdapter adapter,ItemModel item,BulkBillsAdapter.ViewHolder holder) {
        this.mode = 1;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                BulkBillsAdapter.dispatchSelectBill(v, holder, adapter, item);
                return;
            default:
                BulkBillsAdapter.dispatchScanOrInfo(v, holder, adapter, item);
                return;
        }
    }
}

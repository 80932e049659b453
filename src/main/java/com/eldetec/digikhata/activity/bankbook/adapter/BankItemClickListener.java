/*
 * Forwards a view click to one of three static adapter handlers, chosen by kind, together with an
 * adapter and two payload objects captured at construction. The payloads are only cast when the
 * click arrives, so the caller must pass objects that match the kind. Kinds 0 and 1 need a
 * StatementTransactions and then a BankStatementAdapter.ViewHolder. Any other kind needs a
 * BanksAdapter.ViewHolder and then a CommonModel. A mismatch throws ClassCastException on the
 * first click, not at construction.
 */
package com.eldetec.digikhata.activity.bankbook.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.StatementTransactions;

public final class BankItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Object primary;
    public final Object secondary;

    public BankItemClickListener(RecyclerView.Adapter adapter, Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.primary = primary;
        this.secondary = secondary;
    }

    // kind selects which adapter handler receives the click
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: BankStatementAdapter.onCheckClick((BankStatementAdapter)adapter, (StatementTransactions)primary, (BankStatementAdapter.ViewHolder)secondary, view);
                break;
            case 1: BankStatementAdapter.onItemClick((BankStatementAdapter)adapter, (StatementTransactions)primary, (BankStatementAdapter.ViewHolder)secondary, view);
                break;
            // The argument order is reversed here: primary is the holder and secondary the model,
            // unlike kinds 0 and 1.
            default: BanksAdapter.onLedgerClick((BanksAdapter)adapter, (BanksAdapter.ViewHolder)primary, (CommonModel)secondary, view);
        }
    }
}

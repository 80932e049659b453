/*
 * Routes a view click to one of two static adapter handlers, chosen by an integer fixed at
 * construction: 0 goes to BankStatementListAdapter.onThumbClick and any other value to
 * SubUserAdapter.onEmptyClick.
 */
package com.eldetec.digikhata.activity.bankbook.adapter;

import android.view.View;

import com.eldetec.digikhata.adapter.SubUserAdapter;

public final class ListItemClickListener implements View.OnClickListener {
    public final int kind;

    public ListItemClickListener(int kind) {
        this.kind = kind;
    }

    // kind selects which adapter handler receives the click
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: BankStatementListAdapter.onThumbClick(view);
                break;
            default: SubUserAdapter.onEmptyClick(view);
        }
    }
}

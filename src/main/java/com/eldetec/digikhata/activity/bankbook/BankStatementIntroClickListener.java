/*
 * Maps one stored index to one of three click handlers of a BankStatementIntroActivity, passing
 * the activity and the clicked view.
 */
package com.eldetec.digikhata.activity.bankbook;

import android.view.View;

// Routes a click to the BankStatementIntroActivity handler picked by caseIndex.
public final class BankStatementIntroClickListener implements View.OnClickListener
{
    public final int caseIndex;

    public final BankStatementIntroActivity activity;

    public BankStatementIntroClickListener(BankStatementIntroActivity bankStatementIntroActivity, int i)
    {
        this.caseIndex = i;
        this.activity = bankStatementIntroActivity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.caseIndex)
        {
            case 0:
                BankStatementIntroActivity.onBackClick(this.activity, view);
                return;
            case 1:
                BankStatementIntroActivity.onShowBottomSheetClick(this.activity, view);
                return;
            // Any index other than 0 or 1, not only 2, ends up here and opens the statement list.
            // An unexpected index therefore still triggers an action.
            default:
                BankStatementIntroActivity.onOpenStatementList(this.activity, view);
                return;
        }
    }
}

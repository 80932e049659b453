/*
 * Routes clicks from several ArchivedActivity views through one listener class, choosing the
 * static handler by the clickType fixed at construction.
 */
package com.eldetec.digikhata.activity.home;

import android.view.View;

public final class ArchivedActivityClickListener implements View.OnClickListener {

    public final int clickType;
    public final ArchivedActivity activity;

    public ArchivedActivityClickListener(ArchivedActivity archivedActivity, int i) {
        this.clickType = i;
        this.activity = archivedActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.clickType;
        ArchivedActivity archivedActivity = this.activity;
        // Codes 0 to 3 map to back, clear selection, archive and search keyboard; any other value,
        // negatives included, falls to the default and clears the search.
        switch (i) {
            case 0:
                ArchivedActivity.onBackClick(archivedActivity, view);
                return;
            case 1:
                ArchivedActivity.onClearSelectionClick(archivedActivity, view);
                return;
            case 2:
                ArchivedActivity.onArchiveClick(archivedActivity, view);
                return;
            case 3:
                ArchivedActivity.showSearchKeyboard(archivedActivity, view);
                return;
            default:
                ArchivedActivity.onClearSearchClick(archivedActivity, view);
                return;
        }
    }
}

/*
 * Implements the TabLayoutMediator labelling callback for several screens: it keeps a title list
 * and a screen code, and forwards each tab and position to that screen's static labelling method,
 * which for StaffReport sets the tab text to the title at that position.
 */
package com.eldetec.digikhata.activity.StaffBook;

import com.eldetec.digikhata.activity.inventory.StockManagementActivity;
import com.eldetec.digikhata.activity.notifications.NotificationsActivity;
import com.eldetec.digikhata.activity.pos.DigiPOSActivity;
import com.eldetec.digikhata.activity.pos.POSActivity;
import com.eldetec.digikhata.activity.pos.RationCardActivity;
import com.eldetec.digikhata.activity.pos.TransactionHistoryActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final int type;
    /**
     * For StaffReport, entries are cast to CharSequence and indexed by tab position, so they must
     * be text and cover every page.
     */
    public final ArrayList titles;

    public TabConfigurator(ArrayList titles, int type) {
        this.type = type;
        this.titles = titles;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        int type = this.type;
        ArrayList arrayList = this.titles;
        // No case handles 2 and there is no default, so code 2 or any unlisted value returns
        // without setting tab text.
        switch (type) {
            case 0:
                StaffHome.setTabText(arrayList, tab, i);
                return;
            case 1:
                StaffReport.configureTab(arrayList, tab, i);
                return;
            case 3:
                StockManagementActivity.setTabTitle(arrayList, tab, i);
                return;
            case 4:
                NotificationsActivity.configureTabTitle(arrayList, tab, i);
                return;
            case 5:
                DigiPOSActivity.setTabTitle(arrayList, tab, i);
                return;
            case 6:
                POSActivity.setTabTitle(arrayList, tab, i);
                return;
            case 7:
                RationCardActivity.onTabConfigure(arrayList, tab, i);
                return;
            case 8:
                TransactionHistoryActivity.setTabTitle(arrayList, tab, i);
                return;
        }
    }
}

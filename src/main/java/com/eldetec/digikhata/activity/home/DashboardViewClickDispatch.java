/*
 * One click-listener class that maps an opcode to one of fifteen static DashboardActivity click
 * handlers, passing along the activity and the clicked view.
 */
package com.eldetec.digikhata.activity.home;

import android.view.View;

public final class DashboardViewClickDispatch implements View.OnClickListener {
    public final int opcode;
    public final DashboardActivity activity;

    public DashboardViewClickDispatch(DashboardActivity activity, int opcode) {
        this.opcode = opcode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The numeric suffixes on the relayOnCreateClick handlers do not follow the opcode. For
        // example, 2 calls relayOnCreateClick3, 6 calls relayOnCreateClick8 and 10 calls
        // relayOnCreateClick0, so check the case, not the name, when wiring a view.
        switch (opcode) {
            case 0:
                DashboardActivity.relayOnCreateClick(activity, v);
                break;
            case 1:
                DashboardActivity.relayOnCreateClick1(activity, v);
                break;
            case 2:
                DashboardActivity.relayOnCreateClick3(activity, v);
                break;
            case 3:
                DashboardActivity.relayOnCreateClick4(activity, v);
                break;
            case 4:
                DashboardActivity.relayOnCreateClick5(activity, v);
                break;
            case 5:
                DashboardActivity.relayOnCreateClick6(activity, v);
                break;
            case 6:
                DashboardActivity.relayOnCreateClick8(activity, v);
                break;
            case 7:
                DashboardActivity.relayOnCreateClick9(activity, v);
                break;
            case 8:
                DashboardActivity.relayOnCreateClick10(activity, v);
                break;
            case 9:
                DashboardActivity.relayOnCreateClick11(activity, v);
                break;
            case 10:
                DashboardActivity.relayOnCreateClick0(activity, v);
                break;
            case 11:
                DashboardActivity.onPosIntroViewClick(activity, v);
                break;
            case 12:
                DashboardActivity.onPosIntroSkipClick(activity, v);
                break;
            case 13:
                DashboardActivity.relayPosIntroDialogClick(activity, v);
                break;
            // 14 and any other unlisted value go to relayPosIntroDialogClick2.
            default:
                DashboardActivity.relayPosIntroDialogClick2(activity, v);
                break;
        }
    }
}

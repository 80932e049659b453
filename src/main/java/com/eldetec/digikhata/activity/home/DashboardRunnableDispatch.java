/*
 * Runnable that, each time it runs, calls one of seven static DashboardActivity relays with the
 * stored activity; the opcode picks which. It keeps no other state, so repeated runs repeat the
 * same call.
 */
package com.eldetec.digikhata.activity.home;

public final class DashboardRunnableDispatch implements Runnable {
    public final int opcode;
    public final DashboardActivity activity;

    public DashboardRunnableDispatch(DashboardActivity activity, int opcode) {
        this.opcode = opcode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Codes 0 to 5 are explicit; 6 and any other value run relayDashboardRunnable.
        switch (opcode) {
            case 0:
                DashboardActivity.relayBankCampaign(activity);
                break;
            case 1:
                DashboardActivity.relayDoOnResumeOne(activity);
                break;
            case 2:
                DashboardActivity.relayDoOnResumeTwo(activity);
                break;
            case 3:
                DashboardActivity.relayDoOnResumeThree(activity);
                break;
            case 4:
                DashboardActivity.relayHandleNfcCampaign(activity);
                break;
            case 5:
                DashboardActivity.relayHandleKycCampaign(activity);
                break;
            default:
                DashboardActivity.relayDashboardRunnable(activity);
                break;
        }
    }
}

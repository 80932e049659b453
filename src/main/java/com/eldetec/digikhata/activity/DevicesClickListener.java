/*
 * Dispatches a view click to one of two DevicesActivity handlers, chosen by the action code given
 * at construction: 0 goes to onFirstViewClick, and any other value goes to onSecondViewClick.
 */
package com.eldetec.digikhata.activity;

import android.view.View;

public final class DevicesClickListener implements View.OnClickListener {
  public final int action;
  public final DevicesActivity activity;

  public DevicesClickListener(DevicesActivity devicesActivity, int i) {
    this.action = i;
    this.activity = devicesActivity;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    int i = this.action;
    DevicesActivity devicesActivity = this.activity;
    switch (i) {
        case 0:
            DevicesActivity.onFirstViewClick(devicesActivity, view);
            break;
        default:
            DevicesActivity.onSecondViewClick(devicesActivity, view);
            break;
    }
  }
}

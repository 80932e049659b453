package com.eldetec.digikhata.activity.wallet.bottomsheet;

import android.view.View;

// Forwards a click to one of two OwnerDeviceBottom handlers, chosen by the action id.
public final class OwnerDeviceClickListener implements View.OnClickListener {

	/**
	 * 0 only dismisses the sheet; every other value opens devices and then dismisses.
	 */
	public final int action;
	public final OwnerDeviceBottom ownerDevice;

	public OwnerDeviceClickListener(final OwnerDeviceBottom ownerDevice, final int action) {
		this.action = action;
		this.ownerDevice = ownerDevice;
	}

	@Override
	public final void onClick(final View view) {
		// Any id other than 0 falls through to openDevicesAndDismiss.
		switch (action) {
			case 0: {
				OwnerDeviceBottom.dismissSheet(this.ownerDevice, view);
				return;
			}
			default: {
				OwnerDeviceBottom.openDevicesAndDismiss(this.ownerDevice, view);
				return;
			}
		}
	}
}

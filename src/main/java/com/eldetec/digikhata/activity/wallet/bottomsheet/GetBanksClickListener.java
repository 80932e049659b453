package com.eldetec.digikhata.activity.wallet.bottomsheet;

import android.view.View;

// Forwards a click to one of two GetBanks handlers, chosen by the action id.
public final class GetBanksClickListener implements View.OnClickListener {

	/**
	 * 0 selects focusSearchField; every other value selects clearSearchField.
	 */
	public final int action;
	public final GetBanks banks;

	public GetBanksClickListener(final GetBanks banks, final int action) {
		this.action = action;
		this.banks = banks;
	}

	@Override
	public final void onClick(final View view) {
		// Only 0 is special; any other id, even a negative one, clears.
		switch (action) {
			case 0: {
				GetBanks.focusSearchField(this.banks, view);
				return;
			}
			default: {
				GetBanks.clearSearchField(this.banks, view);
				return;
			}
		}
	}
}

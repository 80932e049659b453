/*
 * Defers a pin or archive update on a CustomerFragment's selected entries until run is called,
 * carrying the flag value to apply.
 */
package com.eldetec.digikhata.activity.home.fragments;

public final class CustomerFragmentBooleanRunnable implements Runnable {
    public final int classId;
    public final CustomerFragment fragment;
    public final boolean state;

    public CustomerFragmentBooleanRunnable(CustomerFragment customerFragment, boolean z, int i) {
        this.classId = i;
        this.fragment = customerFragment;
        this.state = z;
    }

    @Override
    public final void run() {
        // Only code 0 calls applyPinToSelected; every other code calls applyArchiveToSelected.
        // Either way the stored boolean is passed through unchanged.
        if (this.classId != 0) {
            CustomerFragment.applyArchiveToSelected(this.fragment, this.state);
        } else {
            CustomerFragment.applyPinToSelected(this.fragment, this.state);
        }
    }
}

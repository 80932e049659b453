/*
 * Shares one focus-change listener across the four list fragments. The code given at construction
 * names which fragment type the stored reference is, and the matching static handler receives the
 * view and its new focus state.
 */
package com.eldetec.digikhata.activity.home.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class FragmentFocusChangeListener implements View.OnFocusChangeListener {
    public final int classId;
    /**
     * Held as the base Fragment type and cast in onFocusChange. Its concrete type must match
     * classId, or a ClassCastException is thrown when focus changes, not at construction.
     */
    public final Fragment fragment;

    public FragmentFocusChangeListener(Fragment fragment, int i) {
        this.classId = i;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Code 0 expects AllFragment, 1 BankFragment, 2 CustomerFragment, and any other value
        // SupplierFragment.
        switch (this.classId) {
            case 0:
                AllFragment.onSearchFocusChanged((AllFragment) this.fragment, view, z);
                return;
            case 1:
                BankFragment.onSearchFocusChanged((BankFragment) this.fragment, view, z);
                return;
            case 2:
                CustomerFragment.onSearchFocusChange((CustomerFragment) this.fragment, view, z);
                return;
            default:
                SupplierFragment.onSearchFocusChanged((SupplierFragment) this.fragment, view, z);
                return;
        }
    }
}

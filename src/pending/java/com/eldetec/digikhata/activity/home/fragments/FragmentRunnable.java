package com.eldetec.digikhata.activity.home.fragments;

public final class FragmentRunnable implements Runnable {
    public final int classId;
    public final Runnable runnable;

    public FragmentRunnable(Runnable runnable, int i) {
        this.classId = i;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // The wrapped runnable must be the anonymous class matching classId: 0 All, 1 Bank, 2
        // Customer, otherwise Supplier. A wrong pairing fails only when run() executes, not when
        // constructed.
        switch (this.classId) {
            case 0:
                AllFragment.AnonymousClass15.runTask((AllFragment.AnonymousClass15) this.runnable);
                return;
            case 1:
                BankFragment.AnonymousClass15.runTask((BankFragment.AnonymousClass15) this.runnable);
                return;
            case 2:
                CustomerFragment.AnonymousClass17.runTask((CustomerFragment.AnonymousClass17) this.runnable);
                return;
            default:
                SupplierFragment.AnonymousClass15.runTask((SupplierFragment.AnonymousClass15) this.runnable);
                return;
        }
    }
}

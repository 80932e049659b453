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
        // The wrapped runnable must be the list load task matching classId: 0 All, 1 Bank, 2
        // Customer, otherwise Supplier. A wrong pairing fails only when run() executes, not when
        // constructed.
        switch (this.classId) {
            case 0:
                AllListLoadTask.runTask((AllListLoadTask) this.runnable);
                return;
            case 1:
                BankListLoadTask.runTask((BankListLoadTask) this.runnable);
                return;
            case 2:
                CustomerListLoadTask.runPostLoad((CustomerListLoadTask) this.runnable);
                return;
            default:
                SupplierListLoadTask.runPostLoad((SupplierListLoadTask) this.runnable);
                return;
        }
    }
}

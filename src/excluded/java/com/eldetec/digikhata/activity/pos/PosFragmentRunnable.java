/*
 * Runnable that calls one of three static POSFragment methods on the stored fragment, chosen by
 * the action code. Code 0 checks POS data status and 1 reloads warehouse data; any other value
 * shows warehouse items.
 */
package com.eldetec.digikhata.activity.pos;

public final class PosFragmentRunnable implements Runnable {
    public final int action;
    public final POSFragment fragment;

    public PosFragmentRunnable(POSFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                POSFragment.checkPosDataStatus(this.fragment);
                return;
            case 1:
                POSFragment.reloadWarehouseData(this.fragment);
                return;
            default:
                POSFragment.showWarehouseItems(this.fragment);
                return;
        }
    }
}

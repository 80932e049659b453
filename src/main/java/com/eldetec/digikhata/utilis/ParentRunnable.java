package com.eldetec.digikhata.utilis;

/**
 * Runs one ParentClass sync step selected by kind: 2 is the host check queued by checkNetwork, and
 * every other kind is the follow-up queued once an image batch is done, which restarts the
 * transaction-image pass.
 */
public final class ParentRunnable implements Runnable {
    public final int kind;
    public final ParentClass owner;

    public ParentRunnable(ParentClass parentClass, int i) {
        this.kind = i;
        this.owner = parentClass;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
                ParentClass.onNetworkCheck(this.owner);
                return;
            default:
                this.owner.transactionImagesAPI(true);
                return;
        }
    }
}

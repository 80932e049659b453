/*
 * The run method calls one of four static TransactionsFragment tasks, chosen by the constructor's
 * action. Different work on the fragment can therefore be handed to anything that accepts a
 * Runnable.
 */
package com.eldetec.digikhata.activity.pos;

// Runs the fragment task selected by action.
public final class TransactionsRunnable implements Runnable {
    public final int action;

    public final TransactionsFragment fragment;

    public TransactionsRunnable(TransactionsFragment transactionsFragment, int action) {
        this.action = action;
        this.fragment = transactionsFragment;
    }

    @Override
    public final void run() {
        int action = this.action;
        TransactionsFragment transactionsFragment = this.fragment;
        // Actions 0 to 2 select the first three tasks; 3 and every other value run runFourthTask.
        switch (action) {
            case 0:
                TransactionsFragment.runFirstTask(transactionsFragment);
                return;
            case 1:
                TransactionsFragment.runSecondTask(transactionsFragment);
                return;
            case 2:
                TransactionsFragment.runThirdTask(transactionsFragment);
                return;
            default:
                TransactionsFragment.runFourthTask(transactionsFragment);
                return;
        }
    }
}

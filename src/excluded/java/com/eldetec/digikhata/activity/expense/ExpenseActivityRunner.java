/*
 * Wraps one of three ExpenseActivity static tasks as a Runnable, chosen by the action code fixed
 * at construction, so the task can be posted and run later.
 */
package com.eldetec.digikhata.activity.expense;

public final class ExpenseActivityRunner implements Runnable {
    public final int action;
    public final ExpenseActivity activity;

    public ExpenseActivityRunner(ExpenseActivity expenseActivity, int i) {
        this.action = i;
        this.activity = expenseActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ExpenseActivity.onStartupTask(this.activity);
                break;
            case 1:
                ExpenseActivity.onRefreshTask(this.activity);
                break;
            // Every code other than 0 and 1 lands here.
            default:
                ExpenseActivity.onReloadTask(this.activity);
                break;
        }
    }
}

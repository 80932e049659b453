/*
 * Defers one of three ExpenseActivity static steps that take a JSON object. The activity, the
 * object and an action code are bound at construction, so the step can be posted and run later.
 */
package com.eldetec.digikhata.activity.expense;

import org.json.JSONObject;

public final class ExpenseJsonRunner implements Runnable {
    public final int action;
    public final ExpenseActivity activity;
    public final JSONObject json;

    public ExpenseJsonRunner(ExpenseActivity expenseActivity, JSONObject jSONObject, int i) {
        this.action = i;
        this.activity = expenseActivity;
        this.json = jSONObject;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                ExpenseActivity.applyJsonResult(this.activity, this.json);
                break;
            case 1:
                ExpenseActivity.saveJsonResult(this.activity, this.json);
                break;
            // Codes other than 0 and 1 go to showJsonResult.
            default:
                ExpenseActivity.showJsonResult(this.activity, this.json);
                break;
        }
    }
}

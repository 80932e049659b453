/*
 * Routes Volley success and error callbacks for BackupActivity's backup, invoice, transaction and
 * expense-image requests, keyed by kind. The flag given at construction is passed unchanged to
 * every handler. Success kinds are 0, 2 and 4 and error kinds are 1, 3 and 5, so the same request
 * is named by a different number on each side.
 */
package com.eldetec.digikhata.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;

public final class BackupResponseListener2 implements Response.Listener, Response.ErrorListener {
    public final int kind;
    public final BackupActivity activity;
    public final boolean flag;

    public BackupResponseListener2(BackupActivity activity, boolean flag, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            case 5: {
                BackupActivity.handleTransactionError(this.activity, this.flag, error);
                return;
            }
            case 3: {
                BackupActivity.invokeInvoiceAPIError(this.activity, this.flag, error);
                return;
            }
            case 1: {
                BackupActivity.invokeBackupAPIError(this.activity, this.flag, error);
                return;
            }
            // Kinds 4 and 2 have empty cases that fall through, as does any unmatched kind, to the
            // expense-image error handler.
            case 4: {
            }
            case 2: {
            }
        }
        BackupActivity.handleExpenseImagesError(this.activity, this.flag, error);
    }

    @Override
    public final void onResponse(Object object) {
        switch (this.kind) {
            case 4: {
                BackupActivity.onTransactionResponse(this.activity, (JSONArray)object, this.flag);
                return;
            }
            case 2: {
                BackupActivity.invokeInvoiceAPISuccess(this.activity, (JSONArray)object, this.flag);
                return;
            }
            case 0: {
                BackupActivity.invokeBackupAPISuccess(this.activity, (JSONArray)object, this.flag);
                return;
            }
        }
        BackupActivity.invokeExpenseImagesAPISuccess(this.activity, (JSONArray)object, this.flag);
    }
}

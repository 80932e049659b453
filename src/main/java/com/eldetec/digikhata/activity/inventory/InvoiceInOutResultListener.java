/*
 * Hands an activity result to InvoiceInOutActivity. The construction index decides whether it goes
 * to onImagesPicked as a List or to onPdfPicked as an ActivityResult.
 */
package com.eldetec.digikhata.activity.inventory;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.List;

// Forwards activity results to InvoiceInOutActivity.
public final class InvoiceInOutResultListener implements ActivityResultCallback 
{
    public final int action;
    public final InvoiceInOutActivity activity;

    public InvoiceInOutResultListener(InvoiceInOutActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onActivityResult(Object réponse) {
        int action = this.action;
        InvoiceInOutActivity activity = this.activity;
        // The callback is raw, so the cast must match what the launcher delivers. Index 0 needs a
        // List and any other value an ActivityResult, or a ClassCastException is thrown.
        switch (action) {
            case 0: InvoiceInOutActivity.onImagesPicked(activity, (List) réponse); break;
            default: InvoiceInOutActivity.onPdfPicked(activity, (ActivityResult) réponse); break;
        }
    }
    
}

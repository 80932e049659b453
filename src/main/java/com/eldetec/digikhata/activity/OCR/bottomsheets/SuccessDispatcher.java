package com.eldetec.digikhata.activity.OCR.bottomsheets;

import android.app.PendingIntent;
import android.location.Location;
import android.net.Uri;

import com.eldetec.digikhata.activity.bankbook.BankLedgerActivity;
import com.eldetec.digikhata.activity.bankbook.BankStatementIntroActivity;
import com.eldetec.digikhata.activity.inventory.ThemesAndPrint;
import com.eldetec.digikhata.activity.pos.CartNewActivity;
import com.eldetec.digikhata.activity.verification.NewOTPActivity;
import com.ralvatro.paymentcard.x_ralvatro_plugin.XLocationHelperKt;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

/* Shared success listener; dispatchId selects which handler receives the result. */
public final class SuccessDispatcher implements OnSuccessListener {
    /**
     * Ids 0 to 7 have cases; any other value does nothing.
     */
    public final int dispatchId;
    /**
     * Usually the owner of the handler, but for id 7 it is a Function1 instead.
     */
    public final Object target;

    public SuccessDispatcher(Object target, int dispatchId) {
        this.dispatchId = dispatchId;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        int dispatchId = this.dispatchId;
        Object target = this.target;
        // The result type depends on the Task this listener was attached to: Uri for 0 to 4,
        // Location for 5, PendingIntent for 6. A mismatch throws
        // ClassCastException here.
        switch (dispatchId) {
            case 2:
                BankLedgerActivity.onDownloadUrlReady((BankLedgerActivity) target, (Uri) result);
                return;
            case 3:
                BankStatementIntroActivity.onImageUrlReady((BankStatementIntroActivity) target, (Uri) result);
                return;
            case 4:
                ThemesAndPrint.applySignUri((ThemesAndPrint) target, (Uri) result);
                return;
            case 5:
                CartNewActivity.onLocationResult2((CartNewActivity) target, (Location) result);
                return;
            case 6:
                NewOTPActivity.dispatchPhoneNumberAuto((NewOTPActivity) target, (PendingIntent) result);
                return;
            case 7:
                // The argument order is reversed here: the result comes first, and the target is
                // passed as the Function1.
                XLocationHelperKt.deliverLocation(result, (Function1) target);
                return;
        }
    }
}

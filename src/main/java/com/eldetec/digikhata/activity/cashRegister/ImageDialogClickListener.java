/*
 * Handles a click inside an image dialog on one of six screens. Each instance carries the screen,
 * the ImageModel, its list position and the open Dialog, so the static handler chosen by the code
 * gets everything in one call. The ParentClass reference is cast to the screen that matches the
 * code. Each instance must therefore be built with a screen and code that agree, or the click
 * throws ClassCastException.
 */
package com.eldetec.digikhata.activity.cashRegister;

import android.app.Dialog;
import android.view.View;

import com.eldetec.digikhata.activity.expense.ExpenseTrxActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceInOutActivity;
import com.eldetec.digikhata.activity.inventory.StockInOutActivity;
import com.eldetec.digikhata.activity.pos.CartActivity;
import com.eldetec.digikhata.activity.transaction.AddEditTransactionActivity;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.ParentClass;

public final class ImageDialogClickListener implements View.OnClickListener {
    public final int type;
    public final ParentClass activity;
    public final ImageModel imageModel;
    public final int position;
    public final Dialog dialog;

    /**
     * The argument order differs from the field order: i is the image's position and i2, the last
     * argument, is the dispatch code.
     */
    public ImageDialogClickListener(ParentClass parentClass, ImageModel imageModel, int i, Dialog dialog, int i2) {
        this.type = i2;
        this.activity = parentClass;
        this.imageModel = imageModel;
        this.position = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        ParentClass parentClass = this.activity;
        ImageModel imageModel = this.imageModel;
        int i2 = this.position;
        Dialog dialog = this.dialog;
        View view2 = view;
        switch (i) {
            case 0:
                CashInOutActivity.onImageSelectOptionClick((CashInOutActivity) parentClass, imageModel, i2, dialog, view2);
                return;
            case 1:
                ExpenseTrxActivity.onRemoveImageClick((ExpenseTrxActivity) parentClass, imageModel, i2, dialog, view2);
                return;
            case 2:
                InvoiceInOutActivity.onRemoveImageClick((InvoiceInOutActivity) parentClass, imageModel, i2, dialog, view2);
                return;
            case 3:
                StockInOutActivity.onRemoveImageClick((StockInOutActivity) parentClass, imageModel, i2, dialog, view2);
                return;
            case 4:
                CartActivity.onRemoveImageClick((CartActivity) parentClass, imageModel, i2, dialog, view2);
                return;
            // Every code other than 0 to 4 reaches the transaction screen's handler, which needs
            // an AddEditTransactionActivity.
            default:
                AddEditTransactionActivity.onRemoveImageClick((AddEditTransactionActivity) parentClass, imageModel, i2, dialog, view2);
                return;
        }
    }
}

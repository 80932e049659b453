/*
 * Shows a data-loading error with a retry button over one of several list screens, and decides
 * whether that screen reloads or closes. Retry waits one second, then, if the host reports it is
 * online, calls that screen's own fetch method, chosen by its class, and closes the sheet. When
 * offline it hides the progress row and stays open for another try. The retry and dismissed flags
 * tie the click path to onDismiss: a dismiss that is not part of a successful retry finishes the
 * host once.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.StaffBookActivity;
import com.eldetec.digikhata.activity.StaffBook.StaffHome;
import com.eldetec.digikhata.activity.StaffBook.StaffLedger;
import com.eldetec.digikhata.activity.business.BusinessActivity;
import com.eldetec.digikhata.activity.cashRegister.CashRegisterActivity;
import com.eldetec.digikhata.activity.expense.ExpenseActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceActivity;
import com.eldetec.digikhata.activity.inventory.StockManagementActivity;
import com.eldetec.digikhata.activity.pos.POSActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class DataErrorBottomSheet extends BottomSheetDialogFragment {

    private Context context;
    private String error;
    /**
     * Only BusinessActivity uses this; it is passed back to checkDataStatus when a retry succeeds
     * there.
     */
    private CommonModel model;
    /**
     * retry is true only during a retry attempt and after a successful one, so onDismiss can tell
     * a reload from the user closing the sheet; dismissed makes sure the host is finished at most
     * once.
     */
    private boolean retry = false, dismissed = false;

    public DataErrorBottomSheet() {
        retry = false;
    }

    public DataErrorBottomSheet(Context context, String error) {
        this.context = context;
        this.error = error;
        retry = false;
    }

    public DataErrorBottomSheet(Context context, String error, CommonModel model) {
        this.context = context;
        this.error = error;
        this.model = model;
        retry = false;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A sheet recreated by the system through the empty constructor has no screen or error to
        // show, so it is closed instead; with context null its onDismiss finishes nothing, and the
        // recreated screen checks its data again.
        if (context == null) {
            dismiss();
            return null;
        }
        View v = inflater.inflate(R.layout.bottom_sheet_data_error,container,false);
        Button btnRetry = v.findViewById(R.id.btnAddYourBankAccount);
        LinearLayout linearProgress = v.findViewById(R.id.linearProgress);
        TextView toptxt = v.findViewById(R.id.toptxt);
        toptxt.setText(error);
        btnRetry.setOnClickListener(v1 -> {
            // Set before the delay so a dismiss during the one-second wait does not finish the
            // host; it is set back to false when the device turns out to be offline.
            retry = true;
            linearProgress.setVisibility(View.VISIBLE);
            // A Handler made on the click thread runs the check on that same thread after 1000 ms,
            // while the progress row is visible.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // isOnline comes from ParentClass, so the host must extend it or this cast
                    // throws.
                    if (((ParentClass)context).isOnline()) {
                        if (context instanceof CashRegisterActivity) {
                            ((CashRegisterActivity)context).getCashCategoryPaginatedByBusinessId();
                        }
                        else if (context instanceof InvoiceActivity) {
                            ((InvoiceActivity)context).getInvoicesPaginatedByBusinessId();
                        }
                        else if (context instanceof StockManagementActivity) {
                            // A stock screen in the isDokaan mode reloads its inventory, and
                            // otherwise its item categories.
                            if (SharedPreferenceClass.getBooleanValue("isDokaan", false)) {
                                ((StockManagementActivity)context).getDokaanInventoryPaginatedByBusinessId();
                            }
                            else {
                                ((StockManagementActivity)context).getItemCategoryPaginatedByBusinessId();
                            }
                        }
                        else if (context instanceof StaffBookActivity) {
                            ((StaffBookActivity)context).getStaffPaginatedByBusinessId();
                        }
                        else if (context instanceof StaffHome) {
                            ((StaffHome)context).getStaffPaginatedByBusinessId();
                        }
                        else if (context instanceof StaffLedger) {
                            ((StaffLedger)context).checkDataStatus();
                        }
                        else if (context instanceof BusinessActivity) {
                            ((BusinessActivity)context).checkDataStatus(model);
                        }
                        else if (context instanceof POSActivity) {
                            ((POSActivity)context).getItemCategoryPaginatedByBusinessId();
                        }
                        else if (context instanceof ExpenseActivity) {
                            ((ExpenseActivity)context).getExpenseByBusinessId();
                        }
                        // Dismissal happens with retry still true, so onDismiss leaves the host
                        // open to load its data again.
                        dismiss();
                    }
                    else {
                        retry = false;
                        linearProgress.setVisibility(View.GONE);
                    }
                }
            }, 1000);

        });
        return v;
    }

    // Closing the sheet without a retry finishes the host screen.
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        try {
            // Example: the user swipes the sheet away on CashRegisterActivity with no retry, so
            // retry and dismissed are false, dismissed becomes true and the screen finishes; a
            // BusinessActivity host, or any host not listed below, is left open.
            if (!retry && !dismissed) {
                dismissed = true;
                if (context instanceof CashRegisterActivity) {
                    ((CashRegisterActivity)context).finish();
                }
                else if (context instanceof InvoiceActivity) {
                    ((InvoiceActivity)context).finish();
                }
                else if (context instanceof StockManagementActivity) {
                    ((StockManagementActivity)context).finish();
                }
                else if (context instanceof StaffBookActivity) {
                    ((StaffBookActivity)context).finish();
                }
                else if (context instanceof StaffHome) {
                    ((StaffHome)context).finish();
                }
                else if (context instanceof StaffLedger) {
                    ((StaffLedger)context).finish();
                }
                else if (context instanceof POSActivity) {
                    ((POSActivity)context).finish();
                }
                else if (context instanceof ExpenseActivity) {
                    ((ExpenseActivity)context).finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

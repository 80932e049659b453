/*
 * Shows a bottom sheet with one button that sends the user to the host activity's add-bank flow.
 * The constructors set from, and onCreateView rewrites it to "moneyOut" or "other" and attaches a
 * ClickDispatcher built with this sheet and 24 to the button. onAddBankClick closes the sheet and
 * calls AddBank on whichever known activity hosts it.
 */
package com.eldetec.digikhata.activity.wallet.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.OCR.bottomsheets.ClickDispatcher;
import com.eldetec.digikhata.activity.StaffBook.GivePayments;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;
import com.eldetec.digikhata.activity.wallet.RequestMoney.ReqMoneyHome;
import com.eldetec.digikhata.activity.wallet.WalletDetailActivity;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AddBankAccount extends BottomSheetDialogFragment {
    Button btnAddYourBankAccount;
    View view;
    String lan;
    /**
     * Null or empty until onCreateView runs, then "moneyOut" or "other"; it is the first argument
     * passed to each host's AddBank.
     */
    String from ;
    Context context;

    public AddBankAccount() {
    }

    // Entry point used by the shared click dispatcher
    public static void onAddBankClick(AddBankAccount account, View view) {
        // Static so that code outside the class, holding the sheet, can reach the private handler.
        account.openAddBankScreen(view);
    }

    private void openAddBankScreen(View view) {
        // requireActivity throws IllegalStateException if the sheet is not attached to an
        // activity.
        dismiss();
        // Hosts are checked in this order and only the first match is called. WalletDetailActivity
        // gets the no-argument AddBank, and any other host gets only the dismiss.
        if (requireActivity() instanceof PaymentDashboardActivity) {
            ((PaymentDashboardActivity) requireActivity()).AddBank(from , "AddBankAccount");
        }else if(requireActivity() instanceof DashboardActivity){
            ((DashboardActivity) requireActivity()).AddBank(from , "AddBankAccount");
        }
        else if(requireActivity() instanceof CustomerLedgerActivity){
            ((CustomerLedgerActivity) requireActivity()).AddBank(from , "AddBankAccount");
        }
        else if(requireActivity() instanceof SupplierLedgerActivity){
            ((SupplierLedgerActivity) requireActivity()).AddBank(from , "AddBankAccount");
        }
        else if(requireActivity() instanceof ReqMoneyHome){
            ((ReqMoneyHome) requireActivity()).AddBank(from , "AddBankAccount");
        }
        else if(requireActivity() instanceof GivePayments){
            ((GivePayments) requireActivity()).AddBank(from , "AddBankAccount");
        }
        else if(requireActivity() instanceof WalletDetailActivity){
            ((WalletDetailActivity) requireActivity()).AddBank();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_add_bank_account, container, false);
        lan = SharedPreferenceClass.getValue("language", "");
        // Any non-empty value becomes "moneyOut", so "payments" gives "moneyOut". Null or "" gives
        // "other". Null comes from the no-arg or Context-only constructor, and from framework
        // re-creation, which uses the no-arg one.
        if(from!=null && !from.isEmpty()){
            from = "moneyOut";
        }
        else{
            from = "other";
        }
        btnAddYourBankAccount = (Button) view.findViewById(R.id.btnAddYourBankAccount);
        btnAddYourBankAccount.setOnClickListener(new ClickDispatcher(this ,  24));
        return  view;
    }

    /**
     * Leaves from null, so onCreateView sets it to "other".
     */
    public AddBankAccount(Context context ) {
        this.context = context;
    }
    public AddBankAccount(Context context , String from) {
        this.context = context;
        this.from = from;
    }
}

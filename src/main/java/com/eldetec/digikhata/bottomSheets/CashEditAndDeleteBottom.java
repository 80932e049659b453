/*
 * Asks the user to confirm an edit or a delete on a cash, expense or transaction detail screen,
 * then calls that screen's own method. The type string picks both the host class and the action:
 * "Cash" and "dltentry" go to EntryDetailActivity, "Expense" and "expenseDelete" to
 * ExpenseDetailActivity, and "trans" and "TransDelete" to TransactionDetailActivity. Title and
 * description are shown as given. Type, title and description are kept in the saved-instance
 * bundle, so a sheet rebuilt through the no-arg constructor restores them in onCreateView.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.cashRegister.EntryDetailActivity;
import com.eldetec.digikhata.activity.expense.ExpenseDetailActivity;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CashEditAndDeleteBottom extends BottomSheetDialogFragment {
    Button yes, no;
    TextView tvName;
    View view;
    /**
     * One of the six keys checked in the yes handler; any other value makes the yes button do
     * nothing, and the sheet stays open.
     */
    String type;
    Context context;
    String title;
    String def;
    private String language;
    TextView txtCall;

    public CashEditAndDeleteBottom() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
        outState.putString("title", title);
        outState.putString("def", def);
    }

    /**
     * context comes from the four-argument constructor, or from the host activity when the sheet
     * is recreated through the no-arg constructor.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (context == null) context = getActivity();
        // The type == null check restores saved values only for a sheet built without arguments;
        // one made with the four-argument constructor keeps its own values.
        if (type == null && savedInstanceState != null) {
            type = savedInstanceState.getString("type");
            title = savedInstanceState.getString("title");
            def = savedInstanceState.getString("def");
        }
        view = inflater.inflate(R.layout.fragment_cash_edit_and_delete_bottom, container, false);
        yes = view.findViewById(R.id.Yes);
        no = view.findViewById(R.id.No);
        tvName = view.findViewById(R.id.tvName);
        ((ParentClass) context).mixpanel("CashEditAndDelete","cash_edit_delete_bottom_screen");
        txtCall = view.findViewById(R.id.txtCall);
        tvName.setText(title);
        txtCall.setText(def);
        // Each branch casts context to the detail screen that matches the type and calls it before
        // dismiss; if the cast or the call throws, the catch prints it and the sheet is not
        // dismissed.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    if (type.equals("Cash")) {
                        tvName.setText("Do you want to Edit this entry?");
                        txtCall.setText("Changes made will affect current\nbalance in ledger also ");
                        ((EntryDetailActivity) context).openShet();
                        dismiss();
                    } else if (type.equals("Expense")) {
                        tvName.setText("Do you want to Edit this entry?");
                        txtCall.setText("Changes made will affect current\nbalance in ledger also ");
                        ((ExpenseDetailActivity) context).openShet();
                        dismiss();
                    } else if (type.equals("trans")) {
                        tvName.setText("Do you want to Edit this entry?");
                        txtCall.setText("Changes made will affect current\nbalance in Cash Register also ");
                        ((TransactionDetailActivity) context).openShetTrans();
                        dismiss();
                    } else if (type.equals("dltentry")) {
                        tvName.setText("Do you want to Edit this entry?");
                        txtCall.setText("Changes made will affect current\nbalance in ledger also  ");
                        ((EntryDetailActivity) context).deletData();
                        dismiss();
                    } else if (type.equals("expenseDelete")) {
                        tvName.setText("Do you want to Edit this entry?");
                        txtCall.setText("Changes made will affect current\nbalance in ledger also  ");
                        ((ExpenseDetailActivity) context).deletData();
                        dismiss();
                    } else if (type.equals("TransDelete")) {
                        tvName.setText("Do you want to Edit this entry?");
                        txtCall.setText("Changes made will affect current\nbalance in Cash Register also ");
                        ((TransactionDetailActivity) context).deleteTrans();
                        dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    /**
     * The host passes itself as context, so it must be the detail activity that matches the type
     * key.
     */
    public CashEditAndDeleteBottom(Context context, String type, String title, String def) {
        this.context = context;
        this.type = type;
        this.title = title;
        this.def = def;
        language = SharedPreferenceClass.getValue("language", "");
    }

}

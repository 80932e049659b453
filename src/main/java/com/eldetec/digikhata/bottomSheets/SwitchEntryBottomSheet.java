/*
 * Offers two ways to change a transaction entry: flip it to the other side of the ledger, or move
 * it to another party. entryColor chooses the wording, colour and icon of the flip: "green" reads
 * as moving from You Got to You Gave, and anything else reads as the reverse. A type of "1" swaps
 * in Purchase and Payment wording. Tapping an option row records the choice in checkEntry and
 * check, and the change-customer row also asks the host TransactionDetailActivity to open its
 * party picker. The switch button asks the host to run SwitchEntry("gave").
 */
package com.eldetec.digikhata.bottomSheets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.pos.DialogActionListener;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public class SwitchEntryBottomSheet extends BottomSheetDialogFragment {
    LinearLayout linearGave, linearChangeCustomer;
    View view;
    Button btnSwitch;
    ImageView img;
    TextView tvInfo;
    TextView txtname;
    TextView txtgotgave;
    /**
     * null until an option row is tapped; afterwards it is "gave", "" (gave row tapped again) or
     * "changeCustomer".
     */
    String checkEntry = null;
    /**
     * True while the gave row carries the orange border; a second tap on that row turns it back
     * off.
     */
    boolean check = false;
    Context context;
    /**
     * Compared with "green" in onCreateView; any other value, including "red", takes the You Gave
     * to You Got branch.
     */
    String entryColor;
    /**
     * Kept as a string; only "1" switches the wording to Purchase and Payment.
     */
    String type;
    /**
     * For the framework's re-creation (the phone turned, the app restored): entryColor and type
     * come back from the saved state, and onCreateView takes the activity the sheet shows on.
     */
    public SwitchEntryBottomSheet(){
    }

    public SwitchEntryBottomSheet(Context context,String entryColor,String type){
        this.context = context;
        this.entryColor = entryColor;
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation there is no saved state, so the values set by the constructor are
        // kept.
        if (savedInstanceState != null) {
            entryColor = savedInstanceState.getString("entryColor");
            type = savedInstanceState.getString("type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("entryColor", entryColor);
        outState.putString("type", type);
    }

    private void SwitchDialog() {
        final Dialog dialog = new Dialog(requireActivity());

        String language = SharedPreferenceClass.getValue("language", "");
        dialog.setContentView(R.layout.dialog_exit);
        TextView tvMsg =  dialog.findViewById(R.id.tvMsg);

        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView    btnNo = dialog.findViewById(R.id.btnNO);
        tvMsg.setText("Are you sure you want to move this entry");
        try {
            language.equals("ur");
        }catch (Exception e){
            e.printStackTrace();
        }


        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ((TransactionDetailActivity)context).SwitchEntry(checkEntry);

            }
        });

        btnNo.setOnClickListener(new DialogActionListener(dialog, 22));

        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
    }
    public static void dismissDialog(final Dialog dialog, final View view) {
        onDismissClick(dialog, view);
    }

    private static void onDismissClick(Dialog dialog, View view) {
        dialog.dismiss();
    }


    /**
     * Replaces the name line. txtname is only assigned in onCreateView, so this must be called
     * after the view has been created.
     */
    public void changeText(String text){
        txtname.setText(text);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view =  inflater.inflate(R.layout.fragment_switch_entry_bottom_sheet, container, false);
        // This must run before the colour calls below, which read resources through context.
        // requireActivity throws if the fragment is not attached.
        if (context == null) context = requireActivity();
        linearGave = (LinearLayout) view.findViewById(R.id.linearGave);
        linearChangeCustomer = (LinearLayout) view.findViewById(R.id.linearChangeCustomer);
        btnSwitch = view.findViewById(R.id.btnSwitch);
        tvInfo = view.findViewById(R.id.tvInfo);
        img = view.findViewById(R.id.img);
        txtname = view.findViewById(R.id.txtname);
        txtgotgave = view.findViewById(R.id.txtgotgave);


        // Example: entryColor "green" with type "1" gives the Purchase to Payment text and the
        // payment_caps label, in red with the remove icon. The inner type check only replaces the
        // two texts, so the colour and icon always follow entryColor.
        if (entryColor.equals("green")) {
            tvInfo.setText("This entry will be safely moved from 'You Got' to 'You Gave'.");
            txtgotgave.setText(getString(R.string.youGave));
            ViewUtils.setTextColorFromResource(context,R.color.colorRed,txtgotgave);
            img.setImageResource(R.drawable.ic_baseline_remove_circle_24);

            if (type.equals("1")) {
                tvInfo.setText("This entry will be safely moved from 'Purchase' to 'Payment'.");
                txtgotgave.setText(getString(R.string.payment_caps));
            }
        }else {
            tvInfo.setText("This entry will be safely moved from 'You Gave' to 'You Got'.");
            txtgotgave.setText(getString(R.string.youGot));
            ViewUtils.setTextColorFromResource(context,R.color.colorGreen,txtgotgave);
            img.setImageResource(R.drawable.ic_baseline_add_circle_24);

            if (type.equals("1")) {
                tvInfo.setText("This entry will be safely moved from 'Payment' to 'Purchase'.");
                txtgotgave.setText(getString(R.string.purchase_caps));
            }

        }

        // The row toggles. With check false, a tap gives it the orange border and sets checkEntry
        // to "gave"; a second tap clears both borders and empties checkEntry. Either tap resets
        // the change-customer row's border.
        linearGave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (check){
                    linearGave.setBackground(getResources().getDrawable(R.drawable.edit_bg));
                    linearChangeCustomer.setBackground(getResources().getDrawable(R.drawable.edit_bg));

                    check = false;
                    checkEntry = "";
                }else {
                    linearGave.setBackground(getResources().getDrawable(R.drawable.orange_border));
                    linearChangeCustomer.setBackground(getResources().getDrawable(R.drawable.edit_bg));
                    check = true;
                    checkEntry = "gave";

                }
            }
        });

        // This row does not toggle: every tap highlights it again, sets checkEntry and reopens the
        // host's party picker. It casts requireActivity() rather than context, so it also works
        // after re-creation.
        linearChangeCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                linearChangeCustomer.setBackground(getResources().getDrawable(R.drawable.orange_border));

                linearGave.setBackground(getResources().getDrawable(R.drawable.edit_bg));
                checkEntry = "changeCustomer";
                ((TransactionDetailActivity)requireActivity()).partyDialog();
            }
        });

        // The button sends "gave" to the host directly; it does not read checkEntry or check.
        btnSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((TransactionDetailActivity)context).SwitchEntry("gave");



            }
        });


        return view;
    }
}

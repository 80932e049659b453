/*
 * Lets the user pick one business type from six rows and writes the choice back to
 * BusinessProfileActivity's static preType and preTypeValue fields. On creation the sheet reads
 * those same fields to highlight the saved row, using the codes "1" distributor, "2" manufacturer,
 * "3" whole, "4" retail, "5" services and "6" other, and for "6" it refills and shows the
 * free-text input. Each row click stores its code in selectedType and repaints all six rows so
 * only that row is checked. Done validates the pending code, writes both static fields, asks the
 * host activity to refresh and closes, so the context must be both a ParentClass and a
 * BusinessProfileActivity.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ScreenHelpers;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.business.BusinessProfileActivity;
import com.eldetec.digikhata.activity.wallet.WalletViewHelpers;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;

public class TypeBottomSheet extends BottomSheetDialogFragment {

    /**
     * language is read from preferences only by the context constructor; selectedType holds the
     * pending code "1" to "6", or empty when nothing is chosen, and reaches the activity only
     * through a successful Done.
     */
    private String language, selectedType;
    /**
     * Other-type text accepted by the last successful Done; clicks on the five fixed-type rows
     * reset it to empty.
     */
    private String selectedValue;
    /**
     * Host context, cast to ParentClass for the screen event and to BusinessProfileActivity on
     * Done.
     */
    private Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.type_bottom_sheet, container, false);
        ((ParentClass) context).mixpanel("TypeBottomSheet", "type_bottom_screen");
        TextView tvTop = view.findViewById(R.id.tvTop);
        TextView tvRetail = view.findViewById(R.id.tvRetail);
        TextView tvWhole = view.findViewById(R.id.tvWhole);
        TextView tvDistributor = view.findViewById(R.id.tvDistributor);
        TextView tvManufacturer = view.findViewById(R.id.tvManufacturer);
        TextView tvServices = view.findViewById(R.id.tvServices);
        TextView tvOtherType = view.findViewById(R.id.tvOtherType);
        LinearLayout linearRetail = view.findViewById(R.id.linearRetail);
        LinearLayout linearWhole = view.findViewById(R.id.linearWhole);
        LinearLayout linearDistributor = view.findViewById(R.id.linearDistributor);
        LinearLayout linearManufacturer = view.findViewById(R.id.linearManufacturer);
        LinearLayout linearServices = view.findViewById(R.id.linearServices);
        LinearLayout linearOtherType = view.findViewById(R.id.linearOtherType);
        EditText etOtherType = view.findViewById(R.id.etOtherType);
        TextInputLayout layout_etOtherType = view.findViewById(R.id.layout_etOtherType);
        Button btnDone = view.findViewById(R.id.btnDone);

        try {
            language.equals("ur");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // A type that is already saved means Done can be pressed at once, so the button gets the
        // active round background and white text before any row is tapped.
        if(BusinessProfileActivity.preType != null && !BusinessProfileActivity.preType.isEmpty()) {
            btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
            btnDone.setTextColor(Color.parseColor("#ffffff"));
        }
        // Maps the saved code to its row; a code outside "1" to "6" leaves every row
        // unhighlighted.
        if(BusinessProfileActivity.preType.equals("1")){
            WalletViewHelpers.setTypeBackground(this, R.drawable.selector_checkable, linearDistributor);
        } else if(BusinessProfileActivity.preType.equals("2")){
            WalletViewHelpers.setTypeBackground(this, R.drawable.selector_checkable, linearManufacturer);
        } else if(BusinessProfileActivity.preType.equals("3")){
            WalletViewHelpers.setTypeBackground(this, R.drawable.selector_checkable, linearWhole);
        } else if(BusinessProfileActivity.preType.equals("4")){
            WalletViewHelpers.setTypeBackground(this, R.drawable.selector_checkable, linearRetail);
        } else if(BusinessProfileActivity.preType.equals("5")){
            WalletViewHelpers.setTypeBackground(this, R.drawable.selector_checkable, linearServices);
        } else if(BusinessProfileActivity.preType.equals("6")){
            WalletViewHelpers.setTypeBackground(this, R.drawable.selector_checkable, linearOtherType);
            // For "other" the saved free text is refilled and the cursor placed after its last
            // character, e.g. a six-character value gives selection index 6, then the hidden input
            // is shown.
            etOtherType.setText(BusinessProfileActivity.preTypeValue);
            etOtherType.setSelection(BusinessProfileActivity.preTypeValue.length());
            layout_etOtherType.setVisibility(View.VISIBLE);
        }
        // Starting from the saved code means Done without any tap keeps the current type; when
        // nothing is saved this is empty and Done only shows the toast.
        selectedType = BusinessProfileActivity.preType;
        // Each of the five fixed-type rows follows the same steps: set its code, clear
        // selectedValue, activate Done, give itself the checkable background and every other row
        // the white one, then hide the other-type input.
        linearRetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "4";
                selectedValue = "";
                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearServices);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.selector_checkable, linearRetail);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearDistributor);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearManufacturer);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearWhole);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearOtherType);
                // Hiding the input means Done ignores other-type text once a fixed type is chosen,
                // though the text stays in the field if the user switches back.
                layout_etOtherType.setVisibility(View.GONE);
            }
        });
        linearWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "3";
                selectedValue = "";
                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearServices);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.selector_checkable, linearWhole);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearRetail);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearManufacturer);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearDistributor);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearOtherType);
                layout_etOtherType.setVisibility(View.GONE);
            }
        });
        linearDistributor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "1";
                selectedValue = "";
                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.selector_checkable, linearDistributor);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearRetail);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearManufacturer);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearWhole);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearServices);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearOtherType);
                layout_etOtherType.setVisibility(View.GONE);
            }
        });
        linearManufacturer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "2";
                selectedValue = "";
                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearServices);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.selector_checkable, linearManufacturer);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearRetail);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearDistributor);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearWhole);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearOtherType);
                layout_etOtherType.setVisibility(View.GONE);
            }
        });
        linearServices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "5";
                selectedValue = "";
                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.selector_checkable, linearServices);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearDistributor);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearRetail);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearManufacturer);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearWhole);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearOtherType);
                layout_etOtherType.setVisibility(View.GONE);
            }
        });
        linearOtherType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the fixed rows this keeps selectedValue, and it clears any earlier
                // required error before showing the input again.
                selectedType = "6";
                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.selector_checkable, linearOtherType);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearServices);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearRetail);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearDistributor);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearWhole);
                WalletViewHelpers.setTypeBackground(TypeBottomSheet.this, R.drawable.white_button, linearManufacturer);
                layout_etOtherType.setError(null);
                layout_etOtherType.setVisibility(View.VISIBLE);
            }
        });
        // Done checks in order that a type is chosen and, for "6", that the text is not blank;
        // only a passing check writes to the activity and dismisses.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty only when no type was saved and no row was tapped; the sheet stays open.
                if (selectedType.isEmpty()) {
                    Toast.makeText(context, "Select business type", Toast.LENGTH_SHORT).show();
                } else {
                    if(selectedType.equals("6")) {
                        // This local selectedValue shadows the field; the trimmed text decides
                        // validity, so input of only spaces counts as empty and shows the required
                        // error without closing the sheet.
                        String selectedValue = ScreenHelpers.trimmedText(etOtherType);
                        if(selectedValue.isEmpty()) {
                            layout_etOtherType.setError(getString(R.string.req));
                        } else {
                            // Both static fields are written before setTypeCategoryText so the
                            // activity reads the new values when it refreshes.
                            BusinessProfileActivity.preType = selectedType;
                            BusinessProfileActivity.preTypeValue = selectedValue;
                            TypeBottomSheet.this.selectedValue = selectedValue;
                            ((BusinessProfileActivity) context).setTypeCategoryText();
                            dismiss();
                        }
                    } else {
                        // Fixed types store an empty preTypeValue so an earlier other-type text
                        // does not stay attached to them.
                        BusinessProfileActivity.preType = selectedType;
                        BusinessProfileActivity.preTypeValue = "";
                        TypeBottomSheet.this.selectedValue = "";
                        ((BusinessProfileActivity) context).setTypeCategoryText();
                        dismiss();
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context passed to the constructor is kept; only a sheet built with the no-argument
        // constructor takes the attach context here.
        if (this.context == null) {
            this.context = context;
        }
    }

    /**
     * No-argument constructor for framework re-creation. Only the other constructor sets the empty
     * initial selection; context is taken in onAttach when not already set.
     */
    public TypeBottomSheet(){

    }

    /**
     * Stores the host context, starts with no pending type or value, and reads the saved language
     * preference with an empty default.
     */
    public TypeBottomSheet(Context context) {
        this.context = context;
        selectedType = "";
        selectedValue = "";
        language = SharedPreferenceClass.getValue("language", "");
    }
}

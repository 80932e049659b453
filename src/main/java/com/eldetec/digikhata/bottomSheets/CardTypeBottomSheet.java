/*
 * Shows a bottom sheet where the user picks one of six business types, highlights the current pick
 * and writes the result into static fields of BusinessCardsActivity. When the view is built, it
 * reads BusinessCardsActivity.preType and preTypeValue to mark the row already chosen. Each row
 * click sets selectedType to a code from "1" to "6" and restyles the rows and the Done button.
 * Code "6" also reveals a free-text field, and a TextWatcher on that field restyles Done as the
 * text changes. Done checks the choice, stores preType and preTypeValue, calls setTypeCategoryText
 * and saveBusinessType on context cast to BusinessCardsActivity, then dismisses.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ScreenHelpers;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.business.BusinessCardsActivity;
import com.eldetec.digikhata.activity.wallet.WalletViewHelpers;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Two constructors exist: the Context one seeds the state fields, while the no-argument one leaves
 * context, selectedType and selectedValue null. For that case, onCreateView fills context from the
 * host activity and selectedType from preType.
 */
public class CardTypeBottomSheet extends BottomSheetDialogFragment {

    Button btnDone;
    LinearLayout typeLayout;
    private Context context;
    /**
     * selectedType holds the pending code until Done writes it out; selectedValue is only ever
     * written, with "" for fixed types or the typed text for code "6".
     */
    private String language, selectedType, selectedValue;

    public CardTypeBottomSheet() {
        getTheme();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.card_type_bottom_sheet, container, false);
        // context is null only when the no-argument constructor built the sheet; requireActivity
        // works here because onCreateView runs while the fragment is attached.
        if (context == null) context = requireActivity();

        // Initialize views
        TextView tvTop = view.findViewById(R.id.tvTop);
        TextView tvRetail = view.findViewById(R.id.tvRetail);
        TextView tvWhole = view.findViewById(R.id.tvWhole);
        TextView tvDistributor = view.findViewById(R.id.tvDistributor);
        TextView tvManufacturer = view.findViewById(R.id.tvManufacturer);
        TextView tvServices = view.findViewById(R.id.tvServices);
        TextView tvOtherType = view.findViewById(R.id.tvOtherType);
        final LinearLayout linearRetail = view.findViewById(R.id.linearRetail);
        final LinearLayout linearWhole = view.findViewById(R.id.linearWhole);
        final LinearLayout linearDistributor = view.findViewById(R.id.linearDistributor);
        final LinearLayout linearManufacturer = view.findViewById(R.id.linearManufacturer);
        final LinearLayout linearServices = view.findViewById(R.id.linearServices);
        LinearLayout linearOtherType = view.findViewById(R.id.linearOtherType);
        final EditText etOtherType = view.findViewById(R.id.etOtherType);
        final TextInputLayout layout_etOtherType = view.findViewById(R.id.layout_etOtherType);
        btnDone = view.findViewById(R.id.btnDone);
        typeLayout = view.findViewById(R.id.typeLayout);


        // Codes map to rows as "1" linearDistributor, "2" linearManufacturer, "3" linearWhole, "4"
        // linearRetail, "5" linearServices and "6" linearOtherType; any other value, including "",
        // highlights no row. preType must not be null, since equals is called on it.
        if (BusinessCardsActivity.preType.equals("1")) {
            WalletViewHelpers.setCardTypeBackground(this,R.drawable.selector_checkable, linearDistributor);
        } else if (BusinessCardsActivity.preType.equals("2")) {
            WalletViewHelpers.setCardTypeBackground(this,R.drawable.selector_checkable, linearManufacturer);
        } else if (BusinessCardsActivity.preType.equals("3")) {
            WalletViewHelpers.setCardTypeBackground(this,R.drawable.selector_checkable, linearWhole);
        } else if (BusinessCardsActivity.preType.equals("4")) {
            WalletViewHelpers.setCardTypeBackground(this,R.drawable.selector_checkable, linearRetail);
        } else if (BusinessCardsActivity.preType.equals("5")) {
            WalletViewHelpers.setCardTypeBackground(this,R.drawable.selector_checkable, linearServices);
        } else if (BusinessCardsActivity.preType.equals("6")) {
            WalletViewHelpers.setCardTypeBackground(this,R.drawable.selector_checkable, linearOtherType);
            // For code "6" the saved free text is put back in the field, and the cursor is placed
            // after its last character; for example, "bakery" puts it at index 6.
            etOtherType.setText(BusinessCardsActivity.preTypeValue);
            etOtherType.setSelection(BusinessCardsActivity.preTypeValue.length());
            layout_etOtherType.setVisibility(View.VISIBLE);
        }

        // Seeding from preType lets Done accept the existing choice without a tap; if preType is
        // "", Done shows the toast until a row is chosen.
        selectedType = BusinessCardsActivity.preType;
        linearRetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each fixed-type click clears selectedValue, shows Done in its ready style
                // (bg_round with white text) and gives selector_checkable only to its own row,
                // with white_button on the other five.
                selectedType = "4";
                selectedValue = "";
                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));



                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.white_button, linearServices);
                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.selector_checkable, linearRetail);
                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.white_button, linearDistributor);
                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.white_button, linearManufacturer);
                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.white_button, linearWhole);
                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.white_button, linearOtherType);

            }
        });

        linearWhole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "3";
                selectedValue = "";
                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));


                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.white_button, linearServices);
                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.selector_checkable, linearWhole);
                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.white_button, linearRetail);
                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.white_button, linearManufacturer);
                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.white_button, linearDistributor);
                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.white_button, linearOtherType);

            }
        });

        linearDistributor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "1";
                selectedValue = "";
                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));

                // Unlike the other handlers, this one resets the other five rows with a plain
                // white background colour rather than the white_button drawable.
                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.selector_checkable, linearDistributor);
                linearRetail.setBackgroundColor(Color.parseColor("#ffffff"));
                linearManufacturer.setBackgroundColor(Color.parseColor("#ffffff"));
                linearWhole.setBackgroundColor(Color.parseColor("#ffffff"));
                linearServices.setBackgroundColor(Color.parseColor("#ffffff"));
                linearOtherType.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        });

        linearManufacturer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "2";
                selectedValue = "";
                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));


                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.white_button, linearServices);
                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.selector_checkable, linearManufacturer);
                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.white_button, linearRetail);
                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.white_button, linearDistributor);
                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.white_button, linearWhole);
                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.white_button, linearOtherType);


            }
        });

        linearServices.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedType = "5";
                selectedValue = "";
                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));


                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.selector_checkable, linearServices);
                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.white_button, linearDistributor);
                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.white_button, linearRetail);
                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.white_button, linearManufacturer);
                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.white_button, linearWhole);
                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.white_button, linearOtherType);
            }
        });

        linearOtherType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectedValue is left as it was here, and typeLayout is hidden. Done gets its
                // not-ready style even when etOtherType already holds prefilled text; only the
                // next edit, through the TextWatcher, restyles it.
                selectedType = "6";
                typeLayout.setVisibility(View.GONE);
                btnDone.setBackground(getResources().getDrawable(R.drawable.white_round_corner_grey));
                btnDone.setTextColor(Color.parseColor("#e74425"));

                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.selector_checkable, linearOtherType);
                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.white_button, linearServices);
                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.white_button, linearRetail);
                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.white_button, linearDistributor);
                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.white_button, linearWhole);
                WalletViewHelpers.setCardTypeBackground(CardTypeBottomSheet.this,R.drawable.white_button, linearManufacturer);

                // Clears any "required" error left by an earlier Done press with an empty field.
                layout_etOtherType.setError(null);
                // The field is focused before showSoftInput, because the input method shows the
                // keyboard for the focused view; SHOW_IMPLICIT only asks for it and does not force
                // it.
                etOtherType.requestFocus();
                // context is the one passed to CardTypeBottomSheet(Context), or the activity the
                // sheet shows on for one made again through the no-argument constructor.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etOtherType, InputMethodManager.SHOW_IMPLICIT);
                layout_etOtherType.setVisibility(View.VISIBLE);

            }
        });

        TextWatcher tw = new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Styling follows the trimmed text: "  " has length 0 and gives the grey not-ready
            // style with #e74425 text, while " a " has length 1 and gives the ready style.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 0) {
                    btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                    btnDone.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    btnDone.setBackground(getResources().getDrawable(R.drawable.white_round_corner_grey));
                    btnDone.setTextColor(Color.parseColor("#e74425"));
                }
            }
        };
        etOtherType.addTextChangedListener(tw);

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty code only arises when preType was "" and no row was tapped.
                if (selectedType.isEmpty()) {
                    Toast.makeText(context, "Select business type", Toast.LENGTH_SHORT).show();
                } else {
                    if (selectedType.equals("6")) {
                        String otherType = ScreenHelpers.trimmedText(etOtherType);

                        // An empty result sets the required error on the input layout and keeps
                        // the sheet open, so nothing is stored.
                        if (otherType.isEmpty()) {
                            layout_etOtherType.setError(getString(R.string.req));

                        } else {
                            // The static fields are written before the activity methods run, so
                            // any read of them in those calls sees the new choice.
                            BusinessCardsActivity.preType = selectedType;
                            BusinessCardsActivity.preTypeValue = otherType;
                            selectedValue = otherType;
                            ((BusinessCardsActivity) context).setTypeCategoryText();
                            ((BusinessCardsActivity) context).saveBusinessType();
                            dismiss();
                        }
                    } else {
                        // Fixed types clear preTypeValue, so free text saved earlier under code
                        // "6" is dropped. Here saveBusinessType runs before setTypeCategoryText,
                        // the reverse of the code "6" branch.
                        BusinessCardsActivity.preType = selectedType;
                        BusinessCardsActivity.preTypeValue = "";
                        selectedValue = "";
                        ((BusinessCardsActivity) context).saveBusinessType();
                        ((BusinessCardsActivity) context).setTypeCategoryText();
                        dismiss();
                    }
                }

            }
        });
        return view;
    }

    /**
     * Starts with no choice ("" for both fields) and reads the "language" preference, defaulting
     * to "".
     */
    public CardTypeBottomSheet(Context context) {
        this.context = context;
        selectedType = "";
        selectedValue = "";
        language = SharedPreferenceClass.getValue("language", "");

    }

    /**
     * Returning this style makes the dialog for this sheet use AppBottomSheetDialogTheme.
     */
    @Override
    public int getTheme() {
        return R.style.AppBottomSheetDialogTheme;
    }
}

/*
 * Shows a bottom sheet where the user picks one of ten business categories, coded "101" to "110",
 * with free text for "110", and commits the choice to the card screen. The static fields preCat
 * and preCatValue on BusinessCardsActivity are shared with that screen: onCreateView reads them to
 * highlight the current row and prefill the text, and the Done handler writes them back. Row taps
 * only change selectedCat and restyle the rows and the Done button. Done validates the choice,
 * writes the statics, calls saveBuisenssCat and setTypeCategoryText on the host, and dismisses.
 * The host context must be a BusinessCardsActivity, because Done casts it to that type.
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
 * Each row tap passes selector_checkable for the tapped row and white_button for the other nine to
 * WalletViewHelpers.setCardCategoriesBackground, so exactly one row carries the checked drawable
 * after any tap.
 */
public class CardCategoriesBottomSheet extends BottomSheetDialogFragment {
    /**
     * Category code for the current pick, from "101" to "110", or empty when nothing is picked;
     * the Done handler branches on it, and onCreateView overwrites it with preCat before any tap
     * can happen.
     */
    private String selectedCat;
    /**
     * Written by the row listeners and the Done handler alongside the statics; onCreateView never
     * reads it.
     */
    private String selectedCategoryValue;
    private String language;
    /**
     * Host used for the keyboard service, the toast and the casts in Done; it is null after the
     * no-argument constructor until onCreateView fills it from requireActivity.
     */
    private Context context;
    /**
     * Kept as a field rather than a local because the Other row's listener hides it.
     */
    LinearLayout typeLayout;

    /**
     * For the system's re-creation: onCreateView takes context from the activity the sheet shows
     * on, and selectedCat from preCat.
     */
    public CardCategoriesBottomSheet() {}

    /**
     * Starts with an empty pick and an empty custom value; the stored "language" preference,
     * defaulting to "", is read once here and not read again in this class.
     */
    public CardCategoriesBottomSheet(Context context) {
        this.context = context;
        selectedCat = "";
        selectedCategoryValue = "";
        language = SharedPreferenceClass.getValue("language", "");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false, so the fragment machinery attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.card_categories_bottom_sheet, container, false);
        // Covers the no-argument constructor: the host activity stands in for the missing context,
        // so the later keyboard, toast and cast code has a non-null context.
        if (context == null) context = requireActivity();
        typeLayout = view.findViewById(R.id.typeLayout);
        TextView tvTop = view.findViewById(R.id.tvTop);
        TextView tvKirana = view.findViewById(R.id.tvKirana);
        TextView tvApparel = view.findViewById(R.id.tvApparel);
        TextView tvMedical = view.findViewById(R.id.tvMedical);
        TextView tvElectronics = view.findViewById(R.id.tvElectronics);
        TextView tvMobile = view.findViewById(R.id.tvMobile);
        TextView tvAuto = view.findViewById(R.id.tvAuto);
        TextView tvSports = view.findViewById(R.id.tvSports);
        TextView tvKids = view.findViewById(R.id.tvKids);
        TextView tvHardware = view.findViewById(R.id.tvHardware);
        TextView tvOther = view.findViewById(R.id.tvOther);
        LinearLayout linearGrocery = view.findViewById(R.id.linearGrocery);
        LinearLayout linearApparel = view.findViewById(R.id.linearApparel);
        LinearLayout linearMedical = view.findViewById(R.id.linearMedical);
        LinearLayout linearElectronics = view.findViewById(R.id.linearElectronics);
        LinearLayout linearMobile = view.findViewById(R.id.linearMobile);
        LinearLayout linearAuto = view.findViewById(R.id.linearAuto);
        LinearLayout linearSports = view.findViewById(R.id.linearSports);
        LinearLayout linearKids = view.findViewById(R.id.linearKids);
        LinearLayout linearHardware = view.findViewById(R.id.linearHardware);
        LinearLayout linearOther = view.findViewById(R.id.linearOther);
        EditText etOtherCat = view.findViewById(R.id.etOtherCat);
        TextInputLayout layout_etOtherCat = view.findViewById(R.id.layout_etOtherCat);
        Button btnDone = view.findViewById(R.id.btnDone);

        // Restores the earlier choice by matching preCat against the ten codes and marking only
        // that row; any other value, such as "", leaves every row in its layout default and the
        // text field hidden.
        if(BusinessCardsActivity.preCat.equals("101")) {
            WalletViewHelpers.setCardCategoriesBackground(this, R.drawable.selector_checkable, linearGrocery);
        } else if(BusinessCardsActivity.preCat.equals("102")) {
            WalletViewHelpers.setCardCategoriesBackground(this, R.drawable.selector_checkable, linearApparel);
        } else if(BusinessCardsActivity.preCat.equals("103")) {
            WalletViewHelpers.setCardCategoriesBackground(this, R.drawable.selector_checkable, linearMedical);
        } else if(BusinessCardsActivity.preCat.equals("104")) {
            WalletViewHelpers.setCardCategoriesBackground(this, R.drawable.selector_checkable, linearElectronics);
        } else if(BusinessCardsActivity.preCat.equals("105")) {
            WalletViewHelpers.setCardCategoriesBackground(this, R.drawable.selector_checkable, linearMobile);
        } else if(BusinessCardsActivity.preCat.equals("106")) {
            WalletViewHelpers.setCardCategoriesBackground(this, R.drawable.selector_checkable, linearAuto);
        } else if(BusinessCardsActivity.preCat.equals("107")) {
            WalletViewHelpers.setCardCategoriesBackground(this, R.drawable.selector_checkable, linearSports);
        } else if(BusinessCardsActivity.preCat.equals("108")) {
            WalletViewHelpers.setCardCategoriesBackground(this, R.drawable.selector_checkable, linearKids);
        } else if(BusinessCardsActivity.preCat.equals("109")) {
            WalletViewHelpers.setCardCategoriesBackground(this, R.drawable.selector_checkable, linearHardware);
        } else if(BusinessCardsActivity.preCat.equals("110")) {
            WalletViewHelpers.setCardCategoriesBackground(this, R.drawable.selector_checkable, linearOther);
            // The custom text is only prefilled for "110"; for the fixed codes the field keeps its
            // layout default. The watcher is attached further down, so this setText does not yet
            // restyle the Done button.
            etOtherCat.setText(BusinessCardsActivity.preCatValue);
            // Puts the cursor after the restored text so typing appends to it; the offset is the
            // full length, e.g. 6 for a six-character value.
            etOtherCat.setSelection(BusinessCardsActivity.preCatValue.length());
            // The custom field is shown on open only when the saved category is "110".
            layout_etOtherCat.setVisibility(View.VISIBLE);
        }

        // From here until a tap, selectedCat equals the stored code. Pressing Done without tapping
        // therefore recommits the old category, and the "Select business category" toast appears
        // only when preCat is empty.
        selectedCat = BusinessCardsActivity.preCat;
        // Each fixed-category listener follows the same pattern: set the code, clear the custom
        // value, give Done the active style (bg_round with white text), then highlight the tapped
        // row and reset the other nine.
        linearGrocery.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Code "101" is the first of the fixed rows; the Done handler stores it with an
                // empty preCatValue.
                selectedCat = "101";
                selectedCategoryValue = "";
                // Active Done style, the same pair the text watcher applies when the custom text
                // is non-blank.
                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.selector_checkable, linearGrocery);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearOther);
            }
        });

        // Same pattern with code "102"; the apparel row gets the checked drawable and the grocery
        // row joins the ones reset to white_button.
        linearApparel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedCat = "102";
                selectedCategoryValue = "";
                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.selector_checkable, linearApparel);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearOther);
            }
        });

        // Same pattern with code "103"; the list of reset rows is the same nine-row set as the
        // other listeners, minus the row being checked.
        linearMedical.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedCat = "103";
                selectedCategoryValue = "";
                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.selector_checkable, linearMedical);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearOther);
            }
        });

        // Same pattern with code "104"; the electronics row is checked and all others are reset.
        linearElectronics.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedCat = "104";
                selectedCategoryValue = "";
                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.selector_checkable, linearElectronics);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearOther);
            }
        });

        // Same pattern with code "105"; the mobile row is checked and all others are reset.
        linearMobile.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedCat = "105";
                selectedCategoryValue = "";
                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.selector_checkable, linearMobile);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearOther);
            }
        });

        // Same pattern with code "106"; the auto row is checked and all others are reset.
        linearAuto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedCat = "106";
                selectedCategoryValue = "";
                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.selector_checkable, linearAuto);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearOther);
            }
        });

        // Same pattern with code "107"; the sports row is checked and all others are reset.
        linearSports.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedCat = "107";
                selectedCategoryValue = "";
                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.selector_checkable, linearSports);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearOther);
            }
        });

        // Same pattern with code "108"; the kids row is checked and all others are reset.
        linearKids.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedCat = "108";
                selectedCategoryValue = "";
                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.selector_checkable, linearKids);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearOther);
            }
        });

        // Same pattern with code "109", the last fixed row; any fixed code from "101" to "109"
        // takes the else-branch of the Done handler.
        linearHardware.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedCat = "109";
                selectedCategoryValue = "";
                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.selector_checkable, linearHardware);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearOther);
            }
        });

        // The Other row differs from the fixed rows: it does not touch selectedCategoryValue, it
        // gives Done the inactive style because the text still has to be entered, and it opens the
        // custom field with the keyboard.
        linearOther.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                selectedCat = "110";
                // Hides typeLayout when Other is chosen.
                typeLayout.setVisibility(View.GONE);
                // Inactive Done style (white_round_corner_grey with "#e74425" text), matching what
                // the text watcher shows for blank text. Done still responds to clicks; blank text
                // is rejected in its handler.
                btnDone.setBackground(getResources().getDrawable(R.drawable.white_round_corner_grey));
                btnDone.setTextColor(Color.parseColor("#e74425"));
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.selector_checkable, linearOther);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setCardCategoriesBackground(CardCategoriesBottomSheet.this, R.drawable.white_button, linearHardware);

                // Clears a "required" error left from an earlier Done press on blank text, so
                // reopening Other starts without the error.
                layout_etOtherCat.setError(null);
                // Focus has to move to the field before showSoftInput, since the keyboard is
                // requested for that view.
                etOtherCat.requestFocus();
                // Uses the stored context, which onCreateView has already made non-null, to get
                // the input method service.
                InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // SHOW_IMPLICIT asks for the keyboard as a soft request, so the system may decline
                // to show it.
                imm.showSoftInput(etOtherCat, InputMethodManager.SHOW_IMPLICIT);
                layout_etOtherCat.setVisibility(View.VISIBLE);
            }
        });

        btnDone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                switch (selectedCat) {
                    case "101":
                        break;
                    case "102":
                        break;
                    case "103":
                        break;
                    case "104":
                        break;
                }
            }

        });

        // Restyles Done as the custom text changes: non-blank text gives the active style and
        // blank text the inactive one. It only listens to the custom field, so it only affects
        // Done while that field is edited.
        TextWatcher tw = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Blank is judged after trimming, e.g. "  " trims to length 0 and gets the
                // inactive style, while " Bakery " trims to length 6 and gets the active one.
                if (s.toString().trim().length()>0) {
                    btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                    btnDone.setTextColor(Color.parseColor("#ffffff"));
                }
                else {
                    btnDone.setBackground(getResources().getDrawable(R.drawable.white_round_corner_grey));
                    btnDone.setTextColor(Color.parseColor("#e74425"));
                }
            }
            public void afterTextChanged(Editable s) {
            }
        };
        // Attached after the prefill, so only user edits from now on drive the button style.
        etOtherCat.addTextChangedListener(tw);

        // Done handler: with no code it shows a toast; with "110" it requires non-blank custom
        // text; with any other code it commits directly. Each commit path writes the statics,
        // calls the two activity methods and dismisses, in that order.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty only when preCat was empty on open and no row has been tapped since,
                // because selectedCat is set from preCat in onCreateView.
                if (selectedCat.isEmpty()) {
                    Toast.makeText(context, "Select business category", Toast.LENGTH_SHORT).show();
                } else if (selectedCat.equals("110")) {
                    // The custom text taken through ScreenHelpers.trimmedText; the emptiness check
                    // below treats this result as the value to store.
                    String needCat = ScreenHelpers.trimmedText(etOtherCat);
                    // Blank custom text does not commit: the sheet stays open and the error is
                    // shown on the field instead.
                    if (!needCat.isEmpty()) {
                        // The statics are written before the two calls on the host, so anything
                        // those calls read from preCat or preCatValue already holds the new
                        // choice. The casts throw ClassCastException if the host is not a
                        // BusinessCardsActivity.
                        BusinessCardsActivity.preCat = selectedCat;
                        BusinessCardsActivity.preCatValue = needCat;
                        selectedCategoryValue = needCat;
                        ((BusinessCardsActivity) context).saveBuisenssCat();
                        ((BusinessCardsActivity) context).setTypeCategoryText();

                        // Dismisses only after both host calls return.
                        dismiss();
                    } else {
                        // Shows the "req" string under the field; tapping the Other row again
                        // clears it.
                        layout_etOtherCat.setError(getString(R.string.req));
                    }
                } else {
                    // Fixed-category commit: the code is stored and preCatValue is reset to "", so
                    // a custom text from an earlier "110" choice is not carried over to a fixed
                    // category.
                    BusinessCardsActivity.preCat = selectedCat;
                    BusinessCardsActivity.preCatValue = "";
                    selectedCategoryValue = "";
                    ((BusinessCardsActivity) context).saveBuisenssCat();
                    ((BusinessCardsActivity) context).setTypeCategoryText();
                    dismiss();
                }
            }
        });
        // Returns the inflated view with every listener attached; the fields read by the listeners
        // are set before they are attached.
        return view;
    }
}

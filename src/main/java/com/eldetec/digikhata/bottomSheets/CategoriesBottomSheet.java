/*
 * Shows a bottom sheet where the user picks one business category from ten tappable rows, each
 * tied to a code from "101" to "110", with "110" also taking typed text. The sheet reads and
 * writes its state through the static fields BusinessProfileActivity.preCat and preCatValue: on
 * open it highlights the row matching preCat, and on Done it writes the new code and text back. It
 * then calls setTypeCategoryText on the host activity so that screen can show the new choice. Each
 * row tap keeps exactly one row highlighted, and Done checks the choice before saving and closing.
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
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Bottom sheet fragment for choosing a category. Everything happens inside onCreateView, whose
 * anonymous click listeners capture the views and share the selectedCat field, so a tap on any row
 * changes what the Done listener will save.
 */
public class CategoriesBottomSheet extends BottomSheetDialogFragment {

    /**
     * Host used for toasts and for the final cast to BusinessProfileActivity; it is set by the
     * one-argument constructor, or filled from getActivity() when the fragment was built with the
     * empty constructor.
     */
    private Context context;
    /**
     * Code of the row currently chosen, such as "104". It starts from
     * BusinessProfileActivity.preCat and changes on every row tap; an empty string makes Done show
     * a toast instead of saving.
     */
    private String selectedCat;
    /**
     * Custom text tied to code "110". Each fixed row resets it to "", and Done sets it to the
     * entered text when "110" is saved.
     */
    private String selectedCategoryValue;
    /**
     * Language setting read from SharedPreferenceClass under the key "language", with "" as the
     * default; it is loaded only by the one-argument constructor.
     */
    private String language;

    /**
     * Empty constructor, as fragments need. It leaves context, selectedCat and the other fields
     * null; onCreateView later fills context from getActivity() and sets selectedCat from preCat.
     */
    public CategoriesBottomSheet() {
    }

    /**
     * Inflates the sheet, restores the earlier choice, wires the ten row listeners and the Done
     * listener, and returns the root view. Every listener works on local finals captured here, so
     * they all act on this one inflated layout.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the dialog fragment adds the returned view to the
        // container itself; attaching here as well would add it twice.
        View view = inflater.inflate(R.layout.categories_bottom_sheet, container, false);
        // Covers instances created through the empty constructor, where context is still null, so
        // the later Toast and cast have a host to use.
        if (context == null) {
            context = getActivity();
        }

        //init views
        final TextView tvTop = view.findViewById(R.id.tvTop);
        final TextView tvKirana = view.findViewById(R.id.tvKirana);
        final TextView tvApparel = view.findViewById(R.id.tvApparel);
        final TextView tvMedical = view.findViewById(R.id.tvMedical);
        final TextView tvElectronics = view.findViewById(R.id.tvElectronics);
        final TextView tvMobile = view.findViewById(R.id.tvMobile);
        final TextView tvAuto = view.findViewById(R.id.tvAuto);
        final TextView tvSports = view.findViewById(R.id.tvSports);
        final TextView tvKids = view.findViewById(R.id.tvKids);
        final TextView tvHardware = view.findViewById(R.id.tvHardware);
        final TextView tvOther = view.findViewById(R.id.tvOther);

        // Each LinearLayout is one selectable category row. A row shows as chosen through the
        // selector_checkable background and as not chosen through white_button, both applied with
        // WalletViewHelpers.setCategoriesBackground.
        final LinearLayout linearGrocery = view.findViewById(R.id.linearGrocery);
        final LinearLayout linearApparel = view.findViewById(R.id.linearApparel);
        final LinearLayout linearMedical = view.findViewById(R.id.linearMedical);
        final LinearLayout linearElectronics = view.findViewById(R.id.linearElectronics);
        final LinearLayout linearMobile = view.findViewById(R.id.linearMobile);
        final LinearLayout linearAuto = view.findViewById(R.id.linearAuto);
        final LinearLayout linearSports = view.findViewById(R.id.linearSports);
        final LinearLayout linearKids = view.findViewById(R.id.linearKids);
        final LinearLayout linearHardware = view.findViewById(R.id.linearHardware);
        final LinearLayout linearOther = view.findViewById(R.id.linearOther);

        // Free-text field used only with code "110". Its TextInputLayout is shown or hidden with
        // that row and carries the "required" error when Done finds it empty.
        final EditText etOtherCat = view.findViewById(R.id.etOtherCat);
        final TextInputLayout layout_etOtherCat = view.findViewById(R.id.layout_etOtherCat);

        // Done button; it gets the bg_round background and white text once there is a category to
        // save.
        final Button btnDone = view.findViewById(R.id.btnDone);

        // Restores the earlier pick only when preCat holds a non-empty code; a first-time user
        // sees every row with its layout default and Done in its plain style.
        if (BusinessProfileActivity.preCat != null && !BusinessProfileActivity.preCat.isEmpty()) {
            // A stored code already counts as a selection, so Done gets its active look right
            // away, before any tap.
            btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
            btnDone.setTextColor(Color.parseColor("#ffffff"));

            // highlight the previously chosen category
            if (BusinessProfileActivity.preCat.equals("101")) {
                // Only the matching row is highlighted. The other rows keep their default
                // backgrounds because the layout was just inflated. A code outside "101" to "110"
                // highlights no row, but Done still keeps the active look set above.
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.selector_checkable, linearGrocery);
            } else if (BusinessProfileActivity.preCat.equals("102")) {
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.selector_checkable, linearApparel);
            } else if (BusinessProfileActivity.preCat.equals("103")) {
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.selector_checkable, linearMedical);
            } else if (BusinessProfileActivity.preCat.equals("104")) {
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.selector_checkable, linearElectronics);
            } else if (BusinessProfileActivity.preCat.equals("105")) {
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.selector_checkable, linearMobile);
            } else if (BusinessProfileActivity.preCat.equals("106")) {
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.selector_checkable, linearAuto);
            } else if (BusinessProfileActivity.preCat.equals("107")) {
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.selector_checkable, linearSports);
            } else if (BusinessProfileActivity.preCat.equals("108")) {
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.selector_checkable, linearKids);
            } else if (BusinessProfileActivity.preCat.equals("109")) {
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.selector_checkable, linearHardware);
            }

            else if (BusinessProfileActivity.preCat.equals("110")) {
                // For "110" the saved text is put back, the cursor is placed after its last
                // character, and the input is shown. For example, preCatValue "Bakery" (length 6)
                // puts the cursor at position 6, so the user can keep typing at the end.
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.selector_checkable, linearOther);
                etOtherCat.setText(BusinessProfileActivity.preCatValue);
                etOtherCat.setSelection(BusinessProfileActivity.preCatValue.length());
                layout_etOtherCat.setVisibility(View.VISIBLE);
            }
        }

        // Seeds the selection from the stored code, so pressing Done without tapping a row saves
        // the same choice again. This replaces the "" set by the one-argument constructor.
        selectedCat=BusinessProfileActivity.preCat;

        // Grocery row, code "101". All nine fixed rows follow this same pattern: set the code,
        // clear the custom value, activate Done, highlight this row, reset the rest, and hide the
        // custom input.
        linearGrocery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Choosing a fixed row removes any custom value, because only "110" carries text.
                selectedCat = "101";
                selectedCategoryValue = "";

                // Done is activated on every tap, which covers the case where the sheet opened
                // with no earlier choice and the button still had its plain style.
                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));

                // This row gets selector_checkable first and the other nine get white_button.
                // Every row listener resets all rows other than its own, so at most one row is
                // highlighted after any tap, whatever was highlighted before.
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.selector_checkable, linearGrocery);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearOther);

                // Hides the custom input but leaves its text in etOtherCat. Tapping Other again
                // later shows the same text.
                layout_etOtherCat.setVisibility(View.GONE);
            }
        });

        // Apparel row, code "102"; it resets the Grocery row and the other eight rows.
        linearApparel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedCat = "102";
                selectedCategoryValue = "";

                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));

                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.selector_checkable, linearApparel);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearOther);

                layout_etOtherCat.setVisibility(View.GONE);
            }
        });

        // Medical row, code "103", same steps as the Grocery row with Medical as the highlighted
        // row.
        linearMedical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedCat = "103";
                selectedCategoryValue = "";

                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));

                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.selector_checkable, linearMedical);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearOther);

                layout_etOtherCat.setVisibility(View.GONE);
            }
        });

        // Electronics row, code "104".
        linearElectronics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedCat = "104";
                selectedCategoryValue = "";

                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));

                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.selector_checkable, linearElectronics);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearOther);

                layout_etOtherCat.setVisibility(View.GONE);
            }
        });

        // Mobile row, code "105".
        linearMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedCat = "105";
                selectedCategoryValue = "";

                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));

                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.selector_checkable, linearMobile);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearOther);

                layout_etOtherCat.setVisibility(View.GONE);
            }
        });

        // Auto row, code "106".
        linearAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedCat = "106";
                selectedCategoryValue = "";

                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));

                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.selector_checkable, linearAuto);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearOther);

                layout_etOtherCat.setVisibility(View.GONE);
            }
        });

        // Sports row, code "107".
        linearSports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedCat = "107";
                selectedCategoryValue = "";

                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));

                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.selector_checkable, linearSports);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearOther);

                layout_etOtherCat.setVisibility(View.GONE);
            }
        });

        // Kids row, code "108".
        linearKids.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedCat = "108";
                selectedCategoryValue = "";

                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));

                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.selector_checkable, linearKids);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearHardware);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearOther);

                layout_etOtherCat.setVisibility(View.GONE);
            }
        });

        // Hardware row, code "109", the last of the fixed codes. Like the rows above, it hides the
        // custom input.
        linearHardware.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectedCat = "109";
                selectedCategoryValue = "";

                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));

                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.selector_checkable, linearHardware);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearOther);

                layout_etOtherCat.setVisibility(View.GONE);
            }
        });

        // Other row, code "110". Unlike the fixed rows, it shows the custom input instead of
        // hiding it and leaves selectedCategoryValue as it is; the typed text is read only when
        // Done is pressed.
        linearOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The typed text is not stored here. Done reads it from etOtherCat, so edits made
                // after this tap are still picked up.
                selectedCat = "110";

                btnDone.setBackground(getResources().getDrawable(R.drawable.bg_round));
                btnDone.setTextColor(Color.parseColor("#ffffff"));

                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.selector_checkable, linearOther);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearGrocery);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearApparel);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearElectronics);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearMedical);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearMobile);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearAuto);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearSports);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearKids);
                WalletViewHelpers.setCategoriesBackground(CategoriesBottomSheet.this, R.drawable.white_button, linearHardware);

                // Clears a "required" error left from an earlier failed Done, so the field
                // reappears without a stale message.
                layout_etOtherCat.setError(null);
                layout_etOtherCat.setVisibility(View.VISIBLE);
            }
        });

        // Checks the current choice and, if it passes, writes it to the BusinessProfileActivity
        // statics, refreshes the host and closes the sheet. A failed check keeps the sheet open
        // with all its state intact.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty code means no row was tapped and nothing was stored before. The user
                // gets a short toast and nothing is saved.
                if(selectedCat.isEmpty()){
                    Toast.makeText(context,"Select business category",Toast.LENGTH_SHORT).show();
                } else {

                    // Code "110" needs text as well as the code; every other code is saved
                    // directly in the else branch.
                    if(selectedCat.equals("110")){

                        // The text comes from ScreenHelpers.trimmedText on the field; an empty
                        // result is treated as missing.
                        String otherCat = ScreenHelpers.trimmedText(etOtherCat);
                        if(otherCat.isEmpty()){
                            // With no text, the error appears on the input layout and nothing is
                            // written, so preCat keeps its old value until a valid save.
                            layout_etOtherCat.setError(getString(R.string.req));
                        } else {

                            // Both statics are written before setTypeCategoryText runs, so the
                            // host reads the new code and text when it refreshes its display.
                            BusinessProfileActivity.preCat = selectedCat;
                            BusinessProfileActivity.preCatValue = otherCat;

                            selectedCategoryValue = otherCat;

                            ((BusinessProfileActivity)context).setTypeCategoryText();
                            // The sheet closes only after a successful save. On the error path it
                            // stays open so the user can type a name.
                            dismiss();
                        }

                    } else {

                        // Fixed codes are saved with an empty preCatValue, so an older custom name
                        // does not stay behind. For example, going from "110"/"Bakery" to "104"
                        // leaves preCat "104" and preCatValue "".
                        BusinessProfileActivity.preCat = selectedCat;
                        BusinessProfileActivity.preCatValue = "";

                        selectedCategoryValue = "";

                        ((BusinessProfileActivity)context).setTypeCategoryText();
                        // Closes after the host has been refreshed, the same as in the "110"
                        // branch.
                        dismiss();
                    }

                }
            }
        });

        // Returned to the dialog fragment, which places it inside the bottom sheet.
        return view;
    }

    /**
     * Builds the sheet with an explicit host and starts both selection fields as "". When the
     * system recreates a fragment it uses the empty constructor, so these assignments apply only
     * to instances built through this one.
     */
    public CategoriesBottomSheet(Context context) {
        this.context = context;
        // "" means nothing chosen yet, but onCreateView replaces it with preCat before any
        // listener can read it.
        selectedCat = "";
        selectedCategoryValue = "";
        // Reads the stored language setting once, when the sheet is built, with "" when none has
        // been saved.
        language = SharedPreferenceClass.getValue("language","");
    }
}

/*
 * Shows a bottom sheet of eight invoice sort orders and hands the chosen one back to the invoice
 * screen. The current choice is a single string key. The row click handlers, the repaint routine
 * and the save and restore hooks all share it. Each handler stores its key and repaints all eight
 * label and radio pairs, so exactly one is orange and checked. Nothing reloads until the result
 * button is pressed; it passes the key to the host activity's invoice loader and closes the sheet.
 * Views and the gray color are bound in onCreateView before the first repaint, so a repaint cannot
 * run earlier.
 */
package com.eldetec.digikhata.activity.inventory.bottomSheets;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.inventory.InvoiceActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class InvoiceSortingBottomSheet extends BottomSheetDialogFragment {


    /**
     * One label and one radio button per sort option, paired by name. They are assigned only in
     * onCreateView and read by changeFilterColors.
     */
    private TextView tvRecent, tvHighestQty, tvHighest, tvA_Z, tvOldest, tvLeastQty, tvLeast, tvZ_A;
    private RadioButton rbRecent, rbHighestQty, rbHighest, rbA_Z, rbOldest, rbLeastQty, rbLeast, rbZ_A;
    /**
     * The sort key, one of "recent", "highQty", "highest", "a-z", "z-a", "oldest", "lowQty" or
     * "least". It is passed unchanged to loadAllInvoiceData. It must be non-null before the first
     * repaint, because a switch on a null String throws NullPointerException.
     */
    private String sorting;
    private Context context;
    /**
     * colorOrange is parsed in each constructor, but colorGray needs resources, so it is read
     * later in onCreateView.
     */
    private int colorGray, colorOrange;

    /**
     * No-argument form, for when the framework re-creates the fragment. It leaves context and
     * sorting null, and onCreateView fills them from the activity and the saved bundle.
     */
    public InvoiceSortingBottomSheet(){
        colorOrange = Color.parseColor("#e74425");
    }
    /**
     * Takes the host screen and the key that is active now, so the sheet opens with that option
     * highlighted.
     */
    public InvoiceSortingBottomSheet(Context context, String sorting){
        this.sorting = sorting;
        this.context = context;
        colorOrange = Color.parseColor("#e74425");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        View view =inflater.inflate(R.layout.invoice_sorting_bottom_sheet,container,false);
        // A sheet the system re-created has no activity or key passed in: the bill book it shows on is its activity, and
        // the key is the one it saved.
        if (context == null) context = requireActivity();
        // A saved key wins over the constructor's. The default keeps the current value when the
        // bundle has no usable key.
        if (savedInstanceState != null) sorting = savedInstanceState.getString("sorting", sorting);

        // This must be set before changeFilterColors below runs, or every non-selected label would
        // get color 0.
        colorGray = view.getResources().getColor(R.color.bottomshetColors);

        TextView tvSortBy=(TextView)view.findViewById(R.id.txSortBy);

        RelativeLayout rlRecent=(RelativeLayout)view.findViewById(R.id.rlRecent);
        tvRecent=(TextView)view.findViewById(R.id.tvRecent);
        rbRecent=(RadioButton)view.findViewById(R.id.rbRecent);

        RelativeLayout rlHighestQty=(RelativeLayout)view.findViewById(R.id.rlHighestQty);
        tvHighestQty=(TextView)view.findViewById(R.id.tvHighestQty);
        rbHighestQty=(RadioButton)view.findViewById(R.id.rbHighestQty);

        RelativeLayout rlHighest=(RelativeLayout)view.findViewById(R.id.rlHighest);
        tvHighest=(TextView)view.findViewById(R.id.tvHighest);
        rbHighest=(RadioButton)view.findViewById(R.id.rbHighest);

        RelativeLayout rlA_Z=(RelativeLayout)view.findViewById(R.id.rlA_Z);
        tvA_Z=(TextView)view.findViewById(R.id.tvA_Z);
        rbA_Z=(RadioButton)view.findViewById(R.id.rbA_Z);

        RelativeLayout rlOldest=(RelativeLayout)view.findViewById(R.id.rlOldest);
        tvOldest=(TextView)view.findViewById(R.id.tvOldest);
        rbOldest=(RadioButton)view.findViewById(R.id.rbOldest);

        RelativeLayout rlLeastQty=(RelativeLayout)view.findViewById(R.id.rlLeastQty);
        tvLeastQty=(TextView)view.findViewById(R.id.tvLeastQty);
        rbLeastQty=(RadioButton)view.findViewById(R.id.rbLeastQty);

        RelativeLayout rlLeast=(RelativeLayout)view.findViewById(R.id.rlLeast);
        tvLeast=(TextView)view.findViewById(R.id.tvLeast);
        rbLeast=(RadioButton)view.findViewById(R.id.rbLeast);

        RelativeLayout rlZ_A=(RelativeLayout)view.findViewById(R.id.rlZ_A);
        tvZ_A=(TextView)view.findViewById(R.id.tvZ_A);
        rbZ_A=(RadioButton)view.findViewById(R.id.rbZ_A);

        TextView btnResult=(TextView)view.findViewById(R.id.btnResult);

        // First repaint. It runs only after all eight pairs are found, because it touches every
        // one of them.
        changeFilterColors();

        // Clicks are taken on the whole row layout. Each handler only changes the key and
        // repaints; the list is untouched until the result button.
        rlRecent.setOnClickListener(this::selectRecent);
        rlHighestQty.setOnClickListener(this::selectHighQty);
        rlHighest.setOnClickListener(this::selectHighest);
        rlA_Z.setOnClickListener(this::selectAZ);
        rlOldest.setOnClickListener(this::selectOldest);
        rlLeastQty.setOnClickListener(this::selectLowQty);
        rlLeast.setOnClickListener(this::selectLeast);
        rlZ_A.setOnClickListener(this::selectZA);
        // The only path that applies the choice and closes the sheet.
        btnResult.setOnClickListener(this::loadInvoices);


        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the key as it stands now, including rows tapped since opening, so a re-created
        // sheet shows the same selection rather than the constructor's.
        outState.putString("sorting", sorting);
    }

    // Highlights the option matching the current sorting; anything unknown falls back to "recent".
    private void changeFilterColors(){
        // Matching is exact and case-sensitive. For example, "recent" has no case of its own and
        // is painted by the default branch, as is "Recent".
        switch (sorting) {
            case "highQty":
                tvHighest.setTextColor(colorGray);tvRecent.setTextColor(colorGray);tvHighestQty.setTextColor(colorOrange);tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);tvLeastQty.setTextColor(colorGray);tvLeast.setTextColor(colorGray);tvZ_A.setTextColor(colorGray);
                rbHighest.setChecked(false);rbRecent.setChecked(false);rbHighestQty.setChecked(true);rbA_Z.setChecked(false);
                rbOldest.setChecked(false);rbLeastQty.setChecked(false);rbLeast.setChecked(false);rbZ_A.setChecked(false);break;

            case "highest":
                tvHighestQty.setTextColor(colorGray);tvRecent.setTextColor(colorGray);tvHighest.setTextColor(colorOrange);tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);tvLeastQty.setTextColor(colorGray);tvLeast.setTextColor(colorGray);tvZ_A.setTextColor(colorGray);
                rbHighestQty.setChecked(false);rbRecent.setChecked(false);rbHighest.setChecked(true);rbA_Z.setChecked(false);
                rbOldest.setChecked(false);rbLeastQty.setChecked(false);rbLeast.setChecked(false);rbZ_A.setChecked(false);break;

            case "a-z":
                tvHighestQty.setTextColor(colorGray);tvRecent.setTextColor(colorGray);tvHighest.setTextColor(colorGray);tvA_Z.setTextColor(colorOrange);
                tvOldest.setTextColor(colorGray);tvLeastQty.setTextColor(colorGray);tvLeast.setTextColor(colorGray);tvZ_A.setTextColor(colorGray);
                rbHighestQty.setChecked(false);rbRecent.setChecked(false);rbHighest.setChecked(false);rbA_Z.setChecked(true);
                rbOldest.setChecked(false);rbLeastQty.setChecked(false);rbLeast.setChecked(false);rbZ_A.setChecked(false);break;

            case "z-a":
                tvHighestQty.setTextColor(colorGray);tvRecent.setTextColor(colorGray);tvHighest.setTextColor(colorGray);tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);tvLeastQty.setTextColor(colorGray);tvLeast.setTextColor(colorGray);tvZ_A.setTextColor(colorOrange);
                rbHighestQty.setChecked(false);rbRecent.setChecked(false);rbHighest.setChecked(false);rbA_Z.setChecked(false);
                rbOldest.setChecked(false);rbLeastQty.setChecked(false);rbLeast.setChecked(false);rbZ_A.setChecked(true);break;

            case "oldest":
                tvHighestQty.setTextColor(colorGray);tvRecent.setTextColor(colorGray);tvHighest.setTextColor(colorGray);tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorOrange);tvLeastQty.setTextColor(colorGray);tvLeast.setTextColor(colorGray);tvZ_A.setTextColor(colorGray);
                rbHighestQty.setChecked(false);rbRecent.setChecked(false);rbHighest.setChecked(false);rbA_Z.setChecked(false);
                rbOldest.setChecked(true);rbLeastQty.setChecked(false);rbLeast.setChecked(false);rbZ_A.setChecked(false);break;

            case "lowQty":
                tvHighestQty.setTextColor(colorGray);tvRecent.setTextColor(colorGray);tvHighest.setTextColor(colorGray);tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);tvLeastQty.setTextColor(colorOrange);tvLeast.setTextColor(colorGray);tvZ_A.setTextColor(colorGray);
                rbHighestQty.setChecked(false);rbRecent.setChecked(false);rbHighest.setChecked(false);rbA_Z.setChecked(false);
                rbOldest.setChecked(false);rbLeastQty.setChecked(true);rbLeast.setChecked(false);rbZ_A.setChecked(false);break;

            case "least":
                tvHighestQty.setTextColor(colorGray);tvRecent.setTextColor(colorGray);tvHighest.setTextColor(colorGray);tvA_Z.setTextColor(colorGray);
                tvOldest.setTextColor(colorGray);tvLeastQty.setTextColor(colorGray);tvLeast.setTextColor(colorOrange);tvZ_A.setTextColor(colorGray);
                rbHighestQty.setChecked(false);rbRecent.setChecked(false);rbHighest.setChecked(false);rbA_Z.setChecked(false);
                rbOldest.setChecked(false);rbLeastQty.setChecked(false);rbLeast.setChecked(true);rbZ_A.setChecked(false);break;

                default:
                    tvRecent.setTextColor(colorOrange);tvHighest.setTextColor(colorGray);tvHighestQty.setTextColor(colorGray);tvA_Z.setTextColor(colorGray);
                    tvOldest.setTextColor(colorGray);tvLeastQty.setTextColor(colorGray);tvLeast.setTextColor(colorGray);tvZ_A.setTextColor(colorGray);
                    rbHighest.setChecked(false);rbRecent.setChecked(true);rbHighestQty.setChecked(false);rbA_Z.setChecked(false);
                    rbOldest.setChecked(false);rbLeastQty.setChecked(false);rbLeast.setChecked(false);rbZ_A.setChecked(false);break;
        }
    }

    /**
     * Each select method ignores its View argument; it only exists so the method fits a
     * click-listener reference.
     */
    private void selectRecent(View view) {
        sorting = "recent";
        changeFilterColors();
    }

    private void selectHighQty(View view) {
        sorting = "highQty";
        changeFilterColors();
    }

    private void selectHighest(View view) {
        sorting = "highest";
        changeFilterColors();
    }

    private void selectAZ(View view) {
        sorting = "a-z";
        changeFilterColors();
    }

    private void selectOldest(View view) {
        sorting = "oldest";
        changeFilterColors();
    }

    private void selectLowQty(View view) {
        sorting = "lowQty";
        changeFilterColors();
    }

    /**
     * Sets the key to "least". The next repaint colors tvLeast orange and checks rbLeast, and
     * clears the other seven.
     */
    private void selectLeast(View view) {
        sorting = "least";
        changeFilterColors();

    }

    private void selectZA(View view) {
        sorting = "z-a";
        changeFilterColors();
    }

    /**
     * The cast requires the context to be an InvoiceActivity, which holds when it came from
     * requireActivity on that screen; any other host throws ClassCastException. The loader is
     * called before dismiss, so the list receives the key while the sheet is still attached.
     */
    private void loadInvoices(View view) {
        ((InvoiceActivity)context).loadAllInvoiceData(sorting);
        dismiss();
    }

    // Static entry points of InvoiceSortingClickListener.
    public static void onHighQtySelected(InvoiceSortingBottomSheet target, View view) {
        // Forwards to the private handler on the given sheet, so outside code can make the same
        // selection as a row tap.
        target.selectHighQty(view);
    }

    /**
     * Same forwarding as the other entry points; the target must already have run onCreateView,
     * because the repaint uses its views.
     */
    public static void onHighestSelected(InvoiceSortingBottomSheet target, View view) {
        target.selectHighest(view);
    }

    public static void onLeastSelected(InvoiceSortingBottomSheet target, View view) {
        target.selectLeast(view);
    }

    public static void onLowQtySelected(InvoiceSortingBottomSheet target, View view) {
        target.selectLowQty(view);
    }

    public static void onOldestSelected(InvoiceSortingBottomSheet target, View view) {
        target.selectOldest(view);
    }

    public static void onRecentSelected(InvoiceSortingBottomSheet target, View view) {
        target.selectRecent(view);
    }

    // Static entry points of InvoiceSortingClickListener.
    public static void onAZSelected(InvoiceSortingBottomSheet target, View view) {
        target.selectAZ(view);
    }

    /**
     * Forwarding here both reloads the invoices and dismisses the target sheet.
     */
    public static void onResultClicked(InvoiceSortingBottomSheet target, View view) {
        target.loadInvoices(view);
    }

    /**
     * Sets the target sheet's key to "z-a" and repaints its rows.
     */
    public static void onZASelected(InvoiceSortingBottomSheet target, View view) {
        target.selectZA(view);
    }
}

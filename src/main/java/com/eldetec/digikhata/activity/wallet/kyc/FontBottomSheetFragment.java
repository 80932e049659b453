/*
 * Presents a bottom sheet of twelve font labels and reports the user's pick. Each label's click
 * handler maps its view to one fixed font key and funnels into onFontSelected, which hands the key
 * to the registered listener and then closes the sheet. The listener is the only state the host
 * and the sheet share, so it has to be set before the user taps; with none set, a tap just
 * dismisses. The static select methods drive the same path from outside, given an instance.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.eldetec.digikhata.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class FontBottomSheetFragment extends DialogFragment {

    /**
     * Held only as a plain field, not in the saved-state bundle, so an instance the framework
     * recreates starts with no listener until the setter is called again.
     */
    private OnFontSelectedListener listener;
    public interface OnFontSelectedListener {
        void onFontSelected(String selectedFont);
    }

    public void setOnFontSelectedListener(OnFontSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getTheme() passes this fragment's configured dialog theme through, so a style chosen
        // with setStyle applies to the sheet.
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), getTheme());
        // Inflated with no parent because the dialog supplies the container through
        // setContentView.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fontselectitem, null);
        dialog.setContentView(view);

        // Each id has to exist in fontselectitem; for an id absent from that layout findViewById
        // returns null and the matching setOnClickListener call below throws.
        TextView robo = view.findViewById(R.id.roboto);
        TextView Regular = view.findViewById(R.id.regular);
        TextView Citric = view.findViewById(R.id.citric);
        TextView Montserrat = view.findViewById(R.id.montes);
        TextView Quicksand = view.findViewById(R.id.quicksand);
        TextView Wasted = view.findViewById(R.id.wasted);
        TextView Founder = view.findViewById(R.id.founder);
        TextView Necolas = view.findViewById(R.id.necolas);
        TextView Newspaper = view.findViewById(R.id.newspaper);
        TextView Cheroke = view.findViewById(R.id.cheroke);
        TextView Scrypta = view.findViewById(R.id.Scrypta);
        TextView Stample = view.findViewById(R.id.Stample);

        // All twelve labels are wired here; a label added to the layout needs its own handler and
        // a line here, or tapping it does nothing.
        robo.setOnClickListener(this::onRobotoSelected);

        Stample.setOnClickListener(this::onStampleSelected);


        Regular.setOnClickListener(this::onRegularSelected);

        Citric.setOnClickListener(this::onCitricSelected);

        Montserrat.setOnClickListener(this::onMontserratSelected);

        Quicksand.setOnClickListener(this::onQuickSandSelected);

        Wasted.setOnClickListener(this::onWastedSelected);

        Founder.setOnClickListener(this::onFounderSelected);

        Necolas.setOnClickListener(this::onNecolasSelected);

        Newspaper.setOnClickListener(this::onNewsPaperSelected);

        Cheroke.setOnClickListener(this::onCherokeSelected);

       Scrypta.setOnClickListener(this::onScryptaSelected);


        return dialog;
    }


    private void onRobotoSelected(View view) {
        // Keys are passed exactly as spelled and in mixed case: 'roboto' and 'stample' are
        // lowercase, 'CHEROKE' is uppercase and the rest are capitalized, so code that matches
        // them has to use these spellings.
        onFontSelected("roboto");
    }

    private void onStampleSelected(View view) {
        onFontSelected("stample");
    }


    private void onRegularSelected(View view) {
        onFontSelected("Regular");
    }

    private void onCitricSelected(View view) {
        onFontSelected("Citric");
    }

    private void onMontserratSelected(View view) {
        onFontSelected("Montserrat");
    }

    private void onQuickSandSelected(View view) {

        onFontSelected("QuickSand");
    }

    private void onWastedSelected(View view) {
        onFontSelected("Wasted");

    }

    private void onFounderSelected(View view) {
        onFontSelected("Founder");

    }

    private void onNecolasSelected(View view) {

        onFontSelected("Necolas");
    }


    private void onNewsPaperSelected(View view) {

        onFontSelected("NewsPaper");
    }

    private void onCherokeSelected(View view) {

        onFontSelected("CHEROKE");
    }

    private void onScryptaSelected(View view){
        onFontSelected("Scrypta");
    }



    /**
     * The listener is called before dismiss(), so it receives the key while the sheet is still
     * showing; a null listener skips straight to closing.
     */
    private void onFontSelected(String selectedFont) {
        if (listener != null) {
            listener.onFontSelected(selectedFont);
        }
        dismiss();
    }

    // Static entry points of its listeners.
    public static void selectRoboto(FontBottomSheetFragment sheet, View view) {
        // These forwarders reach the private handlers, so calling one has the same effect as a
        // tap: notify, then dismiss. The view argument is ignored by every handler.
        sheet.onRobotoSelected(view);
    }
    public static void selectCheroke(FontBottomSheetFragment sheet, View view) {
        sheet.onCherokeSelected(view);
    }
    public static void selectScrypta(FontBottomSheetFragment sheet, View view) {
        sheet.onScryptaSelected(view);
    }
    public static void selectStample(FontBottomSheetFragment sheet, View view) {
        sheet.onStampleSelected(view);
    }
    public static void selectRegular(FontBottomSheetFragment sheet, View view) {
        sheet.onRegularSelected(view);
    }
    public static void selectCitric(FontBottomSheetFragment sheet, View view) {
        sheet.onCitricSelected(view);
    }
    public static void selectMontserrat(FontBottomSheetFragment sheet, View view) {
        sheet.onMontserratSelected(view);
    }
    public static void selectQuickSand(FontBottomSheetFragment sheet, View view) {
        sheet.onQuickSandSelected(view);
    }
    public static void selectWasted(FontBottomSheetFragment sheet, View view) {
        sheet.onWastedSelected(view);
    }
    public static void selectFounder(FontBottomSheetFragment sheet, View view) {
        sheet.onFounderSelected(view);
    }
    public static void selectNecolas(FontBottomSheetFragment sheet, View view) {
        sheet.onNecolasSelected(view);
    }
    public static void selectNewsPaper(FontBottomSheetFragment sheet, View view) {
        sheet.onNewsPaperSelected(view);
    }
}

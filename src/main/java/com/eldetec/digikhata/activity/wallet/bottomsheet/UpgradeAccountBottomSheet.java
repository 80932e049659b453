/*
 * Inflates a bottom sheet that shows the user's account level and two monthly money-out limits,
 * all read from SharedPreferenceClass with fallback defaults, and offers one button that starts
 * UpgradeKYC and closes the sheet. Limits are stored as numeric strings and shown as "Rs "
 * followed by a US-grouped number. All of the work happens in onCreateView; the fields only hold
 * the views and values used during that call.
 */
package com.eldetec.digikhata.activity.wallet.bottomsheet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.wallet.UpgradeKYC;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.NumberFormat;
import java.util.Locale;

public class UpgradeAccountBottomSheet extends BottomSheetDialogFragment {
    Button btnAddYourBankAccount;
    View view;
    String lan;
    Context context;
    TextView tvCurentAccountLevel,tvCurrentLimit,tvUpgradedLimit;
    public UpgradeAccountBottomSheet() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       view= inflater.inflate(R.layout.upgrade_account_bottomsheet, container, false);
       (btnAddYourBankAccount = (Button) view.findViewById(R.id.btnAddYourBankAccount)).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               // Uses the clicked view's own context, which is present however the sheet was created.
               Intent intent=new Intent(view.getContext(), UpgradeKYC.class);
               // Launches UpgradeKYC first, then dismisses the sheet so it does not stay on top
               // when the user comes back.
               startActivity(intent);
               dismiss();
           }
       });

        lan=SharedPreferenceClass.getValue("language","");
      tvCurentAccountLevel=view.findViewById(R.id.tvCurentAccountLevel);
      tvCurrentLimit=view.findViewById(R.id.tvCurrentLimit);
      tvUpgradedLimit=view.findViewById(R.id.tvUpgradedLimit);
        // Each key falls back to a default when it is absent: "M1", "M2", "25000" and "500000".
        String basicAccountName1 = SharedPreferenceClass.getValue("basicAccountName", "M1");
        String advanceAccountName1 = SharedPreferenceClass.getValue("advanceAccountName", "M2");
        String basicLimit1 = SharedPreferenceClass.getValue("basicLimit", "25000");
        String advanceLimit1 = SharedPreferenceClass.getValue("advanceLimit", "500000");
        if(basicAccountName1!=null&&basicAccountName1.length()>0)
            tvCurentAccountLevel.setText("Your Account Level: ".concat(basicAccountName1));

        // The stored limit must parse as a number, or parseDouble throws. Example: "25000" becomes
        // 25000.0, which Locale.US grouping formats as "25,000", giving "Rs 25,000".
        if(basicLimit1!=null&&basicLimit1.length()>0){
            String limit = "Rs " + NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(basicLimit1));
            BusinessUtils.setConcatenatedText("Your current monthly money out limit is ",limit,tvCurrentLimit);
        }

        if(advanceLimit1!=null&&advanceLimit1.length()>0){
            String limit = "Rs " + NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(advanceLimit1));
            // Same formatting as the current limit: the default "500000" is shown as "Rs 500,000".
            tvUpgradedLimit.setText(limit);
        }


        return view;
    }

    /**
     * The framework re-creates fragments through the no-argument constructor, and in that case
     * context stays null.
     */
    public UpgradeAccountBottomSheet(Context context) {
        this.context=context;
    }
}

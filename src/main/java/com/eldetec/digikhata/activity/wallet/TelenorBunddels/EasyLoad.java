/*
 * Collects a mobile number and a top-up amount on a fragment, checks them, and hands them to the
 * host activity's next method. Two text watchers copy both inputs into the shared nums and amount
 * fields on every edit and switch the Next button and the clear and contact icons. next() then
 * runs the full checks against limits that onCreateView reads from shared preferences. A number
 * can also come from the contacts picker, reached directly or through onRequestPermissionsResult,
 * with the pick arriving in onActivityResult. The host must be both an EasyloadActivity and a
 * ParentClass, since the code casts it to each.
 */
package com.eldetec.digikhata.activity.wallet.TelenorBunddels;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ScreenHelpers;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.wallet.EasyloadActivity;
import com.eldetec.digikhata.adapter.AllUserCashAdapter;
import com.eldetec.digikhata.adapter.PartySelectionAdapter;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class EasyLoad extends Fragment {
    public TextView UserNAme;
    AllUserCashAdapter cashAdapter;
    ImageButton btnBack;
    EditText etnumber, etamount;

    TextView txtmin_amount;
    public Button btn_next;
    View view;
    LinearLayout linearPaid;
    LinearLayout linearSS;
    public RelativeLayout linearUsers;
    ImageView ivClearAmount, ivClearNum;
    /**
     * Set by the paid, unpaid and clear buttons: paid leaves this true and btnun_paid false,
     * unpaid the reverse, clear both false.
     */
    public boolean btnpaid;
    String lat;
    public boolean btnun_paid;
    private ImageView ivDigiKhata;
    private ImageView ivFlag;
    ImageButton ivcontact;
    String longi;
    /**
     * Inclusive lower bound for the amount, parsed from the min-amount preference or 60 when that
     * is unset; next() compares the formatted amount against it.
     */
    int minAm;
    String minAmount;
    String num;
    String amount, nums;
    String maxAmount;
    /**
     * Inclusive upper bound, from the max-amount preference or 1000 when unset.
     */
    int maxAm;
    double latitude = 0;
    double longitude = 0;

    String city = null, region = null, country = null, adress = null;
    public Button btn_paid, btn_un_paid;

    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,

            Manifest.permission.WRITE_EXTERNAL_STORAGE,

    };

    String lan;
    private ArrayList<Uri> files = new ArrayList<>();
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private ImageView ivClear;
    /**
     * Validates the inputs in a fixed order and calls the host's next only when all checks pass;
     * each failure puts focus and an error on the offending field instead.
     */
    public void next(String nums,String amount)
    {
        this.nums=nums;
        this.amount=amount;
        // Connectivity is checked first, so offline no field errors are shown at all.
        if(!((ParentClass)requireActivity()).isOnline())
        {
            Toast.makeText(requireActivity(), "No internet connection found!\nPlease connect to internet", Toast.LENGTH_SHORT).show();
        }else
        {
            String atUserId = SharedPreferenceClass.getValue("atUserId", "");
            // With no stored user id the host activity is finished and nothing is validated.
            if(atUserId!=null && !atUserId.isEmpty())
            {
                if (this.amount.length() > 0) {
                    try {
                        // Normalises the amount through a US number format and strips the grouping
                        // commas, e.g. "1500.5" becomes "1,500.5" and then "1500.5", and "12.3456"
                        // is rounded to "12.346" by the formatter's three-digit fraction default.
                        amounts = NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(this.amount)).replace(",", "");
                    } catch (NumberFormatException e) {
                        // Input that cannot be parsed, such as ".", stops here before any number
                        // check runs.
                        etamount.requestFocus();
                        etamount.setError("Enter amount");
                        return;
                    }
                    etamount.setText(String.valueOf(amounts));

                    // Keeps the cursor at the end of the rewritten text.
                    etamount.setSelection(amounts.length());

                } else {

                    etamount.requestFocus();
                    etamount.setError("Enter amount");
                }
                // setText above re-triggers the watchers, which refresh the nums/amount fields
                if (this.nums.length() < 11) {

                    // Only the first failing check is reported: length under 11, then a missing 03
                    // prefix, then an empty amount, then the range. For example "3001234567"
                    // passes the watchers' 10-character rule but fails here.
                    etnumber.requestFocus();
                    etnumber.setError("Incorrect Number");

                } else if (!this.nums.startsWith("03")) {
                    etnumber.requestFocus();
                    etnumber.setError("Number must be start with 03");
                } else if (this.amount.length() == 0) {

                    etamount.requestFocus();
                    etamount.setError("Enter amount");

                } else if (Double.parseDouble(amounts) < minAm) {

                    // Uses the formatted amounts value; with the default limits, 50 fails here,
                    // while 60 and 1000 both pass because each bound is inclusive.
                    etamount.requestFocus();
                    etamount.setError("Amount must be greater than or equal to " + minAm);

                } else if (Double.parseDouble(amounts) > maxAm) {

                    etamount.requestFocus();
                    etamount.setError("Amount must be less than or equal to " + maxAm);

                } else {
                    if (this.nums.charAt(0) != '0') {
                        this.nums = "0" + this.nums;
                    }
                    // Disabled before the hand-off so a second tap cannot submit again; onResume
                    // re-enables it.
                    btn_next.setEnabled(false);
                    ((EasyloadActivity)requireActivity()).next(nums,amount,etnumber, etamount);
                }
            }else
            {
                ((EasyloadActivity)requireActivity()).finish();
            }


        }}
    String amounts = "";


    boolean paid = false;
    public boolean unPaid = false;
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both contact-picker paths use request code 200, so only those results are handled.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            try {
                Uri uri;
                String name, phoneNumber = null;

                if (data != null) {
                    uri = data.getData();

                    if (uri != null) {
                        String[] projection = {
                                ContactsContract.CommonDataKinds.Phone.NUMBER,
                                ContactsContract.Contacts.DISPLAY_NAME
                        };

                        // Reads the number and display name from the first row of the picked
                        // contact; other rows are ignored.
                        Cursor phoneCursor = getActivity().getContentResolver().query(uri, projection, null, null,
                                null);
                        if (phoneCursor != null) {
                            if (phoneCursor.getCount() > 0) {
                                phoneCursor.moveToFirst();
                                phoneNumber = (phoneCursor.getString(phoneCursor.getColumnIndexOrThrow
                                        (ContactsContract.CommonDataKinds.Phone.NUMBER)));
                                name = phoneCursor.getString(phoneCursor.getColumnIndexOrThrow
                                        (ContactsContract.Contacts.DISPLAY_NAME));
                            }
                            // The cursor is closed whether or not it had rows.
                            phoneCursor.close();
                        }


                        ParentClass    parentClass = ((ParentClass) requireActivity());

                             // The number is passed through the host's remove92 and then given a
                             // leading "0".
                             phoneNumber = "0" + parentClass.remove92(phoneNumber);

                        // setText fires the number watcher, which recomputes the button state from
                        // both fields.
                        etnumber.setText(phoneNumber);
                        etnumber.setSelection(phoneNumber.length());
                        etamount.requestFocus();

                        // Runs after the watcher, so this length-only rule overrides it: an
                        // 11-character number enables Next even while the amount is empty, and
                        // next() still checks the amount later.
                        if (phoneNumber.length() > 10) {
                            btn_next.setEnabled(true);
                            btn_next.getBackground().setAlpha(255);
                        } else {
                            btn_next.setEnabled(false);
                            btn_next.getBackground().setAlpha(50);

                        }

                    } else {
                        Toast.makeText(requireActivity(), "Something wrong!", Toast.LENGTH_SHORT).show();
                    }


                } else {
                    Toast.makeText(requireActivity(), "Something wrong!", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception exception) {
                // Any failure from the query or the host calls is shown as a toast rather than
                // propagated.
                ViewUtils.showExceptionToastFromActivity(exception,requireActivity(), Toast.LENGTH_SHORT);
            }
        }
    }




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {

        // Inflates the layout and binds the views first, since every listener below uses these
        // fields.
        view = inflater.inflate(R.layout.fragment_easy_load, container, false);

        btn_next = view.findViewById(R.id.btn_next);
        etnumber = view.findViewById(R.id.etNumber);
        etamount = view.findViewById(R.id.etamount);
        btnBack = view.findViewById(R.id.btnBack);
        ivcontact = view.findViewById(R.id.ivcontact);
        btn_un_paid = view.findViewById(R.id.btn_un_paid);
        btn_paid = view.findViewById(R.id.btn_paid);
        linearPaid = view.findViewById(R.id.linearPaid);
        linearUsers = view.findViewById(R.id.linearUsers);

        UserNAme = view.findViewById(R.id.UserNAme);
        ivClearAmount = view.findViewById(R.id.ivClearAmount);
        ivClear = view.findViewById(R.id.ivClear);
        ivClearNum = view.findViewById(R.id.ivClearNum);
        txtmin_amount = view.findViewById(R.id.txtmin_amount);
        lan= SharedPreferenceClass.getValue("language","");

        maxAmount = SharedPreferenceClass.getValue("TelenorMaxAmount", "");
        minAmount = SharedPreferenceClass.getValue("TelenorMinAmount", "");

        // Integer.parseInt runs on the stored string, so the limits are whole numbers.
        if(maxAmount!=null && !maxAmount.isEmpty())
            maxAm = Integer.parseInt(maxAmount);
        else
            maxAm = 1000;
        if(minAmount!=null && !minAmount.isEmpty())
            minAm = Integer.parseInt(minAmount);
        else
            minAm = 60;


        // Shows the limit text built by the host from the two bounds.
        txtmin_amount.setText(((ParentClass)requireActivity()).minMaxAmount(minAm, maxAm));
        // Sets the shared database helper that the party query below reads through
        // MyApplication.DA.
        MyApplication.DA = DatabaseAssist.getInstance(getActivity());
        btn_next.setEnabled(false);
        progressDialog = new ProgressDialog(requireActivity());
        recyclerList = new ArrayList<>();
        phoneList = new ArrayList<>();
        clientsList = new ArrayList<>();
        // Alpha 50 out of 255 dims the button to mark it disabled; the watchers restore 255 when
        // it is enabled.
        btn_next.getBackground().setAlpha(50);

        ivcontact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minimize is cleared both here and on a Next click.
                Minimize = false;

                etnumber.setError(null);
                // With contacts permission already granted the picker opens at once; otherwise the
                // picker is opened from onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS)

                        == PackageManager.PERMISSION_GRANTED) {


                    Uri contentUri = Uri.parse("content://contacts");
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setDataAndType(contentUri, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    // The result comes back to onActivityResult with code 200.
                    startActivityForResult(intent, 200);


                } else {

                    // Uses the fragment's own requestPermissions, so the result for code 202 is
                    // delivered to this fragment's onRequestPermissionsResult.
                    requestPermissions(

                            new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CODE + 2);

                }
            }
        });

        ivClearAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text also fires the amount watcher, which disables Next.
                ivClearAmount.setVisibility(View.GONE);
                etamount.setText("");
            }
        });

        ivClearNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The contact icon is restored here because the number is now empty.
                ivClearNum.setVisibility(View.GONE);
                etnumber.setText("");
                ivcontact.setVisibility(View.VISIBLE);
            }
        });


        btn_paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                btn_un_paid.setBackgroundColor(getResources().getColor(R.color.transparent));
                btn_paid.setBackground(getResources().getDrawable(R.drawable.left_orange));

                btn_paid.setTextColor(getResources().getColor(R.color.colorPrimary));
                btn_un_paid.setTextColor(getResources().getColor(R.color.BtnNewOrange));

                linearPaid.setBackground(getResources().getDrawable(R.drawable.bg_orange_border));
                btnpaid = true;
                btnun_paid = false;
                // INVISIBLE hides the party row but keeps its space in the layout.
                linearUsers.setVisibility(View.INVISIBLE);

            }
        });
        btn_un_paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnpaid = false;
                btnun_paid = true;
                // Unlike the contact button, this permission request goes through the activity, so
                // its result is delivered to the activity rather than to this fragment.
                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS)
                        == PackageManager.PERMISSION_GRANTED) {

                    ((EasyloadActivity)requireActivity()).partyDialog();
                } else {
                    // This uses 203, which EasyloadActivity answers with the party dialog.
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CODE + 3);

                }
            }
        });


        linearUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the party row acts exactly like tapping the unpaid button.
                btn_un_paid.performClick();

            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets both flags and both button styles and hides the party row.
                btnpaid = false;
                btnun_paid = false;

                btn_paid.setBackgroundColor(getResources().getColor(R.color.transparent));
                btn_un_paid.setBackgroundColor(getResources().getColor(R.color.transparent));
                btn_un_paid.setTextColor(getResources().getColor(R.color.BtnNewOrange));
                btn_paid.setTextColor(getResources().getColor(R.color.BtnNewOrange));
                btnun_paid = false;
                btnpaid = false;
                linearUsers.setVisibility(View.INVISIBLE);
            }
        });


        etnumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Both watchers read both fields on every change, so nums and amount stay current
                // whichever field is edited.
                nums = ScreenHelpers.trimmedText(etnumber);
                amount = ScreenHelpers.trimmedText(etamount);
                if (!nums.isEmpty()) {
                    // A non-empty number shows its clear icon and hides the contact icon and the
                    // amount clear icon.
                    ivClearAmount.setVisibility(View.GONE);
                    ivClearNum.setVisibility(View.VISIBLE);
                    ivcontact.setVisibility(View.GONE);
                } else {
                    ivcontact.setVisibility(View.VISIBLE);
                    ivClearNum.setVisibility(View.GONE);
                }

                // Next is enabled only with at least 10 characters in the number and a non-empty
                // amount; next() then applies the stricter 11-character rule.
                if(nums.length() >= 10 ) {
                    if (!amount.isEmpty()) {
                        btn_next.setEnabled(true);
                        btn_next.getBackground().setAlpha(255);
                    } else {
                        btn_next.setEnabled(false);
                        btn_next.getBackground().setAlpha(50);
                    }
                }else {
                    btn_next.setEnabled(false);
                    btn_next.getBackground().setAlpha(50);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }



            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                nums = ScreenHelpers.trimmedText(etnumber);
                amount = ScreenHelpers.trimmedText(etamount);

                if (!amount.isEmpty()) {
                    // A non-empty amount shows its clear icon and brings back the contact icon in
                    // place of the number clear icon.
                    ivcontact.setVisibility(View.VISIBLE);
                    ivClearNum.setVisibility(View.GONE);
                    ivClearAmount.setVisibility(View.VISIBLE);
                } else {
                    ivClearAmount.setVisibility(View.GONE);
                }

                // Same enable rule as the number watcher, so the button state does not depend on
                // which field changed last.
                if(nums.length() >= 10 ) {
                    if (!amount.isEmpty()) {
                        btn_next.setEnabled(true);
                        btn_next.getBackground().setAlpha(255);
                    } else {
                        btn_next.setEnabled(false);
                        btn_next.getBackground().setAlpha(50);
                    }
                }else {
                    btn_next.setEnabled(false);
                    btn_next.getBackground().setAlpha(50);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Minimize = false;

                // The fields are refreshed from the inputs just before validation rather than
                // relying on the watchers.
                nums = ScreenHelpers.trimmedText(etnumber);
                amount = ScreenHelpers.trimmedText(etamount);

                next(nums,amount);
            }
        });


        //-------------------------Party-----------------------------------------
        try {
            // Failures are only logged; clientsList then stays the empty list created above.
            clientsList=MyApplication.DA.getAllParties(MyApplication.business_id);


        }catch (Exception e){
            e.printStackTrace();
        }
        etnumber.requestFocus();
        try {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // A null input manager throws here and is caught, so the keyboard simply does not
            // appear.
            Objects.requireNonNull(imm).showSoftInput(etnumber, 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }



        return view;
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode,  @NonNull String[] permissions,  @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 202, from the contact button, is handled here; code 203 is requested through
        // the activity.
        if (requestCode == REQUEST_CODE + 2) {
            // Permission is rechecked through ContextCompat instead of reading grantResults; when
            // granted, the picker opens with code 200, as in the direct path.
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {
                Uri contentUri = Uri.parse("content://contacts");
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(contentUri, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intent, 200);

            } else {
                Toast.makeText(requireActivity(), "Contacts permission required", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Public flag cleared by the contact and Next clicks.
     */
    public boolean Minimize;

    /**
     * Base request code: the picker uses 200, the contact-permission request 202, and the
     * party-permission request 203.
     */
    private static final int REQUEST_CODE = 200;
    private ProgressDialog progressDialog;


    private ArrayList<ContactsModel> phoneList;
    private ArrayList<ContactsModel> clientsList;
    private PartySelectionAdapter partySelectionAdapter;
    private ArrayList<CommonModel> recyclerList;
    private int clientCount = -1;
    private int clientType = 0;
    private boolean isAddNewClicked = false;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, undoing the disable that next() applies before the hand-off;
        // neither the watchers' enable rule nor the alpha is reapplied here.
        btn_next.setEnabled(true);
    }

    private ResultReceiver resultReceiver;

}

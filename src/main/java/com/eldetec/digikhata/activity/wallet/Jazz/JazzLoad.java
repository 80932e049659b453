/*
 * A fragment that collects a mobile number and an amount, checks them against bounds read from
 * shared preferences, and hands them to its host, which it casts to JazzActivity and calls next
 * on. Text watchers on both fields keep the shared nums and amount fields current, enable or dim
 * the next button, and swap the clear and contact icons. The contact icon fills the number from
 * the system contact picker and asks for READ_CONTACTS first if needed. The paid and unpaid
 * buttons set public flags, and unpaid hands off to the activity's party dialog. The host must be
 * both a ParentClass and a JazzActivity for the casts to hold.
 */
package com.eldetec.digikhata.activity.wallet.Jazz;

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

public class JazzLoad extends Fragment {

    public Button btn_next, btn_paid, btn_un_paid;
    EditText etnumber, etamount;
    ImageButton btnBack;
    private ImageView ivDigiKhata, ivClear, ivFlag;
    ImageView ivClearAmount, ivClearNum;
    String lan;
    View view;
    ImageButton ivcontact;
    LinearLayout linearPaid, linearSS;
    public RelativeLayout linearUsers;
    /**
     * The paid button sets these to (true, false), unpaid sets (false, true) and the clear icon
     * sets (false, false), so these handlers never leave both true.
     */
    public boolean btnpaid, btnun_paid;
    public TextView UserNAme;
    double latitude = 0.0;
    double longitude = 0.0;
    String city = null, region = null, country = null, adress = null;
    /**
     * Request code for the contact picker; onActivityResult reads a result only when it carries
     * this code with RESULT_OK.
     */
    private static final int REQUEST_CODE = 200;
    private final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    private ResultReceiver resultReceiver;
    private ProgressDialog progressDialog;
    private ArrayList<CommonModel> recyclerList;
    private ArrayList<ContactsModel> phoneList, clientsList;
    private ArrayList<Uri> files = new ArrayList();
    private ArrayList<ImageModel> imageList = new ArrayList();

    String lat, longi;
    private PartySelectionAdapter partySelectionAdapter;

    AllUserCashAdapter cashAdapter;
    String amounts = "";
    boolean paid = false;
    /**
     * Set to false before the contact picker opens and before next() runs.
     */
    public boolean Minimize;

    public boolean unPaid = false;
    private int clientCount = -1, clientType = 0;

    private boolean isAddNewClicked = false;

    /**
     * nums and amount hold the latest trimmed field text, rewritten by both text watchers and by
     * next(); minAmount and maxAmount are the raw preference strings that are parsed into minAm
     * and maxAm.
     */
    String amount,num,minAmount,maxAmount,nums;
    /**
     * Inclusive amount bounds, read from preferences or defaulting to 60 and 1000.
     */
    int minAm,maxAm;

    TextView txtmin_amount;

    public JazzLoad() {
        // Required empty public constructor
    }

    /**
     * Validates the inputs, then passes the unchanged numberInput and amountInput, together with
     * both EditTexts, to JazzActivity.next. When offline it shows a toast and stops; when atUserId
     * is missing or empty it finishes the activity instead. The checks run in order: number length
     * of at least 11, a 03 prefix, a non-empty amount, minAm, then maxAm, and only the first
     * failure is flagged. With the defaults, "03001234567" and "50" fail at the minimum check with
     * "greater than or equal to 60".
     */
    public void next(String numberInput, String amountInput) {
        nums = numberInput;
        amount = amountInput;
        if (!((ParentClass) requireActivity()).isOnline()) {
            Toast.makeText(requireActivity(), "No internet connection found!\nPlease connect to internet", Toast.LENGTH_SHORT).show();
        } else {
            String atUserId = SharedPreferenceClass.getValue("atUserId","");
            if (atUserId != null && !atUserId.isEmpty()) {
                if (amount.length() > 0){
                    // Normalises the amount: US format adds grouping and keeps at most three
                    // fraction digits, then the commas are stripped. For example, "1500.50"
                    // becomes "1,500.5" and then "1500.5". Non-numeric text is flagged on the
                    // amount field and stops validation.
                    try {
                        amounts =   NumberFormat.getNumberInstance(Locale.US)
                                .format(Double.parseDouble(amount)).replace(",", "");
                    } catch (NumberFormatException e) {
                        etamount.requestFocus();
                        etamount.setError("Enter amount");
                        return;
                    }
                    String am=amounts;
                    // Writes the normalised text back into the field and moves the cursor to its
                    // end; this fires the amount watcher, which re-reads both fields.
                    etamount.setText(String.valueOf(am));
                    etamount.setSelection(amounts.length());
                }
                else {
                    // An empty amount is flagged here without returning, so the chain below still
                    // runs and a number error can take focus instead.
                    etamount.requestFocus();
                    etamount.setError("Enter amount");

                }
                if (nums.length() < 11) {
                    etnumber.requestFocus();
                    etnumber.setError("Incorrect Number");
                } else  if (!nums.startsWith("03")) {
                    etnumber.requestFocus();
                    etnumber.setError("Number must be start with 03");
                }else if (amount.length() == 0) {
                    etamount.requestFocus();
                    etamount.setError("Enter amount");
                } else if (Double.parseDouble(amounts) < minAm) {
                    etamount.requestFocus();
                    etamount.setError("Amount must be greater than or equal to " + minAm);
                }
                else if (Double.parseDouble(amounts) > maxAm) {
                    etamount.requestFocus();
                    etamount.setError("Amount must be less than or equal to " + maxAm);
                }
                else {
                    if (!(nums.charAt(0) == '0')) {
                        nums = "0" + nums;
                    }
                    ((JazzActivity) requireActivity()).next(numberInput,amountInput,etnumber,etamount);
                }
            } else {
                ((JazzActivity) requireActivity()).finish();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            try {
                String number = null;
                String name = null;
                if (data !=null){
                    Uri bulkUri = data.getData();
                    if (bulkUri!=null){
                        String[] projection = {
                                ContactsContract.CommonDataKinds.Phone.NUMBER,
                                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                        };
                        Cursor cursor = getActivity().getContentResolver().query(bulkUri, projection, null, null, null);
                        // An empty or null cursor leaves number null when it reaches remove92.
                        if (cursor!= null) {
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                int numberIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER);
                                number = cursor.getString(numberIndex);
                                int nameIndex = cursor.getColumnIndexOrThrow(
                                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                                name = cursor.getString(nameIndex);

                            }
                            cursor.close();}


                        String phoneNumberNoCountryCode = ((ParentClass)requireActivity()).remove92(number);
                        // Prefix "0" to the number without country code
                        phoneNumberNoCountryCode = "0"+phoneNumberNoCountryCode;
                        // setText fires the number watcher first; the check below then decides the
                        // button state again.
                        etnumber.setText(phoneNumberNoCountryCode);

                        etnumber.setSelection(phoneNumberNoCountryCode.length());
                        etamount.requestFocus();
                        // Enables next for 11 or more characters, whatever the amount;
                        // "03001234567" has 11 characters and enables it.
                        if (phoneNumberNoCountryCode.length() > 10) {
                            btn_next.setEnabled(true);
                            btn_next.getBackground().setAlpha(255);
                        } else {
                            btn_next.setEnabled(false);
                            btn_next.getBackground().setAlpha(50);
                        }
                    }else {

                        Toast.makeText(requireActivity(), "Something wrong!", Toast.LENGTH_SHORT).show();
                    }
                }else {

                    Toast.makeText(requireActivity(), "Something wrong!", Toast.LENGTH_SHORT).show();
                }


            } catch (Exception e) {
                ViewUtils.showExceptionToastFromActivity(e,requireActivity(),Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Inflates the layout, binds the views, loads the amount bounds and wires up the listeners.
     * Next starts disabled and dimmed until the watchers see enough input. It also loads the
     * business's parties into clientsList and focuses the number field with the soft keyboard.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_jazz_load, container, false);
        btn_next = view.findViewById(R.id.btn_next);
        etnumber = view.findViewById(R.id.etNumber);
        etamount = view.findViewById(R.id.etamount);
        btnBack = view.findViewById(R.id.btnBack);
        ivClearAmount = view.findViewById(R.id.ivClearAmount);
        ivcontact = view.findViewById(R.id.ivcontact);
        btn_un_paid = view.findViewById(R.id.btn_un_paid);
        btn_paid = view.findViewById(R.id.btn_paid);
        linearPaid = view.findViewById(R.id.linearPaid);
        linearUsers = view.findViewById(R.id.linearUsers);
        UserNAme = view.findViewById(R.id.UserNAme);
        ivClear = view.findViewById(R.id.ivClear);
        ivClearNum = view.findViewById(R.id.ivClearNum);
        txtmin_amount= view.findViewById(R.id.txtmin_amount);

        lan = SharedPreferenceClass.getValue("language", "");

        MyApplication.DA = DatabaseAssist.getInstance(getActivity());
        btn_next.setEnabled(false);
        progressDialog = new ProgressDialog(requireActivity());
        recyclerList = new ArrayList<>();
        phoneList = new ArrayList<>();
        clientsList = new ArrayList<>();

        // The still-null fields serve as the defaults; Integer.parseInt below needs whole-number
        // text, so any other stored text throws NumberFormatException here.
        maxAmount = SharedPreferenceClass.getValue("JazzMaxAmount",maxAmount);
        minAmount = SharedPreferenceClass.getValue("JazzMinAmount",minAmount);

        // A null or empty preference falls back to 1000 for the maximum and 60 for the minimum.
        if (maxAmount!=null && !maxAmount.isEmpty()){
            maxAm = Integer.parseInt(maxAmount);
        }else {
            maxAm=1000;
        }
        if (minAmount!=null && !minAmount.isEmpty()){
            minAm = Integer.parseInt(minAmount);
        }  else {
            minAm=60;
        }
        // Shows the bounds through the host's minMaxAmount, which needs the host to be a
        // ParentClass.
        txtmin_amount.setText(((ParentClass) requireActivity()).minMaxAmount(minAm,maxAm));

        ivClearAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etamount.setText("");
                ivClearAmount.setVisibility(View.GONE);
            }
        });

        // Alpha 50 out of 255 dims the disabled button; the watchers and the picker result switch
        // it between 50 and 255.
        btn_next.getBackground().setAlpha(50);
        ivcontact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Minimize = false;
                etnumber.setError(null);
                // With READ_CONTACTS granted, opens the picker for phone entries under
                // REQUEST_CODE. Otherwise it asks through the fragment with 202, so the answer
                // arrives in this fragment's onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    Uri contactUri = Uri.parse("content://contacts");
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setDataAndType(contactUri, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 202);
                }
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
                    // INVISIBLE hides the party row but keeps its layout space.
                    linearUsers.setVisibility(View.INVISIBLE);
            }
        });
        btn_un_paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_paid.setBackgroundColor(getResources().getColor(R.color.transparent));
                btnpaid = false;
                btnun_paid = true;
                // Choosing unpaid opens the party dialog, which also needs READ_CONTACTS. Without
                // it, the request goes out with 203, which JazzActivity answers with the party dialog.
                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    ((JazzActivity) requireActivity()).partyDialog();
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS}, 203);
                }
            }
        });
        ivClearNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the number brings back the contact icon; setText also fires the number
                // watcher, which sets the same icons.
                ivClearNum.setVisibility(View.GONE);
                etnumber.setText("");
                ivcontact.setVisibility(View.VISIBLE);
            }
        });
        linearUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // click on un paid btn auto select & open party select dialog
                btn_un_paid.performClick();
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets both the paid and unpaid choices and their styling, and hides the party
                // row.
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
                 // Re-reads both fields on every change, so nums and amount match the screen even
                 // when only one field was edited.
                 nums = ScreenHelpers.trimmedText(etnumber);
                 amount = ScreenHelpers.trimmedText(etamount);
                // A non-empty number shows only its own clear icon and hides the contact and
                // amount-clear icons.
                if (!nums.isEmpty()) {
                    ivClearNum.setVisibility(View.VISIBLE);
                    ivcontact.setVisibility(View.GONE);
                    ivClearAmount.setVisibility(View.GONE);
                } else {
                    ivcontact.setVisibility(View.VISIBLE);
                    ivClearNum.setVisibility(View.GONE);
                    ivClearAmount.setVisibility(View.GONE);
                }
                // Typing enables next from 10 characters when there is any amount, one fewer than
                // next() accepts, so a 10-digit number reaches next() and gets "Incorrect Number".
                if (nums.length() >= 10 && !amount.isEmpty()) {
                    btn_next.setEnabled(true);
                    btn_next.getBackground().setAlpha(255);
                } else {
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
                // A non-empty amount shows its clear icon and the contact icon and hides the
                // number's clear icon, so only the last edited field shows a clear icon.
                if (amount != null && !amount.isEmpty()) {
                    ivClearNum.setVisibility(View.GONE);
                    ivcontact.setVisibility(View.VISIBLE);
                    ivClearAmount.setVisibility(View.VISIBLE);
                } else {
                    ivClearNum.setVisibility(View.GONE);
                    ivcontact.setVisibility(View.VISIBLE);
                    ivClearAmount.setVisibility(View.GONE);
                }

                // Uses the same enabling rule as the number watcher, so the order in which the
                // fields are filled does not change the result.
                if (nums.length() >= 10 && !amount.isEmpty()) {
                    btn_next.setEnabled(true);
                    btn_next.getBackground().setAlpha(255);
                } else {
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
            public void onClick(View v) {
                // An offline click gets a toast here and never reaches next().
                if (((ParentClass) requireActivity()).isOnline()) {
                    Minimize = false;
                    // Passes the trimmed text of both fields to next() as its inputs.
                    String trimNums = ScreenHelpers.trimmedText(etnumber);
                    String trimAmount = ScreenHelpers.trimmedText(etamount);
                    next(trimNums,trimAmount);
                } else {
                    Toast.makeText(requireActivity(), "Please check internet connection!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        try {
            // A failed load is only printed, and clientsList keeps the empty list created above.
            clientsList = MyApplication.DA.getAllParties(MyApplication.business_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        etnumber.requestFocus();
        try {
            // requireNonNull turns a missing input service into a NullPointerException, which is
            // caught so the view is still returned.
            InputMethodManager imgr = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imgr).showSoftInput(etnumber, 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return view;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The contact icon requests with 202, so a grant here opens the contact picker. The
        // current permission state is checked rather than grantResults.
        if (requestCode == 202) {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                Uri contactUri = Uri.parse("content://contacts");
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(contactUri, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                // A refusal only shows a toast; the user has to tap the contact icon again to
                // retry.
                Toast.makeText(requireActivity(), "Contact permission required", Toast.LENGTH_SHORT).show();
            }
        }
    }

}

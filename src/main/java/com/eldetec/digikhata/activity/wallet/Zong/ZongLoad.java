/*
 * Collects a phone number and a load amount, checks them, and passes them to the host
 * ZongActivity's next method. The limits come from shared preferences, with 60 and 1000 used when
 * a value is missing. Two text watchers keep the next button enabled and fully opaque only while
 * the number has at least 10 characters and the amount is non-empty. Picking a contact needs
 * READ_CONTACTS: request 202 is handled in this class and request 203 by the host. The paid and
 * unpaid toggles set public flags and styling that the host activity can read.
 */
package com.eldetec.digikhata.activity.wallet.Zong;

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

/**
 * The host activity must be both a ParentClass and a ZongActivity, because the handlers cast
 * requireActivity() to each type and a wrong host throws ClassCastException.
 */
public class ZongLoad extends Fragment
{
    View view;
    EditText etnumber, etamount;
    ImageButton btnBack, ivcontact;
    TextView txtmin_amount;
    public TextView UserNAme;
    ImageView ivClearAmount;
    ImageView ivClearNum;
    /**
     * Raw preference text; onCreateView parses it into minAm.
     */
    String minAmount;                        // (Minimum Amount required)
    String maxAmount;
    /**
     * minAm and maxAm are inclusive bounds: next() rejects only amounts strictly below minAm or
     * strictly above maxAm.
     */
    int minAm;
    int maxAm;
    /**
     * Trimmed amount text as typed, while amounts holds the normalized form that next() writes
     * back and forwards.
     */
    String amount;
    String amounts = "";
    public boolean Minimize;
    /**
     * The button handlers keep these two flags mutually exclusive, and the clear icon sets both to
     * false.
     */
    public boolean btnpaid;
    public boolean btnun_paid;
    boolean paid = false;
    public boolean unPaid = false;
    private ProgressDialog progressDialog;
    double latitude = 0.0;
    double longitude = 0.0;
    String city = null;
    String region = null;
    String country = null;
    String adress = null;
    /**
     * Tags the contact-picker launch so onActivityResult can recognise its result.
     */
    private static final int REQUEST_CODE = 200;
    public Button btn_next, btn_paid, btn_un_paid;
    private ArrayList<CommonModel> recyclerList;
    private PartySelectionAdapter partySelectionAdapter;
    private ArrayList<ContactsModel> phoneList;
    private ArrayList<ContactsModel> clientsList;
    private ResultReceiver resultReceiver;
    private ImageView ivFlag, ivClear,ivDigiKhata;
    public RelativeLayout linearUsers;

    /**
     * The watchers and next() share nums, so whichever ran last leaves its value here.
     */
    String lan, lat, longi, num, nums;
    LinearLayout linearSS,linearPaid;

    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    private ArrayList<Uri> files = new ArrayList<>();
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    AllUserCashAdapter cashAdapter;
    private int clientCount = -1;
    private int clientType = 0;
    private boolean isAddNewClicked = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        view = inflater.inflate(R.layout.fragment_zong_load, container, false);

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
        txtmin_amount = view.findViewById(R.id.txtmin_amount);

        lan = SharedPreferenceClass.getValue("language", "");

        // Sets the shared database helper before the getAllParties call near the end of this
        // method reads it.
        MyApplication.DA = DatabaseAssist.getInstance(getActivity());

        // The button starts disabled and dimmed to alpha 50 further down, until the watchers find
        // valid input.
        btn_next.setEnabled(false);

        progressDialog = new ProgressDialog(requireActivity());

        recyclerList = new ArrayList<>();

        phoneList = new ArrayList<>();

        clientsList = new ArrayList<>();

        // The current field is still null here, so a missing key yields null, which the checks
        // below replace with the fallback.
        maxAmount = SharedPreferenceClass.getValue("ZongMaxAmount", maxAmount);

        minAmount = SharedPreferenceClass.getValue("ZongMinAmount", minAmount);

        // If the value is missing or empty, maxAm becomes 1000; otherwise the text must parse as a
        // whole number.
        if(maxAmount != null && !maxAmount.isEmpty()){
            maxAm = Integer.parseInt(maxAmount);
        }else{
            maxAm = 1000;
        }

        if(minAmount != null && !minAmount.isEmpty()){
            minAm = Integer.parseInt(minAmount);
        }else{
            minAm = 60;
        }

        // Shows the allowed range as text built by the host from the two parsed bounds.
        txtmin_amount.setText(((ParentClass) requireActivity()).minMaxAmount(minAm, maxAm));

        ivClearAmount.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                etamount.setText("");
                ivClearAmount.setVisibility(View.GONE);
            }
        });

        btn_next.getBackground().setAlpha(50);

        ivcontact.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Minimize = false;

                etnumber.setError(null);

                // Without READ_CONTACTS the picker is not opened; instead request 202 is sent, and
                // onRequestPermissionsResult opens the picker once access is granted.
                if(ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS)==PackageManager.PERMISSION_GRANTED){

                    // ACTION_PICK with the phone content type lets the user choose a single phone
                    // entry, and the result returns to onActivityResult under REQUEST_CODE.
                    Uri uri = Uri.parse("content://contacts");
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setDataAndType(uri, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(intent, REQUEST_CODE);

                } else {

                    // The fragment's own requestPermissions sends the result back to this
                    // fragment's onRequestPermissionsResult.
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 202);
                }
            }
        });

        // Selecting paid styles it as active, outlines the container, and hides any selected-party
        // row.
        btn_paid.setOnClickListener(view ->
        {
            btn_un_paid.setBackgroundColor(getResources().getColor(R.color.transparent));

            btn_paid.setBackground(getResources().getDrawable(R.drawable.left_orange));

            btn_paid.setTextColor(getResources().getColor(R.color.colorPrimary));

            btn_un_paid.setTextColor(getResources().getColor(R.color.BtnNewOrange));

            linearPaid.setBackground(getResources().getDrawable(R.drawable.bg_orange_border));

            btnpaid = true;
            btnun_paid = false;

            // INVISIBLE keeps the row's layout space, so the surrounding views do not shift.
            linearUsers.setVisibility(View.INVISIBLE);
        });

        btn_un_paid.setOnClickListener(view ->
        {
            btn_paid.setBackgroundColor(getResources().getColor(R.color.transparent));

            btnpaid = false;
            btnun_paid = true;

            // The party dialog opens when contacts permission is already granted; otherwise the
            // permission is requested with 203, which ZongActivity answers with the party dialog.
            if(ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS)==PackageManager.PERMISSION_GRANTED) {

                ((ZongActivity) requireActivity()).partyDialog();

            }else{

                // Requesting through the activity rather than the fragment sends the 203 result to
                // the activity instead of this class.
                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS}, 203);

            }
        });

        ivClearNum.setOnClickListener(view ->
        {
            ivClearNum.setVisibility(View.GONE);

            etnumber.setText("");

            ivcontact.setVisibility(View.VISIBLE);
        });

        // Tapping the selected-party row repeats the unpaid flow, which opens the party dialog
        // again.
        linearUsers.setOnClickListener(view -> {

            btn_un_paid.performClick();

        });

        // Resets the choice to neither paid nor unpaid, restores both button styles, and hides the
        // party row.
        ivClear.setOnClickListener(view -> {

            btnpaid = false;
            btnun_paid = false;

            btn_paid.setBackgroundColor(getResources().getColor(R.color.transparent));

            btn_un_paid.setBackgroundColor(getResources().getColor(R.color.transparent));

            btn_un_paid.setTextColor(getResources().getColor(R.color.BtnNewOrange));

            btn_paid.setTextColor(getResources().getColor(R.color.BtnNewOrange));

            btnun_paid = false;
            btnpaid = false;

            linearUsers.setVisibility(View.INVISIBLE);
        });

        etnumber.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Both fields are read on every change because the button state depends on the
                // number and the amount together.
                nums = ScreenHelpers.trimmedText(etnumber);

                amount = ScreenHelpers.trimmedText(etamount);

                // While a number is present, the clear-number icon takes the contact icon's place.
                if (!nums.isEmpty())
                {
                    ivClearNum.setVisibility(View.VISIBLE);

                    ivcontact.setVisibility(View.GONE);

                    ivClearAmount.setVisibility(View.GONE);

                } else
                {
                    ivcontact.setVisibility(View.VISIBLE);

                    ivClearNum.setVisibility(View.GONE);

                    ivClearAmount.setVisibility(View.GONE);
                }


                // This gate only needs 10 characters and some amount; next() applies the stricter
                // checks for length, prefix and range.
                if (nums.length() >= 10 && !amount.isEmpty())
                {
                    btn_next.setEnabled(true);

                    btn_next.getBackground().setAlpha(255);

                } else
                {
                    btn_next.setEnabled(false);

                    btn_next.getBackground().setAlpha(50);
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        etamount.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                nums = ScreenHelpers.trimmedText(etnumber);
                amount = ScreenHelpers.trimmedText(etamount);

                // Typing an amount always shows the contact icon and hides the clear-number icon,
                // whatever the number field holds.
                if (amount != null && !amount.isEmpty())
                {
                    ivClearNum.setVisibility(View.GONE);

                    ivcontact.setVisibility(View.VISIBLE);

                    ivClearAmount.setVisibility(View.VISIBLE);

                } else
                {
                    ivClearNum.setVisibility(View.GONE);

                    ivcontact.setVisibility(View.VISIBLE);

                    ivClearAmount.setVisibility(View.GONE);
                }

                // Same gate as the number watcher, so edits to either field update the button.
                if (nums.length() >= 10 && !amount.isEmpty())
                {
                    btn_next.setEnabled(true);

                    btn_next.getBackground().setAlpha(255);
                } else
                {
                    btn_next.setEnabled(false);

                    btn_next.getBackground().setAlpha(50);
                }

            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        btn_next.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The connection is checked here and again inside next(), which shows its own
                // message.
                if (((ParentClass) requireActivity()).isOnline())
                {
                    Minimize = false;

                    // These locals shadow the fields, and next() copies them back into the fields.
                    String nums = ScreenHelpers.trimmedText(etnumber);
                    String amount = ScreenHelpers.trimmedText(etamount);

                    next(nums, amount);
                } else
                {
                    Toast.makeText(requireActivity(), "Please check internet connection!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        try
        {
            // Loads the parties for the current business; a failure is only logged, leaving the
            // empty list created above.
            clientsList = MyApplication.DA.getAllParties(MyApplication.business_id);

        } catch (Exception e)
        {
            e.printStackTrace();
        }

        etnumber.requestFocus();

        try{
            // Shows the keyboard on the focused number field; a missing input service is caught as
            // a NullPointerException and logged.
            InputMethodManager imgr = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imgr).showSoftInput(etnumber, 0);

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return view;
    }


    /**
     * Only request 202 from the contact icon is handled here, and the permission is re-checked
     * directly instead of reading grantResults.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(requestCode == 202) {

            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {

                Uri uri = Uri.parse("content://contacts");
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(uri, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intent, REQUEST_CODE);

            } else {
                Toast.makeText(requireActivity(), "Contact permission required", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Checks in this order: connection, stored user id, amount parse, number length of at least
     * 11, the 03 prefix, a non-empty amount, then the minimum and maximum. Only the first failing
     * check sets an error. For example, "03001234567" with "50" and minAm 60 fails with the
     * greater-than-or-equal message.
     */
    public void next(String nums, String amount)
    {
        this.nums = nums;
        this.amount = amount;

        if (!((ParentClass) requireActivity()).isOnline()) {

            Toast.makeText(requireActivity(), "No internet connection found!\nPlease connect to internet", Toast.LENGTH_SHORT).show();

        } else {

            // Without a stored user id, the host activity is closed instead of validating the
            // input.
            String getUserId = SharedPreferenceClass.getValue("atUserId", "");

            if (getUserId == null || getUserId.isEmpty()) {

                ((ZongActivity) requireActivity()).finish();

            } else {

                // Normalizes the amount through parseDouble and a US number format with the
                // grouping commas removed. For example, "1500" formats as "1,500" and becomes
                // "1500", and "100.50" becomes "100.5".
                if(this.amount.length() > 0){
                    try {
                        this.amounts = NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(this.amount)).replace(",", "");
                    } catch (NumberFormatException e) {
                        etamount.requestFocus();
                        etamount.setError("Enter amount");
                        return;
                    }
                    // Writes the normalized value back and moves the cursor to its end; this
                    // change also fires the amount watcher.
                    etamount.setText(String.valueOf(amounts));
                    etamount.setSelection(amounts.length());
                }else{
                    etamount.requestFocus();
                    etamount.setError("Enter amount");
                }
                if (this.nums.length() < 11) {

                    etnumber.requestFocus();
                    etnumber.setError("Incorrect Number");

                }else if (!this.nums.startsWith("03")) {

                    etnumber.requestFocus();
                    etnumber.setError("Number must be start with 03");

                } else if (this.amount.length() == 0) {

                    etamount.requestFocus();
                    etamount.setError("Enter amount");

                } else if (Double.parseDouble(amounts) < minAm) {

                    etamount.requestFocus();
                    etamount.setError("Amount must be greater than or equal to " + minAm);

                } else if (Double.parseDouble(amounts) > maxAm) {

                    etamount.requestFocus();
                    etamount.setError("Amount must be less than or equal to " + maxAm);

                } else {

                    if(this.nums.charAt(0) != '0'){

                        this.nums = "0" + this.nums;

                    }

                    ((ZongActivity) requireActivity()).next(this.nums, amounts, etnumber, etamount);

                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from this fragment's contact pick is handled; a cancelled pick
        // is ignored.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            try {

                if (data != null) {

                    Uri contactData = data.getData();

                    if (contactData != null) {

                        String phoneNo = null;

                        String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME};
                        // Asks only for the number and display-name columns of the picked entry.
                        Cursor cursor = getActivity().getContentResolver().query(contactData, projection,
                                null, null, null);
                        if (cursor != null) {
                            if (cursor.getCount() > 0) {

                                // moveToFirst followed by break reads just the first row, so the
                                // loop body runs at most once.
                                while (cursor.moveToFirst()) {

                                    phoneNo = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));

                                    cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));

                                    break;

                                }
                            }
                            cursor.close();
                        }

                        // The host's remove92 rewrites the picked number, and a leading "0" is
                        // then added before it goes into the field.
                        phoneNo = "0" + ((ParentClass) requireActivity()).remove92(phoneNo);
                        etnumber.setText(phoneNo);
                        etnumber.setSelection(phoneNo.length());
                        etamount.requestFocus();

                        // setText has already fired the number watcher, so this decision replaces
                        // the watcher's; it checks only for a number of 11 or more characters and
                        // ignores the amount.
                        if (phoneNo.length() > 10) {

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

            } catch (Exception e) {

                // Any failure while reading the contact is shown to the user as a short toast
                // instead of being thrown.
                ViewUtils.showExceptionToastFromActivity(e, requireActivity(), Toast.LENGTH_SHORT);

            }
        }
    }
}

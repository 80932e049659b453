/*
 * Fragment screen that collects a mobile number and a load amount, checks them, and passes them to
 * the hosting UfoneActivity. onCreateView wires the views, reads the amount limits from shared
 * preferences (60 and 1000 when unset), and keeps Next enabled only while the number has at least
 * ten characters and an amount is present. The number can be typed or picked from contacts; when
 * READ_CONTACTS is missing, the pick first goes through the permission callback and then through
 * startActivityForResult. Pressing Next runs next(), which normalises the amount, validates the
 * number and the range, and then calls the activity's next. The two text watchers and next() all
 * write the shared nums and amount fields.
 */
package com.eldetec.digikhata.activity.wallet.Ufone;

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

/**
 * Expects its host activity to be a ParentClass and, for the unpaid flow and the final step, a
 * UfoneActivity, since requireActivity() is cast to both.
 */
public class UfoneLoad extends Fragment {

    double latitude = 0.0, longitude = 0.0;
    String city = null, region = null, country = null, adress = null;
    ImageButton btnBack, ivcontact;
    EditText etnumber, etamount;
    public boolean Minimize;
    View view;
    public Button btn_un_paid, btn_paid, btn_next;
    /**
     * Payment choice: each button handler sets one of these true and the other false, and ivClear
     * resets both to false.
     */
    public boolean btnpaid, btnun_paid;
    private final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private ArrayList<Uri> files = new ArrayList<>();
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    String lan, nums, amount;
    String minAmount, maxAmount;
    ImageView ivClearAmount, ivClearNum;
    public RelativeLayout linearUsers;
    String num;
    /**
     * Identifies the contact-picker result in onActivityResult; the permission requests use 202
     * and 203 instead.
     */
    private static final int REQUEST_CODE = 200;
    TextView txtmin_amount;
    AllUserCashAdapter cashAdapter;
    String amounts, lat, longi;
    LinearLayout linearSS, linearPaid;
    private ProgressDialog progressDialog;
    boolean paid = false;
    public boolean unPaid = false;
    private int clientCount = -1;
    private int clientType = 0;
    public TextView UserNAme;
    private boolean isAddNewClicked = false;
    private ResultReceiver resultReceiver;
    private ArrayList<CommonModel> recyclerList;
    private ArrayList<ContactsModel> phoneList,clientsList;
    /**
     * Parsed limits that next() checks against; they come from the min/max preferences or fall
     * back to 60 and 1000.
     */
    int minAm,maxAm;
    private PartySelectionAdapter partySelectionAdapter;
    private ImageView ivClear, ivFlag, ivDigiKhata;

    /**
     * amounts holds the last comma-free formatted amount; starting it empty keeps it non-null
     * before next() first formats a value.
     */
    public UfoneLoad() {
        amounts = "";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ufone_load, container, false);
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

        // Stores the database helper in the shared static MyApplication.DA, which the party query
        // near the end of this method reads.
        MyApplication.DA = DatabaseAssist.getInstance(getActivity());

        // Next starts disabled and faded (alpha 50 of 255); the text watchers and the picker
        // result switch it to alpha 255 when the input is complete.
        btn_next.setEnabled(false);

        progressDialog = new ProgressDialog(requireActivity());
        recyclerList = new ArrayList<>();
        phoneList = new ArrayList<>();
        clientsList=new ArrayList<>();
        // The default passed here is the field itself, which is still null on a fresh fragment, so
        // a missing preference yields null and falls through to the defaults below.
        maxAmount = SharedPreferenceClass.getValue("UfoneMaxAmount", maxAmount);
        minAmount = SharedPreferenceClass.getValue("UfoneMinAmount", minAmount);

        // A stored value must be a whole-number string: "500" gives 500, while "500.0" would make
        // parseInt throw out of onCreateView.
        if (maxAmount == null || maxAmount.isEmpty()) {
            maxAm = 1000;
        } else {
            maxAm = Integer.parseInt(maxAmount);
        }

        if (minAmount == null || minAmount.isEmpty()) {
            minAm = 60;
        } else {
            minAm = Integer.parseInt(minAmount);
        }

        // The hint text is built by the host activity from the final limits, e.g. 60 and 1000 when
        // nothing is stored.
        txtmin_amount.setText(((ParentClass)requireActivity()).minMaxAmount(minAm,maxAm));

        ivClearAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etamount.setText("");
                ivClearAmount.setVisibility(View.GONE);
            }
        });

        btn_next.getBackground().setAlpha(50);
        ivcontact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Minimize = false;
                etnumber.setError(null);

                // With the permission already held, the picker opens at once and its result comes
                // back to onActivityResult under REQUEST_CODE.
                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    Uri uri = Uri.parse("content://contacts");
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setDataAndType(uri, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {

                    // Request code 202 opens the contact picker once the permission is granted;
                    // the unpaid button asks with 203, which opens the party dialog.
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 202);
                }
            }
        });


        btn_paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btn_un_paid.setBackgroundColor(getResources().getColor(R.color.transparent));
                btn_paid.setBackground(getResources().getDrawable(R.drawable.left_orange));
                btn_paid.setTextColor(getResources().getColor(R.color.colorPrimary));
                btn_un_paid.setTextColor(getResources().getColor(R.color.BtnNewOrange));
                linearPaid.setBackground(getResources().getDrawable(R.drawable.bg_orange_border));
                btnpaid = true;
                btnun_paid = false;
                linearUsers.setVisibility(View.INVISIBLE);

            }
        });

        // Selecting unpaid sets btnun_paid and needs READ_CONTACTS before the host's party dialog
        // opens. This request goes through ActivityCompat with the activity, so its result reaches
        // the activity's callback and not this fragment's onRequestPermissionsResult.
        btn_un_paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                btn_paid.setBackgroundColor(getResources().getColor(R.color.transparent));
                btn_paid.setTextColor(getResources().getColor(R.color.BtnNewOrange));
                linearPaid.setBackground(getResources().getDrawable(R.drawable.bg_orange_border));
                btnpaid = false;
                btnun_paid = true;

                if (ContextCompat.checkSelfPermission(requireActivity(),
                        android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    ((UfoneActivity) requireActivity()).partyDialog();
                } else {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.READ_CONTACTS}, 203);
                }
            }
        });

        // Clearing the number brings back the contact icon; the setText fires the number watcher,
        // which then disables Next.
        ivClearNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivClearNum.setVisibility(View.GONE);
                etnumber.setText("");
                ivcontact.setVisibility(View.VISIBLE);
            }
        });

        // Tapping the party row reuses the unpaid flow, so the permission is checked again and the
        // party dialog reopens.
        linearUsers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_un_paid.performClick();
            }
        });


        // Resets the payment choice to neither paid nor unpaid and hides the party row.
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Both fields are re-read on every change, so the enable rule sees the latest
                // value of each, whichever field changed.
                nums = ScreenHelpers.trimmedText(etnumber);
                amount = ScreenHelpers.trimmedText(etamount);
                // While the number has text, the clear-number icon replaces the contact icon; the
                // amount clear icon is hidden on every number change.
                if (!nums.isEmpty()) {
                    ivClearNum.setVisibility(View.VISIBLE);
                    ivcontact.setVisibility(View.GONE);
                    ivClearAmount.setVisibility(View.GONE);
                } else {
                    ivcontact.setVisibility(View.VISIBLE);
                    ivClearNum.setVisibility(View.GONE);
                    ivClearAmount.setVisibility(View.GONE);
                }

                // Ten characters are enough here, although next() demands eleven: "0300123456"
                // with amount "100" enables Next but is then rejected as an incorrect number.
                if (nums.length() >= 10 && !amount.isEmpty()) {
                    btn_next.setEnabled(true);
                    btn_next.getBackground().setAlpha(255);
                } else {
                    btn_next.setEnabled(false);
                    btn_next.getBackground().setAlpha(50);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });

        etamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                nums = ScreenHelpers.trimmedText(etnumber);
                amount = ScreenHelpers.trimmedText(etamount);
                // While the amount has text its clear icon shows; the contact icon is shown and
                // the number clear icon is hidden either way, whatever the number field holds.
                if (amount != null && !amount.isEmpty()) {
                    ivClearNum.setVisibility(View.GONE);
                    ivcontact.setVisibility(View.VISIBLE);
                    ivClearAmount.setVisibility(View.VISIBLE);
                } else {
                    ivClearNum.setVisibility(View.GONE);
                    ivcontact.setVisibility(View.VISIBLE);
                    ivClearAmount.setVisibility(View.GONE);
                }

                if (nums.length() >= 10 && !amount.isEmpty()) {
                    btn_next.setEnabled(true);
                    btn_next.getBackground().setAlpha(255);
                } else {
                    btn_next.setEnabled(false);
                    btn_next.getBackground().setAlpha(50);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Offline, the tap only shows a toast; online, freshly trimmed values go to
                // next(), which checks connectivity once more.
                if (((ParentClass) requireActivity()).isOnline()) {
                    Minimize = false;

                    nums = ScreenHelpers.trimmedText(etnumber);
                    amount = ScreenHelpers.trimmedText(etamount);
                    next(nums, amount);
                } else {
                    Toast.makeText(requireActivity(), "Please check internet" + " " + "connection!", Toast.LENGTH_SHORT).show();

                }

            }
        });

        // Loads the business's parties into clientsList; on any failure the list stays the empty
        // one created above.
        try {
            clientsList = MyApplication.DA.getAllParties(MyApplication.business_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Focuses the number field and asks for the keyboard; the catch covers requireNonNull
        // failing on a null input method service.
        etnumber.requestFocus();
        try {
            ((InputMethodManager) Objects.requireNonNull(requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE))).
                    showSoftInput(etnumber, 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick under REQUEST_CODE is handled; a cancelled picker leaves both
        // fields unchanged.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            try {
                String number = null;
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri == null) {
                        Toast.makeText(requireActivity(), "Something wrong!", Toast.LENGTH_SHORT).show();
                    } else {

                        // Queries the picked phone entry for number and display name, reading the
                        // number from the first row only.
                        String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER,
                                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                        Cursor cursor = getActivity().getContentResolver().query(uri, projection, null,
                                null, null);
                        if (cursor != null) {
                            if (cursor.getCount() > 0) {
                                cursor.moveToFirst();
                                int numberIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER);
                                number = cursor.getString(numberIndex);
                                int nameIndex = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                                String name = cursor.getString(nameIndex);
                            }
                            // The cursor is closed after the first row is read, and also when it
                            // has no rows.
                            cursor.close();
                        }

                        // The host's remove92 transforms the raw number and a leading 0 is then
                        // added: a result of "3001234567" becomes "03001234567".
                        number = ((ParentClass) requireActivity()).remove92(number);
                        number = "0" + number;

                        // setText fires the number watcher, which sets Next from the current
                        // amount; the length check below runs afterwards and overrides that state.
                        etnumber.setText(number);
                        etnumber.setSelection(number.length());

                        etamount.requestFocus();

                        // Unlike the watchers, this check ignores the amount and needs more than
                        // ten characters: "03001234567" (eleven) enables Next even with an empty
                        // amount.
                        if (number.length() > 10) {
                            btn_next.setEnabled(true);
                            btn_next.getBackground().setAlpha(255);
                        } else {
                            btn_next.setEnabled(false);
                            btn_next.getBackground().setAlpha(50);
                        }
                    }
                } else {
                    Toast.makeText(requireActivity(), "Something wrong!", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Any failure while reading the contact or filling the fields is shown as a toast
                // through ViewUtils.
                ViewUtils.showExceptionToastFromActivity(e, requireActivity(), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Validates and forwards a load request. Checks run in order and stop at the first failure:
     * connectivity, stored user id, amount format, at least 11 characters, a "03" prefix, a
     * non-empty amount, then the range. Each failure sets an error on its field, and only a full
     * pass calls the host UfoneActivity's next with the number, amount and both fields.
     */
    public void next(String nums, String amount) {
        this.nums = nums;
        this.amount = amount;
        if (!((ParentClass) requireActivity()).isOnline()) {
            Toast.makeText(requireActivity(), "No internet connection found!\nPlease connect to internet", Toast.LENGTH_SHORT).show();
        } else {
            // Without a stored atUserId, the host activity is finished and no validation runs.
            String atUserId = SharedPreferenceClass.getValue("atUserId", "");
            if (atUserId == null || atUserId.isEmpty()) {
                ((EasyloadActivity) requireActivity()).finish();
            } else {
                // A non-empty amount is rewritten in plain form. US number formatting rounds to at
                // most three decimals, and the commas are then stripped, so "1234" becomes "1,234"
                // and then "1234", and "12.3456" becomes "12.346". A non-numeric amount such as
                // "12a" shows an error and returns.
                if (amount.length() > 0) {
                    double currentPrice;
                    try {
                        currentPrice = Double.parseDouble(amount);
                    } catch (NumberFormatException e) {
                        etamount.requestFocus();
                        etamount.setError("Enter amount");
                        return;
                    }
                    amounts = NumberFormat.getNumberInstance(Locale.US).format(currentPrice).replace(",", "");
                    etamount.setText(String.valueOf(amounts));
                    etamount.setSelection(amounts.length());
                } else {
                    etamount.requestFocus();
                    etamount.setError("Enter amount");
                }

                // the fields may have been refreshed by the text watchers after setText above
                if (this.nums.length() < 11) {
                    etnumber.requestFocus();
                    etnumber.setError("Incorrect Number");

                } else if (!this.nums.startsWith("03")) {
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
                    if (this.nums.charAt(0) != '0') {
                        this.nums = "0" + this.nums;
                    }
                    ((UfoneActivity) requireActivity()).next(this.nums, this.amount, etnumber, etamount);
                }
            }
        }
    }

    /**
     * Only request 202 from the contact icon is handled here. The permission is checked again with
     * checkSelfPermission rather than read from grantResults, and on success the same picker
     * intent as the icon's is launched.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 202) {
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
}

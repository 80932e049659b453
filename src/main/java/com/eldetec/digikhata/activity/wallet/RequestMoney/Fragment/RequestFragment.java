/*
 * Lists the current business's clients with their balances so one can be picked for a money
 * request, and opens a request sheet for the picked client. onCreateView binds the views, sets the
 * shared MyApplication.DA database helper, and only then calls getData, which reads a client
 * cursor for MyApplication.business_id. getData turns each row into a CommonModel with a signed
 * balance, display amount, initials and a profile image path, then gives the list and this
 * fragment to a RequestAdapter. The search box filters that adapter as the user types.
 * showBottomSheet opens a RequestBottomSheet, or first asks for a phone number and stores it if
 * the client has none.
 */
package com.eldetec.digikhata.activity.wallet.RequestMoney.Fragment;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.customer.AddCustomerActivity;
import com.eldetec.digikhata.activity.wallet.RequestMoney.ReqMoneyHome;
import com.eldetec.digikhata.adapter.RequestAdapter;
import com.eldetec.digikhata.bottomSheets.RequestBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.net.URI;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * Needs to be hosted by a ReqMoneyHome activity, which getData casts to when the list is empty,
 * and by a ParentClass activity, which showBottomSheet casts to; any other host throws
 * ClassCastException.
 */
public class RequestFragment extends Fragment {

    View view;
    Context context;
    /**
     * Rows kept for the adapter; getData clears it only when the cursor has rows and adds only
     * clients whose type is below 2.
     */
    private ArrayList<CommonModel> arrayList = new ArrayList<>();
    LinearLayout linearNO;
    RelativeLayout rlAddContact;
    TextView tvContacts;
    RecyclerView recyclerView;
    private RequestAdapter requestAdapter;
    String lan = "";
    private ImageView ibClear;
    private EditText etSearch;
    RelativeLayout searchRv;
    /**
     * Checked once per getData call to decide whether local image files on shared storage may be
     * probed.
     */
    private final String[] PERMISSIONS = {WRITE_EXTERNAL_STORAGE};

    public RequestFragment(Context context) {
        this.context = context;
    }

    public RequestFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_request, container, false);
        rlAddContact = view.findViewById(R.id.rlAddContact);

        // Must run before getData, which reads clients through MyApplication.DA.
        MyApplication.DA = DatabaseAssist.getInstance(requireActivity());
        linearNO = view.findViewById(R.id.linearNO);
        tvContacts = view.findViewById(R.id.tvContacts);
        etSearch = view.findViewById(R.id.etSearch);
        ibClear = view.findViewById(R.id.ivClear);
        searchRv = view.findViewById(R.id.searchRv);

        recyclerView = view.findViewById(R.id.recyclerView);

        // Opens the add-customer screen marked as coming from the payment flow and finishes the
        // host, so the user does not come back to this list after adding a customer.
        rlAddContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddCustomerActivity.class);
                intent.putExtra("cName", "");
                intent.putExtra("from", "payment");
                startActivity(intent);
                requireActivity().finish();
            }
        });

        lan = SharedPreferenceClass.getValue("language", "");

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity()));
        getData();

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // requestAdapter stays null until getData finds at least one client row, so typing
                // before then only toggles the clear icon.
                if (requestAdapter != null) {
                    requestAdapter.getFilter().filter(s);
                }
                if (s.length() == 0) {
                    ibClear.setVisibility(View.INVISIBLE);
                } else {
                    ibClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // setText("") fires the watcher above with empty text, which resets the adapter filter and
        // hides the icon.
        ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
                ibClear.setVisibility(View.INVISIBLE);
            }
        });

        return view;
    }

    /**
     * Builds one CommonModel per client row, shows the list or the empty view, and moves the host
     * to its next fragment when no client qualifies.
     */
    @SuppressLint("SetTextI18n")
    private void getData() {
        Cursor cursorAll = MyApplication.DA.getClientsOfBusiness(MyApplication.business_id);
        //get data from db
        if (cursorAll != null) {

            // An empty cursor shows the empty view and leaves arrayList and the adapter as they
            // were.
            if (cursorAll.getCount() > 0) {


                boolean picPermission = ParentClass.hasPermissions(requireActivity(), PERMISSIONS);
                arrayList.clear();
                while (cursorAll.moveToNext()) {

                    // Signed balance is total_amount minus total_subamount; for example 500 and
                    // 200 give 300, and 200 and 500 give -300.
                    double balance = (cursorAll.getDouble(cursorAll.getColumnIndexOrThrow("total_amount"))) - (cursorAll.getDouble(cursorAll.getColumnIndexOrThrow("total_subamount")));

                    CommonModel commonModel = new CommonModel();
                    String Name = cursorAll.getString(cursorAll.getColumnIndexOrThrow("name"));
                    String address = cursorAll.getString(cursorAll.getColumnIndexOrThrow("status"));
                    String phone = cursorAll.getString(cursorAll.getColumnIndexOrThrow("phone"));

                    // Null status and phone become empty strings so the isEmpty checks below
                    // cannot throw.
                    if (address == null) {
                        address = "";
                    }

                    if (phone == null) {
                        phone = "";
                    }

                    commonModel.setId(cursorAll.getString(cursorAll.getColumnIndexOrThrow("id")));
                    commonModel.setName(cursorAll.getString(cursorAll.getColumnIndexOrThrow("name")));

                    // Dashes are removed so a stored "0300-1234567" is kept as "03001234567".
                    if (!phone.isEmpty()) {
                        if (phone.contains("-")) {
                            phone = phone.replaceAll("-", "");
                        }
                    }

                    commonModel.setPhone(phone);//customer phone number
                    commonModel.setAddress(address);
                    commonModel.setStatus(getString(R.string.request));
                    //setting color to amount (*Red)
                    commonModel.setAmountColor(Color.parseColor("#F00000"));

                    commonModel.setAmount(String.valueOf(balance));
                    commonModel.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balance)));


                    // Initials come from the first character of the first and last words: "Ali
                    // Raza Khan" gives "AK", and "ali" gives "A". An empty name makes the first
                    // append throw, which is caught and a space is used instead. A null name
                    // throws on split, is caught by the outer catch, and gives "-".
                    try {
                        String[] str = Name.split(" ");
                        StringBuilder finalName = new StringBuilder();
                        if (str.length > 0) {
                            try {
                                finalName.append(str[0], 0, 1);
                            } catch (Exception e) {
                                finalName.append(" ");
                            }
                        }
                        if (str.length > 1) {
                            try {
                                finalName.append(str[str.length - 1], 0, 1);
                            } catch (Exception e) {
                                finalName.append(" ");
                            }
                        }

                        commonModel.setFirst(finalName.toString().toUpperCase());
                    } catch (Exception e) {
                        commonModel.setFirst("-");
                    }
                    // A positive balance, e.g. 300, gets money status 1, is eligible, and has
                    // amount "1" and subamount null, and shows the currency symbol plus "300".
                    // NumberFormat with Locale.US groups thousands, so 1234.5 shows as "1,234.5".
                    if (balance > 0) {
                        commonModel.setStatusMoney(1);
                        commonModel.setIs_eligible(true);
                        commonModel.setAmount("1");
                        commonModel.setSubamount(null);
                        commonModel.setLong_balance(balance);
                        commonModel.setLong_amount(balance);
                        commonModel.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(balance));
                        commonModel.setAmountColor(Color.parseColor("#D02B2B"));
                    } else if (balance < 0) {
                        commonModel.setStatusMoney(2);
                        commonModel.setIs_eligible(false);
                        commonModel.setAmount(null);
                        commonModel.setSubamount("1");
                        commonModel.setLong_balance(Math.abs(balance));
                        commonModel.setLong_subAmount(Math.abs(balance));
                        commonModel.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balance)));
                        commonModel.setAmountColor(Color.parseColor("#44AB54"));
                        commonModel.setBalanceStatus(R.string.you_ll_give);
                    } else {
                        commonModel.setStatusMoney(0);
                        commonModel.setIs_eligible(false);
                        commonModel.setAmount(null);
                        commonModel.setSubamount(null);
                        commonModel.setLong_balance(balance);
                        commonModel.setShowAmount(MyApplication.currencySymbol + "0");
                        try {
                            commonModel.setAmountColor(requireActivity().getColor(R.color.Rscolor));
                        } catch (Exception ignore) {
                            commonModel.setAmountColor(Color.parseColor("#000000"));
                        }
                        commonModel.setBalanceStatus(R.string.empty);
                    }

                    // Either column may be missing from the cursor; getColumnIndexOrThrow then
                    // throws, the exception is ignored, and the path stays null.
                    String local_path = null;
                    String storage_path = null;
                    try {
                        local_path = cursorAll.getString(cursorAll.getColumnIndexOrThrow("local_path"));
                    } catch (Exception ignore) {}
                    try {
                        storage_path = cursorAll.getString(cursorAll.getColumnIndexOrThrow("storage_path"));
                    } catch (Exception ignore) {}

                    //setting local path and storage path both according to received file path type
                    if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                        // Order of preference: an existing local file, then the remote
                        // storage_path, then no image. The string "deleted" counts as no local
                        // path.
                        if (picPermission) {
                            // Spaces are encoded so URI.create accepts the path; a path it still
                            // rejects throws, and the catch falls back to storage_path.
                            local_path = local_path.replace(" ", "%20");
                            try {
                                File file = new File(URI.create(local_path).getPath());
                                if (file.exists()) {
                                    commonModel.setLocal_path(local_path);
                                    commonModel.setStorage_path(null);
                                } else {
                                    if (storage_path != null && !storage_path.isEmpty()) {
                                        commonModel.setStorage_path(storage_path);
                                        commonModel.setLocal_path(null);
                                    } else {
                                        commonModel.setLocal_path(null);
                                        commonModel.setStorage_path(null);
                                    }
                                }
                            }catch (Exception e){
                                if (storage_path != null && !storage_path.isEmpty()) {
                                    commonModel.setStorage_path(storage_path);
                                    commonModel.setLocal_path(null);
                                } else {
                                    commonModel.setLocal_path(null);
                                    commonModel.setStorage_path(null);
                                }
                            }
                        } else {
                            if (storage_path != null && !storage_path.isEmpty()) {
                                commonModel.setStorage_path(storage_path);
                                commonModel.setLocal_path(null);
                            } else {
                                commonModel.setLocal_path(null);
                                commonModel.setStorage_path(null);
                            }
                        }
                    } else {
                        // With no usable local path, the code tries to find a local copy under a
                        // fixed folder named after storage_path before using the remote path
                        // itself.
                        if (storage_path != null && !storage_path.isEmpty()) {
                            // split takes a regex, so arr[0] is the text before the first match;
                            // the local name is built from that text with its first 13 characters
                            // dropped, plus ".jpg".
                            String[] arr = storage_path.split(".jpg");
                            if (picPermission) {
                                String newPath = "file:///storage/emulated/0/Digi%20Khata/" + arr[0].substring(13) + ".jpg";
                                try {
                                    File file = new File(URI.create(newPath).getPath());
                                    if (file.exists()) {
                                        commonModel.setLocal_path(newPath);
                                        commonModel.setStorage_path(null);
                                    } else {
                                        commonModel.setStorage_path(storage_path);
                                        commonModel.setLocal_path(null);
                                    }
                                }catch (Exception e){
                                    commonModel.setStorage_path(storage_path);
                                    commonModel.setLocal_path(null);
                                }
                            } else {
                                commonModel.setStorage_path(storage_path);
                                commonModel.setLocal_path(null);
                            }
                        } else {
                            commonModel.setLocal_path(null);
                            commonModel.setStorage_path(null);
                        }
                    }

                    // Rows of type 2 or higher get a model built but are never added to the list.
                    int prevType = cursorAll.getInt(cursorAll.getColumnIndexOrThrow("type"));
                    commonModel.setClientType(prevType);
                    if (commonModel.getClientType() < 2) {
                        arrayList.add(commonModel);
                    }

                }
                // The adapter is given this fragment, and showBottomSheet is the public method it
                // can call back.
                requestAdapter = new RequestAdapter(requireActivity(), arrayList, this);
                recyclerView.setAdapter(requestAdapter);
            } else {
                linearNO.setVisibility(View.VISIBLE);
            }
            // The cursor is closed only when it is not null; when the query returns null the list
            // keeps whatever it held before.
            cursorAll.close();
        }
        // With no qualifying clients the search bar is hidden, tapping the contacts text moves on,
        // and the host is asked at once to show its next fragment.
        if (arrayList.size() > 0) {
            linearNO.setVisibility(View.GONE);
            searchRv.setVisibility(View.VISIBLE);
        } else {
            linearNO.setVisibility(View.VISIBLE);
            searchRv.setVisibility(View.GONE);
            tvContacts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ReqMoneyHome) (requireActivity())).nextFragment();
                }
            });
            ((ReqMoneyHome) (requireActivity())).nextFragment();
        }

    }

    /**
     * Uses the host's formatPhone only to decide whether the client has a usable number; the sheet
     * itself gets the raw stored phone and the display amount string.
     */
    public void showBottomSheet(CommonModel commonModel) {
        String phone = ((ParentClass) (requireActivity())).formatPhone(commonModel.getPhone());
        if (phone != null && !phone.isEmpty()) {
            PaymentModel mMoneyRequest = new PaymentModel();
            mMoneyRequest.setcId(commonModel.getId());
            mMoneyRequest.setcName(commonModel.getName());
            mMoneyRequest.setcPhone(commonModel.getPhone());
            mMoneyRequest.setAmount(commonModel.getShowAmount());
            RequestBottomSheet bottomSheet = new RequestBottomSheet(requireActivity(), mMoneyRequest);
            bottomSheet.show(getChildFragmentManager(), "RequestBottomSheet");
        } else {
            // With no usable phone, a dialog asks for a number, saves it to the client row, and
            // only then opens the request sheet.
            final Dialog dialog = new Dialog(getActivity());
            dialog.setContentView(R.layout.dialog_phone);
            TextView txtEnter = dialog.findViewById(R.id.txtEnter);
            TextView tvcode = dialog.findViewById(R.id.tvcode);
            EditText etNumber = dialog.findViewById(R.id.etNumber);

            TextInputLayout layout_etNumber = dialog.findViewById(R.id.layout_etNumber);
            Button btnCancel = dialog.findViewById(R.id.btnCancel);
            Button btnSave = dialog.findViewById(R.id.btnSave);
            try {
                String lan = SharedPreferenceClass.getValue("language", "");
            } catch (Exception e) {
                e.printStackTrace();
            }

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The raw digits come from the field and the country code from the tvcode
                    // label, both trimmed.
                    String phone = etNumber.getText().toString().trim();
                    String code = ViewUtils.getTrimmedText(tvcode);
                    // && binds tighter than ||, so the error shows for empty input or for input
                    // shorter than 5 characters not starting with "03". A short "03" passes on to
                    // the next branch.
                    if (phone.isEmpty() || phone.length() < 5 && !phone.startsWith("03")) {
                        layout_etNumber.setError("Required!");
                    } else if (phone.startsWith("03")) {
                        char pr = phone.charAt(0);
                        if (pr == '0') {
                            // Drops the leading 0 and prepends the code, so "03001234567" with
                            // code "+92" becomes "+923001234567".
                            phone = phone.substring(1);
                        }
                        phone = code + phone;
                        // The model and the sheet are updated only when the database reports at
                        // least one updated row. Otherwise the dialog stays open and a toast says
                        // the number was not saved.
                        int queryUpdate = MyApplication.DA.updateClientPhone(commonModel.getId(), phone);
                        if (queryUpdate > 0) {
                            commonModel.setPhone(phone);
                            PaymentModel mMoneyRequest = new PaymentModel();
                            mMoneyRequest.setcId(commonModel.getId());
                            mMoneyRequest.setcName(commonModel.getName());
                            mMoneyRequest.setcPhone(phone);
                            mMoneyRequest.setAmount(commonModel.getShowAmount());
                            RequestBottomSheet bottomSheet = new RequestBottomSheet(requireActivity(), mMoneyRequest);
                            bottomSheet.show(getChildFragmentManager(), "RequestBottomSheet");
                            dialog.dismiss();
                        } else {
                            Toast.makeText(getActivity(), "Phone number not saved!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Input of 5 or more characters that does not start with "03" lands here
                        // and is not saved.
                        Toast.makeText(getActivity(), "Phone number number must be start with 03!", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            // A transparent window background lets the dialog layout's own shape show;
            // requireNonNull throws if the dialog has no window.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
    }

}

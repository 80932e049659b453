/*
 * Lists the business's clients whose total_subamount exceeds their total_amount, showing each
 * excess as an amount to pay, with a search box that filters the list. onCreate sets up the shared
 * database helper and the views, then calls getData. getData turns cursor rows into CommonModel
 * entries and hands them to a PayAdapter. The search watcher filters through that adapter once it
 * exists and shows the clear icon only while text is present.
 */
package com.eldetec.digikhata.activity.payments;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.adapter.PayAdapter;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class PayablesActivity extends ParentClass {
    ImageButton ibBack;
    EditText etSearch;
    ImageView ivClear;
    RecyclerView recyclerView;
    /**
     * Rows shown by payAdapter; getData refills them.
     */
    private ArrayList<CommonModel> arrayList;
    /**
     * Stays null until getData finds at least one row, so the search watcher skips filtering until
     * then.
     */
    private PayAdapter payAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payables);
        // A new DatabaseAssist is stored in the shared MyApplication.DA before getData runs,
        // because getData reads through it.
        MyApplication.DA = new DatabaseAssist(this);
        ibBack = (ImageButton) findViewById(R.id.ibBack);
        etSearch = (EditText) findViewById(R.id.etSearch);
        ivClear = (ImageView) findViewById(R.id.ivClear);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        arrayList = new ArrayList<>();
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (payAdapter != null) {
                    payAdapter.getFilter().filter(charSequence);
                }
                if (charSequence.length() == 0) {
                    ivClear.setVisibility(View.INVISIBLE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires onTextChanged, which resets the filter with an empty
                // query and also hides the icon.
                etSearch.setText("");
                ivClear.setVisibility(View.INVISIBLE);
            }
        });


        getData();
    }

    /**
     * Reads the business's clients and keeps only those with a negative balance. When the cursor
     * is null or empty, the list and the adapter are left as they were.
     */
    private void getData() {
        Cursor cursor = MyApplication.DA.getClientsOfBusiness(MyApplication.business_id);
        if (cursor != null && cursor.getCount() > 0) {
            arrayList.clear();
            while (cursor.moveToNext()) {
                double amount_payable = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                double amount_paid = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));
                // Only a negative difference is listed, shown as its absolute value. For example,
                // total_amount 500 and total_subamount 1750 give -1250, displayed as the currency
                // symbol followed by "1,250" with US grouping.
                double diff = amount_payable - amount_paid;
                if (diff < 0) {
                    CommonModel customersModel;
                    customersModel = new CommonModel();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                    String address = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                    String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    customersModel.setId(id);
                    customersModel.setName(name);
                    customersModel.setPhone(phone);
                    customersModel.setAddress(address);
                    customersModel.setLocal_path(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));
                    customersModel.setStatus(getString(R.string.pay));
                    customersModel.setAmountColor(Color.parseColor("#009900"));
                    customersModel.setStorage_path(cursor.getString(cursor.getColumnIndexOrThrow("storage_path")));
                    customersModel.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(diff)));
                    try {
                        // The initials are the first letters of the first and last words, so "Sara
                        // Ahmed Khan" gives "SK" and "Sara" gives "S". An empty first word, from a
                        // leading space, throws on append and adds a space instead. A null name
                        // lands in the outer catch and becomes a single space.
                        String[] result = name.split(" ");
                        StringBuilder sb = new StringBuilder();
                        if (result.length > 0) {
                            try {
                                sb.append(result[0], 0, 1);
                            } catch (Exception exx) {
                                sb.append(" ");
                            }
                        }
                        if (result.length > 1) {
                            try {
                                sb.append(result[result.length - 1], 0, 1);
                            } catch (Exception exx) {
                                sb.append(" ");
                            }
                        }
                        customersModel.setFirst(sb.toString().toUpperCase());
                    } catch (Exception e) {
                        customersModel.setFirst(" ");
                    }

                    int type = 0;
                    try {
                        // A cursor without a type column throws from getColumnIndexOrThrow, and
                        // the client type falls back to 0.
                        type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                    } catch (Exception eee) {
                        type = 0;
                    }
                    customersModel.setClientType(type);
                    // A null phone or address is replaced by an empty string after the model has
                    // been filled, so later readers never see null for these fields.
                    if (phone == null) {
                        customersModel.setPhone("");
                    }
                    if (address == null) {
                        customersModel.setAddress("");
                    }

                    arrayList.add(customersModel);
                }
            }
            payAdapter = new PayAdapter(this, arrayList);
            recyclerView.setAdapter(payAdapter);
        }
        // The cursor is closed whether or not any rows were read.
        if (cursor != null) {
            cursor.close();
        }
    }
}

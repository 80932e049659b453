package com.eldetec.digikhata.activity.cashRegister;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a_2;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.adapter.AllUserCashAdapter;
import com.eldetec.digikhata.model.CashCategoryModel;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.github.chrisbanes.photoview.PhotoView;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CashInOutActivity extends ParentClass {
    private Dialog curDialog;
    private ArrayList<CommonModel> recyclerList;
    private AllUserCashAdapter cashAdapter;
    private RecyclerView recyclerView;

    String selected="";

    String catId="";
    String catOfflineId="";
    String catServerId="";

    private LinearLayout linearCat;
    private TextView tvCat;
    private TextView tvChooseCat;

    RelativeLayout fullRv;
    RelativeLayout body;
    PhotoView FullImageView;

    int i;

    /**
     * Builds and shows a dialog listing every client of the current business with its net balance,
     * filterable by the search box.
     */
    public void promptCurrencyDialog(){
        curDialog=new Dialog(CashInOutActivity.this);
        curDialog.setContentView(R.layout.user_layout);
        TextView tvHead=curDialog.findViewById(R.id.tvHead);
        EditText etSearch=curDialog.findViewById(R.id.etSearch);
        RecyclerView userRecycler=curDialog.findViewById(R.id.recyclerView);
        ImageView cross=curDialog.findViewById(R.id.cross);

        // Clearing the text also fires onTextChanged with an empty string, which resets the filter
        // and hides this icon.
        cross.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            etSearch.setText("");
        });

        userRecycler.setLayoutManager(new WrapContentLinearLayoutManager( CashInOutActivity.this, LinearLayoutManager.VERTICAL, false ));
        Cursor c = null;
        try {
            c = MyApplication.DA.GetAllClientsData(MyApplication.business_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String NAME,PHONE,FIRST;
        int CLIENT_TYPE;
        double TOTAL_AMOUNT,TOTAL_SUB_AMOUNT,NETBALANCE;
        if(c!=null){
            // The list is cleared only when the query returned a cursor, so reopening the dialog
            // does not duplicate rows. If the query threw, the previous rows stay.
            recyclerList.clear();
            if (c.getCount() > 0) {
                while (c.moveToNext()) {
                    CommonModel jb = new CommonModel();
                    NAME = c.getString(c.getColumnIndexOrThrow("name"));
                    PHONE = c.getString(c.getColumnIndexOrThrow("phone"));

                    jb.setId(c.getString(c.getColumnIndexOrThrow("id")));
                    jb.setFb_id(c.getString(c.getColumnIndexOrThrow("fb_id")));
                    jb.setName(NAME);
                    try {
                        // Avatar letter is the upper-cased first character of the first word, so "
                        // ali khan" gives "A". An empty name throws inside append and a null name
                        // throws at trim, and both fall back to " ".
                        String[] NAME1 = NAME.trim().split(" ");
                        StringBuilder buff = new StringBuilder();
                        if (NAME1.length > 0) {
                            try {
                                buff.append(NAME1[0], 0, 1);
                            } catch (Exception e) {
                                buff.append(" ");
                            }
                        }
                        FIRST = buff.toString().toUpperCase();
                        jb.setFirst(FIRST);
                    } catch (Exception ee) {
                        jb.setFirst(" ");
                    }

                    // Type defaults to 0 (customer) when the column is missing or cannot be read,
                    // so the row still loads.
                    CLIENT_TYPE=0;
                    try {
                        CLIENT_TYPE = c.getInt(c.getColumnIndexOrThrow("type"));
                    } catch (Exception ignored) {
                    }
                    jb.setClientType(CLIENT_TYPE);

                    // A null phone becomes an empty string, so later code never receives null.
                    if(PHONE==null){
                        jb.setPhone("");
                    }else{
                        jb.setPhone(PHONE);
                    }
                    TOTAL_AMOUNT = c.getDouble(c.getColumnIndexOrThrow("total_amount"));
                    TOTAL_SUB_AMOUNT = c.getDouble(c.getColumnIndexOrThrow("total_subamount"));
                    jb.setdAmount(TOTAL_AMOUNT);
                    jb.setdSubAmount(TOTAL_SUB_AMOUNT);
                    // Net balance is total_amount minus total_subamount. For example, 500 - 200 =
                    // 300 is shown in red as an amount to get (or an advance for non-customers),
                    // while 200 - 350 = -150 is shown in green as 150 to give.
                    NETBALANCE=TOTAL_AMOUNT-TOTAL_SUB_AMOUNT;

                    if (NETBALANCE > 0) {
                        jb.setAmount("1");
                        jb.setSubamount(null);
                        jb.setLong_balance(NETBALANCE);
                        jb.setLong_amount(NETBALANCE);
                        // Locale.US fixes the grouping regardless of device locale, so 1234567.5
                        // formats as "1,234,567.5".
                        jb.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(NETBALANCE));
                        jb.setAmountColor(Color.parseColor("#F00000"));

                        if(CLIENT_TYPE==0){
                            jb.setBalanceStatus(R.string.youwillget);
                        }else{
                            jb.setBalanceStatus(R.string.advance);
                        }

                    } else if (NETBALANCE < 0) {
                        jb.setAmount(null);
                        jb.setSubamount("1");
                        // Negative balances are stored and shown as their absolute value; the sign
                        // is carried by subamount being "1" and the green colour.
                        jb.setLong_balance(Math.abs(NETBALANCE));
                        jb.setLong_subAmount(Math.abs(NETBALANCE));
                        jb.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(NETBALANCE)));
                        jb.setAmountColor(Color.parseColor("#009900"));
                        jb.setBalanceStatus(R.string.you_ll_give);

                    } else {
                        jb.setAmount(null);
                        jb.setSubamount(null);
                        // A zero balance skips the formatter and is shown as the symbol followed
                        // by a plain "0".
                        jb.setLong_balance(NETBALANCE);
                        jb.setShowAmount(MyApplication.currencySymbol +"0" );
                        jb.setAmountColor(ResourcesCompat.getColor(getResources(), R.color.Rscolor, null));
                        jb.setBalanceStatus(R.string.empty);
                    }

                    if(CLIENT_TYPE==0){
                        jb.setStatus(getString(R.string.customer));
                        jb.setbColor(Color.parseColor("#E74425") );
                    }else{
                        jb.setStatus(getString(R.string.supplier));
                        jb.setbColor(Color.parseColor("#ff22ff") );
                    }
                    recyclerList.add(jb);
                    // The adapter is rebuilt after each row, so the last one assigned holds every
                    // row.
                    cashAdapter=new AllUserCashAdapter(CashInOutActivity.this,recyclerList);
                    userRecycler.setAdapter(cashAdapter);
                }
            }
            c.close();
        }

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // The adapter exists only if at least one client row was read; until then, typing
                // just toggles the clear icon.
                if(cashAdapter!=null){ cashAdapter.getFilter().filter(charSequence);}
                if (charSequence.length() > 0) {
                    cross.setVisibility(View.VISIBLE);
                } else {
                    cross.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });


        a_2.w(curDialog.getWindow(),0);
        curDialog.show();

    }

    public void saveCat(String cat){
        String oId= newOfflineId();
        int catPosition = MyApplication.DA.getCashCatPosition();
        long catID=MyApplication.DA.insertCashCat(cat,oId,catPosition,current_date_time());
        // Only a result other than -1 changes the selection; otherwise the previous category stays
        // and no toast is shown.
        if(catID!=-1){

            Toast.makeText(CashInOutActivity.this,"New Category Added!",Toast.LENGTH_SHORT).show();

            catId=String.valueOf(catID);
            selected=cat;
            catOfflineId=oId;
            // A category created here has no server id, so any id left from an earlier selection
            // is cleared.
            catServerId="";

            tvCat.setText(cat);
            linearCat.setVisibility(View.VISIBLE);
            tvChooseCat.setVisibility(View.GONE);
        }
    }

    public void setCat(CashCategoryModel Category){
        // All four fields are replaced together so the id, name and both alternate ids always
        // describe the same category.
        catId=Category.getId();
        selected=Category.getName();
        catOfflineId=Category.getOfflineId();
        catServerId=Category.getServerId();

        tvCat.setText(selected);
        linearCat.setVisibility(View.VISIBLE);
        tvChooseCat.setVisibility(View.GONE);
    }

    private static void onShowCorrectMarkAnimation(ValueAnimator valueAnimator) {}

    private static void onShowCorrectMarkTwoAnimation(ValueAnimator valueAnimator) {
    }

    public void viewImage(Bitmap Image) {
        // Shows the full-screen viewer and hides the body; the body stays GONE until something
        // makes it visible again.
        FullImageView.setImageBitmap(Image);
        fullRv.setVisibility(View.VISIBLE);
        body.setVisibility(View.GONE);
    }

    private void syncDeletedTransactions(String cash_offlineId) {
    }
}

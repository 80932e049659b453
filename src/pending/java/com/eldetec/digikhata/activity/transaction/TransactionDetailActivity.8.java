package com.eldetec.digikhata.activity.transaction;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ActivityClickListener;
import com.eldetec.digikhata.activity.CursorHelper;
import com.eldetec.digikhata.activity.StaffBook.NumberFormatHelper;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.bankbook.ActionClickListener;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.inventory.adapters.SelectedItemsAdapter;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows one transaction. Every value is written twice, once to the plain views and once to the
 * SS-prefixed copies, and the two sets must be kept in step.
 */
public class TransactionDetailActivity extends ParentClass {

    private LinearLayout linearCreate, linearEdit, linearItems, linearBank, linearNote, linearBill, linearCash, linearSwitchentry, linearSSCash;

    private TextView tvAmount, tvCusName, tvDate, tvStatus, tvNote, tvInitials, tvCash,
            txtLedger, tvItems, tvBill, tvBankName, tvBackup, tvSSInitials, tvSSAmount,
            tvSSCusName, tvSSStatus, tvSSDate, tvSSNote, tvSSBill, tvSSCash, tvSSItems, tvSSBusName, tvSSPhone, txtUserName;

    private RecyclerView recyclerView, recyclerViewSS;
    private String from = "", id = "", name2 = "", phone = "", sId = "", fbId = "";
    private String storage_path = null, local_path = null, notes = null, details = "", bill = null, tDate = "", created_at = "", cashId = null;
    private boolean green = false, Minimize = true, Lock = false;
    private double amount, subAmount;

    private ImageButton ibSwitch;
    private ImageView ivGaveGot, ivBackup, ivBank, ivSSGaveGot, ivSSBank, ivSMS;
    private TextView tvParty, tvBankNameSS, txtUserNameSS, tvPartySS, tvSMS;
    private LinearLayout linearBankAccount, linearBankAccountSS, linearSSItems, linearSSNote, linearSSBill, linearSSBank, linearSMS;

    private ArrayList<ContactsModel> clientsList, newClinetList;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private SelectedItemsAdapter adapter;
    private int imageCount = 0;
    private String serverId = "";

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.goBacks = false;
        // The flag is cleared before finishing so that only this screen closes and the next screen
        // resumed does not act on it too.
        if (MyApplication.goBack) {
            MyApplication.goBack = false;
            finish();
            return;
        }
        MyApplication.screen = "trx_detail";
        // Re-enabled on every resume.
        linearEdit.setEnabled(true);
        // The row is reread on every resume so edits made on other screens show here. If no row
        // matches, no views are touched and only the lock check below runs.
        Cursor cursor = MyApplication.DA.singleTradeNew(id);
        if (cursor.getCount() > 0) {
            amount = androidx.recyclerview.widget.a_2.a(cursor, "amount");
            subAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("subamount"));
            // notes and details are both read from the "notes" column. Only notes is then split
            // into note and bill.
            notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
            details = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
            phone = formatPhone(cursor.getString(cursor.getColumnIndexOrThrow("phone")));
            name2 = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            fbId = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
            sId = cursor.getString(cursor.getColumnIndexOrThrow("customer_id"));
            tDate = cursor.getString(cursor.getColumnIndexOrThrow("date"));
            created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
            cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
            local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
            storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
            serverId = cursor.getString(cursor.getColumnIndexOrThrow("serverId"));
            imageCount = cursor.getInt(cursor.getColumnIndexOrThrow("imagesCount"));
            // Any positive value counts as synced.
            boolean isSynced = cursor.getInt(cursor.getColumnIndexOrThrow("isSynced")) > 0;
            String Notification = cursor.getString(cursor.getColumnIndexOrThrow("notification"));
            // A nonzero amount marks a gave or payment entry. The path keyword picks the source
            // label for both the plain views and the SS views.
            if (amount != 0.0) {
                linearCreate.setVisibility(View.VISIBLE);
                // The first matching keyword wins. A path that contains both "CashRegister" and
                // "Invoice" is labelled cash out, so reordering these checks changes the label
                // shown.
                if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("CashRegister"))) {
                    tvCash.setText(R.string.cash_out);
                    tvSSCash.setText(R.string.cash_out);
                    BusinessUtils.setTextColorRes(this, R.color.White, tvCash);
                    BusinessUtils.setTextColorRes(this, R.color.White, tvSSCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.buttonlayout, tvCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.buttonlayout, tvSSCash);
                    tvCash.setVisibility(View.VISIBLE);
                    tvSSCash.setVisibility(View.VISIBLE);
                    linearCash.setVisibility(View.VISIBLE);
                    linearSSCash.setVisibility(View.VISIBLE);
                    linearSwitchentry.setVisibility(View.GONE);
                } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("Online"))) {
                    tvCash.setText(R.string.online);
                    tvSSCash.setText(R.string.online);
                    BusinessUtils.setTextColorRes(this, R.color.White, tvCash);
                    BusinessUtils.setTextColorRes(this, R.color.White, tvSSCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.buttonlayout, tvCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.buttonlayout, tvSSCash);
                    tvCash.setVisibility(View.VISIBLE);
                    tvSSCash.setVisibility(View.VISIBLE);
                    linearCash.setVisibility(View.VISIBLE);
                    linearSSCash.setVisibility(View.VISIBLE);
                    linearSwitchentry.setVisibility(View.GONE);
                } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("AUTO"))) {
                    tvCash.setText(R.string.auto);
                    tvSSCash.setText(R.string.auto);
                    BusinessUtils.setTextColorRes(this, R.color.gary, tvCash);
                    BusinessUtils.setTextColorRes(this, R.color.gary, tvSSCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.cash_party_name_bg, tvCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.cash_party_name_bg, tvSSCash);
                    tvCash.setVisibility(View.VISIBLE);
                    tvSSCash.setVisibility(View.VISIBLE);
                    linearCash.setVisibility(View.VISIBLE);
                    linearSSCash.setVisibility(View.VISIBLE);
                    linearSwitchentry.setVisibility(View.GONE);
                } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("Invoice"))) {
                    tvCash.setText(R.string.bill);
                    tvSSCash.setText(R.string.bill);
                    BusinessUtils.setTextColorRes(this, R.color.gary, tvCash);
                    BusinessUtils.setTextColorRes(this, R.color.gary, tvSSCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.cash_party_name_bg, tvCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.cash_party_name_bg, tvSSCash);
                    tvCash.setVisibility(View.VISIBLE);
                    tvSSCash.setVisibility(View.VISIBLE);
                    linearCash.setVisibility(View.VISIBLE);
                    linearSSCash.setVisibility(View.VISIBLE);
                    linearSwitchentry.setVisibility(View.GONE);
                    // Only invoice entries hide the switch button. Their entry type is not
                    // switched from here.
                    ibSwitch.setVisibility(View.INVISIBLE);
                } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("EasyLoad"))) {
                    tvCash.setText(R.string.easy_load);
                    tvSSCash.setText(R.string.easy_load);
                    BusinessUtils.setTextColorRes(this, R.color.gary, tvCash);
                    BusinessUtils.setTextColorRes(this, R.color.gary, tvSSCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.cash_party_name_bg, tvCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.cash_party_name_bg, tvSSCash);
                    linearCash.setVisibility(View.VISIBLE);
                    linearSSCash.setVisibility(View.VISIBLE);
                    linearSwitchentry.setVisibility(View.GONE);
                } else {
                    linearCash.setVisibility(View.GONE);
                    linearSSCash.setVisibility(View.GONE);
                    linearSwitchentry.setVisibility(View.GONE);
                }
            }
            // This block runs after the amount block, so when both amount and subAmount are
            // nonzero its labels, colours and visibilities win, and linearCreate ends up
            // INVISIBLE.
            if (subAmount != 0.0) {
                linearCreate.setVisibility(View.INVISIBLE);
                if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("CashRegister"))) {
                    tvCash.setText(R.string.cash_in);
                    tvSSCash.setText(R.string.cash_in);
                    BusinessUtils.setTextColorRes(this, R.color.White, tvCash);
                    BusinessUtils.setTextColorRes(this, R.color.White, tvSSCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.buttongreen, tvCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.buttongreen, tvSSCash);
                    tvCash.setVisibility(View.VISIBLE);
                    tvSSCash.setVisibility(View.VISIBLE);
                    tvCash.setVisibility(View.VISIBLE);
                    tvSSCash.setVisibility(View.VISIBLE);
                    linearCash.setVisibility(View.VISIBLE);
                    linearSSCash.setVisibility(View.VISIBLE);
                    linearSwitchentry.setVisibility(View.GONE);
                } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("Online"))) {
                    tvCash.setText(R.string.online);
                    tvSSCash.setText(R.string.online);
                    BusinessUtils.setTextColorRes(this, R.color.White, tvCash);
                    BusinessUtils.setTextColorRes(this, R.color.White, tvSSCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.buttongreen, tvCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.buttongreen, tvSSCash);
                    tvCash.setVisibility(View.VISIBLE);
                    tvSSCash.setVisibility(View.VISIBLE);
                    tvCash.setVisibility(View.VISIBLE);
                    tvSSCash.setVisibility(View.VISIBLE);
                    linearCash.setVisibility(View.VISIBLE);
                    linearSSCash.setVisibility(View.VISIBLE);
                    linearSwitchentry.setVisibility(View.GONE);
                } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("AUTO"))) {
                    tvCash.setText(R.string.auto);
                    tvSSCash.setText(R.string.auto);
                    BusinessUtils.setTextColorRes(this, R.color.gary, tvCash);
                    BusinessUtils.setTextColorRes(this, R.color.gary, tvSSCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.cash_party_name_bg, tvCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.cash_party_name_bg, tvSSCash);
                    tvCash.setVisibility(View.VISIBLE);
                    tvSSCash.setVisibility(View.VISIBLE);
                    linearCash.setVisibility(View.VISIBLE);
                    linearSSCash.setVisibility(View.VISIBLE);
                    linearSwitchentry.setVisibility(View.GONE);
                } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("Invoice"))) {
                    tvCash.setText(R.string.bill);
                    tvSSCash.setText(R.string.bill);
                    BusinessUtils.setTextColorRes(this, R.color.gary, tvCash);
                    BusinessUtils.setTextColorRes(this, R.color.gary, tvSSCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.cash_party_name_bg, tvCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.cash_party_name_bg, tvSSCash);
                    tvCash.setVisibility(View.VISIBLE);
                    tvSSCash.setVisibility(View.VISIBLE);
                    linearCash.setVisibility(View.VISIBLE);
                    linearSSCash.setVisibility(View.VISIBLE);
                    linearSwitchentry.setVisibility(View.GONE);
                    ibSwitch.setVisibility(View.INVISIBLE);
                } else if ((local_path != null) && (!local_path.isEmpty()) && (local_path.contains("EasyLoad"))) {
                    tvCash.setText(R.string.auto);
                    tvSSCash.setText(R.string.auto);
                    BusinessUtils.setTextColorRes(this, R.color.gary, tvCash);
                    BusinessUtils.setTextColorRes(this, R.color.gary, tvSSCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.cash_party_name_bg, tvCash);
                    BusinessUtils.setBackgroundRes(this, R.drawable.cash_party_name_bg, tvSSCash);
                    tvCash.setVisibility(View.VISIBLE);
                    tvSSCash.setVisibility(View.VISIBLE);
                    linearCash.setVisibility(View.VISIBLE);
                    linearSSCash.setVisibility(View.VISIBLE);
                    linearSwitchentry.setVisibility(View.GONE);
                } else {
                    linearCash.setVisibility(View.GONE);
                    linearSSCash.setVisibility(View.GONE);
                    linearSwitchentry.setVisibility(View.GONE);
                }
            }
            if ((local_path != null) && (!local_path.isEmpty())) {
                // Items are looked up by fbId first and by local_path only when that finds none.
                MyApplication.selectedItems = MyApplication.DA.getSelectedItems(fbId);
                if ((MyApplication.selectedItems).size() <= 0) {
                    MyApplication.selectedItems = MyApplication.DA.getSelectedItems(local_path);
                }
                int size = (MyApplication.selectedItems).size();
                cashId = MyApplication.DA.getCashId(local_path);
                if (size > 0) {
                    if (size > 1) {
                        // Two or more items show the count followed by the items string, for
                        // example "3" plus the label. Exactly one item uses its own string.
                        tvItems.setText(size + getString(R.string.items));
                        tvSSItems.setText(size + getString(R.string.items));
                    } else {
                        tvItems.setText(R.string.one_item);
                        tvSSItems.setText(R.string.one_item);
                    }
                    adapter = new SelectedItemsAdapter(this, MyApplication.selectedItems);
                    recyclerView.setAdapter(adapter);
                    // Both lists share one adapter, so they always show the same items.
                    recyclerViewSS.setAdapter(adapter);
                    linearItems.setVisibility(View.VISIBLE);
                    linearSSItems.setVisibility(View.VISIBLE);
                } else {
                    linearItems.setVisibility(View.GONE);
                    linearSSItems.setVisibility(View.GONE);
                }
                if (local_path.contains("Transactions")) {
                    // When local_path equals fbId, the entry points at itself and has no separate
                    // owning party, so the party or bank row is hidden.
                    if (!local_path.equals(fbId)) {
                        // The owning party's path is the part before "/Transactions/"
                        String temp = local_path.split("/Transactions/")[0];
                        // For example, "x/y/Transactions/z" looks up "x/y". A path that contains
                        // "Transactions" but not "/Transactions/" is passed whole.
                        Cursor clientCursor = MyApplication.DA.getClientFromTrxFbId(temp);
                        if (clientCursor != null) {
                            if (clientCursor.getCount() > 0) {
                                String type = CursorHelper.getString(clientCursor, "type");
                                // These locals shadow the fields id and phone, so the ledger link
                                // uses the party row's values while the transaction's own id and
                                // phone fields stay unchanged.
                                String id = clientCursor.getString(clientCursor.getColumnIndexOrThrow("id"));
                                String name = clientCursor.getString(clientCursor.getColumnIndexOrThrow("name"));
                                String phone = clientCursor.getString(clientCursor.getColumnIndexOrThrow("phone"));
                                boolean isDeleted = clientCursor.getInt(clientCursor.getColumnIndexOrThrow("isDeleted")) > 0;
                                int Image;
                                // Type "2" is a bank. Its icon comes from the name and its phone
                                // is shown in the bank-name field. Every other type shows the name
                                // as a party and uses the person icon.
                                if (type.equals("2")) {
                                    Image = getBankIcon(name);
                                    ivBank.setImageResource(Image);
                                    ivSSBank.setImageResource(Image);
                                    tvBankName.setText(phone);
                                    tvBankNameSS.setText(phone);
                                    tvParty.setVisibility(View.GONE);
                                    tvPartySS.setVisibility(View.GONE);
                                    linearBankAccount.setVisibility(View.VISIBLE);
                                    linearBankAccountSS.setVisibility(View.VISIBLE);
                                } else {
                                    tvParty.setText(name);
                                    tvPartySS.setText(name);
                                    tvParty.setVisibility(View.VISIBLE);
                                    tvPartySS.setVisibility(View.VISIBLE);
                                    linearBankAccount.setVisibility(View.GONE);
                                    linearBankAccountSS.setVisibility(View.GONE);
                                    Image = com.eldetec.digikhata.R.drawable.ic_vector__person;
                                }
                                // "0" is a customer, "1" a supplier and "2" a bank. Any other type
                                // leaves the previous label.
                                if (type.equals("0")) {
                                    txtUserName.setText(R.string.customer);
                                    txtUserNameSS.setText(R.string.customer);
                                } else if (type.equals("1")) {
                                    txtUserName.setText(R.string.supplier);
                                    txtUserNameSS.setText(R.string.supplier);
                                } else if (type.equals("2")) {
                                    txtUserName.setText(R.string.bank);
                                    txtUserNameSS.setText(R.string.bank);
                                }
                                txtLedger.setOnClickListener(null);
                                txtLedger.setOnClickListener(new ActivityClickListener(this, isDeleted, type, name, phone, id, Image, 2));
                                linearBank.setVisibility(View.VISIBLE);
                                linearSSBank.setVisibility(View.VISIBLE);
                            } else {
                                linearBank.setVisibility(View.GONE);
                                linearSSBank.setVisibility(View.GONE);
                            }
                        } else {
                            linearBank.setVisibility(View.GONE);
                            linearSSBank.setVisibility(View.GONE);
                        }
                    } else {
                        linearBank.setVisibility(View.GONE);
                        linearSSBank.setVisibility(View.GONE);
                    }
                } else if (local_path.contains("Entries")) {
                    // Takes the third "/"-separated segment, so "a/b/c/d" looks up "c". The path
                    // must have at least three segments, because this split is outside any try
                    // block.
                    String temp = local_path.split("/")[2];
                    Cursor expenseCursor = MyApplication.DA.getExpenseFromTrxFbId(temp);
                    if (expenseCursor != null) {
                        if (expenseCursor.getCount() > 0) {
                            String id = CursorHelper.getString(expenseCursor, "id");
                            String name = expenseCursor.getString(expenseCursor.getColumnIndexOrThrow("name"));
                            boolean isDeleted = expenseCursor.getInt(expenseCursor.getColumnIndexOrThrow("isDeleted")) > 0;
                            ivBank.setImageResource(com.eldetec.digikhata.R.drawable.ic_exxpense);
                            ivSSBank.setImageResource(com.eldetec.digikhata.R.drawable.ic_exxpense);
                            tvBankName.setText(name);
                            tvBankNameSS.setText(name);

                            txtLedger.setOnClickListener(null);
                            txtLedger.setOnClickListener(new ActionClickListener(TransactionDetailActivity.this, isDeleted, id, name, 2));
                            linearBank.setVisibility(View.VISIBLE);
                            linearSSBank.setVisibility(View.VISIBLE);
                        } else {
                            linearBank.setVisibility(View.GONE);
                            linearSSBank.setVisibility(View.GONE);
                        }
                    } else {
                        linearBank.setVisibility(View.GONE);
                        linearSSBank.setVisibility(View.GONE);
                    }
                } else {
                    linearBank.setVisibility(View.GONE);
                    linearSSBank.setVisibility(View.GONE);
                }
            } else {
                linearItems.setVisibility(View.GONE);
                linearSSItems.setVisibility(View.GONE);
                linearBank.setVisibility(View.GONE);
                linearSSBank.setVisibility(View.GONE);
            }
            try {
                // Initials are the first letter of the first and last words, so "Ali Raza Khan"
                // gives "AK" and "Ali" gives "A". An empty first word or a null name makes append
                // or split throw. The catch then leaves the previous initials in place.
                String[] strings = name2.split(" ");
                StringBuilder stringBuilder = new StringBuilder();
                if (strings.length > 0)
                    stringBuilder.append(strings[0], 0, 1);
                if (strings.length > 1)
                    stringBuilder.append(strings[strings.length - 1], 0, 1);
                tvInitials.setText((stringBuilder.toString()).toUpperCase());
                tvSSInitials.setText((stringBuilder.toString()).toUpperCase());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Entries opened with from "0" colour the initials orange. Every other source colours
            // them green.
            if (from.equals("0")) {
                tvInitials.setTextColor(getColor(R.color.BtnNewOrange));
                tvSSInitials.setTextColor(getColor(R.color.BtnNewOrange));
            } else {
                tvInitials.setTextColor(getColor(R.color.colorGreen));
                tvSSInitials.setTextColor(getColor(R.color.colorGreen));
            }
            // -1 marks a missing or unreadable "sms" column, and the SMS row is then hidden.
            int SMS_SENT = -1;
            try {
                SMS_SENT = cursor.getInt(cursor.getColumnIndexOrThrow("sms"));
            } catch (Exception e) {
            }
            String pName = cursor.getString(cursor.getColumnIndexOrThrow("bName"));
            String pPhone = cursor.getString(cursor.getColumnIndexOrThrow("bPhone"));

            // When the entry has no business name or phone, the stored username and phone are used
            // instead.
            if ((pName == null) || pName.isEmpty())
                pName = SharedPreferenceClass.getValue("username", "");
            if ((pPhone == null) || pPhone.isEmpty())
                pPhone = SharedPreferenceClass.getValue("phone", "");

            // Strips everything but digits, then swaps a leading "92" for "0". For example, "+92
            // 300-1234567" becomes "923001234567" and then "03001234567". Because startsWith was
            // checked, replaceFirst always hits the leading pair.
            String Phone = pPhone.replaceAll("[^0-9]", "");
            Phone = !Phone.startsWith("92") ? Phone : Phone.replaceFirst("92", "0");
            try {
                newClinetList = new ArrayList<>();
                // Builds newClinetList from every contact except the one whose switch id matches
                // this transaction's customer_id. If clientsList is null, the catch leaves
                // newClinetList empty.
                for (int i = 0; i < clientsList.size(); i++) {
                    ContactsModel contactsModel = clientsList.get(i);
                    if (!((clientsList.get(i).getSwitchId().equals(sId)))) {
                        newClinetList.add(contactsModel);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // A zero amount is treated as a "got" entry. The figure shown is subAmount in green,
            // and only this branch sets the green flag.
            if (amount == 0) {
                StringBuilder builder = new StringBuilder().append(MyApplication.currencySymbol);
                // Formats with US grouping separators after the currency symbol, whatever the
                // device locale.
                String textAmount = NumberFormatHelper.appendFormatted(NumberFormat.getNumberInstance(Locale.US), subAmount, builder);
                String textStatus = "";
                if (from.equals("0")) {
                    textStatus = getString(R.string.you_got_small);
                } else {
                    textStatus = getString(R.string.purchase_small);
                }
                green = true;
                // tDate must be stored as "yyyy-MM-dd HH:mm:ss" to be converted into the display
                // pattern.
                String textDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", tDate);
                tvAmount.setText(textAmount);
                tvAmount.setTextColor(Color.parseColor("#009900"));
                tvCusName.setText(name2);
                tvDate.setText(textDate);
                ivGaveGot.setImageResource(R.drawable.ic_sharp_arrow_circle_down_24);
                tvStatus.setText(textStatus);

                tvSSAmount.setText(textAmount);
                tvSSAmount.setTextColor(Color.parseColor("#009900"));
                tvSSCusName.setText(name2);
                tvSSDate.setText(textDate);
                ivSSGaveGot.setImageResource(R.drawable.ic_sharp_arrow_circle_down_24);
                tvSSStatus.setText(textStatus);

            } else {
                StringBuilder builder = new StringBuilder().append(MyApplication.currencySymbol);
                String textAmount = NumberFormatHelper.appendFormatted(NumberFormat.getNumberInstance(Locale.US), amount, builder);
                String textStatus = "";
                if (from.equals("0")) {
                    textStatus = getString(R.string.you_gave_small);
                } else {
                    textStatus = getString(R.string.payment_caps);
                }
                String textDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", tDate);
                tvAmount.setText(textAmount);
                tvCusName.setText(name2);
                tvDate.setText(textDate);
                ivGaveGot.setImageResource(R.drawable.ic_baseline_arrow_circle_up_24);
                tvStatus.setText(textStatus);

                tvSSAmount.setText(textAmount);
                tvSSCusName.setText(name2);
                tvSSDate.setText(textDate);
                ivSSGaveGot.setImageResource(R.drawable.ic_baseline_arrow_circle_up_24);
                tvSSStatus.setText(textStatus);
            }
            // The padding spaces keep the name and phone clear of the neighbouring labels.
            tvSSBusName.setText(" " + pName + " ");
            tvSSPhone.setText(" " + Phone + " ");
            // Notes may carry a bill number after the "_bill_" marker
            if (notes != null) {
                // Notes of zero or one character are treated as empty, which hides both the note
                // row and the bill row.
                if (notes.length() > 1) {
                    if (notes.contains("_bill_")) {
                        // When the marker leads, all the remaining text is the bill. replace
                        // removes every occurrence of the marker, and notes is nulled so no note
                        // row is shown.
                        if (notes.startsWith("_bill_")) {
                            bill = notes.replace("_bill_", "");
                            notes = null;
                            tvBill.setText(bill);
                            linearBill.setVisibility(View.VISIBLE);

                            tvSSBill.setText(bill);
                            linearSSBill.setVisibility(View.VISIBLE);

                            linearNote.setVisibility(View.GONE);
                            linearSSNote.setVisibility(View.GONE);
                        } else {
                            try {
                                // Text before the marker is the note and the last piece is the
                                // bill. For example, "paid cash_bill_42" gives note "paid cash"
                                // and bill "42".
                                String[] string = notes.split("_bill_");
                                notes = string[0];
                                bill = string[string.length - 1];

                                tvNote.setText(notes);
                                linearNote.setVisibility(View.VISIBLE);

                                tvSSNote.setText(notes);
                                linearSSNote.setVisibility(View.VISIBLE);

                                tvBill.setText(bill);
                                linearBill.setVisibility(View.VISIBLE);

                                tvSSBill.setText(bill);
                                linearSSBill.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        tvNote.setText(notes);
                        linearNote.setVisibility(View.VISIBLE);

                        tvSSNote.setText(notes);
                        linearSSNote.setVisibility(View.VISIBLE);

                        linearBill.setVisibility(View.GONE);
                        linearSSBill.setVisibility(View.GONE);
                    }
                } else {
                    linearNote.setVisibility(View.GONE);
                    linearSSNote.setVisibility(View.GONE);
                    linearBill.setVisibility(View.GONE);
                    linearSSBill.setVisibility(View.GONE);
                }
            } else {
                linearNote.setVisibility(View.GONE);
                linearSSNote.setVisibility(View.GONE);
                linearBill.setVisibility(View.GONE);
                linearSSBill.setVisibility(View.GONE);
            }

            // Codes: 0 is disabled, 1 is SMS sent, 2 is notification sent, and any other value is
            // not sent. The row is visible only for 1 and 2.
            if (SMS_SENT > -1) {
                if (SMS_SENT == 0) {
                    tvSMS.setText(R.string.sms_disabled);
                    BusinessUtils.setTextColorRes(this, com.eldetec.digikhata.R.color.Rscolor, tvSMS);
                    ivSMS.setImageResource(com.eldetec.digikhata.R.drawable.ic_outline_sms_24);
                    linearSMS.setVisibility(View.GONE);
                } else if (SMS_SENT == 1) {
                    tvSMS.setText(R.string.sms_sent);
                    tvSMS.setTextColor(Color.parseColor("#009900"));
                    ivSMS.setImageResource(com.eldetec.digikhata.R.drawable.ic_outline_sms_green_24);
                    linearSMS.setVisibility(View.VISIBLE);
                } else if (SMS_SENT == 2) {
                    tvSMS.setText(R.string.notification_sent);
                    tvSMS.setTextColor(Color.parseColor("#009900"));
                    ivSMS.setImageResource(com.eldetec.digikhata.R.drawable.ic_outline_notifications_24);
                    linearSMS.setVisibility(View.VISIBLE);
                } else {
                    tvSMS.setText(R.string.sms_not_sent);
                    tvSMS.setTextColor(Color.parseColor("#F00000"));
                    ivSMS.setImageResource(R.drawable.ic_outline_sms_red_24);
                    linearSMS.setVisibility(View.GONE);
                }
            } else {
                linearSMS.setVisibility(View.GONE);
            }

            if (isSynced) {
                ivBackup.setImageResource(R.drawable.ic_backup);
                tvBackup.setText(R.string.entry_is_backed_up);
            } else {
                ivBackup.setImageResource(R.drawable.ic_sync_gray_24dp);
                tvBackup.setText(R.string.entry_is_not_backed_up);
            }

            // notes may already be null or stripped of its bill part here, so setTotal receives
            // only the note text.
            setTotal(Notification, pName, Phone, notes);

            try {
                imageList.clear();
                // An empty path is normalised to null before the image lookup. imageList is
                // cleared first, so a failed lookup leaves it empty rather than holding the
                // previous entry's images.
                if (local_path == null || local_path.isEmpty()) {
                    local_path = null;
                }
                imageList = MyApplication.DA.getImages(fbId, local_path);
            } catch (Exception e) {
                e.printStackTrace();
            }

            getAudio();
            showSavedImages();

        }
        // Launches the lock screen only when both flags are set. Both are cleared before
        // startActivity, so the onResume that follows the unlock does not launch it again. A
        // locked resume with Minimize false just re-arms Minimize.
        if (Lock) {
            if (Minimize) {
                Intent intent = new Intent(TransactionDetailActivity.this, LockScreenActivty.class);
                intent.putExtra("call", "SingleTrade");
                Minimize = false;
                Lock = false;
                startActivity(intent);
            } else {
                Minimize = true;
            }
        }
    }
}

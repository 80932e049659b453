/*
 * Lets the user record a bank or wallet account for the current business and then opens that
 * account's ledger. onCreate builds a fixed catalog of names and icons and opens a full-screen
 * searchable picker over it. It then wires the form and, when online, starts background requests
 * for server time, location and public IP. Saving checks the name, gets a record key and requires
 * an account number. It then inserts a new bank row or reuses a matching one before
 * goToNextScreen. The isFirst flag ties the picker to the screen's life, and Lock links
 * onTrimMemory to onResume for the app lock.
 */
package com.eldetec.digikhata.activity.bankbook;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.bankbook.adapter.BanksListAdapter;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.BankModel;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.GetPublicIP;
import com.eldetec.digikhata.utilis.GetServerTime;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Unqualified helpers used below, such as loadLanguage, current_date_time, newOfflineId, isOnline,
 * getCurrentLatLng, checkAdsCriteria, sendClientToFirebase and getBankIcon, are not declared in
 * this class, so they come from ParentClass or its ancestors.
 */
public class AddBankActivity extends ParentClass {

    //Views
    private EditText etName, etAccount, etTitle;
    private ImageView ivIcon;
    private Button btnSave;
    private LinearLayout linearBank;
    /**
     * Bank catalog that the picker's BanksListAdapter shows and filters, filled once in onCreate.
     */
    private ArrayList<BankModel> arrayList;

    //Variables
    private boolean Minimize = true, Lock = false, isFirst = true;
    /**
     * Stays -1 until onCreate reads the client count, and stays -1 if that read throws.
     */
    private int clientCount = -1;
    /**
     * Picker currently on screen, replaced each time bankDialog runs, so bankSelected and the
     * picker's buttons always dismiss the newest one.
     */
    private Dialog curDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_add_bank);
        // The catalog must be complete before bankDialog below, because the adapter is built from
        // this list there; the order of these calls is the unfiltered order in the picker.
        arrayList = new ArrayList<BankModel>();
        ViewUtils.addBank(R.drawable.jazzcash, "JazzCash(JC)", arrayList);
        ViewUtils.addBank(R.drawable.easypaisa, "EasyPaisa(EP)", arrayList);
        ViewUtils.addBank(R.drawable.upaisa, "Upaisa(Upaisa)", arrayList);
        ViewUtils.addBank(R.drawable.alfla, "Alfa Pay(Apy)", arrayList);
        ViewUtils.addBank(R.drawable.allied, "Allied Bank Limited(ABL)", arrayList);
        ViewUtils.addBank(R.drawable.faysal, "Faysal Bank Limited(FBL)", arrayList);
        ViewUtils.addBank(R.drawable.alfla, "Bank AlFalah Limited(BAF)", arrayList);
        ViewUtils.addBank(R.drawable.meezan, "Meezan Bank(MEZ)", arrayList);
        ViewUtils.addBank(R.drawable.mcb, "Muslim Commercial Bank(MCB)", arrayList);
        ViewUtils.addBank(R.drawable.ubl, "United Bank Limited(UBL)", arrayList);
        ViewUtils.addBank(R.drawable.advancemicro, "Advance Microfinance Bank (AMB)", arrayList);
        ViewUtils.addBank(R.drawable.baraka, "Al Baraka Islamic Bank Limited(BAB)", arrayList);
        ViewUtils.addBank(R.drawable.apnamicro, "Apna Microfinance Bank(APNA)", arrayList);
        ViewUtils.addBank(R.drawable.askari, "Askari Commercial Bank Limited(ACBL)", arrayList);
        ViewUtils.addBank(R.drawable.bnkalhabib, "Bank Al Habib Limited(BAH)", arrayList);
        ViewUtils.addBank(R.drawable.bankislami, "Bank Islami Pakistan Limited(BIPL)", arrayList);
        ViewUtils.addBank(R.drawable.bop, "Bank Of Punjab(BOP)", arrayList);
        ViewUtils.addBank(R.drawable.bankofkhayber, "Bank of khyber(BOK)", arrayList);
        ViewUtils.addBank(R.drawable.burj, "Burj Bank Limited(BBL)", arrayList);
        ViewUtils.addBank(R.drawable.citi, "Citi Bank(CITI)", arrayList);
        ViewUtils.addBank(R.drawable.dubai, "Dubai Islamic Bank(DIB)", arrayList);
        ViewUtils.addBank(R.drawable.finca, "FINCA(FINCA)", arrayList);
        ViewUtils.addBank(R.drawable.finja, "FINJA(FINJA)", arrayList);
        ViewUtils.addBank(R.drawable.firstmicrofinance, "First Micro Finance Bank(FMB)", arrayList);
        ViewUtils.addBank(R.drawable.firstwomen, "First Women Bank(FWB)", arrayList);
        ViewUtils.addBank(R.drawable.hbl, "Habib Bank Limited Pakistan(HBL)", arrayList);
        ViewUtils.addBank(R.drawable.habibmetro, "Habib Metropolitan Bank(HMB)", arrayList);
        ViewUtils.addBank(R.drawable.connect, "HBL Konnect(HBLK)", arrayList);
        ViewUtils.addBank(R.drawable.icbc, "ICBC(ICBC)", arrayList);
        ViewUtils.addBank(R.drawable.jsbank, "JS Bank(JSB)", arrayList);
        ViewUtils.addBank(R.drawable.kssb, "KASB Bank(KASB)", arrayList);
        ViewUtils.addBank(R.drawable.khushalimicr, "Khushali Microfinance Bank(KMB)", arrayList);
        ViewUtils.addBank(R.drawable.mib, "MCB Islamic Bank(MIB)", arrayList);
        ViewUtils.addBank(R.drawable.mobilinkmicro, "Mobilink Microfinance Bank(Mobilink)", arrayList);
        ViewUtils.addBank(R.drawable.nbp, "National Bank of Pakistan(NBP)", arrayList);
        ViewUtils.addBank(R.drawable.nib, "NIB Bank(NIB)", arrayList);
        ViewUtils.addBank(R.drawable.nrsp, "NRSP Bank(NRSP)", arrayList);
        ViewUtils.addBank(R.drawable.nayapay, "Nayapay(NAYAPAY)", arrayList);
        ViewUtils.addBank(R.drawable.samba, "Samba Bank(SAMBA)", arrayList);
        ViewUtils.addBank(R.drawable.silkbank, "Silk Bank(SILK)", arrayList);
        ViewUtils.addBank(R.drawable.sadapay, "Sadapay(SADAPAY)", arrayList);
        ViewUtils.addBank(R.drawable.simsim, "SimSim(SimSim)", arrayList);
        ViewUtils.addBank(R.drawable.sindhi, "Sindh Bank(SINDHBANK)", arrayList);
        ViewUtils.addBank(R.drawable.soneri, "Soneri Bank Limited(SBL)", arrayList);
        ViewUtils.addBank(R.drawable.standc, "Standard Chartered Bank(SCB)", arrayList);
        ViewUtils.addBank(R.drawable.summit, "Summit Bank(SUM)", arrayList);
        ViewUtils.addBank(R.drawable.telenor, "Telenor Microfinance Bank(TelenorBank)", arrayList);
        ViewUtils.addBank(R.drawable.ubank, "U Microfinance Bank(UBANK)", arrayList);
        ViewUtils.addBank(R.drawable.zarai, "Zarai Taraqiati Bank Limited(ZTBL)", arrayList);
        // The picker opens before the form views are looked up, and its listeners touch etName and
        // ivIcon only on later user input, when onCreate has already assigned them. isFirst is
        // still true here, so closing this first picker without a choice finishes the screen.
        bankDialog();
        SharedPreferenceClass.getInstance(getApplicationContext());
        // Stored on the shared application object, where the save handler and goToNextScreen read
        // it.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        etName = findViewById(R.id.name);
        ivIcon = findViewById(R.id.ivIcon);
        etAccount = findViewById(R.id.etAccount);
        etTitle = findViewById(R.id.etTitle);
        ImageButton backB = findViewById(R.id.backB);
        btnSave = findViewById(R.id.btnsave);
        linearBank = findViewById(R.id.linearBank);
        backB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing isFirst keeps the screen open when this reopened picker is dismissed.
                isFirst = false;
                bankDialog();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = etName.getText().toString().trim();
                String account = etAccount.getText().toString().trim();
                String title = etTitle.getText().toString().trim();
                // The name is the only field checked first. If phone_without_plus or the business
                // Firebase id is null or empty, or no key comes back, the click ends with no
                // message.
                if (!name.isEmpty()) {
                    String date_time = current_date_time();
                    if (MyApplication.phone_without_plus != null
                            && !MyApplication.phone_without_plus.isEmpty()) {
                        String businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                        if (businessFbId != null && !businessFbId.isEmpty()) {
                            DatabaseReference databseRef = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
                            String key;
                            // After migration the key is made offline. Otherwise push().getKey()
                            // makes a unique key under
                            // Users/<phone>/Business/<businessFbId>/Clients on the device, without
                            // writing anything at that path.
                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                key = newOfflineId();
                            } else {
                                key = databseRef.child(businessFbId).child("Clients").push().getKey();
                            }
                            if (key != null && !key.isEmpty()) {
                                // Path-style id stored with the row, for example businessFbId "B1"
                                // and key "K9" give "B1/Clients/K9".
                                String id = businessFbId + "/Clients/" + key;
                                // The account number is checked only after a key exists, so with
                                // no phone or business id an empty account gets no message either.
                                if (!account.isEmpty()) {
                                    // The match is on business, name and account together, so the
                                    // same bank name with a different account number is added as a
                                    // new row.
                                    if (!MyApplication.DA.isBankExists(MyApplication.business_id, name, account)) {
                                        long bankId = MyApplication.DA.insertBank(MyApplication.business_id, 2, name, id, date_time, account, title, MyApplication.serverTime, key);
                                        // An id of -1 is treated as a failed insert, and the
                                        // screen stays open.
                                        if (bankId != -1) {
                                            int sub_client_count = clientCount;
                                            Toast.makeText(AddBankActivity.this, "Bank account added!", Toast.LENGTH_SHORT).show();
                                            goToNextScreen(String.valueOf(bankId), name);
                                        } else {
                                            Toast.makeText(AddBankActivity.this, "Bank account not added!", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(AddBankActivity.this, "Bank account already exist!", Toast.LENGTH_SHORT).show();
                                        // A duplicate opens the existing row's ledger instead.
                                        // String.valueOf turns a null id into the text "null".
                                        String bankId = MyApplication.DA.getBankId(MyApplication.business_id, name, account);
                                        goToNextScreen(String.valueOf(bankId), name);
                                    }
                                } else {
                                    Toast.makeText(AddBankActivity.this, "Account number required!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                } else {
                    etName.setError("Bank name required!");
                }
            }
        });
        // A failing count query leaves clientCount at -1 rather than stopping onCreate.
        try {
            clientCount = MyApplication.DA.getCountOfClients();
        } catch (Exception e) {
            clientCount = -1;
        }
        // Location is requested only when a coordinate is exactly 0, and the IP only when none is
        // held yet. Any exception here is printed and ignored so the screen still opens offline or
        // on error.
        try {
            if (isOnline()) {
                new GetServerTime().execute();
                if (MyApplication.latitude == 0 || MyApplication.longitude == 0) {
                    getCurrentLatLng();
                }
                if (MyApplication.ipAddress == null
                        || MyApplication.ipAddress.isEmpty()) {
                    new GetPublicIP().execute();
                }
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        // The banner loads into adContainer only when checkAdsCriteria allows it, and adWidth is
        // passed so AdManager can size it.
        if (checkAdsCriteria()) {
            ViewGroup bannerAd = findViewById(R.id.adContainer);
            ViewGroup bannerAdWidth = findViewById(R.id.adWidth);
            AdManager.loadBannerAd(this, bannerAd, getString(R.string.add_party_banner_ad), bannerAdWidth);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this screen's name in shared application state on every resume, including the
        // return from the lock screen.
        MyApplication.screen = "add_bank";
        // onTrimMemory sets Lock when the UI was hidden and a passcode or fingerprint is enabled.
        // The first resume after that opens the lock screen and clears Lock only, so the next hide
        // and resume locks again, also when the lock screen itself was left without unlocking.
        if (Lock) {
            if (Minimize) {
                Intent newIntent = new Intent(this,
                        LockScreenActivty.class);
                newIntent.putExtra("call", "AddContactManually");
                // NO_HISTORY keeps the lock screen out of the back stack once the user leaves it.
                newIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                Lock = false;
                startActivity(newIntent);
            } else {
                Minimize = true;
            }
        }
    }

    /**
     * Builds a fresh dialog and adapter on every call, so an earlier search text is not carried
     * over.
     */
    private void bankDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_select_bank);
        final EditText etSearch = curDialog.findViewById(R.id.etSearch);
        final RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        ImageButton ibBack = curDialog.findViewById(R.id.ibBack);
        TextView tvTop = curDialog.findViewById(R.id.tvTop);
        RelativeLayout rlAddNew = curDialog.findViewById(R.id.rlAddNew);
        tvTop.setText(R.string.select_bank);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        final BanksListAdapter banksListAdapter = new BanksListAdapter(this, arrayList);
        recyclerView.setAdapter(banksListAdapter);
        // Used when the wanted bank is not listed. It clears isFirst before dismissing so the
        // screen stays open, then moves focus to the name field for typing.
        rlAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFirst = false;
                curDialog.dismiss();
                etName.requestFocus();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change filters with the whole current search text, not just the
                // changed part.
                banksListAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Dismisses without touching isFirst, so on the first picker this back button closes the
        // whole screen through the dismiss listener.
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                curDialog.dismiss();
            }
        });
        // Every dismissal passes through here, whether from back, add-new, selection or the
        // system. Only isFirst decides whether the screen finishes, so any path that must keep the
        // screen has to clear isFirst before dismissing.
        curDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isFirst)
                    finish();
            }
        });
        // Full-screen size with a transparent window background, so the layout's own background
        // fills the screen.
        curDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        curDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        curDialog.show();
        // Opens the keyboard on the search box, and a missing input service only prints the
        // exception.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
        } catch (NullPointerException ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Fills the form from a picked catalog entry. isFirst is cleared before dismiss, because
     * reversing that order on the first picker would let the dismiss listener finish the screen.
     */
    public void bankSelected(int icon, String bankName) {
        isFirst = false;
        ivIcon.setImageResource(icon);
        etName.setText(bankName);
        curDialog.dismiss();
        etAccount.requestFocus();
    }

    /**
     * Runs sendClientToFirebase with the shared database helper, then opens the ledger with the
     * bank id and an icon found from the bank name. It finishes so that back does not return to
     * this form.
     */
    private void goToNextScreen(String id, String name) {
        sendClientToFirebase(MyApplication.DA);
        Intent i = new Intent(this, BankLedgerActivity.class);
        i.putExtra("bankId", id);
        i.putExtra("image", getBankIcon(name));
        startActivity(i);
        finish();
    }

    /**
     * Only the level reported when all of the app's UI is hidden arms the lock. The passcode
     * setting is read as text and must equal "true" exactly, while the fingerprint flag alone also
     * arms it.
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String PREF_PassCodeEnabled = EnablePassCodeActivty
                    .getPREF_PassCodeEnabled(this);
            boolean fingerprint = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (PREF_PassCodeEnabled.equals("true") || fingerprint) {
                Lock = true;
            }
        }
    }

}

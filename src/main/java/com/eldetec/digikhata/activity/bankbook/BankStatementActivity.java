/*
 * Loads the transactions of one bank statement from the server, checks each against the local
 * database for an existing matching entry, and lets the user save the selected ones as local bank
 * transactions. onCreate resolves the bank and statement ids from the launching intent, wires the
 * views, and calls getTransactions. getTransactions fills the shared arrayList and matchCount,
 * which the save handler, saveTrx and saveNewTrx later read. A 401 reply triggers a token refresh
 * whose success handler calls getTransactions again. Saving writes rows through MyApplication.DA,
 * marks data as changed and closes the screen.
 */
package com.eldetec.digikhata.activity.bankbook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.bankbook.adapter.BankStatementAdapter;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.bottomSheets.DuplicateTrxBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.StatementTransactions;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BankStatementActivity extends ParentClass {

    /**
     * Statement whose transactions are fetched; the intent default of 0 is used when the extra is
     * absent.
     */
    private int statementId;
    /**
     * bankId is the local bank id used for matching and inserts; bankServerId is only used to look
     * it up when bankId is not supplied.
     */
    private String bankId, bankServerId;
    /**
     * Rows shown in the list, holding only statement lines with a positive debit or credit; both
     * save paths and the save button's checks iterate it.
     */
    private ArrayList<StatementTransactions> arrayList;
    private BankStatementAdapter adapter;
    private TextView tvTotalTrx, tvMatched, tvNotMatched, tvNO;
    private RecyclerView recyclerView;
    /**
     * Number of rows in arrayList flagged as already present locally; the "Not Matched" count is
     * the list size minus this.
     */
    private int matchCount;
    private AppBarLayout appBarLayout;
    private Button btnSave;
    private LinearLayout linearProgress;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.activity_bank_statement);
        SharedPreferenceClass.getInstance(getApplicationContext());
        // Later steps, including the table check and getBankLocalId, read MyApplication.DA, so it
        // is assigned before them.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        Intent i = getIntent();
        bankId = i.getStringExtra("bankId");
        bankServerId = i.getStringExtra("bankServerId");
        statementId = i.getIntExtra("statementId",0);
        assignValues();

        // Runs checkAndAlterTables until it reports success; the returned status is stored, so a
        // false result makes the check run again on the next launch.
        if (!SharedPreferenceClass.getBooleanValue("colStatus20June2025F",false)) {
            boolean status = MyApplication.DA.checkAndAlterTables();
            SharedPreferenceClass.setBooleanValue("colStatus20June2025F",status);
        }

        ImageButton ibBack = findViewById(R.id.ibBack);
        tvTotalTrx = findViewById(R.id.tvTotalTrx);
        tvMatched = findViewById(R.id.tvMatched);
        tvNotMatched = findViewById(R.id.tvNotMatched);
        tvNO = findViewById(R.id.tvNO);
        recyclerView = findViewById(R.id.recyclerView);
        btnSave = findViewById(R.id.btnSave);
        linearProgress = findViewById(R.id.linearProgress);
        appBarLayout = findViewById(R.id.appBarLayout);

        // Callers may pass only the server id; the local id is then resolved from it, because
        // matching and inserts need the local id.
        if(bankId == null || bankId.isEmpty())
        {
            bankId = MyApplication.DA.getBankLocalId(bankServerId);
        }

        RecyclerView.LayoutManager layoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        arrayList = new ArrayList<>();
        ibBack.setOnClickListener(v -> {
            finish();
        });
        // Saving needs at least one selected row; if any selected row was also matched locally,
        // the bottom sheet receives those rows instead of saving straight away.
        btnSave.setOnClickListener(v -> {
            //show alert if duplicate trx!
            boolean isSelected = false;
            ArrayList<StatementTransactions> duplicateTrx = new ArrayList<>();
            for(int j=0; j<arrayList.size(); j++){
                if(arrayList.get(j).isSelected()){
                    isSelected = true;
                    break;
                }
            }
            if(isSelected){
                for(int j=0; j<arrayList.size(); j++){
                    if(arrayList.get(j).isSelected() && arrayList.get(j).isMatched()){
                        duplicateTrx.add(arrayList.get(j));
                    }
                } if(!duplicateTrx.isEmpty()){
                    DuplicateTrxBottomSheet bottomSheetDialogFragment = new DuplicateTrxBottomSheet(BankStatementActivity.this,bankId,duplicateTrx);
                    bottomSheetDialogFragment.show(getSupportFragmentManager(), "DuplicateTrxBottomSheet");
                } else {
                    // No selected row is matched, so every selected row is inserted.
                    saveTrx();
                }
            } else {
                Toast.makeText(this, "Select transactions to save!", Toast.LENGTH_SHORT).show();
            }
        });

        // Called last so that the views and arrayList above exist before the response handler uses
        // them.
        getTransactions();
    }
    /**
     * Fetches the statement lines and rebuilds the list UI; while the request runs, only the
     * progress view is visible.
     */
    private void getTransactions(){
        assignValues();
        linearProgress.setVisibility(View.VISIBLE);
        appBarLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        btnSave.setVisibility(View.GONE);
        tvNO.setVisibility(View.GONE);

        // Token-authenticated GET; the header is added by the getHeaders override below.
        String url = Urls.baseUrl+"/bank-statement/getBankStatementTransactionsById/"+statementId;
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    try{
                        // The reply is a JSON array whose first object carries the status code,
                        // the data and any message.
                        JSONArray jsonArray = new JSONArray(response);
                        JSONObject object = jsonArray.getJSONObject(0);
                        int code = object.getInt("code");
                        if (code == 200) {
                            JSONArray dataArray = object.getJSONArray("data");
                            // Reset only on a 200 reply, before the loop counts matched rows
                            // again.
                            matchCount = 0;
                            for(int i=0; i < dataArray.length(); i++){
                                JSONObject statementObj = dataArray.getJSONObject(i);
                                StatementTransactions obj = new StatementTransactions();
                                obj.setId(statementObj.getInt("id"));
                                // Every field is read with getString and passed through
                                // nullStringToEmpty before being stored on the model.
                                obj.setBank_statements_id(nullStringToEmpty(statementObj.getString("bank_statements_id")));
                                obj.setDebit(nullStringToEmpty(statementObj.getString("debit")));
                                obj.setCredit(nullStringToEmpty(statementObj.getString("credit")));
                                obj.setRef(nullStringToEmpty(statementObj.getString("ref")));
                                obj.setTransaction(nullStringToEmpty(statementObj.getString("transaction")));
                                obj.setRemaining_balance(nullStringToEmpty(statementObj.getString("remaining_balance")));
                                obj.setCategory(nullStringToEmpty(statementObj.getString("category")));
                                obj.setDescription(nullStringToEmpty(statementObj.getString("description")));
                                obj.setIs_active(nullStringToEmpty(statementObj.getString("is_active")));
                                String dateTime = nullStringToEmpty(statementObj.getString("transaction_date"));
                                obj.setTransaction_date(dateTime);
                                obj.setCreated_at(nullStringToEmpty(statementObj.getString("created_at")));
                                obj.setUpdated_at(nullStringToEmpty(statementObj.getString("updated_at")));
                                obj.setAmount(nullStringToEmpty(statementObj.getString("amount")));
                                obj.setIs_transaction(nullStringToEmpty(statementObj.getString("is_transaction")));

                                // Amounts are parsed separately for matching and saving; blank or
                                // non-numeric text falls back to 0.00, so the parse never stops
                                // the loop.
                                double dCredit, dDebit;
                                try {
                                    dCredit = Double.parseDouble(nullStringToEmpty(statementObj.getString("credit")));
                                } catch (Exception e){
                                    dCredit = 0.00;
                                }
                                try {
                                    dDebit = Double.parseDouble(nullStringToEmpty(statementObj.getString("debit")));
                                } catch (Exception e){
                                    dDebit = 0.00;
                                }
                                obj.setdCredit(dCredit);
                                obj.setdDebit(dDebit);
                                // Every fetched row starts selected and unmatched; the match check
                                // below may flip the matched flag.
                                obj.setSelected(true);
                                obj.setMatched(false);
                                obj.setMatchedId("");

                                // Rows with neither a positive debit nor a positive credit are
                                // dropped here and never reach the list or the counts.
                                if(dDebit > 0 || dCredit > 0){
                                    try{
                                        // Keeps the first ten characters of transaction_date for
                                        // matching; a value shorter than ten characters throws,
                                        // which the catch absorbs, so the row is still added but
                                        // left unmatched.
                                        dateTime = dateTime.substring(0,10);
                                        // A non-empty return value counts as a match and is kept
                                        // as the row's matchedId.
                                        String checkMatched = MyApplication.DA.matchBankTrx(bankId,dateTime,dCredit,dDebit);
                                        if(checkMatched != null && !checkMatched.isEmpty()){
                                            obj.setMatched(true);
                                            obj.setMatchedId(checkMatched);
                                            matchCount++;
                                        }
                                    }catch (Exception e){
                                        e.toString();
                                    }
                                    arrayList.add(obj);
                                }
                            }
                        } else if (code == 401) {
                            // Expired session: the refresh reply is handled by onRefreshResponse
                            // or onRefreshError, and a successful refresh runs getTransactions
                            // again.
                            StringRequest refreshRequest = new StringRequest(Request.Method.POST, Urls.baseUrl+"/auth/refreshToken",
                                    this::onRefreshResponse, this::onRefreshError) {
                                @Override
                                public Map<String, String> getHeaders() {
                                    HashMap<String, String> headers = new HashMap<>();
                                    headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                                    return headers;
                                }
                            };
                            // The refresh request uses the app-wide timeout and retry settings
                            // rather than the values set on the fetch request.
                            RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                            refreshRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                            refreshRequest.setShouldCache(false);

                            requestQueue.add(refreshRequest);
                        } else {
                            // Any other code shows the server's message and the no-data view.
                            Toast.makeText(this, object.getString("message"), Toast.LENGTH_SHORT).show();
                            linearProgress.setVisibility(View.GONE);
                            tvNO.setVisibility(View.VISIBLE);
                        }
                        // Runs after every code branch. After a 401 the list is still empty, so
                        // the no-data view shows until the refresh reply is handled.
                        if(!arrayList.isEmpty()){
                            // A new adapter is built over the full list each time, and the header
                            // counts are shown. For example, 12 rows with 5 matched shows "Matched
                            // 5" and "Not Matched 7".
                            adapter = new BankStatementAdapter(this,arrayList);
                            recyclerView.setAdapter(adapter);
                            tvTotalTrx.setText(String.valueOf(arrayList.size()));
                            tvMatched.setText("Matched "+matchCount);
                            tvNotMatched.setText("Not Matched "+(arrayList.size()-matchCount));
                            linearProgress.setVisibility(View.GONE);
                            appBarLayout.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.VISIBLE);
                            btnSave.setVisibility(View.VISIBLE);
                        } else {
                            linearProgress.setVisibility(View.GONE);
                            tvNO.setVisibility(View.VISIBLE);
                        }

                    }catch (Exception e){ linearProgress.setVisibility(View.GONE); tvNO.setVisibility(View.VISIBLE); }
                }, error -> {
            // A network or HTTP failure of the fetch itself shows a generic message and the
            // no-data view.
            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            linearProgress.setVisibility(View.GONE);
            tvNO.setVisibility(View.VISIBLE);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                return headers;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Single attempt with a 150-second timeout and no retries; caching is turned off so every
        // visit asks the server again.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(150000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjectRequest.setShouldCache(false);

        requestQueue.add(jsonObjectRequest);

    }
    /**
     * Stores the new token in memory and in preferences, then repeats the fetch with it.
     */
    private void onRefreshResponse(String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            // The refresh reply uses the same array-wrapped shape as the fetch reply.
            if (jsonObject.getInt("code") == 200) {
                MyApplication.loginToken = jsonObject.getString("token");
                SharedPreferenceClass.setValue("LoginToken",MyApplication.loginToken);
                getTransactions();
            } else {
                Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                linearProgress.setVisibility(View.GONE);
                tvNO.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            linearProgress.setVisibility(View.GONE);
            tvNO.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Shared failure handler: it is used here for the refresh request and, through the static
     * entry points, for fetch errors as well.
     */
    private void onRefreshError(VolleyError error) {
        Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
        linearProgress.setVisibility(View.GONE);
        tvNO.setVisibility(View.VISIBLE);
    }

    /**
     * Inserts the rows that are selected but not matched, so rows already present locally are
     * skipped; otherwise it works like saveTrx.
     */
    public void saveNewTrx(){
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users")
                .child(MyApplication.phone_without_plus).child("Business");
        // The bank's Firebase id forms the first segment of each saved row's firebase path.
        String bank_fb_id = MyApplication.DA.getClientFbId(bankId);
        String id;
        for(int i=0;i<arrayList.size();i++){
            StatementTransactions bean = arrayList.get(i);
            if(bean.isSelected() && !bean.isMatched()){
                // The "0.##" pattern with US symbols writes at most two decimals with a dot
                // separator and drops trailing zeros; for example, 300.0 becomes "300" and 1250.5
                // becomes "1250.5".
                DecimalFormat decimalFormat = new DecimalFormat("0.##",new DecimalFormatSymbols(Locale.US));
                String credit, debit, desc, trxDateTime, updated_time;
                credit = decimalFormat.format(bean.getdCredit());
                debit = decimalFormat.format(bean.getdDebit());
                desc= bean.getDescription();
                trxDateTime = bean.getTransaction_date();
                updated_time = current_date_time();

                // Once the migrated flag is set, ids come from newOfflineId. Before that, a
                // Firebase push() key is generated under the bank's Transactions node, and only
                // the key is used here.
                if(SharedPreferenceClass.getBooleanValue("isMigrated",false)){
                    id = newOfflineId();
                } else {
                    DatabaseReference dref = databaseReference.child(bank_fb_id).child("Transactions").push();
                    id = dref.getKey();
                }

                // The path is stored with the row as bankFbId/Transactions/id, using the same id
                // that is passed separately.
                String firebase = bank_fb_id+"/Transactions/"+id;
                // The statement line's server id is saved with the row, linking the local
                // transaction to its statement entry.
                String bstId = String.valueOf(bean.getId());
                MyApplication.DA.insertTransaction(bankId,credit,debit,desc,trxDateTime,firebase,null,
                        updated_time,MyApplication.serverTime,id,"",bstId);
            }
        }
        // Raising the flag tells other screens that local data changed, before this screen closes.
        MyApplication.isChanged = true;
        Toast.makeText(this, "Completed!", Toast.LENGTH_SHORT).show();
        finish();
    }
    /**
     * Inserts every selected row, matched or not; the save button reaches this directly only when
     * no selected row is matched.
     */
    public void saveTrx(){
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users")
                .child(MyApplication.phone_without_plus).child("Business");
        String bank_fb_id = MyApplication.DA.getClientFbId(bankId);
        String id;
        for(int i=0;i<arrayList.size();i++){
            StatementTransactions bean = arrayList.get(i);
            // Matched rows are not excluded here, unlike in saveNewTrx.
            if(bean.isSelected()){
                DecimalFormat decimalFormat = new DecimalFormat("0.##",new DecimalFormatSymbols(Locale.US));
                String credit, debit, desc, trxDateTime, updated_time;
                credit = decimalFormat.format(bean.getdCredit());
                debit = decimalFormat.format(bean.getdDebit());
                desc= bean.getDescription();
                trxDateTime = bean.getTransaction_date();
                updated_time = current_date_time();

                // Same id choice as in saveNewTrx: an offline id after migration, or a Firebase
                // push key before it.
                if(SharedPreferenceClass.getBooleanValue("isMigrated",false)){
                    id = newOfflineId();
                } else {
                    DatabaseReference dref = databaseReference.child(bank_fb_id).child("Transactions").push();
                    id = dref.getKey();
                }

                String firebase = bank_fb_id+"/Transactions/"+id;
                String bstId = String.valueOf(bean.getId());
                MyApplication.DA.insertTransaction(bankId,credit,debit,desc,trxDateTime,firebase,null,
                        updated_time,MyApplication.serverTime,id,"",bstId);
            }
        }
        // Like saveNewTrx, it flags the change, confirms with a toast and finishes the activity.
        MyApplication.isChanged = true;
        Toast.makeText(this, "Completed!", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // Static entry points of BankStatementCallbacks.
    public static void onRefreshError(BankStatementActivity target, VolleyError error) {
        target.onRefreshError(error);
    }

    /**
     * Forwards a refresh reply to the instance handler, which may start the fetch again.
     */
    public static void onRefreshResponse(BankStatementActivity target, String response) {
        target.onRefreshResponse(response);
    }

    /**
     * Fetch errors are routed to the refresh-error handler, which shows the same message and
     * no-data view as the fetch's inline error handler.
     */
    public static void onTransactionsError(BankStatementActivity target, VolleyError error) {
        target.onRefreshError(error);
    }

    // Static entry points of BankStatementClickListener: each runs the click handler already set on its view.
    public static void onBackClick(BankStatementActivity target, View v) {
        // Looks the back button up again, since no field holds it; its click listener finishes the
        // activity.
        target.findViewById(R.id.ibBack).performClick();
    }

    public static void onSaveClick(BankStatementActivity target, View v) {
        // Runs the save button's listener, including its selection and duplicate checks.
        target.btnSave.performClick();
    }
}

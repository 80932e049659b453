/*
 * Shows one staff salary payment passed in through Intent extras and offers edit and delete
 * actions, each gated by the stored access level. Delete removes the salary row and then, when the
 * ref path names a cash-register or an expense entry, removes that linked record too, before
 * closing the screen. Edit is refused for advance entries and redirects expense-linked entries to
 * the expense screen. Otherwise it reopens GivePayments in edit mode with the same extras.
 */
package com.eldetec.digikhata.activity.StaffBook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.BottomSheet.StaffDeleteBottom;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;

import java.text.NumberFormat;
import java.util.Locale;

public class PaymetDetails extends ParentClass {

    TextView tvCusName , tvAmount ,tvDate, tvStatus , tvNote , tvCash;
    ImageButton ibBack;
    LinearLayout linearEdit , linearDelete , linearNote , linearCash;
    /**
     * All of these are filled from Intent extras in onCreate. The path segment inside ref decides
     * which linked record Delete removes and whether the cash row is shown.
     */
    String id , aId , number , name , date , amount , fbId , details , ref;
    String amounts , from;
    /**
     * Read with a default of 0, so an Intent without this extra is treated as a normal, editable
     * payment.
     */
    int isAdvance = 0;
    String lan , salary;


    //Delete
    public void Delete(){

        // Linked entries are touched only after DeleteSalary reports at least one row removed. On
        // zero, nothing else changes and the screen stays open.
        if(MyApplication.DA.DeleteSalary(id,current_date_time()) > 0){



            // The "/CashRegister/" check comes first, so a ref holding both segments removes only
            // the cash entry.
            if(ref!=null && ref.contains("/CashRegister/")) {
                // Each linked delete is wrapped on its own, so a failure there is printed but the
                // sync call and finish still run.
                try {
                    MyApplication.DA.deleteCashEntryFromInvoice(ref, current_date_time());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else if(ref!=null && ref.contains("/Entries/")){
                try {
                    MyApplication.DA.deleteExpenseEntry("",ref, current_date_time());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            SyncDataDelete(fbId);
            finish();

        }

    }

    private void SyncDataDelete(String fb_id)
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paymet_details);
        lan = loadLanguage();

        MyApplication.screen = "payment_details";

        tvCusName = findViewById(R.id.tvCusName);
        tvNote = findViewById(R.id.tvNote);
        tvDate = findViewById(R.id.tvDate);
        linearNote = findViewById(R.id.linearNote);

        ibBack = findViewById(R.id.ibBack);
        tvAmount = findViewById(R.id.tvAmount);
        tvStatus = findViewById(R.id.tvStatus);

        linearEdit = findViewById(R.id.linearEdit);
        linearDelete = findViewById(R.id.linearDelete);

        linearCash  = findViewById(R.id.linearCash);
        tvCash  = findViewById(R.id.tvCash);

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //get Intent Data
        id = getIntent().getStringExtra("id");
        aId = getIntent().getStringExtra("aId");
        number = getIntent().getStringExtra("number");
        name = getIntent().getStringExtra("name");
        amount = getIntent().getStringExtra("amount");
        date = getIntent().getStringExtra("paymentDate");
        fbId = getIntent().getStringExtra("fb_id");
        details = getIntent().getStringExtra("detail");
        ref = getIntent().getStringExtra("ref");
        isAdvance=getIntent().getIntExtra("isAdvance",0);


        //Edit Click


        linearEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = getAccessLevel();
                // The read-only levels "r" and "ra" are turned away before any other check, so the
                // advance and expense rules apply only to users who may edit.
                if(value.equals("r")||value.equals("ra")){
                    Toast.makeText(PaymetDetails.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                }else {
                    if(isAdvance ==1){
                        Toast.makeText(PaymetDetails.this, "This Entry is not Editable!", Toast.LENGTH_SHORT).show();
                    }else {
                        if(ref!=null && ref.contains("/Entries/")) {
                            Toast.makeText(PaymetDetails.this, "Edit this entry from Expense!", Toast.LENGTH_SHORT).show();
                        }else {
                            // Only the listed extras are forwarded; ref and isAdvance stay behind
                            // because the two cases that depend on them were handled above.
                            Intent intent = new Intent(PaymetDetails.this, GivePayments.class);
                            intent.putExtra("from", "edit");
                            intent.putExtra("amount", amount);
                            intent.putExtra("paymentDate", date);
                            intent.putExtra("detail", details);
                            intent.putExtra("id", id);
                            intent.putExtra("fb_id", fbId);
                            intent.putExtra("name", name);
                            intent.putExtra("number", number);
                            intent.putExtra("aId", aId);

                            startActivity(intent);
                        }
                    }
                }

            }
        });



        //Delete Entry
        linearDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value = getAccessLevel();
                // Delete needs the full "rwd" level, which is stricter than edit: edit is open to
                // any level other than "r" or "ra".
                if(value.equals("rwd")) {
                    // A new sheet is shown only while none is open, so a second tap cannot
                    // stack another sheet.
                    if(getSupportFragmentManager().findFragmentByTag("PaymetDetails") == null) {
                        StaffDeleteBottom staffDeleteBottom = new StaffDeleteBottom(PaymetDetails.this);
                        staffDeleteBottom.show(getSupportFragmentManager(), "PaymetDetails");
                        // Runs the show transaction at once, so the tag lookup above finds the
                        // sheet on an immediate second tap.
                        getSupportFragmentManager().executePendingTransactions();
                    }
                }else{
                    Toast.makeText(PaymetDetails.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                }
            }
        });



        //Set Data
        tvAmount.setText(MyApplication.currencySymbol+ NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(amount)));

        // Falls back to the phone number when the name extra is null or empty.
        if(name != null && !name.isEmpty()){
            tvCusName.setText(name);
        }else {
            tvCusName.setText(number);
        }

        tvStatus.setText(getString(R.string.payment));




        if(details != null && !details.isEmpty()){
            linearNote.setVisibility(View.VISIBLE);
            tvNote.setText(details);
        }else {
            linearNote.setVisibility(View.GONE);
        }

        // The cash row appears only for payments linked to a cash-register entry, matching the
        // first branch of Delete.
        if(ref!=null && ref.contains("/CashRegister/")) {
            linearCash.setVisibility(View.VISIBLE);
        }else {
            linearCash.setVisibility(View.GONE);
        }




        // Converts the paymentDate extra from yyyy-MM-dd to dd MMM yy through the parent class's
        // formatting helper.
        tvDate.setText(dateFormat_month_eng("yyyy-MM-dd","dd MMM yy",date));

    }
}

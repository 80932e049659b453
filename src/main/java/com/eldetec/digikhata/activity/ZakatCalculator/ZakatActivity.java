/*
 * Runs a two-step zakat calculator. The first Next click checks that an asset field has a value
 * and swaps the visible step layout. Later clicks total assets against loans and tax, show a
 * breakdown dialog and save the result. Parsed doubles and formatted strings live in fields that
 * the click handler resets and refills on every click, and syncFirebase reads those same fields. A
 * record is inserted locally through MyApplication.DA, only a successful insert is pushed to the
 * user's Zaakat node, and success there marks the local row by its id.
 */
package com.eldetec.digikhata.activity.ZakatCalculator;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ScreenHelpers;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

public class ZakatActivity extends ParentClass {
    Button btnext;
    LinearLayout stepone,steptwo;
    EditText etCashIn,etGold,etStock,etloan,etTax;
    /**
     * Step state: once step two is reached no code here switches back, so every later click
     * recalculates and saves again.
     */
    boolean stepones=true,steptwos=false;
    /**
     * Cashinhand, gold_silver, trade_stock, loans and taxs_rent hold the US-formatted absolute
     * values shown and synced; each stays null when its input was empty.
     */
    String CashIn,Gold,Stock,loan,Tax,loans,gold_silver,trade_stock,taxs_rent,total_zaakat,Cashinhand;
    double totalcashin,totalloan;
    ImageView btn_back;
    double zaakat;
    String totalloanandtax,totalcash;
    double CashIndouble=0,Golddouble=0,loandoubel=0,Stockdouble=0,Taxdouble=0;
    DatabaseReference reference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zakat);
        btnext=findViewById(R.id.btnext);
        stepone=findViewById(R.id.stepone);
        steptwo=findViewById(R.id.steptwo);
        etCashIn=findViewById(R.id.etCashIn);
        etGold=findViewById(R.id.etGold);
        etStock=findViewById(R.id.etStock);
        etloan=findViewById(R.id.etloan);
        etTax=findViewById(R.id.etTax);
        btn_back=findViewById(R.id.btn_back);
        // The node is fixed from MyApplication.phone_without_plus as it is when onCreate runs.
        reference= FirebaseDatabase.getInstance().getReference().child("Users").child(MyApplication.phone_without_plus);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset first so a field cleared since an earlier click contributes nothing
                // instead of its old value.
                CashIndouble=0;
                Golddouble=0;
                loandoubel=0;
                Stockdouble=0;
                Taxdouble=0;
                Cashinhand=null;gold_silver=null;trade_stock=null;loans=null;taxs_rent=null;
                // All five inputs are read on every click in either step, so values typed in step
                // one still count in step two.
                CashIn=ScreenHelpers.trimmedText(etCashIn);
                Gold=ScreenHelpers.trimmedText(etGold);
                Stock=ScreenHelpers.trimmedText(etStock);
                loan=ScreenHelpers.trimmedText(etloan);
                Tax=ScreenHelpers.trimmedText(etTax);
                // A fresh push key is taken on each click; it is used only when a record is saved,
                // as both the local key and the Firebase child name.
                String key = reference.child("Zaakat").push().getKey();
                // Parsing comes before the step check, so one bad entry in any field stops the
                // click with a toast and leaves the step unchanged. Example: 1234.5678 stays exact
                // in the double but formats as 1,234.568, since the US number format keeps at most
                // three fraction digits by default.
                try {
                if (CashIn != null && !CashIn.isEmpty())
                {
                    // The display string drops the sign while the double keeps it, so a negative
                    // entry shows as positive but still lowers the total.
                    Cashinhand = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Double.parseDouble(CashIn)));
                    CashIndouble = Double.parseDouble(CashIn);
                }
                if (Gold != null && !Gold.isEmpty())
                {
                    gold_silver = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Double.parseDouble(Gold)));
                    Golddouble = Double.parseDouble(Gold);
                }
                if (Stock != null && !Stock.isEmpty())
                {
                    trade_stock = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Double.parseDouble(Stock)));
                    Stockdouble = Double.parseDouble(Stock);
                }
                if (loan != null && !loan.isEmpty())
                {
                    loans = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Double.parseDouble(loan)));
                    loandoubel = Double.parseDouble(loan);
                }
                if (Tax != null && !Tax.isEmpty())
                {
                    taxs_rent = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Double.parseDouble(Tax)));
                    Taxdouble = Double.parseDouble(Tax);
                }
                } catch (NumberFormatException e) {
                    Toast.makeText(ZakatActivity.this, "Enter a valid number", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (stepones)
                {
                    // Only cash, gold or stock can open step two; a loan or tax alone is not
                    // enough.
                    if ((CashIn == null || CashIn.isEmpty())&&(Gold == null || Gold.isEmpty())&&(Stock == null || Stock.isEmpty())) {
                        Toast.makeText(ZakatActivity.this, "Add value to calculate zaakat!", Toast.LENGTH_SHORT).show();
                    } else {
                        stepone.setVisibility(View.GONE);
                        steptwo.setVisibility(View.VISIBLE);
                        stepones = false;
                        steptwos = true;
                    }
                }
                else
                    if (steptwos)
                {
                    // Example: cash 100000, gold 50000, stock 0, loan 20000 and tax 10000 give
                    // assets 150000, liabilities 30000 and a net of 120000.
                    totalcashin = CashIndouble+Golddouble+Stockdouble;
                    totalloan = loandoubel+Taxdouble;
                    totalcash = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totalcashin));
                    double zakattot = totalcashin-totalloan;
                    // totalloanandtax holds the formatted net after liabilities, and it fills the
                    // tvZakatApplicable row.
                    totalloanandtax = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(zakattot));

                    // Only a positive net is charged; zero or negative shows a toast and nothing
                    // is saved.
                    if (zakattot > 0)
                    {
                        // 2.5 percent of the net: a net of 120000 gives 3000, shown as Rs. 3,000.
                        zaakat = (zakattot/100)*2.5;
                        total_zaakat = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(zaakat));
                        // String.valueOf turns a null field into the text null, so an empty input
                        // is stored as that word.
                        long inserted = MyApplication.DA.insertZaakat("", String.valueOf(Cashinhand), String.valueOf(gold_silver), String.valueOf(trade_stock),String.valueOf(loans), String.valueOf(taxs_rent),"",current_date_time(), key, current_date_time(), "", "android", String.valueOf(total_zaakat));
                        // Sync runs only when the insert result is not -1, and the returned row id
                        // is passed on so the right local row can be marked.
                        if(inserted!=-1)
{
                            syncFirebase(key,inserted);
                        }
                        Dialog dialog = new Dialog(ZakatActivity.this);
                        dialog.setContentView(R.layout.dialog_zaakat);
                        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        TextView tvCashin= dialog.findViewById(R.id.tvCashin);
                        TextView tvgold= dialog.findViewById(R.id.tvgold);
                        TextView tvstock= dialog.findViewById(R.id.tvtrade);
                        TextView tvloan= dialog.findViewById(R.id.tvloanss);
                        TextView tvtax= dialog.findViewById(R.id.tvtax);
                        TextView tvZakatApplicable= dialog.findViewById(R.id.tvZakatApplicable);
                        TextView tvAsset= dialog.findViewById(R.id.tvAsset);
                        TextView tvZakat= dialog.findViewById(R.id.tvZakat);
                        LinearLayout linarCashIN= dialog.findViewById(R.id.linarCashIN);
                        LinearLayout linarGold= dialog.findViewById(R.id.linarGold);
                        LinearLayout linarTrade= dialog.findViewById(R.id.linarTrade);
                        LinearLayout linearLoans= dialog.findViewById(R.id.linearLoans);
                        LinearLayout linartax= dialog.findViewById(R.id.linartax);
                        tvZakat.setText("Rs. "+total_zaakat);
                        tvAsset.setText(totalcash);
                        tvZakatApplicable.setText(totalloanandtax);
                        // Rows whose double is exactly 0 are hidden, so an empty field and one
                        // entered as 0 look the same.
                        if (CashIndouble == 0)
                        {
                            linarCashIN.setVisibility(View.GONE);
                        }
                        else
                        {
                            linarCashIN.setVisibility(View.VISIBLE);
                            tvCashin.setText("Rs. "+Cashinhand);
                        }
                        if (loandoubel == 0)
                        {
                            linearLoans.setVisibility(View.GONE);
                        }
                        else
                        {
                            linearLoans.setVisibility(View.VISIBLE);
                            tvloan.setText("Rs. "+loans);
                        }
                        if (Taxdouble == 0)
                        {
                            linartax.setVisibility(View.GONE);
                        }
                        else
                        {
                            linartax.setVisibility(View.VISIBLE);
                            tvtax.setText("Rs. "+taxs_rent);
                        }
                        if (Golddouble == 0)
                        {
                            linarGold.setVisibility(View.GONE);
                        }
                        else
                        {
                            linarGold.setVisibility(View.VISIBLE);
                            tvgold.setText("Rs. "+gold_silver);
                        }
                        if (Stockdouble == 0)
                        {
                            linarTrade.setVisibility(View.GONE);
                        }
                        else
                        {
                            linarTrade.setVisibility(View.VISIBLE);
                            tvstock.setText("Rs. "+trade_stock);
                        }
                        dialog.show();
                    }
                    else
                    {
                        Toast.makeText(ZakatActivity.this, "less then", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }
    /**
     * Reads the fields the click handler has just filled rather than taking arguments; created_at
     * comes from a new current_date_time call, so it can differ from the timestamps given to the
     * local insert.
     */
    private void syncFirebase(String key,final long rowid) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("cash_in_hand",Cashinhand);
        hashMap.put("gold_silver",gold_silver);
        hashMap.put("loan",loans);
        hashMap.put("trade_stock",trade_stock);
        hashMap.put("tax_rent",taxs_rent);
        hashMap.put("total_zaakat",total_zaakat);
        hashMap.put("created_at",current_date_time());
        // Only success is handled: the row id is passed as text to ZakatSyncStatus, and a failed
        // write leaves the local row as the insert left it.
        reference.child("Zaakat").child(key).setValue(hashMap).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                MyApplication.DA.ZakatSyncStatus(String.valueOf(rowid));
            }
        });
    }
}

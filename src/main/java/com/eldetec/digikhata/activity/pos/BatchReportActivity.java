/*
 * Groups the repository's transactions into batches keyed by batch number and settlement time,
 * totals each batch's sales and voids, and lists the batches. onCreate loads the transactions and
 * wires the views, and only then calls batchList, which needs recyclerView assigned because it
 * attaches the adapter at the end. For each transaction, batchList asks findBatch whether it joins
 * an existing batch or starts a new one. BatchReportAdapter calls goToReport when a batch is
 * tapped, which opens BatchWiseReportActivity with that batch's transactions.
 */
package com.eldetec.digikhata.activity.pos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.OCR.bottomsheets.ClickDispatcher;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.model.BatchModel;
import com.eldetec.digikhata.model.Transaction;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;

public class BatchReportActivity extends ParentClass {

    private RecyclerView recyclerView;
    private BatchReportAdapter adapter;

    /**
     * Created empty in onCreate and filled once by batchList; a second batchList call would add
     * the same transactions onto the existing totals.
     */
    private ArrayList<BatchModel> batchList;
    private ArrayList<Transaction> transactionList;

    /**
     * One pass over transactionList, with a linear findBatch search per transaction. Every
     * transaction adds its amount to sale and saleCount, operation type "2" also adds it to
     * voidSale and voidCount, and the net is sale minus voidSale. Example: a 100 sale then a 100
     * type "2" in one batch gives sale 200 with count 2, void 100 with count 1, and net 100.
     */
    private void batchList() {


        for (int i = 0; i < transactionList.size(); i++) {

            Transaction t = transactionList.get(i);
            String batchNumber = t.getBatchNumber();
            double amount = t.getAmount();
            String operationType = t.getOperationType(); // opType
            // Passed through nullStringToEmpty before the lookup because findBatch calls isEmpty
            // and equals on this value.
            String settlementDateTime = nullStringToEmpty(t.getSettlementDateTime());

            BatchModel existingBatch =
                    findBatch(batchList, batchNumber, settlementDateTime);

            if (existingBatch != null) {

                existingBatch.setSale(existingBatch.getSale() + amount);
                existingBatch.setSaleCount(existingBatch.getSaleCount() + 1);

                if (operationType.equals("2")) {
                    existingBatch.setVoidSale(existingBatch.getVoidSale() + amount);
                    existingBatch.setVoidCount(existingBatch.getVoidCount() + 1);
                }

                existingBatch.setAmount(existingBatch.getSale() - existingBatch.getVoidSale());

                existingBatch.getTransactionList().add(t);

            } else {
                // 🔹 New batch
                ArrayList<Transaction> ts = new ArrayList<>();
                ts.add(t);
                // As in an existing batch, every transaction counts as a sale, and type "2" also
                // fills the void amount and count, so its net starts at 0. The totals then do not
                // depend on the order. Every new batch holds at least one transaction.
                BatchModel newBatch = new BatchModel(
                        batchNumber,
                        operationType.equals("2") ? 0.0 : amount,
                        amount,
                        operationType.equals("2") ? amount : 0.0,

                        1,
                        operationType.equals("2") ? 1 : 0,

                        settlementDateTime,

                        ts

                );

                batchList.add(newBatch);
            }
        }

        adapter = new BatchReportAdapter(this, batchList);
        recyclerView.setAdapter(adapter);

    }

    /**
     * Returns the first batch with the same batch number and settlement time, or null. An empty
     * settlement time only matches a batch whose stored time is also empty, so a batch's unsettled
     * transactions stay apart from its settled ones.
     */
    private BatchModel findBatch(
            ArrayList<BatchModel> list,
            String batchNumber,
            String settlementDateTime
    ) {
        for (BatchModel b : list) {

            if (settlementDateTime.isEmpty()) {

                if (b.getBatchNumber().equals(batchNumber)
                        && b.getSettlementDateTime().isEmpty()) {
                    return b;
                }

            } else {

                if (b.getBatchNumber().equals(batchNumber)
                        && b.getSettlementDateTime().equals(settlementDateTime)) {
                    return b;
                }
            }
        }
        return null;
    }

    public static void onBackClick(BatchReportActivity activity, View view) {
        activity.finish();
    }

    /**
     * Takes the POS serial and version from the first transaction, so the list must not be empty;
     * every batch built by batchList holds at least one.
     */
    public void goToReport(String batchNumber, String settlementDateTime, ArrayList<Transaction> transactionList) {
        Intent intent = new Intent(this, BatchWiseReportActivity.class);
        intent.putExtra("batchNumber", batchNumber);
        intent.putExtra("settlementDateTime", settlementDateTime);
        intent.putExtra("transactionList", transactionList);
        intent.putExtra("pos", transactionList.get(0).getPosSerialNumber());
        intent.putExtra("posVersion", transactionList.get(0).getVersion());
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.TransThemeGreen);
        setContentView(R.layout.activity_batch_report);

        // Its result is discarded; the call runs before the SharedPreferenceClass.getValue read
        // below.
        SharedPreferenceClass.getInstance(getApplicationContext());
        transactionList = TransactionRepository.getInstance().getTransactions();
        // A null repository result becomes an empty list, so batchList shows no rows instead of
        // failing.
        if (transactionList == null) {
            transactionList = new ArrayList<>();
        }
        batchList = new ArrayList<>();

        ImageButton ibBack = (ImageButton) findViewById(R.id.ibBack);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        TextView tvPhone = (TextView) findViewById(R.id.tvPhone);
        final String phoneSuffix = remove92(SharedPreferenceClass.getValue("phone", ""));
        // Shows "0" followed by the remove92 result of the stored phone value.
        BusinessUtils.setConcatenatedText("0", phoneSuffix, tvPhone);

        // 1 is LinearLayoutManager.VERTICAL, and false keeps the normal, not reversed, order.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, 1, false));

        ibBack.setOnClickListener(new ClickDispatcher(this, 11));

        batchList();
    }

}

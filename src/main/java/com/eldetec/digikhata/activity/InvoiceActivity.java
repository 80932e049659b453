/*
 * Shows the activity_invoice layout with its RecyclerView filled by an InvoiceAdapter built with
 * this activity as its context.
 */
package com.eldetec.digikhata.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.adapter.InvoiceAdapter;

public class InvoiceActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    InvoiceAdapter invoiceAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice);

        recyclerView = findViewById(R.id.recyclerView);

        // The adapter lives in a local variable; it is handed straight to the RecyclerView.
        InvoiceAdapter adapter = new InvoiceAdapter(InvoiceActivity.this);
        recyclerView.setAdapter(adapter);
    }
}

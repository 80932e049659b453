package com.eldetec.digikhata.activity.bankbook;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;

/**
 * Country picker for a new party's phone number: the countries with flag and dialling code,
 * searchable by name or code. The pick comes back as the result: "country_name", "country_code"
 * (dialling code) and "flag" (drawable id).
 */
public class SelectCountryActivity extends ParentClass {
    private final ArrayList<CurrencyModel> shown = new ArrayList<>();
    private ArrayList<CurrencyModel> all;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_currency_picker);
        all = countryCodeList();
        shown.addAll(all);
        RecyclerView rv = findViewById(R.id.recyclerView);
        rv.setLayoutManager(new WrapContentLinearLayoutManager(this, WrapContentLinearLayoutManager.VERTICAL, false));
        Adapter adapter = new Adapter();
        rv.setAdapter(adapter);
        ((EditText) findViewById(R.id.etSearch)).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int st, int c, int a) { }
            @Override public void afterTextChanged(Editable s) { }
            @Override
            public void onTextChanged(CharSequence s, int st, int b, int c) {
                String q = s.toString().toLowerCase().trim();
                shown.clear();
                for (CurrencyModel m : all)
                    if (q.isEmpty() || m.getCountryName().toLowerCase().contains(q) || m.getSymbol().contains(q)) shown.add(m);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void pick(CurrencyModel m) {
        setResult(RESULT_OK, new Intent().putExtra("country_name", m.getCountryName())
                .putExtra("country_code", m.getSymbol()).putExtra("flag", m.getCountryFlag()));
        finish();
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.country_code_dialog, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder h, int position) {
            CurrencyModel m = shown.get(position);
            h.flag.setImageResource(m.getCountryFlag());
            h.name.setText(m.getCountryName());
            h.code.setText(m.getSymbol());
            h.itemView.setOnClickListener(v -> pick(m));
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final ImageView flag;
        final TextView name, code;

        Holder(View v) {
            super(v);
            flag = v.findViewById(R.id.imageView);
            name = v.findViewById(R.id.tvName);
            code = v.findViewById(R.id.tvcode);
        }
    }
}

package com.eldetec.digikhata.activity.wallet.kyc;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.databinding.CardCityBinding;
import com.eldetec.digikhata.databinding.DialogCitiesBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

/**
 * Searchable city list. A tapped city goes to the host screen's setSelectedCity and to the
 * listener, then the sheet closes.
 */
public class newCitesFragment extends BottomSheetDialogFragment {
    final Context context;
    final ArrayList<newCitiesModel> cities;
    final int type;
    final citiesInterface listener;
    final ArrayList<newCitiesModel> shown = new ArrayList<>();

    public newCitesFragment(Context context, ArrayList<newCitiesModel> cities, int type, citiesInterface listener) {
        this.context = context;
        this.cities = cities;
        this.type = type;
        this.listener = listener;
        shown.addAll(cities);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogCitiesBinding binding = DialogCitiesBinding.inflate(inflater, container, false);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(CardCityBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                newCitiesModel model = shown.get(position);
                CardCityBinding.bind(holder.itemView).cityname.setText(model.getCity());
                holder.itemView.setOnClickListener(v -> select(model));
            }

            @Override
            public int getItemCount() {
                return shown.size();
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = s.toString().trim().toLowerCase();
                shown.clear();
                for (newCitiesModel model : cities) {
                    if (model.getCity() != null && model.getCity().toLowerCase().contains(query)) shown.add(model);
                }
                adapter.notifyDataSetChanged();
            }
        });
        return binding.getRoot();
    }

    void select(newCitiesModel model) {
        if (context instanceof ShopInfo) {
            ((ShopInfo) context).setSelectedCity(model);
        } else if (context instanceof CnicKyc) {
            ((CnicKyc) context).setSelectedCity(model);
        }
        if (listener != null) listener.setSelection(model);
        dismiss();
    }
}

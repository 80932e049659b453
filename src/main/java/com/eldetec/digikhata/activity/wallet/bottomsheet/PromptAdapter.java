package com.eldetec.digikhata.activity.wallet.bottomsheet;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eldetec.digikhata.activity.wallet.Adapter.WalletDetailModel;
import com.eldetec.digikhata.activity.wallet.PromptVertical;
import com.eldetec.digikhata.databinding.CardPromptBinding;

import java.util.ArrayList;

/** Campaign banners of PromptVertical: the banner image (actionUrl); a tap opens the campaign. */
public class PromptAdapter extends RecyclerView.Adapter<PromptAdapter.ViewHolder> {
    private final ArrayList<WalletDetailModel> list;
    private final PromptVertical activity;

    public PromptAdapter(ArrayList<WalletDetailModel> list, PromptVertical activity) {
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CardPromptBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WalletDetailModel model = list.get(position);
        Glide.with(activity).load(model.getActionUrl()).into(holder.b.img);
        holder.itemView.setOnClickListener(v -> activity.PromptNext(model));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CardPromptBinding b;

        ViewHolder(CardPromptBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}

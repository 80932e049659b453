package com.eldetec.digikhata.activity.payments.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.databinding.CustomerSuppLayoutBinding;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.VolleySingleton;

import java.util.ArrayList;

/**
 * Ledgers whose phone matches a payment's sender. A tap links the payment to that ledger (posted
 * through LedgerPaymentLinkRequest) and opens the ledger with the payment to confirm as an entry.
 */
public class ClientSelectAdapter extends RecyclerView.Adapter<ClientSelectAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<CommonModel> list;
    private final PaymentModel payment;

    public ClientSelectAdapter(Context context, ArrayList<CommonModel> list, PaymentModel payment) {
        this.context = context;
        this.list = list;
        this.payment = payment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CustomerSuppLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder h, int position) {
        CommonModel m = list.get(position);
        h.b.name.setText(m.getName());
        h.b.sub.setText(m.getPhone());
        h.b.tvInitials.setText(m.getFirst());
        h.b.mainDate.setVisibility(View.GONE);
        h.b.givegot.setVisibility(View.GONE);
        h.itemView.setOnClickListener(v -> {
            linkPayment(context, payment, m);
            openLedger(context, payment, m);
        });
    }

    /** Posts the payment's link to the ledger, so the payment shows as entered. */
    static void linkPayment(Context context, PaymentModel payment, CommonModel ledger) {
        VolleySingleton.getInstance(context).getRequestQueue().add(new LedgerPaymentLinkRequest(payment, ledger));
    }

    /** The ledger opens with the payment as an entry to confirm (as from a notification). */
    public static void openLedger(Context context, PaymentModel payment, CommonModel ledger) {
        double amount = 0;
        try {
            amount = Double.parseDouble(payment.getAmount());
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(context, CustomerLedgerActivity.class);
        intent.putExtra("name", ledger.getName());
        intent.putExtra("phone", ledger.getPhone());
        intent.putExtra("cId", ledger.getId());
        intent.putExtra("type", "notif");
        intent.putExtra("created_at", ((ParentClass) context).current_date_time());
        intent.putExtra("fb_id", ledger.getFb_id());
        intent.putExtra("amoun", amount);
        intent.putExtra("status", "");
        intent.putExtra("details", payment.getTrxId());
        intent.putExtra("date", payment.getDate_time());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CustomerSuppLayoutBinding b;

        ViewHolder(CustomerSuppLayoutBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}

package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.FormatUtils;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.databinding.CardlayoutSupplierTransactionBinding;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The entries of a customer's ledger, drawn like the supplier ledger's rows: date, gave/got
 * amounts, notes, bill, bank, the entry's source tag and the running balance; selected rows are
 * highlighted and a tap opens the entry.
 */
public class ClientTransactionAdapter extends RecyclerView.Adapter<ClientTransactionAdapter.ViewHolder> implements Filterable {
    private final Context context;
    private final ArrayList<CommonModel> all;
    private ArrayList<CommonModel> list;
    private List<String> selectedIds = new ArrayList<>();

    public ClientTransactionAdapter(Context context, ArrayList<CommonModel> list) {
        this.context = context;
        this.all = list;
        this.list = list;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                String query = text.toString().toLowerCase();
                ArrayList<CommonModel> filtered = new ArrayList<>();
                for (CommonModel row : all) {
                    if (contains(row.getAmount(), query) || contains(row.getSubamount(), query)
                            || contains(row.getNotes(), query) || contains(row.getBill(), query)) {
                        filtered.add(row);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = query.isEmpty() ? all : filtered;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                list = (ArrayList<CommonModel>) results.values;
                notifyDataSetChanged();
                if (context instanceof CustomerLedgerActivity) {
                    ((CustomerLedgerActivity) context).Nodata(list.isEmpty() ? 0 : 1);
                }
            }
        };
    }

    private static boolean contains(String value, String query) {
        return value != null && value.toLowerCase().contains(query);
    }

    public CommonModel getItem(int position) {
        return position > -1 && position < list.size() ? list.get(position) : null;
    }

    public void setSelectedIds(List<String> selectedIds) {
        this.selectedIds = selectedIds;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CardlayoutSupplierTransactionBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommonModel model = list.get(position);
        CardlayoutSupplierTransactionBinding b = holder.binding;
        b.trDate.setText(((ParentClass) context).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", model.getDate()));
        b.image.setVisibility(model.getImageCount() > 0 ? View.VISIBLE : View.GONE);
        showText(b.tvNotif, b.tvNotif, model.getNotes());
        showText(b.tvBill, b.linearBill, model.getBill());

        String bankName = model.getBankName();
        boolean hasBank = bankName != null && !bankName.isEmpty();
        // Type "2" is a bank entry (logo and bank name); any other type names the party instead.
        if (hasBank && "2".equals(model.getType())) {
            b.ivBank.setImageResource(model.getImageResource());
            b.tvBankName.setText(bankName);
        } else if (hasBank) {
            b.tvParty.setText(bankName);
        }
        b.linearBank.setVisibility(hasBank && "2".equals(model.getType()) ? View.VISIBLE : View.GONE);
        b.tvParty.setVisibility(hasBank && !"2".equals(model.getType()) ? View.VISIBLE : View.GONE);

        double gave = model.getdAmount(), got = model.getdSubAmount();
        b.tvCash.setVisibility(View.GONE);
        if (gave > 0) {
            FormatUtils.setFormattedNumber(Locale.US, gave, b.gave);
            showSource(b.tvCash, model.getLocal_path(), false);
        } else {
            b.gave.setText("");
        }
        if (got > 0) {
            FormatUtils.setFormattedNumber(Locale.US, got, b.trGot);
            showSource(b.tvCash, model.getLocal_path(), true);
        } else {
            b.trGot.setText("");
        }

        int itemCount = model.getItemCount();
        if (itemCount > 1) {
            b.tvItems.setText(itemCount + context.getResources().getString(R.string.items));
        } else if (itemCount == 1) {
            b.tvItems.setText(R.string.one_item);
        }
        b.tvItems.setVisibility(itemCount > 0 ? View.VISIBLE : View.GONE);

        // A positive balance (the customer owes) and a negative one differ in colour; zero is plain.
        double balance = model.getTotal_after_each_transaction();
        String symbol = MyApplication.currencySymbol.trim();
        if (balance > 0) {
            b.tvBalance.setText(FormatUtils.formatLocalNumber(Locale.US, balance, new StringBuilder(symbol)));
            FormatUtils.setLayoutColor(context, R.color.dates, b.linearBalance);
        } else if (balance < 0) {
            b.tvBalance.setText(FormatUtils.appendAbsFormatted(balance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder(symbol)));
            FormatUtils.setLayoutColor(context, R.color.datesGreen, b.linearBalance);
        } else {
            b.tvBalance.setText(symbol + "0");
            FormatUtils.setLayoutColor(context, R.color.datesWhite, b.linearBalance);
        }

        holder.itemView.setBackgroundResource(selectedIds.contains(model.getId()) ? R.drawable.selected_rounded : R.drawable.items_bg);
        holder.itemView.setOnClickListener(v -> {
            // "from" "0" tells the detail screen that the entry belongs to a customer.
            MyApplication.screen = "";
            Intent intent = new Intent(context, TransactionDetailActivity.class);
            intent.putExtra("tId", model.getId());
            intent.putExtra("from", "0");
            if (context instanceof CustomerLedgerActivity) {
                ((CustomerLedgerActivity) context).Minimize = false;
            }
            context.startActivity(intent);
        });
    }

    private static void showText(TextView textView, View container, String text) {
        if (text != null && !text.isEmpty()) {
            textView.setText(text);
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Tags the entry with where it came from, read from its local_path: CashRegister, Online, AUTO,
     * Invoice or EasyLoad, in that order; no tag hides the label.
     */
    private void showSource(TextView tvCash, String localPath, boolean got) {
        String path = localPath == null ? "" : localPath;
        int label;
        boolean strong = false;
        if (path.contains("CashRegister")) {
            label = got ? R.string.cash_in : R.string.cash_out;
            strong = true;
        } else if (path.contains("Online")) {
            label = R.string.online;
            strong = true;
        } else if (path.contains("AUTO")) {
            label = R.string.auto;
        } else if (path.contains("Invoice")) {
            label = R.string.bill;
        } else if (path.contains("EasyLoad")) {
            label = R.string.easy_load;
        } else {
            tvCash.setVisibility(View.GONE);
            return;
        }
        tvCash.setText(label);
        tvCash.setVisibility(View.VISIBLE);
        ViewUtils.setTextColorFromResource(context, strong ? R.color.White : R.color.gary, tvCash);
        ViewUtils.setBackgroundFromResource(context, strong ? (got ? R.drawable.buttongreen : R.drawable.buttonlayout)
                : R.drawable.cash_party_name_bg, tvCash);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final CardlayoutSupplierTransactionBinding binding;

        ViewHolder(CardlayoutSupplierTransactionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Binds a supplier's ledger transactions to RecyclerView rows. Each row shows the date, the amount
 * given or received, notes, bill, a bank or party name, the item count, a source badge read from
 * the local path, and the running balance coloured by its sign. Filtering swaps the displayed list
 * for a subset of the unfiltered one and tells the hosting ledger screen whether anything is left.
 * An externally supplied set of selected ids switches row backgrounds, and tapping a row opens the
 * transaction detail screen for its id. A private helper fills up to three thumbnail slots from a
 * bitmap, a local URI, or a file named after the remote path.
 */
package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.FormatUtils;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps two references: list is what the RecyclerView shows, and _search is the full set that
 * filters draw from. Both start as the same ArrayList passed in, so a change through one shows in
 * the other until a filter result replaces list.
 */
public class SuppliersTransactionAdapter extends RecyclerView.Adapter<SuppliersTransactionAdapter.ViewHolder> implements Filterable {

    /**
     * Displayed rows, indexed by adapter position in binding, getItem and removeItem; each
     * published filter result replaces this reference.
     */
    private ArrayList<CommonModel> list;

    /**
     * Unfiltered source for performFiltering; the constructor points it at the caller's list
     * itself, not a copy.
     */
    private ArrayList<CommonModel> _search;
    private final Context context;

    /**
     * Ids of rows drawn with the selected background; it is empty until setSelectedIds replaces
     * it.
     */
    private List<String> selectedIds;
    private final String language;

    /**
     * The context is cast to ParentClass for date formatting while binding, and to
     * SupplierLedgerActivity when a filter result is published, so it is expected to be that
     * ledger screen.
     */
    public SuppliersTransactionAdapter(Context context, ArrayList<CommonModel> list) {
        selectedIds = new ArrayList<>();
        this.context = context;
        this.list = list;
        this._search = list;
        language = SharedPreferenceClass.getValue("language", "");

    }

    /**
     * Looks up every view of cardlayout_supplier_transaction once per inflated row so binding does
     * no searching; the rl, rlProgress and imageView triples are the three thumbnail slots used by
     * showSavedImages.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tr_Date, tv_notif, tvBill, tvItems, tvBalance, tvCash, tvParty, txtBal;
        TextView gave;
        TextView tr_got;
        TextView txtBill;
        ImageView imageView;
        LinearLayout linearBalance;
        LinearLayout linearImages;
        LinearLayout linearBill, linearBank;
        RelativeLayout rl1, rl2, rl3, rlProgress1, rlProgress2, rlProgress3;
        ImageView imageView1, imageView2, imageView3;
        TextView tvBankName;
        ImageView ivBank;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tr_Date = itemView.findViewById(R.id.tr_Date);
            gave = itemView.findViewById(R.id.gave);
            tr_got = itemView.findViewById(R.id.tr_got);
            tv_notif = itemView.findViewById(R.id.tv_notif);
            tvBill = itemView.findViewById(R.id.tvBill);
            txtBill = itemView.findViewById(R.id.txtBill);
            tvItems = itemView.findViewById(R.id.tvItems);
            imageView = itemView.findViewById(R.id.image);
            tvBalance = itemView.findViewById(R.id.tvBalance);
            linearBalance = itemView.findViewById(R.id.linearBalance);
            txtBal = itemView.findViewById(R.id.txtBal);
            tvCash = itemView.findViewById(R.id.tvCash);
            linearImages = itemView.findViewById(R.id.linearImages);
            linearBill = itemView.findViewById(R.id.linearBill);
            tvParty = itemView.findViewById(R.id.tvParty);
            rl1 = itemView.findViewById(R.id.rl1);
            rl2 = itemView.findViewById(R.id.rl2);
            rl3 = itemView.findViewById(R.id.rl3);
            rlProgress1 = itemView.findViewById(R.id.rlProgress1);
            rlProgress2 = itemView.findViewById(R.id.rlProgress2);
            rlProgress3 = itemView.findViewById(R.id.rlProgress3);
            imageView1 = itemView.findViewById(R.id.imageView1);
            imageView2 = itemView.findViewById(R.id.imageView2);
            imageView3 = itemView.findViewById(R.id.imageView3);
            linearBank = itemView.findViewById(R.id.linearBank);
            tvBankName = itemView.findViewById(R.id.tvBankName);
            ivBank = itemView.findViewById(R.id.ivBank);
        }
    }

    @Override
    public Filter getFilter() {
        // Under the Android Filter contract, performFiltering runs off the main thread and
        // publishResults runs back on it, so only publishResults touches list and the views.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<CommonModel> filtered;
                // An empty query hands back _search itself, which restores the full list.
                if (charString.isEmpty()) {
                    filtered = _search;
                } else {
                    ArrayList<CommonModel> filteredList = new ArrayList<>();
                    for (CommonModel row : _search) {
                        // Amounts match as raw case-sensitive substrings, while notes and bill
                        // match ignoring case. For example, the query "50" keeps a row with amount
                        // "1500" and also one whose notes contain "50". Every row needs non-null
                        // amount, subamount, notes and bill strings, because their methods are
                        // called directly.
                        if (row.getAmount().contains(charString) || row.getSubamount().contains(charString) ||
                                row.getNotes().toLowerCase().contains(charString.toLowerCase()) || row.getBill().toLowerCase().contains(charString.toLowerCase())
                        ) {
                            filteredList.add(row);
                        }
                    }
                    filtered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Only the displayed reference changes; _search is untouched, so the next query
                // still searches every row.
                list = (ArrayList<CommonModel>) filterResults.values;
                notifyDataSetChanged();
                // Nodata(0) reports an empty result and Nodata(1) a non-empty one, letting the
                // ledger screen switch its empty state.
                if (list.size() == 0) {
                    if (context instanceof SupplierLedgerActivity) {
                        ((SupplierLedgerActivity) context).Nodata(0);
                    }
                } else {
                    ((SupplierLedgerActivity) context).Nodata(1);
                }
            }
        };
    }

    public CommonModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Removes from the displayed list and animates only that row. While list and _search are still
     * the same object (no filter published yet), the row also leaves the search source.
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Replaces the selection reference and rebinds every row, since any row's background may
     * change.
     */
    public void setSelectedIds(List<String> selectedIds){
        this.selectedIds=selectedIds;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CommonModel commonModel = list.get(position);
        // Converts the stored "yyyy-MM-dd HH:mm:ss" date into the short weekday, day, month and
        // 12-hour time pattern through the ParentClass helper.
        String _Date = ((ParentClass) context).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", commonModel.getDate());
        holder.tr_Date.setText(_Date);
        String notif = commonModel.getNotes();
        // strGave and strGot stay empty; they blank the amount on the side with no value so a
        // recycled row does not keep the previous transaction's number.
        String strGave = "", strGot = "";
        double dGave = commonModel.getdAmount();
        double dGot = commonModel.getdSubAmount();
        int imageCount = commonModel.getImageCount();
        String local_path = commonModel.getLocal_path();

        // Every optional view below is set in both branches because rows are recycled, and a view
        // left alone would keep another row's state.
        if (imageCount > 0) {
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }

        if (notif != null && !notif.isEmpty()) {
            holder.tv_notif.setText(notif);
            holder.tv_notif.setVisibility(View.VISIBLE);
        } else {
            holder.tv_notif.setVisibility(View.GONE);
        }

        String bill = commonModel.getBill();
        if (bill != null && !bill.isEmpty()) {
            holder.tvBill.setText(bill);
            holder.linearBill.setVisibility(View.VISIBLE);
        } else {
            holder.linearBill.setVisibility(View.GONE);
        }

        // Type "2" shows the bank name with its icon in linearBank; any other type shows the same
        // name as plain party text. At most one of the two is visible.
        String bankName = commonModel.getBankName();
        if (bankName != null && !bankName.isEmpty()) {
            if (commonModel.getType().equals("2")) {
                holder.ivBank.setImageResource(commonModel.getImageResource());
                holder.tvBankName.setText(bankName);
                holder.linearBank.setVisibility(View.VISIBLE);
                holder.tvParty.setVisibility(View.GONE);
            } else {
                holder.tvParty.setText(bankName);
                holder.tvParty.setVisibility(View.VISIBLE);
                holder.linearBank.setVisibility(View.GONE);
            }
        } else {
            holder.linearBank.setVisibility(View.GONE);
            holder.tvParty.setVisibility(View.GONE);
        }

        // local_path doubles as a source tag, and each flag is a plain substring check; the
        // leading true does not change the result. A path holding several tags takes the first
        // match in the order CashRegister, Online, AUTO, Invoice, EasyLoad below.
        boolean isCashRegister = true  && (local_path != null && !local_path.isEmpty() && local_path.contains("CashRegister"));
        boolean isOnline = true && (local_path != null && !local_path.isEmpty() && local_path.contains("Online"));
        boolean isAuto = true && (local_path != null && !local_path.isEmpty() && local_path.contains("AUTO"));
        boolean isEasyLoad = true && (local_path != null && !local_path.isEmpty() && local_path.contains("EasyLoad"));
        boolean isInvoice = true && (local_path != null && !local_path.isEmpty() && local_path.contains("Invoice"));

        // Given amount: cash-register entries read cash out with white text on buttonlayout,
        // Online also uses that style, the other tagged sources get a grey badge on
        // cash_party_name_bg, and an untagged row hides the badge.
        if (dGave > 0) {
            FormatUtils.setFormattedNumber(Locale.US, dGave, holder.gave);
            if (isCashRegister) {
                holder.tvCash.setText(R.string.cash_out);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context,R.color.White,holder.tvCash);
                ViewUtils.setBackgroundFromResource(context,R.drawable.buttonlayout,holder.tvCash );
            } else if (isOnline) {
                holder.tvCash.setText(R.string.online);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context,R.color.White,holder.tvCash);
                ViewUtils.setBackgroundFromResource(context,R.drawable.buttonlayout,holder.tvCash);
            } else if (isAuto) {
                holder.tvCash.setText(R.string.auto);
                ViewUtils.setTextColorFromResource(context,R.color.gary,holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context,R.drawable.cash_party_name_bg,holder.tvCash );
            } else if (isInvoice) {
                holder.tvCash.setText(R.string.bill);
                ViewUtils.setTextColorFromResource(context,R.color.gary,holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context,R.drawable.cash_party_name_bg,holder.tvCash );
            } else if (isEasyLoad) {
                holder.tvCash.setText(R.string.easy_load);
                ViewUtils.setTextColorFromResource(context,R.color.gary,holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context,R.drawable.cash_party_name_bg,holder.tvCash);
            } else {
                holder.tvCash.setVisibility(View.GONE);
            }
        } else {
            // When nothing was given, the badge is left for the received block below to set.
            holder.gave.setText(strGave);
        }

        // The received amount follows the same badge rules, using cash in and the buttongreen
        // background for the white styles. Because it runs after the given block, it overwrites
        // the badge whenever both amounts are positive.
        if (dGot > 0) {
            FormatUtils.setFormattedNumber(Locale.US, dGot, holder.tr_got);
            if (isCashRegister) {
                holder.tvCash.setText(R.string.cash_in);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context,R.color.White,holder.tvCash);
                ViewUtils.setBackgroundFromResource(context,R.drawable.buttongreen,holder.tvCash );
            } else if (isOnline) {
                holder.tvCash.setText(R.string.online);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context,R.color.White,holder.tvCash);
                ViewUtils.setBackgroundFromResource(context,R.drawable.buttongreen,holder.tvCash );
            } else if (isAuto) {
                holder.tvCash.setText(R.string.auto);
                ViewUtils.setTextColorFromResource(context,R.color.gary,holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context,R.drawable.cash_party_name_bg,holder.tvCash );
            } else if (isInvoice) {
                holder.tvCash.setText(R.string.bill);
                ViewUtils.setTextColorFromResource(context,R.color.gary,holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context,R.drawable.cash_party_name_bg,holder.tvCash);
            } else if (isEasyLoad) {
                holder.tvCash.setText(R.string.easy_load);
                ViewUtils.setTextColorFromResource(context,R.color.gary,holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context,R.drawable.cash_party_name_bg,holder.tvCash );
            } else {
                holder.tvCash.setVisibility(View.GONE);
            }
        } else {
            holder.tr_got.setText(strGot);
        }

        int itemCount = commonModel.getItemCount();
        if (itemCount > 0) {
            if (itemCount > 1) {
                // The count and the items string are joined with no separator added here; for
                // example, itemCount 3 gives "3" followed by the text of R.string.items. A count
                // of exactly 1 uses the separate one_item string.
                holder.tvItems.setText(itemCount + context.getResources().getString(R.string.items));
            } else {
                holder.tvItems.setText(R.string.one_item);
            }
            holder.tvItems.setVisibility(View.VISIBLE);
        } else {
            holder.tvItems.setVisibility(View.GONE);
        }

        // The sign of the running balance picks the text and colour. A positive balance is
        // formatted after the currency symbol on the dates colour, a negative one goes through
        // appendAbsFormatted on datesGreen, and zero becomes the symbol plus "0" on datesWhite.
        double balance = commonModel.getTotal_after_each_transaction();

        if (balance > 0) {
            String formatedBal = FormatUtils.formatLocalNumber(Locale.US, balance,
                    new StringBuilder().append(MyApplication.currencySymbol.trim()));
            holder.tvBalance.setText(formatedBal);
            FormatUtils.setLayoutColor(context,R.color.dates,holder.linearBalance);
        } else if (balance < 0) {
            String formatedBal = FormatUtils.appendAbsFormatted(balance,
                    NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol.trim()));
            holder.tvBalance.setText(formatedBal);
            FormatUtils.setLayoutColor(context,R.color.datesGreen,holder.linearBalance);
        } else {
            String formatedBal = MyApplication.currencySymbol.trim() + "0";
            holder.tvBalance.setText(formatedBal);
            FormatUtils.setLayoutColor(context,R.color.datesWhite,holder.linearBalance);
        }
        String transactionId = commonModel.getId();
        // Check if the current transaction is selected
        if (this.selectedIds.contains(transactionId)) {
            // Both branches set a background so a recycled row loses a stale highlight.
            holder.itemView.setBackgroundResource(R.drawable.selected_rounded);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.items_bg);
        }

        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears the shared screen marker and, when hosted in the ledger, sets its
                        // Minimize to false before launching; the extras carry the transaction id
                        // as tId and "from" set to "1".
                        MyApplication.screen = "";
                        Intent intent = new Intent(context, TransactionDetailActivity.class);
                        intent.putExtra("tId", commonModel.getId());
                        intent.putExtra("from", "1");
                        if (context instanceof SupplierLedgerActivity) {
                            ((SupplierLedgerActivity) context).Minimize = false;
                        }
                        context.startActivity(intent);
                    }
                });
    }

    @NonNull
    @Override
    public SuppliersTransactionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = ViewUtils.inflateLayout(parent,R.layout.cardlayout_supplier_transaction,parent,false);
        return new SuppliersTransactionAdapter.ViewHolder(view);
    }

    /**
     * Here position is a thumbnail slot index from 0 to 2, not an adapter position. A supplied
     * bitmap is shown as is. Otherwise local_path is tried unless it equals "deleted", and after
     * that a file named after firebase_path. Any Exception or OutOfMemoryError is logged, never
     * thrown.
     */
    private void showSavedImages(final int position, final ArrayList<ImageModel> imageModelArrayList, final ImageModel imageModel,
                                 final String tId, final String local_path, final String firebase_path, Bitmap bitmap,
                                 final @NonNull ViewHolder holder) {
        try {
            if (bitmap == null) {
                try {
                    if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                        try {
                            final Bitmap bitmap1 = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(local_path));

                            // Showing slot 0 hides slots 1 and 2, and slot 1 hides slot 2. Calls
                            // for higher slots must therefore come after the lower ones, or they
                            // are hidden again.
                            if (position == 0) {
                                holder.imageView1.setImageBitmap(bitmap1);
                                holder.rlProgress1.setVisibility(View.GONE);
                                holder.rl1.setVisibility(View.VISIBLE);
                                holder.rl2.setVisibility(View.GONE);
                                holder.rl3.setVisibility(View.GONE);
                            } else if (position == 1) {
                                holder.imageView2.setImageBitmap(bitmap1);
                                holder.rlProgress2.setVisibility(View.GONE);
                                holder.rl2.setVisibility(View.VISIBLE);
                                holder.rl3.setVisibility(View.GONE);
                            } else if (position == 2) {
                                holder.imageView3.setImageBitmap(bitmap1);
                                holder.rlProgress3.setVisibility(View.GONE);
                                holder.rl3.setVisibility(View.VISIBLE);
                            }
                            // Caches the decoded bitmap on the model and writes it back at the
                            // same index, so a later call can pass it in as bitmap and skip
                            // decoding.
                            imageModel.setBitmap(bitmap1);
                            imageModelArrayList.set(position, imageModel);
                        } catch (Exception e) {
                            try {
                                // The local URI could not be read. If a remote path exists, the
                                // slot is shown with its progress view instead of an image. Note
                                // the final else here covers any position other than 0 and 1.
                                if (firebase_path != null && !firebase_path.isEmpty()) {

                                    if (position == 0) {
                                        holder.rlProgress1.setVisibility(View.VISIBLE);
                                        holder.rl1.setVisibility(View.VISIBLE);
                                        holder.rl2.setVisibility(View.GONE);
                                        holder.rl3.setVisibility(View.GONE);

                                    } else if (position == 1) {
                                        holder.rlProgress2.setVisibility(View.VISIBLE);
                                        holder.rl2.setVisibility(View.VISIBLE);
                                        holder.rl3.setVisibility(View.GONE);

                                    } else {
                                        holder.rlProgress3.setVisibility(View.VISIBLE);
                                        holder.rl3.setVisibility(View.VISIBLE);
                                    }
                                }
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    } else {
                        if (firebase_path != null && !firebase_path.isEmpty()) {
                            // Look for a local copy named after the remote file
                            final String imagePath = firebase_path.split(".jpg")[0];
                            final String[] split = imagePath.split("2F");
                            final String data = split[split.length - 1];
                            String filename = data + ".jpg";
                            String path = "";
                            // From Android 11 (API R) the file is looked for under Pictures/Digi
                            // Khata on primary storage; earlier versions use a Digi Khata folder
                            // at the storage root.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                path = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + filename;
                            } else {
                                path = "file:///storage/emulated/0/Digi%20Khata/" + filename;
                            }
                            try {
                                final Bitmap bitmap1 = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(path));

                                if (position == 0) {
                                    holder.imageView1.setImageBitmap(bitmap1);
                                    holder.rlProgress1.setVisibility(View.GONE);
                                    holder.rl1.setVisibility(View.VISIBLE);
                                    holder.rl2.setVisibility(View.GONE);
                                    holder.rl3.setVisibility(View.GONE);

                                } else if (position == 1) {
                                    holder.imageView2.setImageBitmap(bitmap1);

                                    holder.rlProgress2.setVisibility(View.GONE);
                                    holder.rl2.setVisibility(View.VISIBLE);
                                    holder.rl3.setVisibility(View.GONE);

                                } else if (position == 2) {
                                    holder.imageView3.setImageBitmap(bitmap1);

                                    holder.rlProgress3.setVisibility(View.GONE);
                                    holder.rl3.setVisibility(View.VISIBLE);

                                }

                                imageModel.setBitmap(bitmap1);
                                imageModelArrayList.set(position, imageModel);

                                try {
                                    // Stores the found path against tId through MyApplication.DA;
                                    // a failure there is only logged and the image stays
                                    // displayed.
                                    MyApplication.DA.updateTransactionImagesLocalPath(tId, path);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }

                            } catch (Exception e) {
                                // There is no readable local copy either, so the slot shows its
                                // progress view in place of an image.
                                try {
                                    if (position == 0) {
                                        holder.rlProgress1.setVisibility(View.VISIBLE);
                                        holder.rl1.setVisibility(View.VISIBLE);
                                        holder.rl2.setVisibility(View.GONE);
                                        holder.rl3.setVisibility(View.GONE);

                                    } else if (position == 1) {
                                        holder.rlProgress2.setVisibility(View.VISIBLE);
                                        holder.rl2.setVisibility(View.VISIBLE);
                                        holder.rl3.setVisibility(View.GONE);

                                    } else if (position == 2) {
                                        holder.rlProgress3.setVisibility(View.VISIBLE);
                                        holder.rl3.setVisibility(View.VISIBLE);

                                    }
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }

                            }

                        } else {
                            // With no local or remote source, this slot and every higher one are
                            // hidden, but the images container is still made visible.
                            if (position == 0) {
                                holder.rl1.setVisibility(View.GONE);
                                holder.rl2.setVisibility(View.GONE);
                                holder.rl3.setVisibility(View.GONE);

                            } else if (position == 1) {
                                holder.rl2.setVisibility(View.GONE);
                                holder.rl3.setVisibility(View.GONE);

                            } else if (position == 2) {
                                holder.rl3.setVisibility(View.GONE);

                            }
                            holder.linearImages.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            } else {
                // A bitmap that is already supplied is shown directly, and the model list is not
                // touched.
                try {
                    if (position == 0) {
                        holder.imageView1.setImageBitmap(bitmap);
                        holder.rlProgress1.setVisibility(View.GONE);
                        holder.rl1.setVisibility(View.VISIBLE);
                        holder.rl2.setVisibility(View.GONE);
                        holder.rl3.setVisibility(View.GONE);

                    } else if (position == 1) {
                        holder.imageView2.setImageBitmap(bitmap);
                        holder.rlProgress2.setVisibility(View.GONE);
                        holder.rl2.setVisibility(View.VISIBLE);
                        holder.rl3.setVisibility(View.GONE);

                    } else if (position == 2) {
                        holder.imageView3.setImageBitmap(bitmap);
                        holder.rlProgress3.setVisibility(View.GONE);
                        holder.rl3.setVisibility(View.VISIBLE);

                    }
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

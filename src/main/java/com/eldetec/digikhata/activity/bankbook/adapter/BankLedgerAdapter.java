/*
 * Shows bank ledger rows in a RecyclerView and supports searching them. onBindViewHolder fills a
 * card from each CommonModel: the date, debit and credit amounts with a source badge, the
 * counterparty or bank, a running balance tinted by its sign, and a highlight for selected ids. A
 * tap opens either an invoice screen or a bank transaction screen, depending on the row's user id.
 * The filter searches the full list kept in _search and swaps the shown list to the matches.
 * showSavedImages resolves up to three attachment bitmaps into the holder's image slots from
 * memory, a URI or a rebuilt file path.
 */
package com.eldetec.digikhata.activity.bankbook.adapter;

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
import com.eldetec.digikhata.activity.bankbook.BankTransactionDetailActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceDetailActivity;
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
 * Two lists drive the adapter: list is what is shown and indexed by position, and _search is the
 * complete set that the filter searches.
 */
public class BankLedgerAdapter extends RecyclerView.Adapter<BankLedgerAdapter.ViewHolder> implements Filterable {
    private final Context context;
    /**
     * The rows now on screen. After a non-empty search this is a new filtered ArrayList; after an
     * empty search it is the _search object again.
     */
    private ArrayList<CommonModel> list;
    /**
     * The complete row set the filter searches. It is only assigned in the constructor, so later
     * filtering never shrinks it.
     */
    private ArrayList<CommonModel> _search;
    /**
     * Read once from shared preferences at construction, so a later language change does not reach
     * an existing adapter.
     */
    private final String language;
    /**
     * Ids of rows to draw with the selected background. It starts empty, so nothing is highlighted
     * until setSelectedIds is called.
     */
    private List<String> selectedIds = new ArrayList<>();

    /**
     * Both list fields hold the same ArrayList here. Until a filter publishes a new list,
     * removeItem also removes the row from _search.
     */
    public BankLedgerAdapter(Context context, ArrayList<CommonModel> list) {
        this.context = context;
        this.list = list;
        this._search = list;
        language = SharedPreferenceClass.getValue("language", "");
    }

    /**
     * The position refers to the list now shown, so after a search it indexes the filtered rows
     * and not the full set.
     */
    public CommonModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Removes from the shown list and animates only that row. Positions above it shift down by
     * one.
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Replaces the whole selection and rebinds every row, because any card's background may
     * change.
     */
    public void setSelectedIds(List<String> selectedIds) {
        this.selectedIds = selectedIds;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_bank_ledger, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each view is set to both its shown and hidden state in the branches below, because a
        // recycled holder still carries the previous row's visibility and text.
        final CommonModel commonModel = list.get(position);
        String date = commonModel.getDate();
        // The context must be a ParentClass or this cast throws. The stored date text is parsed
        // with the first pattern and redrawn with the second.
        String format = ((ParentClass) context).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", date);
        holder.tr_Date.setText(format);
        String _notes = commonModel.getNotes();
        double _amts = commonModel.getdAmount();
        double _subdAmt = commonModel.getdSubAmount();
        int image_count = commonModel.getImageCount();
        String local_path = commonModel.getLocal_path();
        // The attachment icon depends only on the image count, not on whether any image can
        // actually be loaded.
        if (image_count > 0) {
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        // Null and empty notes both hide the notes line instead of leaving a blank gap.
        if (_notes != null && !_notes.isEmpty()) {
            holder.tv_notif.setText(_notes);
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

        // With no owner, both the bank row and the party label are hidden.
        String account_name = commonModel.getOwner();
        if (account_name != null && !account_name.isEmpty()) {
            // Type "2" shows the owner as a bank name with its logo resource; any other type shows
            // it as plain party text. getType must be non-null here.
            if (commonModel.getType().equals("2")) {
                int imageResource = commonModel.getImageResource();
                holder.ivBank.setImageResource(imageResource);
                holder.tvBankName.setText(account_name);
                holder.linearBank.setVisibility(View.VISIBLE);
                holder.tvParty.setVisibility(View.GONE);
            } else {
                holder.tvParty.setText(account_name);
                holder.tvParty.setVisibility(View.VISIBLE);
                holder.linearBank.setVisibility(View.GONE);
            }
        } else {
            holder.tvParty.setVisibility(View.GONE);
            holder.linearBank.setVisibility(View.GONE);
        }

        // The source flags come from marker substrings in local_path plus the "pos" status. More
        // than one can be true, and the if-else chains below pick the first match in this order:
        // cash register, online, AUTO, POS, invoice.
        boolean isCASH_REGISTER = false, isONLINE = false, isBILL = false, isWalkin = false, isInvoice = false;
        if (local_path != null && !local_path.isEmpty() && local_path.contains("CashRegister")) {
            isCASH_REGISTER = true;
        } else {
            isCASH_REGISTER = false;
        }

        if (local_path != null && !local_path.isEmpty() && local_path.contains("Online")) {
            isONLINE = true;
        } else {
            isONLINE = false;
        }
        if (local_path != null && !local_path.isEmpty() && local_path.contains("AUTO")) {
            isBILL = true;
        } else {
            isBILL = false;
        }
        if (local_path != null && !local_path.isEmpty() && local_path.contains("Invoice")) {
            isInvoice = true;
        } else {
            isInvoice = false;
        }
        // getStatus must be non-null or this throws.
        if (commonModel.getStatus().equals("pos")) {
            isWalkin = true;
        } else {
            isWalkin = false;
        }
        // A positive debit amount is shown in red, and the badge names the source. Cash register
        // reads cash out and online reads online, each with its own background.
        if (_amts > 0) {
            FormatUtils.setFormattedNumber(Locale.US, _amts, holder.gave);
            ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.gave);
            if (isCASH_REGISTER) {
                holder.tvCash.setText(R.string.cash_out);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttonlayout, holder.tvCash);
            } else if (isONLINE) {
                holder.tvCash.setText(R.string.online);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttongreen, holder.tvCash);
            } else if (isBILL) {
                holder.tvCash.setText(R.string.auto);
                ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
            } else if (isWalkin) {
                holder.tvCash.setText("POS");
                ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
            } else if (isInvoice) {
                holder.tvCash.setText(R.string.invoice);
                ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
            } else {
                holder.tvCash.setVisibility(View.GONE);
            }
        } else {
            holder.gave.setText("");
        }

        // The credit block runs after the debit block, so when both amounts are positive its badge
        // text and colours replace the ones set above. Cash register and online swap backgrounds
        // compared with the debit case.
        if (_subdAmt > 0) {
            FormatUtils.setFormattedNumber(Locale.US, _subdAmt, holder.tr_got);
            ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.tr_got);
            if (isCASH_REGISTER) {
                holder.tvCash.setText(R.string.cash_in);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttongreen, holder.tvCash);
            } else if (isONLINE) {
                holder.tvCash.setText(R.string.online);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttonlayout, holder.tvCash);
            } else if (isBILL) {
                holder.tvCash.setText(R.string.auto);
                ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
            } else if (isWalkin) {
                holder.tvCash.setText("POS");
                ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
            } else if (isInvoice) {
                holder.tvCash.setText(R.string.invoice);
                ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
            } else {
                holder.tvCash.setVisibility(View.GONE);
            }

        } else {
            holder.tr_got.setText("");
        }
        // The sign is dropped for display. For example, -2500 becomes "2,500" through the US
        // number format.
        double trxAmount = commonModel.getItemAmount();
        NumberFormat amountFormatter = NumberFormat.getNumberInstance(Locale.US);
        String formattedAmount = amountFormatter.format(Math.abs(trxAmount));
        holder.tvAmount.setText(formattedAmount);
        // Only the colour shows the sign, and the text is always the absolute value. For example,
        // -1500.5 prints "1,500.5" on the dates colour, 1500.5 prints the same on datesGreen, and
        // exactly 0 prints "0" on datesWhite.
        double balance = commonModel.getTotal_after_each_transaction();
        if (balance > 0) {
            NumberFormat balanceFormatter = NumberFormat.getNumberInstance(Locale.US);
            String formattedBalance = balanceFormatter.format(balance);
            holder.tvBalance.setText(formattedBalance);
            FormatUtils.setLayoutColor(context, R.color.datesGreen, holder.linearBalance);
        } else if (balance < 0) {
            NumberFormat balanceFormatter = NumberFormat.getNumberInstance(Locale.US);
            String formattedBalance = balanceFormatter.format(Math.abs(balance));
            holder.tvBalance.setText(formattedBalance);
            FormatUtils.setLayoutColor(context, R.color.dates, holder.linearBalance);
        } else {
            holder.tvBalance.setText("0");
            FormatUtils.setLayoutColor(context, R.color.datesWhite, holder.linearBalance);
        }

        // Both branches set a background so a recycled holder never keeps a highlight from another
        // row.
        String id = commonModel.getId();
        if (selectedIds.contains(id)) {
            holder.itemView.setBackgroundResource(R.drawable.selected_rounded);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.items_bg);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared screen marker is cleared before either detail screen opens.
                MyApplication.screen = "";
                String razorpay = commonModel.getUser_id();
                // A non-empty user id sends the tap to the invoice detail screen with that id, the
                // current business id and an empty party id. Otherwise the bank transaction screen
                // opens with the row id as tId.
                if (razorpay != null && !razorpay.isEmpty()) {
                    Intent intent = new Intent(context, InvoiceDetailActivity.class);
                    intent.putExtra("id", commonModel.getUser_id());
                    intent.putExtra("bId", MyApplication.business_id);
                    intent.putExtra("from", "Bill");
                    // The source extra is "pos" for rows whose status is pos and "Bill" for every
                    // other row.
                    if (commonModel.getStatus().equals("pos")) {
                        intent.putExtra("source", "pos");
                    } else {
                        intent.putExtra("source", "Bill");
                    }
                    intent.putExtra("partyId", "");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, BankTransactionDetailActivity.class);
                    intent.putExtra("tId", commonModel.getId());
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Fills image slot position (0, 1 or 2) of the holder. It uses the given bitmap first, then
     * loads from id as a URI, then from a file path rebuilt from local_uri. A loaded bitmap is
     * stored in model and written back into images at the same index. Showing slot 0 hides slots 1
     * and 2, and showing slot 1 hides slot 2, so the slots reveal in order. Every failure is
     * caught and logged at the end.
     */
    private void showSavedImages(int position, ArrayList<ImageModel> images, ImageModel model, String uid, String id, String local_uri, Bitmap bitmap, @NonNull ViewHolder holder) {
        try {
            // An in-memory bitmap is shown directly with its progress overlay hidden, and no
            // loading is needed.
            if (bitmap != null) {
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
            } else {
                ///no bitmap
                if (id != null && !id.isEmpty() && !id.equals("deleted")) {
                    // An id that is empty or is the "deleted" marker skips this URI load. If the
                    // load throws and local_uri is present, the slot stays visible with its
                    // progress overlay. Any position above 1 lands in slot 3 in that case.
                    try {
                        Bitmap b_bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(id));
                        if (position == 0) {
                            holder.imageView1.setImageBitmap(b_bitmap);
                            holder.rlProgress1.setVisibility(View.GONE);
                            holder.rl1.setVisibility(View.VISIBLE);
                            holder.rl2.setVisibility(View.GONE);
                            holder.rl3.setVisibility(View.GONE);
                        } else if (position == 1) {
                            holder.imageView2.setImageBitmap(b_bitmap);
                            holder.rlProgress2.setVisibility(View.GONE);
                            holder.rl2.setVisibility(View.VISIBLE);
                            holder.rl3.setVisibility(View.GONE);
                        } else if (position == 2) {
                            holder.imageView3.setImageBitmap(b_bitmap);
                            holder.rlProgress3.setVisibility(View.GONE);
                            holder.rl3.setVisibility(View.VISIBLE);
                        }
                        model.setBitmap(b_bitmap);
                        images.set(position, model);
                    } catch (Exception e) {
                        if (local_uri != null && !local_uri.isEmpty()) {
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
                    }
                } else {
                    ///no image in memory
                    if (local_uri != null && !local_uri.isEmpty()) {
                        // Only the file name is kept. For example, "abc2Fphoto_1.jpg" splits at
                        // ".jpg" to "abc2Fphoto_1", then at "2F" to "photo_1" as the last piece,
                        // and gets ".jpg" added back.
                        String split = local_uri.split(".jpg")[0];
                        String[] split1 = split.split("2F");
                        String s1 = split1[split1.length - 1];
                        s1 = s1 + ".jpg";
                        String local_pathh = "";
                        // The folder under shared storage depends on the SDK, with one path on
                        // Android 11 (R) and above and another below it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            local_pathh = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + s1;
                        } else {
                            local_pathh = "file:///storage/emulated/0/Digi%20Khata/" + s1;
                        }
                        try {
                            // On success, the rebuilt path is also saved for the transaction uid
                            // through the data access object.
                            Bitmap b_bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(local_pathh));
                            if (position == 0) {
                                holder.imageView1.setImageBitmap(b_bitmap);
                                holder.rlProgress1.setVisibility(View.GONE);
                                holder.rl1.setVisibility(View.VISIBLE);
                                holder.rl2.setVisibility(View.GONE);
                                holder.rl3.setVisibility(View.GONE);
                            } else if (position == 1) {
                                holder.imageView2.setImageBitmap(b_bitmap);
                                holder.rlProgress2.setVisibility(View.GONE);
                                holder.rl2.setVisibility(View.VISIBLE);
                                holder.rl3.setVisibility(View.GONE);
                            } else if (position == 2) {
                                holder.imageView3.setImageBitmap(b_bitmap);
                                holder.rlProgress3.setVisibility(View.GONE);
                                holder.rl3.setVisibility(View.VISIBLE);
                            }
                            model.setBitmap(b_bitmap);
                            images.set(position, model);
                            // a failed database update must not show the loading state again
                            try {
                                MyApplication.DA.updateTransactionImagesLocalPath(uid, local_pathh);
                            } catch (Exception updateError) {
                                updateError.printStackTrace();
                            }
                        } catch (Exception e) {
                            // If the rebuilt path cannot be read, the slot shows its progress
                            // overlay instead of an image.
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
                        }
                    } else {
                        ///download is deleted or not works
                        if (position == 0) {
                            // With neither an id nor a local uri, this slot and every later slot
                            // are hidden. The image container stays visible so any earlier slots
                            // still show.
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
            }
        } catch (Exception e) {
            // Any other exception is only logged, which leaves the slot in whatever state it had
            // reached.
            e.printStackTrace();
        }
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter. Filtering runs on a worker thread and results are
        // published on the main thread, as the Android Filter contract defines.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<CommonModel> result;
                // An empty query restores the full set by reference, not a copy.
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<CommonModel> filteredList = new ArrayList<>();
                    // The match is a case-insensitive substring test on owner, notes or bill, and
                    // null fields are skipped. For example, "sbi" matches an owner of "SBI
                    // Savings".
                    for (CommonModel row : _search) {
                        // match on owner, notes or bill number
                        if ((row.getOwner() != null && row.getOwner().toLowerCase().contains(charString.toLowerCase())) || (row.getNotes() != null && row.getNotes().toLowerCase().contains(charString.toLowerCase())) || (row.getBill() != null && row.getBill().toLowerCase().contains(charString.toLowerCase()))) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults filterResults) {
                // Swapping list changes what getItem and getItemCount see, so every position is
                // rebound.
                list = (ArrayList<CommonModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Caches each view lookup once per inflated card so that binding does no findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tr_Date, gave, tr_got, tv_notif, txtBill, txtBal, tvCash, tvParty, tvAmount, tvBalance;
        TextView tvBill, tvBankName;
        ImageView imageView, ivBank;
        LinearLayout linearBalance, linearImages, linearBill, linearBank;
        RelativeLayout rl1, rl2, rl3, rlProgress1, rlProgress2, rlProgress3;
        ImageView imageView1, imageView2, imageView3;

        /**
         * Each id must exist in cardlayout_bank_ledger, or the field is null and binding throws
         * when it touches it.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tr_Date = itemView.findViewById(R.id.tr_Date);
            gave = itemView.findViewById(R.id.gave);
            tr_got = itemView.findViewById(R.id.tr_got);
            tv_notif = itemView.findViewById(R.id.tv_notif);
            tvBill = itemView.findViewById(R.id.tvBill);
            txtBill = itemView.findViewById(R.id.txtBill);
            imageView = itemView.findViewById(R.id.image);
            tvBalance = itemView.findViewById(R.id.tvBalance);
            linearBalance = itemView.findViewById(R.id.linearBalance);
            txtBal = itemView.findViewById(R.id.txtBal);
            tvCash = itemView.findViewById(R.id.tvCash);
            tvParty = itemView.findViewById(R.id.tvParty);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            linearImages = itemView.findViewById(R.id.linearImages);
            linearBank = itemView.findViewById(R.id.linearBank);
            ivBank = itemView.findViewById(R.id.ivBank);
            tvBankName = itemView.findViewById(R.id.tvBankName);
            linearBill = itemView.findViewById(R.id.linearBill);
            // Three attachment slots, each with a progress overlay at the same index, used by
            // showSavedImages.
            rl1 = itemView.findViewById(R.id.rl1);
            rl2 = itemView.findViewById(R.id.rl2);
            rl3 = itemView.findViewById(R.id.rl3);
            rlProgress1 = itemView.findViewById(R.id.rlProgress1);
            rlProgress2 = itemView.findViewById(R.id.rlProgress2);
            rlProgress3 = itemView.findViewById(R.id.rlProgress3);

            imageView1 = itemView.findViewById(R.id.imageView1);
            imageView2 = itemView.findViewById(R.id.imageView2);
            imageView3 = itemView.findViewById(R.id.imageView3);

        }
    }
}

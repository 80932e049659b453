/*
 * A RecyclerView adapter that turns a list of CommonModel ledger entries into cards, and can
 * filter them by text. Each card shows the reformatted date, the notes, the bill and the party. It
 * shows the inward amount in red, the outward amount in green and a source badge taken from
 * local_path, then the signed running balance on a colored strip. Rows whose id is in selectedIds
 * are highlighted. A click opens ItemStockDetailActivity unless one of three preference flags is
 * set. The filter searches the full list `_search` and publishes its matches into `list`, and
 * every bind, count and position lookup reads `list`.
 */
package com.eldetec.digikhata.activity.inventory.adapters;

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
import com.eldetec.digikhata.activity.inventory.ItemStockDetailActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SingleItemLedgerAdapter extends RecyclerView.Adapter<SingleItemLedgerAdapter.ViewHolder> implements Filterable {

    /**
     * Used for resources, for the ParentClass date helper and to start activities, so it must be a
     * ParentClass instance or binding throws ClassCastException.
     */
    private final Context context;
    /**
     * Read once at construction from saved preferences with an empty default, so a later language
     * change does not reach an adapter that already exists.
     */
    private final String language;
    /**
     * `list` holds the rows currently shown and `_search` holds the full set the filter searches.
     * Both start as the same ArrayList object and only part ways once a non-empty query publishes
     * a new list.
     */
    private ArrayList<CommonModel> list, _search;
    /**
     * Replaced wholesale by setSelectedIds and checked by id equality on every bind.
     */
    private List<String> selectedIds = new ArrayList<>(); // State to track selected item IDs

    // ViewHolder class
    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each view is looked up once per holder, so recycled rows rebind without calling
         * findViewById again.
         */
        TextView tr_Date,gave,tr_got,tv_notif,tvBill,txtBill,tvBalance,txtBal,tvCash,tvParty,tvAmount;
        ImageView imageView;
        RelativeLayout rl1,rl2,rl3,rlProgress1,rlProgress2,rlProgress3;
        LinearLayout linearImages,linearBill,linearBalance;
        ImageView imageView1,imageView2,imageView3;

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
            linearBill = itemView.findViewById(R.id.linearBill);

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

    // Constructor
    public SingleItemLedgerAdapter(Context context, ArrayList<CommonModel> list) {
        this.context = context;
        this.list = list;
        // `_search` is the caller's list object, not a copy, so removals made through `list` while
        // unfiltered are already reflected in `_search`.
        this._search = list;
        language = SharedPreferenceClass.getValue("language", "");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent,R.layout.cardlayout_single_item_ledger,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Position indexes the filtered `list`, not `_search`.
        CommonModel model = list.get(position);

        // Converts the stored "yyyy-MM-dd HH:mm:ss" text into a weekday, day, short month,
        // two-digit year and 12-hour time with AM/PM, using the host's ParentClass helper.
        String tTime = ((ParentClass) context).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", model.getDate());
        holder.tr_Date.setText(tTime);

        String transactionNotes = model.getNotes();

        double dAmount = model.getdAmount();

        double dSubAmount = model.getdSubAmount();

        int imageCount = model.getImageCount();

        String local_path = model.getLocal_path();

        // Both branches set visibility because holders are recycled, and a stale VISIBLE from an
        // earlier row would otherwise remain.
        if (imageCount > 0) {
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        // Null and empty notes are treated alike and hide the note line.
        if (transactionNotes != null && !transactionNotes.isEmpty()) {
            holder.tv_notif.setText(transactionNotes);
            holder.tv_notif.setVisibility(View.VISIBLE);
        } else {
            holder.tv_notif.setVisibility(View.GONE);
        }

        String billAmount = model.getBill();
        if (billAmount != null && !billAmount.isEmpty()) {
            holder.tvBill.setText(billAmount);
            holder.linearBill.setVisibility(View.VISIBLE);
        } else {
            holder.linearBill.setVisibility(View.GONE);
        }

        String party_names = model.getOwner();

        if (party_names != null && !party_names.isEmpty()) {
            holder.tvParty.setText(party_names);
            holder.tvParty.setVisibility(View.VISIBLE);
        } else {
            holder.tvParty.setVisibility(View.GONE);
        }

        // The badge type comes from substrings in local_path, and more than one flag can be true.
        // The if-chains below give priority cash, then online, then auto, then invoice, so a path
        // containing both "Online" and "AUTO" shows the online badge.
        boolean is_cash = local_path != null && !local_path.isEmpty() && local_path.contains("CashRegister");

        boolean is_online = local_path != null && !local_path.isEmpty() && local_path.contains("Online");

        boolean is_Auto = local_path != null && !local_path.isEmpty() && local_path.contains("AUTO");

        boolean is_Invoice = local_path != null && !local_path.isEmpty() && local_path.contains("Invoice");

        // A positive dAmount goes in the red column. Zero or a negative value clears it and hides
        // the badge, so only positive amounts are displayed here.
        if (dAmount > 0) {

            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setFormattedNumber(Locale.US, dAmount, holder.gave);

            ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.gave);

            // On this side, cash reads cash_in on a green background and online uses buttonlayout;
            // the outward side below swaps those backgrounds.
            if (is_cash) {
                holder.tvCash.setText(R.string.cash_in);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttongreen, holder.tvCash);
            } else if (is_online) {
                holder.tvCash.setText(R.string.online);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttonlayout, holder.tvCash);
            } else if (is_Auto) {
                holder.tvCash.setText(R.string.auto);
                ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
            } else if (is_Invoice) {
                holder.tvCash.setText(R.string.invoice);
                ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
            } else {
                holder.tvCash.setVisibility(View.GONE);
            }

        } else {
            holder.gave.setText("");
            holder.tvCash.setVisibility(View.GONE);
        }
        // Runs after the dAmount block, so when both amounts are positive the badge text and
        // background set here replace the ones set above, for example cash_out instead of cash_in.
        if (dSubAmount > 0) {

            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setFormattedNumber(Locale.US, dSubAmount, holder.tr_got);

            ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.tr_got);

            // When dSubAmount is not positive the else branch only clears tr_got and leaves tvCash
            // as the dAmount block left it.
            if (is_cash) {
                holder.tvCash.setText(R.string.cash_out);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttonlayout, holder.tvCash);
            } else if (is_online) {
                holder.tvCash.setText(R.string.online);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttongreen, holder.tvCash);
            } else if (is_Auto) {
                holder.tvCash.setText(R.string.auto);
                ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
            } else if (is_Invoice) {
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

        // Always shows the magnitude with US grouping: an item amount of -1250.5 displays as
        // "1,250.5", with at most three fraction digits by NumberFormat's default.
        holder.tvAmount.setText(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(model.getItemAmount())));

        // The sign picks the strip color while the text is always unsigned. 300 shows "300" on
        // datesGreen, -300 shows "300" on dates, and exactly 0 shows "0" on datesWhite.
        double totalAfterTransaction = model.getTotal_after_each_transaction();
        if (totalAfterTransaction > 0) {
            String pamount = (NumberFormat.getNumberInstance(Locale.US).format(totalAfterTransaction));
            holder.tvBalance.setText(pamount);
            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setLayoutBackgroundColor(context, R.color.datesGreen, holder.linearBalance);
        } else if (totalAfterTransaction < 0) {
            String pamount = (NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totalAfterTransaction)));

            holder.tvBalance.setText(pamount);
            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setLayoutBackgroundColor(context, R.color.dates, holder.linearBalance);
        } else {
            holder.tvBalance.setText("0");
            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setLayoutBackgroundColor(context, R.color.datesWhite, holder.linearBalance);
        }

        String id = model.getId();

        // Uses List.contains, so ids match by equals. Both branches set a background so recycled
        // holders do not keep a highlight.
        if (selectedIds.contains(id)) {
            holder.itemView.setBackgroundResource(R.drawable.selected_rounded);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.items_bg);
        }

        // Set click listener for item view
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only when isDokaan, isFarmer and isLivestock are all false;
                // otherwise the click does nothing. MyApplication.screen is reset before launch,
                // and the entry's id and name go out as the "tId" and "name" extras.
                if (!SharedPreferenceClass.getBooleanValue("isDokaan", false) && !SharedPreferenceClass.getBooleanValue("isFarmer", false) && !SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
                    MyApplication.screen = "";
                    Intent intent = new Intent(context, ItemStockDetailActivity.class);
                    intent.putExtra("tId", model.getId());
                    intent.putExtra("name", model.getName());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered rows, which is why publishResults must follow every change of `list`
        // with a notify call.
        return list.size();
    }

    // Method to get an item at a specific position
    public CommonModel getItem(int position) {
        // The position is relative to the filtered `list`, matching adapter positions.
        return list.get(position);
    }

    // Method to remove an item at a specific position
    public void removeItem(int position) {
        // Removes from the shown list first. If a filter has produced a separate list, the same
        // object is also removed from `_search` by equals. When both names point to one list, a
        // second remove is skipped because it would drop another equal entry or nothing.
        CommonModel removed = list.remove(position);
        if (list != _search) {
            _search.remove(removed);
        }
        // Item-level notification animates just the removed row instead of rebinding everything.
        notifyItemRemoved(position);
    }

    // Method to set selected item IDs and update the adapter
    public void setSelectedIds(List<String> selectedIds) {
        // Keeps the caller's list reference, so later edits to it appear on the next bind. A full
        // refresh is used because any row's highlight may change.
        this.selectedIds = selectedIds;
        notifyDataSetChanged(); // Update the adapter to reflect changes
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // Matches the query against owner, notes and bill, case-insensitively
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // Filter runs performFiltering on a worker thread and publishResults on the UI
                // thread, so this method only builds a new list and never touches `list`.
                String charString = charSequence.toString();
                ArrayList<CommonModel> result;
                // An empty query returns `_search` itself, so after clearing the search `list` and
                // `_search` are again one object and removeItem's single removal applies.
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<CommonModel> filteredList = new ArrayList<>();
                    for (CommonModel cartType : _search) {
                        // Matches when owner, notes or bill contains the query, comparing
                        // lowercased text in the default locale. Null fields are skipped, so the
                        // query "rice" matches notes "Rice 10kg" even when owner and bill are
                        // null.
                        if ((cartType.getOwner() != null && cartType.getOwner().toLowerCase().contains(charString.toLowerCase()))
                                || (cartType.getNotes() != null && cartType.getNotes().toLowerCase().contains(charString.toLowerCase()))
                                || (cartType.getBill() != null && cartType.getBill().toLowerCase().contains(charString.toLowerCase()))) {
                            filteredList.add(cartType);
                        }

                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown list with the filter result, and the full refresh makes the
                // row count and every row match it.
                list = (ArrayList<CommonModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Fills thumbnail slot pos (0, 1 or 2) from the first available source: the bitmap already in
     * memory, then the local_path content URI, then a file name derived from s3_URL. Showing slot
     * pos hides the slots after it, so calls must go in order 0, 1, 2 for all three to stay
     * visible.
     */
    private void showSavedImages(int pos, ArrayList<ImageModel> imageList, ImageModel model, String tId, String local_path,
                                 String s3_URL, Bitmap bitmap, @NonNull ViewHolder holder) {
        try {
            if (bitmap != null) {
                if (pos == 0) {
                    holder.imageView1.setImageBitmap(bitmap);
                    holder.rlProgress1.setVisibility(View.GONE);
                    holder.rl1.setVisibility(View.VISIBLE);
                    holder.rl2.setVisibility(View.GONE);
                    holder.rl3.setVisibility(View.GONE);
                } else if (pos == 1) {
                    holder.imageView2.setImageBitmap(bitmap);
                    holder.rlProgress2.setVisibility(View.GONE);
                    holder.rl2.setVisibility(View.VISIBLE);
                    holder.rl3.setVisibility(View.GONE);
                } else if (pos == 2) {
                    holder.imageView3.setImageBitmap(bitmap);
                    holder.rlProgress3.setVisibility(View.GONE);
                    holder.rl3.setVisibility(View.VISIBLE);
                }
            } else {
                // A local_path of "deleted" is treated like no local file, so the s3_URL branch is
                // used instead.
                if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(local_path));

                        if (pos == 0) {
                            holder.imageView1.setImageBitmap(bitmap);
                            holder.rlProgress1.setVisibility(View.GONE);
                            holder.rl1.setVisibility(View.VISIBLE);
                            holder.rl2.setVisibility(View.GONE);
                            holder.rl3.setVisibility(View.GONE);
                        } else if (pos == 1) {
                            holder.imageView2.setImageBitmap(bitmap);
                            holder.rlProgress2.setVisibility(View.GONE);
                            holder.rl2.setVisibility(View.VISIBLE);
                            holder.rl3.setVisibility(View.GONE);
                        } else if (pos == 2) {
                            holder.imageView3.setImageBitmap(bitmap);
                            holder.rlProgress3.setVisibility(View.GONE);
                            holder.rl3.setVisibility(View.VISIBLE);
                        }

                        // Stores the decoded bitmap in the model and writes it back at pos, so the
                        // next call for this slot takes the in-memory branch. imageList needs at
                        // least pos+1 entries or set throws, which the outer catch logs.
                        model.setBitmap(bitmap);
                        imageList.set(pos, model);

                    } catch (Exception e) {
                        // If the local file cannot be decoded, the slot shows its progress view
                        // only when a remote URL exists; otherwise the slot is left as it was.
                        try {
                            if (s3_URL != null && !s3_URL.isEmpty()) {

                                if (pos == 0) {
                                    holder.rlProgress1.setVisibility(View.VISIBLE);
                                    holder.rl1.setVisibility(View.VISIBLE);
                                    holder.rl2.setVisibility(View.GONE);
                                    holder.rl3.setVisibility(View.GONE);
                                } else if (pos == 1) {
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
                } else if (s3_URL != null && !s3_URL.isEmpty()) {
                    // The file name is the text before the first ".jpg", cut after the last "2F".
                    // For example ".../images%2Fabc123.jpg?t=1" gives "abc123", then "abc123.jpg".
                    // The folder is Pictures/Digi Khata from Android R on and the storage root's
                    // Digi Khata folder before it.
                    String[] ss1 = s3_URL.split(".jpg");
                    String[] ss2 = ss1[0].split("2F");
                    String ss3 = ss2[ss2.length - 1] + ".jpg";

                    // Build the file path
                    String filePath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? "file:///storage/emulated/0/Pictures/Digi%20Khata/" + ss3 + ""
                            : "file:///storage/emulated/0/Digi%20Khata/" + ss3 + "";

                    // Decodes the derived file through the content resolver, then places it into
                    // slot pos exactly as the local_path branch does.
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(filePath));

                        if (pos == 0) {
                            holder.imageView1.setImageBitmap(bitmap);
                            holder.rlProgress1.setVisibility(View.GONE);
                            holder.rl1.setVisibility(View.VISIBLE);
                            holder.rl2.setVisibility(View.GONE);
                            holder.rl3.setVisibility(View.GONE);
                        } else if (pos == 1) {
                            holder.imageView2.setImageBitmap(bitmap);
                            holder.rlProgress2.setVisibility(View.GONE);
                            holder.rl2.setVisibility(View.VISIBLE);
                            holder.rl3.setVisibility(View.GONE);
                        } else if (pos == 2) {
                            holder.imageView3.setImageBitmap(bitmap);
                            holder.rlProgress3.setVisibility(View.GONE);
                            holder.rl3.setVisibility(View.VISIBLE);
                        }

                        model.setBitmap(bitmap);
                        imageList.set(pos, model);

                        // Update local path in database
                        try {
                            // Saves the found path for this tId so later loads can take the
                            // local_path branch. A failed update is only logged, and the image
                            // stays shown.
                            MyApplication.DA.updateTransactionImagesLocalPath(tId, filePath);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } catch (Exception ex) {
                        // The derived file is missing or unreadable, so the slot shows its
                        // progress view.
                        if (pos == 0) {
                            holder.rlProgress1.setVisibility(View.VISIBLE);
                            holder.rl1.setVisibility(View.VISIBLE);
                            holder.rl2.setVisibility(View.GONE);
                            holder.rl3.setVisibility(View.GONE);
                        } else if (pos == 1) {
                            holder.rlProgress2.setVisibility(View.VISIBLE);
                            holder.rl2.setVisibility(View.VISIBLE);
                            holder.rl3.setVisibility(View.GONE);
                        } else if (pos == 2) {
                            holder.rlProgress3.setVisibility(View.VISIBLE);
                            holder.rl3.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // With no bitmap, local file or URL, the slot and all later slots are hidden,
                    // while the image row itself is made visible.
                    if (pos == 0) {
                        holder.rl1.setVisibility(View.GONE);
                        holder.rl2.setVisibility(View.GONE);
                        holder.rl3.setVisibility(View.GONE);
                    } else if (pos == 1) {
                        holder.rl2.setVisibility(View.GONE);
                        holder.rl3.setVisibility(View.GONE);
                    } else if (pos == 2) {
                        holder.rl3.setVisibility(View.GONE);
                    }

                    holder.linearImages.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Any other failure is only logged, leaving the slots in whatever state they reached.
            e.printStackTrace();
        }
    }
}

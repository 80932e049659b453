/*
 * Binds one card per stock transaction of an item into a RecyclerView and filters the cards by
 * note or bill text. onBindViewHolder styles each card from the row's amounts and running balance,
 * and loads up to three attached images through showSavedImages, which caches each decoded bitmap
 * on its image model. The adapter keeps two references: list is what is shown, and _search is the
 * full set given to the constructor. The filter swaps list between matches and the full set,
 * pushes the result into the hosting ItemReportActivity, and then asks it to recompute balances.
 * The context must be that activity, and a ParentClass, or the casts throw ClassCastException.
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
import com.eldetec.digikhata.activity.StaffBook.StaffViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.inventory.ItemStockDetailActivity;
import com.eldetec.digikhata.activity.inventory.ItemReportActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ItemReportAdapter extends RecyclerView.Adapter<ItemReportAdapter.ViewHolder> implements Filterable {

    /**
     * Rows currently displayed. getItemCount and onBindViewHolder read it, and publishResults
     * replaces it after every search.
     */
    private ArrayList<CommonModel> list;
    /**
     * Full, unfiltered rows. Every search scans this list, and an empty query hands this same
     * object back as its result.
     */
    private ArrayList<CommonModel> _search;
    private final Context context;
    private final String language;

    /**
     * Both fields start as the very object passed in as table, so until a filter runs the adapter
     * shows the caller's own list and not a copy.
     */
    public ItemReportAdapter(Context context, ArrayList<CommonModel> table) {
        this.context = context;
        this.list = table;
        this._search = table;
        // Read once from shared preferences, with an empty string when no language is stored.
        language = SharedPreferenceClass.getValue("language", "");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.cardlayout_item_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final CommonModel data = list.get(position);
        // The stored timestamp is parsed with the first pattern and rewritten with the second,
        // giving weekday, day, month, two-digit year and a 12-hour time with AM/PM. The cast means
        // binding only works inside a ParentClass.
        String date = ((ParentClass) context).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss",
                "EEE, dd MMM yy • hh:mm aa", data.getDate());
        holder.tr_Date.setText(date);

        String notes = data.getNotes();
        // isBank holds the row's dAmount, drawn below in red with a minus sign. unpaid holds
        // dSubAmount, drawn in green with a plus sign.
        double isBank = data.getdAmount();
        double unpaid = data.getdSubAmount();

        String local_path = data.getLocal_path();
        // Images show only when the row reports a positive count and also carries a non-empty
        // list. If either check fails, the whole strip is hidden.
        if (data.getImageCount() > 0) {
            // This local list shadows the adapter's field of the same name for the rest of the
            // block.
            ArrayList<ImageModel> list = data.getImageList();

            if (list != null && list.size() > 0) {
                // Images go to slots by index. The card has three slots, so images past the third
                // have no view of their own.
                for (int j = 0; j < list.size(); j++) {
                    ImageModel imageModel = list.get(j);
                    showSavedImages(j, list, imageModel, imageModel.getId(), imageModel.getLocal_path(),
                            imageModel.getStorage_path(), imageModel.getBitmap(), holder);
                }
                // The strip is shown whenever the list is non-empty, even if showSavedImages hid
                // every slot inside it.
                holder.linearImages.setVisibility(View.VISIBLE);
            } else {
                holder.linearImages.setVisibility(View.GONE);
            }

        } else {
            holder.linearImages.setVisibility(View.GONE);
        }

        // Both branches set visibility because a recycled holder still carries the previous row's
        // state.
        if (notes != null && !notes.isEmpty() ) {
            holder.tv_notif.setText(notes);
            holder.tv_notif.setVisibility(View.VISIBLE);
        }else
            holder.tv_notif.setVisibility(View.GONE);

        String bill = data.getBill();
        if (bill != null && !bill.isEmpty()) {
            holder.tvBill.setText(bill);
            holder.linearBill.setVisibility(View.VISIBLE);
        } else {
            holder.linearBill.setVisibility(View.GONE);
        }

        // Source tags come from case-sensitive substrings of the row's local_path. When several
        // match, CashRegister beats Online and Online beats AUTO, because the branches below test
        // them in that order.
        boolean isCashRegister = false, isOnline = false, isAuto = false;
        if (local_path != null && !local_path.isEmpty() && local_path.contains("CashRegister")) {
            isCashRegister = true;
        }

        if (local_path != null && !local_path.isEmpty() && local_path.contains("Online")) {
            isOnline = true;
        }

        if (local_path != null && !local_path.isEmpty() && local_path.contains("AUTO")) {
            isAuto = true;
        }

        // Outgoing styling puts a red minus on tr_got and red tints on gave and tvAmount, and
        // shows a source badge in tvCash. Example: dAmount 1500 shows as "-1,500".
        if (isBank > 0) {
            holder.tr_got.setText("-" + NumberFormat.getNumberInstance(Locale.US).format(isBank));
            ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.tr_got);
            BusinessUtils.setTextViewBackgroundColor(context, R.color.allTranYouGive, holder.tr_got);
            ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.gave);
            BusinessUtils.setTextViewBackgroundColor(context, R.color.allTranYouGive, holder.gave);

            ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.tvAmount);
            ViewUtils.setBackgroundFromResource(context, R.drawable.bg_red_right_round, holder.tvAmount);
            if (isCashRegister) {
                holder.tvCash.setText(R.string.cash_out);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttonlayout, holder.tvCash);

            } else if (isOnline) {
                holder.tvCash.setText(R.string.online);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttonlayout, holder.tvCash);

            } else if (isAuto) {
                holder.tvCash.setText(R.string.auto);
                ViewUtils.setTextColorFromResource(context, R.color.grayTextColor, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);

            } else {
                holder.tvCash.setVisibility(View.GONE);
            }
        }

        // This runs after the dAmount block rather than instead of it. When both values are
        // positive, the green plus styling and badge overwrite the red ones. Example: dSubAmount
        // 2.5 shows as "+2.5".
        if (unpaid > 0) {
            holder.tr_got.setText("+" + NumberFormat.getNumberInstance(Locale.US).format(unpaid));
            ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.tr_got);
            BusinessUtils.setTextViewBackgroundColor(context, R.color.supplier, holder.tr_got);
            ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.gave);
            BusinessUtils.setTextViewBackgroundColor(context, R.color.supplier, holder.gave);

            ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.tvAmount);
            ViewUtils.setBackgroundFromResource(context, R.drawable.bg_green_right_round, holder.tvAmount);
            // The source priority is the same as above, but the cash-register badge reads cash in
            // and the badges use green backgrounds.
            if (isCashRegister) {
                holder.tvCash.setText(R.string.cash_in);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttongreen, holder.tvCash);

            } else if (isOnline) {
                holder.tvCash.setText(R.string.online);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttongreen, holder.tvCash);

            } else if (isAuto) {
                holder.tvCash.setText(R.string.auto);
                ViewUtils.setTextColorFromResource(context, R.color.grayTextColor, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);

            } else {
                holder.tvCash.setVisibility(View.GONE);
            }
        }
        // Neither amount is positive, for example both zero. The card is drawn neutral and
        // backgrounds are cleared, so a recycled card doesn't keep a red or green look.
        if (isBank <= 0 && unpaid <= 0) {
            holder.tr_got.setText("0");
            ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tr_got);
            holder.tr_got.setBackground(null);
            ViewUtils.setTextColorFromResource(context, R.color.gary, holder.gave);
            holder.gave.setBackground(null);
            ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvAmount);
            holder.tvAmount.setBackground(null);
            holder.tvCash.setVisibility(View.GONE);
        }

        // Unit price and item amount are shown without sign, so direction comes only from the
        // colors set above. Example: -40 shows as "40".
        holder.gave.setText(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(data.getUnitPrice())));

        holder.tvAmount.setText(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(data.getItemAmount())));

        // The sign picks the tint. A positive balance uses datesGreen, a negative one is shown as
        // its absolute value on dates, and exactly zero prints "0" on datesWhite. Example:
        // -1250.75 displays as "1,250.75".
        double balance = data.getTotal_after_each_transaction();
        if (balance > 0) {
            String bal = NumberFormat.getNumberInstance(Locale.US).format(balance);
            holder.tvBalance.setText(bal);
            StaffViewUtils.setLayoutColor(context, R.color.datesGreen, holder.linearBalance);

        } else if (balance < 0) {
            String bal = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balance));
            holder.tvBalance.setText(bal);
            StaffViewUtils.setLayoutColor(context, R.color.dates, holder.linearBalance);

        } else {
            holder.tvBalance.setText("0");
            StaffViewUtils.setLayoutColor(context, R.color.datesWhite, holder.linearBalance);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.screen = "";

                // data is the row captured when this holder was bound. The detail screen receives
                // its id under "tId" and its name under "name".
                Intent i = new Intent(context, ItemStockDetailActivity.class);
                i.putExtra("tId", data.getId());
                i.putExtra("name", data.getName());
                context.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        // This counts the displayed rows, so after a search it is the number of matches.
        return list.size();
    }

    @Override
    public Filter getFilter() {

        // Android's Filter runs performFiltering on a worker thread and publishResults on the main
        // thread. So _search is read off the UI thread, while list is only swapped on it.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = ViewUtils.toNormalizedLowerCase(charSequence);

                // An empty query restores the full list. The activity's list is refilled in place
                // when results are published, so any reference it holds stays valid.
                ArrayList<CommonModel> result;
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<CommonModel> searchArrayList = new ArrayList<>();
                    // Only notes and bill are checked. Example: query "rice" matches notes "Rice
                    // bag" or bill "RICE-12", while a row whose notes and bill are both null never
                    // matches.
                    for (CommonModel name : _search) {
                        // Notes and bills are lower-cased before matching the normalized query.
                        if ((name.getNotes() != null && name.getNotes().toLowerCase().contains(charString))
                                || (name.getBill() != null && name.getBill().toLowerCase().contains(charString))) {
                            searchArrayList.add(name);
                        }
                    }
                    result = searchArrayList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // performFiltering only ever stores an ArrayList of CommonModel, so this cast
                // holds.
                list = (ArrayList<CommonModel>) filterResults.values;
                // This is an identity check, not equals, so it detects the empty-query case where
                // the full list object came back. In the other case the activity is pointed at the
                // new filtered list object.
                if (list == _search) {
                    ((ItemReportActivity)context).arrayList.clear();
                    ((ItemReportActivity)context).arrayList.addAll(_search);
                } else {
                    ((ItemReportActivity)context).arrayList = list;
                }
                // Every card is rebound from the new list, and calculateBalances is called only
                // after the activity's arrayList has been updated.
                notifyDataSetChanged();

                ((ItemReportActivity)context).calculateBalances();
            }
        };
    }

    /**
     * Fills image slot j (0, 1 or 2, matching rl1..rl3, imageView1..3 and rlProgress1..3) for one
     * image. It tries, in order, the bitmap already cached on the model, the saved local_path
     * unless it is "deleted", and a file path rebuilt from storage_path. Showing slot 0 hides
     * slots 1 and 2, and showing slot 1 hides slot 2, so calls must go in ascending j for later
     * slots to stay visible. Any exception that escapes is printed, and the slot keeps whatever
     * state it had.
     */
    private void showSavedImages(int j, ArrayList<ImageModel> list, ImageModel imageModel, String id,
                                 String local_path, String storage_path,
                                 Bitmap bitmap, @NonNull ViewHolder holder) {
        try {
            if (bitmap != null) {
                if (j == 0) {
                    holder.imageView1.setImageBitmap(bitmap);

                    holder.rlProgress1.setVisibility(View.GONE);
                    holder.rl1.setVisibility(View.VISIBLE);
                    holder.rl2.setVisibility(View.GONE);
                    holder.rl3.setVisibility(View.GONE);
                } else if (j == 1) {
                    holder.imageView2.setImageBitmap(bitmap);

                    holder.rlProgress2.setVisibility(View.GONE);
                    holder.rl2.setVisibility(View.VISIBLE);
                    holder.rl3.setVisibility(View.GONE);
                } else if (j == 2) {
                    holder.imageView3.setImageBitmap(bitmap);

                    holder.rlProgress3.setVisibility(View.GONE);
                    holder.rl3.setVisibility(View.VISIBLE);
                }

            } else if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                try {
                    // getBitmap reads and decodes the whole image synchronously during binding. If
                    // the uri can't be opened it throws, and the catch below takes over.
                    Bitmap b = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(local_path));
                    if (j == 0) {
                        holder.imageView1.setImageBitmap(b);

                        holder.rlProgress1.setVisibility(View.GONE);
                        holder.rl1.setVisibility(View.VISIBLE);
                        holder.rl2.setVisibility(View.GONE);
                        holder.rl3.setVisibility(View.GONE);
                    } else if (j == 1) {
                        holder.imageView2.setImageBitmap(b);

                        holder.rlProgress2.setVisibility(View.GONE);
                        holder.rl2.setVisibility(View.VISIBLE);
                        holder.rl3.setVisibility(View.GONE);
                    } else if (j == 2) {
                        holder.imageView3.setImageBitmap(b);

                        holder.rlProgress3.setVisibility(View.GONE);
                        holder.rl3.setVisibility(View.VISIBLE);
                    }

                    // Caching the decoded bitmap on the model lets the next bind of this row take
                    // the first branch and skip decoding.
                    imageModel.setBitmap(b);
                    list.set(j, imageModel);

                } catch (Exception e) {
                    // The local read failed. If a remote copy exists, the slot shows its progress
                    // overlay. With no storage_path, this slot and every later one are hidden.
                    if (storage_path != null && !storage_path.isEmpty()) {
                        if (j == 0) {
                            holder.rlProgress1.setVisibility(View.VISIBLE);
                            holder.rl1.setVisibility(View.VISIBLE);
                            holder.rl2.setVisibility(View.GONE);
                            holder.rl3.setVisibility(View.GONE);
                        } else if (j == 1) {
                            holder.rlProgress2.setVisibility(View.VISIBLE);
                            holder.rl2.setVisibility(View.VISIBLE);
                            holder.rl3.setVisibility(View.GONE);
                        } else {
                            // Every j other than 0 and 1 reaches this branch and uses the third
                            // slot.
                            holder.rlProgress3.setVisibility(View.VISIBLE);
                            holder.rl3.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (j == 0) {
                            holder.rl1.setVisibility(View.GONE);
                            holder.rl2.setVisibility(View.GONE);
                            holder.rl3.setVisibility(View.GONE);
                        } else if (j == 1) {
                            holder.rl2.setVisibility(View.GONE);
                            holder.rl3.setVisibility(View.GONE);
                        } else if (j == 2) {
                            holder.rl3.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                if (storage_path != null && !storage_path.isEmpty()) {
                    // Rebuilds the file name: take the text before ".jpg", then the part after the
                    // last "2F" (an encoded slash), then append ".jpg". Example:
                    // "items%2Fabc123.jpg?alt=media" gives "items%2Fabc123", then "abc123", then
                    // "abc123.jpg". split takes a regex, so the dot in ".jpg" matches any
                    // character. A path with no "2F" keeps everything before ".jpg".
                    String image = storage_path.split(".jpg")[0];
                    image = image.split("2F")[image.split("2F").length - 1] + ".jpg";

                    // From Build.VERSION_CODES.R onward the file is looked for in the app's folder
                    // under the shared Pictures directory, and on earlier versions in a folder at
                    // the root of primary external storage. %20 is an encoded space in the folder
                    // name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        local_path = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + image;
                    } else {
                        local_path = "file:///storage/emulated/0/Digi%20Khata/" + image;
                    }
                    try {
                        Bitmap b = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(local_path));
                        if (j == 0) {
                            holder.imageView1.setImageBitmap(b);

                            holder.rlProgress1.setVisibility(View.GONE);
                            holder.rl1.setVisibility(View.VISIBLE);
                            holder.rl2.setVisibility(View.GONE);
                            holder.rl3.setVisibility(View.GONE);
                        } else if (j == 1) {
                            holder.imageView2.setImageBitmap(b);

                            holder.rlProgress2.setVisibility(View.GONE);
                            holder.rl2.setVisibility(View.VISIBLE);
                            holder.rl3.setVisibility(View.GONE);
                        } else if (j == 2) {
                            holder.imageView3.setImageBitmap(b);

                            holder.rlProgress3.setVisibility(View.GONE);
                            holder.rl3.setVisibility(View.VISIBLE);
                        }

                        imageModel.setBitmap(b);
                        list.set(j, imageModel);

                        try {
                            // Saves the rebuilt path against the image id through
                            // MyApplication.DA. If that fails it is only printed, and the bitmap
                            // already shown and cached stays.
                            MyApplication.DA.updateTransactionImagesLocalPath(id, local_path);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        // No readable local file was found at the rebuilt path, so a slot backed
                        // by storage_path shows its progress overlay instead of an image.
                        if (j == 0) {
                            holder.rlProgress1.setVisibility(View.VISIBLE);
                            holder.rl1.setVisibility(View.VISIBLE);
                            holder.rl2.setVisibility(View.GONE);
                            holder.rl3.setVisibility(View.GONE);
                        } else if (j == 1) {
                            holder.rlProgress2.setVisibility(View.VISIBLE);
                            holder.rl2.setVisibility(View.VISIBLE);
                            holder.rl3.setVisibility(View.GONE);
                        } else if (j == 2) {
                            holder.rlProgress3.setVisibility(View.VISIBLE);
                            holder.rl3.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // With no bitmap, no usable local path and no storage_path, this slot and
                    // those after it are hidden, yet the strip itself is set visible.
                    if (j == 0) {
                        holder.rl1.setVisibility(View.GONE);
                        holder.rl2.setVisibility(View.GONE);
                        holder.rl3.setVisibility(View.GONE);
                    } else if (j == 1) {
                        holder.rl2.setVisibility(View.GONE);
                        holder.rl3.setVisibility(View.GONE);
                    } else if (j == 2) {
                        holder.rl3.setVisibility(View.GONE);
                    }

                    holder.linearImages.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the card's views once per inflated layout, so binding only sets values and styles.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tr_Date, gave, tr_got, tv_notif;
        TextView tvBill, txtBill, tvBalance, txtBal;
        ImageView imageView;
        LinearLayout linearBalance;
        TextView tvCash, tvParty, tvAmount;
        LinearLayout linearImages, linearBill;
        /**
         * rl1..rl3 are the three image slot containers. rlProgress1..3 are the overlays a slot
         * shows while its image is not available locally.
         */
        RelativeLayout rl1, rl2, rl3;
        RelativeLayout rlProgress1, rlProgress2, rlProgress3;
        ImageView imageView1, imageView2, imageView3;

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
}

/*
 * Binds expense rows to a RecyclerView and filters them by search text. The constructor's list is
 * kept in _search as the full set, while list holds what is shown. The filter builds a result from
 * _search off the UI thread, then publishes it into both the adapter and the hosting
 * ExpenseReportActivity's arrayList before that activity recalculates its balances. Each bind
 * colors the row by whether the amount or the sub-amount is positive, tags it from markers in the
 * local path and shows the running balance; tapping a row opens ExpenseDetailActivity for its id.
 * showSavedImages fills one of three image slots from a bitmap, a local URI or a file named after
 * the remote image path, and passes that file's URI to updateTransactionImagesLocalPath when it is
 * used.
 */
package com.eldetec.digikhata.activity.expense;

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
import com.eldetec.digikhata.activity.StaffBook.DisplayUtils;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.model.ExpenseModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ExpenseReportAdapter extends RecyclerView.Adapter<ExpenseReportAdapter.ViewHolder> implements Filterable {

    /**
     * Rows currently displayed; each filter result replaces it, so getItemCount and
     * onBindViewHolder follow the latest search.
     */
    private ArrayList<ExpenseModel> list;
    /**
     * Full unfiltered rows; every search is matched against this list, and an empty query restores
     * it by identity.
     */
    private ArrayList<ExpenseModel>     _search;
    /**
     * Used as a plain Context, and also cast to ParentClass for date formatting and to
     * ExpenseReportActivity when filter results are published, so it must be an instance of both.
     */
    private final Context context;

    /**
     * Shows the image of the given slot from the bitmap, the local path or the saved file
     */
    private void showSavedImages(
            final int idx,
            final ArrayList<ImageModel> arrayList,
            ImageModel imageModel,
            final String lId,
            final String lp,
            String imagesPath,
            Bitmap bitmap,
            @NonNull ExpenseReportAdapter.ViewHolder holder
    ) {
        // Assigned only on the saved-file route; every other route returns before the database
        // update at the end, so that update always sees a value.
        String localPath;
        try {

            // A bitmap already in memory wins. Each slot shows itself, hides its progress and
            // hides the slots after it, so a later call for a higher index shows its own slot
            // again.
            if (bitmap != null) {

                if (idx == 0) {
                    holder.imageView1.setImageBitmap(bitmap);
                    holder.rlProgress1.setVisibility(View.GONE);
                    holder.rl1.setVisibility(View.VISIBLE);
                    holder.rl2.setVisibility(View.GONE);
                    holder.rl3.setVisibility(View.GONE);
                } else if (idx == 1) {
                    holder.imageView2.setImageBitmap(bitmap);
                    holder.rlProgress2.setVisibility(View.GONE);
                    holder.rl2.setVisibility(View.VISIBLE);
                    holder.rl3.setVisibility(View.GONE);
                } else if (idx == 2) {
                    holder.imageView3.setImageBitmap(bitmap);
                    holder.rlProgress3.setVisibility(View.GONE);
                    holder.rl3.setVisibility(View.VISIBLE);
                }
                // Returning here also skips the database update, since nothing was read from disk.
                return;
            }

            // Load from the local path unless its image was deleted
            if (lp != null && !lp.isEmpty() && !lp.equals("deleted")) {
                try {
                    // Decodes the URI through the content resolver; a missing or unreadable file
                    // throws and lands in the catch below.
                    Bitmap b = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(lp));
                    if (idx == 0) {
                        holder.imageView1.setImageBitmap(b);
                        holder.rlProgress1.setVisibility(View.GONE);
                        holder.rl1.setVisibility(View.VISIBLE);
                        holder.rl2.setVisibility(View.GONE);
                        holder.rl3.setVisibility(View.GONE);
                    } else if (idx == 1) {
                        holder.imageView2.setImageBitmap(b);
                        holder.rlProgress2.setVisibility(View.GONE);
                        holder.rl2.setVisibility(View.VISIBLE);
                        holder.rl3.setVisibility(View.GONE);
                    } else if (idx == 2) {
                        holder.imageView3.setImageBitmap(b);
                        holder.rlProgress3.setVisibility(View.GONE);
                        holder.rl3.setVisibility(View.VISIBLE);
                    }

                    // Caches the decoded bitmap in the model and writes it back at idx. The list
                    // must already hold an entry there, or set throws and the slot falls into the
                    // progress state below.
                    imageModel.setBitmap(b);
                    arrayList.set(idx, imageModel);
                } catch (Exception e) {
                    // The slot is shown with its progress indicator only when a remote path
                    // exists; with none, the slot keeps its earlier visibility.
                    if (imagesPath != null && !imagesPath.isEmpty()) {
                        if (idx == 0) {
                            holder.rlProgress1.setVisibility(View.VISIBLE);
                            holder.rl1.setVisibility(View.VISIBLE);
                            holder.rl2.setVisibility(View.GONE);
                            holder.rl3.setVisibility(View.GONE);
                        } else if (idx == 1) {
                            holder.rlProgress2.setVisibility(View.VISIBLE);
                            holder.rl2.setVisibility(View.VISIBLE);
                            holder.rl3.setVisibility(View.GONE);
                        } else {
                            holder.rlProgress3.setVisibility(View.VISIBLE);
                            holder.rl3.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // A local path that is not marked deleted never falls through to the remote-path
                // lookup, even when decoding it failed.
                return;
            }

            // Check if internet path has images deleted
            if (imagesPath == null || imagesPath.isEmpty()) {
                // With no bitmap, no usable local path and no remote path, this slot and the ones
                // after it are hidden, while the images container itself is made visible.
                if (idx == 0) {
                    holder.rl1.setVisibility(View.GONE);
                    holder.rl2.setVisibility(View.GONE);
                    holder.rl3.setVisibility(View.GONE);
                } else if (idx == 1) {
                    holder.rl2.setVisibility(View.GONE);
                    holder.rl3.setVisibility(View.GONE);
                } else if (idx == 2) {
                    holder.rl3.setVisibility(View.GONE);
                }
                holder.linearImages.setVisibility(View.VISIBLE);
                return;
            }


            // Derives the saved file name from the remote path: for img%2Fabc.jpg the text before
            // .jpg is img%2Fabc, splitting on 2F leaves abc, and the name becomes abc.jpg.
            String[] parts = imagesPath.split(".jpg");
            final String[] newArr = parts[0].split("2F");
            final String fileName = newArr[newArr.length - 1] + ".jpg";

            // The folder depends on the API level: from R upward the file is looked up in the
            // app's folder inside Pictures, and below R in a folder of the same name at the shared
            // storage root, with the space URL-encoded as %20.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                localPath = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + fileName;
            } else {
                localPath = "file:///storage/emulated/0/Digi%20Khata/" + fileName;
            }

            Bitmap b = null;
            try {
                b = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(localPath));
                if (idx == 0) {
                    holder.imageView1.setImageBitmap(b);
                    holder.rlProgress1.setVisibility(View.GONE);
                    holder.rl1.setVisibility(View.VISIBLE);
                    holder.rl2.setVisibility(View.GONE);
                    holder.rl3.setVisibility(View.GONE);
                } else if (idx == 1) {
                    holder.imageView2.setImageBitmap(b);
                    holder.rlProgress2.setVisibility(View.GONE);
                    holder.rl2.setVisibility(View.VISIBLE);
                    holder.rl3.setVisibility(View.GONE);
                } else if (idx == 2) {
                    holder.imageView3.setImageBitmap(b);
                    holder.rlProgress3.setVisibility(View.GONE);
                    holder.rl3.setVisibility(View.VISIBLE);
                }

                imageModel.setBitmap(b);
                arrayList.set(idx, imageModel);

            } catch (Exception e) {
                // Saved file could not be read, show the progress instead
                if (idx == 0) {
                    holder.rlProgress1.setVisibility(View.VISIBLE);
                    holder.rl1.setVisibility(View.VISIBLE);
                    holder.rl2.setVisibility(View.GONE);
                    holder.rl3.setVisibility(View.GONE);
                } else if (idx == 1) {
                    holder.rlProgress2.setVisibility(View.VISIBLE);
                    holder.rl2.setVisibility(View.VISIBLE);
                    holder.rl3.setVisibility(View.GONE);
                } else if (idx == 2) {
                    holder.rlProgress3.setVisibility(View.VISIBLE);
                    holder.rl3.setVisibility(View.VISIBLE);
                }
                // Returning skips the database update, so the stored local path is replaced only
                // after the saved file was actually decoded.
                return;
            }

        } catch (Exception e) {
            // Any other failure is printed and also skips the database update.
            e.printStackTrace();
            return;
        }

        // Remember the saved file as the local path
        try {
            // Stores the decoded file's URI as the local path for lId; a failure here is only
            // printed and leaves the shown image in place.
            MyApplication.DA.updateTransactionImagesLocalPath(lId, localPath);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public Filter getFilter() {
         // Returns a new Filter on each call. performFiltering runs on a worker thread and must
         // not touch views, while publishResults runs on the UI thread and swaps the data.
         return new Filter(){
             @Override
             public FilterResults performFiltering(CharSequence charSequence) {
                 // The local _search holds the query and shadows the field, which is why the full
                 // list is reached through ExpenseReportAdapter.this.
                 String _search = ViewUtils.toNormalizedLowerCase(charSequence);
                 // An empty query restores all rows. publishResults keeps the activity's list
                 // instance with clear and addAll, while the adapter switches back to _search itself.
                 ArrayList<ExpenseModel> result;
                 if(_search.isEmpty()){
                     result = ExpenseReportAdapter.this._search;
                 }
                 else {

                     ArrayList<ExpenseModel> arrFilter = new ArrayList<>();
                     // Scans the full list, never the current filtered one, so narrowing or
                     // widening a query always starts from all rows.
                     for (ExpenseModel row : ExpenseReportAdapter.this._search) {
                         // Detail and bill are lowercased before matching; a missing value never matches.
                         if ((row.getDetail() != null && row.getDetail().toLowerCase().contains(_search))
                                 || (row.getBill() != null && row.getBill().toLowerCase().contains(_search))) {
                             arrFilter.add(row);
                         }
                     }
                     result = arrFilter;
                 }
                 FilterResults filterResults = new FilterResults();
                 filterResults.values = result;
                 return filterResults;
             }

             @Override
             public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                 // Unchecked cast: performFiltering fills values with an ArrayList of ExpenseModel
                 // on both of its branches.
                 list = (ArrayList<ExpenseModel>) filterResults.values;
                 // Identity test, not equals: it holds for the empty-query result, which is the
                 // very _search instance.
                 if (list == ExpenseReportAdapter.this._search) {
                     ((ExpenseReportActivity) context).arrayList.clear();
                     ((ExpenseReportActivity) context).arrayList.addAll(ExpenseReportAdapter.this._search);
                 } else {
                     ((ExpenseReportActivity) context).arrayList = list;
                 }
                 // The list is refreshed before the activity recalculates its balances, and both
                 // happen after the activity's arrayList was updated.
                 notifyDataSetChanged();
                 ((ExpenseReportActivity)context).calculateReportBalances();
             }
         };
    }


    /**
     * Caches the card's views once per inflated card, so binding does not repeat findViewById; rl1
     * to rl3, rlProgress1 to 3 and imageView1 to 3 are the image slots driven by showSavedImages.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName,txtBal,tvBalance,tvCash,tvParty,tvAmount,tr_Date,gave,tr_got,tv_notif,tvBill,txtBill;
        ImageView imageView,imageView1,imageView2,imageView3;
        LinearLayout linearBalance,linearImages,linearBill;
        RelativeLayout rl1,rl2,rl3,rlProgress1,rlProgress2,rlProgress3;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName=itemView.findViewById(R.id.tvName);
            tr_Date=itemView.findViewById(R.id.tr_Date);
            gave=itemView.findViewById(R.id.gave);
            tr_got=itemView.findViewById(R.id.tr_got);
            tv_notif=itemView.findViewById(R.id.tv_notif);
            tvBill=itemView.findViewById(R.id.tvBill);
            txtBill=itemView.findViewById(R.id.txtBill);
            imageView=itemView.findViewById(R.id.image);
            tvBalance=itemView.findViewById(R.id.tvBalance);
            linearBalance=itemView.findViewById(R.id.linearBalance);
            txtBal=itemView.findViewById(R.id.txtBal);
            tvCash=itemView.findViewById(R.id.tvCash);
            tvParty=itemView.findViewById(R.id.tvParty);
            tvAmount=itemView.findViewById(R.id.tvAmount);
            linearImages=itemView.findViewById(R.id.linearImages);
            linearBill=itemView.findViewById(R.id.linearBill);
            rl1=itemView.findViewById(R.id.rl1);
            rl2=itemView.findViewById(R.id.rl2);
            rl3=itemView.findViewById(R.id.rl3);
            rlProgress1=itemView.findViewById(R.id.rlProgress1);
            rlProgress2=itemView.findViewById(R.id.rlProgress2);
            rlProgress3=itemView.findViewById(R.id.rlProgress3);
            imageView1=itemView.findViewById(R.id.imageView1);
            imageView2=itemView.findViewById(R.id.imageView2);
            imageView3=itemView.findViewById(R.id.imageView3);
        }
    }

    /**
     * list and _search start as the same instance, so until the first search the displayed rows
     * are the full set.
     */
    public ExpenseReportAdapter(Context context, ArrayList<ExpenseModel> list) {
        this.context = context;
        this.list = list;
        _search=list;
    }

    @Override
    public int getItemCount() {
        // Counts the current, possibly filtered, list rather than the full one.
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ExpenseReportAdapter.ViewHolder holder, int position) {
        // position indexes the displayed list, which after a search is the filtered one.
        final ExpenseModel model = list.get(position);

        holder.tvName.setText(model.getName());
        // Reformats the stored entry date from the yyyy-MM-dd HH:mm:ss pattern to weekday, day,
        // month, two-digit year and 12-hour time; context must be a ParentClass.
        String formattedDate = ((ParentClass) context).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", model.getEntryDate());
        holder.tr_Date.setText(formattedDate);

        String currentDetail = model.getDetail();
        double amount = model.getAmount();
        double subAmount = model.getSubAmount();
        String localPath = model.getLocalPath();


        // Images are hidden on every bind because the card may be recycled from a row that showed
        // them, and nothing in this method shows them again.
        holder.linearImages.setVisibility(View.GONE);

        // An empty or missing detail hides the note line instead of showing a blank one.
        if (currentDetail == null || currentDetail.isEmpty()) {
            holder.tv_notif.setVisibility(View.GONE);
        } else {
            holder.tv_notif.setText(currentDetail);
            holder.tv_notif.setVisibility(View.VISIBLE);
        }

        // Bill
        String bill = model.getBill();
        if (bill != null && !bill.isEmpty()) {
            holder.tvBill.setText(bill);
            holder.linearBill.setVisibility(View.VISIBLE);
        } else {
            holder.linearBill.setVisibility(View.GONE);
        }


        // The row kind comes from markers inside the local path. They are tested in this order, so
        // a path containing both CashRegister and Online is labeled as cash register.
        boolean isCashRegisterTransaction = localPath != null && !localPath.isEmpty() && localPath.contains("CashRegister");
        boolean isOnlineTransaction = localPath != null && !localPath.isEmpty() && localPath.contains("Online");
        boolean isAutoTransaction = localPath != null && !localPath.isEmpty() && localPath.contains("AUTO");

        // Amount
        if (amount > 0) {
            // A positive amount gives red styling, and a cash-register row is labeled as cash in.
            DisplayUtils.setFormattedNumber(Locale.US, amount, holder.tr_got);
            DisplayUtils.setFormattedNumber(Locale.US, amount, holder.tvAmount);
            ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.tr_got);
            BusinessUtils.setTextViewBackgroundColor(context, R.color.allTranYouGive, holder.tr_got);
            ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.gave);
            BusinessUtils.setTextViewBackgroundColor(context, R.color.allTranYouGive, holder.gave);
            ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.tvAmount);
            ViewUtils.setBackgroundFromResource(context, R.drawable.bg_red_right_round, holder.tvAmount);

            if (isCashRegisterTransaction) {
                holder.tvCash.setText(R.string.cash_in);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttongreen, holder.tvCash);
            } else if (isOnlineTransaction) {
                holder.tvCash.setText(R.string.online);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttonlayout, holder.tvCash);
            } else if (isAutoTransaction) {
                holder.tvCash.setText(R.string.auto);
                ViewUtils.setTextColorFromResource(context, R.color.grayTextColor, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
            } else {
                holder.tvCash.setVisibility(View.GONE);
            }

        }


        // A positive sub-amount gives green styling and a cash-out label. This block runs after
        // the amount block, so when both are positive the sub-amount's text and colors are what
        // remain.
        if (subAmount > 0) {
            DisplayUtils.setFormattedNumber(Locale.US, subAmount, holder.tr_got);
            DisplayUtils.setFormattedNumber(Locale.US, subAmount, holder.tvAmount);
            ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.tr_got);
            BusinessUtils.setTextViewBackgroundColor(context, R.color.supplier, holder.tr_got);
            ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.gave);
            BusinessUtils.setTextViewBackgroundColor(context, R.color.supplier, holder.gave);
            ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.tvAmount);
            ViewUtils.setBackgroundFromResource(context, R.drawable.bg_green_right_round, holder.tvAmount);

            // Backgrounds are swapped relative to the amount side: cash register uses buttonlayout
            // here and buttongreen there, and online the reverse.
            if (isCashRegisterTransaction) {
                holder.tvCash.setText(R.string.cash_out);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttonlayout, holder.tvCash);
            } else if (isOnlineTransaction) {
                holder.tvCash.setText(R.string.online);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttongreen, holder.tvCash);
            } else if (isAutoTransaction) {
                holder.tvCash.setText(R.string.auto);
                ViewUtils.setTextColorFromResource(context, R.color.grayTextColor, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
            } else {
                holder.tvCash.setVisibility(View.GONE);
            }
        }

        // Total Balance After Each Transaction
        double total = model.getTotal_after_each_transaction();

        // A positive running balance uses the dates color, a negative one shows its absolute value
        // on datesGreen, and exactly zero prints 0; for -1500.5 the US number format gives
        // 1,500.5.
        if (total > 0) {
            String getVal = NumberFormat.getNumberInstance(Locale.US).format(total);
            holder.tvBalance.setText(getVal);
            DisplayUtils.setLayoutColor(context, R.color.dates ,holder.linearBalance);
        } else if (total < 0) {
            String givVal = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(total));
            holder.tvBalance.setText(givVal);
            DisplayUtils.setLayoutColor(context, R.color.datesGreen ,holder.linearBalance);
        } else {
            holder.tvBalance.setText("0");
            DisplayUtils.setLayoutColor(context, R.color.datesWhite ,holder.linearBalance);
        }

        // Each bind installs a fresh listener capturing this row's model, so a recycled card opens
        // the row it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clears the shared screen marker before starting the detail screen, which
                // receives the expense id under the key eId.
                MyApplication.screen="";
                Intent intent = new Intent(context, ExpenseDetailActivity.class);
                intent.putExtra("eId", model.getId());
                context.startActivity(intent);
            }
        });

    }

    @NonNull
    @Override
    public ExpenseReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates one expense report card per holder; viewType is ignored, so every row uses the
        // same layout.
        return new ExpenseReportAdapter.ViewHolder(ViewUtils.inflateLayout(parent,R.layout.cardlayout_expense_report,parent,false));
    }


}

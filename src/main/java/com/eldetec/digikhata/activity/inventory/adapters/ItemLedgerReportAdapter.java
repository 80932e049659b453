/*
 * Adapter for an item ledger report list: each row shows a transaction's date, notes, bill number,
 * up to three attached images, unit price, item amount, a cash/online/auto tag and the running
 * balance, coloured by which of two amounts is positive. The filter narrows rows by notes or bill
 * text, then pushes the resulting list into the hosting ItemLedgerReportActivity's arrayList and
 * asks it to recalculate report balances. Images are resolved by showSavedImages from a cached
 * bitmap, a stored local URI or a path derived from the storage URL, and a decoded bitmap is
 * written back into its ImageModel so later binds reuse it. The context must be castable to both
 * ItemLedgerReportActivity and ParentClass, because the filter and the binder cast it without
 * checks.
 */
package com.eldetec.digikhata.activity.inventory.adapters;

import android.annotation.SuppressLint;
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
import com.eldetec.digikhata.activity.StaffBook.StaffBookUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.inventory.ItemLedgerReportActivity;
import com.eldetec.digikhata.activity.inventory.ItemStockDetailActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ItemLedgerReportAdapter extends RecyclerView.Adapter<ItemLedgerReportAdapter.ViewHolder>  implements Filterable {
    private final Context context;
    /**
     * Rows currently displayed; replaced by publishResults, so it may be the full list or a
     * filtered subset.
     */
    private ArrayList<CommonModel> list;
    /**
     * Unfiltered source for filtering; starts as the same object as list, so no copy of the
     * caller's data is made.
     */
    private ArrayList<CommonModel> _search;
    private final String language;
    public ItemLedgerReportAdapter(Context context, ArrayList<CommonModel> list) {
        this.context = context;
        this.list = list;
        this._search = list;
        language = SharedPreferenceClass.getValue("language", "");


    }
    /**
     * Fills image slot i (0, 1 or 2) of a row, trying in order: the cached bitmap, the model's
     * local URI unless it is empty or "deleted", and finally a file name derived from the storage
     * URL. Slot 0 hides slots 1 and 2 and slot 1 hides slot 2, so when a recycled holder is
     * rebound, slots from an earlier row stay hidden unless the loop in onBindViewHolder reaches
     * them. Callers must pass indexes in ascending order for that reset to work.
     */
    private void showSavedImages(int i, ArrayList<ImageModel> imageList, ImageModel imageModel, String id, String path, String url, Bitmap bitmap, @NonNull ItemLedgerReportAdapter.ViewHolder holder) {
        try {
            // Fast path: a bitmap decoded on an earlier bind is shown without touching storage.
            if (bitmap != null) {
                if (i == 0) {
                    holder.imageView1.setImageBitmap(bitmap);
                    holder.rlProgress1.setVisibility(View.GONE);
                    holder.rl1.setVisibility(View.VISIBLE);
                    holder.rl2.setVisibility(View.GONE);
                    holder.rl3.setVisibility(View.GONE);
                } else if (i == 1) {
                    holder.imageView2.setImageBitmap(bitmap);
                    holder.rlProgress2.setVisibility(View.GONE);
                    holder.rl2.setVisibility(View.VISIBLE);
                    holder.rl3.setVisibility(View.GONE);
                } else if (i == 2) {
                    holder.imageView3.setImageBitmap(bitmap);

                    holder.rlProgress3.setVisibility(View.GONE);
                    holder.rl3.setVisibility(View.VISIBLE);
                }
            } else {
                if (path != null && !path.isEmpty() && !path.equals("deleted")) {
                    try {
                        // Decodes the full image from the content resolver; any failure, such as a
                        // removed file or a missing permission, lands in the catch below.
                        Bitmap bitmapLocal = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(path));

                        if (i == 0) {
                            holder.imageView1.setImageBitmap(bitmapLocal);
                            holder.rlProgress1.setVisibility(View.GONE);
                            holder.rl1.setVisibility(View.VISIBLE);
                            holder.rl2.setVisibility(View.GONE);
                            holder.rl3.setVisibility(View.GONE);
                        }else if (i == 1) {
                            holder.imageView2.setImageBitmap(bitmapLocal);
                            holder.rlProgress2.setVisibility(View.GONE);
                            holder.rl2.setVisibility(View.VISIBLE);
                            holder.rl3.setVisibility(View.GONE);
                        }else if (i == 2) {
                            holder.imageView3.setImageBitmap(bitmapLocal);
                            holder.rlProgress3.setVisibility(View.GONE);
                            holder.rl3.setVisibility(View.VISIBLE);
                        }

                        // Caching the bitmap in the model means the next bind of this row takes
                        // the bitmap branch above instead of decoding again.
                        imageModel.setBitmap(bitmapLocal);
                        imageList.set(i, imageModel);
                    } catch (Exception e) {
                        // With no URL to fall back on, the slot is left as it was; the early
                        // return skips the URL-derived path either way.
                        if (url != null && !url.isEmpty()) {
                            // Local image unavailable: show the progress placeholder
                            if (i == 0) {
                                holder.rlProgress1.setVisibility(View.VISIBLE);
                                holder.rl1.setVisibility(View.VISIBLE);
                                holder.rl2.setVisibility(View.GONE);
                                holder.rl3.setVisibility(View.GONE);
                            } else if (i == 1) {
                                holder.rlProgress2.setVisibility(View.VISIBLE);
                                holder.rl2.setVisibility(View.VISIBLE);
                                holder.rl3.setVisibility(View.GONE);
                            } else {
                                holder.rlProgress3.setVisibility(View.VISIBLE);
                                holder.rl3.setVisibility(View.VISIBLE);
                            }
                        }

                        return;
                    }


                } else if (url == null || url.isEmpty()) {
                    if (i == 0) {
                        holder.rl1.setVisibility(View.GONE);
                        holder.rl2.setVisibility(View.GONE);
                        holder.rl3.setVisibility(View.GONE);
                    } else if (i == 1) {
                        holder.rl2.setVisibility(View.GONE);
                        holder.rl3.setVisibility(View.GONE);
                    } else if (i == 2) {
                        holder.rl3.setVisibility(View.GONE);
                    }
                    holder.linearImages.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // Derive the local file name from the storage URL
                    @SuppressLint("SdCardPath") String[] urlIdSplit = url.split(".jpg")[0].split("2F");
                    // For a URL such as "a%2Fb%2Fphoto.jpg?x", split(".jpg")[0] gives
                    // "a%2Fb%2Fphoto", splitting on "2F" gives "a%", "b%", "photo", and the last
                    // piece yields "photo.jpg".
                    String imgName = urlIdSplit[urlIdSplit.length - 1] + ".jpg";
                    String imagePath;
                    // On Android 11 and newer the file is looked up under the public Pictures
                    // folder; older releases use a folder at the storage root. %20 is the
                    // URL-encoded space in the folder name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        imagePath = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + imgName;
                    } else {
                        imagePath = "file:///storage/emulated/0/Digi%20Khata/" + imgName;
                    }
                    try {
                        Bitmap bitmapLocalImage = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(imagePath));

                        if (i == 0) {
                            holder.imageView1.setImageBitmap(bitmapLocalImage);
                            holder.rlProgress1.setVisibility(View.GONE);
                            holder.rl1.setVisibility(View.VISIBLE);
                            holder.rl2.setVisibility(View.GONE);
                            holder.rl3.setVisibility(View.GONE);
                        }else if (i == 1) {
                            holder.imageView2.setImageBitmap(bitmapLocalImage);
                            holder.rlProgress2.setVisibility(View.GONE);
                            holder.rl2.setVisibility(View.VISIBLE);
                            holder.rl3.setVisibility(View.GONE);
                        }else if (i == 2) {
                            holder.imageView3.setImageBitmap(bitmapLocalImage);

                            holder.rlProgress3.setVisibility(View.GONE);
                            holder.rl3.setVisibility(View.VISIBLE);
                        }
                        imageModel.setBitmap(bitmapLocalImage);
                        imageList.set(i, imageModel);
                    } catch (Exception ex) {
                        // Decoding failed, so the slot shows its progress placeholder and the
                        // database is not updated.
                        if (i == 0) {
                            holder.rlProgress1.setVisibility(View.VISIBLE);
                            holder.rl1.setVisibility(View.VISIBLE);
                            holder.rl2.setVisibility(View.GONE);
                            holder.rl3.setVisibility(View.GONE);
                        }else if (i == 1) {
                            holder.rlProgress2.setVisibility(View.VISIBLE);
                            holder.rl2.setVisibility(View.VISIBLE);
                            holder.rl3.setVisibility(View.GONE);
                        }else if (i == 2) {
                            holder.rlProgress3.setVisibility(View.VISIBLE);
                            holder.rl3.setVisibility(View.VISIBLE);
                        }
                        return;
                    }
                    try {
                        // Persists the derived path against this image id only after a successful
                        // decode; a failure here is just logged and the image already shown stays
                        // on screen.
                        MyApplication.DA.updateTransactionImagesLocalPath(id, imagePath);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            // Any other failure, for example a null view in the holder, is logged and leaves the
            // slot in whatever state it reached.
            e.printStackTrace();
        }
    }
    @Override
    public Filter getFilter() {
        // performFiltering runs on a worker thread and reads only _search; publishResults runs on
        // the UI thread and is where list and the activity are changed.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // The normalized pattern is compared against notes and bill, which are only
                // lowercased, so a pattern like "inv" matches a bill of "INV-12".
                String filterPattern = ViewUtils.toNormalizedLowerCase(constraint);

                // An empty pattern restores every row, while the filtered branch builds a new list.
                ArrayList<CommonModel> resultList;
                if (filterPattern.isEmpty()) {
                    resultList = _search;
                } else {
                    ArrayList<CommonModel> filterList = new ArrayList<>();

                    for (CommonModel value : _search) {
                        // Notes and bill are lowercased before matching.
                        if ((value.getNotes() != null && value.getNotes().toLowerCase().contains(filterPattern))
                                || (value.getBill() != null && value.getBill().toLowerCase().contains(filterPattern))) {
                            filterList.add(value);
                        }
                    }
                    resultList = filterList;

                }

                // The results hold the list that is given to the list field and the activity.
                FilterResults results = new FilterResults();
                results.values = resultList;

                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The cast is unchecked, and results.values is always an ArrayList from
                // performFiltering.
                list = (ArrayList<CommonModel>) results.values;
                // On restore the activity's list is refilled in place; a filtered list replaces it.
                if (list == _search) {
                    // This is a reference check: if the activity already holds the _search object
                    // itself, clearing it would also empty _search and addAll would then copy
                    // nothing, so the clear and refill are skipped.
                    if (((ItemLedgerReportActivity) context).arrayList != _search) {
                        ((ItemLedgerReportActivity) context).arrayList.clear();
                        ((ItemLedgerReportActivity) context).arrayList.addAll(_search);
                    }
                } else {
                    ((ItemLedgerReportActivity) context).arrayList = list;
                }
                // The adapter is refreshed before the activity recomputes balances, and both see
                // the same list.
                notifyDataSetChanged();

                ((ItemLedgerReportActivity) context).calculateReportBalances();

            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts the currently displayed list, so after filtering only matching rows are bound.
        return list.size();
    }
    @Override
    public void onBindViewHolder(@NonNull ItemLedgerReportAdapter.ViewHolder holder, int position) {
        // Every view below is set on each bind, in both branches of each condition, because
        // holders are recycled and would otherwise keep the previous row's state.
        final CommonModel commonModel = list.get(position);

        // The name is written into tvName but the view is always hidden in this report.
        holder.tvName.setVisibility(View.GONE);


        holder.linearBalance.setVisibility(View.VISIBLE);
        holder.tvName.setText(commonModel.getName());

        String sInputFormat = "yyyy-MM-dd HH:mm:ss";
        String sOutputFormat = "EEE, dd MMM yy • hh:mm aa";
        // Converts the stored 24-hour timestamp with seconds into day-of-week, day, short month,
        // two-digit year and 12-hour time with an AM/PM marker.
        String modifyDate= ((ParentClass) context).dateFormat_month_eng(sInputFormat,sOutputFormat,commonModel.getDate());
        holder.tr_Date.setText(modifyDate);
        String notes=commonModel.getNotes();

        double amount=commonModel.getdAmount();
        double subAmount=commonModel.getdSubAmount();
        // The transaction's local_path is used here only as a source of tag keywords for the
        // tvCash label, not as an image path.
        String tr_imageLink = commonModel.getLocal_path();
        // Images are shown only when the count is positive and the model actually carries a
        // non-empty list; otherwise the whole image strip is hidden.
        if (commonModel.getImageCount() > 0) {
            ArrayList<ImageModel> imageList = commonModel.getImageList();

            if (imageList != null && imageList.size() > 0) {
                for (int j = 0; j < imageList.size(); j++) {
                    ImageModel imageModel = imageList.get(j);

                    // Each image is passed with its own id, local URI, storage URL and cached
                    // bitmap; showSavedImages may update this list entry in place.
                    showSavedImages(j, imageList, imageModel, imageModel.getId(), imageModel.getLocal_path(), imageModel.getStorage_path(), imageModel.getBitmap(), holder);
                }
                // Set after the loop because showSavedImages may itself change linearImages while
                // handling a slot.
                holder.linearImages.setVisibility(View.VISIBLE);
            } else {
                holder.linearImages.setVisibility(View.GONE);
            }
        } else {
            holder.linearImages.setVisibility(View.GONE);
        }
        if (notes != null && !notes.isEmpty()) {
            holder.tv_notif.setText(notes);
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
        // The three flags are case-sensitive substring tests and can all be true together; the
        // label blocks below check CashRegister first, then Online, then AUTO, so "Online_AUTO" is
        // labelled online.
        boolean isCLP = false;
        if (tr_imageLink != null && !tr_imageLink.isEmpty() && tr_imageLink.contains("CashRegister")) {
            isCLP = true;
        }
        boolean isOnline = false;
        if (tr_imageLink != null && !tr_imageLink.isEmpty() && tr_imageLink.contains("Online")) {
            isOnline = true;
        }
        boolean isAuto=false;
        if (tr_imageLink != null && !tr_imageLink.isEmpty() && tr_imageLink.contains("AUTO")) {
            isAuto = true;
        }
        // A positive amount styles the row red, and a positive subAmount styles it green. If both
        // are positive, the green block runs last and its colours and label remain. If neither is
        // positive, the row is reset to neutral colours with no tvCash.
        if (amount > 0 ) {
            // tr_got carries the positive amount here; if subAmount is also positive, the block
            // below overwrites it.
            StaffBookUtils.setFormattedNumber(Locale.US,amount,holder.tr_got);
            ViewUtils.setTextColorFromResource(context,R.color.colorRed,holder.tr_got);
            BusinessUtils.setTextViewBackgroundColor(context,R.color.allTranYouGive,holder.tr_got);
            ViewUtils.setTextColorFromResource(context,R.color.colorRed,holder.gave);
            BusinessUtils.setTextViewBackgroundColor(context,R.color.allTranYouGive,holder.gave);
            ViewUtils.setTextColorFromResource(context,R.color.colorRed,holder.tvAmount);
            ViewUtils.setBackgroundFromResource(context,R.drawable.bg_red_right_round,holder.tvAmount);

            // In the red styling, a CashRegister row gets the cash_in label on a green button.
            if(isCLP){
                holder.tvCash.setText(R.string.cash_in);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context,R.color.White,holder.tvCash);
                ViewUtils.setBackgroundFromResource(context,R.drawable.buttongreen,holder.tvCash);
            }else if(isOnline){
                holder.tvCash.setText(R.string.online);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context,R.color.White,holder.tvCash);
                ViewUtils.setBackgroundFromResource(context,R.drawable.buttonlayout,holder.tvCash);
            }else if(isAuto){
                holder.tvCash.setText(R.string.auto);
                ViewUtils.setTextColorFromResource(context,R.color.grayTextColor,holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context,R.drawable.cash_party_name_bg,holder.tvCash);
            } else{
                holder.tvCash.setVisibility(View.GONE);
            }
        }
        if (subAmount > 0) {
            StaffBookUtils.setFormattedNumber(Locale.US,subAmount,holder.tr_got);
            ViewUtils.setTextColorFromResource(context,R.color.colorGreen,holder.tr_got);
            BusinessUtils.setTextViewBackgroundColor(context,R.color.supplier,holder.tr_got);

            ViewUtils.setTextColorFromResource(context,R.color.colorGreen,holder.gave);
            BusinessUtils.setTextViewBackgroundColor(context,R.color.supplier,holder.gave);

            ViewUtils.setTextColorFromResource(context,R.color.colorGreen,holder.tvAmount);
            ViewUtils.setBackgroundFromResource(context,R.drawable.bg_green_right_round,holder.tvAmount);

            // In the green styling, a CashRegister row gets the cash_out label and the button
            // drawable used for online in the red block.
            if(isCLP){
                holder.tvCash.setText(R.string.cash_out);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context,R.color.White,holder.tvCash);
                ViewUtils.setBackgroundFromResource(context,R.drawable.buttonlayout,holder.tvCash);
            }else if(isOnline){
                holder.tvCash.setText(R.string.online);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context,R.color.White,holder.tvCash);
                ViewUtils.setBackgroundFromResource(context,R.drawable.buttongreen,holder.tvCash);
            }else if(isAuto){
                holder.tvCash.setText(R.string.auto);
                ViewUtils.setTextColorFromResource(context,R.color.grayTextColor,holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context,R.drawable.cash_party_name_bg,holder.tvCash);
            }else{
                holder.tvCash.setVisibility(View.GONE);
            }
        }
        if (amount <= 0 && subAmount <= 0) {
            // Backgrounds are cleared rather than left alone so a recycled red or green row does
            // not keep its colour.
            holder.tr_got.setText("0");
            ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tr_got);
            holder.tr_got.setBackground(null);
            ViewUtils.setTextColorFromResource(context, R.color.gary, holder.gave);
            holder.gave.setBackground(null);
            ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvAmount);
            holder.tvAmount.setBackground(null);
            holder.tvCash.setVisibility(View.GONE);
        }
        // Both values are shown without sign and are written in every case, so the zero branch
        // above affects only the colours of gave and tvAmount; for example -1250.5 shows as
        // "1,250.5".
        holder.gave.setText(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(commonModel.getUnitPrice())));
        holder.tvAmount.setText(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(commonModel.getItemAmount())));

        // The sign of the running balance picks the colour, and the text always shows the
        // magnitude: -300 shows "300" on datesGreen, 300 shows "300" on dates, and 0 shows "0" on
        // datesWhite.
        double total_ammount = commonModel.getTotal_after_each_transaction();

        if(total_ammount>0){
            String Showtotal_ammount= NumberFormat.getNumberInstance(Locale.US).format(total_ammount);
            holder.tvBalance.setText(Showtotal_ammount);
            StaffBookUtils.setLayoutColor(context,R.color.dates,holder.linearBalance);


        }else if(total_ammount<0){
            String Showtotal_ammount= NumberFormat.getNumberInstance(Locale.US).format(Math.abs(total_ammount));
            holder.tvBalance.setText(Showtotal_ammount);
            StaffBookUtils.setLayoutColor(context,R.color.datesGreen,holder.linearBalance);

        }else {
            holder.tvBalance.setText("0");
            StaffBookUtils.setLayoutColor(context,R.color.datesWhite,holder.linearBalance);
        }

        // A new listener is attached on every bind so it captures this position's model, not one
        // from an earlier bind of a recycled holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If any of the three preference flags is true, the click does nothing; otherwise
                // it opens the stock detail screen for this transaction.
                if (SharedPreferenceClass.getBooleanValue("isDokaan",false)
                        || SharedPreferenceClass.getBooleanValue("isFarmer",false)
                        || SharedPreferenceClass.getBooleanValue("isLivestock",false)){ }else {
                    MyApplication.screen = "";
                    Intent i = new Intent(context, ItemStockDetailActivity.class);
                    // The detail screen receives the transaction id under "tId" and the name under
                    // "name".
                    i.putExtra("tId", commonModel.getId());
                    i.putExtra("name", commonModel.getName());
                    context.startActivity(i);
                }
            }
        });
    }

    @NonNull
    @Override
    public ItemLedgerReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated from the business items report card layout; the holder then
        // resolves every view once.
        View v= ViewUtils.inflateLayout(parent,R.layout.cardlayout_business_items_report,parent,false);
        return new ItemLedgerReportAdapter.ViewHolder(v);
    }

    /**
     * Holds the row's views so binding does not search the hierarchy on each call; findViewById
     * returns null for any id missing from the layout, and using that field would throw.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tr_Date, gave, tr_got, tv_notif, tvBill, txtBill, tvBalance, tvCash, tvParty, tvAmount, txtBal;
        /**
         * imageView1 to imageView3 are the three image slots filled by showSavedImages, and rl1 to
         * rl3 and rlProgress1 to rlProgress3 are their containers and progress placeholders.
         */
        ImageView imageView,imageView1,imageView2,imageView3;
        LinearLayout linearImages, linearBill, linearBalance;
        RelativeLayout rl1, rl2, rl3, rlProgress1, rlProgress2, rlProgress3;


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


}

/*
 * Displays one row per inventory report entry and filters those rows by text. Each row shows the
 * name, date, notes, bill, up to three attached images, a red or green amount style, a
 * cash/online/auto tag and a running balance. The filter matches the query against the full list
 * and hands the result back to the hosting BusinessItemsReportActivity, which then recalculates
 * its totals. Images are bound through showSavedImages, which reads a cached bitmap, a local URI
 * or a rebuilt device file path. On success it stores the bitmap on the image model so later binds
 * skip the disk read.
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
import com.eldetec.digikhata.activity.StaffBook.StaffBookUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.inventory.BusinessItemsReportActivity;
import com.eldetec.digikhata.activity.inventory.ItemStockDetailActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Two lists are kept: list holds the rows on screen and _search holds the full set. The context
 * must be a BusinessItemsReportActivity for filtering and a ParentClass for binding, because both
 * paths cast it without a check.
 */
public class BusinessItemsReportAdapter extends RecyclerView.Adapter<BusinessItemsReportAdapter.ViewHolder>
        implements Filterable {
    private final Context context;
    private final String language;
    /**
     * Rows currently shown; getItemCount and onBindViewHolder read it, and publishResults replaces
     * it.
     */
    private ArrayList<CommonModel> list;
    /**
     * Full unfiltered source for every filter pass. The constructor sets it to the same reference
     * as list, so before any filtering the two are one object.
     */
    private ArrayList<CommonModel> _search;

    public BusinessItemsReportAdapter(Context mContext, ArrayList<CommonModel> list1) {
        context = mContext;
        list = list1;
        _search = list1;
        language = SharedPreferenceClass.getValue("language", "");
    }

    /**
     * Fills image slot j (0, 1 or 2) of the row. It tries three sources in order: the cached bmp,
     * the local path, then a file name rebuilt from path_firebase under the app's picture folder.
     * When a read succeeds, the bitmap is stored on model and written back into imageList at j, so
     * the next bind takes the fast bmp branch.
     */
    private void showSavedImages(final int j, final ArrayList<ImageModel> imageList, ImageModel model, final String id, final String path, final String path_firebase, Bitmap bmp, @NonNull ViewHolder holder) {

        try{
            if (bmp != null) {
                // Showing slot j also hides every later slot. Recycled rows therefore lose images
                // left over from a longer previous row, and later calls in the bind loop re-show
                // the slots that are really present.
                if (j == 0) {
                    holder.imageView1.setImageBitmap(bmp);
                    holder.rlProgress1.setVisibility(View.GONE);
                    holder.rl1.setVisibility(View.VISIBLE);
                    holder.rl2.setVisibility(View.GONE);
                    holder.rl3.setVisibility(View.GONE);
                } else if (j == 1) {
                    holder.imageView2.setImageBitmap(bmp);
                    holder.rlProgress2.setVisibility(View.GONE);
                    holder.rl2.setVisibility(View.VISIBLE);
                    holder.rl3.setVisibility(View.GONE);
                } else if (j == 2) {
                    holder.imageView3.setImageBitmap(bmp);
                    holder.rlProgress3.setVisibility(View.GONE);
                    holder.rl3.setVisibility(View.VISIBLE);
                }
            } else{
                String filePath = null;
                // The value "deleted" counts as having no local file, so control falls through to
                // the path_firebase branch.
                if(path!=null && !path.isEmpty() && !path.equals("deleted")){
                    try{
                        Bitmap bitmap = MediaStore.Images.Media.
                                getBitmap(context.getContentResolver(), Uri.parse(path));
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
                        model.setBitmap(bitmap);
                        imageList.set(j,model);
                    }catch (Exception e){
                        // The local read failed but a remote path exists, so slot j is shown with
                        // its progress overlay instead of an image. The else arm catches every j
                        // other than 0 and 1.
                        if(path_firebase!=null && !path_firebase.isEmpty()){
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
                                holder.rlProgress3.setVisibility(View.VISIBLE);
                                holder.rl3.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else if(path_firebase!=null && !path_firebase.isEmpty()){
                    // Takes the part before the first ".jpg", splits it on "2F" and keeps the last
                    // piece. For example, "a2Fb2Fc.jpg?x" gives tempArray[0] "a2Fb2Fc", whose last
                    // piece is "c", so name becomes "c.jpg".
                    String[] tempArray = path_firebase.split(".jpg");
                    String[] tempArray2 = tempArray[0].split("2F");
                    String name = tempArray2[tempArray2.length-1] + ".jpg";
                    // From Android R onward the file is looked for under the shared Pictures
                    // folder. Older versions look in a folder at the storage root.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        filePath = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + name;
                    } else {
                        filePath = "file:///storage/emulated/0/Digi%20Khata/" + name;
                    }

                    try{
                        Bitmap bitmap = MediaStore.Images.Media.
                                getBitmap(context.getContentResolver(), Uri.parse(filePath));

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
                        model.setBitmap(bitmap);
                        imageList.set(j,model);
                        // The image was found on the device, so remember its local path
                        try{
                            // A separate try keeps the bitmap on screen even if saving the path
                            // fails.
                            MyApplication.DA.updateTransactionImagesLocalPath(id,filePath);
                        }catch (Exception error){
                            error.printStackTrace();
                        }
                    }catch (Exception e){
                        // The rebuilt file could not be read, so slot j shows its progress overlay
                        // in place of an image.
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
                } else{
                    // With neither path present, slot j and every later slot are hidden.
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
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // The query is normalized to lower case through ViewUtils before it is compared.
                String query = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<CommonModel> result;
                // An empty query returns _search itself, not a copy. publishResults relies on that
                // reference to tell a cleared filter from a real one.
                if (query.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<CommonModel> Filtered_parties = new ArrayList<>();
                    for (CommonModel model : _search) {
                        // A row matches if its name or notes, in lower case, contain the query, or
                        // if its bill contains the query as stored. getName is called without a
                        // null check, so every row needs a name.
                        if (model.getName().toLowerCase().contains(query) ||
                                (model.getNotes() != null && model.getNotes().toLowerCase().contains(query)) ||
                                (model.getBill() != null && model.getBill().contains(query))) {
                            Filtered_parties.add(model);
                        }
                    }
                    result = Filtered_parties;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the UI thread after performFiltering and installs the result as the
                // shown list.
                list = (ArrayList<CommonModel>) filterResults.values;
                // For a cleared filter, the activity's list is refilled in place from _search.
                // Otherwise the activity's field is pointed at the filtered list, so both the
                // activity and the adapter then share that list object.
                if (list == _search) {
                    ((BusinessItemsReportActivity) context).arrayList.clear();
                    ((BusinessItemsReportActivity) context).arrayList.addAll(_search);
                } else {
                    ((BusinessItemsReportActivity) context).arrayList = list;
                }
                // The rows are redrawn first, then the activity recomputes its totals from the
                // list it now holds.
                notifyDataSetChanged();
                ((BusinessItemsReportActivity) context).calculateReportBalances();
            }
        };
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every view is set on every bind, including resets, because RecyclerView reuses holders
        // that still show the previous row.
        final CommonModel modal = list.get(position);
        holder.tvName.setText(modal.getName());

        // Reformats the stored "yyyy-MM-dd HH:mm:ss" timestamp into a day, date and 12-hour time
        // joined by a bullet, using the ParentClass helper on the context.
        String time = ((ParentClass) context).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy " + "\u2022 " + "hh:mm aa", modal.getDate());
        holder.tr_Date.setText(time);

        String notes = modal.getNotes();
        double getdAmount = modal.getdAmount();
        double getdSubAmount = modal.getdSubAmount();

        int imageCount = modal.getImageCount();
        String local_path = modal.getLocal_path();

        // Images are bound only when the count is positive and the model really carries a
        // non-empty image list. Each entry goes to the slot at its index, and the image strip is
        // shown after the loop, whatever state showSavedImages left it in.
        if (imageCount > 0){
            ArrayList<ImageModel> imageModelArrayList = modal.getImageList();
            if (imageModelArrayList != null && imageModelArrayList.size() > 0){
                for (int i = 0; i < imageModelArrayList.size();i++){
                    ImageModel model = imageModelArrayList.get(i);
                    showSavedImages(i,imageModelArrayList,model,model.getId(),model.getLocal_path(),model.getStorage_path(),model.getBitmap(),holder);
                }
                holder.linearImages.setVisibility(View.VISIBLE);
            } else{
                holder.linearImages.setVisibility(View.GONE);
            }
        } else{
            holder.linearImages.setVisibility(View.GONE);
        }

        if (notes != null && !notes.isEmpty()) {
            holder.tv_notif.setText(notes);
            holder.tv_notif.setVisibility(View.VISIBLE);
        }else{
            holder.tv_notif.setVisibility(View.GONE);
        }

        String bill = modal.getBill();
        if (bill != null && !bill.isEmpty()) {
            holder.tvBill.setText(bill);
            holder.linearBill.setVisibility(View.VISIBLE);
        } else {
            holder.linearBill.setVisibility(View.GONE);
        }

        // The tag type is read from substrings of local_path. When several match, the first true
        // flag in the if-chains below wins: CashRegister, then Online, then AUTO.
        boolean isCashRegister = local_path != null && !local_path.isEmpty() && local_path.contains("CashRegister");
        boolean isOnlineTransaction = local_path != null && !local_path.isEmpty() && local_path.contains("Online");
        boolean isAutoTransaction = local_path != null && !local_path.isEmpty() && local_path.contains("AUTO");

        // A positive dAmount styles the amount cells red and writes dAmount into tr_got. A
        // cash-register row is tagged as cash in.
        if (getdAmount > 0) {

            StaffBookUtils.setFormattedNumber(Locale.US, getdAmount, holder.tr_got);
            ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.tr_got);
            BusinessUtils.setTextViewBackgroundColor(context, R.color.allTranYouGive, holder.tr_got);

            ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.gave);
            BusinessUtils.setTextViewBackgroundColor(context, R.color.allTranYouGive, holder.gave);

            ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.tvAmount);
            ViewUtils.setBackgroundFromResource(context, R.drawable.bg_red_right_round, holder.tvAmount);

            if (isCashRegister){
                holder.tvCash.setText(R.string.cash_in);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttongreen, holder.tvCash);
            } else if (isOnlineTransaction){
                holder.tvCash.setText(R.string.online);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttonlayout, holder.tvCash);
            } else if (isAutoTransaction){
                holder.tvCash.setText(R.string.auto);
                ViewUtils.setTextColorFromResource(context, R.color.grayTextColor, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
            } else{
                holder.tvCash.setVisibility(View.GONE);
            }
        }

        // A positive dSubAmount styles the amount cells green and labels a cash-register row as
        // cash out. This block runs after the red one, so when both amounts are positive it
        // overwrites tr_got, the colours and the tag. For example, dAmount 200 with dSubAmount 50
        // shows 50 in green.
        if (getdSubAmount > 0) {

            StaffBookUtils.setFormattedNumber(Locale.US, getdSubAmount, holder.tr_got);
            ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.tr_got);
            BusinessUtils.setTextViewBackgroundColor(context, R.color.supplier, holder.tr_got);

            ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.gave);
            BusinessUtils.setTextViewBackgroundColor(context, R.color.supplier, holder.gave);

            ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.tvAmount);
            ViewUtils.setBackgroundFromResource(context, R.drawable.bg_green_right_round, holder.tvAmount);

            if (isCashRegister){
                holder.tvCash.setText(R.string.cash_out);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttonlayout, holder.tvCash);
            } else if (isOnlineTransaction){
                holder.tvCash.setText(R.string.online);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttongreen, holder.tvCash);
            } else if (isAutoTransaction){
                holder.tvCash.setText(R.string.auto);
                ViewUtils.setTextColorFromResource(context, R.color.grayTextColor, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
            } else {
                holder.tvCash.setVisibility(View.GONE);
            }
        }
        // If neither is positive, the row is reset to neutral colours with no tvCash.
        if (getdAmount <= 0 && getdSubAmount <= 0) {
            holder.tr_got.setText("0");
            ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tr_got);
            // Backgrounds are cleared explicitly so a recycled row does not keep the red or green
            // fill of the entry it showed before.
            holder.tr_got.setBackground(null);
            ViewUtils.setTextColorFromResource(context, R.color.gary, holder.gave);
            holder.gave.setBackground(null);
            ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvAmount);
            holder.tvAmount.setBackground(null);
            holder.tvCash.setVisibility(View.GONE);
        }

        // Unit price and item amount are shown as absolute values with US grouping. For example,
        // -1234.5 is shown as "1,234.5".
        holder.gave.setText(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(modal.getUnitPrice())));
        holder.tvAmount.setText(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(modal.getItemAmount())));

        // The sign of the running balance picks the colour only. For example, 1500 shows "1,500"
        // on the dates colour, -1500 also shows "1,500" but on datesGreen, and 0 shows "0" on
        // datesWhite.
        double each = modal.getTotal_after_each_transaction();
        if (each > 0) {
            String total_each = NumberFormat.getNumberInstance(Locale.US).format(each);
            holder.tvBalance.setText(total_each);
            StaffBookUtils.setLayoutColor(context, R.color.dates, holder.linearBalance);
        } else if (each < 0) {
            String total_each = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(each));
            holder.tvBalance.setText(total_each);
            StaffBookUtils.setLayoutColor(context, R.color.datesGreen, holder.linearBalance);
        } else {
            holder.tvBalance.setText("0");
            StaffBookUtils.setLayoutColor(context, R.color.datesWhite, holder.linearBalance);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When any of the three business-type flags is set, the tap does nothing.
                // Otherwise the detail screen opens for this row.
                if (SharedPreferenceClass.getBooleanValue("isDokaan", false) ||
                        SharedPreferenceClass.getBooleanValue("isFarmer", false) ||
                        SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
                } else {
                    // The shared screen marker is cleared before the detail activity is launched
                    // with the row id and name.
                    MyApplication.screen = "";
                    Intent intent = new Intent(context, ItemStockDetailActivity.class);
                    intent.putExtra("tId", modal.getId());
                    intent.putExtra("name", modal.getName());
                    context.startActivity(intent);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.cardlayout_business_items_report, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up the row's views once per holder so that binding does not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName,tr_Date,tr_got,txtBill,txtBal,gave,tvBill,tv_notif,tvBalance,tvParty,tvAmount,tvCash;
        ImageView imageView,imageView1,imageView2,imageView3;
        RelativeLayout rlProgress1,rlProgress2,rlProgress3,rl1,rl2,rl3;
        LinearLayout linearBill,linearBalance,linearImages;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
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

            // rl1–rl3 are the three image slots, and each rlProgress overlay is shown while its
            // slot has no bitmap. showSavedImages toggles these by slot index.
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

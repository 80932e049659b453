/*
 * Shows cash register entries in a RecyclerView, one row per CashModel, and lets the user search
 * them and see which rows are selected. The constructor stores the caller's list both as the
 * displayed list and as the unfiltered source. The filter reads the source, publishes its result
 * as the new displayed list, and tells the hosting CashRegisterActivity or PreviousDateActivity
 * whether anything matched through Nodata. onBindViewHolder fills each row from the displayed list
 * and paints it as selected when its id is in the list passed to setSelectedIds. Tapping a row
 * opens either the invoice detail screen or the entry detail screen.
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
import com.eldetec.digikhata.activity.cashRegister.CashRegisterActivity;
import com.eldetec.digikhata.activity.cashRegister.EntryDetailActivity;
import com.eldetec.digikhata.activity.cashRegister.PreviousDateActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceDetailActivity;
import com.eldetec.digikhata.model.CashModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;
import java.util.List;

public class CashRegisterAdapter extends RecyclerView.Adapter<CashRegisterAdapter.ViewHolder> implements Filterable {

    private Context context;
    /**
     * Rows currently shown; getItemCount, getItem, removeItem and onBindViewHolder all index this
     * list, and publishResults replaces it with each filter result.
     */
    private ArrayList<CashModel> list;
    /**
     * Unfiltered source that every filter pass searches, so narrowing the query again starts from
     * all entries, not from the previous result.
     */
    private ArrayList<CashModel> _search;
    private String language;
    /**
     * Ids of rows drawn with the selected background; it starts empty, so no row is highlighted
     * until setSelectedIds is called.
     */
    private List<String> selectedIds = new ArrayList<>();

    /**
     * Both fields point at the same caller-owned list object, so until a non-empty query is
     * published, removeItem also removes the entry from the search source.
     */
    public CashRegisterAdapter(Context c, ArrayList<CashModel> Models) {
        context = c;
        list = Models;
        _search = Models;

        language = SharedPreferenceClass.getValue("language", "");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = ViewUtils.inflateLayout(parent, R.layout.cash_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // The position refers to the displayed, possibly filtered, list, so a row always shows the
        // entry at that index after the last filter.
        final CashModel model = list.get(position);

        holder.tvDate.setText(model.getEntryDate());
        holder.tvOUT.setText(model.getFormattedCashOUT());
        holder.tvIN.setText(model.getFormattedCashIN());

        String Description = model.getDetails();
        // Each optional field sets its visibility in both branches because RecyclerView reuses row
        // views, and a view hidden or shown for an earlier entry would otherwise keep that state.
        if (Description != null && !Description.isEmpty()) {
            holder.tvDetail.setText(Description);
            holder.tvDetail.setVisibility(View.VISIBLE);
        } else {
            holder.tvDetail.setVisibility(View.GONE);
        }

        String BillText = model.getBill();
        if (BillText != null && !BillText.isEmpty()) {
            holder.tvBill.setText(BillText);
            holder.linearBill.setVisibility(View.VISIBLE);
        } else {
            holder.linearBill.setVisibility(View.GONE);
        }

        // Both values may be null; every check below tests for null before calling contains or
        // equals.
        String localPath = model.getLocalPath(), status = model.getStatus();

        int itemCount = model.getItemCount();

        // Item count takes precedence over the EasyLoad label, e.g. a count of 3 shows "3"
        // followed by the items string, 1 shows the single-item string, and only a count of 0 or
        // less lets an EasyLoad path be labelled.
        if (itemCount > 0) {
            if (itemCount > 1) {
                holder.tvItems.setText(itemCount + context.getResources().getString(R.string.items) );
            } else {
                holder.tvItems.setText(R.string.one_item);
            }
            holder.tvItems.setVisibility(View.VISIBLE);
        } else if (localPath != null && localPath.contains("EasyLoad")) {
            holder.tvItems.setText(R.string.easy_load);
            holder.tvItems.setVisibility(View.VISIBLE);
        } else {
            holder.tvItems.setVisibility(View.GONE);
        }

        // The tag follows a fixed precedence: a "/Salary/" path wins over a "pos" status, which
        // wins over an "/Invoices/" path, so a pos entry stored under "/Salary/" is tagged as
        // salary.
        if (localPath != null && localPath.contains("/Salary/")) {
            holder.tvSalary.setText(R.string.salary);
            holder.tvSalary.setVisibility(View.VISIBLE);
        } else if (status != null && status.equals("pos")) {
            holder.tvSalary.setText("POS");
            holder.tvSalary.setVisibility(View.VISIBLE);
        } else if (localPath != null && localPath.contains("/Invoices/")) {
            holder.tvSalary.setText(R.string.bill);
            holder.tvSalary.setVisibility(View.VISIBLE);
        } else {
            holder.tvSalary.setVisibility(View.GONE);
        }

        String Name = model.getName();

        // Bank entries show the name in the bank row with the model's image and always hide the
        // party text; other entries show the name as a party and always hide the bank row, so at
        // most one of the two is visible.
        if (model.isBank()) {
            if (Name != null && !Name.isEmpty()) {
                holder.tvBankName.setText(Name); // Set Bank Name
                holder.ivBank.setImageResource(model.getImageResource());  // Set Bank Image

                holder.linearBank.setVisibility(View.VISIBLE);
            } else {
                holder.linearBank.setVisibility(View.GONE);
            }

            holder.tvParty.setVisibility(View.GONE);
        } else {
            if (Name != null && !Name.isEmpty()) {
                holder.tvParty.setText(Name);
                holder.tvParty.setVisibility(View.VISIBLE);
            } else {
                holder.tvParty.setVisibility(View.GONE);
            }

            holder.linearBank.setVisibility(View.GONE);
        }

        // Check if category is not empty or null
        if (model.getCategory() != null && !model.getCategory().isEmpty()) {
            holder.tvCat.setText(model.getCategory());
            holder.tvCat.setVisibility(View.VISIBLE);
        } else {
            holder.tvCat.setVisibility(View.GONE);
        }

        // Show the image indicator if there are any images
        if (model.getImagesCount() > 0) {
            holder.image.setVisibility(View.VISIBLE);
        } else {
            holder.image.setVisibility(View.GONE);
        }

// Apply selected or default background
        String entryId = model.getId();
        // Both backgrounds are set explicitly so a recycled row that was selected for another
        // entry loses its highlight.
        if (selectedIds.contains(entryId)) {
            holder.itemView.setBackgroundResource(R.drawable.selected_rounded);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.items_bg);
        }

        // The listener captures this row's model, so it must be set on every bind or a recycled
        // row would open the previous entry.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty customer id sends the tap to the invoice detail screen; "source" is
                // "pos" only when the status is exactly "pos" and "Bill" otherwise, including when
                // the status is null.
                if (model.getCustomer_id() != null && !model.getCustomer_id().isEmpty()) {
                    Intent in = new Intent(context, InvoiceDetailActivity.class);
                    in.putExtra("id", model.getCustomer_id());
                    in.putExtra("bId", MyApplication.business_id);
                    in.putExtra("from", "Bill");
                    if ("pos".equals(model.getStatus())) {
                        in.putExtra("source", "pos");
                    } else {
                        in.putExtra("source", "Bill");
                    }
                    in.putExtra("partyId", "");

                    context.startActivity(in);
                } else {
                    // Before opening entry details, the Minimize flag of the hosting activity is
                    // cleared; other host types are left untouched.
                    if (context instanceof CashRegisterActivity) {
                        ((CashRegisterActivity) context).Minimize = false;
                    } else if (context instanceof PreviousDateActivity) {
                        ((PreviousDateActivity) context).Minimize = false;
                    }

                    Intent in = new Intent(context, EntryDetailActivity.class);
                    // The entry detail screen receives only the entry id under "eId".
                    in.putExtra("eId", model.getId());

                    context.startActivity(in);
                }
            }
        });
    }

    private void showSavedImages(
            int position,
            ArrayList<ImageModel> images,
            ImageModel model,
            String transId,
            String localPath,
            String imagePath,
            Bitmap bitmap,
            @NonNull ViewHolder holder) {
        try {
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
                if (localPath != null && !localPath.isEmpty() && !localPath.equals("deleted")) {

                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(this.context.getContentResolver(), Uri.parse(localPath));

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

                        model.setBitmap(bitmap);
                        images.set(position, model);
                    } catch (Exception e) {
                        if (imagePath != null && !imagePath.isEmpty()) {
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
                    if (imagePath != null && !imagePath.isEmpty()) {

                        // Keep the file name after the last encoded slash ("2F")
                        String[] parts = imagePath.split(".jpg")[0].split("2F");
                        String fileName = parts[parts.length - 1] + ".jpg";
                        String imgPath;
// For Android 11+ (Scoped Storage)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            imgPath = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + fileName;
                        } else {
                            imgPath = "file:///storage/emulated/0/Digi%20Khata/" + fileName;
                        }

                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(this.context.getContentResolver(), Uri.parse(imgPath));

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

                            model.setBitmap(bitmap);
                            images.set(position, model);
                        } catch (Exception e) {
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
                            return;
                        }

                        try {
                            MyApplication.DA.updateTransactionImagesLocalPath(transId, imgPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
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
            }
        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the displayed rows, so during a search only the matches are counted.
        return list.size();
    }

    public CashModel getItem(int position) {
        // Reads from the displayed list, so the position must come from the current, possibly
        // filtered, view.
        return list.get(position);
    }

    /**
     * Removes from the displayed list and animates just that row; the position must be valid in
     * that list or remove throws IndexOutOfBoundsException.
     */
    public void removeItem(int position){
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Keeps the caller's list object, so later changes to it show up only after another notify,
     * and rebinds every row to repaint the backgrounds.
     */
    public void setSelectedIds(List<String> selectedIds) {
        this.selectedIds = selectedIds;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // Android's Filter runs performFiltering on a worker thread and publishResults on the main
        // thread, which is why only publishResults touches list and the views.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<CashModel> result;
                // An empty query returns the source list itself, not a copy, so list and _search
                // point at the same object again.
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<CashModel> filteredList = new ArrayList<>();
                    for (CashModel model : _search) {

                        // Matching is a case-sensitive substring test on bill, name or details,
                        // with null fields skipped; e.g. "Ali" matches the name "Ali Khan" but not
                        // "ali khan".
                        if ((model.getBill() != null && model.getBill().contains(charString)) ||
                                (model.getName() != null && model.getName().contains(charString)) ||
                                (model.getDetails() != null && model.getDetails().contains(charString))){
                            filteredList.add(model);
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
                // The cast is unchecked; it holds because performFiltering only ever stores an
                // ArrayList of CashModel.
                list = (ArrayList<CashModel>) filterResults.values;
                notifyDataSetChanged();

                // Nodata gets 0 when nothing matched and 1 otherwise, so the host can switch
                // between the list and its empty state.
                if (context instanceof CashRegisterActivity) {
                    if (list.size() == 0) {
                        ((CashRegisterActivity) context).Nodata(0);
                    } else {
                        ((CashRegisterActivity) context).Nodata(1);
                    }
                } else if (context instanceof PreviousDateActivity) {
                    if (list.size() == 0) {
                        ((PreviousDateActivity) context).Nodata(0);
                    } else {
                        ((PreviousDateActivity) context).Nodata(1);
                    }
                }
            }
        };
    }

    /**
     * Looks up every row view once when the layout is inflated, so binding only sets text, images
     * and visibility.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDate, tvDetail;
        TextView tvOUT, tvIN;
        ImageView image;
        TextView txtBill, tvBill;
        TextView tvEasyLoad, tvItems, tvSalary, tvParty, tvBankName, tvCat;
        LinearLayout linearImages, linearBill, linearBank;
        RelativeLayout rl1, rl2, rl3, rlProgress1, rlProgress2, rlProgress3;
        ImageView imageView1, imageView2, imageView3, ivBank;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvDate = itemView.findViewById(R.id.tvDate);
            tvDetail = itemView.findViewById(R.id.tvDetail);
            tvOUT = itemView.findViewById(R.id.tvOUT);
            tvIN = itemView.findViewById(R.id.tvIN);
            image = itemView.findViewById(R.id.image);

            tvParty = itemView.findViewById(R.id.tvParty);

            linearImages = itemView.findViewById(R.id.linearImages);
            rl1 = itemView.findViewById(R.id.rl1);
            rl2 = itemView.findViewById(R.id.rl2);
            rl3 = itemView.findViewById(R.id.rl3);
            rlProgress1 = itemView.findViewById(R.id.rlProgress1);
            rlProgress2 = itemView.findViewById(R.id.rlProgress2);
            rlProgress3 = itemView.findViewById(R.id.rlProgress3);

            imageView1 = itemView.findViewById(R.id.imageView1);
            imageView2 = itemView.findViewById(R.id.imageView2);
            imageView3 = itemView.findViewById(R.id.imageView3);

            linearBill = itemView.findViewById(R.id.linearBill);
            txtBill = itemView.findViewById(R.id.txtBill);
            tvBill = itemView.findViewById(R.id.tvBill);

            tvEasyLoad = itemView.findViewById(R.id.tvEasyLoad);
            tvItems = itemView.findViewById(R.id.tvItems);

            linearBank = itemView.findViewById(R.id.linearBank);
            ivBank = itemView.findViewById(R.id.ivBank);
            tvBankName = itemView.findViewById(R.id.tvBankName);

            tvCat = itemView.findViewById(R.id.tvCat);
            tvSalary = itemView.findViewById(R.id.tvSalary);
        }
    }
}

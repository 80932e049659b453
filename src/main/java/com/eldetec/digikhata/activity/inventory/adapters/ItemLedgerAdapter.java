/*
 * Binds each CommonModel of an item's ledger into a card in a RecyclerView, showing its date,
 * notes, bill, party, signed amount, source tag, up to three attached images and the running
 * balance, and opens ItemStockDetailActivity when a card is tapped. onBindViewHolder fills the
 * card and, for each image of the entry in index order, calls showSavedImages. That method uses a
 * cached bitmap if there is one, else loads the image from its local path, else builds a device
 * path from its storage path. A loaded bitmap is written back into the entry's image list, so
 * later binds of the same entry skip the load.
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
import com.eldetec.digikhata.activity.StaffBook.StaffViewUtils;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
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
 * Adapter over a list of ledger entries; every card comes from the same layout and all binding is
 * done in onBindViewHolder.
 */
public class ItemLedgerAdapter extends RecyclerView.Adapter<ItemLedgerAdapter.ViewHolder> implements Filterable {

    /**
     * Used to load bitmaps, resolve colours and drawables, and start the detail activity;
     * onBindViewHolder casts it to ParentClass, so it must be one.
     */
    private final Context context;
    /**
     * The caller's list, held without a copy; getItemCount and onBindViewHolder read it directly.
     */
    private final ArrayList<CommonModel> list;
    /**
     * Read once from shared preferences when the adapter is built, with an empty string as the
     * default.
     */
    private final String language;

    @Override
    public Filter getFilter() {
        return null;
    }


    /**
     * Looks up every card view once per holder. The three image slots each have a container (rl1
     * to rl3), an ImageView and a progress overlay.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tr_Date;
        TextView gave;
        TextView tr_got;
        TextView tv_notif;
        TextView tvBill;
        TextView txtBill;
        ImageView imageView;
        TextView tvBalance;
        LinearLayout linearBalance;
        TextView txtBal;
        TextView tvCash;
        TextView tvParty;
        TextView tvAmount;
        LinearLayout linearImages;
        LinearLayout linearBill;
        RelativeLayout rl1;
        RelativeLayout rl2;
        RelativeLayout rl3;
        RelativeLayout rlProgress1;
        RelativeLayout rlProgress2;
        RelativeLayout rlProgress3;
        ImageView imageView1;
        ImageView imageView2;
        ImageView imageView3;

        /**
         * Each lookup uses an id from the card layout inflated in onCreateViewHolder.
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

    /**
     * The language is read here rather than on each bind, so a change to the preference is only
     * seen by a new adapter.
     */
    public ItemLedgerAdapter(Context context, ArrayList<CommonModel> list) {
        this.context = context;
        this.list = list;
        this.language = SharedPreferenceClass.getValue("language", "");
    }

    /**
     * Fills image slot "position" (0 to 2) in three stages: the cached bitmap, then a bitmap
     * loaded from local_path, then a bitmap loaded from a path derived from storage_path. Showing
     * slot 0 hides slots 1 and 2, and showing slot 1 hides slot 2, so the caller must go through
     * the indices in ascending order or later slots will be hidden again. Loaded bitmaps are
     * cached into imageModel and imageList.
     */
    private void showSavedImages(int position, ArrayList<ImageModel> imageList, ImageModel imageModel, String id,
        String local_path, String storage_path, Bitmap bitmap, @NonNull ViewHolder holder) {

        // Any failure not caught inside is printed and ignored, so one bad image leaves its slot
        // as it was and does not break the bind.
        try {
            // A bitmap cached by an earlier bind needs no disk access. An index above 2 matches no
            // branch and changes nothing.
            if (bitmap != null) {
                // Slot 0 is the first image, so any slots left visible from a recycled card are
                // hidden here.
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
                // A local path marked "deleted" is handled like an empty one, so the image is
                // looked up again through storage_path.
                if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                    try {
                        // Can throw if the URI no longer resolves to a readable image; the catch
                        // below then falls back to the progress overlay.
                        bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(local_path));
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
                        // Caches the bitmap in the entry's model so the next bind of this row
                        // takes the first branch.
                        imageModel.setBitmap(bitmap);
                        imageList.set(position, imageModel);
                    }
                    catch (Exception e) {
                        // With no storage path, the failed slot is left exactly as it was. Unlike
                        // the other branches, any index other than 0 or 1 lands on slot 3 here.
                        if (storage_path != null && !storage_path.isEmpty()) {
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
                }
                else {
                    // No usable local path: try the copy the app keeps on the device, named after
                    // the last segment of the storage path.
                    if(storage_path !=null && !storage_path.isEmpty()) {
                        // derive the local file name from the storage path
                        String[] str = storage_path.split(".jpg");
                        // Cuts the encoded path at its "%2F" separators and keeps the last piece.
                        // For example, a storage path ending "images%2Fabc.jpg?x" splits on ".jpg"
                        // to give "...images%2Fabc", then on "2F" to give "abc", so img_name is
                        // "abc.jpg".
                        String[] str1 = str[0].split("2F");
                        String img_name = str1[str1.length - 1] + ".jpg";

                        String fullPath;
                        // From Android 11 (API 30) the folder sits under Pictures. Older versions
                        // use a folder at the storage root.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                            fullPath = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + img_name;
                        else
                            fullPath = "file:///storage/emulated/0/Digi%20Khata/" + img_name;

                        // Reassigned so that the path recorded in the database below is the one
                        // that actually loaded.
                        local_path = fullPath;
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(local_path));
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
                            imageModel.setBitmap(bitmap);
                            imageList.set(position, imageModel);
                        }
                        catch (Exception e) {
                            // image not on the device: show the progress placeholder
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
                            // Returning here skips the database update, so a path that failed to
                            // load is never stored.
                            return;
                        }
                        try {
                            // Records the derived path for this image id, so later loads can use
                            // local_path directly; a failure here is only logged and the bitmap
                            // stays shown.
                            MyApplication.DA.updateTransactionImagesLocalPath(id, local_path);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        // The image has neither a local nor a storage path: hide this slot and
                        // every later one, which leaves only the earlier images visible.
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
                        // The image row stays visible for the earlier slots. onBindViewHolder sets
                        // this visibility again after the loop.
                        holder.linearImages.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every card uses cardlayout_item_ledger, inflated through ViewUtils with the parent
        // passed in.
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_item_ledger, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every view below is set on each bind, in both branches where there are two, because
        // holders are reused and would otherwise keep the values of another entry.
        CommonModel model = list.get(position);

        // Reformats the stored "yyyy-MM-dd HH:mm:ss" date for display, for example "2023-01-05
        // 14:30:00" becomes something like "Thu, 05 Jan 23 • 02:30 PM".
        String dateTime = ((ParentClass)context).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", model.getDate());
        holder.tr_Date.setText(dateTime);

        String notes = model.getNotes();
        double gotAmount = model.getdAmount();
        double gaveAmount = model.getdSubAmount();
        int imageCount = model.getImageCount();
        String local_path = model.getLocal_path();

        // The image row appears only when the count is positive and the list actually holds
        // images. Either check failing hides it.
        if (imageCount > 0) {
            ArrayList<ImageModel> imageList = model.getImageList();
            if (imageList != null && imageList.size() > 0) {
                // Ascending order is required because showSavedImages hides the slots after the
                // one it shows.
                for (int j = 0; j < imageList.size(); j++) {
                    ImageModel imageModel = imageList.get(j);
                    showSavedImages(j, imageList, imageModel, imageModel.getId(), imageModel.getLocal_path(), imageModel.getStorage_path(), imageModel.getBitmap(), holder);
                }
                holder.linearImages.setVisibility(View.VISIBLE);
            }
            else
                holder.linearImages.setVisibility(View.GONE);
        }
        else
            holder.linearImages.setVisibility(View.GONE);

        // Notes, bill and party each hide their view when null or empty, so an empty value shows
        // no blank line.
        if (notes != null && !notes.isEmpty()) {
            holder.tv_notif.setText(notes);
            holder.tv_notif.setVisibility(View.VISIBLE);
        } else holder.tv_notif.setVisibility(View.GONE);

        String bill = model.getBill();
        if (bill != null && !bill.isEmpty()) {
            holder.tvBill.setText(bill);
            holder.linearBill.setVisibility(View.VISIBLE);
        }
        else
            holder.linearBill.setVisibility(View.GONE);

        String owner = model.getOwner();
        if(owner != null && !owner.isEmpty()) {
            holder.tvParty.setText(owner);
            holder.tvParty.setVisibility(View.VISIBLE);
        }
        else
            holder.tvParty.setVisibility(View.GONE);

        // The entry's local_path doubles as a source marker and is matched by substring. The
        // else-if chains below give the order Cash, Online, Auto, Invoice, so a path containing
        // both "CashRegister" and "AUTO" is tagged as cash.
        boolean isAddCash = false, isAddOnline = false, isAddInvoice = false, isAddAuto = false;
        if(local_path != null && !local_path.isEmpty() && local_path.contains("CashRegister"))
            isAddCash = true;
        if(local_path != null && !local_path.isEmpty() && local_path.contains("Online"))
            isAddOnline = true;
        if(local_path != null && !local_path.isEmpty() && local_path.contains("AUTO"))
            isAddAuto = true;
        if(local_path != null && !local_path.isEmpty() && local_path.contains("Invoice"))
            isAddInvoice = true;

        // A positive getdAmount is shown in red with a "-" prefix and "cash out" wording. If
        // getdSubAmount is also positive, the next block overwrites these views.
        if (gotAmount > 0) {
            // Passes the US locale, the amount and the sign prefix to the helper that writes the
            // text into tr_got.
            androidx.recyclerview.widget.ScreenHelpers.showAppendedAmount(Locale.US, gotAmount, new StringBuilder("-"), holder.tr_got);
            ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.tr_got);
            BusinessUtils.setTextViewBackgroundColor(context, R.color.allTranYouGive, holder.tr_got);

            ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.gave);
            BusinessUtils.setTextViewBackgroundColor(context, R.color.allTranYouGive, holder.gave);

            ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.tvAmount);
            ViewUtils.setBackgroundFromResource(context, R.drawable.bg_red_right_round, holder.tvAmount);

            // Cash and online tags get white text on a filled button background, while auto and
            // invoice tags use grey text on the party-name background.
            if (isAddCash) {
                holder.tvCash.setText(R.string.cash_out);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttonlayout, holder.tvCash);
            } else if (isAddOnline) {
                holder.tvCash.setText(R.string.online);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttonlayout, holder.tvCash);
            } else if (isAddAuto) {
                holder.tvCash.setText(R.string.auto);
                ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
            } else if (isAddInvoice) {
                holder.tvCash.setText("Invoice");
                ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
            }
            else
                holder.tvCash.setVisibility(View.GONE);
        }

        // A positive getdSubAmount is shown in green with a "+" prefix and "cash in" wording. This
        // block runs after the red one, so it wins when both amounts are positive.
        if (gaveAmount > 0) {
            // The same helper writes into the same tr_got view as the red branch, so only one
            // signed amount is ever shown.
            androidx.recyclerview.widget.ScreenHelpers.showAppendedAmount(Locale.US, gaveAmount, new StringBuilder("+"), holder.tr_got);
            ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.tr_got);
            BusinessUtils.setTextViewBackgroundColor(context, R.color.supplier, holder.tr_got);

            ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.gave);
            BusinessUtils.setTextViewBackgroundColor(context, R.color.supplier, holder.gave);

            ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.tvAmount);
            ViewUtils.setBackgroundFromResource(context, R.drawable.bg_green_right_round, holder.tvAmount);

            if (isAddCash) {
                holder.tvCash.setText(R.string.cash_in);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttongreen, holder.tvCash);
            } else if (isAddOnline) {
                holder.tvCash.setText(R.string.online);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttongreen, holder.tvCash);
            } else if (isAddAuto) {
                holder.tvCash.setText(R.string.auto);
                ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
            } else if (isAddInvoice) {
                holder.tvCash.setText("Invoice");
                ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
            }
            else
                holder.tvCash.setVisibility(View.GONE);
        }

        // Neither amount is positive, so neither block above ran. Text, colours and backgrounds
        // are reset here so a recycled card does not show the previous entry's styling.
        if (gotAmount <= 0 && gaveAmount <= 0) {
            holder.tr_got.setText("0");
            ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tr_got);
            holder.tr_got.setBackground(null);
            ViewUtils.setTextColorFromResource(context, R.color.gary, holder.gave);
            holder.gave.setBackground(null);
            ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvAmount);
            holder.tvAmount.setBackground(null);
            holder.tvCash.setVisibility(View.GONE);
        }

        // Unit price and item amount are shown without sign, because colour already carries the
        // direction. US grouping gives, for example, -1234.5 as "1,234.5".
        holder.gave.setText(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(model.getUnitPrice())));
        holder.tvAmount.setText(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(model.getItemAmount())));

        // The running balance after this entry. Positive is shown in green and negative as its
        // absolute value in the "dates" colour; for example, -250 displays "250" on that colour,
        // and zero shows "0" on white.
        double balance = model.getTotal_after_each_transaction();
        if(balance > 0) {
            String strbalance = NumberFormat.getNumberInstance(Locale.US).format(balance);
            holder.tvBalance.setText(strbalance);
            StaffViewUtils.setLayoutColor(context, R.color.datesGreen, holder.linearBalance);
        }
        else if(balance < 0) {
            String strbalance = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balance));
            holder.tvBalance.setText(strbalance);
            StaffViewUtils.setLayoutColor(context, R.color.dates, holder.linearBalance);
        }
        else {
            holder.tvBalance.setText("0");
            StaffViewUtils.setLayoutColor(context, R.color.datesWhite, holder.linearBalance);
        }

        // The listener is replaced on every bind and captures this bind's model, so a tap opens
        // the entry currently shown in the card.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared screen marker is cleared before the detail activity starts; the
                // activity receives the entry id as "tId" and its name as "name".
                MyApplication.screen = "";
                Intent intent = new Intent(context, ItemStockDetailActivity.class);
                intent.putExtra("tId", model.getId());
                intent.putExtra("name", model.getName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list on every call, so after changing that list the caller must
        // notify the adapter to keep the count in step.
        return list.size();
    }
}

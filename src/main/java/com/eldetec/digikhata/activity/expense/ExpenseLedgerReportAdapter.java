/*
 * Binds expense ledger rows to report cards in a RecyclerView, styling each card by whether it
 * carries an amount or a sub-amount and showing the running balance after that transaction. The
 * filter matches rows by detail or bill text, writes the result back into the hosting
 * ExpenseLedgerReportActivity's list, then asks that activity to recompute its balances. So the
 * context must be that activity, and for binding also a ParentClass. showSavedImages fills up to
 * three image slots from a cached bitmap, a stored local path, or a file name taken from the
 * remote URL, and caches what it loads.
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
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.StaffBookViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.model.ExpenseModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ExpenseLedgerReportAdapter extends RecyclerView.Adapter<ExpenseLedgerReportAdapter.ViewHolder> implements Filterable {
    /**
     * Unfiltered source rows. Every filter pass searches this list, never the narrowed one, so
     * clearing a query can bring back every row.
     */
    private ArrayList<ExpenseModel> _search;

    /**
     * Rows currently shown, read by getItemCount and onBindViewHolder. It starts as the same
     * object as _search, and publishResults replaces it with either _search or a filtered copy.
     */
    private ArrayList<ExpenseModel> list;
    private final Context context;

    /**
     * Both fields point at the caller's list, so until the first filter runs, list == _search
     * holds and the full list is shown.
     */
    public ExpenseLedgerReportAdapter(Context rex, ArrayList<ExpenseModel> list) {

        this.context = rex;
        this.list = list;
        this._search = list;
    }


    /**
     * Fills image slot i (0, 1 or 2) of the card. It tries a cached bitmap first, then localPath,
     * then a file in the device picture folder named after imageURl. Showing slot i hides the
     * slots after it, so calling for 0, 1, 2 in order reveals them one by one. A successful load
     * stores the bitmap in imageModel and writes it back into images at index i, so later binds
     * take the cached branch.
     */
    private void showSavedImages(int i, ArrayList<ImageModel> images, ImageModel imageModel, String tranKey, String localPath, String imageURl, Bitmap bitmapSaved, @NonNull ViewHolder holder) {
        try {
            Bitmap bitmap;
            // A bitmap already loaded on an earlier bind is reused without touching storage.
            if (bitmapSaved != null) {
                bitmap = bitmapSaved;
                // Slot 0 hides slots 1 and 2 and slot 1 hides slot 3, so a slot shown earlier for
                // another row does not linger after recycling.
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
                // The literal "deleted" marks a local copy that must not be opened, so such rows
                // fall through to the URL branch instead.
                if (localPath != null && !localPath.isEmpty() && !localPath.equals("deleted")) {
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(localPath));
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
                        // Caching the bitmap here is what lets the first branch skip the content
                        // resolver on the next bind.
                        imageModel.setBitmap(bitmap);
                        images.set(i, imageModel);
                    } catch (Exception ig) {
                        // If the local file cannot be read but a URL exists, only the slot's
                        // progress overlay is shown. Without a URL, the slot keeps whatever
                        // visibility it had.
                        if (imageURl != null && !imageURl.isEmpty()) {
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

                    }


                } else {
                    if (imageURl != null && !imageURl.isEmpty()) {
                        // Derive the file name from the image URL and look for it in the app's picture folder
                        String split = imageURl.split(".jpg")[0];
                        // Example: a URL ending in "o%2Fimages%2Fabc.jpg?alt=media" splits at
                        // ".jpg" to "...%2Fimages%2Fabc". Splitting on "2F" and taking the last
                        // piece gives "abc", so imageName is "abc.jpg". Note that split takes a
                        // regular expression, so the "." in ".jpg" matches any character.
                        String[] split1 = split.split("2F");
                        String imageName = split1[split1.length - 1] + ".jpg";
                        String fileExtension;
                        // From Android 11 (API 30) the app's folder is looked up under Pictures;
                        // on older versions it is at the storage root. The space in the folder
                        // name is percent-encoded because the string is parsed as a URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {// for Android Version 11 Or Greater
                            fileExtension = "file:///storage/emulated/0/Pictures/" + "Digi%20Khata/" + imageName;

                        } else {
                            fileExtension = "file:///storage/emulated/0/" + "Digi%20Khata/" + imageName;
                        }
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(fileExtension));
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
                            imageModel.setBitmap(bitmap);
                            images.set(i, imageModel);
                        } catch (Exception e) {
                            try {
                                if (i == 0) {
                                    holder.rlProgress1.setVisibility(View.VISIBLE);
                                    holder.rl1.setVisibility(View.VISIBLE);
                                    holder.rl2.setVisibility(View.GONE);
                                    holder.rl3.setVisibility(View.GONE);
                                } else if (i == 1) {
                                    holder.rlProgress2.setVisibility(View.VISIBLE);
                                    holder.rl2.setVisibility(View.VISIBLE);
                                    holder.rl3.setVisibility(View.GONE);
                                } else if (i == 2) {
                                    holder.rlProgress3.setVisibility(View.VISIBLE);
                                    holder.rl3.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception er) {
                                er.printStackTrace();
                            }
                            // Returning here skips the local-path update below, so a file that
                            // could not be opened is never recorded for the transaction.
                            return;
                        }

                        try {
                            // Records the found file path against tranKey so later binds can use
                            // the localPath branch instead of deriving the name again. A failure
                            // here is only logged; the image is already shown.
                            MyApplication.DA.updateTransactionImagesLocalPath(tranKey, fileExtension);
                        } catch (Exception eR) {
                            eR.printStackTrace();
                        }

                    } else {

                        // With neither a local path nor a URL, slot i and every later slot are
                        // hidden.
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
                        // The container is made visible even though slot i and later slots are
                        // hidden, so earlier slots filled by previous calls stay on screen.
                        holder.linearImages.setVisibility(View.VISIBLE);

                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public Filter.FilterResults performFiltering(CharSequence charSequence) {
                // The query is normalized by ViewUtils before comparison, while row text is only
                // lower-cased. A row therefore matches only if its lower-cased text contains the
                // normalized query exactly as produced.
                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                // An empty query restores every row. The activity's list is refilled in place
                // in publishResults, but the non-empty case swaps in a new list object.
                ArrayList<ExpenseModel> result;
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<ExpenseModel> filterList = new ArrayList<>();
                    for (ExpenseModel row : _search) {
                        // Detail and bill are lower-cased before matching against the normalized
                        // query. Rows whose detail and bill are both null never match a non-empty
                        // query.
                        if ((row.getDetail() != null && row.getDetail().toLowerCase().contains(charString))
                                || (row.getBill() != null && row.getBill().toLowerCase().contains(charString))) {
                            filterList.add(row);
                        }
                    }
                    result = filterList;
                }
                Filter.FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // Unchecked cast. values is always an ArrayList<ExpenseModel> because
                // performFiltering sets it from _search or a filtered copy.
                list = (ArrayList<ExpenseModel>) filterResults.values;
                // Identity check: it is true only when performFiltering returned _search itself
                // for an empty query. In that case the activity list is refilled element by
                // element rather than replaced by reference.
                if (list == _search) {
                    ((ExpenseLedgerReportActivity) context).arrayList.clear();
                    ((ExpenseLedgerReportActivity) context).arrayList.addAll(_search);
                } else {
                    ((ExpenseLedgerReportActivity) context).arrayList = list;
                }
                // Balances are recalculated after the rows refresh, from the activity list that
                // was replaced above.
                notifyDataSetChanged();
                ((ExpenseLedgerReportActivity) context).calculateReportBalances();

            }
        };
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ExpenseModel commonModel = (ExpenseModel) list.get(position);
        // The name is set on the next line but kept hidden, and the balance strip is always shown
        // for this report.
        holder.tvName.setVisibility(View.GONE);
        holder.linearBalance.setVisibility(View.VISIBLE);
        holder.tvName.setText(commonModel.getName());
        // Casting the context to ParentClass throws ClassCastException unless the adapter is
        // hosted by a ParentClass activity. It is needed for the date helper below.
        ParentClass parentClass = (ParentClass) context;
        // Turns a stored value such as "2023-01-05 14:30:00" into "Thu, 05 Jan 23 • 02:30 PM",
        // using the input and output patterns passed here.
        String dateTime = parentClass.dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", commonModel.getEntryDate());
        holder.tr_Date.setText(dateTime);
        String detail = commonModel.getDetail();
        double amount = commonModel.getAmount();
        double subAmount = commonModel.getSubAmount();
        String localPath = commonModel.getLocalPath();
        {
            // Images are always hidden on bind; this method does not fill the image slots.
            holder.linearImages.setVisibility(View.GONE);
            if (detail != null && !detail.isEmpty()) {
                holder.tv_notif.setText(detail);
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
            // The three tags are substring tests on localPath, checked below in this order, so a
            // path containing both "CashRegister" and "Online" is labelled as cash register. A
            // null or empty path sets all three to false and hides the label.
            boolean isCashRegister = (localPath != null && !localPath.isEmpty() && localPath.contains("CashRegister"));
            boolean isOnline = (localPath != null && !localPath.isEmpty() && localPath.contains("Online"));
            boolean isAuto = (localPath != null && !localPath.isEmpty() && localPath.contains("AUTO"));
            // A positive amount is styled red with the "cash in" label for cash register rows. The
            // subAmount block runs after this one, so if both values are positive, the green
            // styling and subAmount text overwrite what is set here.
            if (amount > 0) {
                StaffBookViewUtils.setTextViewGive(Locale.US, amount, holder.tr_got);
                StaffBookViewUtils.setTextViewGive(Locale.US, amount, holder.tvAmount);
                ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.tr_got);
                BusinessUtils.setTextViewBackgroundColor(context, R.color.allTranYouGive, holder.tr_got);
                ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.gave);
                BusinessUtils.setTextViewBackgroundColor(context, R.color.allTranYouGive, holder.gave);
                ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.tvAmount);
                ViewUtils.setBackgroundFromResource(context, R.drawable.bg_red_right_round, holder.tvAmount);
                if (isCashRegister) {
                    holder.tvCash.setText(R.string.cash_in);
                    holder.tvCash.setVisibility(View.VISIBLE);
                    ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                    ViewUtils.setBackgroundFromResource(context, R.drawable.buttongreen, holder.tvCash);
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
            // A positive subAmount is styled green. The cash register label becomes "cash out" and
            // the Online badge swaps to the green background, the reverse of the amount block's
            // backgrounds.
            if (subAmount > 0) {
                StaffBookViewUtils.setTextViewGive(Locale.US, subAmount, holder.tr_got);
                StaffBookViewUtils.setTextViewGive(Locale.US, subAmount, holder.tvAmount);
                ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.tr_got);
                BusinessUtils.setTextViewBackgroundColor(context, R.color.supplier, holder.tr_got);
                ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.gave);
                BusinessUtils.setTextViewBackgroundColor(context, R.color.supplier, holder.gave);
                ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.tvAmount);
                ViewUtils.setBackgroundFromResource(context, R.drawable.bg_green_right_round, holder.tvAmount);
                if (isCashRegister) {
                    holder.tvCash.setText(R.string.cash_out);
                    holder.tvCash.setVisibility(View.VISIBLE);
                    ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                    ViewUtils.setBackgroundFromResource(context, R.drawable.buttonlayout, holder.tvCash);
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

            // The running balance stored on the model after this transaction. Its sign chooses the
            // strip color, and only its magnitude is printed.
            double total_after_each_transaction = commonModel.getTotal_after_each_transaction();
            if (total_after_each_transaction > 0) {
                // A US number instance adds grouping and keeps at most three fraction digits, e.g.
                // 1234.5678 becomes "1,234.568".
                String cost = NumberFormat.getNumberInstance(Locale.US).format((total_after_each_transaction));
                holder.tvBalance.setText(cost);
                StaffBookViewUtils.setLayoutColor(context, R.color.dates, holder.linearBalance);
            } else if (total_after_each_transaction < 0) {
                // A negative balance shows its absolute value on a green strip, e.g. -250 prints
                // "250". The color, not a minus sign, marks the sign.
                String cost = NumberFormat.getNumberInstance(Locale.US).format((Math.abs(total_after_each_transaction)));
                holder.tvBalance.setText(cost);
                StaffBookViewUtils.setLayoutColor(context, R.color.datesGreen, holder.linearBalance);
            } else {
                holder.tvBalance.setText("0");
                StaffBookViewUtils.setLayoutColor(context, R.color.datesWhite, holder.linearBalance);

            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The shared screen marker is cleared before opening the detail screen. The
                    // expense is identified to ExpenseDetailActivity only by its id under the
                    // "eId" extra.
                    MyApplication.screen = "";
                    Intent sIntent = new Intent(context, ExpenseDetailActivity.class);
                    sIntent.putExtra("eId", commonModel.getId());
                    context.startActivity(sIntent);
                }
            });
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false, because RecyclerView attaches the row view itself.
        View view = ViewUtils.inflateLayout(parent, R.layout.cardlayout_expense_report, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the card's views, looked up once per inflated row so binding does not search the
     * hierarchy again. The three rl/rlProgress/imageView triples form the image slots that
     * showSavedImages indexes by 0, 1 and 2.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tr_Date, gave, tr_got, tv_notif, tvParty, tvAmount, tvCash, txtBill, txtBal, tvBill, tvBalance;
        ImageView imageView;
        LinearLayout linearBill, linearBalance, linearImages;
        RelativeLayout rl1, rl2, rl3, rlProgress1, rlProgress2, rlProgress3;
        ImageView imageView1, imageView2, imageView3;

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

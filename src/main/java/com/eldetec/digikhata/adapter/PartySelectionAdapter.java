/*
 * Lists parties to pick from on many screens, one ContactsModel per row, with a search on name or
 * number through getFilter. list holds the rows on screen and _search holds the full set each
 * query scans. publishResults swaps list and then tells four host types whether the result is
 * empty through holdNumberLayout. Binding builds each card from listType, type, balance and the
 * exists flag. A tap passes the row's name, id, fb id, number and often its type to whichever host
 * activity class the context is, through UserSelected, partySelected or save.
 */
package com.eldetec.digikhata.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.bankbook.BankTransactionActivity;
import com.eldetec.digikhata.activity.cashRegister.CashInOutActivity;
import com.eldetec.digikhata.activity.expense.ExpenseTrxActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceInOutActivity;
import com.eldetec.digikhata.activity.inventory.StockInOutActivity;
import com.eldetec.digikhata.activity.pos.CartActivity;
import com.eldetec.digikhata.activity.pos.CartNewActivity;
import com.eldetec.digikhata.activity.transaction.AddEditTransactionActivity;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.activity.wallet.EasyloadActivity;
import com.eldetec.digikhata.activity.wallet.Jazz.JazzActivity;
import com.eldetec.digikhata.activity.wallet.Ufone.UfoneActivity;
import com.eldetec.digikhata.activity.wallet.UtilityBills.CardsBuyActivity;
import com.eldetec.digikhata.activity.wallet.Zong.ZongActivity;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;

public class PartySelectionAdapter extends RecyclerView.Adapter<PartySelectionAdapter.ViewHolder> implements Filterable {

    private final Context context;
    private final String language;
    /**
     * The unfiltered rows; it is final and, since this adapter has no removal method, never
     * changed here. list starts as the same object and is replaced by each filter pass.
     */
    private final ArrayList<ContactsModel> _search;
    private ArrayList<ContactsModel> list;

    public PartySelectionAdapter(Context context, ArrayList<ContactsModel> list) {
        this.context = context;
        this.list = list;
        _search = list;
        language = SharedPreferenceClass.getValue("language", "");
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // An empty query returns _search itself, so the full set comes back as the same
                // object.
                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<ContactsModel> result;
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<ContactsModel> filteredList = new ArrayList<>();
                    // Scans _search, not list, so each query starts over from all rows. Only the
                    // name is lowercased; the number is tested as stored, so a digit query such as
                    // 12 matches any number containing 12.
                    for (ContactsModel row : _search) {
                        // here we are looking for name or phone number match
                        if (row.getName().toLowerCase().contains(charString) || row.getNumber().contains(charString))
                            filteredList.add(row);
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Old positions no longer apply after the swap, so the whole list is redrawn.
                list = (ArrayList<ContactsModel>) filterResults.values;
                notifyDataSetChanged();
                // For four host types, whether the result is empty picks the visibility pair
                // passed to holdNumberLayout: empty gives (GONE, VISIBLE) and anything else gives
                // (VISIBLE, GONE). Other hosts get no call. Any exception thrown by a host is
                // printed and swallowed, so publishing still finishes.
                try{
                    if( context instanceof StockInOutActivity){
                        if (list.isEmpty()) {
                            ((StockInOutActivity)context).holdNumberLayout(View.GONE, View.VISIBLE);
                        }else {
                            ((StockInOutActivity)context).holdNumberLayout(View.VISIBLE, View.GONE);
                        }
                    }else if( context instanceof InvoiceInOutActivity){
                        if (list.isEmpty()) {
                            ((InvoiceInOutActivity)context).holdNumberLayout(View.GONE, View.VISIBLE);
                        }else {
                            ((InvoiceInOutActivity)context).holdNumberLayout(View.VISIBLE, View.GONE);
                        }
                    }else if( context instanceof CashInOutActivity){
                        if (list.isEmpty()) {
                            ((CashInOutActivity)context).holdNumberLayout(View.GONE, View.VISIBLE);
                        }else {
                            ((CashInOutActivity)context).holdNumberLayout(View.VISIBLE, View.GONE);
                        }
                    }else if( context instanceof CartNewActivity){
                        if (list.isEmpty()) {
                            ((CartNewActivity)context).holdNumberLayout(View.GONE, View.VISIBLE);
                        }else {
                            ((CartNewActivity)context).holdNumberLayout(View.VISIBLE, View.GONE);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts the filtered rows, so it shrinks while a query is active.
        return list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater1 = LayoutInflater.from(parent.getContext());
        View row = mInflater1.inflate(R.layout.cardlayout_party_selection, parent, false);
        return new ViewHolder(row);
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // All binding runs in one try; if any call throws, the trace is printed, the row keeps
        // whatever was set up to that point (possibly values left from a recycled row), and no new
        // click listener is attached.
        try{
            final ContactsModel model = list.get(position);
            // These locals are captured by the click listener, so a tap reports the values seen at
            // bind time.
            final String sId = model.getSwitchId(), name = model.getName(), phone = model.getNumber();
            final int listType = model.getListType();
            final int type = model.getType();
            holder.tvInitials.setText(model.getInitials());
            // Type 2 rows are titled by their number, all other types by their name.
            if(type == 2){
                holder.tvName.setText(phone);
            }else{
                holder.tvName.setText(name);
            }
            boolean exists = model.isExists();
            // listType 0 rows show a balance and a status line; any other listType shows the
            // number, no amount, and a label only for existing contacts.
            if (listType == 0){
                double amt = model.getBalance();
                holder.tvAmount.setText(model.getShowBalance());
                // For type 0, the sign of the balance picks both colour and wording: e.g. balance
                // 150 gives #F00000 with youwillget, -150 gives #009900 with you_ll_give, and 0
                // gives the heading colour with an empty status.
                if (type == 0) {
                    holder.tvPhone.setText(model.getDateTime());
                    holder.tvInitials.setTextColor(context.getResources().getColor(R.color.BtnNewOrange));
                    if (amt > 0) {
                        holder.tvAmount.setTextColor(Color.parseColor("#F00000"));
                        holder.tvStatus.setText(context.getResources().getString(R.string.youwillget));
                    } else if (amt < 0) {
                        holder.tvAmount.setTextColor(Color.parseColor("#009900"));
                        holder.tvStatus.setText(context.getResources().getString(R.string.you_ll_give));
                    } else {
                        holder.tvAmount.setTextColor(context.getResources().getColor(R.color.headingTxtColor));
                        holder.tvStatus.setText("");
                    }
                    holder.ivThumb.setVisibility(View.GONE);
                    holder.tvInitials.setVisibility(View.VISIBLE);
                }else if(type == 2){
                    holder.tvPhone.setText(model.getDateTime());
                    holder.tvInitials.setTextColor(context.getResources().getColor(R.color.colorGreen));
                    if (amt > 0) {
                        holder.tvAmount.setTextColor(Color.parseColor("#F00000"));
                        holder.tvStatus.setText(context.getResources().getString(R.string.balance));
                    } else if (amt < 0) {
                        holder.tvAmount.setTextColor(Color.parseColor("#009900"));
                        holder.tvStatus.setText(context.getResources().getString(R.string.balance));
                    } else {
                        holder.tvAmount.setTextColor(context.getResources().getColor(R.color.headingTxtColor));
                        holder.tvStatus.setText("");
                    }
                    holder.ivThumb.setImageResource(model.getImage());
                    holder.ivThumb.setVisibility(View.VISIBLE);
                    holder.tvInitials.setVisibility(View.GONE);
                } else if(type == 3){
                    holder.tvPhone.setText(model.getNumber());
                    holder.tvInitials.setTextColor(context.getResources().getColor(R.color.headingTxtColor));
                    holder.tvAmount.setTextColor(context.getResources().getColor(R.color.headingTxtColor));
                    holder.tvStatus.setText(R.string.staff);
                    holder.ivThumb.setVisibility(View.GONE);
                    holder.tvInitials.setVisibility(View.VISIBLE);
                } else{
                    holder.tvPhone.setText(model.getDateTime());
                    holder.tvInitials.setTextColor(context.getResources().getColor(R.color.colorGreen));
                    if (amt > 0) {
                        holder.tvAmount.setTextColor(Color.parseColor("#F00000"));
                        holder.tvStatus.setText(context.getResources().getString(R.string.advance));
                    } else if (amt < 0) {
                        holder.tvAmount.setTextColor(Color.parseColor("#009900"));
                        holder.tvStatus.setText(context.getResources().getString(R.string.you_ll_give));
                    } else {
                        holder.tvAmount.setTextColor(context.getResources().getColor(R.color.headingTxtColor));
                        holder.tvStatus.setText("");
                    }
                    holder.ivThumb.setVisibility(View.GONE);
                    holder.tvInitials.setVisibility(View.VISIBLE);
                }
                // Status stays visible for every listType 0 row, even when its text is empty.
                holder.tvStatus.setVisibility(View.VISIBLE);
            } else {
                holder.tvPhone.setText(phone);
                holder.tvAmount.setText("");
                holder.tvInitials.setVisibility(View.VISIBLE);
                // For existing contacts the label follows type: 0 gives customer, 3 gives staff,
                // and anything else gives supplier. Contacts that do not exist get orange initials
                // and a hidden status.
                if(exists){
                    if (type == 0) {
                        holder.tvStatus.setText(R.string.customer);
                        holder.tvInitials.setTextColor(context.getResources().getColor(R.color.BtnNewOrange));
                    } else if(type == 3) {
                        holder.tvStatus.setText(R.string.staff);
                        holder.tvInitials.setTextColor(context.getResources().getColor(R.color.headingTxtColor));
                    }else{
                        holder.tvStatus.setText(R.string.supplier);
                        holder.tvInitials.setTextColor(context.getResources().getColor(R.color.colorGreen));
                    }
                    holder.tvStatus.setVisibility(View.VISIBLE);
                }else{
                    holder.tvInitials.setTextColor(context.getResources().getColor(R.color.BtnNewOrange));
                    holder.tvStatus.setText("");
                    holder.tvStatus.setVisibility(View.GONE);
                }
                // Contact rows always use initials and never the image.
                holder.ivThumb.setVisibility(View.GONE);
            }

            // Dispatches the pick by host class. The first matching instanceof wins, and hosts not
            // listed ignore the tap. name, sId, phone, type and the fb id all come from the model
            // captured at bind time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each host gets its own call shape. Cash and expense screens get UserSelected
                    // with the type. The transaction detail screen gets the same call without it.
                    // Stock in/out gets partySelected without the type. The wallet screens get
                    // save with sId and type first. The remaining hosts get partySelected with the
                    // type. type is read from the model at bind time, while model.getType() is
                    // read at tap time.
                    if (context instanceof CashInOutActivity) {
                        ((CashInOutActivity) context).UserSelected(name, sId, model.getFbId(), phone,
                                model.getType());
                    } else if (context instanceof ExpenseTrxActivity) {
                        ((ExpenseTrxActivity) context).UserSelected(name, sId, model.getFbId(), phone,
                                model.getType());
                    } else if (context instanceof TransactionDetailActivity) {
                        ((TransactionDetailActivity) context).UserSelected(name, sId, model.getFbId(), phone);
                    } else if (context instanceof StockInOutActivity) {
                        ((StockInOutActivity) context).partySelected(name, sId, model.getFbId(), phone);
                    } else if (context instanceof InvoiceInOutActivity) {
                        ((InvoiceInOutActivity) context).partySelected(name, sId, model.getFbId(), phone,model.getType());
                    } else if (context instanceof CartActivity) {
                        ((CartActivity) context).partySelected(name, sId, model.getFbId(), phone,model.getType());
                    } else if (context instanceof EasyloadActivity) {
                        ((EasyloadActivity) context).save(sId, type, name, phone, model.getFbId());
                    } else if (context instanceof ZongActivity) {
                        ((ZongActivity) context).save(sId, type, name, phone, model.getFbId());
                    } else if (context instanceof UfoneActivity) {
                        ((UfoneActivity) context).save(sId, type, name, phone, model.getFbId());
                    } else if (context instanceof JazzActivity) {
                        ((JazzActivity) context).save(sId, type, name, phone, model.getFbId());
                    } else if (context instanceof CardsBuyActivity) {
                        ((CardsBuyActivity) context).save(sId, type, name, phone, model.getFbId());
                    } else if (context instanceof BankTransactionActivity) {
                        ((BankTransactionActivity) context).partySelected(name, sId, model.getFbId(), phone,model.getType());
                    } else if (context instanceof CartNewActivity) {
                        ((CartNewActivity) context).partySelected(name, sId, model.getFbId(), phone,model.getType());
                    }else if (context instanceof AddEditTransactionActivity) {
                        ((AddEditTransactionActivity) context).partySelected(name, sId, model.getFbId(), phone,model.getType());
                    }
                }
            });
        }catch (Exception e){
            // A failed bind is only printed; RecyclerView still shows the row.
            e.printStackTrace();
        }


    }

    /**
     * Holds the six views of one cardlayout_party_selection row, found once at inflation and
     * reused on each bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvInitials, tvName, tvPhone, tvStatus, tvAmount;
        ImageView ivThumb;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvInitials = itemView.findViewById(R.id.tvInitials);
            tvName = itemView.findViewById(R.id.tvName);
            tvPhone = itemView.findViewById(R.id.tvPhone);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            ivThumb = itemView.findViewById(R.id.ivThumb);
        }
    }
}

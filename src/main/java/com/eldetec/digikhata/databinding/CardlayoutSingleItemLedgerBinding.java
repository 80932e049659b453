/*
 * Binds the views of the single ledger-item card layout to typed fields, so callers reach each
 * child without repeated lookups. Callers either use one of the two inflate methods, which both
 * end in bind, or call bind on a view they inflated themselves. bind looks up every required child
 * by id in a fixed order. At the first one not found it stops and throws a NullPointerException
 * naming that id, so a returned binding always has all thirty-two child fields set. The object
 * holds only final references and adds no behaviour beyond getRoot.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Instances come only from bind, so holding one means every child lookup has already succeeded.
 */
public final class CardlayoutSingleItemLedgerBinding implements ViewBinding {
    /**
     * Root layout of the card, kept private and exposed only through getRoot, which returns it
     * typed as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView    gave;
    /**
     * The numbered fields come in triples that share an index (ibDownload1, imageView1,
     * progressBar1, rl1, rlProgress1, and so on for 2 and 3). bind looks each one up by its own
     * id, so nothing in this class ties the members of a triple together.
     */
    @NonNull
    public final ImageButton ibDownload1;
    @NonNull
    public final ImageButton ibDownload2;
    @NonNull
    public final ImageButton ibDownload3;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final LinearLayout linearBalance;
    @NonNull
    public final LinearLayout linearBill;
    @NonNull
    public final LinearLayout linearDetails;
    @NonNull
    public final LinearLayout linearImages;
    @NonNull
    public final ProgressBar    progressBar1;
    @NonNull
    public final ProgressBar     progressBar2;
    @NonNull
    public final ProgressBar     progressBar3;
    @NonNull
    public final RelativeLayout rl1;
    @NonNull
    public final RelativeLayout rl2;
    @NonNull
    public final RelativeLayout rl3;
    @NonNull
    public final RelativeLayout rlProgress1;
    @NonNull
    public final RelativeLayout rlProgress2;
    @NonNull
    public final RelativeLayout rlProgress3;
    @NonNull
    public final TextView trDate;
    @NonNull
    public final TextView trGot;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvBill;
    @NonNull
    public final TextView tvCash;
    @NonNull
    public final TextView tvNotif;
    @NonNull
    public final TextView tvParty;
    @NonNull
    public final TextView txtBal;
    @NonNull
    public final TextView txtBill;
    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View view;

    /**
     * Private so that instances come only from bind, which has already checked that every argument
     * is non-null; the constructor itself stores the references without checks.
     */
    private CardlayoutSingleItemLedgerBinding(@NonNull RelativeLayout rootView, @NonNull TextView gave, @NonNull ImageButton ibDownload1, @NonNull ImageButton ibDownload2, @NonNull ImageButton ibDownload3, @NonNull ImageView image, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull LinearLayout linearBalance, @NonNull LinearLayout linearBill, @NonNull LinearLayout linearDetails, @NonNull LinearLayout linearImages, @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2, @NonNull ProgressBar progressBar3, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3, @NonNull RelativeLayout rlProgress1, @NonNull RelativeLayout rlProgress2, @NonNull RelativeLayout rlProgress3, @NonNull TextView trDate, @NonNull TextView trGot, @NonNull TextView tvAmount, @NonNull TextView tvBalance, @NonNull TextView tvBill, @NonNull TextView tvCash, @NonNull TextView tvNotif, @NonNull TextView tvParty, @NonNull TextView txtBal, @NonNull TextView txtBill, @NonNull View view) {
        this.rootView = rootView;
        this.gave = gave;
        this.ibDownload1 = ibDownload1;
        this.ibDownload2 = ibDownload2;
        this.ibDownload3 = ibDownload3;
        this.image = image;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.linearBalance = linearBalance;
        this.linearBill = linearBill;
        this.linearDetails = linearDetails;
        this.linearImages = linearImages;
        this.progressBar1 = progressBar1;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.rl3 = rl3;
        this.rlProgress1 = rlProgress1;
        this.rlProgress2 = rlProgress2;
        this.rlProgress3 = rlProgress3;
        this.trDate = trDate;
        this.trGot = trGot;
        this.tvAmount = tvAmount;
        this.tvBalance = tvBalance;
        this.tvBill = tvBill;
        this.tvCash = tvCash;
        this.tvNotif = tvNotif;
        this.tvParty = tvParty;
        this.txtBal = txtBal;
        this.txtBill = txtBill;
        this.view = view;
    }

    /**
     * Returns the exact view that was passed to bind, not a copy or a child of it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root element's layout attributes are not resolved against
     * any container and the view is left detached.
     */
    @NonNull
    public static CardlayoutSingleItemLedgerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardlayoutSingleItemLedgerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so layout params can be resolved, but always passes false for attaching
        // and adds the view itself when asked. This keeps the inflated card as the value handed to
        // bind; LayoutInflater returns the parent instead when it attaches.
        View view = inflater.inflate(R.layout.cardlayout_single_item_ledger, parent, false);
        // attachToParent true needs a non-null parent, since that case calls parent.addView
        // directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CardlayoutSingleItemLedgerBinding bind(@NonNull View rootView) {
        int id;
        // Labelled block: each failed lookup breaks out while id still holds the id that failed,
        // so the code after the block can report it. Only a full pass reaches the return inside.
        missingId: {
        // The order of these checks decides which id is reported when several are missing: the
        // first in this sequence wins. For example, if both gave and view are absent, the
        // exception names gave, not view.
        id = R.id.gave;
        // findChildViewById looks for the view with this id under rootView; a null result means
        // the inflated layout does not contain it.
        TextView gave = ViewBindings.findChildViewById(rootView, id);
        if (gave == null) {
            break missingId;
        }

        id = R.id.ibDownload1;
        ImageButton ibDownload1 = ViewBindings.findChildViewById(rootView, id);
        if (ibDownload1 == null) {
            break missingId;
        }

        id = R.id.ibDownload2;
        ImageButton ibDownload2 = ViewBindings.findChildViewById(rootView, id);
        if (ibDownload2 == null) {
            break missingId;
        }

        id = R.id.ibDownload3;
        ImageButton ibDownload3 = ViewBindings.findChildViewById(rootView, id);
        if (ibDownload3 == null) {
            break missingId;
        }

        id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            break missingId;
        }

        id = R.id.imageView1;
        ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
        if (imageView1 == null) {
            break missingId;
        }

        id = R.id.imageView2;
        ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
        if (imageView2 == null) {
            break missingId;
        }

        id = R.id.imageView3;
        ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
        if (imageView3 == null) {
            break missingId;
        }

        id = R.id.linearBalance;
        LinearLayout linearBalance = ViewBindings.findChildViewById(rootView, id);
        if (linearBalance == null) {
            break missingId;
        }

        id = R.id.linearBill;
        LinearLayout linearBill = ViewBindings.findChildViewById(rootView, id);
        if (linearBill == null) {
            break missingId;
        }

        id = R.id.linearDetails;
        LinearLayout linearDetails = ViewBindings.findChildViewById(rootView, id);
        if (linearDetails == null) {
            break missingId;
        }

        id = R.id.linearImages;
        LinearLayout linearImages = ViewBindings.findChildViewById(rootView, id);
        if (linearImages == null) {
            break missingId;
        }

        id = R.id.progressBar1;
        ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
        if (progressBar1 == null) {
            break missingId;
        }

        id = R.id.progressBar2;
        ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
        if (progressBar2 == null) {
            break missingId;
        }

        id = R.id.progressBar3;
        ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
        if (progressBar3 == null) {
            break missingId;
        }

        id = R.id.rl1;
        RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
        if (rl1 == null) {
            break missingId;
        }

        id = R.id.rl2;
        RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
        if (rl2 == null) {
            break missingId;
        }

        id = R.id.rl3;
        RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
        if (rl3 == null) {
            break missingId;
        }

        id = R.id.rlProgress1;
        RelativeLayout rlProgress1 = ViewBindings.findChildViewById(rootView, id);
        if (rlProgress1 == null) {
            break missingId;
        }

        id = R.id.rlProgress2;
        RelativeLayout rlProgress2 = ViewBindings.findChildViewById(rootView, id);
        if (rlProgress2 == null) {
            break missingId;
        }

        id = R.id.rlProgress3;
        RelativeLayout rlProgress3 = ViewBindings.findChildViewById(rootView, id);
        if (rlProgress3 == null) {
            break missingId;
        }

        // The resource name tr_Date differs from the field name trDate, so search the layout by
        // the id, not the field name; tr_got and tv_notif below follow the same pattern.
        id = R.id.tr_Date;
        TextView trDate = ViewBindings.findChildViewById(rootView, id);
        if (trDate == null) {
            break missingId;
        }

        id = R.id.tr_got;
        TextView trGot = ViewBindings.findChildViewById(rootView, id);
        if (trGot == null) {
            break missingId;
        }

        id = R.id.tvAmount;
        TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
        if (tvAmount == null) {
            break missingId;
        }

        id = R.id.tvBalance;
        TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
        if (tvBalance == null) {
            break missingId;
        }

        id = R.id.tvBill;
        TextView tvBill = ViewBindings.findChildViewById(rootView, id);
        if (tvBill == null) {
            break missingId;
        }

        id = R.id.tvCash;
        TextView tvCash = ViewBindings.findChildViewById(rootView, id);
        if (tvCash == null) {
            break missingId;
        }

        id = R.id.tv_notif;
        TextView tvNotif = ViewBindings.findChildViewById(rootView, id);
        if (tvNotif == null) {
            break missingId;
        }

        id = R.id.tvParty;
        TextView tvParty = ViewBindings.findChildViewById(rootView, id);
        if (tvParty == null) {
            break missingId;
        }

        id = R.id.txtBal;
        TextView txtBal = ViewBindings.findChildViewById(rootView, id);
        if (txtBal == null) {
            break missingId;
        }

        id = R.id.txtBill;
        TextView txtBill = ViewBindings.findChildViewById(rootView, id);
        if (txtBill == null) {
            break missingId;
        }

        id = R.id.view;
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            break missingId;
        }

        // Reached only when all thirty-two lookups succeeded. The cast fixes the root type to
        // RelativeLayout, so a root of any other type throws ClassCastException here instead of
        // producing a binding.
        return new CardlayoutSingleItemLedgerBinding((RelativeLayout) rootView, gave, ibDownload1, ibDownload2, ibDownload3, image, imageView1, imageView2, imageView3, linearBalance, linearBill, linearDetails, linearImages, progressBar1, progressBar2, progressBar3, rl1, rl2, rl3, rlProgress1, rlProgress2, rlProgress3, trDate, trGot, tvAmount, tvBalance, tvBill, tvCash, tvNotif, tvParty, txtBal, txtBill, view);

        }
        // getResourceName returns the full package:type/entry form. A missing gave, for example,
        // is reported as com.eldetec.digikhata:id/gave.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never receive a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the views of the dialog_ubp_success layout to typed fields, so callers can reach each view
 * without doing their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up every exposed child view by id in a fixed order and passes them all to
 * the private constructor. The resulting object holds one final reference per view, plus the
 * RelativeLayout root that getRoot returns. If any id is absent, bind throws before an object
 * exists, so a binding never holds a null field.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;

/**
 * Holds references only and sets no text, listeners or visibility, so filling the dialog and
 * reacting to taps is left to whoever creates the binding. Instances come only from bind, because
 * the constructor is private.
 */
public final class DialogUbpSuccessBinding implements ViewBinding {
    /**
     * Root of the inflated layout, kept private and reached through getRoot. Its type must match
     * the layout's root element, since bind casts the root view to it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is final and assigned once in the constructor. Its Java type must match
     * the element with the same id in the layout, otherwise the typed lookup in bind throws
     * ClassCastException.
     */
    @NonNull
    public final TextView accNumber;

    @NonNull
    public final TextView accTitle;

    @NonNull
    public final LottieAnimationView animationView2;

    @NonNull
    public final ImageView btncross;

    @NonNull
    public final ImageView ivILogo;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout linearAdd;

    @NonNull
    public final LinearLayout linearBalance;

    @NonNull
    public final LinearLayout linearCharges;

    @NonNull
    public final LinearLayout linearID;

    @NonNull
    public final LinearLayout linearSS;

    @NonNull
    public final LinearLayout linearTID;

    @NonNull
    public final LinearLayout lineardate;

    @NonNull
    public final LinearLayout linearmain;

    @NonNull
    public final LinearLayout linearrs;

    @NonNull
    public final LinearLayout linearsms;

    @NonNull
    public final LinearLayout linearsteps;

    @NonNull
    public final LinearLayout share;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvBillName;

    @NonNull
    public final TextView tvConsumerName;

    @NonNull
    public final TextView tvConsumerNumber;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvTID;

    @NonNull
    public final TextView tvTransId;

    @NonNull
    public final TextView tvamount;

    @NonNull
    public final TextView tvcharges;

    @NonNull
    public final TextView tvdate;

    @NonNull
    public final TextView tvdigiaccount;

    @NonNull
    public final TextView tvdone;

    @NonNull
    public final TextView tvinvoiceNum;

    /**
     * This id is separate from tvinvoiceNum, and bind fails unless the layout contains both.
     */
    @NonNull
    public final TextView tvinvoiceNum2;

    @NonNull
    public final TextView tvnumber;

    @NonNull
    public final TextView tvshare;

    @NonNull
    public final TextView tvsmsnum;

    @NonNull
    public final TextView tvtxt;

    @NonNull
    public final TextView txtCharges;

    @NonNull
    public final TextView txtTID;

    @NonNull
    public final TextView txtamount;

    @NonNull
    public final TextView txtcashin;

    @NonNull
    public final TextView txtdate;

    @NonNull
    public final TextView txtnumber;

    @NonNull
    public final TextView txtreturnamount;

    @NonNull
    public final TextView txtsms;

    @NonNull
    public final LinearLayout whatsapp;

    /**
     * Takes the views in the same order bind finds them and only stores them, with no lookups or
     * checks, so the non-null guarantee rests entirely on bind. When adding a view, keep the field
     * list, this parameter list and the call in bind in the same order. Many parameters share a
     * type, so a swapped pair would still compile and silently bind the wrong views.
     */
    private DialogUbpSuccessBinding(@NonNull RelativeLayout rootView, @NonNull TextView accNumber,
            @NonNull TextView accTitle, @NonNull LottieAnimationView animationView2,
            @NonNull ImageView btncross, @NonNull ImageView ivILogo, @NonNull ImageView ivIcon,
            @NonNull LinearLayout linearAdd, @NonNull LinearLayout linearBalance,
            @NonNull LinearLayout linearCharges, @NonNull LinearLayout linearID,
            @NonNull LinearLayout linearSS, @NonNull LinearLayout linearTID,
            @NonNull LinearLayout lineardate, @NonNull LinearLayout linearmain,
            @NonNull LinearLayout linearrs, @NonNull LinearLayout linearsms,
            @NonNull LinearLayout linearsteps, @NonNull LinearLayout share, @NonNull TextView tvAdd,
            @NonNull TextView tvBillName, @NonNull TextView tvConsumerName,
            @NonNull TextView tvConsumerNumber, @NonNull TextView tvId, @NonNull TextView tvTID,
            @NonNull TextView tvTransId, @NonNull TextView tvamount, @NonNull TextView tvcharges,
            @NonNull TextView tvdate, @NonNull TextView tvdigiaccount, @NonNull TextView tvdone,
            @NonNull TextView tvinvoiceNum, @NonNull TextView tvinvoiceNum2,
            @NonNull TextView tvnumber, @NonNull TextView tvshare, @NonNull TextView tvsmsnum,
            @NonNull TextView tvtxt, @NonNull TextView txtCharges, @NonNull TextView txtTID,
            @NonNull TextView txtamount, @NonNull TextView txtcashin, @NonNull TextView txtdate,
            @NonNull TextView txtnumber, @NonNull TextView txtreturnamount,
            @NonNull TextView txtsms, @NonNull LinearLayout whatsapp) {
        this.rootView = rootView;
        this.accNumber = accNumber;
        this.accTitle = accTitle;
        this.animationView2 = animationView2;
        this.btncross = btncross;
        this.ivILogo = ivILogo;
        this.ivIcon = ivIcon;
        this.linearAdd = linearAdd;
        this.linearBalance = linearBalance;
        this.linearCharges = linearCharges;
        this.linearID = linearID;
        this.linearSS = linearSS;
        this.linearTID = linearTID;
        this.lineardate = lineardate;
        this.linearmain = linearmain;
        this.linearrs = linearrs;
        this.linearsms = linearsms;
        this.linearsteps = linearsteps;
        this.share = share;
        this.tvAdd = tvAdd;
        this.tvBillName = tvBillName;
        this.tvConsumerName = tvConsumerName;
        this.tvConsumerNumber = tvConsumerNumber;
        this.tvId = tvId;
        this.tvTID = tvTID;
        this.tvTransId = tvTransId;
        this.tvamount = tvamount;
        this.tvcharges = tvcharges;
        this.tvdate = tvdate;
        this.tvdigiaccount = tvdigiaccount;
        this.tvdone = tvdone;
        this.tvinvoiceNum = tvinvoiceNum;
        this.tvinvoiceNum2 = tvinvoiceNum2;
        this.tvnumber = tvnumber;
        this.tvshare = tvshare;
        this.tvsmsnum = tvsmsnum;
        this.tvtxt = tvtxt;
        this.txtCharges = txtCharges;
        this.txtTID = txtTID;
        this.txtamount = txtamount;
        this.txtcashin = txtcashin;
        this.txtdate = txtdate;
        this.txtnumber = txtnumber;
        this.txtreturnamount = txtreturnamount;
        this.txtsms = txtsms;
        this.whatsapp = whatsapp;
    }

    /**
     * Narrows the View return type of ViewBinding to RelativeLayout, so callers get the concrete
     * root type without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. Without a parent, the inflater has nothing to
     * build LayoutParams from, so the root's own layout attributes are dropped and the view gets
     * whatever params its eventual container gives it.
     */
    @NonNull
    public static DialogUbpSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only so the root gets LayoutParams made for that parent. It
     * always inflates with attachToRoot false, because the inflater would otherwise return the
     * parent instead of the new root, and bind would search the wrong view. When attachToParent is
     * true the root is added by hand afterwards, so parent must not be null in that case.
     */
    @NonNull
    public static DialogUbpSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_ubp_success, parent, false);
        if (attachToParent) {
            // Adding happens before bind runs, so if bind then throws, the inflated root stays
            // attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also wrap a view tree inflated elsewhere, as long as rootView is a RelativeLayout whose
     * descendants carry every id looked up below. The lookups run top to bottom, so when several
     * ids are absent, the exception names only the first in this order.
     */
    @NonNull
    public static DialogUbpSuccessBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        // The label and the String missingId below share a name without clashing, because Java
        // keeps labels and variables in separate namespaces. Every successful path leaves this
        // block by return, so the statements after it run only after a break.
        missingId: {
            // id is assigned before each lookup so it still holds the failed id when the break
            // runs. A lookup added without its own assignment would report the previous id
            // instead.
            id = R.id.accNumber;
            // findChildViewById returns null when no view under rootView has the id. Assigning the
            // result to a typed local also checks the view's class, so a view of the wrong type
            // throws ClassCastException here instead of breaking out with a missing-view message.
            TextView accNumber = ViewBindings.findChildViewById(rootView, id);
            if (accNumber == null) {
                break missingId;
            }

            id = R.id.accTitle;
            TextView accTitle = ViewBindings.findChildViewById(rootView, id);
            if (accTitle == null) {
                break missingId;
            }

            // The layout id is written with an underscore while the local and field use camel
            // case, so searching the layout for the field name will not find this view.
            id = R.id.animation_view2;
            LottieAnimationView animationView2 = ViewBindings.findChildViewById(rootView, id);
            if (animationView2 == null) {
                break missingId;
            }

            id = R.id.btncross;
            ImageView btncross = ViewBindings.findChildViewById(rootView, id);
            if (btncross == null) {
                break missingId;
            }

            id = R.id.ivILogo;
            ImageView ivILogo = ViewBindings.findChildViewById(rootView, id);
            if (ivILogo == null) {
                break missingId;
            }

            id = R.id.ivIcon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.linearAdd;
            LinearLayout linearAdd = ViewBindings.findChildViewById(rootView, id);
            if (linearAdd == null) {
                break missingId;
            }

            id = R.id.linearBalance;
            LinearLayout linearBalance = ViewBindings.findChildViewById(rootView, id);
            if (linearBalance == null) {
                break missingId;
            }

            id = R.id.linearCharges;
            LinearLayout linearCharges = ViewBindings.findChildViewById(rootView, id);
            if (linearCharges == null) {
                break missingId;
            }

            id = R.id.linearID;
            LinearLayout linearID = ViewBindings.findChildViewById(rootView, id);
            if (linearID == null) {
                break missingId;
            }

            id = R.id.linearSS;
            LinearLayout linearSS = ViewBindings.findChildViewById(rootView, id);
            if (linearSS == null) {
                break missingId;
            }

            id = R.id.linearTID;
            LinearLayout linearTID = ViewBindings.findChildViewById(rootView, id);
            if (linearTID == null) {
                break missingId;
            }

            id = R.id.lineardate;
            LinearLayout lineardate = ViewBindings.findChildViewById(rootView, id);
            if (lineardate == null) {
                break missingId;
            }

            id = R.id.linearmain;
            LinearLayout linearmain = ViewBindings.findChildViewById(rootView, id);
            if (linearmain == null) {
                break missingId;
            }

            id = R.id.linearrs;
            LinearLayout linearrs = ViewBindings.findChildViewById(rootView, id);
            if (linearrs == null) {
                break missingId;
            }

            id = R.id.linearsms;
            LinearLayout linearsms = ViewBindings.findChildViewById(rootView, id);
            if (linearsms == null) {
                break missingId;
            }

            id = R.id.linearsteps;
            LinearLayout linearsteps = ViewBindings.findChildViewById(rootView, id);
            if (linearsteps == null) {
                break missingId;
            }

            id = R.id.share;
            LinearLayout share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.tvAdd;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tvBillName;
            TextView tvBillName = ViewBindings.findChildViewById(rootView, id);
            if (tvBillName == null) {
                break missingId;
            }

            id = R.id.tvConsumerName;
            TextView tvConsumerName = ViewBindings.findChildViewById(rootView, id);
            if (tvConsumerName == null) {
                break missingId;
            }

            id = R.id.tvConsumerNumber;
            TextView tvConsumerNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvConsumerNumber == null) {
                break missingId;
            }

            id = R.id.tvId;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.tvTID;
            TextView tvTID = ViewBindings.findChildViewById(rootView, id);
            if (tvTID == null) {
                break missingId;
            }

            id = R.id.tvTransId;
            TextView tvTransId = ViewBindings.findChildViewById(rootView, id);
            if (tvTransId == null) {
                break missingId;
            }

            id = R.id.tvamount;
            TextView tvamount = ViewBindings.findChildViewById(rootView, id);
            if (tvamount == null) {
                break missingId;
            }

            id = R.id.tvcharges;
            TextView tvcharges = ViewBindings.findChildViewById(rootView, id);
            if (tvcharges == null) {
                break missingId;
            }

            id = R.id.tvdate;
            TextView tvdate = ViewBindings.findChildViewById(rootView, id);
            if (tvdate == null) {
                break missingId;
            }

            id = R.id.tvdigiaccount;
            TextView tvdigiaccount = ViewBindings.findChildViewById(rootView, id);
            if (tvdigiaccount == null) {
                break missingId;
            }

            id = R.id.tvdone;
            TextView tvdone = ViewBindings.findChildViewById(rootView, id);
            if (tvdone == null) {
                break missingId;
            }

            id = R.id.tvinvoiceNum;
            TextView tvinvoiceNum = ViewBindings.findChildViewById(rootView, id);
            if (tvinvoiceNum == null) {
                break missingId;
            }

            id = R.id.tvinvoiceNum2;
            TextView tvinvoiceNum2 = ViewBindings.findChildViewById(rootView, id);
            if (tvinvoiceNum2 == null) {
                break missingId;
            }

            id = R.id.tvnumber;
            TextView tvnumber = ViewBindings.findChildViewById(rootView, id);
            if (tvnumber == null) {
                break missingId;
            }

            id = R.id.tvshare;
            TextView tvshare = ViewBindings.findChildViewById(rootView, id);
            if (tvshare == null) {
                break missingId;
            }

            id = R.id.tvsmsnum;
            TextView tvsmsnum = ViewBindings.findChildViewById(rootView, id);
            if (tvsmsnum == null) {
                break missingId;
            }

            id = R.id.tvtxt;
            TextView tvtxt = ViewBindings.findChildViewById(rootView, id);
            if (tvtxt == null) {
                break missingId;
            }

            id = R.id.txtCharges;
            TextView txtCharges = ViewBindings.findChildViewById(rootView, id);
            if (txtCharges == null) {
                break missingId;
            }

            id = R.id.txtTID;
            TextView txtTID = ViewBindings.findChildViewById(rootView, id);
            if (txtTID == null) {
                break missingId;
            }

            id = R.id.txtamount;
            TextView txtamount = ViewBindings.findChildViewById(rootView, id);
            if (txtamount == null) {
                break missingId;
            }

            id = R.id.txtcashin;
            TextView txtcashin = ViewBindings.findChildViewById(rootView, id);
            if (txtcashin == null) {
                break missingId;
            }

            id = R.id.txtdate;
            TextView txtdate = ViewBindings.findChildViewById(rootView, id);
            if (txtdate == null) {
                break missingId;
            }

            id = R.id.txtnumber;
            TextView txtnumber = ViewBindings.findChildViewById(rootView, id);
            if (txtnumber == null) {
                break missingId;
            }

            id = R.id.txtreturnamount;
            TextView txtreturnamount = ViewBindings.findChildViewById(rootView, id);
            if (txtreturnamount == null) {
                break missingId;
            }

            id = R.id.txtsms;
            TextView txtsms = ViewBindings.findChildViewById(rootView, id);
            if (txtsms == null) {
                break missingId;
            }

            id = R.id.whatsapp;
            LinearLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
            if (whatsapp == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; any other root type throws
            // ClassCastException here, after all lookups have already succeeded. Arguments follow
            // the constructor's parameter order, accNumber first and whatsapp last.
            return new DialogUbpSuccessBinding((RelativeLayout) rootView, accNumber, accTitle,
                    animationView2, btncross, ivILogo, ivIcon, linearAdd, linearBalance,
                    linearCharges, linearID, linearSS, linearTID, lineardate, linearmain, linearrs,
                    linearsms, linearsteps, share, tvAdd, tvBillName, tvConsumerName,
                    tvConsumerNumber, tvId, tvTID, tvTransId, tvamount, tvcharges, tvdate,
                    tvdigiaccount, tvdone, tvinvoiceNum, tvinvoiceNum2, tvnumber, tvshare, tvsmsnum,
                    tvtxt, txtCharges, txtTID, txtamount, txtcashin, txtdate, txtnumber,
                    txtreturnamount, txtsms, whatsapp);
        }
        // getResourceName gives the full name, for example "com.eldetec.digikhata:id/tvdone".
        // This is easier to trace than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so neither inflate nor bind declares it. The message
        // is "Missing required view with ID: " followed by the resource name, and callers that let
        // it propagate will crash at inflation.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

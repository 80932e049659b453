/*
 * Wraps the dialog_confirm_bank_in layout in an object whose fields point straight at its views.
 * Inflation and binding are separate steps: the inflate overloads create the view tree, then bind
 * finds twenty-one children by id and passes them, with the root, to the private constructor. A
 * missing id ends binding with a NullPointerException that names the view, so no field is ever
 * null. Callers can also skip inflate and call bind on a root they inflated themselves.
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

import com.eldetec.digikhata.R;

public final class DialogConfirmBankInBinding implements ViewBinding {

    /**
     * Only getRoot exposes this; its type means bind accepts only a RelativeLayout root, and any
     * other root fails at the cast before construction.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btncross;

    /**
     * ivnetwork and ivnetwork2 are separate ImageViews with distinct ids, and each is looked up
     * and checked on its own.
     */
    @NonNull
    public final ImageView ivnetwork;

    @NonNull
    public final ImageView ivnetwork2;

    @NonNull
    public final LinearLayout linearCharges;

    @NonNull
    public final LinearLayout linearConfirm;

    @NonNull
    public final LinearLayout linearTotalAmount;

    @NonNull
    public final LinearLayout lineareAmount;

    @NonNull
    public final LinearLayout linearetwork;

    @NonNull
    public final LinearLayout linearphone;

    @NonNull
    public final TextView tvcancek;

    @NonNull
    public final TextView tvconfirm;

    @NonNull
    public final TextView tvnetwork;

    @NonNull
    public final TextView tvnumber;

    @NonNull
    public final TextView txTAmount;

    @NonNull
    public final TextView txtcharges;

    @NonNull
    public final TextView txtchargesd;

    @NonNull
    public final TextView txtconfirm;

    @NonNull
    public final TextView txteamount;

    @NonNull
    public final TextView txteload;

    @NonNull
    public final TextView txtenewtwork;

    @NonNull
    public final TextView txtphone;

    /**
     * Reached only from bind, so every argument has already been null-checked; the constructor
     * copies the references and does no lookup or validation itself.
     */
    private DialogConfirmBankInBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btncross,
                                       @NonNull ImageView ivnetwork, @NonNull ImageView ivnetwork2,
                                       @NonNull LinearLayout linearCharges, @NonNull LinearLayout linearConfirm,
                                       @NonNull LinearLayout linearTotalAmount, @NonNull LinearLayout lineareAmount,
                                       @NonNull LinearLayout linearetwork, @NonNull LinearLayout linearphone,
                                       @NonNull TextView tvcancek, @NonNull TextView tvconfirm,
                                       @NonNull TextView tvnetwork, @NonNull TextView tvnumber,
                                       @NonNull TextView txTAmount, @NonNull TextView txtcharges,
                                       @NonNull TextView txtchargesd, @NonNull TextView txtconfirm,
                                       @NonNull TextView txteamount, @NonNull TextView txteload,
                                       @NonNull TextView txtenewtwork, @NonNull TextView txtphone) {
        this.rootView = rootView;
        this.btncross = btncross;
        this.ivnetwork = ivnetwork;
        this.ivnetwork2 = ivnetwork2;
        this.linearCharges = linearCharges;
        this.linearConfirm = linearConfirm;
        this.linearTotalAmount = linearTotalAmount;
        this.lineareAmount = lineareAmount;
        this.linearetwork = linearetwork;
        this.linearphone = linearphone;
        this.tvcancek = tvcancek;
        this.tvconfirm = tvconfirm;
        this.tvnetwork = tvnetwork;
        this.tvnumber = tvnumber;
        this.txTAmount = txTAmount;
        this.txtcharges = txtcharges;
        this.txtchargesd = txtchargesd;
        this.txtconfirm = txtconfirm;
        this.txteamount = txteamount;
        this.txteload = txteload;
        this.txtenewtwork = txtenewtwork;
        this.txtphone = txtphone;
    }

    /**
     * Gives the caller the single view to place in a window or container, since all the typed
     * fields live inside it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmBankInBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the root's layout_
        // attributes are ignored at inflation time.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmBankInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflating with attachToRoot false makes LayoutInflater return the layout root instead of
        // the parent, which is what bind needs; the parent, if any, only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_confirm_bank_in, parent, false);
        // attachToParent true with a null parent reaches parent.addView on null and throws
        // NullPointerException, so a parent is required in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        // The fresh root goes through the same checks as any caller-supplied one, so a layout
        // lacking a required id throws here instead of returning.
        return bind(root);
    }

    @NonNull
    public static DialogConfirmBankInBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be reported by name.
        int id;
        // A break from any check leaves this labeled block without reaching the return below, and
        // the id variable then holds the lookup that failed.
        missingId: {
            id = R.id.btncross;
            // findChildViewById gives null for an id with no matching view beneath rootView; if
            // the id matches a view of a different class, this typed assignment throws
            // ClassCastException rather than breaking out.
            ImageView btncross = ViewBindings.findChildViewById(rootView, id);
            if (btncross == null) {
                break missingId;
            }

            id = R.id.ivnetwork;
            ImageView ivnetwork = ViewBindings.findChildViewById(rootView, id);
            if (ivnetwork == null) {
                break missingId;
            }

            id = R.id.ivnetwork2;
            ImageView ivnetwork2 = ViewBindings.findChildViewById(rootView, id);
            if (ivnetwork2 == null) {
                break missingId;
            }

            id = R.id.linearCharges;
            LinearLayout linearCharges = ViewBindings.findChildViewById(rootView, id);
            if (linearCharges == null) {
                break missingId;
            }

            id = R.id.linearConfirm;
            LinearLayout linearConfirm = ViewBindings.findChildViewById(rootView, id);
            if (linearConfirm == null) {
                break missingId;
            }

            id = R.id.linearTotalAmount;
            LinearLayout linearTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (linearTotalAmount == null) {
                break missingId;
            }

            id = R.id.lineareAmount;
            LinearLayout lineareAmount = ViewBindings.findChildViewById(rootView, id);
            if (lineareAmount == null) {
                break missingId;
            }

            id = R.id.linearetwork;
            LinearLayout linearetwork = ViewBindings.findChildViewById(rootView, id);
            if (linearetwork == null) {
                break missingId;
            }

            id = R.id.linearphone;
            LinearLayout linearphone = ViewBindings.findChildViewById(rootView, id);
            if (linearphone == null) {
                break missingId;
            }

            id = R.id.tvcancek;
            TextView tvcancek = ViewBindings.findChildViewById(rootView, id);
            if (tvcancek == null) {
                break missingId;
            }

            id = R.id.tvconfirm;
            TextView tvconfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvconfirm == null) {
                break missingId;
            }

            id = R.id.tvnetwork;
            TextView tvnetwork = ViewBindings.findChildViewById(rootView, id);
            if (tvnetwork == null) {
                break missingId;
            }

            id = R.id.tvnumber;
            TextView tvnumber = ViewBindings.findChildViewById(rootView, id);
            if (tvnumber == null) {
                break missingId;
            }

            id = R.id.txTAmount;
            // Like every other check, a null here skips all later lookups: if txTAmount and
            // txtphone were both missing, id stays R.id.txTAmount and only that name appears in
            // the exception.
            TextView txTAmount = ViewBindings.findChildViewById(rootView, id);
            if (txTAmount == null) {
                break missingId;
            }

            id = R.id.txtcharges;
            TextView txtcharges = ViewBindings.findChildViewById(rootView, id);
            if (txtcharges == null) {
                break missingId;
            }

            id = R.id.txtchargesd;
            TextView txtchargesd = ViewBindings.findChildViewById(rootView, id);
            if (txtchargesd == null) {
                break missingId;
            }

            id = R.id.txtconfirm;
            TextView txtconfirm = ViewBindings.findChildViewById(rootView, id);
            if (txtconfirm == null) {
                break missingId;
            }

            id = R.id.txteamount;
            TextView txteamount = ViewBindings.findChildViewById(rootView, id);
            if (txteamount == null) {
                break missingId;
            }

            id = R.id.txteload;
            TextView txteload = ViewBindings.findChildViewById(rootView, id);
            if (txteload == null) {
                break missingId;
            }

            id = R.id.txtenewtwork;
            TextView txtenewtwork = ViewBindings.findChildViewById(rootView, id);
            if (txtenewtwork == null) {
                break missingId;
            }

            id = R.id.txtphone;
            TextView txtphone = ViewBindings.findChildViewById(rootView, id);
            if (txtphone == null) {
                break missingId;
            }

            // The cast of rootView happens only once all twenty-one views are in hand, so a
            // non-RelativeLayout root that does contain every id still fails here with
            // ClassCastException.
            return new DialogConfirmBankInBinding((RelativeLayout) rootView, btncross, ivnetwork,
                    ivnetwork2, linearCharges, linearConfirm, linearTotalAmount, lineareAmount, linearetwork,
                    linearphone, tvcancek, tvconfirm, tvnetwork, tvnumber, txTAmount, txtcharges, txtchargesd,
                    txtconfirm, txteamount, txteload, txtenewtwork, txtphone);
        }
        // getResourceName maps the int id back to its package:type/entry string so the message
        // names a view instead of printing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown rather than returning null, which keeps the @NonNull
        // results of bind and both inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

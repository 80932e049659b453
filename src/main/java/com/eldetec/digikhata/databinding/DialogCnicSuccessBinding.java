/*
 * Gives typed, non-null access to the views of the dialog_cnic_success layout. Either inflate
 * overload builds the view tree from that layout and hands its root to bind. bind looks up
 * twenty-one child views by id and passes them, with the root, to the private constructor. The
 * first id that cannot be found stops the lookups with an exception, so a partly filled binding is
 * never returned. Every field is final and set once, which ties each instance to a single view
 * tree.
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

public final class DialogCnicSuccessBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot; bind casts the view it receives to
     * RelativeLayout before it lands here.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btncross;

    @NonNull
    public final RelativeLayout done;

    @NonNull
    public final LinearLayout linearSS;

    @NonNull
    public final LinearLayout linearTick;

    @NonNull
    public final LinearLayout lineardate;

    @NonNull
    public final LinearLayout linearmain;

    @NonNull
    public final LinearLayout share;

    @NonNull
    public final TextView tvamount;

    @NonNull
    public final TextView tvdate;

    @NonNull
    public final TextView tvdigiaccount;

    @NonNull
    public final TextView tvdone;

    @NonNull
    public final TextView tvnumber;

    @NonNull
    public final TextView tvshare;

    @NonNull
    public final TextView tvsnum;

    @NonNull
    public final TextView txtamount;

    @NonNull
    public final TextView txtdate;

    @NonNull
    public final TextView txteasyload;

    /**
     * Declared as ImageView, unlike the other txt-prefixed fields, so the view with R.id.txtnumber
     * must be an ImageView or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView txtnumber;

    @NonNull
    public final TextView txtsecure;

    @NonNull
    public final TextView txtsms;

    @NonNull
    public final LinearLayout whatsapp;

    /**
     * Private, so instances come only from bind, after every argument has passed its null check;
     * it only stores references and looks nothing up.
     */
    private DialogCnicSuccessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btncross,
                                     @NonNull RelativeLayout done, @NonNull LinearLayout linearSS,
                                     @NonNull LinearLayout linearTick, @NonNull LinearLayout lineardate,
                                     @NonNull LinearLayout linearmain, @NonNull LinearLayout share,
                                     @NonNull TextView tvamount, @NonNull TextView tvdate,
                                     @NonNull TextView tvdigiaccount, @NonNull TextView tvdone,
                                     @NonNull TextView tvnumber, @NonNull TextView tvshare,
                                     @NonNull TextView tvsnum, @NonNull TextView txtamount,
                                     @NonNull TextView txtdate, @NonNull TextView txteasyload,
                                     @NonNull ImageView txtnumber, @NonNull TextView txtsecure,
                                     @NonNull TextView txtsms, @NonNull LinearLayout whatsapp) {
        this.rootView = rootView;
        this.btncross = btncross;
        this.done = done;
        this.linearSS = linearSS;
        this.linearTick = linearTick;
        this.lineardate = lineardate;
        this.linearmain = linearmain;
        this.share = share;
        this.tvamount = tvamount;
        this.tvdate = tvdate;
        this.tvdigiaccount = tvdigiaccount;
        this.tvdone = tvdone;
        this.tvnumber = tvnumber;
        this.tvshare = tvshare;
        this.tvsnum = tvsnum;
        this.txtamount = txtamount;
        this.txtdate = txtdate;
        this.txteasyload = txteasyload;
        this.txtnumber = txtnumber;
        this.txtsecure = txtsecure;
        this.txtsms = txtsms;
        this.whatsapp = whatsapp;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // This is the same root bind received, and every public field sits somewhere inside it.
        return rootView;
    }

    @NonNull
    public static DialogCnicSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has nothing to build layout params from, so the root's
        // layout_ attributes are not applied until the caller adds the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCnicSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the layout's own root rather than the
        // parent; a non-null parent still supplies layout params, and attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.dialog_cnic_success, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, otherwise this call
            // throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCnicSuccessBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be reported by name.
        int id;
        // Every failed lookup breaks out of this labeled block, skipping the return, so control
        // reaches the reporting code with id still naming the view that was not found.
        missingId: {
            id = R.id.btncross;
            // findChildViewById returns null when no view below rootView has the id; a view that
            // has the id but is of another class makes this typed assignment throw
            // ClassCastException instead.
            ImageView btncross = ViewBindings.findChildViewById(rootView, id);
            if (btncross == null) {
                break missingId;
            }

            id = R.id.done;
            RelativeLayout done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.linearSS;
            LinearLayout linearSS = ViewBindings.findChildViewById(rootView, id);
            if (linearSS == null) {
                break missingId;
            }

            id = R.id.linearTick;
            LinearLayout linearTick = ViewBindings.findChildViewById(rootView, id);
            if (linearTick == null) {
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

            id = R.id.share;
            LinearLayout share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }

            id = R.id.tvamount;
            TextView tvamount = ViewBindings.findChildViewById(rootView, id);
            if (tvamount == null) {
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

            id = R.id.tvsnum;
            TextView tvsnum = ViewBindings.findChildViewById(rootView, id);
            if (tvsnum == null) {
                break missingId;
            }

            id = R.id.txtamount;
            TextView txtamount = ViewBindings.findChildViewById(rootView, id);
            if (txtamount == null) {
                break missingId;
            }

            id = R.id.txtdate;
            TextView txtdate = ViewBindings.findChildViewById(rootView, id);
            if (txtdate == null) {
                break missingId;
            }

            id = R.id.txteasyload;
            TextView txteasyload = ViewBindings.findChildViewById(rootView, id);
            if (txteasyload == null) {
                break missingId;
            }

            id = R.id.txtnumber;
            ImageView txtnumber = ViewBindings.findChildViewById(rootView, id);
            if (txtnumber == null) {
                break missingId;
            }

            id = R.id.txtsecure;
            TextView txtsecure = ViewBindings.findChildViewById(rootView, id);
            if (txtsecure == null) {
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

            // The cast of rootView runs only after all lookups succeed, so a root that is not a
            // RelativeLayout fails here with ClassCastException rather than the missing-view
            // message.
            return new DialogCnicSuccessBinding((RelativeLayout) rootView, btncross, done, linearSS,
                    linearTick, lineardate, linearmain, share, tvamount, tvdate, tvdigiaccount, tvdone,
                    tvnumber, tvshare, tvsnum, txtamount, txtdate, txteasyload, txtnumber, txtsecure,
                    txtsms, whatsapp);
        }
        // getResourceName turns the numeric id into its full package:type/entry name. For example,
        // if tvdate and whatsapp were both absent, the tvdate check breaks first, id still holds
        // R.id.tvdate, and only tvdate is named; whatsapp is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull result promised by bind and both
        // inflate overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

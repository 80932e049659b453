/*
 * Binds the dialog_1bill_succcessfully layout to typed view references. inflate inflates the
 * layout and passes its root to bind. bind looks up 41 required child views in a fixed order and
 * hands them, with the root cast to RelativeLayout, to the private constructor, which stores each
 * one in a public final field. Callers then read views straight from these fields instead of
 * searching the tree themselves. The lookups stop at the first missing id and throw a
 * NullPointerException naming it, so a binding is never returned with only some of its views
 * filled in. getRoot returns that same root view.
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

public final class Dialog1billSucccessfullyBinding implements ViewBinding {
    /**
     * The root view is not looked up by id: bind casts the very View it was given to
     * RelativeLayout, so this field is that same object. It is private, and only getRoot reads it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * accNumber is the first lookup in bind. If it is absent, bind throws naming R.id.accNumber
     * without trying any other id.
     */
    @NonNull
    public final TextView accNumber;

    @NonNull
    public final TextView accTitle;

    /**
     * The field name differs from its id: bind finds this view under R.id.animation_view2, so
     * search the layout for that id, not for the field name.
     */
    @NonNull
    public final LottieAnimationView animationView2;

    /**
     * DialogAirtimeErrorBinding also uses R.id.btncross. The ids do not clash, because each
     * binding searches only the view tree passed to its own bind.
     */
    @NonNull
    public final ImageView btncross;

    @NonNull
    public final ImageView ivILogo;

    @NonNull
    public final ImageView ivIbanCopy;

    /**
     * linearAdd is the first of twelve LinearLayout lookups that bind runs back to back, ending
     * with share. Any one of them missing aborts the whole bind.
     */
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

    /**
     * share is a LinearLayout and tvshare is a separate TextView. Both are required, so removing
     * either from the layout makes bind throw.
     */
    @NonNull
    public final LinearLayout share;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvTID;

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

    /**
     * tvinvoiceNum and tvinvoiceNum2 are two distinct required views with their own ids, looked up
     * one after the other.
     */
    @NonNull
    public final TextView tvinvoiceNum;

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

    /**
     * whatsapp is the last of the 41 lookups. Only once it is found does bind reach the
     * constructor call.
     */
    @NonNull
    public final LinearLayout whatsapp;

    /**
     * Takes the root plus the 41 child views in the same order bind finds them. It is private, so
     * bind is the only way in, and every argument it receives has already passed bind's null
     * check.
     */
    private Dialog1billSucccessfullyBinding(@NonNull RelativeLayout rootView, @NonNull TextView accNumber,
                                            @NonNull TextView accTitle, @NonNull LottieAnimationView animationView2, @NonNull ImageView btncross, @NonNull ImageView ivILogo, @NonNull ImageView ivIbanCopy,
                                            @NonNull LinearLayout linearAdd, @NonNull LinearLayout linearBalance, @NonNull LinearLayout linearCharges, @NonNull LinearLayout linearID,
                                            @NonNull LinearLayout linearSS, @NonNull LinearLayout linearTID, @NonNull LinearLayout lineardate, @NonNull LinearLayout linearmain,
                                            @NonNull LinearLayout linearrs, @NonNull LinearLayout linearsms, @NonNull LinearLayout linearsteps, @NonNull LinearLayout share,
                                            @NonNull TextView tvAdd, @NonNull TextView tvId, @NonNull TextView tvTID, @NonNull TextView tvamount, @NonNull TextView tvcharges,
                                            @NonNull TextView tvdate, @NonNull TextView tvdigiaccount, @NonNull TextView tvdone, @NonNull TextView tvinvoiceNum, @NonNull TextView tvinvoiceNum2,
                                            @NonNull TextView tvnumber, @NonNull TextView tvshare, @NonNull TextView tvsmsnum, @NonNull TextView tvtxt, @NonNull TextView txtCharges,
                                            @NonNull TextView txtTID, @NonNull TextView txtamount, @NonNull TextView txtcashin, @NonNull TextView txtdate, @NonNull TextView txtnumber,
                                            @NonNull TextView txtreturnamount, @NonNull TextView txtsms, @NonNull LinearLayout whatsapp) {
        // Assigns each argument to its field in a single pass. No field is set anywhere else, so
        // the references cannot change after construction.
        this.rootView = rootView;
        this.accNumber = accNumber;
        this.accTitle = accTitle;
        this.animationView2 = animationView2;
        this.btncross = btncross;
        this.ivILogo = ivILogo;
        this.ivIbanCopy = ivIbanCopy;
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
        this.tvId = tvId;
        this.tvTID = tvTID;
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
     * Checks, in a fixed order, that each of the 41 ids exists under view and returns a binding
     * only if all of them do. Each lookup is nested inside the previous null check, so the first
     * missing id skips every later lookup and falls through to the throw at the end. The root must
     * be a RelativeLayout, or the cast in the constructor call throws ClassCastException.
     */
    @NonNull
    public static Dialog1billSucccessfullyBinding bind(@NonNull View view) {
        // id always holds the id being looked up. When a lookup returns null, control leaves the
        // nested ifs with id still set to that id, which gives the exception its name.
        int id = R.id.accNumber;
        // ViewBindings.findChildViewById searches the children of view and their descendants, not
        // view itself, and returns null when nothing has the id. The result is cast to the
        // declared local type at this assignment, so a layout that used a different widget for
        // this id would throw ClassCastException here.
        TextView accNumber = ViewBindings.findChildViewById(view, R.id.accNumber);
        if (accNumber != null) {
            id = R.id.accTitle;
            TextView accTitle = ViewBindings.findChildViewById(view, R.id.accTitle);
            if (accTitle != null) {
                id = R.id.animation_view2;
                // Same pattern as the other lookups, except that the id is R.id.animation_view2
                // while the local and field are named animationView2.
                LottieAnimationView animationView2 = ViewBindings.findChildViewById(view, R.id.animation_view2);
                if (animationView2 != null) {
                    id = R.id.btncross;
                    ImageView btncross = ViewBindings.findChildViewById(view, R.id.btncross);
                    if (btncross != null) {
                        id = R.id.ivILogo;
                        ImageView ivILogo = ViewBindings.findChildViewById(view, R.id.ivILogo);
                        if (ivILogo != null) {
                            id = R.id.ivIbanCopy;
                            ImageView ivIbanCopy = ViewBindings.findChildViewById(view, R.id.ivIbanCopy);
                            if (ivIbanCopy != null) {
                                id = R.id.linearAdd;
                                // From here to share, every lookup expects a LinearLayout. If one
                                // of these ids is moved to another widget type in the layout, the
                                // declared type here must change with it.
                                LinearLayout linearAdd = ViewBindings.findChildViewById(view, R.id.linearAdd);
                                if (linearAdd != null) {
                                    id = R.id.linearBalance;
                                    LinearLayout linearBalance = ViewBindings.findChildViewById(view, R.id.linearBalance);
                                    if (linearBalance != null) {
                                        id = R.id.linearCharges;
                                        LinearLayout linearCharges = ViewBindings.findChildViewById(view, R.id.linearCharges);
                                        if (linearCharges != null) {
                                            id = R.id.linearID;
                                            LinearLayout linearID = ViewBindings.findChildViewById(view, R.id.linearID);
                                            if (linearID != null) {
                                                id = R.id.linearSS;
                                                LinearLayout linearSS = ViewBindings.findChildViewById(view, R.id.linearSS);
                                                if (linearSS != null) {
                                                    id = R.id.linearTID;
                                                    LinearLayout linearTID = ViewBindings.findChildViewById(view, R.id.linearTID);
                                                    if (linearTID != null) {
                                                        id = R.id.lineardate;
                                                        LinearLayout lineardate = ViewBindings.findChildViewById(view, R.id.lineardate);
                                                        if (lineardate != null) {
                                                            id = R.id.linearmain;
                                                            LinearLayout linearmain = ViewBindings.findChildViewById(view, R.id.linearmain);
                                                            if (linearmain != null) {
                                                                id = R.id.linearrs;
                                                                LinearLayout linearrs = ViewBindings.findChildViewById(view, R.id.linearrs);
                                                                if (linearrs != null) {
                                                                    id = R.id.linearsms;
                                                                    LinearLayout linearsms = ViewBindings.findChildViewById(view, R.id.linearsms);
                                                                    if (linearsms != null) {
                                                                        id = R.id.linearsteps;
                                                                        LinearLayout linearsteps = ViewBindings.findChildViewById(view, R.id.linearsteps);
                                                                        if (linearsteps != null) {
                                                                            id = R.id.share;
                                                                            // share is the last of the twelve back-to-back
                                                                            // LinearLayout lookups. From tvAdd on, bind looks up
                                                                            // TextViews until whatsapp.
                                                                            LinearLayout share = ViewBindings.findChildViewById(view, R.id.share);
                                                                            if (share != null) {
                                                                                id = R.id.tvAdd;
                                                                                TextView tvAdd = ViewBindings.findChildViewById(view, R.id.tvAdd);
                                                                                if (tvAdd != null) {
                                                                                    id = R.id.tvId;
                                                                                    TextView tvId = ViewBindings.findChildViewById(view, R.id.tvId);
                                                                                    if (tvId != null) {
                                                                                        id = R.id.tvTID;
                                                                                        TextView tvTID = ViewBindings.findChildViewById(view, R.id.tvTID);
                                                                                        if (tvTID != null) {
                                                                                            id = R.id.tvamount;
                                                                                            TextView tvamount = ViewBindings.findChildViewById(view, R.id.tvamount);
                                                                                            if (tvamount != null) {
                                                                                                id = R.id.tvcharges;
                                                                                                TextView tvcharges = ViewBindings.findChildViewById(view, R.id.tvcharges);
                                                                                                if (tvcharges != null) {
                                                                                                    id = R.id.tvdate;
                                                                                                    TextView tvdate = ViewBindings.findChildViewById(view, R.id.tvdate);
                                                                                                    if (tvdate != null) {
                                                                                                        id = R.id.tvdigiaccount;
                                                                                                        TextView tvdigiaccount = ViewBindings.findChildViewById(view, R.id.tvdigiaccount);
                                                                                                        if (tvdigiaccount != null) {
                                                                                                            id = R.id.tvdone;
                                                                                                            TextView tvdone = ViewBindings.findChildViewById(view, R.id.tvdone);
                                                                                                            if (tvdone != null) {
                                                                                                                id = R.id.tvinvoiceNum;
                                                                                                                TextView tvinvoiceNum = ViewBindings.findChildViewById(view, R.id.tvinvoiceNum);
                                                                                                                if (tvinvoiceNum != null) {
                                                                                                                    id = R.id.tvinvoiceNum2;
                                                                                                                    // tvinvoiceNum2 is checked only after tvinvoiceNum
                                                                                                                    // succeeds. If both are missing, the exception names
                                                                                                                    // tvinvoiceNum, because the chain stops at the first
                                                                                                                    // failure.
                                                                                                                    TextView tvinvoiceNum2 = ViewBindings.findChildViewById(view, R.id.tvinvoiceNum2);
                                                                                                                    if (tvinvoiceNum2 != null) {
                                                                                                                        id = R.id.tvnumber;
                                                                                                                        TextView tvnumber = ViewBindings.findChildViewById(view, R.id.tvnumber);
                                                                                                                        if (tvnumber != null) {
                                                                                                                            id = R.id.tvshare;
                                                                                                                            TextView tvshare = ViewBindings.findChildViewById(view, R.id.tvshare);
                                                                                                                            if (tvshare != null) {
                                                                                                                                id = R.id.tvsmsnum;
                                                                                                                                TextView tvsmsnum = ViewBindings.findChildViewById(view, R.id.tvsmsnum);
                                                                                                                                if (tvsmsnum != null) {
                                                                                                                                    id = R.id.tvtxt;
                                                                                                                                    TextView tvtxt = ViewBindings.findChildViewById(view, R.id.tvtxt);
                                                                                                                                    if (tvtxt != null) {
                                                                                                                                        id = R.id.txtCharges;
                                                                                                                                        TextView txtCharges = ViewBindings.findChildViewById(view, R.id.txtCharges);
                                                                                                                                        if (txtCharges != null) {
                                                                                                                                            id = R.id.txtTID;
                                                                                                                                            TextView txtTID = ViewBindings.findChildViewById(view, R.id.txtTID);
                                                                                                                                            if (txtTID != null) {
                                                                                                                                                id = R.id.txtamount;
                                                                                                                                                TextView txtamount = ViewBindings.findChildViewById(view, R.id.txtamount);
                                                                                                                                                if (txtamount != null) {
                                                                                                                                                    id = R.id.txtcashin;
                                                                                                                                                    TextView txtcashin = ViewBindings.findChildViewById(view, R.id.txtcashin);
                                                                                                                                                    if (txtcashin != null) {
                                                                                                                                                        id = R.id.txtdate;
                                                                                                                                                        TextView txtdate = ViewBindings.findChildViewById(view, R.id.txtdate);
                                                                                                                                                        if (txtdate != null) {
                                                                                                                                                            id = R.id.txtnumber;
                                                                                                                                                            TextView txtnumber = ViewBindings.findChildViewById(view, R.id.txtnumber);
                                                                                                                                                            if (txtnumber != null) {
                                                                                                                                                                id = R.id.txtreturnamount;
                                                                                                                                                                TextView txtreturnamount = ViewBindings.findChildViewById(view, R.id.txtreturnamount);
                                                                                                                                                                if (txtreturnamount != null) {
                                                                                                                                                                    id = R.id.txtsms;
                                                                                                                                                                    TextView txtsms = ViewBindings.findChildViewById(view, R.id.txtsms);
                                                                                                                                                                    if (txtsms != null) {
                                                                                                                                                                        id = R.id.whatsapp;
                                                                                                                                                                        // whatsapp is the only LinearLayout after the long
                                                                                                                                                                        // run of TextViews. It is the final check before
                                                                                                                                                                        // construction.
                                                                                                                                                                        LinearLayout whatsapp = ViewBindings.findChildViewById(view, R.id.whatsapp);
                                                                                                                                                                        if (whatsapp != null) {
                                                                                                                                                                            // Reached only when all 41 lookups were non-null.
                                                                                                                                                                            // The argument order must match the constructor's
                                                                                                                                                                            // parameter order exactly, because many neighbouring
                                                                                                                                                                            // parameters share a type and the compiler would not
                                                                                                                                                                            // catch a swap of, say, two TextViews.
                                                                                                                                                                            return new Dialog1billSucccessfullyBinding((RelativeLayout) view, accNumber, accTitle, animationView2, btncross, ivILogo, ivIbanCopy, linearAdd, linearBalance, linearCharges, linearID, linearSS, linearTID, lineardate, linearmain, linearrs, linearsms, linearsteps, share, tvAdd, tvId, tvTID, tvamount, tvcharges, tvdate, tvdigiaccount, tvdone, tvinvoiceNum, tvinvoiceNum2, tvnumber, tvshare, tvsmsnum, tvtxt, txtCharges, txtTID, txtamount, txtcashin, txtdate, txtnumber, txtreturnamount, txtsms, whatsapp);
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs only when some lookup returned null. Example: if accNumber and accTitle exist but
        // animation_view2 does not, id is R.id.animation_view2 here, and the message reads
        // "Missing required view with ID: " followed by Resources.getResourceName output of the
        // form package:id/animation_view2.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Shortcut for inflating without a parent. The root gets no parent-derived layout params and
     * is not attached anywhere.
     */
    @NonNull
    public static Dialog1billSucccessfullyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and attachToParent false, so the addView branch in the
        // other overload is never taken on this path.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the layout, attaches the root to viewGroup only if asked, and then binds. When
     * attachToParent is true, viewGroup must be non-null, since addView is called on it.
     */
    @NonNull
    public static Dialog1billSucccessfullyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
                                                          boolean attachToParent) {
        // Passing viewGroup while still giving false lets the inflater build the root's
        // LayoutParams from that parent without attaching it. Attachment is left to the explicit
        // addView below.
        View root = layoutInflater.inflate(R.layout.dialog_1bill_succcessfully, viewGroup, false);
        // The root is attached before bind runs. If bind then throws for a missing view, the root
        // stays attached to viewGroup.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Binds against the inflated root itself, which is the layout's top view, so the
        // RelativeLayout cast in bind applies to it.
        return bind(root);
    }

    /**
     * Returns the view bind was given, typed as RelativeLayout, so callers can use RelativeLayout
     * methods without casting.
     */
    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}

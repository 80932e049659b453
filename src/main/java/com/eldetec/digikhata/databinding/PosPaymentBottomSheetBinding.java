/*
 * Binds the views of the pos_payment_bottom_sheet layout to typed, final fields so callers can use
 * them without their own findViewById calls. Callers start with one of the two inflate methods or
 * call bind directly. The inflate methods build the view tree and pass its root to bind. bind
 * looks up every required child by id in a fixed order, stops at the first id it cannot find and
 * throws, and otherwise hands all the views to the private constructor. The object holds no other
 * state, and each reference stays fixed for the life of the instance.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class PosPaymentBottomSheetBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnPay;

    @NonNull
    public final ImageButton ibRemove;

    @NonNull
    public final ImageView ivC;

    @NonNull
    public final ImageView ivCard;

    @NonNull
    public final ImageView ivCash;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivGif;

    @NonNull
    public final ImageView ivOnline;

    @NonNull
    public final ImageView ivUnpaid;

    @NonNull
    public final LinearLayout linearButtons;

    @NonNull
    public final LinearLayout linearCard;

    @NonNull
    public final LinearLayout linearCash;

    @NonNull
    public final LinearLayout linearEqual;

    @NonNull
    public final LinearLayout linearList;

    @NonNull
    public final LinearLayout linearOnline;

    @NonNull
    public final LinearLayout linearPOS;

    @NonNull
    public final LinearLayout linearText;

    @NonNull
    public final LinearLayout linearTop;

    @NonNull
    public final LinearLayout linearUnpaid;

    @NonNull
    public final ImageView mastercard;

    /**
     * Only the view reference is stored here. Nothing in this class sets an adapter or a layout
     * manager on it, so the code that uses the binding must configure it before it can show any
     * rows.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlCard;

    @NonNull
    public final RelativeLayout rlParty;

    @NonNull
    public final RelativeLayout rlTop;

    /**
     * The tv fields are plain TextView references. Nothing in this class sets their text or
     * attaches click handling to them.
     */
    @NonNull
    public final TextView tv0;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv100;

    @NonNull
    public final TextView tv1000;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv20;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tv50;

    @NonNull
    public final TextView tv500;

    @NonNull
    public final TextView tv6;

    @NonNull
    public final TextView tv7;

    @NonNull
    public final TextView tv8;

    @NonNull
    public final TextView tv9;

    @NonNull
    public final TextView tvBankCard;

    @NonNull
    public final TextView tvCard;

    @NonNull
    public final TextView tvCash;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvCurrency;

    @NonNull
    public final TextView tvDot;

    @NonNull
    public final TextView tvDue;

    @NonNull
    public final TextView tvNet;

    @NonNull
    public final TextView tvOnline;

    @NonNull
    public final TextView tvParty;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvTap;

    @NonNull
    public final TextView tvUnpaid;

    @NonNull
    public final TextView tvValue;

    /**
     * The View-typed fields are declared with the base View type, so any view class in the layout
     * satisfies the lookup for these ids.
     */
    @NonNull
    public final View viewCard;

    @NonNull
    public final View viewCash;

    @NonNull
    public final View viewCenter0;

    @NonNull
    public final View viewCenter1;

    @NonNull
    public final View viewCenter2;

    @NonNull
    public final View viewOnline;

    @NonNull
    public final View viewUnpaid;

    /**
     * Parameters are positional, and many of them share a type; for example, over thirty are
     * TextView. If the order here and the order of arguments in bind drift apart, the code still
     * compiles but stores views in the wrong fields. When adding a view, keep the signature and
     * the call in bind in the same order.
     */
    private PosPaymentBottomSheetBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPay,
            @NonNull ImageButton ibRemove, @NonNull ImageView ivC, @NonNull ImageView ivCard,
            @NonNull ImageView ivCash, @NonNull ImageView ivClear, @NonNull ImageView ivClose,
            @NonNull ImageView ivGif, @NonNull ImageView ivOnline, @NonNull ImageView ivUnpaid,
            @NonNull LinearLayout linearButtons, @NonNull LinearLayout linearCard,
            @NonNull LinearLayout linearCash, @NonNull LinearLayout linearEqual,
            @NonNull LinearLayout linearList, @NonNull LinearLayout linearOnline,
            @NonNull LinearLayout linearPOS, @NonNull LinearLayout linearText,
            @NonNull LinearLayout linearTop, @NonNull LinearLayout linearUnpaid,
            @NonNull ImageView mastercard, @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout rlCard, @NonNull RelativeLayout rlParty,
            @NonNull RelativeLayout rlTop, @NonNull TextView tv0, @NonNull TextView tv1,
            @NonNull TextView tv100, @NonNull TextView tv1000, @NonNull TextView tv2,
            @NonNull TextView tv20, @NonNull TextView tv3, @NonNull TextView tv4,
            @NonNull TextView tv5, @NonNull TextView tv50, @NonNull TextView tv500,
            @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8,
            @NonNull TextView tv9, @NonNull TextView tvBankCard, @NonNull TextView tvCard,
            @NonNull TextView tvCash, @NonNull TextView tvClear, @NonNull TextView tvCurrency,
            @NonNull TextView tvDot, @NonNull TextView tvDue, @NonNull TextView tvNet,
            @NonNull TextView tvOnline, @NonNull TextView tvParty, @NonNull TextView tvPhone,
            @NonNull TextView tvTap, @NonNull TextView tvUnpaid, @NonNull TextView tvValue,
            @NonNull View viewCard, @NonNull View viewCash, @NonNull View viewCenter0,
            @NonNull View viewCenter1, @NonNull View viewCenter2, @NonNull View viewOnline,
            @NonNull View viewUnpaid) {
        // Only stores references. No view is changed, measured or given listeners here, so
        // building a binding has no visible effect on the UI.
        this.rootView = rootView;
        this.btnPay = btnPay;
        this.ibRemove = ibRemove;
        this.ivC = ivC;
        this.ivCard = ivCard;
        this.ivCash = ivCash;
        this.ivClear = ivClear;
        this.ivClose = ivClose;
        this.ivGif = ivGif;
        this.ivOnline = ivOnline;
        this.ivUnpaid = ivUnpaid;
        this.linearButtons = linearButtons;
        this.linearCard = linearCard;
        this.linearCash = linearCash;
        this.linearEqual = linearEqual;
        this.linearList = linearList;
        this.linearOnline = linearOnline;
        this.linearPOS = linearPOS;
        this.linearText = linearText;
        this.linearTop = linearTop;
        this.linearUnpaid = linearUnpaid;
        this.mastercard = mastercard;
        this.recyclerView = recyclerView;
        this.rlCard = rlCard;
        this.rlParty = rlParty;
        this.rlTop = rlTop;
        this.tv0 = tv0;
        this.tv1 = tv1;
        this.tv100 = tv100;
        this.tv1000 = tv1000;
        this.tv2 = tv2;
        this.tv20 = tv20;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv50 = tv50;
        this.tv500 = tv500;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tv9 = tv9;
        this.tvBankCard = tvBankCard;
        this.tvCard = tvCard;
        this.tvCash = tvCash;
        this.tvClear = tvClear;
        this.tvCurrency = tvCurrency;
        this.tvDot = tvDot;
        this.tvDue = tvDue;
        this.tvNet = tvNet;
        this.tvOnline = tvOnline;
        this.tvParty = tvParty;
        this.tvPhone = tvPhone;
        this.tvTap = tvTap;
        this.tvUnpaid = tvUnpaid;
        this.tvValue = tvValue;
        this.viewCard = viewCard;
        this.viewCash = viewCash;
        this.viewCenter0 = viewCenter0;
        this.viewCenter1 = viewCenter1;
        this.viewCenter2 = viewCenter2;
        this.viewOnline = viewOnline;
        this.viewUnpaid = viewUnpaid;
    }

    /**
     * Fulfils the ViewBinding contract. The return type is narrowed from View to RelativeLayout,
     * so callers get the concrete root type without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment. With a null parent, LayoutInflater
     * has no parent to build layout params from, so the root element's layout_ attributes are not
     * applied. The caller must put the returned root into a container or window itself.
     */
    @NonNull
    public static PosPaymentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since parent.addView is then called on
     * it directly. When it is false, parent may be null and is only used by the inflater to create
     * layout params for the root.
     */
    @NonNull
    public static PosPaymentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed here, so the inflater itself never attaches the root. The root
        // therefore stays the returned view, never the parent, which bind relies on to cast it to
        // RelativeLayout. Attachment is done separately below.
        View root = inflater.inflate(R.layout.pos_payment_bottom_sheet, parent, false);
        // Attaching after inflating, rather than inside inflate, keeps root pointing at the
        // layout's own top element. For example, inflate(inflater, container, true) adds root to
        // container and then binds root, not container.
        if (attachToParent) {
            parent.addView(root);
        }
        // A failed lookup in bind propagates out of here. By that point the view may already have
        // been added to parent, so a throw can leave the attached but unbound tree in the
        // container.
        return bind(root);
    }

    /**
     * rootView must be the root of this layout. If it is another view type, the cast at
     * construction throws ClassCastException, but only after all the lookups have succeeded. If a
     * required child is missing, the NullPointerException below comes first.
     */
    @NonNull
    public static PosPaymentBottomSheetBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that could not be found.
        int id;
        // Each lookup assigns id before searching. So when any check breaks out of the labelled
        // block, id still holds the id that failed, and the code after the block can name it.
        // Lookups run in the order written, so if several views are missing, only the first one in
        // this sequence is reported.
        missingId: {
            id = R.id.btnPay;
            // The result type is taken from the declared local variable. If the layout defines
            // btnPay as some view that is not a Button, this assignment throws ClassCastException
            // instead of taking the missing-view path.
            Button btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.ibRemove;
            ImageButton ibRemove = ViewBindings.findChildViewById(rootView, id);
            if (ibRemove == null) {
                break missingId;
            }

            id = R.id.ivC;
            ImageView ivC = ViewBindings.findChildViewById(rootView, id);
            if (ivC == null) {
                break missingId;
            }

            id = R.id.ivCard;
            ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
            if (ivCard == null) {
                break missingId;
            }

            id = R.id.ivCash;
            ImageView ivCash = ViewBindings.findChildViewById(rootView, id);
            if (ivCash == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivGif;
            ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
            if (ivGif == null) {
                break missingId;
            }

            id = R.id.ivOnline;
            ImageView ivOnline = ViewBindings.findChildViewById(rootView, id);
            if (ivOnline == null) {
                break missingId;
            }

            id = R.id.ivUnpaid;
            ImageView ivUnpaid = ViewBindings.findChildViewById(rootView, id);
            if (ivUnpaid == null) {
                break missingId;
            }

            // The lookups run from btnPay in the same order as the fields. Where a new lookup is
            // placed only affects which id is reported when several views are missing; it does not
            // affect a successful bind.
            id = R.id.linearButtons;
            LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
            if (linearButtons == null) {
                break missingId;
            }

            id = R.id.linearCard;
            LinearLayout linearCard = ViewBindings.findChildViewById(rootView, id);
            if (linearCard == null) {
                break missingId;
            }

            id = R.id.linearCash;
            LinearLayout linearCash = ViewBindings.findChildViewById(rootView, id);
            if (linearCash == null) {
                break missingId;
            }

            id = R.id.linearEqual;
            LinearLayout linearEqual = ViewBindings.findChildViewById(rootView, id);
            if (linearEqual == null) {
                break missingId;
            }

            id = R.id.linearList;
            LinearLayout linearList = ViewBindings.findChildViewById(rootView, id);
            if (linearList == null) {
                break missingId;
            }

            id = R.id.linearOnline;
            LinearLayout linearOnline = ViewBindings.findChildViewById(rootView, id);
            if (linearOnline == null) {
                break missingId;
            }

            id = R.id.linearPOS;
            LinearLayout linearPOS = ViewBindings.findChildViewById(rootView, id);
            if (linearPOS == null) {
                break missingId;
            }

            id = R.id.linearText;
            LinearLayout linearText = ViewBindings.findChildViewById(rootView, id);
            if (linearText == null) {
                break missingId;
            }

            id = R.id.linearTop;
            LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
            if (linearTop == null) {
                break missingId;
            }

            id = R.id.linearUnpaid;
            LinearLayout linearUnpaid = ViewBindings.findChildViewById(rootView, id);
            if (linearUnpaid == null) {
                break missingId;
            }

            id = R.id.mastercard;
            ImageView mastercard = ViewBindings.findChildViewById(rootView, id);
            if (mastercard == null) {
                break missingId;
            }

            // Found like any other child. Finding it only proves the id exists with a compatible
            // type; its contents are left to the caller.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rlCard;
            RelativeLayout rlCard = ViewBindings.findChildViewById(rootView, id);
            if (rlCard == null) {
                break missingId;
            }

            id = R.id.rlParty;
            RelativeLayout rlParty = ViewBindings.findChildViewById(rootView, id);
            if (rlParty == null) {
                break missingId;
            }

            id = R.id.rlTop;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            // The tv lookups go in the order tv0, tv1, tv100, tv1000, tv2, and so on, the same
            // sorted order as the fields and constructor parameters. Keeping all three in the same
            // order makes it easy to check the positional call below.
            id = R.id.tv0;
            TextView tv0 = ViewBindings.findChildViewById(rootView, id);
            if (tv0 == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv100;
            TextView tv100 = ViewBindings.findChildViewById(rootView, id);
            if (tv100 == null) {
                break missingId;
            }

            id = R.id.tv1000;
            TextView tv1000 = ViewBindings.findChildViewById(rootView, id);
            if (tv1000 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv20;
            TextView tv20 = ViewBindings.findChildViewById(rootView, id);
            if (tv20 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv5;
            TextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv50;
            TextView tv50 = ViewBindings.findChildViewById(rootView, id);
            if (tv50 == null) {
                break missingId;
            }

            id = R.id.tv500;
            TextView tv500 = ViewBindings.findChildViewById(rootView, id);
            if (tv500 == null) {
                break missingId;
            }

            id = R.id.tv6;
            TextView tv6 = ViewBindings.findChildViewById(rootView, id);
            if (tv6 == null) {
                break missingId;
            }

            id = R.id.tv7;
            TextView tv7 = ViewBindings.findChildViewById(rootView, id);
            if (tv7 == null) {
                break missingId;
            }

            id = R.id.tv8;
            TextView tv8 = ViewBindings.findChildViewById(rootView, id);
            if (tv8 == null) {
                break missingId;
            }

            id = R.id.tv9;
            TextView tv9 = ViewBindings.findChildViewById(rootView, id);
            if (tv9 == null) {
                break missingId;
            }

            // Both tvBankCard and tvCard are required. A layout that drops either one makes bind
            // throw, even if the screen would otherwise render without it.
            id = R.id.tvBankCard;
            TextView tvBankCard = ViewBindings.findChildViewById(rootView, id);
            if (tvBankCard == null) {
                break missingId;
            }

            id = R.id.tvCard;
            TextView tvCard = ViewBindings.findChildViewById(rootView, id);
            if (tvCard == null) {
                break missingId;
            }

            id = R.id.tvCash;
            TextView tvCash = ViewBindings.findChildViewById(rootView, id);
            if (tvCash == null) {
                break missingId;
            }

            id = R.id.tvClear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tvCurrency;
            TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tvDot;
            TextView tvDot = ViewBindings.findChildViewById(rootView, id);
            if (tvDot == null) {
                break missingId;
            }

            id = R.id.tvDue;
            TextView tvDue = ViewBindings.findChildViewById(rootView, id);
            if (tvDue == null) {
                break missingId;
            }

            id = R.id.tvNet;
            TextView tvNet = ViewBindings.findChildViewById(rootView, id);
            if (tvNet == null) {
                break missingId;
            }

            id = R.id.tvOnline;
            TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
            if (tvOnline == null) {
                break missingId;
            }

            id = R.id.tvParty;
            TextView tvParty = ViewBindings.findChildViewById(rootView, id);
            if (tvParty == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tvTap;
            TextView tvTap = ViewBindings.findChildViewById(rootView, id);
            if (tvTap == null) {
                break missingId;
            }

            id = R.id.tvUnpaid;
            TextView tvUnpaid = ViewBindings.findChildViewById(rootView, id);
            if (tvUnpaid == null) {
                break missingId;
            }

            id = R.id.tvValue;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // These lookups use the base View type, so they can only fail because the id is
            // absent, never because of a type mismatch.
            id = R.id.viewCard;
            View viewCard = ViewBindings.findChildViewById(rootView, id);
            if (viewCard == null) {
                break missingId;
            }

            id = R.id.viewCash;
            View viewCash = ViewBindings.findChildViewById(rootView, id);
            if (viewCash == null) {
                break missingId;
            }

            id = R.id.viewCenter0;
            View viewCenter0 = ViewBindings.findChildViewById(rootView, id);
            if (viewCenter0 == null) {
                break missingId;
            }

            id = R.id.viewCenter1;
            View viewCenter1 = ViewBindings.findChildViewById(rootView, id);
            if (viewCenter1 == null) {
                break missingId;
            }

            id = R.id.viewCenter2;
            View viewCenter2 = ViewBindings.findChildViewById(rootView, id);
            if (viewCenter2 == null) {
                break missingId;
            }

            id = R.id.viewOnline;
            View viewOnline = ViewBindings.findChildViewById(rootView, id);
            if (viewOnline == null) {
                break missingId;
            }

            // This is the last lookup. If it succeeds, control falls through to the constructor
            // call, and the throw after the block is never reached.
            id = R.id.viewUnpaid;
            View viewUnpaid = ViewBindings.findChildViewById(rootView, id);
            if (viewUnpaid == null) {
                break missingId;
            }

            // This runs only when every lookup above has succeeded, so none of these arguments is
            // null. The cast of rootView happens here, so a non-RelativeLayout root fails at this
            // point. The argument order must match the constructor's parameter order exactly.
            return new PosPaymentBottomSheetBinding((RelativeLayout) rootView, btnPay, ibRemove, ivC,
                    ivCard, ivCash, ivClear, ivClose, ivGif, ivOnline, ivUnpaid, linearButtons,
                    linearCard, linearCash, linearEqual, linearList, linearOnline, linearPOS,
                    linearText, linearTop, linearUnpaid, mastercard, recyclerView, rlCard, rlParty,
                    rlTop, tv0, tv1, tv100, tv1000, tv2, tv20, tv3, tv4, tv5, tv50, tv500, tv6, tv7,
                    tv8, tv9, tvBankCard, tvCard, tvCash, tvClear, tvCurrency, tvDot, tvDue, tvNet,
                    tvOnline, tvParty, tvPhone, tvTap, tvUnpaid, tvValue, viewCard, viewCash,
                    viewCenter0, viewCenter1, viewCenter2, viewOnline, viewUnpaid);
        }
        // This is reached only through a break. id then holds the first missing resource id, and
        // getResourceName turns it into the package:type/entry form. For example, a missing tvDot
        // gives a name ending in id/tvDot, which makes the error message point straight at the
        // layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is reported as a NullPointerException with a readable message, not by
        // returning null. Callers therefore never receive a partly bound object, and the
        // annotation on bind's return value holds.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

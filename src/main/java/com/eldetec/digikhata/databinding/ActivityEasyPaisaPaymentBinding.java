/*
 * Maps the activity_easy_paisa_payment layout onto eleven typed view fields under a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind. bind resolves each id
 * in a fixed order and either constructs the binding or throws, naming the first id that is
 * absent. The fields are final and are assigned once in the private constructor, so they never
 * change afterwards.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityEasyPaisaPaymentBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText amount;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final ImageView easyPaisaImg;

    @NonNull
    public final RelativeLayout easyPaisaImgLayout;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final EditText name;

    @NonNull
    public final EditText number;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final LinearLayout tvLayout;

    @NonNull
    public final TextView txTop;

    /**
     * Only bind calls this, after every view has been found, so the constructor checks nothing
     * itself.
     */
    private ActivityEasyPaisaPaymentBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull EditText amount, @NonNull Button btnSave,
                                            @NonNull CheckBox checkbox, @NonNull ImageView easyPaisaImg,
                                            @NonNull RelativeLayout easyPaisaImgLayout,
                                            @NonNull ImageButton ibBack, @NonNull EditText name,
                                            @NonNull EditText number, @NonNull RelativeLayout rlTop,
                                            @NonNull LinearLayout tvLayout, @NonNull TextView txTop) {
        this.rootView = rootView;
        this.amount = amount;
        this.btnSave = btnSave;
        this.checkbox = checkbox;
        this.easyPaisaImg = easyPaisaImg;
        this.easyPaisaImgLayout = easyPaisaImgLayout;
        this.ibBack = ibBack;
        this.name = name;
        this.number = number;
        this.rlTop = rlTop;
        this.tvLayout = tvLayout;
        this.txTop = txTop;
    }

    /**
     * Returns the ConstraintLayout type, so callers needing constraint-specific methods need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument overload with no parent and no attaching, so no container
     * supplies the root's layout params.
     */
    @NonNull
    public static ActivityEasyPaisaPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, or the addView call below throws a
     * NullPointerException.
     */
    @NonNull
    public static ActivityEasyPaisaPaymentBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes the inflater return the layout root itself, which bind
        // needs. The root still gets layout params from parent when one is given.
        View root = inflater.inflate(R.layout.activity_easy_paisa_payment, parent, false);
        // Attaching happens before bind runs, so a bind failure leaves the root already added to
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEasyPaisaPaymentBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first one missing leaves the block with its id.
        int id;
        // Each break skips the return and lands on the throw below, with id still holding the
        // lookup that failed.
        missingId: {
            id = R.id.amount;
            EditText amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.easyPaisaImg;
            ImageView easyPaisaImg = ViewBindings.findChildViewById(rootView, id);
            if (easyPaisaImg == null) {
                break missingId;
            }

            id = R.id.easyPaisaImgLayout;
            RelativeLayout easyPaisaImgLayout = ViewBindings.findChildViewById(rootView, id);
            if (easyPaisaImgLayout == null) {
                break missingId;
            }

            id = R.id.ibBack;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.name;
            EditText name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.number;
            EditText number = ViewBindings.findChildViewById(rootView, id);
            if (number == null) {
                break missingId;
            }

            id = R.id.rlTop;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tvLayout;
            LinearLayout tvLayout = ViewBindings.findChildViewById(rootView, id);
            if (tvLayout == null) {
                break missingId;
            }

            id = R.id.txTop;
            TextView txTop = ViewBindings.findChildViewById(rootView, id);
            if (txTop == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a
            // ConstraintLayout, even after all eleven lookups succeed.
            return new ActivityEasyPaisaPaymentBinding((ConstraintLayout) rootView, amount, btnSave,
                    checkbox, easyPaisaImg, easyPaisaImgLayout, ibBack, name, number, rlTop, tvLayout,
                    txTop);
        }
        // For a missing amount field the message reads "Missing required view with ID:
        // com.eldetec.digikhata:id/amount".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps bind's result non-null and names the first missing id in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

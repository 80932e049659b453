/*
 * Binds the views of R.layout.activity_recycle_bin to typed, final fields beneath a RelativeLayout
 * root. inflate creates the hierarchy from the layout, adds it to a parent if asked, and passes it
 * to bind; bind can also be called on a view that already holds this layout. bind requires all
 * twenty-four child ids to be present and returns an instance only then. Otherwise it throws with
 * the resource name of the first missing id. No state beyond these references is kept, and nothing
 * in the class changes them after construction.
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

/**
 * This class is the bind class of activity_recycle_bin.xml
 */
public final class ActivityRecycleBinBinding implements ViewBinding {
    /**
     * Root of the layout, kept private and reached through getRoot; it is the view bind was given,
     * not a child looked up by id.
     */
    @NonNull
    private final RelativeLayout rootView;

    /** This variable defines component btnDelete */
    @NonNull
    public final Button btnDelete;
    /** This variable defines component btnRestore */
    @NonNull
    public final Button btnRestore;
    /** This variable defines component btnSelect */
    @NonNull
    public final Button btnSelect;
    /** This variable defines component heading */
    @NonNull
    public final TextView heading;
    /** This variable defines component ibBack */
    @NonNull
    public final ImageButton ibBack;
    /** This variable defines component ibClear */
    @NonNull
    public final ImageButton ibClear;
    /** This variable defines component ibDel */
    @NonNull
    public final ImageButton ibDel;
    /** This variable defines component ibInfo */
    @NonNull
    public final ImageButton ibInfo;
    /** This variable defines component iv2 */
    @NonNull
    public final ImageView iv2;
    /** This variable defines component linearBill */
    @NonNull
    public final LinearLayout linearBill;
    /** This variable defines component linearBin */
    @NonNull
    public final LinearLayout linearBin;
    /** This variable defines component linearBottom */
    @NonNull
    public final LinearLayout linearBottom;
    /** This variable defines component linearCash */
    @NonNull
    public final LinearLayout linearCash;
    /** This variable defines component linearNo */
    @NonNull
    public final LinearLayout linearNo;
    /** This variable defines component linearStaff */
    @NonNull
    public final LinearLayout linearStaff;
    /** This variable defines component linearStock */
    @NonNull
    public final LinearLayout linearStock;
    /** This variable defines component recyclerView */
    @NonNull
    public final RecyclerView recyclerView;
    /** This variable defines component rlDetails */
    @NonNull
    public final RelativeLayout rlDetails;
    /** This variable defines component rlSelection */
    @NonNull
    public final RelativeLayout rlSelection;
    /** This variable defines component top */
    @NonNull
    public final RelativeLayout top;
    /** This variable defines component tvCount */
    @NonNull
    public final TextView tvCount;
    /** This variable defines component tvNo */
    @NonNull
    public final TextView tvNo;
    /** This variable defines component txtCollect */
    @NonNull
    public final TextView txtCollect;
    /** This variable defines component txtInvite */
    @NonNull
    public final TextView txtInvite;

    private ActivityRecycleBinBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnDelete,
            @NonNull Button btnRestore,
            @NonNull Button btnSelect,
            @NonNull TextView heading,
            @NonNull ImageButton ibBack,
            @NonNull ImageButton ibClear,
            @NonNull ImageButton ibDel,
            @NonNull ImageButton ibInfo,
            @NonNull ImageView iv2,
            @NonNull LinearLayout linearBill,
            @NonNull LinearLayout linearBin,
            @NonNull LinearLayout linearBottom,
            @NonNull LinearLayout linearCash,
            @NonNull LinearLayout linearNo,
            @NonNull LinearLayout linearStaff,
            @NonNull LinearLayout linearStock,
            @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout rlDetails,
            @NonNull RelativeLayout rlSelection,
            @NonNull RelativeLayout top,
            @NonNull TextView tvCount,
            @NonNull TextView tvNo,
            @NonNull TextView txtCollect,
            @NonNull TextView txtInvite) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnRestore = btnRestore;
        this.btnSelect = btnSelect;
        this.heading = heading;
        this.ibBack = ibBack;
        this.ibClear = ibClear;
        this.ibDel = ibDel;
        this.ibInfo = ibInfo;
        this.iv2 = iv2;
        this.linearBill = linearBill;
        this.linearBin = linearBin;
        this.linearBottom = linearBottom;
        this.linearCash = linearCash;
        this.linearNo = linearNo;
        this.linearStaff = linearStaff;
        this.linearStock = linearStock;
        this.recyclerView = recyclerView;
        this.rlDetails = rlDetails;
        this.rlSelection = rlSelection;
        this.top = top;
        this.tvCount = tvCount;
        this.tvNo = tvNo;
        this.txtCollect = txtCollect;
        this.txtInvite = txtInvite;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Gives back the same root instance on each call; it is the view to place on screen, since
        // all the child fields sit beneath it.
        return rootView;
    }

    @NonNull
    public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form with no parent and no attaching; the root then carries no layout params
        // derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecycleBinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build the root's layout params
        // for that parent while still returning the layout's own root, which bind needs as its
        // starting view.
        View root = inflater.inflate(R.layout.activity_recycle_bin, parent, false);
        // When true, parent must be non-null, because addView is invoked on it without a check;
        // when false, the parent serves only for layout params.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing child is only detected here, after the root may already have been added to
        // parent.
        return bind(root);
    }

    /**
     * Needs rootView to be a RelativeLayout that holds these ids beneath it; children are searched
     * in the fixed order below, and the first one that is absent stops the search.
     */
    @NonNull
    public static ActivityRecycleBinBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Any failed lookup breaks out to the code after this block, with id still holding the id
        // just tried. For example, if ibDel is absent, btnDelete through ibClear are found, id
        // equals R.id.ibDel at the break, and the message names ibDel.
        missingId: {
            id = R.id.btnDelete;
            // The generic lookup casts to Button on assignment; a view of another type under this
            // id throws ClassCastException instead of reaching the missing-id path.
            Button btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btnRestore;
            Button btnRestore = ViewBindings.findChildViewById(rootView, id);
            if (btnRestore == null) {
                break missingId;
            }

            id = R.id.btnSelect;
            Button btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }

            id = R.id.heading;
            TextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }

            id = R.id.ibBack;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ibClear;
            ImageButton ibClear = ViewBindings.findChildViewById(rootView, id);
            if (ibClear == null) {
                break missingId;
            }

            id = R.id.ibDel;
            ImageButton ibDel = ViewBindings.findChildViewById(rootView, id);
            if (ibDel == null) {
                break missingId;
            }

            id = R.id.ibInfo;
            ImageButton ibInfo = ViewBindings.findChildViewById(rootView, id);
            if (ibInfo == null) {
                break missingId;
            }

            id = R.id.iv2;
            ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.linearBill;
            LinearLayout linearBill = ViewBindings.findChildViewById(rootView, id);
            if (linearBill == null) {
                break missingId;
            }

            id = R.id.linearBin;
            LinearLayout linearBin = ViewBindings.findChildViewById(rootView, id);
            if (linearBin == null) {
                break missingId;
            }

            id = R.id.linearBottom;
            LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
            if (linearBottom == null) {
                break missingId;
            }

            id = R.id.linearCash;
            LinearLayout linearCash = ViewBindings.findChildViewById(rootView, id);
            if (linearCash == null) {
                break missingId;
            }

            id = R.id.linearNo;
            LinearLayout linearNo = ViewBindings.findChildViewById(rootView, id);
            if (linearNo == null) {
                break missingId;
            }

            id = R.id.linearStaff;
            LinearLayout linearStaff = ViewBindings.findChildViewById(rootView, id);
            if (linearStaff == null) {
                break missingId;
            }

            id = R.id.linearStock;
            LinearLayout linearStock = ViewBindings.findChildViewById(rootView, id);
            if (linearStock == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rlDetails;
            RelativeLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
            if (rlDetails == null) {
                break missingId;
            }

            // The id is rl_selection while the field is rlSelection; a rename in the layout has to
            // be matched by this lookup.
            id = R.id.rl_selection;
            RelativeLayout rlSelection = ViewBindings.findChildViewById(rootView, id);
            if (rlSelection == null) {
                break missingId;
            }

            id = R.id.top;
            RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
            if (top == null) {
                break missingId;
            }

            // tv_count is stored in the field tvCount, and the next lookup likewise maps tv_no to
            // tvNo.
            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_no;
            TextView tvNo = ViewBindings.findChildViewById(rootView, id);
            if (tvNo == null) {
                break missingId;
            }

            id = R.id.txtCollect;
            TextView txtCollect = ViewBindings.findChildViewById(rootView, id);
            if (txtCollect == null) {
                break missingId;
            }

            // Last of the twenty-four checks; once it passes, every local below is non-null.
            id = R.id.txtInvite;
            TextView txtInvite = ViewBindings.findChildViewById(rootView, id);
            if (txtInvite == null) {
                break missingId;
            }

            // The cast of rootView to RelativeLayout happens only here, after all children were
            // found, so a root of another type fails with ClassCastException rather than the
            // missing-view message.
            return new ActivityRecycleBinBinding((RelativeLayout) rootView, btnDelete, btnRestore,
                    btnSelect, heading, ibBack, ibClear, ibDel, ibInfo, iv2, linearBill, linearBin,
                    linearBottom, linearCash, linearNo, linearStaff, linearStock, recyclerView,
                    rlDetails, rlSelection, top, tvCount, tvNo, txtCollect, txtInvite);
        }
        // id is definitely assigned here because every path into the break set it first.
        // getResourceName gives the package-qualified name, for example
        // com.eldetec.digikhata:id/ibDel, and throws Resources.NotFoundException for an id these
        // resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix joined to that name; NullPointerException is unchecked,
        // so callers of bind and inflate are not forced to handle it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

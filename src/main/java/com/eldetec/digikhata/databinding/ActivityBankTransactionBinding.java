/*
 * Gives typed references to the views of the activity_bank_transaction layout, so screen code
 * reaches each view through a field instead of repeated findViewById calls. Callers come in
 * through one of the two static inflate methods, which build the layout and pass its root to bind.
 * A caller that already holds the root view can call bind directly. bind looks up every required
 * id beneath that root in a fixed order, and at the first id it cannot find it throws a
 * NullPointerException naming that id. Only when every lookup succeeds does bind call the private
 * constructor, which stores each view in a public final field, so the binding stays tied to the
 * one tree it came from.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Implements ViewBinding, so generic code can get the root of any binding through getRoot. Each
 * field is final and set once, in the constructor, and nothing here ever reassigns it. If the
 * layout is inflated again, a new binding must be made from the new tree with inflate or bind,
 * because this instance keeps pointing at the views it was built with.
 */
public final class ActivityBankTransactionBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed only through getRoot. bind casts whatever
     * view it receives to RelativeLayout, so the layout's top element must be a RelativeLayout or
     * a subclass of it. Any other root class makes bind fail with ClassCastException even when
     * every id is present.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button Bminus;

    @NonNull
    public final Button Bplus;

    /**
     * audioProgressBar and pbAudio are two distinct ProgressBar views with separate ids. Changing
     * the progress or visibility of one leaves the other as it was.
     */
    @NonNull
    public final ProgressBar audioProgressBar;

    @NonNull
    public final ImageButton back;

    /**
     * Field names drop the underscores of the layout ids, and the letter after each underscore
     * keeps or gains a capital. This field comes from R.id.btn_0, and btn1 to btn9, btnAllClear,
     * btnBack, btnClear, btnDivide, btnDot, btnEqual, btnMinus, btnMultiply, btnNext, btnPlus and
     * btnReminder follow the same pattern. Searching the layout XML for the field name therefore
     * finds nothing; search for the underscored id instead.
     */
    @NonNull
    public final Button btn0;

    @NonNull
    public final Button btn1;

    @NonNull
    public final Button btn2;

    @NonNull
    public final Button btn3;

    @NonNull
    public final Button btn4;

    @NonNull
    public final Button btn5;

    @NonNull
    public final Button btn6;

    @NonNull
    public final Button btn7;

    @NonNull
    public final Button btn8;

    @NonNull
    public final Button btn9;

    /**
     * btnAllClear, btnClear, clear and ivClear are four separate views with four ids, typed
     * Button, Button, ImageButton and ImageView in that order. The binding links none of them, so
     * code that changes or listens to one has no effect on the others.
     */
    @NonNull
    public final Button btnAllClear;

    /**
     * Declared as ImageView, unlike most btn-prefixed fields, which are Button or ImageButton;
     * btnDate, btnTime and the field named button are ImageView as well. Button methods such as
     * setText are not available on these fields. The declared type has to match the view class
     * used in the layout, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final ImageView btnAudio;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final Button btnClear;

    /**
     * btnDate, ivDate, rldate, linearDate and txtdate are five distinct views with separate ids.
     * Code that updates the shown date must pick the right one, because the binding does not
     * connect them.
     */
    @NonNull
    public final ImageView btnDate;

    @NonNull
    public final Button btnDivide;

    @NonNull
    public final Button btnDot;

    @NonNull
    public final Button btnEqual;

    @NonNull
    public final Button btnMinus;

    @NonNull
    public final Button btnMultiply;

    @NonNull
    public final ImageButton btnNext;

    @NonNull
    public final Button btnPaid;

    @NonNull
    public final Button btnPlus;

    @NonNull
    public final Button btnReminder;

    @NonNull
    public final ImageView btnTime;

    @NonNull
    public final Button btnUnPaid;

    /**
     * The field is spelled btnsave, all lower case after btn, unlike btnPaid or btnUnPaid. The
     * field and the id are spelled exactly alike.
     */
    @NonNull
    public final Button btnsave;

    @NonNull
    public final ImageView button;

    @NonNull
    public final Button buttql;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final ImageButton clear;

    @NonNull
    public final RelativeLayout done;

    /**
     * The three EditText fields return a live Editable from getText. Read the value with toString
     * at the moment it is needed; a copy taken at bind time would be stale as soon as the user
     * types.
     */
    @NonNull
    public final EditText edtAmount;

    @NonNull
    public final EditText edtBill;

    @NonNull
    public final EditText edtDetail;

    @NonNull
    public final ImageButton fullButton;

    /**
     * PhotoView comes from the chrisbanes photoview library; it is an ImageView subclass that adds
     * pinch-zoom and panning. The layout must declare this class, or a subclass of it, under
     * fullImage, because the assignment in bind checks the type.
     */
    @NonNull
    public final PhotoView fullImage;

    @NonNull
    public final RelativeLayout fullRv;

    /**
     * Several numbered fields come in parallel triples with no array or list behind them:
     * ibDownload1 to 3, ibRemove1 to 3, imageView1 to 3, progressBar1 to 3, rlProgress1 to 3 and
     * rl1 to rl3. Code that selects one of them by number has to name each field itself, for
     * example with a switch, because nothing in the binding groups them.
     */
    @NonNull
    public final ImageButton ibDownload1;

    @NonNull
    public final ImageButton ibDownload2;

    @NonNull
    public final ImageButton ibDownload3;

    @NonNull
    public final ImageButton ibRemove1;

    @NonNull
    public final ImageButton ibRemove2;

    @NonNull
    public final ImageButton ibRemove3;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    /**
     * ivArro and ivArrow are separate ImageViews with separate ids, not one view under two names.
     */
    @NonNull
    public final ImageView ivArro;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivAudioDownload;

    @NonNull
    public final ImageView ivC;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivDate;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ImageView ivPlayPause;

    @NonNull
    public final ImageView ivTime;

    /**
     * linearBody, linearCalculator, linearImages, linearItems, linearItemsDetails and linearTick
     * are all LinearLayout.
     */
    @NonNull
    public final LinearLayout linearBody;

    @NonNull
    public final LinearLayout linearCalculator;

    /**
     * linearDate, linearPaid and linearTime are RelativeLayout, even though they share the linear
     * prefix with the LinearLayout fields. Casting them to LinearLayout fails, and children added
     * to them in code need RelativeLayout.LayoutParams.
     */
    @NonNull
    public final RelativeLayout linearDate;

    @NonNull
    public final LinearLayout linearImages;

    @NonNull
    public final LinearLayout linearItems;

    @NonNull
    public final LinearLayout linearItemsDetails;

    @NonNull
    public final RelativeLayout linearPaid;

    @NonNull
    public final LinearLayout linearTick;

    @NonNull
    public final RelativeLayout linearTime;

    /**
     * LottieAnimationView comes from the Lottie library. This class only finds the view: it sets
     * no animation on it and starts no playback.
     */
    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final ProgressBar pbAudio;

    @NonNull
    public final ImageButton picture;

    @NonNull
    public final RelativeLayout playerLayout;

    @NonNull
    public final ProgressBar progressBar1;

    @NonNull
    public final ProgressBar progressBar2;

    @NonNull
    public final ProgressBar progressBar3;

    /**
     * A RecyclerView shows no items until it has both an adapter and a layout manager. bind only
     * finds the view and sets neither of them.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout rl;

    @NonNull
    public final RelativeLayout rl1;

    @NonNull
    public final RelativeLayout rl2;

    @NonNull
    public final RelativeLayout rl3;

    @NonNull
    public final RelativeLayout rlAmount;

    @NonNull
    public final RelativeLayout rlAudiDownload;

    @NonNull
    public final RelativeLayout rlAudio;

    @NonNull
    public final RelativeLayout rlBill;

    @NonNull
    public final RelativeLayout rlBillText;

    @NonNull
    public final RelativeLayout rlClient;

    @NonNull
    public final RelativeLayout rlDetails;

    @NonNull
    public final RelativeLayout rlH;

    @NonNull
    public final RelativeLayout rlHeading;

    @NonNull
    public final RelativeLayout rlHistory;

    @NonNull
    public final RelativeLayout rlIbans;

    @NonNull
    public final RelativeLayout rlImages;

    @NonNull
    public final RelativeLayout rlItems;

    @NonNull
    public final RelativeLayout rlMemory;

    @NonNull
    public final RelativeLayout rlParty;

    @NonNull
    public final RelativeLayout rlProgress1;

    @NonNull
    public final RelativeLayout rlProgress2;

    @NonNull
    public final RelativeLayout rlProgress3;

    @NonNull
    public final RelativeLayout rlTops;

    @NonNull
    public final RelativeLayout rldate;

    @NonNull
    public final RelativeLayout rltime;

    @NonNull
    public final TextView textVoice;

    @NonNull
    public final RelativeLayout title;

    @NonNull
    public final TextView tvAddBill;

    @NonNull
    public final TextView tvAddItems;

    @NonNull
    public final TextView tvEqual;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvInvalid;

    @NonNull
    public final TextView tvItemsName;

    @NonNull
    public final TextView tvMemory;

    @NonNull
    public final TextView tvParty;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvRs;

    @NonNull
    public final TextView txEntries;

    @NonNull
    public final TextView txtAddItems;

    @NonNull
    public final TextView txtBill;

    @NonNull
    public final TextView txtGave;

    @NonNull
    public final TextView txtGot;

    @NonNull
    public final TextView txtHead;

    @NonNull
    public final TextView txtRate;

    @NonNull
    public final TextView txtTime;

    @NonNull
    public final TextView txtaccNum;

    @NonNull
    public final TextView txtdate;

    @NonNull
    public final TextView txtphotos;

    /**
     * vCenter, view1, view2 and viewCenter are declared as plain View, so only View methods apply
     * without a cast. vCenter and viewCenter are two different ids.
     */
    @NonNull
    public final View vCenter;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View viewCenter;

    /**
     * Private, so the only way to get an instance is bind, called directly or through inflate,
     * which guarantees that each argument is a non-null view found under rootView. The parameter
     * order must match the argument order in bind's return statement. Many neighbouring parameters
     * share a type, so a swap there would still compile and would quietly put the wrong view into
     * a field.
     */
    private ActivityBankTransactionBinding(@NonNull RelativeLayout rootView, @NonNull Button Bminus,
            @NonNull Button Bplus, @NonNull ProgressBar audioProgressBar,
            @NonNull ImageButton back, @NonNull Button btn0, @NonNull Button btn1,
            @NonNull Button btn2, @NonNull Button btn3, @NonNull Button btn4,
            @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7, @NonNull Button btn8,
            @NonNull Button btn9, @NonNull Button btnAllClear, @NonNull ImageView btnAudio,
            @NonNull ImageButton btnBack, @NonNull Button btnClear, @NonNull ImageView btnDate,
            @NonNull Button btnDivide, @NonNull Button btnDot, @NonNull Button btnEqual,
            @NonNull Button btnMinus, @NonNull Button btnMultiply, @NonNull ImageButton btnNext,
            @NonNull Button btnPaid, @NonNull Button btnPlus, @NonNull Button btnReminder,
            @NonNull ImageView btnTime, @NonNull Button btnUnPaid, @NonNull Button btnsave,
            @NonNull ImageView button, @NonNull Button buttql, @NonNull CheckBox checkbox,
            @NonNull ImageButton clear, @NonNull RelativeLayout done, @NonNull EditText edtAmount,
            @NonNull EditText edtBill, @NonNull EditText edtDetail,
            @NonNull ImageButton fullButton, @NonNull PhotoView fullImage,
            @NonNull RelativeLayout fullRv, @NonNull ImageButton ibDownload1,
            @NonNull ImageButton ibDownload2, @NonNull ImageButton ibDownload3,
            @NonNull ImageButton ibRemove1, @NonNull ImageButton ibRemove2,
            @NonNull ImageButton ibRemove3, @NonNull ImageView imageView1,
            @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView ivArro,
            @NonNull ImageView ivArrow, @NonNull ImageView ivAudioDownload,
            @NonNull ImageView ivC, @NonNull ImageView ivClear, @NonNull ImageView ivDate,
            @NonNull ImageView ivDelete, @NonNull ImageView ivPlayPause,
            @NonNull ImageView ivTime, @NonNull LinearLayout linearBody,
            @NonNull LinearLayout linearCalculator, @NonNull RelativeLayout linearDate,
            @NonNull LinearLayout linearImages, @NonNull LinearLayout linearItems,
            @NonNull LinearLayout linearItemsDetails, @NonNull RelativeLayout linearPaid,
            @NonNull LinearLayout linearTick, @NonNull RelativeLayout linearTime,
            @NonNull LottieAnimationView lottieAnimationView, @NonNull ProgressBar pbAudio,
            @NonNull ImageButton picture, @NonNull RelativeLayout playerLayout,
            @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
            @NonNull ProgressBar progressBar3, @NonNull RecyclerView recyclerView,
            @NonNull LinearLayout rl, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
            @NonNull RelativeLayout rl3, @NonNull RelativeLayout rlAmount,
            @NonNull RelativeLayout rlAudiDownload, @NonNull RelativeLayout rlAudio,
            @NonNull RelativeLayout rlBill, @NonNull RelativeLayout rlBillText,
            @NonNull RelativeLayout rlClient, @NonNull RelativeLayout rlDetails,
            @NonNull RelativeLayout rlH, @NonNull RelativeLayout rlHeading,
            @NonNull RelativeLayout rlHistory, @NonNull RelativeLayout rlIbans,
            @NonNull RelativeLayout rlImages, @NonNull RelativeLayout rlItems,
            @NonNull RelativeLayout rlMemory, @NonNull RelativeLayout rlParty,
            @NonNull RelativeLayout rlProgress1, @NonNull RelativeLayout rlProgress2,
            @NonNull RelativeLayout rlProgress3, @NonNull RelativeLayout rlTops,
            @NonNull RelativeLayout rldate, @NonNull RelativeLayout rltime,
            @NonNull TextView textVoice, @NonNull RelativeLayout title, @NonNull TextView tvAddBill,
            @NonNull TextView tvAddItems, @NonNull TextView tvEqual, @NonNull TextView tvHistory,
            @NonNull TextView tvInvalid, @NonNull TextView tvItemsName,
            @NonNull TextView tvMemory, @NonNull TextView tvParty, @NonNull TextView tvResult,
            @NonNull TextView tvRs, @NonNull TextView txEntries, @NonNull TextView txtAddItems,
            @NonNull TextView txtBill, @NonNull TextView txtGave, @NonNull TextView txtGot,
            @NonNull TextView txtHead, @NonNull TextView txtRate, @NonNull TextView txtTime,
            @NonNull TextView txtaccNum, @NonNull TextView txtdate, @NonNull TextView txtphotos,
            @NonNull View vCenter, @NonNull View view1, @NonNull View view2,
            @NonNull View viewCenter) {
        // Each parameter is stored as is in the field of the same name, with no checks, because
        // bind has already rejected missing views. Every field is assigned here, so none is left
        // at its default null.
        this.rootView = rootView;
        this.Bminus = Bminus;
        this.Bplus = Bplus;
        this.audioProgressBar = audioProgressBar;
        this.back = back;
        this.btn0 = btn0;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.btnAllClear = btnAllClear;
        this.btnAudio = btnAudio;
        this.btnBack = btnBack;
        this.btnClear = btnClear;
        this.btnDate = btnDate;
        this.btnDivide = btnDivide;
        this.btnDot = btnDot;
        this.btnEqual = btnEqual;
        this.btnMinus = btnMinus;
        this.btnMultiply = btnMultiply;
        this.btnNext = btnNext;
        this.btnPaid = btnPaid;
        this.btnPlus = btnPlus;
        this.btnReminder = btnReminder;
        this.btnTime = btnTime;
        this.btnUnPaid = btnUnPaid;
        this.btnsave = btnsave;
        this.button = button;
        this.buttql = buttql;
        this.checkbox = checkbox;
        this.clear = clear;
        this.done = done;
        this.edtAmount = edtAmount;
        this.edtBill = edtBill;
        this.edtDetail = edtDetail;
        this.fullButton = fullButton;
        this.fullImage = fullImage;
        this.fullRv = fullRv;
        this.ibDownload1 = ibDownload1;
        this.ibDownload2 = ibDownload2;
        this.ibDownload3 = ibDownload3;
        this.ibRemove1 = ibRemove1;
        this.ibRemove2 = ibRemove2;
        this.ibRemove3 = ibRemove3;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.ivArro = ivArro;
        this.ivArrow = ivArrow;
        this.ivAudioDownload = ivAudioDownload;
        this.ivC = ivC;
        this.ivClear = ivClear;
        this.ivDate = ivDate;
        this.ivDelete = ivDelete;
        this.ivPlayPause = ivPlayPause;
        this.ivTime = ivTime;
        this.linearBody = linearBody;
        this.linearCalculator = linearCalculator;
        this.linearDate = linearDate;
        this.linearImages = linearImages;
        this.linearItems = linearItems;
        this.linearItemsDetails = linearItemsDetails;
        this.linearPaid = linearPaid;
        this.linearTick = linearTick;
        this.linearTime = linearTime;
        this.lottieAnimationView = lottieAnimationView;
        this.pbAudio = pbAudio;
        this.picture = picture;
        this.playerLayout = playerLayout;
        this.progressBar1 = progressBar1;
        this.progressBar2 = progressBar2;
        this.progressBar3 = progressBar3;
        this.recyclerView = recyclerView;
        this.rl = rl;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.rl3 = rl3;
        this.rlAmount = rlAmount;
        this.rlAudiDownload = rlAudiDownload;
        this.rlAudio = rlAudio;
        this.rlBill = rlBill;
        this.rlBillText = rlBillText;
        this.rlClient = rlClient;
        this.rlDetails = rlDetails;
        this.rlH = rlH;
        this.rlHeading = rlHeading;
        this.rlHistory = rlHistory;
        this.rlIbans = rlIbans;
        this.rlImages = rlImages;
        this.rlItems = rlItems;
        this.rlMemory = rlMemory;
        this.rlParty = rlParty;
        this.rlProgress1 = rlProgress1;
        this.rlProgress2 = rlProgress2;
        this.rlProgress3 = rlProgress3;
        this.rlTops = rlTops;
        this.rldate = rldate;
        this.rltime = rltime;
        this.textVoice = textVoice;
        this.title = title;
        this.tvAddBill = tvAddBill;
        this.tvAddItems = tvAddItems;
        this.tvEqual = tvEqual;
        this.tvHistory = tvHistory;
        this.tvInvalid = tvInvalid;
        this.tvItemsName = tvItemsName;
        this.tvMemory = tvMemory;
        this.tvParty = tvParty;
        this.tvResult = tvResult;
        this.tvRs = tvRs;
        this.txEntries = txEntries;
        this.txtAddItems = txtAddItems;
        this.txtBill = txtBill;
        this.txtGave = txtGave;
        this.txtGot = txtGot;
        this.txtHead = txtHead;
        this.txtRate = txtRate;
        this.txtTime = txtTime;
        this.txtaccNum = txtaccNum;
        this.txtdate = txtdate;
        this.txtphotos = txtphotos;
        this.vCenter = vCenter;
        this.view1 = view1;
        this.view2 = view2;
        this.viewCenter = viewCenter;
    }

    /**
     * Meets the ViewBinding contract by returning the view whose subtree the fields were found in.
     * The return type is narrowed to RelativeLayout to match the cast in bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same object bind received, not a copy, so any change made to it shows in the
        // live view tree.
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attaching. With a null parent,
     * LayoutInflater cannot build layout params for the root from the container, so the root's
     * layout attributes from the XML are not applied until the view is later added somewhere.
     */
    @NonNull
    public static ActivityBankTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false with a null parent is required: the three-argument form would otherwise
        // call addView on null and throw NullPointerException.
        return inflate(inflater, null, false);
    }

    /**
     * parent, when given, only supplies layout params for the inflated root during inflation.
     * attachToParent decides whether the root is then added to parent. Passing attachToParent as
     * true with a null parent throws NullPointerException at the addView call below.
     */
    @NonNull
    public static ActivityBankTransactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching was asked for. With false,
        // LayoutInflater returns the layout's own root rather than parent, and bind needs that
        // root; the explicit addView below then does the attaching.
        View root = inflater.inflate(R.layout.activity_bank_transaction, parent, false);
        // For fragments and adapter items the caller normally passes false and leaves adding the
        // view to the framework. Passing true there could add the same view twice, and ViewGroup
        // throws IllegalStateException when a view that already has a parent is added again.
        if (attachToParent) {
            // Adds the root as the last child of parent, keeping the layout params computed from
            // parent during inflation.
            parent.addView(root);
        }
        // bind runs only after any attaching. If an id is missing, the NullPointerException comes
        // after the root has already been added to parent, and nothing here removes it.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds this layout's ids, not only on one produced by
     * inflate. For example, after setContentView with this layout, the content root's first child
     * can be passed here. rootView itself must be the RelativeLayout root, because of the cast at
     * the end.
     */
    @NonNull
    public static ActivityBankTransactionBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. When a lookup fails, the break leaves the block
        // with id still set to the failed one, which the error path after the block uses to name
        // the missing view.
        int id;
        // Labeled block used as a structured jump. Each failed lookup breaks out to the error path
        // after the block, and the return at the end of the block is the only way out on success.
        // Lookups run in the field order, sorted by name in character-code order with capitals
        // first, so Bminus comes before audioProgressBar. The id reported as missing is the first
        // absent one in that order, not in the layout file.
        missingId: {
            id = R.id.Bminus;
            // ViewBindings.findChildViewById searches the descendants of rootView for the id and
            // returns null when none matches. Its generic result is cast to the local's type on
            // assignment, so a view of another class under the same id throws ClassCastException
            // here instead of being treated as missing.
            Button Bminus = ViewBindings.findChildViewById(rootView, id);
            // First failure wins: the remaining ids are never checked, so the exception names only
            // one missing id even when several are absent. Fixing the layout may then reveal the
            // next missing one.
            if (Bminus == null) {
                break missingId;
            }

            id = R.id.Bplus;
            Button Bplus = ViewBindings.findChildViewById(rootView, id);
            if (Bplus == null) {
                break missingId;
            }

            id = R.id.audioProgressBar;
            ProgressBar audioProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (audioProgressBar == null) {
                break missingId;
            }

            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            // The R.id constant keeps the layout's underscore, btn_0, while the local and the
            // field are btn0. The other underscored ids below are mapped the same way.
            id = R.id.btn_0;
            Button btn0 = ViewBindings.findChildViewById(rootView, id);
            if (btn0 == null) {
                break missingId;
            }

            id = R.id.btn_1;
            Button btn1 = ViewBindings.findChildViewById(rootView, id);
            if (btn1 == null) {
                break missingId;
            }

            id = R.id.btn_2;
            Button btn2 = ViewBindings.findChildViewById(rootView, id);
            if (btn2 == null) {
                break missingId;
            }

            id = R.id.btn_3;
            Button btn3 = ViewBindings.findChildViewById(rootView, id);
            if (btn3 == null) {
                break missingId;
            }

            id = R.id.btn_4;
            Button btn4 = ViewBindings.findChildViewById(rootView, id);
            if (btn4 == null) {
                break missingId;
            }

            id = R.id.btn_5;
            Button btn5 = ViewBindings.findChildViewById(rootView, id);
            if (btn5 == null) {
                break missingId;
            }

            id = R.id.btn_6;
            Button btn6 = ViewBindings.findChildViewById(rootView, id);
            if (btn6 == null) {
                break missingId;
            }

            id = R.id.btn_7;
            Button btn7 = ViewBindings.findChildViewById(rootView, id);
            if (btn7 == null) {
                break missingId;
            }

            id = R.id.btn_8;
            Button btn8 = ViewBindings.findChildViewById(rootView, id);
            if (btn8 == null) {
                break missingId;
            }

            id = R.id.btn_9;
            Button btn9 = ViewBindings.findChildViewById(rootView, id);
            if (btn9 == null) {
                break missingId;
            }

            // Mixed case in the id carries through to the field, so btn_AllClear becomes
            // btnAllClear and btn_Reminder becomes btnReminder.
            id = R.id.btn_AllClear;
            Button btnAllClear = ViewBindings.findChildViewById(rootView, id);
            if (btnAllClear == null) {
                break missingId;
            }

            id = R.id.btnAudio;
            ImageView btnAudio = ViewBindings.findChildViewById(rootView, id);
            if (btnAudio == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_clear;
            Button btnClear = ViewBindings.findChildViewById(rootView, id);
            if (btnClear == null) {
                break missingId;
            }

            id = R.id.btnDate;
            ImageView btnDate = ViewBindings.findChildViewById(rootView, id);
            if (btnDate == null) {
                break missingId;
            }

            id = R.id.btn_divide;
            Button btnDivide = ViewBindings.findChildViewById(rootView, id);
            if (btnDivide == null) {
                break missingId;
            }

            id = R.id.btn_dot;
            Button btnDot = ViewBindings.findChildViewById(rootView, id);
            if (btnDot == null) {
                break missingId;
            }

            id = R.id.btn_equal;
            Button btnEqual = ViewBindings.findChildViewById(rootView, id);
            if (btnEqual == null) {
                break missingId;
            }

            id = R.id.btn_minus;
            Button btnMinus = ViewBindings.findChildViewById(rootView, id);
            if (btnMinus == null) {
                break missingId;
            }

            id = R.id.btn_multiply;
            Button btnMultiply = ViewBindings.findChildViewById(rootView, id);
            if (btnMultiply == null) {
                break missingId;
            }

            id = R.id.btn_next;
            ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnPaid;
            Button btnPaid = ViewBindings.findChildViewById(rootView, id);
            if (btnPaid == null) {
                break missingId;
            }

            id = R.id.btn_plus;
            Button btnPlus = ViewBindings.findChildViewById(rootView, id);
            if (btnPlus == null) {
                break missingId;
            }

            id = R.id.btn_Reminder;
            Button btnReminder = ViewBindings.findChildViewById(rootView, id);
            if (btnReminder == null) {
                break missingId;
            }

            id = R.id.btnTime;
            ImageView btnTime = ViewBindings.findChildViewById(rootView, id);
            if (btnTime == null) {
                break missingId;
            }

            id = R.id.btnUnPaid;
            Button btnUnPaid = ViewBindings.findChildViewById(rootView, id);
            if (btnUnPaid == null) {
                break missingId;
            }

            id = R.id.btnsave;
            Button btnsave = ViewBindings.findChildViewById(rootView, id);
            if (btnsave == null) {
                break missingId;
            }

            // The id button names an ImageView, not a Button. Code that expects Button behaviour
            // from it must instead use the ImageView-level API such as setImageResource.
            id = R.id.button;
            ImageView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.buttql;
            Button buttql = ViewBindings.findChildViewById(rootView, id);
            if (buttql == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.clear;
            ImageButton clear = ViewBindings.findChildViewById(rootView, id);
            if (clear == null) {
                break missingId;
            }

            id = R.id.done;
            RelativeLayout done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.edtAmount;
            EditText edtAmount = ViewBindings.findChildViewById(rootView, id);
            if (edtAmount == null) {
                break missingId;
            }

            id = R.id.edtBill;
            EditText edtBill = ViewBindings.findChildViewById(rootView, id);
            if (edtBill == null) {
                break missingId;
            }

            id = R.id.edtDetail;
            EditText edtDetail = ViewBindings.findChildViewById(rootView, id);
            if (edtDetail == null) {
                break missingId;
            }

            id = R.id.fullButton;
            ImageButton fullButton = ViewBindings.findChildViewById(rootView, id);
            if (fullButton == null) {
                break missingId;
            }

            id = R.id.fullImage;
            // The local is typed PhotoView, so a plain ImageView declared under fullImage in the
            // layout fails this assignment with ClassCastException. PhotoView extends ImageView,
            // not the other way round.
            PhotoView fullImage = ViewBindings.findChildViewById(rootView, id);
            if (fullImage == null) {
                break missingId;
            }

            id = R.id.fullRv;
            RelativeLayout fullRv = ViewBindings.findChildViewById(rootView, id);
            if (fullRv == null) {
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

            id = R.id.ibRemove1;
            ImageButton ibRemove1 = ViewBindings.findChildViewById(rootView, id);
            if (ibRemove1 == null) {
                break missingId;
            }

            id = R.id.ibRemove2;
            ImageButton ibRemove2 = ViewBindings.findChildViewById(rootView, id);
            if (ibRemove2 == null) {
                break missingId;
            }

            id = R.id.ibRemove3;
            ImageButton ibRemove3 = ViewBindings.findChildViewById(rootView, id);
            if (ibRemove3 == null) {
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

            id = R.id.ivArro;
            ImageView ivArro = ViewBindings.findChildViewById(rootView, id);
            if (ivArro == null) {
                break missingId;
            }

            id = R.id.ivArrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.ivAudioDownload;
            ImageView ivAudioDownload = ViewBindings.findChildViewById(rootView, id);
            if (ivAudioDownload == null) {
                break missingId;
            }

            id = R.id.ivC;
            ImageView ivC = ViewBindings.findChildViewById(rootView, id);
            if (ivC == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.ivDate;
            ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
            if (ivDate == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ivPlayPause;
            ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPause == null) {
                break missingId;
            }

            id = R.id.ivTime;
            ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
            if (ivTime == null) {
                break missingId;
            }

            id = R.id.linearBody;
            LinearLayout linearBody = ViewBindings.findChildViewById(rootView, id);
            if (linearBody == null) {
                break missingId;
            }

            id = R.id.linear_calculator;
            LinearLayout linearCalculator = ViewBindings.findChildViewById(rootView, id);
            if (linearCalculator == null) {
                break missingId;
            }

            id = R.id.linearDate;
            RelativeLayout linearDate = ViewBindings.findChildViewById(rootView, id);
            if (linearDate == null) {
                break missingId;
            }

            id = R.id.linearImages;
            LinearLayout linearImages = ViewBindings.findChildViewById(rootView, id);
            if (linearImages == null) {
                break missingId;
            }

            id = R.id.linearItems;
            LinearLayout linearItems = ViewBindings.findChildViewById(rootView, id);
            if (linearItems == null) {
                break missingId;
            }

            id = R.id.linearItemsDetails;
            LinearLayout linearItemsDetails = ViewBindings.findChildViewById(rootView, id);
            if (linearItemsDetails == null) {
                break missingId;
            }

            id = R.id.linearPaid;
            RelativeLayout linearPaid = ViewBindings.findChildViewById(rootView, id);
            if (linearPaid == null) {
                break missingId;
            }

            id = R.id.linearTick;
            LinearLayout linearTick = ViewBindings.findChildViewById(rootView, id);
            if (linearTick == null) {
                break missingId;
            }

            id = R.id.linearTime;
            RelativeLayout linearTime = ViewBindings.findChildViewById(rootView, id);
            if (linearTime == null) {
                break missingId;
            }

            id = R.id.lottieAnimationView;
            // Found like any other view; the Lottie library on the classpath only has to supply
            // the class named in the layout.
            LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (lottieAnimationView == null) {
                break missingId;
            }

            id = R.id.pbAudio;
            ProgressBar pbAudio = ViewBindings.findChildViewById(rootView, id);
            if (pbAudio == null) {
                break missingId;
            }

            id = R.id.picture;
            ImageButton picture = ViewBindings.findChildViewById(rootView, id);
            if (picture == null) {
                break missingId;
            }

            id = R.id.playerLayout;
            RelativeLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
            if (playerLayout == null) {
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

            id = R.id.recyclerView;
            // The RecyclerView comes from the androidx recyclerview library, and the layout must
            // use that same class for this cast to hold.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl;
            LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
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

            // rl_amount maps to rlAmount, and the same rule turns rl_history into rlHistory and
            // rl_memory into rlMemory further down.
            id = R.id.rl_amount;
            RelativeLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
            if (rlAmount == null) {
                break missingId;
            }

            // The id and the field are both spelled rlAudiDownload, and ivAudioDownload is a
            // different id. Searching for one spelling will not find the other.
            id = R.id.rlAudiDownload;
            RelativeLayout rlAudiDownload = ViewBindings.findChildViewById(rootView, id);
            if (rlAudiDownload == null) {
                break missingId;
            }

            id = R.id.rlAudio;
            RelativeLayout rlAudio = ViewBindings.findChildViewById(rootView, id);
            if (rlAudio == null) {
                break missingId;
            }

            id = R.id.rlBill;
            RelativeLayout rlBill = ViewBindings.findChildViewById(rootView, id);
            if (rlBill == null) {
                break missingId;
            }

            id = R.id.rlBillText;
            RelativeLayout rlBillText = ViewBindings.findChildViewById(rootView, id);
            if (rlBillText == null) {
                break missingId;
            }

            id = R.id.rlClient;
            RelativeLayout rlClient = ViewBindings.findChildViewById(rootView, id);
            if (rlClient == null) {
                break missingId;
            }

            id = R.id.rlDetails;
            RelativeLayout rlDetails = ViewBindings.findChildViewById(rootView, id);
            if (rlDetails == null) {
                break missingId;
            }

            id = R.id.rlH;
            RelativeLayout rlH = ViewBindings.findChildViewById(rootView, id);
            if (rlH == null) {
                break missingId;
            }

            id = R.id.rlHeading;
            RelativeLayout rlHeading = ViewBindings.findChildViewById(rootView, id);
            if (rlHeading == null) {
                break missingId;
            }

            id = R.id.rl_history;
            RelativeLayout rlHistory = ViewBindings.findChildViewById(rootView, id);
            if (rlHistory == null) {
                break missingId;
            }

            id = R.id.rlIbans;
            RelativeLayout rlIbans = ViewBindings.findChildViewById(rootView, id);
            if (rlIbans == null) {
                break missingId;
            }

            id = R.id.rlImages;
            RelativeLayout rlImages = ViewBindings.findChildViewById(rootView, id);
            if (rlImages == null) {
                break missingId;
            }

            id = R.id.rlItems;
            RelativeLayout rlItems = ViewBindings.findChildViewById(rootView, id);
            if (rlItems == null) {
                break missingId;
            }

            id = R.id.rl_memory;
            RelativeLayout rlMemory = ViewBindings.findChildViewById(rootView, id);
            if (rlMemory == null) {
                break missingId;
            }

            id = R.id.rlParty;
            RelativeLayout rlParty = ViewBindings.findChildViewById(rootView, id);
            if (rlParty == null) {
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

            id = R.id.rlTops;
            RelativeLayout rlTops = ViewBindings.findChildViewById(rootView, id);
            if (rlTops == null) {
                break missingId;
            }

            // rldate and rltime are written fully in lower case, unlike rlTops just above; the
            // field names match the ids exactly.
            id = R.id.rldate;
            RelativeLayout rldate = ViewBindings.findChildViewById(rootView, id);
            if (rldate == null) {
                break missingId;
            }

            id = R.id.rltime;
            RelativeLayout rltime = ViewBindings.findChildViewById(rootView, id);
            if (rltime == null) {
                break missingId;
            }

            id = R.id.textVoice;
            TextView textVoice = ViewBindings.findChildViewById(rootView, id);
            if (textVoice == null) {
                break missingId;
            }

            id = R.id.title;
            RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvAddBill;
            TextView tvAddBill = ViewBindings.findChildViewById(rootView, id);
            if (tvAddBill == null) {
                break missingId;
            }

            id = R.id.tvAddItems;
            TextView tvAddItems = ViewBindings.findChildViewById(rootView, id);
            if (tvAddItems == null) {
                break missingId;
            }

            id = R.id.tvEqual;
            TextView tvEqual = ViewBindings.findChildViewById(rootView, id);
            if (tvEqual == null) {
                break missingId;
            }

            // tv_history, tv_memory, tv_result and tv_rs become tvHistory, tvMemory, tvResult and
            // tvRs. These are distinct from the similarly named rl_history and rl_memory
            // containers, which are RelativeLayouts.
            id = R.id.tv_history;
            TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            id = R.id.tvInvalid;
            TextView tvInvalid = ViewBindings.findChildViewById(rootView, id);
            if (tvInvalid == null) {
                break missingId;
            }

            id = R.id.tvItemsName;
            TextView tvItemsName = ViewBindings.findChildViewById(rootView, id);
            if (tvItemsName == null) {
                break missingId;
            }

            id = R.id.tv_memory;
            TextView tvMemory = ViewBindings.findChildViewById(rootView, id);
            if (tvMemory == null) {
                break missingId;
            }

            id = R.id.tvParty;
            TextView tvParty = ViewBindings.findChildViewById(rootView, id);
            if (tvParty == null) {
                break missingId;
            }

            id = R.id.tv_result;
            TextView tvResult = ViewBindings.findChildViewById(rootView, id);
            if (tvResult == null) {
                break missingId;
            }

            id = R.id.tv_rs;
            TextView tvRs = ViewBindings.findChildViewById(rootView, id);
            if (tvRs == null) {
                break missingId;
            }

            id = R.id.txEntries;
            TextView txEntries = ViewBindings.findChildViewById(rootView, id);
            if (txEntries == null) {
                break missingId;
            }

            id = R.id.txtAddItems;
            TextView txtAddItems = ViewBindings.findChildViewById(rootView, id);
            if (txtAddItems == null) {
                break missingId;
            }

            id = R.id.txtBill;
            TextView txtBill = ViewBindings.findChildViewById(rootView, id);
            if (txtBill == null) {
                break missingId;
            }

            id = R.id.txtGave;
            TextView txtGave = ViewBindings.findChildViewById(rootView, id);
            if (txtGave == null) {
                break missingId;
            }

            id = R.id.txtGot;
            TextView txtGot = ViewBindings.findChildViewById(rootView, id);
            if (txtGot == null) {
                break missingId;
            }

            id = R.id.txtHead;
            TextView txtHead = ViewBindings.findChildViewById(rootView, id);
            if (txtHead == null) {
                break missingId;
            }

            id = R.id.txtRate;
            TextView txtRate = ViewBindings.findChildViewById(rootView, id);
            if (txtRate == null) {
                break missingId;
            }

            id = R.id.txtTime;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            // Worked example of the naming rule: txtacc_num loses its underscore and the following
            // letter is capitalised, giving txtaccNum. The part before the underscore keeps its
            // lower-case acc.
            id = R.id.txtacc_num;
            TextView txtaccNum = ViewBindings.findChildViewById(rootView, id);
            if (txtaccNum == null) {
                break missingId;
            }

            id = R.id.txtdate;
            TextView txtdate = ViewBindings.findChildViewById(rootView, id);
            if (txtdate == null) {
                break missingId;
            }

            id = R.id.txtphotos;
            TextView txtphotos = ViewBindings.findChildViewById(rootView, id);
            if (txtphotos == null) {
                break missingId;
            }

            id = R.id.vCenter;
            View vCenter = ViewBindings.findChildViewById(rootView, id);
            if (vCenter == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // Last lookup. Reaching the statement after this check means none of the breaks above
            // fired and every local holds a view.
            id = R.id.viewCenter;
            View viewCenter = ViewBindings.findChildViewById(rootView, id);
            if (viewCenter == null) {
                break missingId;
            }

            // Reached only when every lookup has succeeded. The cast of rootView to RelativeLayout
            // happens here, after all lookups, so a wrong root type shows up as ClassCastException
            // rather than as the missing-id exception. Argument order must stay in step with the
            // constructor's parameter list.
            return new ActivityBankTransactionBinding((RelativeLayout) rootView, Bminus, Bplus,
                    audioProgressBar, back, btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8,
                    btn9, btnAllClear, btnAudio, btnBack, btnClear, btnDate, btnDivide, btnDot,
                    btnEqual, btnMinus, btnMultiply, btnNext, btnPaid, btnPlus, btnReminder,
                    btnTime, btnUnPaid, btnsave, button, buttql, checkbox, clear, done, edtAmount,
                    edtBill, edtDetail, fullButton, fullImage, fullRv, ibDownload1, ibDownload2,
                    ibDownload3, ibRemove1, ibRemove2, ibRemove3, imageView1, imageView2,
                    imageView3, ivArro, ivArrow, ivAudioDownload, ivC, ivClear, ivDate, ivDelete,
                    ivPlayPause, ivTime, linearBody, linearCalculator, linearDate, linearImages,
                    linearItems, linearItemsDetails, linearPaid, linearTick, linearTime,
                    lottieAnimationView, pbAudio, picture, playerLayout, progressBar1, progressBar2,
                    progressBar3, recyclerView, rl, rl1, rl2, rl3, rlAmount, rlAudiDownload,
                    rlAudio, rlBill, rlBillText, rlClient, rlDetails, rlH, rlHeading, rlHistory,
                    rlIbans, rlImages, rlItems, rlMemory, rlParty, rlProgress1, rlProgress2,
                    rlProgress3, rlTops, rldate, rltime, textVoice, title, tvAddBill, tvAddItems,
                    tvEqual, tvHistory, tvInvalid, tvItemsName, tvMemory, tvParty, tvResult, tvRs,
                    txEntries, txtAddItems, txtBill, txtGave, txtGot, txtHead, txtRate, txtTime,
                    txtaccNum, txtdate, txtphotos, vCenter, view1, view2, viewCenter);
        }
        // Runs only after a break, with id still set to the failed lookup. getResourceName turns
        // the int into the package:type/entry form, so a missing btn_0 gives a name ending in
        // :id/btn_0. Because the local is named missingId like the label, the label no longer
        // refers to a block at this point.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException matches the null the lookup returned. The message joins the fixed
        // prefix and the resource name, for example text ending in :id/btn_0, which points
        // straight to the id to look for in the layout file.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

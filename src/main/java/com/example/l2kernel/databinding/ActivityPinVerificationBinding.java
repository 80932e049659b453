/*
 * View binding for the activity_pin_verification layout, holding typed references to ten TextViews
 * button0 to button9, the ImageView buttonBack, five images pinOne to pinFive, a GridLayout and a
 * few other named views. inflate builds the view tree and gives it to bind, which looks up every
 * required child by ID and throws on the first one missing. The constructor only stores the
 * references it receives, in a fixed positional order shared with bind. getRoot returns the
 * ConstraintLayout the tree was inflated into.
 */
package com.example.l2kernel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.l2kernel.R;

public final class ActivityPinVerificationBinding implements ViewBinding {
    /**
     * Ten TextViews, button0 through button9, each found in bind under the matching R.id; a view
     * of another type under that ID fails the cast there.
     */
    @NonNull
    public final TextView button0;
    @NonNull
    public final TextView button1;
    @NonNull
    public final TextView button2;
    @NonNull
    public final TextView button3;
    @NonNull
    public final TextView button4;
    @NonNull
    public final TextView button5;
    @NonNull
    public final TextView button6;
    @NonNull
    public final TextView button7;
    @NonNull
    public final TextView button8;
    @NonNull
    public final TextView button9;
    /**
     * An ImageView, unlike the TextView keys above it.
     */
    @NonNull
    public final ImageView buttonBack;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final ConstraintLayout constraintLayout8;
    @NonNull
    public final ImageView imageView2;
    /**
     * Bound from R.id.number_pad; the field name is the camel-case form of that snake-case ID.
     */
    @NonNull
    public final GridLayout numberPad;
    /**
     * The five pin fields follow the alphabetical order of their IDs (five, four, one, three,
     * two), not numeric order; the constructor parameters and bind's lookups use the same order,
     * so reordering any one of them without the others puts images in the wrong fields.
     */
    @NonNull
    public final ImageView pinFive;
    @NonNull
    public final ImageView pinFour;
    @NonNull
    public final ImageView pinOne;
    @NonNull
    public final ImageView pinThree;
    @NonNull
    public final ImageView pinTwo;
    @NonNull
    public final TextView textView4;
    /**
     * The inflated layout root, reachable only through getRoot, unlike the public child fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Stores the views by position only, with no null checks, because bind has already rejected
     * every missing view. Parameter names do not match field names, for example imageView3 becomes
     * pinFive, so callers must pass arguments in exactly this order.
     */
    private ActivityPinVerificationBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
            @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
            @NonNull TextView textView10, @NonNull ImageView imageView,
            @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
            @NonNull ImageView imageView2, @NonNull GridLayout gridLayout, @NonNull ImageView imageView3,
            @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
            @NonNull ImageView imageView7, @NonNull TextView textView11) {
        this.rootView = constraintLayout;
        this.button0 = textView;
        this.button1 = textView2;
        this.button2 = textView3;
        this.button3 = textView4;
        this.button4 = textView5;
        this.button5 = textView6;
        this.button6 = textView7;
        this.button7 = textView8;
        this.button8 = textView9;
        this.button9 = textView10;
        this.buttonBack = imageView;
        this.constraintLayout2 = constraintLayout2;
        // Parameter constraintLayout3 receives the view bind found under R.id.constraintLayout8;
        // bind's local names lag one slot behind, so match by position, not by name.
        this.constraintLayout8 = constraintLayout3;
        this.imageView2 = imageView2;
        this.numberPad = gridLayout;
        this.pinFive = imageView3;
        this.pinFour = imageView4;
        this.pinOne = imageView5;
        this.pinThree = imageView6;
        this.pinTwo = imageView7;
        this.textView4 = textView11;
    }

    /**
     * Looks up each required child in a fixed sequence with ViewBindings.findChildViewById, which
     * searches the descendants of view and returns null when the ID is absent. The nested ifs stop
     * at the first null, leaving i set to the ID that failed.
     */
    @NonNull
    public static ActivityPinVerificationBinding bind(@NonNull View view) {
        // i is updated before each lookup so that, after a failed one, it still names the ID that
        // was not found.
        int i = R.id.button0;
        // Throws ClassCastException if the view under this ID is not a TextView.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.button1;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.button2;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = R.id.button3;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        i = R.id.button4;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView5 != null) {
                            i = R.id.button5;
                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView6 != null) {
                                i = R.id.button6;
                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView7 != null) {
                                    i = R.id.button7;
                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView8 != null) {
                                        i = R.id.button8;
                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView9 != null) {
                                            i = R.id.button9;
                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView10 != null) {
                                                i = R.id.buttonBack;
                                                // buttonBack, imageView2 and the pin views are cast
                                                // to ImageView, and numberPad to
                                                // android.widget.GridLayout.
                                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                                if (imageView != null) {
                                                    i = R.id.constraintLayout2;
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                    if (constraintLayout != null) {
                                                        i = R.id.constraintLayout8;
                                                        // Holds the view for R.id.constraintLayout8 despite
                                                        // its local name.
                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                        if (constraintLayout2 != null) {
                                                            i = R.id.imageView2;
                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                            if (imageView2 != null) {
                                                                i = R.id.number_pad;
                                                                GridLayout gridLayout = (GridLayout) ViewBindings.findChildViewById(view, i);
                                                                if (gridLayout != null) {
                                                                    // Pin views are looked up five, four, one, three,
                                                                    // two, matching the constructor's imageView3 to
                                                                    // imageView7 slots.
                                                                    i = R.id.pin_five;
                                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                    if (imageView3 != null) {
                                                                        i = R.id.pin_four;
                                                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                        if (imageView4 != null) {
                                                                            i = R.id.pin_one;
                                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                            if (imageView5 != null) {
                                                                                i = R.id.pin_three;
                                                                                ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                if (imageView6 != null) {
                                                                                    i = R.id.pin_two;
                                                                                    ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                    if (imageView7 != null) {
                                                                                        i = R.id.textView4;
                                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (textView11 != null) {
                                                                                            // Reached only when all 21 lookups succeed; view
                                                                                            // itself becomes rootView, so it must be a
                                                                                            // ConstraintLayout or this cast throws.
                                                                                            return new ActivityPinVerificationBinding((ConstraintLayout) view, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, imageView, constraintLayout, constraintLayout2, imageView2, gridLayout, imageView3, imageView4, imageView5, imageView6, imageView7, textView11);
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
        // Worked case: if button0 to button4 are found but button5 is missing, i is R.id.button5
        // and the message ends with the full resource name of button5 from getResourceName, which
        // itself throws Resources.NotFoundException for an ID that has no name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * With no parent, the layout attributes on the root of the inflated layout are not turned into
     * layout parameters.
     */
    @NonNull
    public static ActivityPinVerificationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityPinVerificationBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false even when z is true, because true would make inflate return
        // viewGroup instead of the new view, and bind would then get the wrong root.
        View inflate = layoutInflater.inflate(R.layout.activity_pin_verification, viewGroup, false);
        // When z is true, viewGroup must be non-null or addView throws NullPointerException; the
        // view is attached before bind runs, so a missing child is reported only after the view is
        // already in the parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}

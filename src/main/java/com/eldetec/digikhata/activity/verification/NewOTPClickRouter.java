/*
 * Lets one OnClickListener class serve several views of NewOTPActivity: on each click, the route
 * number fixed at construction picks which static handler receives the activity and the clicked
 * view.
 */
package com.eldetec.digikhata.activity.verification;

public final class NewOTPClickRouter implements android.view.View.OnClickListener {
    public final NewOTPActivity activity;
    /**
     * Routes 0 to 4 each have their own handler; any other value goes to forwardOnCreate5.
     */
    public final int route;

    public NewOTPClickRouter(final NewOTPActivity activity, final int route) {
        this.route = route;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        final int route = this.route;
        final NewOTPActivity activity = this.activity;
        switch (route) {
            case 0: {
                com.eldetec.digikhata.activity.verification.NewOTPActivity.forwardOnCreate0(activity, view);
                break;
            }
            case 1: {
                com.eldetec.digikhata.activity.verification.NewOTPActivity.onViewClicked(activity, view);
                break;
            }
            case 2: {
                com.eldetec.digikhata.activity.verification.NewOTPActivity.forwardOnCreate2(activity, view);
                break;
            }
            case 3: {
                com.eldetec.digikhata.activity.verification.NewOTPActivity.handleOnCreateClick(activity, view);
                break;
            }
            case 4: {
                com.eldetec.digikhata.activity.verification.NewOTPActivity.forwardOnCreate4(activity, view);
                break;
            }
            // Catches every unlisted route, so 5, 7 or a negative value all reach
            // forwardOnCreate5.
            default: {
                com.eldetec.digikhata.activity.verification.NewOTPActivity.forwardOnCreate5(activity, view);
            }
        }
    }
}

/*
 * Routes a click to UsersActivity: action 0 calls onBackClick and any other value calls
 * onAddUserClick, matching the 0 and 1 given in onCreate.
 */
package com.eldetec.digikhata.activity;

import android.view.View;

public final class UsersClickListener implements View.OnClickListener {
    public final int action;
    public final UsersActivity activity;

    public UsersClickListener(UsersActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.onBackClick(view);
                break;
            default:
                activity.onAddUserClick(view);
                break;
        }
    }
}

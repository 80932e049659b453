/*
 * Routes a row click to one of three static adapter handlers, picked by the integer action type
 * set at construction. The listener holds the adapter, item and view holder, and passes them to
 * the handler together with the clicked view. Each case casts all three to the types its handler
 * expects, so a mismatch between action type and stored objects fails with a ClassCastException
 * only when the click happens.
 */
package com.eldetec.digikhata.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.model.GoogleSubscriptionModel;
import com.eldetec.digikhata.model.Group;
import com.eldetec.digikhata.model.Permission;

public final class AdapterClickListener implements View.OnClickListener {

    public final RecyclerView.Adapter adapter;
    public final Object item;
    public final RecyclerView.ViewHolder holder;
    public final int actionType;

    public AdapterClickListener(RecyclerView.Adapter adapter,
                                Object item,
                                RecyclerView.ViewHolder holder,
                                int actionType) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.actionType = actionType;
    }

    @Override
    public void onClick(View v) {
        // 0 selects the subscription handler and 1 the group handler. Every other value, including
        // negatives, falls through to the permission handler.
        switch (actionType) {
            case 0:
                SubscriptionsNewAdapter.onSubscriptionClick((SubscriptionsNewAdapter) adapter, (GoogleSubscriptionModel) item,
                        (SubscriptionsNewAdapter.ViewHolder) holder, v);
                break;
            case 1:
                PermissionAdapter.onGroupClick((PermissionAdapter) adapter, (Group) item,
                        (PermissionAdapter.PermissionViewHolder) holder, v);
                break;
            default:
                PermissionsAdapter.onPermissionClick((PermissionsAdapter) adapter, (Permission) item,
                        (PermissionsAdapter.PermissionViewHolder) holder, v);
        }
    }
}

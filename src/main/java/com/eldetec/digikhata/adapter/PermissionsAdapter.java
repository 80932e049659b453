package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.databinding.ItemPermissionBinding;
import com.eldetec.digikhata.model.Permission;

import java.util.List;

/**
 * The permissions of one group, each with a tick; a tap flips the permission's selected flag,
 * which the permissions sheet reads when saving.
 */
public class PermissionsAdapter extends RecyclerView.Adapter<PermissionsAdapter.PermissionViewHolder> {
    private final Context context;
    private final List<Permission> permissions;

    public PermissionsAdapter(Context context, List<Permission> permissions) {
        this.context = context;
        this.permissions = permissions;
    }

    @NonNull
    @Override
    public PermissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PermissionViewHolder(ItemPermissionBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PermissionViewHolder holder, int position) {
        Permission permission = permissions.get(position);
        holder.binding.permissionName.setText(permission.getName());
        holder.binding.chkBox.setChecked(permission.isSelected());
        // The box itself does not take the tap: viewClick and the row route it to onPermissionClick
        // (AdapterClickListener kind 2), so the box and the flag never disagree.
        holder.binding.chkBox.setClickable(false);
        AdapterClickListener click = new AdapterClickListener(this, permission, holder, 2);
        holder.binding.viewClick.setOnClickListener(click);
        holder.itemView.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return permissions.size();
    }

    public static void onPermissionClick(PermissionsAdapter adapter, Permission permission, PermissionViewHolder holder, View view) {
        permission.setSelected(!permission.isSelected());
        holder.binding.chkBox.setChecked(permission.isSelected());
    }

    public static class PermissionViewHolder extends RecyclerView.ViewHolder {
        final ItemPermissionBinding binding;

        PermissionViewHolder(ItemPermissionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.databinding.ItemGroupBinding;
import com.eldetec.digikhata.model.Group;

import java.util.List;

/**
 * The permission groups of a sub-user; tapping a group opens or closes its list of permissions
 * (PermissionsAdapter).
 */
public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.PermissionViewHolder> {
    private final Context context;
    private final List<Group> groups;

    public PermissionAdapter(Context context, List<Group> groups) {
        this.context = context;
        this.groups = groups;
    }

    @NonNull
    @Override
    public PermissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PermissionViewHolder(ItemGroupBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PermissionViewHolder holder, int position) {
        Group group = groups.get(position);
        holder.binding.groupName.setText(group.getName());
        holder.binding.permissionsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.binding.permissionsRecyclerView.setAdapter(new PermissionsAdapter(context, group.getPermissions()));
        holder.binding.permissionsRecyclerView.setVisibility(group.isExpanded() ? View.VISIBLE : View.GONE);
        holder.binding.ivIcon.setRotation(group.isExpanded() ? 180f : 0f);
        // Kind 1 makes AdapterClickListener route the tap back to onGroupClick below.
        holder.binding.linearMain.setOnClickListener(new AdapterClickListener(this, group, holder, 1));
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    public static void onGroupClick(PermissionAdapter adapter, Group group, PermissionViewHolder holder, View view) {
        group.setExpanded(!group.isExpanded());
        adapter.notifyItemChanged(holder.getBindingAdapterPosition());
    }

    public static class PermissionViewHolder extends RecyclerView.ViewHolder {
        final ItemGroupBinding binding;

        PermissionViewHolder(ItemGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

/*
 * Holds one adapter, one row holder and one model, and on click forwards them with the clicked
 * view to a static handler chosen by kind: 0 goes to AllAdapter, 1 to ArchivedAdapter, 2 to
 * CustomersAdapter and any other value to SuppliersAdapter.
 */
package com.eldetec.digikhata.activity.home.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.model.CommonModel;

/** Routes an item click to the matching adapter, chosen by kind. */
public final class AdapterClickListener implements View.OnClickListener {
	/**
	 * Picks the handler in onClick; the adapter and holder must be of the classes this kind maps
	 * to, or the casts there throw ClassCastException.
	 */
	public final int kind;
	public final RecyclerView.Adapter adapter;
	public final RecyclerView.ViewHolder holder;
	public final CommonModel model;
	
	public AdapterClickListener(final RecyclerView.Adapter adapter, final RecyclerView.ViewHolder holder, final CommonModel model, int kind) {
		this.kind = kind;
		this.adapter = adapter;
		this.holder = holder;
		this.model = model;
	}
	
	@Override
	public final void onClick(final View view) {
		int kind = this.kind;
		final CommonModel model = this.model;
		final RecyclerView.ViewHolder holder = this.holder;
		final RecyclerView.Adapter adapter = this.adapter;
		switch (kind) {
			case 0:{
				AllAdapter.onItemClick((AllAdapter) adapter, (AllAdapter.ViewHolder) holder, model, view);
				break;
			}
			case 1:{
				ArchivedAdapter.onItemClick((ArchivedAdapter) adapter, (ArchivedAdapter.ViewHolder) holder, model, view);
				break;
			}
			case 2:{
				CustomersAdapter.handleItemClick((CustomersAdapter) adapter, (CustomersAdapter.ViewHolder) holder, model, view);
				break;
			}
			// Every kind other than 0, 1 or 2 lands here; SuppliersAdapter passes 3.
			default:{
				SuppliersAdapter.handleItemClick((SuppliersAdapter) adapter, (SuppliersAdapter.ViewHolder) holder, model, view);
				break;
			}
		}
	}
}

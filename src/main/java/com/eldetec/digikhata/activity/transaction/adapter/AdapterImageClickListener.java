/*
 * Lets both image adapters share one click listener class. The constructor captures the adapter, a
 * path string, a holder-slot object and the ImageModel, and onClick forwards them with the clicked
 * view to the static adapter method that the mode picks.
 */
package com.eldetec.digikhata.activity.transaction.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.model.ImageModel;

public final class AdapterImageClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final String path;
    /**
     * Typed Object because the default branch passes a String in this slot while modes 0 and 1
     * pass a ViewHolder.
     */
    public final Object holder;
    public final ImageModel model;

    public AdapterImageClickListener(RecyclerView.Adapter adapter, String path, Object holder, ImageModel model, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.path = path;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        String path = this.path;
        ImageModel model = this.model;
        Object holder = this.holder;
        RecyclerView.Adapter adapter = this.adapter;
        // The casts must match the mode: for example, mode 0 built with a TransactionImagesAdapter
        // throws ClassCastException on the first click.
        switch (mode) {
            case 0:
                ImagesAndFilesAdapter.forwardDownloadClick((ImagesAndFilesAdapter) adapter, path, (ImagesAndFilesAdapter.ViewHolder) holder, model, view);
                return;
            case 1:
                TransactionImagesAdapter.onLongImageClick((TransactionImagesAdapter) adapter, path, (TransactionImagesAdapter.ViewHolder) holder, model, view);
                return;
            default:
                TransactionImagesAdapter.onDeleteClick((TransactionImagesAdapter) adapter, path, (String) holder, model, view);
        }
    }
}

/*
 * Shows ImageModel attachments, images or PDFs, in a RecyclerView and hands taps back to the
 * detail activity that hosts it. onBindViewHolder sets the thumbnail and the download and progress
 * views from the model's downloading and downloaded flags. It then wires image taps to a PDF or
 * image viewer, and download taps, via AdapterImageClickListener mode 0, to downloadOnClick. The
 * host is found by testing the stored context against five activity types.
 */
package com.eldetec.digikhata.activity.transaction.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.cashRegister.EntryDetailActivity;
import com.eldetec.digikhata.activity.expense.ExpenseDetailActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceDetailActivity;
import com.eldetec.digikhata.activity.inventory.ItemStockDetailActivity;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.ParentClass;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;

public class ImagesAndFilesAdapter extends RecyclerView.Adapter<ImagesAndFilesAdapter.ViewHolder> {

    private Context context;
    /**
     * Stored by reference, not copied, so the caller and the adapter share one list; a null list
     * makes getItemCount throw NullPointerException.
     */
    private ArrayList<ImageModel> list;

    public ImagesAndFilesAdapter(Context context, ArrayList<ImageModel> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Static entry point for AdapterImageClickListener, which cannot reach the private
     * downloadOnClick; the fileType argument arrives through that listener's path field.
     */
    public static void forwardDownloadClick(ImagesAndFilesAdapter adapter, String fileType, ViewHolder holder, ImageModel obj, View view) {
        adapter.downloadOnClick(fileType, holder, obj, view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int pos) {
        ImageModel obj = list.get(pos);

        Bitmap bitmap = obj.getBitmap();
        String fileName = obj.getId();
        // local_path and fileType are read once here and captured by the listener, so changing
        // them on obj takes effect only after the row is rebound; getPdfUir and getId are read at
        // click time.
        String local_path = obj.getLocal_path();
        String storage_path = obj.getStorage_path();
        String fileType = obj.getFileType();

        boolean downloading = obj.isDownloading();
        boolean downloaded = obj.isDownloaded();

        // The match is exact and case-sensitive: "PDF" or a null type takes the image branch and
        // shows the bitmap.
        if (fileType != null && fileType.equals("pdf"))
            holder.imageView.setImageResource(R.drawable.pdf_file);
        else
            holder.imageView.setImageBitmap(bitmap);

        // The download button and spinner are shown one at a time, so a row in progress offers no
        // button to start a second download.
        if (downloading) {
            holder.ibDownload.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.VISIBLE);
        } else {
            holder.ibDownload.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.GONE);
        }

        // rlProgress is hidden once downloaded, regardless of the downloading flag set above.
        if (downloaded)
            holder.rlProgress.setVisibility(View.GONE);
        else
            holder.rlProgress.setVisibility(View.VISIBLE);

        View.OnClickListener onClickListener = view -> {

            if (fileType != null && fileType.equals("pdf")) {
                Uri uri = null;
                if (local_path != null && !local_path.isEmpty()) {
                    File pdfFile = new File(URI.create(local_path).getPath());
                    // The authority must match a FileProvider declared for the app, and the file
                    // must sit under one of its configured paths, or getUriForFile throws
                    // IllegalArgumentException.
                    uri = FileProvider.getUriForFile(context, "com.eldetec.digikhata.fileprovider", pdfFile);
                } else
                    uri = obj.getPdfUir();

                // With no local file and no stored PDF URI the tap is ignored; the context must
                // extend ParentClass, or the cast throws.
                if (uri != null)
                    ((ParentClass) context).viewAttachedPDF(uri);
            } else {
                // Only these five activity types are recognised, checked in order; with any other
                // context an image tap does nothing.
                if (context instanceof TransactionDetailActivity)
                    ((TransactionDetailActivity) context).viewImage(holder.imageView, obj.getId());
                else if (context instanceof EntryDetailActivity)
                    ((EntryDetailActivity) context).viewImage(holder.imageView, obj.getId());
                else if (context instanceof ItemStockDetailActivity)
                    ((ItemStockDetailActivity) context).viewImage(holder.imageView, obj.getId());
                else if (context instanceof InvoiceDetailActivity)
                    ((InvoiceDetailActivity) context).viewImage(holder.imageView, obj.getId());
                else if (context instanceof ExpenseDetailActivity)
                    ((ExpenseDetailActivity) context).viewImage(holder.imageView, obj.getId());
            }
        };

        // This click listener opens the attached PDF or shows the image
        holder.imageView.setOnClickListener(onClickListener);

        // This click listener starts downloading the file

        holder.ibDownload.setOnClickListener(new AdapterImageClickListener(this, fileType, holder, obj, 0));
    }

    /**
     * Chooses downloadPdf or downloadImage by the same exact "pdf" test as the bind, then
     * dispatches with the same five-way type check, doing nothing for other contexts.
     */
    private void downloadOnClick(String fileType, ViewHolder holder, ImageModel obj, View view) {
        if (fileType != null && fileType.equals("pdf")) {
            // The position is read at click time, not captured at bind, so it reflects moves since
            // binding; it is RecyclerView.NO_POSITION (-1) once the holder is removed.
            if (context instanceof TransactionDetailActivity)
                ((TransactionDetailActivity) context).downloadPdf(holder.getAbsoluteAdapterPosition(), obj);
            else if (context instanceof EntryDetailActivity)
                ((EntryDetailActivity) context).downloadPdf(holder.getAbsoluteAdapterPosition(), obj);
            else if(context instanceof ItemStockDetailActivity)
                ((ItemStockDetailActivity) context).downloadPdf(holder.getAbsoluteAdapterPosition(), obj);
            else if(context instanceof InvoiceDetailActivity)
                ((InvoiceDetailActivity) context).downloadPdf(holder.getAbsoluteAdapterPosition(), obj);
            else if(context instanceof ExpenseDetailActivity)
                ((ExpenseDetailActivity) context).downloadPdf(holder.getAbsoluteAdapterPosition(), obj);
        } else {
            if (context instanceof TransactionDetailActivity)
                ((TransactionDetailActivity) context).downloadImage(holder.getAbsoluteAdapterPosition(), obj);
            else if (context instanceof EntryDetailActivity)
                ((EntryDetailActivity) context).downloadImage(holder.getAbsoluteAdapterPosition(), obj);
            else if(context instanceof ItemStockDetailActivity)
                ((ItemStockDetailActivity) context).downloadImage(holder.getAbsoluteAdapterPosition(), obj);
            else if(context instanceof InvoiceDetailActivity)
                ((InvoiceDetailActivity) context).downloadImage(holder.getAbsoluteAdapterPosition(), obj);
            else if(context instanceof ExpenseDetailActivity)
                ((ExpenseDetailActivity) context).downloadImage(holder.getAbsoluteAdapterPosition(), obj);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.cardlayout_images_and_files, viewGroup, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlImage, rlProgress;
        ProgressBar progressBar;
        ImageButton ibDownload, ibRemove;
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            rlImage = itemView.findViewById(R.id.rlImage);
            imageView = itemView.findViewById(R.id.imageView);
            rlProgress = itemView.findViewById(R.id.rlProgress);
            ibDownload = itemView.findViewById(R.id.ibDownload);
            progressBar = itemView.findViewById(R.id.progressBar);
            ibRemove = itemView.findViewById(R.id.ibRemove);
        }
    }
}

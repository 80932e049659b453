package com.eldetec.digikhata.activity.transaction.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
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
import com.eldetec.digikhata.activity.cashRegister.CashInOutActivity;
import com.eldetec.digikhata.activity.expense.ExpenseTrxActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceInOutActivity;
import com.eldetec.digikhata.activity.inventory.StockInOutActivity;
import com.eldetec.digikhata.activity.pos.CartActivity;
import com.eldetec.digikhata.activity.transaction.AddEditTransactionActivity;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.ParentClass;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;

/**
 * Attachments (photos and PDFs) of an entry being added or edited. Image taps show or download
 * the file, the cross asks the host screen to delete it. The host is one of the six entry screens.
 */
public class TransactionImagesAdapter extends RecyclerView.Adapter<TransactionImagesAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<ImageModel> list;

    public TransactionImagesAdapter(Context context, ArrayList<ImageModel> list) {
        this.context = context;
        this.list = list;
    }

    public static void onLongImageClick(TransactionImagesAdapter adapter, String fileType, ViewHolder holder, ImageModel model, View view) {
        adapter.openOrDownload(fileType, holder.getAbsoluteAdapterPosition(), model);
    }

    public static void onDeleteClick(TransactionImagesAdapter adapter, String fileType, String id, ImageModel model, View view) {
        adapter.deleteClicked(model);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cardlayout_attachment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageModel obj = list.get(position);
        String fileType = obj.getFileType();
        if ("pdf".equals(fileType))
            holder.imageView.setImageResource(R.drawable.pdf_file);
        else
            holder.imageView.setImageBitmap(obj.getBitmap());
        holder.ibDownload.setVisibility(obj.isDownloading() ? View.GONE : View.VISIBLE);
        holder.progressBar.setVisibility(obj.isDownloading() ? View.VISIBLE : View.GONE);
        holder.rlProgress.setVisibility(obj.isDownloaded() ? View.GONE : View.VISIBLE);
        holder.ibRemove.setVisibility(View.VISIBLE);

        holder.imageView.setOnClickListener(new AdapterImageClickListener(this, fileType, holder, obj, 1));
        holder.ibDownload.setOnClickListener(new AdapterImageClickListener(this, fileType, holder, obj, 1));
        holder.ibRemove.setOnClickListener(new AdapterImageClickListener(this, fileType, obj.getId(), obj, 2));
    }

    /** Shows a downloaded file; a file not yet downloaded is downloaded by the host. */
    private void openOrDownload(String fileType, int position, ImageModel obj) {
        boolean pdf = "pdf".equals(fileType);
        if (obj.isDownloaded()) {
            if (pdf) {
                Uri uri = obj.getPdfUir();
                String local = obj.getLocal_path();
                if (local != null && !local.isEmpty())
                    uri = FileProvider.getUriForFile(context, "com.eldetec.digikhata.fileprovider", new File(URI.create(local).getPath()));
                if (uri != null)
                    ((ParentClass) context).viewAttachedPDF(uri);
            } else if (obj.getBitmap() != null) {
                if (context instanceof AddEditTransactionActivity) ((AddEditTransactionActivity) context).viewImage(obj.getBitmap());
                else if (context instanceof CashInOutActivity) ((CashInOutActivity) context).viewImage(obj.getBitmap());
                else if (context instanceof ExpenseTrxActivity) ((ExpenseTrxActivity) context).viewImage(obj.getBitmap());
                else if (context instanceof InvoiceInOutActivity) ((InvoiceInOutActivity) context).viewImage(obj.getBitmap());
                else if (context instanceof StockInOutActivity) ((StockInOutActivity) context).viewImage(obj.getBitmap());
                else if (context instanceof CartActivity) ((CartActivity) context).viewImage(obj.getBitmap());
            }
        } else if (!obj.isDownloading()) {
            if (pdf) {
                if (context instanceof AddEditTransactionActivity) ((AddEditTransactionActivity) context).downloadPdf(position, obj);
                else if (context instanceof CashInOutActivity) ((CashInOutActivity) context).downloadPdf(position, obj);
                else if (context instanceof ExpenseTrxActivity) ((ExpenseTrxActivity) context).downloadPdf(position, obj);
                else if (context instanceof InvoiceInOutActivity) ((InvoiceInOutActivity) context).downloadPdf(position, obj);
                else if (context instanceof StockInOutActivity) ((StockInOutActivity) context).downloadPdf(position, obj);
                else if (context instanceof CartActivity) ((CartActivity) context).downloadPdf(position, obj);
            } else {
                if (context instanceof AddEditTransactionActivity) ((AddEditTransactionActivity) context).downloadImage(position, obj);
                else if (context instanceof CashInOutActivity) ((CashInOutActivity) context).downloadImage(position, obj);
                else if (context instanceof ExpenseTrxActivity) ((ExpenseTrxActivity) context).downloadImage(position, obj);
                else if (context instanceof InvoiceInOutActivity) ((InvoiceInOutActivity) context).downloadImage(position, obj);
                else if (context instanceof StockInOutActivity) ((StockInOutActivity) context).downloadImage(position, obj);
                else if (context instanceof CartActivity) ((CartActivity) context).downloadImage(position, obj);
            }
        }
    }

    private void deleteClicked(ImageModel obj) {
        int position = list.indexOf(obj);
        if (position < 0) return;
        if (context instanceof AddEditTransactionActivity) ((AddEditTransactionActivity) context).mediaDeleteDialog(position, obj);
        else if (context instanceof CashInOutActivity) ((CashInOutActivity) context).mediaDeleteDialog(position, obj);
        else if (context instanceof ExpenseTrxActivity) ((ExpenseTrxActivity) context).mediaDeleteDialog(position, obj);
        else if (context instanceof InvoiceInOutActivity) ((InvoiceInOutActivity) context).mediaDeleteDialog(position, obj);
        else if (context instanceof StockInOutActivity) ((StockInOutActivity) context).mediaDeleteDialog(position, obj);
        else if (context instanceof CartActivity) ((CartActivity) context).mediaDeleteDialog(position, obj);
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

/*
 * Shows each HTML string from the given list in its own WebView row, one row per string. Every
 * bind reapplies the zoom settings and reloads the row's HTML, so a recycled WebView always shows
 * the content of its new position.
 */
package com.eldetec.digikhata.activity.inventory.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;

import java.util.List;

public class WebViewAdapter extends RecyclerView.Adapter<WebViewAdapter.ViewHolder> {
    private Context context;
    private List<String> htmlStrings;
    int currentItem;

    public WebViewAdapter(Context context, List<String> htmlStrings,int pos) {
        this.currentItem=0;
        this.context = context;
        this.htmlStrings = htmlStrings;

    }

    @Override
    public int getItemCount()
    {
        return htmlStrings.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String htmlString = htmlStrings.get(position);
        WebSettings settings = holder.webView.getSettings();
        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden. An initial scale of
        // 0 leaves the starting zoom to WebView's default.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        holder.webView.setInitialScale(0);
        // With a null base URL, WebView loads the page as about:blank, so relative links and
        // images in the HTML have nothing to resolve against.
        holder.webView.loadDataWithBaseURL(null, htmlString, "text/html", "UTF-8", null);

        int totalItems = htmlString.length();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_webview, parent, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        WebView webView;
        public ViewHolder(@NonNull View itemView1) {
            super(itemView1);
            webView = itemView1.findViewById(R.id.webview);

        }
    }
}

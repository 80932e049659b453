/*
 * Opens the ledger address passed in the "url" extra inside a WebView, with JavaScript and DOM
 * storage enabled. A progress dialog covers the screen until the first page finishes loading, and
 * the back button closes the activity.
 */
package com.eldetec.digikhata.activity.notifications;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;

public class WebLedgerActivity extends ParentClass {

    private WebView webView;
    private ProgressDialog progressDialog;
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_web_ledger);
        // Records in a shared static that this screen is now in front.
        MyApplication.screen = "web_ledger";
        Intent data = getIntent();

        // The extra is expected to carry no query string of its own, because the appended suffix
        // starts with "?".
        url = data.getStringExtra("url") + "?payment=0";
        webView = findViewById(R.id.webView);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        // The dialog is shown only here, so later navigations inside the page load without it.
        progressDialog.show();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Loading ends when the page finishes; the dialog stays up until this callback
                // fires.
                progressDialog.dismiss();
            }
        });

        ImageButton ibBack = findViewById(R.id.ibBack);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back simply finishes the activity, with no WebView history navigation.
                finish();
            }
        });

    }
}

/*
 * Shows the page named by the intent's url extra inside an in-app WebView, with the title extra in
 * the top bar and a progress dialog until the page finishes loading. A bottom sheet is added on
 * top when the device reports no connection.
 */
package com.eldetec.digikhata.activity.wallet;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.payments.bottomsheets.NoInternetPaymentsBottomSheet;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

public class WebLedger extends ParentClass {

    private WebView webView;
    private ProgressDialog progressDialog;
    private NoInternetPaymentsBottomSheet noInternetPaymentsBottomSheet;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String tittle = intent.getStringExtra("title");
        setContentView(R.layout.activity_web_ledger);
        ((TextView) findViewById(R.id.txtTop)).setText(tittle);

        webView = findViewById(R.id.webView);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        // Shown before loading starts; onPageFinished below is the only place that dismisses it.
        progressDialog.show();

        // Scripts and DOM storage are enabled so pages that rely on JavaScript or localStorage can
        // run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        String sampleUrl = SharedPreferenceClass.getValue("dg_cash_tutorial", "");

        webView.loadUrl(url);


        // Setting a WebViewClient keeps navigation inside this WebView and supplies the
        // page-finished event that closes the dialog.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressDialog.dismiss();
            }
        });

        ((ImageButton) findViewById(R.id.ibBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen; the WebView is not navigated back first.
                finish();
            }
        });

        // The page load above starts regardless; the bottom sheet only informs the user when
        // isOnline reports no connection.
        if (!isOnline()) {
            noInternetPaymentsBottomSheet = new NoInternetPaymentsBottomSheet(this);
            noInternetPaymentsBottomSheet.show(getSupportFragmentManager(), "NoInternetPaymentsBottomSheet");
        }
    }
}

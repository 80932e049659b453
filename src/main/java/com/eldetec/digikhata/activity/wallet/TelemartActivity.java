/*
 * Opens an affiliate store page in a WebView after wiping the WebView's cache, cookies and web
 * storage. The page therefore identifies the user only through the phone number, device id and
 * token in its query string. A progress dialog covers the load until onPageFinished, the info
 * button opens TelemartReportActivity, and the back key steps through web history before closing
 * the activity.
 */
package com.eldetec.digikhata.activity.wallet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.payments.bottomsheets.NoInternetPaymentsBottomSheet;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

public class TelemartActivity extends ParentClass {

    private WebView webView;
    private ProgressDialog progressDialog;
    private NoInternetPaymentsBottomSheet noInternetPaymentsBottomSheet;

    /**
     * Used as a click listener through a method reference, hence the View parameter.
     */
    private void openReport(View view) {
        Intent intent = new Intent(this, TelemartReportActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_telemart);

        ImageButton ibInfo = findViewById(R.id.ibInfo);
        SharedPreferenceClass.getInstance(getApplicationContext());
        webView = findViewById(R.id.webView);

        ibInfo.setOnClickListener(this::openReport);

        // Cache, cookies and DOM storage are all cleared before loading. removeAllCookies runs
        // without a callback, and flush writes the cleared cookie state out.
        webView.clearCache(true);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
        WebStorage.getInstance().deleteAllData();

        progressDialog = new ProgressDialog(TelemartActivity.this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();

        // JavaScript and DOM storage are enabled for the store page; the preference values are
        // appended without URL encoding.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        String url = "https://shop.example/affiliate/store?userMobile=" + MyApplication.phone_without_plus
                + "&device_id=" + SharedPreferenceClass.getValue("androidId", "")
                + "&token=" + SharedPreferenceClass.getValue("atToken", "");
        webView.loadUrl(url);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Dismisses the progress dialog shown before the load; onPageStarted does nothing.
                progressDialog.dismiss();
            }
        });

        ImageButton back = findViewById(R.id.ibBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Being offline does not stop the load above; the bottom sheet is shown over the WebView.
        if (!isOnline()) {
            noInternetPaymentsBottomSheet = new NoInternetPaymentsBottomSheet(this);
            noInternetPaymentsBottomSheet.show(getSupportFragmentManager(), "NoInternetPaymentsBottomSheet");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a key-down back press is handled. It goes back one page when the WebView has
        // history and otherwise finishes, returning true so the default back handling is skipped.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                && (keyCode == KeyEvent.KEYCODE_BACK)) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

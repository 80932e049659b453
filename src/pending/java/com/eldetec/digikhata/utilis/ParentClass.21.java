package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.bankbook.NotificationAndReceiverHelper;
import java.io.File;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {
    int time = 120000;
    boolean dismiss = false;

    private Dialog pdfProgress;

    /**
     * Called from onPageFinished, because the print adapter can only capture the page once it has
     * rendered. The dialog is kept in pdfProgress so it can be closed after printing.
     */
    public void makePDF(final Context context, final ProgressDialog progressDialog, String design, String name) {
        pdfProgress = progressDialog;
        final WebView wv = new WebView(ParentClass.this.getApplicationContext());
        wv.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                int sdkVersion = Build.VERSION.SDK_INT;
                try {
                    //New api 34/35 has a new way to register a receiver method
                    if (sdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        // The receiver is registered before printing starts so that a "PDF-STATUS"
                        // broadcast sent during the print can reach PdfReceiver.
                        NotificationAndReceiverHelper.registerParentReceiver(ParentClass.this, PdfReceiver, new IntentFilter("PDF-STATUS"));
                    } else {
                        registerReceiver(PdfReceiver, new IntentFilter("PDF-STATUS"));
                    }
                    final PrintAttributes attributes = new PrintAttributes.Builder()
                            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                            .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                            .build();
                    File file = new File(ParentClass.this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    PrintDocumentAdapter print = wv.createPrintDocumentAdapter("PDF Document");
                    String timeStamp = String.valueOf(System.currentTimeMillis());
                    // The file name is name followed by currentTimeMillis, so repeated exports
                    // with the same name do not collide.
                    String file2 = name + timeStamp + ".pdf";
                    new PdfPrint(attributes, context).print(print, file, file2);
                } catch (Exception ex) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    ViewUtils.showExceptionToast(ex, context, 1);
                }
            }
        });
        // The asset base URL lets the HTML in design load bundled assets through relative paths.
        wv.loadDataWithBaseURL("file:///android_asset/", design, "text/HTML", "UTF-8", null);
    }

    public long milliseconds(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            // The date is parsed as midnight in the device's default time zone. A parse failure
            // returns 0.
            Date mDate = sdf.parse(date);
            long timeInMilliseconds = mDate.getTime();
            System.out.println("Date in milli :: " + timeInMilliseconds);
            return timeInMilliseconds;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String minMaxAmount(double minAmt, double MaxAmt) {
        String output = "";
        try {
            String language = SharedPreferenceClass.getValue("language", "");
            // The language value is matched with contains, so branch order matters: the first code
            // found in the stored value wins.
            if (language.contains("as")) {
                output = "Rs " + NumberFormat.getNumberInstance(Locale.US).format(minAmt) + " se Rs " + NumberFormat.getNumberInstance(Locale.US).format(MaxAmt) + " ke darmeyan raqm darj karein";
            } else if (language.contains("ur")){
                // In this branch and the ones after it, the maximum is joined before the minimum
                // in the string.
                output = " کے درمیان رقم درج کریں Rs " + NumberFormat.getNumberInstance(Locale.US).format(MaxAmt) + " سے Rs " + NumberFormat.getNumberInstance(Locale.US).format(minAmt);
            } else if (language.contains("sd")){
                output = " \u062c\u064a \u0648\u0686 \u06fe \u0631\u0642\u0645 \u062f\u0627\u062e\u0644 \u06aa\u0631\u064a\u0648 Rs " + NumberFormat.getNumberInstance(Locale.US).format(MaxAmt) + " \u06fd Rs " + NumberFormat.getNumberInstance(Locale.US).format(minAmt);
            } else if (language.contains("ps")){
                output = " \u062a\u0631 \u0645\u06cc\u0646\u0681 \u0645\u0642\u062f\u0627\u0631 \u062f\u0646\u0646\u0647 \u06a9\u0693\u0626 Rs " + NumberFormat.getNumberInstance(Locale.US).format(MaxAmt) + " \u0627\u0648 Rs " + NumberFormat.getNumberInstance(Locale.US).format(minAmt) + " \u062f";
            } else if (language.contains("fa")){
                output = " وارد کنید Rs " + NumberFormat.getNumberInstance(Locale.US).format(MaxAmt) + " تا Rs " + NumberFormat.getNumberInstance(Locale.US).format(minAmt) + " مبلغی بین";
            } else if (language.contains("ar")){
                output = "Rs " + NumberFormat.getNumberInstance(Locale.US).format(MaxAmt) + " و Rs " + NumberFormat.getNumberInstance(Locale.US).format(minAmt) + " أدخل مبلغًا يتراوح بين";
            } else {
                // Amounts are grouped in US style, so 1500.0 becomes "1,500". An exception leaves
                // output as "".
                output = "Enter an amount between Rs " + NumberFormat.getNumberInstance(Locale.US).format(minAmt) + " and Rs " + NumberFormat.getNumberInstance(Locale.US).format(MaxAmt);
            }
        } catch (Exception exe){

        }
        return output;
    }

    public void mixpanel(String event, String pramaValue) {
        // This only makes sure a random "uuid" is stored once, when analytics are enabled and an
        // id is set. An existing uuid is never replaced.
        if (SharedPreferenceClass.getBooleanValue("mixPanelStatus", false)) {
            String mixPanelId = SharedPreferenceClass.getValue("mixPanelId", "");
            if (mixPanelId != null && !mixPanelId.isEmpty()) {
                String email = SharedPreferenceClass.getValue("uuid", "");
                if (email == null || email.isEmpty()) {
                    String uniqueDeviceId = UUID.randomUUID().toString();
                    SharedPreferenceClass.setValue("uuid", uniqueDeviceId);
                }
            }
        }
    }

    public String monthlyDays(String date) {
        String inputTime = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // Returns the last day of the given month as two digits, so "2024-02-10" gives "29".
            // Returns null if parsing fails.
            Date d = sdf.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(d);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.MONTH, 0);
            calendar.getTime();
            int last = calendar.getActualMaximum(Calendar.DATE);
            calendar.set(Calendar.DATE, last);
            inputTime = new SimpleDateFormat("dd", Locale.US).format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputTime;
    }

    public String newOfflineId() {
        Random r = new Random();
        // nextInt gives 0 to 999998, and lifting values below 100000 keeps the suffix at six
        // digits. The result is the millisecond time followed by that suffix.
        int ran = r.nextInt(999999);
        if (ran < 100000)
            ran += 100000;
        String rs = System.currentTimeMillis() + "" + ran;
        return rs;
    }

    public String newcurrent_date_time() {
        // MMMM writes the full English month name, for example "March".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MMMM-dd", Locale.US);
        String date = simpleDateFormat.format(Calendar.getInstance().getTime());
        return date;
    }

    public String nullStringToEmpty(String string) {
        // The literal text "null", in any case, is also treated as empty.
        if (string == null || string.equalsIgnoreCase("null"))
            return "";
        return string;
    }

    public String nullToEmpty(String string) {
        if (string == null) {
            return "";
        }
        return string;
    }

    public boolean offlineCriteria() {
        SharedPreferenceClass.getInstance(this.getApplicationContext());
        String phone = nullStringToEmpty(SharedPreferenceClass.getValue("phone", ""));
        if (phone.isEmpty())
            return false;
        String country = nullStringToEmpty(getCountry());
        // This returns true only if a phone is stored, the country is not "pk", the phone does not
        // start with "923", isRestrictOffline and isAdsSubscription are both set, and the stored
        // endDate is not after now.
        if (!country.equalsIgnoreCase("pk") && !phone.startsWith("923")) {
            boolean param2 = SharedPreferenceClass.getBooleanValue("isRestrictOffline", false);
            if (param2 == false) {
                return false;
            }
            boolean isSubscription = SharedPreferenceClass.getBooleanValue("isAdsSubscription", false);
            if (isSubscription) {
                long currentTime = SharedPreferenceClass.getLongValue("endDate", 1610218800000L);
                if (currentTime > System.currentTimeMillis()) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The bottom sheet is first set from the current network state, then the observer keeps it
        // updated. Both happen only when offlineCriteria holds.
        if (offlineCriteria()) {
            if (isOnline())
                hideNoInternetBottomSheet();
            else
                showNoInternetBottomSheet();

            NetworkConnectionLiveData networkConnectionLiveData = new NetworkConnectionLiveData(this);
            networkConnectionLiveData.observe(this, this::onNetworkStateChanged);
        }
    }

    public void openWhatsApp(String mobileNum, String msg) {
        boolean isAppInstalled = appInstalledOrNot("com.whatsapp");
        boolean isAppInstalled2 = appInstalledOrNot("com.whatsapp.w4b");
        try {
            String text = msg;
            String toNumber = mobileNum;
            // Only the message is URL-encoded. mobileNum is inserted exactly as given.
            String url = "https://api.whatsapp.com/send?phone=" + toNumber + "&text=" + Uri.encode(text);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            // If both apps are installed the user chooses between them; otherwise the intent is
            // pinned to the one installed package.
            if (isAppInstalled && isAppInstalled2){
                Intent chooserIntent = Intent.createChooser(i, "Open with");
                startActivity(chooserIntent);
            } else if (isAppInstalled) {
                i.setPackage("com.whatsapp");
                startActivity(i);
            } else if (isAppInstalled2){
                i.setPackage("com.whatsapp.w4b");
                startActivity(i);
            } else{
                Toast.makeText(ParentClass.this, "WhatsApp is not installed!", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(ParentClass.this, "Failed to open WhatsApp!", Toast.LENGTH_SHORT).show();
        }
    }
}

package com.eldetec.digikhata.utilis;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.inventory.InvoiceDetailActivity;
import com.eldetec.digikhata.activity.inventory.adapters.CircleColorAdapter;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;

/*
 * Loads the business and invoice settings, sets up the colour picker and the
 * web view, and handles the WhatsApp share options.
 */
public class HtmlViewBottomSheet extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {

    private final String[] PERMISSION = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    String id, from, bSign, businessBill, businessName, customizedHeader, businessPhone, businessAddress, fbId;
    boolean isNotes, boolName, boolAddress, boolLogo, isImages, isPhone, isAuth;
    Context context;
    WebView htmlWebView;
    private CircleColorAdapter adapterC;
    int positonS = 0;
    RecyclerView rcvHor;
    TextView tvTop;
    String selectedColor = "#E74425";
    int index = 0;
    boolean isSetToTheme = false;
    @Override
    public void onResume() {
        // Relaunches the invoice detail screen with the same id, from and fbId and closes this
        // one. None of the settings below are loaded on this path.
        if (isSetToTheme) {
            Intent intent = new Intent(HtmlViewBottomSheet.this, InvoiceDetailActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("from", from);
            intent.putExtra("source", "");
            intent.putExtra("fbId", fbId);
            startActivity(intent);
            finish();


        } else {
            Cursor c = MyApplication.DA.getBusinessDetails(MyApplication.business_id);
            if (c != null && c.getCount() > 0) {
                businessName = ViewUtils.getCursorString(c, "name");
                businessPhone = c.getString(c.getColumnIndexOrThrow("phone"));
                businessAddress = c.getString(c.getColumnIndexOrThrow("address"));

                if (businessName == null || businessName.isEmpty()) {
                    businessName = SharedPreferenceClass.getValue("username", "");
                }

                if (businessPhone == null || businessPhone.isEmpty()) {
                    businessPhone = SharedPreferenceClass.getValue("phone", "");
                }
                // Keeps digits only and turns a leading country code 92 into 0, e.g. "+92
                // 300-1234567" becomes "923001234567" and then "03001234567".
                businessPhone = businessPhone.replaceAll("[^0-9]", "");
                if (businessPhone.startsWith("92")) {
                    businessPhone = businessPhone.replaceFirst("92", "0");
                }

                if (businessAddress != null && !businessAddress.isEmpty()) {
                    // Each ",_," separator becomes a space, e.g. "Shop 4,_,Main Road" becomes
                    // "Shop 4 Main Road".
                    businessAddress = businessAddress.replace(",_,", " ");
                }

                String image = null;
                String storagePath = null;

                // If the local_path column is missing, the exception also skips storage_path, so
                // both stay null.
                try {
                    image = c.getString(c.getColumnIndexOrThrow("local_path"));
                    storagePath = c.getString(c.getColumnIndexOrThrow("storage_path"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {
                    if (image != null && !image.isEmpty()) {
                        if (!image.equals("deleted") && hasPermissions(this, PERMISSION)) {
                            // URI.create rejects a raw space, so spaces are encoded first. getPath
                            // decodes them back for the File.
                            image = image.replace(" ", "%20");

                            File file = new File(URI.create(image).getPath());

                            if (!file.exists()) {

                            }

                        }

                    } else {
                        if (storagePath != null && !storagePath.isEmpty()) {
                            if (hasPermissions(this, PERMISSION)) {
                                // Takes the 13 characters before the first ".jpg", e.g.
                                // "x/1234567890123.jpg" gives "1234567890123". A shorter name
                                // makes substring throw, and the outer catch absorbs it.
                                String str[] = storagePath.split(".jpg");
                                String result = str[0].substring(str[0].length() - 13);
                                String newPath = "file:///storage/emulated/0/Digi%20Khata/" + result + ".jpg";

                                File file = new File(URI.create(newPath).getPath());

                                if (!file.exists()) {

                                }

                            }
                        }
                    }

                } catch (Exception e) {
                }

            }
            // The invoice is read even when no business row was found.
            Cursor cursor = MyApplication.DA.getInvoiceDetail(String.valueOf(id));
            if (cursor != null && cursor.getCount() > 0) {
                // A stored colour that is not in the palette leaves positonS at its previous
                // value.
                selectedColor = ViewUtils.getCursorString(cursor, "pdfColor");

                customizedHeader = cursor.getString(cursor.getColumnIndexOrThrow("pdfHeading"));

                int name = cursor.getInt(cursor.getColumnIndexOrThrow("pdfName"));
                int logo = cursor.getInt(cursor.getColumnIndexOrThrow("pdfLogo"));
                int phone = cursor.getInt(cursor.getColumnIndexOrThrow("pdfPhone"));
                int notes = cursor.getInt(cursor.getColumnIndexOrThrow("pdfNotes"));
                int address = cursor.getInt(cursor.getColumnIndexOrThrow("pdfAddress"));
                int images = cursor.getInt(cursor.getColumnIndexOrThrow("pdfImages"));
                int signature = cursor.getInt(cursor.getColumnIndexOrThrow("pdfSignature"));

                if (customizedHeader != null && !customizedHeader.isEmpty()) {
                    tvTop.setText(customizedHeader + " # " + businessBill);
                } else {
                    tvTop.setText("Bill # " + businessBill);
                }


                // Any nonzero stored value turns the option on, not only 1.
                if (name == 0) {
                    boolName = false;
                } else {
                    boolName = true;
                }
                if (signature == 0) {
                    isAuth = false;
                } else {
                    isAuth = true;
                }
                if (logo == 0) {
                    boolLogo = false;
                } else {
                    boolLogo = true;
                }

                if (phone == 0) {
                    isPhone = false;
                } else {
                    isPhone = true;
                }
                if (notes == 0) {
                    isNotes = false;
                } else {
                    isNotes = true;
                }
                if (address == 0) {
                    boolAddress = false;
                } else {
                    boolAddress = true;
                }
                if (images == 0) {
                    isImages = false;
                } else {
                    isImages = true;
                }
            }
        }


        // The list order sets each colour's position. The first entry equals the default
        // selectedColor, so the default selects position 0. Matching is exact and case-sensitive.
        ArrayList<String> lst = new ArrayList<>();
        lst.add("#E74425");
        lst.add("#000000");
        lst.add("#FF0000");
        lst.add("#0000FF");
        lst.add("#800080");
        lst.add("#FFA500");
        lst.add("#008080");
        lst.add("#FF6347");
        lst.add("#9400D3");
        lst.add("#FF4500");
        lst.add("#4682B4");
        lst.add("#00CED1");
        lst.add("#8B0000");
        lst.add("#556B2F");
        lst.add("#6A5ACD");

        for (int i = 0; i < lst.size(); i++) {
            if (selectedColor.equals(lst.get(i))) {
                positonS = i;
                break;
            }
        }


        htmlWebView = findViewById(R.id.webview);
        WebSettings webSettings = htmlWebView.getSettings();
        // Pinch zoom stays available without the on-screen zoom buttons.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // A scale of 0 leaves the initial zoom to the WebView default.
        htmlWebView.setInitialScale(0);

        adapterC = new CircleColorAdapter(context, lst, positonS);

        adapterC.setOnColorItemClickListener(new CircleColorAdapter.OnColorItemClickListener() {
            @Override
            public void onColorItemClick(int position, String color) {
                // The choice is saved at once, and the page is rebuilt from the template at the
                // current index.
                selectedColor = color;
                positonS = position;
                MyApplication.DA.updatePdfInvoiceColor(id, selectedColor);
                loadHtml(refreshTemplates(false).get(index));
            }
        });
        rcvHor.setAdapter(adapterC);
        // Brings the saved colour into view in the horizontal list.
        rcvHor.smoothScrollToPosition(positonS);

        String sign = SharedPreferenceClass.getValue("sign", "");
        BitmapFactory.decodeFile(sign);

        bSign = sign;

        pdfView();


        super.onResume();
    }

    private void saveData() {

    }

    @Override
    public void onWhatsappClicked() {
        // Consumer WhatsApp. The business app uses a separate package below.
        String packageName = "com.whatsapp";
        shareImageToWhatsapp(packageName);
    }

    @Override
    public void onWhatsapp4bClicked() {
        String packageName = "com.whatsapp.w4b";
        shareImageToWhatsapp(packageName);
    }
}

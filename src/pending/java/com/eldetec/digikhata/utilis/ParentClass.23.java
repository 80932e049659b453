package com.eldetec.digikhata.utilis;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.StaffBook.NumberTextUtils;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.bankbook.BankTransactionActivity;
import com.eldetec.digikhata.activity.bankbook.NotificationAndReceiverHelper;
import com.eldetec.digikhata.activity.cashRegister.CashInOutActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceInOutActivity;
import com.eldetec.digikhata.activity.inventory.StockInOutActivity;
import com.eldetec.digikhata.activity.payments.PaymentHistoryActivity;
import com.eldetec.digikhata.activity.transaction.AddEditTransactionActivity;
import com.eldetec.digikhata.activity.wallet.LimitsActivity;
import com.eldetec.digikhata.activity.wallet.UpgradeKYC;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionBottomSheet;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.PaymentModel;
import com.bumptech.glide.Glide;
import java.io.File;
import java.io.FileOutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Silences the lint warning for an Activity subclass with no manifest entry. The helpers below use
 * this activity's window, fragment manager, resources and activity results, not those of the
 * passed context.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {


    boolean dismiss = false;

    private Dialog dialog;
    private Context mContext;
    private WebView webView;
    private LinearLayout linearProgress;
    private PaymentModel model;

    public void photoDialog(Context context) {

        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_pic);

        LinearLayout linearGallery = dialog.findViewById(R.id.linearGallery);
        LinearLayout linearCamera = dialog.findViewById(R.id.linearCamera);
        LinearLayout linearPDF = dialog.findViewById(R.id.linearPDF);

        // Only these five screens offer the PDF option. LimitsActivity and UpgradeKYC get gallery
        // picking but no PDF.
        if (context instanceof AddEditTransactionActivity) {
            linearPDF.setVisibility(View.VISIBLE);
        } else if (context instanceof CashInOutActivity) {
            linearPDF.setVisibility(View.VISIBLE);
        } else if (context instanceof BankTransactionActivity) {
            linearPDF.setVisibility(View.VISIBLE);
        } else if (context instanceof StockInOutActivity) {
            linearPDF.setVisibility(View.VISIBLE);
        } else if (context instanceof InvoiceInOutActivity) {
            linearPDF.setVisibility(View.VISIBLE);
        } else {
            linearPDF.setVisibility(View.GONE);
        }

        linearGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The known screens run their own picker. Any other context falls back to
                // ACTION_PICK with request code 1, and the result returns to this activity, not to
                // context.
                if (context instanceof AddEditTransactionActivity) {
                    ((AddEditTransactionActivity) context).openPhotoPicker();
                } else if (context instanceof CashInOutActivity) {
                    ((CashInOutActivity) context).openPhotoPicker();
                } else if (context instanceof BankTransactionActivity) {
                    ((BankTransactionActivity) context).openPhotoPicker();
                } else if (context instanceof StockInOutActivity) {
                    ((StockInOutActivity) context).openPhotoPicker();
                } else if (context instanceof InvoiceInOutActivity) {
                    ((InvoiceInOutActivity) context).openPhotoPicker();
                } else if (context instanceof LimitsActivity) {
                    ((LimitsActivity) context).openPhotoPicker();
                } else if (context instanceof UpgradeKYC) {
                    ((UpgradeKYC) context).openPhotoPicker();
                } else {
                    Intent intent2 = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent2, 1);
                }
                dialog.dismiss();
            }
        });

        linearCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the "cameraError" flag is set, the in-app camera screen is opened with
                // request code 2 instead of the normal capture path.
                if (SharedPreferenceClass.getBooleanValue("cameraError", false)) {
                    Intent intent = new Intent(context, CameraX.class);
                    startActivityForResult(intent, 2);
                } else {
                    dispatchTakePictureIntent(context);
                }
                dialog.dismiss();
            }
        });

        linearPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Other contexts only dismiss, and for them the row is hidden anyway.
                if (context instanceof AddEditTransactionActivity) {
                    ((AddEditTransactionActivity) context).openPdfPicker();
                } else if (context instanceof CashInOutActivity) {
                    ((CashInOutActivity) context).openPdfPicker();
                } else if (context instanceof BankTransactionActivity) {
                    ((BankTransactionActivity) context).openPdfPicker();
                } else if (context instanceof StockInOutActivity) {
                    ((StockInOutActivity) context).openPdfPicker();
                } else if (context instanceof InvoiceInOutActivity) {
                    ((InvoiceInOutActivity) context).openPdfPicker();
                }
                dialog.dismiss();
            }
        });
        Window window = dialog.getWindow();
        // Fails at once if the dialog has no window, before the window is passed on.
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.a_2.u(0, window, dialog);
    }

    public void previewImage(Context context, String imagePath) {

        try {

            Uri imageUri = Uri.parse(imagePath);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setType("image/jpeg");
            Intent intent2 = new Intent();
            // Lets the chosen viewer open the content URI.
            intent2.setAction(Intent.ACTION_VIEW)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            intent2.setDataAndType(imageUri, "image/jpeg");
            startActivity(Intent.createChooser(intent2, "View"));

        } catch (Exception e) {
            ViewUtils.showExceptionToast(e, context, 0);
        }
    }

    public void previewPdf(Context context, File file) {

        try {

            MyApplication.reportDelay = 5000;
            // The file must lie under a path configured for this provider, or getUriForFile throws
            // and the error toast is shown.
            Uri uri = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", file);

            PackageManager packageManager = this.getPackageManager();
            Intent testIntent = new Intent(Intent.ACTION_VIEW);
            testIntent.setType("application/pdf");
            // Checks whether any app can view PDFs. If none can, the one package below is
            // targeted, and its absence raises ActivityNotFoundException, which is answered with
            // the install hint.
            List list = packageManager.queryIntentActivities(testIntent, PackageManager.MATCH_DEFAULT_ONLY);
            if (list.size() > 0) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "application/pdf");
                startActivity(Intent.createChooser(intent, "View Report With:"));
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        .setDataAndType(uri, "application/pdf")
                        .setPackage("com.google.android.apps.docs"));
            }
        } catch (Exception e) {
            if (e instanceof ActivityNotFoundException)
                Toast.makeText(this, "Download a PDF Viewer to see the generated PDF", Toast.LENGTH_SHORT).show();
            else
                ViewUtils.showExceptionToast(e, context, 0);
        }
    }

    /**
     * Returns the dialog without showing it, so the caller must show and dismiss it. keyBack
     * controls cancelling with Back, and keyTouch controls cancelling by a touch outside.
     */
    public Dialog progressBarDialog(final Context context, String msg, boolean keyBack, boolean keyTouch) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_progess_bar);
        dialog.setCancelable(keyBack);
        dialog.setCanceledOnTouchOutside(keyTouch);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        tvMsg.setText(msg);
        // A transparent window background lets the layout's own shape show.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }


    /**
     * Both layouts must contain every view looked up below, because a missing id gives null and
     * fails on the first setText. The model must be non-null and is also handed on by the add
     * action.
     */
    public void promptInquiryNewDialog(Context context, PaymentModel model, String trxDate, String refDate, String trxID, String from, String fromPhone, String to, String phoneNo, String bankName, String accountNo, String amount, String purpose, double fee, double fed, String dialogType) {

        final Dialog dialog = new Dialog(context);
        // Only the exact value "collections" picks the collection layout, green amounts and the
        // add button. Any other value is shown as an outgoing payment, and a null value throws
        // here.
        if (dialogType.equals("collections")) {
            dialog.setContentView(R.layout.collection_dialog_payment_history);
        } else {
            dialog.setContentView(R.layout.dialog_trx_success);
        }
        final LinearLayout linearMain = dialog.findViewById(R.id.linearMain);
        final TextView tvDate = dialog.findViewById(R.id.tvDate), tvRef = dialog.findViewById(R.id.tvRef), tvFrom = dialog.findViewById(R.id.tvFrom), tvFromName = dialog.findViewById(R.id.tvFromName), tvFromNumber = dialog.findViewById(R.id.tvFromNumber), tvTo = dialog.findViewById(R.id.tvTo), tvToName = dialog.findViewById(R.id.tvToName), tvToNumber = dialog.findViewById(R.id.tvToNumber), tvBank = dialog.findViewById(R.id.tvToBank), tvFromBank = dialog.findViewById(R.id.tvFromBank), tvAccount = dialog.findViewById(R.id.tvToAccount), tvPurpose = dialog.findViewById(R.id.tvPurpose), tvAmount = dialog.findViewById(R.id.tvAmount), tvFee = dialog.findViewById(R.id.tvFee), tvTotal = dialog.findViewById(R.id.tvTotalAmount), tvInitials = dialog.findViewById(R.id.tvInitials);
        final ImageView ivBank = dialog.findViewById(R.id.ivBank);
        final TextView tvAdd = dialog.findViewById(R.id.tvAdd);
        TextView tvToHolder = dialog.findViewById(R.id.tvToHolder);
        LinearLayout linearShare = dialog.findViewById(R.id.linearShare);
        LinearLayout linearDownload = dialog.findViewById(R.id.linearDownload);

        loadLanguage();
        ImageButton back = dialog.findViewById(R.id.cancel);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });


        // Keeps only digits and dots so the amount parses, e.g. "1,250.50" becomes "1250.50". If
        // nothing parseable is left, Double.parseDouble throws and the dialog is never shown.
        String finalAmount = amount.replaceAll("[^0-9.]", "");
        tvDate.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy • hh:mm aa", refDate));
        tvRef.setText("Trx ID: " + trxID);
        tvFromName.setText(from);
        // Shows the number with a trunk zero instead of the country code, e.g. "923001234567"
        // becomes "03001234567". replaceFirst changes the first "92" wherever it occurs in the
        // string.
        tvFromNumber.setText(fromPhone.replaceFirst("92", "0"));

        tvToName.setText(to);
        tvToHolder.setText(model.getReceiverName());
        tvToNumber.setText(phoneNo.replaceFirst("92", "0"));
        tvBank.setText(bankName);
        tvFromBank.setText(model.getSenderName());
        tvAccount.setText(accountNo);
        // Uses US grouping whatever the device locale, e.g. 1250.5 is shown as "Rs.1,250.5".
        tvAmount.setText("Rs." + NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(finalAmount)));
        tvTotal.setText("Rs." + NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(finalAmount)));
        tvPurpose.setText(getString(R.string.purpose) + " " + purpose);
        try {
            // charAt(0) throws on an empty or null name, so "-" is shown instead.
            tvInitials.setText(String.valueOf((to.charAt(0))));
        } catch (Exception ex) {
            tvInitials.setText("-");
        }
        if (dialogType.equals("collections")) {

            if (model.isAddEntry()) {
                tvAdd.setVisibility(View.VISIBLE);
            } else {
                tvAdd.setVisibility(View.GONE);
            }

            tvAmount.setTextColor(getResources().getColor(R.color.colorGreen));
            tvTotal.setTextColor(getResources().getColor(R.color.colorGreen));
        } else {
            tvAmount.setTextColor(getResources().getColor(R.color.colorRed));
            tvTotal.setTextColor(getResources().getColor(R.color.colorRed));
            tvAdd.setVisibility(View.GONE);
        }


        // The literal text "null" counts as missing, as does empty.
        if (to == null || to.isEmpty() || to.equalsIgnoreCase("null"))
            tvToName.setVisibility(View.GONE);
        if (purpose == null || purpose.isEmpty() || purpose.equalsIgnoreCase("null"))
            tvPurpose.setVisibility(View.GONE);
        // Fee and fed are shown as one charge, e.g. 10 + 1.6 gives 11.6. When the sum is zero or
        // less, tvFee keeps its layout text.
        double finalFee = fee + fed;
        if (finalFee > 0) {
            NumberTextUtils.setFormattedNumber(Locale.US, finalFee, tvFee);
        }
        ivBank.setImageResource(getBankLogo(bankName));

        linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    Bitmap bitmap = Screenshot.takeScreenshot(linearMain);
                    // The same cache file name is used on every share, so each screenshot replaces
                    // the previous one.
                    File file2 = new File(context.getExternalCacheDir(), "logicchip.jpeg");
                    FileOutputStream fOut = new FileOutputStream(file2);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                    fOut.flush();
                    fOut.close();

                    boolean installed = appInstalledOrNot("com.whatsapp");
                    boolean whatsAppBusiness = appInstalledOrNot("com.whatsapp.w4b");
                    boolean gbWhatsapp = appInstalledOrNot("com.gbwhatsapp");
                    // With both official packages installed, the user picks one in the bottom
                    // sheet. Otherwise the first installed of com.whatsapp, com.gbwhatsapp and
                    // com.whatsapp.w4b is used, in that order.
                    if (installed && whatsAppBusiness) {
                        new WhatsAppSelectionBottomSheet(context, file2, phoneNo, "").show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
                    } else if (installed) {
                        // The authority must match the one declared for the FileProvider, or
                        // getUriForFile throws and the share only logs the error.
                        Uri uri = FileProvider.getUriForFile(context, "com.eldetec.digikhata.fileprovider", file2);
                        Intent whatsappIntent = new Intent(Intent.ACTION_MAIN);
                        // phoneNo goes in unchanged, so it keeps the country-code form, unlike the
                        // displayed number.
                        whatsappIntent.putExtra("jid", phoneNo + "@s.whatsapp.net");
                        whatsappIntent.putExtra(Intent.EXTRA_TEXT, "");
                        whatsappIntent.setAction(Intent.ACTION_SEND);
                        whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        // Without this flag the receiving app cannot open the content URI.
                        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        whatsappIntent.setPackage("com.whatsapp");
                        whatsappIntent.setType("image/jpeg");
                        startActivity(whatsappIntent);
                    } else if (gbWhatsapp) {
                        Uri uri = FileProvider.getUriForFile(context, "com.eldetec.digikhata.fileprovider", file2);
                        Intent whatsappIntent = new Intent(Intent.ACTION_MAIN);
                        whatsappIntent.putExtra("jid", phoneNo + "@s.whatsapp.net");
                        whatsappIntent.putExtra(Intent.EXTRA_TEXT, "");
                        whatsappIntent.setAction(Intent.ACTION_SEND);
                        whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        whatsappIntent.setPackage("com.gbwhatsapp");
                        whatsappIntent.setType("image/jpeg");
                        startActivity(whatsappIntent);
                    } else if (whatsAppBusiness) {
                        Uri uri = FileProvider.getUriForFile(context, "com.eldetec.digikhata.fileprovider", file2);
                        Intent whatsappIntent = new Intent(Intent.ACTION_MAIN);
                        whatsappIntent.putExtra("jid", phoneNo + "@s.whatsapp.net");
                        whatsappIntent.putExtra(Intent.EXTRA_TEXT, "");
                        whatsappIntent.setAction(Intent.ACTION_SEND);
                        whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        whatsappIntent.setPackage("com.whatsapp.w4b");
                        whatsappIntent.setType("image/jpeg");
                        startActivity(whatsappIntent);
                    } else {
                        Toast.makeText(context, "Whatsapp not installed!", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception x) {
                    x.printStackTrace();
                }

            }

        });

        linearDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    Bitmap bitmap = Screenshot.takeScreenshot(linearMain);
                    String path = saveImageToGallery(bitmap);

                    // A null or empty path means nothing was saved, so no preview is opened.
                    if (path != null && !path.isEmpty())
                        previewImage(context, path);
                } catch (Exception e) {
                    ViewUtils.showExceptionToast(e, context, 1);
                }

            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String payerPhone = model.getFrom();
                if (!payerPhone.isEmpty()) {
                    // Drops the first "92" entirely, e.g. "923001234567" becomes "3001234567".
                    // That is the form looked up in the local records.
                    payerPhone = payerPhone.replaceFirst("92", "");

                    Cursor cursor;
                    ArrayList<CommonModel> modelList = new ArrayList<>();
                    cursor = MyApplication.DA.anyoneExist(payerPhone);

                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            while (cursor.moveToNext()) {
                                String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                                String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                                String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                                int clientType = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                                CommonModel modelClass = new CommonModel();
                                modelClass.setId(id);
                                modelClass.setName(name);
                                modelClass.setPhone(phone);
                                modelClass.setFb_id(fb_id);
                                modelClass.setClientType(clientType);
                                try {
                                    // Builds initials from the first and last words, e.g. "ab cd
                                    // ef" gives "AE" and a single word gives one letter. An empty
                                    // word adds a space, and a null name falls to the outer catch.
                                    String[] words = name.split(" ");
                                    StringBuilder initials = new StringBuilder();
                                    if (words.length > 0) {
                                        try {
                                            initials.append(words[0].substring(0, 1));
                                        } catch (Exception ex) {
                                            initials.append(" ");
                                        }
                                    }
                                    if (words.length > 1) {
                                        try {
                                            initials.append(words[words.length - 1].substring(0, 1));
                                        } catch (Exception ex) {
                                            initials.append(" ");
                                        }
                                    }
                                    modelClass.setFirst(initials.toString().toUpperCase());
                                } catch (Exception e) {
                                    modelClass.setFirst(" ");
                                }

                                modelList.add(modelClass);
                            }
                        }
                        cursor.close();
                    }

                    ((PaymentHistoryActivity) context).customerSelectionSheet(modelList, finalAmount, model);
                    dialog.dismiss();
                }

            }
        });
        // The size is set once the content view exists, so the dialog fills the width and wraps
        // its height.
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
    }

    /**
     * Keeps the context and model in fields, because the call button and the page-finished handler
     * use them after this method returns.
     */
    public void promptLoginDialog(Context context, PaymentModel model) {
        try {
            mContext = context;
            this.model = model;

            // Built on this activity rather than on the passed context, in a full-screen theme.
            dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            dialog.setContentView(R.layout.new_sigin_easy_paisa_dialog);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // This resizes the activity's own window, not the dialog's.
            getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            ImageButton back = dialog.findViewById(R.id.back);
            LinearLayout linearProgress = dialog.findViewById(R.id.linearProgress);

            back.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.setCanceledOnTouchOutside(false);

            LinearLayout linearCall = dialog.findViewById(R.id.linearCall);
            linearCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // This tap only asks for CALL_PHONE with request code 1. Once permission is
                    // granted, the user has to tap again to place the call.
                    if (ContextCompat.checkSelfPermission(ParentClass.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                        ActivityCompat.requestPermissions(ParentClass.this, new String[]{Manifest.permission.CALL_PHONE}, 1);

                    } else {

                        mContext.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:042 111 003737")));

                    }

                }
            });


            webView = dialog.findViewById(R.id.webView);
            // The login page needs JavaScript and DOM storage.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new WebChromeClient());
            webView.getSettings().setDomStorageEnabled(true);

            ImageView imageView = dialog.findViewById(R.id.logoImg);

            Glide.with(ParentClass.this)
                    .asGif()
                    .load(R.drawable.eloader)
                    .into(imageView);

            webView.setWebViewClient(new WebViewClient() {
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                }

                // Runs after every finished page load. The receiver for "EASY-LOGIN" is registered
                // only from here, never before the first page finishes.
                public void onPageFinished(WebView view, String url) {
                    linearProgress.setVisibility(View.GONE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        NotificationAndReceiverHelper.registerReceiverForContext(mContext, myReceiver, new IntentFilter("EASY-LOGIN"));
                    } else {
                        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app.
                        ContextCompat.registerReceiver(mContext, myReceiver, new IntentFilter("EASY-LOGIN"), ContextCompat.RECEIVER_NOT_EXPORTED);
                    }
                }
            });

            // The callback carries the phone number without the plus sign and the model's FCM
            // token. It goes through encryptString before being appended as the Callback
            // parameter.
            String url = encryptString("https://dev-api.ledger-app.example/api/easypaisa/postCallBackResponse/" + MyApplication.phone_without_plus + "/" + model.getFcmToken());

            webView.loadUrl("https://api.eu-de.apiconnect.appdomain.cloud/easypaisaapigw-telenorbankpk-tmbdev/dev-catalog/LoginAPI/Login?Channel=subgateway&Callback=" + url);

            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

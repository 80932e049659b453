package com.eldetec.digikhata.activity.transaction;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.bankbook.ActivityClickListener;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.inventory.adapters.SelectedItemsAdapter;
import com.eldetec.digikhata.activity.transaction.adapter.ImagesAndFilesAdapter;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.textfield.TextInputLayout;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * Shows one transaction: builds the shareable SMS text and lists its attached images and PDFs.
 */
public class TransactionDetailActivity extends ParentClass {

    private int imageCount = 0;
    private String from = "", id = "", audioStPath;
    private ArrayList<ImageModel> attachmentList;
    private ImagesAndFilesAdapter attachmentAdapter;
    private RecyclerView attachmentRecycler, attachmentRecyclerSS;
    private LinearLayout linearImages, linearSSImages;
    private TextView tvSMSText;
    private String smsBodyT = "";
    private String storage_path = null;
    private String local_path = null;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    /**
     * amount and subAmount are alternatives: showMessage uses amount when it is non-zero, else
     * subAmount. The sign of balance picks the balance wording, and exactly zero keeps the
     * zero-balance line.
     */
    private double amount, subAmount, balance = 0;
    private SelectedItemsAdapter adapter;


    /**
     * Builds smsBodyT from from, lang, amount or subAmount and balance, and shows it in tvSMSText.
     * tvSMSText must be bound and the amount fields set before this runs.
     */
    private void showMessage(String lang, String name, String phone, String details) {
        boolean isDetailExist = true;

        // A null or empty lang falls to "as", which the branches below treat as Roman Urdu.
        if (lang != null && !lang.isEmpty()) {
            // a "0" in the language setting hides the details part
            if (lang.contains("0")) {
                isDetailExist = false;
            }

            // "ur" is tested before "en", so a value containing both becomes "ur". The "0" check
            // above runs on the raw value, before this line overwrites it.
            if (lang.contains("ur")) {
                lang = "ur";
            } else if (lang.contains("en")) {
                lang = "en";
            } else {
                lang = "as";
            }
        } else {
            lang = "as";
        }

        // phone is always shown in parentheses right after the name.
        phone = "(" + phone + ")";

        // Newlines in details become spaces so the detail stays inside its sentence.
        if (details != null && !details.isEmpty()) details = details.replaceAll("\n", " ");

        // from "0" and any other value select two different sets of wording. Each set has Urdu,
        // English and Roman Urdu variants built the same way.
        if (from.equals("0")) {
            if (lang.equals("ur")) {
                // Each branch sets gravity itself, so the alignment from an earlier call does not
                // carry over. Urdu is right-aligned.
                tvSMSText.setGravity(Gravity.RIGHT);
                String t_details = "\u06d4";
                if (details != null && !details.isEmpty() && isDetailExist) {
                    t_details = " " + details + " \u062a\u0641\u0635\u06cc\u0644 \u06a9\u06d2 \u0633\u0627\u062a\u06be\u06d4";
                }
                // This local balance string hides the field, so the amount below is read as
                // this.balance.
                String balance = "\u0628\u06cc\u0644\u0646\u0633 0" + MyApplication.currencySymbol.trim();

                if (this.balance > 0.0) {
                    // Locale.US grouping is used whatever the device locale: 12345.5 formats as
                    // "12,345.5". Only the magnitude is printed; the sign only picks which
                    // sentence is used.
                    balance = "\u0627\u0653\u067e \u0679\u0648\u0679\u0644 " + NumberFormat.getNumberInstance(Locale.US).format(this.balance) + MyApplication.currencySymbol.trim() + " \u062f\u06cc\u06ba \u06af\u06d2\u06d4";
                } else if (this.balance < 0.0) {
                    balance = "\u0627\u0653\u067e \u06a9\u0648 \u0679\u0648\u0679\u0644 " + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(this.balance)) + MyApplication.currencySymbol.trim() + " \u0645\u0644\u06cc\u06ba \u06af\u06d2\u06d4";
                }
                // An amount of exactly 0.0 means the subAmount side of the entry is reported
                // instead.
                if (amount == 0.0) {
                    // Every variant ends with a blank line, an app line and the "smsLink"
                    // preference, with a built-in default link when it is unset.
                    smsBodyT = "\u0627\u0653\u067e \u0646\u06d2 " + name + phone + " \u06a9\u0648 " + NumberFormat.getNumberInstance(Locale.US).format(subAmount) + MyApplication.currencySymbol.trim() + " \u062f\u06cc\u06d2" + t_details + "\n" + balance + "\n\n\u0641\u0631\u06cc \u0644\u06cc\u062c\u0631 \u0627\u06cc\u067e\n" + SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install");
                } else {
                    smsBodyT = "\u0627\u0653\u067e \u06a9\u0648 " + name + phone + " \u0633\u06d2 " + NumberFormat.getNumberInstance(Locale.US).format(amount) + MyApplication.currencySymbol.trim() + " \u0645\u0644\u06d2" + t_details + "\n" + balance + "\n\n\u0641\u0631\u06cc \u0644\u06cc\u062c\u0631 \u0627\u06cc\u067e\n" + SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install");
                }
            } else if (lang.equals("en")) {
                tvSMSText.setGravity(Gravity.LEFT);
                String t_details = ".";
                if (details != null && !details.isEmpty() && isDetailExist) {
                    t_details = " with detail " + details + ".";
                }
                // The trimmed currency symbol goes before the amount in English and Roman Urdu,
                // but after it in the Urdu branches.
                String balance = "Balance " + MyApplication.currencySymbol.trim() + "0";

                if (this.balance > 0.0) {
                    balance = BusinessUtils.formatAmountText(NumberFormat.getNumberInstance(Locale.US), this.balance, new StringBuilder("You will give ").append(MyApplication.currencySymbol.trim()), " in total.");
                } else if (this.balance < 0.0) {
                    balance = BusinessUtils.formatAbsoluteAmount(this.balance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder("You will receive ").append(MyApplication.currencySymbol.trim()), " in total.");
                }
                if (amount == 0.0) {
                    StringBuilder builder = new StringBuilder("You gave ").append(MyApplication.currencySymbol.trim());
                    BusinessUtils.formatAndAppendAmount(NumberFormat.getNumberInstance(Locale.US), subAmount, builder, " to ");
                    smsBodyT = builder.append(name).append(phone).append(t_details).append("\n").append(balance).append("\n\nFree Ledger App\n").append(SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install")).toString();
                } else {
                    StringBuilder builder = new StringBuilder("You got ").append(MyApplication.currencySymbol.trim());
                    BusinessUtils.formatAndAppendAmount(NumberFormat.getNumberInstance(Locale.US), amount, builder, " from ");
                    smsBodyT = builder.append(name).append(phone).append(t_details).append("\n").append(balance).append("\n\nFree Ledger App\n").append(SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install")).toString();
                }
            } else {
                //ROMAN URDU
                tvSMSText.setGravity(Gravity.LEFT);
                String t_details = ".";
                if (details != null && !details.isEmpty() && isDetailExist) {
                    t_details = details + " detail ke sath.";
                }
                String balance = "Balance " + MyApplication.currencySymbol.trim() + "0";

                if (this.balance > 0.0) {
                    balance = BusinessUtils.formatAmountText(NumberFormat.getNumberInstance(Locale.US), this.balance, new StringBuilder("Aap total ").append(MyApplication.currencySymbol.trim()), " denge.");
                } else if (this.balance < 0.0) {
                    balance = BusinessUtils.formatAbsoluteAmount(this.balance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder("Aapko total ").append(MyApplication.currencySymbol.trim()), " mile ge.");
                }
                if (amount == 0.0) {
                    // Roman Urdu puts the name before the amount, so the builder starts with name
                    // and phone. The English variant appends them after the amount.
                    StringBuilder builder = new StringBuilder("Aapne ").append(name).append(phone).append(" ko ").append(MyApplication.currencySymbol.trim());
                    BusinessUtils.formatAndAppendAmount(NumberFormat.getNumberInstance(Locale.US), subAmount, builder, " diye ");
                    smsBodyT = builder.append(t_details).append("\n").append(balance).append("\n\nFree Ledger App\n").append(SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install")).toString();
                } else {
                    StringBuilder builder = new StringBuilder("Aapko ").append(name).append(phone).append(" se ").append(MyApplication.currencySymbol.trim());
                    BusinessUtils.formatAndAppendAmount(NumberFormat.getNumberInstance(Locale.US), amount, builder, " mile ");
                    smsBodyT = builder.append(t_details).append("\n").append(balance).append("\n\nFree Ledger App\n").append(SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install")).toString();
                }
            }
        } else {
            if (lang.equals("ur")) {
                tvSMSText.setGravity(Gravity.RIGHT);
                String t_details = "\u06d4";
                if (details != null && !details.isEmpty() && isDetailExist) {
                    t_details = " " + details + " \u062a\u0641\u0635\u06cc\u0644 \u06a9\u06d2 \u0633\u0627\u062a\u06be\u06d4";
                }
                String balance = "\u0628\u06cc\u0644\u0646\u0633 0" + MyApplication.currencySymbol.trim();

                if (this.balance > 0.0) {
                    balance = "\u0645\u0648\u062c\u0648\u062f\u06c1 \u0628\u06cc\u0644\u0646\u0633 \u06c1\u06d2 " + NumberFormat.getNumberInstance(Locale.US).format(this.balance) + MyApplication.currencySymbol.trim() + " (\u0627\u06cc\u0688\u0648\u0627\u0646\u0633)\u06d4";
                } else if (this.balance < 0.0) {
                    balance = "\u0628\u0642\u0627\u06cc\u0627 \u0628\u06cc\u0644\u0646\u0633 \u06c1\u06d2 " + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(this.balance)) + MyApplication.currencySymbol.trim() + "\u06d4";
                }

                if (amount == 0.0) {
                    smsBodyT = "\u0627\u0653\u067e \u0633\u06d2 " + name + phone + " \u0646\u06d2 " + NumberFormat.getNumberInstance(Locale.US).format(subAmount) + MyApplication.currencySymbol.trim() + " \u06a9\u06cc \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u06a9\u06cc \u06c1\u06d2" + t_details + "\n" + balance + "\n\n\u0641\u0631\u06cc \u0644\u06cc\u062c\u0631 \u0627\u06cc\u067e\n" + SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install");
                } else {
                    smsBodyT = "\u0627\u0653\u067e \u06a9\u0648 " + name + phone + " \u0646\u06d2 " + NumberFormat.getNumberInstance(Locale.US).format(amount) + MyApplication.currencySymbol.trim() + " \u06a9\u06cc \u067e\u06cc\u0645\u0646\u0679 \u06a9\u06cc \u06c1\u06d2" + t_details + "\n" + balance + "\n\n\u0641\u0631\u06cc \u0644\u06cc\u062c\u0631 \u0627\u06cc\u067e\n" + SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install");
                }
            } else if (lang.equals("en")) {
                tvSMSText.setGravity(Gravity.LEFT);
                String t_details = ".";
                if (details != null && !details.isEmpty() && isDetailExist) {
                    t_details = " with detail " + details + ".";
                }
                String balance = "Balance " + MyApplication.currencySymbol.trim() + "0";

                if (this.balance > 0.0) {
                    balance = BusinessUtils.formatAmountText(NumberFormat.getNumberInstance(Locale.US), this.balance, new StringBuilder("Current balance is ").append(MyApplication.currencySymbol.trim()), " (Advance).");
                } else if (this.balance < 0.0) {
                    balance = BusinessUtils.formatAbsoluteAmount(this.balance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder("Pending balance is ").append(MyApplication.currencySymbol.trim()), ".");
                }
                if (amount == 0.0) {
                    StringBuilder builder = new StringBuilder().append(name).append(phone).append(" made a purchase of ").append(MyApplication.currencySymbol.trim());
                    BusinessUtils.formatAndAppendAmount(NumberFormat.getNumberInstance(Locale.US), subAmount, builder, " from you");
                    smsBodyT = builder.append(t_details).append("\n").append(balance).append("\n\nFree Ledger App\n").append(SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install")).toString();
                } else {
                    StringBuilder builder = new StringBuilder().append(name).append(phone).append(" made a payment of ").append(MyApplication.currencySymbol.trim());
                    BusinessUtils.formatAndAppendAmount(NumberFormat.getNumberInstance(Locale.US), amount, builder, " to you");
                    smsBodyT = builder.append(t_details).append("\n").append(balance).append("\n\nFree Ledger App\n").append(SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install")).toString();
                }
            } else {
                //ROMAN URDU
                tvSMSText.setGravity(Gravity.LEFT);
                String t_details = ".";
                if (details != null && !details.isEmpty() && isDetailExist) {
                    t_details = details + " detail ke sath.";
                }
                String balance = "Balance " + MyApplication.currencySymbol.trim() + "0";

                if (this.balance > 0.0) {
                    balance = BusinessUtils.formatAmountText(NumberFormat.getNumberInstance(Locale.US), this.balance, new StringBuilder("Current balance he ").append(MyApplication.currencySymbol.trim()), " (Advance).");
                } else if (this.balance < 0.0) {
                    balance = BusinessUtils.formatAbsoluteAmount(this.balance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder("Bakaya balance he ").append(MyApplication.currencySymbol.trim()), ".");
                }
                if (amount == 0.0) {
                    StringBuilder builder = new StringBuilder().append(name).append(phone).append(" ne aapse ").append(MyApplication.currencySymbol.trim());
                    BusinessUtils.formatAndAppendAmount(NumberFormat.getNumberInstance(Locale.US), subAmount, builder, " ki purchase ki he ");
                    smsBodyT = builder.append(t_details).append("\n").append(balance).append("\n\nFree Ledger App\n").append(SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install")).toString();
                } else {
                    StringBuilder builder = new StringBuilder().append(name).append(phone).append(" ne aapko ").append(MyApplication.currencySymbol.trim());
                    BusinessUtils.formatAndAppendAmount(NumberFormat.getNumberInstance(Locale.US), amount, builder, " ki payment ki he ");
                    smsBodyT = builder.append(t_details).append("\n").append(balance).append("\n\nFree Ledger App\n").append(SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install")).toString();
                }
            }
        }

        tvSMSText.setText(smsBodyT);
    }

    /**
     * Asks for a phone number in a dialog. Save goes to ActivityClickListener with the field, its
     * layout, the given number and the dialog; Cancel goes to TransactionDialogClickListener.
     */
    private void showPhoneDialog(String number) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_phone);

        EditText etNumber = dialog.findViewById(R.id.etNumber);
        TextInputLayout layout_etNumber = dialog.findViewById(R.id.layout_etNumber);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        Button btnSave = dialog.findViewById(R.id.btnSave);

        btnCancel.setOnClickListener(new TransactionDialogClickListener(dialog, 4));

        btnSave.setOnClickListener(new ActivityClickListener(this, etNumber, layout_etNumber, number, dialog, 11));

        Window window = dialog.getWindow();
        // requireNonNull throws here rather than showing the dialog with a null window. Colour 0
        // is fully transparent, so only the layout's own background is drawn.
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

    /**
     * Rebuilds attachmentList from imageList on every call and sets the visibility of both
     * attachment sections.
     */
    private void showSavedImages() {
        try {
            int size = imageList.size();
            attachmentList = new ArrayList<>();
            // Counts attachments whose file was opened from the device.
            int _SS = 0;

            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    ImageModel temp = imageList.get(i);
                    String id = temp.getId();
                    String t_local_path = temp.getLocal_path();
                    String t_storage_path = temp.getStorage_path();
                    String t_fileType = temp.getFileType();

                    if (t_fileType != null && t_fileType.equals("pdf")) {
                        // A local_path of "deleted" is treated the same as no local copy.
                        if (t_local_path != null && !t_local_path.isEmpty() && !t_local_path.equals("deleted")) {
                            try {
                                // Uri.parse does not open the file, so a PDF counts as downloaded
                                // once its path parses. Images below are actually decoded before
                                // they count.
                                temp.setPdfUir(Uri.parse(t_local_path));
                                temp.setDownloaded(true);
                                temp.setDownloading(false);
                                attachmentList.add(temp);
                                _SS++;
                            } catch (Exception e) {
                                if (t_storage_path != null && !t_storage_path.isEmpty()) {
                                    temp.setDownloaded(false);
                                    temp.setDownloading(false);
                                    attachmentList.add(temp);
                                }
                            }
                        } else if (t_storage_path != null && !t_storage_path.isEmpty()) {
                            temp.setDownloaded(false);
                            temp.setDownloading(false);
                            attachmentList.add(temp);
                        }
                    } else if (t_local_path != null && !t_local_path.isEmpty() && !t_local_path.equals("deleted")) {
                        try {
                            // getBitmap reads the whole image into memory on the calling thread.
                            temp.setBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(t_local_path)));
                            temp.setDownloaded(true);
                            temp.setDownloading(false);
                            attachmentList.add(temp);
                            _SS++;
                        } catch (Exception e) {
                            if (t_storage_path != null && !t_storage_path.isEmpty()) {
                                temp.setDownloaded(false);
                                temp.setDownloading(false);
                                attachmentList.add(temp);
                            }
                        }
                    } else if (t_storage_path != null && !t_storage_path.isEmpty()) {
                        // no local copy recorded: look for the image in the app's picture folder
                        String[] fNameSplit = t_storage_path.split(".jpg");
                        // split takes a regular expression, so the "." in ".jpg" matches any
                        // character. The file name is the text after the last "2F", the tail of an
                        // encoded "%2F" slash. For example, "...images%2Fabc.jpg?x" gives
                        // "abc.jpg".
                        String[] fNameArray = fNameSplit[0].split("2F");
                        String fName = fNameArray[fNameArray.length - 1] + ".jpg";
                        String t_path;

                        // API 30 and later look under Pictures; older versions look in the storage
                        // root.
                        if (Build.VERSION.SDK_INT >= 30) {
                            t_path = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + fName;
                        } else {
                            t_path = "file:///storage/emulated/0/Digi%20Khata/" + fName;
                        }

                        try {
                            temp.setBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(t_path)));
                            temp.setDownloaded(true);
                            temp.setDownloading(false);
                            attachmentList.add(temp);
                            _SS++;
                            try {
                                // Storing the found path lets the next call take the local-path
                                // branch. A failed update is only logged, and the image stays
                                // listed as downloaded.
                                MyApplication.DA.updateTransactionImagesLocalPath(id, t_path);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            // A missing or unreadable file still gives a not-downloaded entry, so
                            // the attachment stays in the list.
                            temp.setDownloaded(false);
                            temp.setDownloading(false);
                            attachmentList.add(temp);
                        }
                    }
                }
            } else {
                // With no saved rows, imageCount empty placeholders keep the list the expected
                // length. This only happens when there is no audio path, and the images are
                // requested only when online.
                if ((audioStPath == null || audioStPath.isEmpty()) && imageCount > 0) {
                    for (int temp = 0; temp < imageCount; temp++) {
                        ImageModel imageModel = new ImageModel();
                        imageModel.setDownloaded(false);
                        imageModel.setDownloading(false);
                        attachmentList.add(imageModel);
                    }

                    if (isOnline()) getTrxImagesById("");
                }
            }

            if (attachmentList.size() > 0) {
                attachmentAdapter = new ImagesAndFilesAdapter(this, attachmentList);
                attachmentRecycler.setAdapter(attachmentAdapter);
                // Both recyclers share one adapter and one list, so a change to an item shows in
                // both.
                attachmentRecyclerSS.setAdapter(attachmentAdapter);
                linearImages.setVisibility(View.VISIBLE);
            } else {
                linearImages.setVisibility(View.GONE);
            }

            // The second section appears only when at least one attachment was loaded from the
            // device.
            if (_SS > 0) {
                linearSSImages.setVisibility(View.VISIBLE);
            } else {
                linearSSImages.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package com.eldetec.digikhata.activity.transaction;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.BalanceFormatter;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.adapter.PartySelectionAdapter;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class TransactionDetailActivity extends ParentClass {

    LottieAnimationView lottieAnimationView;
    RelativeLayout rlAddNew, rlNumber;
    private ArrayList<ContactsModel> phoneList;
    private boolean isAddNewClicked;
    private PartySelectionAdapter partySelectionAdapter;
    private TextView tvSSBalance;
    private ProgressBar audioProgressBar;
    private ImageView playPauseButton;
    private NestedScrollView nestedScrollViewSS;
    private ArrayList<CurrencyModel> listt;
    private TextView tvBalance;
    private TextView tvCode;
    private String id = "";
    private String phone = "", sId = "", smsBodyT = "";
    private MediaPlayer player;
    private String local_path = null;
    private String notes = null, bill = null, tDate = "", created_at = "", cashId = null;
    private double subAmount, amount;
    private boolean Minimize = true;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private ArrayList<Uri> files = new ArrayList<>();
    private double balance = 0;


    private void resetPartyFields(EditText et, EditText etPhone, TextView tvAdd, ImageView ivClose, View rootView) {
        et.setText("");
        et.clearFocus();
        etPhone.requestFocus();
        tvAdd.setText(getString(R.string.add_new_customer));
        ivClose.setVisibility(View.INVISIBLE);
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // If the input service is missing, this throws inside the try, so the failure is only
            // logged.
            Objects.requireNonNull(imm);
            imm.hideSoftInputFromWindow(etPhone.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPartySelection(RecyclerView recyclerView, EditText et, View rootView) {
        isAddNewClicked = true;
        rlAddNew.setVisibility(View.GONE);
        rlNumber.setVisibility(View.VISIBLE);
        // Builds a new adapter on each call and rebinds the name field's filter to it.
        partySelectionAdapter = new PartySelectionAdapter(this, phoneList);
        recyclerView.setAdapter(partySelectionAdapter);
        ViewUtils.applyFilterToText(et, partySelectionAdapter.getFilter());
    }

    private void submitParty(EditText et, EditText etPhone, View rootView) {
        String name = androidx.recyclerview.widget.a_2.f(et);
        String phone = androidx.recyclerview.widget.a_2.f(etPhone);
        String code = tvCode.getText().toString();
        if (!name.isEmpty()) {
            if (!phone.isEmpty()) {
                // The country code is prefixed only when remove92 returns a non-empty value.
                // Otherwise the typed phone is passed on unchanged.
                String tempPhone = remove92(phone);
                if (tempPhone != null && !tempPhone.isEmpty()) {
                    phone = code + "-" + tempPhone;
                }
            }
            UserSelected(name, "", "", phone);
        } else {
            et.setError("Name required!");
        }
    }

    private void onCurrencyClick(View v) {
        // The code list is built once on first use. listt must already be non-null here.
        if (listt.size() == 0) {
            listt = countryCodeList();
        }
        currencyDialog();
    }

    private void onFirebaseSent(Void unused) {
        MyApplication.DA.registerDeleteStatus(cashId);
    }

    private static void dismissPhoneDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private void onPhoneSubmit(EditText et, TextInputLayout inputLayout, String platform, Dialog dialog, View v) {
        String phone = androidx.recyclerview.widget.a_2.f(et);
        if (phone.isEmpty()) {
            inputLayout.setError("Required!");
        } else {
            // The phone is stored and the message sent only when the update reports at least one
            // changed row. On failure the dialog stays open.
            int value = MyApplication.DA.updateClientPhone(sId, phone);
            if (value > 0) {
                // Must be set before sending, because sendWhatsApp reads this.phone rather than
                // the typed value.
                this.phone = formatPhone(phone);
                // The platform names must match "sms" or "whatsApp" exactly. Any other value saves
                // the phone and closes the dialog without sending.
                if (platform.equals("sms")) {
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
                    sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    sendIntent.setData(Uri.parse("smsto:+" + this.phone));
                    sendIntent.putExtra("sms_body", smsBodyT);
                    startActivity(sendIntent);
                } else if (platform.equals("whatsApp")) {
                    sendWhatsApp();
                }
                dialog.dismiss();
            } else {
                Toast.makeText(this, "Phone number not saved!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void onPlaybackComplete(MediaPlayer mediaPlayer) {
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
        audioProgressBar.setProgress(0);
        // The player is released and set to null so that the next playback has to create a new
        // one. Nothing may use the old instance after this point.
        player.release();
        player = null;
    }

    private void resetPlaybackView(MediaPlayer mediaPlayer) {
        lottieAnimationView.cancelAnimation();
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
    }

    private void deleteTransactionStatus(Void unused) {
        try {
            MyApplication.DA.transactionDeleteStatus(id);
        } catch (SQLiteDatabaseLockedException e) {
            e.printStackTrace();
        }
    }

    private void changeClientStatus(Void unused) {
        try {
            MyApplication.DA.changeStatusOfClient(sId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Static bridges through which listener objects reach the private handlers.
    public static void dispatchCreateOptionClick(TransactionDetailActivity activity, View view) {
        activity.onCreateOptionClick(view);
    }

    public static void dispatchTrxImageLoaded(TransactionDetailActivity activity, String s, String s1) {
        activity.onTrxImageLoaded(s, s1);
    }

    public static void dispatchCreateButtonClick(TransactionDetailActivity activity, View view) {
        activity.onCreateButtonClick(view);
    }

    public static void dispatchCreateActionClick(TransactionDetailActivity activity, View view) {
        activity.onCreateActionClick(view);
    }

    public static void dispatchDeleteConfirm(TransactionDetailActivity activity, View view) {
        activity.onDeleteConfirm(view);
    }

    public static void dispatchCurrencyClick(TransactionDetailActivity activity, View view) {
        activity.onCurrencyClick(view);
    }

    public static void dispatchPartyFocusChange(TransactionDetailActivity activity, ImageView view, EditText text, View view1, boolean hasFocus) {
        activity.onPartyFocusChange(view, text, view1, hasFocus);
    }

    private void sendToFirebase(String updated_at) {
        // Runs only for entries whose local path contains "CashRegister", and only when the user's
        // phone key is set. Otherwise nothing is written remotely.
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty())
            if (local_path != null && !local_path.isEmpty() && local_path.contains("CashRegister")) {
                DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
                Map<String, Object> data = new HashMap<>();
                // US grouping is stripped, so 1234.5 is sent as "1234.5" instead of "1,234.5". The
                // default number instance keeps at most three fraction digits, so 1.23456 is sent
                // as "1.235".
                data.put("cashIN", NumberFormat.getNumberInstance(Locale.US).format(subAmount).replace(",", ""));
                data.put("cashOUT", NumberFormat.getNumberInstance(Locale.US).format(amount).replace(",", ""));
                data.put("entryDate", tDate);
                data.put("notes", notes);
                data.put("bill", bill);
                // The remote record is updated with a deleted flag rather than removed, and the
                // other fields are sent along with it.
                data.put("deleted", true);
                data.put("created_at", created_at);
                data.put("updated_at", updated_at);


                Task<Void> deleteTask = databaseReference.child(local_path).updateChildren(data);
                // Attach a success listener to the update task
                deleteTask.addOnSuccessListener(new TransactionTaskSuccessListener(this, 2));
            }
    }

    private void sendWhatsApp() {
        // Renders the scroll view's first child at its full height, so the image holds the whole
        // content rather than only the part visible on screen.
        Bitmap bitmap = getBitmapFromView(nestedScrollViewSS, nestedScrollViewSS.getChildAt(0).getHeight(), nestedScrollViewSS.getChildAt(0).getWidth());
        try {
            // Always writes to the same cache file, so each share overwrites the previous image.
            // The file name is used by the FileProvider URI below.
            File file = new File(this.getExternalCacheDir(), "logicchip.jpeg");
            FileOutputStream fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            Minimize = false;
            // The rendered image is always the first stream entry. Attached images follow it, and
            // entries whose path is empty or marked "deleted" are skipped.
            files.clear();
            Uri uri = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", file);
            files.add(uri);
            if (imageList.size() > 0) {
                for (int i = 0; i < imageList.size(); i++) {
                    String localPath = imageList.get(i).getLocal_path();
                    if (localPath != null && !localPath.isEmpty() && !localPath.equals("deleted")) {
                        files.add(Uri.parse(localPath));
                    }
                }
            }
            // Turns a local number into international form. For example, "+0300 1234567" becomes
            // "03001234567" and then "923001234567", and "3001234567" becomes "923001234567". An
            // empty phone makes charAt(0) throw, which the catch below reports as a toast.
            String phone = this.phone.replace("+", "").replace(" ", "");
            if (String.valueOf(phone.charAt(0)).equals("0")) {
                phone = "92" + phone.substring(1);
            } else if (String.valueOf(phone.charAt(0)).equals("3")) {
                phone = "92" + phone;
            }
            boolean isWhatsApp = appInstalledOrNot("com.whatsapp");
            boolean isWhatsAppBusiness = appInstalledOrNot("com.whatsapp.w4b");
            boolean isGbWhatsApp = appInstalledOrNot("com.gbwhatsapp");
            // The chooser sheet appears only when both the standard and the business app are
            // installed. Otherwise the first installed app in the order standard, GB, business
            // gets the share.
            if (isWhatsApp && isWhatsAppBusiness) {
                WhatsAppSelectionToSendImagesBottomSheet bottomSheet = new WhatsAppSelectionToSendImagesBottomSheet(this, files, phone, "");
                bottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
            } else {
                if (isWhatsApp) {
                    shareImageToWhatsapp(phone, "com.whatsapp");

                } else if (isGbWhatsApp) {
                    shareImageToWhatsapp(phone, "com.gbwhatsapp");

                } else if (isWhatsAppBusiness) {
                    shareImageToWhatsapp(phone, "com.whatsapp.w4b");
                } else {
                    Toast.makeText(this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void setTotal(String PAID, String expenses, String products, String notes) {
        // A positive balance shows in red, a negative one in green as its absolute value, and zero
        // as the bare currency symbol followed by "0".
        balance = MyApplication.DA.getBalanceTillEntry(sId, tDate);
        if (balance > 0) {
            StringBuilder builder = new StringBuilder().append(MyApplication.currencySymbol);
            String bal = BalanceFormatter.formatNumberToString(NumberFormat.getNumberInstance(Locale.US), balance, builder);
            tvBalance.setText(bal);
            tvBalance.setTextColor(Color.parseColor("#D02B2B"));
            tvSSBalance.setText(bal);
            tvSSBalance.setTextColor(Color.parseColor("#D02B2B"));
        } else if (balance < 0) {
            StringBuilder builder = new StringBuilder().append(MyApplication.currencySymbol);
            String bal = BalanceFormatter.appendAbsFormatted(balance, NumberFormat.getNumberInstance(Locale.US), builder);
            tvBalance.setText(bal);
            tvBalance.setTextColor(Color.parseColor("#009900"));
            tvSSBalance.setText(bal);
            tvSSBalance.setTextColor(Color.parseColor("#009900"));
        } else {
            String bal = MyApplication.currencySymbol + "0";
            tvBalance.setText(bal);
            // At zero, the on-screen label uses the theme heading colour, while the copy in the
            // shared image uses a fixed grey.
            tvBalance.setTextColor(getColor(R.color.headingTxtColor));
            tvSSBalance.setText(bal);
            tvSSBalance.setTextColor(Color.parseColor("#9494b8"));
        }
        // The message is built only after both balance labels are filled in.
        showMessage(PAID, expenses, products, notes);
    }

    private void shareImageToWhatsapp(String phone, String whatsappPackageName) {
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.putExtra("jid", phone + "@s.whatsapp.net");
        i.setAction(Intent.ACTION_SEND_MULTIPLE);
        i.setPackage(whatsappPackageName);
        i.setType("image/jpeg");
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        i.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(i);
    }

}

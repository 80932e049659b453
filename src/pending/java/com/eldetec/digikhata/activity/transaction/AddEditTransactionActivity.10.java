package com.eldetec.digikhata.activity.transaction;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.transaction.adapter.TransactionImagesAdapter;
import com.eldetec.digikhata.activity.wallet.PayFast.PayFastTrans;
import com.eldetec.digikhata.activity.wallet.bottomsheet.BanksBottom;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class AddEditTransactionActivity extends ParentClass {
    private static Bitmap bitmap;
    LottieAnimationView lottieAnimationView;
    private BanksBottom banksBottom;
    private TextView txtView;
    private RelativeLayout rlDetails;
    private MediaPlayer player;
    private ImageView playPauseButton;
    private String lan = "";

    /**
     * A null player means nothing has played yet; otherwise this flips between pause and resume
     * and swaps the icon.
     */
    private void togglePlayPause() {
        if (player == null) {
            startPlayback(); // Playback hasn't started yet
        } else if (player.isPlaying()) {
            // An animation failure is swallowed so playback still pauses.
            try {
                lottieAnimationView.cancelAnimation();
            }catch (Exception e){
                e.printStackTrace();
            }
            player.pause();
            playPauseButton.setImageResource(R.drawable.play_svgrepo_com); // Switch to play icon
        } else {
            try {
                lottieAnimationView.playAnimation();
            }catch (Exception e){
                e.printStackTrace();
            }
            player.start();
            playPauseButton.setImageResource(R.drawable.pause_svgrepo_com); // Switch to pause icon
        }
    }

    private void topText(double am){
        // Always uses US grouping, so 1234.5 shows as "1,234.5" whatever the device locale.
        String v = NumberFormat.getNumberInstance(Locale.US).format(am);
        String full = "";
        // from "0" builds the sentence from string resources; any other value uses the inline text
        // chosen by lan, with English as the fallback.
        if (from.equals("0")){
            if (tColor.equals("green")) {
                full = getString(R.string.youGot) + " " + MyApplication.currencySymbol + v + getString(R.string.Rs2) + " " + getString(R.string.from) + " " + name + " " + getString(R.string.Ko1) + " " + getString(R.string.toName1);
            } else {
                full = getString(R.string.youGave) + " " + MyApplication.currencySymbol + v + getString(R.string.Rs2) + " " + getString(R.string.to) + " " + name + " " + getString(R.string.Ko) + " " + getString(R.string.toName);
            }
        }else {
            if (tColor.equals("green")) {
                if (lan.equals("ur")) {
                    full = name + " سے " + MyApplication.currencySymbol + v + " کی خرید ";
                }else if (lan.equals("ps")) {
                    full = name + " سے " + MyApplication.currencySymbol + v + " کی خرید ";
                }else if (lan.equals("sd")) {
                    full = name + " سے " + MyApplication.currencySymbol + v + " کی خرید ";
                }else if (lan.equals("as")) {
                    full = name + " se " + MyApplication.currencySymbol + v + " ki purchase";
                }else {
                    full = "Purchase of " + MyApplication.currencySymbol + v + " from " + name;
                }
            } else {
                if (lan.equals("ur")) {
                    full = name + " کو " + MyApplication.currencySymbol + v + " کی پیمنٹ کریں ";
                }else if (lan.equals("ps")) {
                    full = name + " کو " + MyApplication.currencySymbol + v + " کی پیمنٹ کریں ";
                }else if (lan.equals("sd")) {
                    full = name + " کو " + MyApplication.currencySymbol + v + " کی پیمنٹ کریں ";
                }else if (lan.equals("as")) {
                    full = name + " ko " + MyApplication.currencySymbol + v + " ki payment karein";
                }else {
                    full = "Payment of " + MyApplication.currencySymbol + v + " to " + name;
                }
            }
        }
        txtView.setText(full);
        // Zero or negative amounts hide the details; INVISIBLE keeps their space so the layout
        // does not shift.
        if (am > 0){
            rlDetails.setVisibility(android.view.View.VISIBLE);
        }else {
            rlDetails.setVisibility(android.view.View.INVISIBLE);
        }
    }

    private String fbId = "";
    private String from = "";
    private String tType = "";
    private String tColor = "";
    private ArrayList<ImageModel> imageList = new ArrayList<>();



    private void syncNewTransactions(String a, String sA, String temp_id, String notes, String bill, String fbID, String updatedAt){

        String mPhn = MyApplication.phone_without_plus;

        if (mPhn != null && !mPhn.isEmpty()) {

            // The flag is saved only after the server write succeeds, so a failed write is retried
            // on the next sync.
            boolean check = SharedPreferenceClass.getBooleanValue("transaction", false);
            if (!check) {
                FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).updateChildren(new HashMap<String, Object>(){{put("isTransaction", true);}}).addOnSuccessListener(unused -> {
                    SharedPreferenceClass.setBooleanValue("transaction", true);
                });
            }

            DatabaseReference ref = FirebaseDatabase.getInstance().getReference("Users")
                    .child(MyApplication.phone_without_plus)
                    .child("Business");

            try {
                // Keeps only digits and dots, so "Rs 1,250.50" becomes "1250.50". A null amount
                // throws here and leaves both values unchanged.
                String va = a.replaceAll("[^0-9.]", "");
                a = va;
                String subama = sA.replaceAll("[^0-9.]", "");
                sA = subama;
            }catch (Exception e){
                e.printStackTrace();
            }

            // Edit writes to the node in the fbId field; a new transaction writes to the fbID
            // parameter.
            if (tType.equals("edit")){
                if (fbId!=null && !fbId.isEmpty()) {
                    HashMap<String, Object> updates = new HashMap<>();
                    updates.put("amount", a);
                    updates.put("subamount", sA);
                    updates.put("date", cDate);
                    // In updateChildren a null value removes that child, so an edit clears any
                    // image and deleted flags on the server.
                    updates.put("image", null);
                    updates.put("deleted", null);
                    // Edits keep the stored creation time; only updated_at takes the new value.
                    updates.put("created_at", created_at);
                    updates.put("updated_at", updatedAt);

                    // An empty note is sent as null so the key is removed rather than stored as
                    // "".
                    if (notes.isEmpty()) {
                        updates.put("notes", null);
                    } else {
                        updates.put("notes", notes);
                    }
                    if (bill.isEmpty()) {
                        updates.put("bill", null);
                    } else {
                        updates.put("bill", bill);
                    }

                    // The local row changes status only once the server confirms the write; on
                    // failure it stays pending.
                    ref.child(fbId).updateChildren(updates).addOnSuccessListener(unused -> {
                        try {
                            MyApplication.DA.changeStatusOfTransaction(temp_id);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    });
                }

            }else {
                HashMap<String, Object> updates = new HashMap<>();
                updates.put("amount", a);
                updates.put("subamount", sA);
                updates.put("date", cDate);

                // A new record uses the same timestamp for creation and update.
                updates.put("created_at", updatedAt);
                updates.put("updated_at", updatedAt);

                if (notes.isEmpty()) {
                    updates.put("notes", null);
                } else {
                    updates.put("notes", notes);
                }
                if (bill.isEmpty()) {
                    updates.put("bill", null);
                } else {
                    updates.put("bill", bill);
                }

                // 0.0 on either axis counts as no location, and then neither lat nor lng is sent.
                if (MyApplication.latitude != 0.0 && MyApplication.longitude != 0.0){
                    updates.put("lat", MyApplication.latitude);
                    updates.put("lng", MyApplication.longitude);
                }
                if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty()){
                    updates.put("ip", MyApplication.ipAddress);
                }

                ref.child(fbID).updateChildren(updates).addOnSuccessListener(unused -> {
                    try {
                        MyApplication.DA.changeStatusOfTransaction(temp_id);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                });
            }

            // The client record is pushed again after every transaction so its balance fields
            // follow the new entry.
            Cursor cursor = MyApplication.DA.getClientAndBusinessData(cId);
            if (cursor != null && cursor.getCount() > 0) {

                String fb_id = ViewUtils.getCursorString(cursor, "fb_id");

                if (fb_id != null && !fb_id.isEmpty()) {
                    String nam = cursor.getString(cursor.getColumnIndexOrThrow("name"));

                    if (nam != null && !nam.isEmpty()) {

                        String ph = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                        String am = cursor.getString(cursor.getColumnIndexOrThrow("amount"));
                        String sAm = cursor.getString(cursor.getColumnIndexOrThrow("subamount"));
                        String stat = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                        String paydate = cursor.getString(cursor.getColumnIndexOrThrow("paydate"));
                        String notif = cursor.getString(cursor.getColumnIndexOrThrow("notification"));

                        String createdAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                        String clientUpdatedAt = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));

                        int type = 0;
                        String sPath = null;
                        try {
                            sPath = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A missing type column leaves type at 0.
                        try {
                            type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                        } catch (Exception e) {
                        }
                        String countryCode = null;
                        try {
                            if (ph != null && !ph.isEmpty()) {
                                // A phone stored as "code-number" is split in two:
                                // "+92-3001234567" gives country code "92" and the number part
                                // goes through remove92.
                                String[] parts = ph.split("-");
                                if (parts.length == 2) {
                                    countryCode = parts[0].replaceAll("[^0-9]", "");
                                    ph = remove92(parts[1]);
                                } else {
                                    ph = formatPhone(ph);
                                }
                                // An empty number clears both fields so the server keys are
                                // removed instead of holding "".
                                if (ph.isEmpty()) {
                                    ph = null;
                                    countryCode = null;
                                }
                            } else {
                                ph = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String house = null, nearby = null, postcode = null, city = null, state = null;
                        String address = stat;
                        try {
                            // The status column holds the address as JSON; text containing
                            // "you'll" is taken as not an address and sent as null.
                            if (address != null && !address.isEmpty() && !address.toLowerCase().contains("you'll")) {
                                JSONObject jsonObject = new JSONObject(address);
                                // getString throws when any of the five keys is missing; address
                                // then keeps the raw status text and only the parts read so far
                                // are set.
                                house = jsonObject.getString("flat");
                                nearby = jsonObject.getString("landmark");
                                postcode = jsonObject.getString("pincode");
                                city = jsonObject.getString("city");
                                state = jsonObject.getString("state");
                                // Parts are joined with single spaces and trimmed only at the
                                // ends, so "12", "", "54000", "Lahore", "Punjab" gives "12  54000
                                // Lahore Punjab".
                                address = house + " " + nearby + " " + postcode + " " + city + " " + state;
                                address = address.trim();
                                if (house.isEmpty()) {
                                    house = null;
                                }
                                if (nearby.isEmpty()) {
                                    nearby = null;
                                }
                                if (postcode.isEmpty()) {
                                    postcode = null;
                                }
                                if (city.isEmpty()) {
                                    city = null;
                                }
                                if (state.isEmpty()) {
                                    state = null;
                                }
                                if (address.isEmpty()) {
                                    address = null;
                                }
                            } else {
                                address = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Users")
                                .child(MyApplication.phone_without_plus)
                                .child("Business");

                        HashMap<String, Object> updates = new HashMap<>();
                        updates.put("name", nam);
                        updates.put("phone", ph);
                        updates.put("amount", am);
                        updates.put("subamount", sAm);
                        updates.put("paydate", paydate);
                        updates.put("address", address);
                        updates.put("notification", notif);
                        updates.put("updated_at", clientUpdatedAt);
                        updates.put("created_at", createdAt);
                        updates.put("type", type);
                        updates.put("country_code", countryCode);
                        updates.put("sPath", sPath);

                        updates.put("house", house);
                        updates.put("nearby", nearby);
                        updates.put("postcode", postcode);
                        updates.put("city", city);
                        updates.put("province", state);

                        // The client is marked synced locally only after the server accepts the
                        // update.
                        reference.child(fb_id).updateChildren(updates).addOnSuccessListener(unused -> {
                            try {
                                MyApplication.DA.changeStatusOfClient(cId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                    }

                }
            }
        }
    }

    /**
     * A failed dismiss does not stop the payment screen from opening; the type extra is always
     * "airtime".
     */
    public void closeBankSheet(String bankLogo, String bankName, String bankCode, String digits, int subscriptionId, String subText, double subPrice) {
        try {
            banksBottom.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(this, PayFastTrans.class);
        intent.putExtra("banklogo", bankLogo);
        intent.putExtra("bankname", bankName);
        intent.putExtra("bankCode", bankCode);
        intent.putExtra("digits", digits);
        intent.putExtra("type", "airtime");
        intent.putExtra("subscriptionId", subscriptionId);
        intent.putExtra("subText", subText);
        intent.putExtra("subPrice", subPrice);
        startActivity(intent);
    }

    public void downloadImage(int position, ImageModel imageModel) {
        if (isOnline()) {
            String storagePath = imageModel.getStorage_path();
            String imageId = imageModel.getId();

            // Position of the same image in imageList, -1 if it isn't there
            int listIndex = -1;
            // Only the first entry with a matching non-null id is tracked; an image with a null id
            // is never mirrored into imageList.
            for (int j = 0; j < imageList.size(); j++) {
                String id = imageList.get(j).getId();
                if (id != null && id.equals(imageId)) {
                    listIndex = j;
                    break;
                }
            }

            if (storagePath != null && !storagePath.isEmpty()) {
                // Marked as downloading before the async load starts so the adapter can show
                // progress at once; both lists hold the same model object.
                imageModel.setDownloading(true);
                imageModel.setDownloaded(false);
                attachmentList.set(position, imageModel);
                attachmentAdapter.notifyItemChanged(position);
                if (listIndex > -1) {
                    imageList.set(listIndex, imageModel);
                }
                // The anonymous target can only capture an effectively final local, so the loop
                // result is copied here.
                int finalIndex = listIndex;
                Glide.with(this).asBitmap().load(storagePath).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        imageModel.setBitmap(resource);
                        imageModel.setDownloading(false);
                        imageModel.setDownloaded(true);
                        attachmentList.set(position, imageModel);
                        attachmentAdapter.notifyItemChanged(position);
                        if (finalIndex > -1) {
                            imageList.set(finalIndex, imageModel);
                        }
                        // File name is the last segment of the encoded storage path, without extension
                        String[] parts = storagePath.split(".jpg")[0].split("2F");
                        String fileName = parts[parts.length - 1];
                        try {
                            String localPath = gallery_path(resource, fileName);
                            // The local path is stored only when gallery_path succeeds; on
                            // IOException the bitmap is still shown but the database row keeps its
                            // old path.
                            MyApplication.DA.updateTransactionImagesLocalPath(imageId, localPath);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
            }
            // Online callers always return here, so an image with no storage path does nothing and
            // shows no message.
            return;
        }
        Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
    }

    private ArrayList<ImageModel> attachmentList;
    private TransactionImagesAdapter attachmentAdapter;
    private String cId;
    private String cDate;
    private String created_at;
    private String name;
    int i;
}

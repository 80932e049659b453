/*
 * Lists phone contacts whose numbers normalise to +92, and invites one by recording the invite in
 * Firebase and a local database before opening a share sheet. onCreate wires the search box and
 * asks for READ_CONTACTS; getAllPhoneContacts runs once the permission is held, either at once or
 * from onRequestPermissionsResult, and builds the adapter. sendInvite takes a row's model and
 * position, checks Users/<number>/Devices, writes a new invite under the current user's Invites
 * node, stores it locally, then calls sendWhatsApp. onTrimMemory and onResume share the Lock flag
 * to show the lock screen when the app returns from the background.
 */
package com.eldetec.digikhata.activity.referrals;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.referrals.adapter.InviteContactsAdapter;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class InvitesActivity extends ParentClass {

    private ImageButton ibBack;
    private EditText etSearch;
    private RecyclerView recyclerView;
    /**
     * Points at the Users root; sendInvite reads and writes child nodes keyed by phone numbers
     * without the plus sign.
     */
    private DatabaseReference reference;
    /**
     * Lock is armed in onTrimMemory and read and cleared in onResume; Minimize starts true, which
     * lets onResume launch the lock screen.
     */
    private boolean Minimize = true, Lock = false;
    /**
     * Null until getAllPhoneContacts runs, which is why the search watcher checks it before
     * filtering.
     */
    private InviteContactsAdapter adapter;
    /**
     * Backs the adapter; sendInvite replaces entries in it by position to show and clear the
     * sending state.
     */
    private ArrayList<ContactsModel> arrContacts = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //change the language code when launching app
        loadLanguage();
        setContentView(R.layout.activity_invites);

        // sendInvite relies on this shared DatabaseAssist instance for its local invite lookup and
        // insert.
        MyApplication.DA = DatabaseAssist.getInstance(InvitesActivity.this);

        SharedPreferenceClass.getInstance(getApplicationContext());
        String phone = SharedPreferenceClass.getValue("phone", "");
        // Reduces the stored phone to the key form used in Firebase, e.g. "+923001234567" becomes
        // "923001234567"; substring(1) drops the first character, which is expected to be the
        // plus.
        if (phone.contains("+")) {
            MyApplication.phone_without_plus = phone.substring(1);
        } else {
            MyApplication.phone_without_plus = phone;
        }

        ibBack = findViewById(R.id.ibBack);
        etSearch = findViewById(R.id.etSearch);
        recyclerView = findViewById(R.id.recyclerView);
        reference = FirebaseDatabase.getInstance().getReference("Users");

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(InvitesActivity.this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);


        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (adapter != null) {
                    // Each change re-filters with the whole current text, not just the typed
                    // characters.
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        if (ContextCompat.checkSelfPermission(InvitesActivity.this, Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            getAllPhoneContacts();
        } else {
            // 202 is the request code onRequestPermissionsResult matches; no contacts load until
            // the permission is granted.
            ActivityCompat.requestPermissions(InvitesActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
        }
    }

    // Read all contacts from devices
    private void getAllPhoneContacts() {

        // The outer try covers the query and adapter setup; a failure there leaves the screen
        // without an adapter.
        try {
            // Holds the previous row's cleaned number. Rows are sorted by name, so only a number
            // equal to the one just before it is skipped, e.g. two adjacent rows of one contact
            // holding the same number.
            String phoneLast = "";
            Uri uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
            // Only NUMBER and DISPLAY_NAME are fetched, ordered by display name ascending, so the
            // list appears alphabetically.
            Cursor phones = getContentResolver().query(uri, new String[]{
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");

            if (phones != null) {
                while (phones.moveToNext()) {
                    // A bad row, such as a null number or one shorter than three characters where
                    // substring(0, 3) throws, is skipped here without ending the loop.
                    try {
                        String phoneNumToCmp = phones.getString(phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        // Strips spaces, dashes, dots and slashes, e.g. "0300-123 4567" becomes
                        // "03001234567".
                        phoneNumToCmp = phoneNumToCmp.replace(" ", "").replaceAll("[-./]", "");

                        if (!phoneLast.equals(phoneNumToCmp)) {
                            phoneLast = phoneNumToCmp;

                            String name = phones.getString(phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            String[] nameInWords = name.trim().split(" ");
                            StringBuilder sb = new StringBuilder();
                            int len = nameInWords.length;
                            // Leading spaces are trimmed first. An empty name is kept with no
                            // initial.
                            if (len > 0 && !nameInWords[0].isEmpty()) {
                                // The initial is the first letter of the first word only, e.g.
                                // "ali khan" gives "A" after upper-casing.
                                sb.append(nameInWords[0], 0, 1);
                            }

                            String firstChar = phoneNumToCmp.substring(0, 1);
                            String firstThreeChars = phoneNumToCmp.substring(0, 3);
                            String firstTwoChars = phoneNumToCmp.substring(0, 2);

                            // Normalises to +92 form: "03001234567", "923001234567",
                            // "00923001234567" and "3001234567" all become "+923001234567". Any
                            // other leading 00 just becomes a plus, and every other form is kept
                            // as it is.
                            if (firstTwoChars.equals("03")) {
                                phoneNumToCmp = "+92" + phoneNumToCmp.substring(1);
                            } else if (firstTwoChars.equals("92")) {
                                phoneNumToCmp = "+" + phoneNumToCmp;
                            } else if (firstTwoChars.equals("00")) {
                                phoneNumToCmp = "+" + phoneNumToCmp.substring(2);
                            } else if (firstChar.equals("3")) {
                                phoneNumToCmp = "+92" + phoneNumToCmp;
                            } else if (firstThreeChars.equals("+92")) {
                                phoneNumToCmp = phoneNumToCmp;
                            }

                            // Only numbers that end up starting with +92 are listed; "00441234567"
                            // becomes "+441234567" and is dropped, as is a number starting with
                            // another digit or a bracket.
                            if (phoneNumToCmp.startsWith("+92")) {
                                ContactsModel model = new ContactsModel();
                                model.setName(name);
                                model.setNumber(phoneNumToCmp);
                                model.setInitials(String.valueOf(sb).toUpperCase());
                                // Type 0 is the idle row state; sendInvite sets 1 while an invite
                                // is in progress and sets 0 again afterwards.
                                model.setType(0);

                                arrContacts.add(model);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                phones.close();
            }

            // The adapter is created even when the cursor is null or no contact qualifies, so
            // search then filters an empty list.
            adapter = new InviteContactsAdapter(InvitesActivity.this, arrContacts);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission is checked again here instead of reading grantResults; on denial only a
        // toast shows and the list stays empty until onCreate asks again.
        if (requestCode == 202) {
            if (ContextCompat.checkSelfPermission(InvitesActivity.this, Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {
                getAllPhoneContacts();
            } else {
                Toast.makeText(InvitesActivity.this, "Permission required!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when the app's UI leaves the screen; Lock is armed if the
        // passcode preference holds the string "true" or fingerprint is enabled.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            String code = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean fingerprint = SharedPreferenceClass.getBooleanValue("fingerprint", false);

            if (code.equals("true") || fingerprint) {
                Lock = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "invites";

        // The lock screen is shown once per return from the background, then Lock is cleared so
        // the resume after unlocking does not launch it again. NO_HISTORY keeps the lock screen
        // off the back stack once it is left.
        if (Lock) {
            if (Minimize) {
                Intent intent = new Intent(this, LockScreenActivty.class);
                intent.putExtra("call", "other");
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
                Lock = false;
            } else {
                Minimize = true;
            }
        }
    }

    // adding referrals to firebase and local database
    public void sendInvite(final String name, String phone, final int pos, final ContactsModel model) {

        // isOnline comes from ParentClass; when offline nothing is sent and only the adapter's
        // sending flag is reset.
        if (isOnline()) {
            // Type 1 marks the row as sending. pos must be a valid index into arrContacts, because
            // set replaces that slot with the same model.
            model.setType(1);

            arrContacts.set(pos, model);
            adapter.notifyDataSetChanged();

            // Firebase keys hold no plus sign, so "+923001234567" becomes "923001234567", the same
            // form as phone_without_plus.
            final String finalPhone = phone.replace("+", "");
            // A single read of Users/<number>/Devices. If that node exists, a dialog is shown and
            // no invite is written or shared.
            reference.child(finalPhone).child("Devices").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {

                    if (snapshot.exists()) {
                        showDialog();
                    } else {
                        if (!MyApplication.DA.isInviteExists(finalPhone)) { // if invite doesn't exists in local database
                            // push() only generates a new key on the client; nothing is stored
                            // until updateChildren below writes the map under it.
                            String uniqueID = reference.child(MyApplication.phone_without_plus).child("Invites").push().getKey();
                            if (uniqueID != null && !uniqueID.isEmpty()) {
                                String created_at = current_date_time();
                                // The invite record holds the name, the plus-less number, status 1
                                // and the creation time from current_date_time, and the local row
                                // gets the same values and key.
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("name", name);
                                map.put("phone", finalPhone);
                                map.put("status", 1);
                                map.put("created_at", created_at);
                                String finalUniqueID = uniqueID;

                                reference.child(MyApplication.phone_without_plus).child("Invites").child(uniqueID).updateChildren(map)
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void unused) {
                                                // A failing local insert is caught, so the share
                                                // sheet still opens after the server write succeeds.
                                                try {
                                                    MyApplication.DA.insertInvites(name, finalPhone, 1, finalUniqueID, created_at);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                sendWhatsApp(finalPhone);
                                            }
                                        })
                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(@NonNull Task<Void> task) {
                                                // Resets the row once the write finishes, whether it
                                                // succeeded or failed; on failure no share sheet
                                                // opens.
                                                model.setType(0);
                                                arrContacts.set(pos, model);
                                                adapter.notifyDataSetChanged();
                                                adapter.sending = false;
                                            }
                                        });
                                return;
                            }
                        } else {
                            // An invite already stored locally is not written again; only the
                            // share sheet opens.
                            sendWhatsApp(finalPhone);
                        }
                    }
                    // Runs when the lookup returns and no invite write is pending; otherwise the
                    // row goes back to idle once that write completes.
                    model.setType(0);
                    arrContacts.set(pos, model);
                    adapter.notifyDataSetChanged();
                    adapter.sending = false;
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    // A cancelled read resets the row and the sending flag, then reports the
                    // failure.
                    model.setType(0);
                    arrContacts.set(pos, model);
                    adapter.notifyDataSetChanged();
                    adapter.sending = false;
                    Toast.makeText(InvitesActivity.this, "Something went wrong.\nTry again later!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            adapter.sending = false;
            Toast.makeText(InvitesActivity.this, "No Internet Connection!", Toast.LENGTH_SHORT).show();
        }
    }

    private void sendWhatsApp(String phone) {
        try {
            // Each call encodes the bundled share image again to a JPEG in the external cache
            // under a fixed name, overwriting the previous file, so the share target receives a
            // real file.
            Bitmap bitmap = BitmapFactory.decodeResource(InvitesActivity.this.getResources(), R.drawable.share_image);

            File pictureFile = new File(getExternalCacheDir(), "dgk_invite.jpeg");
            FileOutputStream fos = new FileOutputStream(pictureFile);
            // Quality 100 keeps the JPEG as close to the drawable as the format allows.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // The install link comes from the smsLink preference, falling back to the built-in
            // default, and appears twice in the message.
            String url = SharedPreferenceClass.getValue("smsLink", "https://invite.example/install");
            String message = "\u0627\u0644\u0633\u0644\u0627\u0645 \u0639\u0644\u06cc\u06a9\u0645!\u00a0\u0645\u06cc\u06ba \u067e\u0627\u06a9\u0633\u062a\u0627\u0646 \u06a9\u06cc # 1 \u0628\u0632\u0646\u0633 \u0627\u06cc\u067e - \u0644\u06cc\u062c\u0631 \u0628\u06a9 - \u0627\u0633\u062a\u0639\u0645\u0627\u0644 \u06a9\u0631 \u0631\u06c1\u0627 \u06c1\u0648\u06ba \u062c\u0648 \u06a9\u06c1 \u067e\u0627\u06a9\u0633\u062a\u0627\u0646 \u0628\u06be\u0631 \u0645\u06cc\u06ba 10 \u0644\u0627\u06a9\u06be \u0633\u06d2 \u0632\u0627\u0626\u062f \u0628\u0632\u0646\u0633 \u0627\u0633\u062a\u0639\u0645\u0627\u0644 \u06a9\u0631 \u0631\u06c1\u06d2 \u06c1\u06cc\u06ba\u06d4\n\n"+
                    url+ "\n\n"+" \u06cc\u06c1 100\u066a \u0645\u0641\u062a \u0627\u0648\u0631 \u0645\u062d\u0641\u0648\u0638 \u06c1\u06d2\u06d4 \u0627\u0633 \u0633\u06d2 \u0622\u067e \u0627\u067e\u0646\u06d2 \u06a9\u0633\u0679\u0645\u0631\u0632 \u06a9\u0648 \u0641\u0631\u06cc \u0627\u06cc\u0633 \u0627\u06cc\u0645 \u0627\u06cc\u0633 / \u0648\u0627\u0679\u0633 \u0627\u06cc\u067e \u0628\u06be\u06cc\u062c \u0633\u06a9\u062a\u06d2 \u06c1\u06cc\u06ba\u06d4 \u0627\u0653\u067e \u0628\u06be\u06cc \u0627\u0646\u0633\u0679\u0627\u0644 \u06a9\u0631\u06cc\u06ba\u06d4\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\ud83d\udc47\n\n"+url+"\n\n";

            // The bitmap is freed once compressed, since only the written file is shared.
            bitmap.recycle();

            // The authority must match the FileProvider declared in the manifest; otherwise
            // getUriForFile throws and the catch shows its message.
            Uri photoURI = FileProvider.getUriForFile(InvitesActivity.this, "com.eldetec.digikhata.fileprovider", pictureFile);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
            intent.putExtra(Intent.EXTRA_TEXT, message);
            // Grants the receiving app read access to the content URI; without it the target
            // cannot open the image.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chooser lets the user pick any app that accepts an image/jpeg share with text.
            startActivity(Intent.createChooser(intent, "Select"));
        } catch (Exception e) {
            // Any failure in writing the file or starting the chooser ends here as a toast showing
            // the exception message.
            Toast.makeText(InvitesActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    private void sendToWhatsApp(File imageFile, String phone, String message, String packageName) {
        Uri photoURI = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", imageFile);

        Intent intent = new Intent(Intent.ACTION_MAIN);
        ViewUtils.putConcatExtra(phone, "@s.whatsapp.net", intent, "jid");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        // This action replaces the ACTION_MAIN given to the constructor.
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, photoURI);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage(packageName);
        intent.setType("image/jpeg");
        // If packageName is not installed, startActivity throws ActivityNotFoundException, which
        // this method does not catch.
        startActivity(intent);
    }

    private void showDialog() {
        try {
            final Dialog dialog = new Dialog(InvitesActivity.this);
            dialog.setContentView(R.layout.dialog_invites);

            Button ok = dialog.findViewById(R.id.btnYes);

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // A transparent window background leaves only the layout's own background visible.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The Firebase callback can arrive after the user leaves, and showing a dialog on a
            // finishing activity fails with a bad window token, so it is skipped then.
            if (!isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

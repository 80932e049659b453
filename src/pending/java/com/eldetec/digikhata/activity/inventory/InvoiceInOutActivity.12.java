package com.eldetec.digikhata.activity.inventory;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.activity.inventory.adapters.SelectedItemsAdapter;
import com.eldetec.digikhata.adapter.AllUserCashAdapter;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.github.chrisbanes.photoview.PhotoView;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class InvoiceInOutActivity extends ParentClass {


    public static final Integer RecordAudioRequestCode = 100;
    private static Bitmap bitmap;
    private static String history_string = "";
    private final String[] PERMISSIONS = {android.Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private boolean partySelected;
    Dialog curDialog, partyDialog;
    int i;
    boolean micOff = true;
    private PhotoView FullImageView;
    private LinearLayout linearItemsDetails, body;
    private TextView tv_history, tvParty, tvItemsName, tvAddItems;
    private EditText edAmount, etNote;
    private RelativeLayout FullImage, rlCustomer, rlClient;
    private Button btnUnPaid, btnPaid;
    private ImageView micButton, ivC, ivClear;
    private RecyclerView recyclerView;
    private ArrayList<CommonModel> recyclerList;
    private AllUserCashAdapter cashAdapter;
    private ArrayList<CurrencyModel> listt;
    private boolean unPaid, paid;
    private String partyId, partyFbId, d1, partyPhone;
    private boolean partyRemoved;
    private boolean Minimize = true;
    private MediaRecorder recorder;
    private Handler progressHandler;
    private Runnable progressRunnable;
    private boolean Lock = false;
    private boolean saved = false;
    private MediaPlayer player;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    private ActivityResultLauncher<Intent> pdfPickerLauncher;
    private SpeechRecognizer speechRecognizer;
    double advance = 0;
    double itemTotal = 0;
    private SelectedItemsAdapter adapter;
    private int itemCount = 0;

    /**
     * Releases the speech, audio and handler resources held by this screen. The recognizer and
     * handler are only created on some paths, so their calls are wrapped to survive a null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imageList != null) {
            imageList.clear();
        }
        // The bitmap field is static, so this recycles the image shared by every instance of this
        // activity, not just this one.
        if (bitmap != null) {
            bitmap.recycle();
        }
        try {
            speechRecognizer.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (player != null) {
            player.release();
        }
        if (recorder != null) {
            recorder.release();
        }
        try {
            progressHandler.removeCallbacks(progressRunnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the camera and storage request; PERMISSIONS must list exactly what the photo
        // dialog needs.
        if (requestCode == 1) {
            if (hasPermissions(this, PERMISSIONS)) {
                // Clearing Minimize makes the next onResume skip the lock screen once, since the
                // system permission prompt is not a real trip to the background.
                Minimize = false;
                photoDialog(this);
            } else {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 202) {
            partyDialog();
        }

        // Code 203 is the voice-note request. Recording starts only when both audio and storage
        // are granted.
        if (requestCode == 203) {
            if (hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                startRecording();
            } else {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            }
        }
        // Speech input is set up only after the first result is granted. Until then
        // speechRecognizer stays null.
        if (requestCode == RecordAudioRequestCode && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Minimize = false;
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
                final Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
                speechRecognizer.setRecognitionListener(new RecognitionListener() {
                    @Override
                    public void onReadyForSpeech(Bundle bundle) {
                    }

                    @Override
                    public void onBeginningOfSpeech() {
                        etNote.setHint("Listening...");
                    }

                    @Override
                    public void onRmsChanged(float v) {
                    }

                    @Override
                    public void onBufferReceived(byte[] bytes) {
                    }

                    @Override
                    public void onEndOfSpeech() {
                    }

                    @Override
                    public void onError(int i) {
                    }

                    @Override
                    public void onResults(Bundle bundle) {
                        micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                        ArrayList<String> result = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                        // Only the top-ranked hypothesis is used. It is appended with a trailing
                        // space, so repeated dictation builds one note.
                        etNote.append(result.get(0) + " ");
                        speechRecognizer.stopListening();
                        micOff = true;
                    }

                    @Override
                    public void onPartialResults(Bundle bundle) {
                    }

                    @Override
                    public void onEvent(int i, Bundle bundle) {
                    }
                });

            } else {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            }

        }
        // This runs for every request code, so any permission result restores the history text and
        // recalculates it.
        tv_history.setText(history_string);
        calculate_history();
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "invoice_in_out";

        // Lock is set by onTrimMemory when the UI is hidden. Minimize is false only after an
        // in-app flow such as a permission prompt, in which case the lock is skipped once and
        // Minimize is re-armed.
        saved = false;
        if (Lock) {
            if (Minimize) {
                Intent intent = new Intent(this, LockScreenActivty.class);
                intent.putExtra("call", "MoneyAdd");
                startActivity(intent);
                Lock = false;
            } else {
                Minimize = true;
            }
        }

        // Deleted entries stay in the shared list but are left out of both the count and the
        // total. For example, with items of 100, 50 and a deleted 30, the label reads "2 Items"
        // and itemTotal is 150.
        itemTotal = 0;
        if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
            itemCount = 0;
            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                if (!MyApplication.selectedItems.get(i).isDeleted()) {
                    itemCount++;
                    itemTotal = itemTotal + MyApplication.selectedItems.get(i).getTotalAmount();
                }
            }
            if (itemCount > 0) {
                if (itemCount > 1) {
                    tvItemsName.setText(itemCount + " Items");
                } else {
                    tvItemsName.setText(itemCount + " Item");
                }
                adapter = new SelectedItemsAdapter(this, MyApplication.selectedItems);
                recyclerView.setAdapter(adapter);
                linearItemsDetails.setVisibility(View.VISIBLE);
                // While items are attached, the amount comes from them, so manual entry is
                // disabled.
                edAmount.setEnabled(false);
            } else {
                edAmount.setEnabled(true);
                tvItemsName.setText("Items");
                linearItemsDetails.setVisibility(View.GONE);
                tvItemsName.setVisibility(View.GONE);
                tvAddItems.setVisibility(View.VISIBLE);
            }
        } else {
            linearItemsDetails.setVisibility(View.GONE);
            tvItemsName.setVisibility(View.GONE);
            tvAddItems.setVisibility(View.VISIBLE);
        }

        // -1 means no pending amount. Any other value is shown once and then reset to -1, so a
        // later resume does not overwrite the user's edits.
        if (MyApplication.totalSelectedAmount > -1) {
            if (MyApplication.totalSelectedAmount > 0) {
                // US symbols keep '.' as the decimal separator on any device locale. "##.##" drops
                // trailing zeros, so 12.5 gives "12.5" and 7.0 gives "7".
                DecimalFormat myFormatter = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                String output = myFormatter.format(MyApplication.totalSelectedAmount);
                tv_history.setText(output);
                edAmount.setText(output);
                // Puts the cursor after the inserted amount.
                edAmount.setSelection(output.length());
            } else {
                tv_history.setText("");
                edAmount.setText("");
            }
            MyApplication.totalSelectedAmount = -1;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN fires when the whole UI has left the screen. That moment is used
        // to arm the lock for the next resume.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String value = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean fingerprint = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            // The passcode setting is stored as the string "true", not a boolean.
            if (value.equals("true") || fingerprint) {
                Lock = true;
            }
        }
    }

    public void openPdfPicker() {
        Intent intent = ViewUtils.createTypedIntent(Intent.ACTION_OPEN_DOCUMENT, "application/pdf");
        pdfPickerLauncher.launch(intent);
    }

    public void openPhotoPicker() {
        pickMultipleMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    /**
     * Called from the party list. Selecting a party always resets the entry to unpaid and switches
     * the header from the picker to the chosen client. partyDialog must already exist.
     */
    public void partySelected(String partyName, String id, String fbId, String phone, int clientType) {
        this.partyId = id;
        this.partyFbId = fbId;
        this.partyPhone = phone;
        partyRemoved = false;
        // The flag is true only when the chosen party has no local id.
        if (id == null || id.isEmpty()) {
            partySelected = true;
        } else {
            partySelected = false;
        }
        ivClear.setVisibility(View.VISIBLE);
        // Type 2 parties show a bank icon and their phone number in place of the name.
        if (clientType == 2) {
            ivC.setImageResource(getBankIcon(partyName));
            tvParty.setText(phone);
        } else {
            tvParty.setText(partyName);
        }

        unPaid = true;
        btnUnPaid.setBackground(getDrawable(R.drawable.bg_red_right_12dp));

        paid = false;
        btnPaid.setBackground(null);

        rlClient.setVisibility(View.VISIBLE);
        rlCustomer.setVisibility(View.GONE);

        partyDialog.dismiss();
    }


    /**
     * Each call builds a fresh dialog and replaces curDialog. Typing in the search field filters
     * the currency list on every change.
     */
    public void promptCurrencyDialog() {
        curDialog = new Dialog(this);

        curDialog.setContentView(R.layout.dialog_currency_picker);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView list = curDialog.findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        CoutryCodeadapter adapter = new CoutryCodeadapter(this, listt);
        list.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence str, int start, int before, int count) {
                adapter.getFilter().filter(str);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        curDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        curDialog.show();

    }

    /**
     * Reloads every client of the current business from the database each time it opens. If the
     * query throws, the previous recyclerList is kept.
     */
    public void promptPartyDialog() {
        curDialog = new Dialog(this);

        curDialog.setContentView(R.layout.user_layout);
        TextView tvHead = curDialog.findViewById(R.id.tvHead);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView list = (RecyclerView) curDialog.findViewById(R.id.recyclerView);
        ImageView cross = (ImageView) curDialog.findViewById(R.id.cross);

        cross.setOnClickListener(view -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Setting the text to empty also fires onTextChanged below, which hides this cross
            // again.
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);

            etSearch.setText("");
        });
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        list.setLayoutManager(layoutManager);

        Cursor cursor = null;
        try {
            cursor = MyApplication.DA.GetAllClientsData(MyApplication.business_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null) {
            recyclerList.clear();
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {

                    CommonModel model = new CommonModel();

                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));

                    model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    model.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                    model.setName(name);

                    try {
                        // The initial is the first character of the first word, in upper case. An
                        // empty name makes the substring throw and gives " ". A null name fails at
                        // trim and also gives " ".
                        String[] arr = name.trim().split(" ");
                        StringBuilder initials = new StringBuilder();
                        if (arr.length > 0) {
                            try {
                                initials.append(arr[0], 0, 1);
                            } catch (Exception e) {
                                initials.append(" ");
                            }
                        }
                        model.setFirst(String.valueOf(initials).toUpperCase());
                    } catch (Exception e) {
                        model.setFirst(" ");
                    }
                    int client_type = 0;
                    try {
                        // A missing or unreadable type column falls back to 0, which is shown as a
                        // customer.
                        client_type =
                                cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                    } catch (Exception e) {
                    }

                    model.setClientType(client_type);


                    if (phone == null) {
                        model.setPhone("");
                    } else {
                        model.setPhone(phone);
                    }

                    double dAmount =
                            cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                    double dSubAmount =
                            cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));
                    model.setdAmount(dAmount);
                    model.setdSubAmount(dSubAmount);
                    // A positive balance is owed to the user, and a negative one is owed by the
                    // user. For example, 500 in and 200 out gives 300, shown in red as the symbol
                    // followed by "300". US grouping turns 1500 into "1,500".
                    double balance = dAmount - dSubAmount;
                    if (balance > 0) {
                        model.setAmount("1");
                        model.setSubamount(null);

                        model.setLong_balance(balance);
                        model.setLong_amount(balance);
                        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                        model.setShowAmount(MyApplication.currencySymbol + format.format(balance));
                        model.setAmountColor(Color.parseColor("#F00000"));
                        // Only type 0 parties read "you will get". Every other type shows the
                        // positive balance as an advance.
                        if (client_type == 0) {
                            model.setBalanceStatus(R.string.youwillget);
                        } else {
                            model.setBalanceStatus(R.string.advance);
                        }
                    } else if (balance < 0) {
                        model.setAmount(null);
                        model.setSubamount("1");
                        // The stored and shown values are made positive. The direction is carried
                        // by the green colour and the "you'll give" label.
                        model.setLong_balance(Math.abs(balance));
                        model.setLong_subAmount(Math.abs(balance));
                        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
                        model.setShowAmount(MyApplication.currencySymbol + format.format(Math.abs(balance)));
                        model.setAmountColor(Color.parseColor("#009900"));
                        model.setBalanceStatus(R.string.you_ll_give);
                    } else {
                        model.setAmount(null);
                        model.setSubamount(null);
                        model.setLong_balance(balance);
                        model.setShowAmount(MyApplication.currencySymbol + "0");
                        model.setAmountColor(ResourcesCompat.getColor(getResources(), R.color.Rscolor, null));
                        model.setBalanceStatus(R.string.empty);
                    }

                    // Any type other than 0, bank parties included, is labelled as a supplier.
                    if (client_type == 0) {
                        model.setStatus(getString(R.string.customer));
                        model.setbColor(Color.parseColor("#E74425"));
                    } else {
                        model.setStatus(getString(R.string.supplier));
                        model.setbColor(Color.parseColor("#ff22ff"));
                    }

                    recyclerList.add(model);
                    cashAdapter = new AllUserCashAdapter(this, recyclerList);
                    list.setAdapter(cashAdapter);
                }
            }
            cursor.close();
        }

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // cashAdapter stays null until at least one client row has been loaded.
                if (cashAdapter != null) {
                    cashAdapter.getFilter().filter(s);
                }
                if (s.length() > 0) {
                    cross.setVisibility(View.VISIBLE);
                } else {
                    cross.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        curDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        curDialog.show();

    }

    /**
     * Hides the form body so the full-screen image view takes its place.
     */
    public void viewImage(Bitmap editedImage) {
        FullImageView.setImageBitmap(editedImage);
        FullImage.setVisibility(View.VISIBLE);
        body.setVisibility(View.GONE);
    }

}

package com.eldetec.digikhata.activity.transaction;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.TextWatcher;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.activity.inventory.adapters.SelectedItemsAdapter;
import com.eldetec.digikhata.activity.wallet.bottomsheet.BanksBottom;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.service.SendMessageWorker;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.github.chrisbanes.photoview.PhotoView;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class AddEditTransactionActivity extends ParentClass {

    private static Bitmap bitmap;
    public static final Integer RecordAudioRequestCode = 100;
    private static String history_string = "";

    RelativeLayout rlAddItem;
    private LinearLayout body, linearItems;
    private EditText etNote;
    private String partyId;
    private EditText edAmount;
    private RelativeLayout rlClient;
    private RecyclerView recyclerView;
    private SelectedItemsAdapter adapter;
    private boolean partySelected;
    private boolean partyRemoved;
    private boolean paid;
    private boolean unPaid;
    private RelativeLayout FullImage;
    private TextView tv_history;
    private TextView tvItemsName;
    private TextView btnPaid;
    private TextView btnUnPaid;
    private PhotoView FullImageView;
    private TextView tvParty;
    private ImageView ivC;
    private ImageView ivClear;
    private Dialog partyDialog;
    private ArrayList<CurrencyModel> listt;
    private String phone;
    private String partyPhone;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    private ActivityResultLauncher<Intent> pdfPickerLauncher;
    private ArrayList<ItemModel> matchedItems;
    private String partyFbId;
    private BanksBottom banksBottom;
    Dialog curDialog;
    int i;
    private Handler progressHandler;
    private Runnable progressRunnable;
    private String from = "";
    private boolean Minimize = true;
    private boolean Lock = false;
    private boolean saved = false;
    private final String[] PERMISSIONS = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private int itemCount = 0;
    boolean micOff = true;

    private MediaRecorder recorder;
    private MediaPlayer player;
    private SpeechRecognizer speechRecognizer;

    /**
     * Releases the bitmap, recognizer, player and recorder held for this screen. The bitmap field
     * is static, so it is recycled here even though it is shared by all instances.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (imageList != null) {
            imageList.clear();
        }

        if (bitmap != null) {
            bitmap.recycle();
        }

        // The recognizer is only created after the record-audio permission is granted, so it can
        // still be null here; any failure is caught so the remaining releases still run.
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

        progressHandler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        super.onRequestPermissionsResult(i, strArr, iArr);

        // Request code 1 asks for the camera and storage permissions in PERMISSIONS and opens the
        // photo dialog once all of them are granted.
        if (i == 1) {
            if (!hasPermissions(this, PERMISSIONS)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                // Cleared so the coming onResume does not show the lock screen for a hide caused
                // by the app itself.
                Minimize = false;
                photoDialog(this);
            }
        }

        // Request code 203 starts voice recording only when both audio and storage permissions are
        // granted.
        if (i == 203) { //voice record
            if (!hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                startRecording();
            }
        }

        // Request code RecordAudioRequestCode sets up speech-to-text. Only the first grant result
        // is checked.
        if (i == RecordAudioRequestCode && iArr.length > 0) {
            if (iArr[0] == PackageManager.PERMISSION_GRANTED) {
                Minimize = false;
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
                Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());

                RecognitionListener listener = new RecognitionListener() {
                    @Override
                    public void onReadyForSpeech(Bundle params) {
                        etNote.setHint("Listening...");
                    }

                    @Override
                    public void onBeginningOfSpeech() {
                        etNote.setHint("Listening...");
                    }

                    @Override
                    public void onRmsChanged(float rmsdB) {

                    }

                    @Override
                    public void onBufferReceived(byte[] buffer) {

                    }

                    @Override
                    public void onEndOfSpeech() {

                    }

                    @Override
                    public void onError(int error) {

                    }

                    @Override
                    public void onResults(Bundle results) {
                        if (tColor.equals("green")) {
                            micButton.setImageResource(R.drawable.ic_baseline_mic_green_24);
                        } else {
                            micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                        }
                        // Only the top recognition match is used. It is appended with a trailing
                        // space so the next dictation does not run into it.
                        ArrayList<String> matches = results
                                .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                        String text = matches
                                .get(0);
                        etNote.append(text + " ");
                        speechRecognizer.stopListening();
                        etNote.setHint(getString(R.string.enter_details));
                        micOff = true;
                    }

                    @Override
                    public void onPartialResults(Bundle partialResults) {

                    }

                    @Override
                    public void onEvent(int eventType, Bundle params) {

                    }
                };
                speechRecognizer.setRecognitionListener(listener);
            } else {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            }
        }

        // Runs for every request code, so the history view is redrawn after any permission prompt.
        tv_history.setText(history_string);
        calculate_history();
    }

    private String tColor = "";
    private ImageView micButton;
    private String cDate;
    private String itemNames = "";
    private String cId;

    @Override
    public void onResume() {
        super.onResume();

        // goBacks is a one-shot flag. It is cleared before finishing so the next screen that reads
        // it is not closed too.
        if (MyApplication.goBacks) {
            MyApplication.goBacks = false;
            finish();
        } else {
            MyApplication.screen = "add_edit_trx";
            saved = false;
            // Lock is set by onTrimMemory when the app was hidden and a passcode or fingerprint
            // lock is on. If Minimize was cleared by one of this screen's own prompts, only that
            // one resume skips the lock screen, and Lock stays set.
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


            itemNames = "";
            // Only items not marked deleted are counted, e.g. 3 selected with 1 deleted gives "2"
            // plus the items string. With no live items the add-item row is shown instead of the
            // list.
            if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                itemCount = 0;
                for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                    if (!MyApplication.selectedItems.get(i).isDeleted()) {
                        itemCount = itemCount + 1;
                    }
                }
                if (itemCount > 0) {
                    if (itemCount > 1) {
                        tvItemsName.setText(itemCount + getString(R.string.items));
                    } else {
                        tvItemsName.setText(R.string.one_item);
                    }
                    if (adapter == null) {
                        adapter = new SelectedItemsAdapter(this, MyApplication.selectedItems);
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    linearItems.setVisibility(VISIBLE);
                    rlAddItem.setVisibility(GONE);
                } else {
                    tvItemsName.setText("Items");
                    linearItems.setVisibility(GONE);
                    rlAddItem.setVisibility(VISIBLE);
                }
            } else {
                linearItems.setVisibility(GONE);
                rlAddItem.setVisibility(VISIBLE);
            }


            // A value of -1 means no new total is pending. Zero clears the amount fields.
            if (MyApplication.totalSelectedAmount > -1) {
                if (MyApplication.totalSelectedAmount > 0) {
                    // US symbols keep '.' as the decimal separator in every locale. "##.##" drops
                    // trailing zeros and keeps at most two decimals, e.g. 12.50 becomes "12.5",
                    // 100.0 becomes "100" and 3.456 becomes "3.46".
                    DecimalFormat format = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                    String amt = format.format(MyApplication.totalSelectedAmount);
                    tv_history.setText(amt);
                    edAmount.setText(amt);
                    edAmount.setSelection(amt.length()); //will set cursor at end
                } else {
                    tv_history.setText("");
                    edAmount.setText("");
                }

                // Reset so the same total is applied only once.
                MyApplication.totalSelectedAmount = -1;
                calculate_history();
            }
        }


        // Runs even when the activity is finishing. The adapter is rebuilt on every resume, and
        // any exception here is swallowed.
        try {
            if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                adapter = new SelectedItemsAdapter(AddEditTransactionActivity.this, MyApplication.selectedItems);
                recyclerView.setAdapter(adapter);
                recyclerView.setVisibility(VISIBLE);
                linearItems.setVisibility(VISIBLE);
                if (matchedItems.size() > 0) {
                    itemCount = matchedItems.size();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN fires when all of the app's UI is hidden. It arms the lock check
        // for the next onResume.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String pCodeEnabled = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean AppLock = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (pCodeEnabled.equals("true") || AppLock) {
                Lock = true;
            }
        }
    }

    public void openPdfPicker() {
        Intent intent = ViewUtils.createTypedIntent(Intent.ACTION_OPEN_DOCUMENT, "application/pdf");

        // Launch the picker
        pdfPickerLauncher.launch(intent);
    }

    public void openPhotoPicker() {
        pickMultipleMedia.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }

    /**
     * partySelected is true only when partyId is null or empty, and a new selection always clears
     * partyRemoved. Picking a party always resets the entry to unpaid and closes the party dialog.
     */
    public void partySelected(String name, String partyId, String partyFbId, String partyPhone, int option) {
        this.partyId = partyId;
        this.partyFbId = partyFbId;
        this.partyPhone = partyPhone;
        partyRemoved = false;
        if (partyId != null && !partyId.isEmpty()) {
            partySelected = false;
        } else {
            partySelected = true;
        }
        tvParty.setText(name);
        ivClear.setVisibility(VISIBLE);
        // Option 2 is a bank. It shows the bank icon and the party phone in place of the name.
        if (option == 2) {
            int res_id = getBankIcon(name);
            ivC.setImageResource(res_id);
            tvParty.setText(partyPhone);
        } else {
            if (tColor.equals("green")) {
                ivC.setImageResource(R.drawable.ic_person_green);
            } else {
                ivC.setImageResource(R.drawable.ic_person_red);
            }
        }
        unPaid = true;
        btnUnPaid.setBackground(getDrawable(R.drawable.bg_red_right_12dp));
        paid = false;
        btnPaid.setBackground(null);
        rlClient.setVisibility(VISIBLE);
        partyDialog.dismiss();
    }

    public void promptCurrencyDialog() {
        curDialog = new Dialog(this);
        Dialog aDialog = curDialog;
        aDialog.setContentView(R.layout.dialog_currency_picker);
        EditText searchView = aDialog.findViewById(R.id.etSearch);
        RecyclerView countryList = curDialog.findViewById(R.id.recyclerView);
        countryList.setLayoutManager(new WrapContentLinearLayoutManager(this, 1, false));
        CoutryCodeadapter adapter = new CoutryCodeadapter(this, listt);
        countryList.setAdapter(adapter);

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // Filters the currency list again on every keystroke.
                adapter.getFilter().filter(cs);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        androidx.recyclerview.widget.a_2.w(curDialog.getWindow(), 0);
        curDialog.show();
    }

    /* Send Message Worker Code */
    public void sendNotification(String tId, String smsLedger, double balance, String amount, String number) {
        // A non-empty phone field replaces the number passed in. Either value is run through
        // formatPhone before use.
        if (phone != null && !phone.isEmpty()) {
            number = formatPhone(phone);
        } else {
            number = formatPhone(number);
        }
        String cName = SharedPreferenceClass.getValue("username", "");
        String cPhone = SharedPreferenceClass.getValue("phone", "");
        String dbNo = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        // The stored business phone wins over the phone saved in preferences.
        if (dbNo != null && !dbNo.isEmpty()) {
            cPhone = formatPhone(dbNo);
        } else {
            cPhone = formatPhone(cPhone);
        }
        String cFbId = MyApplication.DA.getClientFbId(cId);
        // Green entries are sent with a leading minus, e.g. "500" becomes "-500".
        if (tColor.equals("green")) {
            amount = "-" + amount;
        }
        Data data = new Data.Builder()
                .putString("smsLedger", smsLedger)
                .putString("fbId", cFbId)
                .putString("tId", tId)
                .putString("from", this.from)
                .putString("number", number)
                .putString("cName", cName)
                .putString("cPhone", cPhone)
                .putString("amount", amount)
                .putDouble("balance", balance)
                .putString("details", etNote.getText().toString().trim())
                .putString("entryDate", cDate)
                .putString("currency", MyApplication.currencySymbol)
                .putString("bId", MyApplication.DA.getServerId("Business", MyApplication.business_id))
                .putString("cId", MyApplication.DA.getServerId("Clients", cId))
                .build();
        // The tag lets every queued message job be looked up or cancelled as one group.
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(SendMessageWorker.class).addTag("SendMessageWorkerTag").setInputData(data).build();
        WorkManager.getInstance().enqueue(work);
    }
    /* Send Message Worker Code */

    public void sendStatusToFB(String smsLedger) {
        sendClientToFirebase(MyApplication.DA);
    }

    public void showBankSheet(String bankName, int amountLimit, double recurringAmount) {
        // The sheet title is built from the bank name, e.g. "Buy X SMS".
        banksBottom = new BanksBottom(this, "sms", "Buy " + bankName + " SMS", amountLimit, recurringAmount);
        banksBottom.show(getSupportFragmentManager(), "BanksBottomSheet");
    }

    /**
     * The form body is hidden while the full-size image is on screen.
     */
    public void viewImage(final Bitmap bitmap) {
        FullImageView.setImageBitmap(bitmap);
        FullImage.setVisibility(VISIBLE);
        body.setVisibility(GONE);
    }
}

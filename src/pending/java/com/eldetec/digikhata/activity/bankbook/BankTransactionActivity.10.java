package com.eldetec.digikhata.activity.bankbook;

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
import android.view.View;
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
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.activity.inventory.adapters.SelectedItemsAdapter;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Screen for entering a bank transaction: amount, note by typing or speech, selected items, an
 * optional party and attachments. It also shows the passcode lock screen when the app comes back
 * from the background.
 */
public class BankTransactionActivity extends ParentClass {

    public static final Integer RecordAudioRequestCode = 100;
    private String tColor = "";
    private LinearLayout linearItems;
    private TextView tvItemsName;
    private SelectedItemsAdapter adapter;
    private RecyclerView recyclerView;
    private String itemNames = "";
    private TextView tvAddItems;
    private boolean paid;
    private boolean unPaid;
    private Button btnPaid, btnUnPaid;

    private EditText etNote;
    private ImageView micButton;
    private ImageView ivC;
    private TextView tvParty;
    private RelativeLayout rlClient;
    private ImageView ivClear;
    boolean micOff = true;
    int i;
    private SpeechRecognizer speechRecognizer;
    private MediaPlayer player;
    private MediaRecorder recorder;
    private TextView tv_history;
    private boolean Minimize = true;
    private boolean Lock = false;
    private boolean saved = false;
    private final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private static Bitmap bitmap;
    private static String history_string = "";

    private int itemCount = 0;
    private boolean partyRemoved;
    private boolean partySelected;
    private String partyId;
    private String partyFbId;
    private String partyPhone;
    private Dialog partyDialog;
    private EditText edAmount;
    private Runnable progressRunnable;
    private Handler progressHandler;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    private Dialog curDialog;
    private ArrayList<CurrencyModel> listt;


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imageList != null)
            imageList.clear();
        // The bitmap field is static and shared by every instance, so recycling it here affects
        // any other instance still holding it.
        if (bitmap != null)
            bitmap.recycle();
        // The speech recognizer is created only after the record-audio permission is granted, so
        // it may still be null here; the catch absorbs that case.
        try {
            speechRecognizer.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (player != null) player.release();
        if (recorder != null) recorder.release();
        // Stops any pending progress callback so it cannot run after the activity is gone.
        progressHandler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            if (!ParentClass.hasPermissions(this, PERMISSIONS)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                // The system permission dialog pauses this activity. Clearing Minimize makes the
                // next onResume skip the lock screen once.
                Minimize = false;
                photoDialog(this);
            }
        }

        if (requestCode == 203) {
            if (!ParentClass.hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            else {
                startRecording();
            }
        }

        // Only grantResults[0] is checked, so this branch assumes the request asked for the
        // record-audio permission alone.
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
                        etNote.setHint("Listening...");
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
                        if (tColor.equals("green"))
                            micButton.setImageResource(R.drawable.ic_baseline_mic_green_24);
                        else
                            micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                        ArrayList<String> data = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                        // The first entry is taken as the recognised text. The trailing space
                        // keeps consecutive dictations from running together.
                        etNote.append(data.get(0) + " ");
                        speechRecognizer.stopListening();
                        etNote.setHint(getString(R.string.enter_details));

                        // Marks the mic as idle again, so the next tap starts a new listening
                        // session.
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
        // Runs after every permission result, whichever request code it carries, so the history
        // line is recomputed on each return.
        tv_history.setText(history_string);
        calculate_history();
    }

    @Override
    public void onResume() {
        super.onResume();
        saved = false;
        MyApplication.screen = "bank_trx";

        // Lock is set only by onTrimMemory when the UI is hidden and a passcode or fingerprint
        // lock is enabled.
        if (Lock) {
            // When Minimize is false, the pause came from this screen's own dialog or picker. The
            // lock is skipped and the flag is re-armed for the next time.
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
        if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
            itemCount = 0;
            // Deleted items stay in the shared list, so only items that are not deleted are
            // counted. If every item is deleted, the empty "Items" state is shown.
            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                if (!MyApplication.selectedItems.get(i).isDeleted()) {
                    itemCount = itemCount + 1;
                }
            }
            if (itemCount > 0) {

                if (itemCount > 1)
                    tvItemsName.setText(itemCount + getString(R.string.items));
                else
                    tvItemsName.setText(R.string.one_item);

                if (adapter == null) {
                    adapter = new SelectedItemsAdapter(this, MyApplication.selectedItems);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                linearItems.setVisibility(View.VISIBLE);
                tvAddItems.setVisibility(View.GONE);
            } else {
                tvItemsName.setText("Items");
                linearItems.setVisibility(View.GONE);
                tvAddItems.setVisibility(View.VISIBLE);
            }
        } else {
            linearItems.setVisibility(View.GONE);
            tvAddItems.setVisibility(View.VISIBLE);
        }

        // A value of -1 means no amount is waiting from the item picker. It is reset to -1 after
        // use, so the amount is applied only once.
        if (MyApplication.totalSelectedAmount > -1) {
            if (MyApplication.totalSelectedAmount > 0) {
                // Locale.US keeps '.' as the decimal separator whatever the device locale, and
                // "##.##" drops trailing zeros. For example, 1234.567 gives "1234.57" and 50.0
                // gives "50".
                String amt = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(MyApplication.totalSelectedAmount);
                tv_history.setText(amt);
                edAmount.setText(amt);
                // Puts the cursor after the last digit so further typing appends.
                edAmount.setSelection(amt.length());
            } else {
                tv_history.setText("");
                edAmount.setText("");
            }
            // Zero also resets the sentinel, after both the amount field and the history line are
            // cleared.
            MyApplication.totalSelectedAmount = -1;
            calculate_history();
        }

    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when all of the app's UI has left the screen. It is used
        // here as the signal to arm the lock.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String isEnable = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean isEnableWithFP = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            // The passcode setting is stored as the text "true", not as a boolean.
            if (isEnable.equals("true") || isEnableWithFP) {
                Lock = true;
            }
        }
    }

    private ActivityResultLauncher<Intent> pdfPickerLauncher;

    public void openPdfPicker() {
        Intent intent = ViewUtils.createTypedIntent(Intent.ACTION_OPEN_DOCUMENT, "application/pdf");
        pdfPickerLauncher.launch(intent);
    }

    public void openPhotoPicker() {
        pickMultipleMedia.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
    }

    public void partySelected(String name, String partyId, String partyFbId, String partyPhone, int partyType) {
        this.partyId = partyId;
        this.partyFbId = partyFbId;
        this.partyPhone = partyPhone;
        partyRemoved = false;
        // partySelected is true only when no partyId is passed; any non-empty id sets it to false.
        if (partyId == null || partyId.isEmpty()) {
            partySelected = true;
        } else {
            partySelected = false;
        }
        tvParty.setText(name);
        ivClear.setVisibility(View.VISIBLE);
        // For party type 2, the icon is looked up by name and the phone value replaces the name
        // just set on tvParty.
        if (partyType == 2) {
            ivC.setImageResource(getBankIcon(name));
            tvParty.setText(partyPhone);
        } else {
            if (tColor.equals("green")) {
                ivC.setImageResource(R.drawable.ic_person_green);
            } else {
                ivC.setImageResource(R.drawable.ic_person_red);
            }
        }
        // Choosing a party always switches the entry to the unpaid state and clears the paid
        // highlight.
        unPaid = true;
        btnUnPaid.setBackground(getDrawable(R.drawable.bg_red_right_12dp));
        paid = false;
        btnPaid.setBackground(null);
        rlClient.setVisibility(View.VISIBLE);
        // Assumes partyDialog was created before this callback; it is dismissed once the choice is
        // applied.
        partyDialog.dismiss();
    }

    public void promptCurrencyDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_currency_picker);
        EditText searchView = curDialog.findViewById(R.id.etSearch);

        RecyclerView countryList = curDialog.findViewById(R.id.recyclerView);
        countryList.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        CoutryCodeadapter adapter = new CoutryCodeadapter(this, listt);
        countryList.setAdapter(adapter);

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters the currency list again on every keystroke using the full current search
                // text.
                adapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        androidx.recyclerview.widget.a_2.w(curDialog.getWindow(), 0);
        curDialog.show();
    }
}

package com.eldetec.digikhata.activity.cashRegister;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a_2;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.StaffBookUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.bankbook.ActivityClickListener;
import com.eldetec.digikhata.activity.bankbook.ActivityFocusChangeListener;
import com.eldetec.digikhata.activity.bankbook.ActivityRecyclerClickListener;
import com.eldetec.digikhata.activity.inventory.adapters.SelectedItemsAdapter;
import com.eldetec.digikhata.adapter.PartySelectionAdapter;
import com.eldetec.digikhata.model.ContactsModel;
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
 * Screen for entering one cash in or cash out entry: amount, dictated or typed details, selected
 * items, attachments and a party picked from a dialog.
 */
public class CashInOutActivity extends ParentClass {
    private EditText etAmount;
    private EditText etDetails;
    private ImageView micButton;
    private static Bitmap bitmap;
    private boolean isAddNewClicked;
    private TextView tvItemsName;
    private LinearLayout linearItems, linearImages;
    private RecyclerView recyclerView;
    private SelectedItemsAdapter adapter;
    private TextView tvAddItems;
    private Dialog partyDialog;
    private PartySelectionAdapter partySelectionAdapter;
    private ImageView ivFlag;
    private TextView tvCode;
    private RelativeLayout rlAddNew, rlNumber, rlBillText;
    private ArrayList<ContactsModel> clientsList;
    private ArrayList<ContactsModel> phoneList;
    private ArrayList<ItemModel> matchedItems;

    private TextView tvHistory;
    private boolean saved = false;
    private TextView tvAddBill;
    int i;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    private ActivityResultLauncher<Intent> pdfPickerLauncher;
    String itemNames = "";
    private static String history_string = "";
    private static String tColor = "";
    private final String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private boolean Minimize = true;
    private boolean Lock = false;
    RelativeLayout linearUsers;
    ImageView ivClear;
    RelativeLayout linearTime;
    RelativeLayout rlIbans;
    RelativeLayout rlCat;
    RelativeLayout rltime;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    public static final Integer RecordAudioRequestCode = 100;
    private SpeechRecognizer speechRecognizer;
    private MediaRecorder recorder;
    private MediaPlayer player;
    private Handler progressHandler;
    private Runnable progressRunnable;
    boolean micOff = true;
    private int itemCount = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imageList != null) imageList.clear();
        if (bitmap != null) bitmap.recycle();
        // speechRecognizer is created only once the record-audio permission is granted, so it can
        // still be null here; the catch lets onDestroy finish in that case.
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
        // progressHandler must already be set by this point, because removeCallbacks is called
        // without a null check.
        progressHandler.removeCallbacks(progressRunnable);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 covers both camera and storage; the photo dialog opens only when every
        // permission in PERMISSIONS is granted.
        if (requestCode == 1) {
            if (!hasPermissions(this, PERMISSIONS)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                // Clearing Minimize makes the next onResume skip the lock screen once, so
                // returning from the permission prompt does not ask for the passcode.
                Minimize = false;
                photoDialog(CashInOutActivity.this);
            }
        } else if (requestCode == 202) {
            partyDialog();
        } else if (requestCode == RecordAudioRequestCode && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
                final Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());

                speechRecognizer.setRecognitionListener(new RecognitionListener() {
                    @Override
                    public void onReadyForSpeech(Bundle bundle) {
                        etDetails.setHint("Listening...");
                    }

                    @Override
                    public void onBeginningOfSpeech() {
                        etDetails.setHint("Listening...");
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
                        // Puts back the idle mic icon that matches the screen colour: green when
                        // tColor is "green", the plain one otherwise.
                        if (tColor.equals("green")) {
                            micButton.setImageResource(R.drawable.ic_baseline_mic_green_24);
                        } else {
                            micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                        }
                        // Only the first result is used, so the list must hold at least one entry.
                        // A trailing space keeps successive dictations from running together.
                        ArrayList<String> data = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                        etDetails.append(data.get(0) + " ");
                        speechRecognizer.stopListening();
                        etDetails.setHint(getString(R.string.enter_details));
                        // Marks the mic as off again once a result has been delivered.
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
        // This check is separate from the chain above. Code 203 needs both record-audio and
        // storage before recording starts.
        if (requestCode == 203) {
            if (!hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                startRecording();
            }
        }
        // Runs after every permission result, whatever the request code, so the history text is
        // always refreshed and recalculated.
        tvHistory.setText(history_string);

        calculate_history();


    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "cash_in_out";
        saved = false;
        // Lock is set by onTrimMemory. If Minimize was cleared before an in-app trip such as a
        // permission prompt, the lock screen is skipped once and Minimize is set again for the
        // next time.
        if (Lock) {
            if (Minimize) {
                Intent i1 = new Intent(CashInOutActivity.this, LockScreenActivty.class);
                i1.putExtra("call", "More");
                i1.setFlags(1073741824);
                Minimize = false;
                Lock = false;
                startActivity(i1);
            } else {
                Minimize = true;
            }
        }

        // Counts only items not marked deleted. With 3 selected and 1 deleted the label reads "2"
        // followed by the items string, and a single item uses the one-item string.
        itemNames = "";
        if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
            itemCount = 0;
            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                if (!MyApplication.selectedItems.get(i).isDeleted()) {
                    itemCount++;
                }
            }

            if (itemCount > 0) {
                if (itemCount > 1)
                    tvItemsName.setText(itemCount+getString(R.string.items));
                else
                    tvItemsName.setText(R.string.one_item);

                // Reuses the existing adapter so only a refresh is needed when items change.
                if (adapter == null) {
                    adapter = new SelectedItemsAdapter(this, MyApplication.selectedItems);
                    recyclerView.setAdapter(adapter);
                } else adapter.notifyDataSetChanged();

                linearItems.setVisibility(View.VISIBLE);
                tvAddItems.setVisibility(View.GONE);
            } else {
                tvItemsName.setText(R.string.items);
                linearItems.setVisibility(View.GONE);
                tvAddItems.setVisibility(View.VISIBLE);
            }
        } else {
            linearItems.setVisibility(View.GONE);
            tvAddItems.setVisibility(View.VISIBLE);
        }
        // -1 means no amount is waiting from item selection. The value is consumed once and reset
        // to -1 below.
        if (MyApplication.totalSelectedAmount > -1) {
            if (MyApplication.totalSelectedAmount > 0) {
                // Up to two decimals with no grouping, and US symbols so the separator is always
                // '.'. For example, 1250.5 gives "1250.5" and 7.0 gives "7".
                final String amount = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(MyApplication.totalSelectedAmount);
                tvHistory.setText(amount);
                etAmount.setText(amount);
                // Places the cursor after the inserted amount.
                etAmount.setSelection(amount.length());
            } else {
                tvHistory.setText("");
                etAmount.setText("");
            }
            MyApplication.totalSelectedAmount = -1;
            calculate_history();
        }


        // With no amount, the optional fields are hidden with INVISIBLE, so they keep their layout
        // space and the screen does not shift when they appear.
        if (etAmount.getText().toString().isEmpty()) {
            rlIbans.setVisibility(View.INVISIBLE);
            linearImages.setVisibility(View.INVISIBLE);
            linearUsers.setVisibility(View.INVISIBLE);
            tvAddBill.setVisibility(View.INVISIBLE);
            linearTime.setVisibility(View.INVISIBLE);
            rltime.setVisibility(View.INVISIBLE);
            rlBillText.setVisibility(View.INVISIBLE);
            rlCat.setVisibility(View.INVISIBLE);


        } else {
            rlIbans.setVisibility(View.VISIBLE);
            rltime.setVisibility(View.VISIBLE);
            linearImages.setVisibility(View.VISIBLE);
            linearUsers.setVisibility(View.VISIBLE);
            linearTime.setVisibility(View.VISIBLE);
            rlBillText.setVisibility(View.VISIBLE);


            // The category row is shown only when the "isMigrated" preference is true.
            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                rlCat.setVisibility(View.VISIBLE);
            } else {
                rlCat.setVisibility(View.GONE);
            }

        }

        // Builds a fresh adapter on every resume while items exist. Any exception here is only
        // logged so onResume still completes.
        try {
            if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                adapter = new SelectedItemsAdapter(this, MyApplication.selectedItems);
                recyclerView.setAdapter(adapter);
                recyclerView.setVisibility(View.VISIBLE);
                linearItems.setVisibility(View.VISIBLE);
                // When matchedItems is non-empty, its size replaces the non-deleted count worked
                // out above.
                if (matchedItems.size() > 0)
                    itemCount = matchedItems.size();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // The lock is armed only at this trim level, and only if the passcode preference is the
        // string "true" or fingerprint unlock is on.
        if (level == 20) {
            String PASSCODE = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean touchid = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (PASSCODE.equals("true") || touchid) Lock = true;
        }
    }

    public void openPdfPicker() {
        // Uses ACTION_OPEN_DOCUMENT limited to the application/pdf type; the result arrives
        // through pdfPickerLauncher.
        Intent intent = ViewUtils.createTypedIntent(Intent.ACTION_OPEN_DOCUMENT, "application/pdf");
        pdfPickerLauncher.launch(intent);
    }

    public void openPhotoPicker() {
        // Restricts the system picker to images only; results come back through pickMultipleMedia.
        pickMultipleMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    /**
     * Builds a new dialog on each call. Phone contacts are loaded only when phoneList is empty, so
     * phoneList must not be null.
     */
    public void partyDialog() {
        if (phoneList.size() == 0) {
            phoneList = getPhoneContacts(clientsList);
        }

        StaffBookUtils.sortList(27, phoneList);
        isAddNewClicked = false;

        partyDialog = new Dialog(this);
        partyDialog.setContentView(R.layout.dialog_party_selection);

        final EditText etSearch = partyDialog.findViewById(R.id.etSearch);
        final EditText etInvisible = partyDialog.findViewById(R.id.etInvisible);
        final ImageView ivClear = partyDialog.findViewById(R.id.ivClear);
        rlAddNew = partyDialog.findViewById(R.id.rlAddNew);
        final TextView tvAddNew = partyDialog.findViewById(R.id.tvAddNew);
        rlNumber = partyDialog.findViewById(R.id.rlNumber);
        RelativeLayout rlCountryCode = partyDialog.findViewById(R.id.rlCountryCode);
        ivFlag = partyDialog.findViewById(R.id.ivFlag);
        tvCode = partyDialog.findViewById(R.id.tvCode);
        final EditText etNumber = partyDialog.findViewById(R.id.etNumber);
        final Button btnContinue = partyDialog.findViewById(R.id.btnContinue);
        final RecyclerView recyclerView = partyDialog.findViewById(R.id.recyclerView);

        // Continue starts disabled and dimmed to alpha 50 out of 255. Enabled state and alpha are
        // always changed together.
        Drawable drawable = btnContinue.getBackground();
        drawable.setAlpha(50);

        btnContinue.setEnabled(false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        partySelectionAdapter = new PartySelectionAdapter(this, clientsList);
        recyclerView.setAdapter(partySelectionAdapter);

        // region on xClearClick
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                etSearch.setText("");
            }
        });
        // endregion

        // region EDIT TEXT WATCHERS
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Acts only while the search box has text. A number of 1 to 5 characters disables
                // Continue, while an empty number or one of 6 or more characters enables it.
                if (!StaffBookUtils.isBlank(etSearch)) {
                    if (s.length() != 0 && s.length() < 6) {
                        Drawable drawable = btnContinue.getBackground();
                        drawable.setAlpha(50);
                        btnContinue.setEnabled(false);
                    } else {
                        Drawable drawable = btnContinue.getBackground();
                        drawable.setAlpha(255);
                        btnContinue.setEnabled(true);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // endregion

        // region TEXT CHANGE LISTENER
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the party list on every keystroke of the search box.
                partySelectionAdapter.getFilter().filter(s);

                String enteredNumber = a_2.f(etNumber);

                // An empty search always disables Continue. A non-empty search enables it only
                // when the number is empty or at least 6 characters. For example, searching "Ali"
                // with number "123" leaves the button as it was.
                if (s.length() == 0) {
                    tvAddNew.setText(getString(R.string.add_new_customer));

                    Drawable drawable = btnContinue.getBackground();
                    drawable.setAlpha(50);
                    btnContinue.setEnabled(false);
                } else {
                    a_2.A(new StringBuilder().append(getString(R.string.add)).append(" '").append(s), "' ", tvAddNew);
                    ivClear.setVisibility(View.VISIBLE);
                    if (enteredNumber.length() == 0 || enteredNumber.length() >= 6) {
                        Drawable drawable = btnContinue.getBackground();
                        drawable.setAlpha(255);
                        btnContinue.setEnabled(true);
                    }
                }

                // Clears any error on the search field once the user edits it.
                etSearch.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etSearch.setOnFocusChangeListener(new ActivityFocusChangeListener(this, ivClear, etSearch, 1));
        etSearch.addTextChangedListener(textWatcher);
        // endregion

        // region on xClearClick
        ivClear.setOnClickListener(new ActivityClickListener(this, etSearch, etInvisible, tvAddNew, ivClear, 1));
        // endregion

        // region on rl_AddNew Click
        rlAddNew.setOnClickListener(new ActivityRecyclerClickListener(this, recyclerView, etSearch, 2));
        // endregion

        // region on btn_Continue Click
        btnContinue.setOnClickListener(new ActivityRecyclerClickListener(this, etSearch, etNumber, 3));
        // endregion

        // region on Country Code Click
        rlCountryCode.setOnClickListener(new CashInOutClickListener(this, 0));
        // endregion

        a_2.w(partyDialog.getWindow(), 0);
        // Makes the dialog full width while its height follows its content.
        partyDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        partyDialog.show();
    }

}

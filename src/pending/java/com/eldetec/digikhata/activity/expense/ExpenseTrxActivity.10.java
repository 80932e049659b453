package com.eldetec.digikhata.activity.expense;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.view.Window;
import android.view.WindowManager;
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
import com.eldetec.digikhata.activity.StaffBook.StaffBookUtils;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.bankbook.ActivityClickListener;
import com.eldetec.digikhata.activity.bankbook.ActivityFocusChangeListener;
import com.eldetec.digikhata.activity.bankbook.ActivityRecyclerClickListener;
import com.eldetec.digikhata.activity.collections.SortComparator;
import com.eldetec.digikhata.activity.inventory.adapters.SelectedItemsAdapter;
import com.eldetec.digikhata.adapter.AllUserCashAdapter;
import com.eldetec.digikhata.adapter.PartySelectionAdapter;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class ExpenseTrxActivity extends ParentClass {
    private static Bitmap bitmap;
    private static String d1;
    private static String history_string = "";
    private static String tColor = "";
    public static final Integer RecordAudioRequestCode = 100;
    private SelectedItemsAdapter adapter;
    private AllUserCashAdapter cashAdapter;
    private ArrayList<ContactsModel> clientsList;
    private Dialog curDialog;
    private EditText etAmount, etDetails;
    int i;
    private boolean isAddNewClicked;
    ImageView ivClear;
    private ImageView ivFlag;
    private LinearLayout linearImages, linearItems;
    RelativeLayout linearTime, linearUsers;
    private ImageView micButton;
    private Dialog partyDialog;
    private PartySelectionAdapter partySelectionAdapter;
    private ActivityResultLauncher<Intent> pdfPickerLauncher;
    private ArrayList<ContactsModel> phoneList;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    private MediaPlayer player;
    private Handler progressHandler;
    private Runnable progressRunnable;
    private MediaRecorder recorder;
    private ArrayList<CommonModel> recyclerList;
    private RecyclerView recyclerView;
    private RelativeLayout rlAddNew, rlBillText;
    RelativeLayout rlIbans;
    private RelativeLayout rlNumber;
    RelativeLayout rldate, rltime;
    /**
     * Created only once the audio permission result comes in, so it stays null until then.
     */
    private SpeechRecognizer speechRecognizer;
    private TextView tvAddBill, tvAddItems, tvCode, tvHistory, tvItemsName;
    private boolean saved = false;
    String itemNames = "";
    private final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private boolean Minimize = true;
    private boolean Lock = false;
    boolean micOff = true;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private int itemCount = 0;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imageList != null)
            imageList.clear();
        if (bitmap != null)
            bitmap.recycle();
        // speechRecognizer only exists after the audio permission was granted. Calling destroy on
        // a null reference throws, and the exception is caught here.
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (!hasPermissions(this, PERMISSIONS)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                // Cleared before opening the photo dialog so that coming back from the camera or
                // gallery does not bring up the lock screen in onResume.
                Minimize = false;
                photoDialog(this);
            }
        } else if (requestCode == 202) {
            partyDialog();
        } else if (requestCode == RecordAudioRequestCode && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
                speechRecognizer.setRecognitionListener(new RecognitionListener() {
                    @Override
                    public void onReadyForSpeech(Bundle params) {
                        etDetails.setHint("Listening...");
                    }

                    @Override
                    public void onBeginningOfSpeech() {
                        etDetails.setHint("Listening...");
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
                        // The idle mic icon depends on the screen colour, green or the default.
                        if (tColor.equals("green"))
                            micButton.setImageResource(R.drawable.ic_baseline_mic_green_24);
                        else
                            micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                        ArrayList<String> data = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                        // Only the top recognition result is kept. A trailing space is added so
                        // the next dictated phrase does not run into it.
                        etDetails.append(data.get(0) + " ");
                        speechRecognizer.stopListening();
                        etDetails.setHint(getString(R.string.enter_details));
                        micOff = true;
                    }

                    @Override
                    public void onPartialResults(Bundle partialResults) {

                    }

                    @Override
                    public void onEvent(int eventType, Bundle params) {

                    }
                });
            } else {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            }
        }
        // This is a separate if rather than part of the chain above, so request code 203 is
        // checked whatever happened there.
        if (requestCode == 203) {
            if (!hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else startRecording();
        }
        // Runs for every request code, including ones not handled above.
        tvHistory.setText(history_string);
        calculate_history();
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "cash_in_out";
        saved = false;
        // Lock is set in onTrimMemory when the UI is hidden and a passcode or fingerprint lock is
        // on. If Minimize was cleared before leaving for a picker, this resume skips the lock
        // screen once and sets Minimize back to true. Lock stays set, so the next resume with
        // Minimize true still shows the lock screen.
        if (Lock) {
            if (Minimize) {
                Intent intent = new Intent(this, LockScreenActivty.class);
                intent.putExtra("call", "More");
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                Minimize = false;
                Lock = false;
                startActivity(intent);
            } else {
                Minimize = true;
            }
        }
        itemNames = "";
        // Only items not marked deleted are counted. If every selected item is deleted, the list
        // is hidden just as when nothing is selected.
        if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
            itemCount = 0;
            for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                if (!MyApplication.selectedItems.get(i).isDeleted())
                    itemCount++;
            }
            if (itemCount > 0) {
                if (itemCount > 1)
                    tvItemsName.setText(itemCount + getString(R.string.items));
                else tvItemsName.setText(R.string.one_item);
                if (adapter == null) {
                    adapter = new SelectedItemsAdapter(this, MyApplication.selectedItems);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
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
        // totalSelectedAmount uses -1 to mean nothing is pending. It is reset to -1 once applied,
        // so a later resume does not overwrite what the user typed. An amount of 0 clears both
        // fields.
        if (MyApplication.totalSelectedAmount > -1) {
            String amount;
            if (MyApplication.totalSelectedAmount > 0) {
                // The pattern has no grouping and at most two decimals, with US symbols so the
                // separator is always a dot. For example, 1250.756 gives "1250.76" and 3.0 gives
                // "3".
                DecimalFormat decfor = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                amount = decfor.format(MyApplication.totalSelectedAmount);
                tvHistory.setText(amount);
                etAmount.setText(amount);
                etAmount.setSelection(amount.length());
            } else {
                tvHistory.setText(amount = "");
                etAmount.setText(amount);
            }
            MyApplication.totalSelectedAmount = -1;
            calculate_history();
        }
        // The extra fields are shown only while an amount is entered. Both branches run on every
        // resume, so the state always follows etAmount.
        if (etAmount.getText().toString().isEmpty()) {
            rlIbans.setVisibility(View.INVISIBLE);
            linearImages.setVisibility(View.INVISIBLE);
            linearUsers.setVisibility(View.INVISIBLE);
            tvAddBill.setVisibility(View.INVISIBLE);
            linearTime.setVisibility(View.INVISIBLE);
            rltime.setVisibility(View.INVISIBLE);
            rldate.setVisibility(View.INVISIBLE);
            rlBillText.setVisibility(View.INVISIBLE);
        } else {
            rlIbans.setVisibility(View.VISIBLE);
            rltime.setVisibility(View.VISIBLE);
            rldate.setVisibility(View.VISIBLE);
            linearImages.setVisibility(View.VISIBLE);
            linearUsers.setVisibility(View.VISIBLE);
            linearTime.setVisibility(View.VISIBLE);
            rlBillText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            // The passcode setting is stored as the string "true". Either it or the fingerprint
            // flag arms the lock for the next resume.
            String pass_code_enabled = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean lock = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (pass_code_enabled.equals("true") || lock) {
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

    public void partyDialog() {
        // Phone contacts are loaded only while the list is empty, so later openings reuse the
        // cached list.
        if (phoneList.size() == 0) phoneList = getPhoneContacts(clientsList);
        Collections.sort(phoneList, new SortComparator(11));
        isAddNewClicked = false;
        partyDialog = new Dialog(this);
        partyDialog.setContentView(R.layout.dialog_party_selection);
        EditText etSearch = partyDialog.findViewById(R.id.etSearch);
        EditText etInvisible = partyDialog.findViewById(R.id.etInvisible);
        ImageView ivClear = partyDialog.findViewById(R.id.ivClear);
        rlAddNew = partyDialog.findViewById(R.id.rlAddNew);
        TextView tvAddNew = partyDialog.findViewById(R.id.tvAddNew);
        rlNumber = partyDialog.findViewById(R.id.rlNumber);
        RelativeLayout rlCountryCode = partyDialog.findViewById(R.id.rlCountryCode);
        ivFlag = partyDialog.findViewById(R.id.ivFlag);
        tvCode = partyDialog.findViewById(R.id.tvCode);
        EditText etNumber = partyDialog.findViewById(R.id.etNumber);
        Button btnContinue = partyDialog.findViewById(R.id.btnContinue);
        RecyclerView recyclerView = partyDialog.findViewById(R.id.recyclerView);
        // Continue starts disabled and faded to alpha 50 of 255. It is enabled only once a name is
        // typed into the search field.
        btnContinue.getBackground().setAlpha(50);
        btnContinue.setEnabled(false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        partySelectionAdapter = new PartySelectionAdapter(this, clientsList);
        recyclerView.setAdapter(partySelectionAdapter);
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                etSearch.setText("");
            }
        });
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The number field only changes the button while a name is present. One to five
                // digits disable it; an empty number or six or more digits enable it.
                if (!StaffBookUtils.isBlank(etSearch)) {
                    if (s.length() != 0 && s.length() < 6) {
                        btnContinue.getBackground().setAlpha(50);
                        btnContinue.setEnabled(false);
                    } else {
                        btnContinue.getBackground().setAlpha(255);
                        btnContinue.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                partySelectionAdapter.getFilter().filter(s);
                String number = androidx.recyclerview.widget.a_2.f(etNumber);
                // An empty search always disables Continue, even if a number is filled in.
                if (s.length() == 0) {
                    tvAddNew.setText(getString(R.string.add_new_customer));
                    btnContinue.getBackground().setAlpha(50);
                    btnContinue.setEnabled(false);
                } else {
                    androidx.recyclerview.widget.a_2.A(new StringBuilder()
                            .append(getString(R.string.add))
                            .append(" '").append((Object) s), "' ", tvAddNew);
                    ivClear.setVisibility(View.VISIBLE);
                    // Typing a name enables Continue only when the number is empty or has at least
                    // six characters. This matches the rule in the number watcher.
                    if (number.length() == 0 || number.length() >= 6) {
                        btnContinue.getBackground().setAlpha(255);
                        btnContinue.setEnabled(true);
                    }
                }
                etSearch.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnFocusChangeListener(new ActivityFocusChangeListener(this, ivClear, etSearch, 3));
        // setOnClickListener replaces the listener, so this one takes the place of the click
        // handler set above.
        ivClear.setOnClickListener(new ActivityClickListener(this, etSearch, etInvisible, tvAddNew, ivClear, 3));
        rlAddNew.setOnClickListener(new ActivityRecyclerClickListener(this, recyclerView, etSearch, 6));
        btnContinue.setOnClickListener(new ActivityRecyclerClickListener(this, etSearch, etNumber, 7));
        rlCountryCode.setOnClickListener(new ExpenseTrxClickListener(this, 0));
        // The dialog is made full width and only as tall as its content.
        Window window = partyDialog.getWindow();
        androidx.recyclerview.widget.a_2.w(window, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        partyDialog.show();
    }

    public void promptCurrencyDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.user_layout);
        TextView tvHead = curDialog.findViewById(R.id.tvHead);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        ImageView cross = curDialog.findViewById(R.id.cross);
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                etSearch.setText("");
            }
        });
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        Cursor cursor = null;
        double balance;
        try {
            // Any error while querying is swallowed. The cursor then stays null and the list is
            // left as it was.
            cursor = MyApplication.DA.GetAllClientsData(MyApplication.business_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null) {
            // The list is cleared only when a cursor came back, so a failed query keeps the
            // previous rows.
            recyclerList.clear();
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    CommonModel customersPojo = new CommonModel();
                    String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                    customersPojo.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    customersPojo.setFb_id(cursor.getString(cursor.getColumnIndexOrThrow("fb_id")));
                    customersPojo.setName(name);
                    try {
                        // The initial is the first character of the first word, upper-cased. For
                        // example, "  ali khan" gives "A". An empty name splits to one empty word,
                        // so the substring throws and a blank is used. A null name fails the trim
                        // and also falls back to a blank.
                        String[] firstLetter = name.trim().split(" ");
                        StringBuilder letter = new StringBuilder();
                        if (firstLetter.length > 0) {
                            try {
                                letter.append(firstLetter[0], 0, 1);
                            } catch (Exception e) {
                                letter.append(" ");
                            }
                        }
                        customersPojo.setFirst(letter.toString().toUpperCase());
                    } catch (Exception e) {
                        customersPojo.setFirst(" ");
                    }
                    int clientType = 0;
                    // A row without a readable type is treated as 0, which is a customer.
                    try {
                        clientType = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                    } catch (Exception ignored) {
                    }
                    customersPojo.setClientType(clientType);
                    if (phone == null)
                        customersPojo.setPhone("");
                    else
                        customersPojo.setPhone(phone);
                    double amount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                    double subamount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));
                    customersPojo.setdAmount(amount);
                    customersPojo.setdSubAmount(subamount);
                    // The balance is total_amount minus total_subamount. For example, 1500 against
                    // 2000 gives -500. That is shown as the currency symbol plus "500" in green
                    // with you_ll_give.
                    balance = amount - subamount;
                    // US number format adds grouping commas. For example, 12345.5 shows as
                    // "12,345.5".
                    NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
                    // A positive balance marks the amount side with "1" and colours it red. Its
                    // label depends on clientType: youwillget for customers, advance for anyone
                    // else.
                    if (balance > 0) {
                        customersPojo.setAmount("1");
                        customersPojo.setSubamount(null);
                        customersPojo.setLong_balance(balance);
                        customersPojo.setLong_amount(balance);
                        customersPojo.setShowAmount(MyApplication.currencySymbol + numberFormat.format(balance));
                        customersPojo.setAmountColor(Color.parseColor("#F00000"));
                        if (clientType == 0) customersPojo.setBalanceStatus(R.string.youwillget);
                        else customersPojo.setBalanceStatus(R.string.advance);
                    } else if (balance < 0) {
                        customersPojo.setAmount(null);
                        customersPojo.setSubamount("1");
                        customersPojo.setLong_balance(Math.abs(balance));
                        customersPojo.setLong_subAmount(Math.abs(balance));
                        customersPojo.setShowAmount(MyApplication.currencySymbol + numberFormat.format(Math.abs(balance)));
                        customersPojo.setAmountColor(Color.parseColor("#009900"));
                        customersPojo.setBalanceStatus(R.string.you_ll_give);
                    } else {
                        customersPojo.setAmount(null);
                        customersPojo.setSubamount(null);
                        customersPojo.setLong_balance(balance);
                        customersPojo.setShowAmount(MyApplication.currencySymbol + "0");
                        customersPojo.setAmountColor(ResourcesCompat.getColor(getResources(), R.color.Rscolor, null));
                        customersPojo.setBalanceStatus(R.string.empty);
                    }
                    if (clientType == 0) {
                        customersPojo.setStatus(getString(R.string.customer));
                        customersPojo.setbColor(Color.parseColor("#E74425"));
                    } else {
                        customersPojo.setStatus(getString(R.string.supplier));
                        customersPojo.setbColor(Color.parseColor("#ff22ff"));
                    }
                    recyclerList.add(customersPojo);
                    // The adapter is created inside the row loop, so with no rows cashAdapter
                    // stays as it was and may be null.
                    cashAdapter = new AllUserCashAdapter(this, recyclerList);
                    recyclerView.setAdapter(cashAdapter);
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
                // cashAdapter is null when no client rows were ever loaded, so filtering is
                // skipped then.
                if (cashAdapter != null) cashAdapter.getFilter().filter(s);
                // The clear icon is visible only while there is search text.
                if (s.length() > 0) cross.setVisibility(View.VISIBLE);
                else cross.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        androidx.recyclerview.widget.a_2.w(curDialog.getWindow(), 0);
        curDialog.show();
    }
}

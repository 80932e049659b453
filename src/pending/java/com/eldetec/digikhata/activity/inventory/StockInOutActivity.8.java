package com.eldetec.digikhata.activity.inventory;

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
import android.view.inputmethod.InputMethodManager;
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
import com.eldetec.digikhata.adapter.AllUserCashAdapter;
import com.eldetec.digikhata.model.CashCategoryModel;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.github.chrisbanes.photoview.PhotoView;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class StockInOutActivity extends ParentClass{

    private TextView tvParty,tvCat,tvChooseCat;
    Dialog partyDialog;
    private EditText  edtQty,etNote;
    private String partyId, d1, partyFbId;
    private LinearLayout body,linearCat;
    private RelativeLayout rlDetails, rlName,FullImage;
    private AllUserCashAdapter cashAdapter;
    private  ImageView micButton;
    private boolean partySelected;
    private ArrayList<CurrencyModel> listt;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    private ActivityResultLauncher<Intent> pdfPickerLauncher;
    private boolean partyRemoved;
    private SpeechRecognizer speechRecognizer;
    private PhotoView FullImageView;
    private static Bitmap bitmap;
    private ArrayList<CommonModel> recyclerList;

    private boolean Minimize = true;
    private boolean Lock = false;
    private boolean saved =false;

    private Runnable progressRunnable;
    private Handler progressHandler;
    private MediaPlayer player;
    private MediaRecorder recorder;


    private final String PERMISSIONS[] =
            {   Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private ArrayList<ImageModel> imageList = new ArrayList<>();

    public static final Integer RecordAudioRequestCode = 100;
    Dialog curDialog;
    boolean micOff = true;



    private String selected = "",catId="",catOfflineId="",catServerId="";
    private String partyPhone;



    @Override
    public void onDestroy() {
        super.onDestroy();

        if (imageList != null)
            imageList.clear();


        // bitmap is static and so shared by every instance of this activity. Recycling it here
        // affects any other instance still holding it.
        if (bitmap != null)
            bitmap.recycle();

        // The recognizer is only created once microphone permission is granted, so it can still be
        // null here. The catch absorbs that case.
        try {
            speechRecognizer.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (player != null)
            player.release();

        if (recorder != null)
            recorder.release();

        progressHandler.removeCallbacks(progressRunnable);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull
            String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (!hasPermissions(StockInOutActivity.this, PERMISSIONS)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                // Clearing Minimize before leaving for the photo flow stops onResume from treating
                // the return as a background trip and showing the lock screen.
                Minimize = false;
                photoDialog(this);
            }
        } else if (requestCode == 202) {
            // The party dialog opens whatever the grant result was.
            partyDialog();
        }

        if (requestCode == 203) {
            if (!hasPermissions(this, Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                startRecording();
            }
        }
        // Checking the length first matters because an interrupted permission request can return
        // empty arrays, and reading grantResults[0] would then throw.
        if (requestCode == StockInOutActivity.RecordAudioRequestCode && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Minimize = false;
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
                final Intent speechRecognizerIntent = new Intent(
                        RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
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
                        micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                        ArrayList<String> data = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                        // Only the top-ranked hypothesis is appended. The trailing space keeps
                        // successive dictations from running together.
                        etNote.append(data.get(0) + " ");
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
        // This runs after every permission result, whatever the request code. The details section
        // is shown only when a quantity has been entered.
        if(edtQty.getText().toString().isEmpty()){
            rlDetails.setVisibility(View.INVISIBLE);
        }else{
            rlDetails.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        MyApplication.screen = "stock_in_out";
        // saved is reset every time the screen comes back to the foreground.
        saved=false;

        // Lock is only set by onTrimMemory. When Minimize is false, the app was left for an in-app
        // reason such as a permission prompt, so the lock screen is skipped once. Lock then stays
        // true, and the next resume with Minimize reset to true will show the lock screen.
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
    }

    @Override
    public void onTrimMemory(int level) {
        // App went to the background: ask for the lock screen on return if a passcode or fingerprint lock is on
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String passcode = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean finger_lock = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            // The passcode preference is stored as the string "true" rather than as a boolean.
            if (passcode.equals("true") || finger_lock) {
                Lock = true;
            }
        }
    }




    public void openPdfPicker() {

        Intent typedIntent = ViewUtils.createTypedIntent(Intent.ACTION_OPEN_DOCUMENT, "application/pdf");
        // The launcher must already be registered with the activity before it can be launched.
        pdfPickerLauncher.launch(typedIntent);
    }

    public void openPhotoPicker() {
        pickMultipleMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    public void partySelected(String name, String id, String fb_id, String phone) {
        this.partyId = id;
        this.partyFbId = fb_id;
        this.partyPhone = phone;
        partyRemoved = false;

        // partySelected is true only when the chosen party has no id. A party with an id leaves it
        // false.
        if (id == null || id.isEmpty()) {
            partySelected = true;
        } else {
            partySelected = false;
        }


        tvParty.setText(name);


        rlName.setVisibility(View.VISIBLE);
        // partyDialog must already have been created, or this dismiss throws.
        partyDialog.dismiss();
    }



    public void promptCurrencyDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_currency_picker);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        CoutryCodeadapter adapter = new CoutryCodeadapter(this, listt);
        recyclerView.setAdapter(adapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter runs on every keystroke against listt, which must already be filled
                // before this dialog opens.
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        androidx.recyclerview.widget.a_2.w(curDialog.getWindow(), 0);
        curDialog.show();
    }

    public void promptPartyDialog() {

        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.user_layout);
        TextView tvHead = curDialog.findViewById(R.id.tvHead);
        final EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        final ImageView cross = curDialog.findViewById(R.id.cross);
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the keyboard and clearing the text fires the watcher below, which resets
                // the filter and hides this cross.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                etSearch.setText("");
            }
        });
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        Cursor allClients = null;
        try {

            allClients = MyApplication.DA.GetAllClientsData(MyApplication.business_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        double balance = 0;

        // When the query throws or returns null, the list is neither cleared nor refilled, so the
        // dialog shows the rows from the previous load.
        if (allClients != null) {
            // Clearing first keeps a reopened dialog from duplicating every party.
            recyclerList.clear();
            if (allClients.getCount() > 0) {
                while (allClients.moveToNext()) {
                    CommonModel model = new CommonModel();
                    String name = allClients.getString(allClients.getColumnIndexOrThrow("name"));
                    String phone = allClients.getString(allClients.getColumnIndexOrThrow("phone"));
                    model.setId(allClients.getString(allClients.getColumnIndexOrThrow("id")));
                    model.setFb_id(allClients.getString(allClients.getColumnIndexOrThrow("fb_id")));
                    model.setName(name);

                    try {
                        String split[] = name.trim().split(" ");
                        StringBuilder builder = new StringBuilder();
                        if (split.length > 0) {
                            try {
                                // This takes the first character of the first word. An empty name
                                // makes this append throw and falls back to a blank, and a null
                                // name is caught by the outer handler with the same result.
                                builder.append(split[0], 0, 1);
                            } catch (Exception e) {
                                builder.append(" ");
                            }
                        }

                        model.setFirst(builder.toString().toUpperCase());

                    } catch (Exception e) {
                        model.setFirst(" ");
                    }
                    int clientType = 0;
                    // When the type column is missing or unreadable, clientType stays 0, so the
                    // row is labelled as a customer.
                    try {
                        clientType = allClients.getInt(allClients.getColumnIndexOrThrow("type"));
                    } catch (Exception e) {
                    }
                    model.setClientType(clientType);
                    if (phone == null) {
                        model.setPhone("");
                    } else {
                        model.setPhone(phone);
                    }

                    double dTotalAmount;
                    double dTotalSubamount;

                    dTotalAmount = allClients.getDouble(allClients.getColumnIndexOrThrow("total_amount"));
                    dTotalSubamount = allClients.getDouble(allClients.getColumnIndexOrThrow("total_subamount"));

                    model.setdAmount(dTotalAmount);
                    model.setdSubAmount(dTotalSubamount);

                    // Balance is total_amount minus total_subamount. For example, 1500 - 400 =
                    // 1100 goes to the first branch and shows the currency symbol plus "1,100" in
                    // red, while 400 - 1500 = -1100 shows "1,100" in green. Locale.US fixes the
                    // comma grouping whatever the device locale.
                    balance = dTotalAmount - dTotalSubamount;

                    if (balance > 0) {
                        // The "1" in amount, with subamount null, marks which side the balance
                        // sits on. The negative branch sets them the other way round, and a zero
                        // balance leaves both null.
                        model.setAmount("1");
                        model.setSubamount(null);

                        model.setLong_balance(balance);
                        model.setLong_amount(balance);

                        model.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(balance));
                        model.setAmountColor(Color.parseColor("#F00000"));


                        // A positive balance reads "you will get" for customers and "advance" for
                        // suppliers. The negative case uses one label for both.
                        if (clientType == 0)
                            model.setBalanceStatus(R.string.youwillget);
                        else
                            model.setBalanceStatus(R.string.advance);

                    } else if (balance < 0) {
                        model.setAmount(null);
                        model.setSubamount("1");
                        model.setLong_balance(Math.abs(balance));
                        model.setLong_subAmount(Math.abs(balance));
                        model.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balance)));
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
                    if (clientType == 0) {
                        model.setStatus(getString(R.string.customer));
                        model.setbColor(Color.parseColor("#E74425"));
                    } else {
                        model.setStatus(getString(R.string.supplier));
                        model.setbColor(Color.parseColor("#ff22ff"));
                    }

                    recyclerList.add(model);

                    // The adapter is rebuilt for every row, so only the one made after the last
                    // row is left attached. When the cursor has no rows, cashAdapter keeps
                    // whatever it held before, or stays null, which is why the search watcher
                    // checks it.
                    cashAdapter = new AllUserCashAdapter(this, recyclerList);
                    recyclerView.setAdapter(cashAdapter);
                }
            }

            allClients.close();
        }

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (cashAdapter != null) {
                    cashAdapter.getFilter().filter(charSequence);
                }

                // The clear button is visible only while there is search text.
                if (charSequence.length() > 0) {
                    cross.setVisibility(View.VISIBLE);
                } else {
                    cross.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



        androidx.recyclerview.widget.a_2.w(curDialog.getWindow(), 0);
        curDialog.show();

    }

    public void saveCat(String title){
        // The offline id is generated before the insert so the same value can be kept in
        // catOfflineId after a successful save.
        String offId = newOfflineId();
        long c = MyApplication.DA.insertWarehouse(MyApplication.business_id,title,
                offId,0,current_date_time());
        // An id of -1 counts as a failed insert and leaves the current warehouse selection
        // untouched.
        if(c!=-1) {
            Toast.makeText(this, "New Warehouse Added!", Toast.LENGTH_SHORT).show();
            catId = String.valueOf(c);
            selected = title;
            catOfflineId = offId;
            // A warehouse just added locally has no server id yet, only its row id and offline id.
            catServerId = "";
            tvCat.setText(title);
            // Selecting a warehouse clears any earlier validation error and swaps the chooser for
            // the chosen-name row. setCat does the same.
            tvChooseCat.setError(null);
            linearCat.setVisibility(View.VISIBLE);
            tvChooseCat.setVisibility(View.GONE);
        }
    }

    public void setCat(CashCategoryModel model) {
        catId = model.getId();
        selected = model.getName();
        catOfflineId = model.getOfflineId();
        catServerId = model.getServerId();
        tvCat.setText(selected);
        tvChooseCat.setError(null);
        linearCat.setVisibility(View.VISIBLE);
        tvChooseCat.setVisibility(View.GONE);
    }

    public void viewImage(Bitmap bm) {
        // The full-screen view replaces the form until body is made visible again.
        FullImageView.setImageBitmap(bm);
        FullImage.setVisibility(View.VISIBLE);
        body.setVisibility(View.GONE);
    }
}

package com.eldetec.digikhata.activity.pos;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.adapter.AllUserCashAdapter;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.model.ImageModel;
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

public class CartActivity extends ParentClass {
    private SpeechRecognizer speechRecognizer;
    private ImageView micButton;
    private String d1;
    private String partyId,partyFbId, partyPhone;
    private RecyclerView recyclerView;
    private LinearLayout linearItemsDetails,body;
    private POSItemsAdapter adapter;
    private RelativeLayout FullImage;
    private PhotoView FullImageView;
    private TextView tvParty,tvItemsName,tvAddItems,tv_history;
    private RelativeLayout rlClient,rlCustomer;
    private Button btnPaid,btnUnPaid;
    private ImageView ivC,ivClear;
    private EditText edAmount,etNote;
    public static final Integer RecordAudioRequestCode = 100;
    private boolean partySelected;
    private boolean paid,unPaid;
    private boolean partyRemoved;
    private ArrayList<CurrencyModel> listt;
    private ActivityResultLauncher<Intent> pdfPickerLauncher;
    private boolean Minimize = true;
    private boolean Lock = false;
    private static Bitmap bitmap;
    Dialog curDialog;
    Dialog partyDialog;
    int i;
    private AllUserCashAdapter cashAdapter;
    private ArrayList<CommonModel> recyclerList;
    private boolean saved = false;
    private final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    private ArrayList<ImageModel> imageList = new ArrayList<>();

    double advance = 0.00;
    double itemTotal = 0;
    private int itemCount = 0;
    private static String history_string = "";
    boolean micOff = true;
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imageList != null) imageList.clear();
        // bitmap is static, so it is shared by every instance of this screen and is recycled when
        // any of them is destroyed.
        if (bitmap != null) bitmap.recycle();
        try {
            speechRecognizer.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 is the camera and storage request; the photo dialog opens only when every
        // entry in PERMISSIONS is granted.
        if (requestCode == 1) {
            if (!hasPermissions(this, PERMISSIONS)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                // Minimize is cleared so that the onResume following the system permission dialog
                // skips the lock screen once.
                Minimize = false;
                photoDialog(this);
            }
        } else if (requestCode == 202) {
            partyDialog();
        }

        if (requestCode == RecordAudioRequestCode && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Minimize = false;
                Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
                // The recognizer is created only here, after the microphone grant, so
                // speechRecognizer stays null until this request succeeds.
                speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
                final Intent speechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                speechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());

                speechRecognizer.setRecognitionListener(new RecognitionListener() {
                    @Override
                    public void onReadyForSpeech(Bundle params) {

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
                        micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                        ArrayList<String> matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                        // Only the top-ranked match is kept, and the trailing space separates it
                        // from the next dictated phrase.
                        etNote.append(matches.get(0) + " ");

                        speechRecognizer.stopListening();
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
        // This runs for every request code, not only for the microphone request.
        tv_history.setText(history_string);
        calculate_history();
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "invoice_in_out";
        // Each return to this screen resets saved to false.
        saved = false;
        // Lock is set by onTrimMemory when the app is hidden and a PIN or fingerprint is enabled.
        // A cleared Minimize skips exactly one lock prompt and is then reset to true.
        if (Lock) {
            if (Minimize) {
                Intent intent = new Intent(CartActivity.this, LockScreenActivty.class);
                intent.putExtra("call", "MoneyAdd");
                startActivity(intent);
                Lock = false;
            } else {
                Minimize = true;
            }
        }

        // The amount field stays disabled while items exist, because the amount then comes from
        // the cart. It is enabled again only when every selected item is marked deleted.
        edAmount.setEnabled(false);
        // The total and count are rebuilt from MyApplication.selectedItems on every resume, and
        // deleted items are left out of both.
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
                if (adapter == null) {
                    adapter = new POSItemsAdapter(CartActivity.this, MyApplication.selectedItems);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                linearItemsDetails.setVisibility(View.VISIBLE);
                tvItemsName.setVisibility(View.VISIBLE);
                tvAddItems.setVisibility(View.GONE);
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


        // -1 means there is no pending amount. Any other value is shown once and then reset to -1,
        // so the next resume does not overwrite the user's edits.
        if (MyApplication.totalSelectedAmount > -1) {
            if (MyApplication.totalSelectedAmount > 0) {
                // Locale.US forces a dot as the decimal separator. The pattern adds no grouping
                // and drops trailing zeros, so 1234.5 becomes "1234.5" and 7.0 becomes "7".
                DecimalFormat formatter = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                String formatAmount = formatter.format(MyApplication.totalSelectedAmount);
                tv_history.setText(formatAmount);
                edAmount.setText(formatAmount);
                edAmount.setSelection(formatAmount.length());
            } else {
                tv_history.setText("");
                edAmount.setText("");
            }
            MyApplication.totalSelectedAmount = -1;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when this app's UI leaves the screen. Lock is raised here,
        // and onResume acts on it.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            String pinCode = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean finger = SharedPreferenceClass.getBooleanValue("fingerprint", false);

            // The passcode preference is stored as the string "true", not as a boolean.
            if (pinCode.equals("true") || finger) {
                Lock = true;
            }
        }
    }

    public void openPdfPicker() {
        Intent intent = ViewUtils.createTypedIntent(Intent.ACTION_OPEN_DOCUMENT, "application/pdf");
        // pdfPickerLauncher must already be registered, or this call fails.
        pdfPickerLauncher.launch(intent);
    }
    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    public void openPhotoPicker() {
        pickMultipleMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    public void partySelected(String name, String party_id,
                              String fb_id, String phone, int type) {
        partyId = party_id;
        partyFbId = fb_id;
        partyPhone = phone;
        partyRemoved = false;
        // partySelected ends up true only when party_id is null or empty.
        if (partyId == null || partyId.isEmpty()) {
            partySelected = true;
        } else {
            partySelected = false;
        }
        ivClear.setVisibility(View.VISIBLE);
        // For type 2 the party is shown with a bank icon and its phone value instead of its name.
        if (type == 2) {
            ivC.setImageResource(getBankIcon(name));
            tvParty.setText(partyPhone);
        } else
            tvParty.setText(name);

        // Picking a party always switches the entry to unpaid.
        unPaid = true;
        btnUnPaid.setBackground(getDrawable(R.drawable.bg_red_right_12dp));
        paid = false;
        btnPaid.setBackground(null);
        rlClient.setVisibility(View.VISIBLE);
        rlCustomer.setVisibility(View.GONE);
        // partyDialog must be non-null when a party is picked from it.
        partyDialog.dismiss();
    }

    public void promptCurrencyDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_currency_picker);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, WrapContentLinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // listt must be filled before this dialog opens. The search box re-filters the adapter on
        // every keystroke.
        CoutryCodeadapter adapter = new CoutryCodeadapter(this, listt);
        recyclerView.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        curDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        curDialog.show();
    }

    public void promptPartyDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.user_layout);
        TextView tvHead = curDialog.findViewById(R.id.tvHead);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        // This local ivClear is the dialog's cross icon; it shadows the activity field with the
        // same name.
        ImageView ivClear = curDialog.findViewById(R.id.cross);

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                etSearch.setText("");
            }
        });

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, WrapContentLinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // cursor stays null if the query throws. In that case recyclerList is not cleared and
        // keeps its previous contents.
        android.database.Cursor cursor = null;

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
                        // The initial is the first character of the first word, upper-cased; for
                        // example "ali khan" gives "A". An empty name falls into the inner catch
                        // and a null name into the outer one, and both yield a space.
                        String[] space = name.trim().split(" ");
                        StringBuilder first = new StringBuilder();
                        if (space.length > 0) {
                            try {
                                first.append(space[0], 0, 1);
                            } catch (Exception e) {
                                first.append(" ");
                            }
                        }
                        model.setFirst(first.toString().toUpperCase());
                    } catch (Exception e) {
                        model.setFirst(" ");
                    }

                    // Rows without a readable type default to 0, which is treated as a customer.
                    int type = 0;
                    try {
                        type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                    } catch (Exception e) {
                    }

                    model.setClientType(type);

                    if (phone == null) {
                        model.setPhone("");
                    } else {
                        model.setPhone(phone);
                    }

                    double total_amount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                    double total_subamount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));

                    model.setdAmount(total_amount);
                    model.setdSubAmount(total_subamount);

                    // A positive balance is shown in red. For example, 500 - 200 = 300 shows as
                    // 300, marked "you will get" for a customer or "advance" for any other type.
                    double balance = total_amount - total_subamount;

                    if (balance > 0) {
                        model.setAmount("1");
                        model.setSubamount(null);
                        model.setLong_balance(balance);
                        model.setLong_amount(balance);
                        // The US number format groups thousands, so 1234.5 shows as "1,234.5"
                        // after the currency symbol.
                        model.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(balance));
                        model.setAmountColor(Color.parseColor("#F00000"));

                        if (type == 0) {
                            model.setBalanceStatus(R.string.youwillget);
                        } else {
                            model.setBalanceStatus(R.string.advance);
                        }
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

                    if (type == 0) {
                        model.setStatus(getString(R.string.customer));
                        model.setbColor(Color.parseColor("#E74425"));
                    } else {
                        model.setStatus(getString(R.string.supplier));
                        model.setbColor(Color.parseColor("#ff22ff"));
                    }

                    recyclerList.add(model);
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
                // cashAdapter is still null if no client row has ever been loaded, so filtering is
                // skipped until then.
                if (cashAdapter != null) {
                    cashAdapter.getFilter().filter(s);
                }

                // The cross icon is shown only while the search box holds text.
                if (s.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        curDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        curDialog.show();
    }

    public void viewImage(Bitmap image) {
        FullImageView.setImageBitmap(image);
        FullImage.setVisibility(View.VISIBLE);
        // The body is hidden while the full-screen image overlay is visible.
        body.setVisibility(View.GONE);
    }

}

package com.eldetec.digikhata.activity.pos;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.ViewUtils;
import com.eldetec.digikhata.activity.bankbook.ViewClickListener;
import com.eldetec.digikhata.activity.inventory.ModelSortComparator;
import com.eldetec.digikhata.adapter.PartySelectionAdapter;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.FirebaseDatabase;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

public class CartActivity extends ParentClass {
    TextView array;
    double k;
    int i;
    ArrayList<Double> list;
    ArrayList<String> minuslist;
    ArrayList<Double> AllDatalist;
    Dialog partyDialog;
    Button buttql;
    RelativeLayout rl_memory;
    private ImageView ivFlag, ivClear;
    private RelativeLayout rl_history, rlAddNew, rlNumber;
    private Button btnSave;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private String tType = "";

    private TextView tv_result, tv_history;
    private EditText edAmount;
    double sum = 0, sub = 0;

    private ArrayList<ContactsModel> clientsList, phoneList;
    private RecyclerView recyclerView;
    private PartySelectionAdapter partySelectionAdapter;
    private boolean isAddNewClicked;
    private TextView tvCode;

    // Static entry points used by the listener classes of this screen.
    public static void invokePartyDialogClick(CartActivity activity, View view) {
        activity.handlePartyDialogClick(view);
    }

    public static void invokeOnCreateClick(CartActivity activity, View view) {
        activity.handleOnCreateClick(view);
    }

    // Shows the dialog for picking an existing party or adding a new one.
    private void partyDialog() {
        // Contacts are loaded only the first time; later calls reuse and re-sort the same list.
        if (phoneList.size() == 0) {
            phoneList = getPhoneContacts(clientsList);
        }
        Collections.sort(phoneList, new ModelSortComparator(5));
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
        RecyclerView recyclerView = (RecyclerView) partyDialog.findViewById(R.id.recyclerView);
        SharedPreferenceClass.getValue("language", "");
        // Continue starts disabled and dimmed until a search text is typed.
        btnContinue.getBackground().setAlpha(50);
        btnContinue.setEnabled(false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(CartActivity.this, LinearLayoutManager.VERTICAL, false));
        partySelectionAdapter = new PartySelectionAdapter(CartActivity.this, clientsList);
        recyclerView.setAdapter(partySelectionAdapter);
        ivClear.setOnClickListener(v -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            etSearch.setText("");
        });
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The number only gates Continue once a search text exists. A number of 1 to 5
                // characters disables it; an empty one or one of 6 or more enables it. "12345"
                // blocks, "123456" allows.
                if (!ViewUtils.isBlank(etSearch)) {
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
        TextWatcher textSearch = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list is filtered on every keystroke, before the buttons are updated.
                partySelectionAdapter.getFilter().filter(s);
                String number = androidx.recyclerview.widget.a_2.f(etNumber);
                // An emptied search always disables Continue, whatever the number holds.
                if (s.length() == 0) {
                    tvAddNew.setText(getString(R.string.add_new_customer));
                    btnContinue.getBackground().setAlpha(50);
                    btnContinue.setEnabled(false);
                } else {
                    androidx.recyclerview.widget.a_2.A(new StringBuilder()
                            .append(getString(R.string.add)).append(" '")
                            .append((Object) s), "' ", tvAddNew);
                    ivClear.setVisibility(View.VISIBLE);
                    // Same number rule as the number field watcher, so typing in either field in
                    // any order gives the same button state.
                    if (number.length() == 0 || number.length() >= 6) {
                        btnContinue.getBackground().setAlpha(255);
                        btnContinue.setEnabled(true);
                    }
                }
                etSearch.setError(null);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etSearch.addTextChangedListener(textSearch);
        etSearch.setOnFocusChangeListener(new PartyFocusListener(this, ivClear, etSearch, 0));
        // This replaces the click listener set on ivClear above.
        ivClear.setOnClickListener(new ViewClickListener(this, etSearch, etInvisible, tvAddNew, ivClear, 7));
        rlAddNew.setOnClickListener(new PartyActionListener(this, 1, recyclerView, etSearch));
        btnContinue.setOnClickListener(new PartyActionListener(this, 2, etSearch, etNumber));
        rlCountryCode.setOnClickListener(new PartyViewListener(this, 0));
        androidx.recyclerview.widget.a_2.w(partyDialog.getWindow(), 0);
        partyDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        partyDialog.show();
    }

    private void picOneDeleteDialog() {
        Dialog dialog = new Dialog(CartActivity.this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(v -> {
            try {
                // In edit mode a saved picture (non-empty id) leaves the list only when the
                // database delete reports at least one row. Otherwise it stays and a toast is
                // shown. Pictures without an id are removed from the list only.
                if (tType.equals("edit")) {
                    String imageId = imageList.get(0).getId();
                    if (imageId != null && !imageId.isEmpty()) {
                        String storagePath = imageList.get(0).getStorage_path();
                        imageList.get(0).getFb_id();
                        if (MyApplication.DA.deleteTransactionImagesPath(imageId, storagePath) > 0) {
                            imageList.remove(0);
                            showSavedImages();
                            isOnline();
                        } else {
                            Toast.makeText(CartActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        imageList.remove(0);
                        showSavedImages();
                    }
                } else {
                    imageList.remove(0);
                    showSavedImages();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            dialog.dismiss();
        });
        btnNo.setOnClickListener(v -> dialog.dismiss());

        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.a_2.u(0, window, dialog);
    }

    private void picThreeDeleteDialog() {
        Dialog dialog = new Dialog(CartActivity.this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(v -> {
            try {
                // Same flow as the first picture, for the third slot (index 2).
                if (tType.equals("edit")) {
                    String imageId = imageList.get(2).getId();
                    if (imageId != null && !imageId.isEmpty()) {
                        String storagePath = imageList.get(2).getStorage_path();
                        imageList.get(2).getFb_id();
                        if (MyApplication.DA.deleteTransactionImagesPath(imageId, storagePath) > 0) {
                            imageList.remove(2);
                            showSavedImages();
                            isOnline();
                        } else {
                            Toast.makeText(CartActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        imageList.remove(2);
                        showSavedImages();
                    }
                } else {
                    imageList.remove(2);
                    showSavedImages();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            dialog.dismiss();
        });
        btnNo.setOnClickListener(v -> dialog.dismiss());

        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.a_2.u(0, window, dialog);
    }

    private void picTwoDeleteDialog() {
        Dialog dialog = new Dialog(CartActivity.this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(v -> {
            try {
                // Same flow as the first picture, for the second slot (index 1).
                if (tType.equals("edit")) {
                    String imageId = imageList.get(1).getId();
                    if (imageId != null && !imageId.isEmpty()) {
                        String storagePath = imageList.get(1).getStorage_path();
                        imageList.get(1).getFb_id();
                        if (MyApplication.DA.deleteTransactionImagesPath(imageId, storagePath) > 0) {
                            imageList.remove(1);
                            showSavedImages();
                            isOnline();
                        } else {
                            Toast.makeText(CartActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        imageList.remove(1);
                        showSavedImages();
                    }
                } else {
                    imageList.remove(1);
                    showSavedImages();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            dialog.dismiss();
        });
        btnNo.setOnClickListener(v -> dialog.dismiss());

        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.a_2.u(0, window, dialog);
    }


    private void positive() {
        rl_history.setVisibility(View.GONE);
        // An entry is stored only when there is a result and the amount field holds fewer than 15
        // characters. The result text must be a number that parseDouble accepts, or it throws.
        if (tv_result.getText().length() != 0) {
            if (edAmount.getText().length() < 15) {
                list.add(Double.parseDouble(tv_result.getText().toString()));
                // list, minuslist and AllDatalist grow together, so index i refers to the same
                // entry in each.
                minuslist.add(tv_history.getText().toString());
                AllDatalist.add(Double.parseDouble(tv_result.getText().toString()));
            }

        }
        int indexarray = AllDatalist.size();
        array.setText("");
        // Rebuilds the whole memory history on each call rather than appending only the new entry.
        for (int i = 0; i < indexarray; i++) {
            String history = "(M) " + minuslist.get(i);
            double historyval = AllDatalist.get(i);
            array.append(String.valueOf(history) + "=" + String.valueOf(historyval) + "\n");

        }

        // The running total uses the field counter i.
        for (sum = 0, i = 0; i < list.size(); i++) {
            // After this loop the field i equals list.size().
            sum = sum + list.get(i);
        }


        if (list.size() > 0) {
            // Locale.US keeps a dot as the decimal separator whatever the device locale. At most
            // two decimals are shown, e.g. 7.5 + 2.25 gives "9.75" and 3.0 gives "3".
            String result = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(sum);
            rl_memory.setVisibility(View.VISIBLE);
            buttql.setText(String.valueOf("Mr = " + result));
            btnSave.setVisibility(View.GONE);
            buttql.setVisibility(View.VISIBLE);
            // Memory is in use, so the pending subtraction total starts again from zero.
            sub = 0;
        } else {
            // With no memory entries the save button comes back and the memory button is hidden.
            btnSave.setVisibility(View.VISIBLE);
            buttql.setVisibility(View.GONE);
        }

        // Clears the inputs only after they were copied into the lists above.
        edAmount.setText("");
        tv_history.setText("");
    }

    public static void invokePartyInputClick(CartActivity activity, EditText firstField, EditText secondField, View view) {
        activity.handlePartyInputClick(firstField, secondField, view);
    }

    public static int invokeCompareContacts(ContactsModel first, ContactsModel second) {
        return compareContacts(first, second);
    }

    private void removeCashImageFromFirebaseStorage(String imageId, String imagePath, String businessKey) {
        String entPhone = MyApplication.phone_without_plus;
        // Without a phone or a path nothing is deleted, neither in storage nor locally.
        if (entPhone == null || entPhone.isEmpty() || imagePath == null || imagePath.isEmpty())
            return;
        // The business is flagged as deleted in the database whenever a key is given, before the
        // storage delete runs and whatever its result.
        if (businessKey != null && !businessKey.isEmpty())
            ViewUtils.childPath(FirebaseDatabase.getInstance().getReference("Users"), MyApplication.phone_without_plus, "Business", businessKey, "deleted").setValue(Boolean.TRUE);

        // split takes a regular expression, so the dot in ".jpg" matches any character; only the
        // text before the first match is kept.
        String[] strSpit = imagePath.split(".jpg");
        String filePath = strSpit[0];
        // "2F" is the tail of the URL-encoded slash "%2F", so the last piece is the bare file
        // name. Example: ".../Images%2F9230%2FCashRegister%2Fab12.jpg?alt=media" is cut to
        // ".../Images%2F9230%2FCashRegister%2Fab12" and then to "ab12".
        String[] separatedValues = filePath.split("2F");
        String fileName = android.support.v4.media.a_2.t(new StringBuilder(), separatedValues[separatedValues.length - 1], ".jpg");

        androidx.recyclerview.widget.a_2.e(android.support.v4.media.a_2.u(new StringBuilder("Images/"),
                MyApplication.phone_without_plus, "/CashRegister/", fileName)).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                try {
                    MyApplication.DA.deleteCashTrxImage(imageId);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                // A file that is already gone from storage still has its local row removed, so it
                // cannot stay stuck. Any other failure keeps the row.
                if (exception.getMessage() != null && exception.getMessage().contains("not exist")) {
                    try {
                        MyApplication.DA.deleteCashTrxImage(imageId);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    private void removeImageFromFirebaseStorage(String imageId, String imagePath, String businessKey) {
        String entPhone = MyApplication.phone_without_plus;
        if (entPhone == null || entPhone.isEmpty() || imagePath == null || imagePath.isEmpty())
            return;
        // Unlike the cash variant, the business flag is written only while the "isMigrated"
        // preference is false.
        if (businessKey != null && !businessKey.isEmpty() && !SharedPreferenceClass.getBooleanValue("isMigrated", false))
            ViewUtils.childPath(FirebaseDatabase.getInstance().getReference("Users"), MyApplication.phone_without_plus, "Business", businessKey, "deleted").setValue(Boolean.TRUE);

        // Same path parsing as the cash variant. Only the storage folder differs ("/Stock/").
        String[] strSpit = imagePath.split(".jpg");
        String filePath = strSpit[0];
        String[] separatedValues = filePath.split("2F");
        String fileName = android.support.v4.media.a_2.t(new StringBuilder(), separatedValues[separatedValues.length - 1], ".jpg");

        androidx.recyclerview.widget.a_2.e(android.support.v4.media.a_2.u(new StringBuilder("Images/"),
                MyApplication.phone_without_plus, "/Stock/", fileName)).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                try {
                    MyApplication.DA.deleteStockImage(imageId);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception exception) {
                // As in the cash variant, a "not exist" failure still clears the local stock image
                // row.
                if (exception.getMessage() != null && exception.getMessage().contains("not exist")) {
                    try {
                        MyApplication.DA.deleteStockImage(imageId);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    public static void invokeActivityResult(CartActivity activity, ActivityResult result) {
        activity.handleActivityResult(result);
    }
}

package com.eldetec.digikhata.activity.transaction;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a_2;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.bankbook.ActivityClickListener;
import com.eldetec.digikhata.activity.bankbook.ActivityFocusChangeListener;
import com.eldetec.digikhata.activity.bankbook.ActivityRecyclerClickListener;
import com.eldetec.digikhata.activity.inventory.ModelSortComparator;
import com.eldetec.digikhata.adapter.PartySelectionAdapter;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.TransactionImagesModel;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Extras for the edit screen; empty until set elsewhere, so the editor receives "" rather than
 * null for any that are never filled.
 */
public class TransactionDetailActivity extends ParentClass {

    private String phone = "", name2 = "", sId = "", id = "", from = "";
    private Dialog partyDialog;
    private RecyclerView recyclerView;
    private PartySelectionAdapter partySelectionAdapter;
    private ImageView ivFlag;
    private TextView tvCode;
    private ArrayList<ContactsModel> newClinetList, phoneList;
    private boolean isAddNewClicked;
    private LinearLayout linearEdit;
    private ArrayList<ImageModel> imageList = new ArrayList<>();


    /**
     * Opens the edit screen for this transaction. Subusers need permission "40"; other users are
     * refused only when the access level is "r" or "ra". The two branches of each path differ only
     * in the "color" extra.
     */
    public void openShetTrans() {

        if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {

            if (getAccessData("40")) {
                // Disabled before the editor starts, so further taps on the edit row do nothing
                // here.
                linearEdit.setEnabled(false);
                if (green) {
                    Minimize = false;
                    Intent intent = new Intent(this, AddEditTransactionActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("name", name2);
                    intent.putExtra("cId", sId);
                    intent.putExtra("tId", id);
                    intent.putExtra("from", from);
                    intent.putExtra("type", "edit");
                    intent.putExtra("color", "green");
                    intent.putExtra("entryCount", 1);
                    startActivity(intent);
                } else {
                    Minimize = false;
                    Intent intent = new Intent(this, AddEditTransactionActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("name", name2);
                    intent.putExtra("cId", sId);
                    intent.putExtra("tId", id);
                    intent.putExtra("from", from);
                    intent.putExtra("type", "edit");
                    intent.putExtra("color", "red");
                    intent.putExtra("entryCount", 1);
                    startActivity(intent);
                }
            }
        } else {
            // Any level other than "r" or "ra" is allowed to edit, including an empty value.
            String accessLevel = getAccessLevel();
            if (accessLevel.equals("r") || accessLevel.equals("ra")) {

                Toast.makeText(TransactionDetailActivity.this,
                        "Access restricted!", Toast.LENGTH_SHORT).show();
            } else {
                linearEdit.setEnabled(false);
                if (green) {
                    Minimize = false;
                    Intent intent = new Intent(this, AddEditTransactionActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("name", name2);
                    intent.putExtra("cId", sId);
                    intent.putExtra("tId", id);
                    intent.putExtra("from", from);
                    intent.putExtra("type", "edit");
                    intent.putExtra("color", "green");
                    intent.putExtra("entryCount", 1);
                    startActivity(intent);
                } else {
                    Minimize = false;
                    Intent intent = new Intent(this, AddEditTransactionActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("name", name2);
                    intent.putExtra("cId", sId);
                    intent.putExtra("tId", id);
                    intent.putExtra("from", from);
                    intent.putExtra("type", "edit");
                    intent.putExtra("color", "red");
                    intent.putExtra("entryCount", 1);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Builds and shows the party picker. phoneList is loaded once, on first use while it is empty,
     * and re-sorted each time the dialog opens.
     */
    public void partyDialog() {

        if (phoneList.size() == 0) {
            phoneList = getPhoneContacts(newClinetList);
        }
        // Comparator mode 18 decides the order; the adapter below is built from newClinetList, not
        // from phoneList.
        Collections.sort(phoneList, new ModelSortComparator(18));

        isAddNewClicked = false;
        partyDialog = new Dialog(TransactionDetailActivity.this);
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
        // Continue starts dimmed (alpha 50 of 255) and disabled; the watchers below switch it
        // between 50 and 255 together with its enabled state.
        Drawable mBackground = btnContinue.getBackground();
        mBackground.setAlpha(50);
        btnContinue.setEnabled(false);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        partySelectionAdapter = new PartySelectionAdapter(this, newClinetList);
        recyclerView.setAdapter(partySelectionAdapter);
        ivClear.setOnClickListener(v -> {
            InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            etSearch.setText("");
        });

        TextWatcher textWatcher1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

                // A number change counts only while the search box has text. The number must then
                // be empty or at least 6 characters: "" and "123456" enable Continue, "12345"
                // disables it.
                if (!ViewUtils.isBlank(etSearch)) {
                    if (charSequence.length() == 0 || charSequence.length() >= 6) {
                        mBackground.setAlpha(255);
                        btnContinue.setEnabled(true);
                    } else {
                        mBackground.setAlpha(50);
                        btnContinue.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }

        };
        etNumber.addTextChangedListener(textWatcher1);
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Filters the list on every keystroke of the search text.
                partySelectionAdapter.getFilter().filter(charSequence);
                String cPhone = a_2.f(etNumber);
                // Clearing the search always disables Continue, whatever the number field holds.
                if (charSequence.length() == 0) {
                    tvAddNew.setText(getString(R.string.add_new_customer));
                    mBackground.setAlpha(50);
                    btnContinue.setEnabled(false);

                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(getString(R.string.add)).append(" '").append(charSequence);
                    a_2.A(sb, "' ", tvAddNew);
                    ivClear.setVisibility(View.VISIBLE);

                    // With search text, this only ever enables Continue. A number of 1 to 5
                    // characters leaves the button as it was, and the number watcher handles that
                    // case.
                    if (cPhone.length() == 0 || cPhone.length() >= 6) {
                        mBackground.setAlpha(255);
                        btnContinue.setEnabled(true);

                    }
                }
                etSearch.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        etSearch.addTextChangedListener(textWatcher);
        etSearch.setOnFocusChangeListener(new
                ActivityFocusChangeListener(this, ivClear, etSearch, 7));
        ivClear.setOnClickListener(new
                ActivityClickListener(this, etSearch, etInvisible, tvAddNew, ivClear, 10));
        rlAddNew.setOnClickListener(new
                ActivityRecyclerClickListener(this, recyclerView, etSearch, 13));
        btnContinue.setOnClickListener(new
                ActivityRecyclerClickListener(this, etSearch, etNumber, 14));
        rlCountryCode.setOnClickListener(new TransactionClickListener(this, 0));
        a_2.w(partyDialog.getWindow(), 0);
        // Width is set after setContentView and before show, so the dialog spans the screen width
        // and wraps its content height.
        partyDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        partyDialog.show();
    }

    /**
     * Opens the image viewer on the shown entries. Entries are skipped when their local path is
     * null, empty or "deleted", or when the file type is null or "pdf".
     */
    public void viewImage(View view, String clickedId) {

        ArrayList<TransactionImagesModel> newImgArray = new ArrayList<>();
        int img_position = 0;
        for (int j = 0; j < imageList.size(); j++) {

            String local_path = imageList.get(j).getLocal_path();
            String fileType = imageList.get(j).getFileType();
            if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                if (fileType != null && !fileType.equals("pdf")) {
                    // The index counts only entries that pass the filter. For [image A, pdf B,
                    // image C], clicking C gives position 1. An id that is not found leaves
                    // position 0.
                    if (imageList.get(j).getId().equals(clickedId)) {
                        // position within the filtered image list passed on below
                        img_position = newImgArray.size();
                    }
                    TransactionImagesModel transactionImagesModel =
                            new TransactionImagesModel();
                    transactionImagesModel.setImage(local_path);
                    newImgArray.add(transactionImagesModel);

                }
            }
        }
        Intent intent = new Intent(this, TransactionImagesActivity.class);
        intent.putExtra("position", img_position);
        intent.putParcelableArrayListExtra("imgArray", newImgArray);
        // The viewer scales up from the tapped view's full bounds.
        startActivity(intent,
                ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(),
                        view.getHeight()).toBundle());
    }

    RelativeLayout rlAddNew, rlNumber;
    private boolean green = false, Minimize = true, Lock = false;
    private String local_path = null;

    /**
     * Only TRIM_MEMORY_UI_HIDDEN is handled, and all other levels are ignored. It is delivered
     * when the app's UI is no longer visible, so this arms the lock on leaving the app.
     */
    @Override
    public void onTrimMemory(int level) {


        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
                String passCode = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
                boolean fingerprint = SharedPreferenceClass.getBooleanValue("fingerprint", false);
                // The passcode setting is a string compared to "true", so any other value,
                // including "", counts as off. Lock is only ever set here, never cleared.
                if (passCode.equals("true") || fingerprint) {
                    Lock = true;
                }
                break;

        }
    }

}

package com.eldetec.digikhata.activity.pos;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.transaction.adapter.TransactionImagesAdapter;
import com.eldetec.digikhata.adapter.AllUserCashAdapter;
import com.eldetec.digikhata.adapter.PartySelectionAdapter;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.github.chrisbanes.photoview.PhotoView;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ComponentCallbacks2;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.processing.util.SubstringHelpers;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.SearchFilterHelper;
import com.eldetec.digikhata.activity.StaffBook.ImageFileUtils;
import com.eldetec.digikhata.activity.StaffBook.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.bankbook.ActivityClickListener;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.customer.Adapter.CoutryCodeadapter;
import com.eldetec.digikhata.activity.inventory.InvoiceDetailActivity;
import com.eldetec.digikhata.activity.inventory.ModelSortComparator;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.DisplayNameAndSize;
import com.eldetec.digikhata.utilis.GetPublicIP;
import com.eldetec.digikhata.utilis.GetServerTime;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

@SuppressWarnings("ALL")
public class CartActivity extends ParentClass {
    /**
     * Cash and online payment rows; onCreate gives them CartClickListener indexes 3 and 4, and the
     * unpaid row gets index 2.
     */
    private LinearLayout linearCash, linearOnline;
    /**
     * Requested with request code 1 by the picture button and the attachment row;
     * onRequestPermissionsResult opens the photo dialog only when hasPermissions reports the whole
     * set granted.
     */
    private final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Storage-only set checked by the three slot download buttons in changeColor, which request it
     * with code 200 and start a download only when it is already held.
     */
    private final String[] PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Holds the same value as the literal request code 1 that the photo buttons pass and
     * onRequestPermissionsResult checks.
     */
    private static final int PERMISSION_ALL = 1;
    /**
     * Holds the same value as the literal 200 that the download buttons in changeColor pass.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    private RecyclerView recyclerView;
    private TextView tvCash, tvOnline;
    private TextView tvInvalid, txtDate, txtTime, tvDue;
    /**
     * Memory log inside rl_memory; positive and negative clear it and rewrite one "(M)
     * expression=value" line per stored entry from minuslist and AllDatalist.
     */
    TextView array;
    private ImageView ivDate, ivClear;
    private ImageView btnDate, ivC, ivFlag;
    /**
     * rvTop is the title bar and rvDone the saved check mark; showCorrectMark hides the first and
     * shows the second just before the screen closes.
     */
    private RelativeLayout rlParty, rl_amount, rl_history, rlTops, rvTop, linearTime, linearDate, rvDone;
    /**
     * Keypad container; the note, bill, tax, discount and advance fields hide it when they gain
     * focus so the soft keyboard can be used instead.
     */
    private LinearLayout linear_calculator;
    private Button btnSave;
    private LinearLayout linearBottom, linearItemsDetails;
    private TextView tvAddItems;
    private ImageView btnTime;
    /**
     * Pair that marks a cash sale or a sale on a party's account; a red background shows which one
     * is active, and the paid and unPaid flags mirror them.
     */
    private Button btnPaid, btnUnPaid;
    Button btn_AllClear, BRemain, Bminus;
    private RelativeLayout linearPaid;
    private LinearLayout linearUnpaid;
    private TextView tvPaid, tvUnpaid;
    private TextView tvParty;
    /**
     * Inputs read by saveNew and save; in those methods and in calculateAdvance and
     * calculateDueBalance, blank or non-numeric tax, discount or advance text counts as 0.
     */
    private EditText edtBill, edtTax, edtDisc, edtAdvance;
    private LinearLayout linearAdvTax, linearImages, body, linearCheck;
    /**
     * Download buttons for the three fixed image slots; btClear is the keypad's second backspace
     * key.
     */
    private ImageButton ibDownload1, ibDownload2, ibDownload3, btClear;
    private ImageButton btnBack;
    private TextView attachbills, txtView;
    private RecyclerView attachmentRecycler;
    /**
     * partyDialog is rebuilt each time the party picker opens and partySelected dismisses it;
     * curDialog is shared by promptCurrencyDialog and promptPartyDialog, so currencySelected
     * closes whichever of them was opened last.
     */
    Dialog partyDialog,curDialog;
    private ProgressBar progressBar1, progressBar2, progressBar3;
    private RelativeLayout rl1, rl2, rl3, rlProgress1, rlProgress2, rlProgress3;
    private CheckBox checkbox;
    private RelativeLayout rlItems;
    /**
     * Payment mode radios; the Save button needs one of them checked, the save methods map them to
     * payment type 1, 2 and 3, and every change to edAmount unchecks all three.
     */
    private RadioButton rbCash, rbOnline, rbUnpaid;
    private ImageButton btnPicture;
    private EditText etNote;
    private RelativeLayout rlCustomer;
    private RelativeLayout FullImage;
    private PhotoView FullImageView;
    /**
     * Dictation into the note field; created in onCreate, rebuilt after the microphone permission
     * is granted and destroyed in onDestroy.
     */
    private SpeechRecognizer speechRecognizer;
    private ImageView micButton;
    /**
     * tv_result holds the value calculate_history last produced from the expression; tv_rs shows
     * the trimmed currency symbol set in changeColor.
     */
    private TextView tv_unit, tv_history, tv_result, tv_rs;
    Button btn_Reminder;
    /**
     * Phone-number row of the party dialog; showAddNewCustomerFields and holdNumberLayout switch
     * it against rlAddNew.
     */
    private RelativeLayout rlNumber;
    private LinearLayout linearAdvance;
    private TextView tvAddBill;
    private RelativeLayout rlNotes,rlClient;
    private ImageView imageView1,imageView2,imageView3;
    /**
     * Contacts offered in the party dialog's add-new mode; partyDialog fills it once from
     * clientsList through getPhoneContacts and reuses it afterwards.
     */
    private ArrayList<ContactsModel> phoneList;
    private TextView tvItemsName,tvAddDetails;
    private TextView tvCode;
    /**
     * micOff is true while the recognizer is idle; the mic button flips it and onResults sets it
     * back after the first recognized phrase arrives.
     */
    boolean micOn = false;
    boolean micOff = true;
    /**
     * Set by getTransaction from the saved invoice: a stored party id means it was an unpaid sale
     * on a party's account, a CashRegister link means it was paid in cash. save picks its edit
     * branch from these two flags.
     */
    private boolean isPreviouslyPaid;
    private boolean isPreviouslyUnPaid;
    //========================== Variable =============================//
    private static Bitmap bitmap;
    /**
     * Both launchers are registered in onCreate; openPhotoPicker and openPdfPicker start them.
     */
    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    private ActivityResultLauncher<Intent> pdfPickerLauncher;
    /**
     * Local row id of the party transaction; getTransaction reads it from the invoice, and save
     * and saveNew overwrite it with the id of a transaction they insert.
     */
    private String partyTrxId;
    /**
     * Copy of cDate taken just before leaving for the camera, a picker or a permission dialog;
     * onActivityResult and onImagesPicked write it back into cDate.
     */
    private static String selected_date = "";
    /**
     * These are static so the date and history text can be put back in onActivityResult after
     * returning from the camera or the picker.
     *
     * These statics are shared by every instance of this activity, not reset per screen.
     */
    private static String formatted_date = "";
    /**
     * Entry moment as "yyyy-MM-dd HH:mm:ss"; the date and time pickers rebuild it from date and
     * time, and the save methods fall back to those two fields when it is null or empty.
     */
    private String cDate;
    /**
     * Calculator expression saved together with selected_date; put back into tv_history and
     * evaluated again after the camera, a picker or a permission request returns.
     */
    private static String history_string = "";
    private String lan = "";
    /**
     * -1 means the count is not known yet, and only 0 triggers the first-transaction event.
     *
     * -1 means the transaction count could not be read. Being static, it is shared across
     * instances.
     */
    private static int trxCount = -1;
    /**
     * attachmentList is rebuilt by showAttachments from imageList and can leave entries out, so a
     * row position need not equal the imageList position; downloadImage, downloadPdf and
     * onMediaDeleteConfirmed find the imageList position by matching image ids.
     */
    private TransactionImagesAdapter attachmentAdapter;
    private ArrayList<ImageModel> attachmentList;
    //========================== Array =============================//
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private AllUserCashAdapter cashAdapter;
    /**
     * Saved parties of the business, loaded in onCreate by getAllPartiesBill; the party dialog
     * lists them until add-new mode switches to contacts.
     */
    private ArrayList<ContactsModel> clientsList;
    /**
     * Becomes true when the party a saved invoice was loaded with is cleared through ivClear or
     * btnPaid; partySelected sets it back to false, and save uses it to drop the old party entry.
     */
    private boolean partyRemoved;
    private PartySelectionAdapter partySelectionAdapter;
    /**
     * Party id the edited invoice carried when loaded; save compares it with partyId to tell
     * whether the party changed.
     */
    private String prePartyId;
    private String prePartyFbId;
    private POSItemsAdapter adapter;
    ArrayList<ItemModel> itemsList;
    /**
     * Rows for promptPartyDialog's client list, cleared and refilled each time that dialog opens.
     */
    private ArrayList<CommonModel> recyclerList;
    /**
     * True when the chosen party has no local id, as for a typed new customer or a phone contact,
     * so the save methods insert a client before the invoice.
     */
    private boolean partySelected;
    /**
     * Number of saved clients, -1 until getCountOfClients succeeds; only a count of 0 makes a
     * client insert log the first_client event.
     */
    private int clientCount = -1;
    private EditText edAmount;
    RelativeLayout rl_memory;
    // Buttons
    Button buttql;
    /**
     * sum and sub drive the memory keys in positive and negative. tax, advance and discount keep
     * the values getTransaction read; onCashSelected and onOnlineSelected prefill the advance
     * field only while advance is 0.
     */
    double sum = 0, sub = 0, tax = 0, advance = 0, discount = 0, newvalue = 0,subValue=0,itemTotal=0;
    /**
     * Memory store: list holds the values summed into sum, while minuslist (expressions) and
     * AllDatalist (signed values) grow together so the memory log can pair them by index.
     */
    ArrayList<String> minuslist;
    ArrayList<Double> list;
    ArrayList<Double> AllDatalist;
    /**
     * Set to false before leaving for the camera, a picker or a permission dialog so the next
     * onResume skips the lock screen once; onResume then sets it back to true.
     */
    private boolean Minimize = true;
    private ArrayList<CurrencyModel> listt;
    /**
     * Set by onTrimMemory when the UI is hidden and a pass code or fingerprint lock is on;
     * onResume opens LockScreenActivty and clears it.
     */
    private boolean Lock = false;
    /**
     * paid marks a cash sale, unPaid a sale on a party's account; btnPaid clears unPaid, and
     * partySelected sets unPaid and clears paid.
     */
    private boolean paid, unPaid;
    double last_value = 0;
    /**
     * Guard against a second Save tap while a save is running; the tap sets it, and the save
     * methods' early returns and ends, as well as onResume, set it back to false.
     */
    private boolean saved = false;
    private String name, itemId;
    /**
     * tColor "green" marks the received side: got amount, green drawables, trx_got and trx_stockIN
     * events. Any other value is treated as the given side. tType "edit" means an existing invoice
     * was opened for changes.
     */
    private String itemNames = "", tColor = "", tType = "";
    /**
     * Count of selected items not marked deleted, recomputed in onResume; when no party or cash
     * link applies, a positive count links the invoice to its own path.
     */
    private int itemCount=0;
    /**
     * Stays 0 if the bill number lookup fails.
     *
     * Counter appended to the note when no bill text is typed; it is zeroed once typed text is
     * used.
     */
    int billNo = 0;
    /**
     * Taken from the "warehouse_id" extra and passed to every stock row saveNew inserts.
     */
    private String warehouse_id;
    /**
     * seconds keeps the seconds of the moment the screen opened, because the time picker returns
     * only hour and minute; date and time are "yyyy-MM-dd" and "HH:mm:ss" strings joined with a
     * space into cDate.
     */
    private   String partyFbId, seconds = "", date = "",time = "",partyId;
    /**
     * Phone of the chosen party; it is stored on the client row when a new client is inserted.
     */
    private String partyPhone;    private String created_at;
      /**
       * date_time is refreshed by current_date_time at each save and stamps the rows written. fbId
       * is the edited invoice's own database path and localPath the path it links to, both as
       * getTransaction read them.
       */
      private String date_time = "",fbId = "";    private String localPath;
    /**
     * d1 and m1 hold the zero-padded day and month from the date picker; tId is the local invoice
     * id from the "iId" extra.
     */
    private String d1, m1, tId;
    /**
     * Field counter shared by the loops in positive and negative.
     */
    int i;
    /**
     * Last value produced by the percent key.
     */
    double k;
    private RelativeLayout rlAddNew;
    /**
     * Once the add-new row has been tapped, holdNumberLayout stops switching the add-new and
     * number rows.
     */
    private boolean isAddNewClicked;
    /**
     * Request code for the microphone permission; onRequestPermissionsResult rebuilds the
     * recognizer when it is granted.
     */
    public static final Integer RecordAudioRequestCode = 100;
    /**
     * False from the moment a save reaches completeTrx until showCorrectMark's delayed task runs,
     * so back presses are ignored meanwhile; a failing completeTrx or an exception in the save
     * methods sets it back to true.
     */
    private boolean canGoBack = true;

    /**
     * Shows the bitmap of the given imageList slot in the zoomable view and hides the form; the
     * slot must exist or get throws IndexOutOfBoundsException. fullButton and onBackPressed undo
     * this.
     */
    private void ShowFullImage(int position) {
        FullImageView.setImageBitmap(imageList.get(position).getBitmap());
        FullImage.setVisibility(View.VISIBLE);
        body.setVisibility(View.GONE);
    }

    // Removes the last character of the calculator history and recalculates the amount.
    private void backSpace() {
        // Example: history "12+3" is cut to "12+", calculate_history then finds one operand with
        // one operator and returns "12", which replaces the amount and puts the cursor after it.
        // An empty history clears the amount and hides the invalid marker and the history row.
        String history = com.eldetec.digikhata.activity.ViewUtils.getTrimmedText(tv_history);
        if (!history.isEmpty()) {
            String shortened = androidx.camera.core.processing.util.SubstringHelpers.withoutLastChars(history, 1, 0);
            tv_history.setText(shortened);
            String result = calculate_history();
            edAmount.setText(result);
            edAmount.setSelection(result.length());
        } else {
            edAmount.setText("");
            tvInvalid.setVisibility(View.GONE);
            rl_history.setVisibility(View.GONE);
        }
    }

    // Advance = amount minus discount percentage plus tax.
    private void calculateAdvance() {
        // Discount is taken as a percentage of the amount while tax is added as a flat figure.
        // Example: amount 200, discount 10, tax 5 gives 200 - 20 + 5 = 185, shown as "185".
        double amountValue = 0.0;
        // Each field is parsed on its own; a blank or non-numeric one throws
        // NumberFormatException, which is swallowed so that value stays 0.
        try {
            amountValue = Double.parseDouble(edAmount.getText().toString().trim());
        } catch (Exception e) {}
        double discountValue = 0.0;
        try {
            discountValue = Double.parseDouble(edtDisc.getText().toString().trim());
        } catch (Exception e) {}
        double taxValue = 0.0;
        try {
            taxValue = Double.parseDouble(edtTax.getText().toString().trim());
        } catch (Exception e) {}
        // Without a positive amount there is nothing to prefill, so the advance field is blanked.
        if (amountValue > 0.0) {
            double total = (discountValue > 0.0 ? amountValue - discountValue * amountValue / 100.0 : amountValue) + taxValue;
            // "##.##" with US symbols keeps at most two decimals, a point separator and no
            // grouping, so 185.456 shows as "185.46" and the field stays parseable by
            // Double.parseDouble later.
            edtAdvance.setText(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(total));
        } else {
            edtAdvance.setText("");
        }
    }

    // Due = amount minus discount percentage plus tax minus advance.
    private void calculateDueBalance() {
        // Runs after every advance edit through the advance field's watcher. Example: amount 200,
        // discount 10, tax 5 and advance 100 give 200 - 20 + 5 - 100 = 85; an advance above the
        // total gives a negative due.
        double amountValue = 0.0;
        try {
            amountValue = Double.parseDouble(edAmount.getText().toString().trim());
        } catch (Exception e) {}
        double discountValue = 0.0;
        try {
            discountValue = Double.parseDouble(edtDisc.getText().toString().trim());
        } catch (Exception e) {}
        double taxValue = 0.0;
        try {
            taxValue = Double.parseDouble(edtTax.getText().toString().trim());
        } catch (Exception e) {}
        double advanceValue = 0.0;
        try {
            advanceValue = Double.parseDouble(edtAdvance.getText().toString().trim());
        } catch (Exception e) {}
        if (amountValue > 0.0) {
            double due = (discountValue > 0.0 ? amountValue - discountValue * amountValue / 100.0 : amountValue) + taxValue - advanceValue;
            // The currency symbol goes first, then the due value is handed to
            // ScreenHelpers.showAppendedAmount with Locale.US to finish the label.
            StringBuilder builder = new StringBuilder().append(MyApplication.currencySymbol);
            androidx.recyclerview.widget.ScreenHelpers.showAppendedAmount(Locale.US, due, builder, tvDue);
        } else {
            // Without a positive amount the label falls back to the currency symbol followed by "
            // 0".
            com.eldetec.digikhata.activity.ViewUtils.appendAndSetText(new StringBuilder(), MyApplication.currencySymbol, " 0", tvDue);
        }
    }

    // Evaluates the calculator history left to right and shows the result.
    private String calculate_history() {
        // Operators have no precedence: "2+3×4" is folded as (2+3)×4 = 20. Any parse error, such
        // as the empty first operand left by an expression that starts with an operator, is caught
        // and printed, and the method then returns whatever tv_result already showed.
        try {
            String expression = tv_history.getText().toString().trim();
            if (!expression.isEmpty()) {
                // Splitting on the four operator characters gives the operands, and stripping
                // everything else leaves the operators in the same order, so operator index-1
                // joins operand index-1 to operand index. A trailing operator adds no empty last
                // operand because split drops trailing empty strings.
                String[] operands = expression.split("[-+\u00d7\u00f7]");
                String operators = expression.replaceAll("[^-+\u00d7\u00f7]", "");
                // Two or more operands: the fold starts from the first operand and applies each
                // operator in turn, e.g. "10-4÷2" gives (10-4)÷2 = 3.
                if (operands.length > 1) {
                    double result = 0.0;
                    for (int index = 0; index < operands.length; index++) {
                        if (index > 0) {
                            String operator = String.valueOf(operators.charAt(index - 1));
                            double operand = Double.parseDouble(operands[index]);
                            switch (operator) {
                                case "+":
                                    result += operand;
                                    break;
                                case "-":
                                    result -= operand;
                                    break;
                                case "\u00d7":
                                    result *= operand;
                                    break;
                                case "\u00f7":
                                    result /= operand;
                                    break;
                            }
                        } else {
                            result = Double.parseDouble(operands[index]);
                        }
                    }
                    if (result == 0.0) {
                        tv_result.setText("0");
                    } else {
                        String formatted = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(result);
                        tv_result.setText(formatted);
                    }
                    // Save state after a full evaluation: a zero result keeps Save usable, a
                    // negative result or one above the limit disables it and shows tvInvalid, and
                    // anything else enables it. Dividing by zero yields infinity, which falls into
                    // the over-limit case.
                    if (result == 0.0) {
                        btnSave.setEnabled(true);
                        tvInvalid.setVisibility(View.GONE);
                        btnSave.getBackground().setAlpha(255);
                        topText(0.0);
                    } else if (result < 0.0) {
                        btnSave.setEnabled(false);
                        history_visibility();
                        tvInvalid.setVisibility(View.VISIBLE);
                        btnSave.getBackground().setAlpha(50);
                        topText(0.0);
                    } else if (result > 9.99999999E08) {
                        btnSave.setEnabled(false);
                        history_visibility();
                        tvInvalid.setVisibility(View.VISIBLE);
                        btnSave.getBackground().setAlpha(50);
                        topText(result);
                    } else {
                        btnSave.setEnabled(true);
                        history_visibility();
                        tvInvalid.setVisibility(View.GONE);
                        btnSave.getBackground().setAlpha(255);
                        topText(result);
                    }
                } else if (operands.length == 1 && operators.length() == 1) {
                    double value = Double.parseDouble(operands[0]);
                    topText(value);
                    String formatted = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(value);
                    tv_result.setText(formatted);
                    rl_history.setVisibility(View.VISIBLE);
                } else {
                    double value = Double.parseDouble(operands[0]);
                    topText(value);
                    String formatted = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(value);
                    tv_result.setText(formatted);
                    if (value > 9.99999999E08) {
                        btnSave.setEnabled(false);
                        btnSave.getBackground().setAlpha(50);
                        tvInvalid.setVisibility(View.VISIBLE);
                        rl_history.setVisibility(View.VISIBLE);
                    } else {
                        btnSave.setEnabled(true);
                        btnSave.getBackground().setAlpha(255);
                        tvInvalid.setVisibility(View.GONE);
                        rl_history.setVisibility(View.GONE);
                    }
                }
            } else {
                // An empty expression clears the result.
                topText(0.0);
                tv_result.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the trimmed result text, which backSpace copies into the amount field.
        return com.eldetec.digikhata.activity.ViewUtils.getTrimmedText(tv_result);
    }

    /*
     * Cart screen with a keypad calculator. tv_history holds the whole typed expression, while
     * edAmount holds either the current operand or the last result followed by an operator.
     *
     * Wires every keypad button. btn_Reminder and btClear are used here directly, so they must be
     * assigned before this runs. The other fields are read only when a key is pressed.
     */
    private void calculator() {

        // Each digit key below follows one pattern: when the amount field still shows
        // "result+operator" or the history ends in an operator, the digit starts a new operand;
        // otherwise it extends the current one. The digit is then appended to the history and
        // calculate_history runs again. Every write to edAmount also fires its watcher from
        // onCreate, which unchecks the payment mode and disables Save until a mode is chosen
        // again.
        Button btn_0 = (Button) findViewById(R.id.btn_0);
        Button btn_1 = (Button) findViewById(R.id.btn_1);
        Button btn_2 = (Button) findViewById(R.id.btn_2);
        Button btn_3 = (Button) findViewById(R.id.btn_3);
        Button btn_4 = (Button) findViewById(R.id.btn_4);
        Button btn_5 = (Button) findViewById(R.id.btn_5);
        Button btn_6 = (Button) findViewById(R.id.btn_6);
        Button btn_7 = (Button) findViewById(R.id.btn_7);
        Button btn_8 = (Button) findViewById(R.id.btn_8);
        Button btn_9 = (Button) findViewById(R.id.btn_9);
        ImageButton btn_back = (ImageButton) findViewById(R.id.btn_back);
        Button btn_dot = (Button) findViewById(R.id.btn_dot);
        Button btnC = (Button) findViewById(R.id.btn_clear);
        Button btn_equal = (Button) findViewById(R.id.btn_equal);
        Button btn_plus = (Button) findViewById(R.id.btn_plus);
        Button btn_minus = (Button) findViewById(R.id.btn_minus);
        Button btn_multi = (Button) findViewById(R.id.btn_multiply);
        Button btn_divide = (Button) findViewById(R.id.btn_divide);


        ImageButton btn_next = (ImageButton) findViewById(R.id.btn_next);
        // Moves focus from the keypad to the note field and asks for the soft keyboard; a missing
        // input service is caught and printed.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etNote.requestFocus();
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etNote, InputMethodManager.SHOW_IMPLICIT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // C clears only the current expression and result and re-enables Save; the memory lists
        // and sum stay until btn_AllClear.
        btnC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edAmount.setText("");
                tv_history.setText("");
                tv_result.setText("");
                tvInvalid.setVisibility(View.GONE);
                rl_history.setVisibility(View.GONE);
                btnSave.setEnabled(true);
                btnSave.getBackground().setAlpha(255);
                topText(0.0d);
            }
        });

        // Zero is ignored while the amount is empty, so it cannot open an amount; the other digit
        // keys accept an empty field.
        btn_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt = edAmount.getText().toString().trim();
                // Amounts of 14 characters or more take no more digits.
                if (txt.length() > 0 && txt.length() < 14) {
                    // An operator in the amount field means an operator key just ran and the field
                    // shows the running result, e.g. "15+"; the digit replaces that text as the
                    // first character of the new operand.
                    if (txt.contains("+") || txt.contains("-") || txt.contains("×") || txt.contains("÷")) {
                        edAmount.setText("0");
                    } else {
                        String his = tv_history.getText().toString().trim();
                        if (!his.isEmpty()) {
                            // A history ending in an operator, such as "12×", also makes the digit
                            // start a new operand.
                            String li = SubstringHelpers.lastChars(his, 1);
                            if (li.equals("+") || li.equals("-") || li.equals("×") || li.equals("÷")) {
                                edAmount.setText("0");
                            } else {
                                // With several operands in the history, the last operand and the
                                // new digit go to ViewUtils.setEditText for the amount field, e.g.
                                // "30" and "0" for history "12+30".
                                String[] int_No = his.split("[-+×÷]");
                                if (int_No.length > 1) {
                                    ViewUtils.setEditText(int_No[int_No.length - 1], "0", edAmount);
                                } else {
                                    // A single operand in the history is the same text the amount
                                    // field holds, so the digit is appended in place.
                                    edAmount.append("0");
                                }
                            }

                        } else {
                            // Amount text with no history behind it, e.g. a value filled from
                            // items, is replaced by "0" while the history gets "0".
                            edAmount.setText("0");

                        }
                    }
                    // The history always receives the digit, the cursor goes to the end of the
                    // amount, and calculate_history refreshes the result and the Save state.
                    tv_history.append("0");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });

        // Example with an empty history: the amount becomes "1", the history "1", and
        // calculate_history shows 1 as the result.
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt = edAmount.getText().toString().trim();
                // Unlike the zero key, this key and keys 2 to 9 accept an empty amount; the
                // 14-character cap still applies.
                if (txt.length() < 14) {
                    if (txt.contains("+") || txt.contains("-") || txt.contains("×") || txt.contains("÷")) {
                        edAmount.setText("1");
                    } else {
                        String his = tv_history.getText().toString().trim();
                        if (!his.isEmpty()) {
                            String li = SubstringHelpers.lastChars(his, 1);
                            if (li.equals("+") || li.equals("-") || li.equals("×") || li.equals("÷")) {
                                edAmount.setText("1");
                            } else {
                                String[] int_No = his.split("[-+×÷]");
                                if (int_No.length > 1) {
                                    ViewUtils.setEditText(int_No[int_No.length - 1], "1", edAmount);
                                } else {
                                    edAmount.append("1");
                                }
                            }

                        } else {
                            edAmount.setText("1");

                        }
                    }
                    tv_history.append("1");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });

        // Example: history "5×" ends in an operator, so the amount becomes "2", the history "5×2"
        // and the result 10.
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt = edAmount.getText().toString().trim();
                if (txt.length() < 14) {
                    if (txt.contains("+") || txt.contains("-") || txt.contains("×") || txt.contains("÷")) {
                        edAmount.setText("2");
                    } else {
                        String his = tv_history.getText().toString().trim();
                        if (!his.isEmpty()) {
                            String li = SubstringHelpers.lastChars(his, 1);
                            if (li.equals("+") || li.equals("-") || li.equals("×") || li.equals("÷")) {
                                edAmount.setText("2");
                            } else {
                                String[] int_No = his.split("[-+×÷]");
                                if (int_No.length > 1) {
                                    ViewUtils.setEditText(int_No[int_No.length - 1], "2", edAmount);
                                } else {
                                    edAmount.append("2");
                                }
                            }

                        } else {
                            edAmount.setText("2");

                        }
                    }
                    tv_history.append("2");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        // Example: after 10 and plus the amount field shows "10+", so pressing 3 sets it to "3",
        // the history becomes "10+3" and the result 13.
        btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt = edAmount.getText().toString().trim();
                if (txt.length() < 14) {
                    if (txt.contains("+") || txt.contains("-") || txt.contains("×") || txt.contains("÷")) {
                        edAmount.setText("3");
                    } else {
                        String his = tv_history.getText().toString().trim();
                        if (!his.isEmpty()) {
                            String li = SubstringHelpers.lastChars(his, 1);
                            if (li.equals("+") || li.equals("-") || li.equals("×") || li.equals("÷")) {
                                edAmount.setText("3");
                            } else {
                                String[] int_No = his.split("[-+×÷]");
                                if (int_No.length > 1) {
                                    ViewUtils.setEditText(int_No[int_No.length - 1], "3", edAmount);
                                } else {
                                    edAmount.append("3");
                                }
                            }

                        } else {
                            edAmount.setText("3");

                        }
                    }
                    tv_history.append("3");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });


        // Example: history "9" with amount "9" turns into "94" in both fields and a result of 94;
        // once the amount has 14 characters the key does nothing.
        btn_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt = edAmount.getText().toString().trim();
                if (txt.length() < 14) {
                    if (txt.contains("+") || txt.contains("-") || txt.contains("×") || txt.contains("÷")) {
                        edAmount.setText("4");
                    } else {
                        String his = tv_history.getText().toString().trim();
                        if (!his.isEmpty()) {
                            String li = SubstringHelpers.lastChars(his, 1);
                            if (li.equals("+") || li.equals("-") || li.equals("×") || li.equals("÷")) {
                                edAmount.setText("4");
                            } else {
                                String[] int_No = his.split("[-+×÷]");
                                if (int_No.length > 1) {
                                    ViewUtils.setEditText(int_No[int_No.length - 1], "4", edAmount);
                                } else {
                                    edAmount.append("4");
                                }
                            }

                        } else {
                            edAmount.setText("4");

                        }
                    }
                    tv_history.append("4");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });

        // Example: history "7÷" becomes "7÷5" and the result 1.4.
        btn_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt = edAmount.getText().toString().trim();
                if (txt.length() < 14) {
                    if (txt.contains("+") || txt.contains("-") || txt.contains("×") || txt.contains("÷")) {
                        edAmount.setText("5");
                    } else {
                        String his = tv_history.getText().toString().trim();
                        if (!his.isEmpty()) {
                            String li = SubstringHelpers.lastChars(his, 1);
                            if (li.equals("+") || li.equals("-") || li.equals("×") || li.equals("÷")) {
                                edAmount.setText("5");
                            } else {
                                String[] int_No = his.split("[-+×÷]");
                                if (int_No.length > 1) {
                                    ViewUtils.setEditText(int_No[int_No.length - 1], "5", edAmount);
                                } else {
                                    edAmount.append("5");
                                }
                            }

                        } else {
                            edAmount.setText("5");

                        }
                    }
                    tv_history.append("5");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });

        // Example: history "9-" becomes "9-6" with result 3; a negative result instead would
        // disable Save and show the invalid marker.
        btn_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt = edAmount.getText().toString().trim();
                if (txt.length() < 14) {
                    if (txt.contains("+") || txt.contains("-") || txt.contains("×") || txt.contains("÷")) {
                        edAmount.setText("6");
                    } else {
                        String his = tv_history.getText().toString().trim();
                        if (!his.isEmpty()) {
                            String li = SubstringHelpers.lastChars(his, 1);
                            if (li.equals("+") || li.equals("-") || li.equals("×") || li.equals("÷")) {
                                edAmount.setText("6");
                            } else {
                                String[] int_No = his.split("[-+×÷]");
                                if (int_No.length > 1) {
                                    ViewUtils.setEditText(int_No[int_No.length - 1], "6", edAmount);
                                } else {
                                    edAmount.append("6");
                                }
                            }

                        } else {
                            edAmount.setText("6");

                        }
                    }
                    tv_history.append("6");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });


        // Example: history "2+3" has two operands, so "3" and "7" go to setEditText, the history
        // becomes "2+37" and the result 39.
        btn_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt = edAmount.getText().toString().trim();
                if (txt.length() < 14) {
                    if (txt.contains("+") || txt.contains("-") || txt.contains("×") || txt.contains("÷")) {
                        edAmount.setText("7");
                    } else {
                        String his = tv_history.getText().toString().trim();
                        if (!his.isEmpty()) {
                            String li = SubstringHelpers.lastChars(his, 1);
                            if (li.equals("+") || li.equals("-") || li.equals("×") || li.equals("÷")) {
                                edAmount.setText("7");
                            } else {
                                String[] int_No = his.split("[-+×÷]");
                                if (int_No.length > 1) {
                                    ViewUtils.setEditText(int_No[int_No.length - 1], "7", edAmount);
                                } else {
                                    edAmount.append("7");
                                }
                            }

                        } else {
                            edAmount.setText("7");

                        }
                    }
                    tv_history.append("7");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });

        // Example: history "8×" becomes "8×8" with result 64, while history "8×8" would extend its
        // last operand to "88".
        btn_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt = edAmount.getText().toString().trim();
                if (txt.length() < 14) {
                    if (txt.contains("+") || txt.contains("-") || txt.contains("×") || txt.contains("÷")) {
                        edAmount.setText("8");
                    } else {
                        String his = tv_history.getText().toString().trim();
                        if (!his.isEmpty()) {
                            String li = SubstringHelpers.lastChars(his, 1);
                            if (li.equals("+") || li.equals("-") || li.equals("×") || li.equals("÷")) {
                                edAmount.setText("8");
                            } else {
                                String[] int_No = his.split("[-+×÷]");
                                if (int_No.length > 1) {
                                    ViewUtils.setEditText(int_No[int_No.length - 1], "8", edAmount);
                                } else {
                                    edAmount.append("8");
                                }
                            }

                        } else {
                            edAmount.setText("8");

                        }
                    }
                    tv_history.append("8");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });

        // Example: history "0.5" with amount "0.5" becomes "0.59" in both; any result above
        // 999,999,999 disables Save.
        btn_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt = edAmount.getText().toString().trim();
                if (txt.length() < 14) {
                    if (txt.contains("+") || txt.contains("-") || txt.contains("×") || txt.contains("÷")) {
                        edAmount.setText("9");
                    } else {
                        String his = tv_history.getText().toString().trim();
                        if (!his.isEmpty()) {
                            String li = SubstringHelpers.lastChars(his, 1);
                            if (li.equals("+") || li.equals("-") || li.equals("×") || li.equals("÷")) {
                                edAmount.setText("9");
                            } else {
                                String[] int_No = his.split("[-+×÷]");
                                if (int_No.length > 1) {
                                    ViewUtils.setEditText(int_No[int_No.length - 1], "9", edAmount);
                                } else {
                                    edAmount.append("9");
                                }
                            }

                        } else {
                            edAmount.setText("9");

                        }
                    }
                    tv_history.append("9");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();

                }


            }

        });
        // Point key; it does not call calculate_history, and the result is refreshed by the next
        // digit.
        btn_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt = edAmount.getText().toString().trim();
                // An empty amount is handled in the else branch; amounts of 14 characters or more
                // are ignored.
                if (txt.length() > 0 && txt.length() < 14) {
                    // With an operator in the amount field a fresh "0." operand starts; a point
                    // already present with no pending operator makes the key do nothing.
                    if (txt.contains(".") || txt.contains("+") || txt.contains("-") || txt.contains("×") || txt.contains("÷")) {
                        if (txt.contains("+") || txt.contains("-") || txt.contains("×") || txt.contains("÷")) {
                            // The history gets "0." too, unless its last character is already a
                            // point.
                            edAmount.setText("0.");
                            String his = tv_history.getText().toString().trim();
                            if (!his.isEmpty()) {
                                String div = his.substring(his.length() - 1);
                                if (!div.equals(".")) {
                                    tv_history.append("0.");
                                }
                            } else {
                                tv_history.append("0.");
                            }
                            edAmount.setSelection(edAmount.getText().length());
                        }
                    } else {
                        // No point yet and no pending operator: a point is appended to the amount
                        // and to the history, skipping the history when it already ends in a
                        // point.
                        edAmount.append(".");
                        String his = tv_history.getText().toString().trim();
                        if (!his.isEmpty()) {
                            String div = his.substring(his.length() - 1);
                            if (!div.equals(".")) {
                                tv_history.append(".");
                            }
                        } else {
                            tv_history.append(".");
                        }
                        edAmount.setSelection(edAmount.getText().length());
                    }


                } else {
                    // An empty amount, e.g. right after C, starts as "0." in both fields rather
                    // than a bare point.
                    if (txt.length() == 0) {
                        edAmount.setText("0.");
                        String his = tv_history.getText().toString().trim();
                        if (!his.isEmpty()) {
                            String div = his.substring(his.length() - 1);
                            if (!div.equals(".")) {
                                tv_history.append("0.");
                            }
                        } else {
                            tv_history.append("0.");
                        }
                        edAmount.setSelection(edAmount.getText().length());
                    }

                }

            }
        });


        // Percent key: applies the entered amount as a percentage to the running result
        btn_Reminder.setOnClickListener(new View.OnClickListener() {
            // The typed operand is read as the percentage and tv_result as the running result;
            // which formula applies depends on the operator just before the operand in the
            // history. Failures such as an empty result are caught and printed.
            @Override
            public void onClick(View v) {
                try {
                    if (!edAmount.getText().toString().trim().isEmpty()) {
                        // An amount such as "12+" means no operand was typed after the operator:
                        // the history's last character becomes "%", and the parseDouble of "12+"
                        // below then throws, so nothing else changes.
                        if (edAmount.getText().toString().endsWith("+") || edAmount.getText().toString().endsWith("-") || edAmount.getText().toString().endsWith("×") || edAmount.getText().toString().endsWith("÷")) {
                            String his = tv_history.getText().toString().trim();
                            String li = his.substring(his.length() - 1);
                            String his1 = his.substring(0, his.length() - 1);
                            tv_history.setText(his1 + "%");
                        }
                        // Amounts longer than 15 characters are ignored.
                        long l = Long.parseLong(String.valueOf(edAmount.getText().length()));
                        if (l <= 15) {
                            String percent = edAmount.getText().toString().trim();
                            double per = Double.parseDouble(percent);
                            double per_value = per / 100;
                            String result = tv_result.getText().toString().trim();
                            double res_value = Double.parseDouble(result);
                            String input = tv_history.getText().toString().trim();
                            // Removing the typed operand text from the history exposes the
                            // operator before it: history "200+10" with amount "10" leaves "200+".
                            // Every occurrence of that text is removed, not only the last.
                            String new_input = input.replace(edAmount.getText().toString(), "");
                            if (edAmount.getText().toString().length() > 0 && edAmount.getText().toString().length() < 15) {
                                // Example for "200+10%": tv_result is 210, taking away 10 gives
                                // the base 200, and 200/100×10 + 200 = 220, which becomes the
                                // result, the amount and last_value.
                                if (new_input.endsWith("+")) {
                                    res_value = Double.parseDouble(tv_result.getText().toString());
                                    res_value = res_value - per;
                                    k = (res_value / 100 * per) + res_value;
                                    final DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
                                    DecimalFormat df = new DecimalFormat("##.##", otherSymbols);
                                    String strsGPAValue = df.format(k);
                                    tv_result.setText(String.valueOf(strsGPAValue));
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(strsGPAValue));
                                    last_value = k;
                                    double valued = Double.parseDouble(strsGPAValue);
                                    topText(valued);
                                } else if (new_input.endsWith("-")) {
                                    res_value = Double.parseDouble(tv_result.getText().toString());
                                    res_value = res_value + per;
                                    k = res_value - res_value / 100 * per;
                                    final DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
                                    DecimalFormat df = new DecimalFormat("##.##", otherSymbols);
                                    String strsGPAValue = df.format(k);
                                    tv_result.setText(String.valueOf(strsGPAValue));
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(strsGPAValue));
                                    last_value = k;
                                    double valued = Double.parseDouble(strsGPAValue);
                                    topText(valued);
                                } else if (new_input.endsWith("×")) {
                                    res_value = Double.parseDouble(tv_result.getText().toString());
                                    res_value = res_value / 100;
                                    k = res_value;
                                    final DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
                                    DecimalFormat df = new DecimalFormat("##.##", otherSymbols);
                                    String strsGPAValue = df.format(k);

                                    tv_result.setText(String.valueOf(strsGPAValue));
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(strsGPAValue));
                                    last_value = k;
                                    double valued = Double.parseDouble(strsGPAValue);
                                    topText(valued);
                                } else if (new_input.endsWith("÷")) {
                                    res_value = Double.parseDouble(tv_result.getText().toString());
                                    res_value = res_value * 100;
                                    k = res_value;
                                    final DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
                                    DecimalFormat df = new DecimalFormat("##.##", otherSymbols);
                                    String strsGPAValue = df.format(k);
                                    tv_result.setText(String.valueOf(strsGPAValue));
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(strsGPAValue));
                                    last_value = Double.parseDouble(strsGPAValue);
                                    double valued = Double.parseDouble(strsGPAValue);
                                    topText(valued);
                                } else {
                                    tv_history.setText(String.valueOf(per));
                                    final DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
                                    DecimalFormat df = new DecimalFormat("##.##", otherSymbols);
                                    String strsGPAValue = df.format(per_value);
                                    tv_result.setText("");
                                    tv_result.setText(strsGPAValue);
                                    history_visibility();
                                    last_value = Double.parseDouble(String.valueOf(strsGPAValue));
                                    double valued = Double.parseDouble(strsGPAValue);
                                    topText(valued);
                                }
                                // The "%" mark tells the next operator key to restart the history
                                // from the current result.
                                tv_history.append("%");
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        btn_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String add = edAmount.getText().toString().trim();
                String result_type = tv_history.getText().toString().trim();
                // After a percent step the history is replaced by the result, so "200+10%"
                // continues as "220".
                if (result_type.contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }
                // The amount must be non-empty and shorter than 15 characters.
                if (add.length() > 0 && add.length() < 15) {
                    String lastChar = SubstringHelpers.lastChars(add, 1);
                    // A second "+" or an amount ending in a point is ignored, so an operator never
                    // follows a bare point.
                    if (!add.contains("+") && !lastChar.equals(".")) {
                        String his = tv_history.getText().toString().trim();
                        // Another operator is pending in the amount field: the history without its
                        // last character and "+" go to ViewUtils.setTextAndGetRemaining, and the
                        // index it returns cuts the amount text before setEditText adds "+" to it.
                        if (add.contains("-") || add.contains("×") || add.contains("÷")) {
                            int Set_cursor = ViewUtils.setTextAndGetRemaining(SubstringHelpers.withoutLastChars(his, 1, 0), "+", tv_history, add, 1);
                            add = add.substring(0, Set_cursor);
                            ViewUtils.setEditText(add, "+", edAmount);
                            ViewUtils.setCursorPosition(add, 1, edAmount);

                        } else {
                            // With an empty history nothing is appended. Otherwise a trailing -, ×
                            // or ÷ is swapped for "+" and any other ending gets "+" appended; the
                            // amount field is then built from the current result and "+". Example:
                            // history "12+3" with result 15 becomes "12+3+", and the amount field
                            // is built from "15" and "+".
                            if (!his.isEmpty()) {
                                String li = SubstringHelpers.lastChars(his, 1);
                                if (li.equals("-") || li.equals("×") || li.equals("÷")) {
                                    ViewUtils.setTextConcat(SubstringHelpers.withoutLastChars(his, 1, 0), "+", tv_history);
                                } else {
                                    tv_history.append("+");
                                }
                                String result = tv_result.getText().toString().trim();
                                ViewUtils.setEditText(result, "+", edAmount);
                                ViewUtils.setCursorPosition(result, 1, edAmount);
                            }

                        }
                        calculate_history();
                    }

                }
            }
        });
        // Minus key: the same steps as the plus key with "-". Example: history "20" becomes "20-"
        // and the amount field is built from "20" and "-".
        btn_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String sub = edAmount.getText().toString().trim();
                String result_type = tv_history.getText().toString().trim();
                if (result_type.contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }
                if (sub.length() > 0 && sub.length() < 15) {
                    String lastChar = SubstringHelpers.lastChars(sub, 1);
                    if (!sub.contains("-") && !lastChar.equals(".")) {
                        String his = tv_history.getText().toString().trim();
                        if (sub.contains("+") || sub.contains("×") || sub.contains("÷")) {
                            int Set_cursor = ViewUtils.setTextAndGetRemaining(SubstringHelpers.withoutLastChars(his, 1, 0), "-", tv_history, sub, 1);
                            sub = sub.substring(0, Set_cursor);
                            ViewUtils.setEditText(sub, "-", edAmount);
                            ViewUtils.setCursorPosition(sub, 1, edAmount);

                        } else {
                            if (!his.isEmpty()) {
                                String li = SubstringHelpers.lastChars(his, 1);
                                if (li.equals("+") || li.equals("×") || li.equals("÷")) {
                                    ViewUtils.setTextConcat(SubstringHelpers.withoutLastChars(his, 1, 0), "-", tv_history);
                                } else {
                                    tv_history.append("-");
                                }
                                String result = tv_result.getText().toString().trim();
                                ViewUtils.setEditText(result, "-", edAmount);
                                ViewUtils.setCursorPosition(result, 1, edAmount);
                            }
                        }
                        calculate_history();
                    }

                }
            }
        });

        // Multiply key: the same steps with "×". Example: history "6+4" becomes "6+4×", and
        // because evaluation runs left to right the next operand multiplies 10.
        btn_multi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sub = edAmount.getText().toString().trim();
                String result_type = tv_history.getText().toString().trim();
                if (result_type.contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }
                if (sub.length() > 0 && sub.length() < 15) {
                    String lastChar = SubstringHelpers.lastChars(sub, 1);
                    if (!sub.contains("×") && !lastChar.equals(".")) {
                        String his = tv_history.getText().toString().trim();
                        if (sub.contains("-") || sub.contains("+") || sub.contains("÷")) {
                            int Setcursor = ViewUtils.setTextAndGetRemaining(SubstringHelpers.withoutLastChars(his, 1, 0), "×", tv_history, sub, 1);
                            sub = sub.substring(0, Setcursor);
                            ViewUtils.setEditText(sub, "×", edAmount);
                            ViewUtils.setCursorPosition(sub, 1, edAmount);

                        } else {
                            if (!his.isEmpty()) {
                                String li = SubstringHelpers.lastChars(his, 1);
                                if (li.equals("-") || li.equals("+") || li.equals("÷")) {
                                    ViewUtils.setTextConcat(SubstringHelpers.withoutLastChars(his, 1, 0), "×", tv_history);
                                } else {
                                    tv_history.append("×");
                                }
                                String result = tv_result.getText().toString().trim();
                                ViewUtils.setEditText(result, "×", edAmount);
                                ViewUtils.setCursorPosition(result, 1, edAmount);
                            }
                        }
                        calculate_history();
                    }
                }

            }
        });
        // Divide key: the same steps with "÷". Example: with amount "9÷" a second press is ignored
        // because the amount already holds "÷".
        btn_divide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String div = edAmount.getText().toString().trim();
                String result_type = tv_history.getText().toString().trim();
                if (result_type.contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }
                if (div.length() > 0 && div.length() < 15) {
                    String lastChar = SubstringHelpers.lastChars(div, 1);
                    if (!div.contains("÷") && !lastChar.equals(".")) {
                        String his = tv_history.getText().toString().trim();
                        if (div.contains("-") || div.contains("+") || div.contains("×")) {
                            int Setcursor = ViewUtils.setTextAndGetRemaining(SubstringHelpers.withoutLastChars(his, 1, 0), "÷", tv_history, div, 1);
                            div = div.substring(0, Setcursor);
                            ViewUtils.setEditText(div, "÷", edAmount);
                            ViewUtils.setCursorPosition(div, 1, edAmount);

                        } else {
                            if (!his.isEmpty()) {
                                String li = SubstringHelpers.lastChars(his, 1);
                                if (li.equals("-") || li.equals("+") || li.equals("×")) {
                                    ViewUtils.setTextConcat(SubstringHelpers.withoutLastChars(his, 1, 0), "÷", tv_history);
                                } else {
                                    tv_history.append("÷");
                                }
                                String result = tv_result.getText().toString().trim();
                                ViewUtils.setEditText(result, "÷", edAmount);
                                ViewUtils.setCursorPosition(result, 1, edAmount);
                            }
                        }

                        calculate_history();
                    }

                }
            }
        });
        // Equals copies the current result into the amount field.
        btn_equal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = tv_result.getText().toString().trim();
                // Anything but digits and points is removed before parsing.
                String striped = result.replaceAll("[^0-9.]", "");
                if (striped.isEmpty()) {
                    edAmount.setText("");
                } else {
                    double value = Double.parseDouble(striped);

                    // A result of 0 leaves the amount empty.
                    if (value <= 0) {
                        edAmount.setText("");
                    } else {
                        final DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
                        DecimalFormat df = new DecimalFormat("##.##", otherSymbols);
                        String valueStr = df.format(value);
                        // Writing the amount also fires the edAmount watcher, so the payment mode
                        // has to be chosen again before saving.
                        edAmount.setText(valueStr);
                        edAmount.setSelection(valueStr.length());
                    }
                }
            }
        });
        // The ibClear button and the keypad's back key both run backSpace.
        btClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSpace();
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSpace();
            }
        });
    }

    /**
     * Applies the received-side styling and prepares the mode: in edit mode it wires the three
     * slot download buttons and loads the saved invoice through getTransaction, otherwise it fills
     * the bill field with the next bill number.
     */
    private void changeColor() {
        MyApplication.DA.getItemUnit(itemId);
        tv_rs.setText(MyApplication.currencySymbol.trim());

        // Only "green" switches the drawables; any other color keeps the layout's own styling.
        if (tColor.equals("green")) {

            // This local int hides the tColor field inside this block only.
            int tColor = Color.parseColor("#009900");

            edAmount.setTextColor(tColor);
            btnDate.setBackgroundResource(R.drawable.ic_icon_calendar);
            ivC.setImageResource(R.drawable.ic_person_green);
            btnPicture.setImageResource(R.drawable.ic_icon_camera_green);
            btnTime.setBackgroundResource(R.drawable.ic_baseline_access_time_24);
            btnSave.setBackgroundResource(R.drawable.buttongreen);
            buttql.setBackgroundResource(R.drawable.buttongreen);
            rlTops.setBackgroundResource(R.drawable.top_green_rounded);
        }

        if (tType.equals("edit")) {

            ibDownload1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without storage permission the tap only sends a request with code 200; the
                    // download runs when permission is already held.
                    if (!hasPermissions(CartActivity.this, PERMISSION)) {
                        ActivityCompat.requestPermissions(CartActivity.this, PERMISSION, 200);
                    } else {
                        // Slot 0 must exist in imageList, or get throws inside the click handler.
                        downloadImageOne(imageList.get(0));
                    }
                }
            });

            ibDownload2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!hasPermissions(CartActivity.this, PERMISSION)) {
                        ActivityCompat.requestPermissions(CartActivity.this, PERMISSION, 200);
                    } else {
                        downloadImageTwo(imageList.get(1));
                    }
                }
            });

            ibDownload3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!hasPermissions(CartActivity.this, PERMISSION)) {
                        ActivityCompat.requestPermissions(CartActivity.this, PERMISSION, 200);
                    } else {
                        downloadImageThree(imageList.get(2));
                    }
                }
            });

            getTransaction();
        } else {
            try {
                // If getBillNumber throws, billNo keeps its previous value and the bill field is
                // left as it was.
                billNo = MyApplication.DA.getBillNumber(MyApplication.business_id);
                edtBill.setText("" + billNo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The answer arrives in onRequestPermissionsResult under RecordAudioRequestCode, where the
     * recognizer is rebuilt when access is granted.
     */
    private void checkPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO},
                RecordAudioRequestCode);
    }

    /**
     * Opens a date picker that starts at the entry's date, or today when cDate is empty or
     * unparsable; a pick rewrites date and cDate while keeping the current time.
     */
    private void chooseDate() {
        calenderLanguage();

        final Calendar c = Calendar.getInstance();
        // cDate is parsed with the default locale; a parse failure is printed and the calendar
        // stays at now.
        if(cDate != null && !cDate.isEmpty()){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date parsed = null;
            try {
                parsed = sdf.parse(cDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if(parsed != null) {
                c.setTime(parsed);
            }
        }
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // Day and month are zero-padded to two digits; the picker's month is 0-based, so
                // day 5 of month index 2 gives "05" and "03".
                if (dayOfMonth < 10) {
                    d1 = String.valueOf(dayOfMonth);
                    d1 = "0" + d1;
                } else {
                    d1 = String.valueOf(dayOfMonth);
                }

                int mMonth = monthOfYear + 1;

                if (mMonth < 10) {
                    m1 = String.valueOf(mMonth);
                    m1 = "0" + m1;
                } else {
                    m1 = String.valueOf(mMonth);
                }

                date = year + "-" + m1 + "-" + d1;
                // The chosen date is joined with the time already held, e.g. the date, a space and
                // "14:30:07".
                cDate = date.trim() + " " + time.trim();

                // Shown as "dd MMM, yyyy" through dateFormat_month_eng, converting from the stored
                // "yyyy-MM-dd".
                txtDate.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM, yyyy", date));
                loadLanguage();

            }
        }, mYear, mMonth, mDay);

        datePickerDialog.getDatePicker().setMinDate(1167591600000L);

        DatePicker datePicker = datePickerDialog.getDatePicker();

        long currentTime = System.currentTimeMillis();
        // The latest pickable day is now plus the stored "calender_limit" milliseconds; with the
        // default 0 no day after today can be picked.
        long limit = SharedPreferenceClass.getLongValue("calender_limit", 0L);
        datePicker.setMaxDate(currentTime + limit);

        datePickerDialog.show();
    }

    /**
     * Records the device activity time, flags data as changed and starts syncing, then shows the
     * saved mark. Only the first and fourth arguments reach showCorrectMark; the save methods put
     * the amount first and the local invoice id fourth, so that id becomes the id extra of
     * InvoiceDetailActivity.
     */
    private void completeTrx(String type, String contactNo, String name, String billNo, String trasableAmount, String amountF, String convertDateTime, String deviceDateTime) {

        SharedPreferenceClass.setValue("device_activity_date", deviceDateTime);
        MyApplication.isChanged = true;

        // The same "isMigrated" flag that makes the save methods use newOfflineId instead of
        // Firebase push keys selects the sync path here: migrated accounts run businessAPI(true)
        // on the shared executor, others call the four send*ToFirebase methods directly.
        boolean isMigrated = SharedPreferenceClass.getBooleanValue("isMigrated", false);
        if (isMigrated) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    businessAPI(true);
                }
            });
        } else {
            sendInvoiceToFirebase(MyApplication.DA);
            sendStockToFirebase(MyApplication.DA);
            sendTransactionToFirebase(MyApplication.DA);
            sendCashRegisterToFirebase(MyApplication.DA);
        }

        showCorrectMark(0, type, billNo);
    }

    private void copyPdfToFolder(Uri url, String name, int trxId, String paymentRef, String importFrom, String accountNumber) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            inputStream = getContentResolver().openInputStream(url);

            File myDir;

            // Android 11 and later write under the shared Documents directory, older versions
            // under the root of external storage; both use the same subfolder, created when
            // missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Android 11+ → Scoped Storage
                myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DigiKhata");
            } else {
                // Android 10 and below
                File root = Environment.getExternalStorageDirectory();
                myDir = new File(root, "DigiKhata");
            }

            if (!myDir.exists()) {
                myDir.mkdirs();  // Create the directory if it doesn't exist
            }

            // A file with the same name is overwritten, since FileOutputStream truncates an
            // existing file.
            File outFile = new File(myDir, name);
            if (outFile.exists()) {
            }

            outputStream = new FileOutputStream(outFile);
            // Copies in 1 KB chunks until read reports the end of the stream.
            byte[] buffer = new byte[1024];
            int bytesRead;

            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }

            outputStream.flush();
            outputStream.close();
            inputStream.close();

            Toast.makeText(this, "PDF saved to DigiKhata folder", Toast.LENGTH_SHORT).show();

            String imgPath = outFile.getAbsolutePath();
            String urlim = Uri.fromFile(outFile).toString();

            // The database row is written only after the copy finishes; any exception shows the
            // error toast and records nothing.
            MyApplication.DA.insertTransactionImages(trxId, urlim, paymentRef, importFrom, accountNumber);

        } catch (Exception e) {
            Toast.makeText(this, "Error saving PDF", Toast.LENGTH_SHORT).show();
            e.toString();
        } finally {
            try { if (outputStream != null) outputStream.close(); } catch (IOException ignored) {}
            try { if (inputStream != null) inputStream.close(); } catch (IOException ignored) {}
        }
    }

    /**
     * Fetches slot 0's image from its storage URL with Glide, shows it in the first slot, stores
     * the bitmap in the model and imageList, and saves a gallery copy whose path is written back
     * to the database. Offline it only shows a toast, and an empty storage path does nothing.
     */
    private void downloadImageOne(ImageModel model) {

        if (isOnline()) {
            String url = model.getStorage_path();
            String id = model.getId();
            if (url != null && !url.isEmpty()) {

                ibDownload1.setVisibility(View.GONE);
                progressBar1.setVisibility(View.VISIBLE);

                Glide.with(this)
                        .asBitmap()
                        .load(url)
                        .into(new CustomTarget<Bitmap>() {
                            @Override

                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView1.setImageBitmap(resource);
                                rlProgress1.setVisibility(View.GONE);
                                model.setBitmap(resource);
                                imageList.set(0, model);

                                // The file name is the URL text before ".jpg" after its last "2F";
                                // in URL encoding a slash is %2F, so this takes the last path
                                // segment, e.g. a path ending in "%2Fabc.jpg" gives "abc".
                                String[] split = url.split(".jpg")[0].split("2F");
                                String last = split[split.length - 1];
                                try {
                                    // gallery_path returns "" when nothing could be written or
                                    // resolved, and that value is then stored as the local path.
                                    String url = gallery_path(resource, last);
                                    MyApplication.DA.updateTransactionImagesLocalPath(id, url);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }
        } else {
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Slot 1 version of downloadImageOne, using the second image view, progress bar and imageList
     * index 1.
     */
    private void downloadImageTwo(ImageModel model) {

        if (isOnline()) {
            String url = model.getStorage_path();
            String id = model.getId();
            if (url != null && !url.isEmpty()) {

                ibDownload2.setVisibility(View.GONE);
                progressBar2.setVisibility(View.VISIBLE);

                Glide.with(this)
                        .asBitmap()
                        .load(url)
                        .into(new CustomTarget<Bitmap>() {
                            @Override

                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView2.setImageBitmap(resource);
                                rlProgress2.setVisibility(View.GONE);
                                model.setBitmap(resource);
                                imageList.set(1, model);

                                String[] split = url.split(".jpg")[0].split("2F");
                                String last = split[split.length - 1];
                                try {
                                    String url = gallery_path(resource, last);
                                    MyApplication.DA.updateTransactionImagesLocalPath(id, url);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }
        } else {
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Slot 2 version of downloadImageOne, using the third image view, progress bar and imageList
     * index 2.
     */
    private void downloadImageThree(ImageModel model) {

        if (isOnline()) {
            String url = model.getStorage_path();
            String id = model.getId();
            if (url != null && !url.isEmpty()) {

                ibDownload3.setVisibility(View.GONE);
                progressBar3.setVisibility(View.VISIBLE);

                Glide.with(this)
                        .asBitmap()
                        .load(url)
                        .into(new CustomTarget<Bitmap>() {
                            @Override

                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView3.setImageBitmap(resource);
                                rlProgress3.setVisibility(View.GONE);
                                model.setBitmap(resource);
                                imageList.set(2, model);

                                String[] split = url.split(".jpg")[0].split("2F");
                                String last = split[split.length - 1];
                                try {
                                    String url = gallery_path(resource, last);
                                    MyApplication.DA.updateTransactionImagesLocalPath(id, url);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }
        } else {
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Confirmation shown when leaving an edited invoice; Yes frees the static bitmap, forgets the
     * camera photo path and finishes without saving, No only closes the dialog.
     */
    private void exitDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit_without_saving);
        TextView txDownload = (TextView) dialog.findViewById(R.id.txDownload);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tvMsg);
        TextView btnYes = (TextView) dialog.findViewById(R.id.btnYes);
        TextView btnNO = (TextView) dialog.findViewById(R.id.btnNO);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The bitmap is recycled and the camera path cleared only when a bitmap exists.
                if (bitmap != null) {
                    bitmap.recycle();
                    MyApplication.cameraPhotoPath = null;
                }
                finish();
                dialog.dismiss();
            }
        });

        btnNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Logs a first_trans analytics event carrying the phone number and the time from
     * current_date_time.
     */
    private void firstTransEventLog() {

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(CartActivity.this);
        Bundle bundle = new Bundle();
        bundle.putString("number", MyApplication.phone_without_plus);
        bundle.putString("date_time", current_date_time());

        mFirebaseAnalytics.logEvent("first_trans", bundle);
    }

    private String gallery_path(Bitmap bitmap, String imageName) throws IOException {

        String savedImagePath = "";

        // Add a specific media item.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            String relativeLocation = Environment.DIRECTORY_PICTURES + "/Digi Khata";
            String fileName = imageName;
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);
            Uri externalUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver resolver = getContentResolver();
            // insert returns null when the media store refuses the row, and the method then
            // returns "".
            Uri insertUri = resolver.insert(externalUri, contentValues);

            if (insertUri != null) {
                OutputStream outputStream = getContentResolver().openOutputStream(insertUri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
                String realPathFromURI = getRealPathFromURI(insertUri);

                if (realPathFromURI != null && !realPathFromURI.isEmpty()) {
                    savedImagePath = realPathFromURI.contains("file") ? realPathFromURI : "file://" + realPathFromURI;

                    // Scanning makes the new file visible to gallery apps; the callback does
                    // nothing with the result.
                    MediaScannerConnection.scanFile(this, new String[]{realPathFromURI}, null,
                            new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                    Objects.toString(uri);
                                }
                            });
                }
            }
        } else {

            FileOutputStream fOutputStream = null;
            File file;

            StringBuilder storageDir = new StringBuilder();
            com.eldetec.digikhata.activity.ViewUtils.appendExternalStorageDir(storageDir);
            file = new File(storageDir.append(File.separator).append("Digi Khata").toString());
            if (!file.exists()) {
                file.mkdir();
            }

            String fileName = imageName + ".jpg";

            File output = new File(file, fileName);

            // An older file with the same name is deleted first, so downloading again replaces it.
            if (output.exists()) {
                output.delete();
            }

            savedImagePath = Uri.fromFile(output).toString();

            fOutputStream = new FileOutputStream(output);
            // ImageFileUtils.saveBitmap writes through the open stream, and the path it returns is
            // the one handed to the media scanner.
            String scanPath = ImageFileUtils.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG, 100, fOutputStream, output);

            MediaScannerConnection.scanFile(this, new String[]{scanPath}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Objects.toString(uri);
                        }
                    });
        }

        return savedImagePath;
    }

    /**
     * Decodes an image URI, scales it with scaleDown and appends the result to imageList; it does
     * not redraw, so callers follow it with showSavedImages. A null URI or a failed decode adds
     * nothing.
     */
    private void getBitmapFromUri(Uri uri) {
        Bitmap bitmap = null;
        if (uri != null) {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            if (bitmap != null) {
                // The scaled bitmap is also kept in the static bitmap field, which exitDialog,
                // onBackPressed and onDestroy recycle.
                CartActivity.bitmap = scaleDown(bitmap, 1024f, Uri.parse(getRealPathFromURI(uri)), true);
                if (CartActivity.bitmap != null) {
                    ImageModel model = new ImageModel();
                    model.setBitmap(CartActivity.bitmap);
                    imageList.add(model);
                }
            }
        } catch (Exception e) {
            // If scaling or the path lookup throws, the unscaled bitmap is added instead.
            ImageModel model = new ImageModel();
            model.setBitmap(bitmap);
            imageList.add(model);
        }
    }

    /**
     * Loads the invoice with local id tId into the form for editing: amount, note and bill, date
     * and time, tax, advance, discount, checkbox, party or cash state, selected items and
     * attachments. The cursor normally holds one row; with more, the last row's values win.
     */
    private void getTransaction() {

        Cursor invoiceCursor = MyApplication.DA.getInvoiceDetail(tId);

        if (invoiceCursor.getCount() > 0) {

            while (invoiceCursor.moveToNext()) {

                double amount = invoiceCursor.getDouble(invoiceCursor.getColumnIndexOrThrow("amount"));
                String note = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("details"));

                // fbId is the invoice's own database path and localPath the path it links to
                // (party transaction, cash register or the invoice itself); the save methods build
                // and delete linked entries from both.
                fbId = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("fbId"));
                cDate = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("entryDate"));
                localPath = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("local_path"));
                created_at = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("created_at"));
                prePartyId = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("customer_id"));
                partyId = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("customer_id"));
                partyTrxId = invoiceCursor.getString(invoiceCursor.getColumnIndexOrThrow("tId"));
                billNo = invoiceCursor.getInt(invoiceCursor.getColumnIndexOrThrow("bill"));

                // Edit party details
                if (prePartyId != null && !prePartyId.isEmpty())
                {
                    // A stored party means the invoice was an unpaid sale on that party's account:
                    // the party name, phone and path are loaded, unPaid is set and the party row
                    // replaces the customer picker.
                    String partyName;

                    partyName = MyApplication.DA.getClientName(prePartyId);
                    partyPhone = MyApplication.DA.getClientPhone(prePartyId);
                    prePartyFbId = MyApplication.DA.getClientFbId(prePartyId);

                    tvParty.setText(partyName);
                    ivClear.setVisibility(View.VISIBLE);

                    isPreviouslyUnPaid = true;
                    unPaid = true;
                    btnUnPaid.setBackground(getDrawable(R.drawable.bg_red_right_12dp));

                    rlClient.setVisibility(View.VISIBLE);
                    rlCustomer.setVisibility(View.GONE);
                }
                else if (localPath != null && localPath.contains("CashRegister")) {
                    // No party but a CashRegister link means the invoice was a cash sale.
                    isPreviouslyPaid = true;
                    paid = true;
                    btnPaid.setBackground(getDrawable(R.drawable.bg_red_left_12dp));
                }

                // get all selected items
                MyApplication.selectedItems = MyApplication.DA.getSelectedItems(fbId);

                // The same "##.##" formatting the keypad uses, so 1250.5 shows as "1250.5" in the
                // amount, the history and the result.
                DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                String formatted = df.format(amount);

                edAmount.setText(formatted);
                tv_history.setText(formatted);
                tv_result.setText(formatted);

                topText(amount);
                edAmount.setSelection(edAmount.getText().toString().trim().length());

                // Note and bill number of saved entry
                if (note != null && !note.isEmpty()) {

                    // The save methods append "_bill_" and the bill number to the note. "_bill_42"
                    // alone gives bill "42" and no note; "Rent_bill_42" gives note "Rent" and bill
                    // "42"; text without the marker is all note, and the header shows the stored
                    // bill column instead.
                    if(note.contains("_bill_"))

                    {
                        if (note.startsWith("_bill_"))
                        {
                            edtBill.setText(note.replace("_bill_", ""));
                            txtView.setText(getString(R.string.bill_num)+note.replace("_bill_","")); }

                        else try {

                            String[] split = note.split("_bill_");

                            etNote.setText(split[0]);
                            edtBill.setText(split[split.length - 1]);
                            txtView.setText(getString(R.string.bill_num)+split[split.length - 1]); }

                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    else
                    {
                        txtView.setText(getString(R.string.bill_num)+ String.valueOf(billNo));
                        etNote.setText(note);
                    }
                }

                if (note != null && !note.isEmpty()) {
                    tvAddDetails.setVisibility(View.GONE);
                    rlNotes.setVisibility(View.VISIBLE);
                }

                if (cDate != null)
                {
                    // cDate is "yyyy-MM-dd HH:mm:ss", so splitting on the space gives date and
                    // time; a value without a space keeps the open-time defaults.
                    String[] split = cDate.split(" ");
                    if (split.length > 1) {
                        date = split[0];
                        time = split[1];
                        txtDate.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM, yyyy", cDate));
                        txtTime.setText(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "hh:mm aa", cDate));
                    }
                }

                try {

                    // A missing column makes getColumnIndexOrThrow throw, and the value falls back
                    // to 0.
                    tax = invoiceCursor.getDouble(invoiceCursor.getColumnIndexOrThrow("tax"));

                } catch (Exception e) {
                    tax = 0.0;
                }
                try {
                    advance = invoiceCursor.getDouble(invoiceCursor.getColumnIndexOrThrow("advance"));
                } catch (Exception e) {
                    advance = 0.0;
                }
                try {
                    discount = invoiceCursor.getDouble(invoiceCursor.getColumnIndexOrThrow("discount"));
                } catch (Exception e) {
                    discount = 0.0;
                }

                // Only positive values are shown. NumberFormat with Locale.US groups thousands and
                // keeps up to three decimals, so the commas are stripped: 1234.5 becomes
                // "1,234.5", then "1234.5".
                if (tax > 0.0)
                    edtTax.setText(NumberFormat.getNumberInstance(Locale.US).format(tax).replaceAll(",", ""));
                if (advance > 0.0)
                    edtAdvance.setText(NumberFormat.getNumberInstance(Locale.US).format(advance).replaceAll(",", ""));
                if (discount > 0.0)
                    edtDisc.setText(NumberFormat.getNumberInstance(Locale.US).format(discount).replaceAll(",", ""));


                try
                {
                    // An is_paid value above 0 checks the box.
                    boolean paid = invoiceCursor.getInt(invoiceCursor.getColumnIndexOrThrow("is_paid")) > 0;
                    checkbox.setChecked(paid);

                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            // saved images
            try
            {
                if(localPath == null || localPath.isEmpty())
                {
                    localPath = null;
                }

                // The loaded list replaces imageList, and showSavedImages then builds the
                // attachment rows from it.
                imageList = MyApplication.DA.getImages(fbId, localPath);

            } catch (Exception e) {
                e.printStackTrace();
            }


            showSavedImages();
        }
        // The cursor is closed whether or not it held rows.
        invoiceCursor.close();

    }

    private void history_visibility()
    {
        if(rl_history.getVisibility()!=View.VISIBLE) {
            rl_history.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Compares party names case-insensitively by lowercasing both; a null name throws
     * NullPointerException.
     */
    private static int comparePartyNames(ContactsModel model1, ContactsModel model2) {
        return model1.getName().toLowerCase().compareTo(model2.getName().toLowerCase());
    }

    /**
     * Static bridge that lets a separate focus listener reach the private onRemarkFocusChanged.
     */
    public static void hideCalculatorOnFocus(CartActivity cartActivity, View view, boolean hasFocus) {
        cartActivity.onRemarkFocusChanged(view, hasFocus);
    }

    /**
     * Static bridge to the private showAddNewCustomerFields.
     */
    public static void onAddNewCustomerClicked(CartActivity cartActivity, RecyclerView recyclerView, EditText editText, View view) {
        cartActivity.showAddNewCustomerFields(recyclerView, editText, view);
    }

    /**
     * Runs when Firebase storage has written the PDF to disk: the model is filled through
     * BusinessUtils.setModelPdfDetails, the attachment row and the matching imageList slot are
     * updated, and the returned path is saved as the attachment's local path. downloadPdf passes
     * the file name as mediaId and the attachment id as transactionId.
     */
    private void onPdfDownloaded(File file, ImageModel imageModel, String mediaId, int finalCurrentPos, int finalIndex, String transactionId, FileDownloadTask.TaskSnapshot taskSnapshot) {
        Uri pdfUri = Uri.fromFile(file);
        String filePath = BusinessUtils.setModelPdfDetails(pdfUri, imageModel, pdfUri,  mediaId, false);

        imageModel.setDownloaded(true);
        attachmentList.set(finalCurrentPos, imageModel);
        attachmentAdapter.notifyItemChanged(finalCurrentPos);

        // finalIndex is -1 when no imageList entry carries the attachment's id, and imageList is
        // then left as it is.
        if (finalIndex > -1) {
            this.imageList.set(finalIndex, imageModel);
        }

        // update local path in database
        try {
            // A database failure is only printed; the row still shows as downloaded.
            MyApplication.DA.updateTransactionImagesLocalPath(
                    transactionId,
                    filePath
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the downloading and downloaded flags and refreshes the attachment row and the
     * matching imageList slot.
     */
    private void onPdfDownloadFailed(ImageModel imageModel, int finalCurrentPos, int finalIndex, Exception exception) {
        imageModel.setDownloading(false);
        imageModel.setDownloaded(false);
        attachmentList.set(finalCurrentPos, imageModel);
        attachmentAdapter.notifyItemChanged(finalCurrentPos);

        if (finalIndex > -1) {
            imageList.set(finalIndex, imageModel);
        }
    }

    /**
     * Handles Yes in mediaDeleteDialog. In edit mode an attachment with a database id is deleted
     * from the database first, and only when that succeeds does it leave both lists and, if
     * online, Firebase storage. New attachments, and any attachment outside edit mode, only leave
     * the lists. The dialog is dismissed in every case.
     */
    private void onMediaDeleteConfirmed(ImageModel imageModel, int pos, Dialog dialog, View view1) {
        try {
            // Local DB id
            String imageId = imageModel.getId();

            // The imageList position is found by id, since attachmentList positions can differ
            // from it.
            int index = -1;
            for(int i = 0; i < imageList.size(); i++) {
                ImageModel localImage = imageList.get(i);
                String localImageId = localImage.getId();
                if(localImageId != null && localImageId.equals(imageId)) {
                    index = i;
                    break;
                }
            }

            if(tType.equals("edit")) {
                if(imageId != null && !imageId.isEmpty()) {
                    // image already saved in local db
                    String storagePath = imageModel.getStorage_path();
                    String fbId = imageModel.getFb_id();
                    // deleteTransactionImagesPath returns the number of rows removed; 0 shows an
                    // error toast and keeps the attachment on screen.
                    int result = MyApplication.DA.deleteTransactionImagesPath(imageId, storagePath);

                    // also remove from the list
                    if(result > 0) {
                        attachmentList.remove(pos);
                        attachmentAdapter.notifyItemRemoved(pos);

                        if(index > -1) {
                            imageList.remove(index);
                        }

                        // were able to delete from local db
                        // if online remove from firebase storage
                        if(isOnline()) {
                            // Deleting from storage needs a connection; offline only the local row
                            // goes.
                            removeImageFromFirebaseStorage(imageId, storagePath, fbId);
                        }
                    } else {
                        // could not delete from local db
                        Toast.makeText(CartActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // image not saved in local db yet
                    attachmentList.remove(pos);
                    attachmentAdapter.notifyItemRemoved(pos);

                    if(index > -1) {
                        imageList.remove(index);
                    }
                }
            } else {
                attachmentList.remove(pos);
                attachmentAdapter.notifyItemRemoved(pos);

                if(index > -1) {
                    imageList.remove(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog.dismiss();
    }

    /**
     * Static handler for the No answer; it only closes the dialog.
     */
    public static void runMediaDeleteDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Memory plus, reached through the static onCreateFirstClick.
     */
    private void onPositiveClicked(View v) {
        positive();
    }

    /**
     * Only gaining focus hides the keypad; losing focus leaves the keypad as it is.
     */
    private void onFocusChangedHideCalculator(View view, boolean hasFocus) {
        if (hasFocus) {
            linear_calculator.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as onFocusChangedHideCalculator, reached through the static runFocusChange.
     */
    private void onEditTextFocusChanged(View view, boolean hasFocus) {
        if (hasFocus)
            linear_calculator.setVisibility(View.GONE);
    }

    /**
     * Same rule again, reached through the static hideCalculatorOnFocus.
     */
    private void onRemarkFocusChanged(View view, boolean hasFocus) {
        if (hasFocus)
            linear_calculator.setVisibility(View.GONE);
    }

    /**
     * Adds picked photos until imageList holds three, redraws the attachments and puts back the
     * date and calculator state saved before the picker opened. Example: with two attachments and
     * three picks, only the first pick that decodes is added.
     */
    private void onImagesPicked(List imageUris){
        if (!imageUris.isEmpty()) {
            int size = imageUris.size();

            for (int i = 0; i < imageUris.size(); i++) {

                // The three-item limit is checked before each pick, and a pick that fails to
                // decode does not use up a place.
                if (imageList.size() < 3) {
                    Uri uri = (Uri) imageUris.get(i);
                    getBitmapFromUri(uri);
                }

            }
        }

        showSavedImages();
        // saved goes back to false so Save works after returning.
        saved = false;
        cDate = selected_date;
        txtDate.setText(formatted_date);
        tv_history.setText(history_string);
        // Evaluating the restored history again refreshes the result and the Save state.
        calculate_history();

    }

    /**
     * Adds a PDF chosen in the document picker as an attachment when it is small enough and fewer
     * than three attachments exist; a cancelled picker shows a toast.
     */
    private void onPdfPicked(ActivityResult result) {

        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null)
            {
                Uri pdfUri = data.getData();
                if(pdfUri != null) {
                    String pdfUriString = pdfUri.toString();

                    // getFileNameAndSize supplies the display name and byte size reported for the
                    // URI.
                    DisplayNameAndSize nameAndSize = getFileNameAndSize(pdfUri);
                    String pdfName = nameAndSize.getName();
                    long pdfSize = nameAndSize.getSize();

                    // about 2 MB
                    if(pdfSize > 2099999L) {
                        // Files over 2,099,999 bytes are refused with a toast.
                        Toast.makeText(this, "Max file size should be 2 MB", Toast.LENGTH_SHORT).show();
                    } else {
                        // A fourth attachment is dropped without a message.
                        if(imageList.size() < 3) {
                            ImageModel imageModel = new ImageModel();
                            imageModel.setPdfUir(pdfUri);
                            imageModel.setFileName(pdfName);
                            // The "pdf" type makes the save methods copy the file with
                            // copyPdfToFolder instead of compressing a bitmap, and makes
                            // showAttachments treat an entry with a URI as downloaded.
                            imageModel.setFileType("pdf");

                            // add the pdf on the list
                            imageList.add(imageModel);

                            // re-draw the attachments
                            showAttachments();
                        }
                    }
                }
            }
        } else {
            Toast.makeText(this, "No PDF selected", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unpaid mode: no advance is taken, so the advance field is cleared and hidden, paid is
     * cleared and Save is enabled; the advance watcher then recomputes the due as the full total.
     */
    private void onUnpaidSelected(View v) {
        rbUnpaid.setChecked(true);
        rbCash.setChecked(false);
        rbOnline.setChecked(false);
        edtAdvance.setText("");
        paid = false;
        calculateDueBalance();
        linearAdvance.setVisibility(View.GONE);
        btnSave.setEnabled(true);
        btnSave.getBackground().setAlpha(255);
    }

    /**
     * Cash mode: paid is set, and saveNew adds a cash register entry whenever the cash radio is
     * checked. While advance is 0 the advance field is prefilled with the full total, leaving a
     * due of 0; e.g. amount 200 with no discount or tax gives advance 200 and due 0.
     */
    private void onCashSelected(View v) {
        rbUnpaid.setChecked(false);
        rbCash.setChecked(true);
        rbOnline.setChecked(false);
        paid = true;
        // advance holds the value getTransaction loaded and is 0 for a new entry, so an advance
        // loaded from a saved invoice is not overwritten.
        if(advance == 0.0) {
            calculateAdvance();
        }
        calculateDueBalance();
        linearAdvance.setVisibility(View.VISIBLE);
        btnSave.setEnabled(true);
        btnSave.getBackground().setAlpha(255);
    }

    /**
     * Online mode: the same advance prefill as cash but paid stays false; with a party saveNew
     * still adds the advance credit transaction, but the cash register entry comes only with the
     * cash radio.
     */
    private void onOnlineSelected(View v) {
        rbUnpaid.setChecked(false);
        rbCash.setChecked(false);
        rbOnline.setChecked(true);
        paid = false;
        if(advance == 0.0) {
            calculateAdvance();
        }
        calculateDueBalance();
        linearAdvance.setVisibility(View.VISIBLE);
        btnSave.setEnabled(true);
        btnSave.getBackground().setAlpha(255);
    }

    /**
     * Shows the clear icon and asks for the soft keyboard when the party search field gains focus;
     * a missing input service is caught and printed.
     */
    private void onPartySearchFocusChanged(ImageView ivClear, EditText editText, View view, boolean hasFocus) {
        if (hasFocus) {
            ivClear.setVisibility(View.VISIBLE);

            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets the party search: clears and unfocuses the first field, moves focus to the second,
     * restores the add-new label, hides the clear icon and closes the keyboard.
     */
    private void onAddNewCustomerCancelled(EditText editText, EditText editText2, TextView textView, ImageView ivClear, View view) {
        editText.setText("");
        editText.clearFocus();
        editText2.requestFocus();
        textView.setText(getString(R.string.add_new_customer));

        ivClear.setVisibility(View.INVISIBLE);
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(editText2.getWindowToken(), 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches the party dialog into add-new mode: the add-new row gives way to the number row,
     * and the list and its search filter now run over phoneList instead of saved parties.
     * isAddNewClicked keeps holdNumberLayout from switching the rows back.
     */
    private void showAddNewCustomerFields(RecyclerView recyclerView, EditText partySearch, View layoutPartyCode) {
        isAddNewClicked = true;
        rlAddNew.setVisibility(View.GONE);
        rlNumber.setVisibility(View.VISIBLE);

        partySelectionAdapter = new PartySelectionAdapter(CartActivity.this, phoneList);
        recyclerView.setAdapter(partySelectionAdapter);

        SearchFilterHelper.attachFilter(partySearch, partySelectionAdapter.getFilter());
    }

    /**
     * Confirms a typed new customer. A name is required; a phone, when given and still non-empty
     * after remove92, is stored as the country code, "-" and that number. The empty party id
     * passed to partySelected marks the party as new, so saving inserts a client.
     */
    private void onPartyConfirmed(EditText etCustomerName, EditText etCustomerPhone, View layoutPartyCode) {
        String partyName = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etCustomerName);
        String partyPhone = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etCustomerPhone);
        String partyCode = tvCode.getText().toString();

        if (!partyName.isEmpty()) {

            if (!partyPhone.isEmpty()) {

                String remove = remove92(partyPhone);
                if (remove != null && !remove.isEmpty())
                    partyPhone = android.support.v4.media.StringJoins.concat(partyCode, "-", remove);


            }

            // Type 0 shows the name rather than the phone in the party row.
            partySelected(partyName, "", "", partyPhone, 0);

        } else {
            etCustomerName.setError("Name required!");
        }
    }

    /**
     * Loads the country code list on first use and opens the code picker; currencySelected
     * receives the choice.
     */
    private void onCurrencyClicked(View v){
        if (listt.size() == 0)
            listt = countryCodeList();

        promptCurrencyDialog();
    }

    /**
     * Memory minus: stores the current result and expression, subtracts the result from sum, shows
     * "Mr = sum" on buttql in place of Save and clears the expression. Example: sum 0 and result
     * 50 give sum -50 and list [-50]; a later memory plus of 30 then gives -20.
     */
    private void negative() {

     rl_history.setVisibility(View.GONE);

        // Nothing is stored when there is no result or the amount has 15 characters or more.
        if (tv_result.getText().length() != 0 && edAmount.getText().length() < 15) {

            list.add(Double.parseDouble(tv_result.getText().toString()));
            minuslist.add(tv_history.getText().toString());

            // AllDatalist keeps the negated value for the log, while list receives the positive
            // result until it is collapsed below.
            Double num1 = -Double.parseDouble(tv_result.getText().toString());
            AllDatalist.add(num1);

        }
        // The log is rebuilt from scratch each time, one "(M) expression=value" line per stored
        // entry.
        int max = AllDatalist.size();
        array.setText("");
        i = 0;
        while (i < max) {
            array.append("(M) " + minuslist.get(i)+ "" + "" + "=" + "" + AllDatalist.get(i) + "" + "\n");
            i++;
        }
        if (tv_result.getText().toString().isEmpty() && edAmount.getText().length() < 15) {


        }

        else
        {
            // sub becomes the current result; when there is none it keeps its previous value,
            // which earlier memory steps reset to 0.
            sub = Double.parseDouble(tv_result.getText().toString());
        }

        sum = sum - sub;
        if (list.size() > 0) {
            rl_memory.setVisibility(View.VISIBLE);
            buttql.setText("");
            // setting the format for final result
            DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
            String formatted = df.format(sum);
            buttql.setText("Mr = " + formatted);
            btnSave.setVisibility(View.GONE);
            buttql.setVisibility(View.VISIBLE);
            // The stored values collapse into one entry holding the new sum, so positive can go on
            // summing list.
            list.clear();

            list.add(sum);
            sub = 0;
        } else {
            btnSave.setVisibility(View.VISIBLE);
            buttql.setVisibility(View.GONE);
        }

        edAmount.setText("");
        tv_history.setText("");
    }


    // Static entry points used by the listener classes of this screen.
    public static void invokePartyDialogClick(CartActivity activity, View view) {
        // Static bridge that opens the country code picker through onCurrencyClicked.
        activity.onCurrencyClicked(view);
    }

    /**
     * Static bridge that selects cash mode through handleOnCreateClick.
     */
    public static void invokeOnCreateClick(CartActivity activity, View view) {
        handleOnCreateClick(activity, view);
    }

    // Shows the dialog for picking an existing party or adding a new one.
    private void partyDialog() {
        // Builds the party picker: a search box that filters saved parties, an add-new row that
        // switches to phone contacts, and a number field with a country code. Continue stays
        // disabled until there is search text and the number is either empty or at least 6
        // characters.
        if (phoneList.size() == 0) {
            // Contacts are built once from clientsList and reused on later openings.
            phoneList = getPhoneContacts(clientsList);
        }
        // ModelSortComparator(5) orders phoneList each time the dialog opens.
        Collections.sort(phoneList, new ModelSortComparator(5));
        // Each opening starts outside add-new mode, so holdNumberLayout can switch the rows again.
        isAddNewClicked = false;
        partyDialog = new Dialog(this);
        partyDialog.setContentView(R.layout.dialog_party_selection);
        EditText etSearch = partyDialog.findViewById(R.id.etSearch);
        EditText etInvisible = partyDialog.findViewById(R.id.etInvisible);
        ImageView ivClear = partyDialog.findViewById(R.id.ivClear);
        // rlAddNew, rlNumber, ivFlag and tvCode are fields because showAddNewCustomerFields,
        // holdNumberLayout, currencySelected and onPartyConfirmed use them after this method
        // returns.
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
        btnContinue.getBackground().setAlpha(50);
        btnContinue.setEnabled(false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(CartActivity.this, LinearLayoutManager.VERTICAL, false));
        // The list starts on saved parties; showAddNewCustomerFields swaps in the contacts.
        partySelectionAdapter = new PartySelectionAdapter(CartActivity.this, clientsList);
        recyclerView.setAdapter(partySelectionAdapter);
        // This clear handler is replaced further down by an ActivityClickListener, since a view
        // keeps only the last click listener set on it.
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
                // The number length rule applies only when ViewUtils.isBlank reports the search
                // text as not blank: 1 to 5 characters disable Continue, an empty number or one of
                // 6 or more enables it.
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
                // Each keystroke refilters the list; the add-new label is built from the "add"
                // string and the typed text in quotes.
                partySelectionAdapter.getFilter().filter(s);
                String number = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etNumber);
                if (s.length() == 0) {
                    tvAddNew.setText(getString(R.string.add_new_customer));
                    btnContinue.getBackground().setAlpha(50);
                    btnContinue.setEnabled(false);
                } else {
                    androidx.recyclerview.widget.ScreenHelpers.showAppended(new StringBuilder()
                            .append(getString(R.string.add)).append(" '")
                            .append((Object) s), "' ", tvAddNew);
                    ivClear.setVisibility(View.VISIBLE);
                    // Non-empty search text enables Continue only when the number is empty or has
                    // at least 6 characters; empty search text disables it.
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
        // Focus, clear, add-new, continue and country-code actions go to separate listener
        // classes, which reach this activity through its static methods.
        etSearch.setOnFocusChangeListener(new CartFocusChangeListener(this, ivClear, etSearch, 0));
        ivClear.setOnClickListener(new ActivityClickListener(this, etSearch, etInvisible, tvAddNew, ivClear, 7));
        rlAddNew.setOnClickListener(new CartItemClickListener(this, 1, recyclerView, etSearch));
        btnContinue.setOnClickListener(new CartItemClickListener(this, 2, etSearch, etNumber));
        rlCountryCode.setOnClickListener(new CartClickListener(this, 0));
        androidx.recyclerview.widget.ScreenHelpers.setBackgroundColor(partyDialog.getWindow(), 0);
        // The dialog fills the screen width and wraps its height to the content.
        partyDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        partyDialog.show();
    }

    /**
     * Confirms and deletes the attachment in slot 0. In edit mode a stored attachment is removed
     * from the database first and only then from imageList and, if online, from Firebase storage;
     * unsaved ones, and every attachment outside edit mode, just leave imageList. Removing slot 0
     * shifts the others down.
     */
    private void picOneDeleteDialog() {
        Dialog dialog = new Dialog(CartActivity.this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(v -> {
            try {
                if (tType.equals("edit")) {
                    String imageId = imageList.get(0).getId();
                    if (imageId != null && !imageId.isEmpty()) {
                        String storagePath = imageList.get(0).getStorage_path();
                        String imageFbId = imageList.get(0).getFb_id();
                        // deleteTransactionImagesPath returns the rows removed; 0 keeps the image
                        // and shows an error toast.
                        if (MyApplication.DA.deleteTransactionImagesPath(imageId, storagePath) > 0) {
                            imageList.remove(0);
                            showSavedImages();
                            if (isOnline()) {
                                removeImageFromFirebaseStorage(imageId, storagePath, imageFbId);
                            }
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
        androidx.recyclerview.widget.ScreenHelpers.showWithBackground(0, window, dialog);
    }

    /**
     * Slot 2 version of picOneDeleteDialog; with fewer than three entries get throws, which the
     * catch prints before the dialog closes.
     */
    private void picThreeDeleteDialog() {
        Dialog dialog = new Dialog(CartActivity.this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(v -> {
            try {
                if (tType.equals("edit")) {
                    String imageId = imageList.get(2).getId();
                    if (imageId != null && !imageId.isEmpty()) {
                        String storagePath = imageList.get(2).getStorage_path();
                        String imageFbId = imageList.get(2).getFb_id();
                        if (MyApplication.DA.deleteTransactionImagesPath(imageId, storagePath) > 0) {
                            imageList.remove(2);
                            showSavedImages();
                            if (isOnline()) {
                                removeImageFromFirebaseStorage(imageId, storagePath, imageFbId);
                            }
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
        androidx.recyclerview.widget.ScreenHelpers.showWithBackground(0, window, dialog);
    }

    /**
     * Slot 1 version of picOneDeleteDialog; removing it moves the third attachment into slot 1.
     */
    private void picTwoDeleteDialog() {
        Dialog dialog = new Dialog(CartActivity.this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        btnYes.setOnClickListener(v -> {
            try {
                if (tType.equals("edit")) {
                    String imageId = imageList.get(1).getId();
                    if (imageId != null && !imageId.isEmpty()) {
                        String storagePath = imageList.get(1).getStorage_path();
                        String imageFbId = imageList.get(1).getFb_id();
                        if (MyApplication.DA.deleteTransactionImagesPath(imageId, storagePath) > 0) {
                            imageList.remove(1);
                            showSavedImages();
                            if (isOnline()) {
                                removeImageFromFirebaseStorage(imageId, storagePath, imageFbId);
                            }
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
        androidx.recyclerview.widget.ScreenHelpers.showWithBackground(0, window, dialog);
    }


    /**
     * Memory plus: stores the current result and expression, recomputes sum over list, shows "Mr =
     * sum" on buttql in place of Save and clears the expression. Example: empty memory and result
     * 40 give "Mr = 40"; a further 25 gives "Mr = 65".
     */
    private void positive() {
        rl_history.setVisibility(View.GONE);
        // Nothing is stored without a result or with an amount of 15 characters or more, but the
        // log and total are still redrawn.
        if (tv_result.getText().length() != 0) {
            if (edAmount.getText().length() < 15) {
                list.add(Double.parseDouble(tv_result.getText().toString()));
                minuslist.add(tv_history.getText().toString());
                AllDatalist.add(Double.parseDouble(tv_result.getText().toString()));
            }

        }
        int indexarray = AllDatalist.size();
        array.setText("");
        for (int i = 0; i < indexarray; i++) {
            String history = "(M) " + minuslist.get(i);
            double historyval = AllDatalist.get(i);
            array.append(String.valueOf(history) + "=" + String.valueOf(historyval) + "\n");

        }

        // The running total uses the field counter i.
        for (sum = 0, i = 0; i < list.size(); i++) {
            sum = sum + list.get(i);
        }


        // With nothing stored Save stays visible and the memory button is hidden.
        if (list.size() > 0) {
            String result = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(sum);
            rl_memory.setVisibility(View.VISIBLE);
            buttql.setText(String.valueOf("Mr = " + result));
            btnSave.setVisibility(View.GONE);
            buttql.setVisibility(View.VISIBLE);
            sub = 0;
        } else {
            btnSave.setVisibility(View.VISIBLE);
            buttql.setVisibility(View.GONE);
        }

        edAmount.setText("");
        tv_history.setText("");
    }

    /**
     * Static bridge to onPartyConfirmed for the add-new Continue button.
     */
    public static void invokePartyInputClick(CartActivity activity, EditText firstField, EditText secondField, View view) {
        activity.onPartyConfirmed(firstField, secondField, view);
    }

    /**
     * Static comparator for contact lists, ordering by lowercased name.
     */
    public static int compareContacts(ContactsModel first, ContactsModel second) {
        return comparePartyNames(first, second);
    }

    /**
     * Deletes a cash register image from Firebase storage and then its database row. Without a
     * phone or an image path it does nothing. With a business key it first sets that business's
     * "deleted" flag to true in the realtime database.
     */
    private void removeCashImageFromFirebaseStorage(String imageId, String imagePath, String businessKey) {
        String entPhone = MyApplication.phone_without_plus;
        if (entPhone == null || entPhone.isEmpty() || imagePath == null || imagePath.isEmpty())
            return;
        if (businessKey != null && !businessKey.isEmpty())
            ViewUtils.childPath(FirebaseDatabase.getInstance().getReference("Users"), MyApplication.phone_without_plus, "Business", businessKey, "deleted").setValue(Boolean.TRUE);

        // The file name is the last %2F-separated segment before ".jpg", plus ".jpg"; the storage
        // path is "Images/", the phone, "/CashRegister/" and that name.
        String[] strSpit = imagePath.split(".jpg");
        String filePath = strSpit[0];
        String[] separatedValues = filePath.split("2F");
        String fileName = android.support.v4.media.StringJoins.appendToString(new StringBuilder(), separatedValues[separatedValues.length - 1], ".jpg");

        androidx.recyclerview.widget.ScreenHelpers.deleteStorageFile(android.support.v4.media.StringJoins.appendToString(new StringBuilder("Images/"),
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
                // A "not exist" failure means the file is already gone, so the row is deleted just
                // as on success; other failures keep the row.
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

    /**
     * Same steps as removeCashImageFromFirebaseStorage for images under "/Stock/", removing the
     * row with deleteStockImage; the "deleted" flag is written only while the account is not
     * migrated.
     */
    private void removeImageFromFirebaseStorage(String imageId, String imagePath, String businessKey) {
        String entPhone = MyApplication.phone_without_plus;
        if (entPhone == null || entPhone.isEmpty() || imagePath == null || imagePath.isEmpty())
            return;
        if (businessKey != null && !businessKey.isEmpty() && !SharedPreferenceClass.getBooleanValue("isMigrated", false))
            ViewUtils.childPath(FirebaseDatabase.getInstance().getReference("Users"), MyApplication.phone_without_plus, "Business", businessKey, "deleted").setValue(Boolean.TRUE);

        String[] strSpit = imagePath.split(".jpg");
        String filePath = strSpit[0];
        String[] separatedValues = filePath.split("2F");
        String fileName = android.support.v4.media.StringJoins.appendToString(new StringBuilder(), separatedValues[separatedValues.length - 1], ".jpg");

        androidx.recyclerview.widget.ScreenHelpers.deleteStorageFile(android.support.v4.media.StringJoins.appendToString(new StringBuilder("Images/"),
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

    /**
     * Static bridge to handleActivityResult, which passes the document picker result to
     * onPdfPicked.
     */
    public static void invokeActivityResult(CartActivity activity, ActivityResult result) {
        handleActivityResult(activity, result);
    }

    /**
     * Saves or updates the entry from an amount text, putting it on the got side when tColor is
     * "green" and on the gave side otherwise. Edit mode picks a branch from how the invoice was
     * stored (previously paid, previously unpaid, or neither) and how it is marked now, updates
     * the invoice, then writes the party transaction or cash entry, stock and attachments. A new
     * entry makes one key K and reuses it, e.g. B/Invoices/K, B/Clients/K and
     * B/Clients/K/Transactions/K.
     */
    private void save(String amount) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        try {
            // Only digits and points are kept, e.g. "12,000.5" becomes "12000.5".
            amount = amount.replaceAll("[^0-9.]", "");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String gotAmount = "0";
        String gaveAmount = "0";
        // One side carries the amount and the other stays "0".
        if (tColor.equals("green")) {
            gotAmount = amount;
        } else {
            gaveAmount = amount;
        }
        try {
            // An amount with no digits leaves one side empty and skips the whole save.
            if (!gaveAmount.isEmpty() && !gotAmount.isEmpty()) {
                if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                    String insertNote = "";
                    String invoiceId = "";

                    FirebaseDatabase database = FirebaseDatabase.getInstance();
                    DatabaseReference tempRef = database.getReference("Users").child(MyApplication.phone_without_plus).child("Business");

                    insertNote = etNote.getText().toString().trim();

                    String billNoText = edtBill.getText().toString().trim();

                    // Typed bill text wins and billNo is reset to 0; otherwise a positive billNo
                    // is appended. Example: note "Rent" with bill "42" gives "Rent_bill_42", which
                    // getTransaction later splits back into note and bill.
                    if (!billNoText.isEmpty()) {
                        billNo = 0;
                        insertNote = insertNote + "_bill_" + billNoText;
                    } else if (billNo > 0) {
                        insertNote = insertNote + "_bill_" + billNo;
                    }

                    String taxTxt;
                    double taxAmount = 0;
                    String advanceTxt;
                    double advanceAmount = 0;
                    String discountTxt;
                    double discountAmount = 0;

                    try {
                        taxTxt = edtTax.getText().toString().trim();
                        taxAmount = Double.parseDouble(taxTxt);
                    } catch (Exception e) {
                        // keep the default 0
                    }
                    try {
                        advanceTxt = edtAdvance.getText().toString().trim();
                        advanceAmount = Double.parseDouble(advanceTxt);
                    } catch (Exception e) {
                        // keep the default 0
                    }

                    try {
                        discountTxt = edtDisc.getText().toString().trim();
                        discountAmount = Double.parseDouble(discountTxt);
                    } catch (Exception e) {
                        // keep the default 0
                    }

                    boolean taxInclude = checkbox.isChecked();
                    int paymentType = 0;
                    // Payment type 1 is unpaid, 2 cash, 3 online and 0 none.
                    if (rbUnpaid.isChecked()) {
                        paymentType = 1;
                    } else if (rbCash.isChecked()) {
                        paymentType = 2;
                    } else if (rbOnline.isChecked()) {
                        paymentType = 3;
                    }

                    // Without a picked date and time, the values from when the screen opened are
                    // used.
                    if (cDate == null || cDate.isEmpty()) {
                        cDate = date.trim() + " " + time.trim();
                    }
                    String trxPath = null, trxFbId = null, keyTrx = null;
                    String cashRegFbId = null;
                    String invoiceFbId = null;
                    date_time = current_date_time();

                    String businessFbId;
                    // Edit branches: the invoice was stored as a cash sale, as a party sale, or
                    // with neither link.
                    if (tType.equals("edit")) {
                        int updateId;
                        if (isPreviouslyPaid) {
                            // A cash sale turned into a party sale: a typed party is inserted as a
                            // new client with a fresh key, or an existing party gets a new
                            // transaction key, and the old cash entry is then deleted.
                            if (unPaid) {
                                if (partySelected) {
                                    businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        keyTrx = newOfflineId();
                                    } else {
                                        // When migrated, keys come from newOfflineId; otherwise
                                        // from a Firebase push key under the business's Clients
                                        // node.
                                        keyTrx = tempRef.child(businessFbId).child("Clients").push().getKey();
                                    }
                                    String partyFbId = businessFbId + "/Clients/" + keyTrx;
                                    long partyInsertId = MyApplication.DA.insertClient(MyApplication.business_id, 0, tvParty.getText().toString().trim(), partyFbId, date_time, partyPhone, MyApplication.serverTime, keyTrx);
                                    if (partyInsertId != -1) {
                                        if (clientCount == 0) {
                                            logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                            logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                                        }
                                        partyId = String.valueOf(partyInsertId);
                                        this.partyFbId = partyFbId;
                                        trxFbId = partyFbId + "/Transactions/" + keyTrx;
                                        invoiceFbId = partyFbId + "/Transactions/" + keyTrx;
                                    }
                                } else if (partyFbId != null && !partyFbId.isEmpty()) {
                                    String trxKey;
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        trxKey = newOfflineId();
                                    } else {
                                        trxKey = tempRef.child(partyFbId).child("Transactions").push().getKey();
                                    }
                                    trxFbId = partyFbId + "/Transactions/" + trxKey;
                                    invoiceFbId = partyFbId + "/Transactions/" + trxKey;
                                }
                                MyApplication.DA.deleteCashEntryFromInvoice(localPath, date_time);
                            } else if (paid) {
                                invoiceFbId = localPath;
                            } else {
                                if (itemCount > 0) {
                                    invoiceFbId = fbId;
                                }
                                MyApplication.DA.deleteCashEntryFromInvoice(localPath, date_time);
                            }
                            updateId = MyApplication.DA.updateInvoice(tId, null, amount, insertNote, invoiceId, cDate, date_time, invoiceFbId, taxAmount, advanceAmount, discountAmount, taxInclude, paymentType);
                        } else if (isPreviouslyUnPaid) {
                            // A party sale turned into cash: the removed party's transaction is
                            // dropped and a new cash register key made.
                            if (paid) {
                                if (partyRemoved) {
                                    try {
                                        MyApplication.DA.permanentDeleteTransactionStatusFromCah(localPath, date_time);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                    keyTrx = newOfflineId();
                                } else {
                                    keyTrx = tempRef.child(businessFbId).child("CashRegister").push().getKey();
                                }
                                cashRegFbId = businessFbId + "/CashRegister/" + keyTrx;
                                invoiceFbId = businessFbId + "/CashRegister/" + keyTrx;
                                updateId = MyApplication.DA.updateInvoice(tId, null, amount, insertNote, invoiceId, cDate, date_time, invoiceFbId, taxAmount, advanceAmount, discountAmount, taxInclude, paymentType);
                            } else if (partyId != null && !partyId.isEmpty()) {
                                // Party changed: the old party's transaction status is deleted and
                                // the invoice's own key, the last segment of fbId, is reused under
                                // the new party's path.
                                if (prePartyId != null && !prePartyId.isEmpty()) {
                                    if (!partyId.equals(prePartyId)) {
                                        String updateTime = current_date_time();
                                        try {
                                            MyApplication.DA.permanentDeleteTransactionStatusFromCah(localPath, updateTime);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (partyFbId != null && !partyFbId.isEmpty()) {
                                            // Example: fbId "B/Invoices/K" gives key "K" and the
                                            // path partyFbId plus "/Transactions/K".
                                            String trxKey = fbId;
                                            String[] trxKeySplit = trxKey.split("/");
                                            trxKey = trxKeySplit[trxKeySplit.length - 1];
                                            keyTrx = trxKey;

                                            trxFbId = partyFbId + "/Transactions/" + trxKey;
                                        } else {
                                            trxFbId = null;
                                        }

                                        updateId = MyApplication.DA.updateInvoice(tId, partyId, amount, insertNote, invoiceId, cDate, updateTime, trxFbId, taxAmount, advanceAmount, discountAmount, taxInclude, paymentType);
                                    } else {
                                        // Same party as before: the invoice keeps its existing
                                        // link.
                                        updateId = MyApplication.DA.updateInvoice(tId, partyId, amount, insertNote, invoiceId, cDate, date_time, localPath, taxAmount, advanceAmount, discountAmount, taxInclude, paymentType);
                                    }
                                } else if (partyFbId != null && !partyFbId.isEmpty()) {
                                    String trxKey = fbId;
                                    String[] trxKeySplit = trxKey.split("/");
                                    trxKey = trxKeySplit[trxKeySplit.length - 1];
                                    keyTrx = trxKey;
                                    trxFbId = partyFbId + "/Transactions/" + trxKey;
                                    updateId = MyApplication.DA.updateInvoice(tId, partyId, amount, insertNote, invoiceId, cDate, date_time, trxFbId, taxAmount, advanceAmount, discountAmount, taxInclude, paymentType);
                                } else {
                                    updateId = MyApplication.DA.updateInvoice(tId, partyId, amount, insertNote, invoiceId, cDate, date_time, localPath, taxAmount, advanceAmount, discountAmount, taxInclude, paymentType);
                                }

                            } else {
                                // No party now: depending on partyRemoved or a newly selected
                                // party, the link becomes the invoice itself (with items), null,
                                // or a new party transaction.
                                String invId;
                                if (localPath != null && !localPath.isEmpty()) {
                                    if (partyRemoved) {
                                        try {
                                            MyApplication.DA.permanentDeleteTransactionStatusFromCah(localPath, date_time);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        if (itemCount > 0) {
                                            invId = fbId;
                                        } else {
                                            invId = null;
                                        }
                                    } else if (partySelected) {
                                        businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                            keyTrx = newOfflineId();
                                        } else {
                                            keyTrx = tempRef.child(businessFbId).child("Clients").push().getKey();
                                        }
                                        String partyFbId = businessFbId + "/Clients/" + keyTrx;
                                        long partyInsertId = MyApplication.DA.insertClient(MyApplication.business_id, 0, tvParty.getText().toString().trim(), partyFbId, date_time, partyPhone, MyApplication.serverTime, keyTrx);
                                        if (partyInsertId != -1) {
                                            if (clientCount == 0) {
                                                logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                                logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                                            }
                                            partyId = String.valueOf(partyInsertId);
                                            this.partyFbId = partyFbId;
                                            trxFbId = partyFbId + "/Transactions/" + keyTrx;
                                            invId = partyFbId + "/Transactions/" + keyTrx;
                                        } else {
                                            invId = null;
                                        }

                                        if (prePartyId != null && !prePartyId.isEmpty()) {
                                            try {
                                                MyApplication.DA.permanentDeleteTransactionStatusFromCah(localPath, date_time);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        invId = localPath;
                                    }


                                } else {
                                    if (itemCount > 0) {
                                        invId = fbId;
                                    } else {
                                        invId = null;
                                    }
                                }
                                updateId = MyApplication.DA.updateInvoice(tId, null, amount, insertNote, invoiceId, cDate, date_time, invId, taxAmount, advanceAmount, discountAmount, taxInclude, paymentType);
                            }
                        } else {
                            // The invoice had neither link: cash gives a new cash register path, a
                            // party gives a party transaction path, and items alone link the
                            // invoice to itself.
                            if (paid) {
                                businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                    keyTrx = newOfflineId();
                                } else {
                                    keyTrx = tempRef.child(businessFbId).child("CashRegister").push().getKey();
                                }
                                cashRegFbId = businessFbId + "/CashRegister/" + keyTrx;
                                invoiceFbId = businessFbId + "/CashRegister/" + keyTrx;
                            } else if (unPaid) {
                                if (partySelected) {
                                    businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        keyTrx = newOfflineId();
                                    } else {
                                        keyTrx = tempRef.child(businessFbId).child("Clients").push().getKey();
                                    }
                                    String partyFbId = businessFbId + "/Clients/" + keyTrx;
                                    long partyInsertId = MyApplication.DA.insertClient(MyApplication.business_id, 0, tvParty.getText().toString().trim(), partyFbId, date_time, partyPhone, MyApplication.serverTime, keyTrx);
                                    if (partyInsertId != -1) {
                                        if (clientCount == 0) {
                                            logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                            logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                                        }
                                        partyId = String.valueOf(partyInsertId);
                                        this.partyFbId = partyFbId;
                                        trxFbId = partyFbId + "/Transactions/" + keyTrx;
                                        invoiceFbId = partyFbId + "/Transactions/" + keyTrx;
                                    }
                                } else if (partyFbId != null && !partyFbId.isEmpty()) {
                                    String trxKey;
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        trxKey = newOfflineId();
                                    } else {
                                        trxKey = tempRef.child(partyFbId).child("Transactions").push().getKey();
                                    }
                                    trxFbId = partyFbId + "/Transactions/" + trxKey;
                                    invoiceFbId = partyFbId + "/Transactions/" + trxKey;
                                }
                            } else if (itemCount > 0) {
                                //just an invoice without party
                                invoiceFbId = fbId;
                            }
                            updateId = MyApplication.DA.updateInvoice(tId, null, amount, insertNote, invoiceId, cDate, date_time, invoiceFbId, taxAmount, advanceAmount, discountAmount, taxInclude, paymentType);
                        }

                        // updateInvoice returns the rows changed; 0 stops the save with a toast.
                        if (updateId > 0) {
                            if (partyId != null && !partyId.isEmpty()) {
                                // A new transaction path means inserting; otherwise the existing
                                // linked transaction is updated in place with updateTrxCash.
                                if (trxFbId != null) {
                                    //save transaction locally
                                    long trxId = MyApplication.DA.insertTransaction(partyId, gaveAmount, gotAmount, insertNote, cDate, trxFbId, fbId, date_time, MyApplication.serverTime, keyTrx, "");
                                    if (trxId != -1) {
                                        try {
                                            // The party balance is recomputed from all its
                                            // transactions after the insert.
                                            double balance = MyApplication.DA.getTotalBalance(partyId);
                                            MyApplication.DA.updateCustomerBalance(partyId, balance, date_time);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        partyTrxId = String.valueOf(trxId);
                                        // localPath now points at the newly inserted transaction.
                                        localPath = trxFbId;
                                        if (tColor.equals("green")) {
                                            logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, Double.parseDouble(gotAmount));
                                            logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                                        } else {
                                            logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, Double.parseDouble(gaveAmount));
                                            logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                        }
                                    }
                                } else {
                                    MyApplication.DA.updateTrxCash(localPath, gaveAmount, gotAmount, insertNote, cDate, date_time);
                                }
                            } else if (paid) {
                                // A new cash register path inserts a cash entry with the full
                                // amount; otherwise the entry under localPath is updated.
                                if (cashRegFbId != null) {
                                    long cashId = MyApplication.DA.insertCashEntry(MyApplication.business_id, cDate, Double.parseDouble(amount), 0, insertNote, cashRegFbId, date_time, fbId, MyApplication.serverTime, keyTrx);
                                    if (cashId != -1) {
                                        logFirebaseValueEvent("trx_cashIN", MyApplication.phone_without_plus, Double.parseDouble(amount));
                                        logAdjustEvent("qpu6p0", MyApplication.phone_without_plus);
                                    }
                                } else {
                                    MyApplication.DA.updateCashEntry(localPath, Double.parseDouble(amount), 0, insertNote, cDate, date_time);
                                }
                            }

                            //the invoice key is the last segment of its fb id
                            String[] invoiceKeySplit = fbId.split("/");
                            String invoiceKey = invoiceKeySplit[invoiceKeySplit.length - 1];
                            if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                    ItemModel itemModel = MyApplication.selectedItems.get(i);
                                    String item_id = itemModel.getId();
                                    String fb_id = itemModel.getFbId();
                                    String stockId = itemModel.getStockId();
                                    double rate = itemModel.getRate();
                                    double qty = itemModel.getSelectedQty();
                                    String totalProfit = String.valueOf(rate * qty);
                                    boolean stockChanged;
                                    // Items already stored with a stock row are updated, or marked
                                    // deleted when removed from the cart; new items get a stock
                                    // row under their item path, "/Stock/" and the invoice key.
                                    if (stockId != null && !stockId.isEmpty()) {
                                        if (itemModel.isDeleted()) {
                                            stockChanged = MyApplication.DA.deleteStockStatus(stockId, date_time) > 0;
                                        } else {
                                            stockChanged = MyApplication.DA.updateStockFromCash(stockId, "0", String.valueOf(qty), String.valueOf(rate), totalProfit, "0", insertNote, cDate, date_time, fbId) > 0;
                                        }
                                    } else {
                                        String stockFbId = fb_id + "/Stock/" + invoiceKey;
                                        String key;
                                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                            key = newOfflineId();
                                        } else {
                                            key = tempRef.push().getKey();
                                        }
                                        stockChanged = MyApplication.DA.insertStock(item_id, "0", String.valueOf(qty), String.valueOf(rate), totalProfit, "0", insertNote, cDate, stockFbId, date_time, fbId, "Invoice", MyApplication.serverTime, key) != -1;
                                    }
                                    // The item's stock value and quantity are recalculated only
                                    // when a stock row changed.
                                    if (stockChanged) {
                                        //recalculate the item's stock
                                        try {
                                            double stockValue = MyApplication.DA.calculateStockValue(item_id);
                                            double stock = MyApplication.DA.calculateStock(item_id);
                                            MyApplication.DA.updateStockValueWithTime(item_id, stockValue, stock, date_time);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }

                            // Attachments without an id are saved under the invoice path; Android
                            // 11 and later use the MediaStore variant.
                            if (imageList.size() > 0 && fbId != null && !fbId.isEmpty()) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    saveImagesPathAndroidR(Integer.parseInt(tId), fbId, date_time, tempRef);
                                } else {
                                    saveImagesPath(Integer.parseInt(tId), fbId, date_time, tempRef);
                                }
                            }

                            logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                            logAdjustEvent("uveavk", MyApplication.phone_without_plus);

                            btnSave.setVisibility(View.GONE);
                            // Back stays blocked until showCorrectMark's delayed task; an
                            // exception in completeTrx unblocks it.
                            canGoBack = false;
                            MyApplication.goBack = true;
                            String noText = etNote.getText().toString().trim();
                            String billText = edtBill.getText().toString().trim();
                            try {
                                completeTrx(amount, gaveAmount, gotAmount, tId, noText, billText, "", date_time);
                            } catch (Exception e) {
                                e.printStackTrace();
                                canGoBack = true;
                                return;
                            }
                        } else {
                            Toast.makeText(CartActivity.this, "Entry not updated!", Toast.LENGTH_SHORT).show();
                            saved = false;
                            return;
                        }

                    } else {
                        // New entry: a missing phone, business key or record key stops the save
                        // with nothing written.
                        if (MyApplication.phone_without_plus == null || MyApplication.phone_without_plus.isEmpty()) {
                            saved = false;
                            return;
                        }
                        businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                        if (businessFbId == null || businessFbId.isEmpty()) {
                            saved = false;
                            return;
                        }
                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                            keyTrx = newOfflineId();
                        } else {
                            keyTrx = tempRef.child(businessFbId).child("Invoices").push().getKey();
                        }
                        if (keyTrx == null || keyTrx.isEmpty()) {
                            saved = false;
                            return;
                        }

                        // A typed or contact party is inserted first with the same key K, giving
                        // client path B/Clients/K.
                        if (partySelected) {
                            String partyFbId = businessFbId + "/Clients/" + keyTrx;
                            long partyInsertId = MyApplication.DA.insertClient(MyApplication.business_id, 0, tvParty.getText().toString().trim(), partyFbId, date_time, partyPhone, MyApplication.serverTime, keyTrx);
                            if (partyInsertId != -1) {
                                if (clientCount == 0) {
                                    logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                    logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                                }
                                partyId = String.valueOf(partyInsertId);
                                this.partyFbId = partyFbId;
                            }
                        }

                        invoiceFbId = businessFbId + "/Invoices/" + keyTrx;
                        // Link choice: a party transaction first, then a cash register entry when
                        // paid, then the invoice itself when items exist; with none of these the
                        // link stays null.
                        if (partyFbId != null && !partyFbId.isEmpty()) {
                            trxPath = partyFbId + "/Transactions/" + keyTrx;
                            trxFbId = partyFbId + "/Transactions/" + keyTrx;
                        } else if (paid) {
                            cashRegFbId = businessFbId + "/CashRegister/" + keyTrx;
                            trxFbId = businessFbId + "/CashRegister/" + keyTrx;
                        } else if (itemCount > 0) {
                            trxFbId = invoiceFbId;
                        }

                        // insertInvoice returns -1 on failure, which stops the save with a toast.
                        long localInsertId = MyApplication.DA.insertInvoice(MyApplication.business_id, partyId, billNo, amount, insertNote, invoiceId, cDate, invoiceFbId, date_time, trxFbId, MyApplication.serverTime, keyTrx, taxAmount, advanceAmount, discountAmount, taxInclude, paymentType, "");

                        if (localInsertId != -1) {
                            if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                String item_id;
                                String fb_id;
                                double rate, qty, profit;
                                for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                    ItemModel itemModel = MyApplication.selectedItems.get(i);
                                    item_id = itemModel.getId();
                                    fb_id = itemModel.getFbId();
                                    qty = itemModel.getSelectedQty();
                                    rate = itemModel.getRate();
                                    profit = qty * rate;
                                    String totalProfit = String.valueOf(profit);
                                    fb_id = fb_id + "/Stock/" + keyTrx;
                                    String key;
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        key = newOfflineId();
                                    } else {
                                        key = tempRef.push().getKey();
                                    }
                                    // Each selected item gets a stock row under its item path and
                                    // "/Stock/K", with its own fresh key.
                                    MyApplication.DA.insertStock(item_id, "0", String.valueOf(qty), String.valueOf(rate), totalProfit, "0", insertNote, cDate, fb_id, date_time, invoiceFbId, "Invoice", MyApplication.serverTime, key);
                                }
                                if(tColor.equals("green")){
                                    logFirebaseValueEvent("trx_stockIN",MyApplication.phone_without_plus, MyApplication.totalSelectedAmount);
                                }else{
                                    logFirebaseValueEvent("trx_stockOUT",MyApplication.phone_without_plus, MyApplication.totalSelectedAmount);
                                }
                            }

                            // trxPath is set only for a sale on a party's account.
                            if (trxPath != null) {
                                //save transaction locally
                                long trxId = MyApplication.DA.insertTransaction(partyId, gaveAmount, gotAmount, insertNote, cDate, trxPath, invoiceFbId, date_time, MyApplication.serverTime, keyTrx, "");
                                if (trxId != -1) {
                                    try {
                                        double balance = MyApplication.DA.getTotalBalance(partyId);
                                        MyApplication.DA.updateCustomerBalance(partyId, balance, date_time);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (tColor.equals("green")) {
                                        logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, Double.parseDouble(gotAmount));
                                        logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                                    } else {
                                        logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, Double.parseDouble(gaveAmount));
                                        logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                                    }
                                }
                            }
                            //need to insert as cash entry

                            if (cashRegFbId != null) {
                                // The cash entry records the full amount here.
                                long cashId = MyApplication.DA.insertCashEntry(MyApplication.business_id, cDate, Double.parseDouble(amount), 0, insertNote, cashRegFbId, date_time, invoiceFbId, MyApplication.serverTime, keyTrx);
                                if (cashId != -1) {
                                    logFirebaseValueEvent("trx_cashIN", MyApplication.phone_without_plus, Double.parseDouble(amount));
                                    logAdjustEvent("qpu6p0", MyApplication.phone_without_plus);
                                }

                            }
                            if (imageList.size() > 0) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    saveImagesPathAndroidR((int) localInsertId, invoiceFbId, date_time, tempRef);
                                } else {
                                    saveImagesPath((int) localInsertId, invoiceFbId, date_time, tempRef);
                                }
                            }

                            logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                            logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                            try {
                                logFirebaseValueEvent("trx_sales", MyApplication.phone_without_plus, Double.parseDouble(amount));
                                logAdjustEvent("r9mwfy", MyApplication.phone_without_plus);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                            // trxCount was read in onCreate; only 0 logs the first-transaction
                            // events.
                            if (trxCount == 0) {
                                logFirebaseEvent("first_trans", MyApplication.phone_without_plus);
                                logAdjustEvent("kh4k3q", MyApplication.phone_without_plus);
                            }


                            btnSave.setVisibility(View.GONE);
                            canGoBack = false;
                            // The new local id goes to completeTrx fourth, which makes it the id
                            // passed to InvoiceDetailActivity.
                            invoiceId = String.valueOf(localInsertId);
                            String noText = etNote.getText().toString().trim();
                            String billNo = edtBill.getText().toString().trim();
                            try {
                                completeTrx(amount, gaveAmount, gotAmount, invoiceId, noText, billNo, invoiceFbId, date_time);
                            } catch (Exception e) {
                                e.printStackTrace();
                                canGoBack = true;
                                return;
                            }

                        } else {
                            Toast.makeText(CartActivity.this, "Entry not saved!", Toast.LENGTH_LONG).show();
                            saved = false;
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            canGoBack = true;
            return;
        }
        saved = false;
    }


    /*
     * Cart screen; these methods store a transaction's or cash entry's attached images and PDFs in the
     * shared Pictures area and record each one through MyApplication.DA.
     */
    //======================= Save Images and PDF =====================//

    private void saveImagesPath(int Tid, String parentKey, String accountID, DatabaseReference root) {

        // Pre-Android-11 variant: for each attachment without a database id a key is made, a PDF
        // is copied with copyPdfToFolder, and an image gets a database row first, with its file
        // written only when that insert succeeds. Images are named with System.currentTimeMillis()
        // plus ".jpg" under the directory that ViewUtils.appendExternalStorageDir supplies.
        if (imageList.size() > 0) {

            // Save in Gallery through the external storage folder
            StringBuilder builder = new StringBuilder();
            com.eldetec.digikhata.activity.ViewUtils.appendExternalStorageDir(builder);
            String fullPath = android.support.v4.media.StringJoins.appendToString(builder, File.separator, "Digi Khata");

            for (int i = 0; i < imageList.size(); i++) {
                String id = imageList.get(i).getId();
                // Attachments that already have an id are stored and are skipped.
                if (id == null || id.isEmpty()) {
                    String key;
                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                        key = newOfflineId();
                    else
                        key = androidx.recyclerview.widget.ScreenHelpers.newPushKey(root, parentKey, "Images");
                    if (key != null && !key.isEmpty()) {
                        // Child path is parentKey, "/Images/" and the key, e.g.
                        // B/Invoices/K/Images/P.
                        String childPath = android.support.v4.media.StringJoins.concat(parentKey, "/Images/", key);
                        String imgFileType = imageList.get(i).getFileType();
                        String getPdfFileName = imageList.get(i).getFileName();
                        Uri getPdfUri = imageList.get(i).getPdfUir();

                        if (imgFileType != null && imgFileType.equals("pdf")) {
                            if (getPdfUri != null) {
                                copyPdfToFolder(getPdfUri, getPdfFileName, Tid, childPath, accountID, key);
                            }
                        } else {
                            Bitmap bm = imageList.get(i).getBitmap();
                            String timestamp = String.valueOf(System.currentTimeMillis());
                            File path = new File(fullPath);
                            if (!path.exists()) {
                                path.mkdir();
                            }
                            // An existing file of that name is deleted before writing.
                            File f = new File(fullPath, android.support.v4.media.StringJoins.concat(timestamp, ".jpg"));
                            if (f.exists()) {
                                f.delete();
                            }
                            try {
                                Uri fileUrl = Uri.fromFile(f);
                                String uri = fileUrl.toString();
                                long imageStatus = MyApplication.DA.insertTransactionImages(Tid, uri, childPath, accountID, key);
                                if (imageStatus != -1) {
                                    OutputStream outputStream = new FileOutputStream(f);
                                    bm.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                    outputStream.flush();
                                    outputStream.close();
                                    MediaScannerConnection.scanFile(CartActivity.this, new String[]{f.toString()}, null,
                                            new MediaScannerConnection.OnScanCompletedListener() {
                                                @Override
                                                public void onScanCompleted(String path, Uri uri) {
                                                }
                                            });

                                } else {
                                    // The index in the toast is zero-based.
                                    Toast.makeText(CartActivity.this, "Image " + i + " not saved!", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }

    private void saveImagesPathAndroidR(int Tid, String parentKey, String accountID, DatabaseReference root) {

        try {
            // Android 11 variant: each new image goes into MediaStore under the pictures area and
            // its row is written afterwards, only when a real file path can be resolved; PDFs
            // still go through copyPdfToFolder. Any exception ends the loop for the remaining
            // attachments.
            if (imageList.size() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Save in Gallery. in Android 11 and above
                String relativeLocation = Environment.DIRECTORY_PICTURES + "/Digi Khata";
                Uri imageCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                for (int i = 0; i < imageList.size(); i++) {
                    String id = imageList.get(i).getId();
                    if (id == null || id.isEmpty()) {
                        String key;
                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                            key = newOfflineId();
                        else
                            key = root.child(parentKey).child("Images").push().getKey();
                        if (key != null && !key.isEmpty()) {
                            String childPath = parentKey + "/Images/" + key;
                            String imgFileType = imageList.get(i).getFileType();
                            String getPdfFileName = imageList.get(i).getFileName();
                            Uri getPdfUri = imageList.get(i).getPdfUir();

                            if (imgFileType != null && imgFileType.equals("pdf")) {
                                if (getPdfUri != null) {
                                    copyPdfToFolder(getPdfUri, getPdfFileName, Tid, childPath, accountID, key);
                                }
                            } else {
                                Bitmap bm = imageList.get(i).getBitmap();

                                String timestamp = String.valueOf(System.currentTimeMillis());
                                ContentValues contentValues = new ContentValues();
                                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, timestamp);
                                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                                contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativeLocation);
                                Uri uri = Objects.requireNonNull(getContentResolver())
                                        .insert(imageCollection, contentValues);
                                // A null insert URI skips that image without writing a row.
                                if (uri != null) {
                                    OutputStream outputStream = getContentResolver().openOutputStream(uri);
                                    Objects.requireNonNull(bm).compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                    if (outputStream != null) {
                                        outputStream.flush();
                                        outputStream.close();
                                    }

                                    String originalUri = getRealPathFromURI(uri);
                                    if (originalUri != null && !originalUri.isEmpty()) {
                                        if (!originalUri.contains("file")) {
                                            originalUri = "file://" + originalUri;
                                        }
                                        MyApplication.DA.insertTransactionImages(Tid, originalUri, childPath, accountID, key);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveImagesCashPath(String Tid, String parentKey, String accountID, DatabaseReference root) {

        if (imageList.size() > 0) {

            // Save in Gallery through the external storage folder
            StringBuilder builder = new StringBuilder();
            com.eldetec.digikhata.activity.ViewUtils.appendExternalStorageDir(builder);
            String fullPath = android.support.v4.media.StringJoins.appendToString(builder, File.separator, "Digi Khata");

            for (int i = 0; i < imageList.size(); i++) {
                String id = imageList.get(i).getId();
                if (id == null || id.isEmpty()) {
                    // Cash register variant: images only, keys always from a Firebase push, and
                    // rows through insertCashImages with Tid parsed as an int; a non-numeric Tid
                    // throws inside the try and skips that image.
                    String key = androidx.recyclerview.widget.ScreenHelpers.newPushKey(root, parentKey, "Images");
                    if (key != null && !key.isEmpty()) {
                        String childPath = android.support.v4.media.StringJoins.concat(parentKey, "/Images/", key);
                        Bitmap bm = imageList.get(i).getBitmap();
                        String timestamp = String.valueOf(System.currentTimeMillis());
                        File path = new File(fullPath);
                        if (!path.exists()) {
                            path.mkdir();
                        }
                        File f = new File(fullPath, android.support.v4.media.StringJoins.concat(timestamp, ".jpg"));
                        if (f.exists()) {
                            f.delete();
                        }
                        try {
                            Uri fileUrl = Uri.fromFile(f);
                            String uri = fileUrl.toString();
                            long imageStatus = MyApplication.DA.insertCashImages(Integer.parseInt(Tid), uri, childPath, accountID);
                            if (imageStatus != -1) {
                                OutputStream outputStream = new FileOutputStream(f);
                                bm.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                outputStream.flush();
                                outputStream.close();
                                MediaScannerConnection.scanFile(CartActivity.this, new String[]{f.toString()}, null,
                                        new MediaScannerConnection.OnScanCompletedListener() {
                                            @Override
                                            public void onScanCompleted(String path, Uri uri) {
                                            }
                                        });

                            } else {
                                Toast.makeText(CartActivity.this, "Image " + i + " not saved!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    private void saveCashImagesPathAndroidR(int Tid, String parentKey, String accountID, DatabaseReference root) {

        try {
            if (imageList.size() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Save in Gallery. in Android 11 and above
                String relativeLocation = Environment.DIRECTORY_PICTURES + "/Digi Khata";
                Uri imageCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                for (int i = 0; i < imageList.size(); i++) {
                    String id = imageList.get(i).getId();
                    if (id == null || id.isEmpty()) {
                        // Android 11 cash variant: MediaStore write first, then insertCashImages
                        // with the resolved path; keys always come from a Firebase push.
                        String key = root.child(parentKey).child("Images").push().getKey();
                        if (key != null && !key.isEmpty()) {
                            String childPath = parentKey + "/Images/" + key;

                            Bitmap bm = imageList.get(i).getBitmap();

                            String timestamp = String.valueOf(System.currentTimeMillis());
                            ContentValues contentValues = new ContentValues();
                            contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, timestamp);
                            contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                            contentValues.put(MediaStore.Images.Media.RELATIVE_PATH, relativeLocation);
                            Uri uri = Objects.requireNonNull(getContentResolver())
                                    .insert(imageCollection, contentValues);
                            if (uri != null) {
                                OutputStream outputStream = getContentResolver().openOutputStream(uri);
                                Objects.requireNonNull(bm).compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                                if (outputStream != null) {
                                    outputStream.flush();
                                    outputStream.close();
                                }

                                String originalUri = getRealPathFromURI(uri);
                                if (originalUri != null && !originalUri.isEmpty()) {
                                    if (!originalUri.contains("file")) {
                                        originalUri = "file://" + originalUri;
                                    }
                                    MyApplication.DA.insertCashImages(Tid, originalUri, childPath, accountID);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //===================== End Save Images and PDF ====================//


    /*
     * Cart screen whose saveNew turns the selected items and the entered amounts into an invoice, with
     * optional stock, party transaction and cash register rows.
     *
     * Strips the total to digits and dots before use, e.g. "Rs 1,250.50" becomes "1250.50". Stops
     * with nothing written if the result is empty, the phone is missing, the business key is
     * missing or no record key could be made.
     */
    private void saveNew(String totalClipText) {
        // With no focused view requireNonNull throws, and the exception is only printed.
        try {
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
        } catch (NullPointerException exception) {
            exception.printStackTrace();
        }
        try {
            totalClipText = totalClipText.replaceAll("[^0-9.]", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (totalClipText.isEmpty()) {
                saved = false;
                return;
            }

            if (MyApplication.phone_without_plus == null || MyApplication.phone_without_plus.isEmpty()) {
                saved = false;
                return;
            }

            final DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");

            // A typed bill number wins over billNo: note "Rent" with bill field "42" gives
            // "Rent_bill_42", an empty field with billNo 7 gives "Rent_bill_7", and with no bill
            // at all the note stays "Rent".
            String trxNote = etNote.getText().toString().trim();
            String enteredBill = edtBill.getText().toString().trim();
            if (enteredBill.isEmpty()) {
                if (billNo > 0)
                    trxNote = trxNote + "_bill_" + billNo;
            } else {
                trxNote = trxNote + "_bill_" + enteredBill;
            }

            double tax, advance, disc;
            try {
                tax = Double.parseDouble(edtTax.getText().toString().trim());
            } catch (Exception e) {
                tax = 0;
            }
            try {
                advance = Double.parseDouble(edtAdvance.getText().toString().trim());
            } catch (Exception e) {
                advance = 0;
            }
            try {
                disc = Double.parseDouble(edtDisc.getText().toString().trim());
            } catch (Exception e) {
                disc = 0;
            }
            boolean share_this_invoice = false;
            int payMode = 0;
            // The checkbox value is stored with the invoice as its boolean flag.
            if (checkbox.isChecked()) {
                share_this_invoice = true;
            }
            if (rbUnpaid.isChecked()) {
                payMode = 1;
            } else if (rbCash.isChecked()) {
                payMode = 2;
            } else if (rbOnline.isChecked()) {
                payMode = 3;
            }

            if (cDate == null || cDate.isEmpty())
                cDate = date.trim() + " " + time.trim();

            // date_time stamps every row this save writes.
            date_time = current_date_time();

            String db_id;
            // New invoice: one key K is made and reused for the client, invoice, transaction and
            // cash entry paths, and for the stock paths.
            if (!tType.equals("edit")) {
                String phone_without_plus = MyApplication.phone_without_plus;
                if (phone_without_plus == null || phone_without_plus.isEmpty()) {
                    saved = false;
                    return;
                }
                String businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                if (businessFbId == null || businessFbId.isEmpty()) {
                    saved = false;
                    return;
                }

                // Before migration the key is a Firebase push key under B/Invoices; after it,
                // newOfflineId supplies it.
                if (!SharedPreferenceClass.getBooleanValue("isMigrated", false))
                    db_id = databaseReference.child(businessFbId).child("Invoices").push().getKey();
                else db_id = newOfflineId();

                if (db_id == null || db_id.isEmpty()) {
                    saved = false;
                    return;
                }
                // Example: business path B and key K give client path B/Clients/K, invoice path
                // B/Invoices/K and party transaction path B/Clients/K/Transactions/K.
                if (partySelected) {
                    String clientFbId = businessFbId + "/Clients/" + db_id;
                    long partyID = MyApplication.DA.insertClient(MyApplication.business_id, 0, tvParty.getText().toString().trim(), clientFbId, date_time, partyPhone, MyApplication.serverTime, db_id);
                    if (partyID != -1) {
                        if (clientCount == 0) {
                            logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                            logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                        }
                        partyId = String.valueOf(partyID);
                        partyFbId = clientFbId;
                    }
                }

                // This local localPath is the invoice's own path and hides the field of the same
                // name.
                String localPath = businessFbId + "/Invoices/" + db_id;
                // party transaction path, cash register path and the path the invoice is linked to
                String invoiceFbId = null;
                String cashRegisterFbId = null;
                String linkedFbId = null;
                // Link choice: a party transaction first, a cash register entry when paid, the
                // invoice itself when items exist, otherwise null.
                if (partyFbId != null && !partyFbId.isEmpty()) {
                    invoiceFbId = partyFbId + "/Transactions/" + db_id;
                    linkedFbId = partyFbId + "/Transactions/" + db_id;
                } else if (paid) {
                    cashRegisterFbId = businessFbId + "/CashRegister/" + db_id;
                    linkedFbId = businessFbId + "/CashRegister/" + db_id;
                } else if (itemCount > 0) {
                    linkedFbId = localPath;
                }

                // The cash radio always adds a cash register entry, even next to a party
                // transaction.
                if (rbCash.isChecked())
                    cashRegisterFbId = businessFbId + "/CashRegister/" + db_id;

                // insertInvoice returns the new local id, or -1 on failure.
                long i = MyApplication.DA.insertInvoice(MyApplication.business_id, partyId, billNo, totalClipText, trxNote, "", cDate, localPath, date_time, linkedFbId,
                        MyApplication.serverTime, db_id, tax, advance, disc, share_this_invoice, payMode, "");
                if (i != -1) {
                    if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                        for (int a = 0; a < MyApplication.selectedItems.size(); a++) {
                            ItemModel model = MyApplication.selectedItems.get(a);
                            String itemId = model.getId();
                            String fbId = model.getFbId();
                            double selectedQty = model.getSelectedQty();
                            double rate = model.getRate();
                            double total = rate * selectedQty;

                            // Each stock row's path is the item path, "/Stock/" and K, but it gets
                            // its own fresh key and carries warehouse_id.
                            String itemFbId = fbId + "/Stock/" + db_id;
                            String stockKey;
                            if (!SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                stockKey = databaseReference.push().getKey();
                            else
                                stockKey = newOfflineId();
                            MyApplication.DA.insertStock(itemId, "0", String.valueOf(selectedQty), String.valueOf(rate), String.valueOf(total), "0", trxNote, cDate, itemFbId, date_time, localPath, "Invoice", MyApplication.serverTime, stockKey, warehouse_id);
                        }
                        if (tColor.equals("green"))
                            logFirebaseValueEvent("trx_stockIN", MyApplication.phone_without_plus, MyApplication.totalSelectedAmount);
                        else
                            logFirebaseValueEvent("trx_stockOUT", MyApplication.phone_without_plus, MyApplication.totalSelectedAmount);
                    }
                    if (invoiceFbId != null) {
                        // The party transaction puts the full amount in the first amount column
                        // and "0" in the second.
                        long id = MyApplication.DA.insertTransaction(partyId, totalClipText, "0", trxNote, cDate, invoiceFbId, localPath, date_time, MyApplication.serverTime, db_id, "");
                        if (id != -1) {
                            // Cash or online with a party adds a second transaction holding the
                            // advance in the second column, e.g. amount 500 and advance 200 give
                            // rows 500/0 and 0/200.
                            if (rbCash.isChecked() || rbOnline.isChecked()) {
                                if (partyFbId != null && !partyFbId.isEmpty()) {
                                    String inBalFbId;
                                    String db_id_temp;
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                        db_id_temp = newOfflineId();
                                    else
                                        db_id_temp = databaseReference.push().getKey();
                                    inBalFbId = partyFbId + "/Transactions/" + db_id_temp;

                                    // Formatted without grouping, so 1200.5 becomes "1200.5".
                                    String storedCredit = NumberFormat.getNumberInstance(Locale.US).format(advance).replaceAll(",", "");
                                    MyApplication.DA.insertTransaction(partyId, "0", storedCredit, trxNote, cDate, inBalFbId, localPath, date_time, MyApplication.serverTime, db_id_temp, "");
                                }
                            }
                            try {
                                // The party balance is recomputed from its transactions once the
                                // inserts are done.
                                double newSync = MyApplication.DA.getTotalBalance(partyId);
                                MyApplication.DA.updateCustomerBalance(partyId, newSync, date_time);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (tColor.equals("green")) {
                                logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, Double.parseDouble("0"));
                                logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                            } else {
                                logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, Double.parseDouble(totalClipText));
                                logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                            }
                        }
                    }
                    if (cashRegisterFbId != null) {
                        // The cash entry records the advance, not the full amount.
                        long id = MyApplication.DA.insertCashEntry(MyApplication.business_id, cDate, advance, 0, trxNote, cashRegisterFbId, date_time, localPath, MyApplication.serverTime, db_id);
                        if (id != -1) {
                            logFirebaseValueEvent("trx_cashIN", MyApplication.phone_without_plus, Double.parseDouble(totalClipText));
                            logAdjustEvent("qpu6p0", MyApplication.phone_without_plus);
                        }
                    }

                    // Attachments are stored under B/Invoices/K/Images with the new local id.
                    if (imageList.size() > 0) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                            saveImagesPathAndroidR((int) i, localPath, date_time, databaseReference);
                        else
                            saveImagesPath((int) i, localPath, date_time, databaseReference);
                    }

                    logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                    logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                    try {
                        logFirebaseValueEvent("trx_sales", MyApplication.phone_without_plus, Double.parseDouble(totalClipText));
                        logAdjustEvent("r9mwfy", MyApplication.phone_without_plus);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (trxCount == 0) {
                        logFirebaseEvent("first_trans", MyApplication.phone_without_plus);
                        logAdjustEvent("kh4k3q", MyApplication.phone_without_plus);
                    }

                    btnSave.setVisibility(View.GONE);

                    // Back stays blocked until showCorrectMark finishes; the local copies feed
                    // completeTrx, whose fourth argument, the new local id, becomes the
                    // InvoiceDetailActivity id.
                    canGoBack = false;
                    String transactionId = String.valueOf(i);
                    String trxNote1 = etNote.getText().toString().trim();
                    String totalClipText1 = totalClipText;
                    String llb = "0";
                    String trxNote2 = trxNote1;
                    String localPath1 = localPath;
                    String totalClipText2 = totalClipText1;
                    String totalClipText3 = llb;
                    String trxNote3 = trxNote2;
                    String llb1 = edtBill.getText().toString().trim();
                    String localPath2 = localPath1;
                    String date_time1 = date_time;
                    completeTrx(totalClipText2, totalClipText1, totalClipText3, transactionId, trxNote3, llb1, localPath2, date_time1);

                } else {
                    Toast.makeText(this, "Entry not saved!", Toast.LENGTH_LONG).show();
                }
                saved = false;
            } else {
                // path the invoice is linked to, party transaction path and cash register path
                String idRemoved = null;
                // Edit: the old cash and party entries tied to the invoice are deleted, a new key
                // K is made and new paths are built as for a new invoice, while the invoice keeps
                // its own path fbId.
                String clientFbId = null;
                String cashRegisterFbId = null;
                db_id = null;
                try {
                    if (localPath != null && !localPath.isEmpty()) {
                        // Runs only when the invoice had a linked path.
                        MyApplication.DA.deleteCashAndPartyEntryFromInvoice(fbId, date_time);
                    }
                    String businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                    if (businessFbId != null && !businessFbId.isEmpty()) {
                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                            db_id = newOfflineId();
                        else
                            db_id = databaseReference.child(businessFbId).child("Invoices").push().getKey();

                        if (db_id != null && !db_id.isEmpty()) {
                            if (partySelected) {
                                String newClientFbId = businessFbId + "/Clients/" + db_id;
                                long partyID = MyApplication.DA.insertClient(MyApplication.business_id, 0, tvParty.getText().toString().trim(), newClientFbId, date_time, partyPhone, MyApplication.serverTime, db_id);
                                if (partyID != -1) {
                                    if (clientCount == 0) {
                                        logFirebaseEvent("first_client", MyApplication.phone_without_plus);
                                        logAdjustEvent("boi93t", MyApplication.phone_without_plus);
                                    }
                                    partyId = String.valueOf(partyID);
                                    partyFbId = newClientFbId;
                                }
                            }

                            if (partyFbId != null && !partyFbId.isEmpty()) {
                                clientFbId = partyFbId + "/Transactions/" + db_id;
                                idRemoved = partyFbId + "/Transactions/" + db_id;
                            } else if (paid) {
                                cashRegisterFbId = businessFbId + "/CashRegister/" + db_id;
                                idRemoved = businessFbId + "/CashRegister/" + db_id;
                            } else if (itemCount > 0) {
                                // Items only: the invoice links to its own path.
                                idRemoved = this.fbId;
                            }

                            if (rbCash.isChecked())
                                cashRegisterFbId = businessFbId + "/CashRegister/" + db_id;
                        }
                    }
                } catch (Exception e) {
                    // A failure in these steps stops with a toast before the invoice is changed.
                    Toast.makeText(this, "Entry not updated!", Toast.LENGTH_SHORT).show();
                    saved = false;
                    return;
                }

                // updateInvoice returns the rows changed; 0 shows a toast and nothing else is
                // written.
                int x = MyApplication.DA.updateInvoice(tId, null, totalClipText, trxNote, "", cDate, date_time, idRemoved, tax, advance, disc, share_this_invoice, payMode);
                if (x > 0) {
                    if (clientFbId != null) {
                        // The party transaction points back to the invoice's own path fbId.
                        long id = MyApplication.DA.insertTransaction(partyId, totalClipText, "0", trxNote, cDate, clientFbId, fbId, date_time, MyApplication.serverTime, db_id, "");
                        if (id != -1) {
                            if (rbCash.isChecked() || rbOnline.isChecked()) {
                                if (partyFbId != null && !partyFbId.isEmpty()) {
                                    String inBalFbId;
                                    String db_id_temp;
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                        db_id_temp = newOfflineId();
                                    else
                                        db_id_temp = databaseReference.push().getKey();
                                    inBalFbId = partyFbId + "/Transactions/" + db_id_temp;
                                    // With an advance credit, localPath later points at that
                                    // credit transaction rather than the main one.
                                    clientFbId = inBalFbId;

                                    String storedCredit = NumberFormat.getNumberInstance(Locale.US).format(advance).replaceAll(",", "");
                                    MyApplication.DA.insertTransaction(partyId, "0", storedCredit, trxNote, cDate, inBalFbId, fbId, date_time, MyApplication.serverTime, db_id_temp, "");
                                }
                            }
                            try {
                                double newSync = MyApplication.DA.getTotalBalance(partyId);
                                MyApplication.DA.updateCustomerBalance(partyId, newSync, date_time);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            partyTrxId = String.valueOf(id);
                            this.localPath = clientFbId;
                            if (tColor.equals("green")) {
                                logFirebaseValueEvent("trx_got", MyApplication.phone_without_plus, Double.parseDouble("0"));
                                logAdjustEvent("hwv99s", MyApplication.phone_without_plus);
                            } else {
                                logFirebaseValueEvent("trx_gave", MyApplication.phone_without_plus, Double.parseDouble(totalClipText));
                                logAdjustEvent("dyd39w", MyApplication.phone_without_plus);
                            }
                        }
                    }
                    if (cashRegisterFbId != null) {
                        // The cash entry records the advance and links to the invoice path.
                        long id = MyApplication.DA.insertCashEntry(MyApplication.business_id, cDate, advance, 0, trxNote, cashRegisterFbId, date_time, this.fbId, MyApplication.serverTime, db_id);
                        if (id != -1) {
                            logFirebaseValueEvent("trx_cashIN", MyApplication.phone_without_plus, advance);
                            logAdjustEvent("qpu6p0", MyApplication.phone_without_plus);
                        }
                    }

                    // Stock rows of new items are keyed by the invoice key, the last segment of
                    // fbId.
                    String stockFbId = fbId.split("/")[fbId.split("/").length - 1];
                    if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                        for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                            ItemModel model = MyApplication.selectedItems.get(i);
                            String productId = model.getId();
                            String fbId = model.getFbId();
                            String stockId = model.getStockId();
                            double rate = model.getRate();
                            double selectedQty = model.getSelectedQty();
                            double total = model.getRate() * model.getSelectedQty();

                            if (stockId != null && !stockId.isEmpty()) {

                                // Items removed from the cart are marked deleted and the others
                                // updated; each change recalculates that item's stock value and
                                // quantity.
                                if (model.isDeleted()) {
                                    int a = MyApplication.DA.deleteStockStatus(stockId, date_time);
                                    if (a > 0) {
                                        try {
                                            double trxNew = MyApplication.DA.calculateStockValue(productId);
                                            double qtyNew = MyApplication.DA.calculateStock(productId);
                                            MyApplication.DA.updateStockValueWithTime(productId, trxNew, qtyNew, date_time);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else {
                                    int a = MyApplication.DA.updateStockFromCash(stockId, "0", String.valueOf(selectedQty), String.valueOf(rate), String.valueOf(total), "0", trxNote, cDate, date_time, this.fbId);
                                    if (a > 0) {
                                        try {
                                            double trxNew = MyApplication.DA.calculateStockValue(productId);
                                            double qtyNew = MyApplication.DA.calculateStock(productId);
                                            MyApplication.DA.updateStockValueWithTime(productId, trxNew, qtyNew, date_time);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } else {
                                String itemFbId = fbId + "/Stock/" + stockFbId;
                                String stockKey;
                                if (!SharedPreferenceClass.getBooleanValue("isMigrated", false))
                                    stockKey = databaseReference.push().getKey();
                                else
                                    stockKey = newOfflineId();
                                long stock_id = MyApplication.DA.insertStock(productId, "0", String.valueOf(selectedQty), String.valueOf(rate), String.valueOf(total), "0", trxNote, cDate, itemFbId, date_time, this.fbId, "Invoice", MyApplication.serverTime, stockKey, warehouse_id);
                                if (stock_id != -1) {
                                    try {
                                        double trxNew = MyApplication.DA.calculateStockValue(productId);
                                        double qtyNew = MyApplication.DA.calculateStock(productId);
                                        MyApplication.DA.updateStockValueWithTime(productId, trxNew, qtyNew, date_time);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }

                    // Attachments are saved only when the invoice path is known.
                    if (imageList.size() > 0) {
                        if (this.fbId != null && !this.fbId.isEmpty()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                                saveImagesPathAndroidR(Integer.parseInt(tId), this.fbId, date_time, databaseReference);
                            else
                                saveImagesPath(Integer.parseInt(tId), this.fbId, date_time, databaseReference);
                        }
                    }

                    logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                    logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                    btnSave.setVisibility(View.GONE);

                    canGoBack = false;
                    MyApplication.goBack = true;
                    String transactionId = this.tId;
                    String trxNote1 = etNote.getText().toString().trim();
                    String totalClipText1 = totalClipText;
                    String llb = "0";
                    String trxNote2 = trxNote1;
                    // An empty path goes to completeTrx here; in edit mode showCorrectMark only
                    // finishes, without opening the detail screen.
                    String localPath1 = "";
                    String totalClipText2 = totalClipText1;
                    String totalClipText3 = llb;
                    String trxNote3 = trxNote2;
                    String llb1 = edtBill.getText().toString().trim();
                    String localPath2 = localPath1;
                    String date_time1 = date_time;
                    completeTrx(totalClipText2, totalClipText1, totalClipText3, transactionId, trxNote3, llb1, localPath2, date_time1);
                } else {
                    Toast.makeText(this, "Entry not updated!", Toast.LENGTH_SHORT).show();
                }
                saved = false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            canGoBack = true;
        }
    }


    private void sendSmsStatus() {
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
            if (fbId != null && !fbId.isEmpty()) {
                DatabaseReference userRef = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("sms", 0);
            }
        }
    }

    /**
     * Memory recall through buttql: the memory log is emptied and the formatted sum becomes the
     * amount, history and result, with Save shown again; sum itself is not reset.
     */
    private void setData() {
        list.clear();
        minuslist.clear();

        AllDatalist.clear();

        edAmount.setText("");
        DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
        String formatedRs = df.format(sum);
        // The edAmount watcher fires here too and resets the payment mode.
        edAmount.setText(String.valueOf(formatedRs));
        btnSave.setVisibility(View.VISIBLE);
        buttql.setVisibility(View.GONE);
        buttql.setText("");

        tv_history.setText(String.valueOf(formatedRs));
        tv_result.setText(String.valueOf(formatedRs));
        topText(sum);
    }

    /**
     * Rebuilds attachmentList from imageList and shows it. An entry is marked downloaded when
     * usable content is at hand (a PDF URI, a bitmap or a readable local path) and not downloaded
     * when only a cloud path exists; an entry with none of these is left out.
     */
    private void showAttachments() {
        if (!imageList.isEmpty()) {
            attachmentList = new ArrayList<>();
            for (int i = 0; i < imageList.size(); i++) {
                ImageModel model = imageList.get(i);
                Bitmap imageBitmap = model.getBitmap();
                String id = model.getId();
                String imagePath = model.getLocal_path();
                String cloudPath = model.getStorage_path();
                String fileType = model.getFileType();
                if (fileType != null && fileType.equals("pdf")) {
                    // A PDF picked in this session already has its URI.
                    if (model.getPdfUir() != null) {
                        model.setDownloaded(true);
                        model.setDownloading(false);
                        attachmentList.add(model);
                    } else if (imagePath != null && !imagePath.isEmpty() && !imagePath.equals("deleted")) {
                        try {
                            model.setPdfUir(Uri.parse(imagePath));
                            model.setDownloaded(true);
                            model.setDownloading(false);
                            attachmentList.add(model);
                        } catch (Exception e) {
                            if (cloudPath != null && !cloudPath.isEmpty()) {
                                model.setDownloaded(false);
                                model.setDownloading(false);
                                attachmentList.add(model);
                            }
                        }
                    } else if (cloudPath != null && !cloudPath.isEmpty()) {
                        model.setDownloaded(false);
                        model.setDownloading(false);
                        attachmentList.add(model);
                    }
                } else {
                    if (imageBitmap != null) {
                        model.setDownloaded(true);
                        model.setDownloading(false);
                        attachmentList.add(model);
                    } else {
                        if (imagePath != null && !imagePath.isEmpty() && !imagePath.equals("deleted")) {
                            try {
                                // Local images are decoded at full size from their stored URI.
                                imageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(imagePath));
                                model.setBitmap(imageBitmap);
                                model.setDownloaded(true);
                                model.setDownloading(false);
                                attachmentList.add(model);
                            } catch (Exception e) {
                                if (cloudPath != null && !cloudPath.isEmpty()) {
                                    model.setDownloaded(false);
                                    model.setDownloading(false);
                                    attachmentList.add(model);
                                }
                            }
                        } else {
                            if (cloudPath != null && !cloudPath.isEmpty()) {
                                // Without a local path the image may still be in the gallery from
                                // an earlier download: the name taken from the cloud path is
                                // looked up there, and when found its path is saved to the
                                // database.
                                String[] splitted = cloudPath.split(".jpg")[0].split("2F");
                                String filename = splitted[splitted.length - 1] + ".jpg";
                                String filePath = "";
                                // These fixed paths are on the primary shared storage: Pictures
                                // plus the app folder on Android 11 and later, the app folder at
                                // the root before, with the folder name's space written as %20.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                                    filePath = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + filename;
                                else
                                    filePath = "file:///storage/emulated/0/Digi%20Khata/" + filename;
                                try {
                                    model.setBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(filePath)));
                                    model.setDownloaded(true);
                                    model.setDownloading(false);
                                    attachmentList.add(model);
                                    try {
                                        MyApplication.DA.updateTransactionImagesLocalPath(id, filePath);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    model.setDownloaded(false);
                                    model.setDownloading(false);
                                    attachmentList.add(model);
                                }
                            }
                        }
                    }
                }
            }

            int size = attachmentList.size();
            // One or more rows replace the attach hint with the list.
            if (size >= 1) {
                attachmentAdapter = new TransactionImagesAdapter(this, attachmentList);
                attachmentRecycler.setAdapter(attachmentAdapter);
                attachbills.setVisibility(View.GONE);
                attachmentRecycler.setVisibility(View.VISIBLE);
            } else {
                attachbills.setVisibility(View.VISIBLE);
                attachmentRecycler.setVisibility(View.GONE);
            }
            // Three attachments hide the add-picture button, matching the three-attachment cap.
            if (size > 2) {
                attachbills.setVisibility(View.GONE);
                btnPicture.setVisibility(View.GONE);
            } else {
                btnPicture.setVisibility(View.VISIBLE);
            }
        } else {
            attachbills.setVisibility(View.VISIBLE);
            attachmentRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the saved check mark for 400 ms, then re-enables back, opens InvoiceDetailActivity for
     * a new invoice with trxId as its id and the current business id, and closes this screen.
     */
    private void showCorrectMark(double totalAmount, String strTAmount, String trxId) {
        rvTop.setVisibility(View.INVISIBLE);
        rvDone.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                canGoBack = true;
                if (!tType.equals("edit")) {
                    Intent intent = new Intent(CartActivity.this, InvoiceDetailActivity.class);
                    intent.putExtra("id", trxId);
                    intent.putExtra("bId", MyApplication.business_id);
                    intent.putExtra("from", "Bill");
                    intent.putExtra("source", "entry");
                    intent.putExtra("partyId", "");
                    startActivity(intent);
                }
                finish();
            }
        }, 400);
     }

    private void showSavedImages() {
        showAttachments();
    }

    private void topText(double enterValue) {

        String finalValue = NumberFormat.getNumberInstance(Locale.US).format(enterValue);
       if(tColor.equals("green")){
        }else{
       }
    }


    /**
     * Callback from the country code list: shows the chosen flag and code in the party dialog and
     * closes curDialog; a failure, such as no dialog yet, is printed.
     */
    public void currencySelected(String id, String country, String imageName, int imageId) {
        try {
            ivFlag.setImageResource(imageId);
            tvCode.setText(country);
            curDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads the image of attachment row index with Glide while the row shows a downloading
     * state, then stores the bitmap in the row and the matching imageList slot, saves a gallery
     * copy and records its path. Offline it only shows a toast; an empty cloud path does nothing.
     */
    public void downloadImage(int index, ImageModel model) {
        if (isOnline()) {
            String cloudPath = model.getStorage_path();
            String imageId = model.getId();
            // The imageList position is matched by id; -1 leaves imageList unchanged.
            int position = -1;
            for (int i = 0; i < imageList.size(); i++) {
                String id = imageList.get(i).getId();
                if (id != null && id.equals(imageId)) {
                    position = i;
                    break;
                }
            }
            if (cloudPath != null && !cloudPath.isEmpty()) {
                model.setDownloading(true);
                model.setDownloaded(false);
                attachmentList.set(index, model);
                attachmentAdapter.notifyItemChanged(index);
                if (position > -1) {
                    imageList.set(position, model);
                }
                int finalPosition = position;
                Glide.with(this)
                        .asBitmap()
                        .load(cloudPath)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                model.setBitmap(resource);
                                model.setDownloading(false);
                                model.setDownloaded(true);
                                attachmentList.set(index, model);
                                attachmentAdapter.notifyItemChanged(index);
                                if (finalPosition > -1) {
                                    imageList.set(finalPosition, model);
                                }
                                // The gallery copy is named after the last %2F segment before
                                // ".jpg", the same name showAttachments builds when it looks for
                                // an earlier download.
                                String[] splitted_array = cloudPath.split(".jpg")[0].split("2F");
                                String filename = splitted_array[splitted_array.length - 1];
                                try {
                                    String imagePath = gallery_path(resource, filename);
                                    MyApplication.DA.updateTransactionImagesLocalPath(imageId, imagePath);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
        } else {
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Brings a PDF attachment into the app's public folder: a file of the expected name already
     * there is used without the network; otherwise Firebase storage writes it there and
     * onPdfDownloaded or the failure handler updates the row.
     */
    public void downloadPdf(int index, ImageModel model) {
        File rootFile;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            rootFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "DigiKhata");
        else
            rootFile = new File(Environment.getExternalStorageDirectory(), "DigiKhata");
        if (!rootFile.exists())
            rootFile.mkdirs();

        String cloudPath = model.getStorage_path();
        if (cloudPath != null && !cloudPath.isEmpty()) {
            String imageId = model.getId();
            int position = -1;
            for (int i = 0; i < imageList.size(); i++) {
                String id = imageList.get(i).getId();
                if (id != null && id.equals(imageId)) {
                    position = i;
                    break;
                }
            }
            // The name is the last %2F segment before ".pdf" with %20 turned back into spaces,
            // plus ".pdf"; e.g. a path ending in "%2FMy%20Bill.pdf" gives "My Bill.pdf".
            String[] splitted_array = cloudPath.split(".pdf")[0].split("2F");
            String filename = splitted_array[splitted_array.length - 1].replace("%20"," ") + ".pdf";
            File localFile = new File(rootFile, filename);
            if (localFile.exists()) {
                Uri uri = Uri.fromFile(localFile);
                // The local file's URI fills the model, and the returned path is saved as the
                // attachment's local path.
                String imagePath = BusinessUtils.setModelPdfDetails(uri, model, uri, filename, false);

                model.setDownloaded(true);
                attachmentList.set(index, model);
                attachmentAdapter.notifyItemChanged(index);
                if (position > -1) {
                    imageList.set(position, model);
                }
                try {
                    MyApplication.DA.updateTransactionImagesLocalPath(imageId, imagePath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                model.setDownloading(true);
                model.setDownloaded(false);
                attachmentList.set(index, model);
                attachmentAdapter.notifyItemChanged(index);
                if (position > -1) {
                    imageList.set(position, model);
                }
                int finalPosition = position;
                // The storage reference is resolved from the cloud URL and the file is written
                // straight into localFile.
                FirebaseStorage.getInstance()
                        .getReferenceFromUrl(cloudPath)
                        .getFile(localFile)
                        .addOnSuccessListener(taskSnapshot -> onPdfDownloaded(localFile, model, filename, index, finalPosition, imageId, taskSnapshot))
                        .addOnFailureListener(e -> {
                            model.setDownloading(false);
                            model.setDownloaded(false);
                            attachmentList.set(index, model);
                            attachmentAdapter.notifyItemChanged(index);
                            if (finalPosition > -1) {
                                imageList.set(finalPosition, model);
                            }
                        });
            }
         }
    }

    /**
     * Sets the visibilities of the add-new and number rows unless add-new mode was entered; before
     * partyDialog has run the rows are null, and the resulting exception is printed.
     */
    public void holdNumberLayout(int t, int k) {
        try {
            if (!isAddNewClicked) {
                rlAddNew.setVisibility(t);
                rlNumber.setVisibility(k);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks before deleting attachment row index; Yes runs onMediaDeleteConfirmed and No cancels.
     */
    public void mediaDeleteDialog(int index, ImageModel model) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView message = dialog.findViewById(R.id.tvMsg);
        TextView yes = dialog.findViewById(R.id.btnYes);
        TextView no = dialog.findViewById(R.id.btnNO);

        message.setText(R.string.do_you_want_to_delete);
        yes.setOnClickListener(view -> {
            onMediaDeleteConfirmed(model, index, dialog, view);
        });
        no.setOnClickListener(view -> dialog.cancel());
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Handles the older request codes: 0 is the camera through MyApplication.cameraPhotoPath, 1 a
     * gallery pick, 2 the CameraX screen returning a URI string under "keyName". Each success adds
     * the picture, redraws the attachments and restores the date and calculator state saved before
     * leaving.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    // Minimize false keeps onResume from showing the lock screen for this return.
                    Minimize = false;
                    String currentPhotoPath = MyApplication.cameraPhotoPath;
                    if (currentPhotoPath != null && !currentPhotoPath.isEmpty()) {
                        Uri uri = Uri.fromFile(new File(MyApplication.cameraPhotoPath));
                        getBitmapFromUri(uri);
                    } else {
                        // Without a photo path the camera result is unusable: the "cameraError"
                        // flag is stored and the CameraX screen is opened with code 2.
                        SharedPreferenceClass.setBooleanValue("cameraError", true);
                        Intent intent = new Intent(this, CameraX.class);
                        startActivityForResult(intent, 2);
                    }
                    showSavedImages();
                    saved = false;
                    cDate = selected_date;
                    txtDate.setText(formatted_date);
                    tv_history.setText(history_string);
                    calculate_history();
                }
                break;
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    Minimize = false;
                    Uri fullPhotoUri = data.getData();
                    getBitmapFromUri(fullPhotoUri);
                    showSavedImages();
                    saved = false;
                    cDate = selected_date;
                    txtDate.setText(formatted_date);
                    tv_history.setText(history_string);
                    calculate_history();
                }
                break;

            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    String uri = data.getStringExtra("keyName");
                    Uri photo = Uri.parse(uri);
                    Minimize = false;
                    getBitmapFromUri(photo);
                    showSavedImages();
                    saved = false;
                    cDate = selected_date;
                    txtDate.setText(formatted_date);
                    tv_history.setText(history_string);
                    calculate_history();
                }
                break;
        }
    }

    /**
     * Ignored while a save is finishing. Otherwise a full-screen image closes first; an edited
     * invoice asks before leaving, and a new one frees the static bitmap and closes.
     */
    @Override
    public void onBackPressed() {
        if (canGoBack) {
            if (FullImage.getVisibility() == View.VISIBLE) {
                FullImage.setVisibility(View.GONE);
                body.setVisibility(View.VISIBLE);
                rvTop.setVisibility(View.VISIBLE);

            } else {
                if (tType.equals("edit")) {
                    exitDialog();
                } else {
                    if (bitmap != null) {
                        bitmap.recycle();
                        MyApplication.cameraPhotoPath = null;
                    }
                    finish();
                }
            }
        }
    }

    /**
     * Needs the "color" and "type" extras; without either the screen finishes at once. Otherwise
     * it reads the entry id and warehouse, binds the views, wires the keypad, dictation, party,
     * payment, date, time and attachment controls, and loads counts, parties and the next bill
     * number.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        tColor = i.getStringExtra("color");
        lan = loadLanguage();
        setContentView(R.layout.activity_cart);
        // MyApplication.DA is the shared database helper behind every load and save on this
        // screen.
        MyApplication.DA = DatabaseAssist.getInstance(CartActivity.this);
        list = new ArrayList<>();

        // iId is the local invoice id used in edit mode and by the save methods.
        tId = i.getStringExtra("iId");
        tType = i.getStringExtra("type");
        warehouse_id = i.getStringExtra("warehouse_id");
        attachbills = findViewById(R.id.txtphotos);
        listt = new ArrayList<>();
        try {
            listt = countryCodeList();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (tType == null || tType.isEmpty() || tColor == null || tColor.isEmpty()) {
            finish();
        } else {
            SharedPreferenceClass.getInstance(getApplicationContext());
            String get_number = SharedPreferenceClass.getValue("phone", "");
            // A number containing "+" loses its first character, so "+123" becomes "123"; the
            // Firebase paths here are built from that form.
            if (get_number.contains("+")) {
                get_number = get_number.substring(1);
                MyApplication.phone_without_plus = get_number;
            } else {
                MyApplication.phone_without_plus = get_number;
            }
            // The date, time and seconds of opening are the defaults until the pickers change
            // them.
            date_time = current_date_time();
            Date cDate1 = new Date();
            this.date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cDate1);
            this.time = new SimpleDateFormat("HH:mm:ss", Locale.US).format(cDate1);
            this.seconds = new SimpleDateFormat("ss", Locale.US).format(cDate1);

            body = findViewById(R.id.linearBody);
            btnDate = findViewById(R.id.btnDate);
            btnTime = findViewById(R.id.btnTime);
            ivC = findViewById(R.id.ivC);
            txtDate = findViewById(R.id.txtdate);
            txtTime = findViewById(R.id.txtTime);
            edAmount = findViewById(R.id.edtAmount);
            btnPicture = findViewById(R.id.picture);
            linear_calculator = findViewById(R.id.linear_calculator);
            rl_amount = findViewById(R.id.rl_amount);
            rl_history = findViewById(R.id.rl_history);
            tv_history = findViewById(R.id.tv_history);
            tv_result = findViewById(R.id.tv_result);
            tvInvalid = findViewById(R.id.tvInvalid);
            tv_rs = findViewById(R.id.tv_rs);
            tv_unit = findViewById(R.id.tv_unit);
            btnBack = findViewById(R.id.back);
            etNote = findViewById(R.id.edtDetail);
            btnSave = findViewById(R.id.btnsave);
            txtView = findViewById(R.id.txtHead);
            rvTop = findViewById(R.id.title);
            FullImageView = findViewById(R.id.fullImage);
            btClear = findViewById(R.id.ibClear);
            FullImage = findViewById(R.id.fullRv);
            ImageButton fullButton = findViewById(R.id.fullButton);
            rvDone = findViewById(R.id.done);
            linearDate = findViewById(R.id.linearDate);
            rlTops = findViewById(R.id.rlTops);
            linearImages = findViewById(R.id.linearImages);
            ivDate = findViewById(R.id.ivDate);
            tvAddBill = findViewById(R.id.tvAddBill);
            edtBill = findViewById(R.id.edtBill);
            recyclerView = findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(CartActivity.this, LinearLayoutManager.VERTICAL, false));
            linearItemsDetails = findViewById(R.id.linearItemsDetails);
            rlItems = findViewById(R.id.rlItems);
            tvAddDetails = findViewById(R.id.tvAddDetails);
            rlClient = findViewById(R.id.rlClient);
            rlParty = findViewById(R.id.rlParty);
            linearPaid = findViewById(R.id.linearPaid);
            ivClear = findViewById(R.id.ivClear);
            linearTime = findViewById(R.id.linearTime);
            rlNotes = findViewById(R.id.rlNotes);
            edtDisc = findViewById(R.id.edtDisc);
            edtTax = findViewById(R.id.edtTax);
            edtAdvance = findViewById(R.id.edtAdvance);
            linearAdvTax = findViewById(R.id.linearAdvTax);
            linearCheck = findViewById(R.id.linearCheck);
            checkbox = findViewById(R.id.checkbox);
            tvPaid = findViewById(R.id.tvPaid);

            attachmentRecycler = findViewById(R.id.attachmentRecycler);
            attachmentRecycler.setLayoutManager(new WrapContentLinearLayoutManager(CartActivity.this, LinearLayoutManager.HORIZONTAL, false));
            rl1 = findViewById(R.id.rl1);
            rl2 = findViewById(R.id.rl2);
            rl3 = findViewById(R.id.rl3);
            rlProgress1 = findViewById(R.id.rlProgress1);
            rlProgress2 = findViewById(R.id.rlProgress2);
            rlProgress3 = findViewById(R.id.rlProgress3);
            imageView1 = findViewById(R.id.imageView1);
            imageView2 = findViewById(R.id.imageView2);
            imageView3 = findViewById(R.id.imageView3);
            ibDownload1 = findViewById(R.id.ibDownload1);
            ibDownload2 = findViewById(R.id.ibDownload2);
            ibDownload3 = findViewById(R.id.ibDownload3);
            ImageButton ibRemove1 = findViewById(R.id.ibRemove1);
            ImageButton ibRemove2 = findViewById(R.id.ibRemove2);
            ImageButton ibRemove3 = findViewById(R.id.ibRemove3);
            progressBar1 = findViewById(R.id.progressBar1);
            progressBar2 = findViewById(R.id.progressBar2);
            progressBar3 = findViewById(R.id.progressBar3);

            btn_Reminder = findViewById(R.id.btn_Reminder);
            btn_AllClear = findViewById(R.id.btn_AllClear);
            rl_memory = findViewById(R.id.rl_memory);
            array = findViewById(R.id.tv_memory);
            buttql = findViewById(R.id.buttql);
            list = new ArrayList<>();
            minuslist = new ArrayList<>();
            AllDatalist = new ArrayList<>();
            micButton = findViewById(R.id.button);
            Bminus = findViewById(R.id.Bminus);
            BRemain = findViewById(R.id.Bplus);

            tvParty = findViewById(R.id.tvParty);
            tvAddItems = findViewById(R.id.tvAddItems);
            tvItemsName = findViewById(R.id.tvItemsName);
            rlCustomer = findViewById(R.id.rlCustomer);
            linearUnpaid = findViewById(R.id.linearUnpaid);
            linearCash = findViewById(R.id.linearCash);
            linearOnline = findViewById(R.id.linearOnline);
            rbUnpaid = findViewById(R.id.rbUnpaid);
            rbCash = findViewById(R.id.rbCash);
            rbOnline = findViewById(R.id.rbOnline);
            tvUnpaid = findViewById(R.id.tvUnpaid);
            btnPaid = findViewById(R.id.btnPaid);
            btnUnPaid = findViewById(R.id.btnUnPaid);
            tvCash = findViewById(R.id.tvCash);
            tvOnline = findViewById(R.id.tvOnline);
            linearAdvance = findViewById(R.id.linearAdvance);
            tvDue = findViewById(R.id.tvDue);
            linearBottom = findViewById(R.id.linearBottom);

            // Save starts disabled; choosing a payment mode enables it.
            btnSave.setEnabled(false);
            btnSave.getBackground().setAlpha(50);

            array.setMovementMethod(new ScrollingMovementMethod());
            // Dictation appends the recognized phrase and a space to the note field.
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(CartActivity.this);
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
                    micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                    // Only the best match, index 0, is used.
                    ArrayList<String> data = bundle.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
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

            micButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // State is saved before a possible permission dialog;
                    // onRequestPermissionsResult puts the history back.
                    selected_date = cDate;
                    formatted_date = txtDate.getText().toString().trim();
                    history_string = tv_history.getText().toString().trim();

                    if (ContextCompat.checkSelfPermission(CartActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        checkPermission();
                    } else {
                        // The same button starts and stops listening, tracked by micOff.
                        if (micOff) {
                            micOff = false;
                            micButton.setImageResource(R.drawable.ic_baseline_mic_blue_24);
                            speechRecognizer.startListening(speechRecognizerIntent);
                        } else {
                            micButton.setImageResource(R.drawable.ic_baseline_mic_none_24);
                            speechRecognizer.stopListening();
                            micOff = true;
                        }
                    }
                }
            });

            itemsList = new ArrayList<>();
            recyclerList = new ArrayList<>();
            // Date and time are shown as "dd MMM, yyyy" and "hh:mm aa".
            txtDate.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM, yyyy", date));
            txtTime.setText(dateFormat_month_eng("HH:mm:ss", "hh:mm aa", time));

            BRemain.setOnClickListener(new CartClickListener(this, 1));

            Bminus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    negative();
                }
            });

            buttql.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setData();
                }
            });


            // All-clear empties the expression and the memory, resets sum and sub, and brings Save
            // back.
            btn_AllClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    list.clear();
                    minuslist.clear();
                    AllDatalist.clear();

                    sum = 0;
                    sub = 0;
                    edAmount.setText("");
                    tv_history.setText("");
                    tv_result.setText("");
                    tvInvalid.setVisibility(View.GONE);
                    rl_history.setVisibility(View.GONE);
                    btnSave.setEnabled(true);
                    btnSave.getBackground().setAlpha(255);

                    list.clear();
                    minuslist.clear();
                    AllDatalist.clear();
                    array.setText("");
                    rl_memory.setVisibility(View.GONE);
                    buttql.setVisibility(View.GONE);
                    btnSave.setVisibility(View.VISIBLE);
                    buttql.setText("0");
                    topText(0);
                }
            });

            try {
                // Left at -1 if counting fails, so no first_client event fires.
                clientCount = MyApplication.DA.getCountOfClients();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).hideSoftInputFromWindow(edAmount.getWindowToken(), 0);
            } catch (NullPointerException nullEx) {
                nullEx.getMessage();
            }

            clientsList = new ArrayList<>();
            phoneList = new ArrayList<>();

            tvAddBill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    edtBill.setVisibility(View.VISIBLE);
                    tvAddBill.setVisibility(View.INVISIBLE);
                    edtBill.requestFocus();
                }
            });

            rlItems.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            tvAddDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvAddDetails.setVisibility(View.GONE);
                    rlNotes.setVisibility(View.VISIBLE);

                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(CartActivity.this.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                        etNote.requestFocus();
                    } catch (NullPointerException nullPointerException) {
                        nullPointerException.printStackTrace();
                    }
                }
            });


            // Any focus change on the amount hides the keypad, unlike the other fields, which
            // react only when they gain focus.
            edAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    linear_calculator.setVisibility(View.GONE);
                }
            });

            etNote.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        linear_calculator.setVisibility(View.GONE);
                    }
                }
            });

            edtBill.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        linear_calculator.setVisibility(View.GONE);
                    }
                }
            });

            edtDisc.setOnFocusChangeListener(new CartHideCalculatorFocusListener(this, 0));
            edtTax.setOnFocusChangeListener(new CartHideCalculatorFocusListener(this, 1));
            edtAdvance.setOnFocusChangeListener(new CartHideCalculatorFocusListener(this, 2));

            // Clearing the party also clears paid and unPaid; a party loaded from a saved invoice
            // is flagged as removed.
            ivClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvParty.setHint(R.string.selectParty);
                    tvParty.setText("");

                    ivClear.setVisibility(View.INVISIBLE);

                    partyId = null;
                    if (prePartyId != null && !prePartyId.isEmpty()) {
                        partyRemoved = true;
                    }

                    unPaid = false;
                    btnUnPaid.setBackground(null);
                    paid = false;
                    btnPaid.setBackground(null);

                    rlClient.setVisibility(View.GONE);
                    rlCustomer.setVisibility(View.VISIBLE);
                }
            });

            topText(0);

            linearDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseDate();
                }
            });

            // The party picker needs contact permission; request 202 makes
            // onRequestPermissionsResult open the dialog whatever the answer.
            rlParty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected_date = cDate;
                    formatted_date = txtDate.getText().toString().trim();
                    history_string = tv_history.getText().toString().trim();

                    if (ContextCompat.checkSelfPermission(CartActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(CartActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
                    } else {
                        partyDialog();
                    }
                }
            });

            // The time picker starts at cDate's time, or now, and keeps the seconds of the moment
            // the screen opened; e.g. 9:05 picked gives "09:05:" followed by those seconds.
            linearTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar currentTime = Calendar.getInstance();

                    if (cDate != null && !cDate.isEmpty()) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                        Date initialDate = null;
                        try {
                            initialDate = formatter.parse(cDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (initialDate != null) {
                            currentTime.setTime(initialDate);
                        }
                    }
                    int hour = currentTime.get(Calendar.HOUR_OF_DAY);
                    int minute = currentTime.get(Calendar.MINUTE);

                    TimePickerDialog mTimePicker;
                    mTimePicker = new TimePickerDialog(CartActivity.this, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                            String p1 = selectedHour < 10 ? "0" + selectedHour : String.valueOf(selectedHour);
                            String p2 = selectedMinute < 10 ? "0" + selectedMinute : String.valueOf(selectedMinute);
                            time = p1 + ":" + p2 + ":" + seconds;
                            cDate = date.trim() + " " + time.trim();
                            // Stored as 24-hour "HH:mm:ss" inside cDate and shown as "hh:mm aa".
                            txtTime.setText(dateFormat_month_eng("HH:mm:ss", "hh:mm aa", time));
                        }
                    }, hour, minute, false);
                    mTimePicker.setTitle("Select Time");
                    mTimePicker.show();
                }
            });

            tvParty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected_date = cDate;
                    formatted_date = txtDate.getText().toString().trim();
                    history_string = tv_history.getText().toString().trim();

                    if (ContextCompat.checkSelfPermission(CartActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(CartActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
                    } else {
                        partyDialog();
                    }
                }
            });


            //BACK
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hiding the keyboard throws when no view has focus; that is caught and
                    // printed.
                    try {
                        //Hide KeyBoard
                        InputMethodManager imm = (InputMethodManager) getSystemService(CartActivity.this.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
                    } catch (NullPointerException nullPointerException) {
                        nullPointerException.printStackTrace();
                    }

                    // Same exit rule as onBackPressed: an edited invoice asks first, a new one
                    // frees the static bitmap and closes.
                    if (tType.equals("edit")) {
                        exitDialog();
                    } else {
                        if (bitmap != null) {
                            bitmap.recycle();
                            MyApplication.cameraPhotoPath = null;
                        }
                        finish();
                    }
                }
            });

            fullButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FullImage.setVisibility(View.GONE);
                    body.setVisibility(View.VISIBLE);
                    rvTop.setVisibility(View.VISIBLE);
                }
            });

            // Save checks run in order: the saved guard, an amount above 0, then for cash or
            // online an advance above 0, then a chosen payment mode. Each failure resets saved so
            // Save can be tapped again.
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (saved) {
                        return;
                    }
                    saved = true;
                    // The amount keeps digits and points only, so parseDouble sees e.g. "1250.5".
                    String amount = edAmount.getText().toString().trim().replaceAll("[^0-9.]", "");
                    if (amount.isEmpty()) {
                        Toast.makeText(CartActivity.this, "Amount must be greater than 0", Toast.LENGTH_LONG).show();
                        saved = false;
                        return;
                    }
                    if (Double.parseDouble(amount) <= 0) {
                        Toast.makeText(CartActivity.this, "Amount must be greater than 0", Toast.LENGTH_LONG).show();
                        saved = false;
                        return;
                    }

                    // Unpaid needs no advance; cash and online do.
                    if (rbUnpaid.isChecked() || rbCash.isChecked() || rbOnline.isChecked()) {
                        if (rbCash.isChecked() || rbOnline.isChecked()) {
                            String adv = edtAdvance.getText().toString().trim().replaceAll("[^0-9.]", "");

                            if (adv.isEmpty()) {
                                edtAdvance.setError("Required!");
                                saved = false;
                                return;
                            }
                            if (Double.parseDouble(adv) <= 0) {
                                edtAdvance.setError("Required!");
                                saved = false;
                                return;
                            }
                        }
                        saveNew(amount);
                    } else {
                        Toast.makeText(CartActivity.this, "Select payment mode", Toast.LENGTH_LONG).show();
                        saved = false;
                    }
                }
            });

            // A photo attachment needs camera and storage permissions (code 1); the date and
            // calculator state are saved first so they survive the camera or the picker.
            btnPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selected_date = cDate;
                    formatted_date = txtDate.getText().toString().trim();
                    history_string = tv_history.getText().toString().trim();

                    if (!hasPermissions(CartActivity.this, PERMISSIONS)) {
                        Minimize = false;
                        ActivityCompat.requestPermissions(CartActivity.this, PERMISSIONS, 1);
                    } else {
                        Minimize = false;
                        photoDialog(CartActivity.this);
                    }
                }
            });

            linearImages.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected_date = cDate;
                    formatted_date = txtDate.getText().toString().trim();
                    history_string = tv_history.getText().toString().trim();

                    if (!hasPermissions(CartActivity.this, PERMISSIONS)) {
                        Minimize = false;
                        ActivityCompat.requestPermissions(CartActivity.this, PERMISSIONS, 1);
                    } else {
                        Minimize = false;
                        photoDialog(CartActivity.this);
                    }
                }
            });

            ibRemove1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    picOneDeleteDialog();
                }
            });

            ibRemove2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    picTwoDeleteDialog();
                }
            });

            ibRemove3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    picThreeDeleteDialog();
                }
            });

            // Each slot view opens the matching imageList entry full screen.
            imageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowFullImage(0);
                }
            });

            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowFullImage(1);
                }
            });

            imageView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowFullImage(2);
                }
            });

            /*Calculator code start*/
            calculator();
            /*Calculator code end*/
            saved = false;
            try {
                trxCount = MyApplication.DA.getCountOfTransactions();
            } catch (Exception e) {
                trxCount = -1;
            }
            try {
                clientsList = MyApplication.DA.getAllPartiesBill(CartActivity.this, MyApplication.business_id);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (isOnline()) {
                    // When online, the server time, the location (when still unknown) and the
                    // public IP are fetched in the background.
                    new GetServerTime().execute();

                    if (MyApplication.latitude == 0.0 || MyApplication.longitude == 0.0) {
                        getCurrentLatLng();
                    }
                    if (MyApplication.ipAddress == null || MyApplication.ipAddress.isEmpty()) {
                        new GetPublicIP().execute();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // btnPaid toggles cash mode and always clears the party and unPaid.
            btnPaid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (paid) {
                        paid = false;
                        btnPaid.setBackground(null);
                    } else {
                        paid = true;
                        btnPaid.setBackground(getDrawable(R.drawable.bg_red_left_12dp));
                    }

                    unPaid = false;
                    btnUnPaid.setBackground(null);

                    tvParty.setHint(R.string.selectParty);
                    tvParty.setText("");

                    ivClear.setVisibility(View.INVISIBLE);
                    partyId = null;
                    partyFbId = null;
                    if (prePartyId != null && !prePartyId.isEmpty()) {
                        partyRemoved = true;
                    }

                    rlClient.setVisibility(View.GONE);
                    rlCustomer.setVisibility(View.VISIBLE);
                }
            });

            // Unpaid needs a party, so it opens the party picker; partySelected then sets unPaid.
            btnUnPaid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selected_date = cDate;
                    formatted_date = txtDate.getText().toString().trim();
                    history_string = tv_history.getText().toString().trim();

                    if (ContextCompat.checkSelfPermission(CartActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(CartActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 202);
                    } else {
                        partyDialog();
                    }
                }
            });

            // Tax, discount and advance inputs appear only after migration.
            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                linearAdvTax.setVisibility(View.VISIBLE);
            } else {
                linearAdvTax.setVisibility(View.GONE);
            }

            // The picker contract allows at most three images per pick.
            pickMultipleMedia = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(3), new CartResultCallback(this, 0));

            pdfPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CartResultCallback(this, 1));

            linearCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkbox.isChecked()) {
                        checkbox.setChecked(false);
                    } else {
                        checkbox.setChecked(true);
                    }
                }
            });

            // Any amount change cancels the payment choice: advance cleared, due reset, radios
            // unchecked, Save disabled; the bottom bar is shown only while an amount exists.
            edAmount.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {

                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    edtAdvance.setText("");
                    com.eldetec.digikhata.activity.ViewUtils.appendAndSetText(new StringBuilder(), MyApplication.currencySymbol, " 0", tvDue);
                    rbUnpaid.setChecked(false);
                    rbCash.setChecked(false);
                    rbOnline.setChecked(false);
                    btnSave.setEnabled(false);
                    btnSave.getBackground().setAlpha(50);
                    linearAdvance.setVisibility(View.GONE);
                    if (s.length() > 0) {
                        linearBottom.setVisibility(View.VISIBLE);
                    } else {
                        linearBottom.setVisibility(View.GONE);
                    }
                }
            });

            // Every advance edit recomputes the due.
            edtAdvance.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {

                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    calculateDueBalance();
                }
            });

            // Payment rows go through CartClickListener, whose index selects the handler.
            linearUnpaid.setOnClickListener(new CartClickListener(this, 2));

            linearCash.setOnClickListener(new CartClickListener(this, 3));

            linearOnline.setOnClickListener(new CartClickListener(this, 4));

            // The next bill number prefills the bill field, and billNo keeps it for saveNew.
            try {
                billNo = MyApplication.DA.getBillNumber(MyApplication.business_id);
                edtBill.setText(String.valueOf(billNo));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the attachments, recycles the static bitmap and releases the recognizer; a null
     * recognizer only prints the exception.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imageList != null) imageList.clear();
        if (bitmap != null) bitmap.recycle();
        try {
            speechRecognizer.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Code 1 opens the photo dialog once all photo permissions are held, code 202 opens the party
     * picker, and the microphone code rebuilds the recognizer when granted. In every case the
     * saved history is put back and evaluated again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (!hasPermissions(this, PERMISSIONS)) {
                Toast.makeText(getApplicationContext(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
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
                // The recognizer is recreated here after the microphone grant; the one made in
                // onCreate is destroyed first.
                if (speechRecognizer != null) speechRecognizer.destroy();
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
        // Restores the expression saved before the permission dialog.
        tv_history.setText(history_string);
        calculate_history();
    }

    /**
     * Runs after every return to the screen: resets the save guard, shows the lock screen when
     * needed, recounts the selected items and takes any pending item total into the amount.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "invoice_in_out";
        saved = false;
        // A Lock set while the screen was hidden opens the lock screen, unless Minimize was
        // cleared because this screen itself opened the camera, a picker or a permission dialog;
        // that skip happens only once.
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

        // The amount field is not typed into; the keypad or the item total fills it. It is enabled
        // again only when items exist but all are marked deleted.
        edAmount.setEnabled(false);
        itemTotal = 0;
        if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
            itemCount = 0;
            // Deleted items are skipped, so three items with one deleted show "2 Items".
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
                // The adapter is created once and only refreshed afterwards.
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


        // totalSelectedAmount is a one-shot hand-over: -1 means nothing pending, a positive total
        // fills the amount and history (1250.5 shows "1250.5"), 0 clears them, and the value is
        // then set back to -1.
        if (MyApplication.totalSelectedAmount > -1) {
            if (MyApplication.totalSelectedAmount > 0) {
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

    /**
     * TRIM_MEMORY_UI_HIDDEN arrives when the app's UI leaves the screen; with a pass code or
     * fingerprint enabled, Lock makes the next onResume ask for it.
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            String pinCode = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean finger = SharedPreferenceClass.getBooleanValue("fingerprint", false);

            if (pinCode.equals("true") || finger) {
                Lock = true;
            }
        }
    }

    /**
     * Opens the document picker limited to "application/pdf"; the result goes to the
     * CartResultCallback registered in onCreate.
     */
    public void openPdfPicker() {
        Intent intent = com.eldetec.digikhata.activity.ViewUtils.createTypedIntent(Intent.ACTION_OPEN_DOCUMENT, "application/pdf");
        pdfPickerLauncher.launch(intent);
    }
    /**
     * Image-only photo picker, capped at three by the launcher's contract.
     */
    public void openPhotoPicker() {
        pickMultipleMedia.launch(new PickVisualMediaRequest.Builder()
                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                .build());
    }

    /**
     * Callback for a chosen or typed party. An empty party id means the party is not stored yet,
     * so saving inserts a client first. The party becomes an unpaid sale, the party row replaces
     * the customer picker and the dialog closes; type 2 shows the phone with a bank icon instead
     * of the name.
     */
    public void partySelected(String name, String party_id,
                              String fb_id, String phone, int type) {
        partyId = party_id;
        partyFbId = fb_id;
        partyPhone = phone;
        partyRemoved = false;
        if (partyId == null || partyId.isEmpty()) {
            partySelected = true;
        } else {
            partySelected = false;
        }
        ivClear.setVisibility(View.VISIBLE);
        if (type == 2) {
            ivC.setImageResource(getBankIcon(name));
            tvParty.setText(partyPhone);
        } else
            tvParty.setText(name);

        unPaid = true;
        btnUnPaid.setBackground(getDrawable(R.drawable.bg_red_right_12dp));
        paid = false;
        btnPaid.setBackground(null);
        rlClient.setVisibility(View.VISIBLE);
        rlCustomer.setVisibility(View.GONE);
        partyDialog.dismiss();
    }

    /**
     * Country code picker with a search box that filters the list; currencySelected closes it.
     */
    public void promptCurrencyDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_currency_picker);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this, WrapContentLinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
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

    /**
     * Lists saved clients with their balances in curDialog, filtered by a search box. The balance
     * is total_amount minus total_subamount: positive shows in red as "you will get" (or "advance"
     * for type other than 0), negative shows in green as "you'll give", and zero shows the
     * currency symbol and 0.
     */
    public void promptPartyDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.user_layout);
        TextView tvHead = curDialog.findViewById(R.id.tvHead);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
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
                        // The avatar letter is the uppercased first letter of the first word; an
                        // empty name gives a space.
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

                    // Example: total_amount 500 and total_subamount 200 give 300, shown as the
                    // currency symbol and "300" in red.
                    double balance = total_amount - total_subamount;

                    if (balance > 0) {
                        model.setAmount("1");
                        model.setSubamount(null);
                        model.setLong_balance(balance);
                        model.setLong_amount(balance);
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

                    // Type 0 is a customer, any other type a supplier.
                    if (type == 0) {
                        model.setStatus(getString(R.string.customer));
                        model.setbColor(Color.parseColor("#E74425"));
                    } else {
                        model.setStatus(getString(R.string.supplier));
                        model.setbColor(Color.parseColor("#ff22ff"));
                    }

                    recyclerList.add(model);
                    // The adapter is rebuilt after each row, so after the loop it holds the full
                    // list.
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
                // The filter runs only once at least one client has been listed.
                if (cashAdapter != null) {
                    cashAdapter.getFilter().filter(s);
                }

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

    /**
     * Full-screen view for an attachment bitmap, closed by fullButton or back.
     */
    public void viewImage(Bitmap image) {
        FullImageView.setImageBitmap(image);
        FullImage.setVisibility(View.VISIBLE);
        body.setVisibility(View.GONE);
    }

    // Static entry points of CartFocusChangeListener, ImageDownloadSuccessListener, ImageUploadFailureListener.
    public static void onCartFocusChange(CartActivity target, ImageView ivClear, EditText editText, View view, boolean hasFocus) {
        // Forwards the party search focus change to onPartySearchFocusChanged.
        target.onPartySearchFocusChanged(ivClear, editText, view, hasFocus);
    }

    /**
     * Forwards a finished PDF download to the instance method of the same name.
     */
    public static void onPdfDownloaded(CartActivity target, File file, ImageModel imageModel, String mediaId, int finalCurrentPos, int finalIndex, String transactionId, FileDownloadTask.TaskSnapshot taskSnapshot) {
        target.onPdfDownloaded(file, imageModel, mediaId, finalCurrentPos, finalIndex, transactionId, taskSnapshot);
    }

    /**
     * Forwards a failed PDF download so the row returns to its not-downloaded state.
     */
    public static void runPdfDownloadFailure(CartActivity target, ImageModel imageModel, int finalCurrentPos, int finalIndex, Exception exception) {
        target.onPdfDownloadFailed(imageModel, finalCurrentPos, finalIndex, exception);
    }

    // Static entry points of ActivityClickListener, CartHideCalculatorFocusListener, CartItemClickListener, CartResultCallback, ImageDialogClickListener.
    public static void handleActivityResult(CartActivity target, ActivityResult result) {
        target.onPdfPicked(result);
    }

    /**
     * Forwards the add-new Continue tap to onPartyConfirmed.
     */
    public static void onCartAmountClick(CartActivity target, EditText etCustomerName, EditText etCustomerPhone, View layoutPartyCode) {
        target.onPartyConfirmed(etCustomerName, etCustomerPhone, layoutPartyCode);
    }

    /**
     * Forwards the add-new row tap, which switches the list to contacts.
     */
    public static void onCartListClick(CartActivity target, RecyclerView recyclerView, EditText partySearch, View layoutPartyCode) {
        target.showAddNewCustomerFields(recyclerView, partySearch, layoutPartyCode);
    }

    public static void onCreateFocusChanged(CartActivity target, View view, boolean hasFocus) {
        target.onFocusChangedHideCalculator(view, hasFocus);
    }

    /**
     * Forwards the URIs from the photo picker.
     */
    public static void onListLoaded(CartActivity target, List imageUris) {
        target.onImagesPicked(imageUris);
    }

    /**
     * Forwards the delete confirmation for an attachment row.
     */
    public static void onRemoveImageClick(CartActivity target, ImageModel imageModel, int pos, Dialog dialog, View view1) {
        target.onMediaDeleteConfirmed(imageModel, pos, dialog, view1);
    }

    public static void runFocusChange(CartActivity target, View view, boolean hasFocus) {
        target.onEditTextFocusChanged(view, hasFocus);
    }

    /**
     * Forwards the party search clear action.
     */
    public static void runPartyDialogAction(CartActivity target, EditText editText, EditText editText2, TextView textView, ImageView ivClear, View view) {
        target.onAddNewCustomerCancelled(editText, editText2, textView, ivClear, view);
    }

    // Static entry points of CartClickListener.
    public static void handleOnCreateClick(CartActivity target, View v) {
        // Selects cash mode.
        target.onCashSelected(v);
    }

    /**
     * Opens the country code picker.
     */
    public static void handlePartyCancelClick(CartActivity target, View v) {
        target.onCurrencyClicked(v);
    }

    /**
     * Runs memory plus.
     */
    public static void onCreateFirstClick(CartActivity target, View v) {
        target.onPositiveClicked(v);
    }

    /**
     * Selects unpaid mode.
     */
    public static void onCreateSixthClick(CartActivity target, View v) {
        target.onUnpaidSelected(v);
    }

    /**
     * Selects online mode.
     */
    public static void runCreateClick(CartActivity target, View v) {
        target.onOnlineSelected(v);
    }
}

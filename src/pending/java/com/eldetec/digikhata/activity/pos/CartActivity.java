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
import com.eldetec.digikhata.activity.ViewUtils;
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

public class CartActivity extends ParentClass {
    private LinearLayout linearCash, linearOnline;
    private final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final String[] PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int PERMISSION_ALL = 1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private RecyclerView recyclerView;
    private TextView tvCash, tvOnline;
    private TextView tvInvalid, txtDate, txtTime, tvDue;
    TextView array;
    private ImageView ivDate, ivClear;
    private ImageView btnDate, ivC, ivFlag;
    private RelativeLayout rlParty, rl_amount, rl_history, rlTops, rvTop, linearTime, linearDate, rvDone;
    private LinearLayout linear_calculator;
    private Button btnSave;
    private LinearLayout linearBottom, linearItemsDetails;
    private TextView tvAddItems;
    private ImageView btnTime;
    private Button btnPaid, btnUnPaid;
    Button btn_AllClear, BRemain, Bminus;
    private RelativeLayout linearPaid;
    private LinearLayout linearUnpaid;
    private TextView tvPaid, tvUnpaid;
    private TextView tvParty;
    private EditText edtBill, edtTax, edtDisc, edtAdvance;
    private LinearLayout linearAdvTax, linearImages, body, linearCheck;
    private ImageButton ibDownload1, ibDownload2, ibDownload3, btClear;
    private ImageButton btnBack;
    private TextView attachbills, txtView;
    private RecyclerView attachmentRecycler;
    Dialog partyDialog,curDialog;
    private ProgressBar progressBar1, progressBar2, progressBar3;
    private RelativeLayout rl1, rl2, rl3, rlProgress1, rlProgress2, rlProgress3;
    private CheckBox checkbox;
    private RelativeLayout rlItems;
    private RadioButton rbCash, rbOnline, rbUnpaid;
    private ImageButton btnPicture;
    private EditText etNote;
    private RelativeLayout rlCustomer;
    private RelativeLayout FullImage;
    private PhotoView FullImageView;
    private SpeechRecognizer speechRecognizer;
    private ImageView micButton;
    private TextView tv_unit, tv_history, tv_result, tv_rs;
    Button btn_Reminder;
    private RelativeLayout rlNumber;
    private LinearLayout linearAdvance;
    private TextView tvAddBill;
    private RelativeLayout rlNotes,rlClient;
    private ImageView imageView1,imageView2,imageView3;
    private ArrayList<ContactsModel> phoneList;
    private TextView tvItemsName,tvAddDetails;
    private TextView tvCode;
    boolean micOn = false;
    boolean micOff = true;
    private boolean isPreviouslyPaid;
    private boolean isPreviouslyUnPaid;
    private static Bitmap bitmap;
    private ActivityResultLauncher<PickVisualMediaRequest> pickMultipleMedia;
    private ActivityResultLauncher<Intent> pdfPickerLauncher;
    private String partyTrxId;
    /**
     * These static fields are shared by every instance of this activity and keep their values
     * after it is destroyed.
     */
    private static String selected_date = "";
    private static String formatted_date = "";
    private String cDate;
    private static String history_string = "";
    private String lan = "";
    private static int trxCount = -1;
    private TransactionImagesAdapter attachmentAdapter;
    private ArrayList<ImageModel> attachmentList;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private AllUserCashAdapter cashAdapter;
    private ArrayList<ContactsModel> clientsList;
    private boolean partyRemoved;
    private PartySelectionAdapter partySelectionAdapter;
    private String prePartyId;
    private String prePartyFbId;
    private POSItemsAdapter adapter;
    ArrayList<ItemModel> itemsList;
    private ArrayList<CommonModel> recyclerList;
    private boolean partySelected;
    private int clientCount = -1;
    private EditText edAmount;
    RelativeLayout rl_memory;
    Button buttql;
    /**
     * Running calculator and bill totals held as doubles, so sums can carry binary rounding before
     * they are formatted.
     */
    double sum = 0, sub = 0, tax = 0, advance = 0, discount = 0, newvalue = 0,subValue=0,itemTotal=0;
    ArrayList<String> minuslist;
    ArrayList<Double> list;
    ArrayList<Double> AllDatalist;
    private boolean Minimize = true;
    private ArrayList<CurrencyModel> listt;
    private boolean Lock = false;
    private boolean paid, unPaid;
    double last_value = 0;
    private boolean saved = false;
    private String name, itemId;
    private String itemNames = "", tColor = "", tType = "";
    private int itemCount=0;
    int billNo = 0;
    private String warehouse_id;
    private   String partyFbId, seconds = "", date = "",time = "",partyId;
    private String partyPhone;    private String created_at;
      private String date_time = "",fbId = "";    private String localPath;
    private String d1, m1, tId;
    int i;
    double k;
    private RelativeLayout rlAddNew;
    private boolean isAddNewClicked;
    public static final Integer RecordAudioRequestCode = 100;
    private boolean canGoBack = true;

    /**
     * position must be a valid index into imageList. The main body is hidden so only the full-size
     * image is shown.
     */
    private void ShowFullImage(int position) {
        FullImageView.setImageBitmap(imageList.get(position).getBitmap());
        FullImage.setVisibility(View.VISIBLE);
        body.setVisibility(View.GONE);
    }

    // Removes the last character of the calculator history and recalculates the amount.
    private void backSpace() {
        String history = ViewUtils.textOf(tv_history);
        // An empty history clears the amount field and hides both the error text and the history
        // row.
        if (!history.isEmpty()) {
            String shortened = androidx.camera.core.processing.util.a_2.i(history, 1, 0);
            tv_history.setText(shortened);
            // The result is recomputed from the shortened history, and the cursor is moved to the
            // end of the new amount.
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
        double amountValue = 0.0;
        try {
            // Empty or non-numeric fields fall back to 0 instead of failing.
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
        // With no positive amount the advance is cleared rather than set to the tax alone.
        if (amountValue > 0.0) {
            // Discount is a percentage of the amount, while tax is a flat sum added after it. For
            // example, amount 200, discount 10 and tax 5 give 200 - 20 + 5 = 185. A zero or
            // negative discount is ignored.
            double total = (discountValue > 0.0 ? amountValue - discountValue * amountValue / 100.0 : amountValue) + taxValue;
            // "##.##" with US symbols keeps at most two decimals and a dot separator on every
            // device locale, so Double.parseDouble can read the text back. For example, 1234.5678
            // becomes "1234.57".
            edtAdvance.setText(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(total));
        } else {
            edtAdvance.setText("");
        }
    }

    // Due = amount minus discount percentage plus tax minus advance.
    private void calculateDueBalance() {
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
            // Same formula as the advance, minus the advance already entered. For example, 200
            // with 10% discount, 5 tax and 50 advance gives 135. The result can be negative when
            // the advance exceeds the total.
            double due = (discountValue > 0.0 ? amountValue - discountValue * amountValue / 100.0 : amountValue) + taxValue - advanceValue;
            StringBuilder builder = new StringBuilder().append(MyApplication.currencySymbol);
            androidx.recyclerview.widget.a_2.C(Locale.US, due, builder, tvDue);
        } else {
            // With no positive amount the due label shows a zero balance in the current currency.
            ViewUtils.appendAndSet(new StringBuilder(), MyApplication.currencySymbol, " 0", tvDue);
        }
    }

    // Evaluates the calculator history left to right and shows the result.
    private String calculate_history() {
        try {
            String expression = tv_history.getText().toString().trim();
            if (!expression.isEmpty()) {
                // Operands are split on the four operator signs and the signs kept in order, so
                // operator i-1 sits between operand i-1 and operand i. A leading minus leaves an
                // empty first operand, which fails to parse and leaves the previous result shown.
                String[] operands = expression.split("[-+\u00d7\u00f7]");
                String operators = expression.replaceAll("[^-+\u00d7\u00f7]", "");
                if (operands.length > 1) {
                    double result = 0.0;
                    // Evaluation is strictly left to right with no precedence. For example
                    // "12+3×2" gives operands 12, 3, 2 and operators "+×", so (12+3)×2 = 30, not
                    // 18.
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
                    // An exact zero result keeps Save enabled and, unlike the other branches,
                    // leaves history visibility untouched.
                    if (result == 0.0) {
                        tv_result.setText("0");
                    } else {
                        String formatted = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(result);
                        tv_result.setText(formatted);
                    }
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
                topText(0.0);
                tv_result.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ViewUtils.textOf(tv_result);
    }
}

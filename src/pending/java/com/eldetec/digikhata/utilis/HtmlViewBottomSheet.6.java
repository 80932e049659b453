package com.eldetec.digikhata.utilis;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.inventory.InvoiceInOutActivity;
import com.eldetec.digikhata.activity.inventory.ThemesAndPrint;
import com.eldetec.digikhata.activity.inventory.adapters.WebViewAdapter;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.ItemModel;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * Previews a document rendered from HTML templates, wires up its buttons and theme navigation,
 * and reads the values passed in by the launching intent.
 */
public class HtmlViewBottomSheet extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {

    ProgressDialog progressDialog;
    TextView tvThermalPrint;
    LinearLayout ibSettings,ibThermalSettings,ibPrint;
    ImageButton btnClose,ibMenu;
    RecyclerView rcvHor;
    RelativeLayout rlNormal;
    WebView webViewImage;
    RecyclerView recyclerView;
    RelativeLayout rlEdit;
    RelativeLayout editRv;
    TextView tvTheame, selectC;
    ImageView ibLeft;
    ImageView ibRight;
    TextView tvTheme;
    WebViewAdapter adapter;
    double amountFromPrev;
    String bimage;
    String businessAddress;
    String businessBill;
    String businessName;
    String businessPhone;
    private RecyclerView colorRecyclerView;
    Context context;
    String customerAddress;
    String customerName;
    String customerPhone;
    String difference;
    String entryDate;
    String fbId;
    String from;
    ImageButton ibDeleteEntry;
    private ImageButton ibEdit;
    ImageButton ibEditEntry;
    String id;
    double itemsTotal;
    LinearLayout linear58mm;
    LinearLayout linear80mm;
    LinearLayout linearBasic;
    LinearLayout linearBluetooth;
    LinearLayout linearCreate;
    LinearLayout linearDone;
    LinearLayout linearDownload;
    LinearLayout linearEdit;
    LinearLayout linearPremium;
    LinearLayout linearShare;
    LinearLayout linearThermal;
    LinearLayout linearThermalSize;
    LinearLayout linearType;
    String netAmount;
    String notes;
    String partyId;
    String source;
    String subTotal;
    String totalAmount;
    TextView tv58mm;
    TextView tv80mm;
    TextView tvBasic;
    TextView tvPremium;
    TextView tvThermal;
    TextView tvTop;
    /**
     * Permission set checked below API 31.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Permission set checked on API 31 and above.
     */
    private final String[] PERMISSIONS31 = {
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Always non-negative. Its meaning is given by stDiscount.
     */
    double diff = 0.0;
    double tax = 0.0;
    double advance = 0.0;
    double discount = 0.0;
    double discAmount = 0.0;
    /**
     * Position of the previewed theme, 0 to 4.
     */
    int index = 0;
    /**
     * Fallback for bimage when the intent carries none.
     */
    String previous = "";
    String stDiscount = "Additional Disc.";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actvity_html_preview_new);
        // FLAG_SECURE keeps the preview out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        linearEdit = findViewById(R.id.linearEdit);

        // The shared database helper is set before any listener or template code can use it.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        SharedPreferenceClass.getInstance(getApplicationContext());
        context = this;
        recyclerView = findViewById(R.id.rcv);
        rcvHor = findViewById(R.id.rcvHor);
        btnClose = findViewById(R.id.ibBack);
        colorRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tvThermalPrint = findViewById(R.id.tvThermalPrint);
        rlNormal = findViewById(R.id.rlNormal);
        webViewImage = findViewById(R.id.webViewImage);
        ibMenu = findViewById(R.id.ibMenu);
        ibSettings = findViewById(R.id.ibSettings);
        ibThermalSettings = findViewById(R.id.ibThermalSettings);
        ibDeleteEntry = findViewById(R.id.ibDeleteEntry);
        ibEditEntry = findViewById(R.id.ibEditEntry);
        ibPrint = findViewById(R.id.ibPrint);

        linearCreate = findViewById(R.id.linearCreate);
        linearDone = findViewById(R.id.linearDone);
        tvTop = findViewById(R.id.tvTop);
        ibEdit = findViewById(R.id.ibEdit);
        linearPremium = findViewById(R.id.linearPremium);
        tvPremium = findViewById(R.id.tvPremium);
        linearThermal = findViewById(R.id.linearThermal);
        tvThermal = findViewById(R.id.tvThermal);
        linearBasic = findViewById(R.id.linearBasic);
        tvBasic = findViewById(R.id.tvBasic);
        linearBluetooth = findViewById(R.id.linearBluetooth);
        linearType = findViewById(R.id.linearType);
        linearThermalSize = findViewById(R.id.linearThermalSize);
        linear58mm = findViewById(R.id.linear58mm);
        linear80mm = findViewById(R.id.linear80mm);
        tv58mm = findViewById(R.id.tv58mm);
        tv80mm = findViewById(R.id.tv80mm);



        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        // Not cancelable, so the user cannot dismiss it while work is running.
        progressDialog.setCancelable(false);



        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false);
        colorRecyclerView.setLayoutManager(wrapContentLinearLayoutManager);
        // INVISIBLE keeps the edit button's space in the layout so neighbouring views do not
        // shift.
        if (SharedPreferenceClass.getBooleanValue("isFarmer", false) || SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
            ibEdit.setVisibility(View.INVISIBLE);
        }

        ibSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HtmlViewBottomSheet.this, ThemesAndPrint.class);
                // The listener reads id at click time, so the value assigned further down is the
                // one sent.
                intent.putExtra("bId", id);
                startActivity(intent);
            }
        });

        // The integer selects the action inside HtmlViewClickListener, so the same code on two
        // views gives them the same action.
        linearDone.setOnClickListener(new HtmlViewClickListener(this,1));
        linearCreate.setOnClickListener(new HtmlViewClickListener(this,4));
        ibEdit.setOnClickListener(new HtmlViewClickListener(this,5));
        linearPremium.setOnClickListener(new HtmlViewClickListener(this,6));
        linearThermal.setOnClickListener(new HtmlViewClickListener(this,7));
        linearBasic.setOnClickListener(new HtmlViewClickListener(this,8));
        linear58mm.setOnClickListener(new HtmlViewClickListener(this,9));
        linear80mm.setOnClickListener(new HtmlViewClickListener(this,10));
        linearBluetooth.setOnClickListener(new HtmlViewClickListener(this,11));




        ibDeleteEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog();
            }
        });

        ibEditEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HtmlViewBottomSheet.this, InvoiceInOutActivity.class);
                intent.putExtra("iId", id);
                intent.putExtra("type", "edit");
                intent.putExtra("color", "red");
                startActivity(intent);
            }
        });



        rlEdit = findViewById(R.id.rlEdit);
        ibLeft = findViewById(R.id.ibLeft);
        editRv = findViewById(R.id.editRv);
        ibRight = findViewById(R.id.ibRight);
        tvTheame = findViewById(R.id.tvTheame);
        selectC = findViewById(R.id.selectC);
        tvTheme = findViewById(R.id.tvTheme);

        ibRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is kept within 0 to 4, and the right arrow hides on reaching the last
                // position.
                if (index < 4) {
                    index += 1;
                    try {
                        // Any exception from building or loading the template is swallowed, so the
                        // index, arrows and label still move even when the preview does not
                        // change.
                        loadHtml(refreshTemplates(false).get(index));
                    } catch (Exception ignored) {
                    }
                    if(index == 4){
                        ibRight.setVisibility(View.GONE);
                    }
                    ibLeft.setVisibility(View.VISIBLE);
                }
                // The label is one-based, so index 0 shows "Theme 1" and index 4 shows "Theme 5".
                tvTheme.setText("Theme " + (index + 1));
            }
        });

        linearEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendRequest();
            }
        });

        ibLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the right arrow: it stops at index 0 and hides itself there.
                if (index > 0) {
                    index -= 1;
                    try {
                        loadHtml(refreshTemplates(false).get(index));
                    } catch (Exception ignored) {
                    }
                    if(index == 0){
                        ibLeft.setVisibility(View.GONE);
                    }
                    ibRight.setVisibility(View.VISIBLE);
                }
                tvTheme.setText("Theme " + (index + 1));
            }
        });


        try {
            partyId = getIntent().getStringExtra("partyId");
        }catch (Exception e) { }

        try {
            from = getIntent().getStringExtra("from");
        }catch (Exception e) { }

        try {
            source = getIntent().getStringExtra("source");
        }catch (Exception e) { }
        // getDoubleExtra already falls back to 0.0 when the extra is absent or stored as another
        // type, so these catches rarely run.
        try {
            itemsTotal = getIntent().getDoubleExtra("itemTotal", 0.0);
        } catch (Exception e) {
        }
        try {
            amountFromPrev = getIntent().getDoubleExtra("amount", 0.0);
        } catch (Exception e) {
        }
        try {
            tax = getIntent().getDoubleExtra("tax", 0.0);
        } catch (Exception e) {
        }

        try {
            advance = getIntent().getDoubleExtra("advance", 0.0);
        } catch (Exception e) {
        }

        try {
            discount = getIntent().getDoubleExtra("discount", 0.0);
        } catch (Exception e) {
        }

        try {
            discAmount = getIntent().getDoubleExtra("discAmount", 0.0);
        } catch (Exception e) {
        }

        try {
            netAmount = getIntent().getStringExtra("netAmount");
        } catch (Exception e) {
        }

        try {
            subTotal = getIntent().getStringExtra("subTotal");
        } catch (Exception e) {
        }

        // A positive gap between the passed amount and the items total is shown as charges, a negative one as discount
        double diff = amountFromPrev - itemsTotal;
        if(diff > 0.0){
            this.diff = diff;
            this.stDiscount = "Other Charges";
        }else if(diff < 0.0){
            this.diff = Math.abs(diff);
            this.stDiscount = "Additional Disc.";
        }else{
            this.diff = 0.0;
        }

        try {
                id = getIntent().getStringExtra("id");
        } catch (Exception ignored) {
        }

        try {
            businessName = getIntent().getStringExtra("businessName");
        } catch (Exception ignored) {
        }

        try {
            fbId = getIntent().getStringExtra("fbId");
        } catch (Exception ignored) {
        }

        try {
            bimage = getIntent().getStringExtra("bimage");
            // A non-null image is remembered in previous. A null one is replaced only when
            // previous already holds a non-empty value.
            if (bimage != null) previous = bimage;
            else if (previous != null && !previous.isEmpty()) bimage = previous;
        } catch (Exception ignored) {
        }

        try {
            businessPhone = getIntent().getStringExtra("businessPhone");
            // Any value containing "add" in any case is blanked. A missing extra throws here, is
            // caught, and leaves the field null.
            if (businessPhone.toLowerCase().contains("add")) businessPhone = "";
        } catch (Exception ignored) {
        }

        try {
            businessAddress = getIntent().getStringExtra("businessAddress");
            // Unlike the phone, a null or empty address is guarded before lowercasing.
            if (businessAddress != null && businessAddress.length() > 0)

                if (businessAddress.toLowerCase().contains("add")) businessAddress = "";
        } catch (Exception ignored) {
        }

        try {
            businessBill = getIntent().getStringExtra("businessBill");
            // Every occurrence of "Bill #" is removed, so "Bill #12" becomes "12". A null value
            // throws and is caught, leaving it null.
            if (businessBill.contains("Bill #")) businessBill = businessBill.replace("Bill #", "");
        } catch (Exception ignored) {
        }

        try {
            customerName = getIntent().getStringExtra("customerName");
        } catch (Exception ignored) {
        }

        try {
            customerAddress = getIntent().getStringExtra("customerAddress");
            // Text containing "you'll" in any case is left as is. Otherwise the value is read as
            // JSON and joined with spaces. Example: flat "4B", landmark "Park", pincode "110",
            // city "X", state "Y" gives "4B Park 110 X Y". Non-JSON text or a missing key leaves
            // the raw string unchanged, because the assignment runs only after all five reads.
            if (customerAddress != null && !customerAddress.isEmpty() && !customerAddress.toLowerCase().contains("you'll")) {
                try {
                    JSONObject jsonObject = new JSONObject(customerAddress);
                    String flat = jsonObject.getString("flat");
                    String pic = jsonObject.getString("landmark");
                    String pinCode = jsonObject.getString("pincode");
                    String city = jsonObject.getString("city");
                    String state = jsonObject.getString("state");
                    customerAddress = flat + " " + pic + " " + pinCode + " " + city + " " + state;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ignored) {
        }

        try {
            customerPhone = getIntent().getStringExtra("customerPhone");
        } catch (Exception ignored) {
        }

        try {
            difference = getIntent().getStringExtra("difference");
        } catch (Exception ignored) {
        }

        try {
            totalAmount = getIntent().getStringExtra("totalAmount");
        } catch (Exception ignored) {
        }

        try {
            notes = getIntent().getStringExtra("notes");
        } catch (Exception ignored) {
        }

        try {
            entryDate = getIntent().getStringExtra("entryDate");
        } catch (Exception ignored) {
        }

        // A "pos" source switches to thermal printing controls and hides the theme settings and
        // document type choice.
        if (source != null && source.equals("pos")) {
            linearThermalSize.setVisibility(View.VISIBLE);
            ibThermalSettings.setVisibility(View.VISIBLE);
            ibSettings.setVisibility(View.GONE);
            linearType.setVisibility(View.GONE);
        }

        linearShare = findViewById(R.id.linearShare);
        linearDownload = findViewById(R.id.linearDownload);

        linearShare.setOnClickListener(new HtmlViewClickListener(this,12));
        linearDownload.setOnClickListener(new HtmlViewClickListener(this,2));

        ibPrint.setOnClickListener(new HtmlViewClickListener(this,3));

        ibThermalSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                thermalPrinterSettings("settings");
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManagerHor = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false);
        rcvHor.setLayoutManager(layoutManagerHor);

        // The shared item selection is cleared before saving and finishing. The list may be null,
        // hence the check.
        btnClose.setOnClickListener(v -> {
            ArrayList<ItemModel> selectedItems = MyApplication.selectedItems;
            if(selectedItems !=null)
                selectedItems.clear();

            saveData();
            finish();
        });



        // The adapter gets its own template list, separate from the lists the arrow buttons fetch
        // on each click.
        adapter = new WebViewAdapter(context, refreshTemplates(false), 1);
        recyclerView.setAdapter(adapter);


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request code 1 is handled. Other codes just reach the superclass.
        switch (requestCode) {
            case 1: {

                // From API 31 the larger permission set with scan, connect and advertise is
                // checked. Older versions check the base set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (!hasPermissions(this, PERMISSIONS31)) {
                        Toast.makeText(this, "Bluetooth & Location permissions required!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Once all permissions are granted, the Bluetooth permission button is no
                        // longer shown.
                        linearBluetooth.setVisibility(View.GONE);
                    }
                } else {
                    if (!hasPermissions(this, PERMISSIONS)) {
                        Toast.makeText(this, "Bluetooth & Location permissions required!", Toast.LENGTH_SHORT).show();
                    } else {
                        linearBluetooth.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

}

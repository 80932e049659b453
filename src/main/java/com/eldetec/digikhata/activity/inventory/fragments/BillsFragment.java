/*
 * Shows one bill built from a customer or supplier transaction, a cash entry, a stock entry or a
 * saved invoice, chosen by the host's from value, and writes the same data into two view sets: the
 * visible one and the views suffixed SS inside nestedScrollViewSS, which downloadInvoice and
 * shareInvoice render to a JPEG. onCreateView binds views, copies ids from the InvoiceActivity
 * host and wires handlers. onResume reloads everything, leaving amount, itemsTotal, notes, bill
 * and the shared MyApplication.selectedItems for the add-to-bill-book, share and delete handlers.
 * Attached images pass through the static imageList, which showSavedImages, getTrxImagesById
 * (Volley) and the Glide slot downloads read and update.
 */
package com.eldetec.digikhata.activity.inventory.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessCardsActivity;
import com.eldetec.digikhata.activity.customer.CustomerProfileActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceInOutActivity;
import com.eldetec.digikhata.activity.inventory.ThemesAndPrint;
import com.eldetec.digikhata.activity.inventory.adapters.SelectedItemsAdapter;
import com.eldetec.digikhata.activity.supplier.SupplierProfileActivity;
import com.eldetec.digikhata.activity.transaction.TransactionImagesActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.model.TransactionImagesModel;
import com.eldetec.digikhata.utilis.GetPublicIP;
import com.eldetec.digikhata.utilis.GetServerTime;
import com.eldetec.digikhata.utilis.HtmlViewBottomSheet;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every cast of getActivity() in this class targets either InvoiceActivity or ParentClass on the
 * same host object, so the fragment only works inside an activity that is both; the host's fields
 * are copied once in onCreateView, and all other per-bill state lives in the fields below, which
 * onResume overwrites on each visit.
 */
public class BillsFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance, which writes the two strings, and onCreate, which reads
     * them back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    ImageButton ibSet;
    private RecyclerView recyclerView;
    private RecyclerView recyclerViewSS;
    private TextView tvNumber,tvbName,tvBaddress,cusName,tvDate,cAddress,tvBill;
    private TextView tvTotal,tvDiff,tvOther,tvPhone;
    private ImageButton ibDownload1,ibDownload2,ibDownload3;
    private TextView tvbNameSS,tvBaddressSS,tvNumberSS,cusNameSS,tvDateSS,cAddressSS,tvBillSS;
    private TextView tvTotalSS,tvDiffSS,tvOtherSS,tvPhoneSS,tvNoteSS;
    private ProgressBar progressBar1,progressBar2,progressBar3;
    private ImageView iv1SS,iv2SS,iv3SS;
    private TextView tvNote;
    private NestedScrollView nestedScrollViewSS;
    private ImageButton ib_download;
    private ProgressBar progressBar;
    private ImageButton ibAddImage;
    private ImageView imageViewSS,image_businessSS;
    private ImageView imageView,image_business,imageView1,imageView2,imageView3;
    private TextView totalamount,totalamountSS;
    private RelativeLayout rl_progress,rlDifference,rlTotal,rlGrandTotal,rlHeading,rlTotalSS,rlDifferenceSS,rlGrandTotalSS;
    private RelativeLayout rlHeadingSS,rl1,rl2,rl3,rlProgress2,rlProgress1,rlProgress3;
    private ImageView img;
    private LinearLayout linearCustomerSS,linearNote,linearCustomer,linearNoteSS,linearSSImages,linearImages;
    private LinearLayout linearCapture,linearDownload,linearShare,linearEdit,linearDelete,linearAddToBillBook;
    private LinearLayout linearBusiness;
    private SelectedItemsAdapter adapter;
    /**
     * Sum of getTotalAmount over MyApplication.selectedItems, recomputed in onResume only when a
     * branch loads an item list; it is compared with amount to choose between an Other Charges row
     * and a Discount row, and is sent as itemTotal by the share handler.
     */
    private double itemsTotal = 0;
    /**
     * Amount charged on the bill as read from the record in onResume; it is formatted into the
     * totals, compared with itemsTotal, passed as a string to insertInvoice, and passed as a
     * number to the share handler and the sales event.
     */
    private double amount = 0;
    /**
     * Set in onResume to the business logo path only when that path parses and the file exists on
     * the device.
     */
    String localPath;
    /**
     * id, from, partyId and bId are copied from the host in onCreateView, and partyId is
     * overwritten in the Bill branch; local_path is assigned only in the Bill branch and is read
     * by deletData and getTrxImagesById; storage_path is the logo's remote path, used by
     * downloadImage and sent as bimage.
     */
    private String id,from,local_path,storage_path,notes,cPhone,partyId,bId;
    /**
     * PERMISSIONS is checked before the photo dialog opens; PERMISSION alone guards the download
     * buttons, downloadInvoice and the logo file-existence checks in onResume.
     */
    private final String[] PERMISSIONS={Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final String[] PERMISSION={Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Request codes matched in onRequestPermissionsResult: an answer under PERMISSION_ALL leads to
     * the photo dialog, and an answer under PERMISSION_REQUEST_CODE leads to downloadImage.
     */
    private static final int PERMISSION_ALL = 100,PERMISSION_REQUEST_CODE=200;
    private String country;
    private String source;
    private String fbId;
    /**
     * Bill number read from getBillNumber(bId) in onCreateView; the add-to-bill-book handler
     * appends it to the note when no bill string was parsed from the record, and resets it to 0
     * when one was.
     */
    private int billNo = 0;
    /**
     * Bill text parsed from the _bill_ suffix of the note in the Customer, Supplier, CashRegister
     * and Stock branches; the Bill branch parses into its own local copy and leaves this field
     * alone.
     */
    private String bill;
    private String entryDate;
    private String cAdd;
    /**
     * Image count stored on an invoice row, set only in the Bill branch; when imageList comes back
     * empty it decides how many placeholder slots showSavedImages shows and whether the download
     * buttons fetch the list from the server first.
     */
    private int imageCount = 0;
    /**
     * Guards the automatic share at the end of onResume, so that share happens once per instance
     * and later resumes only reload the data.
     */
    private boolean shareOpened = false;
    /**
     * Server id of the invoice, filled only in the Bill branch and appended to the image-list URL
     * in getTrxImagesById; for the other record kinds it stays an empty string.
     */
    private String serverId = "";
    /**
     * Static and public, so the list outlives this fragment and is shared by every instance;
     * entries 0, 1 and 2 map to imageView1, imageView2 and imageView3 and to the matching download
     * buttons, and the download callbacks write updated models back into those same positions.
     */
    public static ArrayList<ImageModel> imageList = new ArrayList<>();
    /**
     * Content URIs collected by shareInvoice and handed to the sending intent or the selection
     * sheet; the list is cleared at the start of each share, so only the current bill's files go
     * out.
     */
    private ArrayList<Uri> files = new ArrayList<>();
    TextView txtTop;
    public BillsFragment() {
        // Required empty public constructor
    }


    /**
     * The two strings travel in the arguments bundle rather than fields, so they are still
     * available if the framework recreates the fragment from its saved state.
     */
    public static BillsFragment newInstance(String param1, String param2) {
        BillsFragment fragment = new BillsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Arguments are optional; without them mParam1 and mParam2 stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Binds both view sets and every click handler, then starts background lookups; the bill
     * itself is loaded in onResume, which runs after this and again on every return to the screen.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_quotes, container, false);
        ((ParentClass)getActivity()).loadLanguage();
        SharedPreferenceClass.getInstance(getActivity());
        // MyApplication.DA is assigned here, before onResume and every click handler call methods
        // on it, so this assignment has to stay ahead of them.
        MyApplication.DA = DatabaseAssist.getInstance(getActivity());
        ibSet = view.findViewById(R.id.ibSet);
        // Opens the theme and print screen; nothing is returned to this fragment, but onResume
        // reloads the bill when the user comes back.
        ibSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), ThemesAndPrint.class);
                startActivity(i);
            }
        });
        // These casts require an InvoiceActivity host. from decides which onResume branch loads
        // the bill, id names the record read in that branch, bId the business whose header and
        // bill number are shown, and partyId the customer or supplier opened by linearCustomer.
        id = ((InvoiceActivity)getActivity()).id;
        source = ((InvoiceActivity) getActivity()).source;
        from = ((InvoiceActivity) getActivity()).from;
        partyId = ((InvoiceActivity) getActivity()).partyId;
        bId = ((InvoiceActivity) getActivity()).bId;
        img = view.findViewById(R.id.img);
        tvbName = view.findViewById(R.id.tvbName);
        tvBaddress = view.findViewById(R.id.tvBaddress);
        tvNumber = view.findViewById(R.id.tvNumber);
        cusName = view.findViewById(R.id.cusName);
        tvDate = view.findViewById(R.id.tvDate);
        cAddress = view.findViewById(R.id.cAddress);
        tvBill = view.findViewById(R.id.tvBill);
        tvPhone = view.findViewById(R.id.tvPhone);
        recyclerView = view.findViewById(R.id.recyclerView);
        totalamount = view.findViewById(R.id.totalamount);
        rlDifference = view.findViewById(R.id.rlDifference);
        tvOther = view.findViewById(R.id.tvOther);
        tvDiff = view.findViewById(R.id.tvDiff);
        tvTotal = view.findViewById(R.id.tvTotal);
        txtTop = view.findViewById(R.id.tvTop);
        imageView = view.findViewById(R.id.ivBusiness);
        rl_progress = view.findViewById(R.id.rl_progress);
        ib_download = view.findViewById(R.id.ib_download);
        progressBar = view.findViewById(R.id.progressBar);
        ibAddImage = view.findViewById(R.id.ibAddImage);
        image_business = view.findViewById(R.id.image_business);
        linearNote = view.findViewById(R.id.linearNote);
        tvNote = view.findViewById(R.id.tvNote);
        linearCustomer = view.findViewById(R.id.linearCustomer);
        rlTotal = view.findViewById(R.id.rlTotal);
        rlGrandTotal = view.findViewById(R.id.rlGrandTotal);
        linearCapture = view.findViewById(R.id.linearCapture);
        linearDownload = view.findViewById(R.id.linearDownload);
        linearShare = view.findViewById(R.id.linearShare);
        linearBusiness = view.findViewById(R.id.linearBusiness);
        rlHeading = view.findViewById(R.id.rlHeading);
        // nestedScrollViewSS holds the SS copies of every field; downloadInvoice and shareInvoice
        // draw its first child into a bitmap, so anything that must appear in the saved image has
        // to be set on the SS views too.
        nestedScrollViewSS = view.findViewById(R.id.nestedScrollViewSS);
        tvbNameSS = view.findViewById(R.id.tvbNameSS);
        tvBaddressSS = view.findViewById(R.id.tvBaddressSS);
        tvNumberSS = view.findViewById(R.id.tvNumberSS);
        cusNameSS = view.findViewById(R.id.cusNameSS);
        tvDateSS = view.findViewById(R.id.tvDateSS);
        cAddressSS = view.findViewById(R.id.cAddressSS);
        tvBillSS = view.findViewById(R.id.tvBillSS);
        tvPhoneSS = view.findViewById(R.id.tvPhoneSS);
        totalamountSS = view.findViewById(R.id.totalamountSS);
        tvOtherSS = view.findViewById(R.id.tvOtherSS);
        tvDiffSS = view.findViewById(R.id.tvDiffSS);
        tvTotalSS = view.findViewById(R.id.tvTotalSS);
        tvNoteSS = view.findViewById(R.id.tvNoteSS);
        imageViewSS = view.findViewById(R.id.ivBusinessSS);
        image_businessSS = view.findViewById(R.id.image_businessSS);
        rlTotalSS = view.findViewById(R.id.rlTotalSS);
        rlDifferenceSS = view.findViewById(R.id.rlDifferenceSS);
        rlGrandTotalSS = view.findViewById(R.id.rlGrandTotalSS);
        linearNoteSS = view.findViewById(R.id.linearNoteSS);
        linearCustomerSS = view.findViewById(R.id.linearCustomerSS);
        recyclerViewSS = view.findViewById(R.id.recyclerViewSS);
        linearEdit = view.findViewById(R.id.linearEdit);
        linearDelete = view.findViewById(R.id.linearDelete);
        linearAddToBillBook = view.findViewById(R.id.linearAddToBillBook);
        rlHeadingSS = view.findViewById(R.id.rlHeadingSS);
        linearImages = view.findViewById(R.id.linearImages);
        linearSSImages = view.findViewById(R.id.linearSSImages);
        rl1 = view.findViewById(R.id.rl1);
        rl2 = view.findViewById(R.id.rl2);
        rl3 = view.findViewById(R.id.rl3);
        rlProgress1 = view.findViewById(R.id.rlProgress1);
        rlProgress2 = view.findViewById(R.id.rlProgress2);
        rlProgress3 = view.findViewById(R.id.rlProgress3);
        imageView1 = view.findViewById(R.id.imageView1);
        imageView2 = view.findViewById(R.id.imageView2);
        imageView3 = view.findViewById(R.id.imageView3);
        ibDownload1 = view.findViewById(R.id.ibDownload1);
        ibDownload2 = view.findViewById(R.id.ibDownload2);
        ibDownload3 = view.findViewById(R.id.ibDownload3);
        progressBar1 = view.findViewById(R.id.progressBar1);
        progressBar2 = view.findViewById(R.id.progressBar2);
        progressBar3 = view.findViewById(R.id.progressBar3);
        iv1SS = view.findViewById(R.id.iv1SS);
        iv2SS = view.findViewById(R.id.iv2SS);
        iv3SS = view.findViewById(R.id.iv3SS);
        // Both lists get a wrap-content manager; onResume later attaches the same adapter instance
        // to both, so the visible list and the rendered list always show the same rows.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), WrapContentLinearLayoutManager.VERTICAL, false));
        recyclerViewSS.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));
        // selectedItems is a static list shared with other screens; emptying it keeps a previous
        // screen's items out of this bill, and creating it when null matters because the Stock
        // branch of onResume calls clear() on it directly.
        if(MyApplication.selectedItems != null)
            MyApplication.selectedItems.clear();
        else
            MyApplication.selectedItems = new ArrayList<>();
        ImageButton ibBack = view.findViewById(R.id.ibBack);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Tapping the logo opens the photo dialog when camera and storage access are both held;
        // otherwise it asks for them under PERMISSION_ALL, and onRequestPermissionsResult opens
        // the dialog after a full grant.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ParentClass.hasPermissions(getActivity(), PERMISSIONS)) {
                    ActivityCompat.requestPermissions(getActivity(), PERMISSIONS, PERMISSION_ALL);
                } else {
                    ((ParentClass) getActivity()).photoDialog(getActivity());
                }
            }
        });
        // Same flow as the logo tap; ibAddImage is made visible by onResume in the cases where
        // there is no logo to display.
        ibAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ParentClass.hasPermissions(getActivity(), PERMISSIONS)) {
                    ActivityCompat.requestPermissions(getActivity(), PERMISSIONS, PERMISSION_ALL);
                } else {
                    ((ParentClass) getActivity()).photoDialog(getActivity());
                }
            }

        });
        // Downloads the logo from storage_path; without storage access it asks under
        // PERMISSION_REQUEST_CODE, and onRequestPermissionsResult runs downloadImage once the
        // permission is held.
        ib_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ParentClass.hasPermissions(getActivity(), PERMISSION)) {
                    ActivityCompat.requestPermissions(getActivity(), PERMISSION, PERMISSION_REQUEST_CODE);
                }
                else
                    downloadImage();
            }
        });
        // Opens the business card screen for this bId, with the type extra set to the fixed value
        // More.
        linearBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), BusinessCardsActivity.class);
                i.putExtra("bId",bId);
                i.putExtra("type","More");
                startActivity(i);
            }
        });

        // Opens the supplier profile when from is Supplier and the customer profile otherwise;
        // cPhone is whatever onResume last parsed, so it may be null when the record had no phone
        // in the dash-separated form the parser expects.
        linearCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i;
                if(from.equals("Supplier"))
                    i = new Intent(getActivity(), SupplierProfileActivity.class);
                else
                    i = new Intent(getActivity(), CustomerProfileActivity.class);
                i.putExtra("phone",cPhone);
                i.putExtra("name",cusName.getText().toString().trim());
                i.putExtra("cId",partyId);
                startActivity(i);
            }
        });

        // Reopens this invoice for editing by passing id under iId with type edit; linearEdit is
        // made visible only in the Bill branch of onResume.
        linearEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), InvoiceInOutActivity.class);
                i.putExtra("iId",id);
                i.putExtra("type","edit");
                i.putExtra("color","red");
                startActivity(i);
            }
        });
        // Deletion goes through a confirmation dialog first, and only its Yes button reaches
        // deletData.
        linearDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog();
            }
        });

        // Saves the rendered SS layout to the gallery and previews it through downloadInvoice.
        linearDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadInvoice();
            }
        });
        // Passes everything the bill sheet needs as extras, mostly read back from the views that
        // onResume filled; each put is wrapped on its own so that one failure does not stop the
        // remaining extras from being added.
        linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), HtmlViewBottomSheet.class);
                try {
                    i.putExtra("businessName",tvbName.getText().toString());
                } catch (Exception ignored){
                }
                try {
                    i.putExtra("partyId",partyId);
                } catch (Exception ignored){
                }
                try {
                    i.putExtra("from",from);
                } catch (Exception ignored){
                }
                try {
                    i.putExtra("fbId",fbId);
                } catch (Exception ignored){
                }
                try {
                    i.putExtra("id",id);
                } catch (Exception ignored){
                }
                try {
                    i.putExtra("bimage",storage_path);
                } catch (Exception ignored){
                }
                try {
                    i.putExtra("businessPhone",tvPhone.getText().toString());
                } catch (Exception ignored){
                }
                try {
                    String s = tvBaddress.getText().toString();
                    i.putExtra("businessAddress",tvBaddress.getText().toString());
                } catch (Exception ignored){
                }
                try {
                    i.putExtra("businessBill",tvBill.getText().toString());
                } catch (Exception ignored){
                }
                try {
                    i.putExtra("customerName",cusName.getText().toString());
                } catch (Exception ignored){
                }
                try {
                    // cAdd holds the raw status string, the JSON text, not the joined address
                    // shown in cAddress, so this extra carries the structured form.
                    i.putExtra("customerAddress",cAdd);
                } catch (Exception ignored){
                }
                try {
                    i.putExtra("difference",tvDiff.getText().toString());
                } catch (Exception ignored){
                }
                try {
                    // itemTotal and amount go as doubles, while difference and totalAmount go as
                    // the formatted strings with the currency symbol already included.
                    i.putExtra("itemTotal",itemsTotal);
                } catch (Exception ignored){
                }
                try {
                    i.putExtra("amount",amount);
                } catch (Exception ignored){
                }
                try {
                    i.putExtra("totalAmount",totalamount.getText().toString());
                } catch (Exception ignored){
                }
                // The note comes from tvNoteSS rather than the notes field, so it is whatever
                // onResume last displayed there; an empty view sends an empty string.
                String notes = tvNoteSS.getText().toString();
                if (notes != null && notes.length() > 0)
                    i.putExtra("notes", notes);
                else
                    i.putExtra("notes", "");
                startActivity(i);
            }
        });

        // Files the current record as a new invoice: it needs a business fbId for bId, builds a
        // new invoice key, inserts the invoice, tags the source records with the invoice path,
        // then hides the button and pushes invoices, transactions, stock and cash entries to sync.
        linearAddToBillBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String fb_id = MyApplication.DA.getBusinessFbId(bId);
                // Without a business fbId no invoice path can be formed, so the tap does nothing
                // at all.
                if (fb_id != null && !fb_id.isEmpty()) {
                    String iId = "";
                    // Migrated installs take a locally generated id; otherwise the key comes from
                    // a Firebase push under the user's business Invoices node, and push().getKey()
                    // only generates a key without writing anything.
                    if (MyApplication.isMigrated)
                        iId = ((ParentClass) getActivity()).newOfflineId();
                    else
                        iId = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(fb_id).child("Invoices").push().getKey();
                    if (iId != null && !iId.isEmpty()) {
                        String date_time = ((ParentClass) getActivity()).current_date_time();
                        // invoicePath joins the business fbId and the new key, e.g. business B1
                        // and key K9 give B1/Invoices/K9; the same string is written onto every
                        // source record below, which is how onResume later recognises the record
                        // as invoiced.
                        String invoicePath = fb_id + "/Invoices/" + iId;
                        long response = 0;
                        // onResume split any _bill_ suffix off notes into bill, so these lines
                        // rebuild the combined form: note paid with bill 17 becomes paid_bill_17
                        // and billNo is reset to 0; with no bill string and billNo 5 it becomes
                        // paid_bill_5; a null note with bill 17 gives _bill_17.
                        if (notes == null)
                            notes = "";
                        if (bill != null && !bill.isEmpty()) {
                            billNo = 0;
                            notes = notes + "_bill_" + bill;
                        } else
                        if (billNo > 0) {
                            notes = notes + "_bill_" + billNo;
                        }
                        // amount is passed in its string form, e.g. 1500.0, together with the
                        // record's entryDate, the source fbId and MyApplication.serverTime; a
                        // return of -1 is treated as failure and nothing else is changed.
                        response = MyApplication.DA.insertInvoice(bId, null, billNo, amount + "", notes, "", entryDate, invoicePath, date_time, fbId, MyApplication.serverTime, iId);
                        if (response == -1)
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_LONG).show();
                        else {
                            // Customer and Supplier bills tag each selected item carrying a stock
                            // id and then the transaction; CashRegister bills tag the items and
                            // then the cash entry; a Stock bill tags only its own stock entry,
                            // keyed by id.
                            if (from.equals("Customer") || from.equals("Supplier")) {
                                if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                    for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                        String sId = MyApplication.selectedItems.get(i).getStockId();
                                        if (sId != null && !sId.isEmpty()) {
                                            MyApplication.DA.updateStockLocalPath(sId, invoicePath, "Invoice", date_time);
                                        }
                                    }
                                }
                                MyApplication.DA.updateTransactionLocalPath(id, invoicePath, date_time);
                            } else if (from.equals("CashRegister")) {
                                if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                    for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                        String sId = MyApplication.selectedItems.get(i).getStockId();
                                        if (sId != null && !sId.isEmpty()) {
                                            MyApplication.DA.updateStockLocalPath(sId, invoicePath, "Invoice", date_time);
                                        }
                                    }
                                }
                                MyApplication.DA.updateCashLocalPath(id, invoicePath, date_time);
                            } else if (from.equals("Stock")) {
                                MyApplication.DA.updateStockLocalPath(id, invoicePath, "Invoice", date_time);
                            }
                            // Event logging is wrapped so a logging failure cannot stop the button
                            // from hiding and the sync calls that follow.
                            try {
                                ((ParentClass)getActivity()).logFirebaseValueEvent("trx_sales",MyApplication.phone_without_plus,amount);
                                ((ParentClass)getActivity()).logAdjustEvent("r9mwfy",MyApplication.phone_without_plus);
                            } catch (Exception ex){
                                ex.printStackTrace();
                            }
                            // Hiding the button prevents a second invoice for the same record
                            // during this visit; on the next load onResume decides its visibility
                            // again from the record's local_path.
                            linearAddToBillBook.setVisibility(View.GONE);
                            ((ParentClass) getActivity()).sendInvoiceToFirebase(MyApplication.DA);
                            ((ParentClass) getActivity()).sendTransactionToFirebase(MyApplication.DA);
                            ((ParentClass) getActivity()).sendStockToFirebase(MyApplication.DA);
                            ((ParentClass) getActivity()).sendCashRegisterToFirebase(MyApplication.DA);
                            Toast.makeText(getActivity(), "Added to Bill Book", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });
        // A failure leaves billNo at its previous value, 0 on a fresh fragment, so the screen
        // still opens.
        try {
            billNo = MyApplication.DA.getBillNumber(bId);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        // Background lookups run only when online: the server time, a location request when either
        // coordinate is still 0, and the public IP when none is cached; any exception here is
        // logged so the screen still loads.
        try{
            if (((ParentClass) getActivity()).isOnline()){
                GetServerTime st = new GetServerTime();
                st.execute();
                if (MyApplication.latitude == 0 || MyApplication.longitude == 0){
                    ((ParentClass)getActivity()).getCurrentLatLng();
                }
                if (MyApplication.ipAddress == null || MyApplication.ipAddress.isEmpty()){
                    GetPublicIP ip = new GetPublicIP();
                    ip.execute();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Slot 1: with storage access, an entry already in imageList is downloaded directly; if
        // the list has no first entry but the invoice reports images, the list is fetched first
        // with tag 1 so getTrxImagesById downloads the slot afterwards; with neither, the tap does
        // nothing.
        ibDownload1.setOnClickListener(v -> {
            if (!ParentClass.hasPermissions(getActivity(), PERMISSION)) {
                ActivityCompat.requestPermissions(getActivity(), PERMISSION, PERMISSION_REQUEST_CODE);
            } else if (imageList.size() > 0) {
                downloadImageOne(imageList.get(0));
            } else if (imageCount > 0) {
                if (((ParentClass) getActivity()).isOnline()) {
                    ibDownload1.setVisibility(View.GONE);
                    progressBar1.setVisibility(View.VISIBLE);
                    getTrxImagesById("1");
                } else {
                    Toast.makeText(getActivity(), "No internet!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Slot 2 follows the same order with index 1: a direct download when imageList has a
        // second entry, otherwise a list fetch tagged 2 while imageCount is positive and the
        // device is online.
        ibDownload2.setOnClickListener(v -> {
            if (!ParentClass.hasPermissions(getActivity(), PERMISSION)) {
                ActivityCompat.requestPermissions(getActivity(), PERMISSION, PERMISSION_REQUEST_CODE);
            } else if (imageList.size() > 1) {
                downloadImageTwo(imageList.get(1));
            } else if (imageCount > 0) {
                if (((ParentClass) getActivity()).isOnline()) {
                    ibDownload2.setVisibility(View.GONE);
                    progressBar2.setVisibility(View.VISIBLE);
                    getTrxImagesById("2");
                } else {
                    Toast.makeText(getActivity(), "No internet!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Slot 3, index 2, same order; the fetch tag 3 makes getTrxImagesById call
        // downloadImageThree once the list has been reloaded.
        ibDownload3.setOnClickListener(v -> {
            if (!ParentClass.hasPermissions(getActivity(), PERMISSION)) {
                ActivityCompat.requestPermissions(getActivity(), PERMISSION, PERMISSION_REQUEST_CODE);
            } else if (imageList.size() > 2) {
                downloadImageThree(imageList.get(2));
            } else if (imageCount > 0) {
                if (((ParentClass) getActivity()).isOnline()) {
                    ibDownload3.setVisibility(View.GONE);
                    progressBar3.setVisibility(View.VISIBLE);
                    getTrxImagesById("3");
                } else {
                    Toast.makeText(getActivity(), "No internet!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Each thumbnail passes its slot index; ShowFullImage maps that index to a position among
        // the images that actually have local files.
        imageView1.setOnClickListener(v -> ShowFullImage(v, 0));
        imageView2.setOnClickListener(v -> ShowFullImage(v, 1));
        imageView3.setOnClickListener(v -> ShowFullImage(v, 2));
        return view;
    }
    /**
     * Opens the full-screen viewer with every image that has a real local path, skipping empty and
     * "deleted" ones. pos is the tapped slot and is mapped to its place among those images.
     */
    private void ShowFullImage(View view, int pos) {
        ArrayList<TransactionImagesModel> images = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < imageList.size(); i++) {
            String localPath = imageList.get(i).getLocal_path();
            if (localPath != null && !localPath.isEmpty() && !localPath.equals("deleted")) {
                // Worked example: with slot 0 marked deleted and slots 1 and 2 on disk, images
                // gets two entries and tapping slot 2 opens at position 1; tapping a slot that was
                // skipped leaves index at 0.
                if (i == pos) index = images.size();
                TransactionImagesModel tri = new TransactionImagesModel();
                tri.setImage(localPath);
                images.add(tri);
            }
        }
        Intent i = new Intent(getActivity(), TransactionImagesActivity.class);
        i.putExtra("position",index);
        i.putParcelableArrayListExtra("imgArray", images);
        // The scale-up animation starts from the tapped thumbnail's own bounds, so the viewer
        // appears to grow out of it.
        startActivity(i, ActivityOptions.makeScaleUpAnimation(view, 0,0, view.getWidth(), view.getHeight()).toBundle());
    }
    /**
     * Rebuilt on every resume: the business header and logo first, then one branch chosen by from
     * that loads the record, its items, totals, note, party and images, and last the one-time
     * share.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onResume() {
        super.onResume();
        // Records the current screen name in shared application state.
        MyApplication.screen = "invoice_detail";
        // The business row supplies the header for both view sets; an empty name or phone falls
        // back to the saved username and phone preferences.
        Cursor business_cursor = MyApplication.DA.getBusinessDetails(bId);
        if (business_cursor != null && business_cursor.getCount() > 0) {
            String bName = ViewUtils.getCursorString(business_cursor, "name");
            String bPhone = business_cursor.getString(business_cursor.getColumnIndexOrThrow("phone"));
            String bAddress = business_cursor.getString(business_cursor.getColumnIndexOrThrow("address"));
            if (bName == null || bName.isEmpty())
                bName = SharedPreferenceClass.getValue("username", "");
            if (bPhone == null || bPhone.isEmpty())
                bPhone = SharedPreferenceClass.getValue("phone", "");
            // Non-digits are stripped and a leading 92 becomes 0, e.g. +92 300-1112222 gives
            // 923001112222 and then 03001112222; replaceFirst hits the leading pair because
            // startsWith has just matched it.
            bPhone = bPhone.replaceAll("[^0-9]", "");
            if (bPhone.startsWith("92")) {
                bPhone = bPhone.replaceFirst("92", "0");
            }
            tvbName.setText(bName);
            tvbNameSS.setText(bName);
            tvNumber.setText(bPhone);
            tvNumberSS.setText(bPhone);
            tvbName.setTextColor(getResources().getColor(R.color.headingTxtColor));
            tvNumber.setTextColor(getResources().getColor(R.color.headingTxtColor));
            if (bAddress != null && !bAddress.isEmpty()) {
                // Address parts are stored joined by ,_, and shown joined by spaces, e.g. Shop
                // 4,_,Main Road becomes Shop 4 Main Road; with no address only the SS copy is
                // cleared.
                bAddress = bAddress.replace(",_,", " ");
                tvBaddress.setTextColor(getResources().getColor(R.color.headingTxtColor));
                tvBaddressSS.setTextColor(getResources().getColor(R.color.headingTxtColor));
                tvBaddress.setText(bAddress);
                tvBaddressSS.setText(bAddress);
            } else
                tvBaddressSS.setText("");
            String business_local_path = null;
            // The column lookups are guarded so a business row without image columns still shows
            // its header; storage_path is kept in the field because downloadImage and the share
            // extras read it later.
            try {
                business_local_path = business_cursor.getString(business_cursor.getColumnIndexOrThrow("local_path"));
                storage_path = business_cursor.getString(business_cursor.getColumnIndexOrThrow("storage_path"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Logo display order: a local file that exists is shown in both view sets; otherwise a
            // non-empty storage_path shows rl_progress so the logo can be downloaded, and with
            // neither the placeholder image_business and ibAddImage are shown.
            try {
                if (business_local_path != null && !business_local_path.isEmpty()) {
                    if (!business_local_path.equals("deleted")) {
                        if (ParentClass.hasPermissions(getActivity(), PERMISSION)) {
                            // URI.create rejects raw spaces, so they are encoded first; a path
                            // that still fails to parse throws, lands in the catch below and
                            // follows the storage_path fallback.
                            business_local_path = business_local_path.replace(" ", "%20");
                            File file = new File(URI.create(business_local_path).getPath());
                            if (file.exists()) {
                                localPath = business_local_path;
                                imageView.setImageURI(Uri.parse(business_local_path));
                                imageView.setVisibility(View.VISIBLE);
                                rl_progress.setVisibility(View.GONE);
                                image_business.setVisibility(View.GONE);
                                imageViewSS.setImageURI(Uri.parse(business_local_path));
                                imageViewSS.setVisibility(View.VISIBLE);
                                image_businessSS.setVisibility(View.GONE);
                            } else {
                                // The local file is gone, so the choice falls to the remote copy:
                                // a storage path offers the download state, and without one the
                                // add-image placeholder is shown.
                                if (storage_path != null && !storage_path.isEmpty()) {
                                    imageView.setVisibility(View.GONE);
                                    rl_progress.setVisibility(View.VISIBLE);
                                    image_business.setVisibility(View.GONE);
                                } else {
                                    imageView.setVisibility(View.GONE);
                                    rl_progress.setVisibility(View.GONE);
                                    image_business.setVisibility(View.VISIBLE);
                                    ibAddImage.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // Without storage access the local file cannot be checked, so the
                            // choice rests on storage_path alone.
                            if (storage_path != null && !storage_path.isEmpty()) {
                                imageView.setVisibility(View.GONE);
                                rl_progress.setVisibility(View.VISIBLE);
                                image_business.setVisibility(View.GONE);
                            } else {
                                imageView.setVisibility(View.GONE);
                                rl_progress.setVisibility(View.GONE);
                                image_business.setVisibility(View.VISIBLE);
                                ibAddImage.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // A local path of deleted marks a removed logo and shows the add-image
                        // placeholder, whatever storage_path holds.
                        imageView.setVisibility(View.GONE);
                        rl_progress.setVisibility(View.GONE);
                        image_business.setVisibility(View.VISIBLE);
                        ibAddImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (storage_path != null && !storage_path.isEmpty()) {
                        boolean storage_permission = ParentClass.hasPermissions(getActivity(), PERMISSION);
                        // Worked example: a storage path ending in Images/ABCDEFGHIJKLM.jpg leaves
                        // path[0] ending in ABCDEFGHIJKLM, which becomes ABCDEFGHIJKLM.jpg in the
                        // fixed folder; a path[0] shorter than 13 characters makes substring
                        // throw, and the catch below handles it.
                        String[] path = storage_path.split(".jpg");
                        if (storage_permission) {
                            // the saved file is named after the last 13 characters of the storage path
                            String file_name = path[0].substring(path[0].length() - 13);
                            String new_local_path = "file:///storage/emulated/0/Digi%20Khata/" + file_name + ".jpg";
                            File file = new File(URI.create(new_local_path).getPath());
                            if (file.exists()) {
                                imageView.setImageURI(Uri.parse(new_local_path));
                                imageView.setVisibility(View.VISIBLE);
                                rl_progress.setVisibility(View.GONE);
                                image_business.setVisibility(View.GONE);
                                imageViewSS.setImageURI(Uri.parse(new_local_path));
                                imageViewSS.setVisibility(View.VISIBLE);
                                image_businessSS.setVisibility(View.GONE);
                            } else {
                                imageView.setVisibility(View.GONE);
                                rl_progress.setVisibility(View.VISIBLE);
                                image_business.setVisibility(View.GONE);
                            }
                        } else {
                            imageView.setVisibility(View.GONE);
                            rl_progress.setVisibility(View.VISIBLE);
                            image_business.setVisibility(View.GONE);
                        }
                    } else {

                        imageView.setVisibility(View.GONE);
                        rl_progress.setVisibility(View.GONE);
                        image_business.setVisibility(View.VISIBLE);
                        ibAddImage.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                // Any failure in the checks above, such as an unparsable URI or a name too short
                // to cut, falls back to the same storage_path test used in the other branches.
                if (storage_path != null && !storage_path.isEmpty()) {
                    imageView.setVisibility(View.GONE);
                    rl_progress.setVisibility(View.VISIBLE);
                    image_business.setVisibility(View.GONE);
                } else {

                    imageView.setVisibility(View.GONE);
                    rl_progress.setVisibility(View.GONE);
                    image_business.setVisibility(View.VISIBLE);
                    ibAddImage.setVisibility(View.VISIBLE);
                }
            }
        }
        if (business_cursor != null)
            business_cursor.close();
        // Customer and Supplier records: amount, contact, date, note and address come from the
        // transaction row, the items from the stored item lists, and the images last.
        if (from.equals("Customer") || from.equals("Supplier")) {
            Cursor trans_cursor = MyApplication.DA.singleTradeNew(id);
            if (trans_cursor.moveToFirst()) {
                amount = trans_cursor.getDouble(trans_cursor.getColumnIndexOrThrow("amount"));

                String phoneNumber = trans_cursor.getString(trans_cursor.getColumnIndexOrThrow("phone"));
                // When the formatted phone splits on - into exactly two parts, the left goes to
                // country and the right, passed through remove92, to cPhone for the profile link;
                // any other shape leaves cPhone as it was, while the display copy is still reduced
                // to digits.
                phoneNumber = ((ParentClass) getActivity()).formatPhone(phoneNumber);
                String customerName = trans_cursor.getString(trans_cursor.getColumnIndexOrThrow("name"));
                fbId = trans_cursor.getString(trans_cursor.getColumnIndexOrThrow("fb_id"));
                notes = trans_cursor.getString(trans_cursor.getColumnIndexOrThrow("notes"));
                entryDate = trans_cursor.getString(trans_cursor.getColumnIndexOrThrow("date"));
                String local_path = trans_cursor.getString(trans_cursor.getColumnIndexOrThrow("local_path"));
                String status = trans_cursor.getString(trans_cursor.getColumnIndexOrThrow("status"));
                // Converts the stored yyyy-MM-dd HH:mm:ss date into weekday, day, short month and
                // two-digit year, a bullet, then 12-hour time with AM or PM.
                String date = ((ParentClass) getActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss",
                        "EEE, dd MMM yy \u2022 hh:mm aa", entryDate);
                tvDate.setText(date);
                tvDateSS.setText(date);
                cusName.setText(customerName);
                cusNameSS.setText(customerName);
                // A zero or negative amount falls back to the subamount column, e.g. amount 0 and
                // subamount 250 give 250; a NaN also fails the greater-than test and falls back
                // the same way.
                if (!(amount > 0))
                amount = trans_cursor.getDouble(trans_cursor.getColumnIndexOrThrow("subamount"));
                cusName.setTextColor(getResources().getColor(R.color.headingTxtColor));
                if (phoneNumber != null && !phoneNumber.isEmpty()) {
                    String[] phone = phoneNumber.split("-");
                    if (phone.length == 2) {
                        country = phone[0];
                        cPhone = phone[1];
                        cPhone = ((ParentClass) getActivity()).remove92(cPhone);
                    }
                    phoneNumber = phoneNumber.replaceAll("[^0-9]", "");
                    if (phoneNumber.startsWith("92")) {
                        phoneNumber = phoneNumber.replaceFirst("92", "0");
                    }
                    tvPhone.setTextColor(getResources().getColor(R.color.headingTxtColor));
                    tvPhone.setText(phoneNumber);
                    tvPhoneSS.setText(phoneNumber);
                } else {
                    tvPhoneSS.setText("");
                }
                // Note parsing: a note of one character or less is hidden; _bill_17 gives bill 17
                // and no note; paid_bill_17 gives note paid and bill 17; with several markers the
                // last piece wins, so a_bill_b_bill_c gives note a and bill c; a note without the
                // marker is shown as it is.
                if (notes != null) {
                    if (notes.length() > 1) {
                        if (notes.contains("_bill_")) {
                            if (notes.startsWith("_bill_")) {
                                bill = notes.replace("_bill_", "");
                                notes = null;
                                tvBill.setText("Bill # " + bill);
                                txtTop.setText("Bill # " + bill);
                                tvBillSS.setText("Bill # " + bill);
                                linearNote.setVisibility(View.GONE);
                                linearNoteSS.setVisibility(View.GONE);
                            } else {
                                try {
                                    String[] noteBill = notes.split("_bill_");
                                    notes = noteBill[0];
                                    bill = noteBill[noteBill.length - 1];
                                    txtTop.setText("Bill # " + bill);
                                    tvBill.setText("Bill # " + bill);
                                    tvNote.setText(notes);
                                    linearNote.setVisibility(View.VISIBLE);
                                    tvBillSS.setText("Bill # " + bill);
                                    tvNoteSS.setText(notes);
                                    linearNoteSS.setVisibility(View.VISIBLE);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        } else {
                            tvNote.setText(notes);
                            linearNote.setVisibility(View.VISIBLE);
                            tvNoteSS.setText(notes);
                            linearNoteSS.setVisibility(View.VISIBLE);
                        }
                    } else {
                        linearNote.setVisibility(View.GONE);
                        linearNoteSS.setVisibility(View.GONE);
                    }
                } else {
                    linearNote.setVisibility(View.GONE);
                    linearNoteSS.setVisibility(View.GONE);
                }
                // status is read as an address JSON unless its lower-case form contains you'll;
                // cAdd keeps the raw text for the share extras.
                if (status != null && !status.isEmpty() && !status.toLowerCase().contains("you'll")) {
                    String address = null;
                    cAdd = status;
                    try {
                        // All five keys must be present, because getString throws for a missing
                        // one, leaving address null and only the SS copy cleared. Example: flat 4,
                        // landmark Gate, pincode 54000, city X and state Y give 4 Gate 54000 X Y.
                        JSONObject json = new JSONObject(status);
                        String flat = json.getString("flat");
                        String landmark = json.getString("landmark");
                        String pincode = json.getString("pincode");
                        String city = json.getString("city");
                        String state = json.getString("state");
                        address = flat + " " + landmark + " " + pincode + " " + city + " " + state;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (address != null && address.trim().length() > 0) {
                        cAddress.setTextColor(getResources().getColor(R.color.headingTxtColor));
                        cAddress.setText(address.trim());
                        cAddressSS.setTextColor(getResources().getColor(R.color.headingTxtColor));
                        cAddressSS.setText(address.trim());
                    } else {
                        cAddressSS.setText("");
                    }
                } else {
                    cAddressSS.setText("");
                }
                // The button starts visible and is hidden when local_path contains Invoices or
                // CashRegister, or contains Transactions but differs from this record's fbId.
                linearAddToBillBook.setVisibility(View.VISIBLE);
                if (local_path != null && !local_path.isEmpty()) {
                    // Items are looked up by fbId first and by local_path when that gives none;
                    // with an empty local_path neither lookup runs, so the list and itemsTotal
                    // keep their earlier contents, empty and 0 on a first load.
                    MyApplication.selectedItems = MyApplication.DA.getSelectedItems(fbId);
                    if (MyApplication.selectedItems.size() <= 0)
                        MyApplication.selectedItems = MyApplication.DA.getSelectedItems(local_path);
                    if (local_path.contains("Invoices")) {
                        linearAddToBillBook.setVisibility(View.GONE);
                    } else if (local_path.contains("CashRegister")) {
                        linearAddToBillBook.setVisibility(View.GONE);
                    } else if (local_path.contains("Transactions")) {
                        if (!local_path.equals(fbId))
                            linearAddToBillBook.setVisibility(View.GONE);
                    }
                    // One adapter serves both lists, so both view sets show the same rows and the
                    // rendered image matches the screen.
                    adapter = new SelectedItemsAdapter(getActivity(), MyApplication.selectedItems);
                    recyclerView.setAdapter(adapter);
                    recyclerViewSS.setAdapter(adapter);
                    // itemsTotal is reset before summing so a repeated resume does not add onto
                    // the previous sum.
                    itemsTotal = 0;
                    for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                        itemsTotal = itemsTotal + MyApplication.selectedItems.get(i).getTotalAmount();
                    }
                }
                // Amounts are formatted with US grouping after the currency symbol and a space,
                // e.g. 1234.5 shows as 1,234.5.
                tvTotal.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(itemsTotal));
                tvTotalSS.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(itemsTotal));
                totalamount.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(amount));
                totalamountSS.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(amount));
                // Worked example: items 1200 and amount 1500 show Other Charges 300; amount 1000
                // shows Discount 200; equal values hide the difference and grand-total rows in
                // both view sets.
                if (amount > itemsTotal) {
                    double otherCharges = amount - itemsTotal;
                    tvOther.setText("Other Charges");
                    tvOtherSS.setText("Other Charges");
                    tvDiff.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(otherCharges));
                    tvDiffSS.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(otherCharges));
                } else if (amount < itemsTotal) {
                    double discount = itemsTotal - amount;
                    tvOther.setText("Discount");
                    tvOtherSS.setText("Discount");
                    tvDiff.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(discount));
                    tvDiffSS.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(discount));
                } else {
                    rlDifference.setVisibility(View.GONE);
                    rlGrandTotal.setVisibility(View.GONE);
                    rlDifferenceSS.setVisibility(View.GONE);
                    rlGrandTotalSS.setVisibility(View.GONE);
                }
                // A type of 2 hides the party section in both view sets; any other type shows it.
                int type = trans_cursor.getInt(trans_cursor.getColumnIndexOrThrow("type"));
                if (type == 2) {
                    linearCustomer.setVisibility(View.GONE);
                    linearCustomerSS.setVisibility(View.GONE);
                } else {
                    linearCustomer.setVisibility(View.VISIBLE);
                    linearCustomerSS.setVisibility(View.VISIBLE);
                }
                try {
                    imageList = new ArrayList<>();
                    // An empty local_path is normalised to null before the getImages call; if the
                    // lookup throws, imageList stays the empty new list and showSavedImages then
                    // decides from imageCount.
                    if (local_path == null || local_path.isEmpty())
                        local_path = null;
                    imageList = MyApplication.DA.getImages(fbId, local_path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showSavedImages();
            }
            trans_cursor.close();
        } else if (from.equals("CashRegister")) {
            // Cash entries have no party, so the party section is hidden before the row is read.
            linearCustomer.setVisibility(View.GONE);
            linearCustomerSS.setVisibility(View.GONE);
            Cursor cash_cursor = MyApplication.DA.getSingleCashEntries(id);
            if (cash_cursor != null && cash_cursor.moveToFirst()) {
                // The bill amount comes from the cashIN column and the note from details.
                amount = cash_cursor.getDouble(cash_cursor.getColumnIndexOrThrow("cashIN"));
                entryDate = cash_cursor.getString(cash_cursor.getColumnIndexOrThrow("entryDate"));
                notes = cash_cursor.getString(cash_cursor.getColumnIndexOrThrow("details"));
                String local_path = cash_cursor.getString(cash_cursor.getColumnIndexOrThrow("local_path"));
                fbId = cash_cursor.getString(cash_cursor.getColumnIndexOrThrow("fb_id"));
                String date =  ((ParentClass) getActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss",
                        "EEE, dd MMM yy \u2022 hh:mm aa", entryDate);
                tvDate.setText(date);
                tvDateSS.setText(date);

                if (notes != null) {
                    if (notes.length() > 1) {
                        if (notes.contains("_bill_")) {
                            if (notes.startsWith("_bill_")) {
                                bill = notes.replace("_bill_", "");
                                notes = null;
                                txtTop.setText("Bill # " + bill);
                                tvBill.setText("Bill # " + bill);
                                linearNote.setVisibility(View.GONE);
                                tvBillSS.setText("Bill # " + bill);
                            } else {
                                try {
                                    String[] noteBill = notes.split("_bill_");
                                    notes = noteBill[0];
                                    bill = noteBill[noteBill.length - 1];
                                    txtTop.setText("Bill # " + bill);
                                    tvBill.setText("Bill # " + bill);
                                    tvNote.setText(notes);
                                    linearNote.setVisibility(View.VISIBLE);
                                    tvBillSS.setText("Bill # " + bill);
                                    tvNoteSS.setText(notes);
                                    linearNoteSS.setVisibility(View.VISIBLE);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        } else {
                            tvNote.setText(notes);
                            linearNote.setVisibility(View.VISIBLE);
                            tvNoteSS.setText(notes);
                            linearNoteSS.setVisibility(View.VISIBLE);
                        }
                    } else {
                        linearNote.setVisibility(View.GONE);
                        linearNoteSS.setVisibility(View.GONE);
                    }
                } else {
                    linearNote.setVisibility(View.GONE);
                    linearNoteSS.setVisibility(View.GONE);
                }
                linearAddToBillBook.setVisibility(View.VISIBLE);
                // Items come from fbId when local_path mentions Transactions or Stock, and from
                // local_path for other keys; an Invoices key hides the button and leaves the list
                // as it was.
                if (local_path != null && !local_path.isEmpty()) {
                    if (local_path.contains("Transactions") || local_path.contains("Stock")) {
                        MyApplication.selectedItems = MyApplication.DA.getSelectedItems(fbId);
                    } else if (local_path.contains("Invoices")) {
                        linearAddToBillBook.setVisibility(View.GONE);
                    } else {
                        MyApplication.selectedItems = MyApplication.DA.getSelectedItems(local_path);
                    }
                    adapter = new SelectedItemsAdapter(getActivity(), MyApplication.selectedItems);
                    recyclerView.setAdapter(adapter);
                    recyclerViewSS.setAdapter(adapter);
                    itemsTotal = 0;
                    for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                        itemsTotal = itemsTotal + MyApplication.selectedItems.get(i).getTotalAmount();
                    }
                }
                tvTotal.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(itemsTotal));
                tvTotalSS.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(itemsTotal));
                totalamount.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(amount));
                totalamountSS.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(amount));

                // Same difference rule as for transactions, e.g. a cash-in of 500 with items worth
                // 450 shows Other Charges 50.
                if (amount > itemsTotal) {
                    double otherCharges = amount - itemsTotal;
                    tvOther.setText("Other Charges");
                    tvOtherSS.setText("Other Charges");
                    tvDiff.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(otherCharges));
                    tvDiffSS.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(otherCharges));
                } else if (amount < itemsTotal) {
                    double discount = itemsTotal - amount;
                    tvOther.setText("Discount");
                    tvOtherSS.setText("Discount");
                    tvDiff.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(discount));
                    tvDiffSS.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(discount));
                } else {
                    rlDifference.setVisibility(View.GONE);
                    rlGrandTotal.setVisibility(View.GONE);
                    rlDifferenceSS.setVisibility(View.GONE);
                    rlGrandTotalSS.setVisibility(View.GONE);
                }
                try {
                    imageList = new ArrayList<>();
                    if (local_path == null || local_path.isEmpty())
                        local_path = null;
                    imageList = MyApplication.DA.getImages(fbId, local_path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showSavedImages();
            }
            if (cash_cursor != null)
                cash_cursor.close();
        } else if (from.equals("Stock")) {
            // Stock entries build a one-line bill: no party, one item made from the entry row,
            // totals equal to the entry's amount and no difference rows.
            linearCustomer.setVisibility(View.GONE);
            linearCustomerSS.setVisibility(View.GONE);
            Cursor item_cursor = MyApplication.DA.getItemDetail(id);
            if (item_cursor != null && item_cursor.moveToFirst()) {
                amount = item_cursor.getDouble(item_cursor.getColumnIndexOrThrow("amount"));
                double qty = item_cursor.getDouble(item_cursor.getColumnIndexOrThrow("stockOUT"));
                // This local amount shadows the field: the local holds unitPrice and becomes the
                // rate, while this.amount holds the amount column and becomes the line and bill
                // total, e.g. stockOUT 3, unitPrice 50 and amount 150 give a line of 3 at 50
                // totalling 150.
                double amount = item_cursor.getDouble(item_cursor.getColumnIndexOrThrow("unitPrice"));

                entryDate = item_cursor.getString(item_cursor.getColumnIndexOrThrow("entryDate"));
                String itemName = item_cursor.getString(item_cursor.getColumnIndexOrThrow("name"));
                notes = item_cursor.getString(item_cursor.getColumnIndexOrThrow("details"));
                String local_path = item_cursor.getString(item_cursor.getColumnIndexOrThrow("local_path"));
                fbId = item_cursor.getString(item_cursor.getColumnIndexOrThrow("fbId"));
                String date = ((ParentClass) getActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss",
                        "EEE, dd MMM yy \u2022 hh:mm aa", entryDate);
                tvDate.setText(date);
                tvDateSS.setText(date);

                // The item carries only name, quantity, rate and total; it has no stock id, so the
                // stock-tagging loops elsewhere skip it.
                ItemModel item = new ItemModel();
                item.setName(itemName);
                item.setSelectedQty(qty);
                item.setTotalAmount(this.amount);
                item.setRate(amount);
                // Empties the shared list first, so the stock entry stays the bill's only line on
                // every resume.
                MyApplication.selectedItems.clear();
                MyApplication.selectedItems.add(item);
                adapter = new SelectedItemsAdapter(getActivity(), MyApplication.selectedItems);
                recyclerView.setAdapter(adapter);
                recyclerViewSS.setAdapter(adapter);
                if (notes != null) {
                    if (notes.length() > 1) {
                        if (notes.contains("_bill_")) {
                            if (notes.startsWith("_bill_")) {
                                bill = notes.replace("_bill_", "");
                                notes = null;
                                tvBill.setText("Bill # " + bill);
                                txtTop.setText("Bill # " + bill);
                                tvBillSS.setText("Bill # " + bill);
                                linearNote.setVisibility(View.GONE);
                            } else {
                                try {
                                    String[] noteBill = notes.split("_bill_");
                                    notes = noteBill[0];
                                    bill = noteBill[noteBill.length - 1];
                                    tvBill.setText("Bill # " + bill);
                                    tvNote.setText(notes);
                                    linearNote.setVisibility(View.VISIBLE);
                                    txtTop.setText("Bill # " + bill);
                                    tvBillSS.setText("Bill # " + bill);
                                    tvNoteSS.setText(notes);
                                    linearNoteSS.setVisibility(View.VISIBLE);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        } else {
                            tvNote.setText(notes);
                            linearNote.setVisibility(View.VISIBLE);
                            tvNoteSS.setText(notes);
                            linearNoteSS.setVisibility(View.VISIBLE);
                        }
                    } else {
                        linearNote.setVisibility(View.GONE);
                        linearNoteSS.setVisibility(View.GONE);
                    }
                } else {
                    linearNote.setVisibility(View.GONE);
                    linearNoteSS.setVisibility(View.GONE);
                }
                // For stock entries only an Invoices key hides the add-to-bill-book button.
                linearAddToBillBook.setVisibility(View.VISIBLE);
                if (local_path != null && !local_path.isEmpty()) {
                    if (local_path.contains("Invoices")) {
                        linearAddToBillBook.setVisibility(View.GONE);
                    }
                }
                // All four totals show this.amount, because the single line is the whole bill.
                tvTotal.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(this.amount));
                tvTotalSS.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(this.amount));
                totalamount.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(this.amount));
                totalamountSS.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(this.amount));
                rlDifference.setVisibility(View.GONE);
                rlGrandTotal.setVisibility(View.GONE);
                rlDifferenceSS.setVisibility(View.GONE);
                rlGrandTotalSS.setVisibility(View.GONE);

                try {
                    imageList = new ArrayList<>();
                    if (local_path == null || local_path.isEmpty())
                        local_path = null;
                    imageList = MyApplication.DA.getImages(fbId, local_path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showSavedImages();
            }
            if (item_cursor != null)
                item_cursor.close();
        } else if (from.equals("Bill")) {
            // Saved invoices: edit and delete are shown, and the fields later read by deletData
            // and getTrxImagesById (local_path, fbId, partyId, serverId and imageCount) are set
            // from the invoice row.
            linearDelete.setVisibility(View.VISIBLE);
            linearEdit.setVisibility(View.VISIBLE);
            Cursor invoice_cursor = MyApplication.DA.getInvoiceDetail(id);
            if (invoice_cursor != null && invoice_cursor.moveToFirst()) {
                amount = invoice_cursor.getDouble(invoice_cursor.getColumnIndexOrThrow("amount"));
                // These locals shadow the amount, notes and bill fields, so the parsing below
                // leaves the fields untouched; the add-to-bill-book button that reads them stays
                // hidden in this branch.
                double amount = invoice_cursor.getDouble(invoice_cursor.getColumnIndexOrThrow("amount"));
                String entry_date = invoice_cursor.getString(invoice_cursor.getColumnIndexOrThrow("entryDate"));
                String notes = invoice_cursor.getString(invoice_cursor.getColumnIndexOrThrow("details"));
                String bill = invoice_cursor.getString(invoice_cursor.getColumnIndexOrThrow("bill"));
                // local_path is written to the field, not a local, because deletData and
                // getTrxImagesById read it after onResume returns.
                local_path = invoice_cursor.getString(invoice_cursor.getColumnIndexOrThrow("local_path"));
                fbId = invoice_cursor.getString(invoice_cursor.getColumnIndexOrThrow("fbId"));
                partyId = invoice_cursor.getString(invoice_cursor.getColumnIndexOrThrow("customer_id"));
                serverId = invoice_cursor.getString(invoice_cursor.getColumnIndexOrThrow("serverId"));
                imageCount = invoice_cursor.getInt(invoice_cursor.getColumnIndexOrThrow("imagesCount"));
                String date = ((ParentClass) getActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss",
                        "EEE, dd MMM yy \u2022 hh:mm aa", entry_date);
                tvDate.setText(date);
                tvDateSS.setText(date);


                // The bill column is the default and a _bill_ marker in the note overrides it:
                // paid_bill_17 gives note paid and bill 17; paid_bill_ splits into one piece,
                // leaving note paid and a bill column of 0 cleared to null; _bill_17 gives bill 17
                // and no note.
                if (notes != null && !notes.isEmpty()) {
                    if (notes.contains("_bill_")) {
                        String[] bills;
                        if (notes.startsWith("_bill_")) {
                            bill = notes.replace("_bill_", "");
                            notes = null;
                        } else {
                            try {
                                bills = notes.split("_bill_");
                                if (bills.length > 1) {
                                    notes = bills[0];
                                    bill = bills[1];
                                } else {
                                    notes = notes.replace("_bill_", "");
                                    if (bill != null && bill.equals("0")) {
                                        bill = null;
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // With no note, a bill column of 0 is cleared to null, and either way notes
                    // ends up null.
                    if (bill != null && bill.equals("0")) {
                        notes = null;
                        bill = null;
                    }else {
                        notes = null;
                    }
                }

                // The party comes from the client row for customer_id; without a partyId the
                // section is hidden, and when the row is missing its visibility is left unchanged.
                if (partyId != null && !partyId.isEmpty()) {
                    Cursor customer_cursor = MyApplication.DA.getClientData(partyId);
                    if (customer_cursor != null && customer_cursor.getCount() > 0) {
                        String customerName = ViewUtils.getCursorString(customer_cursor, "name");
                        String phoneNumber = customer_cursor.getString(customer_cursor.getColumnIndexOrThrow("phone"));
                        String status = customer_cursor.getString(customer_cursor.getColumnIndexOrThrow("status"));
                        cusName.setText(customerName);
                        cusNameSS.setText(customerName);
                        cusName.setTextColor(getResources().getColor(R.color.headingTxtColor));
                        if (phoneNumber != null && !phoneNumber.isEmpty()) {
                            String[] phone = phoneNumber.split("-");
                            if (phone.length == 2) {
                                country = phone[0];
                                cPhone = phone[1];
                                cPhone = ((ParentClass) getActivity()).remove92(cPhone);
                            }
                            phoneNumber = phoneNumber.replaceAll("[^0-9]", "");
                            if (phoneNumber.startsWith("92")) {
                                phoneNumber = phoneNumber.replaceFirst("92", "0");
                            }
                            tvPhone.setText(phoneNumber);
                            tvPhoneSS.setText(phoneNumber);
                            tvPhone.setTextColor(getResources().getColor(R.color.headingTxtColor));
                        } else {
                            tvPhoneSS.setText("");

                        }
                        // Same address rule as for transactions, but address starts as an empty
                        // string, so a JSON failure just clears the SS copy.
                        if (status != null && !status.isEmpty() && !status.toLowerCase().contains("you'll")) {
                            String address = "";
                            cAdd = status;
                            try {
                                JSONObject json = new JSONObject(status);
                                String flat = json.getString("flat");
                                String landmark = json.getString("landmark");
                                String pincode = json.getString("pincode");
                                String city = json.getString("city");
                                String state = json.getString("state");
                                address = flat + " " + landmark + " " + pincode + " " + city + " " + state;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (address.trim().length() > 0) {
                                cAddress.setTextColor(getResources().getColor(R.color.headingTxtColor));
                                cAddress.setText(address.trim());
                                cAddressSS.setTextColor(getResources().getColor(R.color.headingTxtColor));
                                cAddressSS.setText(address.trim());
                            } else {
                                cAddressSS.setText("");
                            }
                        } else {
                            cAddressSS.setText("");
                        }
                        linearCustomer.setVisibility(View.VISIBLE);
                        linearCustomerSS.setVisibility(View.VISIBLE);
                    }
                    if (customer_cursor != null)
                        customer_cursor.close();
                } else {
                    linearCustomer.setVisibility(View.GONE);
                    linearCustomerSS.setVisibility(View.GONE);
                }


                // Invoice items are keyed by fbId; when items exist the note is shown with
                // newlines flattened into spaces so it stays on one line.
                MyApplication.selectedItems = MyApplication.DA.getSelectedItems(fbId);
                if (MyApplication.selectedItems.size() > 0) {
                    if (notes != null && !notes.isEmpty()) {
                        notes = notes.replace("\n", " ");
                        tvNote.setText(notes);
                        tvNoteSS.setText(notes);
                        linearNote.setVisibility(View.VISIBLE);
                        linearNoteSS.setVisibility(View.VISIBLE);
                    } else {
                        linearNote.setVisibility(View.GONE);
                        linearNoteSS.setVisibility(View.GONE);
                    }
                } else {
                    // An invoice with no items gets one synthetic line named after the note or
                    // Item, with quantity and rate 0 and the full amount; the note row is hidden
                    // because its text moved into the line.
                    ItemModel item = new ItemModel();
                    if (notes != null && !notes.isEmpty()) {
                        notes = notes.replace("\n", " ");
                        item.setName(notes);
                    } else {
                        item.setName("Item");
                    }
                    item.setSelectedQty(0);
                    item.setRate(0);
                    item.setTotalAmount(amount);
                    MyApplication.selectedItems.add(item);
                    linearNote.setVisibility(View.GONE);
                    linearNoteSS.setVisibility(View.GONE);
                }
                adapter = new SelectedItemsAdapter(getActivity(), MyApplication.selectedItems);
                recyclerView.setAdapter(adapter);
                recyclerViewSS.setAdapter(adapter);

                // The bill number is written to all three places after parsing, whatever the
                // parsing produced.
                tvBill.setText("Bill # " + bill);
                tvBillSS.setText("Bill # " + bill);
                txtTop.setText("Bill # " + bill);

                // Totals start from the invoice amount and are replaced by the item sum when items
                // exist; with the synthetic line the sum equals the amount, e.g. 800 and 800, so
                // the difference rows are hidden.
                tvTotal.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(amount));
                tvTotalSS.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(amount));
                totalamount.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(amount));
                totalamountSS.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(amount));
                if (MyApplication.selectedItems.size() > 0) {
                    itemsTotal = 0;
                    for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                        itemsTotal = itemsTotal + MyApplication.selectedItems.get(i).getTotalAmount();
                    }

                    tvTotal.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(itemsTotal));
                    tvTotalSS.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(itemsTotal));
                    if (amount > itemsTotal) {
                        double otherCharges = amount - itemsTotal;
                        tvOther.setText("Other Charges");
                        tvOtherSS.setText("Other Charges");
                        tvDiff.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(otherCharges));
                        tvDiffSS.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(otherCharges));
                        // The rows are set visible explicitly here, so a resume that now has a
                        // difference shows them even if an earlier load had hidden them.
                        rlDifference.setVisibility(View.VISIBLE);
                        rlGrandTotal.setVisibility(View.VISIBLE);
                        rlDifferenceSS.setVisibility(View.VISIBLE);
                        rlGrandTotalSS.setVisibility(View.VISIBLE);
                    } else if (amount < itemsTotal) {
                        double discount = itemsTotal - amount;
                        tvOther.setText("Discount");
                        tvOtherSS.setText("Discount");
                        tvDiff.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(discount));
                        tvDiffSS.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(discount));
                        rlDifference.setVisibility(View.VISIBLE);
                        rlGrandTotal.setVisibility(View.VISIBLE);
                        rlDifferenceSS.setVisibility(View.VISIBLE);
                        rlGrandTotalSS.setVisibility(View.VISIBLE);
                    } else {
                        rlDifference.setVisibility(View.GONE);
                        rlGrandTotal.setVisibility(View.GONE);
                        rlDifferenceSS.setVisibility(View.GONE);
                        rlGrandTotalSS.setVisibility(View.GONE);
                    }
                } else {
                    rlDifference.setVisibility(View.GONE);
                    rlGrandTotal.setVisibility(View.GONE);
                    rlDifferenceSS.setVisibility(View.GONE);
                    rlGrandTotalSS.setVisibility(View.GONE);
                }
                // A saved invoice is already in the bill book, so the button stays hidden.
                linearAddToBillBook.setVisibility(View.GONE);
                try {
                    imageList = new ArrayList<>();
                    if (local_path == null || local_path.isEmpty())
                        local_path = null;
                    imageList = MyApplication.DA.getImages(fbId, local_path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showSavedImages();

            }
            if (invoice_cursor != null)
                invoice_cursor.close();
        } else {
            // Any other from value loads nothing beyond the business header and only hides the
            // party section.
            linearCustomer.setVisibility(View.GONE);
            linearCustomerSS.setVisibility(View.GONE);
        }
        // The first resume ends by running the share handler. That handler reads the text of
        // views filled in above, so this call must stay after all the loading branches.
        if (!shareOpened) {
            shareOpened = true;
            linearShare.performClick();
        }
    }
    /**
     * Renders the SS layout at its full content size, not just the visible part, saves it through
     * saveImageToGallery and previews the saved file; without storage access it only asks, under
     * request code 1.
     */
    private void downloadInvoice() {
        if (!ParentClass.hasPermissions(getActivity(), PERMISSION)) {
            ActivityCompat.requestPermissions(getActivity(), PERMISSION, 1);
        } else {
            try {
                // Height and width come from the scroll view's child; a zero size makes
                // Bitmap.createBitmap throw, and the catch turns that into a toast.
                Bitmap image = getBitmapFromView(nestedScrollViewSS, nestedScrollViewSS.getChildAt(0).getHeight(), nestedScrollViewSS.getChildAt(0).getWidth());
                String filePath = ((ParentClass) getActivity()).saveImageToGallery(image);
                if (filePath != null && !filePath.isEmpty()) {
                    ((ParentClass) getActivity()).previewImage(getActivity(), filePath);
                }
            } catch (Exception ex) {
                ViewUtils.showExceptionToastFromActivity(ex, getActivity(), Toast.LENGTH_LONG);
            }
        }
    }
    /**
     * Renders the same SS layout to a JPEG in the external cache, exposes it through FileProvider,
     * adds each attached image with a real local path, then sends the set to a WhatsApp package,
     * or shows a selection sheet when both the main and business packages are installed.
     */
    private void shareInvoice(){
        try {
            Bitmap image = getBitmapFromView(nestedScrollViewSS, nestedScrollViewSS.getChildAt(0).getHeight(), nestedScrollViewSS.getChildAt(0).getWidth());
            // A fixed file name is reused, so each share overwrites the previous rendered image.
            File file = new File(getActivity().getExternalCacheDir(), "logicchip.jpeg");
            FileOutputStream fos;
            fos = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            files.clear();
            File finalFile = file;
            // The cache file is shared as a content URI under the app's FileProvider authority,
            // while attached images are added as their stored local URIs.
            Uri contentUri = FileProvider.getUriForFile(getActivity(), "com.eldetec.digikhata.fileprovider", finalFile);
            files.add(contentUri);
            if (imageList.size() > 0) {
                for (int i = 0; i < imageList.size(); i++) {
                    String local_path = imageList.get(i).getLocal_path();
                    if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                        files.add(Uri.parse(local_path));
                    }
                }
            }
            // cPhone is rewritten in place, so formatPhone runs on it again on each share; a
            // missing phone becomes an empty string.
            if (cPhone != null && !cPhone.isEmpty()) {
                cPhone = ((ParentClass) getActivity()).formatPhone(cPhone);
            } else {
                cPhone = "";
            }
            boolean app_installed = ((ParentClass) getActivity()).appInstalledOrNot("com.whatsapp");
            boolean business_installed = ((ParentClass) getActivity()).appInstalledOrNot("com.whatsapp.w4b");
            boolean installed_gb = ((ParentClass) getActivity()).appInstalledOrNot("com.gbwhatsapp");
            // Choice order: both the main and business packages installed shows the selection
            // sheet; otherwise the first installed of the main package, the third listed package
            // and the business package receives the files; none installed shows a toast.
            if (app_installed && business_installed) {
                WhatsAppSelectionToSendImagesBottomSheet wb = new WhatsAppSelectionToSendImagesBottomSheet(getActivity(), files, cPhone, "");
                wb.show(((ParentClass) getActivity()).getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
            } else if (app_installed)
                sendToWhatsApp(file, cPhone, "", "com.whatsapp");
            else if (installed_gb)
                sendToWhatsApp(file, cPhone, "", "com.gbwhatsapp");
            else if (business_installed)
                sendToWhatsApp(file, cPhone, "", "com.whatsapp.w4b");
            else
                Toast.makeText(getActivity(), "Whatsapp not installed!", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns a constant HTML invoice page: print styles with fixed top and bottom bars, a centred
     * avatar drawing, and sample business, customer, item and total text; none of the fragment's
     * data is inserted into it.
     */
    private String finalPrint(){
        String htmlText = "<html>" +
                "<head>" +
                "    <title>Cash Register Report</title>" +
                "    <style>" +
                "        body {" +
                "            margin: 0px;" +
                "        }" +
                "" +
                "        .footer {" +
                "            color: white;" +
                "        }" +
                "" +
                "        .heading {" +
                "            display: table-header-group;" +
                "        }" +
                "" +
                "        table th {" +
                "            font-size: 14px;" +
                "        }" +
                "" +
                "        .font-12 td {" +
                "            font-size: 14px;" +
                "        }" +
                "" +
                "        @media print {" +
                "            .header {" +
                "                position: fixed;" +
                "                top: 0;" +
                "            }" +
                "" +
                "            .footer {" +
                "                position: fixed;" +
                "                bottom: 0;" +
                "            }" +
                "" +
                "            @page {" +
                "                margin: 0px;" +
                "            }" +
                "        }" +
                "" +
                "        .footer, .footer-space {" +
                "            height: 70px;" +
                "            width: 100%;" +
                "        }" +
                "" +
                "        .header, .header-space {" +
                "            height: 20px;" +
                "            width: 100%;" +
                "        }" +
                "" +
                "        .transaction-table td {" +
                "            padding: 10px !important;" +
                "            border: 1px solid darkgray;" +
                "            word-break: break-word;" +
                "        }" +
                "" +
                "        .transaction-table th {" +
                "            padding: 10px !important;" +
                "            word-break: break-word;" +
                "            font-weight: 600;" +
                "            border: 1px solid darkgray;" +
                "            background: #f0f2f5;" +
                "        }" +
                "" +
                "        .transaction-table {" +
                "            border-radius: 5px;" +
                "            border-collapse: collapse;" +
                "            width: 100%;" +
                "            border-spacing: 0px;" +
                "            border: 1px solid darkgray" +
                "        }" +
                "" +
                "        .amount-td {" +
                "            padding-top: 10px;" +
                "            padding-bottom: 7px;" +
                "            text-align: right;" +
                "            word-break: break-word;" +
                "        }" +
                "" +
                "        .customer-detail table td,th{" +
                "            font-size: 16px !important;" +
                "        }" +
                "" +
                "        .padding-increase td{" +
                "            padding: 17px !important;" +
                "        }" +
                "" +
                "" +
                "    </style>" +
                "</head>" +
                "<body>" +
                "" +
                "<table style='width: 100%;'>" +
                "" +
                "    <thead>" +
                "    <tr>" +
                "        <td>" +
                "            <div class='header-space'>&nbsp;</div>" +
                "        </td>" +
                "    </tr>" +
                "    </thead>" +
                "" +
                "    <tbody>" +
                "    <tr>" +
                "        <td style='padding: 20px 75px;'>" +
                "            <div style='text-align: center; padding-bottom: 20px;'>" +
                "                <svg viewBox='0 0 212 212' width='70' height='70'>" +
                "                    <path fill='#DFE5E7' class='background'" +
                "                          d='M106.251.5C164.653.5 212 47.846 212 106.25S164.653 212 106.25 212C47.846 212 .5 164.654.5 106.25S47.846.5 106.251.5z'></path>" +
                "                    <path fill='#FFF' class='primary'" +
                "                          d='M173.561 171.615a62.767 62.767 0 0 0-2.065-2.955 67.7 67.7 0 0 0-2.608-3.299 70.112 70.112 0 0 0-3.184-3.527 71.097 71.097 0 0 0-5.924-5.47 72.458 72.458 0 0 0-10.204-7.026 75.2 75.2 0 0 0-5.98-3.055c-.062-.028-.118-.059-.18-.087-9.792-4.44-22.106-7.529-37.416-7.529s-27.624 3.089-37.416 7.529c-.338.153-.653.318-.985.474a75.37 75.37 0 0 0-6.229 3.298 72.589 72.589 0 0 0-9.150 6.395 71.243 71.243 0 0 0-5.924 5.47 70.064 70.064 0 0 0-3.184 3.527 67.142 67.142 0 0 0-2.609 3.299 63.292 63.292 0 0 0-2.065 2.955 56.33 56.33 0 0 0-1.447 2.324c-.033.056-.073.119-.104.174a47.92 47.920 0 0 0-1.07 1.926c-.559 1.068-.818 1.678-.818 1.678v.398c18.285 17.927 43.322 28.985 70.945 28.985 27.678 0 52.761-11.103 71.055-29.095v-.289s-.619-1.45-1.992-3.778a58.346 58.346 0 0 0-1.446-2.322zM106.002 125.5c2.645 0 5.212-.253 7.68-.737a38.272 38.272 0 0 0 3.624-.896 37.124 37.124 0 0 0 5.12-1.958 36.307 36.307 0 0 0 6.15-3.67 35.923 35.923 0 0 0 9.489-10.48 36.558 36.558 0 0 0 2.422-4.84 37.051 37.051 0 0 0 1.716-5.25c.299-1.208.542-2.443.725-3.701.275-1.887.417-3.827.417-5.811s-.142-3.925-.417-5.811a38.734 38.734 0 0 0-1.215-5.494 36.68 36.68 0 0 0-3.648-8.298 35.923 35.923 0 0 0-9.489-10.48 36.347 36.347 0 0 0-6.15-3.67 37.124 37.124 0 0 0-5.12-1.958 37.67 37.67 0 0 0-3.624-.896 39.875 39.875 0 0 0-7.68-.737c-21.162 0-37.345 16.183-37.345 37.345 0 21.159 16.183 37.342 37.345 37.342z'></path>" +
                "                </svg>" +
                "                <p style='font-size: 20px'>Business Name Here</p>" +
                "                <p style='font-size: 16px; margin-top: 5px'>Business Address here</p>" +
                "                <p style='margin-bottom: 40px; font-size: 16px;'>03000000000</p>" +
                "                <p style='margin-bottom: 40px; font-size: 40px; margin-top: 5px'>INVOICE</p>" +
                "            </div>" +
                "" +
                "            <div style='margin-bottom: 20px;'>" +
                "                <table style='table-layout: fixed; width: 100%' class='customer-detail'>" +
                "                    <tr>" +
                "                        <td style='text-align: left; width: 18%;'>Customer Name </td>" +
                "                        <td style='width: 1%;'> : </td>" +
                "                        <th style='width: 49%; text-align: left;'> Customer Name her</th>" +
                "                        <td style='width: 10%; text-align: left;'>Date</td>" +
                "                        <td style='width: 1%; text-align: center;'> : </td>" +
                "                        <th style='width: 16%; text-align: left;'>Dec 22, 2021</th>" +
                "                    </tr>" +
                "                    <tr>" +
                "                        <td style='text-align: left; width: 18%;'>Customer Address </td>" +
                "                        <td style='width: 1%;'> : </td>" +
                "                        <th style='width: 49%; text-align: left;'> Customer Address her</th>" +
                "                        <td style='width: 10%; text-align: left;'>Bill No.</td>" +
                "                        <td style='width: 1%; text-align: center;'> : </td>" +
                "                        <th style='width: 16%; text-align: left;'>2021</th>" +
                "                    </tr>" +
                "                    <tr>" +
                "                        <td style='text-align: left; width: 20%'>Customer Phone </td>" +
                "                        <td style='width: 5%;'> : </td>" +
                "                        <th style='width: 75%; text-align: left;'>Customer Phone here</th>" +
                "                    </tr>" +
                "                </table>" +
                "            </div>" +
                "            <table class='font-12 transaction-table'>" +
                "                <thead class='heading'>" +
                "                <tr>" +
                "                    <th style='width: 10%; text-align: center'>SR</th>" +
                "                    <th style='width: 35%; text-align: left'>ITEM / DESCRIPTION</th>" +
                "                    <th style='width: 15%; text-align: right'>QTY</th>" +
                "                    <th style='width: 20%; text-align: right'>RATE</th>" +
                "                    <th style='width: 20%; text-align: right'>AMOUNT</th>" +
                "                </tr>" +
                "                </thead>" +
                "                <tbody class=''>" +
                "                <tr class='text-right border-bottom'>" +
                "                    <td class='amount-td' style='text-align: center;'>1</td>" +
                "                    <td class='amount-td' style='text-align: left;'>Description here </td>" +
                "                    <td class='amount-td'>12</td>" +
                "                    <td class='amount-td'>Rs 1,000</td>" +
                "                    <td class='amount-td' style='background: #f0f2f5'>Rs 1,000</td>" +
                "                </tr>" +
                "                <tr class='padding-increase'>" +
                "                    <td></td>" +
                "                    <td></td>" +
                "                    <td></td>" +
                "                    <td></td>" +
                "                    <td style='background: #f0f2f5'></td>" +
                "                </tr>" +
                "                <tr class='padding-increase'>" +
                "                    <td></td>" +
                "                    <td></td>" +
                "                    <td></td>" +
                "                    <td></td>" +
                "                    <td style='background: #f0f2f5'></td>" +
                "                </tr>" +
                "                <tr class='padding-increase'>" +
                "                    <td></td>" +
                "                    <td></td>" +
                "                    <td></td>" +
                "                    <td></td>" +
                "                    <td style='background: #f0f2f5'></td>" +
                "                </tr>" +
                "                </tbody>" +
                "            </table>" +
                "            <table class='transaction-table' >" +
                "                <tr>" +
                "                    <th style='width: 80%; text-align: right'>TOTAL</th>" +
                "                    <th style='width: 20%; text-align: right'>Rs 1,000</th>" +
                "                </tr>" +
                "            </table>" +
                "        </td>" +
                "    </tr>" +
                "    </tbody>" +
                "" +
                "    <tfoot>" +
                "    <tr>" +
                "        <td>" +
                "            <div class='footer-space'>&nbsp;</div>" +
                "        </td>" +
                "    </tr>" +
                "    </tfoot>" +
                "" +
                "" +
                "</table>" +
                "" +
                "<div class='header' style='border-top: 10px solid #E74425;'></div>" +
                "<div class='footer' style='text-align: center; border-bottom: 10px solid #E74425;'>" +
                "    <img src='logo.png' width='200px'></div>" +
                "</body>" +
                "</html>";
        return htmlText;
    }
    /**
     * Draws a view into a new ARGB_8888 bitmap of the given size, which needs 4 bytes a pixel,
     * e.g. a 1080 by 5000 content area takes about 21.6 MB.
     */
    private Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
        Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        // The background drawable, or plain white when there is none, is painted first because
        // transparent pixels come out black once compressed to JPEG.
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }
    /**
     * Permissions are re-checked with hasPermissions instead of reading grantResults, so a partial
     * grant under PERMISSION_ALL counts as a refusal and shows the toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes other than PERMISSION_ALL and PERMISSION_REQUEST_CODE fall through both
        // branches with no action.
        if (requestCode == PERMISSION_ALL) {
            if (!ParentClass.hasPermissions(getActivity(), PERMISSIONS)) {
                Toast.makeText(getActivity(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            } else {
                ((ParentClass) getActivity()).photoDialog(getActivity());
            }
        } else if (requestCode == PERMISSION_REQUEST_CODE) {
            if (ParentClass.hasPermissions(getActivity(), PERMISSION)) {
                downloadImage();
            } else {
                Toast.makeText(getActivity(), "Permission required to download image!", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * The payload is the files list built by shareInvoice, sent as ACTION_SEND_MULTIPLE JPEGs to
     * one package; the read-grant flag lets the receiver open the FileProvider URI.
     */
    private void sendToWhatsApp(File file, String mobile, String resNumber, String pkg) {
        Intent whatsappIntent = new Intent(Intent.ACTION_MAIN);
        String toNumber = mobile + "@s.whatsapp.net";
        whatsappIntent.putExtra("jid", toNumber);
        whatsappIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        whatsappIntent.setPackage(pkg);
        whatsappIntent.setType("image/jpeg");
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        whatsappIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(whatsappIntent);
    }
    /**
     * Loads the logo from storage_path with Glide when online; the bitmap is shown in both view
     * sets and then saved through gallery_path, which records the new local path against bId.
     */
    private void downloadImage() {
        if (((ParentClass) getActivity()).isOnline()) {
            if (storage_path != null && !storage_path.isEmpty()) {
                ib_download.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                // Glide.with(getActivity()) ties the load to the host activity's lifecycle, so the
                // callback does not fire after that activity is destroyed.
                Glide.with(getActivity())
                        .asBitmap()
                        .load(storage_path)
                        .into(new CustomTarget<Bitmap>() {
                            @SuppressLint("UseCompatLoadingForDrawables")
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView.setImageBitmap(resource);
                                imageViewSS.setImageBitmap(resource);
                                rl_progress.setVisibility(View.GONE);
                                imageView.setVisibility(View.VISIBLE);
                                imageViewSS.setVisibility(View.VISIBLE);
                                image_businessSS.setVisibility(View.GONE);
                                try {
                                    gallery_path(resource);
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
            Toast.makeText(getActivity(), "No internet!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Loads slot 1 from the model's storage path, shows it in imageView1 and iv1SS, keeps the
     * bitmap on the model, saves it under a name taken from the storage path, records the new
     * local path, and writes the model back to position 0.
     */
    private void downloadImageOne(ImageModel model) {
        if (((ParentClass) getActivity()).isOnline()) {
            String storage_path = model.getStorage_path();
            String id = model.getId();
            if (storage_path != null && !storage_path.isEmpty()) {
                ibDownload1.setVisibility(View.GONE);
                progressBar1.setVisibility(View.VISIBLE);
                Glide.with(getActivity())
                        .asBitmap()
                        .load(storage_path)
                        .into(new CustomTarget<Bitmap>() {
                            @SuppressLint("UseCompatLoadingForDrawables")
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView1.setImageBitmap(resource);
                                rlProgress1.setVisibility(View.GONE);
                                ibDownload1.setVisibility(View.VISIBLE);
                                progressBar1.setVisibility(View.GONE);
                                iv1SS.setImageBitmap(resource);
                                iv1SS.setVisibility(View.VISIBLE);
                                linearSSImages.setVisibility(View.VISIBLE);
                                model.setBitmap(resource);
                                // file name is the last URL-encoded ("%2F") segment of the storage path
                                String[] path = storage_path.split(".jpg");
                                String path_list = path[0];
                                // Worked example: a storage path ending in a%2Fb%2FXYZ.jpg becomes
                                // a%2Fb%2FXYZ after the first split and XYZ after splitting on 2F,
                                // so the file is saved as XYZ.
                                String[] imgId = path_list.split("2F");
                                String img = imgId[imgId.length - 1];
                                // If saving fails the model keeps its old local path, but the
                                // thumbnail and the bitmap on the model are already set.
                                try {
                                    String new_local_path = gallery_path(resource, img);
                                    model.setLocal_path(new_local_path);
                                    MyApplication.DA.updateTransactionImagesLocalPath(id, new_local_path);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Both callers check that imageList has a first entry before
                                // calling, so position 0 exists when the callback runs.
                                imageList.set(0, model);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }
        } else {
            Toast.makeText(getActivity(), "No internet!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same steps as downloadImageOne for slot 2: imageView2 and iv2SS show the bitmap, and the
     * model goes back to position 1.
     */
    private void downloadImageTwo(ImageModel model) {
        if (((ParentClass) getActivity()).isOnline()) {
            String storage_path = model.getStorage_path();
            String id = model.getId();
            if (storage_path != null && !storage_path.isEmpty()) {
                ibDownload2.setVisibility(View.GONE);
                progressBar2.setVisibility(View.VISIBLE);
                Glide.with(getActivity())
                        .asBitmap()
                        .load(storage_path)
                        .into(new CustomTarget<Bitmap>() {
                            @SuppressLint("UseCompatLoadingForDrawables")
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView2.setImageBitmap(resource);
                                rlProgress2.setVisibility(View.GONE);
                                ibDownload2.setVisibility(View.VISIBLE);
                                progressBar2.setVisibility(View.GONE);
                                iv2SS.setImageBitmap(resource);
                                iv2SS.setVisibility(View.VISIBLE);
                                linearSSImages.setVisibility(View.VISIBLE);
                                model.setBitmap(resource);
                                String[] path = storage_path.split(".jpg");
                                String path_list = path[0];
                                String[] imgId = path_list.split("2F");
                                String img = imgId[imgId.length - 1];
                                try {
                                    String new_local_path = gallery_path(resource, img);
                                    model.setLocal_path(new_local_path);
                                    MyApplication.DA.updateTransactionImagesLocalPath(id, new_local_path);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                imageList.set(1, model);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }
        } else {
            Toast.makeText(getActivity(), "No internet!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Same steps for slot 3: imageView3 and iv3SS show the bitmap, and the model goes back to
     * position 2.
     */
    private void downloadImageThree(ImageModel model) {
        if (((ParentClass) getActivity()).isOnline()) {
            String storage_path = model.getStorage_path();
            String id = model.getId();
            if (storage_path != null && !storage_path.isEmpty()) {
                ibDownload3.setVisibility(View.GONE);
                progressBar3.setVisibility(View.VISIBLE);
                Glide.with(getActivity())
                        .asBitmap()
                        .load(storage_path)
                        .into(new CustomTarget<Bitmap>() {
                            @SuppressLint("UseCompatLoadingForDrawables")
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView3.setImageBitmap(resource);
                                rlProgress3.setVisibility(View.GONE);
                                ibDownload3.setVisibility(View.VISIBLE);
                                progressBar3.setVisibility(View.GONE);
                                iv3SS.setImageBitmap(resource);
                                iv3SS.setVisibility(View.VISIBLE);
                                linearSSImages.setVisibility(View.VISIBLE);
                                model.setBitmap(resource);
                                String[] path = storage_path.split(".jpg");
                                String path_list = path[0];
                                String[] imgId = path_list.split("2F");
                                String img = imgId[imgId.length - 1];
                                try {
                                    String new_local_path = gallery_path(resource, img);
                                    model.setLocal_path(new_local_path);
                                    MyApplication.DA.updateTransactionImagesLocalPath(id, new_local_path);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                imageList.set(2, model);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                            }
                        });
            }
        } else {
            Toast.makeText(getActivity(), "No internet!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Saves a logo bitmap as a full-quality JPEG named IMG_ plus the current time in milliseconds,
     * then stores the resulting path against bId; when the media insert or the real-path lookup
     * yields nothing, the path stays empty and nothing is stored.
     */
    private void gallery_path(Bitmap bitmap) throws IOException {

        String img = "IMG_" + System.currentTimeMillis();
        String new_local_path = "";
        // From Build.VERSION_CODES.R on, the image goes through MediaStore into the Pictures
        // subfolder set by RELATIVE_PATH; older versions write a File directly and ask the media
        // scanner to index it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String pathToSave = Environment.DIRECTORY_PICTURES + "/" + "Digi Khata";
            Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues values = ViewUtils.createContentValues(
                    MediaStore.Images.Media.DISPLAY_NAME, img,
                    MediaStore.Images.Media.MIME_TYPE, "image/jpeg"
            );
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, pathToSave);
            Uri mediaStoreOutputUri = ((ParentClass) getActivity()).getContentResolver().insert(collection, values);
            if (mediaStoreOutputUri != null) {
                OutputStream outputStream = ((ParentClass) getActivity()).getContentResolver().openOutputStream(mediaStoreOutputUri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
                // The MediaStore URI is turned into a real file path because the stored paths
                // elsewhere are file URIs read back with Uri.parse.
                String realPath = ((ParentClass) getActivity()).getRealPathFromURI(mediaStoreOutputUri);
                if (realPath != null && !realPath.isEmpty()) {
                    if (!realPath.contains("file"))
                        new_local_path = "file://" + realPath;
                    else
                        new_local_path = realPath;
                    MediaScannerConnection.scanFile(getActivity(), new String[]{realPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                }
                            }
                    );
                }
            }
        } else {
            StringBuilder mStringBuilder = new StringBuilder();
            ViewUtils.appendExternalStorageDir(mStringBuilder);
            String path = mStringBuilder + File.separator + "Digi Khata";
            File folder = new File(path);
            // mkdir creates only the final folder level and its result is not checked, so a
            // failure surfaces when the output stream is opened.
            if (!folder.exists())
                folder.mkdir();
            File f = new File(path, img + ".jpg");
            if (f.exists()) {
                f.delete();
            }
            new_local_path = Uri.fromFile(f).toString();
            // If the write throws, the IOException leaves the method before the path is stored,
            // and the caller logs it.
            FileOutputStream out = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            MediaScannerConnection.scanFile(getActivity(), new String[]{f.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        }
        // Only a non-empty path is recorded, so a failed MediaStore insert leaves the stored logo
        // path as it was.
        if (!new_local_path.isEmpty()) {
            MyApplication.DA.updateBusinessLocalPath(bId, new_local_path);
        }
    }
    /**
     * Same saving steps with a caller-chosen name, returning the local path instead of storing it;
     * the result is an empty string when the insert or lookup fails, and the callers store
     * whatever is returned.
     */
    private String gallery_path(Bitmap bitmap, String img) throws IOException {
        String new_local_path = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String pathToSave = Environment.DIRECTORY_PICTURES + "/" + "Digi Khata";
            Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues values = ViewUtils.createContentValues(
                    MediaStore.Images.Media.DISPLAY_NAME, img,
                    MediaStore.Images.Media.MIME_TYPE, "image/jpeg"
            );
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, pathToSave);
            Uri mediaStoreOutputUri = ((ParentClass) getActivity()).getContentResolver().insert(collection, values);
            if (mediaStoreOutputUri != null) {
                OutputStream outputStream = ((ParentClass) getActivity()).getContentResolver().openOutputStream(mediaStoreOutputUri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
                String realPath = ((ParentClass) getActivity()).getRealPathFromURI(mediaStoreOutputUri);
                if (realPath != null && !realPath.isEmpty()) {
                    if (!realPath.contains("file"))
                        new_local_path = "file://" + realPath;
                    else
                        new_local_path = realPath;
                    MediaScannerConnection.scanFile(getActivity(), new String[]{realPath}, null, new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {
                                }
                            }
                    );
                }
            }
        } else {
            StringBuilder mStringBuilder = new StringBuilder();
            ViewUtils.appendExternalStorageDir(mStringBuilder);
            String path = mStringBuilder + File.separator + "Digi Khata";
            File folder = new File(path);
            if (!folder.exists())
                folder.mkdir();
            File f = new File(path, img + ".jpg");
            // On older versions an existing file of the same name is removed first, so a repeated
            // download of the same image replaces the earlier copy.
            if (f.exists()) {
                f.delete();
            }
            new_local_path = Uri.fromFile(f).toString();
            FileOutputStream out = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            MediaScannerConnection.scanFile(getActivity(), new String[]{f.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {
                }
            });
        }
        // Returns a file URI string on success, matching the form that showSavedImages parses
        // back.
        return new_local_path;
    }
    /**
     * Handles three request codes with the same ending: the picked or captured image is passed to
     * scaleDown with 1024, shown as the logo and saved through gallery_path, which records it for
     * bId; other request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                Bitmap photo = null;
                Uri filePath = null;
                // Code 0 reads the photo from MyApplication.cameraPhotoPath; when that path is
                // missing it sets the cameraError preference and starts CameraX for result code 2
                // instead.
                if (MyApplication.cameraPhotoPath != null && !MyApplication.cameraPhotoPath.isEmpty()) {
                    filePath = Uri.fromFile(new File(MyApplication.cameraPhotoPath));
                    try {
                        photo = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), filePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (photo != null) {
                        Bitmap scaled = null;
                        try {
                            scaled = ((ParentClass) getActivity()).scaleDown(photo, 1024, filePath, true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (scaled != null) {
                            imageView.setImageBitmap(scaled);
                            image_business.setVisibility(View.GONE);
                            rl_progress.setVisibility(View.GONE);
                            imageView.setVisibility(View.VISIBLE);
                            try {
                                gallery_path(scaled);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // The fallback capture returns through the requestCode 2 branch below with its
                    // path in an extra.
                    SharedPreferenceClass.setBooleanValue("cameraError", true);
                    Intent i = new Intent(getActivity(), CameraX.class);
                    startActivityForResult(i, 2);
                }
            }
        } else if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // Code 1 takes the image from the returned data URI, and the scaling call is given
                // the real path resolved from that URI.
                if (data != null) {
                    Uri filePath = data.getData();
                    Bitmap photo = null;
                    try {
                        photo = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), filePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (photo != null) {
                        Bitmap scaled = null;
                        try {
                            scaled = ((ParentClass) getActivity())
                                    .scaleDown(photo, 1024, Uri.parse(((ParentClass) getActivity()).getRealPathFromURI(filePath)), true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (scaled != null) {
                            imageView.setImageBitmap(scaled);
                            image_business.setVisibility(View.GONE);
                            rl_progress.setVisibility(View.GONE);
                            imageView.setVisibility(View.VISIBLE);
                            try {
                                gallery_path(scaled);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                // Code 2 reads the image path from the keyName extra of the result.
                String p = data.getStringExtra("keyName");
                Uri filePath = Uri.parse(p);
                Bitmap photo = null;
                try {
                    photo = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), filePath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photo != null) {
                    Bitmap scaled = null;
                    try {
                        scaled = ((ParentClass) getActivity()).scaleDown(photo, 1024, filePath, true);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (scaled != null) {
                        imageView.setImageBitmap(scaled);
                        image_business.setVisibility(View.GONE);
                        rl_progress.setVisibility(View.GONE);
                        imageView.setVisibility(View.VISIBLE);
                        try {
                            gallery_path(scaled);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
    /**
     * Confirmation dialog built on the dialog_exit layout; Yes dismisses and deletes, No only
     * dismisses.
     */
    private void deleteDialog(){
        final Dialog dialog = new Dialog(getActivity());
        ((ParentClass)getActivity()).loadLanguage();
        dialog.setContentView(R.layout.dialog_exit);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        final TextView btnNO = dialog.findViewById(R.id.btnNO);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                deletData();
            }
        });
        btnNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The window is stretched to full width with a transparent background so only the layout's
        // own drawing shows.
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
    /**
     * Deletes the invoice by id, then for each selected item with a stock id calls
     * permanentDeleteStockStatus and rewrites the item's value from calculateStock; after syncing
     * it removes the linked record named by local_path and closes the screen. A response of 0 or
     * less only shows a toast.
     */
    public void deletData() {
        String dateTime = ((ParentClass)getActivity()).current_date_time();
        long response = MyApplication.DA.deleteBill(id, dateTime);
        if (response > 0){
            // selectedItems still holds the invoice lines loaded in onResume, which is where the
            // stock ids come from.
            if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                    String sId = MyApplication.selectedItems.get(i).getStockId();
                    if (sId != null && !sId.isEmpty()) {
                        String itemId = MyApplication.selectedItems.get(i).getId();
                        response = MyApplication.DA.permanentDeleteStockStatus(sId, dateTime);
                        // The value is recomputed only when the status row was removed; a failure
                        // in that step is logged and the loop moves on to the next item.
                        if (response > 0) {
                            try{
                                double stockvalue = MyApplication.DA.calculateStock(itemId);
                                MyApplication.DA.updateStockValueWithTime(itemId,0,stockvalue,dateTime);
                            }catch (Exception ex){
                                ex.printStackTrace();
                            }
                        }
                    }
                }
                ((ParentClass)getActivity()).sendStockToFirebase(MyApplication.DA);
            }
            // Records the change time in preferences and sets MyApplication.isChanged before the
            // invoice sync.
            SharedPreferenceClass.setValue("device_activity_date", dateTime);
            MyApplication.isChanged = true;
            ((ParentClass) getActivity()).sendInvoiceToFirebase(MyApplication.DA);

            // local_path is set only by the Bill branch of onResume, the only branch that makes
            // linearDelete visible; a Transactions key removes the transaction through dltTrans, a
            // CashRegister key removes the cash entry, and other keys remove nothing more.
            if (local_path != null && !local_path.isEmpty() && local_path.contains("Transactions")) {
                dltTrans();
            } else if (local_path != null && !local_path.isEmpty() && local_path.contains("CashRegister")) {
                response = MyApplication.DA.deleteCashEntryFromTrans(local_path, dateTime);
                if (response > 0) {
                    ((ParentClass) getActivity()).sendCashRegisterToFirebase(MyApplication.DA);
                }
            }
            Toast.makeText(getActivity(), "Bill deleted!", Toast.LENGTH_SHORT).show();
            // finish() closes the host activity, so the deleted bill is not shown again.
            getActivity().finish();
        }else {
            Toast.makeText(getActivity(), "Bill not deleted!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Removes the transaction keyed by the invoice's fbId and syncs transactions only when a row
     * was affected; errors are logged.
     */
    private void dltTrans() {
        String dateTime = ((ParentClass) getActivity()).current_date_time();
        try {
            long response = MyApplication.DA.permanentDeleteTrx(fbId, dateTime);
            if (response > 0) {
                ((ParentClass) getActivity()).sendTransactionToFirebase(MyApplication.DA);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the three image slots from imageList, trying each entry's local file, then a copy
     * derived from its storage path, and otherwise a progress placeholder; when the list is empty
     * it shows imageCount placeholders and fetches the list.
     */
    private void showSavedImages() {
        try {
            int imageListSize = imageList.size();

            if (imageListSize > 0) {
                int totalImages = 0;
                // Entries are handled in ascending order: showing slot 0 hides slots 1 and 2,
                // showing slot 1 hides slot 3, and later iterations show them again when they hold
                // images.
                for (int i = 0; i < imageListSize; i++) {
                    ImageModel model = imageList.get(i);
                    String id = model.getId();
                    String localPath = model.getLocal_path();
                    String storagePath = model.getStorage_path();
                    // An entry at index 3 or beyond still counts toward totalImages but has no
                    // view of its own.
                    if (localPath != null && !localPath.isEmpty() && !localPath.equals("deleted")) {
                        try {
                            // getBitmap decodes the full image through the content resolver; a
                            // missing or unreadable file throws and switches the slot to its
                            // placeholder when a storage path exists.
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), Uri.parse(localPath));
                            if (i == 0) {
                                imageView1.setImageBitmap(bitmap);
                                rlProgress1.setVisibility(View.GONE);
                                rl1.setVisibility(View.VISIBLE);
                                rl2.setVisibility(View.GONE);
                                rl3.setVisibility(View.GONE);
                                iv1SS.setImageBitmap(bitmap);
                                iv1SS.setVisibility(View.VISIBLE);
                                iv2SS.setVisibility(View.GONE);
                                iv3SS.setVisibility(View.GONE);
                            } else if (i == 1) {
                                imageView2.setImageBitmap(bitmap);
                                rlProgress2.setVisibility(View.GONE);
                                rl2.setVisibility(View.VISIBLE);
                                rl3.setVisibility(View.GONE);

                                iv2SS.setImageBitmap(bitmap);
                                iv2SS.setVisibility(View.VISIBLE);
                                iv3SS.setVisibility(View.GONE);
                            } else if (i == 2) {
                                imageView3.setImageBitmap(bitmap);
                                rlProgress3.setVisibility(View.GONE);
                                rl3.setVisibility(View.VISIBLE);

                                iv3SS.setImageBitmap(bitmap);
                                iv3SS.setVisibility(View.VISIBLE);
                            }
                            totalImages++;
                            model.setBitmap(bitmap);
                            imageList.set(i, model);
                        } catch (Exception e) {
                            // The local file failed but a remote copy exists, so the slot shows
                            // its progress placeholder and waits for a download.
                            if (storagePath != null && !storagePath.isEmpty()) {
                                if (i == 0) {
                                    rlProgress1.setVisibility(View.VISIBLE);
                                    rl1.setVisibility(View.VISIBLE);
                                    rl2.setVisibility(View.GONE);
                                    rl3.setVisibility(View.GONE);
                                } else if (i == 1) {
                                    rlProgress2.setVisibility(View.VISIBLE);
                                    rl2.setVisibility(View.VISIBLE);
                                    rl3.setVisibility(View.GONE);
                                } else {
                                    rlProgress3.setVisibility(View.VISIBLE);
                                    rl3.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else if (storagePath != null && !storagePath.isEmpty()) {
                        // look for a previously downloaded copy in the app's picture folder
                        String[] path = storagePath.split(".jpg");
                        String str = path[0];
                        String name[] = str.split("2F");
                        String file_name = name[name.length - 1];
                        // Example: a storage path ending in %2FXYZ.jpg yields XYZ.jpg, looked for
                        // under the Pictures subfolder from Build.VERSION_CODES.R on and directly
                        // in the app folder before that.
                        file_name = file_name + ".jpg";
                        String new_local_path = "";
                        // The folder chosen per version matches where gallery_path saves images,
                        // so a copy saved earlier on this device is found again.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            new_local_path = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + file_name;
                        } else {
                            new_local_path = "file:///storage/emulated/0/Digi%20Khata/" + file_name;
                        }
                        try {
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), Uri.parse(new_local_path));
                            if (i == 0) {
                                imageView1.setImageBitmap(bitmap);
                                rlProgress1.setVisibility(View.GONE);
                                rl1.setVisibility(View.VISIBLE);
                                rl2.setVisibility(View.GONE);
                                rl3.setVisibility(View.GONE);
                                iv1SS.setImageBitmap(bitmap);
                                iv1SS.setVisibility(View.VISIBLE);
                                iv2SS.setVisibility(View.GONE);
                                iv3SS.setVisibility(View.GONE);
                            } else if (i == 1) {
                                imageView2.setImageBitmap(bitmap);
                                rlProgress2.setVisibility(View.GONE);
                                rl2.setVisibility(View.VISIBLE);
                                rl3.setVisibility(View.GONE);

                                iv2SS.setImageBitmap(bitmap);
                                iv2SS.setVisibility(View.VISIBLE);
                                iv3SS.setVisibility(View.GONE);
                            } else if (i == 2) {
                                imageView3.setImageBitmap(bitmap);
                                rlProgress3.setVisibility(View.GONE);
                                rl3.setVisibility(View.VISIBLE);
                                iv3SS.setImageBitmap(bitmap);
                                iv3SS.setVisibility(View.VISIBLE);
                            }
                            totalImages++;
                            model.setBitmap(bitmap);
                            imageList.set(i, model);
                            try {
                                // A copy found this way is recorded as the entry's local path
                                // through updateTransactionImagesLocalPath; a failure there is
                                // logged and the slot stays filled.
                                MyApplication.DA.updateTransactionImagesLocalPath(id, new_local_path);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        } catch (Exception e) {
                            // Neither file could be read, so the slot shows its progress
                            // placeholder and waits for a download.
                            if (i == 0) {
                                rlProgress1.setVisibility(View.VISIBLE);
                                rl1.setVisibility(View.VISIBLE);
                                rl2.setVisibility(View.GONE);
                                rl3.setVisibility(View.GONE);
                            } else if (i == 1) {
                                rlProgress2.setVisibility(View.VISIBLE);
                                rl2.setVisibility(View.VISIBLE);
                                rl3.setVisibility(View.GONE);
                            } else if (i == 2) {
                                rlProgress3.setVisibility(View.VISIBLE);
                                rl3.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // An entry with neither path hides its own slot and every later one; later
                        // entries with images show theirs again.
                        if (i == 0) {
                            rl1.setVisibility(View.GONE);
                            rl2.setVisibility(View.GONE);
                            rl3.setVisibility(View.GONE);
                        } else if (i == 1) {
                            rl2.setVisibility(View.GONE);
                            rl3.setVisibility(View.GONE);
                        } else if (i == 2) {
                            rl3.setVisibility(View.GONE);
                        }
                    }
                }
                // When any slot was filled, the SS image row is shown and the method returns;
                // otherwise execution falls through to hiding it.
                linearImages.setVisibility(View.VISIBLE);
                if (totalImages > 0) {
                    linearSSImages.setVisibility(View.VISIBLE);
                    return;
                }
            } else {
                // Empty list: imageCount 1 or 2 shows that many placeholders, any larger count
                // shows all three, and 0 hides the section.
                if (imageCount > 0) {
                    if (imageCount == 1) {
                        rlProgress1.setVisibility(View.VISIBLE);
                        rl1.setVisibility(View.VISIBLE);
                        rl2.setVisibility(View.GONE);
                        rl3.setVisibility(View.GONE);
                    } else if (imageCount == 2) {
                        rlProgress1.setVisibility(View.VISIBLE);
                        rlProgress2.setVisibility(View.VISIBLE);
                        rl1.setVisibility(View.VISIBLE);
                        rl2.setVisibility(View.VISIBLE);
                        rl3.setVisibility(View.GONE);
                    } else {
                        rlProgress1.setVisibility(View.VISIBLE);
                        rlProgress2.setVisibility(View.VISIBLE);
                        rlProgress3.setVisibility(View.VISIBLE);
                        rl1.setVisibility(View.VISIBLE);
                        rl2.setVisibility(View.VISIBLE);
                        rl3.setVisibility(View.VISIBLE);
                    }
                    linearImages.setVisibility(View.VISIBLE);
                    // The fetch is tagged with an empty string, so after reloading the list it
                    // downloads no slot, and hideProgressBar also ignores that tag.
                    if (((ParentClass) getActivity()).isOnline())
                        getTrxImagesById("");
                } else {
                    linearImages.setVisibility(View.GONE);
                }


            }
            // Reached when no slot was filled, so the SS copy shows no image row.
            linearSSImages.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Fetches the invoice's image list by serverId with the saved bearer token, inserts or marks
     * deleted the local image rows it describes, reloads imageList, redraws the slots and, when i
     * is 1, 2 or 3, downloads that slot.
     */
    private void getTrxImagesById(String i) {
        if (((ParentClass) getActivity()).isOnline()) {
            // Only runs when online; offline the caller's spinner is left as the caller set it.
            String url = Urls.baseUrl2 + "/invoices/getInvoiceImagesByInvoiceId/" + serverId;
            StringRequest sr = new StringRequest(Request.Method.GET, url, response -> {
                try {
                    JSONArray arr = new JSONArray(response);
                    JSONObject obj = arr.getJSONObject(0);
                    // The body is a JSON array whose first object carries code; 404 means nothing
                    // to fetch, 401 starts a token refresh, and any other non-200 code stops.
                    int code = obj.getInt("code");
                    if (code != 200) {
                        // 404 restores the slot's button and returns without touching the image
                        // rows.
                        if (code == 404) {
                            hideProgressBar(i);
                            return;
                        }
                        if (code == 401) {
                            // token expired: refresh it and retry the request
                            StringRequest sr2 = new StringRequest(Request.Method.POST, Urls.baseUrl + "/auth/refreshToken", response1 -> {
                                try {
                                    JSONArray tokenArr = new JSONArray(response1);
                                    JSONObject tokenObj = tokenArr.getJSONObject(0);
                                    // A successful refresh stores the new token in memory and
                                    // preferences and calls this method again with the same slot
                                    // tag, so the request repeats with the new header.
                                    if (tokenObj.getInt("code") == 200) {
                                        MyApplication.loginToken = tokenObj.getString("token");
                                        SharedPreferenceClass.setValue("LoginToken", MyApplication.loginToken);
                                        getTrxImagesById(i);
                                    } else {
                                        hideProgressBar(i);
                                        ((ParentClass)getActivity()).api_logs("/auth/refreshToken", response1);
                                    }
                                } catch (Exception e) {
                                    hideProgressBar(i);
                                }
                            }, error -> {
                                try {
                                    hideProgressBar(i);
                                    ((ParentClass)getActivity()).api_logs("/auth/refreshToken", error.toString());
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }) {
                                @Override
                                public Map<String, String> getHeaders() {
                                    HashMap<String, String> headers = new HashMap<>();
                                    headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                                    return headers;
                                }
                            };
                            RequestQueue refreshQueue = VolleySingleton.getInstance(getActivity()).getRequestQueue();
                            // Retry settings come from MyApplication with a backoff multiplier of
                            // 1.0, so each retry keeps the same timeout; caching is off so the
                            // response is not served from the cache.
                            sr2.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
                            sr2.setShouldCache(false);
                            refreshQueue.add(sr2);
                            return;
                        }
                        // Any other non-200 code restores the slot's button and logs the response.
                        hideProgressBar(i);
                        ((ParentClass)getActivity()).api_logs("/stock/getStockImagesByStockId/" + serverId, response);
                        return;
                    }
                    JSONArray jsonArray = obj.getJSONArray("data");
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject imageObj = jsonArray.getJSONObject(j);
                        // Only entries with sPath count. An entry whose offline_id already has a
                        // local row is only checked for is_deleted 1; a new entry is inserted
                        // unless it is marked deleted or its sPath is empty.
                        if (imageObj.has("sPath")) {
                            String offlineId = imageObj.has("offline_id") ? imageObj.getString("offline_id") : "";
                            String imageServerId = imageObj.has("id") ? imageObj.getString("id") : "";
                            String pictID = "";
                            if (imageObj.has("fb_key"))
                                pictID = imageObj.getString("fb_key");
                            // The image key prefers fb_key and falls back to offline_id, e.g. no
                            // fb_key and offline_id 42 give a storage path of the invoice fbId
                            // followed by /Images/42.
                            if (pictID == null || pictID.isEmpty())
                                pictID = offlineId;
                            String sPath = imageObj.getString("sPath");
                            ArrayList<ImageModel> imgList = MyApplication.DA.getTrxImagesAPI(offlineId);
                            if (imgList.size() > 0) {
                                if (imageObj.has("is_deleted") && imageObj.getString("is_deleted").equals("1")) {
                                    MyApplication.DA.updateTransactionImagesDelete(imgList.get(0).getId());
                                }
                            } else if (!(imageObj.has("is_deleted") && imageObj.getString("is_deleted").equals("1")) && !sPath.isEmpty()) {
                                try {
                                    String storagePath = fbId + "/Images/" + pictID;
                                    // Integer.parseInt(id) needs a numeric invoice id; a
                                    // non-numeric id throws here, is logged, and that entry is
                                    // skipped.
                                    MyApplication.DA.insertImagesFromAPI(Integer.parseInt(id), sPath, storagePath, true,
                                            ((ParentClass) getActivity()).current_date_time(), offlineId, imageServerId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // A malformed response restores the button and skips the reload.
                    hideProgressBar(i);
                    return;
                }
                try {
                    // The list is cleared and then replaced by a fresh lookup, so a failed lookup
                    // leaves imageList empty.
                    imageList.clear();
                    if (local_path == null || local_path.isEmpty())
                        local_path = null;
                    imageList = MyApplication.DA.getImages(fbId, local_path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    showSavedImages();
                    // Slot tags map to list positions 0, 1 and 2; when the reloaded list is too
                    // short for the tag, the button is restored instead.
                    if (i.equals("1")) {
                        if (imageList.size() > 0) {
                            downloadImageOne(imageList.get(0));
                        } else {
                            hideProgressBar(i);
                        }
                    } else if (i.equals("2")) {
                        if (imageList.size() > 1) {
                            downloadImageTwo(imageList.get(1));
                        } else {
                            hideProgressBar(i);
                        }
                    } else if (i.equals("3")) {
                        if (imageList.size() > 2) {
                            downloadImageThree(imageList.get(2));
                        } else {
                            hideProgressBar(i);
                        }
                    }
                } catch (Exception e) {
                    hideProgressBar(i);
                }
            }, error -> {
                try {
                    // A network error also restores the slot's button and logs the error text.
                    hideProgressBar(i);
                    ((ParentClass)getActivity()).api_logs("/stock/getStockImagesByStockId/" + serverId, error.toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("Authorization", "Bearer " +  MyApplication.loginToken);
                    return headers;
                }
            };
            RequestQueue requestQueue = VolleySingleton.getInstance(getActivity()).getRequestQueue();
            // Same retry and cache settings as the refresh request.
            sr.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
            sr.setShouldCache(false);
            requestQueue.add(sr);
        }
    }

    /**
     * Restores the download button and hides the spinner of slot 1, 2 or 3; any other tag,
     * including the empty one, changes nothing.
     */
    private void hideProgressBar(String i) {
        if (i.equals("1")) {
            ibDownload1.setVisibility(View.VISIBLE);
            progressBar1.setVisibility(View.GONE);
        } else if (i.equals("2")) {
            ibDownload2.setVisibility(View.VISIBLE);
            progressBar2.setVisibility(View.GONE);
        } else if (i.equals("3")) {
            ibDownload3.setVisibility(View.VISIBLE);
            progressBar3.setVisibility(View.GONE);
        }
    }

    // Static entry points of the dialog click listeners: each closes its dialog.
    public static void onDeleteDialogCancelClicked(Dialog dialog, View view) {
        dialog.dismiss();
    }

    // Static entry points of MediaScanListener: the scan result is not used.
    public static void onGalleryScanCompleted(String path, Uri uri) {
    }

    public static void onGalleryScanCompletedNoop(String path, Uri uri) {
    }

    // Static entry points of BillsClickListener: each runs the click handler already set on its view.
    public static void onFirstImageDownloadClicked(BillsFragment target, View v) {
        // target.ibDownload1 is bound in onCreateView, so calling this before the view exists
        // throws a NullPointerException; afterwards it goes through the same permission and online
        // checks as a real tap.
        target.ibDownload1.performClick();
    }

    public static void onSecondImageDownloadClicked(BillsFragment target, View v) {
        // Same as the first-slot entry point, through ibDownload2.
        target.ibDownload2.performClick();
    }

    public static void onThirdImageDownloadClicked(BillsFragment target, View v) {
        // Same as the first-slot entry point, through ibDownload3.
        target.ibDownload3.performClick();
    }

    public static void onFirstImageClicked(BillsFragment target, View v) {
        // Runs the thumbnail listener, which opens ShowFullImage at slot 0.
        target.imageView1.performClick();
    }

    public static void onSecondImageClicked(BillsFragment target, View v) {
        target.imageView2.performClick();
    }

    public static void onThirdImageClicked(BillsFragment target, View v) {
        target.imageView3.performClick();
    }
}

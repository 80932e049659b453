/*
 * Shows one sales record as an invoice screen inside InvoiceActivity, loading it from the local
 * database according to the host's from value: a customer or supplier transaction, a cash register
 * entry, a stock line, or a saved bill. onCreateView reads the host's ids, clears the shared
 * MyApplication.selectedItems and wires every button. onResume then fills the business header,
 * party details, item lines, totals and up to three attached images, and on its first run clicks
 * the share row. Every value is written twice, into the on-screen views and into their SS twins
 * inside nestedScrollViewSS, which downloadInvoice draws to a picture. Attached images live in the
 * static imageList and come from local files, from paths rebuilt from cloud file names, or from a
 * server call whose reply is merged into the database before the list is reloaded.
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
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessCardsActivity;
import com.eldetec.digikhata.activity.business.BusinessUtils;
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
import com.google.firebase.database.DatabaseReference;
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
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity must be both an InvoiceActivity and a ParentClass. onCreateView and almost
 * every handler cast getActivity() to these types, so any other host throws ClassCastException as
 * soon as the view is created. Most handlers also need getActivity() to be non-null, so they must
 * run only while the fragment is attached.
 */
public class QuotesFragment extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Request code for the combined camera and storage request. When it is granted,
     * onRequestPermissionsResult opens the photo dialog, so the tap that asked for permission
     * still ends in the picker.
     */
    private static final int PERMISSION_ALL = 100;
    /**
     * Request code for the storage-only request. When it is granted, onRequestPermissionsResult
     * always runs downloadImage for the business picture, whichever download button raised the
     * request.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Set in onResume to the %20-encoded URI of the business image, and only when that file exists
     * on disk. This is a different field from local_path below.
     */
    String localPath;
    TextView txtTop;
    ImageButton ibSet;
    /**
     * local_path is set only by the Bill branch of onResume, and deletData and
     * onStockImagesResponse read it; the other branches use a local variable of the same name
     * instead. fbId is set by every record branch, and cAdd keeps the raw address JSON for the
     * share sheet.
     */
    private String local_path, fbId, partyId, id, from, source, country, cAdd;
    /**
     * Each view with the SS suffix mirrors the view of the same name without it. The SS views sit
     * inside nestedScrollViewSS, so both sets must be updated together or the saved picture will
     * differ from the screen.
     */
    private TextView totalamount, tvbName, tvBaddress, tvNumber, cusName, tvDate, cAddress, tvBill, tvPhone, tvDiff, tvTotal, tvOther, totalamountSS, tvbNameSS, tvBaddressSS, tvNumberSS, cusNameSS, tvDateSS, cAddressSS, tvBillSS, tvPhoneSS, tvDiffSS, tvTotalSS, tvOtherSS;
    private RecyclerView recyclerView, recyclerViewSS;
    /**
     * Both permissions are needed before the business photo picker opens, because the picked image
     * is also written to shared storage by gallery_path.
     */
    private final String[] PERMISSIONS =
            {
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

    /**
     * Storage alone covers saving the logo, the attached images and the rendered invoice.
     */
    private final String[] PERMISSION =
            {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
    /**
     * itemsTotal is the sum of the line totals and amount is the record's stored amount. onResume
     * shows their gap as Other Charges when amount is larger and as Discount when it is smaller.
     */
    private double itemsTotal = 0, amount = 0;
    private RelativeLayout rl_progress, rlDifference, rlTotal, rlGrandTotal, rlHeading, rlDifferenceSS, rlTotalSS, rlGrandTotalSS, rlHeadingSS, rl1, rl2, rl3, rlProgress1, rlProgress2, rlProgress3;
    private ImageView imageView, image_business, imageViewSS, image_businessSS, iv1SS, iv2SS, iv3SS, imageView1, imageView2, imageView3;
    private NestedScrollView nestedScrollViewSS;
    private LinearLayout linearEdit, linearDelete, linearAddToBillBook, linearNote, linearNoteSS, linearCustomer, linearCustomerSS, linearShare, linearImages, linearSSImages;
    private ImageButton ibAddImage, ib_download, ibDownload1, ibDownload2, ibDownload3;
    private LinearLayout linearCapture, linearDownload, linearBusiness;
    private TextView tvNote, tvNoteSS;
    private SelectedItemsAdapter adapter;
    private ProgressBar progressBar, progressBar1, progressBar2, progressBar3;
    private ImageView img;
    /**
     * notes and bill hold the two halves of a details text split at the _bill_ marker. The
     * add-to-bill-book handler joins them back together. storage_path is the remote URL of the
     * business image.
     */
    private String entryDate, notes, bill, bId, cPhone, storage_path;
    /**
     * The URIs passed to the send intent. shareInvoice clears and rebuilds this list each time,
     * with the rendered invoice first and then each usable attached image.
     */
    private ArrayList<Uri> files;
    /**
     * billNo comes from getBillNumber in onCreateView. imageCount is read only by the Bill branch,
     * and it lets the image rows and a server fetch appear while imageList is still empty.
     */
    private int billNo = 0, imageCount = 0;
    /**
     * Makes onResume click the share row only on its first run; later resumes, such as a return
     * from the share screen, skip it.
     */
    private boolean shareOpened = false;
    /**
     * The last path segment of the image list URL. Only the Bill branch sets it, so for other
     * records the request ends in an empty segment.
     */
    private String serverId = "";
    /**
     * Static, so every instance shares one list. Index 0, 1 and 2 map to imageView1..3 and
     * iv1SS..iv3SS. onResume replaces the list and onStockImagesResponse reloads it, and the
     * download callbacks write a model back into its fixed slot.
     */
    public static ArrayList<ImageModel> imageList = new ArrayList<>();
    private String mParam1;
    private String mParam2;

    /**
     * Use this factory method to create a new instance of this fragment
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment QuotesFragment.
     */
    public static QuotesFragment newInstance(String param1, String param2) {
        QuotesFragment fragment = new QuotesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * files is created here rather than at first use because shareInvoice calls clear() on it
     * before adding anything.
     */
    public QuotesFragment() {
        // Required empty public constructor
        files = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // mParam1 and mParam2 are filled only when newInstance supplied arguments; with the
        // no-argument constructor they stay null.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_quotes, container, false);
        ((ParentClass) getActivity()).loadLanguage();

        // MyApplication.DA must be set before onResume, the click handlers and the image callbacks
        // run, since all of them call it without a null check.
        SharedPreferenceClass.getInstance(getActivity());
        MyApplication.DA = DatabaseAssist.getInstance(getActivity());

        // The settings button opens ThemesAndPrint with no extras and no result.
        ibSet=view.findViewById(R.id.ibSet);
        ibSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iSet=new Intent(getActivity(), ThemesAndPrint.class);
                startActivity(iSet);
            }
        });



        // These host values are copied once per view creation. onResume picks its branch from from
        // and its record from id, and the Bill branch later replaces partyId with the invoice's
        // customer_id.
        id = ((InvoiceActivity) getActivity()).id;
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

        // The SS list gets a manager with only a context, while the on-screen list states vertical
        // and not reversed.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerViewSS.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));

        // selectedItems is shared through MyApplication. Emptying it keeps the items of a
        // previously opened record out of this one. The Stock branch empties this list again
        // before adding its line.
        if (MyApplication.selectedItems != null) {
            MyApplication.selectedItems.clear();
        } else {
            MyApplication.selectedItems = new ArrayList<>();
        }

        ImageButton ibBack = view.findViewById(R.id.ibBack);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Tapping the business picture or the add button asks for camera and storage together.
        // Granted results come back through onRequestPermissionsResult, and the picked photo
        // through onActivityResult.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!ParentClass.hasPermissions(getActivity(), PERMISSIONS)) {
                    ActivityCompat.requestPermissions(getActivity(), PERMISSIONS, PERMISSION_ALL);
                } else {
                    ((ParentClass) getActivity()).photoDialog(getActivity());
                }
            }
        });
        ibAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!ParentClass.hasPermissions(getActivity(), PERMISSIONS)) {
                    ActivityCompat.requestPermissions(getActivity(), PERMISSIONS, PERMISSION_ALL);
                } else {
                    ((ParentClass) getActivity()).photoDialog(getActivity());
                }
            }
        });

        // Downloads the business picture from storage_path, which onResume sets from the business
        // row. If it is still null or empty, downloadImage does nothing.
        ib_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ParentClass.hasPermissions(getActivity(), PERMISSION)) {
                    ActivityCompat.requestPermissions(getActivity(), PERMISSION, PERMISSION_REQUEST_CODE);
                } else {
                    downloadImage();
                }
            }
        });


        // Opens the business card screen for this bId in its More mode.
        linearBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), BusinessCardsActivity.class);
                i.putExtra("bId", bId);
                i.putExtra("type", "More");
                startActivity(i);
            }
        });

        // A from of Supplier opens the supplier profile and every other value opens the customer
        // profile. cPhone stays null unless onResume split a phone of the form country-number into
        // exactly two parts.
        linearCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i;
                if (from.equals("Supplier")) {
                    i = new Intent(getActivity(), SupplierProfileActivity.class);
                } else {
                    i = new Intent(getActivity(), CustomerProfileActivity.class);
                }
                i.putExtra("phone", cPhone);
                i.putExtra("name", cusName.getText().toString().trim());
                i.putExtra("cId", partyId);
                startActivity(i);

            }
        });
        // Opens the invoice editor for this record id; the screen reads type edit and color red as
        // extras.
        linearEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), InvoiceInOutActivity.class);
                i.putExtra("iId", id);
                i.putExtra("type", "edit");
                i.putExtra("color", "red");
                startActivity(i);

            }
        });
        // Only shows the confirmation dialog; the delete itself runs from the Yes button.
        linearDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                deleteDialog();

            }
        });
        // Draws the full SS scroll content to a bitmap and saves it; see downloadInvoice.
        linearDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                downloadInvoice();
            }
        });
        // Every extra is read from views and fields that onResume fills. Each try block only keeps
        // one failing read from stopping the remaining extras.
        linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), HtmlViewBottomSheet.class);
                try {
                    i.putExtra("businessName", tvbName.getText().toString());
                } catch (Exception ignored) {

                }
                try {
                    i.putExtra("partyId", partyId);
                } catch (Exception ignored) {

                }
                try {
                    i.putExtra("from", from);
                } catch (Exception ignored) {

                }
                try {
                    i.putExtra("fbId", fbId);
                } catch (Exception ignored) {

                }
                try {
                    i.putExtra("id", id);
                } catch (Exception ignored) {

                }
                try {
                    i.putExtra("bimage", storage_path);
                } catch (Exception ignored) {

                }
                try {
                    i.putExtra("businessPhone", tvPhone.getText().toString());
                } catch (Exception ignored) {

                }
                try {
                    tvBaddress.getText().toString();
                    i.putExtra("businessAddress", tvBaddress.getText().toString());
                } catch (Exception ignored) {

                }
                try {
                    i.putExtra("businessBill", tvBill.getText().toString());
                } catch (Exception ignored) {

                }
                try {
                    i.putExtra("customerName", cusName.getText().toString());
                } catch (Exception ignored) {

                }
                try {
                    i.putExtra("customerAddress", cAdd);
                } catch (Exception ignored) {

                }
                try {
                    i.putExtra("difference", tvDiff.getText().toString());
                } catch (Exception ignored) {

                }
                try {
                    i.putExtra("itemTotal", itemsTotal);
                } catch (Exception ignored) {

                }
                try {
                    i.putExtra("amount", amount);
                } catch (Exception ignored) {

                }
                try {
                    i.putExtra("totalAmount", totalamount.getText().toString());
                } catch (Exception ignored) {

                }

                // The SS note view holds only the text before the _bill_ marker. toString never
                // returns null, so an empty note goes out as an empty string through the else
                // branch.
                String notes = tvNoteSS.getText().toString();
                if (notes != null && notes.length() > 0) {
                    i.putExtra("notes", notes);
                } else {
                    i.putExtra("notes", "");
                }
                startActivity(i);
            }
        });
        // Turns the shown record into a new invoice row and links the source rows to it. Nothing
        // happens when the business has no Firebase id, or when no new id can be made.
        linearAddToBillBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String invFbId;
                // Both the invoice path and the Firebase reference are keyed by this id, so an
                // empty value stops the whole action without a message.
                invFbId = MyApplication.DA.getBusinessFbId(bId);
                if (invFbId != null && !invFbId.isEmpty()) {

                    String localId ;

                    // Migrated users get a locally generated id. Others get a push key from the
                    // Invoices node under their phone and business, which creates nothing on the
                    // server by itself.
                    if(MyApplication.isMigrated){
                        localId= ((ParentClass) getActivity()).newOfflineId();
                    }else{
                        FirebaseDatabase database = FirebaseDatabase.getInstance();
                        DatabaseReference myRef = database.getReference("Users").child(MyApplication.phone_without_plus)
                                .child("Business").child(invFbId).child("Invoices");
                        localId = myRef.push().getKey();
                    }

                    if (localId != null && !localId.isEmpty()) {
                        String current_date_time = ((ParentClass) getActivity()).current_date_time();
                        // Example: invFbId B1 and localId K7 give B1/Invoices/K7. Later resumes
                        // look for Invoices in a record's local_path to hide this button.
                        String invLocalPath = invFbId + "/Invoices/" + localId;
                        if (notes == null) {
                            notes = "";
                        }
                        // Rebuilds the marker that onResume stripped. With notes Rice and bill 12,
                        // billNo becomes 0 and notes becomes Rice_bill_12. With no bill and billNo
                        // 7, notes becomes Rice_bill_7. With no bill and billNo 0, notes stays
                        // Rice.
                        if (bill != null && !bill.isEmpty()) {
                            billNo = 0;
                            notes = notes + "_bill_" + bill;
                        } else {
                            if (billNo > 0) {
                                notes = notes + "_bill_" + billNo;
                            }
                        }
                        // A result of -1 is treated as a failed insert; the toast shows and
                        // nothing else changes.
                        if (MyApplication.DA.insertInvoice(bId, null, billNo, String.valueOf(amount), notes, "", entryDate, invLocalPath, current_date_time, fbId, MyApplication.serverTime, localId) == -1) {
                            Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_LONG).show();
                        } else {

                            // Customer, supplier and cash records relink each selected item that
                            // has a stock id, and then relink the record itself, all to
                            // invLocalPath. A stock record is itself the stock row, so only its
                            // own path is updated.
                            if (from.equals("Customer") || from.equals("Supplier")) {
                                if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                    for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                        String stockId = MyApplication.selectedItems.get(i).getStockId();
                                        if (stockId != null && !stockId.isEmpty()) {
                                            MyApplication.DA.updateStockLocalPath(stockId, invLocalPath, "Invoice", current_date_time);
                                        }
                                    }
                                }
                                // id here is the transaction id taken from the host activity.
                                MyApplication.DA.updateTransactionLocalPath(id, invLocalPath, current_date_time);

                            } else if (from.equals("CashRegister")) {
                                if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                                    for (int i = 0; i < MyApplication.selectedItems.size(); i++) {
                                        String stockId = MyApplication.selectedItems.get(i).getStockId();
                                        if (stockId != null && !stockId.isEmpty()) {
                                            MyApplication.DA.updateStockLocalPath(stockId, invLocalPath, "Invoice", current_date_time);
                                        }
                                    }
                                }
                                MyApplication.DA.updateCashLocalPath(id, invLocalPath, current_date_time);

                            } else if (from.equals("Stock")) {
                                // For a stock record the id from the host is the stock row id, so
                                // it is relinked directly.
                                MyApplication.DA.updateStockLocalPath(id, invLocalPath, "Invoice", current_date_time);
                            }

                                try {
                                    ((ParentClass)getActivity()).logFirebaseValueEvent("trx_sales",MyApplication.phone_without_plus,amount);
                                    ((ParentClass)getActivity()).logAdjustEvent("ADJUST_EVENT_TOKEN",MyApplication.phone_without_plus);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            // Hidden at once so a second tap cannot insert the same record again
                            // while this screen stays open.
                            linearAddToBillBook.setVisibility(View.GONE);

                            ((ParentClass) getActivity()).sendInvoiceToFirebase(MyApplication.DA);
                            ((ParentClass) getActivity()).sendTransactionToFirebase(MyApplication.DA);
                            ((ParentClass) getActivity()).sendStockToFirebase(MyApplication.DA);
                            ((ParentClass) getActivity()).sendCashRegisterToFirebase(MyApplication.DA);

                            // The four send calls each receive the database helper and run before
                            // this toast appears.
                            Toast.makeText(getActivity(), "Added to Bill Book", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        });

        // Any exception leaves billNo at 0, which the add-to-bill-book handler treats as no bill
        // number.
        try {
            billNo = MyApplication.DA.getBillNumber(bId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When online, this starts the server-time task, asks for a location if either coordinate
        // is 0, and fetches the public IP once if none is cached. Failures are only printed.
        try {
            if (((ParentClass) getActivity()).isOnline()) {
                new GetServerTime().execute();
                if (MyApplication.latitude == 0 || MyApplication.longitude == 0) {
                    ((ParentClass) getActivity()).getCurrentLatLng();
                }
                if (MyApplication.ipAddress == null || MyApplication.ipAddress.isEmpty()) {
                    new GetPublicIP().execute();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Method references route each slot to its own handler, so slot n always uses imageList
        // index n-1 and the matching counter string.
        ibDownload1.setOnClickListener(this::onFirstImageDownloadClick);
        ibDownload2.setOnClickListener(this::onSecondImageDownloadClick);
        ibDownload3.setOnClickListener(this::onThirdImageDownloadClick);
        imageView1.setOnClickListener(this::onFirstImageTapped);
        imageView2.setOnClickListener(this::onSecondImageTapped);
        imageView3.setOnClickListener(this::onThirdImageTapped);
        return view;
    }


    /**
     * If slot 0 is already in imageList, its image is downloaded directly. Otherwise, when the
     * record reports images, the list is fetched from the server with counter 1, and
     * onStockImagesResponse then downloads slot 0. When imageCount is 0 and the list is empty, a
     * tap does nothing.
     */
    private void onFirstImageDownloadClick(View view) {

        if (!ParentClass.hasPermissions(getActivity(), PERMISSION)) {
            ActivityCompat.requestPermissions(getActivity(), PERMISSION, PERMISSION_REQUEST_CODE);
        } else {
            if (imageList.size() > 0) {
                ImageModel imageModel = imageList.get(0);
                downloadImageOne(imageModel);
            } else if (imageCount > 0) {
                // The spinner is shown before the request so that hideProgressBar(1) can restore
                // the button on every failure path.
                if (((ParentClass) getActivity()).isOnline()) {
                    ibDownload1.setVisibility(View.GONE);
                    progressBar1.setVisibility(View.VISIBLE);
                    getTrxImagesById("1");
                } else {
                    Toast.makeText(getActivity(), "No internet!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Same flow as the first slot, but for index 1 with counter 2.
     */
    private void onSecondImageDownloadClick(View view) {

        if (!ParentClass.hasPermissions(getActivity(), PERMISSION)) {
            ActivityCompat.requestPermissions(getActivity(), PERMISSION, PERMISSION_REQUEST_CODE);
        } else {
            if (imageList.size() > 1) {
                ImageModel imageModel = imageList.get(1);
                downloadImageTwo(imageModel);
            } else if (imageCount > 0) {
                if (((ParentClass) getActivity()).isOnline()) {
                    ibDownload2.setVisibility(View.GONE);
                    progressBar2.setVisibility(View.VISIBLE);
                    getTrxImagesById("2");
                } else {
                    Toast.makeText(getActivity(), "No internet!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Same flow as the first slot, but for index 2 with counter 3.
     */
    private void onThirdImageDownloadClick(View view) {

        if (!ParentClass.hasPermissions(getActivity(), PERMISSION)) {
            ActivityCompat.requestPermissions(getActivity(), PERMISSION, PERMISSION_REQUEST_CODE);
        } else {
            if (imageList.size() > 2) {
                ImageModel imageModel = imageList.get(2);
                downloadImageThree(imageModel);
            } else if (imageCount > 0) {
                if (((ParentClass) getActivity()).isOnline()) {
                    ibDownload3.setVisibility(View.GONE);
                    progressBar3.setVisibility(View.VISIBLE);
                    getTrxImagesById("3");
                } else {
                    Toast.makeText(getActivity(), "No internet!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * The three tap handlers differ only in the slot index they pass.
     */
    private void onFirstImageTapped(View view) {

        ShowFullImage(view, 0);
    }

    private void onSecondImageTapped(View view) {
        ShowFullImage(view, 1);
    }

    private void onThirdImageTapped(View view) {

        ShowFullImage(view, 2);
    }

    /**
     * Builds the viewer list from imageList and skips any entry whose local path is empty or
     * marked deleted. The list therefore holds only images stored on the device, while index is
     * the tapped slot number.
     */
    private void ShowFullImage(View view, int index) {

        ArrayList<TransactionImagesModel> imgArray = new ArrayList<>();
        for (int m = 0; m < imageList.size(); m++) {
            String imgLocalPath = imageList.get(m).getLocal_path();
            // The value deleted marks an image removed locally; such an entry keeps its slot but
            // is never shown or shared.
            if (imgLocalPath != null && !imgLocalPath.isEmpty() && !imgLocalPath.equals("deleted")) {
                TransactionImagesModel model = new TransactionImagesModel();
                model.setImage(imgLocalPath);
                imgArray.add(model);
            }
        }

        Intent intent = new Intent(getActivity(), TransactionImagesActivity.class);
        intent.putExtra("position", index);
        intent.putParcelableArrayListExtra("imgArray", imgArray);

        // The scale-up animation starts from the tapped thumbnail's bounds, so the viewer appears
        // to grow out of it.
        startActivity(intent, ActivityOptions.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle());
    }

    /**
     * Loads the cloud image for slot 2 as a bitmap and shows it in both image views. It then saves
     * the image to the gallery and stores the resulting path in the database and in the model.
     * Offline it only shows a toast; an empty storage path does nothing.
     */
    private void downloadImageThree(ImageModel imageModel) {
        if (((ParentClass) getActivity()).isOnline()) {
            String link = imageModel.getStorage_path();
            String imageId = imageModel.getId();
            if (link != null && !link.isEmpty()) {
                ibDownload3.setVisibility(View.GONE);
                progressBar3.setVisibility(View.VISIBLE);
                Glide.with(getActivity())
                        .asBitmap()
                        .load(link)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                imageView3.setImageBitmap(resource);
                                rlProgress3.setVisibility(View.GONE);

                                // set download button and hide progressbar
                                ibDownload3.setVisibility(View.VISIBLE);
                                progressBar3.setVisibility(View.GONE);

                                // show and set image on ScrollView
                                iv3SS.setImageBitmap(resource);
                                iv3SS.setVisibility(View.VISIBLE);
                                linearSSImages.setVisibility(View.VISIBLE);
                                imageModel.setBitmap(resource);
                                String[] split = link.split(".jpg");
                                String[] split2 = split[0].split("2F");
                                String fName = split2[split2.length - 1];
                                try {
                                    String image = gallery_path(resource, fName);
                                    imageModel.setLocal_path(image);
                                    MyApplication.DA.updateTransactionImagesLocalPath(imageId, image);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The model is written back into its fixed slot, so sharing and
                                // the viewer see the new local path without another database read.
                                imageList.set(2, imageModel);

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
     * Same as downloadImageThree, but for slot 1 with imageView2, iv2SS, ibDownload2 and
     * progressBar2.
     */
    private void downloadImageTwo(ImageModel imageModel) {
        if (((ParentClass) getActivity()).isOnline()) {
            String link = imageModel.getStorage_path();
            String imageId = imageModel.getId();
            if (link != null && !link.isEmpty()) {
                ibDownload2.setVisibility(View.GONE);
                progressBar2.setVisibility(View.VISIBLE);
                Glide.with(getActivity())
                        .asBitmap()
                        .load(link)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                imageView2.setImageBitmap(resource);
                                rlProgress2.setVisibility(View.GONE);

                                // set download button and hide progressbar
                                ibDownload2.setVisibility(View.VISIBLE);
                                progressBar2.setVisibility(View.GONE);

                                // show and set image on ScrollView
                                iv2SS.setImageBitmap(resource);
                                iv2SS.setVisibility(View.VISIBLE);
                                linearSSImages.setVisibility(View.VISIBLE);
                                imageModel.setBitmap(resource);
                                String[] split = link.split(".jpg");
                                String[] split2 = split[0].split("2F");
                                String fName = split2[split2.length - 1];
                                try {
                                    String image = gallery_path(resource, fName);
                                    imageModel.setLocal_path(image);
                                    MyApplication.DA.updateTransactionImagesLocalPath(imageId, image);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                imageList.set(1, imageModel);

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
     * Reuses the exit dialog layout with a transparent window, full width and centered. Yes
     * dismisses the dialog before deleting, and No only dismisses it.
     */
    private void deleteDialog() {
        final Dialog Dialog = new Dialog(getActivity());
        ((ParentClass) getActivity()).loadLanguage();
        Dialog.setContentView(R.layout.dialog_exit);

        TextView tvMsg = (TextView) Dialog.findViewById(R.id.tvMsg);

        TextView btnYes = (TextView) Dialog.findViewById(R.id.btnYes);

        TextView btnNO = (TextView) Dialog.findViewById(R.id.btnNO);

        // The dialog is dismissed first so that it is gone before deletData shows its toast.
        btnYes.setOnClickListener(v -> {
            Dialog.dismiss();
            onConfirmDeleteClick(v);
        });
        btnNO.setOnClickListener(v -> dismissDialogOnClick(Dialog, v));

        // setBackgroundDrawable is called through requireNonNull, so a dialog without a window
        // fails here instead of inside the layout call.
        Window window1 = Dialog.getWindow();
        Objects.requireNonNull(window1).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window1.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window1.setGravity(Gravity.CENTER);
        Dialog.show();
    }

    private void onConfirmDeleteClick(View v1) {
        deletData();
    }

    private static void dismissDialogOnClick(Dialog dialog, View v1) {
        dialog.dismiss();
    }

    /**
     * Deletes the bill by id. It then undoes the stock-out of every selected item that has a stock
     * id, syncs the stock and invoices, and removes the linked transaction or cash entry. The
     * linked row is chosen by the local_path field, which only the Bill branch of onResume sets.
     */
    public void deletData() {
        String current_date_time = ((ParentClass) getActivity()).current_date_time();
        // A positive return is treated as success; zero or less shows Bill not deleted and changes
        // nothing else.
        if (MyApplication.DA.deleteBill(id, current_date_time) > 0) {
            if (MyApplication.selectedItems != null && MyApplication.selectedItems.size() > 0) {
                for (int j = 0; j < MyApplication.selectedItems.size(); j++) {
                    String stockId = MyApplication.selectedItems.get(j).getStockId();
                    if (stockId != null && !stockId.isEmpty()) {
                        String fbId = MyApplication.selectedItems.get(j).getId();
                        // For each stock row that is really removed, the item's out total is
                        // recalculated and written back with an in value of 0. The item is keyed
                        // by the item model's own id, which this loop's local fbId holds.
                        if (MyApplication.DA.permanentDeleteStockStatus(stockId, current_date_time) > 0 ) {
                            try {
                                double totalOut = MyApplication.DA.calculateStock(fbId);
                                MyApplication.DA.updateStockValueWithTime(fbId, 0, totalOut, current_date_time);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                ((ParentClass) getActivity()).sendStockToFirebase(MyApplication.DA);
            }
            // Records the time of this device activity and sets the shared changed flag before
            // syncing.
            SharedPreferenceClass.setValue("device_activity_date", current_date_time);
            MyApplication.isChanged = true;
            ((ParentClass) getActivity()).sendInvoiceToFirebase(MyApplication.DA);
            //send transaction request to firebase, if deleted
            if (local_path != null && !local_path.isEmpty() && local_path.contains("Transactions")) {
                // A path containing Transactions removes the linked transaction through dltTrans.
                // A path containing CashRegister removes the cash entry stored under that same
                // path, and syncs only when a row was removed.
                dltTrans();
            } else if (local_path != null && !local_path.isEmpty()
                    && local_path.contains("CashRegister")) {
                if (MyApplication.DA.deleteCashEntryFromTrans(local_path, current_date_time) > 0) {
                    ((ParentClass) getActivity()).sendCashRegisterToFirebase(MyApplication.DA);
                }
            }
            Toast.makeText(getActivity(), "Bill deleted!", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(getActivity(), "Bill not deleted!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Permanently deletes the transaction keyed by the fbId field, set from the invoice row, and
     * syncs only if at least one row was affected. Exceptions are printed and swallowed, so
     * deletData still shows Bill deleted.
     */
    private void dltTrans() {

        String currentDateTime = ((ParentClass) getActivity()).current_date_time();
        try {
            if (MyApplication.DA.permanentDeleteTrx(fbId, currentDateTime) > 0) {
                ((ParentClass) getActivity()).sendTransactionToFirebase(MyApplication.DA);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Downloads the business picture from storage_path and shows it in both the header and the SS
     * header. It then saves it through gallery_path(Bitmap), which records the new local path on
     * the business row.
     */
    private void downloadImage() {
        if (((ParentClass) getActivity()).isOnline()) {
            String link = storage_path;
            if (link != null && !link.isEmpty()) {
                ib_download.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                Glide.with(getActivity())
                        .asBitmap()
                        .load(link)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView.setImageBitmap(resource);
                                imageViewSS.setImageBitmap(resource);
                                rl_progress.setVisibility(View.GONE);
                                imageView.setVisibility(View.VISIBLE);
                                imageViewSS.setVisibility(View.VISIBLE);
                                // The SS placeholder is hidden so that the rendered invoice shows
                                // the picture instead of the default icon.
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

    private void downloadImageOne(ImageModel imageModel) {
        if (((ParentClass) getActivity()).isOnline()) {
            String link = imageModel.getStorage_path();
            String imageId = imageModel.getId();
            if (link != null && !link.isEmpty()) {
                ibDownload1.setVisibility(View.GONE);
                progressBar1.setVisibility(View.VISIBLE);
                Glide.with(getActivity())
                        .asBitmap()
                        .load(link)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                imageView1.setImageBitmap(resource);
                                rlProgress1.setVisibility(View.GONE);

                                // set download button and hide progressbar
                                ibDownload1.setVisibility(View.VISIBLE);
                                progressBar1.setVisibility(View.GONE);

                                // show and set image on ScrollView
                                iv1SS.setImageBitmap(resource);
                                iv1SS.setVisibility(View.VISIBLE);
                                linearSSImages.setVisibility(View.VISIBLE);
                                imageModel.setBitmap(resource);
                                String[] split = link.split(".jpg");
                                String[] split2 = split[0].split("2F");
                                String fName = split2[split2.length - 1];
                                try {
                                    String image = gallery_path(resource, fName);
                                    imageModel.setLocal_path(image);
                                    MyApplication.DA.updateTransactionImagesLocalPath(imageId, image);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                imageList.set(0, imageModel);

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
     * Without storage permission it requests it under code 1, which onRequestPermissionsResult
     * does not handle, so the user taps again after granting. With permission it renders the SS
     * content and saves and previews it, and any exception becomes a toast.
     */
    @SuppressLint("NewApi")
    private void downloadInvoice() {
        if (!ParentClass.hasPermissions(getActivity(), PERMISSION)) {
            ActivityCompat.requestPermissions(getActivity(), PERMISSION, 1);
        } else {
            try {

                // The first child's full size is used instead of the scroll view's visible size,
                // so content scrolled out of view is still drawn. An empty scroll view makes
                // getChildAt(0) null, and that exception goes to the toast.
                Bitmap b = getBitmapFromView(nestedScrollViewSS, nestedScrollViewSS.getChildAt(0).getHeight(), nestedScrollViewSS.getChildAt(0).getWidth());
                String imagePath = ((ParentClass) getActivity()).saveImageToGallery(b);
                if (imagePath != null && !imagePath.isEmpty()) {
                    ((ParentClass) getActivity()).previewImage(getActivity(), imagePath);
                }
            } catch (Exception e) {
                ViewUtils.showExceptionToastFromActivity(e, getActivity(), Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * Draws view onto a new ARGB_8888 bitmap of the given width and height, painting white first
     * when the view has no background so that empty areas are not transparent. The bitmap costs 4
     * bytes per pixel, so a 1080 by 5000 capture takes 21,600,000 bytes.
     */
    private Bitmap getBitmapFromView(View view, int height, int width) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Drawable drawable = view.getBackground();
        if (drawable != null) {
            drawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Returns one constant HTML page: a print stylesheet, a header with an inline SVG, a customer
     * table, one item row and a total row. It reads no field of the fragment.
     */
    private String finalPrint(){
        String finalTrans="<html><head>" +
                "    <title>Cash Register Report</title>" +
                "    <style>" +
                "        body {" +
                "            margin: 0px;" +
                "        }" +
                "        .footer {" +
                "            color: white;" +
                "        }" +
                "        .heading {" +
                "            display: table-header-group;" +
                "        }" +
                "        table th {" +
                "            font-size: 14px;" +
                "        }" +
                "        .font-12 td {" +
                "            font-size: 14px;" +
                "        }" +
                "        @media print {" +
                "            .header {" +
                "                position: fixed;" +
                "                top: 0;" +
                "            }" +
                "            .footer {" +
                "                position: fixed;" +
                "                bottom: 0;" +
                "            }" +
                "            @page {" +
                "                margin: 0px;" +
                "            }" +
                "        }" +
                "        .footer, .footer-space {" +
                "            height: 70px;" +
                "            width: 100%;" +
                "        }" +
                "        .header, .header-space {" +
                "            height: 20px;" +
                "            width: 100%;" +
                "        }" +
                "        .transaction-table td {" +
                "            padding: 10px !important;" +
                "            border: 1px solid darkgray;" +
                "            word-break: break-word;" +
                "        }" +
                "        .transaction-table th {" +
                "            padding: 10px !important;" +
                "            word-break: break-word;" +
                "            font-weight: 600;" +
                "            border: 1px solid darkgray;" +
                "            background: #f0f2f5;" +
                "        }" +
                "        .transaction-table {" +
                "            border-radius: 5px;" +
                "            border-collapse: collapse;" +
                "            width: 100%;" +
                "            border-spacing: 0px;" +
                "            border: 1px solid darkgray" +
                "        }" +
                "        .amount-td {" +
                "            padding-top: 10px;" +
                "            padding-bottom: 7px;" +
                "            text-align: right;" +
                "            word-break: break-word;" +
                "        }" +
                "        .customer-detail table td,th{" +
                "            font-size: 16px !important;" +
                "        }" +
                "        .padding-increase td{" +
                "            padding: 17px !important;" +
                "        }" +
                "    </style>" +
                "</head>" +
                "<body>" +
                "<table style='width: 100%;'>" +
                "    <thead>" +
                "    <tr>" +
                "        <td>" +
                "            <div class='header-space'>&nbsp;</div>" +
                "        </td>" +
                "    </tr>" +
                "    </thead>" +
                "    <tbody>" +
                "    <tr>" +
                "        <td style='padding: 20px 75px;'>" +
                "            <div style='text-align: center; padding-bottom: 20px;'>" +
                "                <svg viewBox='0 0 212 212' width='70' height='70'>" +
                "                    <path fill='#DFE5E7' class='background'" +
                "                          d='M106.251.5C164.653.5 212 47.846 212 106.25S164.653 212 106.25 212C47.846 212 .5 164.654.5 106.25S47.846.5 106.251.5z'></path>" +
                "                    <path fill='#FFF' class='primary'" +
                "                          d='M173.561 171.615a62.767 62.767 0 0 0-2.065-2.955 67.7 67.7 0 0 0-2.608-3.299 70.112 70.112 0 0 0-3.184-3.527 71.097 71.097 0 0 0-5.924-5.47 72.458 72.458 0 0 0-10.204-7.026 75.2 75.2 0 0 0-5.98-3.055c-.062-.028-.118-.059-.18-.087-9.792-4.44-22.106-7.529-37.416-7.529s-27.624 3.089-37.416 7.529c-.338.153-.653.318-.985.474a75.37 75.37 0 0 0-6.229 3.298 72.589 72.589 0 0 0-9.15 6.395 71.243 71.243 0 0 0-5.924 5.47 70.064 70.064 0 0 0-3.184 3.527 67.142 67.142 0 0 0-2.609 3.299 63.292 63.292 0 0 0-2.065 2.955 56.33 56.33 0 0 0-1.447 2.324c-.033.056-.073.119-.104.174a47.92 47.92 0 0 0-1.07 1.926c-.559 1.068-.818 1.678-.818 1.678v.398c18.285 17.927 43.322 28.985 70.945 28.985 27.678 0 52.761-11.103 71.055-29.095v-.289s-.619-1.45-1.992-3.778a58.346 58.346 0 0 0-1.446-2.322zM106.002 125.5c2.645 0 5.212-.253 7.68-.737a38.272 38.272 0 0 0 3.624-.896 37.124 37.124 0 0 0 5.12-1.958 36.307 36.307 0 0 0 6.15-3.67 35.923 35.923 0 0 0 9.489-10.48 36.558 36.558 0 0 0 2.422-4.84 37.051 37.051 0 0 0 1.716-5.25c.299-1.208.542-2.443.725-3.701.275-1.887.417-3.827.417-5.811s-.142-3.925-.417-5.811a38.734 38.734 0 0 0-1.215-5.494 36.68 36.68 0 0 0-3.648-8.298 35.923 35.923 0 0 0-9.489-10.48 36.347 36.347 0 0 0-6.15-3.67 37.124 37.124 0 0 0-5.12-1.958 37.67 37.67 0 0 0-3.624-.896 39.875 39.875 0 0 0-7.68-.737c-21.162 0-37.345 16.183-37.345 37.345 0 21.159 16.183 37.342 37.345 37.342z'></path>" +
                "                </svg>" +
                "                <p style='font-size: 20px'>Business Name Here</p>" +
                "                <p style='font-size: 16px; margin-top: 5px'>Business Address here</p>" +
                "                <p style='margin-bottom: 40px; font-size: 16px;'>03000000000</p>" +
                "                <p style='margin-bottom: 40px; font-size: 40px; margin-top: 5px'>INVOICE</p>" +
                "            </div>" +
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
                "    <tfoot>" +
                "    <tr>" +
                "        <td>" +
                "            <div class='footer-space'>&nbsp;</div>" +
                "        </td>" +
                "    </tr>" +
                "    </tfoot>" +
                "</table>" +
                "<div class='header' style='border-top: 10px solid #E74425;'></div>" +
                "<div class='footer' style='text-align: center; border-bottom: 10px solid #E74425;'>" +
                "    <img src='logo.png' width='200px'>" +
                "</div>" +
                "</body></html>";

        return finalTrans;
    }

    /**
     * Writes the rendered invoice as a quality-100 JPEG into the external cache and puts its
     * FileProvider URI first in files. It then adds every usable attached image and picks a send
     * target from the messaging packages that are installed. All exceptions are printed and
     * nothing is sent.
     */
    private void shareInvoice() {
        try {
            Bitmap b = getBitmapFromView(nestedScrollViewSS, nestedScrollViewSS.getChildAt(0).getHeight(), nestedScrollViewSS.getChildAt(0).getWidth());
            // A fixed file name means each share overwrites the previous capture in the cache.
            File file = new File(getActivity().getExternalCacheDir(), "logicchip.jpeg");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            b.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            files.clear();
            // The authority string must match the provider declared for the app, or getUriForFile
            // throws and the catch below ends the share.
            Uri uri = FileProvider.getUriForFile(getActivity(), "com.eldetec.digikhata.fileprovider", file);
            files.add(uri);
            if (imageList.size() > 0) {
                for (int g = 0; g < imageList.size(); g++) {
                    ImageModel model = imageList.get(g);
                    String local_path = model.getLocal_path();
                    if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                        files.add(Uri.parse(local_path));
                    }
                }
            }

            // cPhone is formatted here and left in the field, because sendToWhatsApp reads the
            // field rather than its phone argument.
            if (cPhone != null && !cPhone.isEmpty()) {
                cPhone = ((ParentClass) getActivity()).formatPhone(cPhone);
            } else {
                cPhone = "";
            }

            boolean whatsappInstalled = ((ParentClass) getActivity()).appInstalledOrNot("com.whatsapp");
            boolean businessWhatsappInstalled = ((ParentClass) getActivity()).appInstalledOrNot("com.whatsapp.w4b");
            boolean gbWhatsappInstalled = ((ParentClass) getActivity()).appInstalledOrNot("com.gbwhatsapp");
            // When both the main and the business package are present, a bottom sheet lets the
            // user choose. Otherwise the first installed package in the order checked receives the
            // intent directly.
            if (whatsappInstalled && businessWhatsappInstalled) {
                new WhatsAppSelectionToSendImagesBottomSheet(getActivity(), files, cPhone, "").show(((ParentClass) getActivity()).getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
            } else if (whatsappInstalled) {
                sendToWhatsApp(file, cPhone, "", "com.whatsapp");
            } else if (gbWhatsappInstalled) {
                sendToWhatsApp(file, cPhone, "", "com.gbwhatsapp");
            } else if (businessWhatsappInstalled) {
                sendToWhatsApp(file, cPhone, "", "com.whatsapp.w4b");
            } else {
                Toast.makeText(getActivity(), "Whatsapp not installed!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends every URI in files to the given package as image/jpeg, granting read access through
     * FLAG_GRANT_READ_URI_PERMISSION. The file and msg arguments are not read.
     */
    private void sendToWhatsApp(File file, String phone, String msg, String whatsapp) {
        // basic intent to share the data
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // The jid extra is the field cPhone followed by a fixed domain; cPhone is expected to hold
        // digits only, with no plus sign.
        intent.putExtra("jid", cPhone + "@s.whatsapp.net"); //phone number without "+" prefix
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setPackage(whatsapp);
        intent.setType("image/jpeg");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(intent);
    }

    /**
     * Lays out the three image slots from imageList. For each entry it tries, in order, the stored
     * local path, then a path rebuilt from the cloud file name, and otherwise shows that slot's
     * progress row. When imageList is empty it falls back to imageCount and asks the server for
     * the list.
     */
    private void showSavedImages() {
        try {
            int cnt = 0, counter = imageList.size();
            if (counter > 0) {
                for (int k = 0; k < counter; k++) {
                    ImageModel model = imageList.get(k);
                    String id = model.getId();
                    String local_path = model.getLocal_path();
                    String cloud_path = model.getStorage_path();

                    // The value deleted and an empty path both skip the local load; deleted
                    // entries still take their slot index.
                    if (local_path != null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                        try {

                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), Uri.parse(local_path));
                            // Slot 0 first hides rows 2 and 3, and each later slot shows its own
                            // row again. Because the loop runs in index order, only rows that have
                            // an entry stay visible.
                            if (k == 0) {
                                imageView1.setImageBitmap(bitmap);
                                rlProgress1.setVisibility(View.GONE);
                                rl1.setVisibility(View.VISIBLE);
                                rl2.setVisibility(View.GONE);
                                rl3.setVisibility(View.GONE);

                                iv1SS.setImageBitmap(bitmap);
                                iv1SS.setVisibility(View.VISIBLE);
                                iv2SS.setVisibility(View.GONE);
                                iv3SS.setVisibility(View.GONE);

                            } else if (k == 1) {
                                imageView2.setImageBitmap(bitmap);
                                rlProgress2.setVisibility(View.GONE);
                                rl2.setVisibility(View.VISIBLE);
                                rl3.setVisibility(View.GONE);

                                iv2SS.setImageBitmap(bitmap);
                                iv2SS.setVisibility(View.VISIBLE);
                                iv3SS.setVisibility(View.GONE);
                            } else if (k == 2) {
                                imageView3.setImageBitmap(bitmap);
                                rlProgress3.setVisibility(View.GONE);
                                rl3.setVisibility(View.VISIBLE);

                                iv3SS.setImageBitmap(bitmap);
                                iv3SS.setVisibility(View.VISIBLE);
                            }

                            // cnt counts images really shown, and it later decides whether the SS
                            // image strip is kept.
                            cnt++;
                            model.setBitmap(bitmap);
                            imageList.set(k, model);

                        } catch (Exception e) {
                            // If the local file can no longer be read but a cloud path exists, the
                            // slot keeps a progress row so that its download button can fetch the
                            // image again.
                            if (cloud_path != null && !cloud_path.isEmpty()) {
                                if (k == 0) {
                                    rlProgress1.setVisibility(View.VISIBLE);
                                    rl1.setVisibility(View.VISIBLE);
                                    rl2.setVisibility(View.GONE);
                                    rl3.setVisibility(View.GONE);
                                } else if (k == 1) {
                                    rlProgress2.setVisibility(View.VISIBLE);
                                    rl2.setVisibility(View.VISIBLE);
                                    rl3.setVisibility(View.GONE);
                                } else {
                                    rlProgress3.setVisibility(View.VISIBLE);
                                    rl3.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        // With no usable local path, the slot looks for a copy saved earlier under
                        // the name that the download code uses.
                        if (cloud_path != null && !cloud_path.isEmpty()) {

                            String[] split = cloud_path.split(".jpg");
                            String[] split2 = split[0].split("2F");
                            String fName = split2[split2.length - 1] + ".jpg";

                            String path;
                            // The folder differs by Android version because gallery_path saves
                            // under Pictures from API level 30 (R) and in the external storage
                            // root before that.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                path = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + fName;
                            } else {
                                path = "file:///storage/emulated/0/Digi%20Khata/" + fName;
                            }

                            try {

                                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), Uri.parse(path));
                                if (k == 0) {
                                    imageView1.setImageBitmap(bitmap);
                                    rlProgress1.setVisibility(View.GONE);
                                    rl1.setVisibility(View.VISIBLE);
                                    rl2.setVisibility(View.GONE);
                                    rl3.setVisibility(View.GONE);

                                    iv1SS.setImageBitmap(bitmap);
                                    iv1SS.setVisibility(View.VISIBLE);
                                    iv2SS.setVisibility(View.GONE);
                                    iv3SS.setVisibility(View.GONE);
                                } else if (k == 1) {
                                    imageView2.setImageBitmap(bitmap);
                                    rlProgress2.setVisibility(View.GONE);
                                    rl2.setVisibility(View.VISIBLE);
                                    rl3.setVisibility(View.GONE);

                                    iv2SS.setImageBitmap(bitmap);
                                    iv2SS.setVisibility(View.VISIBLE);
                                    iv3SS.setVisibility(View.GONE);
                                } else if (k == 2) {
                                    imageView3.setImageBitmap(bitmap);
                                    rlProgress3.setVisibility(View.GONE);
                                    rl3.setVisibility(View.VISIBLE);

                                    iv3SS.setImageBitmap(bitmap);
                                    iv3SS.setVisibility(View.VISIBLE);
                                }

                                cnt++;
                                model.setBitmap(bitmap);
                                imageList.set(k, model);

                                try {
                                    // Once the rebuilt path loads, it is stored as the image's
                                    // local path, so later resumes take the first branch.
                                    MyApplication.DA.updateTransactionImagesLocalPath(id, path);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } catch (Exception e) {
                                if (k == 0) {
                                    rlProgress1.setVisibility(View.VISIBLE);
                                    rl1.setVisibility(View.VISIBLE);
                                    rl2.setVisibility(View.GONE);
                                    rl3.setVisibility(View.GONE);
                                } else if (k == 1) {
                                    rlProgress2.setVisibility(View.VISIBLE);
                                    rl2.setVisibility(View.VISIBLE);
                                    rl3.setVisibility(View.GONE);
                                } else if (k == 2) {
                                    rlProgress3.setVisibility(View.VISIBLE);
                                    rl3.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {

                            // Without either path the slot and all higher rows are hidden; a later
                            // slot with data shows its row again.
                            if (k == 0) {
                                rl1.setVisibility(View.GONE);
                                rl2.setVisibility(View.GONE);
                                rl3.setVisibility(View.GONE);
                            } else if (k == 1) {
                                rl2.setVisibility(View.GONE);
                                rl3.setVisibility(View.GONE);
                            } else if (k == 2) {
                                rl3.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                // The early return skips the line below, which would hide the SS strip again after
                // images were shown.
                linearImages.setVisibility(View.VISIBLE);
                if (cnt > 0) {
                    linearSSImages.setVisibility(View.VISIBLE);
                    return;
                } else {
                    linearSSImages.setVisibility(View.GONE);
                }

            } else {
                // imageCount sets how many placeholder rows appear: 1 shows one, 2 shows two, and
                // any larger value shows all three.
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
                    if (((ParentClass) getActivity()).isOnline()) {
                        // The empty counter matches none of the slots, so the reply only reloads
                        // and lays out the list; nothing is downloaded and no spinner changes.
                        getTrxImagesById("");
                    }
                } else {
                    linearImages.setVisibility(View.GONE);
                }
            }

            // Reached on the paths that showed no image, including the case with no images at all.
            linearSSImages.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String gallery_path(Bitmap bitmap, String nameByDate) throws IOException {
        String fullPath = "";
        OutputStream outputStream;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String relativePath = Environment.DIRECTORY_PICTURES + "/Digi Khata";

            Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues values = ViewUtils.createContentValues(MediaStore.Images.Media.DISPLAY_NAME, nameByDate,
                    MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
            Uri uri = ((ParentClass) getActivity()).getContentResolver().insert(collection, values);
            if (uri != null) {
                outputStream = ((ParentClass) getActivity()).getContentResolver().openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }

                String realPath = ((ParentClass) getActivity()).getRealPathFromURI(uri);
                if (realPath != null && !realPath.isEmpty()) {
                    if (!realPath.contains("file")) {
                        fullPath = "file://".concat(realPath);
                    } else {
                        fullPath = realPath;
                    }
                    MediaScannerConnection.scanFile(getActivity(),
                            new String[]{realPath},
                            null,
                            (path, uri1) -> scanCompletedForPath(path, uri1));
                }
            }
        } else {
            // The .jpg extension is added only here; from API level 30 the MIME type in the
            // MediaStore row decides the file type.
            String imageFileName = nameByDate + ".jpg";
            StringBuilder builder = new StringBuilder();
            ViewUtils.appendExternalStorageDir(builder);
            String storageDir = builder.toString() + File.separator + "Digi Khata";

            File dir = new File(storageDir);
            if (!dir.exists())
                dir.mkdir();

            File imageFile = new File(storageDir, imageFileName);
            // An existing file with the same name is deleted first, so a download saved again
            // replaces the old copy.
            if (imageFile.exists()) {
                imageFile.delete();
            }

            Uri fullPathUri = Uri.fromFile(imageFile);
            fullPath = fullPathUri.toString();

            outputStream = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

            outputStream.flush();
            outputStream.close();
            MediaScannerConnection.scanFile(getActivity(),
                    new String[]{imageFile.toString()},
                    null,
                    (path, uri) -> scanCompletedForFile(path, uri));
        }

        return fullPath;
    }

    private static void scanCompletedForPath(String path, Uri uri) {

    }

    private static void scanCompletedForFile(String path, Uri uri) {

    }

    /**
     * Saves a business picture under a name made from IMG_ and the current millisecond time, using
     * the same two storage routes as the overload above. When a path results, it stores that path
     * on the business row for bId; when saving fails, the row is left unchanged.
     */
    private void gallery_path(Bitmap bitmap) throws IOException {
        String fullPath = "";
        String imageFileName = "IMG_" + System.currentTimeMillis();
        OutputStream outputStream;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            String relativePath = Environment.DIRECTORY_PICTURES + "/Digi Khata";

            Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentValues values = ViewUtils.createContentValues(MediaStore.Images.Media.DISPLAY_NAME, imageFileName,
                    MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, relativePath);
            Uri uri = ((ParentClass) getActivity()).getContentResolver().insert(collection, values);
            if (uri != null) {
                outputStream = ((ParentClass) getActivity()).getContentResolver().openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }

                String realPath = ((ParentClass) getActivity()).getRealPathFromURI(uri);
                if (realPath != null && !realPath.isEmpty()) {
                    if (!realPath.contains("file")) {
                        fullPath = "file://".concat(realPath);
                    } else {
                        fullPath = realPath;
                    }
                    MediaScannerConnection.scanFile(getActivity(),
                            new String[]{realPath},
                            null,
                            (path, uri1) -> scanCompletedForPath(path, uri1));
                }
            }
        } else {
            String imageFileName2 = imageFileName + ".jpg";
            StringBuilder builder = new StringBuilder();
            ViewUtils.appendExternalStorageDir(builder);
            String storageDir = builder.toString() + File.separator + "Digi Khata";

            File dir = new File(storageDir);
            if (!dir.exists())
                dir.mkdir();

            File imageFile = new File(storageDir, imageFileName2);
            if (imageFile.exists()) {
                imageFile.delete();
            }

            Uri fullPathUri = Uri.fromFile(imageFile);
            fullPath = fullPathUri.toString();

            outputStream = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

            outputStream.flush();
            outputStream.close();
            MediaScannerConnection.scanFile(getActivity(),
                    new String[]{imageFile.toString()},
                    null,
                    (path, uri) -> scanCompletedForFile(path, uri));
        }

        // fullPath stays empty when MediaStore returns no URI or no real path, and the business
        // row then keeps its old path.
        if (!fullPath.isEmpty()) {
            MyApplication.DA.updateBusinessLocalPath(bId, fullPath);
        }
    }


    /**
     * Handles the three ways a business photo arrives. Code 0 carries a file at
     * MyApplication.cameraPhotoPath, code 1 a content URI in data, and code 2 a file path in the
     * keyName extra from the CameraX screen started below. Each one scales the image, shows it in
     * the header and saves it through gallery_path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap photo = null;
        Bitmap bitmap = null;

        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    // If the camera path is missing, a cameraError flag is stored and the CameraX
                    // screen is opened under code 2, so the photo comes back through the third
                    // case.
                    if (MyApplication.cameraPhotoPath != null && !MyApplication.cameraPhotoPath.isEmpty()) {
                        Uri uri = Uri.fromFile(new File(MyApplication.cameraPhotoPath));
                        try {
                            photo = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (photo != null) {
                            try {
                                bitmap = ((ParentClass) getActivity()).scaleDown(photo, 1024, uri, true);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            if (bitmap != null) {
                                imageView.setImageBitmap(bitmap);
                                image_business.setVisibility(View.GONE);
                                rl_progress.setVisibility(View.GONE);
                                imageView.setVisibility(View.VISIBLE);
                                try {
                                    gallery_path(bitmap);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        SharedPreferenceClass.setBooleanValue("cameraError", true);
                        Intent i5 = new Intent(getActivity(), CameraX.class);
                        startActivityForResult(i5, 2);
                    }
                }
                break;

            // A gallery pick passes the picked item's real path as the scaling URI, while the
            // bitmap itself is read from the content URI.
            case 1:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Uri uri = data.getData();
                    try {
                        photo = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (photo != null) {
                        try {
                            bitmap = ((ParentClass) getActivity()).scaleDown(photo, 1024, Uri.parse(((ParentClass) getActivity()).getRealPathFromURI(uri)), true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                            image_business.setVisibility(View.GONE);
                            rl_progress.setVisibility(View.GONE);
                            imageView.setVisibility(View.VISIBLE);
                            try {
                                gallery_path(bitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                break;

            // data is read without a null check, which relies on the CameraX screen always
            // returning an intent with RESULT_OK.
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    String filepath = data.getStringExtra("keyName");
                    Uri uri = Uri.parse(filepath);
                    try {
                        photo = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (photo != null) {
                        try {
                            bitmap = ((ParentClass) getActivity()).scaleDown(photo, 1024, uri, true);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (bitmap != null) {
                            imageView.setImageBitmap(bitmap);
                            image_business.setVisibility(View.GONE);
                            rl_progress.setVisibility(View.GONE);
                            imageView.setVisibility(View.VISIBLE);
                            try {
                                gallery_path(bitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * Handles only PERMISSION_ALL and PERMISSION_REQUEST_CODE, and re-checks the actual
     * permissions instead of reading grantResults.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_ALL) {
            if (ParentClass.hasPermissions(getActivity(), PERMISSIONS)) {
                ((ParentClass) getActivity()).photoDialog(getActivity());
            } else {
                Toast.makeText(getActivity(), "You need to allow all permissions", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == PERMISSION_REQUEST_CODE) {
            // Any storage grant under this code runs downloadImage for the business picture, even
            // when a slot button asked for it.
            if (ParentClass.hasPermissions(getActivity(), PERMISSION)) {
                downloadImage();
            } else {
                Toast.makeText(getActivity(), "Permission required to download image!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Refills the whole screen every time the fragment resumes. First it fills the business header
     * from bId, then the branch chosen by from fills the party, the items, the totals and the
     * images. Each branch closes its own cursor.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Marks the current screen in the shared application state.
        MyApplication.screen = "invoice_detail";

        // getBusinessDetails may return null; the cursor is closed after the header is filled.
        @SuppressLint("Recycle") Cursor c = MyApplication.DA.getBusinessDetails(bId);
        if (c != null && c.getCount() > 0) {
            String bname = ViewUtils.getCursorString(c, "name");
            String bPhone = c.getString(c.getColumnIndexOrThrow("phone"));
            String bAddress = c.getString(c.getColumnIndexOrThrow("address"));

            // An empty business name or phone falls back to the values saved in preferences under
            // username and phone.
            if (bname == null || bname.isEmpty()) {
                bname = SharedPreferenceClass.getValue("username", "");
            }
            if (bPhone == null || bPhone.isEmpty()) {
                bPhone = SharedPreferenceClass.getValue("phone", "");
            }
            // Keeps only digits and turns a leading 92 into 0, so +92-123 45 becomes 9212345 and
            // then 012345.
            bPhone = bPhone.replaceAll("[^0-9]", "");
            if (bPhone.startsWith("92")) {
                bPhone = bPhone.replaceFirst("92", "0");
            }
            tvbName.setText(bname);
            tvbNameSS.setText(bname);
            tvNumber.setText(bPhone);
            tvNumberSS.setText(bPhone);
            tvbName.setTextColor(getResources().getColor(R.color.headingTxtColor));
            tvNumber.setTextColor(getResources().getColor(R.color.headingTxtColor));

            if (bAddress != null && !bAddress.isEmpty()) {
                // The stored address joins its parts with ,_, and each one becomes a space, so
                // Shop 4,_,Main Road shows as Shop 4 Main Road.
                bAddress = bAddress.replace(",_,", " ");
                tvBaddress.setTextColor(getResources().getColor(R.color.headingTxtColor));
                tvBaddressSS.setTextColor(getResources().getColor(R.color.headingTxtColor));
                tvBaddress.setText(bAddress);
                tvBaddressSS.setText(bAddress);
            } else {
                tvBaddressSS.setText("");
            }

            String imgLocalPath = null;
            try {
                imgLocalPath = c.getString(c.getColumnIndexOrThrow("local_path"));
                storage_path = c.getString(c.getColumnIndexOrThrow("storage_path"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (imgLocalPath != null && !imgLocalPath.isEmpty()) {
                    if (!imgLocalPath.equals("deleted")) {
                        if (ParentClass.hasPermissions(getActivity(), PERMISSION)) {
                            String replace = imgLocalPath.replace(" ", "%20");
                            URI create = URI.create(replace);
                            File file = new File(create.getPath());
                            if (file.exists()) {
                                localPath = replace;
                                imageView.setImageURI(Uri.parse(replace));
                                imageView.setVisibility(View.VISIBLE);
                                rl_progress.setVisibility(View.GONE);
                                image_business.setVisibility(View.GONE);

                                imageViewSS.setImageURI(Uri.parse(replace));
                                imageViewSS.setVisibility(View.VISIBLE);
                                image_businessSS.setVisibility(View.GONE);
                            } else {
                                // If the saved file is gone but a cloud copy exists, a progress
                                // row appears so that the download button can fetch it. With
                                // neither, the placeholder and the add button appear.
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
                        // A business image marked deleted always shows the placeholder and the add
                        // button, even when storage_path is set.
                        imageView.setVisibility(View.GONE);
                        rl_progress.setVisibility(View.GONE);
                        image_business.setVisibility(View.VISIBLE);
                        ibAddImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Without a local path, the code looks for an earlier download in the legacy
                    // folder before showing the progress row.
                    if (storage_path != null && !storage_path.isEmpty()) {
                        boolean storagePermission = ParentClass.hasPermissions(getActivity(), PERMISSION);
                        if (storagePermission) {
                            // The file name is the last 13 characters before .jpg plus .jpg:
                            // ...abcdefghijklmnop.jpg gives defghijklmnop.jpg. A shorter name
                            // makes substring throw, and the catch below then shows the progress
                            // row or the placeholder.
                            String[] split = storage_path.split(".jpg");
                            String sName = split[0].substring(split[0].length() - 13) + ".jpg";
                            String surl = "file:///storage/emulated/0/Digi%20Khata/" + sName;

                            URI create = URI.create(surl);
                            File file = new File(create.getPath());
                            if (file.exists()) {
                                imageView.setImageURI(Uri.parse(surl));
                                imageView.setVisibility(View.VISIBLE);
                                rl_progress.setVisibility(View.GONE);
                                image_business.setVisibility(View.GONE);

                                imageViewSS.setImageURI(Uri.parse(surl));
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
                // Any failure in the image lookup falls back to the same two layouts, chosen by
                // whether a cloud path exists.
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

        if (c != null) {
            c.close();
        }

        // Customer and supplier records are transactions read by id. The cursor is not checked for
        // null, so singleTradeNew must return a cursor.
        if (from.equals("Customer") || from.equals("Supplier")) {
            Cursor cursor = MyApplication.DA.singleTradeNew(id);
            if (cursor.moveToFirst()) {
                amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                phone = ((ParentClass) getActivity()).formatPhone(phone);
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                fbId = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));
                notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                entryDate = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                String local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                String add = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                String textdate = ((ParentClass) getActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", entryDate);
                tvDate.setText(textdate);
                tvDateSS.setText(textdate);
                cusName.setText(name);
                cusNameSS.setText(name);

                // The negated test also takes subamount when amount is NaN, not only when it is
                // zero or negative.
                if(!(amount>0)){
                    amount = cursor.getDouble(cursor.getColumnIndexOrThrow("subamount"));
                }

                cusName.setTextColor(getResources().getColor(R.color.headingTxtColor));
                if (phone != null && !phone.isEmpty()) {
                    // A phone of the form country-number sets country and cPhone. Any other form
                    // leaves both unchanged, and the customer row then opens the profile with the
                    // old or a null phone.
                    String[] split = phone.split("-");
                    if (split.length == 2) {
                        country = split[0];
                        cPhone = ((ParentClass) getActivity()).remove92(split[1]);
                    }
                    // The shown phone uses the same digits-only and leading 92 to 0 rule as the
                    // business number.
                    phone = phone.replaceAll("[^0-9]", "");
                    if (phone.startsWith("92")) {
                        phone = phone.replaceFirst("92", "0");
                    }
                    tvPhone.setTextColor(getResources().getColor(R.color.headingTxtColor));
                    tvPhone.setText(phone);
                    tvPhoneSS.setText(phone);
                } else {
                    tvPhoneSS.setText("");
                }

                // A note of one character counts as empty. A note that begins with _bill_ is only
                // a bill number, so _bill_12 gives bill 12 and no note. Otherwise the text before
                // the marker is the note and the text after the last marker is the bill, so Paid
                // cash_bill_12 gives the note Paid cash and bill 12.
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
                                    String[] split = notes.split("_bill_");
                                    notes = split[0];
                                    bill = split[split.length - 1];

                                    txtTop.setText("Bill # " + bill);
                                    tvBill.setText("Bill # " + bill);
                                    tvNote.setText(notes);
                                    linearNote.setVisibility(View.VISIBLE);

                                    tvBillSS.setText("Bill # " + bill);
                                    tvNoteSS.setText(notes);
                                    linearNoteSS.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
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

                // Status values containing you'll, in any letter case, are not addresses and clear
                // the SS address. Any other value is parsed as JSON with five keys; a missing key
                // throws, leaves fullAdd empty and clears the address.
                if (add != null && !add.isEmpty()) {
                    if (!add.toLowerCase().contains("you'll")) {
                        cAdd = add;
                        String fullAdd = "";
                        try {
                            // The parts are joined with spaces and trimmed, so flat A1, landmark
                            // Park, pincode 100, city Town and state S give A1 Park 100 Town S.
                            JSONObject jsonObject = new JSONObject(add);
                            String flat = jsonObject.getString("flat");
                            String landmark = jsonObject.getString("landmark");
                            String pincode = jsonObject.getString("pincode");
                            String city = jsonObject.getString("city");
                            String state = jsonObject.getString("state");
                            fullAdd = flat + " " + landmark + " " + pincode + " " + city + " " + state;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (fullAdd.trim().length() > 0) {
                            cAddress.setTextColor(getResources().getColor(R.color.headingTxtColor));
                            cAddress.setText(fullAdd.trim());

                            cAddressSS.setTextColor(getResources().getColor(R.color.headingTxtColor));
                            cAddressSS.setText(fullAdd.trim());
                        } else {
                            cAddressSS.setText("");
                        }
                    } else {
                        cAddressSS.setText("");
                    }
                } else {
                    cAddressSS.setText("");
                }

                // The button starts visible and is hidden for paths that already point at an
                // invoice or cash entry, or at a transaction path other than this record's fbId.
                linearAddToBillBook.setVisibility(View.VISIBLE);
                if (local_path != null && !local_path.isEmpty()) {
                    // Items are looked up by the record's fbId first, and by its local path only
                    // when that returns none.
                    MyApplication.selectedItems = MyApplication.DA.getSelectedItems(fbId);
                    if(MyApplication.selectedItems.size()<1) {
                        MyApplication.selectedItems = MyApplication.DA.getSelectedItems(local_path);
                    }
                    if (local_path.contains("Invoices")) {
                        linearAddToBillBook.setVisibility(View.GONE);
                    } else if (local_path.contains("CashRegister")) {
                        linearAddToBillBook.setVisibility(View.GONE);
                    } else if(local_path.contains("Transactions") && !local_path.equals(fbId)){
                        linearAddToBillBook.setVisibility(View.GONE);
                    }
                    adapter = new SelectedItemsAdapter(getActivity(), MyApplication.selectedItems);
                    recyclerView.setAdapter(adapter);
                    recyclerViewSS.setAdapter(adapter);
                    // The sum is reset before adding, so repeated resumes do not grow it. A record
                    // without a local path keeps the itemsTotal of the previous resume, or 0.
                    itemsTotal = 0;
                    for (int j = 0; j < MyApplication.selectedItems.size(); j++) {
                        itemsTotal = itemsTotal + MyApplication.selectedItems.get(j).getTotalAmount();
                    }
                }

                BusinessUtils.setFormattedTextView(NumberFormat.getNumberInstance(Locale.US), itemsTotal, new StringBuilder().append(MyApplication.currencySymbol), tvTotal);
                BusinessUtils.setFormattedTextView(NumberFormat.getNumberInstance(Locale.US), itemsTotal, new StringBuilder().append(MyApplication.currencySymbol), tvTotalSS);

                BusinessUtils.setFormattedTextView(NumberFormat.getNumberInstance(Locale.US), amount, new StringBuilder().append(MyApplication.currencySymbol), totalamount);
                BusinessUtils.setFormattedTextView(NumberFormat.getNumberInstance(Locale.US), amount, new StringBuilder().append(MyApplication.currencySymbol), totalamountSS);

                // With amount 1200 and items 1000 the row reads Other Charges 200.00. With amount
                // 1200 and items 1500 it reads Discount 300.00. Equal totals hide both the
                // difference and the grand-total rows.
                if (amount > itemsTotal) {
                    double otherItemTotal = amount - itemsTotal;
                    tvOther.setText("Other Charges");
                    tvOtherSS.setText("Other Charges");
                    tvDiff.setText(MyApplication.currencySymbol + " " + String.format(Locale.US, "%,.2f", otherItemTotal));
                    tvDiffSS.setText(MyApplication.currencySymbol + " " + String.format(Locale.US, "%,.2f", otherItemTotal));
                } else if (amount < itemsTotal) {
                    double discount = itemsTotal - amount;
                    tvOther.setText("Discount");
                    tvOtherSS.setText("Discount");
                    tvDiff.setText(MyApplication.currencySymbol + " " + String.format(Locale.US, "%,.2f", discount));
                    tvDiffSS.setText(MyApplication.currencySymbol + " " + String.format(Locale.US, "%,.2f", discount));
                } else {
                    rlDifference.setVisibility(View.GONE);
                    rlGrandTotal.setVisibility(View.GONE);

                    rlDifferenceSS.setVisibility(View.GONE);
                    rlGrandTotalSS.setVisibility(View.GONE);
                }

                // A transaction type of 2 hides the customer block in both copies; every other
                // type shows it.
                int transaction_type = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                if (transaction_type == 2) {
                    linearCustomer.setVisibility(View.GONE);
                    linearCustomerSS.setVisibility(View.GONE);
                } else {
                    linearCustomer.setVisibility(View.VISIBLE);
                    linearCustomerSS.setVisibility(View.VISIBLE);
                }

                try {
                    // An empty local path is passed as null so that getImages matches by fbId
                    // alone. If the call throws, imageList stays as the new empty list.
                    imageList = new ArrayList<>();
                    if (local_path == null || local_path.isEmpty()) {
                        local_path = null;
                    }
                    imageList = MyApplication.DA.getImages(fbId, local_path);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs after imageList is replaced, so the slots reflect this record and not one
                // shown earlier.
                showSavedImages();
            }
            cursor.close();

        } else if (from.equals("CashRegister")) {
            // Cash entries have no party, so the customer block is hidden in both copies.
            linearCustomer.setVisibility(View.GONE);
            linearCustomerSS.setVisibility(View.GONE);

            @SuppressLint("Recycle") Cursor cursor2 = MyApplication.DA.getSingleCashEntries(id);
            if (cursor2 != null && cursor2.moveToFirst()) {
                // The cashIN column supplies the amount that is compared with the item total
                // below.
                amount = cursor2.getDouble(cursor2.getColumnIndexOrThrow("cashIN"));
                entryDate = cursor2.getString(cursor2.getColumnIndexOrThrow("entryDate"));
                notes = cursor2.getString(cursor2.getColumnIndexOrThrow("details"));
                String local_path = cursor2.getString(cursor2.getColumnIndexOrThrow("local_path"));
                fbId = cursor2.getString(cursor2.getColumnIndexOrThrow("fb_id"));

                String textdate = ((ParentClass) getActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", entryDate);
                tvDate.setText(textdate);
                tvDateSS.setText(textdate);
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
                                    String[] split = notes.split("_bill_");
                                    notes = split[0];
                                    bill = split[split.length - 1];

                                    tvBill.setText("Bill # " + bill);
                                    tvNote.setText(notes);
                                    linearNote.setVisibility(View.VISIBLE);

                                    txtTop.setText("Bill # " + bill);
                                    tvBillSS.setText("Bill # " + bill);
                                    tvNoteSS.setText(notes);
                                    linearNoteSS.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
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

                // Paths of a transaction or stock row load items by fbId, other paths load them by
                // path, and Invoices paths only hide the button. In that last case the selected
                // list is not reloaded and keeps what it held.
                linearAddToBillBook.setVisibility(View.VISIBLE);
                if (local_path != null && !local_path.isEmpty()) {
                    if (!local_path.contains("Transactions") && !local_path.contains("Stock")) {
                        if (local_path.contains("Invoices")) {
                            linearAddToBillBook.setVisibility(View.GONE);
                        } else {
                            MyApplication.selectedItems = MyApplication.DA.getSelectedItems(local_path);
                        }
                    } else {
                        MyApplication.selectedItems = MyApplication.DA.getSelectedItems(fbId);
                    }
                    adapter = new SelectedItemsAdapter(getActivity(), MyApplication.selectedItems);
                    recyclerView.setAdapter(adapter);
                    recyclerViewSS.setAdapter(adapter);
                    itemsTotal = 0;
                    for (int j = 0; j < MyApplication.selectedItems.size(); j++) {
                        itemsTotal = itemsTotal + MyApplication.selectedItems.get(j).getTotalAmount();
                    }
                }

                BusinessUtils.setFormattedTextView(NumberFormat.getNumberInstance(Locale.US), itemsTotal, new StringBuilder().append(MyApplication.currencySymbol), tvTotal);
                BusinessUtils.setFormattedTextView(NumberFormat.getNumberInstance(Locale.US), itemsTotal, new StringBuilder().append(MyApplication.currencySymbol), tvTotalSS);

                BusinessUtils.setFormattedTextView(NumberFormat.getNumberInstance(Locale.US), amount, new StringBuilder().append(MyApplication.currencySymbol), totalamount);
                BusinessUtils.setFormattedTextView(NumberFormat.getNumberInstance(Locale.US), amount, new StringBuilder().append(MyApplication.currencySymbol), totalamountSS);

                if (amount > itemsTotal) {
                    double otherItemTotal = amount - itemsTotal;
                    tvOther.setText("Other Charges");
                    tvOtherSS.setText("Other Charges");
                    tvDiff.setText(MyApplication.currencySymbol + " " + String.format(Locale.US, "%,.2f", otherItemTotal));
                    tvDiffSS.setText(MyApplication.currencySymbol + " " + String.format(Locale.US, "%,.2f", otherItemTotal));
                } else if (amount < itemsTotal) {
                    double discount = itemsTotal - amount;
                    tvOther.setText("Discount");
                    tvOtherSS.setText("Discount");
                    tvDiff.setText(MyApplication.currencySymbol + " " + String.format(Locale.US, "%,.2f", discount));
                    tvDiffSS.setText(MyApplication.currencySymbol + " " + String.format(Locale.US, "%,.2f", discount));
                } else {
                    rlDifference.setVisibility(View.GONE);
                    rlGrandTotal.setVisibility(View.GONE);

                    rlDifferenceSS.setVisibility(View.GONE);
                    rlGrandTotalSS.setVisibility(View.GONE);
                }

                try {
                    imageList = new ArrayList<>();
                    if (local_path == null || local_path.isEmpty()) {
                        local_path = null;
                    }
                    imageList = MyApplication.DA.getImages(fbId, local_path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showSavedImages();
            }
            if (cursor2 != null) {
                cursor2.close();
            }
        } else if (from.equals("Stock")) {
            linearCustomer.setVisibility(View.GONE);
            linearCustomerSS.setVisibility(View.GONE);

            // A stock record is shown as a single line built from its stockOUT quantity, unitPrice
            // rate and amount.
            Cursor itemCursor = MyApplication.DA.getItemDetail(id);
            if (itemCursor != null && itemCursor.moveToFirst()) {
                amount = itemCursor.getDouble(itemCursor.getColumnIndexOrThrow("amount"));
                double quantity = itemCursor.getDouble(itemCursor.getColumnIndexOrThrow("stockOUT"));
                double rate = itemCursor.getDouble(itemCursor.getColumnIndexOrThrow("unitPrice"));
                entryDate = itemCursor.getString(itemCursor.getColumnIndexOrThrow("entryDate"));
                String nameStock = itemCursor.getString(itemCursor.getColumnIndexOrThrow("name"));
                notes = itemCursor.getString(itemCursor.getColumnIndexOrThrow("details"));
                String local_path = itemCursor.getString(itemCursor.getColumnIndexOrThrow("local_path"));
                fbId = itemCursor.getString(itemCursor.getColumnIndexOrThrow("fbId"));
                // stock inventory
                String textdate = ((ParentClass) getActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", entryDate);
                tvDate.setText(textdate);
                tvDateSS.setText(textdate);

                // The model gets no stock id, so the loops that relink or delete selected items by
                // stock id skip this line.
                ItemModel model = new ItemModel();
                model.setName(nameStock);
                model.setSelectedQty(quantity);
                model.setTotalAmount(amount);
                model.setRate(rate);
                // The shared list is emptied again here so that lines from a previous resume do
                // not stay alongside this one.
                MyApplication.selectedItems.clear();
                MyApplication.selectedItems.add(model);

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
                                    String[] split = notes.split("_bill_");
                                    notes = split[0];
                                    bill = split[split.length - 1];

                                    tvBill.setText("Bill # " + bill);
                                    tvNote.setText(notes);
                                    linearNote.setVisibility(View.VISIBLE);

                                    txtTop.setText("Bill # " + bill);
                                    tvBillSS.setText("Bill # " + bill);
                                    tvNoteSS.setText(notes);
                                    linearNoteSS.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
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

                // Only a path containing Invoices hides the button; a stock row with any other
                // path can still be added.
                linearAddToBillBook.setVisibility(View.VISIBLE);
                if (local_path != null && !local_path.isEmpty()) {
                    if (local_path.contains("Invoices")) {
                        linearAddToBillBook.setVisibility(View.GONE);
                    }
                }

                // Both totals show amount because the single line carries the whole amount, so the
                // difference rows are always hidden.
                BusinessUtils.setFormattedTextView(NumberFormat.getNumberInstance(Locale.US), amount, new StringBuilder().append(MyApplication.currencySymbol), tvTotal);
                BusinessUtils.setFormattedTextView(NumberFormat.getNumberInstance(Locale.US), amount, new StringBuilder().append(MyApplication.currencySymbol), tvTotalSS);

                BusinessUtils.setFormattedTextView(NumberFormat.getNumberInstance(Locale.US), amount, new StringBuilder().append(MyApplication.currencySymbol), totalamount);
                BusinessUtils.setFormattedTextView(NumberFormat.getNumberInstance(Locale.US), amount, new StringBuilder().append(MyApplication.currencySymbol), totalamountSS);

                rlDifference.setVisibility(View.GONE);
                rlGrandTotal.setVisibility(View.GONE);

                rlDifferenceSS.setVisibility(View.GONE);
                rlGrandTotalSS.setVisibility(View.GONE);

                try {
                    imageList = new ArrayList<>();
                    if (local_path == null || local_path.isEmpty()) {
                        local_path = null;
                    }
                    imageList = MyApplication.DA.getImages(fbId, local_path);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                showSavedImages();
            }
            if (itemCursor != null) {
                itemCursor.close();
            }

        } else if (from.equals("Bill")) {
            // Only saved bills offer delete and edit.
            linearDelete.setVisibility(View.VISIBLE);
            linearEdit.setVisibility(View.VISIBLE);

            Cursor order = MyApplication.DA.getInvoiceDetail(id);
            if (order != null && order.moveToFirst()) {
                // The same column feeds the amount field, which the share sheet reads, and the
                // local totalAmount used for the display below.
                amount = order.getDouble(order.getColumnIndexOrThrow("amount"));
                double totalAmount = order.getDouble(order.getColumnIndexOrThrow("amount"));
                String textdate = order.getString(order.getColumnIndexOrThrow("entryDate"));
                String notes = order.getString(order.getColumnIndexOrThrow("details"));
                String bill = order.getString(order.getColumnIndexOrThrow("bill"));

                // These assignments set fields, unlike the local notes and bill above. deletData
                // and the image fetch rely on local_path, fbId, serverId and imageCount set here.
                local_path = order.getString(order.getColumnIndexOrThrow("local_path"));
                fbId = order.getString(order.getColumnIndexOrThrow("fbId"));
                partyId = order.getString(order.getColumnIndexOrThrow("customer_id"));
                serverId = order.getString(order.getColumnIndexOrThrow("serverId"));
                imageCount = order.getInt(order.getColumnIndexOrThrow("imagesCount"));
                String text = ((ParentClass) getActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", textdate);
                tvDate.setText(text);
                tvDateSS.setText(text);

                // The bill column may already hold a number. A marker at the start replaces it.
                // Text after the marker gives notes and bill, so Rice_bill_9 gives Rice and 9. A
                // trailing marker such as Rice_bill_ splits into Rice only, so notes becomes Rice
                // and a bill of 0 turns into no bill.
                if (notes != null && !notes.isEmpty()) {
                    if (notes.contains("_bill_")) {
                        if (notes.startsWith("_bill_")) {
                            bill = notes.replace("_bill_", "");
                            notes = null;
                        } else {
                            try {
                                String[] split = notes.split("_bill_");
                                if (split.length > 1) {
                                    notes = split[0];
                                    bill = split[1];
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
                    // With no notes, a bill of 0 also means no bill number is shown.
                    if (bill != null && bill.equals("0")) {
                        notes = null;
                        bill = null;
                    } else {
                        notes = null;
                    }
                }

                // The party comes from customer_id on the invoice. Without it the customer block
                // is hidden; with a party row it is filled with the same phone and address rules
                // as the transaction branch.
                if (partyId != null && !partyId.isEmpty()) {
                    Cursor clientCursor = MyApplication.DA.getClientData(partyId);
                    if (clientCursor != null && clientCursor.getCount() > 0) {
                        String name = ViewUtils.getCursorString(clientCursor, "name");
                        String phone = clientCursor.getString(clientCursor.getColumnIndexOrThrow("phone"));
                        String add = clientCursor.getString(clientCursor.getColumnIndexOrThrow("status"));

                        cusName.setText(name);
                        cusNameSS.setText(name);
                        cusName.setTextColor(getResources().getColor(R.color.headingTxtColor));
                        if (phone != null && !phone.isEmpty()) {
                            String[] split = phone.split("-");
                            if (split.length == 2) {
                                country = split[0];
                                cPhone = ((ParentClass) getActivity()).remove92(split[1]);
                            }
                            phone = phone.replaceAll("[^0-9]", "");
                            if (phone.startsWith("92")) {
                                phone = phone.replaceFirst("92", "0");
                            }
                            tvPhone.setText(phone);
                            tvPhoneSS.setText(phone);
                            tvPhone.setTextColor(getResources().getColor(R.color.headingTxtColor));
                        } else {
                            tvPhoneSS.setText("");
                        }

                        if (add != null && !add.isEmpty() && !add.toLowerCase().contains("you'll")) {
                            String fullAdd = "";
                            cAdd = add;
                            try {
                                JSONObject jsonObject = new JSONObject(add);
                                String flat = jsonObject.getString("flat");
                                String landmark = jsonObject.getString("landmark");
                                String pincode = jsonObject.getString("pincode");
                                String city = jsonObject.getString("city");
                                String state = jsonObject.getString("state");
                                fullAdd = flat + " " + landmark + " " + pincode + " " + city + " " + state;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (fullAdd.trim().length() > 0) {
                                cAddress.setTextColor(getResources().getColor(R.color.headingTxtColor));
                                cAddress.setText(fullAdd.trim());

                                cAddressSS.setTextColor(getResources().getColor(R.color.headingTxtColor));
                                cAddressSS.setText(fullAdd.trim());
                            } else {
                                cAddressSS.setText("");
                            }
                        } else {
                            cAddressSS.setText("");
                        }
                        linearCustomer.setVisibility(View.VISIBLE);
                        linearCustomerSS.setVisibility(View.VISIBLE);
                    }
                    if (clientCursor != null) {
                        clientCursor.close();
                    }
                } else {
                    linearCustomer.setVisibility(View.GONE);
                    linearCustomerSS.setVisibility(View.GONE);
                }
                // Items are keyed by the invoice fbId. When none exist, a single line named after
                // the notes, or Item, carries the whole amount with quantity and rate 0, and the
                // note block is hidden because the note became that line's name.
                MyApplication.selectedItems = MyApplication.DA.getSelectedItems(fbId);
                if (MyApplication.selectedItems.size() > 0) {
                    if (notes != null && !notes.isEmpty()) {
                        tvNote.setText(notes.replace("\n", " "));
                        tvNoteSS.setText(notes.replace("\n", " "));
                        linearNote.setVisibility(View.VISIBLE);
                        linearNoteSS.setVisibility(View.VISIBLE);
                    } else {
                        linearNote.setVisibility(View.GONE);
                        linearNoteSS.setVisibility(View.GONE);
                    }
                } else {
                    ItemModel model = new ItemModel();
                    if (notes != null && !notes.isEmpty()) {
                        model.setName(notes.replace("\n", " "));
                    } else {
                        model.setName("Item");
                    }
                    model.setSelectedQty(0);
                    model.setRate(0);
                    model.setTotalAmount(totalAmount);
                    MyApplication.selectedItems.add(model);
                    linearNote.setVisibility(View.GONE);
                    linearNoteSS.setVisibility(View.GONE);
                }

                adapter = new SelectedItemsAdapter(getActivity(), MyApplication.selectedItems);
                recyclerView.setAdapter(adapter);
                recyclerViewSS.setAdapter(adapter);

                // The bill label is set in all three places from the parsed bill, which may be
                // null after the 0 rule above.
                BusinessUtils.setConcatenatedText("Bill # ", bill, tvBill);
                BusinessUtils.setConcatenatedText("Bill # ", bill, tvBillSS);
                BusinessUtils.setConcatenatedText("Bill # ", bill, txtTop);
                // All four totals show the invoice amount first. When items exist, the item total
                // then replaces tvTotal and tvTotalSS.
                tvTotal.setText(MyApplication.currencySymbol + " " + String.format(Locale.US, "%,.2f", totalAmount));
                tvTotalSS.setText(MyApplication.currencySymbol + " " + String.format(Locale.US, "%,.2f", totalAmount));
                totalamount.setText(MyApplication.currencySymbol + " " + String.format(Locale.US, "%,.2f", totalAmount));
                totalamountSS.setText(MyApplication.currencySymbol + " " + String.format(Locale.US, "%,.2f", totalAmount));

                // Unlike the other branches, this one shows the difference rows again when the
                // totals differ, so a value hidden on an earlier resume can reappear.
                if (MyApplication.selectedItems.size() > 0) {
                    itemsTotal = 0;
                    for (int j = 0; j < MyApplication.selectedItems.size(); j++) {
                        itemsTotal = itemsTotal + MyApplication.selectedItems.get(j).getTotalAmount();
                    }

                    BusinessUtils.setFormattedTextView(NumberFormat.getNumberInstance(Locale.US), itemsTotal, new StringBuilder().append(MyApplication.currencySymbol), tvTotal);
                    BusinessUtils.setFormattedTextView(NumberFormat.getNumberInstance(Locale.US), itemsTotal, new StringBuilder().append(MyApplication.currencySymbol), tvTotalSS);

                    if (totalAmount > itemsTotal) {
                        double otherCharges = totalAmount - itemsTotal;
                        tvOther.setText("Other Charges");
                        tvOtherSS.setText("Other Charges");
                        tvDiff.setText(MyApplication.currencySymbol + " " + String.format(Locale.US, "%,.2f", otherCharges));
                        tvDiffSS.setText(MyApplication.currencySymbol + " " + String.format(Locale.US, "%,.2f", otherCharges));

                        rlDifference.setVisibility(View.VISIBLE);
                        rlGrandTotal.setVisibility(View.VISIBLE);

                        rlDifferenceSS.setVisibility(View.VISIBLE);
                        rlGrandTotalSS.setVisibility(View.VISIBLE);
                    } else if (totalAmount < itemsTotal) {
                        double discount = itemsTotal - totalAmount;
                        tvOther.setText("Discount");
                        tvOtherSS.setText("Discount");

                        tvDiff.setText(MyApplication.currencySymbol + " " + String.format(Locale.US, "%,.2f", discount));
                        tvDiffSS.setText(MyApplication.currencySymbol + " " + String.format(Locale.US, "%,.2f", discount));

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

                // A bill is already in the bill book, so the button is always hidden here.
                linearAddToBillBook.setVisibility(View.GONE);

                try {
                    imageList = new ArrayList<>();
                    if (local_path == null || local_path.isEmpty()) {
                        local_path = null;
                    }
                    imageList = MyApplication.DA.getImages(fbId, local_path);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                showSavedImages();
            }
            if (order != null) {
                order.close();
            }
        } else {
            // An unknown from value hides only the customer block; no record is loaded.
            linearCustomer.setVisibility(View.GONE);
            linearCustomerSS.setVisibility(View.GONE);
        }

        // This runs on the first resume only and opens HtmlViewBottomSheet. It must stay last,
        // because the extras it reads (names, totals, notes, fbId, cAdd) are filled by the
        // branches above.
        if (!shareOpened) {
            shareOpened = true;
            linearShare.performClick();
        }
    }

    /**
     * Fetches the image list for serverId from the invoices API using the bearer token, with no
     * caching and the app-wide timeout and retry count. counter names the slot to download once
     * the list arrives, and offline nothing is sent.
     */
    private void getTrxImagesById(String counter) {
        if (((ParentClass) getActivity()).isOnline()) {

            // With serverId still empty, the URL ends in a slash and asks for no particular
            // invoice.
            String url = Urls.baseUrl2 + "/invoices/getInvoiceImagesByInvoiceId/" + serverId;
            StringRequest request = new StringRequest(Request.Method.GET, url, response -> onStockImagesResponse(counter, response), error -> onStockImagesError(counter, error)) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headerMap = new HashMap<>();
                    headerMap.put("Authorization", "Bearer " + MyApplication.loginToken);
                    return headerMap;
                }
            };

            RequestQueue rQueue = VolleySingleton.getInstance(getActivity()).getRequestQueue();
            // A backoff multiplier of 1.0 keeps each retry's timeout at initialTimeoutMs.
            request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
            request.setShouldCache(false);
            rQueue.add(request);
        }
    }

    /**
     * The reply is a JSON array whose first object carries code and data. Code 200 merges each
     * image into the database and reloads imageList, then downloads the slot named by counter.
     * Code 401 refreshes the token and retries. Any other code, a parse error or an empty array
     * restores that slot's download button.
     */
    private void onStockImagesResponse(String counter, String response) {
        try {
            JSONArray jArray = new JSONArray(response);
            JSONObject jObject = jArray.getJSONObject(0);
            int Status_Id = jObject.getInt("code");
            if (Status_Id == 200) {
                JSONArray jArray1 = jObject.getJSONArray("data");
                for (int a = 0; a < jArray1.length(); a++) {
                    JSONObject object = jArray1.getJSONObject(a);

                    // Entries without sPath are ignored. Missing offline_id, id and fb_key default
                    // to empty strings, and inside this loop the local id hides the fragment's id
                    // field.
                    if (object.has("sPath")) {
                        String offline_id;
                        if (object.has("offline_id")) {
                            offline_id = object.getString("offline_id");
                        } else {
                            offline_id = "";
                        }

                        String id;
                        if (object.has("id")) {
                            id = object.getString("id");
                        } else {
                            id = "";
                        }

                        String fb_key;
                        if (object.has("fb_key")) {
                            fb_key = object.getString("fb_key");
                        } else {
                            fb_key = "";
                        }

                        // An empty fb_key falls back to offline_id, so fbId F1 with offline_id K9
                        // gives the storage key F1/Images/K9.
                        if (fb_key == null || fb_key.isEmpty()) {
                            fb_key = offline_id;
                        }

                        String storage_path = object.getString("sPath");

                        // Existing rows are matched by offline_id. A known image that the server
                        // marks with is_deleted 1 gets its first matching row marked deleted;
                        // otherwise known images are left unchanged.
                        ArrayList<ImageModel> array = MyApplication.DA.getTrxImagesAPI(offline_id);
                        if (array.size() > 0) {
                            if (object.has("is_deleted")) {
                                String is_deleted = object.getString("is_deleted");
                                if (is_deleted.equals("1")) {
                                    // this image will not be localized, its already deleted
                                    MyApplication.DA.updateTransactionImagesDelete(array.get(0).getId());
                                }
                            }
                        } else {
                            // dont insert, if already deleted.
                            boolean flag = true;
                            // New images marked deleted on the server are never inserted, so they
                            // do not take a slot.
                            if (object.has("is_deleted")) {
                                String is_deleted = object.getString("is_deleted");
                                if (is_deleted.equals("1")) {
                                    // this image will not be localized, its already deleted
                                    flag = false;
                                }
                            }
                            if (flag) {
                                if (!storage_path.isEmpty()) {
                                    try {
                                        String fbSPath = fbId + "/Images/" + fb_key;
                                        // this.id is the record id, which must parse as an
                                        // integer. A NumberFormatException skips only this image,
                                        // because the catch is per entry.
                                        MyApplication.DA.insertImagesFromAPI(Integer.parseInt(this.id), storage_path, fbSPath, true,
                                                ((ParentClass) getActivity()).current_date_time(), offline_id, id);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }

                }

                // The reload uses the local_path field, which is null outside the Bill branch, so
                // only fbId selects the images.
                try {
                    imageList.clear();
                    if (local_path == null || local_path.isEmpty()) {
                        local_path = null;
                    }
                    imageList = MyApplication.DA.getImages(fbId, local_path);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    showSavedImages();
                    // download images
                    if (counter.equals("1")) {
                        // Each slot is downloaded only if the reloaded list reaches that index;
                        // otherwise its spinner is swapped back for the button.
                        if (imageList.size() > 0) {
                            ImageModel imageModel = imageList.get(0);
                            downloadImageOne(imageModel);
                        } else {
                            hideProgressBar(counter);
                        }
                    } else if (counter.equals("2")) {
                        if (imageList.size() > 1) {
                            ImageModel imageModel = imageList.get(1);
                            downloadImageTwo(imageModel);
                        } else {
                            hideProgressBar(counter);
                        }
                    } else if (counter.equals("3")) {
                        if (imageList.size() > 2) {
                            ImageModel imageModel = imageList.get(2);
                            downloadImageThree(imageModel);
                        } else {
                            hideProgressBar(counter);
                        }
                    }
                } catch (Exception e) {
                    hideProgressBar(counter);
                }

            } else if (Status_Id == 401) {
                // The refresh request sends the current token. onTokenRefreshResponse calls
                // getTrxImagesById again with the same counter, so the chosen slot still downloads
                // after a successful refresh.
                StringRequest request = new StringRequest(Request.Method.POST, Urls.baseUrl + "/auth/refreshToken", response2 -> onTokenRefreshResponse(counter, response2), error -> onImagesError(counter, error)) {

                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headerMap = new HashMap<>();
                        headerMap.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headerMap;
                    }
                };

                RequestQueue rQueue = VolleySingleton.getInstance(getActivity()).getRequestQueue();
                request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, 1.0f));
                request.setShouldCache(false);
                rQueue.add(request);
            } else if (Status_Id == 404) {
                // No images for this invoice ends the spinner without logging.
                hideProgressBar(counter);
            } else {
                hideProgressBar(counter);
                // add API logs.
                ((ParentClass) getActivity()).api_logs("/stock/getStockImagesByStockId/" + serverId, response);
            }

        } catch (Exception e) {
            // A parse failure, including an empty array with no object 0, only restores the slot
            // button.
            hideProgressBar(counter);
        }
    }

    /**
     * Network errors restore the slot button and log the error string through the host's api_logs.
     */
    private void onStockImagesError(String counter, VolleyError error) {
        try {
            hideProgressBar(counter);
            ((ParentClass) getActivity()).api_logs("/stock/getStockImagesByStockId/" + serverId, error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed token refresh restores the slot button and logs under the refresh path.
     */
    private void onImagesError(String counter, VolleyError error) {
        try {
            hideProgressBar(counter);
            ((ParentClass) getActivity()).api_logs("/auth/refreshToken", error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only 1, 2 and 3 match a slot; any other counter, such as the empty one from showSavedImages,
     * changes nothing.
     */
    private void hideProgressBar(String counter) {
        if (counter.equals("1")) {
            ibDownload1.setVisibility(View.VISIBLE);
            progressBar1.setVisibility(View.GONE);
        } else if (counter.equals("2")) {
            ibDownload2.setVisibility(View.VISIBLE);
            progressBar2.setVisibility(View.GONE);
        } else if (counter.equals("3")) {
            ibDownload3.setVisibility(View.VISIBLE);
            progressBar3.setVisibility(View.GONE);
        }
    }

    /**
     * Code 200 stores the new token in MyApplication and in preferences under LoginToken before
     * retrying the image request. Any other code restores the slot button and logs the reply.
     */
    private void onTokenRefreshResponse(String counter, String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            int Status_Id = jsonObject.getInt("code");

            if (Status_Id == 200) {
                MyApplication.loginToken = jsonObject.getString("token");
                SharedPreferenceClass.setValue("LoginToken", MyApplication.loginToken);
                getTrxImagesById(counter);
            } else {
                hideProgressBar(counter);

                // add API logs.
                ((ParentClass) getActivity()).api_logs("/auth/refreshToken", response);
            }
        } catch (Exception e) {
            hideProgressBar(counter);
        }
    }

    // Static entry points of QuotesClickListener, QuotesResponseListener.
    public static void confirmDelete(QuotesFragment target, View v1) {
        // Deletes at once; this route skips the confirmation dialog.
        target.onConfirmDeleteClick(v1);
    }

    public static void firstImageDownloadClicked(QuotesFragment target, View view) {
        target.onFirstImageDownloadClick(view);
    }

    public static void handleStockImagesError(QuotesFragment target, String counter, VolleyError error) {
        target.onStockImagesError(counter, error);
    }

    public static void handleStockImagesResponse(QuotesFragment target, String counter, String response) {
        target.onStockImagesResponse(counter, response);
    }

    public static void handleTokenRefresh(QuotesFragment target, String counter, String response) {
        target.onTokenRefreshResponse(counter, response);
    }

    public static void secondImageDownloadClicked(QuotesFragment target, View view) {
        target.onSecondImageDownloadClick(view);
    }

    // Static entry points of the dialog click listeners: each closes its dialog.
    public static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    // Static entry points of MediaScanListener: the scan result is not used.
    public static void logScanCompleted(String path, Uri uri) {
        // The string returned by toString is discarded, so the call has no effect on the scan.
        Objects.toString(uri);
    }

    public static void logScanResult(String path, Uri uri) {
        Objects.toString(uri);
    }

    // Static entry points of QuotesClickListener, QuotesResponseListener.
    public static void handleImagesError(QuotesFragment target, String counter, VolleyError error) {
        target.onImagesError(counter, error);
    }

    public static void openFirstImage(QuotesFragment target, View view) {
        target.onFirstImageTapped(view);
    }

    public static void openSecondImage(QuotesFragment target, View view) {
        target.onSecondImageTapped(view);
    }

    public static void openThirdImage(QuotesFragment target, View view) {
        target.onThirdImageTapped(view);
    }

    /**
     * Behaves exactly like openThirdImage.
     */
    public static void openThirdImageFromBridge(QuotesFragment target, View view) {
        target.onThirdImageTapped(view);
    }
}

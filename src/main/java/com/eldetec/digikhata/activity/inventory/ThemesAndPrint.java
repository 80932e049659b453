/*
 * Lets the user choose what an invoice PDF shows and in which accent colour, and captures an
 * e-signature for it. onCreate binds the views and click handlers, then loadData fills the toggles
 * from shared preferences; onResume then re-reads the business profile and the invoice row for
 * billId, and that row overrides most of those toggles. Each section's state lives in a boolean
 * field that row clicks flip, and the fields are written out only on leaving, through
 * updatePdfInvoiceData for the invoice and saveData for the preferences, while a colour pick is
 * stored at once. Signatures are uploaded to Firebase Storage, and their download URL is kept
 * under the "sign" preference.
 */
package com.eldetec.digikhata.activity.inventory;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessCardsActivity;
import com.eldetec.digikhata.activity.inventory.adapters.CircleColorAdapter;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public class ThemesAndPrint extends ParentClass {
    RecyclerView rcvHor;
    RecyclerView recyclerView;
    ImageView imageViewSign,imageViewLogo;
    Button btnHeader, btnColor,btnFooter;
    /**
     * On/off state of each printable section. These fields, not the switches, are what get saved,
     * so every handler that changes a section must update both.
     */
    boolean boolName, boolAcno, boolNotes, boolTerms, boolAuth, boolPayment, boolLogo, boolAddress, boolEmail, boolPhone;
    /**
     * Index into colorList of the highlighted swatch. It is passed to CircleColorAdapter and
     * stored as "selectedPositions".
     */
    int positionS = 0;
    View v1, v2, v3;
    RelativeLayout infoName,infoLogo,infoAddress,infoPhone,infoEmail,infoTerms,infoNotes,infoAcno,infoPayment, infoAuth;
    SwitchCompat switchName, switchLgo, switchAddress,switchHeader, switchEmail, switchAcno, switchPhone, switchNotes, switchTerms, switchPayment, switchAuth;
    LinearLayout lrHeaderDetails,lrFooterDetails;
    EditText etHeader, etTerms;
    /**
     * Heading text for the PDF. The watcher copies only non-empty text, so clearing the field
     * keeps the previous heading.
     */
    String customizedHeader = "";
    RelativeLayout rlName, rlLogo, rlAddress,rlHeader ,rlEmail,rlPhone,rlNotes,rlTerms,rlAcno, rlPayment,rlAuth,rlHeafingEt;
    boolean isHeaderOpen = true;
    ImageButton ibBack, editSign;
    String selectedColor, termsText;
    /**
     * Invoice row id parsed from the "bId" extra, or -1 when parsing fails; every database read
     * and write on this screen is keyed on it.
     */
    int billId = 0;
    RelativeLayout rlTermE;
    ImageButton editName, editLogo, editAddress, editPhone;
    TextView businessName, businessPhone, businessAddress;
    ImageView imageView1,imageView2,imageView3;
    private CircleColorAdapter adapterC;
    List<String> colorList = new ArrayList<>();
    /**
     * Shared by signatureDialog and showInfoDialog. Whichever dialog was created last is the one
     * that the save and OK buttons dismiss.
     */
    AlertDialog dialog;
    /**
     * All three section flags start true. The first click on any section button therefore closes
     * that section rather than opening it.
     */
    boolean isFooterOpens=true,isColorOpen=true;
    boolean boolHeader=false,refreshRequired;
    SignaturePad mSignaturePad;
    /**
     * Only write-storage permission is listed. hasPermissions on this array gates the gallery save
     * and both logo lookups in onResume.
     */
    private final String[] PERMISSION = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Saves the bitmap through saveImageToGallery and keeps a non-empty returned path as the
     * "sign" preference. When permission is missing, it only requests it under request code 1 and
     * returns, so nothing is saved until the method is called again after the grant. An exception
     * is shown as a long toast with its message.
     */
    private void downloadInvoice(Bitmap bitmap){
        if (!hasPermissions(this, PERMISSION)) {
            // Request permission.
            ActivityCompat.requestPermissions(this, PERMISSION, 1);
        } else {
            // Permission already granted.
            try{
                String path=saveImageToGallery(bitmap);
                if(path!=null&&!path.isEmpty()){
                    SharedPreferenceClass.setValue("sign",path);
                }
            }catch (Exception e){
                Toast.makeText(this,e.getMessage(),Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Stores the Firebase download URL as the "sign" preference before showing it, so loadData and
     * onResume find the same image later. Glide shows the load drawable until the remote image
     * arrives, and a Glide error is only printed.
     */
    private void setSignImage(Uri uri) {
        String signPath=uri.toString();
        SharedPreferenceClass.setValue("sign",signPath);
        try{
            Glide.with(this)
                    .load(signPath)
                    .placeholder(R.drawable.load)
                    .into(imageViewSign);
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Runs after the upload succeeds. The download URL comes from a second asynchronous call, and
     * only its success reaches setSignImage, so a failed URL lookup leaves the previous signature
     * and preference in place.
     */
    private void onSignUploadSuccess(StorageReference imageRef, UploadTask.TaskSnapshot taskSnapshot) {
        imageRef.getDownloadUrl().addOnSuccessListener(uri -> setSignImage(uri));
    }

    /**
     * Upload failures are only printed to the stack trace; the user sees no message for them.
     */
    private static void logException(Exception e) {
        e.printStackTrace();
    }

    /**
     * Restores the last-used print settings from shared preferences into the fields and switches.
     * Each read has its own try, so one failing value does not stop the rest. It must run after
     * every view is bound. When the invoice row exists, onResume later overwrites the colour, the
     * heading and seven of these flags.
     */
    private void loadData() {
        try {
            String signPath = SharedPreferenceClass.getValue("sign","");
            if(signPath != null && signPath.length() > 0){
                Glide.with(this)
                        .load(signPath)
                        .placeholder(R.drawable.load)
                        .into(imageViewSign);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            boolHeader=SharedPreferenceClass.getBooleanValue("boolHeader",false);
        }catch (Exception ignored){}

        try {
            // Defaults to "Invoice" when nothing was saved. An empty stored value leaves the field
            // with whatever text the layout gave it.
            customizedHeader=SharedPreferenceClass.getValue("customizedHeader","Invoice");
            if(customizedHeader!=null&&customizedHeader.length()>0){
                etHeader.setText(customizedHeader);
            }
        }catch (Exception ignored){}

        // Only the on state is applied here. With the flag off, the heading editor keeps its
        // layout visibility.
        if(boolHeader){
            switchHeader.setChecked(boolHeader);
            rlHeafingEt.setVisibility(View.VISIBLE);
        }

        try{
            positionS = SharedPreferenceClass.getIntegerValue("selectedPositions", 0);
        } catch (Exception e) {
        }
        try {
            positionS = SharedPreferenceClass.getIntegerValue("selectedPositions", 0);
        } catch (Exception e) {
        }
        try {
            // The default colour equals the first entry of colorList, so a fresh install
            // highlights position 0.
            selectedColor = SharedPreferenceClass.getValue("selectedColor", "#e74425");
        } catch (Exception e) {
        }

        try {
            boolName = SharedPreferenceClass.getBooleanValue("boolName", false);
        } catch (Exception e) {
        }
        try {
            // Key names do not all match the fields: boolAcno is stored as "boolAckno" and
            // boolPayment as "boolImages". saveData writes the same keys, so any rename must
            // change both methods together.
            boolAcno = SharedPreferenceClass.getBooleanValue("boolAckno", false);
        } catch (Exception e) {
        }


        try {
            boolLogo = SharedPreferenceClass.getBooleanValue("boolLogo", false);
        } catch (Exception e) {
        }
        try {
            boolAddress = SharedPreferenceClass.getBooleanValue("boolAddress", false);
        } catch (Exception e) {
        }
        try {
            boolEmail = SharedPreferenceClass.getBooleanValue("boolEmail", false);
        } catch (Exception e) {
        }
        try {
            boolPhone = SharedPreferenceClass.getBooleanValue("boolPhone", false);
        } catch (Exception e) {
        }
        try {
            boolNotes = SharedPreferenceClass.getBooleanValue("boolNotes", false);
        } catch (Exception e) {
        }
        try{
            // The terms flag also decides whether the terms editor is visible. The saved terms
            // text is read into termsText and the field only when the flag is on.
            boolTerms = SharedPreferenceClass.getBooleanValue("boolTerms", false);
            if (boolTerms) {
                rlTermE.setVisibility(View.VISIBLE);
                termsText = SharedPreferenceClass.getValue("termsText", "");
                if (termsText != null && termsText.length() > 0) {
                    etTerms.setText(termsText);
                }
            } else {
                rlTermE.setVisibility(View.GONE);
            }
        }catch (Exception e){}

        try {
            boolAuth = SharedPreferenceClass.getBooleanValue("boolAuth", false);
        } catch (Exception e) {
        }
        try {
            boolPayment = SharedPreferenceClass.getBooleanValue("boolImages", false);
        } catch (Exception e) {
        }


        //set switch enable
        try {
            // The switches are set only after every flag has been read, so each one shows its
            // stored state. The booleans, not the switches, are what saveData later writes.
            switchAcno.setChecked(boolAcno);
        } catch (Exception e) {
        }
        try {
            switchName.setChecked(boolName);
        } catch (Exception e) {
        }
        try {
            switchLgo.setChecked(boolLogo);
        } catch (Exception e) {
        }
        try {
            switchAddress.setChecked(boolAddress);
        } catch (Exception e) {
        }
        try {
            switchEmail.setChecked(boolEmail);
        } catch (Exception e) {
        }
        try {
            switchPhone.setChecked(boolPhone);
        } catch (Exception e) {
        }
        try {
            switchNotes.setChecked(boolNotes);
        } catch (Exception e) {
        }
        try {
            switchTerms.setChecked(boolTerms);
        } catch (Exception e) {
        }
        try {
            switchAuth.setChecked(boolAuth);
        } catch (Exception e) {
        }
        try {
            switchPayment.setChecked(boolPayment);
        } catch (Exception e) {
        }
    }

    /** Keeps the settings that loadData reads, for the next time the screen opens. */
    private void saveData() {
        SharedPreferenceClass.setBooleanValue("boolHeader", boolHeader);
        SharedPreferenceClass.setValue("customizedHeader", customizedHeader);
        SharedPreferenceClass.setIntegerValue("selectedPositions", positionS);
        SharedPreferenceClass.setValue("selectedColor", selectedColor);
        SharedPreferenceClass.setBooleanValue("boolName", boolName);
        SharedPreferenceClass.setBooleanValue("boolAckno", boolAcno);
        SharedPreferenceClass.setBooleanValue("boolLogo", boolLogo);
        SharedPreferenceClass.setBooleanValue("boolAddress", boolAddress);
        SharedPreferenceClass.setBooleanValue("boolEmail", boolEmail);
        SharedPreferenceClass.setBooleanValue("boolPhone", boolPhone);
        SharedPreferenceClass.setBooleanValue("boolNotes", boolNotes);
        SharedPreferenceClass.setBooleanValue("boolTerms", boolTerms);
        // termsText is written even when terms are off, so text typed earlier survives toggling.
        // It can still be null here if loadData skipped it and the field was never edited.
        SharedPreferenceClass.setValue("termsText", termsText);
        SharedPreferenceClass.setBooleanValue("boolAuth", boolAuth);
        SharedPreferenceClass.setBooleanValue("boolImages", boolPayment);
    }

    @Override
    public void onBackPressed() {
        // Writes the invoice-specific choices first, then the global defaults, then closes. The
        // email, acknowledgement and terms flags are not part of the invoice update and persist
        // only through saveData.
        MyApplication.DA.updatePdfInvoiceData(billId,selectedColor,customizedHeader,boolName,boolLogo,boolAddress,boolPhone,
                                              boolNotes,boolAuth,boolPayment);
        saveData();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views must be bound before loadData runs at the end, because it calls setText and
        // setChecked on them. rcvHor is looked up only after btnColor's handler is set, which
        // works because the handler reads it at click time.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_themes_and_print);

        infoNotes = findViewById(R.id.infoNotes);
        infoTerms = findViewById(R.id.infoTerms);
        btnColor = findViewById(R.id.btnColors);
        infoAcno = findViewById(R.id.infoAckno);
        etTerms = findViewById(R.id.etTerms);
        ibBack = findViewById(R.id.ibBack);
        editSign = findViewById(R.id.editSign);
        imageViewLogo = findViewById(R.id.imageViewLogo);
        try{
            // getStringExtra gives null when "bId" is absent, and Integer.parseInt throws
            // NumberFormatException for null or non-numeric text. So "17" gives 17, while a
            // missing extra or "abc" gives -1.
            String intent_bId = getIntent().getStringExtra("bId");
            billId = Integer.parseInt(intent_bId);
        }catch (NumberFormatException e){
            billId=-1;
        }

        editName = findViewById(R.id.editName);
        editPhone = findViewById(R.id.editPhone);
        editAddress = findViewById(R.id.editAddress);
        editLogo = findViewById(R.id.editLogo);
        businessName = findViewById(R.id.headingSendSms);
        businessPhone = findViewById(R.id.headingPhone);
        businessAddress = findViewById(R.id.headingAdd);

        // The name, logo, phone and address edit buttons all open BusinessCardsActivity. On
        // return, onResume re-reads the business details, so edits appear without reopening this
        // screen. Only the address button sends an empty "type" instead of "More".
        editName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshRequired = true;
                Intent i = new Intent(ThemesAndPrint.this, BusinessCardsActivity.class);
                i.putExtra("type", "More");
                i.putExtra("screen", "");
                i.putExtra("bId", "");
                startActivity(i);
            }
        });

        editLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshRequired = true;
                Intent i = new Intent(ThemesAndPrint.this, BusinessCardsActivity.class);
                i.putExtra("type", "More");
                i.putExtra("screen", "");
                i.putExtra("bId", "");
                startActivity(i);
            }
        });

        editPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshRequired = true;
                Intent i = new Intent(ThemesAndPrint.this, BusinessCardsActivity.class);
                i.putExtra("type", "More");
                i.putExtra("screen", "");
                i.putExtra("bId", "");
                startActivity(i);
            }
        });

        editAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshRequired = true;
                Intent i = new Intent(ThemesAndPrint.this, BusinessCardsActivity.class);
                i.putExtra("type", "");
                i.putExtra("screen", "");
                i.putExtra("bId", "");
                startActivity(i);
            }
        });

        editSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A saved signature replaces the "sign" preference only after both the upload and
                // the URL lookup succeed.
                signatureDialog();
            }
        });
        rlTermE = findViewById(R.id.rlTermE);
        rlHeader = findViewById(R.id.rlHeader);
        imageView1 = findViewById(R.id.imageView1);
        imageView2 = findViewById(R.id.imageView2);
        imageView3 = findViewById(R.id.imageView3);
        imageViewSign = findViewById(R.id.imageViewSign);
        rlHeafingEt = findViewById(R.id.rlHeafingEt);
        switchHeader = findViewById(R.id.switchHeader);
        // Mirrors typed terms into termsText for saveData. Empty text is ignored, so deleting
        // everything keeps the last non-empty terms.
        etTerms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    termsText = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etHeader = findViewById(R.id.etHeader);
        // Same rule as the terms watcher: customizedHeader keeps its last non-empty value when the
        // field is cleared.
        etHeader.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    customizedHeader = s.toString();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        //Close Activity
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the same three steps as onBackPressed, so the back arrow and the system
                // back key store identical settings.
                MyApplication.DA.updatePdfInvoiceData(billId,selectedColor,customizedHeader,boolName,boolLogo,boolAddress,boolPhone,
                        boolNotes,boolAuth,boolPayment);
                saveData();
                finish();
            }
        });

        infoAuth = findViewById(R.id.infoAuth);
        infoPayment = findViewById(R.id.infoPayment);
        btnFooter = findViewById(R.id.btnFooter);
        lrFooterDetails = findViewById(R.id.lrFooterDetails);
        infoName = findViewById(R.id.infoName);
        infoLogo = findViewById(R.id.infoLogo);
        infoAddress = findViewById(R.id.infoAddress);
        v1 = findViewById(R.id.v1);
        v2 = findViewById(R.id.v2);
        v3 = findViewById(R.id.v3);
        infoEmail = findViewById(R.id.infoEmail);
        rlName = findViewById(R.id.rlName);
        rlLogo = findViewById(R.id.rlLogo);
        rlAddress = findViewById(R.id.rlAddress);
        rlEmail = findViewById(R.id.rlEmail);
        rlPhone = findViewById(R.id.rlPhone);
        rlNotes = findViewById(R.id.rlNotes);
        rlTerms = findViewById(R.id.rlTerms);
        rlAuth = findViewById(R.id.rlAuth);
        rlPayment = findViewById(R.id.rlPayment);
        //switch
        switchName = findViewById(R.id.switchName);
        switchLgo = findViewById(R.id.switchLgo);
        switchAddress = findViewById(R.id.switchAddress);
        switchEmail = findViewById(R.id.switchEmail);
        switchPhone = findViewById(R.id.switchPhone);
        switchNotes = findViewById(R.id.switchNotes);
        switchTerms = findViewById(R.id.switchTerms);
        switchAuth = findViewById(R.id.switchAuth);
        switchPayment = findViewById(R.id.switchPayment);


        lrHeaderDetails = findViewById(R.id.lrHeaderDetails);
        btnHeader = findViewById(R.id.btnHeader);
        switchAcno = findViewById(R.id.switchAckno);
        rlAcno = findViewById(R.id.rlAckno);

        // Each row click flips its flag and then sets the switch from the flag, so the switch ends
        // up matching the field whatever its previous state was.
        rlAcno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boolAcno) {
                    boolAcno = false;
                    switchAcno.setChecked(false);
                } else {
                    boolAcno = true;
                }
                switchAcno.setChecked(boolAcno);
            }
        });
        // Besides flipping the flag, this row shows or hides the heading editor. The heading text
        // is kept either way and is saved whatever the flag is.
        rlHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boolHeader) {
                    boolHeader = false;
                    rlHeafingEt.setVisibility(View.GONE);
                    switchHeader.setChecked(false);
                } else {
                    boolHeader = true;
                    rlHeafingEt.setVisibility(View.VISIBLE);
                }
                switchHeader.setChecked(boolHeader);
            }
        });
        rlName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boolName) {
                    boolName = false;
                    switchName.setChecked(false);
                } else {
                    boolName = true;
                }
                switchName.setChecked(boolName);
            }
        });
        rlLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boolLogo) {
                    boolLogo = false;
                } else {
                    boolLogo = true;
                }
                switchLgo.setChecked(boolLogo);
            }
        });
        rlAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boolAddress) {
                    boolAddress = false;
                } else {
                    boolAddress = true;
                }
                switchAddress.setChecked(boolAddress);
            }
        });
        rlEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boolEmail) {
                    boolEmail = false;
                } else {
                    boolEmail = true;
                }
                switchEmail.setChecked(boolEmail);
            }
        });
        rlPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boolPhone) {
                    boolPhone = false;
                } else {
                    boolPhone = true;
                }
                switchPhone.setChecked(boolPhone);
            }
        });
        rlNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boolNotes) {
                    boolNotes = false;
                } else {
                    boolNotes = true;
                }
                switchNotes.setChecked(boolNotes);
            }
        });
        // Only switching on changes the terms editor, by making it visible. Switching off leaves
        // its visibility as it is; loadData hides the editor the next time the screen opens with
        // the flag off.
        rlTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boolTerms) {
                    boolTerms = false;
                } else {
                    boolTerms = true;
                }

                if (boolTerms) {
                    rlTermE.setVisibility(View.VISIBLE);
                }
                switchTerms.setChecked(boolTerms);
            }
        });
        rlAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boolAuth) {
                    boolAuth = false;
                } else {
                    boolAuth = true;
                }
                switchAuth.setChecked(boolAuth);
            }
        });

        rlPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (boolPayment) {
                    boolPayment = false;
                } else {
                    boolPayment = true;
                }
                switchPayment.setChecked(boolPayment);
            }
        });
        // The colour, header and footer sections act as an accordion: opening one performs a click
        // on each other section that is open, which closes it. The close branch clicks nothing, so
        // the chain stops after one level. For example, with the header open, opening the colours
        // clicks btnHeader, which only hides the header details.
        btnColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isColorOpen) {
                    v3.setRotation(0);
                    rcvHor.setVisibility(View.GONE);
                    isColorOpen = false;
                } else {
                    v3.setRotation(90);
                    rcvHor.setVisibility(View.VISIBLE);
                    isColorOpen = true;
                    if(isHeaderOpen)
                        btnHeader.performClick();
                    if(isFooterOpens)
                        btnFooter.performClick();
                }


            }
        });
        rcvHor = findViewById(R.id.rcv);
        // Horizontal strip of colour swatches. Its adapter is created in onResume, once positionS
        // is known.
        LinearLayoutManager hlayoutManager = new LinearLayoutManager(ThemesAndPrint.this, LinearLayoutManager.HORIZONTAL, false);
        rcvHor.setLayoutManager(hlayoutManager);

        // Order matters, because positionS and the "selectedPositions" preference are indices into
        // this list. Index 0 matches loadData's default colour.
        colorList.add("#e74425");
        colorList.add("#000000");
        colorList.add("#FF0000");
        colorList.add("#0000FF");
        colorList.add("#800080");
        colorList.add("#FFA500");
        colorList.add("#008080");
        colorList.add("#FF6347");
        colorList.add("#9400D3");
        colorList.add("#FF4500");
        colorList.add("#4682B4");
        colorList.add("#00CED1");
        colorList.add("#8B0000");
        colorList.add("#556B2F");
        colorList.add("#6A5ACD");

        // Same accordion rule as the colour button: opening the header closes the footer and the
        // colour strip if either is open.
        btnHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isHeaderOpen) {
                    v1.setRotation(0);
                    lrHeaderDetails.setVisibility(View.GONE);
                    isHeaderOpen = false;
                } else {
                    v1.setRotation(90);
                    lrHeaderDetails.setVisibility(View.VISIBLE);
                    isHeaderOpen = true;
                    if(isFooterOpens)
                        btnFooter.performClick();
                    if(isColorOpen)
                        btnColor.performClick();
                }


            }
        });

        btnFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isFooterOpens){
                    v2.setRotation(0);
                    lrFooterDetails.setVisibility(View.GONE);
                    isFooterOpens=false;
                }else {
                    v2.setRotation(90);
                    lrFooterDetails.setVisibility(View.VISIBLE);
                    isFooterOpens=true;
                    if(isHeaderOpen)
                        btnHeader.performClick();
                    if(isColorOpen)
                        btnColor.performClick();
                }
            }
        });

        infoPhone = findViewById(R.id.infoPhone);
        // Each info icon opens showInfoDialog with a fixed title and a fixed message.
        infoName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog("Print Company Name", "Its enable you to print company name on invoices/bills");
            }
        });

        infoLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog("Company Logo", "Its enable you to show company logo on invoices/bills");
            }
        });
        infoAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog("Print Company Address", "Its enable you to print company address on invoices/bills");
            }
        });
        infoEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog("Print Company Email", "Its enable you to print company email on invoices/bills");
            }
        });
        infoPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog("Print Company phone", "Its enable you to print company phone on invoices/bills");
            }
        });
        infoAcno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog("Print Acknowledgment Slip", "Its enable you to print Acknowledgment Slip   invoices/bills");
            }
        });
        infoNotes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog("Print Transaction Notes", "Its enable you to print transaction noted on invoices/bills");
            }
        });
        infoTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog("Print Terms &amp; Conditions", "Its enable you to print Terms &amp; Conditions on invoices/bills");
            }
        });
        infoAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog("Print Authorized Signatory", "Its enable you to print authorized signatory  on invoices/bills");
            }
        });
        infoPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog("Print Payment Info", "Its enable you to print payment mode on invoices/bills");
            }
        });

        // Attachment previews come from the static InvoiceDetailActivity.imageList. With a null or
        // empty list, the three image slots keep their layout state.
        if(InvoiceDetailActivity.imageList!=null&&InvoiceDetailActivity.imageList.size()>0){
            showSavedImages();
        }

        // A banner is loaded only when checkAdsCriteria returns true. The ad unit id comes from a
        // string resource.
        boolean checkAds=checkAdsCriteria();
        if(checkAds) {
            ViewGroup root = findViewById(R.id.adContainer);
            ViewGroup parentLayout = findViewById(R.id.adWidth);
            String ad = getString(R.string.bill_detail_banner_ad);
            AdManager.loadBannerAd(ThemesAndPrint.this, root, ad, parentLayout);
        }
        // Called last, so every view it fills is already bound and its listeners are set.
        loadData();
    }
    /**
     * Fills up to three preview slots from InvoiceDetailActivity.imageList, with entry x going to
     * imageView1, 2 or 3 for x from 0 to 2. A usable local path is decoded directly. Otherwise a
     * file name is rebuilt from the storage path and looked for on the device, and Glide loads the
     * storage path when decoding fails. Decoded bitmaps are written back into the shared list, and
     * a rebuilt path that decodes is stored in the database.
     */
    private void showSavedImages(){
        try {
            int count=InvoiceDetailActivity.imageList.size();
            if(count>0) {
                for(int x=0;x<count;x++){
                    ImageModel imageModel =InvoiceDetailActivity.imageList.get(x);
                    String row_id = imageModel.getId();
                    String loc_path = imageModel.getLocal_path();
                    String sto_path = imageModel.getStorage_path();
                    // "deleted" marks a local copy that is gone, so such entries, like empty ones,
                    // fall through to the storage-path branch.
                    if (loc_path != null && !loc_path.isEmpty() && !loc_path.equals("deleted")) {
                        try {
                            Bitmap imageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(loc_path));
                            // Entries past index 2 still get their bitmap cached in the list but
                            // have no slot. Only the first slot is made visible here.
                            if (x==0) {
                                imageView1.setImageBitmap(imageBitmap);
                                imageView1.setImageBitmap(imageBitmap);
                                imageView1.setVisibility(View.VISIBLE);
                            }else if (x==1){
                                imageView2.setImageBitmap(imageBitmap);
                            }
                            else if (x==2){
                                imageView3.setImageBitmap(imageBitmap);
                            }
                            imageModel.setBitmap(imageBitmap);
                            InvoiceDetailActivity.imageList.set(x,imageModel);
                        } catch (Exception e) {
                            // When the local file cannot be decoded, Glide fetches the storage
                            // path instead, showing a 10% thumbnail first.
                            if (sto_path != null && !sto_path.isEmpty()) {
                                try {
                                    if (x==0){
                                        Glide.with(this)
                                                .load(InvoiceDetailActivity.imageList.get(x).getStorage_path()).thumbnail(0.1f)
                                                .placeholder(R.drawable.load)
                                                .into(imageView1);
                                    }
                                    else if (x==1){
                                        Glide.with(this)
                                                .load(InvoiceDetailActivity.imageList.get(x).getStorage_path()).thumbnail(0.1f)
                                                .placeholder(R.drawable.load)
                                                .into(imageView2);
                                    }
                                    else if(x==2){
                                        Glide.with(this)
                                                .load(InvoiceDetailActivity.imageList.get(x).getStorage_path()).thumbnail(0.1f)
                                                .placeholder(R.drawable.load)
                                                .into(imageView3);
                                    }
                                }catch (Exception ex){
                                    e.printStackTrace();
                                }
                            }
                        }


                    }
                    else if (sto_path != null && !sto_path.isEmpty()) {
                        // The name is the text before the first ".jpg" match, cut after its last
                        // "2F", plus ".jpg". For example, "abc2Fphoto.jpg" gives "photo.jpg", and
                        // a path with neither marker gives its whole text plus ".jpg".
                        String[] arr_splitted = sto_path.split(".jpg");
                        String[] arr_splitted_split = arr_splitted[0].split("2F");
                        String image_name = arr_splitted_split[arr_splitted_split.length - 1] + ".jpg";
                        String image_path = "";
                        // From API level 30 (Build.VERSION_CODES.R), the copy is looked for under
                        // Pictures; on older versions it is looked for in the folder at the
                        // storage root.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                            image_path = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + image_name;
                        } else {
                            image_path = "file:///storage/emulated/0/Digi%20Khata/" + image_name;
                        }

                        try {
                            Bitmap imageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(image_path));
                            if (x == 0) {
                                imageView1.setImageBitmap(imageBitmap);
                            } else if (x == 1) {
                                imageView2.setImageBitmap(imageBitmap);
                            } else if (x == 2) {
                                imageView3.setImageBitmap(imageBitmap);
                            }
                            imageModel.setBitmap(imageBitmap);
                            InvoiceDetailActivity.imageList.set(x, imageModel);
                            try {
                                // Saving the rebuilt path lets the next visit take the local-path
                                // branch. A failed update loses only that shortcut, since the
                                // preview is already shown.
                                MyApplication.DA.updateTransactionImagesLocalPath(row_id, image_path);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } catch (Exception ignored) {
                            // The guessed file is missing, so the image is loaded from the storage
                            // path instead.
                            try {
                                // Maps x to its slot; indices above 2 give null and are skipped.
                                ImageView slot = x == 0 ? imageView1 : x == 1 ? imageView2 : x == 2 ? imageView3 : null;
                                if (slot != null) {
                                    Glide.with(this)
                                            .load(sto_path).thumbnail(0.1f)
                                            .placeholder(R.drawable.load)
                                            .into(slot);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                    }
                }
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Builds the signature pad dialog and stores it in the shared dialog field, which the save
     * button then closes. Save uploads the pad's bitmap, while clear empties the pad without
     * closing the dialog. The pad is kept in a field so both button handlers reach the pad of the
     * latest dialog.
     */
    private void signatureDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View dialogView = getLayoutInflater().inflate(R.layout.test_layout_1, null);
         mSignaturePad = (SignaturePad) dialogView.findViewById(R.id.signature_pad);
        TextView btnNo = (TextView) dialogView.findViewById(R.id.btnNo);
        TextView btnYes = (TextView) dialogView.findViewById(R.id.btnYes);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Upload the signature image
                //loading dialog
                ProgressDialog dialog = new ProgressDialog(ThemesAndPrint.this);
                dialog.setTitle("Please wait saving e-signature");
                dialog.setCancelable(false);
                // The bitmap is read when save is pressed. saveImage only starts the upload, so
                // the toast below appears before the upload finishes, and the shown signature
                // changes only once setSignImage runs.
                Bitmap signature = mSignaturePad.getSignatureBitmap();
                saveImage(signature);
                ThemesAndPrint.this.dialog.dismiss();//dismiss the dialog

                Toast.makeText(ThemesAndPrint.this,"Saved",Toast.LENGTH_LONG).show();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear the signature pad
                mSignaturePad.clear();
            }
        });



        // The pad callbacks do nothing; the pad's content is read only when save is pressed.
        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
                // Signature started
            }

            @Override
            public void onSigned() {
                // Signature completed
            }

            @Override
            public void onClear() {
                // Signature cleared
            }
        });

        builder.setView(dialogView);
         dialog = builder.create();
        dialog.show();

    }

    @Override
    public void onResume() {
        // Runs on every return to the screen, including after BusinessCardsActivity, so the
        // business name, phone, address and logo are reloaded each time. The invoice row then
        // overrides the loadData values, the colour adapter is rebuilt with the resulting
        // position, and the signature is reloaded from the "sign" preference.
        MyApplication.screen = "invoice_detail";
        Cursor b_cursor=MyApplication.DA.getBusinessDetails(MyApplication.business_id);
        if(b_cursor!=null&&b_cursor.getCount()>0){
            String bName = ViewUtils.getCursorString(b_cursor, "name");
            String phone_number = b_cursor.getString(b_cursor.getColumnIndexOrThrow("phone"));
            String address = b_cursor.getString(b_cursor.getColumnIndexOrThrow("address"));

            // Empty profile values fall back to the "username" and "phone" preferences. The
            // address has no fallback, so an empty address leaves the field unchanged.
            if (bName != null && !bName.isEmpty()) {
                businessName.setText(bName);
            } else {
                bName = SharedPreferenceClass.getValue("username", "");
                businessName.setText(bName);
            }

            if (phone_number != null && !phone_number.isEmpty()) {
                businessPhone.setText(phone_number);
            } else {
                phone_number = SharedPreferenceClass.getValue("phone", "");
                businessPhone.setText(phone_number);
            }

            // Keeps digits only, so "+1 (555) 010" becomes "1555010". A number starting with "92"
            // then has that prefix replaced by "0" in a separate string, for example "92123" gives
            // "0123".
            phone_number = phone_number.replaceAll("[^0-9]", "");   //remove all white spaces or non numeric characters
            String phone_start_no = "";
            if (phone_number.startsWith("92")){
                phone_start_no = phone_number.replaceFirst("92", "0");
            }

            if (address != null && !address.isEmpty()) {
                // The ",_," separator is turned into a space, so "Shop 4,_,Main Road" is shown as
                // "Shop 4 Main Road".
                address = address.replace(",_,", " ");
                businessAddress.setText(address);
            }

            String loc_path = "";
            String sto_path = "";
            // Missing logo columns only print a trace. Both paths then stay empty and no logo is
            // loaded.
            try{
                loc_path = b_cursor.getString(b_cursor.getColumnIndexOrThrow("local_path"));
                sto_path = b_cursor.getString(b_cursor.getColumnIndexOrThrow("storage_path"));
            }catch (Exception e){
                e.printStackTrace();
            }
            try{
                // The logo is shown only when storage permission is granted and the file exists,
                // so a missing file leaves the layout's image in place.
                if (loc_path != null && !loc_path.isEmpty()) {
                    if(!loc_path.equals("deleted")) {
                        boolean hasPermissions = hasPermissions(this, PERMISSION);
                        if (hasPermissions) {
                            // URI.create rejects spaces, so they are encoded first; getPath
                            // decodes them again for the File existence check.
                            loc_path = loc_path.replace(" ", "%20");
                            File pathUri = new File(URI.create(loc_path).getPath());
                            boolean exist = pathUri.exists();
                            if (exist) {
                                imageViewLogo.setImageURI(Uri.parse(loc_path));
                            }
                        }

                    }

                }
                else if (sto_path != null && !sto_path.isEmpty()) {
                    boolean hasPermissions = hasPermissions(this, PERMISSION);
                    String[] arr_splitted = sto_path.split(".jpg");
                    if (hasPermissions) {
                        // Keeps the last 13 characters before the first ".jpg" match as the name,
                        // so for a 40-character prefix, characters 28 to 40 are kept. A prefix
                        // shorter than 13 throws, and the empty catch below skips the logo.
                        String image_name = arr_splitted[0].substring(arr_splitted[0].length() - 13) + ".jpg";
                        String image_path=  "file:///storage/emulated/0/Digi%20Khata/" + image_name;
                        File pathUri = new File(URI.create(image_path).getPath());
                        boolean exist = pathUri.exists();
                        if (exist) {
                            imageViewLogo.setImageURI(Uri.parse(image_path));
                        }
                    }

                }

            } catch (Exception e) {

            }
        }
        if (b_cursor != null) {
            b_cursor.close();
        }
        // Loads the invoice-specific settings. When the row is missing or empty, the preference
        // values from loadData stay in effect.
        Cursor cursor = MyApplication.DA.getInvoiceDetail(String.valueOf(billId));

        if(cursor!=null) {
            if (cursor.getCount() > 0) {
                selectedColor = ViewUtils.getCursorString(cursor, "pdfColor");
                customizedHeader=cursor.getString(cursor.getColumnIndexOrThrow("pdfHeading"));
                if(customizedHeader!=null&&customizedHeader.length()>0){
                    etHeader.setText(customizedHeader);
                }
                // Each pdf column means off when it is 0 and on for any other value. Email,
                // acknowledgement and terms have no column here and keep their preference state.
                int pdfName = cursor.getInt(cursor.getColumnIndexOrThrow("pdfName"));
                int pdfLogo = cursor.getInt(cursor.getColumnIndexOrThrow("pdfLogo"));
                int pdfPhone = cursor.getInt(cursor.getColumnIndexOrThrow("pdfPhone"));
                int pdfNotes = cursor.getInt(cursor.getColumnIndexOrThrow("pdfNotes"));
                int pdfAddress = cursor.getInt(cursor.getColumnIndexOrThrow("pdfAddress"));
                int pdfImages = cursor.getInt(cursor.getColumnIndexOrThrow("pdfImages"));
                int pdfSignature = cursor.getInt(cursor.getColumnIndexOrThrow("pdfSignature"));

                if(pdfName==0){
                    boolName=false;
                    switchName.setChecked(false);
                }else {
                    switchName.setChecked(true);
                    boolName=true;
                }

                if(pdfSignature==0){
                    boolAuth=false;
                    switchAuth.setChecked(false);
                }else {
                    switchAuth.setChecked(true);
                    boolAuth=true;
                }
                if(pdfLogo==0){
                    boolLogo=false;
                    switchLgo.setChecked(false);
                }else {
                    switchLgo.setChecked(true);
                    boolLogo=true;
                }
                if(pdfPhone==0){
                    boolPhone=false;
                    switchPhone.setChecked(false);
                }else {
                    switchPhone.setChecked(true);
                    boolPhone=true;
                }
                if(pdfNotes==0){
                    boolNotes=false;
                    switchNotes.setChecked(false);
                }else {
                    switchNotes.setChecked(true);
                    boolNotes=true;
                }
                if(pdfAddress==0){
                    boolAddress=false;
                    switchAddress.setChecked(false);
                }else {
                    switchAddress.setChecked(true);
                    boolAddress=true;
                }
                if(pdfImages==0){
                    boolPayment=false;
                    switchPayment.setChecked(false);
                }else {
                    switchPayment.setChecked(true);
                    boolPayment=true;
                }

            }

            // Picks the colorList index whose entry contains the saved colour. The loop does not
            // stop at a match, so the last match wins; with no match, positionS keeps its earlier
            // value.
            if(selectedColor!=null&&selectedColor.length()>0){
                for(int x=0;x<colorList.size();x++){
                    if(colorList.get(x).contains(selectedColor)){
                        positionS=x;
                    }
                }
            }
            cursor.close();


        }


        // set selected color

        adapterC = new CircleColorAdapter(this, colorList, positionS);
        // A new adapter is built on every resume so the highlight follows positionS. A colour pick
        // is written to the invoice row at once, unlike the toggles, and also updates the fields
        // that saveData later stores.
        adapterC.setOnColorItemClickListener(new CircleColorAdapter.OnColorItemClickListener() {
            @Override
            public void onColorItemClick(int position, String color) {
                positionS = position;
                selectedColor=color;
                MyApplication.DA.updatePdfInvoiceColor(String.valueOf(billId),color);
            }
        });
        rcvHor.setAdapter(adapterC);
        rcvHor.smoothScrollToPosition(positionS);
        // signature
        try{
            // Repeats the loadData lookup, so a signature stored while the screen was in the
            // background appears on return.
            String signPath = SharedPreferenceClass.getValue("sign","");
            if(signPath != null && signPath.length() > 0){
                Glide.with(this)
                        .load(signPath)
                        .placeholder(R.drawable.load)
                        .into(imageViewSign);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        super.onResume();
    }
    /**
     * Compresses the bitmap to a full-quality JPEG and uploads it to Signs/<phone>.jpg, using
     * MyApplication.phone_without_plus as the name. Every save for the same phone therefore
     * overwrites the same object, and the outcome arrives through onSignUploadSuccess or
     * logException.
     */
    public  void saveImage(Bitmap bitmap) //  This method is for saving the image to firebase cloud
    {

        String target_child_name = "Signs";
        String user_phone_number = MyApplication.phone_without_plus;
        String display_image_name = user_phone_number;



        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] image_data = baos.toByteArray();

        //Store image in firebase storage
        FirebaseStorage firebaseStorage = FirebaseStorage.getInstance();
        StorageReference storageReference = firebaseStorage.getReference();

        final StorageReference imageRef = storageReference.child(target_child_name + "/" + display_image_name + ".jpg");
        UploadTask uploadTask = imageRef.putBytes(image_data);
        uploadTask.addOnSuccessListener(taskSnapshot -> onSignUploadSuccess(imageRef, taskSnapshot)).addOnFailureListener(e -> logException(e));


    }



    /**
     * Shows a one-button dialog with the given title and message. It replaces the shared dialog
     * field, so any later dismiss through that field acts on this dialog until another one is
     * created.
     */
    public void showInfoDialog(String title, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.alert_dialog_layout, null);


        TextView heading = (TextView) dialogView.findViewById(R.id.heading);
        TextView tvMsg = (TextView) dialogView.findViewById(R.id.tvMsg);
        TextView btnY = (TextView) dialogView.findViewById(R.id.btnYes);


        heading.setText(title);
        tvMsg.setText(message);

        btnY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The try guards dismiss on the shared field, which refers to this dialog
                    // unless another was created in the meantime.
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        builder.setView(dialogView);
        dialog = builder.create();

        dialog.show();
    }

    // Static entry points of StorageTaskSuccessDispatcher, SuccessDispatcher.
    public static void applySignUri(ThemesAndPrint target, Uri uri) {
        // Forwarding lets static callers reach the private method. The call also replaces the
        // "sign" preference, not only the shown image.
        target.setSignImage(uri);
    }

    public static void onSignUploaded(ThemesAndPrint target, StorageReference imageRef, UploadTask.TaskSnapshot taskSnapshot) {
        // Goes through the same download-URL lookup as an upload started by saveImage.
        target.onSignUploadSuccess(imageRef, taskSnapshot);
    }

    // Static entry point of FailureReportListener.
    public static void printError(Exception e) {
        // Only prints the stack trace, the same as logException.
        logException(e);
    }
}

package com.eldetec.digikhata.activity.transaction;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.inventory.InvoiceDetailActivity;
import com.eldetec.digikhata.bottomSheets.SwitchEntryBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import java.util.ArrayList;

/**
 * Shows one transaction. A second set of views, prefixed SS, is held alongside the main ones and
 * has its own note, bill, cash, items, bank and image sections.
 */
public class TransactionDetailActivity extends ParentClass {
    private ImageButton ibDownload1,ibDownload2,ibDownload3;
    private ImageButton ibSwitch;
    private String id = "";
    private String sId = "";
    private String from = "";
    private LinearLayout linearCreate, linearEdit, linearSwitchentry;
    private ImageView ivGaveGot,ivSMS;
    private ImageView ivSSGaveGot;
    private TextView tvStatus, tvCusName, tvAmount, tvDate, tvNote, tvBill, tvBalance, tvSSBalance;
    private TextView tvCash, tvItems,tvSSBusName, tvSSPhone, tvSSStatus, tvSSCusName, tvSSAmount, tvSSDate, tvSSNote, tvSSBill, tvSSCash, tvSSItems;
    private LinearLayout linearNote, linearBill, linearCash, linearItems, linearSS, linearSSNote, linearSSBill, linearSSCash,
            linearSSItems,linearSSBank,linearBank,linearBankAccount,linearBankAccountSS,linearSMS;
    private RelativeLayout FullImage;
    private NestedScrollView nestedScrollViewSS;
    private RecyclerView recyclerView, recyclerViewSS;
    private TextView tvBankName,txtUserName,tvBankNameSS,tvParty,tvPartySS,txtUserNameSS,txtLedger,tvSMS,tvInitials,tvSSInitials,tvSMSText;
    private RelativeLayout body;
    private LinearLayout linearImages,linearSSImages;
    private RecyclerView attachmentRecycler,attachmentRecyclerSS;
    private RelativeLayout rl1,rl2,rl3;
    private RelativeLayout rlProgress1,rlProgress2,rlProgress3;
    private ImageView  iv1SS, iv2SS, iv3SS;
    private ImageView imageView1, imageView2, imageView3,ivBank,ivSSBank;
    private ProgressBar progressBar1, progressBar2, progressBar3;
    private boolean Minimize = true;
    private ArrayList<CurrencyModel> listt;
    private ArrayList<ImageModel> attachmentList;
    /**
     * Compared exactly against 0.0 when picking the switch-entry colour.
     */
    private double amount;
    private TextView tvChange;
    private LinearLayout rlBottom;
    SwitchEntryBottomSheet switchEntryBottomSheet;
    private Dialog partyDialog;
    private ArrayList<ContactsModel> clientsList,newClinetList;
    // Audio Player
    private ImageView playPauseButton,ivAudioDownload;
    private RelativeLayout playerLayout,rlAudiDownload;
    private ProgressBar audioProgressBar;
    private MediaPlayer player;
    private ArrayList<ContactsModel> phoneList;
    private ImageView ivBackup;
    private TextView tvBackup;
    private Handler progressHandler;
    private Runnable progressRunnable;
    private ProgressBar pbAudio;
    LottieAnimationView lottieAnimationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept ahead of setContentView so the layout is inflated only after the language has been
        // loaded.
        loadLanguage();
        setContentView(R.layout.activity_single_trade);

        // This must run before the client lookup at the end of onCreate, which reads
        // MyApplication.DA.
        MyApplication.DA = DatabaseAssist.getInstance(this);

        Intent intent = getIntent();
        id = intent.getStringExtra("tId");
        from = intent.getStringExtra("from");

        LinearLayout linearShare = findViewById(R.id.linearShare);
        LinearLayout linearWhatsApp = findViewById(R.id.linearWhatsApp);
        linearSwitchentry = findViewById(R.id.linearSwitchentry);
        LinearLayout linearDelete = findViewById(R.id.linearDelete);
        linearEdit = findViewById(R.id.linearEdit);
        ImageButton ibBack = findViewById(R.id.ibBack);
        ivBackup = findViewById(R.id.ivBackup);
        tvBackup = findViewById(R.id.tvBackup);

        FullImage = findViewById(R.id.fullRv);
        tvChange = findViewById(R.id.tvChange);
        ibSwitch =findViewById(R.id.ibSwitch);
        lottieAnimationView=findViewById(R.id.lottieAnimationView);
        body =  findViewById(R.id.body);
        rlBottom =  findViewById(R.id.rlBottom);



        linearSMS = findViewById(R.id.linearSMS);
        ivSMS = findViewById(R.id.ivSMS);
        tvSMS = findViewById(R.id.tvSMS);
        tvInitials = findViewById(R.id.tvInitials);
        tvSMSText = findViewById(R.id.tvSMSText);

        tvSSInitials = findViewById(R.id.tvSSInitials);

        linearCreate = findViewById(R.id.linearCreate);
        linearBank = findViewById(R.id.linearBank);
        linearSSBank = findViewById(R.id.linearSSBank);
        ivBank = findViewById(R.id.ivBank);
        ivSSBank = findViewById(R.id.ivSSBank);
        tvBankName = findViewById(R.id.tvBankName);
        tvBankNameSS = findViewById(R.id.tvBankNameSS);
        txtLedger = findViewById(R.id.txtLedger);
        txtUserName = findViewById(R.id.txtUserName);
        txtUserNameSS = findViewById(R.id.txtUserNameSS);
        tvParty = findViewById(R.id.tvParty);
        tvPartySS = findViewById(R.id.tvPartySS);

        linearBankAccount = findViewById(R.id.linearBankAccount);
        linearBankAccountSS = findViewById(R.id.linearBankAccountSS);

        linearImages = findViewById(R.id.linearImages);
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
        progressBar1 = findViewById(R.id.progressBar1);
        progressBar2 = findViewById(R.id.progressBar2);
        progressBar3 = findViewById(R.id.progressBar3);

        nestedScrollViewSS = findViewById(R.id.nestedScrollViewSS);
        linearSS = findViewById(R.id.linearSS);
        linearSSNote = findViewById(R.id.linearSSNote);
        linearSSBill = findViewById(R.id.linearSSBill);
        linearSSCash = findViewById(R.id.linearSSCash);
        linearSSItems = findViewById(R.id.linearSSItems);
        linearSSImages = findViewById(R.id.linearSSImages);
        ivSSGaveGot = findViewById(R.id.ivSSGaveGot);
        tvSSBusName = findViewById(R.id.tvSSBusName);

        tvSSPhone = findViewById(R.id.tvSSPhone);
        tvSSCusName = findViewById(R.id.tvSSCusName);
        tvSSAmount = findViewById(R.id.tvSSAmount);
        tvSSDate = findViewById(R.id.tvSSDate);
        tvSSNote = findViewById(R.id.tvSSNote);
        tvSSBill = findViewById(R.id.tvSSBill);
        tvSSBalance = findViewById(R.id.tvSSBalance);
        tvSSStatus = findViewById(R.id.tvSSStatus);
        iv1SS = findViewById(R.id.iv1SS);
        iv2SS = findViewById(R.id.iv2SS);
        iv3SS = findViewById(R.id.iv3SS);

        linearNote = findViewById(R.id.linearNote);
        linearBill = findViewById(R.id.linearBill);
        linearCash = findViewById(R.id.linearCash);
        linearItems = findViewById(R.id.linearItems);
        ivGaveGot = findViewById(R.id.ivGaveGot);
        tvCusName = findViewById(R.id.tvCusName);
        tvAmount = findViewById(R.id.tvAmount);
        tvDate = findViewById(R.id.tvDate);
        tvNote = findViewById(R.id.tvNote);
        tvBill = findViewById(R.id.tvBill);
        tvBalance = findViewById(R.id.tvBalance);
        tvStatus = findViewById(R.id.tvStatus);
        tvCash = findViewById(R.id.tvCash);
        tvSSCash = findViewById(R.id.tvSSCash);
        tvItems = findViewById(R.id.tvItems);
        tvSSItems = findViewById(R.id.tvSSItems);

        attachmentRecycler = findViewById(R.id.attachmentRecycler);
        attachmentRecyclerSS = findViewById(R.id.attachmentRecyclerSS);
        // Attachment strips scroll horizontally. The items list below uses a vertical layout.
        attachmentRecycler.setLayoutManager(new WrapContentLinearLayoutManager(this,RecyclerView.HORIZONTAL, false));
        attachmentRecyclerSS.setLayoutManager(new WrapContentLinearLayoutManager(this,RecyclerView.HORIZONTAL, false));
        attachmentList = new ArrayList<>();
        clientsList=new ArrayList<>();
        newClinetList=new ArrayList<>();
        phoneList=new ArrayList<>();

        listt=new ArrayList<>();
        listt=countryCodeList();

        // The returned instance is discarded. The call is kept so the shared instance exists
        // before the static getValue calls in the click handlers.
        SharedPreferenceClass.getInstance(getApplicationContext());
                recyclerView = findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
                recyclerViewSS = findViewById(R.id.recyclerViewSS);
                recyclerViewSS.setLayoutManager(new WrapContentLinearLayoutManager(this));

        // The shared selection is emptied on every open so items picked on an earlier screen do
        // not carry over. It is created if no screen has set it yet.
        if (MyApplication.selectedItems != null)
                    MyApplication.selectedItems.clear();
                else
                    MyApplication.selectedItems = new ArrayList<>();

                playPauseButton = findViewById(R.id.ivPlayPause);
                playerLayout = findViewById(R.id.playerLayout);
                audioProgressBar = findViewById(R.id.audioProgressBar);

                rlAudiDownload=findViewById(R.id.rlAudiDownload);
                ivAudioDownload=findViewById(R.id.ivAudioDownload);
                pbAudio=findViewById(R.id.pbAudio);


        // Initialize the Handler
        progressHandler = new Handler();


                // Set up click listeners for audio player
                playPauseButton.setOnClickListener(new TransactionClickListener(this,1));

                ivAudioDownload.setOnClickListener(new TransactionClickListener(this,6));



                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                ImageButton fullButton =  findViewById(R.id.fullButton);
                fullButton.setOnClickListener(new TransactionClickListener(this,7));

        ibBack.setOnClickListener(new TransactionClickListener(this,8));
        linearShare.setOnClickListener(new TransactionClickListener(this,9));
        linearDelete.setOnClickListener(new TransactionClickListener(this,10));
        linearWhatsApp.setOnClickListener(new TransactionClickListener(this,11));
        linearEdit.setOnClickListener(new TransactionClickListener(this,12));

        ibDownload1.setOnClickListener(new TransactionClickListener(this,13));
        ibDownload2.setOnClickListener(new TransactionClickListener(this,14));
        ibDownload3.setOnClickListener(new TransactionClickListener(this,2));

        imageView1.setOnClickListener(new TransactionClickListener(this,3));

        imageView2.setOnClickListener(new TransactionClickListener(this,4));
        imageView3.setOnClickListener(new TransactionClickListener(this,5));




        linearCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is cleared before leaving for the invoice screen, so other code can tell a
                // deliberate navigation from the app being minimised.
                Minimize=false;
                Intent intent1 = new Intent(TransactionDetailActivity.this, InvoiceDetailActivity.class);
                intent1.putExtra("id", id);
                // A "from" of "0" opens the invoice as Customer. Any other value opens it as
                // Supplier.
                if (from.equals("0")){
                    intent1.putExtra("from", "Customer");
                }else {
                    intent1.putExtra("from", "Supplier");
                }
                intent1.putExtra("source", "");
                // sId is only assigned at the end of onCreate, and clicks arrive after that. It is
                // still "" if the lookup below failed.
                intent1.putExtra("partyId", sId);
                intent1.putExtra("bId", MyApplication.business_id);
                startActivity(intent1);
            }
        });

        tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                partyDialog();
            }
        });
        ibSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet colour is "green" only when amount is exactly 0.0. Any other value,
                // including negatives, gives "red". The same rule is repeated in
                // linearSwitchentry's handler.
                String Color="green";
                if (amount==0.0){
                    Color="green";
                }else {
                    Color="red";
                }
                switchEntryBottomSheet=new SwitchEntryBottomSheet(TransactionDetailActivity.this,Color,from);
                switchEntryBottomSheet.show(getSupportFragmentManager(), "switchEntry");
            }
        });
        linearSwitchentry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subusers are gated only by access key "40", and nothing happens when it is
                // denied. All other users are gated by access level instead.
                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
                    if (getAccessData("40")){
                        String Color="green";
                        if (amount==0.0){
                            Color="green";
                        }else {
                            Color="red";
                        }
                        switchEntryBottomSheet=new SwitchEntryBottomSheet(TransactionDetailActivity.this,Color,from);
                        switchEntryBottomSheet.show(getSupportFragmentManager(), "switchEntry");
                    }
                }else {
                    String accessLevel = getAccessLevel();
                    // Only "r" and "ra" are refused. Every other level, including an empty one,
                    // opens the switch sheet.
                    if (accessLevel.equals("r") || accessLevel.equals("ra")){
                        Toast.makeText(TransactionDetailActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        String Color="green";
                        if (amount==0.0){
                            Color="green";
                        }else {
                            Color="red";
                        }
                        switchEntryBottomSheet=new SwitchEntryBottomSheet(TransactionDetailActivity.this,Color,from);
                        switchEntryBottomSheet.show(getSupportFragmentManager(), "switchEntry");
                    }
                }
            }
        });



        // This also catches the NumberFormatException from parseInt when sId is empty, null or not
        // numeric. In that case clientsList stays the empty list created above, and sId may still
        // be "".
        try {

            sId = MyApplication.DA.getClientIdFromTrx(id);
            // The party id goes in as an int, so a non-numeric id from the transaction ends the
            // lookup in the catch below.
            clientsList=MyApplication.DA.getAllPartiesAndBanks(this,MyApplication.business_id,Integer.parseInt(sId));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // player is never assigned in onCreate, so it can still be null here when no audio was
        // started.
        if (player != null) {
            player.release(); // Release the MediaPlayer resources
        }

        // Remove the callbacks when the activity is destroyed
        progressHandler.removeCallbacks(progressRunnable);
    }


}

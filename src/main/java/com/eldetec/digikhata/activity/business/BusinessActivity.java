/*
 * Shows the user's businesses from the local database and lets them add one, open one's details or
 * delete it, each action gated by subuser access codes or the main account's access level. In
 * multi-device mode it either listens for a refresh broadcast or pulls the business records from
 * Firebase once and merges them into the local table. Switching to a business whose transactions
 * are not yet downloaded first runs a chain of Volley requests: a first page, then any further
 * pages and a token refresh where needed. Each page is saved on a background executor before the
 * business is made current. State is shared through MyApplication statics (business_id, screen,
 * businessChanged, currencySymbol) and SharedPreferenceClass keys, which every path that changes
 * the current business rewrites together.
 */
package com.eldetec.digikhata.activity.business;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.bankbook.NotificationAndReceiverHelper;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.adapter.BusinessAdapter;
import com.eldetec.digikhata.bottomSheets.DataErrorBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class BusinessActivity extends ParentClass {
    /**
     * Rows shown in the list; setBusinessAdapter replaces it on every refresh with the result of
     * getAllBusinessWithSelected.
     */
    private ArrayList<CommonModel> arrayList;
    private RecyclerView recyclerView;
    /**
     * name holds the business name read by promptDialog, and its delete listener compares the
     * typed text against it.
     */
    String name,bId;
    TextView tvParties;
    ImageView iv_edited;
    RelativeLayout rlTxt;
    /**
     * Lock becomes true in onTrimMemory when the UI is hidden and a passcode or fingerprint is on.
     * Minimize is false when this screen itself started another one, so the next onResume skips
     * the lock screen once and sets Minimize back to true.
     */
    private boolean Minimize=true, Lock =false;
    /**
     * Handles "Business-Data-Refresh" broadcasts; onCreate registers it only when multi-device
     * mode is on and the migration flag is set.
     */
    private BroadcastReceiver migrationDataReceiver;

    /**
     * The business being switched to. checkDataStatus sets it before the download chain starts,
     * and every later step (server id, business fb id, marking the download done) reads it, so
     * that chain must never start before checkDataStatus.
     */
    private CommonModel model;

    /**
     * Non-cancelable, so the user cannot leave while pages are being saved; onReloadDone or
     * dismissProgressDialogD closes it.
     */
    private ProgressDialog progressDialog;
    private DatabaseReference reference;
    private com.google.firebase.database.ValueEventListener valueEventListener;
    /**
     * Request body built by the first transactions request and sent again unchanged by every page
     * request.
     */
    private org.json.JSONArray clientIdList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so whatever it sets is already in place when the layout
        // inflates.
        loadLanguage();
        setContentView(R.layout.activity_business);
        // Picks a current business from the refreshed local list. With one business, that one
        // becomes current. With several, the current one is kept if it is still listed, and
        // otherwise the first becomes current. With none, both prefs are cleared and the user is
        // sent to create a business.
        migrationDataReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                try {
                    // The screen check drops broadcasts that arrive after this screen set
                    // MyApplication.screen to "" (on leaving or starting another screen), so the
                    // list is not rebuilt behind another activity.
                    if (intent.getBooleanExtra("refresh", false) && MyApplication.screen.equals("business")) {
                        ArrayList<CommonModel> list = MyApplication.DA.getAllBusinessAfterFB();
                        if (list.size() == 1) {
                            SharedPreferenceClass.setValue("username", list.get(0).getName());
                            SharedPreferenceClass.setValue("business_id", list.get(0).getId());
                            MyApplication.business_id = list.get(0).getId();
                            MyApplication.businessChanged = true;

                            // businessChanged lets other screens see that the current business was
                            // replaced.
                            setBusinessAdapter();
                        } else if(list.size()!=0){
                            boolean business_found_in_list=false;
                            for(int i=0;i<list.size();i++){
                                if(MyApplication.business_id.equals(list.get(i).getId())){
                                    business_found_in_list=true;
                                    break;
                                }
                            }

                            // Example: current id "7" with listed ids "3" and "5" means no match,
                            // so "3" becomes current before the list is redrawn.
                            if(!business_found_in_list){
                                SharedPreferenceClass.setValue("username", list.get(0).getName());
                                SharedPreferenceClass.setValue("business_id", list.get(0).getId());
                                MyApplication.business_id = list.get(0).getId();
                                MyApplication.businessChanged = true;
                            }
                            setBusinessAdapter();
                        }else{
                            SharedPreferenceClass.setValue("username","");
                            SharedPreferenceClass.setValue("business_id","");
                            MyApplication.business_id="";
                            Toast.makeText(BusinessActivity.this, "Business deleted.", Toast.LENGTH_SHORT).show();
                            Intent intent1 = new Intent(BusinessActivity.this, NewCatTypeActivity.class);
                            // NEW_TASK together with CLEAR_TASK empties the back stack, so back
                            // from the create screen cannot return to an empty business list.
                            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent1.putExtra("userType", "new");
                            intent1.putExtra("bEdit","new");
                            intent1.putExtra("screen","addBusiness");
                            intent1.putExtra("bFbId","");
                            intent1.putExtra("bId","");
                            startActivity(intent1);
                            finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // DA is set before the receiver is registered and before onResume reads it, so neither can
        // see it unset.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        LinearLayout linearCreate = (LinearLayout) findViewById(R.id.linearCreate);
        ImageButton btnBack = (ImageButton) findViewById(R.id.btnBack);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        TextView txt = (TextView) findViewById(R.id.txt);
        tvParties = (TextView) findViewById(R.id.tvParties);
        iv_edited = (ImageView) findViewById(R.id.iv_edited);
        rlTxt = (RelativeLayout) findViewById(R.id.rlTxt);
        // The "username" pref holds the current business's name; every place that changes the
        // current business writes it.
        txt.setText(SharedPreferenceClass.getValue("username",""));

        // Initialize progress dialog
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading_data));
        progressDialog.setCancelable(false);

        arrayList = new ArrayList<>();
        RecyclerView.LayoutManager layoutManager = new WrapContentLinearLayoutManager(BusinessActivity.this,
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        linearCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When a limit applies, a stored business count above the "countOfBusiness" pref
                // shows the upgrade popup and stops. Example: count 3 against a pref of 2 shows
                // the popup, while count 2 against 2 goes on. A failed count lookup is printed and
                // creation is allowed.
                if(applyLimit()) {
                    try {
                        int count = MyApplication.DA.getLimitCount("Business");
                        if(count > SharedPreferenceClass.getIntegerValue("countOfBusiness",0)) {
                            ParentClass parentClass = BusinessActivity.this;
                            parentClass.showPopUp(parentClass,"businesses");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if(SharedPreferenceClass.getValue("user_type","").equalsIgnoreCase("subuser")) {
                    // Subuser
                    if(getAccessData("30")) {
                        // Clearing screen makes the refresh receiver ignore broadcasts while the
                        // add screen is on top. Minimize false stops the lock screen from showing
                        // when the user comes back.
                        MyApplication.screen = "";
                        Minimize = false;
                        Intent intent1 = new Intent(BusinessActivity.this, NewCatTypeActivity.class);
                        intent1.putExtra("userType", "existing");
                        intent1.putExtra("bEdit","existing");
                        intent1.putExtra("screen","addBusiness");
                        intent1.putExtra("bFbId","");
                        intent1.putExtra("bId","");
                        startActivity(intent1);
                    }
                }else{
                    // Main Account
                    String accessLevel = getAccessLevel();
                    // Of the access levels, only "r" blocks creating a business.
                    if(accessLevel.equals("r")) {
                        Toast.makeText(BusinessActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                    }else {
                        MyApplication.screen = "";
                        Minimize = false;
                        Intent intent1 = new Intent(BusinessActivity.this, NewCatTypeActivity.class);
                        intent1.putExtra("userType", "existing");
                        intent1.putExtra("bEdit", "existing");
                        intent1.putExtra("screen", "addBusiness");
                        intent1.putExtra("bFbId", "");
                        intent1.putExtra("bId", "");
                        startActivity(intent1);
                    }
                }
            }
        });
        iv_edited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu always acts on the current business, not on a row of the list.
                showmenu(iv_edited, MyApplication.business_id);
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        rlTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes without unregistering, so onDestroy is what removes the receiver on
                // this path.
                finish();
            }
        });
        // Three cases in multi-device mode. Migrated users wait for refresh broadcasts. Others
        // whose "isAuthRequired" pref is not "2" pull from Firebase once. The rest do neither.
        if(MyApplication.multiDevice){
            if(SharedPreferenceClass.getBooleanValue("isMigrated",false)){
                // Apps targeting Android 14 must pass an exported flag when they register a
                // receiver at runtime for non-system broadcasts, so that branch goes through the
                // helper, and older versions use the plain overload.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
                    NotificationAndReceiverHelper.registerBusinessReceiver(this,migrationDataReceiver,new IntentFilter("Business-Data-Refresh"));
                }else{
                    registerReceiver(migrationDataReceiver, new IntentFilter("Business-Data-Refresh"));
                }
            }else if(!SharedPreferenceClass.getValue("isAuthRequired","").equals("2")){
                businessFromFirebase();
            }
        }

        // The banner loads only when checkAdsCriteria allows it, into the two containers from the
        // layout.
        if(checkAdsCriteria()) {
            ViewGroup adContainer = findViewById(R.id.adContainer);
            ViewGroup adMobContainer = findViewById(R.id.adWidth);
            AdManager.loadBannerAd(this,adContainer,getString(R.string.business_banner_ad),adMobContainer);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Another screen can set goBack to unwind to here; the flag is reset first so the next
        // resume behaves normally.
        if(MyApplication.goBack){
            MyApplication.goBack=false;
            finish();
        }else {
            // Marks this screen as the one the refresh receiver should act on.
            MyApplication.screen = "business";

            // Example: the app is hidden, so Lock is true, and on return Minimize is true, so the
            // lock screen opens and both flags reset. When returning from a screen started here,
            // Minimize is false; it is only set back to true and Lock stays as it is.
            if (Lock) {
                if (Minimize) {
                    Intent intent = new Intent(BusinessActivity.this, LockScreenActivty.class);
                    intent.putExtra("call", "Business");
                    Minimize = false;
                    startActivity(intent);
                    Lock = false;
                } else {
                    Minimize = true;
                }
            }

            // The list is rebuilt on every resume, so edits made in screens started from here show
            // up.
            setBusinessAdapter();
        }
    }

    private void setBusinessAdapter(){
        // A new adapter is set instead of notifying the old one, so selection state from
        // getAllBusinessWithSelected is read fresh each time.
        if (recyclerView != null) {
            arrayList =new ArrayList<>();
            arrayList = MyApplication.DA.getAllBusinessWithSelected();
            recyclerView.setAdapter(new BusinessAdapter(BusinessActivity.this,arrayList,null));
        }

        try {
            // Counts parties of the current business only. A failed lookup is printed and the
            // label keeps its last text and visibility.
            int count = MyApplication.DA.getPartiesCount(MyApplication.business_id);
            // One party takes the singular label and more take the plural; zero hides the label.
            // A nonzero count shows the label again.
            if (count > 0) {
                tvParties.setVisibility(View.VISIBLE);
                if (count == 1) {
                    tvParties.setText(count + " " + getString(R.string.customer));
                } else {
                    tvParties.setText(count + " " + getString(R.string.cus));
                }
            }else {
                tvParties.setText(count + " " +getString(R.string.customer));
                tvParties.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void showmenu(View view, String id) {
        try {
            // The popup is anchored to the edit icon and, through showmenu, receives the current
            // business id.
            PopupMenu Depositpopupmenu = new PopupMenu(BusinessActivity.this, view);
            Depositpopupmenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {


                    switch (item.getItemId()) {

                        case R.id.switchSupplier:
                            // Subusers need getAccessData("31") to open the details screen; main
                            // accounts are blocked at levels "r" and "ra".
                            if(SharedPreferenceClass.getValue("user_type","").equalsIgnoreCase("subuser")) {
                                // Subuser
                                if(getAccessData("31")) {
                                    Intent intent = new Intent(BusinessActivity.this, BusinessCardsActivity.class);
                                    intent.putExtra("bId", id);
                                    intent.putExtra("type", "More");
                                    intent.putExtra("screen", "business");
                                    startActivity(intent);
                                    // This screen finishes after starting the details screen, so
                                    // back from there does not return here.
                                    finish();
                                }
                            }else{
                                // Main Account
                                String accessLevel = getAccessLevel();
                                if(accessLevel.equals("r") || accessLevel.equals("ra")) {
                                    Toast.makeText(BusinessActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                                }else{
                                    Intent intent = new Intent(BusinessActivity.this, BusinessCardsActivity.class);
                                    intent.putExtra("bId", id);
                                    intent.putExtra("type", "More");
                                    intent.putExtra("screen", "business");
                                    startActivity(intent);
                                    finish();
                                }
                            }
                            break;

                        case R.id.delete:
                            // Deleting needs getAccessData("32") for a subuser, while a main
                            // account must be at level "rwd" exactly; any other level gets the
                            // restricted toast.
                            if(SharedPreferenceClass.getValue("user_type","").equalsIgnoreCase("subuser")) {
                                // Subuser
                                if(getAccessData("32")) {
                                    promptDialog(id);
                                }
                            }else{
                                // Main Account
                                String accessLevel = getAccessLevel();
                                if(accessLevel.equals("rwd")) {
                                    promptDialog(id);
                                }else{
                                    Toast.makeText(BusinessActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                                }
                            }
                            break;
                        default:
                            // Returning false leaves ids not handled here unconsumed.
                            return false;
                    }

                    return true;
                }
            });

            // The listener is attached first and the menu inflated before show, so the items exist
            // when the popup opens.
            Depositpopupmenu.getMenuInflater().inflate(R.menu.business_menu, Depositpopupmenu.getMenu());

            Depositpopupmenu.show();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Confirmation dialog that deletes a business only after the user types its exact name.
     */
    private void promptDialog(String bId) {
        Dialog dialog = new Dialog(BusinessActivity.this);
        dialog.setContentView(R.layout.dialog_delete);

        // The cursor is closed as soon as the name is read, whether or not a row came back.
        Cursor cursor = MyApplication.DA.getBusinessDetails(bId);
        if (cursor != null && cursor.getCount() > 0) {
            name = ViewUtils.getCursorString(cursor, "name");
        }
        if (cursor != null) {
            cursor.close();
        }

        Button btnDelete = (Button) dialog.findViewById(R.id.btnDelete);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tvMsg);
        TextView tv_b = (TextView) dialog.findViewById(R.id.tv_b);
        EditText etName = (EditText) dialog.findViewById(R.id.etName);
        // Each text is a string resource, then the name, then a second resource, joined directly
        // with no added spaces.
        String msg = getResources().getString(R.string.you_are_going_to) + name + getResources().getString(R.string.you_will_loose);
        String bb = getResources().getString(R.string.to_delete) + name + getResources().getString(R.string.and_press);
        String etname = getResources().getString(R.string.type) + name + getResources().getString(R.string.single_cot);
        tvMsg.setText(msg);
        tv_b.setText(bb);
        etName.setHint(etname);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The match is exact and case-sensitive, so "Shop" does not confirm a business
                // named "shop".
                if (etName.getText().toString().equals(name)) {
                    // One timestamp is used both for the deletion and for "device_activity_date",
                    // so the two stay equal.
                    String currentdatetime = current_date_time();
                    // A positive count means at least one row was marked deleted; zero keeps the
                    // dialog open with a failure toast.
                    int i = MyApplication.DA.deleteBusiness(bId,currentdatetime);
                    if (i > 0) {
                        SharedPreferenceClass.setValue("device_activity_date", currentdatetime);
                        // Local businesses are pushed after the delete so other devices see the
                        // change.
                        sendBusinessToFirebase(MyApplication.DA);
                        ArrayList<CommonModel> businessList = new ArrayList<>();
                        // Chooses the next current business. Example: remaining A (not eligible)
                        // and B (eligible) make B current and close this screen. Remaining A and
                        // C, neither eligible, pass A to checkDataStatus. None remaining sends the
                        // user to create one.
                        businessList = MyApplication.DA.getAllBusiness();
                        if (businessList.size() > 0) {
                            boolean done=false;
                            CommonModel commonModel=new CommonModel();
                            for (int j = 0; j < businessList.size(); j++) {
                                if(businessList.get(j).isIs_eligible()) {
                                    commonModel=businessList.get(j);
                                    done = true;
                                    break;
                                }
                            }
                            if(done) {
                                SharedPreferenceClass.setValue("username", commonModel.getName());
                                SharedPreferenceClass.setValue("business_id", commonModel.getId());
                                MyApplication.business_id = commonModel.getId();
                                MyApplication.businessChanged = true;
                                // showDialog is set so the next screen knows a switch happened, as
                                // makeCurrent also does.
                                SharedPreferenceClass.setBooleanValue("showDialog",true);
                                Toast.makeText(BusinessActivity.this, "Business deleted.", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                                finish();
                            }else{
                                Toast.makeText(BusinessActivity.this, "Business deleted.", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                                // checkDataStatus may download the business's transactions before
                                // switching, or show a no-internet sheet when offline.
                                checkDataStatus(businessList.get(0));
                            }
                        }else {
                            SharedPreferenceClass.setValue("username", "");
                            SharedPreferenceClass.setValue("business_id", "");
                            MyApplication.business_id = "";
                            Toast.makeText(BusinessActivity.this, "Business deleted.", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            Intent intent = new Intent(BusinessActivity.this, NewCatTypeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.putExtra("userType", "new");
                            intent.putExtra("bEdit","existing");
                            intent.putExtra("screen","addBusiness");
                            intent.putExtra("bFbId","");
                            intent.putExtra("bId","");
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        Toast.makeText(BusinessActivity.this, "Business not deleted.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // The error shows on the field and the dialog stays open for another try.
                    etName.setError("Enter correct name");
                }
            }
        });
        // Full width with the window background made transparent, so only the layout's own drawn
        // shape shows.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,   ViewGroup.LayoutParams.WRAP_CONTENT);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

    }
    @Override
    public void onBackPressed() {
        // Back goes through goBack so the receiver is removed and the lock flag cleared before
        // finishing.
        goBack();
    }

    private void goBack() {
        try{
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. That happens when onCreate never registered it, or on the second call
            // from onDestroy after this one, so the exception is caught and printed.
            unregisterReceiver(migrationDataReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Clearing screen stops later refresh broadcasts from acting on a finishing activity.
        MyApplication.screen = "";
        Minimize = false;
        finish();
    }
    @Override
    public void onDestroy() {
        try{
            unregisterReceiver(migrationDataReceiver);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onTrimMemory(final int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when all of the app's UI has gone to the background, which
        // is when the lock should arm.
        if(level == TRIM_MEMORY_UI_HIDDEN){
            String passWord= EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean fingerprint=SharedPreferenceClass.getBooleanValue("fingerprint",false);
            // The passcode setting is stored as the text "true", so any other value counts as off
            // unless fingerprint is enabled.
            if(passWord.equals("true") || fingerprint)
                Lock =true;
        }
    }

    private void businessFromFirebase(){
        String phone = MyApplication.phone_without_plus;
        // Nothing happens without a stored phone or a connection, and the local list stays as it
        // was.
        if (phone != null && !phone.isEmpty()) {
            if (isOnline()) {
                // Local businesses are pushed before the read, then the node
                // Users/<phone>/B_Details is read once, with no lasting listener.
                sendBusinessToFirebase(MyApplication.DA);
                reference = FirebaseDatabase.getInstance().getReference("Users").child(phone).child("B_Details");
                reference.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // A missing node leaves local data untouched.
                        if (snapshot.exists()) {
                            try {
                                // Keeps a running total of snapshot text length in "businessData".
                                // Example: a total of 1200 and a snapshot whose text is 300
                                // characters give 1500.
                                int size = SharedPreferenceClass.getIntegerValue("businessData", 0);
                                size = size + snapshot.toString().length();
                                SharedPreferenceClass.setIntegerValue("businessData", size);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Firebase delivers this callback on the main thread, so the merge and
                            // the list redraw below run there.
                            matchBusinessWithFirebase(snapshot);
                        } else {
                            //Do nothing
                        }
                    }
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });
            }
        }
    }

    /**
     * Merges each Firebase business into the local table, keyed by its Firebase key. Unknown keys
     * are inserted, and known ones are updated only when a compared field differs. Afterwards it
     * picks the current business by the same three-way rule as the refresh receiver.
     */
    private void matchBusinessWithFirebase(@NonNull DataSnapshot snapshot) {
        DatabaseAssist myDb = MyApplication.DA;
        // New rows get the user id of the first local business, or 1 when there is none or it is
        // empty; a non-numeric value makes Integer.parseInt throw here.
        int user_id = 1;
        ArrayList<CommonModel> list = myDb.selectAll_Business();
        if (list.size() > 0) {
            String user = list.get(0).getUser_id();
            if (user != null && !user.isEmpty()) {
                user_id = Integer.parseInt(user);
            }
        }
        String b_id = "";
        String b_name = "";
        String b_phone = "";
        String b_address = "";
        String b_currency = "";
        String b_storage = "";
        String b_type = "";
        String b_cat = "";
        String b_create = "";
        String b_updated = "";
        String b_fb_id = "";
        String b_owner = "";
        String b_city = "";
        String b_email = "";
        String b_gender = "";
        // Each child's key is its Firebase id; children with an empty key are skipped.
        for (DataSnapshot objValues : snapshot.getChildren()) {
            b_fb_id = objValues.getKey();
            if (b_fb_id != null && !b_fb_id.isEmpty()) {
                // Reset per child, so a field missing from one child does not keep the previous
                // child's value.
                b_name = "";
                b_phone = "";
                b_address = "";
                b_currency = "";
                b_storage = "";
                b_type = "";
                b_cat = "";
                b_create = "";
                b_updated = "";
                b_city = "";
                b_owner = "";
                b_gender = "";
                b_email = "";
                if (objValues.hasChild("name")) {
                    b_name = ViewUtils.getSnapshotValue(objValues, "name");
                }
                if (objValues.hasChild("phone")) {
                    b_phone = ViewUtils.getSnapshotValue(objValues, "phone");
                }
                if (objValues.hasChild("address")) {
                    b_address = ViewUtils.getSnapshotValue(objValues, "address");
                }
                if (objValues.hasChild("email")) {
                    b_email = ViewUtils.getSnapshotValue(objValues, "email");
                }
                // A missing currency falls back to "Pakistan Rupee-Rs", the same format the
                // currency split below expects.
                if (objValues.hasChild("currency")) {
                    b_currency = ViewUtils.getSnapshotValue(objValues, "currency");
                } else {
                    b_currency = "Pakistan Rupee-Rs";
                }
                if (objValues.hasChild("sPath")) {
                    b_storage = ViewUtils.getSnapshotValue(objValues, "sPath");
                }
                // A missing created time becomes now, and a missing updated time copies the
                // created time, so both are always set.
                if (objValues.hasChild("created_at")) {
                    b_create = ViewUtils.getSnapshotValue(objValues, "created_at");
                } else {
                    b_create = current_date_time();
                }
                if (objValues.hasChild("updated_at")) {
                    b_updated = ViewUtils.getSnapshotValue(objValues, "updated_at");
                } else {
                    b_updated = b_create;
                }
                if (objValues.hasChild("type")) {
                    b_type = ViewUtils.getSnapshotValue(objValues, "type");
                }
                // typeValue and catValue are appended after a "-" only when present. Example: type
                // "A" with typeValue "B" gives "A-B", while without typeValue it stays "A".
                String b_t_v = "";
                if (objValues.hasChild("typeValue")) {
                    b_t_v = ViewUtils.getSnapshotValue(objValues, "typeValue");
                }
                if (objValues.hasChild("cat")) {
                    b_cat = ViewUtils.getSnapshotValue(objValues, "cat");
                }
                String b_cat_v = "";
                if (objValues.hasChild("catValue")) {
                    b_cat_v = ViewUtils.getSnapshotValue(objValues, "catValue");
                }
                if (objValues.hasChild("city")) {
                    b_city = ViewUtils.getSnapshotValue(objValues, "city");
                }
                if (objValues.hasChild("owner")) {
                    b_owner = ViewUtils.getSnapshotValue(objValues, "owner");
                }
                if (objValues.hasChild("gender")) {
                    b_gender = ViewUtils.getSnapshotValue(objValues, "gender");
                }

                //Address save
                String addressLine = "";
                String adminArea = "";
                String featureName = "";
                String subAdminArea = "";
                String countryName = "";
                String locality = "";
                String subLocality = "";
                if (objValues.hasChild("address_line")) {
                    addressLine = ViewUtils.getSnapshotValue(objValues, "address_line");
                }
                if (objValues.hasChild("admin_area")) {
                    adminArea = ViewUtils.getSnapshotValue(objValues, "admin_area");
                }
                if (objValues.hasChild("sub_locality")) {
                    subLocality = ViewUtils.getSnapshotValue(objValues, "sub_locality");
                }
                if (objValues.hasChild("locality")) {
                    locality = ViewUtils.getSnapshotValue(objValues, "locality");
                }
                if (objValues.hasChild("feature_name")) {
                    featureName = ViewUtils.getSnapshotValue(objValues, "feature_name");
                }
                if (objValues.hasChild("sub_admin_area")) {
                    subAdminArea = ViewUtils.getSnapshotValue(objValues, "sub_admin_area");
                }
                if (objValues.hasChild("country_name")) {
                    countryName = ViewUtils.getSnapshotValue(objValues, "country_name");
                }
                JSONObject obj = new JSONObject();
                try {
                    // Address fields are gathered only when both the address line and the admin
                    // area are present; only then is "showLocationBottom2" set.
                    if (!addressLine.isEmpty() && !adminArea.isEmpty()) {
                        SharedPreferenceClass.setBooleanValue("showLocationBottom2", true);
                        obj.put("addressLine", addressLine);
                        obj.put("adminArea", adminArea);
                        obj.put("featureName", featureName);
                        obj.put("subAdminArea", subAdminArea);
                        obj.put("countryName", countryName);
                        obj.put("locality", locality);
                        obj.put("subLocality", subLocality);
                    }
                } catch (Exception ignored) {
                }

                //Check whether this Business already exist or not
                boolean exist = false;
                // i is declared outside the loop because, after a match, it still points at the
                // matching local row, and the update below reads that row.
                int i = 0;
                for (i = 0; i < list.size(); i++) {
                    if (b_fb_id.equals(list.get(i).getFb_id())) {
                        exist = true;
                        break;
                    }
                }

                if (exist) {
                    try {
                        // Only the presence of a "deleted" child counts, whatever its value;
                        // without it a local row is restored.
                        boolean isDeleted = objValues.hasChild("deleted");
                        if (isDeleted) {
                            myDb.updateDeletedBusiness(b_fb_id);
                        }else{
                            myDb.changeDeleteStatusOfBusiness(b_fb_id);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    //Update Business table on the local db
                    b_id = list.get(i).getId();
                    // Local nulls become "" so equals() can compare them with snapshot values,
                    // which default to "" too.
                    String b_phone_local = list.get(i).getPhone();
                    if (b_phone_local == null) {
                        b_phone_local = "";
                    }
                    String b_currency_local = list.get(i).getCurrency();
                    if (b_currency_local == null) {
                        b_currency_local = "";
                    }
                    String b_address_local = list.get(i).getAddress();
                    if (b_address_local == null) {
                        b_address_local = "";
                    }
                    String b_storage_local = list.get(i).getStorage_path();
                    if (b_storage_local == null) {
                        b_storage_local = "";
                    }
                    String b_city_local = list.get(i).getCity();
                    if (b_city_local == null) {
                        b_city_local = "";
                    }
                    String b_gender_local = list.get(i).getGender();
                    if (b_gender_local == null) {
                        b_gender_local = "";
                    }
                    String b_owner_local = list.get(i).getOwner();
                    if (b_owner_local == null) {
                        b_owner_local = "";
                    }
                    String b_email_local = list.get(i).getEmail();
                    if (b_email_local == null) {
                        b_email_local = "";
                    }

                    // A child without a name is neither compared nor updated.
                    if (!b_name.isEmpty()) {
                        // If every compared field equals the local row, nothing is written.
                        if (b_name.equals(list.get(i).getName()) && b_phone.equals(b_phone_local) && b_address.equals(b_address_local) && b_email.equals(b_email_local) &&
                                b_currency.equals(b_currency_local) && b_storage.equals(b_storage_local) && b_create.equals(list.get(i).getCreated_at())
                                && b_updated.equals(list.get(i).getUpdated_at()) && b_cat.equals(list.get(i).getCat()) &&
                                b_gender.equals(b_gender_local) && b_city.equals(b_city_local) && b_owner.equals(b_owner_local)) {
                        } else {

                            try {
                                if (!b_t_v.isEmpty()) {
                                    b_type += "-" + b_t_v;
                                }
                                // The category is joined into a new variable, while the type
                                // string is extended in place.
                                String b_cat_full = !b_cat_v.isEmpty() ? b_cat + "-" + b_cat_v : b_cat;
                                myDb.updateBusiness(b_id, b_name, b_phone, b_address, b_currency, b_storage,
                                        b_type, b_cat_full, b_create, b_updated,b_city,b_gender,b_owner,b_email);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                            // When the updated row is the current business, the name, currency
                            // pref and symbol are refreshed. Example: "Pakistan Rupee-Rs" splits
                            // into "Pakistan Rupee" and "Rs", and the last part "Rs" is kept; an
                            // empty currency also gives "Rs".
                            if (MyApplication.business_id.equals(b_id)) {
                                String cur_local;
                                if (!b_currency.isEmpty()) {
                                    //Pakistan Rupee-Rs
                                    String[] curr_arr = b_currency.split("-");
                                    cur_local = curr_arr[curr_arr.length - 1];
                                } else {
                                    cur_local = "Rs";
                                }

                                SharedPreferenceClass.setValue("username", b_name);
                                SharedPreferenceClass.setValue("currency", cur_local);
                                //replace urdu Rs
                                MyApplication.currencySymbol = cur_local.replace("\u20A8", "Rs") + " ";
                            }
                        }
                    }
                } else {
                    //Insert into Business table from firebase
                    try {
                        // Children without a name are never inserted.
                        if (!b_name.isEmpty()) {
                            if (!b_t_v.isEmpty()) {
                                b_type += "-" + b_t_v;
                            }
                            if (!b_cat_v.isEmpty()) {
                                b_cat += "-" + b_cat_v;
                            }
                            boolean isDeleted = objValues.hasChild("deleted");
                            // The "deleted" child, when present, makes the row arrive already
                            // marked deleted.
                            if(isDeleted){
                                myDb.insertBusinessFromFB(user_id, b_name, b_phone, b_address, b_currency, b_storage,
                                        b_type, b_cat, b_fb_id, b_create, b_updated,true,b_city,b_gender,b_owner,b_email);
                            }else{
                                myDb.insertBusinessFromFB(user_id, b_name, b_phone, b_address, b_currency, b_storage,
                                        b_type, b_cat, b_fb_id, b_create, b_updated,false,b_city,b_gender,b_owner,b_email);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }

        // Runs even when no child changed, so the current business is checked against the merged
        // list every time.
        ArrayList<CommonModel> businessList = new ArrayList<>();
        businessList = MyApplication.DA.getAllBusinessAfterFB();
        if (businessList.size() == 1) {
            SharedPreferenceClass.setValue("username", businessList.get(0).getName());
            SharedPreferenceClass.setValue("business_id", businessList.get(0).getId());
            MyApplication.business_id = businessList.get(0).getId();
            MyApplication.businessChanged = true;

            setBusinessAdapter();
        } else if(businessList.size()!=0){
            boolean business_found_in_list=false;
            for(int i=0;i<businessList.size();i++){
                if(MyApplication.business_id.equals(businessList.get(i).getId())){
                    business_found_in_list=true;
                    break;
                }
            }

            if(!business_found_in_list){
                SharedPreferenceClass.setValue("username", businessList.get(0).getName());
                SharedPreferenceClass.setValue("business_id", businessList.get(0).getId());
                MyApplication.business_id = businessList.get(0).getId();
                MyApplication.businessChanged = true;
            }
            setBusinessAdapter();
        }else{
            SharedPreferenceClass.setValue("username","");
            SharedPreferenceClass.setValue("business_id","");
            MyApplication.business_id="";
            // With no business left, both prefs are cleared and the back stack is replaced with
            // the create screen.
            Toast.makeText(this, "Business deleted.", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(BusinessActivity.this, NewCatTypeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("userType", "new");
            intent.putExtra("bEdit","new");
            intent.putExtra("screen","addBusiness");
            intent.putExtra("bFbId","");
            intent.putExtra("bId","");
            startActivity(intent);
            finish();
        }
    }

    // Data Refresh Methods

    public void checkDataStatus(CommonModel model){
        // The model is stored first because the download chain and onReloadDone read it from the
        // field.
        this.model=model;
        // trxDone is recorded per business id, so each business downloads its transactions once,
        // until the status is cleared.
        boolean trxDone = MyApplication.DA.getDataDownloadStatus("Business","trxDone",model.getId());
        if(!trxDone) {
            if (isOnline()) {
                // The chain ends in onReloadDone, which marks the status done and calls this
                // method again, so the second pass takes the else branch.
                getTransactionsPaginatedByClientIdD();
            } else {
                // Offline, the bottom sheet gets the model and this screen stays open.
                DataErrorBottomSheet bottomSheet = new DataErrorBottomSheet(BusinessActivity.this, getString(R.string.no_internet_connection), model);
                bottomSheet.show(getSupportFragmentManager(), "DataErrorBottomSheet");
            }
        }else{
            // Switching to the business that is already current only clears businessChanged and
            // screen.
            if(MyApplication.business_id.equals(model.getId())) {
                MyApplication.businessChanged = false;
                MyApplication.screen="";
            }else {
                makeCurrent(model);
            }
            // This screen closes after either a switch or a reconfirmation.
            finish();
        }
    }

    /** The business becomes the current one, with its name, currency and eligibility (also from the business sheet of the dashboard and More). */
    public static void makeCurrent(CommonModel model) {
        // Example: "Pakistan Rupee-Rs" gives "Rs"; a currency with no "-" is kept whole; null or
        // empty gives "Rs". It is static, so other screens can switch businesses without an
        // instance.
        String cur_local;
        String currency = model.getCurrency();
        if (currency != null && !currency.isEmpty()) {
            //Pakistan Rupee-Rs
            String[] curr_arr = currency.split("-");
            cur_local = curr_arr[curr_arr.length - 1];
        } else {
            cur_local = "Rs";
        }
        //replace urdu Rs
        cur_local = cur_local.replace("\u20A8", "Rs");
        SharedPreferenceClass.setValue("username", model.getName());
        SharedPreferenceClass.setValue("business_id", model.getId());
        SharedPreferenceClass.setValue("currency", cur_local);
        SharedPreferenceClass.setBooleanValue("showDialog", true);
        // isDokaan mirrors the business's eligibility flag each time a business becomes current.
        SharedPreferenceClass.setBooleanValue("isDokaan", model.isIs_eligible());
        MyApplication.business_id = model.getId();
        MyApplication.screen="";
        MyApplication.currencySymbol = cur_local + " ";

        MyApplication.businessChanged = true;
    }

    private void getTransactionsPaginatedByClientIdD() {
        // The dialog stays up across every page until onReloadDone or an error path closes it.
        progressDialog.show();
        // Both lookups use the local id of the business being switched to, from the model field.
        String serverBusinessId = MyApplication.DA.getServerId("Business", model.getId());
        ArrayList<Integer> clientIdList = MyApplication.DA.getClientServerIdList(model.getId());

        // The list of client ids is stored in the object as it is, so it serialises as quoted
        // text. Stripping every double quote and quoting the key again turns it into a real array.
        // Example: ids 5 and 9 go from [{"client_id":"[5, 9]"}] through [{client_id:[5, 9]}] to
        // [{"client_id":[5, 9]}]. This only works because the ids are integers.
        try {
            JSONObject obj;
            obj = new JSONObject();
            this.clientIdList = new JSONArray();
            obj.put("client_id", clientIdList);
            this.clientIdList.put(obj);
            String json = this.clientIdList.toString();
            json = json.replaceAll("\"", "");
            json = json.replace("client_id", "\"client_id\"");
            this.clientIdList = new JSONArray(json);
            DatabaseAssist myDb = MyApplication.DA;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // POST to the business's server id. The body is the array built above, and the success and
        // error callbacks go to the handlers below.
        JsonArrayRequest jsonObjectRequest = new JsonArrayRequest
                (Request.Method.POST, Urls.baseUrl2 + "/transactions/getTransactionsPaginatedByClientId/" + serverBusinessId, this.clientIdList,
                        response -> handleTransactionsResponse(serverBusinessId, response),
                        error -> handleTransactionsError(serverBusinessId, error)) {

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        // getHeaders is called when Volley sends the request, so a token stored by
                        // tokenRefresh is used by the retried request.
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }
                };
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Timeout and retry count come from MyApplication; caching is off so every page is fetched
        // fresh.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjectRequest.setShouldCache(false);
        queue.add(jsonObjectRequest);
    }

    private void handleTransactionsResponse(String serverBusinessId, org.json.JSONArray response) {
        try {
            // The server wraps its result in an array whose first object carries a "code".
            JSONObject jsonObject = response.getJSONObject(0);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                // Saving a page means many database writes, so it runs on the shared executor
                // instead of the main thread.
                MyApplication.executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject data = jsonObject.getJSONObject("data");
                            JSONArray dataArray = data.getJSONArray("data");
                            saveTransactionsD(dataArray);
                            String next_page_url = data.getString("next_page_url");
                            // A JSON null comes back from getString as the text "null", so that
                            // text counts as the last page, as do null and empty.
                            if (next_page_url != null && !next_page_url.isEmpty() && !next_page_url.equalsIgnoreCase("null")) {
                                getTransactionsPaginatedByClientIdPaginationD(next_page_url);
                            } else {
                                reloadData();
                            }
                        } catch (Exception e) {
                            // This runs on the executor, so dismissing the dialog and showing the
                            // toast are posted to the UI thread.
                            MyApplication.multiDeviceInProcess = false;
                            runOnUiThread(() -> dismissProgressDialogD(""));
                        }
                    }
                });
            } else if (code == 404) {
                //No transactions in server
                reloadData();
            } else if (code == 401) {
                MyApplication.multiDeviceInProcess = false;
                tokenRefresh("trxD", "");
            } else {
                //Error occurred at server side
                MyApplication.multiDeviceInProcess = false;
                // Any other code stops the chain with a toast, an error report and an API log
                // entry.
                dismissProgressDialogD("");
                sendServerError("getTrx", response.toString());
                api_logs("/transactions/getTransactionsPaginatedByClientId/" + serverBusinessId, response.toString());
            }
        } catch (Exception e) {
            // A response that cannot be parsed stops the chain with a toast, but it is not written
            // to the API log.
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialogD("");
            sendServerError("getTrx", e.toString());
        }
    }

    /**
     * Network and HTTP errors from Volley end the chain; the dialog closes and the user is told.
     */
    private void handleTransactionsError(String serverBusinessId, VolleyError error) {
        MyApplication.multiDeviceInProcess = false;
        try {
            dismissProgressDialogD("");
            sendServerError("getTrx", error.toString());
            api_logs("/transactions/getTransactionsPaginatedByClientId/" + serverBusinessId, error.toString());
            String body = error.toString();
        } catch (Exception exception){
            exception.printStackTrace();
        }
    }

    /**
     * Saves one page of transactions. Rows are matched by offline_id: existing rows are updated or
     * only re-flagged, new rows are inserted under their client, and rows whose client is not in
     * the local table are skipped. Runs on the executor thread.
     */
    private void saveTransactionsD(org.json.JSONArray response) {
        DatabaseAssist myDb = MyApplication.DA;
        // The business's Firebase id is used below to rewrite references that point at another
        // business path.
        String b_fb_id = MyApplication.DA.getBusinessFbId(model.getId());
        String amount = "";
        String subamount = "";
        String fb_id = "";
        String offline_id = "";
        String notes = "";
        String bill = "";
        String type = "";
        String date = "";
        String ref = "";
        String status = "";
        String person_id = "";
        // -1 marks a missing or unparsable "sms" value or image count; a colour of -1 or less is
        // left out of the equality check below.
        int color = -1;
        int imageCount = -1;

        // c_old_id and c_cursor cache the last client found, so consecutive rows for the same
        // client reuse one cursor.
        String c_old_id = "";
        Cursor c_cursor = null;

        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject object = response.getJSONObject(i);
                amount = "";
                subamount = "";
                type = "";
                fb_id = "";
                offline_id = "";
                notes = "";
                bill = "";
                date="";
                ref="";
                status="";
                person_id = "";
                color = -1;
                imageCount = -1;
                String created_at="",updated_at="";

                if (object.has("amount")) {
                    amount = object.getString("amount");
                }
                if (object.has("offline_id")) {
                    offline_id = object.getString("offline_id");
                }
                if (object.has("id")) {
                    fb_id = object.getString("id");
                }
                if (object.has("client_id")) {
                    // nullStringToEmpty on the client id keeps a null client from being looked up
                    // as a real id.
                    person_id = nullStringToEmpty(object.getString("client_id"));
                }
                if (object.has("subamount")) {
                    subamount = object.getString("subamount");
                }
                if (object.has("pst")) {
                    type = object.getString("pst");
                }
                if (object.has("notes")) {
                    notes = object.getString("notes");
                }
                if (object.has("bill")) {
                    bill = object.getString("bill");
                }
                if (object.has("date")) {
                    date = object.getString("date");
                }else{
                    date = current_date_time();
                }
                try {
                    if (object.has("sms")) {
                        // A non-numeric "sms" value is ignored and the colour stays -1.
                        color = Integer.parseInt(object.getString("sms"));
                    }
                } catch (Exception e) {
                   //
                }
                try {
                    if (object.has("transaction_images_count")) {
                        imageCount = Integer.parseInt(object.getString("transaction_images_count"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A missing created time copies the transaction date, and a missing updated time
                // copies the created time.
                if (object.has("created_at")) {
                    created_at = object.getString("created_at");
                }else{
                    created_at = date;
                }
                if (object.has("updated_at")) {
                    updated_at = object.getString("updated_at");
                }else{
                    updated_at = created_at;
                }
                if (object.has("ref")) {
                    ref = object.getString("ref");
                }

                // The bill is appended to the notes. Example: notes "rent" with bill "12" give
                // "rent_bill_12", and empty notes with bill "12" give "_bill_12".
                if(bill!=null && !bill.isEmpty()){
                    if(notes==null || notes.isEmpty()){
                        notes="_bill_" + bill;
                    }else{
                        notes +="_bill_" + bill;
                    }
                }

                String b_fb_key = "";
                if (object.has("fb_key")) {
                    b_fb_key = object.getString("fb_key");
                }

                String uuid = "";
                if (object.has("ai_invoice_id")) {
                    uuid = nullStringToEmpty(object.getString("ai_invoice_id"));
                }
                String bk_id = "";
                if (object.has("bank_statement_transactions_id")) {
                    bk_id = nullStringToEmpty(object.getString("bank_statement_transactions_id"));
                }

                // Without an fb_key the offline id becomes the key, so every inserted row still
                // gets a key path.
                if(b_fb_key == null || b_fb_key.isEmpty()){
                    //If fb key for transaction does not exist, use offline id as fb key
                    b_fb_key = offline_id;
                }
                boolean isDeleted = false;

                //Check whether this transaction already exists or not
                ArrayList<CommonModel> transactions = myDb.selectClientsTransactionAPI(offline_id);
                if (transactions.size() > 0) {
                    // A p_del of "1" sets the status to "pDel", which is also compared with the
                    // stored status below.
                    if(object.has("p_del")){
                        if(object.getString("p_del").equals("1")){
                            status = "pDel";
                        }
                    }

                    //Already exist, then update
                    String localPath = nullToEmpty(transactions.get(0).getStorage_path());
                    String local_ref = nullToEmpty(transactions.get(0).getLocal_path());
                    if (amount != null && subamount != null) {
                        // When all compared fields match, only the deleted flag, ids and status
                        // are rewritten; otherwise the whole row is updated. Example: a server
                        // colour of -1 skips the colour comparison, while 3 against a stored 2
                        // forces the full update.
                        if (amount.equals(transactions.get(0).getAmount()) && subamount.equals(transactions.get(0).getSubamount())
                                && notes.equals(transactions.get(0).getNotes()) && date.equals(transactions.get(0).getDate())
                                && status.equals(localPath) && created_at.equals(transactions.get(0).getCreated_at())
                                && updated_at.equals(transactions.get(0).getUpdated_at())
                                && ref.equals(local_ref)
                                && (color <=-1 || color == transactions.get(0).getAmountColor()) && imageCount==transactions.get(0).getImageCount()) {
                            isDeleted = object.has("is_deleted") && object.getString("is_deleted").equals("1");
                            myDb.updateDeletedTransactionFromAPI(transactions.get(0).getId(),offline_id,fb_id,isDeleted,status);
                            //Same data for update
                        } else {
                            isDeleted = object.has("is_deleted") && object.getString("is_deleted").equals("1");
                            myDb.updateTransactionFromAPI(transactions.get(0).getId(),amount,
                                    subamount, status, ref, notes, date, color,created_at,updated_at, offline_id, fb_id,isDeleted,imageCount);
                        }
                    }
                } else {
                    if (amount != null && subamount != null) {
                        //Insert into db
                        //person_id == client
                        if (!c_old_id.equals(person_id)) {
                            if (c_cursor != null) {
                                // The previous cursor is closed before it is replaced, and only
                                // one client cursor is open at a time.
                                c_cursor.close();
                            }
                            c_cursor = null;
                            c_cursor = myDb.getClientsIdFbId(person_id);
                            if (c_cursor != null && c_cursor.getCount() > 0) {
                                c_old_id = person_id;
                            }
                        }
                        if (c_cursor != null && c_cursor.getCount() > 0) {
                            c_cursor.moveToFirst();
                            // Column 1 is the client's Firebase id and column 0 its local id for
                            // the insert. The key path becomes, for example, "C1/Transactions/K1".
                            String c_fb_id = c_cursor.getString(1);
                            String b_fb_key_local = c_fb_id + "/Transactions/" + b_fb_key;
                            //If ref is saved against this transaction then check it for Automatic and Online transaction
                            if (ref != null && !ref.isEmpty()) {
                                try {
                                    // References containing Online, AUTO, Installment or EasyLoad
                                    // are stored unchanged.
                                    if (ref.contains("Online") || ref.contains("AUTO") || ref.contains("Installment") || ref.contains("EasyLoad")) {
                                        //Do nothing
                                    } else {
                                        //Not automatic transaction, check its ref
                                        if (!ref.startsWith(b_fb_id)) {
                                            String[] result = ref.split("/");
                                            String temp = b_fb_id;
                                            for (int j = 1; j < result.length; j++) {
                                                temp += "/" + result[j];
                                            }
                                            ref = temp;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            try {
                                // A row flagged deleted is inserted already deleted, with status
                                // "pDel" when p_del is "1"; any other row is inserted live with an
                                // empty status.
                                if (object.has("is_deleted")) {
                                    isDeleted = object.getString("is_deleted").equals("1");

                                    if(isDeleted){
                                        if(object.has("p_del")){
                                            if(object.getString("p_del").equals("1")){
                                                status = "pDel";
                                            }
                                        }
                                        myDb.insertTransactionFromAPI(c_cursor.getInt(0), amount,
                                                subamount, notes, date,
                                                b_fb_key_local,status,created_at,updated_at,
                                                color, ref, fb_id,offline_id,true,imageCount,uuid,bk_id);
                                    }else{
                                        myDb.insertTransactionFromAPI(c_cursor.getInt(0), amount,
                                                subamount, notes, date,
                                                b_fb_key_local,"",created_at,updated_at,
                                                color, ref, fb_id,offline_id,false,imageCount,uuid,bk_id);
                                    }
                                }else{
                                    myDb.insertTransactionFromAPI(c_cursor.getInt(0), amount,
                                            subamount, notes, date,
                                            b_fb_key_local,"",created_at,updated_at,
                                            color, ref, fb_id,offline_id,false,imageCount,uuid,bk_id);
                                }
                            } catch (Exception e) {
                                // A failed insert is skipped and the loop moves on to the next
                                // row.
                                e.getMessage();
                            }
                        }
                    }
                }
            }catch (Exception e){
                // A malformed row is skipped, so one bad row does not stop the rest of the page.
                e.getMessage();
            }
        }
        // The cached client cursor is closed once the whole page is done.
        if (c_cursor != null) {
            c_cursor.close();
        }
    }

    /**
     * Requests a further page at the URL the server returned, with the same body as the first
     * request, so it must only follow that request.
     */
    private void getTransactionsPaginatedByClientIdPaginationD(String url) {
        JsonArrayRequest jsonObjectRequest = new JsonArrayRequest
                (Request.Method.POST, url, this.clientIdList,
                        response -> handlePaginationResponse(url, response),
                        error -> handlePaginationError(url, error)) {

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }
                };
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjectRequest.setShouldCache(false);
        queue.add(jsonObjectRequest);
    }

    private void handlePaginationResponse(String url, JSONArray response) {
        try {
            JSONObject jsonObject = response.getJSONObject(0);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                // As on the first page, saving and following the next link run on the executor.
                MyApplication.executorService.execute(()->{
                    try{
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONArray dataArray = data.getJSONArray("data");
                        saveTransactionsD(dataArray);
                        String next_page_url = data.getString("next_page_url");
                        if (next_page_url != null && !next_page_url.isEmpty() && !next_page_url.equalsIgnoreCase("null")) {
                            getTransactionsPaginatedByClientIdPaginationD(next_page_url);
                        } else {
                            reloadData();
                        }
                    }catch (Exception e){
                        MyApplication.multiDeviceInProcess = false;
                        runOnUiThread(() -> dismissProgressDialogD(""));
                    }
                });
            } else if (code == 404) {
                //No transactions in server
                reloadData();
            } else if (code == 401) {
                //Refresh Token
                MyApplication.multiDeviceInProcess = false;
                // Passing the page URL with "trxPageD" lets a successful refresh retry this same
                // page instead of starting over.
                tokenRefresh("trxPageD", url);
            } else {
                //Error occurred at server side
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialogD("");
                sendServerError("getTrxPage", response.toString());
                // Server errors on a page are logged against the full page URL.
                api_logs(url, response.toString());
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialogD("");
            sendServerError("getTrxPage", e.toString());
        }
    }

    /**
     * A network error on a page ends the chain; pages already saved stay saved.
     */
    private void handlePaginationError(String url, VolleyError error) {
        MyApplication.multiDeviceInProcess = false;
        try {
            dismissProgressDialogD("");
            sendServerError("getTrxPage", error.toString());
            api_logs(url, error.toString());
        } catch (Exception exception){
            exception.printStackTrace();
        }
    }

    private void reloadData(){
        // Called from the executor, so the completion step is posted to the UI thread where the
        // dialog and activity calls belong.
        runOnUiThread(this::onReloadDone);
    }

    private void onReloadDone(){
        // The status is marked done before checkDataStatus runs, which stops that call from
        // starting the download again.
        MyApplication.DA.updateDataDownloadStatus("Business","trxDone",model.getId());
        try{
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Now that the status is done, checkDataStatus switches to the business and finishes this
        // screen.
        checkDataStatus(model);
    }

    private void tokenRefresh(String action, String url) {
        // The refresh call sends the current token as its bearer and, on success, gets a new one
        // back in the response.
        StringRequest jsonObjectRequest = new StringRequest
                (Request.Method.POST, Urls.baseUrl + "/auth/refreshToken",
                        response -> handleTokenRefreshResponse(action,url,response),
                        error -> handleTokenRefreshError(error)) {

                    @Override
                    public Map<String, String> getHeaders() {
                        HashMap<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }
                };
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjectRequest.setShouldCache(false);
        queue.add(jsonObjectRequest);
    }

    private void handleTokenRefreshResponse(String action, String url, String response) {
        try {
            // The response text is parsed as an array whose first object holds the code and the
            // token.
            JSONArray jsonArray = new JSONArray(response);
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                String token = jsonObject.getString("token");
                // A null token is stored as "", in memory and in the "LoginToken" pref alike.
                token = nullStringToEmpty(token);
                MyApplication.loginToken = token;
                SharedPreferenceClass.setValue("LoginToken", token);
                // The action names which request to repeat; an unknown action stores the token and
                // does nothing more.
                switch (action){
                    case "trxD":
                        getTransactionsPaginatedByClientIdD();
                        break;
                    case "trxPageD":
                        getTransactionsPaginatedByClientIdPaginationD(url);
                        break;
                }
            } else {
                //Error occurred at server side
                MyApplication.multiDeviceInProcess = false;
                // A failed refresh ends the chain with a toast, an error report and an API log
                // entry.
                dismissProgressDialogD("tokenRefresh");
                sendServerError("refreshToken", response);
                api_logs("/auth/refreshToken", response);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialogD("tokenRefresh");
            sendServerError("refreshToken", e.toString());
        }
    }

    /**
     * A network failure on the refresh ends the chain the same way as a server error.
     */
    private void handleTokenRefreshError(VolleyError error) {
        try {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialogD("tokenRefresh");
            sendServerError("refreshToken", error.toString());
            api_logs("/auth/refreshToken", error.toString());
        } catch (Exception exception){
            exception.printStackTrace();
        }
    }

    private void dismissProgressDialogD(String e){
        // The dialog closes only if showing, but the toast always appears, so every error path
        // shows the same message.
        if(progressDialog.isShowing())
            progressDialog.dismiss();
        Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
    }

    // Static entry points of BusinessResponseListener.
    public static void handleTransactionsResponse(BusinessActivity activity, String serverBusinessId, JSONArray response) {
        activity.handleTransactionsResponse(serverBusinessId, response);
    }

    /**
     * Forwards a first-request error to the private handler of the given activity.
     */
    public static void handleTransactionsError(BusinessActivity activity, String serverBusinessId, VolleyError error) {
        activity.handleTransactionsError(serverBusinessId, error);
    }

    /**
     * Forwards a page response, with its URL, so a token refresh can retry that page.
     */
    public static void handlePaginationResponse(BusinessActivity activity, String url, JSONArray response) {
        activity.handlePaginationResponse(url, response);
    }

    /**
     * Forwards a page error to the private handler of the given activity.
     */
    public static void handlePaginationError(BusinessActivity activity, String url, VolleyError error) {
        activity.handlePaginationError(url, error);
    }
}

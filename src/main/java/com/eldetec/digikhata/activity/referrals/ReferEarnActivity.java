/*
 * Shows the user's referral invites in a pending tab and an earned tab, totals the earnings, and
 * brings invite statuses up to date from Firebase Realtime Database. onResume reads invites from
 * the local database through loadData, which fills pendingList and earnedList. It then shows
 * either the empty-state animation or the tabs with the total, and on its first run with invites
 * it starts a sync. The sync reads the user's own Invites node for status changes.
 * checkUserFromFirebase then walks pendingList one entry at a time through the shared index and
 * status fields, writing to Firebase and the local database, and finally calls loadData again.
 */
package com.eldetec.digikhata.activity.referrals;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.referrals.fragments.EarnedFragment;
import com.eldetec.digikhata.activity.referrals.fragments.PendingInvitesFragment;
import com.eldetec.digikhata.activity.wallet.WebLedger;
import com.eldetec.digikhata.adapter.TrashViewPagerAdapter;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class ReferEarnActivity extends ParentClass {
    private ImageButton ibBack, ibInfo, ibBank;
    private RelativeLayout rlEarnings;
    private LinearLayout linearNO, linearAnimation, btnInvite, linearTabs;
    private ImageView ivAnimation;
    private TextView txtAmount;
    private Button btnTutorial;
    private Animation anim_left_to_right;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private DatabaseReference reference;
    /**
     * Rebuilt by loadData from the local invites cursor: rows with status 4 or 5 go to earnedList
     * and every other status goes to pendingList.
     */
    private ArrayList<CommonModel> pendingList, earnedList;
    private PendingInvitesFragment pendingInvitesFragment = new PendingInvitesFragment();
    private EarnedFragment earnedFragment = new EarnedFragment();
    private ProgressDialog progressDialog;
    /**
     * Set once a Firebase sync starts, or when the user opens another screen from here. While it
     * is true, loadData only redraws from the local database and starts no sync.
     */
    private boolean checking = false;
    private NoInternetBottomSheet bottomSheet;
    /**
     * Position in pendingList that checkUserFromFirebase is handling. It only grows and is never
     * reset in this class.
     */
    private int index = 0;
    /**
     * Lock is set by onTrimMemory when the UI is hidden and a passcode or fingerprint is enabled.
     * Minimize is cleared before this screen starts some of its own screens, so returning from
     * them does not open the lock screen.
     */
    private boolean Minimize = true, Lock = false;
    /**
     * Result built for the current pending invite: 1 when no usable device token is found, 2 when
     * one is, and 3 when the invitee also has an isTransaction node. The nested listeners of
     * checkUserFromFirebase share it.
     */
    private int status = 1;
    /**
     * Intent extra; when it equals "notification", leaving this screen opens DashboardActivity
     * before finishing.
     */
    private String from = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_refer_earn);
        assignValues();
        // Null when the extra is absent, which is why both back handlers check for null before
        // comparing.
        from = getIntent().getStringExtra("from");
        MyApplication.DA = DatabaseAssist.getInstance(this);
        SharedPreferenceClass.getInstance(getApplicationContext());
        ibBack = findViewById(R.id.ibBack);
        ibInfo = findViewById(R.id.ibInfo);
        ibBank = findViewById(R.id.ibBank);
        rlEarnings = findViewById(R.id.rlEarnings);
        linearNO = findViewById(R.id.linearNO);
        linearAnimation = findViewById(R.id.linearAnimation);
        ivAnimation = findViewById(R.id.ivAnimation);
        btnInvite = findViewById(R.id.btnInvite);
        txtAmount = findViewById(R.id.txtAmount);
        linearTabs = findViewById(R.id.linearTabs);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        btnTutorial = findViewById(R.id.btnTutorial);
        mixpanel("ReferEarn", "refer_earn_screen");
        // Drops the first character whenever the stored phone contains a "+", so "+15550100"
        // becomes "15550100". This value keys the user's node under Users for every Firebase read
        // and write here.
        String phone = SharedPreferenceClass.getValue("phone", "");
        if (phone.contains("+")) {
            MyApplication.phone_without_plus = phone.substring(1);
        } else {
            MyApplication.phone_without_plus = phone;
        }
        reference = FirebaseDatabase.getInstance().getReference("Users");
        // Replaces this thread's StrictMode policy with one that permits all operations.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.pending));
        titles.add(getString(R.string.earned));
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(pendingInvitesFragment);
        fragmentArrayList.add(earnedFragment);
        // Titles and fragments are added in the same order, so tab 0 is pending invites and tab 1
        // is earned invites.
        TrashViewPagerAdapter adapter = new TrashViewPagerAdapter(getSupportFragmentManager(), 1, titles, fragmentArrayList);
        viewPager.setAdapter(adapter);
        // With only two pages, this limit keeps both fragments created while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        pendingList = new ArrayList<>();
        earnedList = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        // Not cancelable, so the dialog stays up until one of the sync branches dismisses it.
        progressDialog.setCancelable(false);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (from != null && from.equals("notification")) {
                    Intent intent = new Intent(ReferEarnActivity.this, DashboardActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });
        btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing Minimize marks the next onResume as a return from this screen's own
                // navigation. Setting checking also stops later loadData calls from starting a
                // sync.
                Minimize = false;
                checking = true;
                mixpanel("ReferEarn", "btn_invite_refer_earn");
                Intent intent = new Intent(ReferEarnActivity.this, InvitesActivity.class);
                startActivity(intent);
            }
        });
        ibBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Minimize = false;
                checking = true;
                Intent intent = new Intent(ReferEarnActivity.this, AddBankAccountActivity.class);
                startActivity(intent);
            }
        });
        ibInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Minimize = false;
                checking = true;
                mixpanel("ReferEarn", "btn_info_refer_earn");
                Intent intent = new Intent(ReferEarnActivity.this, WebLedger.class);
                intent.putExtra("url", "https://referral-host.example/refer/tnc");
                intent.putExtra("title", "Terms & Conditions");
                startActivity(intent);
            }
        });
        btnTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ReferEarnActivity.this, WebLedger.class);
                intent.putExtra("url", "https://www.youtube.com/watch?v=VnhFr3wP25M");
                intent.putExtra("title", "Tutorial");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "refer_earn";
        // When Lock is set and Minimize is still true, the lock screen opens with no history entry
        // and Lock is cleared. When Minimize was cleared by one of this screen's buttons, Minimize
        // is only reset and Lock stays set.
        if (Lock) {
            if (Minimize) {
                Intent i = new Intent(ReferEarnActivity.this, LockScreenActivty.class);
                i.putExtra("call", "More");
                i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
                Lock = false;
            } else {
                Minimize = true;
            }
        }
        // Data reloads on every resume, so local status changes show up when the user returns;
        // offline, a bottom sheet is shown instead.
        if (isOnline()) {
            loadData();
        } else {
            bottomSheet = new NoInternetBottomSheet(this);
            bottomSheet.show(getSupportFragmentManager(), "NoInternetBottomSheet");
        }
        // Runs after loadData has returned, so for these two views this setting replaces the
        // visibility that loadData just chose.
        if (SharedPreferenceClass.getBooleanValue("referralStatus", false)) {
            linearAnimation.setVisibility(View.VISIBLE);
            btnInvite.setVisibility(View.VISIBLE);
        } else {
            btnInvite.setVisibility(View.INVISIBLE);
            linearAnimation.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Repeats the online check and load from onResume without touching the lock state.
     */
    public void retry() {
        if (isOnline()) {
            loadData();
        } else {
            bottomSheet = new NoInternetBottomSheet(this);
            bottomSheet.show(getSupportFragmentManager(), "NoInternetBottomSheet");
        }
    }

    /**
     * Rebuilds both lists from the local invites cursor, sums earnings, updates the views and, on
     * the first call that finds any invites, starts the Firebase sync. The lists are cleared only
     * when the cursor has rows, so a null or empty cursor leaves their previous contents in place.
     */
    public void loadData() {
        Date t50k = null, created_date = null;
        int amount = 0;
        try {
            Cursor cursor = MyApplication.DA.getInvites();
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    earnedList.clear();
                    pendingList.clear();
                    while (cursor.moveToNext()) {
                        // This local shadows the status field that checkUserFromFirebase uses.
                        int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                        CommonModel model = new CommonModel();
                        model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                        model.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                        model.setPhone(cursor.getString(cursor.getColumnIndexOrThrow("phone")));
                        model.setBalanceStatus(status);
                        String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
                        model.setFb_id(fb_id);
                        String CreatedAt = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                        model.setCreated_at(CreatedAt);
                        // Only statuses 4 and 5 count as earned. Each earned invite with a
                        // parsable created_at adds 20 when created at or after the t50k cutoff and
                        // 10 before it, so one of each gives 30. Earned rows with a missing or
                        // unparsable date are listed but add nothing.
                        if (status > 3 && status < 6) {
                            if (CreatedAt != null && !CreatedAt.isEmpty()) {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                                t50k = null;
                                created_date = null;
                                try {
                                    t50k = sdf.parse("2021-10-04 18:00:01");
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    created_date = sdf.parse(CreatedAt);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                if (created_date != null && t50k != null) {
                                    if (created_date.getTime() >= t50k.getTime()) {
                                        amount += 20;
                                    } else {
                                        amount += 10;
                                    }
                                }
                            }
                            earnedList.add(model);
                        } else {
                            pendingList.add(model);
                        }
                    }
                }
                // Reached only when the loop finishes; an exception inside the loop skips the
                // close and goes to the outer catch.
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Hides the invite button once the summed amount reaches 50000, for example after 2,500
        // invites counted at 20 each.
        if (amount >= 50000) {
            btnInvite.setVisibility(View.INVISIBLE);
        }

        // With both lists empty the empty state is shown. The animation loads and starts only
        // once, because anim_left_to_right is kept after the first load.
        if (earnedList.size() <= 0 && pendingList.size() <= 0) {
            if (anim_left_to_right == null) {
                anim_left_to_right = AnimationUtils.loadAnimation(this, R.anim.left_to_right);
                ivAnimation.startAnimation(anim_left_to_right);
            }
            rlEarnings.setVisibility(View.GONE);
            linearTabs.setVisibility(View.GONE);
            linearNO.setVisibility(View.VISIBLE);
            linearAnimation.setVisibility(View.VISIBLE);
        } else {
            linearNO.setVisibility(View.GONE);
            linearAnimation.setVisibility(View.GONE);
            rlEarnings.setVisibility(View.VISIBLE);
            linearTabs.setVisibility(View.VISIBLE);
            // US grouping renders 1520 as "Rs.1,520".
            String amt = "Rs." + NumberFormat.getNumberInstance(Locale.US).format(amount);
            txtAmount.setText(amt);
            // The fragments receive their lists 250 ms later, through a Handler on the thread that
            // runs loadData.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    pendingInvitesFragment.setPendingAdapter(pendingList, pendingInvitesFragment);
                    earnedFragment.setEarnedAdapter(earnedList, earnedFragment);
                }
            }, 250);
        }
        // The sync starts at most once per activity instance because checking is never set back to
        // false, so the loadData calls at the end of the sync only redraw.
        if (!checking && (pendingList.size() > 0 || earnedList.size() > 0)) {
            checking = true;
            progressDialog.show();
            if (earnedList.size() > 0) {
                // Reads the user's invites with status 3 or higher, ordered by status, to pick up
                // statuses changed in Firebase.
                Query Q = reference.child(MyApplication.phone_without_plus).child("Invites").orderByChild("status").startAt(3);
                Q.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (snapshot.exists()) {
                            for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                                int s = 0;
                                try {
                                    // A missing or non-numeric status leaves s at 0, which matches
                                    // no branch below.
                                    s = Integer.parseInt(dataSnapshot.child("status").getValue().toString());
                                } catch (Exception ignored) {
                                }
                                String id = dataSnapshot.getKey();
                                for (int i = 0; i < earnedList.size(); i++) {
                                    // Only earned entries still at local status 4 are moved to 5,
                                    // 6 or 3, in the local database only; the model keeps its
                                    // status, and the first match ends the search.
                                    if (earnedList.get(i).getBalanceStatus() == 4 && earnedList.get(i).getFb_id().equals(id)) {
                                        try {
                                            if (s == 5) {
                                                MyApplication.DA.updateInvites(earnedList.get(i).getId(), 5);
                                            } else if (s == 6) {
                                                MyApplication.DA.updateInvites(earnedList.get(i).getId(), 6);
                                            } else if (s == 3) {
                                                MyApplication.DA.updateInvites(earnedList.get(i).getId(), 3);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    }
                                }
                                for (int i = 0; i < pendingList.size(); i++) {
                                    // Pending entries take 5, 6, 7 or 3 in both the local database
                                    // and the model. Updating the model matters because
                                    // checkUserFromFirebase skips any entry whose status is 4 or
                                    // higher.
                                    if (pendingList.get(i).getFb_id().equals(id)) {
                                        try {
                                            CommonModel model = pendingList.get(i);
                                            if (s == 5) {
                                                MyApplication.DA.updateInvites(pendingList.get(i).getId(), 5);
                                                model.setBalanceStatus(5);
                                            } else if (s == 6) {
                                                MyApplication.DA.updateInvites(pendingList.get(i).getId(), 6);
                                                model.setBalanceStatus(6);
                                            } else if (s == 7) {
                                                MyApplication.DA.updateInvites(pendingList.get(i).getId(), 7);
                                                model.setBalanceStatus(7);
                                            } else if (s == 3) {
                                                MyApplication.DA.updateInvites(pendingList.get(i).getId(), 3);
                                                model.setBalanceStatus(3);
                                            }
                                            pendingList.set(i, model);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        // With pending invites, the walk continues the sync and ends with its own
                        // reload and dismiss; otherwise the reload and dismiss happen here.
                        if (pendingList.size() > 0) {
                            checkUserFromFirebase();
                        } else {
                            loadData();
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
            } else if (pendingList.size() > 0) {
                checkUserFromFirebase();
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    /**
     * Handles pendingList from index onward, one entry per pass. Each asynchronous callback
     * advances index and calls this method again, and once index passes the end the lists are
     * reloaded and the dialog is dismissed. Entries at status 4 or higher are skipped without any
     * read.
     */
    private void checkUserFromFirebase() {
        if (index < pendingList.size()) {
            if (pendingList.get(index).getBalanceStatus() < 4) {
                status = 1;
                // Looks up the invitee's Devices node under the invitee's own phone key.
                reference.child(pendingList.get(index).getPhone()).child("Devices").addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (snapshot.exists()) {
                            for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                                if (dataSnapshot.hasChild("token")) {
                                    String token = ViewUtils.getSnapshotValue(dataSnapshot, "token");
                                    // Any device with a non-empty token other than "web" moves
                                    // status to 2. Devices without a token, or with "web", leave
                                    // it at 1.
                                    if (!token.isEmpty() && !token.equals("web")) {
                                        status = 2;
                                    }
                                }
                            }
                            if (status == 2) {
                                // If the invitee's isTransaction node exists, status rises to 3;
                                // its value is not read.
                                reference.child(pendingList.get(index).getPhone()).child("isTransaction").addListenerForSingleValueEvent(new ValueEventListener() {
                                    @Override
                                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                                        if (snapshot.exists()) {
                                            status = 3;
                                        }
                                        HashMap<String, Object> hashMap = new HashMap<>();
                                        hashMap.put("status", status);
                                        // Writes the result into the user's Invites entry for this
                                        // invite. The local database is updated only after the
                                        // write succeeds, and a failed write still moves on to the
                                        // next entry.
                                        reference.child(MyApplication.phone_without_plus).child("Invites").child(pendingList.get(index).getFb_id()).updateChildren(hashMap).addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void unused) {
                                                try {
                                                    MyApplication.DA.updateInvites(pendingList.get(index).getId(), status);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                index += 1;
                                                checkUserFromFirebase();
                                            }
                                        }).addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {
                                                index += 1;
                                                checkUserFromFirebase();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancelled(@NonNull DatabaseError error) {
                                        // A cancelled isTransaction read still writes status 2 and
                                        // advances the same way as a completed read.
                                        HashMap<String, Object> hashMap = new HashMap<>();
                                        hashMap.put("status", status);
                                        reference.child(MyApplication.phone_without_plus).child("Invites").child(pendingList.get(index).getFb_id()).updateChildren(hashMap).addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void unused) {
                                                try {
                                                    MyApplication.DA.updateInvites(pendingList.get(index).getId(), status);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                index += 1;
                                                checkUserFromFirebase();
                                            }
                                        }).addOnFailureListener(new OnFailureListener() {
                                            @Override
                                            public void onFailure(@NonNull Exception e) {
                                                index += 1;
                                                checkUserFromFirebase();
                                            }
                                        });
                                    }
                                });
                            } else {
                                try {
                                    // Devices exist but none has a qualifying token: only the
                                    // local database is set to 1, and nothing is written to
                                    // Firebase.
                                    MyApplication.DA.updateInvites(pendingList.get(index).getId(), 1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                index += 1;
                                checkUserFromFirebase();
                            }
                        } else {
                            try {
                                // The invitee has no Devices node, so the local status becomes 1
                                // and the walk moves on.
                                MyApplication.DA.updateInvites(pendingList.get(index).getId(), 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            index += 1;
                            checkUserFromFirebase();
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                        // A cancelled Devices read ends the walk at this index without advancing
                        // it, then reloads and dismisses the dialog.
                        loadData();
                        try {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                index++;
                checkUserFromFirebase();
            }
        } else {
            // Past the last entry: the redraw picks up the local statuses written during the walk.
            loadData();
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // Only TRIM_MEMORY_UI_HIDDEN sets Lock, and only when the passcode preference is the
        // string "true" or the fingerprint flag is set. onResume reads it.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            if (EnablePassCodeActivty.getPREF_PassCodeEnabled(this).equals("true") || SharedPreferenceClass.getBooleanValue("fingerprint", false)) {
                Lock = true;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same handling as the ibBack button: opens DashboardActivity first when the screen came
        // from a notification, then finishes.
        if (from != null && from.equals("notification")) {
            Intent intent = new Intent(ReferEarnActivity.this, DashboardActivity.class);
            startActivity(intent);
        }
        finish();
    }
}

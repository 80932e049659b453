package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.referrals.ReferEarnActivity;
import com.eldetec.digikhata.activity.referrals.fragments.PendingInvitesFragment;
import com.eldetec.digikhata.activity.wallet.AddAccountNumberActivity;
import com.eldetec.digikhata.activity.wallet.NewEasyLoadActivity;
import com.eldetec.digikhata.activity.wallet.UtilityBills.BillCats;
import com.eldetec.digikhata.activity.wallet.UtilityBills.BillCompany;
import com.eldetec.digikhata.activity.wallet.UtilityBills.PayBill;
import com.eldetec.digikhata.activity.wallet.UtilityBills.PayBillName;
import com.eldetec.digikhata.activity.wallet.UtilityBills.UBPActivity;
import com.eldetec.digikhata.activity.wallet.Zong.ZongActivity;
import com.eldetec.digikhata.activity.wallet.Zong.ZongLoad;
import com.eldetec.digikhata.activity.wallet.kyc.CnicKyc;
import com.eldetec.digikhata.activity.wallet.kyc.NewLiveFeed;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Wallet and payments: money in, airtime top-up, a utility bill, the CNIC step of KYC, a referral that earns its reward. */
public class WalletMoreJobsTest extends JobTestBase {

    @Test
    public void moneyInFromJazzCashShowsTheTotalThenTheServersRefusal() {
        walletSignedIn();
        PaymentDashboardActivity home = Robolectric.buildActivity(PaymentDashboardActivity.class).setup().get();
        home.findViewById(R.id.linearcashin).performClick();
        sheetView(home, "MoneyInBttomSheet").findViewById(R.id.linearBank).performClick();
        sheetView(home, "BanksbottomSheets").findViewById(R.id.rLjazz).performClick();
        AddAccountNumberActivity in = next(home, AddAccountNumberActivity.class);
        ((EditText) in.findViewById(R.id.etOwnerNumber)).setText("03001112222");
        ((EditText) in.findViewById(R.id.etcnic)).setText("3520212345671");
        ((EditText) in.findViewById(R.id.etamount)).setText("500");

        in.findViewById(R.id.btnamountenext).performClick();
        Dialog confirm = dialogShown();
        assertEquals("03001112222", ((TextView) confirm.findViewById(R.id.accNumber)).getText().toString());
        assertEquals("Rs. 500", ((TextView) confirm.findViewById(R.id.tvtotal)).getText().toString());
        confirm.findViewById(R.id.tvReqMPIN).performClick();

        assertEquals("Payments are not available here", refusal());
    }

    @Test
    public void zongTopUpIsConfirmedThenShowsTheServersRefusal() {
        walletSignedIn();
        SharedPreferenceClass.setValue("Zongstatus", "1");                 // the operator settings the wallet home keeps
        SharedPreferenceClass.setValue("Zongcharges", "2%");
        NewEasyLoadActivity hub = Robolectric.buildActivity(NewEasyLoadActivity.class).setup().get();
        hub.findViewById(R.id.linear_zong).performClick();
        ZongActivity zong = next(hub, ZongActivity.class);
        ZongLoad load = null;
        for (Fragment f : zong.getSupportFragmentManager().getFragments()) if (f instanceof ZongLoad) load = (ZongLoad) f;
        ((EditText) load.getView().findViewById(R.id.etNumber)).setText("03111234567");
        ((EditText) load.getView().findViewById(R.id.etamount)).setText("100");

        load.getView().findViewById(R.id.btn_next).performClick();
        Dialog confirm = dialogShown();
        assertEquals("03111234567", ((TextView) confirm.findViewById(R.id.tvnumber)).getText().toString());
        assertEquals("Rs. 100", ((TextView) confirm.findViewById(R.id.txteamount)).getText().toString());
        confirm.findViewById(R.id.tvconfirm).performClick();

        assertEquals("Payments are not available here", refusal());
    }

    @Test
    public void billLookedUpByConsumerNumberIsSavedShownAndItsPaymentRefused() {
        walletSignedIn();
        UBPActivity bills = Robolectric.buildActivity(UBPActivity.class).setup().get();
        bills.findViewById(R.id.rlAddNew).performClick();
        BillCats cats = next(bills, BillCats.class);
        RecyclerView grid = cats.findViewById(R.id.recycler_view);
        await(() -> grid.getAdapter() != null);
        clickRow(grid, "Gas");
        BillCompany companies = next(cats, BillCompany.class);
        RecyclerView list = companies.findViewById(R.id.recycler_view);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        clickRow(list, "Gas Company");
        PayBill number = next(companies, PayBill.class);
        ((EditText) number.findViewById(R.id.etOwnerNumber)).setText("12345678901234");
        number.findViewById(R.id.btnamountenext).performClick();
        await(() -> Shadows.shadowOf(number).peekNextStartedActivity() != null);   // the bill inquiry's answer

        PayBillName bill = next(number, PayBillName.class);
        ((EditText) bill.findViewById(R.id.etName)).setText("Home gas");
        bill.findViewById(R.id.btnamountenext).performClick();
        String shown = screen(bill);
        assertTrue(shown, shown.contains("Consumer 1234") && shown.contains("Gas Company"));
        assertTrue(shown, ((TextView) bill.findViewById(R.id.amount)).getText().toString().matches("Rs \\d+"));

        bill.findViewById(R.id.PayNow).performClick();
        assertEquals("Payments are not available here", refusal());

        UBPActivity again = Robolectric.buildActivity(UBPActivity.class).setup().get();   // the bill was kept for next time
        RecyclerView saved = again.findViewById(R.id.recycler_view);
        await(() -> saved.getAdapter() != null && saved.getAdapter().getItemCount() == 1);
        clickRow(saved, "12345678901234");
    }

    @Test
    public void kycRefusesASelfieWithoutAFaceAndUploadsBothSidesOfTheCard() throws Exception {
        walletSignedIn();
        Shadows.shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        ActivityController<CnicKyc> opened = Robolectric.buildActivity(CnicKyc.class).setup();   // as NewKyc2 opens it for a first KYC
        CnicKyc kyc = opened.get();

        kyc.findViewById(R.id.imvFace).performClick();                       // the selfie, by the camera app into the file it was given
        ShadowActivity.IntentForResult selfie = Shadows.shadowOf(kyc).getNextStartedActivityForResult();
        try (FileOutputStream out = new FileOutputStream(MyApplication.cameraPhotoPath)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Shadows.shadowOf(kyc).receiveResult(selfie.intent, Activity.RESULT_OK, new Intent());
        await(() -> "Please Capture a clear Selfie ".equals(ShadowToast.getTextOfLatestToast()));   // a plain grey frame holds no face

        kyc.findViewById(R.id.imvFront).performClick();                      // the new card, front then back
        sheetView(kyc, "CnicTypeSelectBottomSheet").findViewById(R.id.rvNext).performClick();
        NewLiveFeed feed = next(kyc, NewLiveFeed.class);
        for (int side = 0; side < 2; side++) {
            Intent shot = Shadows.shadowOf(feed).getNextStartedActivityForResult().intent;
            Shadows.shadowOf(feed).receiveResult(shot, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        }
        assertTrue(feed.isFinishing());
        opened.pause().stop().restart().start().resume();
        await(() -> CnicKyc.isFront && CnicKyc.isBack);                      // both sides uploaded
    }

    @Test
    public void friendWhoInstalledAndPaidTurnsTheirInviteCollectable() {
        signedInWithBusiness("Shop");
        DatabaseReference users = FirebaseDatabase.getInstance().getReference("Users");
        Map<String, Object> invite = new HashMap<>();                        // the invite as InvitesActivity leaves it
        invite.put("name", "Ali");
        invite.put("phone", "923331112222");
        invite.put("status", 1);
        users.child("923001234567/Invites/inv1").updateChildren(invite);
        db().insertInvites("Ali", "923331112222", 1, "inv1", "2026-12-01 10:00:00");
        Map<String, Object> device = new HashMap<>();                        // the friend's app, and a payment made with it
        device.put("token", "fcm-token-1");
        users.child("923331112222/Devices/d1").updateChildren(device);
        users.child("923331112222/isTransaction").setValue(true);

        ReferEarnActivity refer = Robolectric.buildActivity(ReferEarnActivity.class).setup().get();
        RecyclerView pending = refer.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PendingInvitesFragment)
                .findFirst().get().getView().findViewById(R.id.recyclerView);
        Object[] status = new Object[1];
        users.child("923001234567/Invites/inv1/status").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                status[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        View[] row = new View[1];
        await(() -> {                                                        // the friend checked, the list shown again
            laidOut(pending);
            row[0] = pending.getChildAt(0);
            return row[0] != null && row[0].findViewById(R.id.rlCollect).getVisibility() == View.VISIBLE && "3".equals(String.valueOf(status[0]));
        });
        assertEquals("Ali (923331112222)", ((TextView) row[0].findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.GONE, row[0].findViewById(R.id.rlRemind).getVisibility());
    }
}

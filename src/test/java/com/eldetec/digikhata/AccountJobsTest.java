package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.DevicesActivity;
import com.eldetec.digikhata.activity.MoreActivity;
import com.eldetec.digikhata.activity.SplashActivity;
import com.eldetec.digikhata.activity.UsersActivity;
import com.eldetec.digikhata.activity.DeleteAccount.DeleteAccountActivity;
import com.eldetec.digikhata.activity.DeleteAccount.DeleteAccountOtp;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.verification.NewOTPActivity;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.database.FirebaseDatabase;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Devices, sub-users and account deletion, for a signed-in account. */
public class AccountJobsTest extends JobTestBase {
    @Test
    public void deviceListShowsThisPhoneSignedInAndTheAccountsOtherDevice() {
        DevicesActivity devices = ownerWithAnotherPhone();
        RecyclerView owner = devices.findViewById(R.id.OwnerRecyclerView), others = devices.findViewById(R.id.recyclerView);
        await(() -> items(owner) == 1 && items(others) == 1);   // the Firebase stand-in answers on the main looper

        assertEquals(View.VISIBLE, devices.findViewById(R.id.rlDevices).getVisibility());
        assertTrue(screen(laidOut(owner)).contains(Build.MODEL));
        assertTrue(screen(laidOut(others)).contains("Pixel 7"));
    }

    /** The other phone's access sheet, open when the phone is turned, closes itself. */
    @Test
    public void otherPhonesAccessSheetClosesItselfWhenThePhoneIsTurned() {
        ownerWithAnotherPhone();
        ActivityController<DevicesActivity> devices = Robolectric.buildActivity(DevicesActivity.class, new Intent(context(), DevicesActivity.class)).setup();
        RecyclerView others = devices.get().findViewById(R.id.recyclerView);
        await(() -> items(others) == 1);
        row(others, "Pixel 7").performClick();
        CollectionsJobsTest.sheetClosesWhenTurned(devices, "AccessBottomSheet");
    }

    /** This phone signed in to an account with another phone (a Pixel 7) on its devices list, and the devices screen opened the first time: no login PIN yet, so a code is sent to the number and typed, then the PIN is set; this phone becomes the owner. */
    private static DevicesActivity ownerWithAnotherPhone() {
        Map<String, Object> other = new HashMap<>();
        other.put("deviceId", "other-phone");
        other.put("brand", "Google");
        other.put("model", "Pixel 7");
        other.put("date_time", "2025-01-05 10:00:00");
        FirebaseDatabase.getInstance().getReference("Users/923001234567/Devices/d2").updateChildren(other);   // the account's other phone
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, "this-phone");
        otpSignIn("03001234567");   // adds this phone to the account's devices
        return loginPinSet(new Intent(context(), DevicesActivity.class), "1234");
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void forgottenLoginPinOnAPhonesScreenSendsACodeWhoseScreenLeadsBackToTheDevices() {
        signedInWithBusiness("Shop");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        loginPinSet(devicesFromMore(dashboard), "1234");
        DevicesActivity devices = Robolectric.buildActivity(DevicesActivity.class, devicesFromMore(dashboard)).setup().get();
        await(() -> devices.findViewById(R.id.rlDevices).getVisibility() == View.VISIBLE);   // the PIN set: the devices listed
        View forgot = devices.findViewById(R.id.tvForgot);
        int[] at = new int[2];
        forgot.getLocationOnScreen(at);
        drag(devices.getWindow().getDecorView(), at[1] - 400);   // scrolled down to it

        touch(forgot, "Forgot password?");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // its dialog, "Send a verification code to this number?", laid out
        touch(dialogShown().findViewById(R.id.btnSend), "Send");
        await(() -> shadowOf(devices).peekNextStartedActivity() != null);   // the server has sent the code
        NewOTPActivity otp = next(devices, NewOTPActivity.class);

        assertEquals("change_pin", otp.getIntent().getStringExtra("from"));
        await(enterOtp(otp, "03001234567")::isFinishing);   // the code typed: back to the devices screen
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void settingTheLoginPinOnAPhonesScreenShowsTheCodeThenThePinThenTheDevicesEachAlone() {
        signedInWithBusiness("Shop");
        Intent toDevices = devicesFromMore(Robolectric.buildActivity(DashboardActivity.class).setup().get());
        shadowOf(context().getPackageManager()).getInternalMutablePackageInfo(context().getPackageName()).signatures = new Signature[] {new Signature("0102030405")};
        DevicesActivity devices = Robolectric.buildActivity(DevicesActivity.class, toDevices).setup().get();
        await(() -> devices.findViewById(R.id.linearSendOTP).getVisibility() == View.GONE);   // the code sent
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        onScreen(devices.findViewById(R.id.tvCodeSentTo), "+923001234567");
        onScreen(devices.findViewById(R.id.et6), "");
        for (int id : new int[] {R.id.etPassword, R.id.etOldPass, R.id.etCon, R.id.btnNext, R.id.btnNextChange, R.id.btnLink}) assertFalse(devices.findViewById(id).isShown());

        int[] boxes = {R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5, R.id.et6};
        for (int i = 0; i < 6; i++) ((EditText) devices.findViewById(boxes[i])).setText(String.valueOf(i + 1));
        await(() -> devices.findViewById(R.id.rlEnterOTP).getVisibility() == View.GONE);   // the code taken: the PIN step
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        onScreen(devices.findViewById(R.id.etConfirm), "");
        for (int id : new int[] {R.id.et1, R.id.etOldPass, R.id.etPass, R.id.etCon, R.id.btnNextChange, R.id.btnLink}) assertFalse(devices.findViewById(id).isShown());

        ((EditText) devices.findViewById(R.id.etPassword)).setText("1234");
        ((EditText) devices.findViewById(R.id.etConfirm)).setText("1234");
        touch(devices.findViewById(R.id.btnNext), "Next");
        await(() -> devices.findViewById(R.id.rlDevices).getVisibility() == View.VISIBLE);   // the PIN kept: the devices
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        onScreen(devices.findViewById(R.id.btnLink), "Link");
        for (int id : new int[] {R.id.et1, R.id.etPassword, R.id.btnNext, R.id.etOldPass, R.id.btnNextChange}) assertFalse(devices.findViewById(id).isShown());
    }

    @Test
    public void subUsersAreListedWithTheirPermissions() throws Exception {
        signedInWithBusiness("Shop");
        // the account's server already holds one sub-user allowed permission 72
        HttpURLConnection post = (HttpURLConnection) new URL(System.getProperty("digikhata.server") + "/api/v1/permission/assignPermissionToUser").openConnection();
        post.setRequestMethod("POST");
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write("{\"sub_user_phone\":\"923007654321\",\"permissions\":[\"72\"]}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, post.getResponseCode());

        UsersActivity users = Robolectric.buildActivity(UsersActivity.class).setup().get();
        RecyclerView list = users.findViewById(R.id.recyclerView);
        await(() -> items(list) == 1);   // Volley answers on the main looper

        // two users added in turn, each number verified by the code sent to it; back on this screen the list holds each user once
        String[] listed = {"923007654321", "923007778889", "923007778890"};   // the server's user, then the two added
        for (int n = 1; n < listed.length; n++) {
            users.findViewById(R.id.btnAddUser).performClick();
            Intent toOtp = shadowOf(users).peekNextStartedActivityForResult().intent;
            NewOTPActivity add = next(users, NewOTPActivity.class);
            assertEquals("sub_user", add.getIntent().getStringExtra("from"));
            await(enterOtp(add, "0" + listed[n].substring(2))::isFinishing);
            shadowOf(users).receiveResult(toOtp, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());   // its result handed back, as the phone does
            int before = n;
            await(() -> items(list) != before);   // the list loaded again
            assertEquals(n + 1, items(list));
            for (int i = 0; i <= n; i++) assertEquals(2, rows(list).split(listed[i], -1).length);
        }
    }

    @Test
    public void deletingTheAccountWipesItAndStartsOver() {
        DeleteAccountOtp otp = next(deletionAsked(), DeleteAccountOtp.class);

        for (int i = 0; i < 6; i++) ((EditText) otp.findViewById(OTP_BOXES[i])).setText(String.valueOf(i + 1));
        await(() -> otp.getSupportFragmentManager().findFragmentByTag("ErrorBottomSheet") != null);
        DialogFragment sheet = (DialogFragment) otp.getSupportFragmentManager().findFragmentByTag("ErrorBottomSheet");
        assertEquals("Request received", ((TextView) sheet.requireView().findViewById(R.id.txteasyload)).getText().toString());
        sheet.requireView().findViewById(R.id.close).performClick();

        assertEquals(SplashActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", SharedPreferenceClass.getValue("phone", ""));
        assertTrue(db().getAllBusiness().isEmpty());
    }

    /** The deletion's answer sheet, open when the phone is turned: the turned screen sends the code its boxes keep again, and the answer's close still wipes the account and starts over. */
    @Test
    public void deletionsAnswerSheetStillStartsOverAfterThePhoneIsTurned() {
        DeleteAccountActivity delete = deletionAsked();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<DeleteAccountOtp> otp = Robolectric.buildActivity(DeleteAccountOtp.class, shadowOf(delete).getNextStartedActivity()).setup();
        for (int i = 0; i < 6; i++) ((EditText) otp.get().findViewById(OTP_BOXES[i])).setText(String.valueOf(i + 1));
        await(() -> otp.get().getSupportFragmentManager().findFragmentByTag("ErrorBottomSheet") != null);

        otp.recreate();   // turned
        await(() -> otp.get().getSupportFragmentManager().findFragmentByTag("ErrorBottomSheet") != null);
        ((DialogFragment) otp.get().getSupportFragmentManager().findFragmentByTag("ErrorBottomSheet")).requireView().findViewById(R.id.close).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(otp.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(db().getAllBusiness().isEmpty());
    }

    /** Signed in with a business, the deletion's box ticked and, after its wait, the code asked for. */
    private DeleteAccountActivity deletionAsked() {
        signedInWithBusiness("Shop");
        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        ((CheckBox) delete.findViewById(R.id.checkbox)).setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));   // the delete button waits 30 s
        delete.findViewById(R.id.otp).performClick();
        return delete;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void deleteAccountsCheckBoxOnAPhonesScreenSaysWhatItAgreesToAndLetsTheDeletionGoOn() {
        signedInWithBusiness("Shop");
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.linearMore).performClick();
        MoreActivity more = next(dashboard, MoreActivity.class);
        more.findViewById(R.id.btnDeleteAccount).performClick();
        DeleteAccountActivity delete = next(more, DeleteAccountActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out

        CheckBox agree = delete.findViewById(R.id.checkbox);
        touch(agree, "I understand that my account and all its data will be deleted");
        shadowOf(Looper.getMainLooper()).idle();   // the click the touch posts
        assertTrue(agree.isChecked());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));   // the delete button waits 30 s
        touch(delete.findViewById(R.id.otp), "Delete account");
        next(delete, DeleteAccountOtp.class);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void deleteAccountsBoxUncheckedAfterItsWaitTurnsTheDeleteButtonOffAgain() {
        signedInWithBusiness("Shop");
        DeleteAccountActivity delete = Robolectric.buildActivity(DeleteAccountActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        CheckBox agree = delete.findViewById(R.id.checkbox);
        touch(agree, "I understand that my account and all its data will be deleted");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));   // the delete button waits 30 s
        touch(agree, "I understand that my account and all its data will be deleted");   // the user changes their mind
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(agree.isChecked());

        touch(delete.findViewById(R.id.otp), "Delete account");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(delete).getNextStartedActivity());   // no deletion without the box checked
    }

    @Test
    public void whatsAppChoiceClosedWithBackStaysClosedWhenTheUserComesBack() {
        signedInWithBusiness("Shop");
        for (String app : new String[]{"com.whatsapp", "com.whatsapp.w4b"}) {   // the phone has both WhatsApps
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(context().getPackageManager()).installPackage(info);
        }
        ActivityController<DeleteAccountActivity> screen = Robolectric.buildActivity(DeleteAccountActivity.class).setup();
        screen.get().findViewById(R.id.linearWhatsApp).performClick();   // "contact us on WhatsApp": which one?
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogShown().findViewById(R.id.ib_w) != null);

        dialogShown().onBackPressed();   // closed with back, no app chosen
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialogShown());
        screen.pause().stop().restart().start().resume();   // the user leaves the app and comes back
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(dialogShown());
    }
}

package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import com.eldetec.digikhata.activity.business.CreateFirstBusinessActivity;
import com.eldetec.digikhata.activity.business.NewCatTypeActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.verification.AboutActivity;
import com.eldetec.digikhata.activity.verification.LanguageSelectActivity;
import com.eldetec.digikhata.activity.verification.NewOTPActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.database.FirebaseDatabase;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** The way in: language, OTP sign-in, first business; each from the screen the launcher reaches. */
public class StartAndSignInTest extends JobTestBase {
    private static String nextScreen(android.app.Activity from) {
        Intent next = shadowOf(from).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstRunChoosesTheLanguage() {
        LanguageSelectActivity language = next(launch(), LanguageSelectActivity.class);

        language.findViewById(R.id.btnEnglish).performClick();

        assertEquals("en", SharedPreferenceClass.getValue("language", ""));
        assertEquals(AboutActivity.class.getName(), nextScreen(language));
    }

    @Test
    public void otpSignInOfAReturningAccountReachesTheDashboard() {
        FirebaseDatabase.getInstance().getReference("Users/923001234567/Business/b1/name").setValue("Shop");   // the account's business
        NewOTPActivity otp = otpSignIn("03001234567");

        assertEquals(DashboardActivity.class.getName(), nextScreen(otp));
        assertEquals(PHONE, SharedPreferenceClass.getValue("phone", ""));
        assertTrue(SharedPreferenceClass.getValue("atUserId", "").matches("\\d+"));     // the wallet signed in too
        CommonModel restored = db().getAllBusiness().get(0);
        assertEquals("Shop", restored.getName());
        assertEquals(restored.getId(), SharedPreferenceClass.getValue("business_id", ""));
    }

    @Test
    public void otpWithoutANumberAsksForIt() {
        NewOTPActivity otp = otpScreen();

        otp.findViewById(R.id.btnNext).performClick();

        assertEquals("Required!", String.valueOf(((EditText) otp.findViewById(R.id.etNumber)).getError()));
        assertEquals(null, nextScreen(otp));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void otpSignInOnAPhonesScreenShowsTheNumberThenTheCode() {
        NewOTPActivity otp = otpScreen();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        EditText number = otp.findViewById(R.id.etNumber);
        onScreen(number, "");   // empty: its hint says what goes in it
        assertEquals("Mobile number", String.valueOf(number.getHint()));
        for (int box : OTP_BOXES) assertFalse(otp.findViewById(box).isShown());

        number.setText("03001234567");
        touch(otp.findViewById(R.id.btnNext), "Next");
        await(() -> otp.findViewById(R.id.tv1).isShown());   // the server has sent the code
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(number.isShown());
        for (int i = 0; i < 6; i++) {
            EditText box = otp.findViewById(OTP_BOXES[i]);
            onScreen(box, "");
            assertEquals("Digit " + (i + 1) + " of the code", String.valueOf(box.getHint()));
            box.setText(String.valueOf(i + 1));
        }
        await(otp::isFinishing);
        assertEquals(CreateFirstBusinessActivity.class.getName(), nextScreen(otp));   // a new account: its first business
    }

    @Test
    public void firstBusinessIsSavedAndChosen() {
        CreateFirstBusinessActivity first = next(otpSignIn("03001234567"), CreateFirstBusinessActivity.class);   // a new account

        ((EditText) first.findViewById(R.id.etOwnerName)).setText("Owner");
        first.findViewById(R.id.btnOwner).performClick();
        ((EditText) first.findViewById(R.id.eName)).setText("Shop");
        first.findViewById(R.id.btnSave).performClick();

        CommonModel saved = db().getAllBusiness().get(0);
        assertEquals("Shop", saved.getName());
        assertEquals(saved.getId(), SharedPreferenceClass.getValue("business_id", ""));
        Intent next = shadowOf(first).peekNextStartedActivity();
        assertEquals(NewCatTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(saved.getId(), next.getStringExtra("bId"));
    }
}

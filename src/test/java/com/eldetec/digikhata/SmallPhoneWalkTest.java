package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import androidx.fragment.app.DialogFragment;
import com.eldetec.digikhata.activity.MoreActivity;
import com.eldetec.digikhata.activity.business.CreateFirstBusinessActivity;
import com.eldetec.digikhata.activity.business.NewCatTypeActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.home.fragments.AllFragment;
import com.eldetec.digikhata.activity.verification.AboutActivity;
import com.eldetec.digikhata.activity.verification.LanguageSelectActivity;
import com.eldetec.digikhata.activity.verification.NewOTPActivity;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The way in on a small phone (360 by 740 dp), by touch from the launcher: each control touched is on the screen with
 * its word, and a finger on it does its job; a sheet opens with all of its controls on the screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class SmallPhoneWalkTest extends JobTestBase {
    @Test
    public void eachStepFromTheLauncherIsTouchedOnTheScreen() {
        LanguageSelectActivity language = next(launch(), LanguageSelectActivity.class);
        touch(language.findViewById(R.id.btnEnglish), "English");
        AboutActivity about = next(language, AboutActivity.class);
        touch(about.findViewById(R.id.btnStart), "Start");
        NewOTPActivity otp = next(about, NewOTPActivity.class);
        ((EditText) otp.findViewById(R.id.etNumber)).setText("03001234567");
        touch(otp.findViewById(R.id.btnNext), "Next");
        await(() -> otp.findViewById(R.id.tv1).isShown());
        for (int i = 0; i < 6; i++) {
            EditText box = otp.findViewById(OTP_BOXES[i]);
            onScreen(box, "");
            box.setText(String.valueOf(i + 1));
        }
        await(otp::isFinishing);

        CreateFirstBusinessActivity first = next(otp, CreateFirstBusinessActivity.class);
        ((EditText) first.findViewById(R.id.etOwnerName)).setText("Owner");
        touch(first.findViewById(R.id.btnOwner), "Next");
        shadowOf(Looper.getMainLooper()).idle();   // laid out with the name's step shown
        ((EditText) first.findViewById(R.id.eName)).setText("Shop");
        touch(first.findViewById(R.id.btnSave), "Save");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NewCatTypeActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        DashboardActivity dashboard = next(launch(), DashboardActivity.class);
        await(() -> SharedPreferenceClass.getBooleanValue("restoreDone", false) && !MyApplication.isInProcess);
        DialogFragment offer = (DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("SubscriptionBottomSheet");
        if (offer != null) offer.requireDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // the list's filters: the sheet's last sort row is on the screen and picks its sort
        AllFragment all = LedgerJobsTest.shown(dashboard, AllFragment.class);
        touch(all.requireView().findViewById(R.id.ibFilters), "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        DialogFragment filters = (DialogFragment) all.getChildFragmentManager().findFragmentByTag("AllFiltersBottomSheet");
        View sheet = filters.requireDialog().getWindow().getDecorView();
        touch(sheet.findViewById(R.id.rlZ_A), "Z to A");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) sheet.findViewById(R.id.rbZ_A)).isChecked());
        touch(sheet.findViewById(R.id.btnResult), "View result");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(all.getChildFragmentManager().findFragmentByTag("AllFiltersBottomSheet"));

        // More, scrolled down to its language: every language of the sheet is on the screen
        touch(dashboard.findViewById(R.id.linearMore), "More");
        MoreActivity more = next(dashboard, MoreActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drag(more.findViewById(R.id.btnDevices), 400);
        touch(more.findViewById(R.id.changeLan), "Select language");
        View languages = sheetView(more, "LanguageBottomSheet");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int button : new int[] {R.id.btnArabic, R.id.btnBangla, R.id.btnEnglish, R.id.btnFarsi, R.id.btnFrench, R.id.btnHindi,
                R.id.btnMalay, R.id.btnPashto, R.id.btnRomanUrdu, R.id.btnSindhi, R.id.btnTurkish}) {
            onScreen(languages.findViewById(button), "");
        }
        touch(languages.findViewById(R.id.btnUrdu), "Urdu");   // the sheet's last
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ur", SharedPreferenceClass.getValue("language", ""));
        assertTrue(more.isFinishing());   // the app starts again in Urdu
    }
}

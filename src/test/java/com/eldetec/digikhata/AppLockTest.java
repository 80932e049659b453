package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.eldetec.digikhata.activity.SplashActivity;
import com.eldetec.digikhata.activity.applock.AppLockActivity;
import com.eldetec.digikhata.activity.applock.CreatePassCodeCustomKeyActivty;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

/** PIN set on the app-lock screen, then the next start asks for it and opens the dashboard; on a phone's screen, typed by touching the keys that show its digits. */
public class AppLockTest extends JobTestBase {
    /** The PIN typed on the keypad: each key found by the digit it shows, touched at its centre. */
    static void key(Activity pad, String pin) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        for (char c : pin.toCharArray()) {
            View digit = shown(pad.getWindow().getDecorView(), String.valueOf(c));
            assertNotNull("no key shows " + c, digit);
            touch(digit, String.valueOf(c));
            Shadows.shadowOf(Looper.getMainLooper()).idle();   // the click the touch posts
        }
    }

    /** The button under the view whose text is the word. */
    private static View shown(View view, String word) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(word)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), word);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void pinSetThenUnlockOpensTheDashboard() {
        signedInWithBusiness("Shop");
        CreatePassCodeCustomKeyActivty create = next(Robolectric.setupActivity(EnablePassCodeActivty.class), CreatePassCodeCustomKeyActivty.class);

        key(create, "1234");
        key(create, "1234");

        assertEquals("PIN added successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("true", EnablePassCodeActivty.getPREF_PassCodeEnabled(context()));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        LockScreenActivty lock = next(splash, LockScreenActivty.class);
        key(lock, "2");
        touch(lock.findViewById(R.id.bX), "Backspace");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        key(lock, "1234");

        Intent opened = shadowOf(lock).peekNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), opened == null ? null : opened.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void appLockScreenLocksWhenHiddenAfterTheUserCameBackFromPinSetup() {
        signedInWithBusiness("Shop");
        CreatePassCodeCustomKeyActivty create = next(Robolectric.setupActivity(EnablePassCodeActivty.class), CreatePassCodeCustomKeyActivty.class);
        key(create, "1234");
        key(create, "1234");

        ActivityController<AppLockActivity> appLock = Robolectric.buildActivity(AppLockActivity.class).setup();
        appLock.get().findViewById(R.id.btnPIN).performClick();
        next(appLock.get(), EnablePassCodeActivty.class);
        appLock.pause().stop().restart().start().resume();   // back from the PIN screen, the app never left
        appLock.pause().stop();                                // then the Home key: the phone hides the app's UI
        appLock.get().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        appLock.restart().start().resume();

        Intent opened = shadowOf(appLock.get()).getNextStartedActivity();
        assertEquals(LockScreenActivty.class.getName(), opened == null ? null : opened.getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void fingerprintLockAsksForThePinOnceThePhoneHasNoFingerprint() {
        signedInWithBusiness("Shop");
        Robolectric.setupActivity(AppLockActivity.class).findViewById(R.id.rlFinger).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();   // the finger on the sensor turns the fingerprint lock on
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ActivityController<LockScreenActivty> lock = Robolectric.buildActivity(LockScreenActivty.class, shadowOf(launch()).getNextStartedActivity()).setup();

        // the phone's fingerprints removed in its settings while the lock screen waits, then its Use fingerprint tapped
        ((ShadowBiometricManager) Shadow.extract(context().getSystemService(BiometricManager.class))).setAuthenticatorType(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED);
        lock.get().findViewById(R.id.linearFingerprint).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(lock.get()).peekNextStartedActivity());
        assertEquals("Enter app PIN", text(lock.get(), R.id.wrong));

        LockScreenActivty reopened = next(launch(), LockScreenActivty.class);   // the app opened again
        assertNull(shadowOf(reopened).peekNextStartedActivity());
        assertEquals("Enter app PIN", text(reopened, R.id.wrong));
    }
}

package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.eldetec.digikhata.activity.SplashActivity;
import com.eldetec.digikhata.activity.applock.CreatePassCodeCustomKeyActivty;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** PIN set on the app-lock screen, then the next start asks for it and opens the dashboard. */
public class AppLockTest extends JobTestBase {
    private static void key(Activity pad, String pin) {
        int[] keys = {R.id.b0, R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5, R.id.b6, R.id.b7, R.id.b8, R.id.b9};
        for (char c : pin.toCharArray()) pad.findViewById(keys[c - '0']).performClick();
    }

    @Test
    public void pinSetThenUnlockOpensTheDashboard() {
        signedInWithBusiness("Shop");
        CreatePassCodeCustomKeyActivty create = next(Robolectric.setupActivity(EnablePassCodeActivty.class), CreatePassCodeCustomKeyActivty.class);

        key(create, "1234");
        key(create, "1234");

        assertEquals("PIN added successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("true", EnablePassCodeActivty.getPREF_PassCodeEnabled(context()));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        LockScreenActivty lock = next(splash, LockScreenActivty.class);
        key(lock, "1234");

        Intent opened = shadowOf(lock).peekNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), opened == null ? null : opened.getComponent().getClassName());
    }
}

package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.SubscriptionNewActivity;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.wallet.NewEasyLoadActivity;
import com.eldetec.digikhata.activity.wallet.Jazz.JazzActivity;
import com.eldetec.digikhata.activity.wallet.Jazz.JazzBundles;
import com.google.firebase.database.FirebaseDatabase;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Payments: the subscription screen without a paid plan, the mobile bundle list. */
public class PaymentsJobsTest extends JobTestBase {

    @Test
    public void endedPlanShowsExpiredAndNoCurrentPlan() {
        Map<String, Object> plan = new HashMap<>();   // the account's plan on the server, bought on another phone, ended yesterday
        plan.put("productId", "sub_1month");
        plan.put("endDate", String.valueOf(System.currentTimeMillis() - 24L * 3600 * 1000));
        FirebaseDatabase.getInstance().getReference("Users/923001234567/Subscription/android").updateChildren(plan);
        signedInWithBusiness("Shop");   // the dashboard reads the account's plan
        SubscriptionNewActivity plans = Robolectric.buildActivity(SubscriptionNewActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("Expired!", ((TextView) plans.findViewById(R.id.tvEnds)).getText().toString());
        assertEquals(View.VISIBLE, plans.findViewById(R.id.tvExpired).getVisibility());
        assertEquals(View.GONE, plans.findViewById(R.id.rlActivePlan).getVisibility());
        assertFalse(screen(plans).contains("CURRENT PLAN"));
        assertFalse(screen(plans).contains("successfully"));
    }

    @Test
    public void jazzPackagesTabListsTheServersBundles() {
        signedIn();
        PaymentDashboardActivity home = walletHome("0.00");                 // it keeps the operators' settings: Jazz on, with its packages tab
        home.findViewById(R.id.linearload).performClick();
        NewEasyLoadActivity hub = next(home, NewEasyLoadActivity.class);
        hub.findViewById(R.id.linear_jazz).performClick();
        JazzActivity jazz = next(hub, JazzActivity.class);

        RecyclerView[] list = new RecyclerView[1];
        await(() -> {
            for (Fragment f : jazz.getSupportFragmentManager().getFragments()) {
                if (f instanceof JazzBundles && f.getView() != null) list[0] = f.getView().findViewById(R.id.recycler_view);
            }
            return list[0] != null && items(list[0]) == 2;
        });
        laidOut(list[0]);
        String rows = screen(list[0]);
        assertTrue(rows, rows.contains("Daily Data") && rows.contains("Weekly Mix"));
    }
}

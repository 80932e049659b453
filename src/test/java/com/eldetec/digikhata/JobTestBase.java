package com.eldetec.digikhata;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.verification.NewOTPActivity;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The app keeps its state in statics (MyApplication, the SharedPreferenceClass, DatabaseAssist and VolleySingleton
 * singletons, FirebaseApp and the Firebase stand-ins); each test starts them afresh, as a fresh install would, and
 * sets the preferences the app itself writes at sign-in.
 */
public abstract class JobTestBase extends AppTestBase {
    protected static final String PHONE = "+923001234567";

    @Before
    public void freshInstall() throws Exception {
        MyApplication.DA = null;
        MyApplication.business_id = "";
        MyApplication.phone_without_plus = "";
        MyApplication.loginToken = "";
        MyApplication.user_id = 1;
        MyApplication.currencySymbol = "Rs ";
        MyApplication.isMigrated = MyApplication.isInProcess = false;
        reset(SharedPreferenceClass.class, "instance");
        // a FirebaseApp of this test's application, as the app's FirebaseInitProvider would make; the database and
        // storage stand-ins then keep their data under its files folder
        FirebaseApp.clearInstancesForTest();
        // Robolectric runs no bound service: the sessions library's binding fails, as it may on a phone, and the library
        // goes on without it (a null binder would crash its thread, and Crashlytics then ends the process)
        Shadows.shadowOf((Application) context()).declareComponentUnbindable(new ComponentName(context(), "com.google.firebase.sessions.SessionLifecycleService"));
        FirebaseApp.initializeApp(context(), new FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("ledger").setApiKey("key").build());
        reset(FirebaseDatabase.class, "instance");
        reset(FirebaseStorage.class, "instance");
        reset(VolleySingleton.class, "instance");
        SharedPreferenceClass.getInstance(context());
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static DatabaseAssist db() {
        return DatabaseAssist.getInstance(context());
    }

    /** Signed in (as NewOTPActivity leaves it) with one business chosen (as CreateFirstBusinessActivity leaves it). */
    protected static String signedInWithBusiness(String name) {
        SharedPreferenceClass.setValue("language", "en");
        SharedPreferenceClass.setValue("phone", PHONE);
        SharedPreferenceClass.setValue("LoginToken", "token-1");
        SharedPreferenceClass.setValue("LoginId", "1");
        SharedPreferenceClass.setBooleanValue("restoreDone", true);
        MyApplication.phone_without_plus = PHONE.substring(1);
        MyApplication.loginToken = "token-1";
        String id = String.valueOf(db().insertBusiness(1, name, "Owner", "male", "fb-" + name, "2026-12-01 10:00:00", "", null, null));
        SharedPreferenceClass.setValue("business_id", id);
        SharedPreferenceClass.setValue("username", name);
        MyApplication.business_id = id;
        return id;
    }

    /**
     * Signed in through the app's OTP sign-in as a returning user whose account keeps the business "Shop" (the language chosen
     * first, as on a fresh install); the sign-in also opens the phone's wallet.
     */
    protected static void signedIn() {
        SharedPreferenceClass.setValue("language", "en");
        FirebaseDatabase.getInstance().getReference("Users/923001234567/Business/b1/name").setValue("Shop");
        signIn(Robolectric.buildActivity(NewOTPActivity.class).setup().get());
    }

    /** Types this phone's number and a code into the OTP screen; answers the screen it then opens. */
    protected static String signIn(NewOTPActivity otp) {
        ((EditText) otp.findViewById(R.id.etNumber)).setText("03001234567");
        otp.findViewById(R.id.btnNext).performClick();
        await(() -> otp.findViewById(R.id.rlOTP).getVisibility() == View.VISIBLE);
        int[] boxes = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6};
        for (int i = 0; i < 6; i++) ((EditText) otp.findViewById(boxes[i])).setText(String.valueOf(i + 1));
        await(() -> Shadows.shadowOf(otp).peekNextStartedActivity() != null);
        return Shadows.shadowOf(otp).peekNextStartedActivity().getComponent().getClassName();
    }

    /** Opens the wallet home and waits until it has read the server's balance (shown, e.g. "500.00") and the operators' settings. */
    protected static PaymentDashboardActivity walletHome(String balance) {
        PaymentDashboardActivity home = Robolectric.buildActivity(PaymentDashboardActivity.class).setup().get();
        TextView shown = home.findViewById(R.id.tvamountwallet);
        await(() -> shown.getText().toString().endsWith(" " + balance) && !SharedPreferenceClass.getValue("Jazzstatus", "").isEmpty());
        return home;
    }

    /** The receipt dialog of a payment (the wallet screens' dialog_cash_succcessfully), once it shows. */
    protected static android.app.Dialog receipt() {
        await(() -> dialogShown() != null && dialogShown().findViewById(R.id.tvdigiaccount) != null);
        return dialogShown();
    }

    /** The dialog on screen, or null. */
    protected static android.app.Dialog dialogShown() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The error dialog's text, once it shows (the server stand-in declines payments unless a test approves them). */
    protected static String refusal() {
        await(() -> dialogShown() != null && dialogShown().findViewById(R.id.tverrorDiscription) != null);
        return ((TextView) dialogShown().findViewById(R.id.tverrorDiscription)).getText().toString();
    }

    /** The window of the bottom sheet shown under the tag. */
    protected static View sheetView(androidx.fragment.app.FragmentActivity on, String tag) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return ((androidx.fragment.app.DialogFragment) on.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /**
     * Runs the main looper until the condition holds: Volley replies, the executorService and AsyncTasks end off the
     * main thread. Each turn moves the looper's clock 50 ms on, so postDelayed steps and CountDownTimers run too.
     */
    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Every text the user sees on the activity's screen, one per line. */
    protected static String screen(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    protected static String screen(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The list laid out on a phone-sized screen, its rows made. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The row of the list that shows the given text. */
    protected static View row(RecyclerView list, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) if (screen(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row shows " + text);
    }

    /** Clicks the row of the list that shows the given text. */
    protected static void clickRow(RecyclerView list, String text) {
        row(list, text).performClick();
    }

    private static void reset(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }
}

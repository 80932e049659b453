package com.eldetec.digikhata;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Rect;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.RequestQueue;
import com.eldetec.digikhata.activity.DevicesActivity;
import com.eldetec.digikhata.activity.MoreActivity;
import com.eldetec.digikhata.activity.SplashActivity;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.pos.POSActivity;
import com.eldetec.digikhata.activity.business.CreateFirstBusinessActivity;
import com.eldetec.digikhata.activity.verification.AboutActivity;
import com.eldetec.digikhata.activity.verification.LanguageSelectActivity;
import com.eldetec.digikhata.activity.verification.NewOTPActivity;
import com.eldetec.digikhata.activity.wallet.kyc.CnicKyc;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.localserver.LocalServer;
import com.eldetec.digikhata.localserver.StandInCard;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.example.l2kernel.Scanner.Scanner;
import com.example.l2kernel.record.MessageClient;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app keeps its state in statics (MyApplication, the SharedPreferenceClass, DatabaseAssist, VolleySingleton and
 * card reader's MessageClient singletons, FirebaseApp and the Firebase stand-ins); each test starts them afresh, as a
 * fresh install would, and signs in through the app's own screens.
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
        MyApplication.goBack = MyApplication.goBacks = false;   // one-shot flags screens leave (AddSupplierActivity sets goBack)
        CnicKyc.bitmapFront = null;   // the CNIC KYC's photo and card type
        CnicKyc.isNewSelected = CnicKyc.isOldSelected = false;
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
        reset(MessageClient.class, "instance");   // the card reader's Room database
        // FileProvider keeps each authority's folders for the life of the process; each test's install has folders of its own
        Field folders = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((java.util.Map<?, ?>) folders.get(null)).clear();
        SharedPreferenceClass.getInstance(context());
    }

    /**
     * The work a test leaves on the app's executor and AsyncTask's pool (a query still reading its rows) ends before the
     * next test installs the app afresh over the statics and database that work reads.
     */
    @After
    public void backgroundWorkEnded() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        for (Executor pool : new Executor[] {MyApplication.executorService, AsyncTask.THREAD_POOL_EXECUTOR}) {
            while (!drained(pool) && System.currentTimeMillis() < end) Thread.sleep(20);
        }
    }

    /** Whether the pool (the app's executor, AsyncTask's) runs and holds no task. */
    protected static boolean drained(Executor pool) {
        ThreadPoolExecutor running = (ThreadPoolExecutor) pool;
        return running.getActiveCount() == 0 && running.getQueue().isEmpty();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static DatabaseAssist db() {
        return DatabaseAssist.getInstance(context());
    }

    /**
     * A new account's way in, from the launcher: English chosen, the OTP sign-in with the number typed, the first
     * business saved with its name typed; the app opened again goes to the dashboard (the setup's questions that follow
     * the save can wait), which restores and syncs the new account. Returns the business id the app stored.
     */
    protected static String signedInWithBusiness(String name) {
        CreateFirstBusinessActivity first = next(otpSignIn("03001234567"), CreateFirstBusinessActivity.class);
        ((EditText) first.findViewById(R.id.etOwnerName)).setText("Owner");
        first.findViewById(R.id.btnOwner).performClick();
        ((EditText) first.findViewById(R.id.eName)).setText(name);
        first.findViewById(R.id.btnSave).performClick();
        Shadows.shadowOf(first).getNextStartedActivity();   // the setup's next questions (NewCatTypeActivity), left for later
        DashboardActivity dashboard = next(launch(), DashboardActivity.class);
        // its first restore, and the account's status, device and user sent to the server
        await(() -> SharedPreferenceClass.getBooleanValue("restoreDone", false) && SharedPreferenceClass.getValue("wasAt", "").equals("FullyCompleted") && !MyApplication.isInProcess);
        // the plans it offers over itself to an account without a plan, closed with back
        androidx.fragment.app.DialogFragment offer = (androidx.fragment.app.DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("SubscriptionBottomSheet");
        if (offer != null) offer.requireDialog().onBackPressed();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return SharedPreferenceClass.getValue("business_id", "");
    }

    /** The launcher, as the phone's home screen starts it. */
    protected static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    /** The OTP screen of a fresh install: from the launcher, English chosen and the slides' Start tapped. */
    protected static NewOTPActivity otpScreen() {
        LanguageSelectActivity language = next(launch(), LanguageSelectActivity.class);
        language.findViewById(R.id.btnEnglish).performClick();
        AboutActivity about = next(language, AboutActivity.class);
        about.findViewById(R.id.btnStart).performClick();
        return next(about, NewOTPActivity.class);
    }

    /** From the launcher through the OTP screen with the number typed; returns that screen once it has opened the next one and closed. */
    protected static NewOTPActivity otpSignIn(String typed) {
        NewOTPActivity otp = enterOtp(otpScreen(), typed);
        await(otp::isFinishing);
        return otp;
    }

    /** The six boxes of a code screen (sign-in, account deletion), in order. */
    protected static final int[] OTP_BOXES = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6};

    /** Types the number on the OTP screen, asks for the code and types it (the server stand-in takes any six digits). */
    protected static NewOTPActivity enterOtp(NewOTPActivity otp, String typed) {
        ((EditText) otp.findViewById(R.id.etNumber)).setText(typed);
        otp.findViewById(R.id.btnNext).performClick();
        await(() -> otp.findViewById(R.id.rlOTP).getVisibility() == View.VISIBLE);
        for (int i = 0; i < 6; i++) ((EditText) otp.findViewById(OTP_BOXES[i])).setText(String.valueOf(i + 1));
        return otp;
    }

    /**
     * Signed in through the app's OTP sign-in as a returning user whose account keeps the business "Shop" (the language chosen
     * first, as on a fresh install); the sign-in also opens the phone's wallet.
     */
    protected static void signedIn() {
        FirebaseDatabase.getInstance().getReference("Users/923001234567/Business/b1/name").setValue("Shop");
        otpSignIn("03001234567");
    }

    /** More's language sheet with French picked: the app writes numbers with a decimal comma from then on. */
    protected static MoreActivity appInFrench() {
        MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
        more.findViewById(R.id.changeLan).performClick();
        sheetView(more, "LanguageBottomSheet").findViewById(R.id.btnFrench).performClick();
        return more;
    }

    /** The devices screen that More's Devices opens, through its intro sheet. */
    protected static Intent devicesFromMore(DashboardActivity dashboard) {
        dashboard.findViewById(R.id.linearMore).performClick();
        MoreActivity more = next(dashboard, MoreActivity.class);
        more.findViewById(R.id.btnDevices).performClick();
        sheetView(more, "IntroBottomSheet").findViewById(R.id.btnNext).performClick();
        return Shadows.shadowOf(more).getNextStartedActivity();
    }

    /**
     * The devices screen the intent opens, with no login PIN yet: the code sent to the number typed, then the PIN and its
     * confirmation; returns the screen once the server has kept the PIN. The app is signed, as an installed one is
     * (Robolectric installs it without a certificate): the screen's code request sends its hash.
     */
    protected static DevicesActivity loginPinSet(Intent toDevices, String pin) {
        Shadows.shadowOf(context().getPackageManager()).getInternalMutablePackageInfo(context().getPackageName()).signatures =
                new Signature[] {new Signature("0102030405")};
        DevicesActivity devices = Robolectric.buildActivity(DevicesActivity.class, toDevices).setup().get();
        await(() -> devices.findViewById(R.id.linearSendOTP).getVisibility() == View.GONE);
        int[] boxes = {R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5, R.id.et6};
        for (int i = 0; i < 6; i++) ((EditText) devices.findViewById(boxes[i])).setText(String.valueOf(i + 1));
        await(() -> devices.findViewById(R.id.rlEnterOTP).getVisibility() == View.GONE);
        ((EditText) devices.findViewById(R.id.etPassword)).setText(pin);
        ((EditText) devices.findViewById(R.id.etConfirm)).setText(pin);
        devices.findViewById(R.id.btnNext).performClick();
        await(() -> devices.findViewById(R.id.rlSetPass).getVisibility() == View.GONE);
        return devices;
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

    /** The view, with a height, inside its window's bounds and showing the word. */
    protected static void onScreen(View view, String word) {
        Rect shown = new Rect();
        assertTrue(word, view.getGlobalVisibleRect(shown) && shown.height() > 0);
        assertTrue(word + " at " + shown, new Rect(0, 0, view.getRootView().getWidth(), view.getRootView().getHeight()).contains(shown));
        assertTrue(screen(view).contains(word));
    }

    /** A finger put down and lifted at the centre of the view's part on the screen, as the window's decor view gets it. */
    protected static void touch(View view, String word) {
        onScreen(view, word);
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        touchAt(view.getRootView(), shown.exactCenterX(), shown.exactCenterY());
    }

    /** A finger put down and lifted at the point of the window whose root view is given. */
    protected static void touchAt(View root, float x, float y) {
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger put down at the centre of the view's part on the screen, drawn up by the distance, held and lifted (the screen scrolls under it, no fling). */
    protected static void drag(View view, int up) {
        Rect shown = new Rect();
        view.getGlobalVisibleRect(shown);
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, shown.centerX(), shown.centerY(), 0));
        for (int i = 1; i <= 10; i++) root.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, shown.centerX(), shown.centerY() - up * i / 10f, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_MOVE, shown.centerX(), shown.centerY() - up, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 500, MotionEvent.ACTION_UP, shown.centerX(), shown.centerY() - up, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The list laid out on a phone-sized screen, its rows made. */
    protected static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The rows a list shows, laid out as on a phone's screen. */
    protected static String rows(RecyclerView list) {
        return screen(laidOut(list));
    }

    /** How many rows the list's adapter holds (0 before it has one). */
    protected static int items(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A view's text on the screen. */
    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The one number a query of the app's database gives. */
    protected static double single(String sql, String... args) {
        try (Cursor c = db().getReadableDatabase().rawQuery(sql, args)) {
            assertTrue(sql, c.moveToFirst());
            return c.getDouble(0);
        }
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

    /**
     * The shop's number enrolled on the server in card programmes (posStatus fields, e.g. "isFarmer", "yes", "mid", ...), card sales
     * switched on in App/softPOS; then POS opened from the dashboard the given number of times: POSActivity applies the server's answer
     * from its next opening, reads App/softPOS for a farmer (its second), and turns the khata POS or QR on from an answer that comes
     * after that read (its third). Returns the dashboard.
     */
    protected static DashboardActivity posMerchant(int posOpened, String... status) {
        localServer.posMerchants.put(PHONE.substring(1), LocalServer.obj((Object[]) status));
        FirebaseDatabase.getInstance().getReference("App/softPOS").setValue(Map.of("status", "1", "canVoid", "1", "canRefund", "1", "khataPOS", "1", "qr", "1"));
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        for (int i = 0; i < posOpened; i++) pos(dashboard);
        return dashboard;
    }

    /** POS opened from the dashboard, once the server has answered the status check it makes. */
    protected static POSActivity pos(DashboardActivity dashboard) {
        boolean[] answered = {false};
        VolleySingleton.getInstance(context()).getRequestQueue().addRequestEventListener((request, event) ->
                answered[0] |= event == RequestQueue.RequestEvent.REQUEST_FINISHED && request.getUrl().contains("/api/posStatus"));
        dashboard.findViewById(R.id.linearPOS).performClick();
        POSActivity pos = next(dashboard, POSActivity.class);
        await(() -> answered[0]);
        return pos;
    }

    /** The screen's tab brought to the front again from another of its tabs (its page's fragment resumes, as when the user comes back to it). */
    protected static void backToTab(com.google.android.material.tabs.TabLayout tabs, int tab) {
        tabs.getTabAt(tab == 0 ? 1 : 0).select();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));   // the pager scrolled there
        tabs.getTabAt(tab).select();
    }

    /** A phone with NFC, switched on. */
    protected static void nfcOn() {
        Shadows.shadowOf(context().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        Shadows.shadowOf(NfcAdapter.getDefaultAdapter(context())).setEnabled(true);
    }

    /** The card held to the phone: its tag, whose IsoDep reaches the card (in a test with the CardOnReader shadow). */
    protected static Tag held(StandInCard card) {
        CardOnReader.card = card;
        return ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag", ReflectionHelpers.ClassParameter.from(byte[].class, new byte[] {1, 2, 3, 4}),
                ReflectionHelpers.ClassParameter.from(int[].class, new int[] {3}), ReflectionHelpers.ClassParameter.from(Bundle[].class, new Bundle[] {new Bundle()}),
                ReflectionHelpers.ClassParameter.from(long.class, 1L));   // 3: IsoDep
    }

    /**
     * The l2kernel card reader (Scanner) that the given screen started for its result, the card tapped on it (its foreground
     * dispatch hands it the tag): the kernel reads the card and the card host stand-in answers. OK on the answer hands the
     * reader's result back to the screen; returns the answer's title and message.
     */
    protected static String cardReaderAnswer(Activity from, StandInCard card) {
        Intent toReader = Shadows.shadowOf(from).getNextStartedActivityForResult().intent;
        ActivityController<Scanner> reader = Robolectric.buildActivity(Scanner.class, toReader).setup();
        Intent dispatched = Shadows.shadowOf(Shadows.shadowOf(NfcAdapter.getDefaultAdapter(context())).getIntent()).getSavedIntent();
        System.setSecurityManager(PHONE_WITHOUT_SU);
        try {
            reader.newIntent(new Intent(dispatched).setAction(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, held(card)));
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        } finally {
            System.setSecurityManager(null);
        }
        android.app.AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        String shown = Shadows.shadowOf(answer).getTitle() + ": " + Shadows.shadowOf(answer).getMessage();
        answer.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Shadows.shadowOf(from).receiveResult(toReader, Shadows.shadowOf(reader.get()).getResultCode(), Shadows.shadowOf(reader.get()).getResultIntent());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    /** A phone that is not rooted has no "su" to run; this machine has one, and the card reader's root check runs it. */
    private static final SecurityManager PHONE_WITHOUT_SU = new SecurityManager() {
        @Override
        public void checkPermission(java.security.Permission perm) {
        }

        @Override
        public void checkExec(String cmd) {
            if (cmd.equals("su")) throw new SecurityException("Cannot run program \"su\": no such file");
        }
    };

    /** Robolectric's IsoDep answers only canned bytes: here the tapped card answers each command sent to it. */
    @Implements(IsoDep.class)
    public static class CardOnReader extends ShadowIsoDep {
        static StandInCard card;

        @Implementation
        @Override
        protected byte[] transceive(byte[] command) throws IOException {
            try {
                return card.transceive(command);
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
    }

    private static void reset(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }
}

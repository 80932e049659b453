/*
 * Holds process-wide state as public static fields that other code reads and writes directly; for
 * example, GetPublicIP and GetServerTime fill ipAddress and serverTime. It also holds a shared
 * pool of four threads. The values live only as long as the process, so after a restart they start
 * again from these initial values. onCreate starts Mobile Ads initialization on a separate thread,
 * so startup does not wait for it.
 */
package com.eldetec.digikhata.utilis;

import android.app.Application;
import android.graphics.Typeface;

import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.ItemModel;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyApplication extends Application {
    public static DatabaseAssist DA;
    /**
     * Created when the class loads. Tasks beyond four running at once wait in the pool's queue.
     */
    public static ExecutorService executorService = Executors.newFixedThreadPool(4);
    public static int user_id = 1;
    public static String businessName, business_id = "", address;
    public static String screen = "";
    public static String clientKeyFB = "";
    public static String app_version = "243(9.2.0)";
    public static String currencySymbol = "Rs";
    public static String installUrl = "https://ledger-app.example/install";
    public static String customerId = "";
    /**
     * Null until GetPublicIP finishes, and empty if that lookup failed.
     */
    public static String ipAddress = null;
    /**
     * Null until GetServerTime finishes, and null again if that request failed.
     */
    public static String serverTime = null;
    public static boolean goBack = false, goBacks = false, requestPaid = false, businessChanged = false, multiDevice = false, isUnauth, isValid, ispossible;
    public static String cameraPhotoPath = null, phone_without_plus;
    public static Typeface urduFont;
    public static boolean payments = false, isLocked = false, accountDeleted = false, lockCheck = false, loadDataOnBG = true, pdfBold = true;
    public static double latitude = 0, longitude = 0;
    public static double totalSelectedAmount = -1;
    public static ArrayList<ItemModel> selectedItems;
    public static boolean isChanged = false;
    public static int reportDelay = 5000;

    public static String loginToken = "";

    public static int initialTimeoutMs = 150000;
    public static int maxNumRetries = -1;
    public static int perPageCount = 500;

    public static boolean isInProcess = false;

    public static boolean multiDeviceInProcess = false;

    public static boolean isMigrated = false, isOcrEnabled = true;

    public static boolean apiMaintenance = false;

    public static boolean isDateChanged = false;

    public static final int SUCCESS_RESULT = 1;

    public static final int FAILURE_RESULT = 0;

    private static final String PACKAGE_NAME =
            "com.eldetec.digikhata";

    /**
     * Built by prefixing the package name, so RECEIVER is the package name followed by
     * ".RECEIVER"; the two keys below follow the same pattern.
     */
    public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";

    public static final String RESULT_DATA_KEY = PACKAGE_NAME +
            ".RESULT_DATA_KEY";

    public static final String LOCATION_DATA_EXTRA = PACKAGE_NAME +
            ".LOCATION_DATA_EXTRA";

    public static ArrayList<bankModel> list;

  public static ArrayList<bankModel> getbanksList;

    @Override
    public void onCreate() {
        super.onCreate();
        new Thread(
                () -> {
                    // onAdsInitialized is the completion callback, and it ignores the status it
                    // receives.
                    MobileAds.initialize(this, MyApplication::onAdsInitialized);
                }
        ).start();
    }

    public static void onAdsInitialized(InitializationStatus it) {
    }
}

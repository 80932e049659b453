/*
 * Runs a two-tab screen for ration-card card payments and their history, starts the card scanner
 * for a sale, and turns its result into a receipt. On a successful result, newCardDone stores the
 * record locally, posts it to the transactions API, bumps terminal counters in Firebase and fills
 * the on-screen receipt, which can be shared, saved or printed over Bluetooth. Results that are
 * not successful go to updateToServer, which records the transaction but shows no receipt and
 * leaves the counters alone. State is shared through SharedPreferenceClass: invNo and
 * unsettledCount rise with each successful sale, and the settlement flow reads them. onCreate
 * offers settlement through settlementDialogCriteria once the configured interval has passed, and
 * settlementLauncher resets the counters when settlement succeeds.
 */
package com.eldetec.digikhata.activity.pos;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.MainActivity;
import com.eldetec.digikhata.activity.MoreActivity;
import com.eldetec.digikhata.activity.StringHelper;
import com.eldetec.digikhata.activity.QRCode.BarcodeActivity;
import com.eldetec.digikhata.activity.business.BusinessActivity;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.pos.fragment.TrxHistoryFragment;
import com.eldetec.digikhata.adapter.ViewPager2Adapter;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.utilis.RalvaTroHelper;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.TelephonyInfo;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WhatsappBottomSheet;
import com.example.l2kernel.Scanner.Scanner;
import com.example.l2kernel.Scanner.StartStellment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Activity that also implements the bottom-sheet listener, so the chat-app picker shown from the
 * options menu can call back into it with the package the user chose.
 */
public class RationCardActivity extends ParentClass implements WhatsappBottomSheet.BottomSheetListener{

private LinearLayout linearAdd;
private TextView tvTop, tvBank;
private RelativeLayout rlCardDone, rlTop;
private Button btnCardDone;
private RationPaymentFragment posPaymentFragment;
private TrxHistoryFragment trxHistoryFragment;
private double received = 0;
private LinearLayout linearProgress;
/**
 * Content URIs of the most recent receipt image. sendWhatsApp fills this list and
 * shareImageToWhatsapp reads it, so the share intent must be built after the image has been
 * written.
 */
private ArrayList<Uri> files;
private DatabaseReference dbRef;
/**
 * Storage permission checked and requested before downloadReceipt saves the receipt bitmap to the
 * gallery.
 */
private final String[] PERMISSION =  {Manifest.permission.WRITE_EXTERNAL_STORAGE};
/**
 * Bluetooth and location permissions used for the thermal printer below API 31. PERMISSIONS31 adds
 * the scan, connect and advertise permissions that API 31 and above require.
 */
private final String[] PERMISSIONS = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.ACCESS_FINE_LOCATION};
private final String[] PERMISSIONS31 = {Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.ACCESS_FINE_LOCATION};
/**
 * Stream of the last connected printer socket. It is reassigned on every print, and only
 * printThermal writes to it.
 */
private OutputStream outputStream;
/**
 * Service UUID passed to createRfcommSocketToServiceRecord, which picks the RFCOMM channel the
 * thermal printer listens on.
 */
private static final UUID MY_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
/**
 * Non-cancelable progress dialog built in onCreate. Only updateBatch shows it, and that request's
 * response or error handler dismisses it.
 */
private ProgressDialog progressDialog;
/**
 * Raw transaction body from the last successful scan, kept by newCardDone.
 */
private JSONObject trxJson;


/**
 * Called by WhatsappBottomSheet when the user picks a package. Each callback hands a fixed package
 * name to sendToWhatsApp.
 */
@Override
public void onWhatsappClicked() {
	sendToWhatsApp("com.whatsapp");
}

@Override
public void onWhatsapp4bClicked() {
	sendToWhatsApp("com.whatsapp.w4b");
}


/**
 * Sets up the screen, the tabs, bottom navigation and header actions, decides whether payment
 * features are shown, and finally checks whether a settlement prompt is due.
 */
@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Runs before any of the static SharedPreferenceClass getters and setters used in the rest of
	// onCreate.
	SharedPreferenceClass.getInstance(getApplicationContext());
	
	loadLanguage();
	setContentView(R.layout.activity_digi_pos);
	
	// Reset on every create, so whatever reads this flag sees the SDK as not initialized each time
	// the screen is rebuilt.
	SharedPreferenceClass.setBooleanValue("sdkInitialized", false);
	
	assignValues();
	// Built once and reused. It cannot be cancelled by the user, so only updateBatch's callbacks
	// close it.
	progressDialog = new ProgressDialog(this);
	progressDialog.setCancelable(false);
	progressDialog.setTitle("Generating Receipt");
	progressDialog.setMessage("Please wait...");
	
	rlTop = findViewById(R.id.rlTop);
	linearProgress = findViewById(R.id.linearProgress);
	TabLayout tabLayout     = findViewById(R.id.tabLayout);
	ViewPager2 viewPager2 = findViewById(R.id.viewPager);
	LinearLayout linearPay = findViewById(R.id.linearPay);
	LinearLayout linearHome = findViewById(R.id.linearHome);
	LinearLayout linearMore = findViewById(R.id.linearMore);
	LinearLayout linearPOS = findViewById(R.id.linearPOS);
	LinearLayout ibHistory = findViewById(R.id.ibHistory);
	RelativeLayout linearDigi = findViewById(R.id.linearDigiPOS);
	LinearLayout linearOtherPOS = findViewById(R.id.linearOtherPOS);
	ImageButton ibPayment = findViewById(R.id.ibPayment);
	ImageView ibMenu = findViewById(R.id.ibMenu);
	tvTop = findViewById(R.id.tvTop);
	tvBank = findViewById(R.id.tvBank);
	btnCardDone = findViewById(R.id.btnCardDone);
	rlCardDone = findViewById(R.id.rlCardDone);
	linearAdd = findViewById(R.id.linearAdd);
	
	// Per-merchant Firebase node keyed by the phone number without its plus sign.
	dbRef = FirebaseDatabase.getInstance().getReference("DigiPOS/"+MyApplication.phone_without_plus);
	logFirebaseEvent("digi_pos",MyApplication.phone_without_plus);
	
	Toolbar toolbar = findViewById(R.id.toolbar);
	setSupportActionBar(toolbar);
	
	((TextView) findViewById(R.id.tvPhone)).setText("0"+remove92(SharedPreferenceClass.getValue("phone", "")));
	
	ArrayList<String> tabTitles = new ArrayList<>();
	ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
	// Tab order comes from list order: index 0 is the payment fragment and index 1 is history.
	// tabTitles must be kept in the same order, because the mediator looks titles up by position.
	posPaymentFragment = new RationPaymentFragment();
	trxHistoryFragment = new TrxHistoryFragment();
	
	tabTitles.add(getString(R.string.ration_card));
	tabTitles.add(getString(R.string.transactions));
	
	fragmentArrayList.add(posPaymentFragment);
	fragmentArrayList.add(trxHistoryFragment);
	
	ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter(this, fragmentArrayList);
	viewPager2.setAdapter(viewPager2Adapter);
	
	// The mediator labels each tab from tabTitles by pager position. attach() must run after the
	// adapter is set, or no tabs are created.
	TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager2,
			(tab, position) -> tab.setText(tabTitles.get(position)));
	
	mediator.attach();
	
	// Google-login, farmer and livestock accounts always get isDC false with the payment and
	// DigiPOS entries hidden. Other users get isDC true when the country code is pk or, failing
	// that, when the phone number starts with 92. For example, country null with phone
	// 92xxxxxxxxxx gives isDC true and both entries visible. Every branch writes isDC, so the flag
	// is refreshed on each create.
	if (SharedPreferenceClass.getBooleanValue("login_with_google", false) ||
			SharedPreferenceClass.getBooleanValue("isFarmer", false) ||
			SharedPreferenceClass.getBooleanValue("isLivestock", false)){
		SharedPreferenceClass.setBooleanValue("isDC", false);
		
		linearPay.setVisibility(View.GONE);
		linearDigi.setVisibility(View.GONE);
	} else {
		String country = getCountry();
		if (country != null) {
			if (country.equalsIgnoreCase("pk")) {
				SharedPreferenceClass.setBooleanValue("isDC", true);
				linearPay.setVisibility(View.VISIBLE);
				linearDigi.setVisibility(View.VISIBLE);
			} else {
				if (MyApplication.phone_without_plus.startsWith("92")) {
					SharedPreferenceClass.setBooleanValue("isDC", true);
					linearPay.setVisibility(View.VISIBLE);
					linearDigi.setVisibility(View.VISIBLE);
				} else {
					SharedPreferenceClass.setBooleanValue("isDC", false);
					linearPay.setVisibility(View.GONE);
					linearDigi.setVisibility(View.GONE);
				}
			}
		} else {
			if (MyApplication.phone_without_plus.startsWith("92")) {
				SharedPreferenceClass.setBooleanValue("isDC", true);
				linearPay.setVisibility(View.VISIBLE);
				linearDigi.setVisibility(View.VISIBLE);
			} else {
				SharedPreferenceClass.setBooleanValue("isDC", false);
				linearPay.setVisibility(View.GONE);
				linearDigi.setVisibility(View.GONE);
			}
		}
	}
	
	// Bottom-navigation targets finish this activity after starting the next one, so the screens
	// replace one another instead of piling up on the back stack.
	linearPay.setOnClickListener(v -> {
		startActivity(new Intent(this, PaymentDashboardActivity.class));
		finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	});
	
	linearHome.setOnClickListener(v -> {
		finish();
		overridePendingTransition(0, android.R.anim.fade_out);
	});
	
	linearMore.setOnClickListener(v -> {
		startActivity(new Intent(this, MoreActivity.class));
		finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	});
	
	linearPOS.setOnClickListener(v -> {
		// POS is refused for isDokaan businesses, and the user stays on this screen.
		if (SharedPreferenceClass.getBooleanValue("isDokaan", false)){
			Toast.makeText(this, "POS is not available for this business!", Toast.LENGTH_SHORT).show();
			return;
		}
		startActivity(new Intent(this, POSActivity.class));
		finish();
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	});
	
	ibMenu.setOnClickListener(v -> openOptionsMenu());
	
	ibHistory.setOnClickListener(v -> {
		// Opening history is ignored while linearProgress is visible.
		if (linearProgress.getVisibility() != View.VISIBLE){
			startActivity(new Intent(this, AllTransactionsActivity.class));
		}
	});
	
	linearAdd.setOnClickListener(v -> {
		// Once a bank has been added, the user goes to AddPOSBankActivity; until then,
		// POSBankActivity opens.
		if (SharedPreferenceClass.getBooleanValue("kiryanaBankAdded", false)){
			startActivity(new Intent(this, AddPOSBankActivity.class));
		} else {
			startActivity(new Intent(this, POSBankActivity.class));
		}
	});
	
	ibPayment.setOnClickListener(v -> {
		startActivity(new Intent(this, POSPaymentActivity.class));
	});
	
	// Clears the entered amount in the payment fragment and hides the receipt overlay that
	// newCardDone shows, ready for the next sale.
	btnCardDone.setOnClickListener(v -> {
		posPaymentFragment.resetAmount();
		rlCardDone.setVisibility(View.GONE);
	});
	
	// Hides the soft keyboard before opening the business screen. Farmer accounts get no action
	// from this header.
	rlTop.setOnClickListener(v -> {
		if (!SharedPreferenceClass.getBooleanValue("isFarmer", false)) {
			try {
				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				Objects.requireNonNull(inputMethodManager).hideSoftInputFromWindow(v.getWindowToken(), 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			startActivity(new Intent(this, BusinessActivity.class));
		}
	});
	
	ibMenu.setOnClickListener(v -> openOptionsMenu());
	
	// Runs last, after the views and listeners exist, because it may show a non-cancelable
	// settlement dialog over the screen.
	settlementDialogCriteria();
}


@Override
public boolean onCreateOptionsMenu(Menu menu) {
	getMenuInflater().inflate(R.menu.pos_menu, menu);
	return true;
}

/**
 * The chat item shows a picker only when both official packages are installed. Otherwise it uses
 * the first installed package in the order regular, business, then the third package, and shows a
 * toast when none is present. The call item opens callDialog.
 */
@Override
public boolean onOptionsItemSelected(@NonNull MenuItem item) {
	int id = item.getItemId();
	
	if (id == R.id.whatsapp) {
		boolean isApp = appInstalledOrNot("com.whatsapp");
		boolean isApp4b = appInstalledOrNot("com.whatsapp.w4b");
		boolean isGb = appInstalledOrNot("com.gbwhatsapp");
		mixpanel("More", "btn_whatsapp_clicked_more");
		
		if (isApp && isApp4b) {
			new WhatsappBottomSheet().show(getSupportFragmentManager(), "whatsappBottomSheet");
			
		} else if (isApp) {
			sendToWhatsApp("com.whatsapp");
		} else if (isApp4b) {
			sendToWhatsApp("com.whatsapp.w4b");
		} else if (isGb){
			sendToWhatsApp("com.gbwhatsapp");
		} else {
			Toast.makeText(this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
		}
		
		return true;
	} else if (id == R.id.call) {
		callDialog();
		return true;
	}
	
	return super.onOptionsItemSelected(item);
}

/**
 * First tries an explicit Conversation component with a jid extra. If starting it throws, for
 * example because the component is missing, it falls back to an ACTION_SENDTO smsto intent limited
 * to the same package. A failure there is only printed.
 */
private void sendToWhatsApp(String app) {
	try {
		Intent whatsappIntent = new Intent(Intent.ACTION_MAIN);
		whatsappIntent.setComponent(new ComponentName(app, "com.whatsapp.Conversation"));
		whatsappIntent.putExtra("jid", "923000000000@s.whatsapp.net");
		startActivity(whatsappIntent);
	} catch (Exception e) {
		try {
			Intent whatsappIntent = new Intent(Intent.ACTION_SENDTO);
			whatsappIntent.setData(Uri.parse("smsto:" + "923000000000"));
			whatsappIntent.setPackage(app);
			startActivity(whatsappIntent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}

/**
 * Confirmation dialog for phoning support. If CALL_PHONE is not granted, Yes only requests it
 * (request code 1) and closes the dialog, so the user must open the dialog again after granting.
 */
private void callDialog(){
	Dialog dialog = new Dialog(this);
	dialog.setContentView(R.layout.dialog_call);
	
	TextView tvMsg = dialog.findViewById(R.id.tvMsg);
	TextView btnYes = dialog.findViewById(R.id.btnYes);
	TextView btnNo = dialog.findViewById(R.id.btnNO);
	
	tvMsg.setText(R.string.call_digi_khata);
	
	btnYes.setOnClickListener(v -> {
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
		} else {
			TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
			
			boolean isSIM1Ready = telephonyInfo.isSIM1Ready();
			boolean isSIM2Ready = telephonyInfo.isSIM2Ready();
			
			Intent callIntent;
			// With two ready SIMs, ACTION_DIAL opens the dialer so the user picks the SIM.
			// Otherwise ACTION_CALL places the call directly, which needs the CALL_PHONE
			// permission checked above.
			if (isSIM1Ready && isSIM2Ready) {
				callIntent = new Intent(Intent.ACTION_DIAL).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			} else {
				callIntent = new Intent(Intent.ACTION_CALL);
			}
			
			callIntent.setData(Uri.parse("tel:" + "+923000000000"));
			startActivity(callIntent);
		}
		
		dialog.dismiss();
	});
	
	btnNo.setOnClickListener(v -> dialog.dismiss());
	
	Window window = dialog.getWindow();
	Objects.requireNonNull(window);
	androidx.recyclerview.widget.ScreenHelpers.showWithBackground(0, window, dialog);
}

/**
 * Public entry that takes the sale amount and launches the card scanner. It returns with a toast
 * when rationOnHold is set. It does nothing, with no message, unless softPOS is on and both
 * farmerMID and farmerTID2 are non-empty.
 */
public void openScannerActivity(double amount) {
	if (SharedPreferenceClass.getBooleanValue("rationOnHold", false)){
		Toast.makeText(this, "Card transactions are temporarily on hold!", Toast.LENGTH_SHORT).show();
		return;
	}
	
	if (SharedPreferenceClass.getBooleanValue("softPOS", false) &&
			!SharedPreferenceClass.getValue("farmerMID", "").isEmpty() &&
			!SharedPreferenceClass.getValue("farmerTID2", "").isEmpty()) {
		Intent trxIntent = new Intent(this, Scanner.class);
		// The amount is formatted with exactly two decimals, so 1250.5 is sent as 1250.50 and 3 is
		// sent as 3.00.
		trxIntent.putExtra("amnt", new DecimalFormat("0.00").format(amount));
		// TC is the current invNo, and newCardDone increments it only after a successful result.
		// With invNo 5, the scanner gets TC 5, and invNo becomes 6 on success.
		trxIntent.putExtra("TC", String.valueOf(SharedPreferenceClass.getIntegerValue("invNo", 1)));
		trxIntent.putExtra("MID", SharedPreferenceClass.getValue("farmerMID", ""));
		trxIntent.putExtra("TID", SharedPreferenceClass.getValue("farmerTID2", ""));
		// isKissan is chosen in priority order: isRation gives 3, otherwise isLivestock gives 2,
		// and any other account gives 1.
		if (SharedPreferenceClass.getBooleanValue("isRation", false)){
			trxIntent.putExtra("isKissan", "3");
		} else if (SharedPreferenceClass.getBooleanValue("isLivestock", false)){
			trxIntent.putExtra("isKissan", "2");
		} else {
			trxIntent.putExtra("isKissan", "1");
		}
		scannerLauncher.launch(trxIntent);
	}
}

/**
 * Handles the scanner result. Only RESULT_OK with non-null data is processed, so a cancelled scan
 * leaves no record.
 */
private final ActivityResultLauncher<Intent> scannerLauncher = registerForActivityResult(
		new ActivityResultContracts.StartActivityForResult(),
		result -> {
			if (result.getResultCode() == Activity.RESULT_OK) {
				Intent data = result.getData();
				if (data != null) {
					String status = nullStringToEmpty(data.getStringExtra("result"));
					// A Success status produces the full receipt flow. Any exception from parsing
					// the transaction data or building the receipt is caught and printed, so the
					// overlay simply does not appear.
					if (status.equalsIgnoreCase("Success")) {
						String txData = nullStringToEmpty(data.getStringExtra("transactiondata"));
						try {
							newCardDone(new JSONObject(txData));
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						try {
							String txData = nullStringToEmpty(data.getStringExtra("transactiondata"));
							updateToServer(new JSONObject(txData));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		});

/**
 * Handles the settlement screen's result. Failures only log an analytics event and leave
 * unsettledCount unchanged, so the next check can prompt again.
 */
private final ActivityResultLauncher<Intent> settlementLauncher = registerForActivityResult(
		new ActivityResultContracts.StartActivityForResult(),
		result -> {
			if (result.getResultCode() == Activity.RESULT_OK) {
				Intent data = result.getData();
				if (data != null) {
					String sres = nullStringToEmpty(data.getStringExtra("sResponse"));
					if (sres.equalsIgnoreCase("Success")){
						// Clearing the count first means that settlementDialogCriteria, after the
						// next interval, refreshes the timestamp instead of prompting again.
						SharedPreferenceClass.setIntegerValue("unsettledCount", 0);
						String batchNo = nullStringToEmpty(data.getStringExtra("sBatch"));
						// The batch is marked settled locally and remotely only when a batch
						// number comes back. updateBatch finishes this activity when its request
						// completes, so without a batch number the screen stays open.
						if (!batchNo.isEmpty()) {
							try {
								MyApplication.DA.updateSettlement(batchNo, current_date_time());
							} catch (Exception e) {
								e.toString();
							}

							updateBatch(batchNo);
						}

						// Adds one to settlementNo and zero to the settlement total on the
						// terminal's Firebase node, and flags the settlement as automatic.
						sendSettlementToFirebase(0);

						logFirebaseEvent("auto_settlement_success", MyApplication.phone_without_plus);
					} else {
						logFirebaseEvent("auto_settlement_failure", MyApplication.phone_without_plus);
					}
				}
			}
		});

/**
 * Turns a successful scan into four results in this order: counters updated, a local record, a
 * server POST, and Firebase terminal totals. It then fills the receipt views and shows the receipt
 * overlay.
 */
private void newCardDone(JSONObject body){
	trxJson = body;
	// Both counters go up before sendInvoiceNoToFirebase runs, and that method subtracts one to
	// report this sale's invoice number.
	SharedPreferenceClass.setIntegerValue("invNo", SharedPreferenceClass.getIntegerValue("invNo", 1)+1);
	SharedPreferenceClass.setIntegerValue("unsettledCount", SharedPreferenceClass.getIntegerValue("unsettledCount", 0)+1);
	
	// optString falls back to 0 for a missing amount, and the receipt section below parses this
	// value as a double.
	String amount = nullStringToEmpty(body.optString("amount", "0"));
	String cardNumber = nullStringToEmpty(body.optString("cardNumber", ""));
	String rrn = nullStringToEmpty(body.optString("rrn", "")).trim();
	String authNumber = nullStringToEmpty(body.optString("authNumber", ""));
	String transactionType = nullStringToEmpty(body.optString("transactionType", ""));
	String cardScheme = nullStringToEmpty(body.optString("cardScheme", ""));
	String stan = nullStringToEmpty(body.optString("stan", ""));
	String aid = nullStringToEmpty(body.optString("aid", ""));
	String merchantId = nullStringToEmpty(body.optString("merchantId", ""));
	String terminalId = nullStringToEmpty(body.optString("terminalId", ""));
	String applicationCryptogram = nullStringToEmpty(body.optString("applicationCryptogram", ""));
	String expiryDate = nullStringToEmpty(body.optString("expiryDate", ""));
	String responseCode = nullStringToEmpty(body.optString("responseCode", ""));
	String cardNo = maskCardNumber(nullStringToEmpty(body.optString("cardNumber", "")));
	String batchNo = nullStringToEmpty(body.optString("batchNo", ""));
	String appLabel = nullStringToEmpty(body.optString("appLabel", ""));
	String invoice = nullStringToEmpty(body.optString("invoice", ""));
	
	String txDate = nullStringToEmpty(body.optString("transactionDate", ""));
	String txTime = nullStringToEmpty(body.optString("transactionTime", ""));
	
	// The stored device identifier doubles as the POS serial number, both in the record (pos_sn)
	// and on the receipt.
	String videoTxId = SharedPreferenceClass.getValue("androidId", "");
	
	// The scanner sends a date without a year, so the current year is put in front. For example,
	// transactionDate 0315 and transactionTime 142530 become Y0315 142530, where Y is the current
	// year. That string matches yyyyMMdd HHmmss when the fields have those widths.
	SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.US);
	String txYear = format.format(new Date());
	String txDateTime = txYear+txDate+" "+txTime;
	
	// A put failure is only printed, so a partly filled object can still be stored and posted.
	JSONObject jsonObject = new JSONObject();
	try {
		jsonObject.put("mid", merchantId);
		jsonObject.put("tid", terminalId);
		jsonObject.put("stan", stan);
		// The stored record takes invoice_number from stan and app_label from cardScheme. The
		// receipt below prefers invoice and appLabel when they are present.
		jsonObject.put("invoice_number", stan);
		jsonObject.put("rrn", rrn);
		jsonObject.put("auth_number", authNumber);
		jsonObject.put("transaction_datetime", formatDateTime("yyyyMMdd HHmmss", "yyyy-MM-dd HH:mm:ss", txDateTime));
		jsonObject.put("card_scheme", cardScheme);
		jsonObject.put("trx_type", transactionType);
		jsonObject.put("aid", aid);
		jsonObject.put("tc", applicationCryptogram);
		jsonObject.put("app_label", cardScheme);
		jsonObject.put("card_number", cardNumber);
		jsonObject.put("expiry_date", expiryDate);
		jsonObject.put("amount", amount);
		jsonObject.put("pos_sn", videoTxId);
		jsonObject.put("version", "9.2.0");
		jsonObject.put("batch_no", batchNo);
		jsonObject.put("status_code", responseCode);
		jsonObject.put("is_settled", 0);
		// The coordinates are appended to an empty string, so they are sent as strings rather than
		// numbers.
		jsonObject.put("lat", MyApplication.latitude + "");
		jsonObject.put("lng", MyApplication.longitude + "");
	} catch (Exception e){
		e.printStackTrace();
	}
	
	jsonObject.toString();
	
	// The local insert comes before the network call, so the record is kept on the device even if
	// the POST fails. An insert failure is swallowed.
	try {
		MyApplication.DA.insertCardTransaction(jsonObject, current_date_time());
	} catch (Exception sqle){
		sqle.toString();
	}
	
	JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://pos-api.example/api/store/transactions", jsonObject,
			response -> {
				try {
					response.toString();
					response.getInt("code");
				} catch (Exception e) {
					e.printStackTrace();
				}
			},
			error -> error.toString()
	);
	
	RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
	// 90-second timeout with zero retries, so a slow or failed POST is never resent. The response
	// code is read but not acted on.
	request.setRetryPolicy(new DefaultRetryPolicy(90000,
			0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	
	requestQueue.add(request);
	
	sendInvoiceNoToFirebase(amount);
	
	LinearLayout linearShare = findViewById(R.id.linearShare);
	LinearLayout linearDownload = findViewById(R.id.linearDownload);
	LinearLayout linearPrint = findViewById(R.id.linearPrint);
	LinearLayout linearSettings = findViewById(R.id.linearSettings);
	LinearLayout linearBluetooth = findViewById(R.id.linearBluetooth);
	
	ScrollView scrollView = findViewById(R.id.scrollView);
	
	TextView tvTitle = findViewById(R.id.tvBusName);
	TextView tvBusAddress = findViewById(R.id.tvBusAddress);
	TextView tvMID = findViewById(R.id.tvMID);
	TextView tvTID = findViewById(R.id.tvTID);
	TextView tvDate = findViewById(R.id.tvDateTime);
	TextView tvInvoice = findViewById(R.id.tvInvoice);
	TextView tvBatch = findViewById(R.id.tvBatch);
	TextView tvRRN = findViewById(R.id.tvRRN);
	TextView tvAuth = findViewById(R.id.tvAuth);
	TextView tvScheme = findViewById(R.id.tvScheme);
	TextView tvTrxType = findViewById(R.id.tvTrxType);
	TextView tvAID_TC = findViewById(R.id.tvAID_TC);
	TextView tvLabel = findViewById(R.id.tvLabel);
	TextView tvNumber = findViewById(R.id.tvCardNumber);
	TextView tvCardType = findViewById(R.id.tvCardType);
	TextView tvAmount = findViewById(R.id.tvCardAmount);
	TextView tvSN = findViewById(R.id.tvSN);
	TextView tvPIN = findViewById(R.id.tvPIN);
	TextView tvVersion = findViewById(R.id.tvVersion);
	
	// The scanner's Sales type is shown as SALE, and any other type is shown unchanged.
	String txType = transactionType;
	
	if (transactionType.equalsIgnoreCase("Sales"))
		txType = "SALE";
	
	tvTitle.setText(SharedPreferenceClass.getValue("farmerBusiness", ""));
	tvBusAddress.setText(SharedPreferenceClass.getValue("farmerAddress", ""));
	
	// Each receipt line follows the same pattern: when its value is empty, the label is set
	// without a value and the view is hidden through textVisibility.
	if (!merchantId.isEmpty()){
		tvMID.setText("MID: "+merchantId);
	} else {
		tvMID.setText("MID:");
		textVisibility(tvMID);
	}
	
	if (!terminalId.isEmpty()){
		tvTID.setText("TID: "+terminalId);
	} else {
		tvTID.setText("TID:");
		textVisibility(tvTID);
	}
	
	if (!txDateTime.isEmpty()){
		BusinessUtils.setConcatenatedText("Date/Time: ", formatDateTime("yyyyMMdd HHmmss", "dd/MM/yyyy hh:mm aa", txDateTime), tvDate);
	} else {
		tvDate.setText("Date/Time:");
		textVisibility(tvDate);
	}
	
	// Invoice falls back to stan when the scanner sent no invoice, and the line is hidden only
	// when both are empty.
	if (!invoice.isEmpty()){
		tvInvoice.setText("Invoice: "+invoice);
	} else if (!stan.isEmpty()){
		tvInvoice.setText("Invoice: "+stan);
	} else {
		tvInvoice.setText("Invoice:");
		textVisibility(tvInvoice);
	}
	
	if (!rrn.isEmpty()){
		tvRRN.setText("RRN: "+rrn);
	} else {
		tvRRN.setText("RRN:");
		textVisibility(tvRRN);
	}
	
	// Batch numbers shorter than three characters are left-padded with zeros: 7 shows as 007 and
	// 12 as 012. Three or more characters show unchanged.
	if (!batchNo.isEmpty()){
		tvBatch.setText("Batch No: "+batchNo);
		if (batchNo.length() < 3){
			if (batchNo.length() == 1){
				tvBatch.setText("Batch No: 00"+batchNo);
			} else {
				tvBatch.setText("Batch No: 0"+batchNo);
			}
		}
	} else {
		tvBatch.setText("Batch No: ");
		textVisibility(tvBatch);
	}
	
	if (!authNumber.isEmpty()){
		tvAuth.setText("Auth No: "+authNumber);
	} else {
		tvAuth.setText("Auth No:");
		textVisibility(tvAuth);
	}
	
	// Scheme names are normalized for display: Master Card in any case becomes Mastercard. Other
	// schemes are shown as received.
	if (cardScheme.equalsIgnoreCase("Master Card")){
		tvScheme.setText("Mastercard");
		tvLabel.setText("APP LABEL: Mastercard");
	} else if (cardScheme.equalsIgnoreCase("VISA")){
		tvScheme.setText("VISA");
		tvLabel.setText("APP LABEL: VISA");
	} else {
		tvScheme.setText(cardScheme);
		tvLabel.setText("APP LABEL: "+ cardScheme);
	}
	
	// A non-empty appLabel from the scanner replaces the scheme-based label set just above.
	if (!appLabel.isEmpty()){
		tvLabel.setText("APP LABEL: "+appLabel);
	}
	
	tvTrxType.setText(txType);
	
	if (!aid.isEmpty() && !applicationCryptogram.isEmpty()){
		tvAID_TC.setText("AID: "+aid+"   TC: "+applicationCryptogram);
	} else if (!aid.isEmpty()){
		tvAID_TC.setText("AID: "+aid);
	} else {
		tvAID_TC.setText("AID: ");
		textVisibility(tvAID_TC);
	}
	
	if (!cardNo.isEmpty()){
		tvNumber.setText(cardNo);
	} else {
		textVisibility(tvNumber);
	}
	
	// The amount is grouped with two decimals, so 12500 shows as 12,500.00. A non-numeric amount
	// throws here, and the caller's catch leaves the receipt overlay hidden.
	if (!amount.isEmpty()){
		DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
		double amnt = Double.parseDouble(amount);
		String formattedNumber = decimalFormat.format(amnt);
		BusinessUtils.setConcatenatedText("PKR.", formattedNumber, tvAmount);
	}
	
	tvCardType.setText("");
	tvPIN.setText("CONTACTLESS/PIN");
	
	if (!videoTxId.isEmpty()){
		tvSN.setText("POS S/N: "+videoTxId);
	} else {
		tvSN.setText("POS S/N: ");
		textVisibility(tvSN);
	}
	tvVersion.setText("v9.2.0");
	
	// These listeners are set on every successful sale and replace the earlier ones, so share,
	// download and print always act on the receipt currently shown.
	linearShare.setOnClickListener(v -> sendWhatsApp(scrollView));
	
	linearDownload.setOnClickListener(v -> downloadReceipt(scrollView));
	
	// The permission set depends on the API level: 31 and above uses PERMISSIONS31, older versions
	// use PERMISSIONS. When permissions are missing, the linearBluetooth prompt is shown instead
	// of printing.
	linearPrint.setOnClickListener(v -> {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
			if (!hasPermissions(this, PERMISSIONS31)){
				linearBluetooth.setVisibility(View.VISIBLE);
			} else {
				linearBluetooth.setVisibility(View.GONE);
				thermalPrinterSettings("print");
			}
		} else {
			if (!hasPermissions(this, PERMISSIONS)){
				linearBluetooth.setVisibility(View.VISIBLE);
			} else {
				linearBluetooth.setVisibility(View.GONE);
				thermalPrinterSettings("print");
			}
		}
	});
	
	linearSettings.setOnClickListener(v -> {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
			if (!hasPermissions(this, PERMISSIONS31)){
				linearBluetooth.setVisibility(View.VISIBLE);
			} else {
				linearBluetooth.setVisibility(View.GONE);
				thermalPrinterSettings("settings");
			}
		} else {
			if (!hasPermissions(this, PERMISSIONS)){
				linearBluetooth.setVisibility(View.VISIBLE);
			} else {
				linearBluetooth.setVisibility(View.GONE);
				thermalPrinterSettings("settings");
			}
		}
	});
	
	// Tapping the Bluetooth prompt requests the missing permissions (request code 1) and keeps the
	// prompt. It hides only when everything is already granted, so the user taps Print again
	// afterwards.
	linearBluetooth.setOnClickListener(v -> {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
			if (!hasPermissions(this, PERMISSIONS31)){
				ActivityCompat.requestPermissions(this, PERMISSIONS31, 1);
				return;
			}
		} else {
			if (!hasPermissions(this, PERMISSIONS)){
				ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
				return;
			}
		}
		
		linearBluetooth.setVisibility(View.GONE);
	});
	
	// Showing rlCardDone reveals the filled receipt. btnCardDone hides it again.
	rlCardDone.setVisibility(View.VISIBLE);
}

/**
 * Reformats a date-time string from one pattern to another, dropping anything after the first dot
 * first. An input that cannot be parsed comes back unchanged, minus that suffix. For example,
 * 20250315 142530.0 with the patterns used here gives 2025-03-15 14:25:30.
 */
static String formatDateTime(String defaultFormat, String newFormat, String dateTime){
	SimpleDateFormat input = new SimpleDateFormat(defaultFormat, Locale.US);
	SimpleDateFormat output = new SimpleDateFormat(newFormat, Locale.US);
	String date = dateTime.split("\\.")[0];
	try {
		Date txDate = input.parse(date);
		if (txDate != null) {
			return output.format(txDate);
		}
	} catch (ParseException e) {
		return dateTime.split("\\.")[0];
	}
	return date;
}

/**
 * Hides a receipt line. GONE also removes its space, so the lines below move up.
 */
private void textVisibility(View editText){
	editText.setVisibility(View.GONE);
}

/**
 * Draws the view into a new ARGB_8888 bitmap of the given size, painting the view's background or
 * else plain white. Callers pass the ScrollView child's full size, so the whole receipt is
 * captured, not just the visible part.
 */
private Bitmap getBitmapFromView(View view, int height, int width) {
	Bitmap returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	Canvas canvas = new Canvas(returnedBitmap);
	Drawable bgDrawable = view.getBackground();
	if (bgDrawable != null) {
		bgDrawable.draw(canvas);
	} else {
		canvas.drawColor(Color.WHITE);
	}
	view.draw(canvas);
	return returnedBitmap;
}

/**
 * Sends every URI in files as JPEG images to one package, granting the receiver read access to the
 * FileProvider URIs.
 */
private void shareImageToWhatsapp(String whatsApp){
	Intent shareIntent=new Intent(Intent.ACTION_MAIN);
	shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
	shareIntent.setPackage(whatsApp);
	shareIntent.setType("image/jpeg");
	shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
	shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
	startActivity(shareIntent);
}

/**
 * Saves the receipt as a full-quality JPEG in the external cache under a fixed name, replacing the
 * previous image. It then shares the image through a FileProvider URI.
 */
private void sendWhatsApp(ScrollView scrollView) {
	Bitmap b = getBitmapFromView(scrollView, scrollView.getChildAt(0).getHeight(),
			scrollView.getChildAt(0).getWidth());
	try {
		File cachePath = new File(getExternalCacheDir(), "card_receipt.jpeg");
		FileOutputStream stream = new FileOutputStream(cachePath);
		b.compress(Bitmap.CompressFormat.JPEG, 100, stream);
		stream.flush();
		stream.close();
		
		files = new ArrayList<>();
		Uri contentUri = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider",
				cachePath);
		files.add(contentUri);
		
		boolean isApp = appInstalledOrNot("com.whatsapp");
		boolean isApp4b = appInstalledOrNot("com.whatsapp.w4b");
		boolean isGb = appInstalledOrNot("com.gbwhatsapp");
		
		// Both official apps lead to a picker sheet. Otherwise the order is regular, then the
		// third package, then business, which differs from the order used by the options menu.
		if (isApp && isApp4b){
			new WhatsAppSelectionToSendImagesBottomSheet(this, files, "", "").show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
		} else if (isApp){
			shareImageToWhatsapp("com.whatsapp");
		} else if (isGb){
			shareImageToWhatsapp("com.gbwhatsapp");
		} else if (isApp4b){
			shareImageToWhatsapp("com.whatsapp.w4b");
		} else {
			Toast.makeText(this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
		}
	} catch (Exception e) {
		Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
	}
}

/**
 * Without storage permission this only makes the request (code 1), so the user must tap again.
 * Otherwise it saves the receipt image and previews it when a non-empty path comes back.
 */
private void downloadReceipt(ScrollView scrollView){
	if (!hasPermissions(this, PERMISSION)) {
		ActivityCompat.requestPermissions(this, PERMISSION, 1);
	} else {
		try {
			Bitmap b = getBitmapFromView(scrollView, scrollView.getChildAt(0).getHeight(),
					scrollView.getChildAt(0).getWidth());
			
			String path = saveImageToGallery(b);
			if (path != null && !path.isEmpty()) {
				previewImage(this, path);
			}
		} catch (Exception e) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}

/**
 * Prints or opens printer settings, depending on mode. It stops with a toast when the device has
 * no Bluetooth adapter. It then checks permissions for the API level and asks the user to turn
 * Bluetooth on when it is off; in both cases it returns without printing.
 */
private void thermalPrinterSettings(String mode){
	BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
	if (adapter == null){
		Toast.makeText(this, "Bluetooth not supported", Toast.LENGTH_SHORT).show();
		return;
	}
	
	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
		if (!hasPermissions(this, PERMISSIONS31)) {
			ActivityCompat.requestPermissions(this, PERMISSIONS31, 1);
		} else {
			if (!adapter.isEnabled()) {
				Intent btEnable = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				startActivityForResult(btEnable, 1);
			} else {
				// Printing goes straight to the saved printer when a MAC address is stored. With
				// none stored, or in settings mode, MainActivity is started with the mode and the
				// receipt text.
				if (mode.equals("print")){
					if (!SharedPreferenceClass.getValue("printer_mac_address", "").isEmpty()){
						printThermal(thermalString58mm());
					} else {
						Intent intent = new Intent(this, MainActivity.class);
						intent.putExtra("mode", mode);
						intent.putExtra("print_string", thermalString58mm());
						startActivity(intent);
					}
				} else {
					Intent intent = new Intent(this, MainActivity.class);
					intent.putExtra("mode", mode);
					intent.putExtra("print_string", thermalString58mm());
					startActivity(intent);
				}
			}
		}
	} else {
		if (!hasPermissions(this, PERMISSIONS)) {
			ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
		} else {
			if (!adapter.isEnabled()) {
				Intent btEnable = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
				startActivityForResult(btEnable, 1);
			} else {
				if (mode.equals("print")){
					if (!SharedPreferenceClass.getValue("printer_mac_address", "").isEmpty()){
						printThermal(thermalString58mm());
					} else {
						Intent intent = new Intent(this, MainActivity.class);
						intent.putExtra("mode", mode);
						intent.putExtra("print_string", thermalString58mm());
						startActivity(intent);
					}
				} else {
					Intent intent = new Intent(this, MainActivity.class);
					intent.putExtra("mode", mode);
					intent.putExtra("print_string", thermalString58mm());
					startActivity(intent);
				}
			}
		}
	}
}

/**
 * Connects to the stored printer address and writes the text as UTF-8. connect() blocks the
 * calling thread until it succeeds or throws. Any failure, including a malformed stored address,
 * ends in the generic failure toast.
 */
private void printThermal(String receiptText){
	try {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		BluetoothDevice device = adapter.getRemoteDevice(SharedPreferenceClass.getValue("printer_mac_address", ""));
		
		BluetoothSocket bluetoothSocket = device.createRfcommSocketToServiceRecord(MY_UUID);
		bluetoothSocket.connect();
		
		if (bluetoothSocket.isConnected()){
			outputStream = bluetoothSocket.getOutputStream();
			outputStream.write(receiptText.getBytes(StandardCharsets.UTF_8));
			outputStream.flush();
		} else {
			Toast.makeText(this, "Failed to connect to " + device.getName(), Toast.LENGTH_SHORT).show();
		}
	} catch (Exception e) {
		Toast.makeText(this, "Failed to print receipt", Toast.LENGTH_SHORT).show();
	}
}

/**
 * Non-cancelable message dialog that closes only from its single button.
 */
private void failedDialog(String msg){
	Dialog dialog = new Dialog(this);
	dialog.setContentView(R.layout.dialog_failed);
	dialog.setCancelable(false);
	
	TextView tvMsg = dialog.findViewById(R.id.tvMsg);
	TextView btnYes = dialog.findViewById(R.id.btnYes);
	
	tvMsg.setText(msg);
	
	btnYes.setOnClickListener(v -> dialog.dismiss());
	
	Window window = dialog.getWindow();
	Objects.requireNonNull(window);
	androidx.recyclerview.widget.ScreenHelpers.showWithBackground(0, window, dialog);
}

/**
 * Non-cancelable prompt that starts settlement on the StartStellment screen. It is not shown while
 * the update preference is true.
 */
private void settlementDialog(){
	if (!SharedPreferenceClass.getBooleanValue("update", false)) {
		Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.dialog_settlement);
		dialog.setCancelable(false);
		
		Button btnRun = dialog.findViewById(R.id.btnRun);
		
		btnRun.setOnClickListener(v -> {
			if (isOnline()) {
				// The flags and timestamp are written before settlement is launched, so a failed
				// settlement still waits a full interval before the next prompt. Offline taps only
				// show a toast and keep the dialog open.
				SharedPreferenceClass.setBooleanValue("autoSettledOnce", true);
				SharedPreferenceClass.setLongValue("lastSettleTime", System.currentTimeMillis());

				Intent intent = new Intent(this, StartStellment.class);
				intent.putExtra("TC", String.valueOf(SharedPreferenceClass.getIntegerValue("invNo", 1)));
				intent.putExtra("MID", SharedPreferenceClass.getValue("farmerMID", ""));
				intent.putExtra("TID", SharedPreferenceClass.getValue("farmerTID2", ""));
				settlementLauncher.launch(intent);

				dialog.dismiss();
			} else {
				Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
			}
		});
		
		Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		dialog.show();
		
		logFirebaseEvent("auto_settlement_dialog", MyApplication.phone_without_plus);
	}
}

/**
 * Prompts for settlement only for ration accounts with softPOS and autoSettle on. The first prompt
 * comes before any automatic settlement has run. After that, a prompt appears only when the
 * interval has passed and sales remain unsettled.
 */
private void settlementDialogCriteria() {
	if (SharedPreferenceClass.getBooleanValue("isRation", false)) {
		if (SharedPreferenceClass.getBooleanValue("softPOS", false)) {
			if (SharedPreferenceClass.getBooleanValue("autoSettle", true)) { // <- default ON
				// When no settle time has been stored, this fixed past timestamp is used, so the
				// elapsed time is large on the first check.
				long lastSettleTime = SharedPreferenceClass.getLongValue("lastSettleTime", 1737313200000L);
				long currentTime = System.currentTimeMillis();
				long timeDifference = currentTime - lastSettleTime;
				// The conversion truncates, so 59 minutes 59 seconds counts as 59 and is not yet
				// due with the default interval of 60.
				long timeDifferenceInMinutes = TimeUnit.MINUTES.convert(timeDifference, TimeUnit.MILLISECONDS);

				if (!SharedPreferenceClass.getBooleanValue("autoSettledOnce", false)) {
					settlementDialog();
				} else if (timeDifferenceInMinutes >= SharedPreferenceClass.getIntegerValue("autoInterval", 60)) {
					int unsettled = SharedPreferenceClass.getIntegerValue("unsettledCount", 0);
					if (unsettled > 0) {
						settlementDialog();
					} else {
						SharedPreferenceClass.setLongValue("lastSettleTime", System.currentTimeMillis());
					}
				}
			}
		}
	}
}

/**
 * Runs on each resume, so returning from the bank screens updates the bank entry. It is visible
 * only to kiryana users, and its label changes only once a bank is added.
 */
@Override
public void onResume() {
	super.onResume();
	if (SharedPreferenceClass.getBooleanValue("isKiryanaUser", false)) {
		if (SharedPreferenceClass.getBooleanValue("kiryanaBankAdded", false)) {
			tvBank.setText(R.string.bank_account);
		}
		linearAdd.setVisibility(View.VISIBLE);
	} else {
		linearAdd.setVisibility(View.GONE);
	}
}

/**
 * Reacts to request codes 201, 200 and 192, and only the first grant result is checked. Codes 201
 * and 200 both open the barcode scanner for items when granted. Code 192 starts location setup
 * when granted, and does nothing at all when no results come back.
 */
@Override
public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                       @NonNull int[] grantResults) {
	super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	
	if (requestCode == 201) {
		if (grantResults.length > 0) {
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED){
				Intent intent = new Intent(this, BarcodeActivity.class);
				intent.putExtra("from", "items");
				startActivity(intent);
			} else {
				Toast.makeText(this, "Camera permission required!", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this, "Camera permission required!", Toast.LENGTH_SHORT).show();
		}
	}
	
	if (requestCode == 200) {
		if (grantResults.length > 0) {
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED){
				Intent intent = new Intent(this, BarcodeActivity.class);
				intent.putExtra("from", "items");
				startActivity(intent);
			} else {
				Toast.makeText(this, "Storage permission required!", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this, "Storage permission required!", Toast.LENGTH_SHORT).show();
		}
	}
	
	if (requestCode == 192) {
		if (grantResults.length > 0) {
			if (grantResults[0] == PackageManager.PERMISSION_GRANTED){
				RalvaTroHelper.initRalvaTro(this, "0");
			} else {
				Toast.makeText(this, "Location permission required!", Toast.LENGTH_SHORT).show();
			}
		}
	}
}

/**
 * Supplies the text that printThermal writes and that MainActivity receives as print_string. It
 * returns an empty string here.
 */
private String thermalString58mm(){
	return "";
}

@Override
public void onBackPressed() {
	super.onBackPressed();
	overridePendingTransition(0, android.R.anim.fade_out);
}

/**
 * Only 16-character numbers are masked; any other length, including empty, is returned as given.
 * The first eight and last four characters go into the result with a literal xxxx between them.
 * Characters 9 to 12 are never passed on, and StringHelper and StringJoins build the spacing.
 */
static String maskCardNumber(String cardNumber) {
	if (cardNumber.length() != 16) return cardNumber;
	String bNo = cardNumber.substring(0, 8);
	String aNo = cardNumber.substring(12);
	bNo = StringHelper.appendSubstring(bNo, 4, new StringBuilder().append(bNo.substring(0, 4)).append(" "));
	return android.support.v4.media.StringJoins.concat(bNo, " ", android.support.v4.media.StringJoins.concat("xxxx ", aNo));
}

/**
 * Reads the input two characters at a time as hex and appends each byte as a char. An odd-length
 * string throws at its last pair, and non-hex digits throw NumberFormatException.
 */
private String hexToAscii(String hexStr) {
	StringBuilder output = new StringBuilder();
	for (int i = 0; i < hexStr.length(); i += 2) {
		String str = hexStr.substring(i, i + 2);
		output.append((char) Integer.parseInt(str, 16));
	}
	return output.toString();
}

/**
 * Marks a batch as settled on the server with a PUT of the TID, the batch number and is_settled
 * true. On response and on error alike, it closes the progress dialog and finishes this activity.
 */
private void updateBatch(String batchNo){
	progressDialog.show();
	String url = "https://pos-api.example/api/transactions/update-settled";
	JSONObject jsonObject = new JSONObject();
	try {
		jsonObject.put("tid", SharedPreferenceClass.getValue("farmerTID2", ""));
		jsonObject.put("batch_no", batchNo);
		jsonObject.put("is_settled", true);
	} catch (Exception e){
		e.printStackTrace();
	}
	
	jsonObject.toString();
	
	JsonObjectRequest request = new JsonObjectRequest(Request.Method.PUT, url, jsonObject,
			response -> {
				try {
					response.toString();
					response.getInt("code");
				} catch (Exception e) {
					e.printStackTrace();
				}
				progressDialog.dismiss();
				finish();
			},
			error -> {
				error.toString();
				progressDialog.dismiss();
				finish();
			}
	);
	
	RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
	// Timeout and retry count come from MyApplication, unlike the fixed 90-second, no-retry policy
	// used for posting transactions.
	request.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs,
			MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
	requestQueue.add(request);
}

/**
 * Returns without writing when no TID is stored. ServerValue.increment adds on the server, so
 * concurrent devices sharing a TID do not overwrite each other's counts.
 */
private void sendSettlementToFirebase(double amount) {
	String tid = SharedPreferenceClass.getValue("farmerTID2", "");
	if (tid.isEmpty()) return;
	
	DatabaseReference dbRef = FirebaseDatabase.getInstance()
			.getReference("Terminal")
			.child(tid);
	
	dbRef.child("settlementNo").setValue(ServerValue.increment(1L));
	dbRef.child("settlement").setValue(ServerValue.increment(amount));
	dbRef.child("auto").setValue(true);
}

/**
 * Publishes this sale's invoice number and adds its amount to the terminal's sale total. An
 * unparsable amount counts as 0, and an empty TID skips the update.
 */
private void sendInvoiceNoToFirebase(String amount){
	double sale = 0;
	try {
		sale = Double.parseDouble(amount);
	} catch (Exception ignored){}
	String tid = SharedPreferenceClass.getValue("farmerTID2", "");
	
	if (tid.isEmpty()) return;
	
	DatabaseReference dbRef = FirebaseDatabase.getInstance().getReference("Terminal").child(tid);
	
	// Called after newCardDone has already incremented invNo, so subtracting one gives the TC this
	// sale was scanned with. For example, stored invNo 6 reports invoice 5.
	int invNo = SharedPreferenceClass.getIntegerValue("invNo", 1) - 1;
	
	dbRef.child("invoiceNo").setValue(invNo);
	dbRef.child("sale").setValue(ServerValue.increment(sale));
}

/**
 * Builds the same record as newCardDone for a scan that did not succeed, stores it locally and
 * posts it with the same 90-second, no-retry policy. The whole build sits in one try, so a failing
 * put skips both the local insert and the POST.
 */
private void updateToServer(JSONObject body){
	try {
		String amount = nullStringToEmpty(body.optString("amount", "0"));
		String cardNumber = nullStringToEmpty(body.optString("cardNumber", ""));
		String rrn = nullStringToEmpty(body.optString("rrn", "")).trim();
		String authNumber = nullStringToEmpty(body.optString("authNumber", ""));
		String transactionType = nullStringToEmpty(body.optString("transactionType", ""));
		String cardScheme = nullStringToEmpty(body.optString("cardScheme", ""));
		String stan = nullStringToEmpty(body.optString("stan", ""));
		String aid = nullStringToEmpty(body.optString("aid", ""));
		String merchantId = nullStringToEmpty(body.optString("merchantId", ""));
		String terminalId = nullStringToEmpty(body.optString("terminalId", ""));
		String applicationCryptogram = nullStringToEmpty(body.optString("applicationCryptogram", ""));
		String expiryDate = nullStringToEmpty(body.optString("expiryDate", ""));
		String responseCode = nullStringToEmpty(body.optString("responseCode", ""));
		String batchNo = nullStringToEmpty(body.optString("batchNo", ""));

		String txDate = nullStringToEmpty(body.optString("transactionDate", ""));
		String txTime = nullStringToEmpty(body.optString("transactionTime", ""));

		String videoTxId = SharedPreferenceClass.getValue("androidId", "");

		SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.US);
		String txYear = format.format(new Date());
		String txDateTime = txYear+txDate+" "+txTime;

		JSONObject jsonObject = new JSONObject();
		jsonObject.put("mid", merchantId);
		jsonObject.put("tid", terminalId);
		jsonObject.put("stan", stan);
		jsonObject.put("invoice_number", stan);
		jsonObject.put("rrn", rrn);
		jsonObject.put("auth_number", authNumber);
		jsonObject.put("transaction_datetime", formatDateTime("yyyyMMdd HHmmss", "yyyy-MM-dd HH:mm:ss", txDateTime));
		jsonObject.put("card_scheme", cardScheme);
		jsonObject.put("trx_type", transactionType);
		jsonObject.put("aid", aid);
		jsonObject.put("tc", applicationCryptogram);
		jsonObject.put("app_label", cardScheme);
		jsonObject.put("card_number", cardNumber);
		jsonObject.put("expiry_date", expiryDate);
		jsonObject.put("amount", amount);
		jsonObject.put("pos_sn", videoTxId);
		jsonObject.put("version", "9.2.0");
		jsonObject.put("batch_no", batchNo);
		jsonObject.put("status_code", responseCode);
		jsonObject.put("is_settled", 0);
		jsonObject.put("lat", MyApplication.latitude + "");
		jsonObject.put("lng", MyApplication.longitude + "");
		jsonObject.toString();

		// Local insert failures are swallowed, so the POST below still runs.
		try {
			MyApplication.DA.insertCardTransaction(jsonObject, current_date_time());
		} catch (Exception sqle){
			sqle.toString();
		}

		JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://pos-api.example/api/store/transactions",
				jsonObject,
				response -> {
					try {
						response.toString();
						response.getInt("code");
					} catch (Exception e) {
						e.printStackTrace();
					}
				},
				error -> error.toString()
		);

		RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
		request.setRetryPolicy(new DefaultRetryPolicy(90000,
				0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

		requestQueue.add(request);
	} catch (Exception e){
		e.printStackTrace();
	}
}

    // Static entry point of TabConfigurator.
    public static void onTabConfigure(ArrayList tabTitles, TabLayout.Tab tab, int position) {
        // position must be a valid index into tabTitles, or get throws IndexOutOfBoundsException.
        tab.setText((CharSequence) tabTitles.get(position));
    }

    // Static entry points of the dialog click listeners: each closes its dialog.
    public static void onCallDialogNoClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onFailedDialogDismiss(Dialog dialog, View view) {
        dialog.dismiss();
    }

    // Static entry point of CallbackDispatcher: the store-transaction error is only read.
    public static void onUpdateToServerError(com.android.volley.VolleyError error) {
        error.toString();
    }

    // Static entry points of RationCardScrollClickListener.
    public static void onDownloadRationCardClick(RationCardActivity target, ScrollView scrollView, View view) {
        target.downloadReceipt(scrollView);
    }

    public static void onShareRationCardClick(RationCardActivity target, ScrollView scrollView, View view) {
        target.sendWhatsApp(scrollView);
    }

    // Static entry points of RationCardClickListener: each runs the click handler already set on its view.
    public static void onBusinessClick(RationCardActivity target, View v) {
        // Reuses the header handler, so farmer accounts get no action and other accounts open the
        // business screen.
        target.rlTop.performClick();
    }

    public static void onMenuClick(RationCardActivity target, View v) {
        target.findViewById(R.id.ibMenu).performClick();
    }

    public static void onMenuButtonClick(RationCardActivity target, View v) {
        target.findViewById(R.id.ibMenu).performClick();
    }

    public static void onPaymentDashboardClick(RationCardActivity target, View v) {
        target.findViewById(R.id.linearPay).performClick();
    }

    public static void onBackClick(RationCardActivity target, View v) {
        target.findViewById(R.id.linearHome).performClick();
    }

    public static void onMoreClick(RationCardActivity target, View v) {
        target.findViewById(R.id.linearMore).performClick();
    }

    public static void onPosClick(RationCardActivity target, View v) {
        target.findViewById(R.id.linearPOS).performClick();
    }

    public static void onAllTransactionsClick(RationCardActivity target, View v) {
        target.findViewById(R.id.ibHistory).performClick();
    }

    public static void onBankClick(RationCardActivity target, View v) {
        // Goes through linearAdd's handler, which picks the add-bank or bank screen from
        // kiryanaBankAdded.
        target.linearAdd.performClick();
    }

    public static void onPosPaymentClick(RationCardActivity target, View v) {
        target.findViewById(R.id.ibPayment).performClick();
    }

    /**
     * Reuses btnCardDone's handler, which resets the payment fragment's amount and hides the
     * receipt overlay.
     */
    public static void onResetAmountClick(RationCardActivity target, View v) {
        target.btnCardDone.performClick();
    }

    // Static entry points of RationCardLinearClickListener: mode 0 share, 1 download, other print.
    public static void onShareRationCardLayoutClick(RationCardActivity target, LinearLayout layout, View v) {
        target.findViewById(R.id.linearShare).performClick();
    }

    public static void onDownloadRationCardLayoutClick(RationCardActivity target, LinearLayout layout, View v) {
        target.findViewById(R.id.linearDownload).performClick();
    }

    /**
     * The print handler is set only by newCardDone, so before the first successful sale this click
     * has no print action.
     */
    public static void onPrintRationCardLayoutClick(RationCardActivity target, LinearLayout layout, View v) {
        target.findViewById(R.id.linearPrint).performClick();
    }

    // Static entry points of RationCardResponseListener: the store-transaction reply and error are only read.
    public static void onUpdateBatchResponse(RationCardActivity activity, JSONObject response) {
        try {
            response.toString();
            // getInt throws when code is missing or not an integer. The exception is caught and
            // printed, and the value is not used.
            response.getInt("code");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onUpdateBatchError(RationCardActivity activity, com.android.volley.VolleyError error) {
        error.toString();
    }
}

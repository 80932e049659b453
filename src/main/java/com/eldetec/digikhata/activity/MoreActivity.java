package com.eldetec.digikhata.activity;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.DeleteAccount.DeleteAccountActivity;
import com.eldetec.digikhata.activity.applock.AppLockActivity;
import com.eldetec.digikhata.activity.business.AddBusinessActivity;
import com.eldetec.digikhata.activity.business.BusinessCardsActivity;
import com.eldetec.digikhata.activity.business.bottomsheet.BusinessBottomSheet;
import com.eldetec.digikhata.activity.business.bottomsheet.BussniesEditBottomseet;
import com.eldetec.digikhata.activity.business.cards.CardsActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.howtoUse.FAQsActivity;
import com.eldetec.digikhata.activity.inventory.StockManagementActivity;
import com.eldetec.digikhata.activity.notifications.NotificationsActivity;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.pos.DigiPOSActivity;
import com.eldetec.digikhata.activity.pos.POSActivity;
import com.eldetec.digikhata.activity.recyclebin.RecycleBinActivity;
import com.eldetec.digikhata.activity.referrals.ReferEarnActivity;
import com.eldetec.digikhata.activity.wallet.KYCActivity;
import com.eldetec.digikhata.activity.wallet.WebLedger;
import com.eldetec.digikhata.adapter.CurrencyPickerAdapter;
import com.eldetec.digikhata.bottomSheets.IntroBottomSheet;
import com.eldetec.digikhata.bottomSheets.LanguageBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;

/**
 * The More tab: the business card at the top (name, phone, edit, switch), the settings list
 * (app lock, backup, devices, users, KYC, accounting, cards, quick entry, dark mode, currency,
 * language, subscription, refer and earn, recycle bin, help, FAQ, privacy, terms, delete account,
 * logout) and the bottom bar. The static handlers are the targets of MoreMenuClickListener,
 * MoreSimpleClickListener, MoreToggleClickListener, MoreDialogClickListener, DialogClickListener
 * and ActionRunnable.
 */
public class MoreActivity extends ParentClass {

    private static final String SUPPORT_NUMBER = "920000000000";

    private ScrollView scroll;
    private TextView tvName, tvPhone, tvInitials, tvCurrency, tvSymbol, onMode, offMode;
    private ImageView flag, rotateImage;
    private View rvHelp;
    private SwitchCompat switchQuick;
    private BusinessBottomSheet businessBottomSheet;
    private Dialog curDialog;
    private final ArrayList<CurrencyModel> list = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_more);
        SharedPreferenceClass.getInstance(getApplicationContext());
        MyApplication.DA = DatabaseAssist.getInstance(this);
        MyApplication.screen = "more";

        scroll = findViewById(R.id.scroll);
        tvName = findViewById(R.id.tvName);
        tvPhone = findViewById(R.id.tvPhone);
        tvInitials = findViewById(R.id.tvInitials);
        tvCurrency = findViewById(R.id.tvCurrency);
        tvSymbol = findViewById(R.id.tvSymbol);
        flag = findViewById(R.id.flag);
        onMode = findViewById(R.id.onMode);
        offMode = findViewById(R.id.offMode);
        rotateImage = findViewById(R.id.rotateImage);
        rvHelp = findViewById(R.id.rvHelp);
        switchQuick = findViewById(R.id.switchQuick);

        int[] menu = {R.id.linearHome, R.id.linearPOS, R.id.linearDigiPOS, R.id.linearPay, R.id.linearEdit,
                R.id.profileRv, R.id.Applock, R.id.btnBackup, R.id.btnDevices, R.id.btnUsers, R.id.btnKYC,
                R.id.btnAccounting, R.id.btnCards, R.id.btncurrency, R.id.changeLan, R.id.linearSubscription,
                R.id.linearEarn, R.id.linearBin2, R.id.btnFaq, R.id.privacyPolicy, R.id.TermsandConditions,
                R.id.btnDeleteAccount, R.id.btnlogout, R.id.whatsapp, R.id.Helpandsupport,
                R.id.linearNotifications, R.id.btnInventory, R.id.how_to, R.id.linearBusinessCard};
        for (int i = 0; i < menu.length; i++) {
            findViewById(menu[i]).setOnClickListener(new MoreMenuClickListener(this, i));
        }
        findViewById(R.id.ivedit).setOnClickListener(new MoreMenuClickListener(this, 4));
        findViewById(R.id.contact).setOnClickListener(new MoreMenuClickListener(this, 23));
        findViewById(R.id.btnFacebook).setOnClickListener(new MoreSimpleClickListener(0));
        findViewById(R.id.WebSite).setOnClickListener(new MoreSimpleClickListener(1));
        switchQuick.setOnClickListener(new MoreToggleClickListener(this, 0));
        findViewById(R.id.btnQuick).setOnClickListener(new MoreToggleClickListener(this, 0));
        findViewById(R.id.rldark).setOnClickListener(new MoreToggleClickListener(this, 1));
        Button shareapp = findViewById(R.id.shareapp);
        shareapp.setOnClickListener(new MoreDialogClickListener(this, shareapp, 1));

        fillCurrencies();
        showBusiness();
        showCurrency();
        showModes();
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "more";
        findViewById(R.id.shareapp).setEnabled(true);
        showBusiness();
    }

    private void showBusiness() {
        String name = SharedPreferenceClass.getValue("username", "");
        tvName.setText(name);
        tvInitials.setText(name.isEmpty() ? "" : name.substring(0, 1).toUpperCase());
        tvPhone.setText(SharedPreferenceClass.getValue("phone", ""));
    }

    /** The business keeps its currency as "name-symbol", e.g. "Pakistan Rupee-Rs". */
    private void showCurrency() {
        String currency = "Pakistan Rupee-Rs";
        try (Cursor cursor = MyApplication.DA.getBusinessDetails(MyApplication.business_id)) {
            if (cursor != null && cursor.getCount() > 0) {
                String value = ViewUtils.getCursorString(cursor, "currency");
                if (value != null && !value.isEmpty()) currency = value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int dash = currency.lastIndexOf('-');
        String name = dash > 0 ? currency.substring(0, dash) : currency;
        tvCurrency.setText(name);
        tvSymbol.setText(dash > 0 ? currency.substring(dash + 1) : currency);
        for (CurrencyModel model : list) {
            if (model.getCountryName().equals(name)) flag.setImageResource(model.getCountryFlag());
        }
    }

    private void showModes() {
        switchQuick.setChecked(SharedPreferenceClass.getBooleanValue("quick_entry", false));
        boolean night = SharedPreferenceClass.getBooleanValue("nightM", false);
        onMode.setVisibility(night ? View.VISIBLE : View.GONE);
        offMode.setVisibility(night ? View.GONE : View.VISIBLE);
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    private void openBar(Class<?> screen) {
        open(screen);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    private static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    // ---- members called by the business sheets and the currency picker ----

    /** BusinessBottomSheet: the current business was deleted and another one selected. */
    public void dismisShet() {
        try {
            if (businessBottomSheet != null) businessBottomSheet.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        showBusiness();
        showCurrency();
    }

    /** BussniesEditBottomseet: create another business. */
    public void addbusniesss() {
        Intent intent = new Intent(this, AddBusinessActivity.class);
        intent.putExtra("userType", "existing");
        startActivity(intent);
    }

    /** BussniesEditBottomseet: new name of the current business. */
    public void EditBussniesName(String name) {
        if (name.isEmpty()) return;
        if (MyApplication.DA.updateBusinessName(MyApplication.business_id, name, current_date_time()) > 0) {
            SharedPreferenceClass.setValue("username", name);
            showBusiness();
            sendBusinessToFirebase(MyApplication.DA);
        }
    }

    /** CurrencyPickerAdapter: the picked currency becomes the current business's currency. */
    public void currencySelected(String name, String symbol, int countryFlag) {
        if (MyApplication.DA.updateBusinessCurrency(MyApplication.business_id, name + "-" + symbol, current_date_time()) > 0) {
            SharedPreferenceClass.setValue("currency", symbol);
            MyApplication.currencySymbol = symbol.replace("\u20A8", "Rs") + " ";
            sendBusinessToFirebase(MyApplication.DA);
        }
        tvCurrency.setText(name);
        tvSymbol.setText(symbol);
        flag.setImageResource(countryFlag);
        if (curDialog != null) curDialog.dismiss();
    }

    private void promptCurrencyDialog() {
        curDialog = new Dialog(this);
        curDialog.setContentView(R.layout.dialog_currency_picker);
        EditText etSearch = curDialog.findViewById(R.id.etSearch);
        RecyclerView recyclerView = curDialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        CurrencyPickerAdapter adapter = new CurrencyPickerAdapter(this, list, tvCurrency.getText().toString());
        recyclerView.setAdapter(adapter);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        curDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        curDialog.show();
    }

    private void promptLogout() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        ((TextView) dialog.findViewById(R.id.tvMsg)).setText("Do you want to logout?");
        ((TextView) dialog.findViewById(R.id.btnYes)).setText("Yes");
        ((TextView) dialog.findViewById(R.id.btnNO)).setText("No");
        dialog.findViewById(R.id.btnYes).setOnClickListener(new MoreDialogClickListener(this, dialog, 0));
        dialog.findViewById(R.id.btnNO).setOnClickListener(new DialogClickListener(dialog, 1));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /** Signs out of this phone: the saved settings go, the quick-entry notification too, and the app starts over. */
    private void logout() {
        SharedPreferenceClass.clearAll();
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(112233);
        MyApplication.business_id = "";
        MyApplication.loginToken = "";
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    // ---- static handlers of the dispatcher classes ----

    public static void scrollToBottom(MoreActivity a) {
        a.scroll.fullScroll(View.FOCUS_DOWN);
    }

    public static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /** Logout dialog: Yes. */
    public static void onDialogButtonClick(MoreActivity a, Dialog dialog, View v) {
        dialog.dismiss();
        a.logout();
    }

    /** Share the app: the button stays off until the screen shows again. */
    public static void onButtonClick(MoreActivity a, Button button, View v) {
        button.setEnabled(false);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "Keep your business accounts on your phone.\n\n"
                + SharedPreferenceClass.getValue("smsLink", "https://app.example/install"));
        a.startActivity(Intent.createChooser(share, "Share via"));
    }

    /** Facebook page. */
    public static void onSimpleClick0(View v) {
        openUrl(v.getContext(), "https://www.facebook.com/");
    }

    /** Web site. */
    public static void onSimpleClick1(View v) {
        openUrl(v.getContext(), "https://app.example/");
    }

    /** Quick entry: the cash in / cash out notification stays in the tray while on. */
    public static void onToggleClick0(MoreActivity a, View v) {
        boolean on = !SharedPreferenceClass.getBooleanValue("quick_entry", false);
        SharedPreferenceClass.setBooleanValue("quick_entry", on);
        a.switchQuick.setChecked(on);
        if (on) {
            a.quickEntryNotification(a);
        } else {
            ((NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(112233);
        }
    }

    /** Dark mode. */
    public static void onToggleClick1(MoreActivity a, View v) {
        boolean night = !SharedPreferenceClass.getBooleanValue("nightM", false);
        SharedPreferenceClass.setBooleanValue("nightM", night);
        a.showModes();
        AppCompatDelegate.setDefaultNightMode(night ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    public static void onMenuItemClick0(MoreActivity a, View v) {
        a.openBar(DashboardActivity.class);
    }

    public static void onMenuItemClick1(MoreActivity a, View v) {
        a.openBar(POSActivity.class);
    }

    public static void onMenuItemClick2(MoreActivity a, View v) {
        a.openBar(DigiPOSActivity.class);
    }

    public static void onMenuItemClick3(MoreActivity a, View v) {
        a.openBar(PaymentDashboardActivity.class);
    }

    /** Business name: edit it or create another business. */
    public static void onMenuItemClick4(MoreActivity a, View v) {
        new BussniesEditBottomseet(a).show(a.getSupportFragmentManager(), "BussniesEditBottomseet");
    }

    /** Business card at the top: switch, add or delete businesses. */
    public static void onMenuItemClick5(MoreActivity a, View v) {
        a.businessBottomSheet = new BusinessBottomSheet(a);
        a.businessBottomSheet.show(a.getSupportFragmentManager(), "BusinessBottomSheet");
    }

    public static void onMenuItemClick6(MoreActivity a, View v) {
        a.open(AppLockActivity.class);
    }

    public static void onMenuItemClick7(MoreActivity a, View v) {
        Intent intent = new Intent(a, BackupActivity.class);
        intent.putExtra("from", "more");
        a.startActivity(intent);
    }

    /** Devices: the intro sheet leads on to the devices screen. */
    public static void onMenuItemClick8(MoreActivity a, View v) {
        new IntroBottomSheet().show(a.getSupportFragmentManager(), "IntroBottomSheet");
    }

    public static void onMenuItemClick9(MoreActivity a, View v) {
        a.open(UsersActivity.class);
    }

    public static void onMenuItemClick10(MoreActivity a, View v) {
        a.open(KYCActivity.class);
    }

    public static void onMenuItemClick11(MoreActivity a, View v) {
        a.open(AccountingActivity.class);
    }

    public static void onMenuItemClick12(MoreActivity a, View v) {
        a.open(CardsActivity.class);
    }

    public static void onMenuItemClick13(MoreActivity a, View v) {
        a.promptCurrencyDialog();
    }

    public static void onMenuItemClick14(MoreActivity a, View v) {
        new LanguageBottomSheet(a, "more").show(a.getSupportFragmentManager(), "LanguageBottomSheet");
    }

    public static void onMenuItemClick15(MoreActivity a, View v) {
        a.open(SubscriptionNewActivity.class);
    }

    public static void onMenuItemClick16(MoreActivity a, View v) {
        a.open(ReferEarnActivity.class);
    }

    public static void onMenuItemClick17(MoreActivity a, View v) {
        a.open(RecycleBinActivity.class);
    }

    public static void onMenuItemClick18(MoreActivity a, View v) {
        a.open(FAQsActivity.class);
    }

    public static void onMenuItemClick19(MoreActivity a, View v) {
        a.open(privacy_policy.class);
    }

    public static void onMenuItemClick20(MoreActivity a, View v) {
        a.open(TermsandConditions.class);
    }

    public static void onMenuItemClick21(MoreActivity a, View v) {
        a.open(DeleteAccountActivity.class);
    }

    public static void onMenuItemClick22(MoreActivity a, View v) {
        a.promptLogout();
    }

    /** Contact support on WhatsApp. */
    public static void onMenuItemClick23(MoreActivity a, View v) {
        a.openWhatsApp(SUPPORT_NUMBER, "");
    }

    /** Help and support: opens or closes its list and brings it into view. */
    public static void onMenuItemClick24(MoreActivity a, View v) {
        boolean show = a.rvHelp.getVisibility() != View.VISIBLE;
        a.rvHelp.setVisibility(show ? View.VISIBLE : View.GONE);
        a.rotateImage.setRotation(show ? 180 : 0);
        if (show) a.scroll.post(new ActionRunnable(a, 1));
    }

    public static void onMenuItemClick25(MoreActivity a, View v) {
        a.open(NotificationsActivity.class);
    }

    public static void onMenuItemClick26(MoreActivity a, View v) {
        a.open(StockManagementActivity.class);
    }

    /** How to use: the tutorial videos. */
    public static void onMenuItemClick27(MoreActivity a, View v) {
        Intent intent = new Intent(a, WebLedger.class);
        intent.putExtra("url", "https://www.youtube.com/channel/CHANNEL_ID");
        intent.putExtra("title", "Tutorial");
        a.startActivity(intent);
    }

    public static void onMenuItemClick28(MoreActivity a, View v) {
        a.startActivity(new Intent(a, BusinessCardsActivity.class).putExtra("type", "More"));
    }

    /** The currencies of the picker, the same list as on the business profile. */
    private void fillCurrencies() {
        ViewUtils.addCurrencyModel(R.drawable.flag_pakistan, "Pakistan Rupee", "Rs", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_afghanistan, "Afghanistan Afghani", "؋", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_argentina, "Argentine Peso", "$", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_australia, "Australian Dollar", "$", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_bahrain, "Bahraini Dinar", "BD", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_bangladesh, "Bangladeshi Taka", "Tk", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_barbados, "Barbados Dollar", "$", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_belize, "Belize Dollar", "BZ$", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_bhutan, "Bhutanese Ngultrum", "Nu.", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_bolivia, "Bolivia Bolíviano", "$b", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_brazil, "Brazil Real", "R$", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_united_kingdom, "British Pound", "£", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_brunei, "Brunei Darussalam Dollar", "$", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_bulgaria, "Bulgarian Lev", "лв", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_canada, "Canada Dollar", "$", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_cayman_islands, "Cayman Islands Dollar", "$", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_chile, "Chile Peso", "$", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_china, "China Yuan Renminbi", "¥", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_colombia, "Colombia Peso", "$", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_costa_rica, "Costa Rica Colon", "₡", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_cote_divoire, "Côte d'Ivoire franc", "CFA", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_croatia, "Croatia Kuna", "kn", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_czech_republic, "Czech Koruna", "Kč", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_denmark, "Denmark Krone", "kr", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_dominican_republic, "Dominican Republic Peso", "RD$", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_egypt, "Egypt Pound", "£", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_uae, "UAE Dirham", "د.إ", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_ethiopia, "Ethiopian Birr", "Br", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_france, "Euro", "€", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_gambia, "Gambian dalasi", "D", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_georgia, "Georgian Lari", "₾", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_ghana, "Ghana Cedi", "¢", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_guyana, "Guyana Dollar", "$", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_hong_kong, "Hong Kong Dollar", "$", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_hungary, "Hungary Forint", "Ft", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_iceland, "Iceland Krona", "kr", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_indonesia, "Indonesia Rupiah", "Rp", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_iran, "Iranian Rial", "﷼", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_india, "Indian Rupee", "₹", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_jamaica, "Jamaica Dollar", "J$", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_japan, "Japanese Yen", "¥", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_kazakhstan, "Kazakhstan Tenge", "лв", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_kenya, "Kenyan Shilling", "KSh", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_south_korea, "Korea (South) Won", "₩", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_kuwait, "Kuwaiti Dinar", "د.ك", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_laos, "Laos Kip", "₭", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_liberia, "Liberia Dollar", "$", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_lithuania, "Lithuanian Litas", "Lt", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_lithuania, "Lesotho loti", "L", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_macedonia, "Macedonia Denar", "ден", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_madagascar, "Malagasy Ariary", "Ar", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_malawi, "Malawian Kwacha", "MK", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_malaysia, "Malaysia Ringgit", "RM", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_mauritius, "Mauritius Rupee", "Rs", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_mexico, "Mexico Peso", "$", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_moldova, "Moldovan Leu", "MDL", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_mongolia, "Mongolia Tughrik", "₮", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_morocco, "Moroccan Dirham", "MAD", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_mozambique, "Mozambique Metical", "MT", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_namibia, "Namibia Dollar", "$", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_nepal, "Nepal Rupee", "Rs", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_new_zealand, "New Zealand Dollar", "$", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_nicaragua, "Nicaragua Cordoba", "C$", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_nigeria, "Nigeria Naira", "₦", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_norway, "Norway Krone", "kr", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_oman, "Omani Rial", "﷼", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_papua_new_guinea, "Papua New Guinean Kina", "K", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_paraguay, "Paraguay Guarani", "Gs", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_peru, "Peru Sol", "S/.", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_philippines, "Philippines Peso", "₱", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_poland, "Poland Zloty", "zł", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_qatar, "Qatar Riyal", "﷼", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_rwanda, "Rwandan Franc", "RF", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_romania, "Romania Leu", "lei", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_russian_federation, "Russia Ruble", "₽", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_saudi_arabia, "Saudi Arabia Riyal", "﷼", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_serbia, "Serbia Dinar", "Дин.", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_singapore, "Singapore Dollar", "$", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_somalia, "Somalia Shilling", "S", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_south_africa, "South Africa Rand", "R", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_sri_lanka, "Sri Lanka Rupee", "Rs", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_suriname, "Suriname Dollar", "$", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_sweden, "Sweden Krona", "kr", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_switzerland, "Switzerland Franc", "CHF", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_taiwan, "Taiwan New Dollar", "NT$", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_tanzania, "Tanzanian Shilling", "TSh", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_thailand, "Thailand Baht", "฿", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_trinidad_and_tobago, "Trinidad and Tobago Dollar", "TT$", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_turkey, "Turkish Lira", "₺", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_uganda, "Ugandan Shilling", "USh", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_ukraine, "Ukraine Hryvnia", "₴", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_united_states_of_america, "United States Dollar", "$", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_uruguay, "Uruguay Peso", "$U", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_uzbekistan, "Uzbekistani sum", "so'm", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_venezuela, "Venezuela Bolívar", "Bs", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_vietnam, "Vietnamese Dong", "₫", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_yemen, "Yemeni Rial", "﷼", list);
        ViewUtils.addCurrencyModel(R.drawable.flag_zambia, "Zambian Kwacha", "K", list);
    }
}

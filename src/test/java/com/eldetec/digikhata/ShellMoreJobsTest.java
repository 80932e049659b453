package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.MoreActivity;
import com.eldetec.digikhata.activity.TermsandConditions;
import com.eldetec.digikhata.activity.business.BusinessCardsActivity;
import com.eldetec.digikhata.activity.business.NewCatTypeActivity;
import com.eldetec.digikhata.activity.business.cards.card_1;
import com.eldetec.digikhata.activity.home.ArchivedActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.home.fragments.CustomerFragment;
import com.eldetec.digikhata.activity.verification.AboutActivity;
import com.eldetec.digikhata.activity.verification.LanguageSelectActivity;
import com.eldetec.digikhata.activity.verification.NewOTPActivity;
import com.eldetec.digikhata.utilis.MyApplication;
import com.google.android.material.tabs.TabLayout;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Dashboard list jobs (selection, pin, archive and the archived list, filters and sort), first-business setup, cards, onboarding. */
public class ShellMoreJobsTest extends JobTestBase {
    private String business;

    /** A customer added from the dashboard, with what was given or got keyed in on the ledger. */
    private String customer(String name, String gave, String got) {
        String id = LedgerJobsTest.customer(business, name, "0300" + name.length() + "112223");
        if (gave != null) LedgerJobsTest.entry(id, gave, "0");
        if (got != null) LedgerJobsTest.entry(id, "0", got);
        return id;
    }

    /** The dashboard's Customers tab, its list loaded with count rows. */
    private static CustomerFragment customersTab(DashboardActivity dashboard, int count) {
        ((TabLayout) dashboard.findViewById(R.id.tabLayout)).getTabAt(1).select();
        CustomerFragment customers = (CustomerFragment) await(dashboard, CustomerFragment.class);
        await(() -> items(customers.requireView().findViewById(R.id.recyclerView)) == count);   // read on MyApplication.executorService
        await(() -> drained(MyApplication.executorService));   // a later reload would rebind the rows under a finger
        return customers;
    }

    /** Names on the list's rows, top to bottom. */
    private static String names(RecyclerView list) {
        laidOut(list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < items(list); i++) out.append(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.name)).getText().toString().trim()).append(' ');
        return out.toString().trim();
    }

    /** A finger held on the row that shows the text until the long-press time has passed, then lifted. */
    private static void longPress(RecyclerView list, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (!screen(row).contains(text)) continue;
            float x = row.getLeft() + 10, y = row.getTop() + 10;
            long down = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
            ShadowLooper.idleMainLooper();
            return;
        }
        throw new AssertionError("no row shows " + text);
    }

    private int flag(String column, String client) {
        try (Cursor c = db().getReadableDatabase().rawQuery("SELECT " + column + " FROM Clients WHERE id = ?", new String[]{client})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void pinnedCustomerGoesFirstAndArchivedOneMovesToTheArchivedList() throws Exception {
        business = signedInWithBusiness("Shop");
        String bilal = customer("Bilal", "100", null);
        for (long second = System.currentTimeMillis() / 1000; System.currentTimeMillis() / 1000 == second; ) Thread.sleep(20);
        String ali = customer("Ali", "500", null);   // a second later (the list orders by time to the second): listed first
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        CustomerFragment customers = customersTab(dashboard, 2);
        RecyclerView list = customers.requireView().findViewById(R.id.recyclerView);
        assertEquals("Ali Bilal", names(list));

        longPress(list, "Bilal");
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.rlSelection).getVisibility());
        assertEquals("1", ((TextView) dashboard.findViewById(R.id.tvSelectCount)).getText().toString());
        dashboard.findViewById(R.id.ibPin).performClick();
        await(() -> names(list).equals("Bilal Ali"));   // the pin is written 250 ms later; pinned rows come first
        assertEquals(1, flag("pinned", bilal));
        assertEquals(View.GONE, dashboard.findViewById(R.id.rlSelection).getVisibility());

        longPress(list, "Ali");
        dashboard.findViewById(R.id.ibArchived).performClick();
        await(() -> items(list) == 1);
        assertEquals("1 customer archived!", ShadowToast.getTextOfLatestToast());
        assertEquals("Bilal", names(list));
        assertEquals(1, flag("isArchived", ali));

        customers.requireView().findViewById(R.id.linearArchived).performClick();
        ArchivedActivity archived = next(dashboard, ArchivedActivity.class);
        RecyclerView archivedList = archived.findViewById(R.id.recyclerView);
        await(() -> items(archivedList) == 1);
        assertEquals("Ali", names(archivedList));
        longPress(archivedList, "Ali");
        archived.findViewById(R.id.ibArchived).performClick();   // on this screen: unarchive
        await(() -> items(archivedList) == 0);
        assertEquals(0, flag("isArchived", ali));
    }

    @Test
    public void archivedScreensSelectionBarCountsTheRowsSelected() {
        business = signedInWithBusiness("Shop");
        customer("Ali", "500", null);
        customer("Bilal", "100", null);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        CustomerFragment customers = customersTab(dashboard, 2);
        RecyclerView list = customers.requireView().findViewById(R.id.recyclerView);
        longPress(list, "Ali");
        longPress(list, "Bilal");
        dashboard.findViewById(R.id.ibArchived).performClick();
        await(() -> items(list) == 0);

        customers.requireView().findViewById(R.id.linearArchived).performClick();
        ArchivedActivity archived = next(dashboard, ArchivedActivity.class);
        RecyclerView archivedList = archived.findViewById(R.id.recyclerView);
        await(() -> items(archivedList) == 2);
        longPress(archivedList, "Ali");
        assertEquals("1", ((TextView) archived.findViewById(R.id.tvSelectCount)).getText().toString());
        longPress(archivedList, "Bilal");
        assertEquals("2", ((TextView) archived.findViewById(R.id.tvSelectCount)).getText().toString());
    }

    @Test
    public void filterAndSortNarrowAndOrderTheCustomers() {
        business = signedInWithBusiness("Shop");
        customer("Ali", "500", null);
        customer("Bilal", null, "100");
        customer("Dawood", "900", null);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        CustomerFragment customers = customersTab(dashboard, 3);
        RecyclerView list = customers.requireView().findViewById(R.id.recyclerView);

        customers.requireView().findViewById(R.id.ibFilters).performClick();
        ShadowLooper.idleMainLooper();
        View sheet = ((DialogFragment) customers.getChildFragmentManager().findFragmentByTag("CustomerFiltersBottomSheet")).requireView();
        sheet.findViewById(R.id.linearRed).performClick();      // to receive
        sheet.findViewById(R.id.rlHighest).performClick();
        sheet.findViewById(R.id.btnResult).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Dawood Ali", names(list));   // Bilal is owed money, not owing it
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void sortSheetsAToZCircleTouchedSortsTheCustomers() throws Exception {
        business = signedInWithBusiness("Shop");
        customer("Ali", "500", null);
        for (long second = System.currentTimeMillis() / 1000; System.currentTimeMillis() / 1000 == second; ) Thread.sleep(20);
        customer("Bilal", "100", null);   // a second later: listed first
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        CustomerFragment customers = customersTab(dashboard, 2);
        RecyclerView list = customers.requireView().findViewById(R.id.recyclerView);
        assertEquals("Bilal Ali", names(list));

        customers.requireView().findViewById(R.id.ibFilters).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // the sheet laid out
        View sheet = ((DialogFragment) customers.getChildFragmentManager().findFragmentByTag("CustomerFiltersBottomSheet")).requireView();
        touch(sheet.findViewById(R.id.rbA_Z), "");   // the circle itself, not its row
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        sheet.findViewById(R.id.btnResult).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Ali Bilal", names(list));
    }

    private static String column(Cursor row, String name) {
        return row.getString(row.getColumnIndexOrThrow(name));
    }

    /** The setup steps, as CreateFirstBusinessActivity starts them for the business it has just saved, past the owner's and the business's names (filled from the business). */
    private static NewCatTypeActivity setupAtItsType(String id) {
        NewCatTypeActivity setup = Robolectric.buildActivity(NewCatTypeActivity.class,
                new Intent().putExtra("bId", id).putExtra("bFbId", "fb-Shop")).setup().get();
        setup.findViewById(R.id.rlProgress).performClick();
        setup.findViewById(R.id.rlProgress).performClick();
        return setup;
    }

    @Test
    public void firstBusinessSetupKeepsTypeCategoryAndAddress() {
        String id = signedInWithBusiness("Shop");
        NewCatTypeActivity setup = setupAtItsType(id);
        View next = setup.findViewById(R.id.rlProgress);
        setup.findViewById(R.id.linearRetail).performClick();
        next.performClick();
        setup.findViewById(R.id.linearGrocery).performClick();
        next.performClick();
        next.performClick();                                       // the address left empty
        assertEquals(setup.getString(R.string.req), String.valueOf(((EditText) setup.findViewById(R.id.etLocation)).getError()));

        ((EditText) setup.findViewById(R.id.etLocation)).setText("12 Market St");
        ((EditText) setup.findViewById(R.id.etCity)).setText("North Town");
        ((Spinner) setup.findViewById(R.id.spinner)).setSelection(1);
        ShadowLooper.idleMainLooper();
        String city = ((TextView) setup.findViewById(R.id.tvSpinner)).getText().toString();
        next.performClick();

        assertEquals(View.VISIBLE, setup.findViewById(R.id.rlThanks).getVisibility());
        assertEquals("Shop is ready for use", ((TextView) setup.findViewById(R.id.txtCreated)).getText().toString());
        try (Cursor row = db().getBusinessDetails(id)) {
            row.moveToFirst();
            assertEquals("4", column(row, "type"));
            assertEquals("101", column(row, "category"));
            assertEquals("12 Market St,_,North Town", column(row, "address"));
            assertEquals(city, column(row, "city"));
        }
        setup.findViewById(R.id.btnStart).performClick();
        assertEquals(DashboardActivity.class.getName(), Shadows.shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstBusinessSetupShowsTheTypeAndCategoryTypedIn() {
        NewCatTypeActivity setup = setupAtItsType(signedInWithBusiness("Shop"));
        View next = setup.findViewById(R.id.rlProgress);
        setup.findViewById(R.id.linearOtherType).performClick();
        ((EditText) setup.findViewById(R.id.etOtherType)).setText("Tailoring");
        next.performClick();
        setup.findViewById(R.id.linearOther).performClick();
        ((EditText) setup.findViewById(R.id.etOtherCat)).setText("Bakery");
        next.performClick();

        assertEquals("Tailoring", text(setup, R.id.txType));
        assertEquals("Bakery", text(setup, R.id.txCat));
    }

    @Test
    public void businessSetupOpenedAgainShowsTheTypeTypedWithAHyphen() {
        String id = signedInWithBusiness("Shop");
        NewCatTypeActivity setup = setupAtItsType(id);
        setup.findViewById(R.id.linearOtherType).performClick();
        ((EditText) setup.findViewById(R.id.etOtherType)).setText("Mobile - Repair");
        setup.findViewById(R.id.rlProgress).performClick();

        // the business card sheet's set-up opens the same steps for this business
        NewCatTypeActivity again = Robolectric.buildActivity(NewCatTypeActivity.class, new Intent().putExtra("userType", "existing")
                .putExtra("bEdit", "bEdit").putExtra("screen", "already").putExtra("bFbId", "fb-Shop").putExtra("bId", id)).setup().get();
        assertEquals("Mobile - Repair", ((EditText) again.findViewById(R.id.etOtherType)).getText().toString());
    }

    @Test
    public void businessCardShowsTheBusinessDetails() {
        signedInWithBusiness("Shop");
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();   // the bottom bar's More
        more.findViewById(R.id.linearBusinessCard).performClick();
        BusinessCardsActivity cards = next(more, BusinessCardsActivity.class);
        cards.findViewById(R.id.rvBaddress).performClick();   // the address row: house and city typed
        ((EditText) cards.findViewById(R.id.edHouse)).setText("12 Market St");
        ((EditText) cards.findViewById(R.id.edCity)).setText("North Town");
        cards.findViewById(R.id.saveAddress).performClick();
        cards.findViewById(R.id.rvBemail).performClick();     // the email row
        ((EditText) cards.findViewById(R.id.edEmail)).setText("shop@mail.example");
        cards.findViewById(R.id.saveEmail).performClick();
        more.findViewById(R.id.linearBusinessCard).performClick();   // the card opened again shows what was kept

        View card = await(next(more, BusinessCardsActivity.class), card_1.class).requireView();
        TextView name = card.findViewById(R.id.businessName);
        await(() -> name.getText().toString().equals("Shop"));

        assertEquals("Owner", ((TextView) card.findViewById(R.id.name)).getText().toString());
        assertEquals("03001234567", ((TextView) card.findViewById(R.id.phone)).getText().toString());
        assertEquals("shop@mail.example", ((TextView) card.findViewById(R.id.email)).getText().toString());
        assertEquals("12 Market St", ((TextView) card.findViewById(R.id.address)).getText().toString());
        assertEquals("North Town", ((TextView) card.findViewById(R.id.city)).getText().toString());
    }

    @Test
    public void businessEmailWithDigitsHyphenAndSubdomainIsKept() {
        String id = signedInWithBusiness("Shop");
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        more.findViewById(R.id.linearBusinessCard).performClick();
        BusinessCardsActivity cards = next(more, BusinessCardsActivity.class);
        cards.findViewById(R.id.rvBemail).performClick();
        ((EditText) cards.findViewById(R.id.edEmail)).setText("Ali.Khan@Shop-24.mail.example");
        cards.findViewById(R.id.saveEmail).performClick();

        try (Cursor row = db().getBusinessDetails(id)) {
            row.moveToFirst();
            assertEquals("Ali.Khan@Shop-24.mail.example", column(row, "email"));
        }
    }

    private static Fragment await(androidx.fragment.app.FragmentActivity activity, Class<? extends Fragment> type) {
        Fragment[] found = new Fragment[1];
        await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void romanUrduSlidesLeadToTermsAndToSignIn() {
        LanguageSelectActivity language = Robolectric.setupActivity(LanguageSelectActivity.class);   // first run
        language.findViewById(R.id.btnRomanUrdu).performClick();
        AboutActivity about = next(language, AboutActivity.class);

        assertTrue(screen(about).contains("Apka Khata. Hmesha apke sath"));
        about.findViewById(R.id.tv_T_and_C).performClick();
        next(about, TermsandConditions.class);
        about.findViewById(R.id.btnStart).performClick();
        assertEquals(NewOTPActivity.class.getName(), Shadows.shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}

package com.eldetec.digikhata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.graphics.Color;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.Signature;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.wallet.PayFastBankActivity;
import com.eldetec.digikhata.activity.wallet.UpgradeKYC;
import com.eldetec.digikhata.activity.wallet.WalletDetailActivity;
import com.eldetec.digikhata.activity.wallet.DebitCredit.DebitCard;
import com.eldetec.digikhata.activity.wallet.MoneyOut.MoneyOut;
import com.eldetec.digikhata.activity.wallet.kyc.BusinessInfoDetailedKYC;
import com.eldetec.digikhata.activity.wallet.kyc.CnicKyc;
import com.eldetec.digikhata.activity.wallet.kyc.KycBank;
import com.eldetec.digikhata.activity.wallet.kyc.NewKyc;
import com.eldetec.digikhata.activity.wallet.kyc.NewLiveFeed;
import com.eldetec.digikhata.activity.wallet.kyc.NewSignAgreement;
import com.eldetec.digikhata.activity.wallet.kyc.ShopInfo;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaStore;
import org.robolectric.shadows.ShadowToast;

/** Wallet: money out within the server's limits and with its code, money in by card, and KYC from the card to the bank until approved. */
public class WalletKycJobsTest extends JobTestBase {

    @Test
    public void moneyOutKeepsTheServersLimitsAsksForTheCodeThenTakesItOffTheBalanceAndStatement() {
        signedIn();
        localServer.moneyIn(PHONE.substring(1), 1250);
        localServer.paymentsApproved = true;
        walletHome("1250.00");                                           // where money out starts
        // an installed app is signed (the code-request reads the signature's hash); Robolectric's package has none
        Shadows.shadowOf(context().getPackageManager()).getInternalMutablePackageInfo(context().getPackageName()).signatures = new Signature[] {new Signature("0102")};
        // the wallet's user check (ParentClass.airtimeUseralready) keeps the limits the server sets for this user
        MoneyOut check = Robolectric.buildActivity(MoneyOut.class).get();
        check.airtimeUseralready(check);
        await(() -> SharedPreferenceClass.getIntegerValue("SMSCount", -1) == 0);
        // as BankAccountActivity.BankNext opens it for a saved account
        Intent saved = new Intent(context(), MoneyOut.class).putExtra("oId", 0).putExtra("b_name", "Meezan Bank").putExtra("phone", "03001234567")
                .putExtra("bank_a_title", "Account holder 0123").putExtra("bank_bank_charges", 0.0).putExtra("account_number", "01234567890123")
                .putExtra("iban_number", "").putExtra("logo", "").putExtra("currentbalance", "1250.0").putExtra("charges", 0.0).putExtra("time", 1)
                .putExtra("icon", "").putExtra("bankId", "3").putExtra("from", "moneyOut").putExtra("accountID", "1");
        MoneyOut out = Robolectric.buildActivity(MoneyOut.class, saved).setup().get();
        assertEquals("Enter amount between Rs.100 and Rs.50,000", ((TextView) out.findViewById(R.id.tvAmountLimit)).getText().toString());
        EditText amount = out.findViewById(R.id.etAmount);

        amount.setText("60");
        out.findViewById(R.id.btnamountenext).performClick();
        assertEquals("Amount must be greater than Rs.100", String.valueOf(amount.getError()));

        amount.setText("500");
        out.findViewById(R.id.btnamountenext).performClick();
        assertEquals("Rs. 500", ((TextView) dialogShown().findViewById(R.id.tvAmount)).getText().toString());
        dialogShown().findViewById(R.id.tvReqMPIN).performClick();
        await(() -> dialogShown() != null && dialogShown().findViewById(R.id.etsix) != null);   // the code was sent
        Dialog code = dialogShown();
        for (int box : new int[] {R.id.etone, R.id.ettwo, R.id.etthree, R.id.etfour, R.id.etfive, R.id.etsix}) ((EditText) code.findViewById(box)).setText("1");
        Dialog receipt = receipt();
        assertEquals("500", ((TextView) receipt.findViewById(R.id.tvamount)).getText().toString());
        assertEquals("Rs 750.00", ((TextView) receipt.findViewById(R.id.tvdigiaccount)).getText().toString());   // what is left

        WalletDetailActivity statement = Robolectric.buildActivity(WalletDetailActivity.class).setup().get();
        RecyclerView lines = statement.findViewById(R.id.reyclerView);
        await(() -> statement.findViewById(R.id.idPBLoading).getVisibility() == View.GONE);
        assertEquals("2", ((TextView) statement.findViewById(R.id.txEntries)).getText().toString());
        String line = screen(row(lines, "MoneyOut"));
        assertTrue(line, line.contains("500") && line.contains("750.0") && line.contains("01234567890123"));
    }

    @Test
    public void moneyInByCardIsConfirmedThenAddedToTheBalance() {
        signedIn();
        localServer.paymentsApproved = true;
        PaymentDashboardActivity home = Robolectric.buildActivity(PaymentDashboardActivity.class).setup().get();
        home.findViewById(R.id.linearcashin).performClick();
        sheetView(home, "MoneyInBttomSheet").findViewById(R.id.linearBank).performClick();
        sheetView(home, "BanksbottomSheets").findViewById(R.id.linearDC).performClick();
        DebitCard card = next(home, DebitCard.class);
        ((EditText) card.findViewById(R.id.etAccNumber)).setText("4111111111111111");
        ((EditText) card.findViewById(R.id.etCvv)).setText("123");
        ((EditText) card.findViewById(R.id.etAmount)).setText("500");
        card.findViewById(R.id.etMonth).performClick();                      // the card's expiry, from the date picker
        DatePickerDialog expiry = (DatePickerDialog) dialogShown();
        expiry.updateDate(2030, 4, 1);
        expiry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("05 / 2030", ((TextView) card.findViewById(R.id.etMonth)).getText().toString());

        card.findViewById(R.id.btnamountenext).performClick();
        Dialog confirm = dialogShown();
        assertEquals("**** **** **** 1111", ((TextView) confirm.findViewById(R.id.accNumber)).getText().toString());
        confirm.findViewById(R.id.tvReqMPIN).performClick();
        assertEquals("Rs 500.00", ((TextView) receipt().findViewById(R.id.tvdigiaccount)).getText().toString());   // the balance now
        walletHome("500.00");
    }

    @Test
    public void moneyInsBankSheetOffersTheCardWhenTheServerLeavesItOn() {
        signedIn();
        localServer.paymentsApproved = true;
        PaymentDashboardActivity home = Robolectric.buildActivity(PaymentDashboardActivity.class).setup().get();
        home.findViewById(R.id.linearcashin).performClick();
        sheetView(home, "MoneyInBttomSheet").findViewById(R.id.linearBank).performClick();
        assertTrue(sheetView(home, "BanksbottomSheets").findViewById(R.id.linearDC).isShown());   // the card row, to tap
    }

    @Test
    @Config(shadows = PhotoFromFile.class)
    public void kycOfCardSelfieShopAndBankIsApprovedByTheServerThenMoneyOutGoesOn() throws Exception {
        signedIn();
        Shadows.shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        ActivityController<CnicKyc> opened = Robolectric.buildActivity(CnicKyc.class).setup();   // as NewKyc2 opens it for a first KYC
        CnicKyc card = opened.get();
        selfie(card, photo);
        await(() -> "Please Capture a clear Selfie ".equals(ShadowToast.getTextOfLatestToast()));   // a blank frame holds no face
        for (int x = 24; x < 40; x++) for (int y = 16; y < 32; y++) photo.setPixel(x, y, Color.DKGRAY);   // a face in the frame
        selfie(card, photo);
        card.findViewById(R.id.imvFront).performClick();                     // the new card, front then back
        sheetView(card, "CnicTypeSelectBottomSheet").findViewById(R.id.rvNext).performClick();
        NewLiveFeed feed = next(card, NewLiveFeed.class);
        for (int side = 0; side < 2; side++) {
            Intent shot = Shadows.shadowOf(feed).getNextStartedActivityForResult().intent;
            Shadows.shadowOf(feed).receiveResult(shot, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        }
        opened.pause().stop().restart().start().resume();
        await(() -> CnicKyc.isFront && CnicKyc.isBack);                      // both sides uploaded
        ((EditText) card.findViewById(R.id.tieMothersNameNew)).setText("Amina");
        ((EditText) card.findViewById(R.id.tiePlaceOfBirthNew)).setText("Lahore");
        card.findViewById(R.id.submit).performClick();
        await(card::isFinishing);

        ShopInfo shop = Robolectric.buildActivity(ShopInfo.class, new Intent().putExtra("isEdit", true)).setup().get();   // as NewKyc2 opens it
        submitShop(shop);
        assertEquals("Saved successfully", ShadowToast.getTextOfLatestToast());

        ActivityController<NewKyc> status = Robolectric.buildActivity(NewKyc.class).setup();   // as KYCBottomsheet opens it
        NewKyc kyc = status.get();
        await(() -> !SharedPreferenceClass.getValue("isKycInReview", "").isEmpty());   // the server's KYC status
        status.pause().resume();
        assertEquals("In review", ((TextView) kyc.findViewById(R.id.tvKYC)).getText().toString());
        kyc.findViewById(R.id.rvBank).performClick();                       // the bank step opens once the shop is in
        ActivityController<KycBank> bankStep = Robolectric.buildActivity(KycBank.class, Shadows.shadowOf(kyc).getNextStartedActivity()).setup();
        KycBank bank = bankStep.get();
        bank.findViewById(R.id.selectBankRv).performClick();
        PayFastBankActivity banks = next(bank, PayFastBankActivity.class);
        RecyclerView list = banks.findViewById(R.id.recyclerView);
        await(() -> items(list) > 0);
        clickRow(list, "Meezan Bank");
        bankStep.pause().stop().restart().start().resume();
        assertEquals("Meezan Bank", ((TextView) bank.findViewById(R.id.tieBankName)).getText().toString());
        ((EditText) bank.findViewById(R.id.tieAccountNumber)).setText("01234567890123");
        ((EditText) bank.findViewById(R.id.tieAccountTitle)).setText("Shop Owner");
        bank.findViewById(R.id.submit).performClick();
        await(bank::isFinishing);

        ActivityController<NewKyc> again = Robolectric.buildActivity(NewKyc.class).setup();   // KYC opened again
        await(() -> "success".equals(SharedPreferenceClass.getValue("isKycInReview", "")));   // the server approved
        again.pause().resume();
        assertEquals("Approved KYC", ((TextView) again.get().findViewById(R.id.tvKYC)).getText().toString());
        PaymentDashboardActivity home = Robolectric.buildActivity(PaymentDashboardActivity.class).setup().get();
        home.findViewById(R.id.linearmoneyout).performClick();              // no KYC sheet now: on to the bank to send to
        ShadowLooper.idleMainLooper();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("KYCBottom"));
    }

    @Test
    public void agreementsSignaturePickedFromTheGalleryIsUploadedAndSubmitted() throws Exception {
        signedIn();
        Shadows.shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        NewSignAgreement sign = Robolectric.buildActivity(NewSignAgreement.class, new Intent().putExtra("edit", true)).setup().get();   // as NewKyc2's agreement row opens it
        sign.findViewById(R.id.rvHead).performClick();
        dialogShown().findViewById(R.id.galleryRv).performClick();          // the photo dialog's gallery
        ShadowActivity.IntentForResult gallery = Shadows.shadowOf(sign).getNextStartedActivityForResult();
        Shadows.shadowOf(sign).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        await(sign::isFinishing);                                           // uploaded, then the agreement submitted
        String kept = new String(new URL(System.getProperty("digikhata.server") + "/api/userKycOldData").openStream().readAllBytes());
        assertTrue(kept, kept.contains("\"digital_signature_image\":\"http"));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void shopInfosRentedTouchedOnAPhonesScreenIsWhatItsSubmitSends() throws Exception {
        signedIn();
        ShopInfo shop = Robolectric.buildActivity(ShopInfo.class, new Intent().putExtra("isEdit", true)).setup().get();   // as NewKyc2 opens it
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        touch(shop.findViewById(R.id.owned), "Owned");
        touch(shop.findViewById(R.id.rented), "Rented");
        ShadowLooper.idleMainLooper();                                      // the clicks the touches posted
        assertFalse(((CompoundButton) shop.findViewById(R.id.owned)).isChecked());   // one choice
        ((EditText) shop.findViewById(R.id.tieFloors)).setText("3");
        ((EditText) shop.findViewById(R.id.tieNumberBrach)).setText("2");
        submitShop(shop);
        String kept = new String(new URL(System.getProperty("digikhata.server") + "/api/userKycOldData").openStream().readAllBytes());
        assertTrue(kept, kept.contains("\"ownershipType\":\"rented\"") && kept.contains("\"noOfFloors\":\"3\"") && kept.contains("\"noOfBranches\":\"2\"")
                && kept.contains("\"shopAddress\":\"Shop # 4, Main Market\""));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void businessKycsCategoryFieldTouchedOpensItsSheetAndTheLegalStatusPickedIsSent() throws Exception {
        signedIn();
        BusinessInfoDetailedKYC business = Robolectric.buildActivity(BusinessInfoDetailedKYC.class, new Intent().putExtra("show", true)).setup().get();   // as NewKyc2 opens it
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        touch(business.findViewById(R.id.tieType), "");                     // the category field, still empty
        RecyclerView categories = sheetView(business, "KycCategoriesBottomSheet").findViewById(R.id.recyclerView);
        row(categories, "Grocery").findViewById(R.id.linearClick).performClick();
        ((EditText) business.findViewById(R.id.tieBusinessName)).setText("Shop");
        touch(business.findViewById(R.id.radioButtonSoleProprietorship), "Sole proprietorship");
        touch(business.findViewById(R.id.radioButtonPartnership), "Partnership");
        ShadowLooper.idleMainLooper();
        business.findViewById(R.id.submitNewButton).performClick();
        await(business::isFinishing);
        String kept = new String(new URL(System.getProperty("digikhata.server") + "/api/userKycOldData").openStream().readAllBytes());
        assertTrue(kept, kept.contains("\"businessCategory\":\"Grocery\"") && kept.contains("\"categoryCode\":\"101\"") && kept.contains("\"legalStatus\":\"Partnership\""));
    }

    @Test
    public void businessKycsCategorySheetOpenWhileThePhoneTurnsOpensAgainAndGivesItsCategory() {
        signedIn();
        ActivityController<BusinessInfoDetailedKYC> business = Robolectric.buildActivity(BusinessInfoDetailedKYC.class, new Intent().putExtra("show", true)).setup();
        business.get().findViewById(R.id.tieType).performClick();
        ShadowLooper.idleMainLooper();

        business.recreate();   // the phone turned: the screen and its open sheet made again
        ShadowLooper.idleMainLooper();
        business.get().findViewById(R.id.tieType).performClick();
        RecyclerView categories = sheetView(business.get(), "KycCategoriesBottomSheet").findViewById(R.id.recyclerView);
        row(categories, "Grocery").findViewById(R.id.linearClick).performClick();
        assertEquals("Grocery", text(business.get(), R.id.tieType));
    }

    @Test
    public void upgradesAddressPhotoIsSentWhenTheCameraIsAllowedAfterTheFirstTap() throws Exception {
        signedIn();
        java.io.File bill = new java.io.File(context().getFilesDir(), "bill.jpg");   // a utility bill in the phone's gallery
        try (FileOutputStream out = new FileOutputStream(bill)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        UpgradeKYC upgrade = Robolectric.buildActivity(UpgradeKYC.class).setup().get();   // as UpgradeAccountBottomSheet opens it
        upgrade.findViewById(R.id.btnAddAddress).performClick();            // the camera not allowed yet: the phone asks
        Shadows.shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA);
        upgrade.onRequestPermissionsResult(Shadows.shadowOf(upgrade).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.CAMERA}, new int[] {android.content.pm.PackageManager.PERMISSION_GRANTED});
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.linearGallery).performClick();
        Intent pick = Shadows.shadowOf(upgrade).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(upgrade).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(bill)));   // the bill picked
        URL kept = new URL(System.getProperty("digikhata.server") + "/api/userKycOldData");
        await(() -> {
            try (InputStream in = kept.openStream()) {
                return new String(in.readAllBytes()).contains("\"addressConfirmation.filename\"");   // the photo reached the server
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void oldCardsFormOnAPhonesScreenShowsEachFieldOnceAndATouchOnItsDateOpensThePicker() {
        signedIn();
        CnicKyc card = Robolectric.buildActivity(CnicKyc.class).setup().get();   // as NewKyc2 opens it for a first KYC
        card.findViewById(R.id.imvFront).performClick();                     // the card type asked first
        View sheet = sheetView(card, "CnicTypeSelectBottomSheet");
        sheet.findViewById(R.id.lrOld).performClick();
        sheet.findViewById(R.id.rvNext).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int[][] oldAndNew = {{R.id.tiePlaceOfBirth, R.id.tiePlaceOfBirthNew}, {R.id.tieFatherName, R.id.tieFatherNameNew},
                {R.id.tieCnicFatherOld, R.id.tieFatherCnicNew}, {R.id.tieMothersName, R.id.tieMothersNameNew}, {R.id.tieAddressOld, R.id.tieAddress}};
        for (int[] field : oldAndNew) {
            assertTrue(card.findViewById(field[0]).isShown());
            assertFalse(card.findViewById(field[1]).isShown());
        }
        touch(card.findViewById(R.id.tieDob), "");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(dialogShown() instanceof DatePickerDialog);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void cnicKycsFrontPhotoTouchedOnAPhonesScreenOpensTheCardTypeSheet() {
        signedIn();
        CnicKyc card = Robolectric.buildActivity(CnicKyc.class).setup().get();   // as NewKyc2 opens it for a first KYC
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        touch(card.findViewById(R.id.imvFront), "");                        // no photo yet: its placeholder
        assertTrue(sheetView(card, "CnicTypeSelectBottomSheet").findViewById(R.id.rvNext).isShown());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void cnicKycsPhotoSlotsStandFrontBackSelfieEachAboveItsWord() {
        signedIn();
        CnicKyc card = Robolectric.buildActivity(CnicKyc.class).setup().get();   // as NewKyc2 opens it for a first KYC
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // laid out
        int[] slots = {R.id.imvFront, R.id.imvBack, R.id.imvFace};
        String[] words = {"CNIC front", "CNIC back", "Selfie"};
        int above = 0;                                                      // where the slot before ends
        for (int i = 0; i < slots.length; i++) {
            View slot = card.findViewById(slots[i]);
            ArrayList<View> word = new ArrayList<>();
            card.getWindow().getDecorView().findViewsWithText(word, words[i], View.FIND_VIEWS_WITH_TEXT);
            assertEquals(words[i], 1, word.size());
            assertTrue(words[i], above <= slot.getTop() && slot.getBottom() <= word.get(0).getTop());
            above = word.get(0).getBottom();
        }
    }

    /** A phone's MediaStore decodes the photo's file; Robolectric's (legacy graphics) answers a blank placeholder for any photo. */
    @Implements(MediaStore.Images.Media.class)
    public static class PhotoFromFile extends ShadowMediaStore.ShadowImages.ShadowMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** A selfie, taken by the camera app into the file the KYC screen gave it. */
    private static void selfie(CnicKyc kyc, Bitmap photo) throws Exception {
        kyc.findViewById(R.id.imvFace).performClick();
        ShadowActivity.IntentForResult camera = Shadows.shadowOf(kyc).getNextStartedActivityForResult();
        try (FileOutputStream out = new FileOutputStream(MyApplication.cameraPhotoPath)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Shadows.shadowOf(kyc).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
    }

    /** Shop info's address, duration and area typed, then Submit. */
    private void submitShop(ShopInfo shop) {
        ((EditText) shop.findViewById(R.id.tvAddress)).setText("Shop # 4, Main Market");
        ((EditText) shop.findViewById(R.id.tieDuration)).setText("3");
        ((EditText) shop.findViewById(R.id.etDivision)).setText("Lahore");
        ((EditText) shop.findViewById(R.id.etDistrict)).setText("Lahore");
        ((EditText) shop.findViewById(R.id.etTehsil)).setText("City");
        ((EditText) shop.findViewById(R.id.etUC)).setText("UC 12");
        shop.findViewById(R.id.submit).performClick();
        await(shop::isFinishing);
    }
}

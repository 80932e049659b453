/*
 * Reads a saved snapshot of a user's earlier KYC data from the private shared-preferences file
 * "UserKycOldData": onboarding record ids, business and shop location, identity card details,
 * business profile figures and digiCash account fields. Each getter is a single lookup under a
 * fixed key prefixed "old_", with no caching or parsing in this class. The class only reads.
 * Values exist only if other code has written them to the same file under the same keys, and an
 * absent key yields the default rather than an error.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

import android.content.Context;
import android.content.SharedPreferences;

public class UserKycDataRetriever {

    /**
     * Opened once in the constructor and never reassigned; every getter reads through it.
     */
    private SharedPreferences sharedPreferences;

    public UserKycDataRetriever(Context context){
        // MODE_PRIVATE keeps the file to this app. The name must match the writer's exactly, or
        // every getter returns its default.
        sharedPreferences = context.getSharedPreferences("UserKycOldData", Context.MODE_PRIVATE);
    }

    /**
     * Returns 0 when the key is absent, so a stored 0 cannot be told apart from a missing id.
     * getInt throws ClassCastException if the key holds another type, such as a String.
     */
    public int getPosOnboardKycId(){
        return sharedPreferences.getInt("old_posOnboardKyc_id", 0);
    }

    public int getPosOnboardKycUserId(){
        return sharedPreferences.getInt("old_posOnboardKyc_userId", 0);
    }

    /**
     * String getters here return an empty string, not null, when the key is absent. A non-String
     * value stored under the key makes getString throw ClassCastException.
     */
    public String getPosOnboardKycUserMobile(){
        return sharedPreferences.getString("old_posOnboardKyc_userMobile", "");
    }

    public String getPosOnboardKycSignAndStamp(){
        return sharedPreferences.getString("old_posOnboardKyc_signAndStamp", "");
    }

    public String getPosOnboardKycCreatedAt(){
        return sharedPreferences.getString("old_posOnboardKyc_createdAt", "");
    }

    public String getPosOnboardKycUpdatedAt(){
        return sharedPreferences.getString("old_posOnboardKyc_updatedAt", "");
    }

    public String getBusinessFeatureName(){
        return sharedPreferences.getString("old_businessFeatureName", "");
    }

    /**
     * Coordinates come back as text and must be parsed by the caller; an unset value is empty, so
     * parsing it straight to a number fails.
     */
    public String getBusinessLat(){
        return sharedPreferences.getString("old_businessLat", "");
    }

    public String getBusinessLng(){
        return sharedPreferences.getString("old_businessLng", "");
    }

    /**
     * Each address part is its own key and is read independently, so one part can be filled while
     * another is empty.
     */
    public String getBusinessAddressLine(){
        return sharedPreferences.getString("old_businessAddressLine", "");
    }

    public String getBusinessCountryName(){
        return sharedPreferences.getString("old_businessCountryName", "");
    }

    public String getBusinessLocality(){
        return sharedPreferences.getString("old_businessLocality", "");
    }

    public String getBusinessSubAdminArea(){
        return sharedPreferences.getString("old_businessSubAdminArea", "");
    }

    public String getBusinessSubLocality(){
        return sharedPreferences.getString("old_businessSubLocality", "");
    }

    public String getBusinessAdminArea(){
        return sharedPreferences.getString("old_businessAdminArea", "");
    }
    public String getBusinessCity(){
        return sharedPreferences.getString("old_businessCity", "");
    }
    /**
     * Reads old_businessPostalCode, a different key from old_postalCode read by getPostalCode
     * below; the two need not hold the same value.
     */
    public String getBusinessPostalCode(){
        return sharedPreferences.getString("old_businessPostalCode", "");
    }
    /**
     * Front and back signatory card entries use separate keys and are returned exactly as stored.
     */
    public String getCnicFrontSignatory(){
        return sharedPreferences.getString("old_cnicFrontSignatory", "");
    }
    public String getCnicBackSignatory(){
        return sharedPreferences.getString("old_cnicBackSignatory", "");
    }

    /**
     * Shop fields are kept apart from the business location fields above; shop city, latitude and
     * longitude are read further down under their own keys.
     */
    public String getShopArea(){
        return sharedPreferences.getString("old_shopArea", "");
    }

    public String getShopAddress(){
        return sharedPreferences.getString("old_shopAddress", "");
    }

    public String getLegalName(){
        return sharedPreferences.getString("old_legalName", "");
    }

    public String getEstablishedSince(){
        return sharedPreferences.getString("old_establishedSince", "");
    }


    public String getOwnershipType(){
        return sharedPreferences.getString("old_ownershipType", "");
    }

    public String getOwnershipDuration(){
        return sharedPreferences.getString("old_ownershipDuration", "");
    }

    /**
     * Counts such as branches, floors and employees are stored as text. An unset count therefore
     * comes back as an empty string, not 0.
     */
    public String getNoOfBranches(){
        return sharedPreferences.getString("old_noOfBranches", "");
    }

    public String getNoOfFloors(){
        return sharedPreferences.getString("old_noOfFloors", "");
    }

    public String getNoOfEmployees(){
        return sharedPreferences.getString("old_noOfEmployees", "");
    }

    /**
     * Money and ratio figures from here on are also returned as raw text, with no number parsing
     * or unit handling.
     */
    public String getAvgTransactionSize(){
        return sharedPreferences.getString("old_avgTransactionSize", "");
    }

    public String getBusinessType(){
        return sharedPreferences.getString("old_businessType", "");
    }
    public String getLegalEntity(){
        return sharedPreferences.getString("old_legalEntity", "");
    }


    public String getMonthlySalesVolume(){
        return sharedPreferences.getString("old_monthlySalesVolume", "");
    }

    public String getNetProfitMargin(){
        return sharedPreferences.getString("old_netProfitMargin", "");
    }

    /**
     * The method name and the key differ in case: the key is old_6monthsAvgSales with a lowercase
     * m and must be written with that exact spelling.
     */
    public String get6MonthsAvgSales(){
        return sharedPreferences.getString("old_6monthsAvgSales", "");
    }

    public String getCnicExpiryDate(){
        return sharedPreferences.getString("old_cnicExpiryDate", "");
    }

    public String getCnicNumberSignatory(){
        return sharedPreferences.getString("old_cnicNumberSignatory", "");
    }

    public String getAuthorizedSignatory(){
        return sharedPreferences.getString("old_authorizedSignatory", "");
    }
    public String getPostalCode(){
        return sharedPreferences.getString("old_postalCode", "");
    }
    public String getBusinessMCC(){
        return sharedPreferences.getString("old_businessMCC", "");
    }
    /**
     * Reads the key old_Email, not a key matching the method name, so a writer using
     * old_businessEmail would not be found.
     */
    public String getBusinessEmial(){
        return sharedPreferences.getString("old_Email", "");
    }

    public String getShopCity(){
        return sharedPreferences.getString("old_shopCity", "");
    }

    /**
     * Like the business coordinates, shop latitude and longitude are strings and are empty when
     * unset.
     */
    public String getShopLat(){
        return sharedPreferences.getString("old_shopLat", "");
    }

    public String getShopLng(){
        return sharedPreferences.getString("old_shopLng", "");
    }

    /**
     * The digiCash fields that follow share the old_digiCash_ key prefix and are flat strings;
     * status values, dates, image URLs and bank details are not grouped or checked here.
     */
    public String getDigiCashRequestDate(){
        return sharedPreferences.getString("old_digiCash_requestDate", "");
    }

    public String getDigiCashStatus(){
        return sharedPreferences.getString("old_digiCash_status", "");
    }

    public String getDigiCashCodeImage(){
        return sharedPreferences.getString("old_digiCash_codeImage", "");
    }

    public String getDigiCashAccountStatus(){
        return sharedPreferences.getString("old_digiCash_accountStatus", "");
    }

    public String getDigiCashBankStatement(){
        return sharedPreferences.getString("old_digiCash_bankStatement", "");
    }

    public String getDigiCashExpiryDate(){
        return sharedPreferences.getString("old_digiCash_expiryDate", "");
    }

    public String getDigiCashAddressConfirmation(){
        return sharedPreferences.getString("old_digiCash_addressConfirmation", "");
    }

    public String getDigiCashFrontPicUrl(){
        return sharedPreferences.getString("old_digiCash_frontPicUrl", "");
    }

    public String getDigiCashBackPicUrl(){
        return sharedPreferences.getString("old_digiCash_backPicUrl", "");
    }

    public String getDigiCashBankShortName(){
        return sharedPreferences.getString("old_digiCash_bankShortName", "");
    }

    public String getDigiCashCnicFrontStatus(){
        return sharedPreferences.getString("old_digiCash_cnicFrontStatus", "");
    }

    public String getDigiCashPaymentStatus(){
        return sharedPreferences.getString("old_digiCash_paymentStatus", "");
    }

    public String getDigiCashIssueDate(){
        return sharedPreferences.getString("old_digiCash_issueDate", "");
    }

    public String getDigiCashProfilePicUrl(){
        return sharedPreferences.getString("old_digiCash_profilePicUrl", "");
    }

    public String getDigiCashWalletId(){
        return sharedPreferences.getString("old_digiCash_walletId", "");
    }

    public String getDigiCashSystem(){
        return sharedPreferences.getString("old_digiCash_system", "");
    }

    public String getDigiCashAccountTitle(){
        return sharedPreferences.getString("old_digiCash_accountTitle", "");
    }

    public String getDigiCashUserMobile(){
        return sharedPreferences.getString("old_digiCash_userMobile", "");
    }

    public String getDigiCashBankName(){
        return sharedPreferences.getString("old_digiCash_bankName", "");
    }
    public String getDigiCashProfileStatus(){
        return sharedPreferences.getString("old_digiCash_profileStatus", "");
    }
    public String getDigiCashSource(){
        return sharedPreferences.getString("old_digiCash_source", "");
    }
    /**
     * This field is also read as a String, so a boolean stored under its key would make getString
     * throw ClassCastException.
     */
    public String getDigiCashApprovedV2(){
        return sharedPreferences.getString("old_digiCash_approvedV2", "");
    }
    public String getDigiCashBankAccount(){
        return sharedPreferences.getString("old_digiCash_bankAccount", "");
    }
    public String getDigiCashFatherName(){
        return sharedPreferences.getString("old_digiCash_fatherName", "");
    }
    public String getDigiCashBusinessName(){
        return sharedPreferences.getString("old_digiCash_businessName", "");
    }
    public String getDigiCashBankId(){
        return sharedPreferences.getString("old_digiCash_bankId", "");
    }
    public String getDigiCashCnicNumber(){
        return sharedPreferences.getString("old_digiCash_cnicNumber", "");
    }

    public String getDigiCashName(){
        return sharedPreferences.getString("old_digiCash_name", "");
    }
}

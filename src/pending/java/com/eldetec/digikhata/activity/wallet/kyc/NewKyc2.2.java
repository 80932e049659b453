package com.eldetec.digikhata.activity.wallet.kyc;
import android.content.Context;
import android.content.SharedPreferences;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WhatsappBottomSheet;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the previous KYC answers on the device and derives per-section completion flags from the
 * server status strings.
 */
public class NewKyc2 extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {

    /**
     * Only isShopApproved is initialised here. isShopInfoAdded starts as null, so unboxing it
     * before a save sets it throws a NullPointerException.
     */
    Boolean isShopInfoAdded,isShopApproved = false;
    boolean isFirst = true;
    int i=0;

    /**
     * Copies one KYC response into two stores. Keys written through editor go to the
     * "UserKycOldData" file and are only committed by the single apply() near the end. Keys
     * written through SharedPreferenceClass are handled by that class. Each section is wrapped in
     * its own try, so a missing object skips only that section.
     */
    private void saveDataInSharedPreferences(Context context, JSONObject response) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences settings = context.getSharedPreferences("UserKycOldData", 0);
        SharedPreferences.Editor editor = settings.edit();

        try {

            // If BusinessInformation or businessInfo is missing, getJSONObject throws before any
            // put, so none of these keys are written. optString on a missing field gives "".
            JSONObject object = response.getJSONObject("BusinessInformation").getJSONObject("businessInfo");

            editor.putString("old_Email", object.optString("businessEmail"));
            editor.putString("old_noOfEmployees", object.optString("noOfEmployees"));
            editor.putString("old_cnicExpiryDate", object.optString("cnicExpiryDate"));
            editor.putString("old_cnicBackSignatory", object.optString("cnicBackSignatory"));
            editor.putString("old_cnicFrontSignatory", object.optString("cnicFrontSignatory"));
            editor.putString("old_authorizedSignatory", object.optString("authorizedSignatory"));
            editor.putString("old_cnicNumberSignatory", object.optString("cnicNumberSignatory"));
            editor.putString("old_legalName", object.optString("legalName"));
            editor.putString("old_businessType", object.optString("businessType"));
            editor.putString("old_establishedSince", object.optString("establishedSince"));
            editor.putString("old_legalEntity", object.optString("legalEntity"));
            // legalEntity is also mirrored into the SharedPreferenceClass store under typeCompany.
            SharedPreferenceClass.setValue("typeCompany", object.optString("legalEntity"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONObject object = response.getJSONObject("BusinessInformation").getJSONObject("partnershipBusiness");

            // Partner slots are numbered 1 to 6, e.g. namePartner1 through namePartner6. A slot
            // the server leaves out is stored as "", not removed.
            for (int i = 1; i <= 6; i++) {
                SharedPreferenceClass.setValue("old_namePartner" + i, object.optString("namePartner" + i));
                SharedPreferenceClass.setValue("old_cnicBackPartner" + i, object.optString("cnicBackPartner" + i));
                SharedPreferenceClass.setValue("old_cnicFrontPartner" + i, object.optString("cnicFrontPartner" + i));
                SharedPreferenceClass.setValue("old_cnicNumberPartner" + i, object.optString("cnicNumberPartner" + i));
                SharedPreferenceClass.setValue("old_expiryDatePartner" + i, object.optString("expiryDatePartner" + i));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject posOnboardObj = response.getJSONObject("PosOnboardKyc");

            // These stay null only if the lookups below throw. The null checks further down rely
            // on that.
            String businessInfoStatus = null;
            String shopInfoStatus = null;
            String financialInfoStatus = null;
            String partnershipStatus = null;
            String posKycStatus = null;
            String businessImagesStatus = null;
            String directorStatus = null;

            try {
                businessInfoStatus = posOnboardObj.optString("businessInfoStatus");
                shopInfoStatus = posOnboardObj.optString("shopInfoStatus");
                financialInfoStatus = posOnboardObj.optString("financialInfoStatus");
                partnershipStatus = posOnboardObj.optString("partnershipStatus");
                posKycStatus = posOnboardObj.optString("posKycstatus");
                businessImagesStatus = posOnboardObj.optString("businessImagesStatus");
                directorStatus = posOnboardObj.optString("directorStatus");
                // The "" default means a missing field overwrites the earlier old_ value with an
                // empty string.
                editor.putString("old_businessPostalCode", posOnboardObj.optString("rozgarPostal", ""));
                editor.putString("old_businessLat", posOnboardObj.optString("rozgarLat", ""));
                editor.putString("old_businessLng", posOnboardObj.optString("rozgarLng", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A status counts as added when it is non-empty and not "pending". A missing status
            // reads as "" and therefore counts as not added.
            if (businessInfoStatus != null &&  businessInfoStatus.length() > 0 && !businessInfoStatus.equals("pending")) {
                try {
                    SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // isPartnerRequired is only ever cleared here, never set to true, so a value set
                // elsewhere survives unless business info is pending or missing.
                SharedPreferenceClass.setBooleanValue("isPartnerRequired", false);
            }

            if(shopInfoStatus != null &&  shopInfoStatus.length() > 0 && !shopInfoStatus.equals("pending")) {
                isShopInfoAdded = true;
                try {
                    SharedPreferenceClass.setBooleanValue("isShopInfoAdded", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (shopInfoStatus != null &&  shopInfoStatus.length() > 0 &&  shopInfoStatus.equals("success")) {
                isShopInfoAdded = true;
                isShopApproved = true;
                try {
                    SharedPreferenceClass.setBooleanValue("isShopInfoAdded", true);
                    SharedPreferenceClass.setBooleanValue("isShopApproved", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    SharedPreferenceClass.setBooleanValue("isShopInfoAdded", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

                    try {
                      if (financialInfoStatus != null &&  financialInfoStatus.length() > 0 && !financialInfoStatus.equals("pending")) {
                            SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded", true);
                        } else {
                            SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded", false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (partnershipStatus != null &&  partnershipStatus.length() > 0 && !partnershipStatus.equals("pending")) {
                            SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", true);
                        } else {
                            SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        if (posKycStatus != null && posKycStatus.length() > 0 && posKycStatus.equals("pending")) {

                        }
                        if (businessImagesStatus != null &&  businessImagesStatus.length() > 0 && !businessImagesStatus.equals("pending")) {
                            SharedPreferenceClass.setBooleanValue("isDocumentsAdded", true);
                        } else {
                            SharedPreferenceClass.setBooleanValue("isDocumentsAdded", false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // This block must stay after the partnership block. A non-pending
                    // directorStatus forces isPartnersDetailsAdded to true even when
                    // partnershipStatus was pending. It never sets it to false.
                    try {
                        if (directorStatus != null &&   directorStatus.length() > 0 && !directorStatus.equals("pending")) {
                            SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

            // Pending business info also resets the documents flag
            if (businessInfoStatus != null &&  businessInfoStatus.length() > 0 && !businessInfoStatus.equals("pending")) {
                try {
                    SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                SharedPreferenceClass.setBooleanValue("isPartnerRequired", false);
                try {
                    SharedPreferenceClass.setBooleanValue("isDocumentsAdded", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }catch(JSONException e) {
            e.printStackTrace();
        }

        try {
            JSONObject object = response.getJSONObject("BusinessInformation").getJSONObject("limitedCompany");

            // Director slots mirror the partner slots: suffixes 1 to 6, with missing ones stored
            // as "".
            for (int i = 1; i <= 6; i++) {
                SharedPreferenceClass.setValue("old_nameDirector" + i, object.optString("nameDirector" + i));
                SharedPreferenceClass.setValue("old_cnicBackDirector" + i, object.optString("cnicBackDirector" + i));
                SharedPreferenceClass.setValue("old_cnicFrontDirector" + i, object.optString("cnicFrontDirector" + i));
                SharedPreferenceClass.setValue("old_cnicNumberDirector" + i, object.optString("cnicNumberDirector" + i));
                SharedPreferenceClass.setValue("old_expiryDateDirector" + i, object.optString("expiryDateDirector" + i));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Declared outside the try because it is reused by the blocks below.
        JSONObject object = null;
        try {
            object = response.getJSONObject("BusinessInformation").getJSONObject("businessImages");
            SharedPreferenceClass.setValue("old_ntnImage", object.optString("ntnImage"));
            SharedPreferenceClass.setValue("old_utilityBill", object.optString("utilityBill"));
            SharedPreferenceClass.setValue("old_visiting", object.optString("visitingCardImage"));
            SharedPreferenceClass.setValue("old_businessInsideImage", object.optString("businessInsideImage"));
            SharedPreferenceClass.setValue("old_businessOutsideImage", object.optString("businessOutsideImage"));
            SharedPreferenceClass.setValue("old_formAand29", object.optString("formA"));
            SharedPreferenceClass.setValue("old_form29", object.optString("form29"));
            SharedPreferenceClass.setValue("old_associationImage", object.optString("associationImage"));
            SharedPreferenceClass.setValue("old_signatureOnWhitePaper", object.optString("signatureOnWhitePaper"));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // object still holds businessImages from the block above. If that lookup failed,
            // object is null and the broad Exception catch skips all seven keys.
            SharedPreferenceClass.setValue("old_memorandum", object.optString("memorandum"));
            SharedPreferenceClass.setValue("old_partnershipDeed", object.optString("partnershipDeed"));
            SharedPreferenceClass.setValue("old_signAndStampImage", object.optString("signAndStampImage"));
            SharedPreferenceClass.setValue("old_proprietorshipLetter", object.optString("proprietorshipLetter"));
            SharedPreferenceClass.setValue("old_companyRegisterCertificate", object.optString("companyRegisterCertificate"));
            SharedPreferenceClass.setValue("old_boardResolutionOfsignAgreement", object.optString("boardResolutionOfsignAgreement"));
            SharedPreferenceClass.setValue("old_authorityLetter", object.optString("authorityLetter"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // shopInfo is read twice. A failure here does not stop the SharedPreferenceClass
            // writes in the next block.
            object = response.getJSONObject("BusinessInformation").getJSONObject("shopInfo");
            editor.putString("old_shopLat", object.optString("shopLat"));
            editor.putString("old_shopLng", object.optString("shopLng"));
            editor.putString("old_shopArea", object.optString("shopArea"));
            editor.putString("old_shopCity", object.optString("shopCity"));
            editor.putString("old_noOfFloors", object.optString("noOfFloors"));
            editor.putString("old_postalCode", object.optString("postalCode"));
            editor.putString("old_shopAddress", object.optString("shopAddress"));
            editor.putString("old_noOfBranches", object.optString("noOfBranches"));
            editor.putString("old_ownershipType", object.optString("ownershipType"));
            editor.putString("old_ownershipDuration", object.optString("ownershipDuration"));


        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // These four location fields go to the SharedPreferenceClass store, not the
            // UserKycOldData file.
            object = response.getJSONObject("BusinessInformation").getJSONObject("shopInfo");
            SharedPreferenceClass.setValue("old_shopDivision", object.optString("division"));
            SharedPreferenceClass.setValue("old_shopDistrict", object.optString("district"));
            SharedPreferenceClass.setValue("old_shopTehsil", object.optString("tehsil"));
            SharedPreferenceClass.setValue("old_shopUC", object.optString("unionCouncil"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing PosOnboardKyc or kycDataOfDigiCash object skips the rest, including apply()
        try {
            try {
                // financialInfo failures are caught locally so that PosOnboardKyc and
                // kycDataOfDigiCash are still processed and apply() can still run.
                object = response.getJSONObject("BusinessInformation").getJSONObject("financialInfo");
                editor.putString("old_6monthsAvgSales", object.optString("6monthsAvgSales"));
                editor.putString("old_netProfitMargin", object.optString("netProfitMargin"));
                editor.putString("old_avgTransactionSize", object.optString("avgTransactionSize"));
                editor.putString("old_monthlySalesVolume", object.optString("monthlySalesVolume"));

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // If this is missing, getJSONObject throws to the outer catch. Everything queued on
            // editor, including shop and financial fields from earlier blocks, is then never
            // applied.
            object = response.getJSONObject("PosOnboardKyc");
            try {
                // optInt yields 0 when id or userId is absent.
                editor.putInt("old_posOnboardKyc_id", object.optInt("id"));
                editor.putInt("old_posOnboardKyc_userId", object.optInt("userId"));
                editor.putString("old_posOnboardKyc_userMobile", object.optString("userMobile"));
                editor.putString("old_posOnboardKyc_signAndStamp", object.optString("signAndStamp"));
                editor.putString("old_posOnboardKyc_createdAt", object.optString("created_at"));
                editor.putString("old_posOnboardKyc_updatedAt", object.optString("updated_at"));

            } catch (Exception e) {
                e.printStackTrace();
            }

            // A missing kycDataOfDigiCash has the same effect as a missing PosOnboardKyc: control
            // jumps to the outer catch and apply() is skipped.
            JSONObject digiCashObj = response.getJSONObject("kycDataOfDigiCash");
            // businessImages values win. The digiCash image is used only when the stored value is
            // null or empty.
            String ntnImage = SharedPreferenceClass.getValue("old_ntnImage", "");
            // The stored value is read through SharedPreferenceClass, but the fallback is queued
            // on editor, so it lands in UserKycOldData only after apply().
            if (ntnImage == null || ntnImage.length() == 0) {
                editor.putString("old_ntnImage", digiCashObj.optString("ntnImage"));
            }
            String old_visiting = SharedPreferenceClass.getValue("old_visiting", "");
            if (old_visiting == null || old_visiting.length() == 0) {
                SharedPreferenceClass.setValue("old_visiting", digiCashObj.optString("visitingCardImage"));
            }
            String old_utilityBill = SharedPreferenceClass.getValue("old_utilityBill", "");
            if (old_utilityBill == null || old_utilityBill.length() == 0) {
                SharedPreferenceClass.setValue("old_utilityBill", digiCashObj.optString("utilityBill"));
            }
            String old_businessInsideImage = SharedPreferenceClass.getValue("old_businessInsideImage", "");
            if (old_businessInsideImage == null || old_businessInsideImage.length() == 0) {
                SharedPreferenceClass.setValue("old_businessInsideImage", digiCashObj.optString("businessInsideImage"));
            }
            String old_businessOutsideImage = SharedPreferenceClass.getValue("old_businessOutsideImage", "");
            if (old_businessOutsideImage == null ||  old_businessOutsideImage.length() == 0) {
                SharedPreferenceClass.setValue("old_businessOutsideImage", digiCashObj.optString("businessOutsideImage"));
            }
            // Many digiCash fields are written twice: as old_digiCash_* in UserKycOldData, and
            // under a plain key such as nameCnic, cnicNumber or issueDate through
            // SharedPreferenceClass.
            editor.putString("old_digiCash_userMobile", digiCashObj.optString("userMobile"));
            try {
                SharedPreferenceClass.setValue("addressCnic", digiCashObj.optString("address"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                SharedPreferenceClass.setValue("enteredFatherName", digiCashObj.optString("fatherName"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                SharedPreferenceClass.setValue("fatherCnic",digiCashObj.optString("cnicFather"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                SharedPreferenceClass.setValue("placeOfBirth",digiCashObj.optString("placeOfBirth"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                SharedPreferenceClass.setValue("motherName",digiCashObj.optString("motherName"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_fatherName", digiCashObj.optString("fatherName"));
                SharedPreferenceClass.setValue("fatherName",digiCashObj.optString("fatherName"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            editor.putString("old_digiCash_source", digiCashObj.optString("source"));
            editor.putString("old_digiCash_system", digiCashObj.optString("system"));
            editor.putString("old_digiCash_approvedV2", digiCashObj.optString("approvedV2"));
            editor.putString("old_digiCash_requestDate", digiCashObj.optString("requestDate"));
            editor.putString("old_digiCash_paymentStatus", digiCashObj.optString("paymentStatus"));
            editor.putString("old_digiCash_status", digiCashObj.optString("status"));
            editor.putString("old_digiCash_accountStatus", digiCashObj.optString("accountStatus"));
            editor.putString("old_digiCash_accountTitle", digiCashObj.optString("accountTitle"));
            editor.putString("old_digiCash_bankAccount", digiCashObj.optString("bankAccount"));
            editor.putString("old_digiCash_bankName", digiCashObj.optString("bankName"));
            editor.putString("old_digiCash_bankId", digiCashObj.optString("bankId"));
            editor.putString("old_digiCash_bankShortName", digiCashObj.optString("bankShortName"));
            editor.putString("old_digiCash_businessName", digiCashObj.optString("businessName"));
            editor.putString("old_digiCash_name", digiCashObj.optString("name"));
            try {
                SharedPreferenceClass.setValue("nameCnic", digiCashObj.optString("name"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            editor.putString("old_digiCash_walletId", digiCashObj.optString("walletId"));
            editor.putString("old_digiCash_cnicNumber", digiCashObj.optString("cnicNumber"));
            try {
                SharedPreferenceClass.setValue("cnicNumber", digiCashObj.optString("cnicNumber"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            editor.putString("old_digiCash_issueDate", digiCashObj.optString("issueDate"));
            try {
                SharedPreferenceClass.setValue("issueDate", digiCashObj.optString("issueDate"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            editor.putString("old_digiCash_expiryDate", digiCashObj.optString("expiryDate"));
            try {
                SharedPreferenceClass.setValue("expiryDate", digiCashObj.optString("expiryDate"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            editor.putString("old_digiCash_profilePicUrl", digiCashObj.optString("profilePicUrl"));
            editor.putString("old_digiCash_profileStatus", digiCashObj.optString("profileStatus"));
            editor.putString("old_digiCash_frontPicUrl", digiCashObj.optString("frontPicUrl"));
            editor.putString("old_digiCash_cnicFrontStatus", digiCashObj.optString("cnicFrontStatus"));
            editor.putString("old_digiCash_backPicUrl", digiCashObj.optString("backPicUrl"));
            editor.putString("old_digiCash_addressConfirmation", digiCashObj.optString("addressConfirmation"));
            editor.putString("old_digiCash_bankStatement", digiCashObj.optString("bankStatement"));
            editor.putString("old_digiCash_codeImage", digiCashObj.optString("codeImage"));
            // The "" default stores an empty string rather than keeping any earlier value when the
            // field is absent.
            editor.putString("old_businessCity", digiCashObj.optString("city", ""));
            editor.putString("old_businessAddressLine", digiCashObj.optString("address_line", ""));
            editor.putString("old_businessAdminArea", digiCashObj.optString("admin_area", ""));
            editor.putString("old_businessCountryName", digiCashObj.optString("country_name", ""));
            editor.putString("old_businessFeatureName", digiCashObj.optString("feature_name", ""));
            editor.putString("old_businessSubAdminArea", digiCashObj.optString("sub_admin_area", ""));
            editor.putString("old_businessLocality", digiCashObj.optString("locality", ""));
            editor.putString("old_businessSubLocality", digiCashObj.optString("sub_locality", ""));
            editor.putString("old_businessMCC", digiCashObj.optString("mcc", ""));
            // This is the only commit point for editor. apply() commits asynchronously and all
            // puts above reach the file together. Puts added after this line would not be
            // committed by this call.
            editor.apply();

            try {
                SharedPreferenceClass.setValue("placeOfBirth",digiCashObj.optString("placeOfBirth"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                SharedPreferenceClass.setValue("motherName",digiCashObj.optString("motherName"));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            String ex = e.toString();
        }

        // Only the first save on an instance calls onResume(). isFirst is cleared before the call,
        // so if onResume leads back into this method, it will not call onResume again.
        if (isFirst) {
            isFirst = false;
            try {
                onResume();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

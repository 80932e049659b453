/*
 * Sets up the cards screen. onCreate first runs ParentClass's own creation steps and then
 * loadLanguage, inflates activity_cards, and looks up each view it needs by id into a field. Those
 * fields cover a ViewPager with its TabLayout, a back button, an add-details button, and rows of
 * text views, edit texts and layouts for business name, type, category, address, mobile number,
 * owner name and email. onCreate attaches no listeners and no adapter; it only stores references
 * to the views.
 */
package com.eldetec.digikhata.activity.business.cards;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.utilis.ParentClass;
import com.google.android.material.tabs.TabLayout;

/**
 * Extends ParentClass, which supplies loadLanguage. Every view field below is null until onCreate
 * has called setContentView and done the lookups.
 */
public class CardsActivity extends ParentClass {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageButton ibBack;
    private Button btnAddDetails;
    /**
     * Layouts looked up from activity_cards in onCreate. Each is null before that, and it stays
     * null if its id is absent from the inflated layout.
     */
    private LinearLayout linearEditBusinessName, linearSaveBusName, linearEditType, linearSaveType, linearListType, linearCat,
            linearSaveCat, linearListCat, linearEditAddress, linearSaveAddress, linearEditNumber, linearSaveNumber, linearDownload,
            linearCountryCode, linearEditOwnerName, linearSaveOwnerName, linearEditMail, linearMain, linearSaveMail, linearType,
            linearEditCat, linearDownloadShare, linearAddDetails, linearShare;
    /**
     * Row containers, one per card field, bound in onCreate from ids that match their names.
     */
    private RelativeLayout rlBusinessName, rlType, rlOtherType, rlCat, rlOtherCat, rlAddress, rlCity, rlMobile, rlOwnerName, rlEmail;
    /**
     * Bound in onCreate from ids of the same name; onCreate only holds these references and sets
     * no text on them.
     */
    private TextView tvRegisteredMobile, tvBusinessName, tvType, tvCat, tvAddress, tvCity, tvGetLocation, tvMobileNumber, tvCountryCode,
            tvOwnerName, tvEmail, txtSaveBusName, txtSaveType, txtListType, txtSaveCat, txtListCat, txtSaveAddress, txtSaveNumber,
            txtSaveOwnerName, txtSaveMail;
    /**
     * Input fields bound in onCreate; none of their text is read or written during creation.
     */
    private EditText etBusinessName, etOtherType, etOtherCat, etShopBuilding, etAreaLocality, etNumber,
            etOwnerName, etMail;
    private ImageView ivFlag, ivSaveBusName, ivSaveType, ivSaveCat, ivSaveAddress, ivSaveNumber, ivSaveOwnerName, ivSaveMail;
    /**
     * Bound in onCreate right after tvGetLocation, alongside the other location views.
     */
    private ProgressBar pLocation;

    /**
     * Order matters here: findViewById on an Activity searches the current content view. Every
     * lookup must therefore come after setContentView, or it returns null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the layout is inflated only after whatever loadLanguage
        // sets up has taken effect.
        loadLanguage();
        setContentView(R.layout.activity_cards);
        // findViewById is generic, so each assignment casts the found view to the field's type. An
        // id that points at a different view class throws ClassCastException on that line.
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        ibBack = findViewById(R.id.ibBack);
        btnAddDetails = findViewById(R.id.btnAddDetails);
        linearMain = findViewById(R.id.linearMain);
        linearEditBusinessName = findViewById(R.id.linearEditBusinessName);
        linearEditType = findViewById(R.id.linearEditType);
        linearType = findViewById(R.id.linearType);
        linearEditCat = findViewById(R.id.linearEditCat);
        linearCat = findViewById(R.id.linearCat);
        linearEditAddress = findViewById(R.id.linearEditAddress);
        linearEditNumber = findViewById(R.id.linearEditNumber);
        linearCountryCode = findViewById(R.id.linearCountryCode);
        linearEditOwnerName = findViewById(R.id.linearEditOwnerName);
        linearEditMail = findViewById(R.id.linearEditMail);
        linearDownloadShare = findViewById(R.id.linearDownloadShare);
        linearAddDetails = findViewById(R.id.linearAddDetails);
        linearSaveBusName = findViewById(R.id.linearSaveBusName);
        linearSaveType = findViewById(R.id.linearSaveType);
        linearListType = findViewById(R.id.linearListType);
        linearSaveCat = findViewById(R.id.linearSaveCat);
        linearListCat = findViewById(R.id.linearListCat);
        linearSaveAddress = findViewById(R.id.linearSaveAddress);
        linearSaveNumber = findViewById(R.id.linearSaveNumber);
        linearSaveOwnerName = findViewById(R.id.linearSaveOwnerName);
        linearSaveMail = findViewById(R.id.linearSaveMail);
        linearDownload = findViewById(R.id.linearDownload);
        linearShare = findViewById(R.id.linearShare);
        rlBusinessName = findViewById(R.id.rlBusinessName);
        rlType = findViewById(R.id.rlType);
        rlOtherType = findViewById(R.id.rlOtherType);
        rlCat = findViewById(R.id.rlCat);
        rlOtherCat = findViewById(R.id.rlOtherCat);
        rlAddress = findViewById(R.id.rlAddress);
        rlCity = findViewById(R.id.rlCity);
        rlMobile = findViewById(R.id.rlMobile);
        rlOwnerName = findViewById(R.id.rlOwnerName);
        rlEmail = findViewById(R.id.rlEmail);
        tvRegisteredMobile = findViewById(R.id.tvRegisteredMobile);
        tvBusinessName = findViewById(R.id.tvBusinessName);
        tvType = findViewById(R.id.tvType);
        tvCat = findViewById(R.id.tvCat);
        tvAddress = findViewById(R.id.tvAddress);
        tvCity = findViewById(R.id.tvCity);
        tvGetLocation = findViewById(R.id.tvGetLocation);
        pLocation = findViewById(R.id.pLocation);
        tvMobileNumber = findViewById(R.id.tvMobileNumber);
        tvCountryCode = findViewById(R.id.tvCountryCode);
        tvOwnerName = findViewById(R.id.tvOwnerName);
        tvEmail = findViewById(R.id.tvEmail);
        txtSaveBusName = findViewById(R.id.txtSaveBusName);
        txtSaveType = findViewById(R.id.txtSaveType);
        txtListType = findViewById(R.id.txtListType);
        txtSaveCat = findViewById(R.id.txtSaveCat);
        txtListCat = findViewById(R.id.txtListCat);
        txtSaveAddress = findViewById(R.id.txtSaveAddress);
        txtSaveNumber = findViewById(R.id.txtSaveNumber);
        txtSaveOwnerName = findViewById(R.id.txtSaveOwnerName);
        txtSaveMail = findViewById(R.id.txtSaveMail);
        etBusinessName = findViewById(R.id.etBusinessName);
        etOtherType = findViewById(R.id.etOtherType);
        etOtherCat = findViewById(R.id.etOtherCat);
        etShopBuilding = findViewById(R.id.etShopBuilding);
        etAreaLocality = findViewById(R.id.etAreaLocality);
        etNumber = findViewById(R.id.etNumber);
        etOwnerName = findViewById(R.id.etOwnerName);
        etMail = findViewById(R.id.etMail);
        // Last lookup; after it, each field assigned in onCreate refers to a view inside
        // activity_cards.
        ivFlag = findViewById(R.id.ivFlag);
    }
}

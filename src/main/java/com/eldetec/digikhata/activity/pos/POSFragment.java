/*
 * Shows a point-of-sale item picker: a vertical category list, a two-column item grid filtered by
 * a search box, and a running total and count of selected items on a Next button that opens the
 * cart screen. onViewCreated binds the views, clears the shared MyApplication.selectedItems list,
 * chooses a campaign banner from stored flags and sets selected to "0". onResume runs after it and
 * either applies barcode text left in preferences or, once item data is downloaded, calls loadData
 * and then loadWarehouseData. loadWarehouseData marks the chosen category and runs
 * queryWarehouseItems on MyApplication.executorService, which hands off to showWarehouseItems on
 * the UI thread. matchLists keeps MyApplication.selectedItems in step with item models, and
 * calculateTotal sums that list into the footer.
 */
package com.eldetec.digikhata.activity.pos;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.QRCode.BarcodeActivity;
import com.eldetec.digikhata.activity.inventory.AddNewItemActivity;
import com.eldetec.digikhata.activity.inventory.adapters.POSAdapter;
import com.eldetec.digikhata.activity.inventory.adapters.POSCatAdapter;
import com.eldetec.digikhata.activity.inventory.bottomSheets.QtyBottomSheet;
import com.eldetec.digikhata.activity.wallet.kyc.NewKyc;
import com.eldetec.digikhata.bottomSheets.AddItemCatBottomSheet;
import com.eldetec.digikhata.model.CashCategoryModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class POSFragment extends Fragment
{
    private RecyclerView recyclerView, catRecyclerView;
    private LinearLayout linearProgress2;
    private RelativeLayout linearSearch, btnNext;
    private POSAdapter adapter;
    private POSCatAdapter catAdapter;
    private ArrayList<ItemModel> arrayList;
    private ArrayList<CashCategoryModel> categoryList;
    private TextView tvCount, tvTotal;
    private EditText etSearch, etHidden;
    private ImageView ivDigiPOS, ivKYC, ivClear;
    /**
     * Offline id of the chosen category. onViewCreated sets it to "0", which loadData reads as
     * "nothing chosen yet"; loadWarehouseData overwrites it with each new choice.
     */
    private String selected = "";
    private CardView cardView;
    /**
     * Reset to zero and rebuilt on every calculateTotal call.
     */
    private double totalAmount = 0;
    /**
     * Holds the type passed to the last showBanner call that displayed an image: "nfc", "bank" or
     * "kyc".
     */
    private String activeCampaign = "";

    /**
     * Calls the host's loadLanguage before inflating the layout. The host must be a ParentClass,
     * or the cast throws.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        ((ParentClass)requireActivity()).loadLanguage();

        return inflater.inflate(R.layout.fragment_pos,container,false);
    }

    /**
     * Takes one of two paths. If a barcode value is waiting, it is only applied as a search
     * filter. Otherwise the UI waits on the item download or loads categories and items.
     */
    @Override
    public void onResume() {
        super.onResume();

        // The barcodeData preference carries scanned text into this screen. It is blanked at the
        // end of this branch so the same value is applied only once.
        String barcode_data = SharedPreferenceClass.getValue("barcodeData","");
        if(!barcode_data.isEmpty()){

            etSearch.setText(barcode_data);
            etSearch.setSelection(barcode_data.length());
            etSearch.requestFocus();

            // The adapter is null until the first item load finishes. The text is still placed in
            // the search box in that case.
            if(adapter!=null)
                adapter.getFilter().filter(barcode_data);

            SharedPreferenceClass.setValue("barcodeData","");
        }else{
            // When the itemDone status for the stored business_id (default "1") is false, the list
            // UI is hidden and the host POSActivity is asked to check the download after 100 ms.
            // The host must be a POSActivity for these casts.
            if(!MyApplication.DA.getDataDownloadStatus("Business","itemDone",SharedPreferenceClass.getValue("business_id","1"))) {
                linearSearch.setVisibility(View.INVISIBLE);
                btnNext.setVisibility(View.INVISIBLE);
                catRecyclerView.setVisibility(View.INVISIBLE);
                recyclerView.setVisibility(View.INVISIBLE);

                new Handler().postDelayed(() -> ((POSActivity) requireActivity()).checkDataStatus(), 100);
            }else {
                // A returning user's bills are downloaded as POS opens, once its items are, so a new sale is numbered after them.
                if (!MyApplication.DA.getDataDownloadStatus("Business", "billDone", SharedPreferenceClass.getValue("business_id", "1"))) ((POSActivity) requireActivity()).checkBillDataStatus();

                ((POSActivity) requireActivity()).checkFarmerDataStatus();

                // loadData must run first. For livestock users it may replace the "0" in selected
                // with the first category's id, and the delayed lambda reads the field only when
                // it runs.
                loadData();

                linearProgress2.setVisibility(View.VISIBLE);

                new Handler().postDelayed(() -> loadWarehouseData(selected), 100);
            }
        }
    }
    /**
     * Runs before onResume, so every field that onResume uses is bound here.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView ivSearch = view.findViewById(R.id.ivSearch);
        etSearch = view.findViewById(R.id.etSearch);
        etHidden = view.findViewById(R.id.etHidden);
        ivClear = view.findViewById(R.id.ivClear);
        btnNext = view.findViewById(R.id.btnNext);
        recyclerView = view.findViewById(R.id.recyclerView);
        catRecyclerView = view.findViewById(R.id.catRecyclerView);
        linearSearch = view.findViewById(R.id.linearSearch);
        tvCount = view.findViewById(R.id.tvCount);
        ImageView ivScan = view.findViewById(R.id.ivScan);
        tvTotal = view.findViewById(R.id.tvTotal);
        linearProgress2 = view.findViewById(R.id.linearProgress2);
        ivDigiPOS = view.findViewById(R.id.ivDigiPOS);
        ivKYC = view.findViewById(R.id.ivKYC);

        boolean isFarmer = SharedPreferenceClass.getBooleanValue("isFarmer",false);
        boolean isLivestock = SharedPreferenceClass.getBooleanValue("isLivestock",false);

        // Farmer and livestock users get a green top bar; others keep the layout's default.
        if(isFarmer || isLivestock)
            view.findViewById(R.id.viewTop).setBackgroundResource(R.drawable.top_bar_bg_straight_green);

        catRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setLayoutManager(new GridLayoutManager(requireActivity(),2));

        arrayList = new ArrayList<>();
        categoryList = new ArrayList<>();
        // MyApplication.selectedItems is shared across screens. Clearing it means each new view of
        // this fragment starts with no items picked.
        if(MyApplication.selectedItems!=null)
            MyApplication.selectedItems.clear();
        else
            MyApplication.selectedItems = new ArrayList<>();

        cardView = view.findViewById(R.id.cardView);
        boolean digiPOS = SharedPreferenceClass.getBooleanValue("isDigiPOS",false);
        boolean isDC = SharedPreferenceClass.getBooleanValue("isDC",false);
        boolean isFarmerUser = SharedPreferenceClass.getBooleanValue("isFarmer",false);
        boolean isLivestockUser = SharedPreferenceClass.getBooleanValue("isLivestock",false);
        boolean isOnline = ((ParentClass)requireActivity()).isOnline();

        // The card stays hidden unless a branch below shows it directly or through showBanner.
        cardView.setVisibility(View.GONE);

        // DigiPOS users with isDC can get the NFC banner or the bank banner. Other DC users who
        // are neither farmers nor livestock get the KYC banner path and always see the card.
        if(digiPOS){
            if(isDC){
                boolean nfcCampaign = SharedPreferenceClass.getBooleanValue("nfc_campaign",false);
                if(nfcCampaign){
                    try{
                        NfcManager manager = (NfcManager) requireActivity().getSystemService(Context.NFC_SERVICE);
                        NfcAdapter adapter = manager.getDefaultAdapter();
                        // A null default adapter means the device has no NFC, so the NFC banner is
                        // shown in place of the bank check.
                        if(adapter==null){
                            showBanner("nfc_banner",isOnline,"nfc");
                        }else{
                            boolean bankCampaign = SharedPreferenceClass.getBooleanValue("bank_campaign",false);
                            boolean kiryanaUser = SharedPreferenceClass.getBooleanValue("isKiryanaUser",false);
                            boolean kiryanaBankAdded = SharedPreferenceClass.getBooleanValue("kiryanaBankAdded",false);

                            if(bankCampaign) {
                                if (kiryanaUser) {
                                    if(!kiryanaBankAdded)
                                        showBanner("bank_banner", isOnline,"bank");
                                }
                            }
                        }

                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }else{
                    boolean bankCampaign = SharedPreferenceClass.getBooleanValue("bank_campaign",false);
                    boolean kiryanaUser = SharedPreferenceClass.getBooleanValue("isKiryanaUser",false);
                    boolean kiryanaBankAdded = SharedPreferenceClass.getBooleanValue("kiryanaBankAdded",false);

                    if(bankCampaign) {
                        if (kiryanaUser) {
                            if(!kiryanaBankAdded)
                                showBanner("bank_banner", isOnline,"bank");
                        }
                    }
                }
            }
        }else{
            if(!isFarmerUser && !isLivestockUser){
                if(isDC){
                    boolean kycCampaign = SharedPreferenceClass.getBooleanValue("kyc_campaign",false);
                    if(kycCampaign){
                        String isKycInReview = SharedPreferenceClass.getValue("isKycInReview","");
                        // An empty KYC status shows no banner. Any other value besides "success"
                        // and "inProcess" shows it.
                        if(!isKycInReview.isEmpty()){
                            if(!isKycInReview.equals("success") && !isKycInReview.equals("inProcess")){
                                showBanner("kyc_banner",isOnline,"kyc");
                            }
                        }
                    }
                    cardView.setVisibility(View.VISIBLE);
                }
            }
        }

        // Without camera permission this tap only requests it with code 201; the scanner does not
        // open until the user taps again.
        ivScan.setOnClickListener(v -> {
            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                Intent intent = new Intent(requireActivity(), BarcodeActivity.class);
                intent.putExtra("from","items");
                startActivity(intent);

            }else{
                ActivityCompat.requestPermissions(requireActivity(),new String[]{Manifest.permission.CAMERA},201);
            }
        });

        // Finishes the host activity after starting the intro, so the POS screen is not left under
        // it.
        ivDigiPOS.setOnClickListener(v -> {
            startActivity(new Intent(requireActivity(),POSIntroActivity.class));
            requireActivity().finish();
            requireActivity().overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
        });

        // The kyc_screen preference picks the target. Any value other than "kyc" or "pos_intro",
        // including empty, makes the tap do nothing.
        ivKYC.setOnClickListener(v -> {
            String kycScreen = SharedPreferenceClass.getValue("kyc_screen","");
            if(kycScreen.equals("kyc")) {
                startActivity(new Intent(requireActivity(), NewKyc.class));
            }else if(kycScreen.equals("pos_intro")){
                startActivity(new Intent(requireActivity(),POSIntroActivity.class));
            }
        });

        btnNext.setOnClickListener(v -> {
            Intent cartActivity = new Intent(requireActivity(), CartNewActivity.class);
            cartActivity.putExtra("iId", "");
            cartActivity.putExtra("type", "new");
            cartActivity.putExtra("color", "red");
            startActivity(cartActivity);
        });

        // Filters the grid on each keystroke. Keystrokes before the first item load have no
        // adapter and are not filtered.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(adapter!=null)
                    adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // Losing focus does not hide the clear icon; only the clear handler hides it.
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                ivClear.setVisibility(View.VISIBLE);
            }
        });

        // Makes the field focusable, focuses it and opens the keyboard. A missing
        // InputMethodManager throws NullPointerException through requireNonNull and is caught.
        ivSearch.setOnClickListener(v -> {
            etSearch.setFocusable(true);
            etSearch.setFocusableInTouchMode(true);
            etSearch.requestFocus();
            try {
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
            }catch (NullPointerException e){
                e.printStackTrace();
            }
        });

        // Emptying the text fires the watcher, which resets the filter. Focus then moves to the
        // hidden field so the search box really loses focus before the keyboard is hidden.
        ivClear.setOnClickListener(v -> {
            etSearch.setText("");
            ivClear.setVisibility(View.GONE);
            etSearch.clearFocus();
            etHidden.requestFocus();
            try {
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            }catch (NullPointerException e){
                e.printStackTrace();
            }
        });

        // Set last so that onResume, which runs next, starts from the "no category chosen" marker.
        selected = "0";
    }

    /**
     * The category source depends on the user type: farmer, livestock, or the general POS list.
     */
    private void loadData() {

        catRecyclerView.setVisibility(View.VISIBLE);

        if(SharedPreferenceClass.getBooleanValue("isFarmer",false))
            this.categoryList = MyApplication.DA.getFarmerPOSItemCategories(MyApplication.business_id);
        else if(SharedPreferenceClass.getBooleanValue("isLivestock",false)){

            this.categoryList = MyApplication.DA.getLivestockCategories(MyApplication.business_id);

            if(!categoryList.isEmpty()){
                // Only livestock users get a default choice. With selected at "0" the first
                // category is taken; an empty list leaves "0".
                if(selected.equals("0"))
                    selected = categoryList.get(0).getOfflineId();
            }
        }
        else
            this.categoryList = MyApplication.DA.getPOSItemCategories(MyApplication.business_id);

        // With "0" still in place, the selection flags keep whatever values came back from the
        // query.
        if(!selected.equals("0")){
            for(int x=0;x<categoryList.size();x++){
                CashCategoryModel c = categoryList.get(x);
                c.setSelected(c.getOfflineId().equals(selected));
                categoryList.set(x,c);
            }
        }
        // The adapter is rebuilt each time and given the current selected id and this fragment.
        catAdapter = new POSCatAdapter(requireActivity(),categoryList,selected,POSFragment.this);
        catRecyclerView.setAdapter(catAdapter);
    }

    /**
     * Runs on the executor thread. The query result replaces arrayList, and the grid is rebuilt on
     * the UI thread.
     */
    private void queryWarehouseItems(String selected) {

        arrayList.clear();

        if(SharedPreferenceClass.getBooleanValue("isFarmer",false) || SharedPreferenceClass.getBooleanValue("isLivestock",false))
            this.arrayList = MyApplication.DA.getFarmerPOSItems(MyApplication.business_id, "out", "", selected);
        else
            this.arrayList = MyApplication.DA.getPOSItems(MyApplication.business_id, "out", "", selected);

        // requireActivity throws IllegalStateException if the fragment is detached before the
        // query ends. The exception is caught, so the grid is simply not rebuilt.
        try {
            requireActivity().runOnUiThread(this::showWarehouseItems);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * A new adapter is made from arrayList. calculateTotal then runs so the footer matches the
     * shared selection, which may hold items from other categories.
     */
    private void showWarehouseItems() {

        adapter = new POSAdapter(requireActivity(), arrayList,"",POSFragment.this);
        recyclerView.setAdapter(adapter);
        calculateTotal();

        // The search bar is shown only when the chosen category has items.
        if(arrayList!=null && !arrayList.isEmpty())
            linearSearch.setVisibility(View.VISIBLE);
        else
            linearSearch.setVisibility(View.GONE);

        linearProgress2.setVisibility(View.GONE);
    }

    /**
     * pref names a preference holding an image URL. Nothing changes when the URL is empty or the
     * device is offline. Otherwise the image loads into ivKYC, which replaces ivDigiPOS in the
     * card.
     */
    private void showBanner(String pref,boolean isOnline,String type){
        String url = SharedPreferenceClass.getValue(pref,"");
        if(!url.isEmpty()){
            if(isOnline) {
                activeCampaign = type;
                Glide.with(requireActivity()).load(url).into(ivKYC);
                ivDigiPOS.setVisibility(View.GONE);
                ivKYC.setVisibility(View.VISIBLE);
                cardView.setVisibility(View.VISIBLE);
            }
        }
    }
    public void addNewCat() {

        AddItemCatBottomSheet dialogFragment = new AddItemCatBottomSheet(false,"","");
        dialogFragment.show(getParentFragmentManager(), "AddItemCatBottomSheet");
    }

    /**
     * Passes the current category id so the new-item screen starts in that category.
     */
    public void addNewItem() {
        Intent intent = new Intent(requireActivity(), AddNewItemActivity.class);
        intent.putExtra("from","selection");
        intent.putExtra("catId",selected);
        startActivity(intent);
    }

    /**
     * Sums quantity times rate over the shared list, counting only entries flagged selected. For
     * example, qty 2 at rate 50 and qty 1.5 at rate 10 give 115. That formats as "115.00", and
     * 1234.5 would show as "1,234.50", each after the currency symbol, with a count of 2.
     */
    public void calculateTotal() {
        try{
            totalAmount = 0;
            int totalItems = 0;
            for(int i=0;i<MyApplication.selectedItems.size();i++){
                ItemModel p = MyApplication.selectedItems.get(i);
                boolean selected = MyApplication.selectedItems.get(i).isSelected();

                if(selected) {
                    totalAmount += p.getSelectedQty() * p.getRate();
                    totalItems += 1;
                }
            }
            // A total of zero or below shows the plain string "0.00" rather than the formatter's
            // output.
            if(totalAmount>0){
                DecimalFormat formatter = new DecimalFormat("#,###.00");
                String amt = formatter.format(totalAmount);
                String currency = MyApplication.currencySymbol;
                tvTotal.setText(currency + amt);
            }else{
                String currency = MyApplication.currencySymbol;
                tvTotal.setText(currency + "0.00");
            }

            // With no counted items the Next button is dimmed to alpha 80 and disabled, so an
            // empty cart cannot be opened.
            if(totalItems>0){
                tvCount.setText(String.valueOf(totalItems));
                btnNext.getBackground().setAlpha(255);
                btnNext.setClickable(true);
                btnNext.setEnabled(true);
            }else{
                tvCount.setText("0");
                btnNext.getBackground().setAlpha(80);
                btnNext.setClickable(false);
                btnNext.setEnabled(false);
            }

        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows progress and the list views, records the category, then re-marks each category's flag
     * against it before the background query.
     */
    public void loadWarehouseData(String selected) {

        linearProgress2.setVisibility(View.VISIBLE);

        linearSearch.setVisibility(View.VISIBLE);
        btnNext.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);

        this.selected = selected;

        for(int x=0;x<categoryList.size();x++){
            CashCategoryModel c = categoryList.get(x);
            c.setSelected(c.getOfflineId().equals(selected));
            categoryList.set(x,c);
        }
        // catAdapter is still null if this runs before loadData has built it.
        if(catAdapter!=null)
            catAdapter.notifyDataSetChanged();

        // The lambda uses the parameter, not the field, so a later category tap cannot change
        // which category this query loads.
        MyApplication.executorService.execute(() -> queryWarehouseItems(selected));
    }

    /**
     * Finds the entry in the shared list whose id matches p. A match is replaced when p is
     * selected and removed when it is not. An item with no match is appended whatever its flag;
     * calculateTotal then ignores it while unselected.
     */
    public void matchLists(ItemModel p) {

        int index = -1;

        for(int i=0;i<MyApplication.selectedItems.size();i++){
            ItemModel a = MyApplication.selectedItems.get(i);
            if(a.getId().equals(p.getId())){
                index = i;
                break;
            }
        }

        if(index != -1){
            if(p.isSelected())
                MyApplication.selectedItems.set(index,p);
            else
                MyApplication.selectedItems.remove(index);
        }else{
            MyApplication.selectedItems.add(p);
        }
    }

    /**
     * A -1 insert result makes this method do nothing, with no toast and no refresh.
     */
    public void saveCat(String itemCat) {

        String offlineId = ((ParentClass)requireActivity()).newOfflineId();
        String created_at = ((ParentClass)requireActivity()).current_date_time();

        long id = MyApplication.DA.insertItemCat(MyApplication.business_id,itemCat,offlineId,created_at);
        if(id!=-1){

            Toast.makeText(requireActivity(), "New Category Added!", Toast.LENGTH_SHORT).show();

            // Re-reads the categories so the new one appears, keeps the current choice marked, and
            // rebuilds the adapter.
            categoryList = MyApplication.DA.getPOSItemCategories(MyApplication.business_id);
            for(int x=0;x<categoryList.size();x++){
                CashCategoryModel c = categoryList.get(x);
                c.setSelected(c.getOfflineId().equals(selected));
                categoryList.set(x,c);
            }
            catAdapter = new POSCatAdapter(requireActivity(),categoryList,selected,POSFragment.this);
            catRecyclerView.setAdapter(catAdapter);
        }
    }

    /**
     * Only farmer and livestock users get the price dialog; for others the call does nothing.
     */
    public void promptPriceDialog(int position, ItemModel p) {

        if(SharedPreferenceClass.getBooleanValue("isFarmer",false) || SharedPreferenceClass.getBooleanValue("isLivestock",false)) {

            final Dialog dialog = new Dialog(requireActivity());
            dialog.setContentView(R.layout.dialog_price);

            Button btnDelete = dialog.findViewById(R.id.btnDelete);
            TextView txtDelete = dialog.findViewById(R.id.txtDelete);
            TextView txtLimit = dialog.findViewById(R.id.txtLimit);
            TextView tv_rs = dialog.findViewById(R.id.tv_rs);
            EditText etPrice = dialog.findViewById(R.id.etPrice);
            ImageView ivPic = dialog.findViewById(R.id.ivPic);

            // Both limits use "#.##" with US symbols, so the decimal mark is always a dot. For
            // example, 12.5 prints as "12.5" and 10.0 as "10".
            String limit = "Min Rs." + new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US)).format(p.getLowerCap()) + " - Max Rs." + new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US)).format(p.getMaxPrice());

            double rate = p.getRate();
            if (rate > 0)
                etPrice.setText(new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US)).format(rate));

            txtDelete.setText(p.getName());
            txtLimit.setText(limit);
            String local_path = p.getLocal_path();
            String storage_path = p.getStorage_path();
            try {
                // A local file path takes priority. The stored remote path is loaded through Glide
                // with a 10% thumbnail only when there is no local path. An OutOfMemoryError while
                // decoding leaves the image empty.
                if (local_path != null) {
                    ivPic.setImageURI(Uri.parse(local_path));
                } else {
                    if (storage_path != null) {
                        Glide.with(this)
                                .load(storage_path)
                                .thumbnail(0.1f)
                                .into(ivPic);
                    }
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }

            // Accepts a price only inside the inclusive range from lower cap to max price. With
            // limits 40 and 60, 60 is accepted and 60.01 is rejected, with the limit text shown as
            // the error.
            btnDelete.setOnClickListener(v -> {
                String price = etPrice.getText().toString();
                if(!price.isEmpty()){
                    double itemPrice;
                    try {
                        itemPrice = Double.parseDouble(price);
                    }catch (NumberFormatException e){
                        etPrice.setError("Enter price");
                        return;
                    }
                    if(itemPrice >= p.getLowerCap() && itemPrice <= p.getMaxPrice()){
                        try {
                            // A failed stored-price update is caught. The in-memory rate and the
                            // grid row are still updated below.
                            MyApplication.DA.updateItemPrice(p.getId(),itemPrice);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        p.setRate(itemPrice);
                        adapter.notifyItemChanged(position);
                        dialog.dismiss();
                    }else{
                        etPrice.setError(limit);
                    }
                }else{
                    etPrice.setError("Enter price");
                }
            });

            // Focus and the forced keyboard are set only once the dialog is shown, so the field is
            // ready for typing with the cursor after any prefilled price.
            dialog.setOnShowListener(arg0 -> {
                etPrice.requestFocus();
                etPrice.setSelection(etPrice.getText().length());
                InputMethodManager keyboard = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (keyboard != null) {
                    keyboard.showSoftInput(etPrice, InputMethodManager.SHOW_FORCED);
                }
            });

            // Full width with a transparent window background, so the layout's own background
            // shapes the dialog.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.show();
        }
    }

    /**
     * Prefills the sheet with the current quantity, e.g. 2.5 as "2.5" and 3.0 as "3". A quantity
     * of zero leaves it empty.
     */
    public void showQtyBottomSheet(double selectedQty, int position, ItemModel p) {

        String st_qty = "";

        if(selectedQty>0)
            st_qty = new DecimalFormat("##.##",new DecimalFormatSymbols(Locale.US)).format(selectedQty);

        QtyBottomSheet bottomSheet = new QtyBottomSheet(requireActivity(),st_qty,position,p);
        bottomSheet.show(getParentFragmentManager(),"QtyBottomSheet");
    }

    /**
     * Stores the quantity on the model at position and redraws the whole grid. It does not call
     * matchLists or calculateTotal.
     */
    public void setQtyFromBottomSheet(double qty, int position, ItemModel p) {
        p.setSelectedQty(qty);
        arrayList.set(position,p);
        adapter.notifyDataSetChanged();
    }

    // Static entry points of PosFragmentRunnable.
    public static void reloadWarehouseData(POSFragment target) {
        // Like the method below, it only rebuilds the grid from the current arrayList. It does not
        // run the query again.
        target.showWarehouseItems();
    }

    public static void showWarehouseItems(POSFragment target) {
        target.showWarehouseItems();
    }

    // Static entry point of FocusChangeDispatcher: the search field's focus handling.
    public static void onSearchFocusChanged(POSFragment target, View v, boolean hasFocus) {
        if (hasFocus) {
            target.ivClear.setVisibility(View.VISIBLE);
        }
    }

    // Static entry points of PosFragmentClickListener: each runs the click handler already set on its view.
    public static void openBarcodeScanner(POSFragment target, View v) {
        // performClick runs the listener set in onViewCreated, so these entry points work only
        // once the view exists. requireView throws if the view is gone.
        target.requireView().findViewById(R.id.ivScan).performClick();
    }

    public static void openPosIntro(POSFragment target, View v) {
        target.ivDigiPOS.performClick();
    }

    public static void openKycOrIntro(POSFragment target, View v) {
        target.ivKYC.performClick();
    }

    public static void openCartScreen(POSFragment target, View v) {
        target.btnNext.performClick();
    }

    public static void showSearchKeyboard(POSFragment target, View v) {
        target.requireView().findViewById(R.id.ivSearch).performClick();
    }

    public static void clearSearch(POSFragment target, View v) {
        target.ivClear.performClick();
    }
}

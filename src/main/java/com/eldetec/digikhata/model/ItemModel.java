/*
 * Holds one item and its state across several uses: identity and catalog fields, prices and price
 * bounds, stock figures, quantity and selection fields, bill fields, customer fields, string
 * copies of some values, and a set of boolean flags for selection and errors. Three constructors
 * take no arguments, name with unit, or id with name and imageId, and every field they skip keeps
 * its default. Nothing here is computed or validated: each setter assigns its argument and each
 * getter returns the stored value, so keeping related fields consistent is up to callers.
 */
package com.eldetec.digikhata.model;

public class ItemModel {

    /**
     * imageId is an int that defaults to 0, which callers cannot tell apart from an explicitly set
     * 0.
     */
    private int imageId;
    private String id;
    private String name;
    private double rate;
    private String barcode;
    private String sku;
    private String category;
    private String categoryName;
    private String subCategory;
    private String unit;
    /**
     * There is no ordering check among these prices: setMinPrice(50) with maxPrice 20 is accepted,
     * and both values are kept.
     */
    private double sellingPrice;
    private double costPrice;
    private double minPrice;
    private double maxPrice;
    /**
     * lowStock and lowerCap are stored thresholds only; nothing here compares them against
     * stockIN, stockOUT or qty.
     */
    private double lowStock;
    /**
     * stockIN and stockOUT are separate doubles, and no field holds their difference; setting one
     * leaves the other and qty untouched.
     */
    private double stockIN;
    private double stockOUT;
    /**
     * stockId and stockFbId are separate strings; setting one does not fill the other.
     */
    private String stockId;
    private String stockFbId;
    private String details;
    private String imagePath;
    private String entryDate;
    /**
     * The field is the capitalized Initials, read and written by getInitials and setInitials, and
     * it is not derived from name.
     */
    private String Initials;
    /**
     * qty and selectedQty are independent doubles, and totalAmount is not computed from them. With
     * rate 10 and selectedQty 3, totalAmount stays 0.0 until setTotalAmount(30) or some other
     * value is stored.
     */
    private double qty;
    private String created_at;
    private String updated_at;
    private String storage_path;
    private String local_path;
    private String fbId;

    /**
     * customerId and customerPhone are stored as given, with no format check on the phone string.
     */
    private String customerId;
    private String customerPhone;

    private double selectedQty;
    private double totalAmount;
    private double lowerCap;

    /**
     * isDeleted is only a flag: setting it true removes nothing and leaves every other field
     * intact.
     */
    private boolean isDeleted;
    /**
     * isItemSelected, isSelected and isSubCatSelected are separate flags; setting one true neither
     * sets nor clears the others.
     */
    private boolean isItemSelected;

    private int itemCount;

    /**
     * isSubCat has no link to the subCategory string, so it can be true while subCategory is null.
     */
    private boolean isSubCat;
    private boolean isSubCatSelected;

    /**
     * These error flags are read through isSetError, isSetRateError and isSetMaxQtyError and
     * written through setSetError, setSetRateError and setSetMaxQtyError. All start false, and
     * none is raised automatically.
     */
    private boolean setError;
    private boolean setRateError;
    private boolean setMaxQtyError;

    private boolean isSelected;
    /**
     * bill and billHeading are separate strings; neither is built from the other.
     */
    private String bill;
    private String billHeading;
    private boolean isPrevious;

    /**
     * bId, sPrice, cPrice and sQty are strings kept apart from the numeric fields. No parsing
     * links them, so setsPrice("12.5") changes no double field.
     */
    private String bId;
    private String sPrice;
    private String cPrice;
    private String sQty;

    /**
     * Leaves every string null, every double 0.0, itemCount and imageId 0, and every flag false.
     */
    public ItemModel() {

    }

    public String getBarcode() {
        return barcode;
    }

    public String getBill() {
        return bill;
    }

    public String getBillHeading() {
        return billHeading;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public double getCostPrice() {
        return costPrice;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getDetails() {
        return details;
    }

    public String getEntryDate() {
        return entryDate;
    }

    public String getFbId() {
        return fbId;
    }

    public String getId() {
        return this.id;
    }

    public int getImageId() {
        return this.imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getInitials() {
        return Initials;
    }

    public int getItemCount() {
        return itemCount;
    }

    public String getLocal_path() {
        return local_path;
    }

    public double getLowStock() {
        return lowStock;
    }

    public double getLowerCap() {
        return lowerCap;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public String getName() {

        return this.name;

    }

    public double getQty() {
        return qty;
    }

    public double getRate() {
        return rate;
    }

    public double getSelectedQty() {
        return selectedQty;
    }

    public double getSellingPrice() {
        return sellingPrice;
    }

    public String getSku() {
        return sku;
    }

    public String getStockFbId() {
        return stockFbId;
    }

    public double getStockIN() {
        return stockIN;
    }

    public String getStockId() {
        return stockId;
    }

    public double getStockOUT() {
        return stockOUT;
    }

    public String getStorage_path() {
        return storage_path;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getUnit() {
        return unit;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    /**
     * Accessor names keep these field names as written, which gives getbId, getcPrice, getsPrice
     * and getsQty.
     */
    public String getbId() {
        return bId;
    }

    public String getcPrice() {
        return cPrice;
    }

    public String getsPrice() {
        return sPrice;
    }

    public String getsQty() {
        return sQty;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isItemSelected() {
        return isItemSelected;
    }

    public boolean isPrevious() {
        return isPrevious;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isSetError() {
        return setError;
    }

    public boolean isSetMaxQtyError() {
        return setMaxQtyError;
    }

    public boolean isSetRateError() {
        return setRateError;
    }

    public boolean isSubCat() {
        return isSubCat;
    }

    public boolean isSubCatSelected() {
        return isSubCatSelected;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public void setBillHeading(String billHeading) {
        this.billHeading = billHeading;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCostPrice(double costPrice) {
        this.costPrice = costPrice;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setEntryDate(String entryDate) {
        this.entryDate = entryDate;
    }

    public void setFbId(String fbId) {
        this.fbId = fbId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setInitials(String initials) {
        Initials = initials;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setItemSelected(boolean itemSelected) {
        isItemSelected = itemSelected;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public void setLowStock(double lowStock) {
        this.lowStock = lowStock;
    }

    public void setLowerCap(double lowerCap) {
        this.lowerCap = lowerCap;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrevious(boolean previous) {
        isPrevious = previous;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setSelectedQty(double selectedQty) {
        this.selectedQty = selectedQty;
    }

    public void setSellingPrice(double sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public void setSetError(boolean setError) {
        this.setError = setError;
    }

    public void setSetMaxQtyError(boolean setMaxQtyError) {
        this.setMaxQtyError = setMaxQtyError;
    }

    public void setSetRateError(boolean setRateError) {
        this.setRateError = setRateError;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setStockFbId(String stockFbId) {
        this.stockFbId = stockFbId;
    }

    public void setStockIN(double stockIN) {
        this.stockIN = stockIN;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public void setStockOUT(double stockOUT) {
        this.stockOUT = stockOUT;
    }

    public void setStorage_path(String storage_path) {
        this.storage_path = storage_path;
    }

    public void setSubCat(boolean subCat) {
        isSubCat = subCat;
    }

    public void setSubCatSelected(boolean subCatSelected) {
        isSubCatSelected = subCatSelected;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setbId(String bId) {
        this.bId = bId;
    }

    public void setcPrice(String cPrice) {
        this.cPrice = cPrice;
    }

    public void setsPrice(String sPrice) {
        this.sPrice = sPrice;
    }

    public void setsQty(String sQty) {
        this.sQty = sQty;
    }

    /**
     * Fills only name and unit; id stays null and imageId stays 0.
     */
    public ItemModel(String name, String unit) {
        this.name = name;
        this.unit = unit;
    }

    /**
     * Fills only id, name and imageId; unit, prices and quantities stay at their defaults.
     */
    public ItemModel(String id, String name, int imageId) {

        this.id = id;
        this.name = name;
        this.imageId = imageId;

    }

}

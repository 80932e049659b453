package com.eldetec.digikhata.model;

import java.util.ArrayList;
import java.util.Date;

/**
 * One row of a ledger list: a customer, supplier, staff member, business, bank account or one of their entries, with the amounts and texts the lists and reports show. Every field starts empty (null, 0 or false).
 */
public class CommonModel {
    private String address, amount, availableForLoan, availableforloan, bankName, bill, business_id, cat, catValue, category, city, created_at, currency, customer_id, date, eligibleAmount, email, fb_id, feeResellerTotal, first, formatted_amount, gender, id, isDeleted, loanAmount, loanDueDate, loanfeesposttax, local_path, name, notes, notification, outstandingloan, outstandingloanprincipal, owner, paydate, phone, serverId, showAmount, status, stockIN, stockOUT, storage_path, subamount, type, typeValue, updated_at, user_id, cnic, currCode, errorNo, feetaxamount, feetaxpercentage, fixedFeeConsumerReseller, loanamount, loanamountforfeecalculation, loantype, maxConsumerFees, msg, optInDate, paymentMode, phone2, salesManId, transactionAmount;
    private int amountColor, balanceStatus, clientType, imageCount, imageResource, isArchived, isSeen, itemCount, statusMoney, bColor;
    private Date clientDate;
    private ArrayList<ImageModel> imageList;
    private double itemAmount, long_amount, long_balance, long_subAmount, total_after_each_transaction, unitPrice, walletBalance, dAmount, dSubAmount, creditLimit;
    private long remaining_days;
    private boolean is_eligible, pinned;
    private byte[] image;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getAmountColor() {
        return amountColor;
    }

    public void setAmountColor(int amountColor) {
        this.amountColor = amountColor;
    }

    public String getAvailableForLoan() {
        return availableForLoan;
    }

    public void setAvailableForLoan(String availableForLoan) {
        this.availableForLoan = availableForLoan;
    }

    public String getAvailableforloan() {
        return availableforloan;
    }

    public void setAvailableforloan(String availableforloan) {
        this.availableforloan = availableforloan;
    }

    public int getBalanceStatus() {
        return balanceStatus;
    }

    public void setBalanceStatus(int balanceStatus) {
        this.balanceStatus = balanceStatus;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBill() {
        return bill;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public String getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public String getCat() {
        return cat;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public String getCatValue() {
        return catValue;
    }

    public void setCatValue(String catValue) {
        this.catValue = catValue;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Date getClientDate() {
        return clientDate;
    }

    public void setClientDate(Date clientDate) {
        this.clientDate = clientDate;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEligibleAmount() {
        return eligibleAmount;
    }

    public void setEligibleAmount(String eligibleAmount) {
        this.eligibleAmount = eligibleAmount;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFb_id() {
        return fb_id;
    }

    public void setFb_id(String fb_id) {
        this.fb_id = fb_id;
    }

    public String getFeeResellerTotal() {
        return feeResellerTotal;
    }

    public void setFeeResellerTotal(String feeResellerTotal) {
        this.feeResellerTotal = feeResellerTotal;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getFormatted_amount() {
        return formatted_amount;
    }

    public void setFormatted_amount(String formatted_amount) {
        this.formatted_amount = formatted_amount;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getImageCount() {
        return imageCount;
    }

    public void setImageCount(int imageCount) {
        this.imageCount = imageCount;
    }

    public ArrayList<ImageModel> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<ImageModel> imageList) {
        this.imageList = imageList;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public int getIsArchived() {
        return isArchived;
    }

    public void setIsArchived(int isArchived) {
        this.isArchived = isArchived;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public int getIsSeen() {
        return isSeen;
    }

    public void setIsSeen(int isSeen) {
        this.isSeen = isSeen;
    }

    public double getItemAmount() {
        return itemAmount;
    }

    public void setItemAmount(double itemAmount) {
        this.itemAmount = itemAmount;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getLoanDueDate() {
        return loanDueDate;
    }

    public void setLoanDueDate(String loanDueDate) {
        this.loanDueDate = loanDueDate;
    }

    public String getLoanfeesposttax() {
        return loanfeesposttax;
    }

    public void setLoanfeesposttax(String loanfeesposttax) {
        this.loanfeesposttax = loanfeesposttax;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }

    public double getLong_amount() {
        return long_amount;
    }

    public void setLong_amount(double long_amount) {
        this.long_amount = long_amount;
    }

    public double getLong_balance() {
        return long_balance;
    }

    public void setLong_balance(double long_balance) {
        this.long_balance = long_balance;
    }

    public double getLong_subAmount() {
        return long_subAmount;
    }

    public void setLong_subAmount(double long_subAmount) {
        this.long_subAmount = long_subAmount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNotification() {
        return notification;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public String getOutstandingloan() {
        return outstandingloan;
    }

    public void setOutstandingloan(String outstandingloan) {
        this.outstandingloan = outstandingloan;
    }

    public String getOutstandingloanprincipal() {
        return outstandingloanprincipal;
    }

    public void setOutstandingloanprincipal(String outstandingloanprincipal) {
        this.outstandingloanprincipal = outstandingloanprincipal;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getPaydate() {
        return paydate;
    }

    public void setPaydate(String paydate) {
        this.paydate = paydate;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getRemaining_days() {
        return remaining_days;
    }

    public void setRemaining_days(long remaining_days) {
        this.remaining_days = remaining_days;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getShowAmount() {
        return showAmount;
    }

    public void setShowAmount(String showAmount) {
        this.showAmount = showAmount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getStatusMoney() {
        return statusMoney;
    }

    public void setStatusMoney(int statusMoney) {
        this.statusMoney = statusMoney;
    }

    public String getStockIN() {
        return stockIN;
    }

    public void setStockIN(String stockIN) {
        this.stockIN = stockIN;
    }

    public String getStockOUT() {
        return stockOUT;
    }

    public void setStockOUT(String stockOUT) {
        this.stockOUT = stockOUT;
    }

    public String getStorage_path() {
        return storage_path;
    }

    public void setStorage_path(String storage_path) {
        this.storage_path = storage_path;
    }

    public String getSubamount() {
        return subamount;
    }

    public void setSubamount(String subamount) {
        this.subamount = subamount;
    }

    public double getTotal_after_each_transaction() {
        return total_after_each_transaction;
    }

    public void setTotal_after_each_transaction(double total_after_each_transaction) {
        this.total_after_each_transaction = total_after_each_transaction;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public double getWalletBalance() {
        return walletBalance;
    }

    public void setWalletBalance(double walletBalance) {
        this.walletBalance = walletBalance;
    }

    public int getbColor() {
        return bColor;
    }

    public void setbColor(int bColor) {
        this.bColor = bColor;
    }

    public double getdAmount() {
        return dAmount;
    }

    public void setdAmount(double dAmount) {
        this.dAmount = dAmount;
    }

    public double getdSubAmount() {
        return dSubAmount;
    }

    public void setdSubAmount(double dSubAmount) {
        this.dSubAmount = dSubAmount;
    }

    public boolean isIs_eligible() {
        return is_eligible;
    }

    public void setIs_eligible(boolean is_eligible) {
        this.is_eligible = is_eligible;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public void setCreditLimit(double creditLimit) {
        this.creditLimit = creditLimit;
    }

    public void setCurrCode(String currCode) {
        this.currCode = currCode;
    }

    public void setErrorNo(String errorNo) {
        this.errorNo = errorNo;
    }

    public void setFeetaxamount(String feetaxamount) {
        this.feetaxamount = feetaxamount;
    }

    public void setFeetaxpercentage(String feetaxpercentage) {
        this.feetaxpercentage = feetaxpercentage;
    }

    public void setFixedFeeConsumerReseller(String fixedFeeConsumerReseller) {
        this.fixedFeeConsumerReseller = fixedFeeConsumerReseller;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public void setLoanamount(String loanamount) {
        this.loanamount = loanamount;
    }

    public void setLoanamountforfeecalculation(String loanamountforfeecalculation) {
        this.loanamountforfeecalculation = loanamountforfeecalculation;
    }

    public void setLoantype(String loantype) {
        this.loantype = loantype;
    }

    public void setMaxConsumerFees(String maxConsumerFees) {
        this.maxConsumerFees = maxConsumerFees;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOptInDate(String optInDate) {
        this.optInDate = optInDate;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public void setSalesManId(String salesManId) {
        this.salesManId = salesManId;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }
}

/*
 * Holds one order as a mutable record with no logic of its own. Values arrive either all at once
 * through the thirteen-argument constructor or one by one through setters after the no-argument
 * constructor. No method computes or checks anything.
 */
package com.eldetec.digikhata.activity.wallet.Models;

public class Order {
    private int id;
    /**
     * Both timestamps are plain strings, and no parsing, formatting or ordering happens here.
     */
    private String createdAt;
    private String updatedAt;
    private int userId;
    private String orderId;
    /**
     * Unlike every other field this one is public, so it can be assigned directly as well as
     * through setTelemartOrderId.
     */
    public long telemartOrderId;
    private String paymentType;
    private String customerDetails;
    private String productDetails;
    private String billingDetails;
    private String orderStatus;
    /**
     * netAmount and deliveryCharges are stored separately, and nothing here adds one to the other.
     * Because they are doubles, any sums of them carry binary rounding: for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double netAmount,deliveryCharges;

    /**
     * Leaves id, userId and both amounts at 0, telemartOrderId at 0L, and every String field at
     * null until setters fill them.
     */
    public Order(){}

    public String getBillingDetails() {
        return billingDetails;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getCustomerDetails() {
        return customerDetails;
    }

    public double getDeliveryCharges() {
        return deliveryCharges;
    }

    public int getId() {
        return id;
    }

    public double getNetAmount() {
        return netAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getProductDetails() {
        return productDetails;
    }

    public long getTelemartOrderId() {
        return telemartOrderId;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUserId() {
        return userId;
    }

    public void setBillingDetails(String billingDetails) {
        this.billingDetails = billingDetails;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setCustomerDetails(String customerDetails) {
        this.customerDetails = customerDetails;
    }

    public void setDeliveryCharges(double deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNetAmount(double netAmount) {
        this.netAmount = netAmount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setProductDetails(String productDetails) {
        this.productDetails = productDetails;
    }

    public void setTelemartOrderId(long telemartOrderId) {
        this.telemartOrderId = telemartOrderId;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Arguments are positional and follow the field declaration order. Eight of them are Strings,
     * so swapping two, such as customerDetails and productDetails, still compiles and silently
     * stores each value in the wrong field. The three identifiers also differ in type: id is an
     * int, orderId a String and telemartOrderId a long.
     */
    public Order(int id, String createdAt, String updatedAt, int userId, String orderId, long telemartOrderId, String paymentType, String customerDetails, String productDetails, String billingDetails, String orderStatus, double netAmount, double deliveryCharges) {
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.userId = userId;
        this.orderId = orderId;
        this.telemartOrderId = telemartOrderId;
        this.paymentType = paymentType;
        this.customerDetails = customerDetails;
        this.productDetails = productDetails;
        this.billingDetails = billingDetails;
        this.orderStatus = orderStatus;
        this.netAmount = netAmount;
        this.deliveryCharges = deliveryCharges;
    }
}

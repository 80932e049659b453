/*
 * Holds one line of an order as a mutable record, filled either by the seven-argument constructor
 * or by setters after the empty one. It only stores values and derives nothing from them.
 */
package com.eldetec.digikhata.activity.wallet.Models;

public class OrderDetail{
    /**
     * The id is text here, unlike the int id used in Order.
     */
    private String id;
    /**
     * Quantity and price are kept apart and no line total is computed. A caller that wants one
     * multiplies them: for example, qty 3 at price 120.5 gives 361.5.
     */
    private int qty;
    private double price;
    private String productName;
    private String productImage;
    private double deliveryCharges;
    /**
     * Attributes are kept as one raw string that nothing here splits or parses.
     */
    private String attributes;

    public OrderDetail(){}

    public String getAttributes() {
        return attributes;
    }

    public double getDeliveryCharges() {
        return deliveryCharges;
    }

    public String getId() {
        return id;
    }

    public double getPrice() {
        return price;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductName() {
        return productName;
    }

    public int getQty() {
        return qty;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public void setDeliveryCharges(double deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public OrderDetail(String id, int qty, double price, String productName, String productImage, double deliveryCharges, String attributes) {
        this.id = id;
        this.qty = qty;
        this.price = price;
        this.productName = productName;
        this.productImage = productImage;
        this.deliveryCharges = deliveryCharges;
        this.attributes = attributes;
    }
}

/*
 * Holds one invoice line, with name, quantity, unit price, line total and sell price, as public
 * mutable fields. It is Parcelable so it can travel in a Bundle or Intent. Only the first four
 * fields go into a Parcel, and on reading, the sell price is set equal to item_price.
 */
package com.eldetec.digikhata.activity.OCR.Model;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceItem implements Parcelable {
    public String item_name;
    public double item_quantity;
    public double item_price;
    public double total_item_price;
    public double item_sell_price;

    public InvoiceItem(String item_name, double item_quantity, double item_price, double total_item_price,double item_sell_price) {
        this.item_name = item_name;
        this.item_quantity = item_quantity;
        this.item_price = item_price;
        this.total_item_price = total_item_price;
        this.item_sell_price = item_sell_price;
    }

    // Method to write the object to a Parcel (used during serialization)
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in InvoiceItem(Parcel): the name string, then
        // quantity, price and total.
        dest.writeString(item_name);
        dest.writeDouble(item_quantity);
        dest.writeDouble(item_price);
        dest.writeDouble(total_item_price);
    }

    // Constructor to read the object from a Parcel (used during deserialization)
    public InvoiceItem(Parcel in) {
        item_name = in.readString();
        item_quantity = in.readDouble();
        item_price = in.readDouble();
        total_item_price = in.readDouble();
        // item_sell_price is not in the parcel, so a rebuilt item starts with its sell price equal
        // to its price; for example, a price of 40 gives a sell price of 40.
        item_sell_price=item_price;
    }

    public int describeContents() { return 0; }

    // Creator for the Parcelable implementation
    public static final Creator<InvoiceItem> CREATOR = new Creator<InvoiceItem>() {
        public InvoiceItem createFromParcel(Parcel source) {
            return new InvoiceItem(source);
        }

        public InvoiceItem[] newArray(int size) {
            return new InvoiceItem[size];
        }
    };
}

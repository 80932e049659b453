/*
 * A raw Comparator whose classId picks the comparison. 0 compares DeviceModel objects through
 * DeviceListListener, 1 compares ProductDetails through SubscriptionActivity, and any other value
 * compares ProductDetails through SubscriptionNewActivity. Elements of another type make the cast
 * throw ClassCastException.
 */
package com.eldetec.digikhata.activity;

import com.android.billingclient.api.ProductDetails;
import com.eldetec.digikhata.activity.wallet.DeviceModel;

import java.util.Comparator;

public final class SwitchingComparator implements Comparator {
    public final int classId;

    public SwitchingComparator(int classId) {
        this.classId = classId;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (classId) {
            case 0:
                return DeviceListListener.compareDevices((DeviceModel) obj, (DeviceModel) obj2);
            case 1:
                return SubscriptionActivity.comparePriceMicros((ProductDetails) obj, (ProductDetails) obj2);
            default:
                return SubscriptionNewActivity.comparePrices((ProductDetails) obj, (ProductDetails) obj2);
        }
    }
}

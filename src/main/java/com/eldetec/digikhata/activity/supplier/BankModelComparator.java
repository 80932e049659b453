/*
 * Orders BankModel objects by handing both to RegionNameOrder.compareByName. Both arguments must
 * be BankModel, or the casts throw ClassCastException.
 */
package com.eldetec.digikhata.activity.supplier;

import com.eldetec.digikhata.model.BankModel;

import java.util.Comparator;

public final class BankModelComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return RegionNameOrder.compareByName((BankModel)first, (BankModel)second);
   }
}

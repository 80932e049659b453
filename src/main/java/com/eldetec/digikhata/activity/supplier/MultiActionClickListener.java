/*
 * Lets one View.OnClickListener class serve many screens. Each instance stores a receiver, an
 * argument and an integer id, and on click the switch casts the first two to the types its case
 * expects. It then calls that class's static handler with them and the clicked view. The id chosen
 * at construction must match the receiver and argument types, or the casts throw
 * ClassCastException on the click. Ids with no case, such as 4, 6 or any above 12, do nothing.
 */
package com.eldetec.digikhata.activity.supplier;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.eldetec.digikhata.activity.transaction.AddEditTransactionActivity;
import com.eldetec.digikhata.activity.wallet.Adapter.MoneyInHistoryBanksAdapter;
import com.eldetec.digikhata.activity.wallet.Adapter.TelemartAdapter;
import com.eldetec.digikhata.activity.wallet.Models.Order;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.activity.wallet.PromptActivity;
import com.eldetec.digikhata.activity.wallet.Subscription.CategoryAdapter;
import com.eldetec.digikhata.activity.wallet.UtilityBills.BulkBillsActivity;
import com.eldetec.digikhata.activity.wallet.WalletDetailActivity;
import com.eldetec.digikhata.activity.wallet.kyc.Category;
import com.eldetec.digikhata.adapter.CashCatFilterAdapter;
import com.eldetec.digikhata.adapter.SubUserAdapter;
import com.eldetec.digikhata.bottomSheets.POSIntroBottomSheet;
import com.eldetec.digikhata.model.CashCategoryModel;
import com.eldetec.digikhata.model.SubUserModel;
import com.eldetec.digikhata.model.SubscriptionModel;
import com.eldetec.digikhata.utilis.ParentClass;


public final class MultiActionClickListener implements View.OnClickListener {
   /**
    * Chooses the switch case. It is fixed for the instance's lifetime.
    */
   public final int actionId;
   /**
    * Object that owns the handler: an activity, an adapter, a LinearLayout or a ParentClass,
    * depending on the id.
    */
   public final Object receiver;
   /**
    * Second value for the handler: a Dialog, a model row, a LinearLayout or a Context, depending
    * on the id.
    */
   public final Object argument;

   public MultiActionClickListener(Object receiver, Object argument, int actionId) {
      this.actionId = actionId;
      this.receiver = receiver;
      this.argument = argument;
   }

   @Override
   public final void onClick(View view) {
      // Ids 0 to 12 each map to one handler. Renumbering a case changes which handler every
      // existing caller reaches.
      switch(this.actionId) {
      case 0:
         SupplierLedgerActivity.onLedgerDialogClick((SupplierLedgerActivity)this.receiver, (Dialog)this.argument, view);
         break;
      case 1:
         AddEditTransactionActivity.onTransactionDialogClick((AddEditTransactionActivity)this.receiver, (Dialog)this.argument, view);
         break;
      case 2:
         MoneyInHistoryBanksAdapter.onBankItemClick((MoneyInHistoryBanksAdapter)this.receiver, (bankModel)this.argument, view);
         break;
      case 3:
         TelemartAdapter.onOrderClicked((TelemartAdapter)this.receiver, (Order)this.argument, view);
         break;
      case 5:
         CategoryAdapter.onItemClicked((CategoryAdapter)this.receiver, (SubscriptionModel)this.argument, view);
         break;
      case 7:
         WalletDetailActivity.onWalletDialogClick((WalletDetailActivity)this.receiver, (Dialog)this.argument, view);
         break;
      case 8:
         com.eldetec.digikhata.activity.wallet.kyc.CategoryAdapter.handleItemClick(
                 (com.eldetec.digikhata.activity.wallet.kyc.CategoryAdapter)this.receiver, (Category)this.argument, view);
         break;
      case 9:
         CashCatFilterAdapter.onCashCategoryClick((CashCatFilterAdapter)this.receiver, (CashCategoryModel)this.argument, view);
         break;
      case 10:
         SubUserAdapter.onSubUserClick((SubUserAdapter)this.receiver, (SubUserModel)this.argument, view);
         break;
      case 11:
         // For id 11, both stored values must be LinearLayouts.
         POSIntroBottomSheet.onNextClicked((LinearLayout)this.receiver, (LinearLayout)this.argument, view);
         break;
      case 12:
         // For id 12, the argument is a Context and not a model.
         ParentClass.onParentViewClick((ParentClass)this.receiver, (Context)this.argument, view);
         break;
      }

   }
}

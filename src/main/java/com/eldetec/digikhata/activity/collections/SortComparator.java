/*
 * Supplies one Comparator class for the lists of several screens. The sortType chosen at
 * construction picks a static comparison on ReminderActivity, ExpenseActivity, ExpenseTrxActivity
 * or AllFragment, and compare casts both arguments to that method's model type before delegating.
 * Because the Comparator is raw, nothing checks element types at compile time, and sorting a list
 * whose elements don't match the chosen case throws ClassCastException on the first comparison.
 * The ordering itself, including how ties are broken, lives entirely in the delegated methods.
 */
package com.eldetec.digikhata.activity.collections;

import com.eldetec.digikhata.activity.expense.ExpenseActivity;
import com.eldetec.digikhata.activity.expense.ExpenseTrxActivity;
import com.eldetec.digikhata.activity.home.fragments.AllFragment;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.ExpenseModel;

import java.util.Comparator;

// Shared comparator; sortType selects which screen's comparison is used.
public final class SortComparator implements Comparator {
    /**
     * Ranges: 0 to 4 compare CommonModel via ReminderActivity, 5 to 10 compare ExpenseModel via
     * ExpenseActivity, 11 compares ContactsModel via ExpenseTrxActivity, and 12 to 28 compare
     * CommonModel via AllFragment; any other value uses the default.
     */
    public final int sortType;

    public SortComparator(int sortType) {
        this.sortType = sortType;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // The result is whatever the delegate returns, so its sign and its consistency with equals
        // follow that method, not this switch.
        switch (sortType) {
            case 0:
                return ReminderActivity.getComparatorLambda0((CommonModel) o1, (CommonModel) o2);
            case 1:
                return ReminderActivity.getComparatorLambda1((CommonModel) o1, (CommonModel) o2);
            case 2:
                return ReminderActivity.getComparatorLambda2((CommonModel) o1, (CommonModel) o2);
            case 3:
                return ReminderActivity.getComparatorLambda3((CommonModel) o1, (CommonModel) o2);
            case 4:
                return ReminderActivity.getComparatorLambda4((CommonModel) o1, (CommonModel) o2);
            case 5:
                return ExpenseActivity.getComparatorLambda0((ExpenseModel) o1, (ExpenseModel) o2);
            case 6:
                return ExpenseActivity.getComparatorLambda1((ExpenseModel) o1, (ExpenseModel) o2);
            case 7:
                return ExpenseActivity.getComparatorLambda2((ExpenseModel) o1, (ExpenseModel) o2);
            case 8:
                return ExpenseActivity.getComparatorLambda3((ExpenseModel) o1, (ExpenseModel) o2);
            case 9:
                return ExpenseActivity.getComparatorLambda4((ExpenseModel) o1, (ExpenseModel) o2);
            case 10:
                return ExpenseActivity.getComparatorLambda5((ExpenseModel) o1, (ExpenseModel) o2);
            // This is the only case that expects ContactsModel, so sorting a list of CommonModel
            // or ExpenseModel with type 11 fails on the cast.
            case 11:
                return ExpenseTrxActivity.setToMonthlyLambda9((ContactsModel) o1, (ContactsModel) o2);
            // From here through 28, and in the default, every comparison takes CommonModel, so
            // these types can be swapped on the same list without a cast failure.
            case 12:
                return AllFragment.getCollectionsIdLambda5((CommonModel) o1, (CommonModel) o2);
            case 13:
                return AllFragment.getLocalDueLambda18((CommonModel) o1, (CommonModel) o2);
            case 14:
                return AllFragment.getLocalDueLambda19((CommonModel) o1, (CommonModel) o2);
            case 15:
                return AllFragment.getLocalDueLambda20((CommonModel) o1, (CommonModel) o2);
            case 16:
                return AllFragment.getLocalDueLambda21((CommonModel) o1, (CommonModel) o2);
            case 17:
                return AllFragment.getLocalDueLambda22((CommonModel) o1, (CommonModel) o2);
            case 18:
                return AllFragment.getLocalDueLambda23((CommonModel) o1, (CommonModel) o2);
            case 19:
                return AllFragment.getLocalDueLambda24((CommonModel) o1, (CommonModel) o2);
            case 20:
                return AllFragment.getLocalDueLambda25((CommonModel) o1, (CommonModel) o2);
            case 21:
                return AllFragment.getLocalDueLambda26((CommonModel) o1, (CommonModel) o2);
            case 22:
                return AllFragment.getLocalDueLambda27((CommonModel) o1, (CommonModel) o2);
            case 23:
                return AllFragment.getLocalCollectionLambda12((CommonModel) o1, (CommonModel) o2);
            case 24:
                return AllFragment.getLocalDueLambda28((CommonModel) o1, (CommonModel) o2);
            case 25:
                return AllFragment.getLocalDueLambda29((CommonModel) o1, (CommonModel) o2);
            case 26:
                return AllFragment.getLocalDueLambda30((CommonModel) o1, (CommonModel) o2);
            case 27:
                return AllFragment.getLocalDueLambda31((CommonModel) o1, (CommonModel) o2);
            case 28:
                return AllFragment.getLocalDueLambda32((CommonModel) o1, (CommonModel) o2);
            // Reached by 29 and above and by negative values, so sortType 40, for example, sorts
            // with onActivityCreatedLambda4.
            default:
                return AllFragment.onActivityCreatedLambda4((CommonModel) o1, (CommonModel) o2);
        }
    }
}

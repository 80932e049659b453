/*
 * Each instance pairs one customer filters sheet with an index set at construction; on a click,
 * onClick hands the sheet and the clicked view to the static CustomerFiltersBottomSheet method
 * that the index chooses.
 */
package com.eldetec.digikhata.activity.home.bottomSheets;

import android.view.View;

// Routes clicks on CustomerFiltersBottomSheet views to its handlers by index
public final class CustomerFiltersClickListener implements View.OnClickListener {
  /**
   * 0 to 3 select a filter (all, red, green, zero) and 4 to 9 a sort order (recent, highest, A to
   * Z, oldest, least, Z to A).
   */
  public final int id;

  public final CustomerFiltersBottomSheet target;

  public CustomerFiltersClickListener(CustomerFiltersBottomSheet target, int id) {
    this.id = id;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (id) {
      case 0: {
        CustomerFiltersBottomSheet.filterAll(target, view);
        break;
      }
      case 1: {
        CustomerFiltersBottomSheet.filterRed(target, view);
        break;
      }
      case 2: {
        CustomerFiltersBottomSheet.filterGreen(target, view);
        break;
      }
      case 3: {
        CustomerFiltersBottomSheet.filterZero(target, view);
        break;
      }
      case 4: {
        CustomerFiltersBottomSheet.sortByRecent(target, view);
        break;
      }
      case 5: {
        CustomerFiltersBottomSheet.sortByHighest(target, view);
        break;
      }
      case 6: {
        CustomerFiltersBottomSheet.sortByAtoZ(target, view);
        break;
      }
      case 7: {
        CustomerFiltersBottomSheet.sortByOldest(target, view);
        break;
      }
      case 8: {
        CustomerFiltersBottomSheet.sortByLeast(target, view);
        break;
      }
      case 9: {
        CustomerFiltersBottomSheet.sortByZtoA(target, view);
        break;
      }
      // Every index outside 0 to 9 lands here and applies the filters.
      default: {
        CustomerFiltersBottomSheet.applyFilters(target, view);
        break;
      }
    }
  }
}

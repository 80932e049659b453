/*
 * Each instance binds one sheet to one index fixed at construction, and each click on its view
 * calls the static AllFiltersBottomSheet method that index picks, passing along the sheet and the
 * clicked view.
 */
package com.eldetec.digikhata.activity.home.bottomSheets;

import android.view.View;

// Routes clicks on AllFiltersBottomSheet views to its handlers by index
public final class AllFiltersClickListener implements View.OnClickListener {
  /**
   * Indices 0 to 3 pick a filter (all, red, green, zero) and 4 to 9 a sorting order; the index
   * never changes after construction.
   */
  public final int id;

  public final AllFiltersBottomSheet target;

  public AllFiltersClickListener(AllFiltersBottomSheet target, int id) {
    this.id = id;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (id) {
      case 0: {
        AllFiltersBottomSheet.setAllFilter(target, view);
        break;
      }
      case 1: {
        AllFiltersBottomSheet.setRedFilter(target, view);
        break;
      }
      case 2: {
        AllFiltersBottomSheet.setGreenFilter(target, view);
        break;
      }
      case 3: {
        AllFiltersBottomSheet.setZeroFilter(target, view);
        break;
      }
      case 4: {
        AllFiltersBottomSheet.setRecentSorting(target, view);
        break;
      }
      case 5: {
        AllFiltersBottomSheet.setHighestSorting(target, view);
        break;
      }
      case 6: {
        AllFiltersBottomSheet.setAzSorting(target, view);
        break;
      }
      case 7: {
        AllFiltersBottomSheet.setOldestSorting(target, view);
        break;
      }
      case 8: {
        AllFiltersBottomSheet.setLeastSorting(target, view);
        break;
      }
      case 9: {
        AllFiltersBottomSheet.setZaSorting(target, view);
        break;
      }
      // Any other index, whether negative or above 9, applies the filters.
      default: {
        AllFiltersBottomSheet.applyFilters(target, view);
        break;
      }
    }
  }
}

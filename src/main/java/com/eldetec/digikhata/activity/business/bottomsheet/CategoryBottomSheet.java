/*
 * A plain Fragment, not a bottom sheet dialog, that only inflates fragment_category_bottom_sheet
 * without attaching it to the container, and holds no state or logic.
 */
package com.eldetec.digikhata.activity.business.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.eldetec.digikhata.R;

public class CategoryBottomSheet extends Fragment {

    public CategoryBottomSheet() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_category_bottom_sheet, container, false);
    }
}

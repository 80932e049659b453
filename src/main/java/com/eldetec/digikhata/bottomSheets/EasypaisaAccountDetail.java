/*
 * Plain Fragment that only inflates its account detail layout; it holds no state and wires no
 * listeners, so any behaviour lives in the layout or the host.
 */
package com.eldetec.digikhata.bottomSheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.eldetec.digikhata.R;

public class EasypaisaAccountDetail extends Fragment {

    /**
     * The framework needs this public no-argument constructor to recreate the fragment.
     */
    public EasypaisaAccountDetail() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_easypaisa_account_detail, container, false);
    }

}

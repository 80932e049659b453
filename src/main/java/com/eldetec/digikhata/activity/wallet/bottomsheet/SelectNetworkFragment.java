/*
 * Bottom sheet that only inflates the fragment_select_network layout and returns it as its view,
 * with no click handling of its own.
 */
package com.eldetec.digikhata.activity.wallet.bottomsheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.eldetec.digikhata.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SelectNetworkFragment extends BottomSheetDialogFragment {
    View view;
    Context context;

    public SelectNetworkFragment() {
    }

    /**
     * The context passed here is only stored. After the system recreates the sheet through the
     * no-arg constructor, it stays null.
     */
    public SelectNetworkFragment(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_select_network, container, false);

        LinearLayout linearjazz = (LinearLayout) view.findViewById(R.id.linearjazz);

        return view;

    }

}

/*
 * Displays fragment_all2 with no behaviour of its own, exactly as AllFragment, RefundFragment and
 * SuccessFragment do.
 */
package com.eldetec.digikhata.activity.pos.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.eldetec.digikhata.R;

public class CancelFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The container is passed only for layout params; the fragment framework adds the view to
        // it.
        return layoutInflater.inflate(R.layout.fragment_all2, viewGroup, false);
    }
}

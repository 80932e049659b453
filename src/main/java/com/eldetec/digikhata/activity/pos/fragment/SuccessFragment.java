/*
 * Returns the same fragment_all2 view that AllFragment, CancelFragment and RefundFragment inflate,
 * with nothing added.
 */
package com.eldetec.digikhata.activity.pos.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.eldetec.digikhata.R;

public class SuccessFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is not attached here; the fragment framework does that, and viewGroup only
        // provides layout params.
        return layoutInflater.inflate(R.layout.fragment_all2, viewGroup, false);
    }
}

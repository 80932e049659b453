/*
 * Inflates fragment_all2 and does nothing else; the cancel, refund and success fragments inflate
 * that same layout.
 */
package com.eldetec.digikhata.activity.pos.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.eldetec.digikhata.R;

public class AllFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // False because the fragment manager attaches the returned view itself; viewGroup only
        // supplies the layout params.
        return layoutInflater.inflate(R.layout.fragment_all2, viewGroup, false);
    }
}

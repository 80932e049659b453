/*
 * Inflates the shared fragment_all2 layout and adds no logic; it is identical in effect to the
 * other three fragments here.
 */
package com.eldetec.digikhata.activity.pos.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.eldetec.digikhata.R;

public class RefundFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot stays false because the fragment manager inserts the returned view into the
        // container.
        return layoutInflater.inflate(R.layout.fragment_all2, viewGroup, false);
    }
}

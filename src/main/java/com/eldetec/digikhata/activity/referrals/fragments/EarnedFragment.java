/*
 * Shows a list of CommonModel rows in a RecyclerView, with the linearNO view shown only when the
 * list is empty and a button that asks the host activity, cast to ParentClass, to play a tutorial.
 * onCreateView builds the view first; a caller then pushes rows through setEarnedAdapter, which
 * copies them into the fragment's own list and then creates, reattaches or refreshes a single
 * EarnedAdapter.
 */
package com.eldetec.digikhata.activity.referrals.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.referrals.adapter.EarnedAdapter;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;

public class EarnedFragment extends Fragment {
    RecyclerView recyclerView;
    private LinearLayout linearNO;
    private Button btnTutorial;
    EarnedAdapter adapter;

    /**
     * Fragment-owned list that the adapter is built over; it is refilled in place rather than
     * replaced.
     */
    private ArrayList<CommonModel> recyclerList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_earned, container, false);

        recyclerView = root.findViewById(R.id.recyclerView);
        linearNO = root.findViewById(R.id.linearNO);
        btnTutorial = root.findViewById(R.id.btnTutorial);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));

        btnTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ParentClass)requireActivity()).watchTutorial("https://www.youtube.com/watch?v=VnhFr3wP25M");
            }
        });

        return root;
    }

    /**
     * Needs onCreateView to have run. Before that, linearNO is skipped by its null check, but
     * recyclerView is null, so the adapter step throws and the catch only prints the trace.
     */
    public void setEarnedAdapter(ArrayList<CommonModel> list, EarnedFragment earnedFragment) {
        try {
            if(linearNO != null) {
                if (list.size() > 0)
                    linearNO.setVisibility(View.GONE);
                else
                    linearNO.setVisibility(View.VISIBLE);
            }

            recyclerList.clear();
            recyclerList.addAll(list);

            // The adapter field outlives the view, so a rebuilt RecyclerView gets the existing
            // adapter reattached. Only when it is already attached is notifyDataSetChanged used.
            if (adapter == null) {
                adapter = new EarnedAdapter(getActivity(), recyclerList, earnedFragment);
                recyclerView.setAdapter(adapter);
            } else if (recyclerView.getAdapter() != adapter) {
                recyclerView.setAdapter(adapter);
            } else adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

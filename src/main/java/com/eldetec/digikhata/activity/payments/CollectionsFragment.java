/*
 * Lists collection payments with a balance, or shows an empty-state image and message when there
 * are none. onCreateView only inflates the views and sets the layout manager. Data arrives later
 * through setCollectionsData, and collectionSearch filters whatever that call last installed.
 */
package com.eldetec.digikhata.activity.payments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.adapter.PaymnetHistoryAdapter;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;

public class CollectionsFragment extends Fragment {

    private TextView tv_no,tvBalance;
    private RecyclerView recyclerView;
    private ArrayList<PaymentModel> arrayList;
    private PaymnetHistoryAdapter adapter;
    private ImageView noTransImg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collections, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);
        tv_no = view.findViewById(R.id.tv_no);
        tvBalance = view.findViewById(R.id.tvBalance);
        noTransImg = view.findViewById(R.id.noTransImg);
        arrayList = new ArrayList<>();

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));

        return view;
    }

    /**
     * Must run after onCreateView, because it uses the views bound there. A non-empty list gets a
     * new adapter in "collections" mode, along with the given balance text.
     */
    public void setCollectionsData(ArrayList<PaymentModel> arrayList,String balance) {

        if (arrayList.size()>0) {
            adapter = new PaymnetHistoryAdapter(getActivity(), arrayList,"collections");
            recyclerView.setAdapter(adapter);
            tvBalance.setText(balance);
            tv_no.setVisibility(View.GONE);
            noTransImg.setVisibility(View.GONE);
        }else {
            // An empty list clears the adapter and shows "Rs.0" whatever balance was passed.
            // collectionSearch then has nothing to filter.
            recyclerView.setAdapter(null);
            adapter = null;
            tvBalance.setText("Rs.0");
            noTransImg.setVisibility(View.VISIBLE);
            tv_no.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This does nothing unless the latest list given to setCollectionsData was non-empty, because
     * only that creates the adapter.
     */
    public void collectionSearch(CharSequence text) {
        if (adapter != null) {
            adapter.getFilter().filter(text);
        }
    }
}

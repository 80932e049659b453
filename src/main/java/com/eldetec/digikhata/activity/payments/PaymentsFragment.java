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

public class PaymentsFragment extends Fragment {
  private RecyclerView recyclerView;
  private PaymnetHistoryAdapter adapter;
  private ArrayList<PaymentModel> arrayList;
  private TextView tvBalance, tv_no;
  private ImageView noTransImg;

  public PaymentsFragment() {
    // Required empty public constructor
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_payments, container, false);

    recyclerView = view.findViewById(R.id.recyclerView);
    tv_no = view.findViewById(R.id.tv_no);
    tvBalance = view.findViewById(R.id.tvBalance);
    noTransImg = view.findViewById(R.id.noTransImg);
    arrayList = new ArrayList<>();

    RecyclerView.LayoutManager manager = new WrapContentLinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(manager);

    return view;
  }

  /**
   * Does nothing unless the latest list given to setPaymentsData was non-empty, as only that
   * installs an adapter.
   */
  public void paymentsSearch(CharSequence s) {
    if (adapter != null) adapter.getFilter().filter(s);
  }

  /**
   * Views are bound in onCreateView, so this must be called after it. A non-empty list gets a new
   * adapter and the given balance text. An empty list shows "Rs.0" and the empty-state views and
   * takes off any earlier adapter.
   */
  public void setPaymentsData(ArrayList<PaymentModel> arrayList, String netPayments) {
    if (arrayList.size() > 0) {
      adapter = new PaymnetHistoryAdapter(getActivity(), arrayList, "payments");
      recyclerView.setAdapter(adapter);

      tvBalance.setText(netPayments);
      tv_no.setVisibility(View.GONE);
      noTransImg.setVisibility(View.GONE);
    } else {
      recyclerView.setAdapter(null);
      adapter = null;
      tvBalance.setText("Rs.0");
      noTransImg.setVisibility(View.VISIBLE);
      tv_no.setVisibility(View.VISIBLE);
    }
  }
}

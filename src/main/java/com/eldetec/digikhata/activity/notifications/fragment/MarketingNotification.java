/*
 * Fragment that lists marketing notifications, refetched from
 * MyApplication.DA.getMarketingNotifications on every resume. onCreateView finds the views and
 * creates the lists, so it must run before onResume. onResume picks list or empty view from the
 * fetched size and then calls loadData. loadData copies each record into a new CommonModel with
 * initials and a day-grouped created_at, then binds a fresh MarketingAdapter.
 */
package com.eldetec.digikhata.activity.notifications.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.wallet.Promotions.MarketingAdapter;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.util.ArrayList;

public class MarketingNotification extends Fragment {

    ImageView btn_back;
    View view;
    Context context;
    RecyclerView recyclerView;
    private ArrayList<CommonModel> arrayList;
    private ArrayList<CommonModel> fullList;
    boolean campaignActive;
    MarketingAdapter adapter;
    LinearLayout linearNO;
    String from;

    /**
     * Rebuilds arrayList from fullList; when fullList is empty it only clears the list and binds
     * no new adapter.
     */
    public void loadData() {
        arrayList.clear();
        if (fullList.size() > 0) {
            String Date1 = "";
            for (int i = 0; i < fullList.size(); i++) {
                CommonModel model = new CommonModel();
                String mytime = fullList.get(i).getCreated_at();
                model.setBankName(mytime);
                // The first 10 characters are the day key, so each created_at must be at least
                // that long.
                String dates = mytime.substring(0, 10);
                model.setId(fullList.get(i).getId());
                model.setDate(fullList.get(i).getDate());
                model.setName(fullList.get(i).getName());
                model.setPhone(fullList.get(i).getPhone());
                model.setNotes(fullList.get(i).getNotes());
                model.setCurrency(fullList.get(i).getCurrency());
                model.setTypeValue(fullList.get(i).getTypeValue());
                model.setIsSeen(fullList.get(i).getIsSeen());

                // Initials come from the first letters of the first and last space-separated
                // words, uppercased: "abc def" gives "AD". An empty word adds a space, and a null
                // name ends in " ".
                try {
                    String[] splitStr = fullList.get(i).getName().split(" ");
                    StringBuilder name = new StringBuilder();
                    if (splitStr.length > 0) {
                        try {
                            name.append(splitStr[0].substring(0, 1));
                        } catch (Exception e) {
                            name.append(" ");
                        }
                    }

                    if (splitStr.length > 1) {
                        try {
                            name.append(splitStr[splitStr.length - 1].substring(0, 1));
                        } catch (Exception e) {
                            name.append(" ");
                        }
                    }

                    model.setFirst(name.toString().toUpperCase());

                } catch (Exception e) {
                    model.setFirst(" ");
                }

                // Only the first of consecutive rows sharing a day keeps created_at; later ones
                // get "", while setNotification and setBankName keep the full timestamp.
                if (!Date1.equals(dates)) {
                    model.setCreated_at(mytime);
                    Date1 = dates;
                } else {
                    model.setCreated_at("");
                }
                model.setNotification(mytime);


                arrayList.add(model);
            }
            adapter = new MarketingAdapter(requireActivity(), arrayList);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        view = layoutInflater.inflate(R.layout.fragment_marketing_notification, viewGroup, false);

        ((ParentClass) requireActivity()).assignValues();
        recyclerView = view.findViewById(R.id.recyclerView);
        linearNO = view.findViewById(R.id.linearNO);
        btn_back = view.findViewById(R.id.btn_back);

        /***********
         RECYCLERVIEW INTIALIZED AND SETTING IT
         ********************/
        fullList = new ArrayList<>();
        arrayList = new ArrayList<>();
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        fullList = MyApplication.DA.getMarketingNotifications();
        // Visibility is chosen from the fetched size before loadData runs.
        if (fullList.size() == 0) {
            linearNO.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            linearNO.setVisibility(View.GONE);
        }
        loadData();
    }
}

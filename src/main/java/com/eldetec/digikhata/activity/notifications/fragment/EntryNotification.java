/*
 * Fragment that lists entry notifications, optionally limited to a date range and grouped by day.
 * onCreateView must run first, because it finds the views and creates the lists that loadData
 * uses. onResume then refetches fullList from MyApplication.DA.getNotifications and calls
 * loadData. loadData rebuilds arrayList from fresh CommonModel copies, binds a new
 * NotificationsAdapter, calls updateNotifications, and switches between list and empty view by
 * result size. Within each day only the first row keeps created_at, while setNotification and
 * setBankName always keep the full timestamp.
 */
package com.eldetec.digikhata.activity.notifications.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.notifications.bottomsheet.SelectandAddbottomsheet;
import com.eldetec.digikhata.adapter.NotificationsAdapter;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class EntryNotification extends Fragment {

    /**
     * startDate and endDate turn on the range filter only when both are non-empty; both are parsed
     * as yyyy-MM-dd.
     */
    private String startDate = "";
    private String endDate = "";
    private String dayLabel;
    private String monthLabel;
    private String from = "";
    private int mYear, mMonth, mDay;
    private RecyclerView recyclerView;
    private TextView tvStart, tvEnd, tvMsg;
    private EditText etSearch;
    private LinearLayout linearEnd, linearStart, linearTop;
    private ImageView ivClear;
    private RelativeLayout linearNo, rlSearch;
    private ArrayList<CommonModel> fullList;
    private ArrayList<CommonModel> userlist;
    private ArrayList<CommonModel> arrayList;
    SelectandAddbottomsheet bottomSheet;
    Context context;
    private Dialog dialog;
    private Dialog dialogs;
    private NotificationsAdapter adapter;
    private boolean Minimize = true;
    private boolean Lock = false;
    private boolean saved = false;
    private ImageButton ibInfo;
    /**
     * Passed to getNotifications on each resume.
     */
    int value = 0;

    /**
     * Rebuilds the displayed list from fullList, so fullList must already hold the fetched rows.
     */
    public void loadData() {
        // Cleared first so that repeated resumes do not stack copies of the same rows.
        arrayList.clear();
        if (fullList.size() > 0) {
            if (!startDate.isEmpty() && !endDate.isEmpty()) {
                int length = fullList.size();
                // DateFormat.parse reads only the leading date and ignores trailing text, so a
                // created_at with a time parses to midnight of its day. A row at any hour of the
                // end day therefore equals the end bound and is kept.
                DateFormat formatDateTime = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                // Day key (first 10 characters) of the last row kept, used to blank repeated day
                // stamps.
                String Date1 = "";
                for (int i = 0; i < fullList.size(); i++) {
                    Date Date2 = null;
                    Date Date3 = null;
                    Date Date4 = null;
                    try {
                        Date2 = formatDateTime.parse(fullList.get(i).getCreated_at());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        Date3 = formatDateTime.parse(startDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        Date4 = formatDateTime.parse(endDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // If any of the three dates fails to parse, it stays null and the row is
                    // dropped without notice.
                    if (Date2 != null) {
                        if (Date3 != null) {
                            if (Date4 != null) {
                                // Both bounds are inclusive.
                                if (Date2.getTime() >= Date3.getTime() && Date2.getTime() <= Date4.getTime()) {
                                    CommonModel model = new CommonModel();
                                    String mytime = fullList.get(i).getCreated_at();
                                    // The first 10 characters form the day key, so created_at must
                                    // be at least that long.
                                    String dates = mytime.substring(0, 10);
                                    model.setBankName(mytime);
                                    model.setId(fullList.get(i).getId());
                                    model.setDate(fullList.get(i).getDate());
                                    model.setName(fullList.get(i).getName());
                                    model.setPhone(fullList.get(i).getPhone());
                                    model.setLong_amount(fullList.get(i).getLong_amount());
                                    model.setLong_balance(fullList.get(i).getLong_balance());
                                    model.setNotes(fullList.get(i).getNotes());
                                    model.setCurrency(fullList.get(i).getCurrency());
                                    model.setTypeValue(fullList.get(i).getTypeValue());
                                    model.setStorage_path(fullList.get(i).getStorage_path());
                                    model.setType(fullList.get(i).getType());
                                    model.setIsSeen(fullList.get(i).getIsSeen());

                                    model.setFirst(initials(fullList.get(i).getName()));

                                    // Only adjacent rows are merged. For days A, A, A, B the first
                                    // A and the B keep created_at and the other two get "". If
                                    // fullList is not ordered by day, a day can appear twice.
                                    if (!Date1.equals(dates)) {
                                        model.setCreated_at(mytime);
                                        Date1 = dates;
                                    } else {
                                        model.setCreated_at("");
                                    }
                                    model.setNotification(mytime);


                                    arrayList.add(model);
                                }
                            }
                        }
                    }

                }
            } else {
                // Without a complete range every row is copied with the same fields, initials and
                // day grouping.
                String Date1 = "";
                for (int i = 0; i < fullList.size(); i++) {
                    CommonModel model = new CommonModel();
                    String mytime = fullList.get(i).getCreated_at();
                    String dates = mytime.substring(0, 10);
                    model.setBankName(mytime);
                    model.setId(fullList.get(i).getId());
                    model.setDate(fullList.get(i).getDate());
                    model.setName(fullList.get(i).getName());
                    model.setPhone(fullList.get(i).getPhone());
                    model.setLong_amount(fullList.get(i).getLong_amount());
                    model.setLong_balance(fullList.get(i).getLong_balance());
                    model.setNotes(fullList.get(i).getNotes());
                    model.setCurrency(fullList.get(i).getCurrency());
                    model.setTypeValue(fullList.get(i).getTypeValue());
                    model.setStorage_path(fullList.get(i).getStorage_path());
                    model.setType(fullList.get(i).getType());
                    model.setIsSeen(fullList.get(i).getIsSeen());

                    model.setFirst(initials(fullList.get(i).getName()));

                    if (!Date1.equals(dates)) {
                        model.setCreated_at(mytime);
                        Date1 = dates;
                    } else {
                        model.setCreated_at("");
                    }
                    model.setNotification(mytime);


                    arrayList.add(model);
                }
            }

            // A new adapter is built on every load instead of updating the existing one.
            adapter = new NotificationsAdapter(requireActivity(), arrayList);
            recyclerView.setAdapter(adapter);
            // Runs whenever stored notifications exist, even when the date filter left nothing to
            // show.
            MyApplication.DA.updateNotifications();
            // The filter can empty the list although fullList is not empty; the empty view then
            // replaces both list and search bar.
            if (arrayList.size() > 0) {

                recyclerView.setVisibility(View.VISIBLE);
                rlSearch.setVisibility(View.VISIBLE);
                linearNo.setVisibility(View.GONE);

            } else {
                recyclerView.setVisibility(View.GONE);
                rlSearch.setVisibility(View.GONE);
                linearNo.setVisibility(View.VISIBLE);
            }
        } else {
            // Nothing stored, so the same empty state is shown without building an adapter.
            recyclerView.setVisibility(View.GONE);
            rlSearch.setVisibility(View.GONE);
            linearNo.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Any failure in the query or in loadData is printed and swallowed, leaving the
            // previous screen state.
            fullList = MyApplication.DA.getNotifications(value);
            loadData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    View view;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        view = layoutInflater.inflate(R.layout.fragment_entry_notification, viewGroup, false);
        // The next line casts the host activity to ParentClass, so this fragment can only be
        // hosted by such an activity.
        SharedPreferenceClass.getInstance(requireActivity());
        ((ParentClass) requireActivity()).assignValues();

        ImageButton ibBack = view.findViewById(R.id.ibBack);
        recyclerView = view.findViewById(R.id.recyclerView);
        tvStart = view.findViewById(R.id.tvStart);
        tvEnd = view.findViewById(R.id.tvEnd);
        linearStart = view.findViewById(R.id.linearStart);
        linearEnd = view.findViewById(R.id.linearEnd);
        etSearch = view.findViewById(R.id.etSearch);
        ibInfo = view.findViewById(R.id.ibInfo);
        linearTop = view.findViewById(R.id.linearTop);
        ivClear = view.findViewById(R.id.ivClear);
        tvMsg = view.findViewById(R.id.tvMsg);
        linearNo = view.findViewById(R.id.linearNo);
        rlSearch = view.findViewById(R.id.rlSearch);

        /***********
         RECYCLERVIEW INTIALIZED AND SETTING IT
         ********************/
        fullList = new ArrayList<>();
        // Created here before onResume first uses them; fullList is replaced by each resume's
        // query.
        arrayList = new ArrayList<>();
        userlist = new ArrayList<>();
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        return view;
    }

    /**
     * Builds up to two uppercase letters from the first and last space-separated words. For "abc
     * def ghi" it takes "a" and "g", giving "AG", and a single word gives one letter. An empty
     * token, as from a leading space in " abc", throws in substring and adds a space, giving " A".
     * A null name fails in split, and " " is returned.
     */
    private static String initials(String fullName) {
        try {
            String[] splitStr = fullName.split(" ");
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

            return name.toString().toUpperCase();

        } catch (Exception e) {
            return " ";
        }
    }
}

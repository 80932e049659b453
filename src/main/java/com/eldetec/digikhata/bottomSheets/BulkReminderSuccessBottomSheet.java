/*
 * Confirms a finished bulk send by showing the selected customers' initials in a horizontal row, a
 * count line and a one-time animation. OK only closes the sheet, while the history link first
 * opens ReminderHistoryActivity. Every dismissal, by button or otherwise, runs onDismiss, which
 * clears the selection in the host ReminderActivity.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.collections.InitialsAdapter;
import com.eldetec.digikhata.activity.collections.ReminderActivity;
import com.eldetec.digikhata.activity.collections.ReminderHistoryActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

public class BulkReminderSuccessBottomSheet extends BottomSheetDialogFragment {
    private Context context;
    private ArrayList<CommonModel> arrayList,recyclerList;
    private  ArrayList<String> selectedIds;
    /**
     * Leaves the lists null, so onCreateView closes the sheet at once.
     */
    public BulkReminderSuccessBottomSheet() {
    }
    public BulkReminderSuccessBottomSheet(Context context, ArrayList<CommonModel> arrayList,  ArrayList<String> selectedIds) {
        this.context = context;
        this.arrayList = arrayList;
        this.selectedIds = selectedIds;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A sheet recreated by the system through the empty constructor has no customers to show,
        // so it is closed instead.
        if (selectedIds == null) {
            dismiss();
            return null;
        }

        View v=inflater.inflate(R.layout.bottomsheet_bulk_reminder_success,container,false);
        LottieAnimationView handwaveLottieAnimationView = v.findViewById(R.id.animation_view2);
        TextView tvCount=v.findViewById(R.id.tvCount);
        TextView tvHistory=v.findViewById(R.id.tvHistory);
        Button btnOk=v.findViewById(R.id.btnOk);
        RecyclerView recyclerView=v.findViewById(R.id.recyclerView);

        // The returned list receives the rows built below and backs the adapter.
        recyclerList = BusinessUtils.setLayoutManagerAndCreateList(recyclerView, new WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Same matching as the sending sheet: rows follow selectedIds, each id takes the first
        // customer with that id, unmatched ids are skipped, and only the first and path fields are
        // copied.
        if(selectedIds.size()>0)
        {
            ArrayList<String > ids=new ArrayList<>(selectedIds);
            if(ids.size()>0) {
                for (int i = 0; i < ids.size(); i++) {
                    String id=ids.get(i);
                    for(int j=0;j<arrayList.size();j++) {
                        if(id.equals(arrayList.get(j).getId())){
                            CommonModel model=new CommonModel();
                            model.setFirst(arrayList.get(j).getFirst());
                            model.setLocal_path(arrayList.get(j).getLocal_path());
                            model.setStorage_path(arrayList.get(j).getStorage_path());
                            recyclerList.add(model);
                            break;
                        }
                    }}
                InitialsAdapter adapter=new InitialsAdapter(requireActivity(),recyclerList);
                recyclerView.setAdapter(adapter);
            }}
        // Plural for every count but one, zero included: 3 gives "to 3 Customers", 1 gives "to 1
        // Customer".
        String nextMsg = "to " + selectedIds.size() + " Customers";
        if(selectedIds.size()==1) nextMsg = "to 1 Customer";
        tvCount.setText(nextMsg);
        // Set click listeners for the buttons

        btnOk.setOnClickListener(clickView -> closeSheet(clickView));
        tvHistory.setOnClickListener(clickView -> openHistory(clickView));

        // Plays once at double speed.
        handwaveLottieAnimationView.playAnimation();
        handwaveLottieAnimationView.setSpeed(2.0f);
        handwaveLottieAnimationView.loop(false);
        return v;
    }

    /**
     * Runs for every dismissal, including those from closeSheet and openHistory. It casts the host
     * to ReminderActivity, so this sheet must only be shown over that activity.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        ((ReminderActivity)requireActivity()).clearSelection();
    }
    // Click listener for the : Close button
    private void closeSheet(View view) {
        dismiss();
    }

    // Click listener for the : Check History button
    private void openHistory(View view) {
        // The history screen starts before the sheet closes; the dismiss then clears the selection
        // through onDismiss.
        Intent intent = new Intent(requireActivity(), ReminderHistoryActivity.class);

        startActivity(intent);
        dismiss();
    }

    // Static entry points of BulkReminderSuccessClickListener.
    public static void onCloseClick(BulkReminderSuccessBottomSheet a, View v) { a.closeSheet(v); }
    /**
     * Forwards to openHistory on the given sheet, which must still be attached because openHistory
     * calls requireActivity().
     */
    public static void onHistoryClick(BulkReminderSuccessBottomSheet a, View v) { a.openHistory(v); }
}

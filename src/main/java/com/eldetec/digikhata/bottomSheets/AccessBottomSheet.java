/*
 * Shows one linked device's name, icon, date, access level and sync state, and lets the user
 * change the level, toggle sync or remove the device. Its data arrives only through the full
 * constructor. Every action is handed to the hosting DevicesActivity with the same device, key,
 * access string, position and thisDevice flag, so the sheet must be shown from that activity.
 * Access changes and removal go through confirmDialog, while the sync switch calls updateSync at
 * once.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.DevicesActivity;
import com.eldetec.digikhata.activity.wallet.DeviceModel;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AccessBottomSheet extends BottomSheetDialogFragment {

    /**
     * access holds one of "rw", "r", "rwd" or "ra" for the four rows. Any other value shows all
     * four radio buttons unchecked.
     */
    private String brand = "", model = "", access = "", date = "", language;
    private boolean thisDevice;
    /**
     * position and key are never used here except to be passed back unchanged to DevicesActivity
     * with each action.
     */
    private int position, syncCount, icon;
    private DeviceModel deviceModel;
    private String key;
    private Context context;

    public AccessBottomSheet() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A sheet recreated by the system through the empty constructor has no device to show,
        // so it is closed instead.
        if (deviceModel == null) {
            dismiss();
            return null;
        }

        View view = inflater.inflate(R.layout.access_bottom_sheet, container, false);
        TextView tvName = view.findViewById(R.id.tvName), tvRemove = view.findViewById(R.id.tvRemove),
                tvDate = view.findViewById(R.id.tvDate), tvSync = view.findViewById(R.id.tvSync);
        LinearLayout linearWeek = view.findViewById(R.id.linearWeek), linearMonth = view.findViewById(R.id.linearMonth),
                linearCalender = view.findViewById(R.id.linearCalender), linearVA = view.findViewById(R.id.linearVA);
        RadioButton rbWeek = view.findViewById(R.id.rbWeek), rbMonth = view.findViewById(R.id.rbMonth),
                rbCalender = view.findViewById(R.id.rbCalender), rbVA = view.findViewById(R.id.rbVA);
        TextView tvNextWeek = view.findViewById(R.id.tvNextWeek), tvNextMonth = view.findViewById(R.id.tvNextMonth),
                tvVA = view.findViewById(R.id.tvVA);
        ImageView ivThumb = view.findViewById(R.id.ivThumb);
        SwitchCompat switchSync = view.findViewById(R.id.switchSync);

        ivThumb.setImageResource(icon);
        // Every occurrence of the brand text is removed from the model so the brand is not shown
        // twice. For example, brand "B" and model "B 7" give diff " 7" and the label "B  7".
        String diff = model.replace(brand, "");
        tvName.setText(brand + " " + diff);

        // Converts the stored date from the "yyyy-MM-dd HH:mm:ss" pattern into a weekday, day,
        // month, year and 12-hour time display through the activity's helper.
        String format = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss",
                "EEE, dd MMM yy \u2022 hh:mm aa", date);
        tvDate.setText(format);

        // Maps the access code to its row: "rw" to the month row, "r" to the calendar row, "rwd"
        // to the week row and "ra" to the VA row.
        if (access.equals("rw")) {
            rbWeek.setChecked(false);
            rbCalender.setChecked(false);
            rbMonth.setChecked(true);
            rbVA.setChecked(false);
        } else if (access.equals("r")) {
            rbWeek.setChecked(false);
            rbMonth.setChecked(false);
            rbCalender.setChecked(true);
            rbVA.setChecked(false);
        } else if (access.equals("rwd")) {
            rbWeek.setChecked(true);
            rbMonth.setChecked(false);
            rbCalender.setChecked(false);
            rbVA.setChecked(false);
        } else if (access.equals("ra")) {
            rbWeek.setChecked(false);
            rbMonth.setChecked(false);
            rbCalender.setChecked(false);
            rbVA.setChecked(true);
        } else {
            rbMonth.setChecked(false);
            rbCalender.setChecked(false);
            rbWeek.setChecked(false);
            rbVA.setChecked(false);
        }

        // Only the on state is applied here. For an unsynced device, the switch and label keep
        // whatever the layout defines.
        if (deviceModel.isSync()) {
            switchSync.setChecked(true);
            tvSync.setText(R.string.on);
            tvSync.setTextColor(requireActivity().getResources().getColor(R.color.colorGreen, null));
        }

        // The current device cannot remove itself, so the remove action is hidden for it.
        if (thisDevice)
            tvRemove.setVisibility(View.GONE);

        // The listener is attached after the initial setChecked above, so showing the sheet does
        // not itself call updateSync. Each toggle recolours the label and forwards the new state
        // along with the current access string.
        switchSync.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                tvSync.setText(R.string.on);
                tvSync.setTextColor(requireActivity().getResources().getColor(R.color.colorGreen, null));
            } else {
                tvSync.setText(R.string.off);
                tvSync.setTextColor(requireActivity().getResources().getColor(R.color.BtnNewOrange, null));
            }
            ((DevicesActivity) requireActivity()).updateSync(deviceModel, key, access, position, thisDevice, isChecked);
        });

        // Each of the four rows unchecks the other three so they act as one radio group. It then
        // stores its code in access before asking the activity to confirm, so a later sync toggle
        // in this sheet sends the newly chosen level.
        linearWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbMonth.setChecked(false);
                rbCalender.setChecked(false);
                rbWeek.setChecked(true);
                rbVA.setChecked(false);
                access = "rwd";
                ((DevicesActivity) requireActivity()).confirmDialog(deviceModel, key, access, position, thisDevice);
            }
        });

        linearMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbWeek.setChecked(false);
                rbCalender.setChecked(false);
                rbMonth.setChecked(true);
                rbVA.setChecked(false);
                access = "rw";
                ((DevicesActivity) requireActivity()).confirmDialog(deviceModel, key, access, position, thisDevice);
            }
        });

        linearCalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbWeek.setChecked(false);
                rbMonth.setChecked(false);
                rbCalender.setChecked(true);
                rbVA.setChecked(false);
                access = "r";
                ((DevicesActivity) requireActivity()).confirmDialog(deviceModel, key, access, position, thisDevice);
            }
        });

        linearVA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbWeek.setChecked(false);
                rbMonth.setChecked(false);
                rbCalender.setChecked(false);
                rbVA.setChecked(true);
                access = "ra";
                ((DevicesActivity) requireActivity()).confirmDialog(deviceModel, key, access, position, thisDevice);
            }
        });


        // Passes "remove" in the access slot, which is how confirmDialog tells a removal from a
        // level change.
        tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DevicesActivity) requireActivity()).confirmDialog(deviceModel, key, "remove", position, thisDevice);
            }
        });
        return view;
    }

    /**
     * The final int is stored as syncCount. language is read from shared preferences, with "" when
     * nothing is saved.
     */
    public AccessBottomSheet(Context context, DeviceModel deviceModel, String key, String brand, String model,
                             String access, boolean thisDevice, int position, String date, int icon, int i) {
        this.context = context;
        this.deviceModel = deviceModel;
        this.key = key;
        this.brand = brand;
        this.model = model;
        this.access = access;
        this.thisDevice = thisDevice;
        this.position = position;
        this.date = date;
        this.icon = icon;
        this.syncCount = i;
        this.language = SharedPreferenceClass.getValue("language", "");
    }
}

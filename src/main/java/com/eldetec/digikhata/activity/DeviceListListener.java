/*
 * Rebuilds the linked-devices screen of DevicesActivity each time a device-list snapshot arrives.
 * Each child counts as a device only if it has a deviceId and neither a removed nor a logout
 * marker. Each such child becomes a DeviceModel with an icon, a formatted date, an access role and
 * admin and sync flags. The listener writes its results straight into the activity's shared
 * fields: list, ownerList, syncCount, isVerified, isAdmin and the adapters. Admin devices are
 * moved into a separate owner list, the rest stay in the main list, and the device-list panel is
 * shown while the OTP and password panels are hidden. The progress dialog is dismissed whether the
 * data loads, is empty or the read is cancelled.
 */
package com.eldetec.digikhata.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.wallet.DeviceModel;
import com.eldetec.digikhata.adapter.DevicesAdapter;
import com.eldetec.digikhata.adapter.OwnerDevicesAdapter;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

class DeviceListListener implements ValueEventListener {

    final DevicesActivity devicesActivity;

    public DeviceListListener(DevicesActivity devicesActivity) {
        this.devicesActivity = devicesActivity;
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {

        // This runs before the existence check, so it happens even when the snapshot is empty.
        devicesActivity.current_date_time();
        if (snapshot.exists()) {

            snapshot.toString();

            // The id stored for this install. It is compared with each deviceId to find this
            // device and to decide whether the local admin preference applies.
            String androidId = SharedPreferenceClass.getValue("androidId", "");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

            devicesActivity.deviceInfo();

            // Each snapshot rebuilds the list and sync count from scratch, so repeated updates
            // never duplicate entries.
            devicesActivity.list.clear();
            devicesActivity.syncCount = 0;
            for (DataSnapshot snap : snapshot.getChildren()) {

                if (snap.hasChild("deviceId")) {

                    if (!snap.hasChild("removed")) {
                        if (!snap.hasChild("logout")) {

                            DeviceModel model = new DeviceModel();
                            model.setFbId(snap.getKey());

                            // machine stays empty when there is no brand, so every substring check
                            // below fails and the generic Android icon is used.
                            String brand, machine = "";

                            String id = snap.child("deviceId").getValue().toString();
                            model.setDeviceId(id);

                            if (snap.hasChild("brand")) {
                                // The display brand has underscores turned into spaces, while
                                // machine keeps the raw lowercased text for the icon checks. For
                                // example, "Chrome_Windows" displays as "Chrome Windows" and is
                                // matched as "chrome_windows".
                                brand = snap.child("brand").getValue().toString().replace("_", " ");
                                machine = snap.child("brand").getValue().toString().toLowerCase();
                                model.setBrand(brand);
                            } else {
                                model.setBrand("");
                            }

                            if (snap.hasChild("model")) {
                                model.setModel(snap.child("model").getValue().toString());

                            } else {
                                model.setModel("");
                            }

                            if (snap.hasChild("platform")) {
                                String platform = ViewUtils.getSnapshotValue(snap, "platform");
                                // Platform "1" always gets the Android icon. Platform "2" gets the
                                // Apple icon, its raw brand as shown, and an empty model. Any
                                // other value falls back to matching the brand text.
                                if (platform.equals("1")) {
                                    model.setIcon(R.drawable.ic_android);
                                } else if (platform.equals("2")) {
                                    model.setIcon(R.drawable.ic_apple);
                                    if (snap.hasChild("brand")) {
                                        model.setBrand(snap.child("brand").getValue().toString());
                                        model.setModel("");
                                    }
                                } else {
                                    // The order of these checks matters, because the first match
                                    // wins: "chrome_windows" contains both "chrome" and "windows"
                                    // and gets the Chrome icon.
                                    if (machine.contains("chrome")) {
                                        model.setIcon(R.drawable.ic_chrome);
                                    } else if (machine.contains("safari")) {
                                        model.setIcon(R.drawable.ic_safari);
                                    } else if (machine.contains("edge")) {
                                        model.setIcon(R.drawable.ic_edge);
                                    } else if (machine.contains("opera")) {
                                        model.setIcon(R.drawable.ic_opera);
                                    } else if (machine.contains("firefox")) {
                                        model.setIcon(R.drawable.ic_mozilla);
                                    } else if (machine.contains("internet")) {
                                        model.setIcon(R.drawable.ic_internet_explorer);
                                    } else if (machine.contains("windows")) {
                                        model.setIcon(R.drawable.ic_windows);
                                    } else if (machine.contains("iphone")) {
                                        model.setIcon(R.drawable.ic_apple);
                                    } else {
                                        model.setIcon(R.drawable.ic_android);
                                    }
                                }
                            } else {
                                // Without a platform value, the brand text alone picks the icon,
                                // using the same ordered checks as above.
                                if (machine.contains("chrome")) {
                                    model.setIcon(R.drawable.ic_chrome);
                                } else if (machine.contains("safari")) {
                                    model.setIcon(R.drawable.ic_safari);
                                } else if (machine.contains("edge")) {
                                    model.setIcon(R.drawable.ic_edge);
                                } else if (machine.contains("opera")) {
                                    model.setIcon(R.drawable.ic_opera);
                                } else if (machine.contains("firefox")) {
                                    model.setIcon(R.drawable.ic_mozilla);
                                } else if (machine.contains("internet")) {
                                    model.setIcon(R.drawable.ic_internet_explorer);
                                } else if (machine.contains("windows")) {
                                    model.setIcon(R.drawable.ic_windows);
                                } else if (machine.contains("iphone")) {
                                    model.setIcon(R.drawable.ic_apple);
                                } else {
                                    model.setIcon(R.drawable.ic_android);
                                }
                            }

                            if (snap.hasChild("date_time")) {
                                String date = ViewUtils.getSnapshotValue(snap, "date_time");
                                // Reformats the stored timestamp from the database pattern into a
                                // readable English form with the weekday and 12-hour time.
                                String formattedDate = devicesActivity.dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", date);
                                model.setDate_time(formattedDate);
                            }

                            if (snap.hasChild("manufacturer")) {
                                model.setManufacturer(snap.child("manufacturer").getValue().toString());
                            }

                            if (snap.hasChild("token")) {
                                String token = snap.child("token").getValue().toString();
                                model.setToken(token);
                            }

                            if (snap.hasChild("access")) {
                                String access = snap.child("access").getValue().toString();
                                model.setAccess(access);

                                // An unrecognised access code keeps its raw value but is shown
                                // with the full view, add, edit and delete role.
                                if (access.equals("r")) {
                                    model.setRole(devicesActivity.getString(R.string.view_only));
                                } else if (access.equals("rw")) {
                                    model.setRole(devicesActivity.getString(R.string.view_add_amp_edit));
                                } else if (access.equals("rwd")) {
                                    model.setRole(devicesActivity.getString(R.string.view_add_edit_amp_delete));
                                } else if (access.equals("ra")) {
                                    model.setRole(devicesActivity.getString(R.string.view_amp_add));
                                } else {
                                    model.setRole(devicesActivity.getString(R.string.view_add_edit_amp_delete));
                                }
                            } else {
                                // A device with no access entry is treated as having full access,
                                // with both the code and the role set to match.
                                model.setAccess("rwd");
                                model.setRole(devicesActivity.getString(R.string.view_add_edit_amp_delete));
                            }

                            // For this device, the local isAdmin preference alone is enough to
                            // mark it admin. If the preference is not set but the record has an
                            // admin child, the preference and the activity flag are set, so later
                            // snapshots take the first branch.
                            if (id.equals(androidId)) {
                                if (SharedPreferenceClass.getBooleanValue("isAdmin", false)) {
                                    devicesActivity.isVerified = true;
                                    model.setAdmin(true);
                                    devicesActivity.syncCount++;
                                } else {
                                    if (snap.hasChild("admin")) {
                                        devicesActivity.isVerified = true;
                                        model.setAdmin(true);
                                        SharedPreferenceClass.setBooleanValue("isAdmin", true);
                                        devicesActivity.isAdmin = true;
                                        devicesActivity.syncCount++;
                                    }
                                }
                            } else {
                                // Other devices are admins only if their record has an admin
                                // child. Any admin found, here or above, marks the account as
                                // verified.
                                if (snap.hasChild("admin")) {
                                    devicesActivity.isVerified = true;
                                    model.setAdmin(true);
                                    devicesActivity.syncCount++;
                                }
                            }

                            // A device that is both admin and synced adds only one to syncCount,
                            // because admins were already counted above.
                            if (snap.hasChild("sync")) {
                                model.setSync(true);
                                if (!model.isAdmin()) {
                                    ++devicesActivity.syncCount;
                                }
                            }

                            model.setThisDevice(id.equals(androidId));

                            // The brand text is removed from the model so it is not repeated:
                            // brand "Samsung" with model "Samsung X1" gives "Samsung" plus the
                            // remainder " X1".
                            model.setName(model.getBrand() + " " + model.getModel().replace(model.getBrand(), ""));

                            devicesActivity.list.add(model);

                        }
                    }
                }
            }

            if (devicesActivity.checkAdsCriteria()) {
                // adLoaded keeps the banner from being loaded again on every later snapshot.
                if (!devicesActivity.adLoaded) {

                    devicesActivity.adLoaded = true;
                    ViewGroup adViewWidth = devicesActivity.findViewById(R.id.adWidth);

                    AdManager.loadBannerAd(devicesActivity, devicesActivity.adContainer, devicesActivity.getString(R.string.devices_banner_ad), adViewWidth);
                }
            }

            if (devicesActivity.list.size() > 1) {

                // This device first
                Collections.sort(devicesActivity.list, (first, second) -> Boolean.compare(second.isThisDevice(), first.isThisDevice()));

            }

            if (!devicesActivity.list.isEmpty()) {

                // A new owner list is built on each non-empty snapshot. When the list is empty,
                // the previous ownerList object is left in place and only the owner section is
                // hidden.
                devicesActivity.ownerList = new ArrayList<>();
                for (int i = 0; i < devicesActivity.list.size(); i++) {
                    DeviceModel model = devicesActivity.list.get(i);
                    if (model.isAdmin()) {
                        devicesActivity.ownerList.add(model);
                    }
                }

                if (!devicesActivity.ownerList.isEmpty()) {

                    // Admins are removed from the main list, so each device appears in only one of
                    // the two lists.
                    for (int i = 0; i < devicesActivity.ownerList.size(); i++) {
                        DeviceModel model = devicesActivity.ownerList.get(i);
                        devicesActivity.list.remove(model);
                    }

                    devicesActivity.ownerDevicesAdapter = new OwnerDevicesAdapter(devicesActivity, devicesActivity.ownerList, new ArrayList<>(), SharedPreferenceClass.getBooleanValue("isAdmin", false));
                    devicesActivity.OwnerRecyclerView.setAdapter(devicesActivity.ownerDevicesAdapter);

                    devicesActivity.linearOwner.setVisibility(View.VISIBLE);

                } else {

                    devicesActivity.linearOwner.setVisibility(View.GONE);

                }

            } else {

                devicesActivity.linearOwner.setVisibility(View.GONE);

            }

            // The main adapter is rebuilt even when every device was moved to the owners list,
            // leaving it with an empty list.
            devicesActivity.adapter = new DevicesAdapter(devicesActivity, devicesActivity.list, new ArrayList<>(), SharedPreferenceClass.getBooleanValue("isAdmin", false));
            devicesActivity.recyclerView.setAdapter(devicesActivity.adapter);

            devicesActivity.rlDevices.setVisibility(View.VISIBLE);
            devicesActivity.rlEnterOTP.setVisibility(View.GONE);
            devicesActivity.rlSetPass.setVisibility(View.GONE);

            devicesActivity.txtTop.setText(R.string.multi_devices);
            // The verify button shows only when no admin device was found in this snapshot.
            if (!devicesActivity.isVerified) {
                devicesActivity.btnVerify.setVisibility(View.VISIBLE);
            } else {
                devicesActivity.btnVerify.setVisibility(View.GONE);
            }

            // The link button is enabled only for an admin. This code never disables it, so it
            // keeps whatever state it had before.
            if (SharedPreferenceClass.getBooleanValue("isAdmin", false)) {

                devicesActivity.btnLink.setEnabled(true);
                devicesActivity.btnLink.getBackground().setAlpha(255);

            }

            // This is set only when the snapshot exists, so an empty result leaves the flag
            // unchanged.
            devicesActivity.devicesFetched = true;

        }

        devicesActivity.progressDialog.dismiss();

    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {

        error.toString();
        // A cancelled read still closes the progress dialog, so the screen does not stay blocked.
        devicesActivity.progressDialog.dismiss();

    }

    /**
     * This is the same ordering as the sort above: first as this device and second not gives
     * Boolean.compare(false, true), which is -1, so first sorts earlier.
     */
    static int compareDevices(DeviceModel first, DeviceModel second) {
        return Boolean.compare(second.isThisDevice(), first.isThisDevice());
    }
}

/*
 * Shows the businesses that the local store lists as deleted and lets the user pick some and
 * restore them. A long-press, or the host's select action, turns on multi-select mode. In that
 * mode taps toggle ids in selectedIds, and each change is reported to the host RecycleBinActivity,
 * which shows the count and action buttons. restoreBusiness walks a copy of the selection on a
 * worker thread and hands each id back to the UI thread for the local restore. Each restored row
 * is pushed to Firebase Realtime Database and Storage when a phone is stored and the device is
 * online, and the progress dialog closes once the last selected id has been processed.
 */
package com.eldetec.digikhata.activity.recyclebin.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.recyclebin.RecycleBinActivity;
import com.eldetec.digikhata.activity.recyclebin.fragment.adapters.DeletedBusinessAdapter;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.RecyclerViewSelectListener;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessFragment extends Fragment {

    /**
     * Deleted businesses from the local store; its size picks between the empty-state views and
     * the list, and syncRestoredBusiness reads rows from it by index.
     */
    private ArrayList<CommonModel> arrayList;

    private DeletedBusinessAdapter adapter;

    /**
     * True while taps toggle selection; when false, a plain tap does nothing.
     */
    private boolean isMultiSelect = false;
    /**
     * Ids of the picked businesses; leaveSelection shrinks it as each restore is processed, which
     * is why restoreBusiness loops over a copy.
     */
    private List<String> selectedIds;

    private TextView tv_no;

    RecyclerView recyclerView;

    LinearLayout linearLayout;

    /**
     * Returns true only when an active network exists and is connected. A missing service or any
     * exception, such as requireActivity failing on a detached fragment, gives false, so the sync
     * is skipped rather than attempted.
     */
    private boolean isOnline() {
        try {
            ConnectivityManager cm = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                return activeNetworkInfo != null && activeNetworkInfo.isConnected();
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Inflates the layout, loads the deleted businesses and wires the touch listener. A long-press
     * starts multi-select with a fresh selection list and then toggles the pressed row; a plain
     * tap toggles a row only while multi-select is already on.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_business, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);
        tv_no = view.findViewById(R.id.tv_no);

        linearLayout = view.findViewById(R.id.linearNo);

        // The returned list is the starting selection store; entering multi-select by long-press
        // swaps it for a new list.
        selectedIds = BusinessUtils.setLayoutManagerAndCreateList(recyclerView, new WrapContentLinearLayoutManager(getContext()));

        arrayList = new ArrayList<>();
        arrayList = MyApplication.DA.getDeletedBusiness();

        adapter = new DeletedBusinessAdapter(getContext(), arrayList);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new RecyclerViewSelectListener(getActivity(), recyclerView, new RecyclerViewSelectListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (isMultiSelect)
                    multiSelect(position);

            }

            @Override
            public void onItemLongClick(View view, int position) {

                if (!isMultiSelect) {
                    // A new list here drops any ids left from an earlier selection round.
                    selectedIds = new ArrayList<>();
                    isMultiSelect = true;
                }

                multiSelect(position);
            }
        }));
        return view;
    }

    /**
     * Each time the page becomes visible it calls the host's backSelection and hides its select
     * button. It then switches views on arrayList's size: zero rows shows linearLayout and tv_no,
     * and any rows shows the RecyclerView.
     */
    @Override
    public void onResume() {
        super.onResume();

        ((RecycleBinActivity) requireActivity()).backSelection();
        ((RecycleBinActivity) requireActivity()).setSelectButtonVisibility(View.GONE, new BusinessFragment());

        if (arrayList.size() > 0) {
            linearLayout.setVisibility(View.GONE);
            tv_no.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.VISIBLE);
            tv_no.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the id at position in selectedIds and updates the host. For example, picking A then
     * B gives a count of 2 and passes GONE, VISIBLE, VISIBLE. Tapping A and then B again brings
     * the count to 0, which ends multi-select and passes VISIBLE, GONE, GONE. A null item from the
     * adapter is ignored.
     */
    private void multiSelect(int position) {

        CommonModel object = adapter.getItem(position);

        if (object != null) {

            if (selectedIds.contains(object.getId()))
                selectedIds.remove(object.getId());
            else
                selectedIds.add(object.getId());

            if (selectedIds.size() > 0) {

                ((RecycleBinActivity) requireActivity()).setCount(selectedIds.size());
                ((RecycleBinActivity) requireActivity()).setSelectionVisibility(View.GONE, View.VISIBLE, View.VISIBLE, new BusinessFragment());
            } else {

                isMultiSelect = false;
                ((RecycleBinActivity) requireActivity()).setCount(0);
                ((RecycleBinActivity) requireActivity()).setSelectionVisibility(View.VISIBLE, View.GONE, View.GONE, new BusinessFragment());
            }

            // Gives the adapter the current selection so rows can be marked.
            adapter.setSelectedIds(selectedIds);
        }
    }

    /**
     * Leaves multi-select, empties the selection and redraws every row so the marks go away. The
     * host's select button is shown only when there is something to select. Any exception, for
     * example from requireActivity on a detached fragment, is printed and swallowed.
     */
    public void resetSelection() {
        try {
            isMultiSelect = false;
            selectedIds.clear();
            adapter.notifyDataSetChanged();

            if (arrayList.size() > 0) {
                ((RecycleBinActivity) requireActivity()).setSelectButtonVisibility(View.VISIBLE, new BusinessFragment());
            } else {
                ((RecycleBinActivity) requireActivity()).setSelectButtonVisibility(View.GONE, new BusinessFragment());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Takes a processed id out of the selection; the last one closes the dialog and resets the bar. */
    private void leaveSelection(String bId, ProgressDialog dialog) {
        selectedIds.remove(bId);

        if (selectedIds.size() > 0)
            ((RecycleBinActivity) requireActivity()).setCount(selectedIds.size());
        else {
            ((RecycleBinActivity) requireActivity()).setCount(0);
            ((RecycleBinActivity) requireActivity()).setSelectionVisibility(View.VISIBLE, View.GONE, View.GONE, new BusinessFragment());
            ((RecycleBinActivity) requireActivity()).setSelectButtonVisibility(View.GONE, new BusinessFragment());
            // The restore dialog is dismissed here, once the selection has become empty.
            dialog.dismiss();
        }
    }

    /**
     * Restores the selected businesses one at a time behind a dialog that cannot be cancelled.
     * After a 500 ms delay, a worker thread posts one UI-thread task per id and sleeps 500 ms
     * after each post. With three ids the posts land at about 0.5 s, 1 s and 1.5 s. The database
     * calls and list changes all run on the UI thread.
     */
    public void restoreBusiness() {

        // This is a snapshot, because selectedIds shrinks at each processed id while this
        // loop iterates.
        List<String> selectId = new ArrayList<>(selectedIds);

        // An empty selection shows no dialog and does nothing.
        if (selectId.size() > 0) {
            ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setMessage("Restoring...");
            dialog.setCancelable(false);
            dialog.show();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            for (int i = 0; i < selectId.size(); i++) {
                                String bId = selectId.get(i);

                                // Read again on every pass, because the fragment can be detached
                                // while the thread sleeps; a null activity stops the loop.
                                FragmentActivity activity = getActivity();
                                if (activity == null)
                                    break;

                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A positive row count means the local restore took
                                        // effect. Only then is the business removed from the list;
                                        // either way it leaves the selection.
                                        if (MyApplication.DA.restoreBusiness(bId) > 0) {


                                            for (int j = 0; j < arrayList.size(); j++) {

                                                if (bId.equals(arrayList.get(j).getId())) {

                                                    // The sync reads arrayList at index j, so it runs
                                                    // before the row is removed through the adapter,
                                                    // while j is known to match bId.
                                                    syncRestoredBusiness(j);

                                                    adapter.removeItem(j);

                                                    leaveSelection(bId, dialog);
                                                    break;
                                                }
                                            }
                                        } else {
                                            leaveSelection(bId, dialog);
                                        }
                                    }
                                });

                                try {
                                    // Keeps the posted restores 500 ms apart.
                                    Thread.sleep(500);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }).start();
                }
            }, 500);
        }
    }

    /**
     * Pushes the business at index i of arrayList to Users/<phone>/Business and
     * Users/<phone>/B_Details. Nothing happens when no phone is stored or isOnline is false. A row
     * with an fb_id updates its existing node; otherwise a new push key is made and saved locally
     * first. In both cases the local status change waits until the Business write succeeds.
     */
    private void syncRestoredBusiness(int i) {

        String uId = MyApplication.phone_without_plus;

        if (uId != null && !uId.isEmpty()) {

            if (isOnline()) {

                DatabaseReference db_business = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
                DatabaseReference db_b_details = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("B_Details");

                String const_id = arrayList.get(i).getId();

                String name = arrayList.get(i).getName();
                String phone = arrayList.get(i).getPhone();
                String category = arrayList.get(i).getCategory();
                String address = arrayList.get(i).getAddress();
                String fb_id = arrayList.get(i).getFb_id();
                String local_path = arrayList.get(i).getLocal_path();
                String storage_path = arrayList.get(i).getStorage_path();
                String updated_at = arrayList.get(i).getUpdated_at();
                String created_at = arrayList.get(i).getCreated_at();
                String type = arrayList.get(i).getType();
                String cat = arrayList.get(i).getCat();
                String type_value = arrayList.get(i).getTypeValue();
                String cat_value = arrayList.get(i).getCatValue();

                // If already uploaded, update data

                if (fb_id != null && !fb_id.isEmpty()) {

                    // In updateChildren a null value removes that child, so this clears the
                    // deleted mark while restored is set to true.
                    Map<String, Object> businessMap = new HashMap<>();
                    businessMap.put("name", name);
                    businessMap.put("phone", phone);
                    businessMap.put("category", category);
                    businessMap.put("address", address);
                    businessMap.put("deleted", null);
                    businessMap.put("restored", true);
                    businessMap.put("updated_at", updated_at);
                    businessMap.put("created_at", created_at);
                    businessMap.put("type", type);
                    businessMap.put("typeValue", type_value);
                    businessMap.put("cat", cat);
                    businessMap.put("catValue", cat_value);

                    String b_key = fb_id;

                    db_business.child(b_key).updateChildren(businessMap).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {

                            // B_Details receives the same map only after the Business node was
                            // written.
                            db_b_details.child(b_key).updateChildren(businessMap);

                            MyApplication.DA.changeStatusOfBusiness(const_id);
                        }
                    });

                    /////////////////
                    ///// IMAGE /////
                    /////////////////

                    if (local_path != null && !local_path.isEmpty()) {

                        // A local_path of "deleted" with a stored remote image clears sPath in
                        // both nodes and deletes the stored JPEG. The local paths are updated only
                        // after the file deletion succeeds.
                        if (local_path.equals("deleted")) {

                            if (storage_path != null && !storage_path.isEmpty()) {

                                DatabaseReference db_businessUpdate = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(b_key).child("sPath");
                                DatabaseReference db_b_detailsUpdate = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("B_Details").child(b_key).child("sPath");
                                db_businessUpdate.setValue(null);
                                db_b_detailsUpdate.setValue(null);

                                FirebaseStorage.getInstance().getReference().child("Images").child(MyApplication.phone_without_plus).child("Business").child(b_key + ".jpg").delete().addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void unused) {

                                        MyApplication.DA.updateBusinessImagePaths(const_id);

                                    }
                                });
                            }

                        } else if (storage_path == null || storage_path.isEmpty()) {
                            // Upload Images if not uploaded
                            storeBusinessImages(b_key, local_path);
                        }
                    }
                } else {

                    // push() makes a new unique key on the client; a null or empty key skips the
                    // whole upload.
                    String b_key = db_business.push().getKey();

                    if (b_key != null && !b_key.isEmpty()) {

                        // The key is saved locally before the write, which ties the row to its
                        // remote node.
                        MyApplication.DA.insert_fb_key_of_business(const_id, b_key);

                        // Unlike the update case, this map carries no deleted or restored entries.
                        Map<String, Object> businessMap = new HashMap<>();
                        businessMap.put("name", name);
                        businessMap.put("phone", phone);
                        businessMap.put("category", category);
                        businessMap.put("address", address);
                        businessMap.put("updated_at", updated_at);
                        businessMap.put("created_at", created_at);
                        businessMap.put("type", type);
                        businessMap.put("typeValue", type_value);
                        businessMap.put("cat", cat);
                        businessMap.put("catValue", cat_value);

                        db_business.child(b_key).updateChildren(businessMap).addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {

                                MyApplication.DA.changeStatusOfBusiness(const_id);

                                db_b_details.child(b_key).updateChildren(businessMap);

                                // The image goes up only after the business node exists, since
                                // storeBusinessImages writes sPath beneath it.
                                if (local_path != null && !local_path.isEmpty())
                                    storeBusinessImages(b_key, local_path);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Reads the image at local_path through the content resolver, encodes it as JPEG at quality
     * 100 and uploads it as Images/<phone>/Business/<fb_key>.jpg. After a successful upload, the
     * download URL goes to the Business node's sPath and into the local store; B_Details is not
     * given it here. An unreadable image uploads nothing.
     */
    private void storeBusinessImages(String fb_key, String local_path) {

        // Upload Image
        StorageReference businessImage = FirebaseStorage.getInstance().getReference().child("Images").child(MyApplication.phone_without_plus).child("Business");

        Uri uri = Uri.parse(local_path);
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(requireActivity().getContentResolver(), uri);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bitmap != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            byte[] data = baos.toByteArray();
            // The encoded bytes are already in data, so the bitmap's memory can be released.
            bitmap.recycle();

            String imageName = fb_key + ".jpg";

            businessImage.child(imageName).putBytes(data).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {

                }
            }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                    businessImage.child(imageName).getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                        @Override
                        public void onSuccess(Uri uri) {

                            String downloadUrl = uri.toString();

                            FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(fb_key).child("sPath").setValue(downloadUrl);

                            MyApplication.DA.insertBusinessStoragePath(fb_key, downloadUrl);
                        }
                    });
                }
            });
        }
    }

    /**
     * Entry point for the host's select action: turns multi-select on with nothing picked, so the
     * count shows 0 and the host gets GONE, VISIBLE, GONE.
     */
    public void selection() {
        isMultiSelect = true;
        ((RecycleBinActivity) requireActivity()).setCount(0);
        ((RecycleBinActivity) requireActivity()).setSelectionVisibility(View.GONE, View.VISIBLE, View.GONE, new BusinessFragment());
    }
}

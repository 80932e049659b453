/*
 * Fragment holding only fields, namely a context, a list view, a search field, two CommonModel
 * lists and a storage-permission flag, and declaring no methods of its own.
 */
package com.eldetec.digikhata.activity.payments;

import android.content.Context;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.model.CommonModel;

import java.util.ArrayList;

public class CustomersFragment extends Fragment {

    Context context;
    RecyclerView recyclerView;
    private EditText txSearchh;
    private ArrayList<CommonModel> arrayList = new ArrayList<>();

   private ArrayList<CommonModel> recyclerList = new ArrayList<>();

   private boolean storage_permission;
}

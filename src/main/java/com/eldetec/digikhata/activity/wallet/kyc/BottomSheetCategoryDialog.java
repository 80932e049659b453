/*
 * Bottom sheet that lists business categories parsed from a JSON array stored under
 * "businessTypesList", shows a user name at the top, and narrows the list as text is typed into a
 * search box. onCreateView first finds the views, then loadCategories fills categoryList and
 * builds the CategoryAdapter. The search watcher is attached only after that, since it calls
 * adapter.filter. Picking a row passes the Category to the listener and dismisses the sheet.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BottomSheetCategoryDialog extends BottomSheetDialogFragment {

    public interface CategorySelectionListener {
        void isCatFound(boolean isFound);
        void onCategorySelected(Category category);
    }
    private String userName;
    private CategorySelectionListener listener;
    RecyclerView recyclerView;
    private CategoryAdapter adapter;
    private List<Category> categoryList = new ArrayList<>();
    TextView noRv;

    public BottomSheetCategoryDialog() {
    }

    /**
     * Stores the name and the listener. The no-argument constructor leaves both null, and
     * setText(null) on the name view then shows empty text.
     */
    public BottomSheetCategoryDialog(String userName, CategorySelectionListener listener) {
        this.userName = userName;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_category, container, false);

        TextView textUserName = view.findViewById(R.id.textUserName);
        textUserName.setText(userName);
        EditText editSearch = view.findViewById(R.id.editSearch);
        recyclerView = view.findViewById(R.id.recyclerCategories);
         noRv = view.findViewById(R.id.noRv);

           // Must run after recyclerView and noRv are found, because it attaches the adapter to
           // recyclerView and the adapter's callback toggles noRv.
           loadCategories();

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // adapter is never null here, because loadCategories assigns it even when parsing
                // fails.
                adapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return view;
    }


    private void  loadCategories() {
        try {
            // With the default "", the JSONArray constructor throws JSONException, which is
            // caught, and the sheet opens with an empty list.
            String businessTypesList = SharedPreferenceClass.getValue("businessTypesList", "");
            JSONArray jsonArray = new JSONArray(businessTypesList);

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // getString throws if either key is missing. The loop then stops, keeping the
                // categories added before the bad element and dropping the rest.
                String code = jsonObject.getString("code");
                String name = jsonObject.getString("name");
                Category category = new Category(code, name);
                categoryList.add(category);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Initialize adapter
        adapter = new CategoryAdapter(categoryList, new CategoryAdapter.OnItemClickListener() {
            @Override
            public void noItemFound(boolean b) {
                try {
                    // true hides the empty-state text noRv; false shows it.
                    if (b){
                        noRv.setVisibility(View.GONE);
                    }else {
                        noRv.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onClick(Category category) {
                // Notifies the listener before dismissing. listener is null when the system
                // re-created the sheet through the no-argument constructor.
                if (listener != null) {
                    listener.onCategorySelected(category);
                }
                dismiss();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}

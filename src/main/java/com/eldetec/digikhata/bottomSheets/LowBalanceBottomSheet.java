/*
 * Offers SMS subscription plans when the user's SMS balance is low. Once the view exists, it
 * fetches the plans with an authenticated GET and lists them horizontally, with the first one
 * preselected. The buy button checks the selected plan against the airtime balance stored in
 * shared preferences. If the balance is too low, it hands the plan to the host activity's
 * showBankSheet. Otherwise it posts an activation request. In both requests a 403 code sends the
 * user to the host's otppin flow and closes the sheet, and other failures show an error dialog or
 * a toast.
 */
package com.eldetec.digikhata.bottomSheets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.collections.ReminderActivity;
import com.eldetec.digikhata.activity.transaction.AddEditTransactionActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.adapter.SubscriptionsAdapter;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.SubscriptionModel;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class LowBalanceBottomSheet extends BottomSheetDialogFragment {
    Button btnBuy;
    RecyclerView recyclerView;
    LinearLayout linearProgress;
    /**
     * Read once from preferences in onCreateView and compared with plan prices when buy is
     * pressed.
     */
    double balance;
    private ArrayList<CommonModel> arrayList, recyclerList;
    private ArrayList<String> selectedIds;

    private ArrayList<SubscriptionModel> list;
    private Context context;

    /**
     * Stores the host context and the lists passed in. The no-argument constructor leaves them all
     * null.
     */
    public LowBalanceBottomSheet(Context context, ArrayList<CommonModel> arrayList, ArrayList<String> selectedIds) {
        this.context = context;
        this.arrayList=arrayList;
        this.selectedIds = selectedIds;
    }

    public LowBalanceBottomSheet() {

    }

    /**
     * Posts the activation of one plan id. The buy button stays disabled and the list stays hidden
     * until a reply or error arrives, which stops a second request from a double tap.
     */
    private void activateSubscription(int subscriptionID) {
        btnBuy.setEnabled(false);
        String selectedNumbers = String.valueOf(subscriptionID);
        linearProgress.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        String deviceID = SharedPreferenceClass.getValue("androidId", "");
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String token = SharedPreferenceClass.getValue("atToken", "");
        final String finalBearerToken = "Bearer " + token;
        // The wallet id is fixed at 1. The plan id, user id and device id all travel as query
        // parameters.
        String urlLUrl = Urls.urls + "api/subscriptions/activateSubscriptionUpdate?userId=" + userId + "&walletId="
                + 1 + "&device_id=" + deviceID + "&type=sms-subscriptions&subscriptionID=" + selectedNumbers + "&system=android&source=digikhata";
        StringRequest jsonObjectRequest = new StringRequest(com.android.volley.Request.Method.POST, urlLUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        linearProgress.setVisibility(View.GONE);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");
                            // On code 200 the description from the data object is shown. The
                            // subscribed flag is set in preferences, the host runs
                            // airtimeUseralready and the sheet closes.
                            if (code == 200) {
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                String description = dataObject.getString("description");
                                ((ParentClass) requireActivity()).airtimeUseralready(requireActivity());
                                SharedPreferenceClass.setBooleanValue("isSubscribed", true);
                                Toast.makeText(requireActivity(), description, Toast.LENGTH_SHORT).show();
                                dismiss();
                            } else if (code == 403) {
                                btnBuy.setEnabled(true);
                                recyclerView.setVisibility(View.VISIBLE);
                                ((ParentClass) requireActivity()).otppin(requireActivity(), "");
                                dismiss();
                            } else {
                                btnBuy.setEnabled(true);
                                recyclerView.setVisibility(View.VISIBLE);
                                dialogerror(message);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            btnBuy.setEnabled(true);
                            recyclerView.setVisibility(View.VISIBLE);
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), ex.toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures restore the controls and show the error text. The try stops a
                // detached sheet's requireActivity from crashing the callback.
                try {
                    linearProgress.setVisibility(View.GONE);
                    btnBuy.setEnabled(true);
                    recyclerView.setVisibility(View.VISIBLE);
                    Toast.makeText(requireActivity(), error.toString(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("authorization", finalBearerToken);
                return params;
            }

        };
        RequestQueue requestQueue = VolleySingleton.getInstance(requireActivity().getApplicationContext()).getRequestQueue();
        // Allows up to 150000 ms for the server to answer, and the response is never cached.
        RetryPolicy policy = new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        jsonObjectRequest.setShouldCache(false);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Shows the server's message in a dialog that cannot be cancelled by back or outside taps.
     * Only the cross button closes it.
     */
    private void dialogerror(String message) {
        final Dialog dialogerror = new Dialog(requireActivity());
        dialogerror.setContentView(R.layout.dialog_airtime_error);
        dialogerror.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tverrrorHeading = (TextView) dialogerror.findViewById(R.id.tverrrorHeading);
        dialogerror.setCancelable(false);
        TextView tverrorDiscription = (TextView) dialogerror.findViewById(R.id.tverrorDiscription);

        ImageView btncross=(ImageView)dialogerror.findViewById(R.id.btncross);
        dialogerror.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogerror.dismiss();

            }
        });


        tverrorDiscription.setText(message);
        // A failure to show the dialog is only logged.
        try {
            dialogerror.show();
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    /**
     * Loads the plans for category 1 and rebuilds the adapter from scratch on each success. list
     * must already exist, which onCreateView guarantees before onViewCreated calls this.
     */
    private void getSubscriptions() {
        // Cleared first so a repeated load does not duplicate entries.
        list.clear();
        String deviceID = SharedPreferenceClass.getValue("androidId", "");
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String token = SharedPreferenceClass.getValue("atToken", "");
        final String finalBearerToken = "Bearer " + token;
        String urlLUrl = Urls.urls + "api/subscriptions/getSubscriptionsV2?userId=" + userId + "&walletId="
                + 1 + "&device_id=" + deviceID + "&categoryID=" + 1 + "&source=digikhata";
        StringRequest jsonObjectRequest = new StringRequest(com.android.volley.Request.Method.GET, urlLUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");
                            if (code == 200) {
                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject dataObject = jsonArray.getJSONObject(i);
                                    int id = dataObject.getInt("id");
                                    // The plan's display name comes from the itemQty field.
                                    String name = dataObject.getString("itemQty");
                                    String description = dataObject.getString("description");
                                    String category = dataObject.getString("category");
                                    double price = dataObject.getDouble("price");
                                    int expireInDays = dataObject.getInt("expireInDays");
                                    String qtyType = dataObject.getString("qtyType");
                                    String activationDate = dataObject.getString("activationDate");
                                    String iconPath = dataObject.getString("subIcon");
                                    boolean isSubscribed = dataObject.getBoolean("activateStatus");
                                    int remainingDays = dataObject.getInt("remainingDays");

                                    SubscriptionModel subscriptionModel = new SubscriptionModel();
                                    subscriptionModel.setId(id);
                                    subscriptionModel.setName(name);
                                    subscriptionModel.setDescription(description);
                                    subscriptionModel.setCategory(category);
                                    subscriptionModel.setPrice(price);
                                    subscriptionModel.setExpireInDays(expireInDays);
                                    subscriptionModel.setQtyType(qtyType);
                                    subscriptionModel.setIconPath(iconPath);
                                    subscriptionModel.setActivationDate(activationDate);
                                    subscriptionModel.setSubscribed(isSubscribed);
                                    subscriptionModel.setRemainingDays(remainingDays);

                                    // These preference values are overwritten for each plan, so
                                    // after the loop they hold the last plan's status and
                                    // remaining days.
                                    SharedPreferenceClass.setBooleanValue("isSubscribed", isSubscribed);
                                    SharedPreferenceClass.setIntegerValue("remainingDays", remainingDays);

                                    // The first plan starts selected, so the buy button has a plan
                                    // to act on without a tap on the list.
                                    if (i == 0) {
                                        subscriptionModel.setSelected(true);
                                    }
                                    list.add(subscriptionModel);
                                }
                                SubscriptionsAdapter subscriptionsAdapter = new SubscriptionsAdapter(requireActivity(), list);
                                recyclerView.setAdapter(subscriptionsAdapter);
                                linearProgress.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else if (code == 403) {
                                ((ParentClass) requireActivity()).otppin(requireActivity(), "");
                                dismiss();
                            } else {
                                linearProgress.setVisibility(View.GONE);
                                dialogerror(message);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            list.clear();
                            linearProgress.setVisibility(View.GONE);
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), ex.toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    linearProgress.setVisibility(View.GONE);
                    Toast.makeText(requireActivity(), error.toString(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("authorization", finalBearerToken);
                return params;
            }

        };
        RequestQueue requestQueue = VolleySingleton.getInstance(requireActivity().getApplicationContext()).getRequestQueue();
        RetryPolicy policy = new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonObjectRequest.setRetryPolicy(policy);
        jsonObjectRequest.setShouldCache(false);
        requestQueue.add(jsonObjectRequest);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets up the views and the buy handler. The plan list itself is filled later by
        // getSubscriptions.
        View rootView = inflater.inflate(R.layout.bottomsheet_low_sms, container, false);
        TextView tvBalance = rootView.findViewById(R.id.tvBalance);
        btnBuy = rootView.findViewById(R.id.btnBuy);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        linearProgress = rootView.findViewById(R.id.linearProgress);
        // Created here, before onViewCreated starts the fetch that fills it.
        list = new ArrayList<>();
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        int sms = SharedPreferenceClass.getIntegerValue("SMSCount", 0);
        tvBalance.setText(String.valueOf(sms));
        // A stored balance that is not a number counts as 0, so every plan with a positive price
        // goes to the bank sheet.
        try {
            balance = Double.parseDouble(SharedPreferenceClass.getValue("airtimebalance", "0"));
        } catch (Exception e) {
            balance = 0;
        }

        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first selected plan is acted on. Nothing happens if the list is empty
                // or no plan is selected.
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelected()) {
                            // With a balance of 50 and a price of 100 the bank sheet opens. With a
                            // balance of 150 the plan is activated directly.
                            if (balance < list.get(i).getPrice()) {
                                // Only these two host types receive the plan. With any other host
                                // the sheet just closes.
                                if (requireActivity() instanceof ReminderActivity) {
                                    ((ReminderActivity) requireActivity()).showBankSheet(list.get(i).getName(), list.get(i).getId(), list.get(i).getPrice());
                                } else if (requireActivity() instanceof AddEditTransactionActivity) {
                                    ((AddEditTransactionActivity) requireActivity()).showBankSheet(list.get(i).getName(), list.get(i).getId(), list.get(i).getPrice());
                                }
                                dismiss();
                            } else {
                                activateSubscription(list.get(i).getId());
                            }
                            // Stops after the first selected plan so only one purchase starts per
                            // tap.
                            break;
                        }
                    }
                }
            }
        });
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fetch starts here rather than in onCreateView, so the views and list assigned there
        // are ready when the reply arrives.
        getSubscriptions();
    }
}

/*
 * Lists pending referral invites and acts on them: it sends an invite by SMS or WhatsApp, claims a
 * reward through a POST to a server, and soft-deletes an invite. The outcome of a reward claim or
 * delete is written to the Firebase node Users/<phone>/Invites/<fbInviteId>. Only after that write
 * succeeds is it mirrored in MyApplication.DA and, for rewards, the host asked to reload through
 * loadData. showBottomSheet is the gate that decides whether collectReward runs at all. Several
 * methods cast the host activity to ReferEarnActivity or ParentClass, so the fragment depends on
 * being hosted by such an activity.
 */
package com.eldetec.digikhata.activity.referrals.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.referrals.ReferEarnActivity;
import com.eldetec.digikhata.activity.referrals.adapter.PendingInvitesAdapter;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionBottomSheet;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PendingInvitesFragment extends Fragment {
    RecyclerView recyclerView;
    private LinearLayout linearNO;
    private Button btnTutorial;
    /**
     * Created per view in onCreateView and made non-cancelable, so it stays up for the whole
     * reward request until a callback dismisses it. collectReward therefore needs onCreateView to
     * have run first.
     */
    private ProgressDialog progressDialog;
    /**
     * Created on the first setPendingAdapter call and kept across view rebuilds; deleteInvite
     * notifies it after removing a row.
     */
    PendingInvitesAdapter adapter;

    /**
     * Rows shown by the adapter; setPendingAdapter refills it in place and deleteInvite removes
     * from it by position.
     */
    private ArrayList<CommonModel> recyclerList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_pending_invites, container, false);

        recyclerView = root.findViewById(R.id.recyclerView);
        linearNO = root.findViewById(R.id.linearNO);
        btnTutorial = root.findViewById(R.id.btnTutorial);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getActivity()));

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        btnTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ParentClass)requireActivity()).watchTutorial("https://www.youtube.com/watch?v=VnhFr3wP25M");
            }
        });

        return root;
    }

    /**
     * Opens a messaging app with the invite text prefilled for the given contact; the user still
     * has to send it.
     */
    public void sendInviteSMS(String contact) {
        // The install link comes from stored preferences, falling back to a built-in default when
        // none is saved; it is placed twice in the message.
        String smsLink = SharedPreferenceClass.getValue("smsLink","https://ledger-app.example/install");

        String bodySMS = "السلام علیکم!\u00A0میں پاکستان کی # 1 بزنس ایپ - ڈیجی کھاتہ - استعمال کر رہا ہوں جو کہ پاکستان بھر میں 10 لاکھ سے زائد بزنس استعمال کر رہے ہیں۔\n" +
                "\n" + smsLink + "\n" +
                "\n" +
                " یہ 100٪ مفت اور محفوظ ہے۔ اس سے آپ اپنے کسٹمرز کو فری ایس ایم ایس / واٹس ایپ بھیج سکتے ہیں۔ \u0627\u0653\u067e بھی انسٹال کریں۔👇👇👇👇👇👇\n" +
                "\n" +
                smsLink + "\n" +
                "\n";

        // ACTION_SENDTO with an smsto: URI limits handling to messaging apps and addresses the
        // contact, while the sms_body extra prefills the text.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("smsto:" + contact));
        intent.putExtra("sms_body", bodySMS);
        startActivity(intent);
    }

    /**
     * Shares an image plus the same invite text through WhatsApp or WhatsApp Business, choosing by
     * which of the two packages are installed.
     */
    public void sendInvitesWhatsApp(String contact) {
        try {
            // The share image is decoded from a drawable and written to the external cache
            // directory as a JPEG at quality 100 under a fixed file name, so each call overwrites
            // the previous file.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_image);
            File file = new File(requireActivity().getExternalCacheDir(), "logicchip.jpeg");

            FileOutputStream fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();

            String smsLink = SharedPreferenceClass.getValue("smsLink","https://ledger-app.example/install");

            String bodySMS = "السلام علیکم!\u00A0میں پاکستان کی # 1 بزنس ایپ - ڈیجی کھاتہ - استعمال کر رہا ہوں جو کہ پاکستان بھر میں 10 لاکھ سے زائد بزنس استعمال کر رہے ہیں۔\n" +
                    "\n" + smsLink + "\n" +
                    "\n" +
                    " یہ 100٪ مفت اور محفوظ ہے۔ اس سے آپ اپنے کسٹمرز کو فری ایس ایم ایس / واٹس ایپ بھیج سکتے ہیں۔ \u0627\u0653\u067e بھی انسٹال کریں۔👇👇👇👇👇👇\n" +
                    "\n" +
                    smsLink + "\n" +
                    "\n";

            // Recycled once written, since only the file and not the bitmap is handed on.
            bitmap.recycle();

            // Both checks cast the host to ReferEarnActivity; any exception in this method,
            // including a failed cast or file write, ends in the catch below, which toasts its
            // message.
            boolean isWhatsapp = ((ReferEarnActivity)requireActivity()).appInstalledOrNot("com.whatsapp");
            boolean isBusinessWhatsapp = ((ReferEarnActivity)requireActivity()).appInstalledOrNot("com.whatsapp.w4b");

            // With both apps installed, the user picks one in a bottom sheet that gets the same
            // file, contact and text. With only one installed, it is used directly. With neither,
            // a toast is shown.
            if(isWhatsapp && isBusinessWhatsapp) {
                WhatsAppSelectionBottomSheet whatsAppSheet = new WhatsAppSelectionBottomSheet(
                        getActivity(), file, contact, bodySMS
                );
                whatsAppSheet.show(getChildFragmentManager(), "WhatsAppSelectionBottomSheet");
            }else if (isWhatsapp) {
                sendToWhatsApp(file, contact, bodySMS, "com.whatsapp");
            }
            else if(isBusinessWhatsapp) {
                sendToWhatsApp(file, contact, bodySMS, "com.whatsapp.w4b");
            }
            else {
                Toast.makeText(getActivity(), "Whatsapp not installed!", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e) {
            Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the image and text straight into the contact's chat in the named package.
     */
    private void sendToWhatsApp(File file, String contact, String bodySMS, String packageName) {
        // The authority must match the FileProvider declared for the app, or getUriForFile throws.
        // The content URI is what lets another app read a file from this app's cache.
        Uri uri = FileProvider.getUriForFile(requireActivity(), "com.eldetec.digikhata.fileprovider", file);

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.putExtra("jid", PhoneNumberUtils.stripSeparators(contact) + "@s.whatsapp.net");
        intent.putExtra(Intent.EXTRA_TEXT, bodySMS);
        // Replaces the ACTION_MAIN set when the intent was built, so the intent is sent as
        // ACTION_SEND.
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Needed so the receiving app may read the content URI passed as EXTRA_STREAM.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setPackage(packageName);  // Set the package name explicitly
        intent.setType("image/jpeg");
        startActivity(intent);
    }

    /**
     * Decides whether a reward may be claimed for this invite and either calls collectReward or
     * sends the user to PaymentDashboardActivity to set up the payment account.
     */
    public void showBottomSheet(String atInviteId, String contact, String fbInviteId) {
        String country = ((ParentClass)requireActivity()).getCountry();
        // Eligible when the ParentClass country is "pk" in any letter case, or failing that when
        // the user's number starts with 92; both branches then run the same account checks.
        if(country != null && !country.isEmpty() && country.equalsIgnoreCase("pk")) {
            // user_already false means no payment account yet, and an empty atUserId means not
            // signed in. Either case shows a prompt and opens the dashboard instead of claiming.
            if(SharedPreferenceClass.getBooleanValue("user_already", false)) {
                String atUserId = SharedPreferenceClass.getValue("atUserId", "");
                if(atUserId != null && !atUserId.isEmpty()) {
                    collectReward(atInviteId, contact, fbInviteId, atUserId);
                }else {
                    // A toast failure, for instance when the fragment is detached, is only
                    // printed; the dashboard is still started after it.
                    try {
                        Toast.makeText(requireActivity(), "Sign in to your Digi Cash Account", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    startActivity(new Intent(getActivity(), PaymentDashboardActivity.class));
                }
            }else {
                try {
                    Toast.makeText(requireActivity(), "Register your Digi Cash Account", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(new Intent(getActivity(), PaymentDashboardActivity.class));
            }
        }
        else if(MyApplication.phone_without_plus.startsWith("92")) {
            if(SharedPreferenceClass.getBooleanValue("user_already", false)) {
                String atUserId = SharedPreferenceClass.getValue("atUserId", "");
                if(atUserId != null && !atUserId.isEmpty()) {
                    collectReward(atInviteId, contact, fbInviteId, atUserId);
                }else {
                    try {
                        Toast.makeText(requireActivity(), "Sign in to your Digi Cash Account", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    startActivity(new Intent(getActivity(), PaymentDashboardActivity.class));
                }
            }else {
                try {
                    Toast.makeText(requireActivity(), "Register your Digi Cash Account", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivity(new Intent(getActivity(), PaymentDashboardActivity.class));
            }
        }else {
            // Neither country nor number qualifies, so no request is made.
            Toast.makeText(requireActivity(), "You can't collect reward.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Claims the reward for one invite by POST, then records the result as a numeric status on the
     * invite in Firebase and locally.
     */
    public void collectReward(String atInviteId, String contact, String fbInviteId, String atUserId) {
        // Offline calls only show a toast; no dialog is shown and no request is made.
        if(((ReferEarnActivity)requireActivity()).isOnline()) {
            progressDialog.show();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://ledger-app.example/api/pay/transaction", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject apiResponse = new JSONObject(response);
                        // A missing code, or a body that is not JSON, throws JSONException, which
                        // reaches the catch below and shows the generic error toast.
                        int code = apiResponse.getInt("code");
                        if (code == 200) {
                            DatabaseReference userdb = FirebaseDatabase.getInstance().getReference("Users");
                            Map<String, Object> map = new HashMap<>();
                            // Code 200 sets status 5. updateChildren merges keys, so the invite's
                            // other fields are kept.
                            map.put("status", 5);

                            // The local row and the reloaded list change only after the Firebase
                            // write succeeds. On failure just the dialog is dismissed, with no
                            // toast and no local change.
                            userdb.child(MyApplication.phone_without_plus).child("Invites").child(fbInviteId).updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void aVoid) {
                                    try {
                                        MyApplication.DA.updateInvites(atInviteId, 5);
                                        ((ReferEarnActivity)requireActivity()).loadData();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    try {
                                        Toast.makeText(requireActivity(), "Rs. 20 successfully added to your Digi Cash Account", Toast.LENGTH_SHORT).show();
                                        progressDialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    try {
                                        progressDialog.dismiss();
                                    } catch (Exception e1) {
                                        e1.printStackTrace();
                                    }
                                }
                            });
                        }else {
                            // A non-200 reply is classified by its lowercased error text.
                            // "referral" is tested first, so a message containing both words gives
                            // status 6; otherwise "device" gives 7. A missing error key throws
                            // into the JSON catch.
                            String errorMsg = apiResponse.getString("error");
                            if(errorMsg.toLowerCase().contains("referral")) {
                                DatabaseReference userdb = FirebaseDatabase.getInstance().getReference("Users");
                                Map<String, Object> map = new HashMap<>();
                                map.put("status", 6);

                                userdb.child(MyApplication.phone_without_plus).child("Invites").child(fbInviteId).updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        try {
                                            MyApplication.DA.updateInvites(atInviteId, 6);
                                            ((ReferEarnActivity)requireActivity()).loadData();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            progressDialog.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        try {
                                            progressDialog.dismiss();
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                });
                            }else if(errorMsg.toLowerCase().contains("device")) {
                                // Same write-then-mirror order as above, with status 7.
                                DatabaseReference userdb = FirebaseDatabase.getInstance().getReference("Users");
                                Map<String, Object> map = new HashMap<>();
                                map.put("status", 7);

                                userdb.child(MyApplication.phone_without_plus).child("Invites").child(fbInviteId).updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                        try {
                                            MyApplication.DA.updateInvites(atInviteId, 7);
                                            ((ReferEarnActivity)requireActivity()).loadData();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            progressDialog.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        try {
                                            progressDialog.dismiss();
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                });
                            }else {
                                try {
                                    Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT).show();
                                    progressDialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        try {
                            Toast.makeText(getActivity(), "error in response!", Toast.LENGTH_SHORT).show();
                            progressDialog.dismiss();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        Toast.makeText(getActivity(), "error in response!", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }) {
                @Override
                public Map<String, String> getParams() {
                    Map<String, String> postdata = new HashMap<>();
                    postdata.put("number", MyApplication.phone_without_plus);
                    postdata.put("path", fbInviteId);
                    postdata.put("ref", contact);
                    postdata.put("ver", "9.2.0");
                    postdata.put("u_id", atUserId);

                    return postdata;
                }
            };
            RequestQueue queue = VolleySingleton.getInstance(requireContext().getApplicationContext()).getRequestQueue();
            // A 120 s timeout with 0 retries sends the POST only once. If no reply arrives in
            // time, the error listener runs; the backoff multiplier has no effect without retries.
            int socketTimeOut = 120000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeOut, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            // Keeps the reply out of Volley's cache so a stored response is never reused.
            stringRequest.setShouldCache(false);
            queue.add(stringRequest);
        }else {
            Toast.makeText(getActivity(), "No Internet Connection!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks for confirmation, then marks the invite deleted in Firebase and removes it locally and
     * from the list.
     */
    public void deleteInvite(String atInviteId, String fbInviteId, int position) {
        Dialog dialog = new Dialog(getActivity());
        // Reuses the dialog_exit layout, changing only its message text.
        dialog.setContentView(R.layout.dialog_exit);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.tvMsg);
        TextView btnYes = (TextView) dialog.findViewById(R.id.btnYes);
        TextView btnNO = (TextView) dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.delete_this_invite);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatabaseReference userdb = FirebaseDatabase.getInstance().getReference("Users");
                Map<String, Object> map = new HashMap<>();
                // Soft delete: the Firebase node is kept and only flagged, while the local copy is
                // removed.
                map.put("deleted",true);

                userdb.child(MyApplication.phone_without_plus).child("Invites").child(fbInviteId).updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        try {
                            // position was captured when the dialog opened, so it must still index
                            // recyclerList when the write succeeds. Any exception here is
                            // swallowed, but the dialog is still dismissed.
                            MyApplication.DA.deleteInvites(atInviteId);
                            recyclerList.remove(position);
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        } catch (Exception e) {
                            dialog.dismiss();
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {

                    }
                });
            }
        });

        btnNO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        // Fails fast if the dialog has no window. The transparent background stops the default
        // dialog frame from drawing around the layout.
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Needs onCreateView to have run: linearNO is null-checked, but a null recyclerView throws
     * into the catch, which only prints.
     */
    public void setPendingAdapter(ArrayList<CommonModel> list, PendingInvitesFragment pendingInvitesFragment) {
        try {
            if (linearNO != null) {
                if (list.size() > 0)
                    linearNO.setVisibility(View.GONE);
                else
                    linearNO.setVisibility(View.VISIBLE);
            }

            recyclerList.clear();
            recyclerList.addAll(list);

            // The adapter field outlives the view, so a rebuilt RecyclerView gets the same adapter
            // reattached. notifyDataSetChanged is used only when the adapter is already attached.
            if (adapter == null) {
                adapter = new PendingInvitesAdapter(getActivity(), recyclerList, pendingInvitesFragment);
                recyclerView.setAdapter(adapter);
            } else if (recyclerView.getAdapter() != adapter) {
                recyclerView.setAdapter(adapter);
            } else adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

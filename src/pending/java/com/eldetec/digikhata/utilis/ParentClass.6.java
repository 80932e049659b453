package com.eldetec.digikhata.utilis;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.ClientError;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.eldetec.digikhata.activity.SubscriptionNewActivity;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// Image-upload callbacks, dialog and popup click handlers, and the response and error
// handlers for the sync calls.
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {

    /**
     * Shared by every image upload, URL and delete callback. Failures are counted as well as
     * successes, so a batch finishes once each image in it has reported back in any way. Nothing
     * shown resets it.
     */
    private int uploaded = 0;
    /**
     * While this is true, each success handler calls its own API again before moving the chain on.
     * This applies only when the response code is 200.
     */
    private boolean isPagination = false;

    private void onImageUploadFailure(ArrayList arrayList, Exception e) {
        // A failed upload still counts toward the batch. Otherwise one bad image would leave
        // isInProcess set and the follow-up task would never be queued.
        if (++uploaded >= arrayList.size()) {
            // Clear the busy flag before the follow-up task is queued, so the task can start its
            // own request.
            MyApplication.isInProcess = false;
            MyApplication.executorService.execute(new ParentRunnable(this, 1));
        }
    }

    private void retryTransactionImagesAfterFirstFailure() {
        transactionImagesAPI(true);
    }

    private void onTransactionImageUrlReady(String offlineId, ArrayList all, Uri result) {
        // Count before the database write, so a failed path update cannot stop the batch from
        // completing.
        uploaded++;

        String downloadUrl = result.toString();

        try {
            MyApplication.DA.updateTransactionImagesStoragePath(offlineId, downloadUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This completes only on an exact match with the list size, unlike the >= checks in the
        // other callbacks.
        if (uploaded == all.size()) {
            MyApplication.isInProcess = false;
            MyApplication.executorService.execute(
                    new ParentRunnable(this, 8));
        }
    }

    private void retryTransactionImagesAfterSecondFailure() {
        transactionImagesAPI(true);
    }

    private void onTransactionImageUploadSecondFailure(ArrayList all, Exception e) {
        if (++uploaded == all.size()) {
            MyApplication.isInProcess = false;
            MyApplication.executorService.execute(new ParentRunnable(this, 15));
        }
    }

    private void onTransactionImageStorageReady(StorageReference refImages, String offlineId, ArrayList all, UploadTask.TaskSnapshot res) {
        // The download URL is a second async step after the upload. Its success and failure
        // listeners both report to the shared counter.
        refImages.getDownloadUrl()
                .addOnSuccessListener(new ParentSuccessListener(this, offlineId, all, 0))
                .addOnFailureListener(new DeleteFailureListener(this, all, 0));
    }

    private void retryTransactionImagesAfterThirdFailure() {
        transactionImagesAPI(true);
    }

    private void onTransactionImageUploadThirdFailure(ArrayList all, Exception e) {
        if (++uploaded >= all.size()) {
            MyApplication.isInProcess = false;
            MyApplication.executorService.execute(new ParentRunnable(this, 6));
        }
    }

    private void retryTransactionImagesAfterFourthFailure() {
        transactionImagesAPI(true);
    }

    private void onTransactionImageUrlReadySecond(String offlineId, ArrayList all, Uri result) {
        uploaded++;
        String str2 = result.toString();
        try {
            MyApplication.DA.updateTransactionImagesStoragePath(offlineId, str2);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        if (uploaded >= all.size()) {
            MyApplication.isInProcess = false;
            MyApplication.executorService.execute(new ParentRunnable(this, 9));
        }
    }

    private void retryTransactionImagesAfterFifthFailure() {
        transactionImagesAPI(true);
    }

    private void onTransactionImageUploadFourthFailure(ArrayList all, Exception e) {
        if (++uploaded >= all.size()) {
            MyApplication.isInProcess = false;
            MyApplication.executorService.execute(new ParentRunnable(this, 4));
        }
    }

    /**
     * Same as onTransactionImageStorageReady, but the URL is read from the child path under
     * refImages. The success listener is keyed by filename and gets mode 1 instead of 0.
     */
    private void onTransactionImageChildStorageReady(StorageReference refImages, String directory, String filename, ArrayList all, UploadTask.TaskSnapshot res) {
        refImages.child(directory)
                .getDownloadUrl()
                .addOnSuccessListener(new ParentSuccessListener(this, filename, all, 1))
                .addOnFailureListener(new DeleteFailureListener(this, all, 1));
    }

    private void retryTransactionImagesAfterSixthFailure() {
        transactionImagesAPI(true);
    }

    private void onTransactionImageUploadFifthFailure(ArrayList all, Exception e) {
        if (++uploaded >= all.size()) {
            MyApplication.isInProcess = false;
            MyApplication.executorService.execute(new ParentRunnable(this, 14));
        }
    }

    private void retryTransactionImagesAfterSeventhFailure() {
        transactionImagesAPI(true);
    }

    /**
     * Every retry restarts the whole transaction-image sync with chaining on, not just the failed
     * image.
     */
    private void retryTransactionImagesAfterEighthFailure() {
        transactionImagesAPI(true);
    }

    /**
     * The local row is removed only after the remote delete succeeds. The delete still counts
     * toward the batch even if the local delete throws.
     */
    private void onTrxImageDeleted(String localImage, ArrayList all, Void unused) {
        try {
            MyApplication.DA.deleteTrxImage(localImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (++uploaded >= all.size()) {
            MyApplication.isInProcess = false;
            MyApplication.executorService.execute(new ParentRunnable(this, 3));
        }
    }

    private void retryTransactionImagesAfterNinthFailure() {
        transactionImagesAPI(true);
    }

    private void onTrxImageDeleteFailure(String localImage, ArrayList all, Exception e) {
        // A "not exist" failure means the remote copy is already gone, so the local row is dropped
        // too. Any other failure keeps the row. Both cases count toward the batch. getMessage()
        // may be null, so it is checked before contains().
        if (e.getMessage() != null && e.getMessage().contains("not exist")) {
            try {
                MyApplication.DA.deleteTrxImage(localImage);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (++uploaded >= all.size()) {
            MyApplication.isInProcess = false;
            MyApplication.executorService.execute(new ParentRunnable(this, 11));
        }
    }

    /**
     * Success callback for a remote category delete. It only changes the local status; a database
     * exception is printed and swallowed.
     */
    private static void onItemCategoryDeleted(DatabaseAssist DA, String local, Void unused) {
        try {
            DA.changeStatusOfItemCategory(local);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void onDialogCloseClick(OnDialogButtonClickListener listener, Dialog dialog, View view) {
        // The listener runs before dismiss(), so it sees the dialog while it is still showing.
        listener.onCloseClicked();
        dialog.dismiss();
    }

    /**
     * A null isInEditable throws NullPointerException when it is unboxed here.
     */
    private static void onDialogEditClick(Boolean isInEditable, OnDialogButtonClickListener listener, Dialog dialog, Context context, View view) {
        if (isInEditable) {
            listener.onEditClicked();
            dialog.dismiss();
        } else {
            // The dialog stays open when editing is refused. A duration of 1 is Toast.LENGTH_LONG.
            Toast.makeText(context, "You cannot edit this image", 1).show();
        }
    }

    private static void onFileEditClick(boolean isInEditable, OnDialogButtonClickListener listener, Dialog dialog, Context context, View view) {
        if (isInEditable) {
            listener.onEditClicked();
            dialog.dismiss();
        } else {
            Toast.makeText(context, "You cannot change this file", 1).show();
        }
    }

    private static void onFileCloseClick(OnDialogButtonClickListener listener, Dialog dialog, View view) {
        listener.onCloseClicked();
        dialog.dismiss();
    }

    private static void onPopUpDismissClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void onPopUpUpgradeClick(Context context, View view) {
        // The popup is not dismissed, so it is still showing when the user comes back from the
        // subscription screen.
        startActivity(new Intent(context, SubscriptionNewActivity.class));
    }

    private void onStaffResponse(boolean isCalled, JSONArray response) {
        // Parsing and the per-row database writes run on the executor, not on the thread Volley
        // delivers responses on, which is the main thread by default.
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    // The status sits in the first element of the array. An empty array or a
                    // missing "code" throws, and the catch block below still advances the chain.
                    JSONObject responseObject = response.getJSONObject(0);
                    int code = responseObject.getInt("code");
                    if(code == 200){
                        // Success
                        JSONArray dataJSONArray = responseObject.getJSONArray("data");

                        // Each entry maps a local offline_id to its new serverId. A failed row
                        // update is printed and the loop continues with the next entry.
                        for (int i = 0; i < dataJSONArray.length(); i++) {

                            JSONObject dataObject = dataJSONArray.getJSONObject(i);
                            long serverId = dataObject.getLong("serverId");
                            String offline_id = dataObject.getString("offline_id");
                            try {
                                MyApplication.DA.updateStaffServerId(offline_id, serverId);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        MyApplication.isInProcess = false;

                        // Pagination repeats this same API. The chain moves on to attendance only
                        // after the last page, and only when isCalled is true.
                        if(isPagination) {
                            staffAPI(isCalled);
                        } else {
                            if(isCalled) {
                                attendanceAPI(true);
                            }
                        }
                    }
                    else if(code == 401){
                        // Token invalid
                        MyApplication.isInProcess = false;
                        // The API name and isCalled are passed along, so the token refresh knows
                        // which call it was handling.
                        refreshToken("staffAPI", isCalled);
                    }
                    else {
                        MyApplication.isInProcess = false;
                        // Any code other than 200 or 401 counts as a failed batch. The raw
                        // response goes to extractOfflineId for the Staff table and is logged. The
                        // chain then continues, so one failing endpoint does not block the rest.
                        extractOfflineId(response.toString(), "Staff");
                        sendServerError("staffAPI", response.toString());
                        api_logs("/staff/bulkCreateUpdateStaff", response.toString());
                        if(isCalled) {
                            attendanceAPI(true);
                        }
                    }
                }
                catch (Exception e){
                    // A parse or runtime failure is reported as a server error. It is not passed
                    // to extractOfflineId.
                    MyApplication.isInProcess = false;
                    sendServerError("staffAPI", e.toString());
                    if(isCalled) {
                        attendanceAPI(true);
                    }
                }
            }
        });
    }

    private void onStaffError(boolean isCalled, VolleyError error) {
        // The flag is cleared first, so every branch below leaves the sync free to start again.
        MyApplication.isInProcess = false;
        if(error instanceof TimeoutError || error instanceof NoConnectionError){
            // ERROR due to no connectivity;
            checkNetwork();
        } else if (error instanceof ClientError) {
            // Error due to bad request
            NetworkResponse response = error.networkResponse;
            if (response != null && response.data != null){
                // The server can report an expired token inside a 400 body as an array whose first
                // element has code 401. No other status or body triggers a refresh.
                if(response.statusCode == 400) {
                    String responseString = new String(response.data);
                    // Refresh the token when the server reports it as expired.
                    try {
                        // The body is decoded with the platform default charset.
                        JSONArray responseArray = new JSONArray(responseString);
                        JSONObject responseObject = responseArray.getJSONObject(0);
                        int code = responseObject.getInt("code");
                        String message = responseObject.getString("message");
                        if(code == 401){
                            refreshToken("staffAPI", isCalled);
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        } else if (error instanceof AuthFailureError) {

        } else if (error instanceof ServerError) {

        } else if (error instanceof NetworkError) {
            // NETWORK_ERROR
            checkNetwork();
        } else if (error instanceof ParseError) {
            // PARSE ERROR
        }
        // Every error is logged, including the 401 case that also refreshes the token. A logging
        // failure must not stop the chain step below.
        try {
            sendServerError("staffAPI", error.toString());
            api_logs("/staff/bulkCreateUpdateStaff", error.toString());
        }
        catch (Exception ef){
            ef.printStackTrace();
        }
        // The next step is queued on the executor even after a refresh was requested. So with
        // isCalled true, attendance runs whether or not the staff upload succeeded.
        if(isCalled) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    attendanceAPI(true);
                }
            });
        }
    }

    /**
     * Same flow as onStaffResponse. Success writes item-detail server ids, and the chain moves on
     * to item categories.
     */
    private void onStockResponse(boolean isCalled, JSONArray response) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    JSONObject responseObject = response.getJSONObject(0);
                    int code = responseObject.getInt("code");
                    if(code == 200){
                        // Success
                        JSONArray dataJSONArray = responseObject.getJSONArray("data");

                        for (int i = 0; i < dataJSONArray.length(); i++) {

                            JSONObject dataObject = dataJSONArray.getJSONObject(i);
                            long serverId = dataObject.getLong("serverId");
                            String offline_id = dataObject.getString("offline_id");
                            try {
                                MyApplication.DA.updateItemsDetailServerId(offline_id, serverId);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        MyApplication.isInProcess = false;

                        if(isPagination) {
                            stockAPI(isCalled);
                        } else {
                            if(isCalled) {
                                itemCategoryAPI(true);
                            }
                        }
                    }
                    else if(code == 401){
                        // Token invalid
                        MyApplication.isInProcess = false;
                        refreshToken("stockAPI", isCalled);
                    }
                    else {
                        MyApplication.isInProcess = false;
                        // Failed offline ids are looked up against the ItemsDetail table.
                        extractOfflineId(response.toString(), "ItemsDetail");
                        sendServerError("stockAPI", response.toString());
                        api_logs("/stock/bulkCreateUpdateStock", response.toString());
                        if(isCalled) {
                            itemCategoryAPI(true);
                        }
                    }
                }
                catch (Exception e){
                    MyApplication.isInProcess = false;
                    sendServerError("stockAPI", e.toString());
                    if(isCalled) {
                        itemCategoryAPI(true);
                    }
                }
            }
        });
    }

    /**
     * Same handling as onStaffError. On every path the chain continues to item categories.
     */
    private void onStockError(boolean isCalled, VolleyError error) {
        MyApplication.isInProcess = false;
        if(error instanceof TimeoutError || error instanceof NoConnectionError){
            // ERROR due to no connectivity;
            checkNetwork();
        } else if (error instanceof ClientError) {
            // Error due to bad request
            NetworkResponse response = error.networkResponse;
            if (response != null && response.data != null){
                if(response.statusCode == 400) {
                    String responseString = new String(response.data);
                    // Refresh the token when the server reports it as expired.
                    try {
                        JSONArray responseArray = new JSONArray(responseString);
                        JSONObject responseObject = responseArray.getJSONObject(0);
                        int code = responseObject.getInt("code");
                        String message = responseObject.getString("message");
                        if(code == 401){
                            refreshToken("stockAPI", isCalled);
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        } else if (error instanceof AuthFailureError) {

        } else if (error instanceof ServerError) {

        } else if (error instanceof NetworkError) {
            // NETWORK_ERROR
            checkNetwork();
        } else if (error instanceof ParseError) {
            // PARSE ERROR
        }
        try {
            sendServerError("stockAPI", error.toString());
            api_logs("/stock/bulkCreateUpdateStock", error.toString());
        }
        catch (Exception ef){
            ef.printStackTrace();
        }
        if(isCalled) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    itemCategoryAPI(true);
                }
            });
        }
    }

    /**
     * Stock images share the TransactionImages table with transaction images, so
     * updateTrxImagesServerId and the "TransactionImages" key are reused. The next step is invoice
     * images.
     */
    private void onStockImagesResponse(boolean isCalled, JSONArray response) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    JSONObject responseObject = response.getJSONObject(0);
                    int code = responseObject.getInt("code");
                    if(code == 200){
                        // Success
                        JSONArray dataJSONArray = responseObject.getJSONArray("data");

                        for (int i = 0; i < dataJSONArray.length(); i++) {

                            JSONObject dataObject = dataJSONArray.getJSONObject(i);
                            long serverId = dataObject.getLong("serverId");
                            String offline_id = dataObject.getString("offline_id");
                            try {
                                MyApplication.DA.updateTrxImagesServerId(offline_id, serverId);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        MyApplication.isInProcess = false;

                        if(isPagination) {
                            stockImagesAPI(isCalled);
                        } else {
                            if(isCalled) {
                                invoiceImagesAPI(true);
                            }
                        }
                    }
                    else if(code == 401){
                        // Token invalid
                        MyApplication.isInProcess = false;
                        refreshToken("stockImagesAPI", isCalled);
                    }
                    else {
                        MyApplication.isInProcess = false;
                        extractOfflineId(response.toString(), "TransactionImages");
                        sendServerError("stockImagesAPI", response.toString());
                        api_logs("/stock/createUpdateStockImages", response.toString());
                        if(isCalled) {
                            invoiceImagesAPI(true);
                        }
                    }
                }
                catch (Exception e){
                    MyApplication.isInProcess = false;
                    sendServerError("stockImagesAPI", e.toString());
                    if(isCalled) {
                        invoiceImagesAPI(true);
                    }
                }
            }
        });
    }

    /**
     * Same handling as onStaffError. On every path the chain continues to invoice images.
     */
    private void onStockImagesError(boolean isCalled, VolleyError error) {
        MyApplication.isInProcess = false;
        if(error instanceof TimeoutError || error instanceof NoConnectionError){
            // ERROR due to no connectivity;
            checkNetwork();
        } else if (error instanceof ClientError) {
            // Error due to bad request
            NetworkResponse response = error.networkResponse;
            if (response != null && response.data != null){
                if(response.statusCode == 400) {
                    String responseString = new String(response.data);
                    // Refresh the token when the server reports it as expired.
                    try {
                        JSONArray responseArray = new JSONArray(responseString);
                        JSONObject responseObject = responseArray.getJSONObject(0);
                        int code = responseObject.getInt("code");
                        String message = responseObject.getString("message");
                        if(code == 401){
                            refreshToken("stockImagesAPI", isCalled);
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        } else if (error instanceof AuthFailureError) {

        } else if (error instanceof ServerError) {

        } else if (error instanceof NetworkError) {
            // NETWORK_ERROR
            checkNetwork();
        } else if (error instanceof ParseError) {
            // PARSE ERROR
        }
        try {
            sendServerError("stockImagesAPI", error.toString());
            api_logs("/stock/createUpdateStockImages", error.toString());
        }
        catch (Exception ef){
            ef.printStackTrace();
        }
        if(isCalled) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    invoiceImagesAPI(true);
                }
            });
        }
    }

    /**
     * Same flow as onStaffResponse for transactions. The next step is the cash register upload.
     */
    private void onTransactionResponse(boolean isCalled, JSONArray response) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String responseAsString = response.toString();


                    JSONObject responseObject = response.getJSONObject(0);
                    int code = responseObject.getInt("code");
                    if(code == 200){
                        // Success
                        JSONArray dataJSONArray = responseObject.getJSONArray("data");

                        for (int i = 0; i < dataJSONArray.length(); i++) {

                            JSONObject dataObject = dataJSONArray.getJSONObject(i);
                            long serverId = dataObject.getLong("serverId");
                            String offline_id = dataObject.getString("offline_id");
                            try {
                                MyApplication.DA.updateTransactionsServerId(offline_id, serverId);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        MyApplication.isInProcess = false;

                        if(isPagination) {
                            transactionAPI(isCalled);
                        } else {
                            if(isCalled) {
                                cashRegisterAPI(true);
                            }
                        }
                    }
                    else if(code == 401){
                        // Token invalid
                        MyApplication.isInProcess = false;
                        refreshToken("transactionAPI", isCalled);
                    }
                    else {
                        MyApplication.isInProcess = false;
                        extractOfflineId(response.toString(), "Transactions");
                        sendServerError("transactionAPI", response.toString());
                        api_logs("/transactions/bulkCreateUpdateTransaction", response.toString());
                        if(isCalled) {
                            cashRegisterAPI(true);
                        }
                    }
                }
                catch (Exception e){
                    MyApplication.isInProcess = false;
                    sendServerError("transactionAPI", e.toString());
                    if(isCalled) {
                        cashRegisterAPI(true);
                    }
                }
            }
        });
    }

    /**
     * Same handling as onStaffError. On every path the chain continues to the cash register.
     */
    private void onTransactionError(boolean isCalled, VolleyError error) {
        MyApplication.isInProcess = false;
        if(error instanceof TimeoutError || error instanceof NoConnectionError){
            // ERROR due to no connectivity;
            checkNetwork();
        } else if (error instanceof ClientError) {
            // Error due to bad request
            NetworkResponse response = error.networkResponse;
            if (response != null && response.data != null){
                if(response.statusCode == 400) {
                    String responseString = new String(response.data);
                    // Refresh the token when the server reports it as expired.
                    try {
                        JSONArray responseArray = new JSONArray(responseString);
                        JSONObject responseObject = responseArray.getJSONObject(0);
                        int code = responseObject.getInt("code");
                        String message = responseObject.getString("message");
                        if(code == 401){
                            refreshToken("transactionAPI", isCalled);
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        } else if (error instanceof AuthFailureError) {

        } else if (error instanceof ServerError) {

        } else if (error instanceof NetworkError) {
            // NETWORK_ERROR
            checkNetwork();
        } else if (error instanceof ParseError) {
            // PARSE ERROR
        }
        try {
            sendServerError("transactionAPI", error.toString());
            api_logs("/transactions/bulkCreateUpdateTransaction", error.toString());
        }
        catch (Exception ef){
            ef.printStackTrace();
        }
        if(isCalled) {
            MyApplication.executorService.execute(new Runnable() {
                @Override
                public void run() {
                    cashRegisterAPI(true);
                }
            });
        }
    }

    /**
     * Same flow as onStaffResponse for transaction image records. The next step is cash images.
     */
    private void onTransactionImagesResponse(boolean isCalled, JSONArray response) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {

                    JSONObject responseObject = response.getJSONObject(0);
                    int code = responseObject.getInt("code");
                    if(code == 200){
                        // Success
                        JSONArray dataJSONArray = responseObject.getJSONArray("data");

                        for (int i = 0; i < dataJSONArray.length(); i++) {

                            JSONObject dataObject = dataJSONArray.getJSONObject(i);
                            long serverId = dataObject.getLong("serverId");
                            String offline_id = dataObject.getString("offline_id");
                            try {
                                MyApplication.DA.updateTrxImagesServerId(offline_id, serverId);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        MyApplication.isInProcess = false;

                        if(isPagination) {
                            transactionImagesAPI(isCalled);
                        } else {
                            if(isCalled) {
                                cashImagesAPI(true);
                            }
                        }
                    }
                    else if(code == 401){
                        // Token invalid
                        MyApplication.isInProcess = false;
                        refreshToken("transactionImagesAPI", isCalled);
                    }
                    else {
                        MyApplication.isInProcess = false;
                        extractOfflineId(response.toString(), "TransactionImages");
                        sendServerError("transactionImagesAPI", response.toString());
                        api_logs("/transactions/createUpdateTransactionImages", response.toString());
                        if(isCalled) {
                            cashImagesAPI(true);
                        }
                    }
                }
                catch (Exception e){
                    MyApplication.isInProcess = false;
                    sendServerError("transactionImagesAPI", e.toString());
                    if(isCalled) {
                        cashImagesAPI(true);
                    }
                }
            }
        });
    }

    /**
     * Callbacks for the image and file dialogs. onEditClicked is only called when editing is
     * allowed, and each callback runs before its dialog is dismissed.
     */
    public interface OnDialogButtonClickListener{
        void onEditClicked();
        void onCloseClicked();
    }
}

package com.eldetec.digikhata.activity;

import android.database.Cursor;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.receiver.SMSReceiver3;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BackupActivity extends ParentClass implements SMSReceiver3.OTPReceiveListener {

	// INSTANCE FIELDS
	private List<String> logList;

	private int perPage = 500;
	private boolean isPagination;

	@Override
	public void transactionImagesAPI(final boolean isCashFlow) {
		Cursor transactionImagesPaginated = MyApplication.DA.getTransactionImagesPaginated(perPage);
		if (transactionImagesPaginated.getCount() > 0) {
			logList = new ArrayList<>();
			// A page holding exactly perPage rows (500) may have more behind it, so the callbacks
			// go back to backupHandler instead of moving on to cash images.
			isPagination = transactionImagesPaginated.getCount() == perPage;

			JSONArray transactionImages = new JSONArray();
			while (transactionImagesPaginated.moveToNext()) {
				String id = transactionImagesPaginated.getString(transactionImagesPaginated.getColumnIndexOrThrow("id"));
				String trxId = transactionImagesPaginated.getString(transactionImagesPaginated.getColumnIndexOrThrow("trxId"));
				String tId = transactionImagesPaginated.getString(transactionImagesPaginated.getColumnIndexOrThrow("tId"));
				if (trxId == null || trxId.isEmpty() || tId == null || tId.isEmpty()) {
					// images without a parent transaction are dropped locally
					MyApplication.DA.deleteTrxImage(id);
					continue;
				}
				String tServerId = transactionImagesPaginated.getString(transactionImagesPaginated.getColumnIndexOrThrow("tServerId"));
				// Images whose transaction has no server id yet are left out of this batch.
				if (tServerId == null || tServerId.isEmpty()) {
					continue;
				}
				final int tServerIdValue = Integer.parseInt(tServerId);
				String offlineId = nullToEmpty(transactionImagesPaginated.getString(transactionImagesPaginated.getColumnIndexOrThrow("offlineId")));
				// Offline ids that are empty or contain letters get a fresh id. The old one is
				// kept if the update changed no row, so the id sent always matches the stored one.
				if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
					String newId = newOfflineId();
					int updateOfflineIdCnt = MyApplication.DA.updateOfflineId("TransactionImages", id, newId);
					if (updateOfflineIdCnt > 0) {
						offlineId = newId;
					}
				}
				String serverId = transactionImagesPaginated.getString(transactionImagesPaginated.getColumnIndexOrThrow("serverId"));
				String localPath = transactionImagesPaginated.getString(transactionImagesPaginated.getColumnIndexOrThrow("local_path"));
				String storagePath = transactionImagesPaginated.getString(transactionImagesPaginated.getColumnIndexOrThrow("storage_path"));
				String fbId = transactionImagesPaginated.getString(transactionImagesPaginated.getColumnIndexOrThrow("fb_id"));

				// Only images with a storage path are sent.
				if (storagePath == null || storagePath.isEmpty()) {
					continue;
				}

				JSONObject object = new JSONObject();
				try {
					object.put("transaction_id", tServerIdValue);
					object.put("offline_id", offlineId);
					object.put("serverId", nullToEmpty(serverId));
					object.put("sPath", nullToEmpty(storagePath));
					// A local path of "deleted" is sent as a deletion flag.
					if(localPath != null && localPath.equals("deleted")) {
						object.put("deleted", 1);
					} else {
						object.put("deleted", 0);
					}
					object.put("fb_key", getFbKey(fbId));
					// Audio is recognised by the extension appearing anywhere in the path.
					if(storagePath.contains(".wav") || storagePath.contains(".m4a")) {
						object.put("is_audio", 1);
					}
					transactionImages.put(object);
				} catch (Exception e) {
					// A row that fails to serialise is logged and skipped; the rest of the batch
					// is still sent.
					sendBackupLogs("trxImages", object, e);
				}
			}
			// With nothing to send, no request is made and the cash flow step starts at once.
			if (transactionImages.length() > 0) {
				JsonArrayRequest jsonObjReq = new JsonArrayRequest(Request.Method.POST, Urls.backupUrl + "/transactions/createUpdateTransactionImages", transactionImages,
						new Response.Listener<JSONArray>() {
							@Override
							public void onResponse(JSONArray jsonArray) {
								MyApplication.isInProcess = false;
								if (!logList.isEmpty()) {
									sendLog(logList, null);
								}
								if (jsonArray != null && jsonArray.length() > 0) {
									for (int i = 0; i < jsonArray.length(); i++) {
										try {
											JSONObject jsonObject = jsonArray.getJSONObject(i);
											// optString returns an empty string, never null, so
											// only the empty check filters.
											if (jsonObject.optString("serverId") != null && !jsonObject.optString("serverId").isEmpty()) {
												// The server's answer is matched to the local image
												// by offline_id, so it must be the id stored at the
												// step above.
												MyApplication.DA.updateTransactionImageServerId(
														jsonObject.optString("offline_id"), jsonObject.optString("serverId"));
											}
										} catch (Exception e) {
											sendBackupLogs("trxImages_onResp", jsonArray.optJSONObject(i), e);
										}
									}
								}
								if (isPagination) {
									backupHandler.sendEmptyMessage(6);
								} else {
									if (isCashFlow) {
										cashImagesAPI(true);
									}
								}
							}
						}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError volleyError) {
						// Errors clear the flag and continue exactly like a success.
						MyApplication.isInProcess = false;
						if (!logList.isEmpty()) {
							sendLog(logList, null);
						}
						if (isPagination) {
							backupHandler.sendEmptyMessage(6);
						} else {
							if (isCashFlow) {
								cashImagesAPI(true);
							}
						}
					}
				}) {
					@Override
					public Map<String, String> getHeaders() {
						Map<String, String> headers = new HashMap<String, String>();
						headers.put("Authorization", "Bearer " + MyApplication.loginToken);
						return headers;
					}
				};
				RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
				// A backoff multiplier of 1.0 keeps the same timeout on every retry.
				jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs,
					MyApplication.maxNumRetries, 1.0f));
				queue.add(jsonObjReq);

				MyApplication.isInProcess = true;
			} else {
				if (isCashFlow) {
					cashImagesAPI(true);
				}
			}
		} else {
			if (isCashFlow) {
				cashImagesAPI(true);
			}
		}
	}

	private static void startSmsListenerSuccess(Void v) {
	}

	private static void startSmsListenerError(Exception v) {
	}

	@Override
	public void onOTPTimeOut() {

	}

	@Override
	public void onOTPReceivedError(String errMessage) {

	}
}

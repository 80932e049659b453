package com.eldetec.digikhata.activity;

import android.database.Cursor;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.receiver.SMSReceiver3;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Uploads unsynced local expense data in pages. In backup-all mode each method hands off to the
 * next step when it has nothing to send or fails: categories go to expense transactions, expense
 * transactions go to staff, and expense images go to storage upload.
 */
public class BackupActivity extends ParentClass implements SMSReceiver3.OTPReceiveListener {
	private boolean isPagination;
	private List<String> logList;
	private int perPage = 500;
	
	@Override
	public void expenseCategoryAPI(boolean isFromBackupAll) {
		try {
			Cursor categoryCursor = MyApplication.DA.getNotSyncedExpenseCategoryPaginated(perPage);
			if (categoryCursor.getCount() > 0) {
				logList = new ArrayList<>();
				// A full page means more rows may remain. For example, 500 rows gives true and 499
				// gives false.
				isPagination = categoryCursor.getCount() == perPage;
				JSONArray jsonArray = new JSONArray();
				String androidId = SharedPreferenceClass.getValue("androidId", "");
				while (categoryCursor.moveToNext()) {
					try {
						String colBusinessId = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("bServerId"));
						// A row without a business server id has no business_id to send, so it is
						// skipped and stays unsynced.
						if (colBusinessId == null || colBusinessId.isEmpty()) {
							continue;
						}
						// A non-numeric id throws here and is caught by the row-level catch below,
						// which drops the whole batch.
						int businessId = Integer.parseInt(colBusinessId);
						String offlineId = nullToEmpty(categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("offlineId")));
						String col_id = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("id"));
						// Offline ids that are empty or contain letters are replaced by a fresh one
						if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
							String nOfflineId = newOfflineId();
							int updateCount = MyApplication.DA.updateOfflineId("ExpenseCategory", col_id, nOfflineId);
							// The new id is used only if the local row was actually updated, so
							// the JSON and the stored row keep the same offline id.
							if (updateCount > 0) {
								offlineId = nOfflineId;
							}
						}
						String serverId = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("serverId"));
						String name = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("name"));
						int isDeletedInt = categoryCursor.getInt(categoryCursor.getColumnIndexOrThrow("isDeleted"));
						boolean isDeleted = isDeletedInt > 0;
						String created_at = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("created_at"));
						String updated_at = categoryCursor.getString(categoryCursor.getColumnIndexOrThrow("updated_at"));
						
						// Timestamps that are exactly 19 characters long are sent as stored. Any
						// other length goes through correctDates first.
						if (created_at != null && created_at.length() != 19) {
							created_at = correctDates(created_at);
						}
						if (updated_at != null && updated_at.length() != 19) {
							updated_at = correctDates(updated_at);
						}
						
						JSONObject trxJson = new JSONObject();
						try {
							trxJson.put("business_id", businessId);
							trxJson.put("offline_id", offlineId);
							trxJson.put("serverId", nullToEmpty(serverId));
							trxJson.put("name", nullToEmpty(name));
							trxJson.put("created_at", nullToEmpty(created_at));
							trxJson.put("updated_at", nullToEmpty(updated_at));
							trxJson.put("app", MyApplication.app_version);
							trxJson.put("platform", "1");
							trxJson.put("device_id", nullToEmpty(androidId));
							trxJson.put("position", 0);
							trxJson.put("os", 1);
							trxJson.put("pDel", 0);
							if (isDeleted) {
								trxJson.put("deleted", 1);
							} else {
								trxJson.put("deleted", 0);
							}
							// A zero in either coordinate counts as no location, and both are sent
							// as empty strings.
							if (MyApplication.latitude != 0 && MyApplication.longitude != 0) {
								trxJson.put("lat", MyApplication.latitude);
								trxJson.put("lng", MyApplication.longitude);
							} else {
								trxJson.put("lat", "");
								trxJson.put("lng", "");
							}
							String ipAddress = MyApplication.ipAddress;
							if (ipAddress != null && !ipAddress.isEmpty()) {
								trxJson.put("ip", MyApplication.ipAddress);
							} else {
								trxJson.put("ip", "");
							}
							// A row is added only after every field is put. A row that fails is
							// logged and left out, and the rest of the batch still goes.
							jsonArray.put(trxJson);
						} catch (Exception e) {
							sendBackupLogs("expenseCat", trxJson, e);
						}
					} catch (Exception e) {
						expenseTrxAPI(true);
						return;
					}
				}
				if (jsonArray.length() > 0) {
					// Volley calls the first listener with the response and the second on error.
					// Each one carries its own number.
					JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, Urls.backupUrl + "/expenses/bulkCreateUpdateExpenses",
							jsonArray, new BackupResponseListener(this, isFromBackupAll, 28), new BackupResponseListener(this, isFromBackupAll, 29)) {
						@Override
						public Map<String, String> getHeaders() {
							Map<String, String> headers = new HashMap<>();
							headers.put("Authorization", "Bearer " + MyApplication.loginToken);
							return headers;
						}
					};
					RequestQueue requestQueue = VolleySingleton.getInstance(this.getApplicationContext()).getRequestQueue();
					jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
					requestQueue.add(jsonArrayRequest);
					// The chain continues from the response listeners, not from here.
					MyApplication.isInProcess = true;
				} else {
					// With nothing to send, the chain advances only in backup-all mode.
					if (isFromBackupAll) {
						expenseTrxAPI(true);
					}
				}
			} else {
				if (isFromBackupAll) {
					expenseTrxAPI(true);
				}
			}
		} catch (Exception e) {
			expenseTrxAPI(true);
		}
	}
	
	@Override
	public void expenseImagesAPI(boolean isFromBackupAll) {
		try {
			Cursor listImages = MyApplication.DA.getExpenseImagesPaginated(perPage);
			if (listImages.getCount() > 0) {
				logList = new ArrayList<>();
				isPagination = listImages.getCount() == perPage;
				JSONArray jsonArray = new JSONArray();
				while (listImages.moveToNext()) {
					String col_id = listImages.getString(listImages.getColumnIndexOrThrow("id"));
					String col_trx_id = listImages.getString(listImages.getColumnIndexOrThrow("trxId"));
					String col_Trx_t_id = listImages.getString(listImages.getColumnIndexOrThrow("tId"));
					// An image without both a transaction id and a tId is deleted locally instead
					// of being sent.
					if (col_trx_id != null && !col_trx_id.isEmpty() && col_Trx_t_id != null && !col_Trx_t_id.isEmpty()) {
						String col_trx_server_id = listImages.getString(listImages.getColumnIndexOrThrow("sServerId"));
						// An image whose transaction has no server id yet is skipped but kept.
						if (col_trx_server_id != null && !col_trx_server_id.isEmpty()) {
							int int_col_trx_server_id = Integer.parseInt(col_trx_server_id);
							String offlineId = nullToEmpty(listImages.getString(listImages.getColumnIndexOrThrow("offlineId")));
							if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
								String nOfflineId = newOfflineId();
								int updateCount = MyApplication.DA.updateOfflineId("TransactionImages", col_id, nOfflineId);
								if (updateCount > 0) {
									offlineId = nOfflineId;
								}
							}
							String serverId = listImages.getString(listImages.getColumnIndexOrThrow("serverId"));
							String col_local_path = listImages.getString(listImages.getColumnIndexOrThrow("local_path"));
							String col_sPath = listImages.getString(listImages.getColumnIndexOrThrow("storage_path"));
							String col_fb_id = listImages.getString(listImages.getColumnIndexOrThrow("fb_id"));
							// An image with no storage path is not sent.
							if (col_sPath != null && !col_sPath.isEmpty()) {
								
								JSONObject trxJson = new JSONObject();
								try {
									trxJson.put("expense_ledger_id", int_col_trx_server_id);
									trxJson.put("offline_id", offlineId);
									trxJson.put("serverId", nullToEmpty(serverId));
									trxJson.put("sPath", nullToEmpty(col_sPath));
									// A local_path of "deleted" is how this table marks a removed
									// image.
									if (col_local_path != null && col_local_path.equals("deleted")) {
										trxJson.put("deleted", 1);
									} else {
										trxJson.put("deleted", 0);
									}
									String fb_id = getFbKey(col_fb_id);
									trxJson.put("fb_key", fb_id);
									// is_audio is put only for .wav or .m4a paths. For other paths
									// the key is absent, not 0.
									if (col_sPath.contains(".wav") || col_sPath.contains(".m4a")) {
										trxJson.put("is_audio", 1);
									}
									jsonArray.put(trxJson);
								} catch (Exception e) {
									sendBackupLogs("expenseImages", trxJson, e);
								}
							}
						}
					} else {
						MyApplication.DA.deleteTrxImage(col_id);
					}
				}
				if (jsonArray.length() > 0) {
					JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, Urls.backupUrl + "/expenses-ledger/createUpdateExpensesLedgerImages",
							jsonArray, new BackupResponseListener2(this, isFromBackupAll, 6), new BackupResponseListener2(this, isFromBackupAll, 7)) {
						@Override
						public Map<String, String> getHeaders() {
							Map<String, String> headers = new HashMap<>();
							headers.put("Authorization", "Bearer " + MyApplication.loginToken);
							return headers;
						}
					};
					RequestQueue requestQueue = VolleySingleton.getInstance(this.getApplicationContext()).getRequestQueue();
					jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
					requestQueue.add(jsonArrayRequest);
					MyApplication.isInProcess = true;
				} else {
					if (isFromBackupAll) {
						sendImagesToStorage(true);
					}
				}
			} else {
				if (isFromBackupAll) {
					sendImagesToStorage(true);
				}
			}
		} catch (Exception e) {
			backupStatus();
		}
	}
	
	@Override
	public void expenseTrxAPI(boolean isFromBackupAll) {
		try {
			Cursor cashCursor = MyApplication.DA.getExpenseTrxPaginated(perPage);
			if (cashCursor.getCount() > 0) {
				logList = new ArrayList<>();
				isPagination = cashCursor.getCount() == perPage;
				JSONArray jsonArray = new JSONArray();
				String androidId = SharedPreferenceClass.getValue("androidId", "");
				while (cashCursor.moveToNext()) {
					try {
						String colBusinessId = cashCursor.getString(cashCursor.getColumnIndexOrThrow("bServerId"));
						if (colBusinessId == null || colBusinessId.isEmpty()) {
							continue;
						}
						int businessId = Integer.parseInt(colBusinessId);
						String offlineId = nullToEmpty(cashCursor.getString(cashCursor.getColumnIndexOrThrow("offlineId")));
						String col_id = cashCursor.getString(cashCursor.getColumnIndexOrThrow("id"));
						if (offlineId.matches(".*[a-zA-Z]+.*") || offlineId.isEmpty()) {
							String nOfflineId = newOfflineId();
							int updateCount = MyApplication.DA.updateOfflineId("ExpenseTransaction", col_id, nOfflineId);
							if (updateCount > 0) {
								offlineId = nOfflineId;
							}
						}
						String serverId = cashCursor.getString(cashCursor.getColumnIndexOrThrow("serverId"));
						double subAmountFetched = cashCursor.getDouble(cashCursor.getColumnIndexOrThrow("subAmount"));
						double amountFetched = cashCursor.getDouble(cashCursor.getColumnIndexOrThrow("amount"));
						String col_entryDate = cashCursor.getString(cashCursor.getColumnIndexOrThrow("entryDate"));
						String col_details = cashCursor.getString(cashCursor.getColumnIndexOrThrow("details"));
						int isDeletedInt = cashCursor.getInt(cashCursor.getColumnIndexOrThrow("isDeleted"));
						boolean isDeleted = isDeletedInt > 0;
						String created_at = cashCursor.getString(cashCursor.getColumnIndexOrThrow("created_at"));
						String updated_at = cashCursor.getString(cashCursor.getColumnIndexOrThrow("updated_at"));
						String col_local_path = cashCursor.getString(cashCursor.getColumnIndexOrThrow("local_path"));
						String col_sPath = cashCursor.getString(cashCursor.getColumnIndexOrThrow("storage_path"));
						String col_bill = cashCursor.getString(cashCursor.getColumnIndexOrThrow("bill"));
						
						// An empty local path is treated the same as a missing one.
						if (col_local_path != null && col_local_path.isEmpty()) {
							col_local_path = null;
						}
						// This makes storage_path non-null, so the "pDel" check below cannot
						// throw.
						if (col_sPath == null) {
							col_sPath = "";
						}
						// US grouping is stripped so the server gets a plain decimal. For example,
						// 1234.5 becomes "1,234.5" and then "1234.5". The default number format
						// keeps at most three fraction digits, so 12.34567 is sent as "12.346".
						String subAmount = NumberFormat.getNumberInstance(Locale.US).format(subAmountFetched);
						subAmount = subAmount.replace(",", "");
						String amount = NumberFormat.getNumberInstance(Locale.US).format(amountFetched);
						amount = amount.replace(",", "");
						
						if (col_entryDate != null && col_entryDate.length() != 19) {
							col_entryDate = correctDates(col_entryDate);
						}
						if (created_at != null && created_at.length() != 19) {
							created_at = correctDates(created_at);
						}
						if (updated_at != null && updated_at.length() != 19) {
							updated_at = correctDates(updated_at);
						}
						
						JSONObject trxJson = new JSONObject();
						try {
							// expense_id carries the business server id read from bServerId.
							trxJson.put("expense_id", businessId);
							trxJson.put("offline_id", offlineId);
							trxJson.put("serverId", nullToEmpty(serverId));
							trxJson.put("sub_amount", nullToEmpty(subAmount));
							trxJson.put("amount", nullToEmpty(amount));
							trxJson.put("entry_date", nullToEmpty(col_entryDate));
							trxJson.put("details", nullToEmpty(col_details));
							trxJson.put("bill", nullToEmpty(col_bill));
							trxJson.put("ref", nullToEmpty(col_local_path));
							trxJson.put("created_at", nullToEmpty(created_at));
							trxJson.put("updated_at", nullToEmpty(updated_at));
							trxJson.put("app", MyApplication.app_version);
							trxJson.put("platform", "1");
							trxJson.put("device_id", nullToEmpty(androidId));
							// A storage_path of "pDel" marks the row deleted whatever isDeleted
							// holds.
							if (col_sPath.equals("pDel")) {
								trxJson.put("deleted", 1);
								trxJson.put("pDel", 1);
							} else {
								trxJson.put("pDel", 0);
								if (isDeleted) {
									trxJson.put("deleted", 1);
								} else {
									trxJson.put("deleted", 0);
								}
							}
							if (MyApplication.latitude != 0 && MyApplication.longitude != 0) {
								trxJson.put("lat", MyApplication.latitude);
								trxJson.put("lng", MyApplication.longitude);
							} else {
								trxJson.put("lat", "");
								trxJson.put("lng", "");
							}
							String ipAddress = MyApplication.ipAddress;
							if (ipAddress != null && !ipAddress.isEmpty()) {
								trxJson.put("ip", MyApplication.ipAddress);
							} else {
								trxJson.put("ip", "");
							}
							jsonArray.put(trxJson);
						} catch (Exception e) {
							sendBackupLogs("cash", trxJson, e);
						}
					} catch (Exception e) {
						staffAPI(true);
						return;
					}
				}
				if (jsonArray.length() > 0) {
					JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.POST, Urls.backupUrl + "/expenses-ledger/bulkCreateUpdateExpensesLedger",
							jsonArray, new BackupResponseListener(this, isFromBackupAll, 14), new BackupResponseListener(this, isFromBackupAll, 15)) {
						@Override
						public Map<String, String> getHeaders() {
							Map<String, String> headers = new HashMap<>();
							headers.put("Authorization", "Bearer " + MyApplication.loginToken);
							return headers;
						}
					};
					RequestQueue requestQueue = VolleySingleton.getInstance(this.getApplicationContext()).getRequestQueue();
					jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
					requestQueue.add(jsonArrayRequest);
					MyApplication.isInProcess = true;
				} else {
					if (isFromBackupAll) {
						staffAPI(true);
					}
				}
			} else {
				if (isFromBackupAll) {
					staffAPI(true);
				}
			}
		} catch (Exception e) {
			// Any failure outside the loop always moves on to staff.
			staffAPI(true);
		}
	}
	
}

package com.eldetec.digikhata.activity.cashRegister;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import com.eldetec.digikhata.activity.inventory.adapters.SelectedItemsAdapter;
import com.eldetec.digikhata.activity.transaction.adapter.TransactionImagesAdapter;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.service.SendMessageWorker;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * This screen adds, edits and deletes cash register entries. It saves their attachments locally
 * and syncs entries and notifications.
 */
public class CashInOutActivity extends ParentClass {
	private EditText etDetails, etAmount;
	private TextView tvHistory, tvResult;
	private Button btnSave;
	private ImageButton btnPicture;
	private RecyclerView attachmentRecycler;
	private TextView txtphotos;
	private TransactionImagesAdapter attachmentAdapter;
	private ArrayList<ImageModel> attachmentList;
	Button buttql;
	private static String tType = "";
	String cId = "";
	double sum = 0, cashIn, cashOut;
	private static String eId = "";
	private static Bitmap bitmap;
	private static String cPhone = "";
	private static String client_id = "";
	private SelectedItemsAdapter adapter;
	private static String tColor = "";
	int i;
	private ArrayList<ImageModel> imageList = new ArrayList<>();
	private static String created_at;
	private static String entryDate = "", fbId;
	private String audioFilePath;
	String details = "";

	/**
	 * This saves new bitmaps as JPEGs under the external storage root and records each in the
	 * database. It is used before Android R.
	 */
	private void saveImages(int transactionId, String clTransId, String transaction_ref,
							DatabaseReference databaseReference) {
		try {
			if (imageList.size() > 0) {
				String dirPath = Environment.getExternalStorageDirectory().toString() + File.separator + "Digi Khata";
				for (int index = 0; index < imageList.size(); index++) {
					String localTransactionId = imageList.get(index).getId();
					// Only images without an id are saved. Entries that already have an id are
					// skipped.
					if (localTransactionId == null || localTransactionId.isEmpty()) {
						String imageFbId;
						// Migrated accounts get a locally generated id. Otherwise push().getKey()
						// creates a unique key on the client without writing anything to the
						// database.
						if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
							// For migrated accounts the id is generated locally so that it doesn't conflict
							imageFbId = newOfflineId();
						} else
							imageFbId = databaseReference.child(clTransId)
									.child("Images")
									.push()
									.getKey();
						if (imageFbId != null && !imageFbId.isEmpty()) {
							String transaction_path = clTransId + "/Images/" + imageFbId;

							Bitmap bmp = imageList.get(index).getBitmap();
							String name = String.valueOf(System.currentTimeMillis());
							File dirFile = new File(dirPath);
							if (!dirFile.exists())
								dirFile.mkdir();
							File f = new File(dirPath, name + ".jpg");
							// The name comes from the current time in milliseconds, and any file
							// already at that path is deleted so the new image takes its place.
							if (f.exists())
								f.delete();
							try {
								String uri = Uri.fromFile(f)
										.toString();
								// The database row is inserted before the JPEG is written, and the
								// file is written only if the insert returns a row id other than
								// -1. If compression then fails, the row points at a file that may
								// be missing or incomplete.
								long result = MyApplication.DA.insertTransactionImages(transactionId, uri,
										transaction_path, transaction_ref, imageFbId);
								if (result != -1) {
									OutputStream out = new FileOutputStream(f);
									bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
									out.flush();
									out.close();
									MediaScannerConnection.scanFile(this, new String[]{f.toString()},
											null, new MediaScannerConnection.OnScanCompletedListener() {
												@Override
												public void onScanCompleted(String path, Uri uri) {
													// scan result is not used
												}
											});
								} else {
									Toast.makeText(this, "Image " + index + " not saved!",
											Toast.LENGTH_SHORT).show();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This is the Android R and later version of saveImages. It writes through MediaStore into
	 * Pictures/Digi Khata.
	 */
	private void saveImagesAndroidR(int transactionId, String clTransId, String transaction_ref, DatabaseReference databaseReference) {
		try {
			if (imageList.size() > 0) {
				// Below Android R this method writes nothing.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					String baseFolder = Environment.DIRECTORY_PICTURES + "/" + "Digi Khata";
					Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
					for (int index = 0; index < imageList.size(); index++) {
						String localTransactionId = imageList.get(index).getId();
						if (localTransactionId == null || localTransactionId.isEmpty()) {
							String imageFbId;
							if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
								// For migrated accounts the id is generated locally so that it doesn't conflict
								imageFbId = newOfflineId();
							} else
								imageFbId = databaseReference.child(clTransId)
										.child("Images")
										.push()
										.getKey();
							if (imageFbId != null && !imageFbId.isEmpty()) {
								String transaction_path = clTransId + "/Images/" + imageFbId;

								Bitmap bmp = imageList.get(index).getBitmap();
								String name = String.valueOf(System.currentTimeMillis());
								OutputStream fos;
								ContentValues contentValues = new ContentValues();
								contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name); // Filename
								contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg"); // MIME type
								contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, baseFolder); // Storage directory

								// If MediaStore returns no uri, the image is skipped without a
								// database row.
								Uri uri = this.getContentResolver().insert(collection, contentValues);
								if (uri != null) {
									fos = this.getContentResolver().openOutputStream(uri);
									bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
									if (fos != null) {
										fos.flush();
										fos.close();
									}
									String actualImagePath = getRealPathFromURI(uri);
									if (actualImagePath != null && !actualImagePath.isEmpty()) {
										if (!actualImagePath.contains("file"))
											actualImagePath = "file://" + actualImagePath;
										// Here the row is inserted only after the image has been
										// written and its path resolved.
										MyApplication.DA.insertTransactionImages(transactionId, actualImagePath,
												transaction_path, transaction_ref, imageFbId);
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This is like saveImages but also handles PDF attachments. It has no outer try, so an
	 * exception from the id lookup or the PDF copy reaches the caller.
	 */
	private void saveImagesPath(int transactionId, String clTransId, String transaction_ref,
								DatabaseReference databaseReference) {
		if (imageList.size() > 0) {
			StringBuilder dirPath = new StringBuilder();
			dirPath.append(Environment.getExternalStorageDirectory());
			dirPath.append(File.separator)
					.append("Digi Khata");
			for (int index = 0; index < imageList.size(); index++) {
				String localTransactionId = imageList.get(index).getId();
				if (localTransactionId == null || localTransactionId.isEmpty()) {
					String imageFbId;
					if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
						// For migrated accounts the id is generated locally so that it doesn't conflict
						imageFbId = newOfflineId();
					} else
						imageFbId = databaseReference.child(clTransId)
								.child("Images")
								.push()
								.getKey();
					if (imageFbId != null && !imageFbId.isEmpty()) {
						String transaction_path = clTransId + "/Images/" + imageFbId;
						String fileType = imageList.get(index).getFileType();
						String displayName = imageList.get(index).getFileName();
						Uri pdfUri = imageList.get(index).getPdfUir();

						// PDF entries are copied rather than compressed. A PDF entry with no uri
						// is skipped.
						if (fileType != null && fileType.equals("pdf")) {
							if (pdfUri != null) {

								// Copy From Provided pdf uri to App Local folder
								copyPdfToFolder(pdfUri, displayName, transactionId,
										transaction_path, transaction_ref, imageFbId);
							}
						} else {
							Bitmap bmp = imageList.get(index).getBitmap();
							String name = String.valueOf(System.currentTimeMillis());
							File dirFile = new File(dirPath.toString());
							if (!dirFile.exists())
								dirFile.mkdir();
							File f = new File(dirPath.toString(), name + ".jpg");
							if (f.exists())
								f.delete();
							try {
								String uri = Uri.fromFile(f)
										.toString();
								long result = MyApplication.DA.insertTransactionImages(transactionId, uri,
										transaction_path, transaction_ref, imageFbId);
								if (result != -1) {
									OutputStream out = new FileOutputStream(f);
									bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
									out.flush();
									out.close();
									MediaScannerConnection.scanFile(this, new String[]{f.toString()},
											null, new MediaScannerConnection.OnScanCompletedListener() {
												@Override
												public void onScanCompleted(String path, Uri uri) {
													// scan result is not used
												}
											});
								} else {
									Toast.makeText(this, "Image " + index + " not saved!",
											Toast.LENGTH_SHORT).show();
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
			}
		}
	}

	/**
	 * This is the Android R and later version of saveImagesPath. Images go through MediaStore and
	 * PDFs are copied.
	 */
	private void saveImagesPathAndroidR(int transactionId, String clTransId, String transaction_ref,
										DatabaseReference databaseReference) {
		try {
			if (imageList.size() > 0) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
					String baseFolder = Environment.DIRECTORY_PICTURES + "/" + "Digi Khata";
					Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
					for (int index = 0; index < imageList.size(); index++) {
						String localTransactionId = imageList.get(index).getId();
						if (localTransactionId == null || localTransactionId.isEmpty()) {
							String imageFbId;
							if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
								// For migrated accounts the id is generated locally so that it doesn't conflict
								imageFbId = newOfflineId();
							} else
								imageFbId = databaseReference.child(clTransId)
										.child("Images")
										.push()
										.getKey();
							if (imageFbId != null && !imageFbId.isEmpty()) {
								String transaction_path = clTransId + "/Images/" + imageFbId;
								String fileType = imageList.get(index).getFileType();
								String displayName = imageList.get(index).getFileName();
								Uri pdfUri = imageList.get(index).getPdfUir();

								if (fileType != null && fileType.equals("pdf")) {
									if (pdfUri != null) {

										// Copy From Provided pdf uri to App Local folder
										copyPdfToFolder(pdfUri, displayName, transactionId,
												transaction_path, transaction_ref, imageFbId);
									}
								} else {
									Bitmap bmp = imageList.get(index).getBitmap();
									String name = String.valueOf(System.currentTimeMillis());
									OutputStream fos;
									ContentValues contentValues = new ContentValues();
									contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, name); // Filename
									contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg"); // MIME type
									contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, baseFolder); // Storage directory

									Uri uri = this.getContentResolver().insert(collection, contentValues);
									if (uri != null) {
										fos = this.getContentResolver().openOutputStream(uri);
										bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
										if (fos != null) {
											fos.flush();
											fos.close();
										}
										String actualImagePath = getRealPathFromURI(uri);
										if (actualImagePath != null && !actualImagePath.isEmpty()) {
											if (!actualImagePath.contains("file"))
												actualImagePath = "file://" + actualImagePath;
											MyApplication.DA.insertTransactionImages(transactionId, actualImagePath,
													transaction_path, transaction_ref, imageFbId);
										}
									}
								}
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This copies the recorded .wav into app-internal storage and records it as a transaction
	 * attachment under Images.
	 */
	private void saveWavFileToAppFolder(int transactionId, String clTransId, String transaction_ref,
										DatabaseReference databaseReference) {
		// Specify the source and destination file paths
		String sourceFileName = "DK_" + System.currentTimeMillis() + ".wav";
		// audioFilePath must be set before this is called, because a File cannot be built from
		// null.
		File sourceFile = new File(audioFilePath);

		// Get the app's internal storage directory
		File destinationFolder = getFilesDir();
		File destinationFile = new File(destinationFolder, sourceFileName);

		String localRecordingId;
		if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
			// For migrated accounts the id is generated locally so that it doesn't conflict
			localRecordingId = newOfflineId();
		} else {
			localRecordingId = databaseReference.child(clTransId).child("Images").push().getKey();
		}

		// If no id is obtained, transaction_path stays null and the recording is still inserted
		// with it.
		String transaction_path = null;
		if (localRecordingId != null && !localRecordingId.isEmpty())
			transaction_path = clTransId + "/Images/" + localRecordingId;

		// Copy the .wav file to the app folder
		if (sourceFile.exists()) {
			try (FileInputStream inputStream = new FileInputStream(sourceFile);
				 FileOutputStream outputStream = new FileOutputStream(destinationFile)) {

				byte[] buffer = new byte[1024];
				int bytesRead;
				// The file is copied in 1 KB chunks until read returns -1 at end of file.
				while ((bytesRead = inputStream.read(buffer)) > 0) {
					outputStream.write(buffer, 0, bytesRead);
				}
				outputStream.flush();
				System.out.println("File saved successfully: " + destinationFile.getAbsolutePath());
				// audioFilePath is replaced with the uri of the copy, so later uses point at the
				// app's own file.
				audioFilePath = Uri.fromFile(destinationFile)
						.toString();

				MyApplication.DA.insertTransactionImages(transactionId, audioFilePath, transaction_path,
						transaction_ref, localRecordingId);

			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			System.out.println("Source file does not exist: " + sourceFile.getAbsolutePath());
		}
	}

	/**
	 * This queues a background worker that sends the entry details and balance as a message to the
	 * client.
	 */
	private void sendNotification(String transactionId, String cPhone, double balance, String amount) {
		// This formats the static field cPhone, not the parameter of the same name. The parameter
		// is sent unformatted as "smsLedger".
		String finalCPhone = formatPhone(CashInOutActivity.cPhone);
		String cName = SharedPreferenceClass.getValue("username", "");
		String user_defined_phone = SharedPreferenceClass.getValue("phone", "");
		String bPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
		if (bPhone == null || bPhone.isEmpty())
			bPhone = user_defined_phone;
		String merchantPhNo = formatPhone(bPhone);
		String recentFirebaseId = MyApplication.DA.getClientFbId(client_id);
		// Green entries are sent with a leading minus. For example, "500" becomes "-500".
		if (tColor.equals("green"))
			amount = "-" + amount;

		String clientType = MyApplication.DA.getClientType(client_id);
		Data.Builder data1 = new Data.Builder();
		data1.putString("smsLedger", cPhone)
				.putString("fbId", recentFirebaseId)
				.putString("tId", transactionId)
				.putString("from", clientType)
				.putString("number", finalCPhone)
				.putString("cName", cName)
				.putString("cPhone", merchantPhNo)
				.putString("amount", amount)
				.putDouble("balance", balance)
				.putString("details", etDetails.getText()
						.toString()
						.trim())
				.putString("entryDate", current_date_time())
				.putString("currency", MyApplication.currencySymbol)
				.putString("bId", MyApplication.DA.getServerId("Business", MyApplication.business_id))
				.putString("cId", MyApplication.DA.getServerId("Clients", cId));
		// The tag lets queued message work be found or cancelled as a group.
		OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder(SendMessageWorker.class)
				.addTag("SendMessageWorkerTag")
				.setInputData(data1.build())
				.build();
		WorkManager.getInstance()
				.enqueue(oneTimeWorkRequest);
	}

	/**
	 * This writes the entry to the server under fbPath. It does nothing when no phone number is
	 * known.
	 */
	private void sendToFirebase(DatabaseReference databaseReference, String id, double cashIN, double cashOUT
			, String notes, String bill, String fbPath, String updatedAt, String ref) {

		if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
			Map<String, Object> post = new HashMap<>();
			// Locale.US keeps "." as the decimal point, and the grouping commas are then stripped.
			// For example, 1234.5 becomes "1,234.50" and then "1234.50".
			post.put("cashIN", String.format(Locale.US, "%,.2f", cashIN)
					.replace(",", ""));
			post.put("cashOUT", String.format(Locale.US, "%,.2f", cashOUT)
					.replace(",", ""));

			post.put("entryDate", entryDate);
			post.put("updated_at", updatedAt);
			// An edit keeps its original created_at. A new entry uses updatedAt as created_at and
			// may also record location and IP.
			if (tType.equals("edit"))
				post.put("created_at", created_at);
			else {
				post.put("created_at", updatedAt);
				try {
					// A latitude or longitude of 0 is treated as unknown, so both must be non-zero
					// to be sent.
					if (MyApplication.latitude != 0 && MyApplication.longitude != 0) {
						post.put("lat", MyApplication.latitude);
						post.put("lng", MyApplication.longitude);
					}

					if (MyApplication.ipAddress != null && !MyApplication.ipAddress.isEmpty())
						post.put("ip", MyApplication.ipAddress);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// notes, bill and ref must be non-null, since isEmpty() is called on them. An empty
			// value is sent as null, and updateChildren removes a child whose value is null.
			if (notes
					.isEmpty())
				post.put("notes", null);
			else
				post.put("notes", notes);
			if (bill
					.isEmpty())
				post.put("bill", null);
			else
				post.put("bill", bill);

			if (ref
					.isEmpty())
				post.put("ref", null);
			else
				post.put("ref", ref);

			databaseReference.child(fbPath)
					.updateChildren(post)
					.addOnSuccessListener(new OnSuccessListener<Void>() {
						@Override
						public void onSuccess(Void unused) {
							try {
								// The local row is marked only after the server accepts the
								// update. On failure its status is left unchanged.
								MyApplication.DA.changeStatusOfCashRegister(id);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
		}
	}

	/**
	 * This marks the entry at fbId as deleted on the server. It needs both a phone number and
	 * fbId.
	 */
	private void sendToFirebaseNew() {
		if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
			if (fbId != null && !fbId.isEmpty()) {
				DatabaseReference reference = FirebaseDatabase.getInstance()
						.getReference("Users")
						.child(MyApplication.phone_without_plus)
						.child("Business");
				// NumberFormat keeps at most three fraction digits and drops trailing zeros. For
				// example, 1234.5 becomes "1,234.5" and then "1234.5", unlike the two fixed
				// decimals in sendToFirebase.
				String cashInAmt = NumberFormat.getNumberInstance(Locale.US)
						.format(cashIn)
						.replace(",", "");
				String cashOutAmt = NumberFormat.getNumberInstance(Locale.US)
						.format(cashOut)
						.replace(",", "");
				Map<String, Object> post = new HashMap<>();
				post.put("cashIN", cashInAmt);
				post.put("cashOUT", cashOutAmt);
				post.put("entryDate", entryDate);
				post.put("notes", details);
				// Deletion is a soft delete. The node is kept and flagged with deleted and pDel,
				// and updated_at takes entryDate.
				post.put("deleted", true);
				post.put("pDel", true);
				post.put("created_at", created_at);
				post.put("updated_at", entryDate);

				reference.child(fbId)
						.updateChildren(post)
						.addOnSuccessListener(new OnSuccessListener<Void>() {
							@Override
							public void onSuccess(Void unused) {
								// The local delete is recorded only after the server update
								// succeeds.
								MyApplication.DA.registerDeleteStatus(eId);
							}
						});
			}
		}
	}

	/**
	 * This shows sum in the result, history and amount fields, and switches the visible button to
	 * Save.
	 */
	private void setData() {
		etAmount.setText("");
		// "##.##" gives at most two decimals and no trailing zeros. For example, 12.5 becomes
		// "12.5", 12.0 becomes "12" and 3.456 becomes "3.46".
		DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
		String result = df.format(sum);
		btnSave.setVisibility(View.VISIBLE);
		buttql.setVisibility(View.GONE);
		tvResult.setText(result);
		tvHistory.setText(result);
		etAmount.setText(result);
	}

	/**
	 * This builds the attachment list from imageList, loading local files where possible.
	 * Otherwise it marks entries for download.
	 */
	private void showAttachments() {
		if (!imageList.isEmpty()) {
			attachmentList = new ArrayList<>();
			for (int index = 0; index < imageList.size(); index++) {
				ImageModel imageModel = imageList.get(index);
				Bitmap bitm = imageModel.getBitmap();
				String transImgRowId = imageModel.getId();
				String localImagePath = imageModel.getLocal_path();
				String firebaseImagePath = imageModel.getStorage_path();
				String fileType = imageModel.getFileType();
				if (fileType != null && fileType.equals("pdf")) {
					Uri pdfUri = imageModel.getPdfUir();
					if (pdfUri != null) {
						imageModel.setDownloaded(true);
						imageModel.setDownloading(false);
						attachmentList.add(imageModel);
					} else {
						// no usable local path, so only the stored copy is left
						if (localImagePath == null || localImagePath.isEmpty() || localImagePath.equals("deleted")) {
							if (firebaseImagePath != null && !firebaseImagePath.isEmpty()) {
								imageModel.setDownloaded(false);
								imageModel.setDownloading(false);
								attachmentList.add(imageModel);
							}
						} else {
							try {
								imageModel.setPdfUir(Uri.parse(localImagePath));
								imageModel.setDownloaded(true);
								imageModel.setDownloading(false);
								attachmentList.add(imageModel);
							} catch (Exception e) {
								// the local file could not be used; fall back to the stored copy if there is one
								if (firebaseImagePath != null && !firebaseImagePath.isEmpty()) {
									imageModel.setDownloaded(false);
									imageModel.setDownloading(false);
									attachmentList.add(imageModel);
								}
							}
						}
					}
				} else if (bitm != null) {
					imageModel.setDownloaded(true);
					imageModel.setDownloading(false);
					attachmentList.add(imageModel);
				} else {
					// no usable local path, so look for the stored copy
					if (localImagePath == null || localImagePath.isEmpty() || localImagePath.equals("deleted")) {
						if (firebaseImagePath != null && !firebaseImagePath.isEmpty()) {
							// try a copy saved earlier in the app's picture folder, named after the stored file
							String[] pathParts = firebaseImagePath.split(".jpg")[0].split("2F");
							String imageName = pathParts[pathParts.length - 1] + ".jpg";
							String localUri;
							// These folders match the ones the save methods write to:
							// Pictures/Digi Khata through MediaStore on R and later, and Digi
							// Khata at the external storage root before R. %20 encodes the space.
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
								localUri = "file:///storage/emulated/0/Pictures/Digi%20Khata/" + imageName;
							else
								localUri = "file:///storage/emulated/0/Digi%20Khata/" + imageName;
							try {
								imageModel.setBitmap(
										MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.parse(localUri)));
								imageModel.setDownloaded(true);
								imageModel.setDownloading(false);
								attachmentList.add(imageModel);
								try {
									// The found path is stored so the next load reads it directly.
									MyApplication.DA.updateTransactionImagesLocalPath(transImgRowId, localUri);
								} catch (Exception e) {
									e.printStackTrace();
								}
							} catch (Exception e) {
								// Entries that cannot be loaded are still listed as not
								// downloaded, so they can be fetched.
								imageModel.setDownloaded(false);
								imageModel.setDownloading(false);
								attachmentList.add(imageModel);
							}
						}
					} else {
						try {
							Uri imageUri = Uri.parse(localImagePath);
							imageModel.setBitmap(
									MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUri));
							imageModel.setDownloaded(true);
							imageModel.setDownloading(false);
							attachmentList.add(imageModel); //local path is maintained
						} catch (Exception e) {
							// the local file could not be read; fall back to the stored copy if there is one
							if (firebaseImagePath != null && !firebaseImagePath.isEmpty()) {
								imageModel.setDownloaded(false);
								imageModel.setDownloading(false);
								attachmentList.add(imageModel);
							}
						}
					}
				}
			}

			// This can be smaller than imageList, because entries with neither a usable local file
			// nor a stored path are dropped.
			int imgSize = attachmentList.size();
			if (imgSize >= 1) {
				attachmentAdapter = new TransactionImagesAdapter(this, attachmentList);
				attachmentRecycler.setAdapter(attachmentAdapter);
				txtphotos.setVisibility(View.GONE);
				attachmentRecycler.setVisibility(View.VISIBLE);
			} else {
				txtphotos.setVisibility(View.VISIBLE);
				attachmentRecycler.setVisibility(View.GONE);
			}
			// The add-picture button is hidden once three or more attachments are shown.
			if (imgSize > 2) {
				txtphotos.setVisibility(View.GONE);
				btnPicture.setVisibility(View.GONE);
			} else
				btnPicture.setVisibility(View.VISIBLE);
		} else {
			// With no images, only the placeholder text is shown.
			txtphotos.setVisibility(View.VISIBLE);
			attachmentRecycler.setVisibility(View.GONE);
		}
	}
}

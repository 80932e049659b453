package com.eldetec.digikhata.activity.expense;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.transaction.adapter.TransactionImagesAdapter;
import com.eldetec.digikhata.adapter.PartySelectionAdapter;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.CurrencyModel;
import com.eldetec.digikhata.model.DisplayNameAndSize;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.google.firebase.storage.FileDownloadTask;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ExpenseTrxActivity extends ParentClass {
	int i;
	String coustmerID;
	private CheckBox rbCash;
	private RelativeLayout rlName;
	private RelativeLayout rlNumber, rlHistory;
	private ImageView playPauseButton, ivAudioDownload;
	private EditText etAmount, etDetails, edtBill;
	private RelativeLayout playerLayout,rlAudiDownload;
	private MediaPlayer player;
	private MediaRecorder recorder;
	private String audioFilePath,audioStPath,audioId;
	private TextView txtdate,tvCode, tvResult,tvHistory;
	TextView txtTime,UserNameTv;
	LottieAnimationView lottieAnimationView;
	private ProgressBar pbAudio, audioProgressBar;
	String selected="";
	String catId = "", catOfflineId = "", catServerId = "";
	private boolean paid;
	/**
	 * These fields are static, so every instance shares them and they keep their values after the
	 * activity closes. getCashEntry overwrites only the ones it reads.
	 */
	private static String previousCID = "",client_fbId="",cPhone="",client_id="",created_at,fbId,eId = "";
	private static String time = "", date = "",entryDate = "" , tType = "", monthText,history_string="";
	private static int cType = 0;
	private boolean isNewAudio;

	//creating new user Dialog
	private PartySelectionAdapter partySelectionAdapter;
	private boolean isAddNewClicked, saved = false ;
	private RelativeLayout rlAddNew;
	private LinearLayout linearCat;
	private TextView tvChooseCat,tvCat;
	private ArrayList<ContactsModel> phoneList;
	private ArrayList<CurrencyModel> listt;
	private TransactionImagesAdapter attachmentAdapter;
	private ArrayList<ImageModel> attachmentList;
	private ArrayList<ImageModel> imageList = new ArrayList<>();
	String cId = "";
	private boolean partyRemoved, partySelected;

	private void getCashEntry(){
		Cursor cursor = MyApplication.DA.getExpenseEntries(eId);
		if(cursor!=null){
			if(cursor.getCount()>0){
				double subAmount = androidx.recyclerview.widget.a_2.a(cursor, "subAmount");
				double cost = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
				entryDate = cursor.getString(cursor.getColumnIndexOrThrow("entryDate"));
				String details = cursor.getString(cursor.getColumnIndexOrThrow("details"));
				String bill = cursor.getString(cursor.getColumnIndexOrThrow("bill"));
				fbId = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
				created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
				// client_fbId and previousCID both come from the local_path column. It marks the
				// party kind: "Salary" means staff and "CashRegister" means cash. previousCID
				// keeps the loaded value so the cash toggle can tell whether a real party was
				// dropped.
				client_fbId = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
				previousCID = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
				cId = cursor.getString(cursor.getColumnIndexOrThrow("tId"));
				coustmerID = cursor.getString(cursor.getColumnIndexOrThrow("customer_id"));
				client_id = cursor.getString(cursor.getColumnIndexOrThrow("customer_id"));

				if(client_fbId != null && !client_fbId.isEmpty()){
					// A staff entry sets cType to 3 and swaps the customer id for the staff id
					// looked up from client_fbId.
					if(client_fbId.contains("Salary")){
						cType=3;
						String id = MyApplication.DA.getStaffId(client_fbId);
						coustmerID = id;
						client_id = id;
					}
					else if(client_fbId.contains("CashRegister")){
						rbCash.setChecked(true);
						paid=true;
						coustmerID = null;
						client_id = null;
						client_fbId = null;
					}else{
						// Selected items are looked up by the entry's fbId first. client_fbId is
						// tried only when that lookup finds none.
						MyApplication.selectedItems =  MyApplication.DA.getSelectedItems(fbId);
						if(MyApplication.selectedItems.size()<=0)
							MyApplication.selectedItems =  MyApplication.DA.getSelectedItems(client_fbId);
					}
				}


				if (coustmerID != null && !coustmerID.isEmpty()) {
					if (cType == 3) {
						String name = MyApplication.DA.getStaffName2(coustmerID);
						String phone = MyApplication.DA.getStaffNumber(coustmerID);

						cPhone = phone;

						UserNameTv.setText(name);
						rlName.setVisibility(View.VISIBLE);
					} else {
						String name = MyApplication.DA.getClientName(coustmerID);
						String phone = MyApplication.DA.getClientPhone(coustmerID);
						cPhone = phone;
						UserNameTv.setText(name);
						rlName.setVisibility(View.VISIBLE);
					}
				} else {
					UserNameTv.setText(R.string.select_party_bank);
					rlName.setVisibility(View.GONE);
				}
				// Only a value with both a date and a time part, split on a space, updates the
				// labels. Otherwise date and time keep their earlier values.
				if(entryDate!=null){
					String[] newDate = entryDate.split(" ");
					if(newDate.length>1){
						date = newDate[0];
						time = newDate[1];

						txtdate.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM, yyyy", date));

						txtTime.setText(dateFormat_month_eng("HH:mm:ss", "hh:mm aa", time));

					}
				}
				String transaction_amount="";
				// subAmount is shown when positive, otherwise amount. "##.##" with US symbols
				// gives a dot separator, no grouping and at most two decimals: 10.0 shows "10",
				// 12.346 shows "12.35" and 0.5 shows ".5".
				if(subAmount>0){
					DecimalFormat formatter = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
					transaction_amount = formatter.format(subAmount);

				}else {
					DecimalFormat formatter = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
					transaction_amount = formatter.format(cost);
				}
				etAmount.setText(transaction_amount);
				tvHistory.setText(transaction_amount);
				tvResult.setText(transaction_amount);
				etDetails.setText(details);
				edtBill.setText(bill);
				// This puts the cursor after the last character of the loaded amount.
				etAmount.setSelection(transaction_amount.length());
			}
			try {
				// An empty client_fbId becomes null, so getImages and getAudioNote never receive
				// "".
				if(client_fbId == null || client_fbId.isEmpty())
					client_fbId = null;

				imageList = MyApplication.DA.getImages(fbId, client_fbId);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {

				if(client_fbId == null || client_fbId.isEmpty())
					client_fbId =null;

				Cursor cursor1 = MyApplication.DA.getAudioNote(fbId, client_fbId);
				if (cursor1 != null) {
					if (cursor1.getCount() > 0) {
						while (cursor1.moveToNext()) {
							@SuppressLint("Range") String localPath = cursor1.getString(cursor1.getColumnIndexOrThrow("local_path"));
							@SuppressLint("Range") String storPath = cursor1.getString(cursor1.getColumnIndexOrThrow("storage_path"));
							@SuppressLint("Range") String transactionImageId = cursor1.getString(cursor1.getColumnIndexOrThrow("id"));
							if(localPath==null)
								localPath="";
							if(storPath==null)
								storPath="";

							// Audio rows are recognised by a .wav or .m4a path. The storage path
							// is matched case-sensitively and the local path case-insensitively.
							// When several rows match, the last one wins, and audioId follows
							// whichever assignment ran last.
							if(!localPath.isEmpty() || !storPath.isEmpty()){
								if(storPath.contains(".wav") || storPath.contains(".m4a")){
									audioStPath = storPath;
									audioId = transactionImageId;
								}
								if (localPath.toLowerCase().contains(".wav") || localPath.toLowerCase().contains(".m4a")) {
									audioFilePath = localPath;
									audioId = transactionImageId;
								}
							}
						}
					}
					cursor1.close();
				}
				// check file here
				if (audioFilePath != null && !audioFilePath.isEmpty()) {
					playerLayout.setVisibility(View.VISIBLE);
				} else if(audioStPath!=null && !audioStPath.isEmpty()){
					playerLayout.setVisibility(View.VISIBLE);
					playPauseButton.setVisibility(View.INVISIBLE);
					rlAudiDownload.setVisibility(View.VISIBLE);
				} else{
					playerLayout.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			if(catOfflineId!=null && ! catOfflineId.isEmpty()){
				Cursor cursor3 = MyApplication.DA.getCashCat(catOfflineId);
				if (cursor3 != null) {
					if (cursor3.getCount() > 0) {
						catId = ViewUtils.getCursorString(cursor3, "id");
						selected = cursor3.getString(cursor3.getColumnIndexOrThrow("name"));
						catServerId = cursor3.getString(cursor3.getColumnIndexOrThrow("serverId"));
						tvCat.setText(selected);
						linearCat.setVisibility(View.VISIBLE);
						tvChooseCat.setVisibility(View.GONE);
					}
					cursor3.close();
				}
			}
			showSavedImages();


		}
	}

	private void history_visibility(){
		if(rlHistory.getVisibility()!=View.VISIBLE)rlHistory.setVisibility(View.VISIBLE);
	}

	private void onAudioDeleteConfirmed(Dialog dialog, View view) {
		try {
			// The image count is updated and the audio state reset only when at least one row was
			// deleted.
			if(MyApplication.DA.deleteTransactionImagesPath(audioId, audioStPath)>0){
				MyApplication.DA.updateImageCount(eId, "ExpenseTransaction");
				resetVariables();
			}else{
				Toast.makeText(this, "Something went wrong!",Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		dialog.dismiss();
	}

	private static void dismissAudioDialog(Dialog dialog, View view) {
		dialog.dismiss();
	}

	/**
	 * The file URI string is stored as the local path and becomes audioFilePath, so playback works
	 * at once. The UI still switches if the database update fails.
	 */
	private void onAudioDownloaded(File localFile, FileDownloadTask.TaskSnapshot taskSnapshot) {
		Uri uri = Uri.fromFile(localFile);
		String fileNameLocal = uri.toString();
		try{
			MyApplication.DA.updateTransactionImagesLocalPath(audioId, fileNameLocal);
		}catch (Exception e){
			e.printStackTrace();
		}
		audioFilePath = fileNameLocal;
		playPauseButton.setVisibility(View.VISIBLE);
		rlAudiDownload.setVisibility(View.GONE);
		ivAudioDownload.setVisibility(View.VISIBLE);
		pbAudio.setVisibility(View.GONE);
	}

	private void onAudioDownloadFailed(Exception exception) {
		ivAudioDownload.setVisibility(View.VISIBLE);
		pbAudio.setVisibility(View.GONE);
		Toast.makeText(this,exception.getMessage(),Toast.LENGTH_SHORT).show();
	}

	/**
	 * imageListIndex -1 means the attachment has no entry in imageList.
	 */
	private void onPdfDownloaded(File localFile, ImageModel imageModel, String imagePath, int adapterPosition, int imageListIndex, String imageId, FileDownloadTask.TaskSnapshot taskSnapshot) {
		Uri uri = Uri.fromFile(localFile);

		String fileNameLocal = BusinessUtils.setModelPdfDetails(uri, imageModel, uri, imagePath, false);
		imageModel.setDownloaded(true);
		attachmentList.set(adapterPosition, imageModel);
		attachmentAdapter.notifyItemChanged(adapterPosition);
		if(imageListIndex>-1){
			imageList.set(imageListIndex, imageModel);
		}
		try{
			MyApplication.DA.updateTransactionImagesLocalPath(imageId, fileNameLocal);
		}catch (Exception e){
			e.printStackTrace();
		}

	}

	private void onPdfDownloadFailed(ImageModel imageModel, int adapterPosition, int imageListIndex, Exception exception) {
		imageModel.setDownloading(false);
		imageModel.setDownloaded(false);
		attachmentList.set(adapterPosition, imageModel);
		attachmentAdapter.notifyItemChanged(adapterPosition);
		if(imageListIndex>-1){
			imageList.set(imageListIndex, imageModel);
		}
	}

	/**
	 * The matching imageList entry is found by id. imageListIndex stays -1 when there is none, and
	 * that list is then left alone.
	 */
	private void confirmMediaDelete(ImageModel imageModel, int adapterPosition, Dialog dialog, View view) {
		try {
			int imageListIndex = -1;
			String imageId = imageModel.getId();
			for(int i = 0; i<imageList.size(); i++){
				String id = imageList.get(i).getId();
				if(id!=null && id.equals(imageId)){
					imageListIndex = i;
					break;
				}
			}
			// In edit mode a stored attachment, one that has an id, is removed from the lists and
			// from storage only after its database row is deleted. Unsaved attachments are just
			// dropped from the lists.
			if(tType.equals("edit")){
				if(imageId!=null && !imageId.isEmpty()){
					String imagePath = imageModel.getStorage_path();
					String fb_id = imageModel.getFb_id();
					if(MyApplication.DA.deleteTransactionImagesPath(imageId, imagePath)>0){
						attachmentList.remove(adapterPosition);
						attachmentAdapter.notifyItemChanged(adapterPosition);
						if(imageListIndex>-1){
							imageList.remove(imageListIndex);
						}
						// Storage removal is tried only when online. The local row is deleted only
						// after that removal succeeds or reports the file missing.
						if(isOnline()){
							removeImageFromFirebaseStorage(imageId,imagePath, fb_id);
						}
					}else{
						Toast.makeText(this, "Something went wrong!",Toast.LENGTH_SHORT).show();
					}
				}else{
					attachmentList.remove(adapterPosition);
					attachmentAdapter.notifyItemChanged(adapterPosition);
					if(imageListIndex>-1){
						imageList.remove(imageListIndex);
					}
				}
			}else{
				attachmentList.remove(adapterPosition);
				attachmentAdapter.notifyItemChanged(adapterPosition);
				if(imageListIndex>-1){
					imageList.remove(imageListIndex);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		dialog.dismiss();
	}

	private static void dismissMediaDialog(Dialog dialog, View view) {
		dialog.dismiss();
	}

	private void onCashToggleClick(View view) {
		if (rbCash.isChecked()) {
			rbCash.setChecked(false);
			paid = false;
		}else{
			rbCash.setChecked(true);
			paid=true;
			client_id=null;
			client_fbId=null;
			partySelected = false;
			// partyRemoved is set only when the loaded entry had a real party, not a cash entry.
			// Unchecking cash later does not restore the party.
			if(previousCID!=null && !previousCID.isEmpty() &&!previousCID.contains("CashRegister")){
				partyRemoved = true;
			}
			UserNameTv.setText("");
			UserNameTv.setHint(R.string.select_party_bank);
			rlName.setVisibility(View.GONE);
		}
	}

	private void onRecordClick(View view) {
		// The history text is saved before recording starts so it can be put back later.
		history_string = ViewUtils.getTrimmedText(tvHistory);
		if(!ParentClass.hasPermissions(this, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
			// 203: audio recording permission request
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 203);
		}else {
			startRecording();
		}
	}

	private void onAudioDeleteClick(View view) {
		// In edit mode stored audio needs confirmation before deletion. A new entry just clears
		// it.
		if (tType.equals("edit")) {
			audioDeleteDialog();
		} else {
			resetVariables();
		}
	}

	private void onPlayPauseClick(View view) {
		togglePlayPause();
	}

	private void onAudioDownloadClick(View view) {
		downloadAudio();
	}

	private void onPositiveClick(View view) {
		positive();
	}

	private void onImagesPicked(List<?> sourceList) {
		if(!sourceList.isEmpty()){
			int imageCount = sourceList.size();
			for(int i = 0; i<sourceList.size(); i++){
				// Each picked image is taken only while imageList holds fewer than three entries.
				if(imageList.size()<3){
					getBitmapFromUri((Uri)sourceList.get(i));
				}
			}
		}
		showSavedImages();
		saved=false;
		tvHistory.setText(history_string);
		calculate_history();
	}

	private void onPdfPicked(ActivityResult activityResult) {
		if (activityResult.getResultCode() == Activity.RESULT_OK) {
			Intent data = activityResult.getData();
			if (data != null) {
				Uri pdfUri = data.getData();
				if (pdfUri != null) {
					String path = pdfUri.toString();
					DisplayNameAndSize nameAndSize = getFileNameAndSize(pdfUri);
					String displayName = nameAndSize.getName();
					long size = nameAndSize.getSize();
					// The limit is 2099999 bytes, so a file of 2,100,000 bytes or more is
					// rejected. A PDF picked when three attachments already exist is dropped
					// without a message.
					if(nameAndSize.getSize()>2099999){
						Toast.makeText(this, "Max file size should be 2 MB", Toast.LENGTH_SHORT).show();
					}else{
						if(imageList.size()<3){
							ImageModel imageModel = new ImageModel();
							imageModel.setPdfUir(pdfUri);
							imageModel.setFileName(nameAndSize.getName());
							imageModel.setFileType("pdf");
							imageList.add(imageModel);
							showAttachments();
						}
					}
				}
			}
		} else {
			Toast.makeText(this, "No PDF selected", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The comparison ignores case by lowercasing both names. A contact with a null name throws.
	 */
	private static int compareContactsByName(ContactsModel contact1, ContactsModel contact2) {
		return contact1.getName().toLowerCase().compareTo(contact2.getName().toLowerCase());
	}

	private void onSearchFocusChanged(ImageView imageView, EditText editText, View view, boolean hasFocus) {
		if(hasFocus){
			imageView.setVisibility(View.VISIBLE);
			try {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				Objects.requireNonNull(imm);
				imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void onAddNewCancelled(EditText editText, EditText editText2, TextView textView, ImageView imageView, View view) {
		editText.setText("");
		editText.clearFocus();
		editText2.requestFocus();
		textView.setText(getString(R.string.add_new_customer));
		imageView.setVisibility(View.INVISIBLE);
		try {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			Objects.requireNonNull(imm);
			imm.hideSoftInputFromWindow(editText2.getWindowToken(), 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void onAddNewClicked(RecyclerView recyclerView, EditText editText, View view) {
		isAddNewClicked=true;
		rlAddNew.setVisibility(View.GONE);
		rlNumber.setVisibility(View.VISIBLE);
		partySelectionAdapter = new PartySelectionAdapter(this,phoneList);
		recyclerView.setAdapter(partySelectionAdapter);
		ViewUtils.applyFilterToText(editText, partySelectionAdapter.getFilter());
	}

	private void savePartyFromDialog(EditText editText, EditText editText2, View view) {
		String contactName = androidx.recyclerview.widget.a_2.f(editText);
		String contactPhone = androidx.recyclerview.widget.a_2.f(editText2);
		String contactCode = tvCode.getText().toString();
		// A name is required. The phone may be empty.
		if(!contactName.isEmpty()){
			if(!contactPhone.isEmpty()){
				// The number is rebuilt from the code label and the stripped phone. When stripping
				// yields nothing, the phone is kept as typed.
				String strippedPhone = remove92(contactPhone);
				if(strippedPhone!=null && !strippedPhone.isEmpty()){
					contactPhone = android.support.v4.media.a_2.D(contactCode, "-", strippedPhone);
				}
			}
			UserSelected(contactName, "", "", contactPhone, 0);

		}else{
			editText.setError("Name required!");
		}
	}

	private void onCurrencyClick(View view) {
		// The country code list is built only on first use.
		if(listt.size()==0){
			listt = countryCodeList();
		}
		currencyDialog();
	}

	private static void onFirebaseImageRemoved(String imageId, Void unused) {
		try {
			MyApplication.DA.deleteTrxImage(imageId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void onFirebaseImageRemoveFailed(String imageId, Exception exception) {
		// a file already missing from storage is removed locally as well
		if (exception.getMessage() != null && exception.getMessage().contains("not exist")) {
			try {
				MyApplication.DA.deleteTrxImage(imageId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Clearing audioFilePath discards the cancelled recording. The dialog is dismissed even when
	 * stopping the recorder fails.
	 */
	private void onRecordingCancelled(View view) {
		try {
			if (recorder != null) {
				recorder.stop();
				recorder.release();
			}
			recorder = null;
			audioFilePath = null;
			isNewAudio = false;
		} catch (Exception e) {
			e.printStackTrace();
		}
		dismissRecordingDialog();
	}

	private void onRecordingStopClick(View view) {
		stopRecording();
		dismissRecordingDialog();
	}

	/**
	 * The player is released and nulled when playback ends, so the next play needs a new one.
	 */
	private void onPlaybackCompleted(MediaPlayer mediaPlayer) {
		playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
		audioProgressBar.setProgress(0);
		player.release();
		player = null;
	}

	private void onPlaybackStopped(MediaPlayer mediaPlayer) {
		lottieAnimationView.cancelAnimation();
		playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
	}

	// static entry points for listener callbacks
	public static void dispatchSavePartyClick(ExpenseTrxActivity activity, EditText nameText, EditText phoneText, View view) {
		activity.savePartyFromDialog(nameText, phoneText, view);
	}

	public static void dispatchAudioDownloaded(ExpenseTrxActivity activity, File localFile, FileDownloadTask.TaskSnapshot taskSnapshot) {
		activity.onAudioDownloaded(localFile, taskSnapshot);
	}
}

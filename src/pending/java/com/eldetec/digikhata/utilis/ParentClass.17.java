package com.eldetec.digikhata.utilis;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.BankListUtils;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.model.BankModel;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.DisplayNameAndSize;
import com.eldetec.digikhata.model.PaymentModel;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base activity with shared helpers for bank logos, staff pay, city lists, location, files and
 * contacts. It is meant to be extended, so it is not registered in the manifest itself.
 */
@SuppressLint("Registered")
public class ParentClass extends AppCompatActivity {
	private PaymentModel model;

	/**
	 * Returns the first logo whose key is contained in the lower-cased name, so order matters:
	 * "mcb islamic" and "mcb arif habib" must stay above plain "mcb". Short keys such as "js" or
	 * "nib" match any name containing them. Names with no match get the generic icon. A null name
	 * throws.
	 */
	public int getBankLogo(String name) {
		int logo;
		String name2 = name.toLowerCase();

		if (name2.contains("allied")) {
			logo = R.drawable.allied;
		} else if (name2.contains("easypaisa")) {
			logo = R.drawable.ic_e;
		} else if (name2.contains("jazzcash")) {
			logo = R.drawable.jazzcash;
		} else if (name2.contains("meezan")) {
			logo = R.drawable.meezan;
		} else if (name2.contains("askari")) {
			logo = R.drawable.askari;
		} else if (name2.contains("apna")) {
			logo = R.drawable.apnamicro;
		} else if (name2.contains("baraka")) {
			logo = R.drawable.baraka;
		} else if (name2.contains("alfalah")) {
			logo = R.drawable.alfla;
		} else if (name2.contains("habib metro")) {
			logo = R.drawable.habibmetro;
		} else if (name2.contains("burj")) {
			logo = R.drawable.burj;
		} else if (name2.contains("bankislami")) {
			logo = R.drawable.bankislami;
		} else if (name2.contains("khyber")) {
			logo = R.drawable.bankofkhayber;
		} else if (name2.contains("punjab")) {
			logo = R.drawable.bop;
		} else if (name2.contains("citibank")) {
			logo = R.drawable.citi;
		} else if (name2.contains("dubai")) {
			logo = R.drawable.dubai;
		} else if (name2.contains("faysal")) {
			logo = R.drawable.faysal;
		} else if (name2.contains("bank al habib")) {
			logo = R.drawable.bnkalhabib;
		} else if (name2.contains("js")) {
			logo = R.drawable.jsbank;
		} else if (name2.contains("kasb")) {
			logo = R.drawable.kssb;
		} else if (name2.contains("nib")) {
			logo = R.drawable.nib;
		} else if (name2.contains("samba")) {
			logo = R.drawable.samba;
		} else if (name2.contains("sadapay")) {
			logo = R.drawable.sadapay;
		} else if (name2.contains("soneri")) {
			logo = R.drawable.soneri;
		} else if (name2.contains("silk")) {
			logo = R.drawable.silkbank;
		} else if (name2.contains("chartered")) {
			logo = R.drawable.standc;
		} else if (name2.contains("sindh")) {
			logo = R.drawable.sindhi;
		} else if (name2.contains("summit")) {
			logo = R.drawable.summit;
		} else if (name2.contains("united")) {
			logo = R.drawable.ubl;
		} else if (name2.contains("u microfinance bank")) {
			logo = R.drawable.upaisa;
		} else if (name2.contains("mobilink microfinance")) {
			logo = R.drawable.mobilinkmicro;
		} else if (name2.contains("nrsp microfinance")) {
			logo = R.drawable.nrsp;
		} else if (name2.contains("finca microfinance")) {
			logo = R.drawable.finca;
		} else if (name2.contains("first microfinance")) {
			logo = R.drawable.fmb;
		} else if (name2.contains("telenor microfinance") || name2.contains("tameer microfinance")) {
			logo = R.drawable.telenor;
		} else if (name2.contains("habib bank limited")) {
			logo = R.drawable.hbl;
		} else if (name2.contains("first women")) {
			logo = R.drawable.firstmicrofinance;
		} else if (name2.contains("national")) {
			logo = R.drawable.nbp;
		} else if (name2.contains("mcb islamic")) {
			logo = R.drawable.mcb;
		} else if (name2.contains("icbc")) {
			logo = R.drawable.icbc;
		} else if (name2.contains("mcb arif habib")) {
			logo = R.drawable.mcbarif;
		} else if (name2.contains("mcb")) {
			logo = R.drawable.mcb;
		} else if (name2.contains("finja")) {
			logo = R.drawable.finja;
		} else if (name2.contains("nayapay")) {
			logo = R.drawable.nayapay;
		} else if (name2.contains("khushhali microfinance")) {
			logo = R.drawable.kmb;
		} else if (name2.contains("zarai")) {
			logo = R.drawable.zarai;
		} else if (name2.contains("paymax")) {
			logo = R.drawable.paymax;
		} else if (name2.contains("cnic")) {
			logo = R.drawable.ic_id_card;
		} else {
			logo = R.drawable.ic_group_1;
		}
		return logo;
	}

	/**
	 * A lateFine or overtimeSalary of exactly "0" means use the staff model's own value. This is a
	 * string compare, so "0.0" is parsed as given. Non-numeric strings throw
	 * NumberFormatException.
	 */
	public double getChangeTime(String ID, String lateFine, String time_position, String overtimeSalary, String changeTime, StaffModel model, long checkedTimeMillis) {
		String salary = model.getSalary();
		double timeposition = Double.parseDouble(time_position);
		double msalary = Double.parseDouble(salary);

		double overtime_salary;
		if (overtimeSalary.equals("0")) {
			overtime_salary = Double.parseDouble(model.getaOvertime_salary());
		} else {
			overtime_salary = Double.parseDouble(overtimeSalary);
		}
		double latefine;
		if (lateFine.equals("0")) {
			latefine = Double.parseDouble(model.getLate_fine());
		} else {
			latefine = Double.parseDouble(lateFine);
		}
		double hsalary = Double.parseDouble(model.getTodaysalary());
		String mDays = monthlyDays(dateFormat_month_eng("yyyy-MM-dd", "yyyy-MM-dd", model.getEntryDate()));
		int days;
		// Falls back to 30 days when the month length cannot be worked out.
		if (mDays != null && !mDays.isEmpty()) {
			days = Integer.parseInt(mDays);
		} else {
			days = 30;
		}

		// Rate per unit of time for the staff member's pay period
		double hourRate;
		// Only the monthly branch reads the model's period; the others compare ID. Example: salary
		// 30000, 30 days, time_position 8 gives 1000 per day and an hourRate of 125. An
		// unrecognised period makes both values 0.
		if (model.getTime_period().equals("Monthly")) {
			msalary = msalary / days;
			hourRate = msalary / timeposition;
		} else if (ID.equals("Weekly")) {
			msalary = msalary / 7;
			hourRate = hsalary / timeposition;
		} else if (ID.equals("Hourly")) {
			hourRate = msalary;
			msalary = timeposition * msalary;
		} else if (ID.equals("Per day")) {
			hourRate = msalary / timeposition;
		} else {
			msalary = 0;
			hourRate = 0;
		}

		double mchangeTime = hsalary;
		// add overtime salary
		if (changeTime.equals("addOver")) {
			mchangeTime = mchangeTime + overtime_salary - latefine;
		}
		// change latefine salary
		if (changeTime.equals("addlatefine")) {
			mchangeTime = mchangeTime + overtime_salary - latefine;
		}
		if (changeTime.equals("p")) {
			mchangeTime = mchangeTime + msalary + overtime_salary - latefine;
		}
		// Averages the day's current pay with the full day rate. Example: 500 and 1000 give 750,
		// before overtime and fine.
		if (changeTime.equals("isHalf")) {
			mchangeTime = (mchangeTime + msalary) / 2 + overtime_salary - latefine;
		}
		// delete Overtime salary
		if (changeTime.equals("deleteOverTime")) {
			mchangeTime = mchangeTime + 0 - latefine;
		}
		// delete latefine  salary
		if (changeTime.equals("deletelatefine")) {
			mchangeTime = mchangeTime + overtime_salary - 0;
		}
		// pay for the given amount of time at the computed rate
		if (changeTime.equals("changeTime")) {
			// checkedTimeMillis is multiplied by hourRate as is, so it must be in the unit
			// hourRate is per.
			mchangeTime = hourRate * checkedTimeMillis + overtime_salary - latefine;
		}

		String chagetimeS = String.valueOf(mchangeTime);
		// Rounds to at most two decimals. Locale.US keeps '.' as the separator so parseDouble
		// below works on any device locale.
		String changetime = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(Double.parseDouble(chagetimeS));
		return Double.parseDouble(changetime);
	}

	/**
	 * Expects cities.json to be a top-level array of objects with "city_name". Any failure stops
	 * the loop and returns the names read so far, possibly none.
	 */
	public ArrayList<String> getCities() {
		ArrayList<String> cities = new ArrayList<>();
		try {
			InputStream is = getResources().getAssets().open("cities.json");
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			String jsonData = new String(buffer, StandardCharsets.UTF_8);
			JSONArray countries = new JSONArray(jsonData);
			for (int i = 0; i < countries.length(); i++) {
				JSONObject country = countries.optJSONObject(i);
				String code = country.getString("city_name");
				if (code != null && !code.isEmpty()) {
					cities.add(code);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cities;
	}

	/**
	 * Prefers the "cities" preference string over the bundled asset. Unlike getCities, this
	 * expects an object holding a "city" array.
	 */
	public ArrayList<BankModel> getCitiesModel() {
		ArrayList<BankModel> cities = new ArrayList<>();
		try {
			String jsonData = "";
			String brands = SharedPreferenceClass.getValue("cities", "");
			if (brands != null && !brands.isEmpty()) {
				jsonData = brands;
			} else {
				InputStream is = getResources().getAssets().open("cities.json");
				int size = is.available();
				byte[] buffer = new byte[size];
				is.read(buffer);
				is.close();
				jsonData = new String(buffer, StandardCharsets.UTF_8);
			}
			JSONObject cty = new JSONObject(jsonData);
			JSONArray countries = cty.getJSONArray("city");
			for (int i = 0; i < countries.length(); i++) {
				JSONObject country = countries.getJSONObject(i);
				String code = country.getString("city_name");
				if (code != null && !code.isEmpty()) {
					cities.add(new BankModel(R.drawable.white, code));
				}
			}
		} catch (Exception e) {
			// Entries parsed before the failure are kept, and the fixed list is appended after
			// them.
			e.printStackTrace();
			cities.add(new BankModel(R.drawable.white, "Faisalabad"));
			cities.add(new BankModel(R.drawable.white, "Karachi"));
			cities.add(new BankModel(R.drawable.white, "Lahore"));
			cities.add(new BankModel(R.drawable.white, "Bahawalpur"));
			cities.add(new BankModel(R.drawable.white, "Multan"));
			cities.add(new BankModel(R.drawable.white, "Islamabad"));
			cities.add(new BankModel(R.drawable.white, "Peshawar"));
			cities.add(new BankModel(R.drawable.white, "Quetta"));
			cities.add(new BankModel(R.drawable.white, "Abbottabad"));
			cities.add(new BankModel(R.drawable.white, "Attock"));
			cities.add(new BankModel(R.drawable.white, "Bahawalnagar"));
			cities.add(new BankModel(R.drawable.white, "Okara"));
			cities.add(new BankModel(R.drawable.white, "Sahiwal"));
			cities.add(new BankModel(R.drawable.white, "Chiniot"));
			cities.add(new BankModel(R.drawable.white, "Jaranwala"));
			cities.add(new BankModel(R.drawable.white, "Gilgit"));
			cities.add(new BankModel(R.drawable.white, "Azad Kashmir"));
			cities.add(new BankModel(R.drawable.white, "Mianwali"));
			cities.add(new BankModel(R.drawable.white, "Rawalpindi"));
			cities.add(new BankModel(R.drawable.white, "Sadiqabad"));
			cities.add(new BankModel(R.drawable.white, "Hyderabad"));
			cities.add(new BankModel(R.drawable.white, "Sukkur"));
			cities.add(new BankModel(R.drawable.white, "Gawader"));
			cities.add(new BankModel(R.drawable.white, "Toba Tek Singh"));
			cities.add(new BankModel(R.drawable.white, "Gojra"));
			cities.add(new BankModel(R.drawable.white, "Muzaffarabad"));
			cities.add(new BankModel(R.drawable.white, "Mirpur"));
			cities.add(new BankModel(R.drawable.white, "Ziarat"));
			cities.add(new BankModel(R.drawable.white, "Charsadda"));
			cities.add(new BankModel(R.drawable.white, "Dera Ismail Khan"));
			cities.add(new BankModel(R.drawable.white, "Noshehra"));
			cities.add(new BankModel(R.drawable.white, "Kasur"));
			cities.add(new BankModel(R.drawable.white, "Chakwal"));
			cities.add(new BankModel(R.drawable.white, "Bhakkar"));
			cities.add(new BankModel(R.drawable.white, "Rahim Yar Khan"));
			cities.add(new BankModel(R.drawable.white, "Sialkot"));
			cities.add(new BankModel(R.drawable.white, "Sheikhupura"));
			cities.add(new BankModel(R.drawable.white, "Sargodha"));
			cities.add(new BankModel(R.drawable.white, "Khanewal"));
			cities.add(new BankModel(R.drawable.white, "Jhang"));
			cities.add(new BankModel(R.drawable.white, "Jhelum"));
			cities.add(new BankModel(R.drawable.white, "Gujranwala"));
			cities.add(new BankModel(R.drawable.white, "Gujrat"));
			BankListUtils.addBank(R.drawable.white, "Gujrat", cities);
		}
		return cities;
	}

	@SuppressLint("HardwareIds")
	public String getCountry() {

		String code = "";
		try {
			TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			code = tm.getNetworkCountryIso();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return code;
	}

	@SuppressLint("MissingPermission")
	public void getCurrentLatLng() {
		try {
			if (ContextCompat.checkSelfPermission(getApplicationContext(),
					Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
					&& ContextCompat.checkSelfPermission(getApplicationContext(),
					Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
				LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
				boolean gps_enabled = false;
				boolean network_enabled = false;
				try {
					gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (gps_enabled || network_enabled) {
					LocationRequest locationRequest = new LocationRequest();
					locationRequest.setInterval(2000);
					locationRequest.setFastestInterval(1000);
					locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
					LocationServices.getFusedLocationProviderClient(this)
							.requestLocationUpdates(locationRequest, new LocationCallback() {
								@Override
								public void onLocationResult(@NonNull LocationResult locationResult) {
									super.onLocationResult(locationResult);
									// Removes the callback on the first result, so each call
									// yields one fix at most. It is stored in the MyApplication
									// statics.
									LocationServices.getFusedLocationProviderClient(ParentClass.this)
											.removeLocationUpdates(this);
									if (locationResult.getLocations().size() > 0) {
										int latestLocationIndex = ViewUtils.countLocationsMinus(locationResult, 1);
										MyApplication.latitude = locationResult.getLocations().get(latestLocationIndex).getLatitude();
										MyApplication.longitude = locationResult.getLocations().get(latestLocationIndex).getLongitude();
									}
								}
							}, Looper.getMainLooper());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A size of -1 means the provider reported none. The name is taken from DISPLAY_NAME, then the
	 * DATA column, then the last path segment. Non-content URIs only ever get the last segment. A
	 * URI without a scheme throws.
	 */
	public DisplayNameAndSize getFileNameAndSize(Uri uri) {
		DisplayNameAndSize displayNameAndSize = new DisplayNameAndSize();
		displayNameAndSize.setSize(-1L);
		Cursor cursor;
		ContentResolver contentResolver = getContentResolver();
		String displayName = null;
		if (uri.getScheme().equals("content")) {
			cursor = contentResolver.query(uri, new String[]{MediaStore.Images.Media.DATA, OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, null, null, null);
			try {
				if (cursor != null && cursor.moveToFirst()) {
					int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
					if (sizeIndex != -1) {
						displayNameAndSize.setSize(cursor.getLong(sizeIndex));
					}
					int displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
					if (displayNameIndex != -1) {
						// Check of column exists
						displayName = cursor.getString(displayNameIndex);
					}
					if (displayNameIndex == -1 || displayName == null) {
						displayNameIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
						if (displayNameIndex != -1) {
							displayName = cursor.getString(displayNameIndex);
						}
					}
					displayNameAndSize.setName(displayName);
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
		}
		if (displayNameAndSize.getName() == null) {
			displayNameAndSize.setName(uri.getLastPathSegment());
		}
		return displayNameAndSize;
	}

	/**
	 * Returns one entry per device phone row, merged with matching app contacts. If the query
	 * itself fails, only a copy of the passed list is returned.
	 */
	public ArrayList<ContactsModel> getPhoneContacts(ArrayList<ContactsModel> contactsModels) {
		ArrayList<ContactsModel> contaList = new ArrayList<>();
		try {
			Cursor cursor =
					getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME}, null, null,
							ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
			if (cursor != null) {
				String previousContactName = "";
				// Rows are sorted by name, and each row's digits are compared only with the
				// previous row's. So only consecutive duplicates are dropped, despite the
				// variable's name.
				while (cursor.moveToNext()) {
					// A row that throws is skipped and the loop continues. An empty name or one
					// starting with a space fails at the initial below.
					try {
						String number = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER));
						String pure_number = number.replaceAll("[^0-9]", "");
						if (!previousContactName.equals(pure_number)) {
							previousContactName = pure_number;
							String name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
							String[] nameParts = name.split(" ");
							StringBuilder initials = new StringBuilder();
							if (nameParts.length > 0) {
								initials.append(nameParts[0], 0, 1);
							}
							// Normalise to the 92 country-code form for matching
							if (!pure_number.isEmpty() && pure_number.length() > 3) {
								String semi_first = pure_number.substring(0, 1);
								String first = pure_number.substring(0, 3);
								String second = pure_number.substring(0, 2);
								if (second.equals("03")) {
									pure_number = "92" + pure_number.substring(1);
								} else if (second.equals("00")) {
									pure_number = pure_number.substring(2);
								} else if (semi_first.equals("3")) {
									pure_number = 92 + pure_number;
								} else if (first.equals("+92")) {
									pure_number = pure_number.substring(1);
								}
							} else {
								pure_number = number;
							}
							ContactsModel contactsModel = new ContactsModel();
							contactsModel.setExists(false);
							contactsModel.setType(0);
							contactsModel.setListType(1);
							contactsModel.setSwitchId("");
							contactsModel.setFbId("");
							contactsModel.setName(name);
							// Stores the number as dialled. Only the normalised form is used for
							// matching.
							contactsModel.setNumber(number);
							contactsModel.setInitials(initials.toString().toUpperCase());
							if (contactsModels != null && contactsModels.size() > 0) {
								for (int j = 0; j < contactsModels.size(); j++) {
									// The first app contact with the same normalised number wins.
									// Its name replaces the device name.
									if (pure_number.equals(contactsModels.get(j).getNumber())) {
										contactsModel.setName(contactsModels.get(j).getName());
										contactsModel.setExists(true);
										contactsModel.setType(contactsModels.get(j).getType());
										contactsModel.setSwitchId(contactsModels.get(j).getSwitchId());
										contactsModel.setFbId(contactsModels.get(j).getFbId());
										break;
									}
								}
							}
							contaList.add(contactsModel);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				cursor.close();
			}
		} catch (Exception e) {
			if (contactsModels != null) {
				contaList.addAll(contactsModels);
			}
		}
		return contaList;
	}

	/**
	 * Uses the URI path when the query returns no cursor. Otherwise it expects at least one row
	 * and a DATA column, or the calls below throw.
	 */
	public String getRealPathFromURI(Uri contentUri) {
		String path;
		Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
		if (cursor == null) {
			path = contentUri.getPath();
		} else {
			cursor.moveToFirst();
			int index = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
			path = cursor.getString(index);
			cursor.close();
		}
		return path;
	}

}

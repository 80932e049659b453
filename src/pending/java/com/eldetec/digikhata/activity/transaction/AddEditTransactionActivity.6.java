package com.eldetec.digikhata.activity.transaction;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.ViewUtils;
import com.eldetec.digikhata.activity.bankbook.ActivityClickListener;
import com.eldetec.digikhata.activity.bankbook.ActivityFocusChangeListener;
import com.eldetec.digikhata.activity.bankbook.ActivityRecyclerClickListener;
import com.eldetec.digikhata.adapter.PartySelectionAdapter;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.FirebaseDatabase;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class AddEditTransactionActivity extends ParentClass {

    private boolean isNewAudio;
    private boolean isAddNewClicked;
    int i;
    double sum = 0, sub = 0;
    RelativeLayout rl_memory;
    TextView array;
    Button buttql;
    ArrayList<Double> list, AllDatalist;
    ArrayList<String> minuslist;

    private Button btnSave;
    private EditText edAmount;
    private ImageView ivClear;
    private RelativeLayout rl_history;
    private TextView tv_history;
    private TextView tv_result;
    private String tType = "";
    private ArrayList<ImageModel> imageList = new ArrayList<>();

    // variable for audio
    private MediaRecorder recorder;
    private MediaPlayer player;
    private String audioFilePath;
    private Handler progressHandler;
    private Runnable progressRunnable;
    private ProgressBar audioProgressBar;
    private RelativeLayout playerLayout;
    private ImageView playPauseButton;

    private Dialog partyDialog;
    private PartySelectionAdapter partySelectionAdapter;
    private RecyclerView recyclerView;
    private ArrayList<ContactsModel> clientsList;

    /**
     * A new dialog and adapter are built on every call, replacing the earlier partyDialog and
     * partySelectionAdapter references.
     */
    private void partyDialog() {
        isAddNewClicked = false;
        partyDialog = new Dialog(this);
        partyDialog.setContentView(R.layout.dialog_bank_selection);

        EditText etSearch = partyDialog.findViewById(R.id.etSearch);
        EditText etInvisible = partyDialog.findViewById(R.id.etInvisible);
        ImageView ivClear = partyDialog.findViewById(R.id.ivClear);
        TextView tvAddNew = partyDialog.findViewById(R.id.tvAddNew);
        RelativeLayout rlCountryCode = partyDialog.findViewById(R.id.rlCountryCode);
        EditText etNumber = partyDialog.findViewById(R.id.etNumber);
        Button btnContinue = partyDialog.findViewById(R.id.btnContinue);

        RecyclerView recyclerView = partyDialog.findViewById(R.id.recyclerView);

        // Alpha runs from 0 to 255, so 50 draws the disabled button at about a fifth opacity, and
        // 255 restores it.
        btnContinue.getBackground().setAlpha(50);
        btnContinue.setEnabled(false);

        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is built over clientsList as it stands when the dialog opens.
        partySelectionAdapter = new PartySelectionAdapter(this, clientsList);
        recyclerView.setAdapter(partySelectionAdapter);

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                etSearch.setText("");
            }

        });

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!ViewUtils.isBlank(etSearch)) {
                    // Continue is enabled for an empty number or one of at least six characters,
                    // and only while the search field is non-blank. With a blank search field the
                    // button keeps whatever state it had.
                    if (s.length() == 0 || s.length() >= 6) {
                        btnContinue.getBackground().setAlpha(255);
                        btnContinue.setEnabled(true);
                    } else {
                        btnContinue.getBackground().setAlpha(50);
                        btnContinue.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (partySelectionAdapter != null) {
                    // Each keystroke reruns the adapter filter with the full current text.
                    partySelectionAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etSearch.setOnFocusChangeListener(new ActivityFocusChangeListener(this, ivClear, etSearch, 6));
        ivClear.setOnClickListener(new ActivityClickListener(this, etSearch, etInvisible, tvAddNew, ivClear, 9));
        btnContinue.setOnClickListener(new ActivityRecyclerClickListener(this, etSearch, etNumber, 12));

        androidx.recyclerview.widget.a_2.w(partyDialog.getWindow(), 0);
        partyDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        partyDialog.show();
    }


    /**
     * This records the current result as a subtraction from the calculator memory and redraws the
     * history list and the memory button.
     */
    private void negative() {
        rl_history.setVisibility(View.GONE);

        // An entry is recorded only when a result is shown and the typed amount is under 15
        // characters. tv_result must then hold a plain number, or parseDouble throws.
        if (tv_result.getText().length() == 0 || edAmount.getText().length() >= 15) {
        } else {
            // list keeps the entry positive, while AllDatalist keeps its negated copy for the
            // history text. minuslist must grow in step with AllDatalist, because the loop below
            // reads both by the same index.
            list.add(Double.valueOf(Double.parseDouble(tv_result.getText().toString().trim())));
            minuslist.add(tv_history.getText().toString());
            AllDatalist.add(Double.valueOf(Double.parseDouble('-' + tv_result.getText().toString().trim())));

        }
        int size = AllDatalist.size();

        String msg = "";

        array.setText("");


        // This loop uses the field i, which positive() also reuses for its sum loop.
        i = 0;
        while (i < size) {
            msg = minuslist.get(i);
            array.append(String.valueOf("(M) " + msg) + "=" + AllDatalist.get(i) + "\n");
            i++;
        }

        if (!tv_result.getText().toString().isEmpty() || edAmount.getText().length() >= 15) {
            sub = Double.parseDouble(tv_result.getText().toString());
        }


        // This subtracts the current result from the running memory. Example: sum 10 and result
        // "4" give sum 6.
        sum -= sub;
        if (list.size() > 0) {
            rl_memory.setVisibility(View.VISIBLE);
            buttql.setText("");
            // Locale.US keeps '.' as the decimal separator on any device. "##.##" rounds to two
            // places and drops trailing zeros, so 6.0 shows "Mr = 6" and 6.456 shows "Mr = 6.46".
            DecimalFormat format = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
            String x = "Mr = " + format.format(sum);
            buttql.setText(String.valueOf(x));
            btnSave.setVisibility(View.GONE);
            buttql.setVisibility(View.VISIBLE);
            // Memory collapses to a single entry holding the running total, so a later positive()
            // starts from it: list [6.0] plus 5 gives 11.
            list.clear();
            list.add(sum);
            sub = 0;
        } else {
            btnSave.setVisibility(View.VISIBLE);
            buttql.setVisibility(View.GONE);
        }
        // Both inputs are cleared after every memory operation, even when nothing was recorded.
        edAmount.setText("");
        tv_history.setText("");
    }


    /**
     * This records the current result as an addition to the calculator memory, recomputes the
     * total and redraws the history list and the memory button.
     */
    private void positive() {
        rl_history.setVisibility(View.GONE);
        if (tv_result.getText().length() == 0 || edAmount.getText().length() >= 15) {

        } else {
            list.add(Double.parseDouble(tv_result.getText().toString()));
            minuslist.add(tv_history.getText().toString());
            AllDatalist.add(Double.parseDouble(tv_result.getText().toString()));

        }

        int size = AllDatalist.size();

        String msg = "";

        array.setText("");

        for (int i = 0; i < size; i++) {
            msg = minuslist.get(i);
            array.append(String.valueOf("(M) " + msg) + "=" + AllDatalist.get(i) + "\n");
        }


        // sum is rebuilt from list on every call. This matches negative() only because negative()
        // leaves its total as the single entry of list.
        sum = 0;
        for (i = 0; i < list.size(); i++) {
            sum = sum + list.get(i);
        }

        if (list.size() > 0) {

            DecimalFormat format = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
            String x = "Mr = " + format.format(sum);
            rl_memory.setVisibility(View.VISIBLE);
            buttql.setText(String.valueOf(x));
            btnSave.setVisibility(View.GONE);
            buttql.setVisibility(View.VISIBLE);
            sub = 0;

        } else {
            btnSave.setVisibility(View.VISIBLE);
            buttql.setVisibility(View.GONE);
        }
        edAmount.setText("");
        tv_history.setText("");
    }


    private void picOneDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);

        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);

        tvMsg.setText(R.string.do_you_want_to_delete);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (tType.equals("edit")) {
                        String id = imageList.get(0).getId();
                        String imagePath = imageList.get(0).getStorage_path();
                        String fb_id = imageList.get(0).getFb_id();

                        if (id != null && !id.isEmpty()) {
                            // The local row goes first. The list entry is removed, and the remote
                            // copy deleted, only when at least one row was affected. When offline
                            // the remote copy is left as it is.
                            if (MyApplication.DA.deleteTransactionImagesPath(id, imagePath) > 0) {
                                // Removing shifts later images down one index, so
                                // showSavedImages() must redraw every slot.
                                imageList.remove(0);
                                showSavedImages();
                                // if internet is available then delete the deleted image data from firebase
                                if (isOnline()) {
                                    removeImageFromFirebaseStorage(id, imagePath, fb_id);
                                }
                            } else {
                                Toast.makeText(AddEditTransactionActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // An image without a stored id exists only in this list, so removing
                            // it from the list is enough.
                            imageList.remove(0);
                            showSavedImages();
                        }
                    } else {
                        imageList.remove(0);
                        showSavedImages();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dialog.dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.a_2.u(0, window, dialog);
    }

    private void picTwoDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);

        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);

        tvMsg.setText(R.string.do_you_want_to_delete);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (tType.equals("edit")) {
                        // This follows the same flow as the first slot, for the image at index 1.
                        String id = imageList.get(1).getId();
                        String imagePath = imageList.get(1).getStorage_path();
                        String fb_id = imageList.get(1).getFb_id();

                        if (id != null && !id.isEmpty()) {
                            if (MyApplication.DA.deleteTransactionImagesPath(id, imagePath) > 0) {
                                imageList.remove(1);
                                showSavedImages();
                                // if internet is available then delete the deleted image data from firebase
                                if (isOnline()) {
                                    removeImageFromFirebaseStorage(id, imagePath, fb_id);
                                }
                            } else {
                                Toast.makeText(AddEditTransactionActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            imageList.remove(1);
                            showSavedImages();
                        }
                    } else {
                        imageList.remove(1);
                        showSavedImages();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dialog.dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.a_2.u(0, window, dialog);
    }

    private void picThreeDeleteDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);

        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);

        tvMsg.setText(R.string.do_you_want_to_delete);

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (tType.equals("edit")) {
                        // This follows the same flow as the first slot, for the image at index 2.
                        String id = imageList.get(2).getId();
                        String imagePath = imageList.get(2).getStorage_path();
                        String fb_id = imageList.get(2).getFb_id();

                        if (id != null && !id.isEmpty()) {
                            if (MyApplication.DA.deleteTransactionImagesPath(id, imagePath) > 0) {
                                imageList.remove(2);
                                showSavedImages();
                                // if internet is available then delete the deleted image data from firebase
                                if (isOnline()) {
                                    removeImageFromFirebaseStorage(id, imagePath, fb_id);
                                }
                            } else {
                                Toast.makeText(AddEditTransactionActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            imageList.remove(2);
                            showSavedImages();
                        }
                    } else {
                        imageList.remove(2);
                        showSavedImages();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                dialog.dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        androidx.recyclerview.widget.a_2.u(0, window, dialog);
    }

    //-----for image remove from firebase storage---

    private void removeCashImageFromFirebaseStorage(String id, String imagePath, String fb_id) {
        // This does nothing without a phone number and a stored path, and the local row is then
        // kept. Unlike the transaction variant, the deleted flag here is written with no migration
        // check.
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty() && imagePath != null && !imagePath.isEmpty()) {
            if (fb_id != null && !fb_id.isEmpty()) {
                ViewUtils.childPath(FirebaseDatabase.getInstance().getReference("Users"), MyApplication.phone_without_plus, "Business", fb_id, "deleted").setValue(true);
            }

            // split takes a regular expression, so ".jpg" also matches any character followed by
            // "jpg". The file name is the text after the last "2F" (the encoded slash). Example:
            // "...Images%2Fu1%2FCashRegister%2Fabc.jpg?alt=media" gives "abc.jpg".
            String[] strings = imagePath.split(".jpg")[0].split("2F");
            String fileName = strings[strings.length - 1] + ".jpg";

            androidx.recyclerview.widget.a_2.e("Images/" + MyApplication.phone_without_plus + "/CashRegister/" + fileName).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void unused) {
                    try {
                        MyApplication.DA.deleteCashTrxImage(id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // As with transaction images, a missing remote file still removes the local
                    // row, and other failures keep it.
                    if (e.getMessage() != null && e.getMessage().contains("not exist")) {
                        try {
                            MyApplication.DA.deleteCashTrxImage(id);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            });
        }
    }


    private void removeImageFromFirebaseStorage(String id, String imagePath, String fb_id) {
        // This does nothing without a phone number and a stored path, and the local row is then
        // kept.
        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty() && imagePath != null && !imagePath.isEmpty()) {
            if (fb_id != null && !fb_id.isEmpty()) {
                // The deleted flag under Users/<phone>/Business/<fb_id> is written only while
                // "isMigrated" is unset or false. After migration only the storage file and the
                // local row are handled.
                if (!SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                    ViewUtils.childPath(FirebaseDatabase.getInstance().getReference("Users"), MyApplication.phone_without_plus, "Business", fb_id, "deleted").setValue(true);
                }
            }
            String fileName;
            if (imagePath.contains(".pdf")) {
                // The PDF name is derived the same way, then "%20" is turned back into a space, so
                // "...%2Fmy%20bill.pdf?..." gives "my bill.pdf". No other percent escapes are
                // decoded.
                String[] strings = imagePath.split(".pdf")[0].split("2F");
                fileName = strings[strings.length - 1];
                fileName = fileName.replace("%20", " ");
                fileName += ".pdf";
            } else {
                // Example: "...Transactions%2Fabc.jpg?alt=media" is cut to
                // "...Transactions%2Fabc", whose last "2F" segment is "abc", giving "abc.jpg".
                String[] strings = imagePath.split(".jpg")[0].split("2F");
                fileName = strings[strings.length - 1] + ".jpg";
            }

            androidx.recyclerview.widget.a_2.e("Images/" + MyApplication.phone_without_plus + "/Transactions/" + fileName).addOnSuccessListener(isVoid -> {
                try {
                    MyApplication.DA.deleteTransactionImage(id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).addOnFailureListener(e -> {
                // A remote file that does not exist counts as already deleted, so the local row is
                // dropped too. Any other failure leaves the local row in place.
                if (e.getMessage() != null && e.getMessage().contains("not exist")) {
                    try {
                        MyApplication.DA.deleteTransactionImage(id);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
        }
    }

    // For audio
    private void resetVariables() {
        // This returns audio state to "nothing recorded": it frees the player and recorder, clears
        // the path and resets the progress UI.
        isNewAudio = false;
        playerLayout.setVisibility(View.GONE);
        // The player is paused before release, and released before the field is nulled, so the
        // native player is freed once.
        if (player != null) {
            if (player.isPlaying()) player.pause();
            player.release();
        }
        if (recorder != null) recorder.release();
        // Pending progress updates are removed from the old handler before it is replaced, so the
        // old runnable stops moving the bar. progressHandler must be non-null here.
        progressHandler.removeCallbacks(progressRunnable);
        player = null;
        recorder = null;
        audioFilePath = null;
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread.
        progressHandler = new Handler();
        audioProgressBar.setProgress(0);
        playPauseButton.setImageResource(R.drawable.play_svgrepo_com);
    }

    // static entry points used by the listener classes
    public static void onPdfDownloadResult(AddEditTransactionActivity activity, ImageModel model, int index, int extra, Exception error) {
        activity.handlePdfDownloadResult(model, index, extra, error);
    }

    public static void onPlaybackCompleted(AddEditTransactionActivity activity, MediaPlayer player) {
        activity.handlePlaybackCompleted(player);
    }

    public static void onPlaybackPrepared(AddEditTransactionActivity activity, MediaPlayer player) {
        activity.handlePlaybackPrepared(player);
    }

    public static void onCorrectMarkUpdate(ValueAnimator animator) {
        updateCorrectMark(animator);
    }

    public static void onPartyDialogAction(AddEditTransactionActivity activity, EditText etSearch, EditText etInvisible, View view) {
        activity.handlePartyDialogAction(etSearch, etInvisible, view);
    }

}

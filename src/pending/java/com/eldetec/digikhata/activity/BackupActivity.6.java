package com.eldetec.digikhata.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.receiver.SMSReceiver3;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import java.util.Objects;

/**
 * Activity that shows a six-box one-time code dialog and receives codes through
 * SMSReceiver3.OTPReceiveListener.
 */
public class BackupActivity extends ParentClass implements SMSReceiver3.OTPReceiveListener {

    TextView tvCountdown;
    LinearLayout btnResendCode, linearsend;

    Dialog dialogotp;
    private SMSReceiver3 smsReceiver;
    /**
     * Static, so the value is shared by every instance of this activity; a resend resets it to 0.
     */
    private static int random;
    private boolean Minimize = true;
    ProgressBar progressbar;
    EditText etCodeotp, etone, ettwo, etthree, etfour, etfive, etsix;

    CountDownTimer countDownTimer;
    /**
     * num1 to num6 hold the single digit from each box; fullnum is their concatenation up to the
     * box last filled.
     */
    String num1 = null, num2 = null, num3 = null, num4 = null, num5 = null, num6 = null, fullnum;
    RelativeLayout rlmain;

    /**
     * Builds and shows the code dialog: six single-digit boxes with auto-advance and back-delete,
     * terms acceptance, resend and send buttons. The otpNumber argument is not read here.
     */
    private void showotp(String otpNumber) {

        dialogotp = new Dialog(BackupActivity.this);
        dialogotp.setContentView(R.layout.dialog_verify_otp);
        // Back and outside touches cannot close the dialog; only btnBack, which keeps the
        // activity, and btnCross, which also finishes it, do.
        dialogotp.setCancelable(false);
        dialogotp.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialogotp.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        etCodeotp = dialogotp.findViewById(R.id.etotp);
        ImageView btnCross = dialogotp.findViewById(R.id.btncross);
        linearsend = dialogotp.findViewById(R.id.linearsend);
        ImageButton btnBack = dialogotp.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Going back closes only the dialog and stops listening for the SMS; the
                    // activity stays open.
                    if (smsReceiver != null) {
                        unregisterReceiver(smsReceiver);
                        smsReceiver = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialogotp.dismiss();
            }
        });
        tvCountdown = dialogotp.findViewById(R.id.tvCountdown);
        progressbar = dialogotp.findViewById(R.id.progressotp);
        btnResendCode = dialogotp.findViewById(R.id.btnResendCode);
        TextView txtOtp = dialogotp.findViewById(R.id.txtotp);
        CheckBox checkBox = dialogotp.findViewById(R.id.checkbox);
        LinearLayout terms = dialogotp.findViewById(R.id.terms);
        TextView txtTerms = dialogotp.findViewById(R.id.txtterms);
        LinearLayout btnResendCall = dialogotp.findViewById(R.id.btnResendCall);

        etone = dialogotp.findViewById(R.id.etone);
        ettwo = dialogotp.findViewById(R.id.ettwo);
        etthree = dialogotp.findViewById(R.id.etthree);
        etfour = dialogotp.findViewById(R.id.etfour);
        etfive = dialogotp.findViewById(R.id.etfive);
        etsix = dialogotp.findViewById(R.id.etsix);
        TextView txtNum = dialogotp.findViewById(R.id.txtnum);
        Button btnSendOtp = dialogotp.findViewById(R.id.btnsendotp);
        rlmain = dialogotp.findViewById(R.id.rlmain);
        LinearLayout linearDes = dialogotp.findViewById(R.id.linearDes);
        RelativeLayout otplayout = dialogotp.findViewById(R.id.otplayout);
        // A timer is started only when none exists yet, so showing the dialog again does not start
        // a second countdown.
        if (countDownTimer == null) {
            startTimer();
        }
        etone.requestFocus();
        // The phone number is appended after a space to the two joined strings.
        txtNum.setText(getString(R.string.please_verify) + getString(R.string.send) + " " + MyApplication.phone_without_plus);
        txtTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minimize is cleared whenever the user leaves through a deliberate action: the
                // terms link, the cross button or a resend.
                Minimize = false;
                Intent iww = new Intent();
                iww.setAction(Intent.ACTION_VIEW);
                iww.addCategory(Intent.CATEGORY_BROWSABLE);
                iww.setData(Uri.parse("https://ledger-app.example/e-load/tnc"));
                startActivity(iww);
            }
        });
        etone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Exactly one character means a digit was typed, so focus moves to the next box.
                if (editable.toString().length() == 1) {
                    ettwo.requestFocus();
                    num1 = etone.getText().toString();
                    // fullnum always holds the digits from box one up to the box just filled, e.g.
                    // "4", "7", "1" in the first three boxes give "471".
                    fullnum = num1;
                }
                if (editable.toString().length() > 1) {
                    // Replacing the text re-enters this watcher with one character, so that pass
                    // records the digit and moves focus on; pasting "58" leaves "5" here.
                    etone.setText(String.valueOf(editable.charAt(0)));
                    etone.setSelection(1);
                }
            }
        });
        ettwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 1) {
                    etthree.requestFocus();
                    num1 = etone.getText().toString();
                    num2 = ettwo.getText().toString();
                    fullnum = num1 + num2;
                }
                if (editable.toString().length() > 1) {
                    ettwo.setText(String.valueOf(editable.charAt(0)));
                    ettwo.setSelection(1);
                }
            }
        });

        etthree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 1) {
                    etfour.requestFocus();
                    num1 = etone.getText().toString();
                    num2 = ettwo.getText().toString();
                    num3 = etthree.getText().toString();
                    fullnum = num1 + num2 + num3;
                }
                if (editable.toString().length() > 1) {
                    etthree.setText(String.valueOf(editable.charAt(0)));
                    etthree.setSelection(1);
                }
            }
        });
        etfour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 1) {
                    etfive.requestFocus();
                    num1 = etone.getText().toString();
                    num2 = ettwo.getText().toString();
                    num3 = etthree.getText().toString();
                    num4 = etfour.getText().toString();
                    fullnum = num1 + num2 + num3 + num4;
                }
                if (editable.toString().length() > 1) {
                    etfour.setText(String.valueOf(editable.charAt(0)));
                    etfour.setSelection(1);
                }
            }
        });
        etfive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 1) {
                    // The fifth digit moves focus to the last box, whose watcher triggers
                    // verification.
                    etsix.requestFocus();
                    num1 = etone.getText().toString();
                    num2 = ettwo.getText().toString();
                    num3 = etthree.getText().toString();
                    num4 = etfour.getText().toString();
                    num5 = etfive.getText().toString();
                    fullnum = num1 + num2 + num3 + num4 + num5;

                }
                if (editable.toString().length() > 1) {
                    etfive.setText(String.valueOf(editable.charAt(0)));
                    etfive.setSelection(1);
                }
            }
        });
        etsix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Once the last box has a digit, the SMS receiver is dropped before verifying;
                // unregisterReceiver throws if the receiver is not registered, hence the catch,
                // and nulling it stops later handlers from unregistering it twice.
                if (editable.length() == 1) {
                    try {
                        if (smsReceiver != null) {
                            unregisterReceiver(smsReceiver);
                            smsReceiver = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    num1 = etone.getText().toString();
                    num2 = ettwo.getText().toString();
                    num3 = etthree.getText().toString();
                    num4 = etfour.getText().toString();
                    num5 = etfive.getText().toString();
                    num6 = etsix.getText().toString();
                    // Rebuilt from all six boxes rather than appended, so a digit corrected in an
                    // earlier box is picked up here.
                    fullnum = num1 + num2 + num3 + num4 + num5 + num6;
                    // Each box holds at most one character, so a length of 6 means every box is
                    // filled; an empty earlier box yields a shorter string and nothing is
                    // verified.
                    if (fullnum.length() == 6) {

                        try {
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            // requireNonNull turns a missing input service into a
                            // NullPointerException, which is caught so verification still runs
                            // with the keyboard left open.
                            Objects.requireNonNull(imm).hideSoftInputFromWindow(etsix.getWindowToken(), 0);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }

                        verifyByJazz(fullnum);
                    }

                }
                if (editable.toString().length() > 1) {
                    etsix.setText(String.valueOf(editable.charAt(0)));
                    etsix.setSelection(1);
                }

            }
        });
        ettwo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Delete on an empty box moves focus back one box and consumes the key; on a
                // non-empty box it returns false so the normal delete runs.
                if (ettwo.getText().toString().equals("") && keyCode == KeyEvent.KEYCODE_DEL) {
                    if (etone != null)
                        etone.requestFocus();
                    return true;
                } else {
                    return false;
                }
            }
        });

        etthree.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (etthree.getText().toString().equals("") && keyCode == KeyEvent.KEYCODE_DEL) {
                    if (ettwo != null)
                        ettwo.requestFocus();
                    return true;
                } else {
                    return false;
                }
            }
        });

        etfour.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (etfour.getText().toString().equals("") && keyCode == KeyEvent.KEYCODE_DEL) {
                    if (etthree != null)
                        etthree.requestFocus();
                    return true;
                } else {
                    return false;
                }
            }
        });

        etfive.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (etfive.getText().toString().equals("") && keyCode == KeyEvent.KEYCODE_DEL) {
                    if (etfour != null)
                        etfour.requestFocus();
                    return true;
                } else {
                    return false;
                }
            }
        });

        etsix.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (etsix.getText().toString().equals("") && keyCode == KeyEvent.KEYCODE_DEL) {

                    if (etfive != null)
                        etfive.requestFocus();
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Terms accepted earlier are remembered under "isChecked"; the box is then pre-checked and
        // both it and the terms row are hidden.
        if (SharedPreferenceClass.getBooleanValue("isChecked", false)) {
            checkBox.setChecked(true);
            checkBox.setVisibility(View.GONE);
            terms.setVisibility(View.GONE);
        } else {
            checkBox.setChecked(false);

        }

        etCodeotp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The saved "isChecked" value follows the checkbox: true when checked, false when
                // unchecked.
                if (isChecked) {
                    if (checkBox.isChecked()) {
                        SharedPreferenceClass.setBooleanValue("isChecked", true);
                    } else {
                        checkBox.requestFocus();

                    }
                } else {
                    SharedPreferenceClass.setBooleanValue("isChecked", false);
                }

            }
        });

        btnCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Minimize = false;
                dialogotp.dismiss();
                // The cross closes both the dialog and this activity.
                finish();
            }
        });
        btnResendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Minimize = false;
                try {
                    if (smsReceiver != null) {
                        unregisterReceiver(smsReceiver);
                        smsReceiver = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The boxes and random are reset before a new code is requested, so digits from
                // the old code are not mixed with the new one.
                random = 0;
                // Clearing the boxes fires their watchers with length 0, which neither move focus
                // nor change num1 to num6 or fullnum.
                etone.setText("");
                ettwo.setText("");
                etthree.setText("");
                etfour.setText("");
                etfive.setText("");
                etsix.setText("");
                // The resend button stays hidden after a resend request.
                btnResendCode.setVisibility(View.GONE);
                etCodeotp.setText("");
                // Without a connection only a toast is shown, no code is requested and the running
                // timer is left alone.
                if (internet_connection()) {
                    sendOTP("resend");
                    // The running countdown is cancelled only after the resend request is made.
                    if (countDownTimer != null)
                        countDownTimer.cancel();

                } else {
                    Toast.makeText(BackupActivity.this, "No internet connection found!\nPlease connect to internet.", Toast.LENGTH_LONG).show();
                }
            }
        });
        btnResendCall.setVisibility(View.GONE);

        btnSendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a number starting with "92" requests a code, drops any old SMS receiver and
                // raises the keyboard; any other number just switches to the code boxes.
                if (MyApplication.phone_without_plus.startsWith("92")) {
                    try {
                        if (smsReceiver != null) {
                            unregisterReceiver(smsReceiver);
                            smsReceiver = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sendOTP("send");
                    linearDes.setVisibility(View.GONE);
                    otplayout.setVisibility(View.VISIBLE);
                    etone.requestFocus();
                    InputMethodManager imm =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Focus is requested on the first box before the keyboard is shown, so typing
                    // starts there.
                    imm.showSoftInput(etone, InputMethodManager.SHOW_IMPLICIT);
                    dialogotp.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

                } else {
                    linearDes.setVisibility(View.GONE);
                    otplayout.setVisibility(View.VISIBLE);
                }

            }
        });
        // This later call replaces the WRAP_CONTENT height set earlier, so the dialog fills the
        // screen; the transparent background lets the layout's own background show.
        dialogotp.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialogotp.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogotp.show();
    }

}

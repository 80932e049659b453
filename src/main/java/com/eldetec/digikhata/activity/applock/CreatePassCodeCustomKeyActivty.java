/*
 * Runs a four-digit PIN keypad that can create a new app-lock PIN, remove the stored one, or check
 * the stored one before it is replaced. The digit and backspace listeners edit the shared
 * EnterdNumber string and repaint four indicator boxes. Each digit press calls CheckLength, which,
 * on the fourth digit, picks a branch from the Disable and Change extras and the confirm flag. A
 * new PIN is typed twice: startConfirmPassode keeps the first entry in confirmNumber, and the
 * second entry must match it before it is saved through EnablePassCodeActivty's preference
 * helpers.
 */
package com.eldetec.digikhata.activity.applock;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.ViewUtils;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

public class CreatePassCodeCustomKeyActivty extends ParentClass {
    EditText edPassword;

    GridLayout keypadGrid;
    /**
     * Disable and Change hold the launch extras of the same names and stay empty when those extras
     * are absent. CheckLength treats a value longer than three characters as that mode being on,
     * so "Disable" (seven characters) qualifies. EnterdNumber holds the digits typed so far,
     * capped at four by the key listeners. PrevPass holds the stored PIN read for comparison.
     */
    String Disable = "", Change = "", EnterdNumber = "", confirmNumber = "", PrevPass;

    Animation animShake;
    Button backspaceKey, key1, key2, key3, key4, key5, key6, key7, key8, key9, key0, Reset;
    TextView reset, box1, box2, box3, box4, submit, topHeadin;
    /**
     * Set by startConfirmPassode once the first new PIN is complete and never cleared afterwards,
     * so after a mismatch the next four digits are compared with the same confirmNumber again.
     */
    boolean confirm;
    /**
     * Launch extras that choose the screen opened after a PIN is created; each stays null when its
     * extra is absent, which the null checks in CheckLength allow for.
     */
    String airtime, splash;


    /**
     * Called after every digit is appended. Boxes 1 to 3 are lit when the entry reaches that
     * length. At length 4, box 4 is lit and one branch runs, checked in this order: Disable,
     * Change, confirm, otherwise the first entry of a new PIN. Example: with no extras, typing
     * 1,2,3,4 reaches the last branch and moves to confirmation; typing 1,2,3,4 again takes the
     * confirm branch and saves "1234".
     */
    private void CheckLength() {
        if (EnterdNumber.length() > 3) {
            ViewUtils.setTextBackground(CreatePassCodeCustomKeyActivty.this, R.drawable.whiteedge, box4);
            if (Disable.length() > 3) {
                // Disable mode: the four digits must equal the stored PIN before the enabled flag
                // is written as "false" and the screen closes.
                PrevPass = EnablePassCodeActivty.getPREF_PassCode(CreatePassCodeCustomKeyActivty.this);
                if (PrevPass.equals(EnterdNumber)) {
                    EnablePassCodeActivty.setPREF_PassCodeEnabled(CreatePassCodeCustomKeyActivty.this, "false");
                    Toast.makeText(CreatePassCodeCustomKeyActivty.this, "PIN Removed", Toast.LENGTH_LONG).show();

                    finish();
                } else {

                    // Wrong PIN: the keypad shakes and the device vibrates, using the helper's
                    // value on API 26 and above and a 500 ms vibration below that.
                    keypadGrid.startAnimation(animShake);

                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(androidx.core.view.accessibility.VibrationAndReceiverHelper.keyPressVibration());
                        } else {
                            vibrator.vibrate(500);
                        }
                    }

                    // The reset waits one second. Until then EnterdNumber still holds four digits,
                    // so the digit listeners' length check ignores any presses until the entry is
                    // cleared and all four boxes are grayed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            EnterdNumber = "";
                            ViewUtils.setTextBackground(CreatePassCodeCustomKeyActivty.this, R.drawable.gray_edit_border, box1);
                            ViewUtils.setTextBackground(CreatePassCodeCustomKeyActivty.this, R.drawable.gray_edit_border, box2);
                            ViewUtils.setTextBackground(CreatePassCodeCustomKeyActivty.this, R.drawable.gray_edit_border, box3);
                            ViewUtils.setTextBackground(CreatePassCodeCustomKeyActivty.this, R.drawable.gray_edit_border, box4);

                        }
                    }, 1000);

                }

            } else if (Change.length() > 3) {
                // Change mode first checks the current PIN against the stored one before allowing
                // a new PIN.
                PrevPass = EnablePassCodeActivty.getPREF_PassCode(CreatePassCodeCustomKeyActivty.this);
                if (PrevPass.equals(EnterdNumber)) {
                    // On a match, the activity restarts itself with an intent that has no extras.
                    // The new instance then runs the plain create-and-confirm flow, and its save
                    // overwrites the old PIN under the same preference key.
                    Change = "";
                    Disable = "";
                    Intent intent = new Intent(CreatePassCodeCustomKeyActivty.this, CreatePassCodeCustomKeyActivty.class);
                    finish();
                    startActivity(intent);
                } else {

                    keypadGrid.startAnimation(animShake);

                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(androidx.core.view.accessibility.VibrationAndReceiverHelper.keyPressVibration());
                        } else {
                            vibrator.vibrate(500);
                        }
                    }

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            EnterdNumber = "";
                            ViewUtils.setTextBackground(CreatePassCodeCustomKeyActivty.this, R.drawable.gray_edit_border, box1);
                            ViewUtils.setTextBackground(CreatePassCodeCustomKeyActivty.this, R.drawable.gray_edit_border, box2);
                            ViewUtils.setTextBackground(CreatePassCodeCustomKeyActivty.this, R.drawable.gray_edit_border, box3);
                            ViewUtils.setTextBackground(CreatePassCodeCustomKeyActivty.this, R.drawable.gray_edit_border, box4);

                        }
                    }, 1000);

                }
            } else if (confirm) {
                // Second entry of a new PIN: it must equal the first before the PIN and the "true"
                // enabled flag are written to preferences.
                if (EnterdNumber.equals(confirmNumber)) {
                    EnablePassCodeActivty.setPREF_PassCode(CreatePassCodeCustomKeyActivty.this, EnterdNumber);
                    EnablePassCodeActivty.setPREF_PassCodeEnabled(CreatePassCodeCustomKeyActivty.this, "true");
                    SharedPreferenceClass.setValue("LanguageChange", "false");
                    Toast.makeText(CreatePassCodeCustomKeyActivty.this, "PIN added successfully", Toast.LENGTH_LONG).show();
                    // A splash extra opens the dashboard, and an airtime extra containing "pay"
                    // opens the payment dashboard, each as a new task that clears the back stack.
                    // Any other value, such as "airtime", only finishes and returns to the screen
                    // below.
                    if (splash != null && splash.contains("splash")) {
                        Intent intent = new Intent(this, DashboardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else if (airtime != null && airtime.contains("pay")) {
                        Intent intent = new Intent(this, PaymentDashboardActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                    finish();

                } else {
                    Toast.makeText(CreatePassCodeCustomKeyActivty.this, "Not matched", Toast.LENGTH_LONG).show();
                    EnterdNumber.equals("");

                    // On a mismatch, confirm stays true and confirmNumber is unchanged, so after
                    // the one-second reset the user retries only the confirmation entry, not the
                    // first one.
                    keypadGrid.startAnimation(animShake);

                    Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(androidx.core.view.accessibility.VibrationAndReceiverHelper.keyPressVibration());
                        } else {
                            vibrator.vibrate(500);
                        }
                    }

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            EnterdNumber = "";
                            ViewUtils.setTextBackground(CreatePassCodeCustomKeyActivty.this, R.drawable.gray_edit_border, box1);
                            ViewUtils.setTextBackground(CreatePassCodeCustomKeyActivty.this, R.drawable.gray_edit_border, box2);
                            ViewUtils.setTextBackground(CreatePassCodeCustomKeyActivty.this, R.drawable.gray_edit_border, box3);
                            ViewUtils.setTextBackground(CreatePassCodeCustomKeyActivty.this, R.drawable.gray_edit_border, box4);

                        }
                    }, 1000);

                }
            } else {
                // First full entry of a new PIN, including the replacement PIN typed in the
                // restarted Change flow.
                startConfirmPassode(EnterdNumber);
            }
        }
        // Only lengths 1 to 3 enter these bodies. Length 4 was handled above, and the reset paths
        // repaint all the boxes themselves.
        if (EnterdNumber.length() == 1) {
            ViewUtils.setTextBackground(CreatePassCodeCustomKeyActivty.this, R.drawable.whiteedge, box1);

        }
        if (EnterdNumber.length() == 2) {
            ViewUtils.setTextBackground(CreatePassCodeCustomKeyActivty.this, R.drawable.whiteedge, box2);
        }
        if (EnterdNumber.length() == 3) {
            ViewUtils.setTextBackground(CreatePassCodeCustomKeyActivty.this, R.drawable.whiteedge, box3);

        }
    }

    private void confirm() {
    }


    /**
     * Switches the heading to the confirm prompt and keeps the first entry for comparison. The
     * backspace clicks below run the same listener as a user tap, graying box 4 down to box 1 as
     * the entry shrinks.
     */
    private void startConfirmPassode(String passcode) {
        String header = getResources().getString(R.string.ConfirmNewPIN);
        topHeadin.setText(header);
        confirm = true;
        confirmNumber = passcode;
        // Clear the four entered digits so the PIN can be typed again for confirmation
        backspaceKey.performClick();
        backspaceKey.performClick();
        backspaceKey.performClick();
        backspaceKey.performClick();

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests a full-screen window for the keypad before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        loadLanguage();
        setContentView(R.layout.activity_create_pass_code_custom_key_activty);


        topHeadin = (TextView) findViewById(R.id.topq);

        // Records the screen now showing in a static field on MyApplication.
        MyApplication.screen="create_lock";

        // Disable and Change replace the default heading with the enter-PIN prompt. If both are
        // sent, CheckLength gives Disable precedence because it is tested first.
        Intent intent = getIntent();
        if (intent.hasExtra("Disable")) {
            Disable = intent.getStringExtra("Disable");
            String note = getResources().getString(R.string.PleaseEnterYourPIN);
            topHeadin.setText(note);
        }
        if (intent.hasExtra("Change")) {
            Change = intent.getStringExtra("Change");
            String note = getResources().getString(R.string.PleaseEnterYourPIN);
            topHeadin.setText(note);
        }

        if (intent.hasExtra("airtime")) {
            airtime = intent.getStringExtra("airtime");
        }
        if (intent.hasExtra("splash")) {
            splash = intent.getStringExtra("splash");
        }

        // Views are bound before the listeners below are attached, because those listeners use
        // them through CheckLength and the backspace handler.
        animShake = AnimationUtils.loadAnimation(CreatePassCodeCustomKeyActivty.this, R.anim.shake);
        box1 = (TextView) findViewById(R.id.one);
        box2 = (TextView) findViewById(R.id.two);
        box3 = (TextView) findViewById(R.id.three);
        box4 = (TextView) findViewById(R.id.four);


        key1 = (Button) findViewById(R.id.b1);
        key2 = (Button) findViewById(R.id.b2);
        backspaceKey = (Button) findViewById(R.id.bX);
        key3 = (Button) findViewById(R.id.b3);
        key4 = (Button) findViewById(R.id.b4);
        key5 = (Button) findViewById(R.id.b5);
        key6 = (Button) findViewById(R.id.b6);
        key7 = (Button) findViewById(R.id.b7);
        key8 = (Button) findViewById(R.id.b8);
        key9 = (Button) findViewById(R.id.b9);
        key0 = (Button) findViewById(R.id.b0);
        keypadGrid = (GridLayout) findViewById(R.id.rv);


        // Grays the box matching the current length, so box n is cleared while the entry still has
        // n digits. It then trims the entry through SubstringHelpers, only when the entry is not
        // empty.
        backspaceKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (EnterdNumber.length() == 1) {
                    ViewUtils.setTextBackground(CreatePassCodeCustomKeyActivty.this, R.drawable.gray_edit_border, box1);

                }

                if (EnterdNumber.length() == 2) {
                    ViewUtils.setTextBackground(CreatePassCodeCustomKeyActivty.this, R.drawable.gray_edit_border, box2);
                }

                if (EnterdNumber.length() == 3) {
                    ViewUtils.setTextBackground(CreatePassCodeCustomKeyActivty.this, R.drawable.gray_edit_border, box3);

                }

                if (EnterdNumber.length() == 4) {
                    ViewUtils.setTextBackground(CreatePassCodeCustomKeyActivty.this, R.drawable.gray_edit_border, box4);
                }
                if (EnterdNumber.length() > 0) {
                    EnterdNumber = androidx.camera.core.processing.util.SubstringHelpers.withoutLastChars(EnterdNumber, 1, 0);
                }
            }
        });
        // Each digit key appends its digit only while fewer than four are entered, then calls
        // CheckLength to repaint the boxes and, on the fourth digit, act. The other nine keys
        // follow the same pattern.
        key1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EnterdNumber.length() < 4) {
                    EnterdNumber = EnterdNumber + "1";
                    CheckLength();
                }
            }
        });
        key2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EnterdNumber.length() < 4) {
                    EnterdNumber = EnterdNumber + "2";
                    CheckLength();
                }
            }
        });
        key3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EnterdNumber.length() < 4) {
                    EnterdNumber = EnterdNumber + "3";
                    CheckLength();
                }
            }
        });
        key4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EnterdNumber.length() < 4) {
                    EnterdNumber = EnterdNumber + "4";
                    CheckLength();
                }
            }
        });
        key5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EnterdNumber.length() < 4) {
                    EnterdNumber = EnterdNumber + "5";
                    CheckLength();
                }
            }
        });
        key6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EnterdNumber.length() < 4) {
                    EnterdNumber = EnterdNumber + "6";

                    CheckLength();
                }
            }
        });
        key7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EnterdNumber.length() < 4) {
                    EnterdNumber = EnterdNumber + "7";
                    CheckLength();
                }
            }
        });
        key8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EnterdNumber.length() < 4) {
                    EnterdNumber = EnterdNumber + "8";
                    CheckLength();
                }
            }
        });
        key9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EnterdNumber.length() < 4) {
                    EnterdNumber = EnterdNumber + "9";
                    CheckLength();
                }
            }
        });
        // The last digit key follows the same four-digit cap, so a fifth press before the
        // one-second reset has no effect.
        key0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EnterdNumber.length() < 4) {
                    EnterdNumber = EnterdNumber + "0";
                    CheckLength();
                }
            }
        });


    }
}

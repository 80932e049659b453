package com.eldetec.digikhata.activity.cashRegister;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.camera.core.processing.util.a_2;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.ViewUtils;
import com.eldetec.digikhata.utilis.ParentClass;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

/**
 * Calculator-style amount entry for cash in and cash out. etAmount shows the current operand, or
 * the running result followed by an operator. tvHistory keeps the full expression typed so far,
 * and tvResult is read as the running result.
 */
public class CashInOutActivity extends ParentClass {

    RelativeLayout rl_memory, rlIbans;
    ImageButton btn_back;
    Button btn_Reminder, btn_AllClear;

    Button buttql;
    TextView array;
    ArrayList<Double> list;
    ArrayList<String> minuslist;
    ArrayList<Double> AllDatalist;
    double k;
    int i;
    double sum = 0, sub = 0;
    private EditText etAmount, etDetails;
    private Button btnSave;
    private ImageButton ibClear;
    private RelativeLayout rlHistory;
    private TextView tvHistory, tvResult, tvInvalid;
    Button btn_plus, btn_minus, btn_multiply, btn_divide, btn_equal, btn_dot, btn_clear;
    double last_value=0.00;

    /**
     * Wires the keypad. etAmount, etDetails, tvHistory, tvResult, tvInvalid, rlHistory, btnSave,
     * ibClear, rlIbans, rl_memory, buttql, array, btn_AllClear, btn_Reminder and the three lists
     * must be set before this runs. They are dereferenced when the listeners are attached or when
     * the keys are pressed.
     */
    private void calculator() {
        Button btn_num_0 = (Button) findViewById(R.id.btn_0);
        Button btn_num_1 = (Button) findViewById(R.id.btn_1);
        Button btn_num_2 = (Button) findViewById(R.id.btn_2);
        Button btn_num_3 = (Button) findViewById(R.id.btn_3);
        Button btn_num_4 = (Button) findViewById(R.id.btn_4);
        Button btn_num_5 = (Button) findViewById(R.id.btn_5);
        Button btn_num_6 = (Button) findViewById(R.id.btn_6);
        Button btn_num_7 = (Button) findViewById(R.id.btn_7);
        Button btn_num_8 = (Button) findViewById(R.id.btn_8);
        Button btn_num_9 = (Button) findViewById(R.id.btn_9);

        btn_back = (ImageButton) findViewById(R.id.btn_back);
        btn_dot = (Button) findViewById(R.id.btn_dot);
        btn_clear = (Button) findViewById(R.id.btn_clear);
        btn_equal = (Button) findViewById(R.id.btn_equal);
        btn_plus = (Button) findViewById(R.id.btn_plus);
        btn_minus = (Button) findViewById(R.id.btn_minus);
        btn_multiply = (Button) findViewById(R.id.btn_multiply);
        btn_divide = (Button) findViewById(R.id.btn_divide);
        ImageButton btnNext = findViewById(R.id.btn_next);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The next button moves focus to the details field only while rlIbans is shown.
                // Otherwise it does nothing.
                if (rlIbans.getVisibility() == View.VISIBLE) {

                    etDetails.requestFocus();
                    try {
                        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(etDetails, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Clears only the entry, the history and the result. The memory lists and the sums stay,
        // and the save button is turned back on at full opacity.
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etAmount.setText("");
                tvHistory.setText("");
                tvResult.setText("");
                tvInvalid.setVisibility(View.GONE);
                rlHistory.setVisibility(View.GONE);
                btnSave.setEnabled(true);
                // An alpha of 255 is full opacity, so the button no longer looks disabled.
                btnSave.getBackground().setAlpha(255);
            }
        });

        // Does everything the single clear does, then also wipes the memory lists, the sums and
        // the memory panel, and sets buttql back to "0". The save button is shown again.
        btn_AllClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etAmount.setText("");
                tvHistory.setText("");
                tvResult.setText("");
                tvInvalid.setVisibility(View.GONE);
                rlHistory.setVisibility(View.GONE);
                btnSave.setEnabled(true);
                btnSave.getBackground().setAlpha(255);
                list.clear();
                minuslist.clear();
                sum = 0;
                sub = 0;
                AllDatalist.clear();
                array.setText("");
                rl_memory.setVisibility(View.GONE);
                buttql.setVisibility(View.GONE);
                btnSave.setVisibility(View.VISIBLE);
                buttql.setText("0");
            }
        });


        //Number 0 Click Listner......
        btn_num_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String up = tvHistory.getText().toString().trim();
                String char_value;

                // Unlike digits 1 to 9, zero needs a non-empty amount, so a zero is never the
                // first character typed into an empty field. Both need the amount under 14
                // characters, so it holds at most 14.
                if (str.length() > 0 && str.length() < 14) {
                    // An operator in the amount means it shows the running result plus a sign, so
                    // the digit starts a new operand and replaces the whole field. The history
                    // still gets the digit appended below.
                    if (str.contains("+") || str.contains("-") || str.contains("×") || str.contains("÷")) {
                        etAmount.setText("0");
                    } else {
                        if (!up.isEmpty()) {
                            char_value = a_2.h(up, 1);
                            if (char_value.equals("+") || char_value.equals("-") || char_value.equals("×") || char_value.equals("÷")) {
                                etAmount.setText("0");
                            } else {
                                // The history is cut at every operator sign, so the last piece is
                                // the operand being typed. For example "12+34" gives ["12", "34"]
                                // and the last piece is "34". A single piece means there is no
                                // operator yet, so the digit is appended to the amount as it
                                // stands.
                                String[] spl_str = up.split("[-+×÷]");
                                if (spl_str.length > 1) {
                                    ViewUtils.setEditText(spl_str[spl_str.length - 1], "0", etAmount);

                                } else {
                                    etAmount.append("0");
                                }
                            }
                        } else {
                            etAmount.setText("0");
                        }
                    }


                    // The history always gets the digit, whichever branch set the amount, so it
                    // keeps the whole expression while the amount shows only the current operand
                    // or result.
                    tvHistory.append("0");
                    // The cursor is kept at the end so the next key always extends the visible
                    // number.
                    etAmount.setSelection(etAmount.getText().length());

                    calculate_history();

                }
            }
        });

        //Number 1 Click Listner......
        btn_num_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String up = tvHistory.getText().toString().trim();
                String char_value;

                if (str.length() < 14) {
                    if (str.contains("+") || str.contains("-") || str.contains("×") || str.contains("÷")) {
                        etAmount.setText("1");
                    } else {

                        if (!up.isEmpty()) {
                            char_value = a_2.h(up, 1);
                            if (char_value.equals("+") || char_value.equals("-") || char_value.equals("×") || char_value.equals("÷")) {
                                etAmount.setText("1");
                            } else {
                                String[] spl_str = up.split("[-+×÷]");
                                if (spl_str.length > 1) {
                                    ViewUtils.setEditText(spl_str[spl_str.length - 1], "1", etAmount);
                                } else {
                                    etAmount.append("1");
                                }
                            }
                        } else {
                            etAmount.setText("1");
                        }
                    }


                    tvHistory.append("1");
                    etAmount.setSelection(etAmount.getText().length());

                    calculate_history();
                }


            }
        });

        btn_num_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String up = tvHistory.getText().toString().trim();
                String char_value;
                if (str.length() < 14) {

                    if (str.contains("+") || str.contains("-") || str.contains("×") || str.contains("÷")) {
                        etAmount.setText("2");
                    } else {
                        if (!up.isEmpty()) {
                            char_value = a_2.h(up, 1);
                            if (char_value.equals("+") || char_value.equals("-") || char_value.equals("×") || char_value.equals("÷")) {
                                etAmount.setText("2");
                            } else {
                                String[] spl_str = up.split("[-+×÷]");
                                if (spl_str.length > 1) {
                                    ViewUtils.setEditText(spl_str[spl_str.length - 1], "2", etAmount);
                                } else {
                                    etAmount.append("2");
                                }
                            }
                        } else {
                            etAmount.setText("2");
                        }
                    }


                    tvHistory.append("2");
                    etAmount.setSelection(etAmount.getText().length());

                    calculate_history();
                }
            }
        });


        btn_num_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String up = tvHistory.getText().toString().trim();

                String char_value;
                if (str.length() < 14) {

                    if (str.contains("+") || str.contains("-") || str.contains("×") || str.contains("÷")) {
                        etAmount.setText("3");
                    } else {
                        if (!up.isEmpty()) {
                            char_value = a_2.h(up, 1);
                            if (char_value.equals("+") || char_value.equals("-") || char_value.equals("×") || char_value.equals("÷")) {
                                etAmount.setText("3");
                            } else {
                                String[] spl_str = up.split("[-+×÷]");
                                if (spl_str.length > 1) {
                                    ViewUtils.setEditText(spl_str[spl_str.length - 1], "3", etAmount);
                                } else {
                                    etAmount.append("3");
                                }
                            }
                        } else {
                            etAmount.setText("3");
                        }
                    }


                    tvHistory.append("3");
                    etAmount.setSelection(etAmount.getText().length());

                    calculate_history();
                }
            }
        });

        btn_num_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String up = tvHistory.getText().toString().trim();
                String char_value;

                if (str.length() < 14) {

                    if (str.contains("+") || str.contains("-") || str.contains("×") || str.contains("÷")) {
                        etAmount.setText("4");
                    } else {
                        if (!up.isEmpty()) {
                            char_value = a_2.h(up, 1);
                            if (char_value.equals("+") || char_value.equals("-") || char_value.equals("×") || char_value.equals("÷")) {
                                etAmount.setText("4");
                            } else {
                                String[] spl_str = up.split("[-+×÷]");
                                if (spl_str.length > 1) {
                                    ViewUtils.setEditText(spl_str[spl_str.length - 1], "4", etAmount);
                                } else {
                                    etAmount.append("4");
                                }
                            }
                        } else {
                            etAmount.setText("4");
                        }
                    }


                    tvHistory.append("4");
                    etAmount.setSelection(etAmount.getText().length());

                    calculate_history();
                }
            }
        });

        btn_num_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String up = tvHistory.getText().toString().trim();
                String char_value;

                if (str.length() < 14) {

                    if (str.contains("+") || str.contains("-") || str.contains("×") || str.contains("÷")) {
                        etAmount.setText("5");
                    } else {
                        if (!up.isEmpty()) {
                            char_value = a_2.h(up, 1);
                            if (char_value.equals("+") || char_value.equals("-") || char_value.equals("×") || char_value.equals("÷")) {
                                etAmount.setText("5");
                            } else {
                                String[] spl_str = up.split("[-+×÷]");
                                if (spl_str.length > 1) {
                                    ViewUtils.setEditText(spl_str[spl_str.length - 1], "5", etAmount);
                                } else {
                                    etAmount.append("5");
                                }
                            }
                        } else {
                            etAmount.setText("5");
                        }
                    }


                    tvHistory.append("5");
                    etAmount.setSelection(etAmount.getText().length());

                    calculate_history();
                }
            }
        });

        btn_num_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String up = tvHistory.getText().toString().trim();
                String char_value;
                if (str.length() < 14) {

                    if (str.contains("+") || str.contains("-") || str.contains("×") || str.contains("÷")) {
                        etAmount.setText("6");
                    } else {
                        if (!up.isEmpty()) {
                            char_value = a_2.h(up, 1);
                            if (char_value.equals("+") || char_value.equals("-") || char_value.equals("×") || char_value.equals("÷")) {
                                etAmount.setText("6");
                            } else {
                                String[] spl_str = up.split("[-+×÷]");
                                if (spl_str.length > 1) {
                                    ViewUtils.setEditText(spl_str[spl_str.length - 1], "6", etAmount);
                                } else {
                                    etAmount.append("6");
                                }
                            }
                        } else {
                            etAmount.setText("6");
                        }
                    }


                    tvHistory.append("6");
                    etAmount.setSelection(etAmount.getText().length());

                    calculate_history();
                }
            }
        });

        btn_num_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String up = tvHistory.getText().toString().trim();
                String char_value;

                if (str.length() < 14) {

                    if (str.contains("+") || str.contains("-") || str.contains("×") || str.contains("÷")) {
                        etAmount.setText("7");
                    } else {
                        if (!up.isEmpty()) {
                            char_value = a_2.h(up, 1);
                            if (char_value.equals("+") || char_value.equals("-") || char_value.equals("×") || char_value.equals("÷")) {
                                etAmount.setText("7");
                            } else {
                                String[] spl_str = up.split("[-+×÷]");
                                if (spl_str.length > 1) {
                                    ViewUtils.setEditText(spl_str[spl_str.length - 1], "7", etAmount);
                                } else {
                                    etAmount.append("7");
                                }
                            }
                        } else {
                            etAmount.setText("7");
                        }
                    }


                    tvHistory.append("7");
                    etAmount.setSelection(etAmount.getText().length());

                    calculate_history();
                }
            }
        });

        btn_num_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String up = tvHistory.getText().toString().trim();
                String char_value;
                if (str.length() < 14) {

                    if (str.contains("+") || str.contains("-") || str.contains("×") || str.contains("÷")) {
                        etAmount.setText("8");
                    } else {
                        if (!up.isEmpty()) {
                            char_value = a_2.h(up, 1);
                            if (char_value.equals("+") || char_value.equals("-") || char_value.equals("×") || char_value.equals("÷")) {
                                etAmount.setText("8");
                            } else {
                                String[] spl_str = up.split("[-+×÷]");
                                if (spl_str.length > 1) {
                                    ViewUtils.setEditText(spl_str[spl_str.length - 1], "8", etAmount);
                                } else {
                                    etAmount.append("8");
                                }
                            }
                        } else {
                            etAmount.setText("8");
                        }
                    }


                    tvHistory.append("8");
                    etAmount.setSelection(etAmount.getText().length());

                    calculate_history();
                }
            }
        });

        btn_num_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String up = tvHistory.getText().toString().trim();
                String char_value;
                if (str.length() < 14) {

                    if (str.contains("+") || str.contains("-") || str.contains("×") || str.contains("÷")) {
                        etAmount.setText("9");
                    } else {
                        if (!up.isEmpty()) {
                            char_value = a_2.h(up, 1);
                            if (char_value.equals("+") || char_value.equals("-") || char_value.equals("×") || char_value.equals("÷")) {
                                etAmount.setText("9");
                            } else {
                                String[] spl_str = up.split("[-+×÷]");
                                if (spl_str.length > 1) {
                                    ViewUtils.setEditText(spl_str[spl_str.length - 1], "9", etAmount);
                                } else {
                                    etAmount.append("9");
                                }
                            }
                        } else {
                            etAmount.setText("9");
                        }
                    }


                    tvHistory.append("9");
                    etAmount.setSelection(etAmount.getText().length());

                    calculate_history();
                }
            }
        });

        btn_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                if (str.length() > 0 && str.length() < 14) {
                    // A dot is added only to a plain number that has no dot yet. An amount already
                    // showing result plus sign instead gets a new operand "0.". An amount of 14
                    // characters or more, with no sign, takes no dot at all.
                    if (!str.contains(".") && !str.contains("+") && !str.contains("-") && !str.contains("×") && !str.contains("÷")) {
                        etAmount.append(".");
                        String up = tvHistory.getText().toString().trim();
                        if (!up.isEmpty()) {
                            // The history gets "." only if it does not already end with one, so
                            // repeated presses never stack dots there.
                            if (!up.substring((up.length() - 1)).equals(".")) {
                                tvHistory.append(".");
                            }
                        } else {
                            tvHistory.append(".");
                        }
                        etAmount.setSelection(etAmount.getText().length());
                    } else {
                        if (str.contains("+") || str.contains("-") || str.contains("×") || str.contains("÷")) {
                            etAmount.setText("0.");
                            String up = tvHistory.getText().toString().trim();
                            if (!up.isEmpty()) {
                                if (!up.substring((up.length() - 1)).equals(".")) {
                                    tvHistory.append("0.");
                                }
                            } else {
                                tvHistory.append("0.");
                            }
                            etAmount.setSelection(etAmount.getText().length());
                        }
                    }
                } else {
                    // An empty amount starts with "0." so the decimal never appears without a
                    // leading digit.
                    if (str.length() == 0) {
                        etAmount.setText("0.");
                        String up = tvHistory.getText().toString().trim();
                        if (!up.isEmpty()) {
                            if (!up.substring((up.length() - 1)).equals(".")) {
                                tvHistory.append("0.");
                            }
                        } else {
                            tvHistory.append("0.");
                        }
                        etAmount.setSelection(etAmount.getText().length());
                    }
                }
            }
        });
        btn_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String strHistroey = tvHistory.getText().toString().trim();

                // After a percentage the history still holds the "%" expression. It is replaced by
                // the result text so the new operator chains onto the computed value. The same
                // step is repeated for -, × and ÷.
                if (strHistroey.contains("%")) {
                    tvHistory.setText("");
                    tvHistory.setText(tvResult.getText().toString());
                }
                // Operators allow 14 characters, one more than digits do. A full 14-digit amount
                // can therefore still take an operator even though it takes no more digits.
                if (str.length() > 0 && str.length() < 15) {
                    String sofar = a_2.h(str, 1);
                    // Nothing happens when the amount already holds this same sign or when sofar
                    // equals ".".
                    if (!str.contains("+") && !sofar.equals(".")) {
                        String up = tvHistory.getText().toString().trim();
                        if (!str.contains("-") && !str.contains("×") && !str.contains("÷")) {
                            if (!up.isEmpty()) {
                                String char_value = a_2.h(up, 1);

                                // When char_value is another operator, the history goes to
                                // ViewUtils.setTextView with his_value and the new sign instead of
                                // being appended to. Pressing a second operator this way does not
                                // put two signs side by side.
                                if (char_value.equals("-") || char_value.equals("×") || char_value.equals("÷")) {
                                    String his_value = a_2.i(up, 1, 0);
                                    ViewUtils.setTextView(his_value, "+", tvHistory);
                                } else {
                                    tvHistory.append("+");
                                }

                                // The amount field is loaded with the running result followed by
                                // the sign, so the result becomes the left operand. If the history
                                // is empty, none of this runs.
                                String res_value = tvResult.getText().toString().trim();
                                ViewUtils.setEditText(res_value, "+", etAmount);
                                ViewUtils.setCursorPosition(res_value, 1, etAmount);


                            }

                        } else {
                            // The amount already holds a different operator, so that sign is
                            // swapped for "+" in both the history and the amount instead of a
                            // second one being added.
                            String up_substring = str.substring((0), ViewUtils.setTextAndGetRemaining(a_2.i(up, 1, 0), "+", tvHistory, str, 1));
                            ViewUtils.setEditText(up_substring, "+", etAmount);
                            ViewUtils.setCursorPosition(up_substring, 1, etAmount);

                        }
                        calculate_history();


                    }
                }

            }
        });
        btn_Reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An amount that is not a plain number, or an empty result, makes parseDouble
                // throw NumberFormatException. It is caught below, so that press changes nothing.
                try {

                    if (!etAmount.getText().toString().trim().isEmpty()) {
                        double tips_percent_first = Double.parseDouble(etAmount.getText().toString().trim());
                        double tips_percent = tips_percent_first / 100;

                        double result = Double.parseDouble(tvResult.getText().toString().trim());
                        String his = tvHistory.getText().toString().trim();
                        // An amount ending in an operator has no percentage applied.
                        if (!etAmount.getText().toString().endsWith("+") && !etAmount.getText().toString().endsWith("-") && !etAmount.getText().toString().endsWith("×") && !etAmount.getText().toString().endsWith("÷")) {
                            // The typed amount is removed from the history, and the sign that was
                            // in front of it picks the percentage rule. For example "200+10"
                            // becomes "200+", which ends with "+".
                            String remv_equal = his.replace(etAmount.getText().toString(), "");
                            if (etAmount.getText().toString().length() > 0 && etAmount.getText().toString().length() < 15) {
                                //percentage calculation
                                if (remv_equal.endsWith("+")) {
                                    // For "+" the result is taken to hold base plus p, so the base
                                    // is recovered and p percent is added. For example "200+10"
                                    // with result 210 gives base 200 and then 200 / 100 × 10 + 200
                                    // = 220.
                                    double res_minus = Double.parseDouble(tvResult.getText().toString()) - tips_percent_first;
                                    double finals = (res_minus / 100.0) * tips_percent_first + res_minus;
                                    k = finals;

                                    // "##.##" with US symbols keeps at most two decimals and
                                    // always uses a period, so the text can be read back with
                                    // Double.parseDouble. For example 220.456 becomes "220.46" and
                                    // 2.5 stays "2.5".
                                    DecimalFormat df12 = new DecimalFormat("##.##", new DecimalFormatSymbols(java.util.Locale.US));
                                    String finalsText = df12.format(k);

                                    tvResult.setText(finalsText);
                                    etAmount.setText("");
                                    etAmount.setText(finalsText);
                                    // last_value keeps the numeric percentage result, next to the
                                    // formatted text shown in the fields.
                                    last_value=k;
                                } else if (remv_equal.endsWith("-")) {
                                    // For "-" the result is taken to hold base minus p, so the
                                    // base is recovered and p percent is taken off. For example
                                    // "200-10" with result 190 gives base 200 and then 200 - 20 =
                                    // 180.
                                    double res_plus = Double.parseDouble(tvResult.getText().toString()) + tips_percent_first;
                                    double finals1 = res_plus - (res_plus / 100.0) * tips_percent_first;
                                    k = finals1;
                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(java.util.Locale.US));

                                    String finals1Text = df.format(k);
                                    tvResult.setText(finals1Text);
                                    etAmount.setText("");
                                    etAmount.setText(finals1Text);
                                    last_value=k;
                                } else if (remv_equal.endsWith("×")) {

                                    // For "×" the product is scaled down by 100. For example
                                    // "200×10" with result 2000 gives 20, which is 10% of 200.
                                    double multiply = Double.parseDouble(tvResult.getText().toString()) / 100;
                                    k = multiply;

                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(java.util.Locale.US));

                                    String multiplyText = df.format(k);

                                    tvResult.setText(multiplyText);
                                    etAmount.setText("");
                                    etAmount.setText(multiplyText);
                                    last_value=k;

                                } else if (remv_equal.endsWith("÷")) {
                                    // For "÷" the quotient is scaled up by 100. For example
                                    // "200÷10" with result 20 gives 2000, which is 200 divided by
                                    // 0.10.
                                    double multiply = Double.parseDouble(tvResult.getText().toString()) * 100;
                                    k = multiply;
                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(java.util.Locale.US));

                                    String multiplyText = df.format(k);
                                    String finalMultiply = String.valueOf(k);
                                    tvResult.setText(multiplyText);
                                    etAmount.setText("");
                                    etAmount.setText(multiplyText);
                                    // Here last_value is parsed back from the two-decimal text,
                                    // not taken from the unrounded k.
                                    last_value=Double.parseDouble(multiplyText);
                                } else {

                                    // With no operator, the amount alone is turned into a
                                    // fraction: 50 gives a result of 0.5. String.valueOf on a
                                    // double writes "50.0" into the history, not "50".
                                    tvHistory.setText(String.valueOf(tips_percent_first));
                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(java.util.Locale.US));

                                    String amountt = df.format(tips_percent);

                                    tvResult.setText("");
                                    tvResult.setText(amountt);
                                    history_visibility();
                                    last_value = Double.parseDouble(String.valueOf(amountt));

                                }


                                // The "%" in the history marks a finished percentage. The next
                                // press of an operator sees it and restarts the history from the
                                // result.
                                tvHistory.append("%");
                            }
                        } else {
                            String arr = tvHistory.getText().toString().trim();
                            String arr_char = arr.substring(arr.length() - 1);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        //minus click listner....
        btn_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String strHistroey = tvHistory.getText().toString().trim();
                if (strHistroey.contains("%")) {
                    tvHistory.setText("");
                    tvHistory.setText(tvResult.getText().toString());
                }
                if (str.length() > 0 && str.length() < 15) {
                    String sofar = a_2.h(str, 1);
                    if (!str.contains("-") && !sofar.equals(".")) {
                        String up = tvHistory.getText().toString().trim();
                        if (!str.contains("+") && !str.contains("×") && !str.contains("÷")) {
                            if (!up.isEmpty()) {
                                String char_value = a_2.h(up, 1);
                                if (char_value.equals("+") || char_value.equals("×") || char_value.equals("÷")) {
                                    String his_value = a_2.i(up, 1, 0);
                                    ViewUtils.setTextView(his_value, "-", tvHistory);
                                } else {
                                    tvHistory.append("-");
                                }

                                String res_value = tvResult.getText().toString().trim();
                                ViewUtils.setEditText(res_value, "-", etAmount);
                                ViewUtils.setCursorPosition(res_value, 1, etAmount);
                            }

                        } else {
                            String up_substring = str.substring((0), ViewUtils.setTextAndGetRemaining(a_2.i(up, 1, 0), "-", tvHistory, str, 1));
                            ViewUtils.setEditText(up_substring, "-", etAmount);
                            ViewUtils.setCursorPosition(up_substring, 1, etAmount);

                        }
                        calculate_history();
                    }
                }
            }
        });


        //Multiples click listner....
        btn_multiply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String strHistroey = tvHistory.getText().toString().trim();
                if (strHistroey.contains("%")) {
                    tvHistory.setText("");
                    tvHistory.setText(tvResult.getText().toString());
                }
                if (str.length() > 0 && str.length() < 15) {
                    String sofar = a_2.h(str, 1);
                    if (!str.contains("×") && !sofar.equals(".")) {
                        String up = tvHistory.getText().toString().trim();
                        if (!str.contains("-") && !str.contains("+") && !str.contains("÷")) {
                            if (!up.isEmpty()) {
                                String char_value = a_2.h(up, 1);
                                if (char_value.equals("-") || char_value.equals("+") || char_value.equals("÷")) {
                                    String his_value = a_2.i(up, 1, 0);
                                    ViewUtils.setTextView(his_value, "×", tvHistory);
                                } else {
                                    tvHistory.append("×");
                                }
                                String res_value = tvResult.getText().toString().trim();
                                ViewUtils.setEditText(res_value, "×", etAmount);
                                ViewUtils.setCursorPosition(res_value, 1, etAmount);

                            }

                        } else {
                            String up_substring = str.substring((0), ViewUtils.setTextAndGetRemaining(a_2.i(up, 1, 0), "×", tvHistory, str, 1));
                            ViewUtils.setEditText(up_substring, "×", etAmount);
                            ViewUtils.setCursorPosition(up_substring, 1, etAmount);
                        }
                        calculate_history();
                    }
                }
            }
        });

        btn_divide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String str = etAmount.getText().toString().trim();
                String strHistroey = tvHistory.getText().toString().trim();
                if (strHistroey.contains("%")) {
                    tvHistory.setText("");
                    tvHistory.setText(tvResult.getText().toString());
                }
                if (str.length() > 0 && str.length() < 15) {
                    String sofar = a_2.h(str, 1);
                    if (!str.contains("÷") && !sofar.equals(".")) {
                        String up = tvHistory.getText().toString().trim();
                        if (!str.contains("-") && !str.contains("+") && !str.contains("×")) {
                            if (!up.isEmpty()) {
                                String char_value = a_2.h(up, 1);

                                if (char_value.equals("-") || char_value.equals("+") || char_value.equals("×")) {
                                    String his_value = a_2.i(up, 1, 0);
                                    ViewUtils.setTextView(his_value, "÷", tvHistory);
                                } else {
                                    tvHistory.append("÷");
                                }

                                String res_value = tvResult.getText().toString().trim();
                                ViewUtils.setEditText(res_value, "÷", etAmount);
                                ViewUtils.setCursorPosition(res_value, 1, etAmount);


                            }

                        } else {
                            String up_substring = str.substring((0), ViewUtils.setTextAndGetRemaining(a_2.i(up, 1, 0), "÷", tvHistory, str, 1));
                            ViewUtils.setEditText(up_substring, "÷", etAmount);
                            ViewUtils.setCursorPosition(up_substring, 1, etAmount);

                        }
                        calculate_history();
                    }
                }
            }
        });

        btn_equal.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {

                String resultStr = tvResult.getText().toString().trim();
                // Remove any non‐numeric characters like leading '=' or spaces
                resultStr = resultStr.replaceAll("[^0-9.]", "");

                if (resultStr.isEmpty()) {
                    // nothing to copy
                    etAmount.setText("");
                    return;
                }

                double amount = Double.parseDouble(resultStr);
                // A zero result clears the field instead of showing "0".
                if(amount <= 0){
                    etAmount.setText("");
                }else {

                // Format to two‐decimal place (using US locale for period as decimal separator)
                DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(java.util.Locale.US));
                String formatted = df.format(amount);

                etAmount.setText(formatted);
                etAmount.setSelection(formatted.length());
                }
            }
        });


        ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backSpace();
            }
        });
        // The back button erases like the clear icon instead of leaving the screen.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backSpace();
            }
        });

    }

}

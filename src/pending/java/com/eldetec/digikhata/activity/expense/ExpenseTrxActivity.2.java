package com.eldetec.digikhata.activity.expense;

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
import com.eldetec.digikhata.activity.StaffBook.CalcTextUtils;
import com.eldetec.digikhata.utilis.ParentClass;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Expense amount entry with a built-in calculator. etAmount holds the operand being typed, or the
 * result plus a pending operator. tvHistory holds the whole expression, and tvResult holds the
 * running result.
 */
public class ExpenseTrxActivity extends ParentClass {

    Button btn_equal, btn_Reminder, btn_clear, btn_dot, btn_divide, btn_multiply, btn_minus, btn_plus, btn_AllClear, buttql;
    ImageButton btn_back;
    RelativeLayout rl_memory, rlIbans;
    TextView array;
    private ImageButton ibClear;
    private RelativeLayout rlHistory;
    private TextView tvHistory, tvResult, tvInvalid;
    private EditText etAmount, etDetails;
    private Button btnSave;

    /**
     * Static, so this value is shared by every instance of the activity.
     */
    private static String d1;
    int i;
    double sum = 0.0;
    double sub = 0.0;
    double last_value = 0.0;
    // creating list for storing calculation history
    ArrayList<Double> list;
    ArrayList<String> minuslist;
    ArrayList<Double> AllDatalist;
    /**
     * Holds the last value computed by the percent key.
     */
    double k;

    //Method for Initializing calculator
    private void calculator() {

        //input field back button
        btn_back = findViewById(R.id.btn_back);

        //defining button for controlling text field clear button
        btn_clear = findViewById(R.id.btn_clear);

        //Adding keypad integer button
        Button btn_0 = findViewById(R.id.btn_0);
        Button btn_1 = findViewById(R.id.btn_1);
        Button btn_2 = findViewById(R.id.btn_2);
        Button btn_3 = findViewById(R.id.btn_3);
        Button btn_4 = findViewById(R.id.btn_4);
        Button btn_5 = findViewById(R.id.btn_5);
        Button btn_6 = findViewById(R.id.btn_6);
        Button btn_7 = findViewById(R.id.btn_7);
        Button btn_8 = findViewById(R.id.btn_8);
        Button btn_9 = findViewById(R.id.btn_9);

        //Calculator buttons
        btn_dot = findViewById(R.id.btn_dot);
        btn_equal = findViewById(R.id.btn_equal);
        btn_plus = findViewById(R.id.btn_plus);
        btn_minus = findViewById(R.id.btn_minus);
        btn_multiply = findViewById(R.id.btn_multiply);
        btn_divide = findViewById(R.id.btn_divide);


        ImageButton ibNext = findViewById(R.id.btn_next);
        ibNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Focus moves to the details field only while the rlIbans row is shown. Otherwise
                // the key does nothing.
                if (rlIbans.getVisibility() == View.VISIBLE) {
                    etDetails.requestFocus();

                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // SHOW_IMPLICIT asks for the keyboard without forcing it. Any failure is
                        // only logged, and the focus change above still stands.
                        imm.showSoftInput(etDetails, InputMethodManager.SHOW_IMPLICIT);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Clears only what is on screen. The stored lists and the sum and sub totals are kept,
        // unlike btn_AllClear.
        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etAmount.setText("");
                tvHistory.setText("");
                tvResult.setText("");
                tvInvalid.setVisibility(View.GONE);
                rlHistory.setVisibility(View.GONE);
                btnSave.setEnabled(true);
                // Full opacity goes with setEnabled(true), so Save looks active again.
                btnSave.getBackground().setAlpha(255);
            }
        });
        // Resets the display and all stored state. It empties the three lists, zeroes sum and sub,
        // hides the memory row and buttql, and shows Save.
        btn_AllClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etAmount.setText("");
                tvHistory.setText("");
                tvResult.setText("");
                tvInvalid.setVisibility(View.GONE);
                rlHistory.setVisibility(View.GONE);
                btnSave.setEnabled(true);
                btnSave.getBackground().setAlpha(255);
                list.clear();
                minuslist.clear();
                sum = 0.0;
                sub = 0.0;
                AllDatalist.clear();
                array.setText("");
                rl_memory.setVisibility(View.GONE);
                buttql.setVisibility(View.GONE);
                btnSave.setVisibility(View.VISIBLE);
                // buttql is reset to "0" while hidden, so it starts from zero when shown again.
                buttql.setText("0");
            }
        });

        //zero digit add button onclick
        btn_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                // Zero is ignored on an empty amount, so a fresh amount cannot start with a 0 key
                // press. The other digit keys only check the upper limit.
                if (strAmt.length() > 0 && strAmt.length() < 14) {
                    // The amount field holds either a plain operand or the result plus a trailing
                    // operator. Any operator in it means the digit starts a new operand.
                    if (!strAmt.contains("+") && !strAmt.contains("-") && !strAmt.contains("×") && !strAmt.contains("÷")) {
                        String textHistory = tvHistory.getText().toString().trim();
                        if (!textHistory.isEmpty()) {
                            String str_check = a_2.h(textHistory, 1);
                            // The history ends in an operator while the amount does not, so the
                            // digit starts the next operand.
                            if (str_check.equals("+") || str_check.equals("-") || str_check.equals("×") || str_check.equals("÷")) {
                                etAmount.setText("0");
                            } else {
                                // The '-' is placed first in the character class so it is taken
                                // literally. The last piece is the operand being typed.
                                String[] splitStr = textHistory.split("[-+×÷]");
                                // With more than one piece, the history holds an expression, and
                                // the amount is rebuilt from the last operand together with the
                                // new digit.
                                if (splitStr.length > 1) {
                                    CalcTextUtils.setEditText(splitStr[splitStr.length - 1], "0", etAmount);
                                } else {
                                    // With no operator in the history, the history and the amount
                                    // hold the same number, so a plain append keeps them in step.
                                    etAmount.append("0");
                                }
                            }
                        } else {
                            etAmount.setText("0");
                        }
                    } else {
                        etAmount.setText("0");
                    }
                    // The history gets the digit in every branch, so it always holds the full
                    // expression even when the amount field was reset.
                    tvHistory.append("0");
                    etAmount.setSelection(etAmount.getText().length());
                    // This runs after the history is updated so that it sees the new digit.
                    calculate_history();
                }

            }
        });

        //one digit add button onclick
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                // The 14-character limit counts the whole amount text, including any trailing
                // operator.
                if (strAmt.length() < 14) {
                    if (!strAmt.contains("+") && !strAmt.contains("-") && !strAmt.contains("×") && !strAmt.contains("÷")) {
                        String textHistory = tvHistory.getText().toString().trim();
                        if (!textHistory.isEmpty()) {
                            String str_check = a_2.h(textHistory, 1);
                            if (str_check.equals("+") || str_check.equals("-") || str_check.equals("×") || str_check.equals("÷")) {
                                etAmount.setText("1");
                            } else {
                                String[] splitStr = textHistory.split("[-+×÷]");
                                if (splitStr.length > 1) {
                                    CalcTextUtils.setEditText(splitStr[splitStr.length - 1], "1", etAmount);
                                } else {
                                    etAmount.append("1");
                                }
                            }
                        } else {
                            etAmount.setText("1");
                        }
                    } else {
                        etAmount.setText("1");
                    }
                    tvHistory.append("1");
                    etAmount.setSelection(etAmount.getText().length());
                    calculate_history();
                }
            }
        });

        //two digit add button onclick
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                if (strAmt.length() < 14) {
                    if (!strAmt.contains("+") && !strAmt.contains("-") && !strAmt.contains("×") && !strAmt.contains("÷")) {
                        String textHistory = tvHistory.getText().toString().trim();
                        if (!textHistory.isEmpty()) {
                            String str_check = a_2.h(textHistory, 1);
                            if (str_check.equals("+") || str_check.equals("-") || str_check.equals("×") || str_check.equals("÷")) {
                                etAmount.setText("2");
                            } else {
                                String[] splitStr = textHistory.split("[-+×÷]");
                                if (splitStr.length > 1) {
                                    CalcTextUtils.setEditText(splitStr[splitStr.length - 1], "2", etAmount);
                                } else {
                                    etAmount.append("2");
                                }
                            }
                        } else {
                            etAmount.setText("2");
                        }
                    } else {
                        etAmount.setText("2");
                    }
                    tvHistory.append("2");
                    etAmount.setSelection(etAmount.getText().length());
                    calculate_history();
                }
            }
        });

        //three digit add button onclick
        btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                if (strAmt.length() < 14) {
                    if (!strAmt.contains("+") && !strAmt.contains("-") && !strAmt.contains("×") && !strAmt.contains("÷")) {
                        String textHistory = tvHistory.getText().toString().trim();
                        if (!textHistory.isEmpty()) {
                            String str_check = a_2.h(textHistory, 1);
                            if (str_check.equals("+") || str_check.equals("-") || str_check.equals("×") || str_check.equals("÷")) {
                                etAmount.setText("3");
                            } else {
                                String[] splitStr = textHistory.split("[-+×÷]");
                                if (splitStr.length > 1) {
                                    CalcTextUtils.setEditText(splitStr[splitStr.length - 1], "3", etAmount);
                                } else {
                                    etAmount.append("3");
                                }
                            }
                        } else {
                            etAmount.setText("3");
                        }
                    } else {
                        etAmount.setText("3");
                    }
                    tvHistory.append("3");
                    etAmount.setSelection(etAmount.getText().length());
                    calculate_history();
                }
            }
        });

        //four digit add button onclick
        btn_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                if (strAmt.length() < 14) {
                    if (!strAmt.contains("+") && !strAmt.contains("-") && !strAmt.contains("×") && !strAmt.contains("÷")) {
                        String textHistory = tvHistory.getText().toString().trim();
                        if (!textHistory.isEmpty()) {
                            String str_check = a_2.h(textHistory, 1);
                            if (str_check.equals("+") || str_check.equals("-") || str_check.equals("×") || str_check.equals("÷")) {
                                etAmount.setText("4");
                            } else {
                                String[] splitStr = textHistory.split("[-+×÷]");
                                if (splitStr.length > 1) {
                                    CalcTextUtils.setEditText(splitStr[splitStr.length - 1], "4", etAmount);
                                } else {
                                    etAmount.append("4");
                                }
                            }
                        } else {
                            etAmount.setText("4");
                        }
                    } else {
                        etAmount.setText("4");
                    }
                    tvHistory.append("4");
                    etAmount.setSelection(etAmount.getText().length());
                    calculate_history();
                }
            }
        });

        //five digit add button onclick
        btn_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                if (strAmt.length() < 14) {
                    if (!strAmt.contains("+") && !strAmt.contains("-") && !strAmt.contains("×") && !strAmt.contains("÷")) {
                        String textHistory = tvHistory.getText().toString().trim();
                        if (!textHistory.isEmpty()) {
                            String str_check = a_2.h(textHistory, 1);
                            if (str_check.equals("+") || str_check.equals("-") || str_check.equals("×") || str_check.equals("÷")) {
                                etAmount.setText("5");
                            } else {
                                String[] splitStr = textHistory.split("[-+×÷]");
                                if (splitStr.length > 1) {
                                    CalcTextUtils.setEditText(splitStr[splitStr.length - 1], "5", etAmount);
                                } else {
                                    etAmount.append("5");
                                }
                            }
                        } else {
                            etAmount.setText("5");
                        }
                    } else {
                        etAmount.setText("5");
                    }
                    tvHistory.append("5");
                    etAmount.setSelection(etAmount.getText().length());
                    calculate_history();
                }
            }
        });

        //six digit add button onclick
        btn_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                if (strAmt.length() < 14) {
                    if (!strAmt.contains("+") && !strAmt.contains("-") && !strAmt.contains("×") && !strAmt.contains("÷")) {
                        String textHistory = tvHistory.getText().toString().trim();
                        if (!textHistory.isEmpty()) {
                            String str_check = a_2.h(textHistory, 1);
                            if (str_check.equals("+") || str_check.equals("-") || str_check.equals("×") || str_check.equals("÷")) {
                                etAmount.setText("6");
                            } else {
                                String[] splitStr = textHistory.split("[-+×÷]");
                                if (splitStr.length > 1) {
                                    CalcTextUtils.setEditText(splitStr[splitStr.length - 1], "6", etAmount);
                                } else {
                                    etAmount.append("6");
                                }
                            }
                        } else {
                            etAmount.setText("6");
                        }
                    } else {
                        etAmount.setText("6");
                    }
                    tvHistory.append("6");
                    etAmount.setSelection(etAmount.getText().length());
                    calculate_history();
                }
            }
        });

        //seven digit add button onclick
        btn_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                if (strAmt.length() < 14) {
                    if (!strAmt.contains("+") && !strAmt.contains("-") && !strAmt.contains("×") && !strAmt.contains("÷")) {
                        String textHistory = tvHistory.getText().toString().trim();
                        if (!textHistory.isEmpty()) {
                            String str_check = a_2.h(textHistory, 1);
                            if (str_check.equals("+") || str_check.equals("-") || str_check.equals("×") || str_check.equals("÷")) {
                                etAmount.setText("7");
                            } else {
                                String[] splitStr = textHistory.split("[-+×÷]");
                                if (splitStr.length > 1) {
                                    CalcTextUtils.setEditText(splitStr[splitStr.length - 1], "7", etAmount);
                                } else {
                                    etAmount.append("7");
                                }
                            }
                        } else {
                            etAmount.setText("7");
                        }
                    } else {
                        etAmount.setText("7");
                    }
                    tvHistory.append("7");
                    etAmount.setSelection(etAmount.getText().length());
                    calculate_history();
                }
            }
        });

        //eight digit add button onclick
        btn_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                if (strAmt.length() < 14) {
                    if (!strAmt.contains("+") && !strAmt.contains("-") && !strAmt.contains("×") && !strAmt.contains("÷")) {
                        String textHistory = tvHistory.getText().toString().trim();
                        if (!textHistory.isEmpty()) {
                            String str_check = a_2.h(textHistory, 1);
                            if (str_check.equals("+") || str_check.equals("-") || str_check.equals("×") || str_check.equals("÷")) {
                                etAmount.setText("8");
                            } else {
                                String[] splitStr = textHistory.split("[-+×÷]");
                                if (splitStr.length > 1) {
                                    CalcTextUtils.setEditText(splitStr[splitStr.length - 1], "8", etAmount);
                                } else {
                                    etAmount.append("8");
                                }
                            }
                        } else {
                            etAmount.setText("8");
                        }
                    } else {
                        etAmount.setText("8");
                    }
                    tvHistory.append("8");
                    etAmount.setSelection(etAmount.getText().length());
                    calculate_history();
                }
            }
        });

        //nine digit add button onclick
        btn_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                if (strAmt.length() < 14) {
                    if (!strAmt.contains("+") && !strAmt.contains("-") && !strAmt.contains("×") && !strAmt.contains("÷")) {
                        String textHistory = tvHistory.getText().toString().trim();
                        if (!textHistory.isEmpty()) {
                            String str_check = a_2.h(textHistory, 1);
                            if (str_check.equals("+") || str_check.equals("-") || str_check.equals("×") || str_check.equals("÷")) {
                                etAmount.setText("9");
                            } else {
                                String[] splitStr = textHistory.split("[-+×÷]");
                                if (splitStr.length > 1) {
                                    CalcTextUtils.setEditText(splitStr[splitStr.length - 1], "9", etAmount);
                                } else {
                                    etAmount.append("9");
                                }
                            }
                        } else {
                            etAmount.setText("9");
                        }
                    } else {
                        etAmount.setText("9");
                    }
                    tvHistory.append("9");
                    etAmount.setSelection(etAmount.getText().length());
                    calculate_history();
                }
            }
        });

        //dot(.) add button onclick
        btn_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                if (strAmt.length() > 0 && strAmt.length() < 14) {
                    // Each operand allows one '.'. An operand that is still being typed gets the
                    // dot appended in place.
                    if (!strAmt.contains(".") && !strAmt.contains("+") && !strAmt.contains("-") && !strAmt.contains("×") && !strAmt.contains("÷")) {
                        etAmount.append(".");
                        String textHistory = tvHistory.getText().toString().trim();
                        if (!textHistory.isEmpty()) {
                            String charLastIndex = textHistory.substring(textHistory.length() - 1);
                            // A second '.' is not appended to a history that already ends with
                            // one.
                            if (!charLastIndex.equals(".")) {
                                tvHistory.append(".");
                            }
                        } else {
                            tvHistory.append(".");
                        }
                        etAmount.setSelection(etAmount.getText().length());
                    } else if (strAmt.contains("+") || strAmt.contains("-") || strAmt.contains("×") || strAmt.contains("÷")) {
                        etAmount.setText("0.");
                        String textHistory = tvHistory.getText().toString().trim();
                        if (!textHistory.isEmpty()) {
                            String charLastIndex = textHistory.substring(textHistory.length() - 1);
                            if (!charLastIndex.equals(".")) {
                                tvHistory.append("0.");
                            }
                        } else {
                            tvHistory.append("0.");
                        }
                        etAmount.setSelection(etAmount.getText().length());
                    }

                } else if (strAmt.length() == 0) {
                    etAmount.setText("0.");
                    String textHistory = tvHistory.getText().toString().trim();
                    if (!textHistory.isEmpty()) {
                        String charLastIndex = textHistory.substring(textHistory.length() - 1);
                        if (!charLastIndex.equals(".")) {
                            tvHistory.append("0.");
                        }
                    } else {
                        tvHistory.append("0.");
                    }
                    etAmount.setSelection(etAmount.getText().length());
                }
            }
        });

        //plus(+) add button click
        btn_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                String history_str = tvHistory.getText().toString().trim();
                // After a percent step the old expression is replaced by its result. The new
                // operator then chains onto the percent outcome instead of onto the raw
                // expression.
                if (history_str.contains("%")) {
                    tvHistory.setText("");
                    tvHistory.setText(tvResult.getText().toString());
                }
                // The limit here is 15, while digits use 14, so an operator can still follow an
                // operand that has reached the digit limit.
                if (strAmt.length() > 0 && strAmt.length() < 15) {
                    String lastIndex = a_2.h(strAmt, 1);
                    // The same operator is not added twice, and no operator is accepted right
                    // after a trailing '.'.
                    if (!strAmt.contains("+") && !lastIndex.equals(".")) {
                        String textHistory = tvHistory.getText().toString().trim();
                        // An amount with no operator holds a plain operand. An amount that already
                        // ends in a different operator goes to the else branch below.
                        if (!strAmt.contains("-") && !strAmt.contains("×") && !strAmt.contains("÷")) {
                            // On an empty history neither the history nor the amount changes, but
                            // calculate_history still runs below.
                            if (!textHistory.isEmpty()) {
                                String lastValue_check = a_2.h(textHistory, 1);
                                // If the history already ends in another operator, it goes through
                                // setTextConcat instead of a plain append. This keeps two
                                // operators from landing side by side.
                                if (lastValue_check.equals("-") || lastValue_check.equals("×") || lastValue_check.equals("÷")) {
                                    String str_sub = a_2.i(textHistory, 1, 0);
                                    CalcTextUtils.setTextConcat(str_sub, "+", tvHistory);
                                } else {
                                    tvHistory.append("+");
                                }
                                // The amount becomes the running result followed by the operator.
                                // The next digit press then sees an operator in the amount and
                                // starts a fresh operand.
                                String res_str = tvResult.getText().toString().trim();
                                CalcTextUtils.setEditText(res_str, "+", etAmount);
                                CalcTextUtils.setCursorPosition(res_str, 1, etAmount);
                            }
                        } else {
                            // Here the amount already holds another operator, so both fields are
                            // rebuilt with '+' through CalcTextUtils instead of appending.
                            String str_sub = strAmt.substring(0, CalcTextUtils.setTextAndGetRemaining(a_2.i(textHistory, 1, 0), "+", tvHistory, strAmt, 1));
                            CalcTextUtils.setEditText(str_sub, "+", etAmount);
                            CalcTextUtils.setCursorPosition(str_sub, 1, etAmount);
                        }
                        calculate_history();
                    }
                }
            }
        });

        //Reminder button click
        btn_Reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An empty amount makes the percent key do nothing.
                    if (etAmount.getText().toString().trim().isEmpty()) {
                    } else {
                        // An amount that still holds an operator, such as "150+", cannot be
                        // parsed. The exception goes to the catch, so pressing % does nothing in
                        // that state.
                        double first = Double.parseDouble(etAmount.getText().toString().trim());
                        double finalReminder = (first / 100);
                        // fails into the catch when the result is not a number
                        Double.parseDouble(tvResult.getText().toString().trim());
                        String s = tvHistory.getText().toString().trim();
                        if (etAmount.getText().toString().endsWith("+") || etAmount.getText().toString().endsWith("-") || etAmount.getText().toString().endsWith("×") || etAmount.getText().toString().endsWith("÷")) {
                            String c = tvHistory.getText().toString().trim();
                            char last = c.charAt(c.length() - 1);

                        } else {
                            // Removing the current operand's text from the history leaves the
                            // expression before it, so its last character is the operator that led
                            // to this operand. replace() removes every occurrence, not only the
                            // last one.
                            String str_add = s.replace(etAmount.getText().toString(), "");
                            if (etAmount.getText().toString().length() > 0 && etAmount.getText().toString().length() < 15) {


                                // With '+', the percent is taken of the left side. For "100+50"
                                // the result is 150, so res = 150 - 50 = 100 and k = 100 / 100 ×
                                // 50 + 100 = 150.
                                if (str_add.endsWith("+")) {
                                    double res = Double.parseDouble(tvResult.getText().toString()) - first;
                                    k = (res / 100 * first) + res;
                                    // "##.##" with US symbols keeps at most two decimals, uses '.'
                                    // whatever the device locale is, and adds no grouping commas.
                                    // That keeps the text readable by Double.parseDouble.
                                    // DecimalFormat rounds half-even by default, so 0.125 gives
                                    // "0.12".
                                    DecimalFormatSymbols getFormat = new DecimalFormatSymbols(Locale.US);
                                    DecimalFormat dF = new DecimalFormat("##.##", getFormat);
                                    String formattedDouble = dF.format(k);
                                    tvResult.setText(String.valueOf(formattedDouble));
                                    etAmount.setText("");
                                    etAmount.setText(String.valueOf(formattedDouble));
                                    last_value = k;

                                } else if (str_add.endsWith("-")) {
                                    // With '-', the left side is rebuilt by adding the operand
                                    // back. For "100-20" the result is 80, so res = 100 and k =
                                    // 100 - 100 / 100 × 20 = 80.
                                    double res = Double.parseDouble(tvResult.getText().toString()) + first;
                                    k = (res - res / 100 * first);
                                    DecimalFormatSymbols getFormat = new DecimalFormatSymbols(Locale.US);
                                    DecimalFormat dF = new DecimalFormat("##.##", getFormat);
                                    String formattedDouble = dF.format(k);
                                    tvResult.setText(String.valueOf(formattedDouble));
                                    etAmount.setText("");
                                    etAmount.setText(String.valueOf(formattedDouble));
                                    last_value = k;


                                } else if (str_add.endsWith("×")) {
                                    // With '×', the running result is divided by 100. For "200×10"
                                    // the result 2000 becomes 20, which is 200 × 10%.
                                    double res = Double.parseDouble(tvResult.getText().toString());
                                    k = (res / 100);
                                    DecimalFormatSymbols getFormat = new DecimalFormatSymbols(Locale.US);
                                    DecimalFormat dF = new DecimalFormat("##.##", getFormat);
                                    String formattedDouble = dF.format(k);
                                    tvResult.setText(String.valueOf(formattedDouble));
                                    etAmount.setText("");
                                    etAmount.setText(String.valueOf(formattedDouble));
                                    last_value = k;

                                } else if (str_add.endsWith("÷")) {
                                    // With '÷', the running result is multiplied by 100. For
                                    // "200÷10" the result 20 becomes 2000, which is 200 ÷ 0.1.
                                    // Only this branch stores last_value from the rounded text;
                                    // the others store the unrounded k.
                                    double res = Double.parseDouble(tvResult.getText().toString());
                                    k = res * 100;
                                    DecimalFormatSymbols getFormat = new DecimalFormatSymbols(Locale.US);
                                    DecimalFormat dF = new DecimalFormat("##.##", getFormat);
                                    String formattedDouble = dF.format(k);
                                    String re = String.valueOf(k);
                                    tvResult.setText(String.valueOf(formattedDouble));
                                    etAmount.setText("");
                                    etAmount.setText(String.valueOf(formattedDouble));
                                    last_value = Double.parseDouble(formattedDouble);
                                } else {
                                    // With no operator before the operand, the amount itself
                                    // becomes a fraction. For 50 the result is 0.5, and the
                                    // history becomes String.valueOf(50.0), which is "50.0".
                                    tvHistory.setText(String.valueOf(first));
                                    DecimalFormatSymbols getFormat = new DecimalFormatSymbols(Locale.US);
                                    DecimalFormat dF = new DecimalFormat("##.##", getFormat);
                                    String formattedDouble = dF.format(finalReminder);
                                    tvResult.setText("");
                                    tvResult.setText(formattedDouble);
                                    history_visibility();
                                    last_value = Double.parseDouble(String.valueOf(formattedDouble));
                                }
                                // The trailing '%' marks the history as finished. The next
                                // operator press sees it and restarts the history from tvResult.
                                tvHistory.append("%");
                            }

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        //minus(-) button onclick
        btn_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                String history_str = tvHistory.getText().toString().trim();
                if (history_str.contains("%")) {
                    tvHistory.setText("");
                    tvHistory.setText(tvResult.getText().toString());
                }
                if (strAmt.length() > 0 && strAmt.length() < 15) {
                    String lastIndex = a_2.h(strAmt, 1);
                    if (!strAmt.contains("-") && !lastIndex.equals(".")) {
                        String textHistory = tvHistory.getText().toString().trim();
                        if (!strAmt.contains("+") && !strAmt.contains("×") && !strAmt.contains("÷")) {
                            if (!textHistory.isEmpty()) {
                                String lastValue_check = a_2.h(textHistory, 1);
                                if (lastValue_check.equals("+") || lastValue_check.equals("×") || lastValue_check.equals("÷")) {
                                    String str_sub = a_2.i(textHistory, 1, 0);
                                    CalcTextUtils.setTextConcat(str_sub, "-", tvHistory);
                                } else {
                                    tvHistory.append("-");
                                }
                                String res_str = tvResult.getText().toString().trim();
                                CalcTextUtils.setEditText(res_str, "-", etAmount);
                                CalcTextUtils.setCursorPosition(res_str, 1, etAmount);
                            }
                        } else {
                            String str_sub = strAmt.substring(0, CalcTextUtils.setTextAndGetRemaining(a_2.i(textHistory, 1, 0), "-", tvHistory, strAmt, 1));
                            CalcTextUtils.setEditText(str_sub, "-", etAmount);
                            CalcTextUtils.setCursorPosition(str_sub, 1, etAmount);
                        }
                        calculate_history();
                    }
                }
            }
        });

        //multiply(×) button onclick
        btn_multiply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                String history_str = tvHistory.getText().toString().trim();
                if (history_str.contains("%")) {
                    tvHistory.setText("");
                    tvHistory.setText(tvResult.getText().toString());
                }
                if (strAmt.length() > 0 && strAmt.length() < 15) {
                    String lastIndex = a_2.h(strAmt, 1);
                    if (!strAmt.contains("×") && !lastIndex.equals(".")) {
                        String textHistory = tvHistory.getText().toString().trim();

                        // The multiply key follows the same flow as '+', with '×' as the operator.
                        if (!strAmt.contains("-") && !strAmt.contains("+") && !strAmt.contains("÷")) {
                            if (!textHistory.isEmpty()) {
                                String lastValue_check = a_2.h(textHistory, 1);
                                if (lastValue_check.equals("-") || lastValue_check.equals("+") || lastValue_check.equals("÷")) {
                                    String str_sub = a_2.i(textHistory, 1, 0);
                                    CalcTextUtils.setTextConcat(str_sub, "×", tvHistory);
                                } else {
                                    tvHistory.append("×");
                                }
                                String res_str = tvResult.getText().toString().trim();
                                CalcTextUtils.setEditText(res_str, "×", etAmount);
                                CalcTextUtils.setCursorPosition(res_str, 1, etAmount);
                            }
                        } else {
                            String str_sub = strAmt.substring(0, CalcTextUtils.setTextAndGetRemaining(a_2.i(textHistory, 1, 0), "×", tvHistory, strAmt, 1));
                            CalcTextUtils.setEditText(str_sub, "×", etAmount);
                            CalcTextUtils.setCursorPosition(str_sub, 1, etAmount);
                        }
                        calculate_history();
                    }
                }
            }
        });

        //divide(÷) button onclick
        btn_divide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strAmt = etAmount.getText().toString().trim();
                String history_str = tvHistory.getText().toString().trim();
                if (history_str.contains("%")) {
                    tvHistory.setText("");
                    tvHistory.setText(tvResult.getText().toString());
                }
                if (strAmt.length() > 0 && strAmt.length() < 15) {
                    String lastIndex = a_2.h(strAmt, 1);
                    if (!strAmt.contains("÷") && !lastIndex.equals(".")) {
                        String textHistory = tvHistory.getText().toString().trim();

                        // The divide key follows the same flow as '+', with '÷' as the operator.
                        if (!strAmt.contains("-") && !strAmt.contains("+") && !strAmt.contains("×")) {
                            if (!textHistory.isEmpty()) {
                                String lastValue_check = a_2.h(textHistory, 1);
                                if (lastValue_check.equals("-") || lastValue_check.equals("+") || lastValue_check.equals("×")) {
                                    String str_sub = a_2.i(textHistory, 1, 0);
                                    CalcTextUtils.setTextConcat(str_sub, "÷", tvHistory);
                                } else {
                                    tvHistory.append("÷");
                                }
                                String res_str = tvResult.getText().toString().trim();
                                CalcTextUtils.setEditText(res_str, "÷", etAmount);
                                CalcTextUtils.setCursorPosition(res_str, 1, etAmount);
                            }
                        } else {
                            String str_sub = strAmt.substring(0, CalcTextUtils.setTextAndGetRemaining(a_2.i(textHistory, 1, 0), "÷", tvHistory, strAmt, 1));
                            CalcTextUtils.setEditText(str_sub, "÷", etAmount);
                            CalcTextUtils.setCursorPosition(str_sub, 1, etAmount);
                        }
                        calculate_history();
                    }
                }
            }
        });

        //equal(=) button onclick
        btn_equal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only digits and '.' are kept, so a sign, grouping commas or any operator text
                // are dropped before parsing.
                String strAmt = tvResult.getText().toString().trim().replaceAll("[^0-9.]", "");

                if (strAmt.isEmpty()) {
                    etAmount.setText("");
                } else {
                    double totalAmt = Double.parseDouble(strAmt);
                    // A zero total clears the amount field instead of showing 0.
                    if (totalAmt <= 0) {
                        etAmount.setText("");
                    } else {
                        // For example, a result of "1,234.567" is stripped to 1234.567 and shown
                        // as "1234.57".
                        String formattedAmt = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US)).format(totalAmt);
                        etAmount.setText(formattedAmt);
                        etAmount.setSelection(formattedAmt.length());
                    }
                }
            }
        });

        //button for removing each digit from amount_ field
        ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSpace();
            }
        });

        //button for removing each digit from amount_ field
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSpace();
            }
        });

    }

}

package com.eldetec.digikhata.activity.bankbook;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.camera.core.processing.util.a_2;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.utilis.ParentClass;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Calculator-style entry screen for a bank transaction amount. edAmount holds the operand being
 * typed, sometimes followed by a pending operator. tv_history holds the whole expression.
 * tv_result holds the running result as plain decimal text, which the percent and equals keys
 * parse back.
 */
public class BankTransactionActivity extends ParentClass {
    Button btn_Reminder;
    private ImageButton btn_next;
    private EditText etNote;
    private EditText edAmount;
    private TextView tvInvalid;
    private String d1;
    private ImageButton btClear;
    private Button btnSave;
    private TextView tv_history;
    private TextView tv_result;
    private RelativeLayout rl_history;
    int i;
    /**
     * The last value the percent key computed, before rounding to two decimals.
     */
    double k;
    private RelativeLayout rlDetails;
    /**
     * Set only by the percent key, so it stays 0.0 until that key succeeds.
     */
    double last_value = 0.0;

    /**
     * Wires every keypad button. btn_Reminder and btClear are dereferenced here directly, so both
     * must be assigned before this runs; the other fields are read only when a key is pressed.
     * Length limits: digit keys act while the field is shorter than 14 characters, operator keys
     * while it is shorter than 15, and the percent key while it is shorter than 15.
     */
    private void calculator() {
        Button btn_0 = (Button) findViewById(R.id.btn_0);
        Button btn_1 = (Button) findViewById(R.id.btn_1);
        Button btn_2 = (Button) findViewById(R.id.btn_2);
        Button btn_3 = (Button) findViewById(R.id.btn_3);
        Button btn_4 = (Button) findViewById(R.id.btn_4);
        Button btn_5 = (Button) findViewById(R.id.btn_5);
        Button btn_6 = (Button) findViewById(R.id.btn_6);
        Button btn_7 = (Button) findViewById(R.id.btn_7);
        Button btn_8 = (Button) findViewById(R.id.btn_8);
        Button btn_9 = (Button) findViewById(R.id.btn_9);
        ImageButton btnBack1 = (ImageButton) findViewById(R.id.btn_back);
        Button btn_Dot = (Button) findViewById(R.id.btn_dot);
        Button btnClear = (Button) findViewById(R.id.btn_clear);
        Button btnEqual = (Button) findViewById(R.id.btn_equal);
        // This local lookup shadows the field of the same name, and the listener goes on the local
        // button.
        ImageButton btn_next = (ImageButton) findViewById(R.id.btn_next);
        Button btn_add = (Button) findViewById(R.id.btn_plus);
        Button btn_minus = (Button) findViewById(R.id.btn_minus);
        Button btn_multiply = (Button) findViewById(R.id.btn_multiply);
        Button btn_divide = (Button) findViewById(R.id.btn_divide);
        // Resets field, history and result, hides the invalid-amount text and the history row, and
        // re-enables save at full opacity (alpha 255).
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edAmount.setText("");
                tv_history.setText("");
                tv_result.setText("");
                tvInvalid.setVisibility(View.GONE);
                rl_history.setVisibility(View.GONE);
                btnSave.setEnabled(true);
                btnSave.getBackground().setAlpha(255);
                topText(0);
            }
        });
        // Unlike the other digit keys, zero does nothing while the field is empty, so an amount
        // cannot start with a typed zero.
        btn_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                if (val.length() > 0 && val.length() < 14) {
                    // A pending operator in the field means the previous operand is finished, so
                    // the digit replaces the field and starts the next operand.
                    if (val.contains("+") || val.contains("-") || val.contains("×") || val.contains("÷")) {
                        edAmount.setText("0");
                    } else {
                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastDigit = a_2.h(text,1);
                            // A history that ends with an operator also restarts the field at this
                            // digit.
                            if (lastDigit.equals("+") || lastDigit.equals("-") || lastDigit.equals("×") || lastDigit.equals("÷")) {
                                edAmount.setText("0");
                            } else {
                                // The hyphen comes first in the character class, so it is matched
                                // literally. Example: "12+34" splits to ["12","34"], and the field
                                // is rebuilt from "34" and the new digit. A history with only one
                                // operand gets a plain append instead.
                                String[] numbers = text.split("[-+×÷]");
                                if (numbers.length > 1) {
                                    com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(numbers[numbers.length - 1],"0",edAmount);
                                } else {
                                    edAmount.append("0");
                                }
                            }
                        } else {
                            edAmount.setText("0");
                        }
                    }
                    // History always receives the digit, whichever way the field was rebuilt, so
                    // it keeps the full expression that calculate_history reads.
                    tv_history.append("0");
                    // Keeps the cursor after the last character so the next key press continues at
                    // the end.
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                // Digits 1 to 9 also accept an empty field, where they start the first operand.
                // Otherwise they branch the same way as the zero key.
                if (val.length() < 14) {
                    if (val.contains("+") || val.contains("-") || val.contains("×") || val.contains("÷")) {
                        edAmount.setText("1");
                    } else {
                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastDigit = a_2.h(text,1);
                            if (lastDigit.equals("+") || lastDigit.equals("-") || lastDigit.equals("×") || lastDigit.equals("÷")) {
                                edAmount.setText("1");
                            } else {
                                String[] numbers = text.split("[-+×÷]");
                                if (numbers.length > 1) {
                                    com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(numbers[numbers.length - 1],"1",edAmount);
                                } else {
                                    edAmount.append("1");
                                }
                            }
                        } else {
                            edAmount.setText("1");
                        }
                    }
                    tv_history.append("1");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                if (val.length() < 14) {
                    if (val.contains("+") || val.contains("-") || val.contains("×") || val.contains("÷")) {
                        edAmount.setText("2");
                    } else {
                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastDigit = a_2.h(text,1);
                            if (lastDigit.equals("+") || lastDigit.equals("-") || lastDigit.equals("×") || lastDigit.equals("÷")) {
                                edAmount.setText("2");
                            } else {
                                String[] numbers = text.split("[-+×÷]");
                                if (numbers.length > 1) {
                                    com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(numbers[numbers.length - 1],"2",edAmount);
                                } else {
                                    edAmount.append("2");
                                }
                            }
                        } else {
                            edAmount.setText("2");
                        }
                    }
                    tv_history.append("2");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }

            }
        });
        btn_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                if (val.length() < 14) {
                    if (val.contains("+") || val.contains("-") || val.contains("×") || val.contains("÷")) {
                        edAmount.setText("3");
                    } else {
                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastDigit = a_2.h(text,1);
                            if (lastDigit.equals("+") || lastDigit.equals("-") || lastDigit.equals("×") || lastDigit.equals("÷")) {
                                edAmount.setText("3");
                            } else {
                                String[] numbers = text.split("[-+×÷]");
                                if (numbers.length > 1) {
                                    com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(numbers[numbers.length - 1],"3",edAmount);
                                } else {
                                    edAmount.append("3");
                                }
                            }
                        } else {
                            edAmount.setText("3");
                        }
                    }
                    tv_history.append("3");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        btn_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                if (val.length() < 14) {
                    if (val.contains("+") || val.contains("-") || val.contains("×") || val.contains("÷")) {
                        edAmount.setText("4");
                    } else {
                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastDigit = a_2.h(text,1);
                            if (lastDigit.equals("+") || lastDigit.equals("-") || lastDigit.equals("×") || lastDigit.equals("÷")) {
                                edAmount.setText("4");
                            } else {
                                String[] numbers = text.split("[-+×÷]");
                                if (numbers.length > 1) {
                                    com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(numbers[numbers.length - 1],"4",edAmount);
                                } else {
                                    edAmount.append("4");
                                }
                            }
                        } else {
                            edAmount.setText("4");
                        }
                    }
                    tv_history.append("4");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        btn_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                if (val.length() < 14) {
                    if (val.contains("+") || val.contains("-") || val.contains("×") || val.contains("÷")) {
                        edAmount.setText("5");
                    } else {
                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastDigit = a_2.h(text,1);
                            if (lastDigit.equals("+") || lastDigit.equals("-") || lastDigit.equals("×") || lastDigit.equals("÷")) {
                                edAmount.setText("5");
                            } else {
                                String[] numbers = text.split("[-+×÷]");
                                if (numbers.length > 1) {
                                    com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(numbers[numbers.length - 1],"5",edAmount);
                                } else {
                                    edAmount.append("5");
                                }
                            }
                        } else {
                            edAmount.setText("5");
                        }
                    }
                    tv_history.append("5");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        btn_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                if (val.length() < 14) {
                    if (val.contains("+") || val.contains("-") || val.contains("×") || val.contains("÷")) {
                        edAmount.setText("6");
                    } else {
                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastDigit = a_2.h(text,1);
                            if (lastDigit.equals("+") || lastDigit.equals("-") || lastDigit.equals("×") || lastDigit.equals("÷")) {
                                edAmount.setText("6");
                            } else {
                                String[] numbers = text.split("[-+×÷]");
                                if (numbers.length > 1) {
                                    com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(numbers[numbers.length - 1],"6",edAmount);
                                } else {
                                    edAmount.append("6");
                                }
                            }
                        } else {
                            edAmount.setText("6");
                        }
                    }
                    tv_history.append("6");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        btn_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                if (val.length() < 14) {
                    if (val.contains("+") || val.contains("-") || val.contains("×") || val.contains("÷")) {
                        edAmount.setText("7");
                    } else {
                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastDigit = a_2.h(text,1);
                            if (lastDigit.equals("+") || lastDigit.equals("-") || lastDigit.equals("×") || lastDigit.equals("÷")) {
                                edAmount.setText("7");
                            } else {
                                String[] numbers = text.split("[-+×÷]");
                                if (numbers.length > 1) {
                                    com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(numbers[numbers.length - 1],"7",edAmount);
                                } else {
                                    edAmount.append("7");
                                }
                            }
                        } else {
                            edAmount.setText("7");
                        }
                    }
                    tv_history.append("7");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        btn_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                if (val.length() < 14) {
                    if (val.contains("+") || val.contains("-") || val.contains("×") || val.contains("÷")) {
                        edAmount.setText("8");
                    } else {
                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastDigit = a_2.h(text,1);
                            if (lastDigit.equals("+") || lastDigit.equals("-") || lastDigit.equals("×") || lastDigit.equals("÷")) {
                                edAmount.setText("8");
                            } else {
                                String[] numbers = text.split("[-+×÷]");
                                if (numbers.length > 1) {
                                    com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(numbers[numbers.length - 1],"8",edAmount);
                                } else {
                                    edAmount.append("8");
                                }
                            }
                        } else {
                            edAmount.setText("8");
                        }
                    }
                    tv_history.append("8");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        btn_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                if (val.length() < 14) {
                    if (val.contains("+") || val.contains("-") || val.contains("×") || val.contains("÷")) {
                        edAmount.setText("9");
                    } else {
                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastDigit = a_2.h(text,1);
                            if (lastDigit.equals("+") || lastDigit.equals("-") || lastDigit.equals("×") || lastDigit.equals("÷")) {
                                edAmount.setText("9");
                            } else {
                                String[] numbers = text.split("[-+×÷]");
                                if (numbers.length > 1) {
                                    com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(numbers[numbers.length - 1],"9",edAmount);
                                } else {
                                    edAmount.append("9");
                                }
                            }
                        } else {
                            edAmount.setText("9");
                        }
                    }
                    tv_history.append("9");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        // Dot key, in three cases. A plain operand without a dot gets "." appended. A field
        // holding an operator restarts as "0.". An empty field becomes "0.". A field that already
        // has a dot and no operator is left unchanged.
        btn_Dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                if (val.length() > 0 && val.length() < 14) {
                    if (!val.contains(".") &&
                            !val.contains("+") && !val.contains("-") && !val.contains("×") && !val.contains("÷")) {
                        edAmount.append(".");
                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            // History skips the dot when it already ends with one, so "5.." cannot
                            // form.
                            String lastDigit = text.substring(text.length() - 1);
                            if (!lastDigit.equals(".")) {
                                tv_history.append(".");
                            }
                        } else {
                            tv_history.append(".");
                        }
                        edAmount.setSelection(edAmount.getText().length());
                    } else if (val.contains("+") || val.contains("-") || val.contains("×") || val.contains("÷")) {
                        // An operator is pending, so the next operand starts as "0."
                        edAmount.setText("0.");
                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastDigit = text.substring(text.length() - 1);
                            if (!lastDigit.equals(".")) {
                                tv_history.append("0.");
                            }
                        } else {
                            tv_history.append("0.");
                        }
                        edAmount.setSelection(edAmount.getText().length());
                    }
                } else if (val.length() == 0) {
                    edAmount.setText("0.");
                    String text = tv_history.getText().toString().trim();
                    if (!text.isEmpty()) {
                        String lastDigit = text.substring(text.length() - 1);
                        if (!lastDigit.equals(".")) {
                            tv_history.append("0.");
                        }
                    } else {
                        tv_history.append("0.");
                    }
                    edAmount.setSelection(edAmount.getText().length());
                }
            }
        });
        // Percent key: applies the entered percentage to the running result
        btn_Reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any parse failure lands in the catch and stops the handler at that point. This
                // includes an empty or non-numeric result text and an empty history.
                try {
                    String val = edAmount.getText().toString().trim();
                    if (!val.isEmpty()) {
                        // When the field ends with an operator, the last character of the history
                        // is swapped for "%".
                        if (edAmount.getText().toString().endsWith("+") ||
                                edAmount.getText().toString().endsWith("-") ||
                                edAmount.getText().toString().endsWith("×") ||
                                edAmount.getText().toString().endsWith("÷")) {
                            String text = tv_history.getText().toString().trim();
                            String lastCharacter = text.substring(text.length() - 1);
                            String newText = text.substring(0, text.length() - 1);
                            tv_history.setText(newText + "%");
                        }
                        long length = Long.parseLong(String.valueOf(edAmount.getText().length()));
                        if (length <= 15) {
                            double enterValue = Double.parseDouble(edAmount.getText().toString().trim());
                            double percentageMinus = enterValue / 100;
                            // The value is discarded. This parse only makes a missing or
                            // non-numeric result throw before any view is changed.
                            Double.parseDouble(tv_result.getText().toString().trim());

                            String text = tv_history.getText().toString().trim();
                            // Removing the current operand leaves the history ending with the
                            // operator before it, and that operator picks the branch below.
                            // Example: history "100+10" with field "10" gives "100+".
                            String newText = text.replace(edAmount.getText().toString(), "");

                            if (edAmount.getText().toString().length() > 0 && edAmount.getText().toString().length() < 15) {
                                if (newText.endsWith("+")) {
                                    // The running result already includes the operand, so it is
                                    // taken back out first. Example: a result of 110 from 100+10
                                    // gives a base of 100, 10% of that is 10, so k = 110.
                                    double finalValue = Double.parseDouble(tv_result.getText().toString()) - enterValue;
                                    double percentageValue = (finalValue / 100) * enterValue;
                                    k = finalValue + percentageValue;
                                    // "##.##" keeps at most two decimals, with no trailing zeros
                                    // and no grouping. Locale.US fixes "." as the separator so
                                    // Double.parseDouble can read the text back. Example: 110.456
                                    // formats as "110.46".
                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                    String str = df.format(k);
                                    tv_result.setText(String.valueOf(str));
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(str));
                                    last_value = k;
                                    topText(Double.parseDouble(String.valueOf(str)));
                                } else if (newText.endsWith("-")) {
                                    // Example: a result of 90 from 100-10 gives a base of 100, 10%
                                    // of that is 10, so k = 90.
                                    double finalValue = (Double.parseDouble(tv_result.getText().toString())) + enterValue;
                                    double percentageValue = (finalValue / 100) * enterValue;
                                    k = finalValue - percentageValue;
                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                    String str = df.format(k);
                                    tv_result.setText(String.valueOf(str));
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(str));
                                    last_value = k;
                                    topText(Double.parseDouble(String.valueOf(str)));
                                } else if (newText.endsWith("×")) {
                                    // The running result is divided by 100, so 200 becomes 2. The
                                    // typed percentage is not used in this branch.
                                    double finalValue = (Double.parseDouble(tv_result.getText().toString())) / 100;
                                    k = finalValue;
                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                    String str = df.format(k);
                                    tv_result.setText(String.valueOf(str));
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(str));
                                    last_value = k;
                                    topText(Double.parseDouble(String.valueOf(str)));
                                } else if (newText.endsWith("÷")) {
                                    // The running result is multiplied by 100, so 2 becomes 200.
                                    // The typed percentage is not used here either.
                                    double finalValue = Double.parseDouble(tv_result.getText().toString()) * 100;
                                    k = finalValue;
                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                    String str = df.format(k);
                                    tv_result.setText(String.valueOf(str));
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(str));
                                    last_value = Double.parseDouble(String.valueOf(str));
                                    topText(Double.parseDouble(String.valueOf(str)));
                                } else {
                                    // No operator comes before the operand, so the percentage
                                    // stands alone. Example: 25 puts 0.25 in the result. History
                                    // becomes "25.0" because it is rebuilt from the parsed double.
                                    tv_history.setText(String.valueOf(enterValue));
                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                    String str = df.format(percentageMinus);
                                    tv_result.setText("");
                                    tv_result.setText(String.valueOf(str));
                                    history_visibility();
                                    last_value = Double.parseDouble(String.valueOf(str));
                                    topText(Double.parseDouble(String.valueOf(str)));
                                }
                                // Every branch ends the history with "%", which the operator keys
                                // check for on their next press.
                                tv_history.append("%");
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                String text1 = tv_history.getText().toString().trim();
                // After a percent step, the history is replaced by the result, so the next
                // operator chains onto the computed value instead of the old expression.
                if (text1.contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }
                // An operator needs an operand first, so an empty field ignores the key.
                if (val.length() > 0 && val.length() < 15) {
                    String secondLast = a_2.h(val,1);
                    // A second "+" is ignored, as is any press where a_2.h(val, 1) returns ".".
                    if (val.contains("+") || secondLast.equals(".")) {
                        return;
                    } else {
                        String text = tv_history.getText().toString().trim();
                        // The field already holds a different operator, so history and field are
                        // rebuilt around "+" through the ViewUtils helpers. The returned length is
                        // used as a substring end on val, so it must not exceed val's length.
                        if (val.contains("-") || val.contains("×") || val.contains("÷")) {
                            String cleanedText = a_2.i(text,1,0);
                            int operandLength = com.eldetec.digikhata.activity.StaffBook.ViewUtils.setTextAndGetRemaining(cleanedText,"+",tv_history,val,1);
                            String editSet = val.substring(0, operandLength);
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(editSet,"+",edAmount);
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setCursorPosition(editSet,1,edAmount);
                        } else if (!text.isEmpty()) {
                            String lastDigit = a_2.h(text,1);
                            // A history that ends in a different operator is not appended to, so
                            // operators do not stack. Any other ending gets "+" appended.
                            if (lastDigit.equals("-") || lastDigit.equals("×") || lastDigit.equals("÷")) {
                                String cleanedText = a_2.i(text,1,0);
                                com.eldetec.digikhata.activity.StaffBook.ViewUtils.setTextConcat(cleanedText,"+",tv_history);
                            } else {
                                tv_history.append("+");
                            }
                            // The field is rebuilt from the running result, not the typed operand,
                            // so the next operand follows the result.
                            String val1 = tv_result.getText().toString().trim();
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(val1,"+",edAmount);
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setCursorPosition(val1,1,edAmount);
                        }
                        // This runs even when the history was empty and nothing else changed.
                        calculate_history();
                    }
                }
            }
        });
        // Same rules as the add key, with "-" as the operator.
        btn_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                String text1 = tv_history.getText().toString().trim();
                if (text1.contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }
                if (val.length() > 0 && val.length() < 15) {
                    String secondLast = a_2.h(val,1);
                    // A second "-" is ignored. So is any field already containing a hyphen, which
                    // includes a negative running result copied into the field.
                    if (val.contains("-") || secondLast.equals(".")) {
                        return;
                    } else {
                        String text = tv_history.getText().toString().trim();
                        if (val.contains("+") || val.contains("×") || val.contains("÷")) {
                            String cleanedText = a_2.i(text,1,0);
                            int operandLength = com.eldetec.digikhata.activity.StaffBook.ViewUtils.setTextAndGetRemaining(cleanedText,"-",tv_history,val,1);
                            String minusSet = val.substring(0, operandLength);
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(minusSet,"-",edAmount);
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setCursorPosition(minusSet,1,edAmount);
                        } else if (!text.isEmpty()) {
                            String lastDigit = a_2.h(text,1);
                            if (lastDigit.equals("+") || lastDigit.equals("×") || lastDigit.equals("÷")) {
                                String cleanedText = a_2.i(text,1,0);
                                com.eldetec.digikhata.activity.StaffBook.ViewUtils.setTextConcat(cleanedText,"-",tv_history);
                            } else {
                                tv_history.append("-");
                            }
                            String val1 = tv_result.getText().toString().trim();
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(val1,"-",edAmount);
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setCursorPosition(val1,1,edAmount);
                        }
                        calculate_history();
                    }
                }
            }
        });
        // Same rules as the add key, with "×" as the operator.
        btn_multiply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                String text1 = tv_history.getText().toString().trim();
                if (text1.contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }
                if (val.length() > 0 && val.length() < 15) {
                    String secondLast = a_2.h(val,1);
                    if (val.contains("×") || secondLast.equals(".")) {
                        return;
                    } else {
                        String text = tv_history.getText().toString().trim();
                        if (val.contains("+") || val.contains("-") || val.contains("÷")) {
                            String cleanedText = a_2.i(text,1,0);
                            int operandLength = com.eldetec.digikhata.activity.StaffBook.ViewUtils.setTextAndGetRemaining(cleanedText,"×",tv_history,val,1);
                            String extracted = val.substring(0, operandLength);
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(extracted,"×",edAmount);
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setCursorPosition(extracted,1,edAmount);
                        } else if (!text.isEmpty()) {
                            String lastDigit = a_2.h(text,1);
                            if (lastDigit.equals("+") || lastDigit.equals("-") || lastDigit.equals("÷")) {
                                String cleanedText = a_2.i(text,1,0);
                                com.eldetec.digikhata.activity.StaffBook.ViewUtils.setTextConcat(cleanedText,"×",tv_history);
                            } else {
                                tv_history.append("×");
                            }
                            String val1 = tv_result.getText().toString().trim();
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(val1,"×",edAmount);
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setCursorPosition(val1,1,edAmount);
                        }
                        calculate_history();
                    }
                }
            }
        });

        // Same rules as the add key, with "÷" as the operator.
        btn_divide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String val = edAmount.getText().toString().trim();
                String text1 = tv_history.getText().toString().trim();
                if (text1.contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }
                if (val.length() > 0 && val.length() < 15) {
                    String secondLast = a_2.h(val,1);
                    if (val.contains("÷") || secondLast.equals(".")) {
                        return;
                    } else {
                        String text = tv_history.getText().toString().trim();
                        if (val.contains("+") || val.contains("-") || val.contains("×")) {
                            String cleanedText = a_2.i(text,1,0);
                            int operandLength = com.eldetec.digikhata.activity.StaffBook.ViewUtils.setTextAndGetRemaining(cleanedText,"÷",tv_history,val,1);
                            String extracted = val.substring(0, operandLength);
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(extracted,"÷",edAmount);
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setCursorPosition(extracted,1,edAmount);
                        } else if (!text.isEmpty()) {
                            String lastDigit = a_2.h(text,1);
                            if (lastDigit.equals("+") || lastDigit.equals("-") || lastDigit.equals("×")) {
                                String cleanedText = a_2.i(text,1,0);
                                com.eldetec.digikhata.activity.StaffBook.ViewUtils.setTextConcat(cleanedText,"÷",tv_history);
                            } else {
                                tv_history.append("÷");
                            }
                            String val1 = tv_result.getText().toString().trim();
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setEditText(val1,"÷",edAmount);
                            com.eldetec.digikhata.activity.StaffBook.ViewUtils.setCursorPosition(val1,1,edAmount);
                        }
                        calculate_history();
                    }
                }
            }
        });

        btnEqual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tvResult = tv_result.getText().toString().trim();
                // Only digits and dots survive the filter, so any minus sign or operator is
                // dropped before parsing.
                String val = tvResult.replaceAll("[^0-9.]", "");

                if (val.isEmpty()) {
                    edAmount.setText("");
                } else {
                    double result = Double.parseDouble(val);
                    // Only a result above zero is copied into the field. Zero clears the field.
                    if (result > 0) {
                        DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                        String formatted = df.format(result);
                        edAmount.setText(formatted);
                        edAmount.setSelection(formatted.length());
                    } else {
                        edAmount.setText("");
                    }
                }
            }
        });

        // Moves focus to the note only while the details panel is visible; otherwise the key does
        // nothing.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rlDetails.getVisibility() == View.VISIBLE) {
                    etNote.requestFocus();
                    // A failure to get the input service or to show the keyboard is only logged,
                    // and focus has already moved by then.
                    try {
                        InputMethodManager keyboard = (InputMethodManager)
                                getSystemService(INPUT_METHOD_SERVICE);
                        keyboard.showSoftInput(etNote, InputMethodManager.SHOW_IMPLICIT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Both the clear image button and the back button call backSpace.
        btClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSpace();
            }
        });
        btnBack1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSpace();
            }
        });
    }

}

package com.eldetec.digikhata.activity.inventory;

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
import com.eldetec.digikhata.activity.StaffBook.ViewTextHelper;
import com.eldetec.digikhata.utilis.ParentClass;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Screen with a keypad calculator. edAmount holds the operand being typed, possibly followed by a
 * pending operator. tv_history holds the whole expression, and tv_result holds the number that the
 * percent and '=' buttons read.
 */
public class InvoiceInOutActivity extends ParentClass {

    Button btn_Reminder;
    int i;

    /**
     * The percent button stores its last result here.
     */
    double last_value = 0;

    /**
     * Working value of the percent handler, assigned in its '+', '-', '×' and '÷' branches.
     */
    double k;

    private String d1;
    private RelativeLayout rl_history;
    private TextView tv_history, tv_result, tvInvalid;
    private EditText edAmount;
    private EditText etNote;
    private Button btnSave;
    private ImageButton btClear;


    /**
     * Wires every keypad button. btn_Reminder and btClear get their listeners during this call, so
     * both must be assigned before it runs. The other fields are read only when a button is
     * pressed.
     */
    private void calculator() {
        Button zero = (Button) findViewById(R.id.btn_0);
        Button one = (Button) findViewById(R.id.btn_1);
        Button two = (Button) findViewById(R.id.btn_2);
        Button three = (Button) findViewById(R.id.btn_3);
        Button four = (Button) findViewById(R.id.btn_4);
        Button five = (Button) findViewById(R.id.btn_5);
        Button six = (Button) findViewById(R.id.btn_6);
        Button seven = (Button) findViewById(R.id.btn_7);
        Button eight = (Button) findViewById(R.id.btn_8);
        Button nine = (Button) findViewById(R.id.btn_9);
        ImageButton btn_Back = (ImageButton) findViewById(R.id.btn_back);
        Button btn_dot = (Button) findViewById(R.id.btn_dot);
        Button btn_clear = (Button) findViewById(R.id.btn_clear);
        Button btn_equal = (Button) findViewById(R.id.btn_equal);
        Button btn_plus = (Button) findViewById(R.id.btn_plus);
        Button btn_minus = (Button) findViewById(R.id.btn_minus);
        Button btn_multilpy = (Button) findViewById(R.id.btn_multiply);
        Button btn_devide = (Button) findViewById(R.id.btn_divide);
        ImageButton btn_paste = (ImageButton) findViewById(R.id.btn_next);

        // The button with id btn_next moves focus to the note field and asks for the soft
        // keyboard. A failure there is only logged.
        btn_paste.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Focus is requested first, so the keyboard request targets the note field.
                etNote.requestFocus();
                try {
                    InputMethodManager imm =
                            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etNote, InputMethodManager.SHOW_IMPLICIT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Resets amount, history and result together and hides the invalid message and the history
        // row. The save button is enabled again at full opacity (alpha 255), whatever state
        // earlier input left it in.
        btn_clear.setOnClickListener(v -> {
            edAmount.setText("");
            tv_history.setText("");
            tv_result.setText("");
            tvInvalid.setVisibility(View.GONE);
            rl_history.setVisibility(View.GONE);
            btnSave.setEnabled(true);
            btnSave.getBackground().setAlpha(255);
            topText(0);

        });
        zero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String etValue = edAmount.getText().toString().trim();
                // Zero needs a non-empty amount, so it cannot start an amount; digits 1–9 check
                // only the 14-character cap. The dot button puts "0." into an empty amount
                // instead.
                if (etValue.length() > 0 && etValue.length() < 14) {

                    // A pending operator in the amount means this digit begins a new operand, so
                    // the amount is replaced rather than appended to.
                    if (!etValue.contains("+") && !etValue.contains("-") && !etValue.contains("×") && !etValue.contains("÷")) {

                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastChar = a_2.h(text, 1);
                            // The history ends with an operator, so this digit is the first one of
                            // the next operand.
                            if (lastChar.equals("+") || lastChar.equals("-") || lastChar.equals("×") || lastChar.equals("÷")) {
                                edAmount.setText("0");
                            } else {

                                String[] split_Amount;
                                // The '-' comes first in the class, which keeps it literal, so
                                // this splits on all four operators. "12+3" gives ["12", "3"], and
                                // the last element is the operand being typed.
                                split_Amount = text.split("[-+×÷]");

                                if (split_Amount.length > 1) {


                                    // An operator appears earlier in the history, so the amount is
                                    // rebuilt by setEditText from the last operand and the digit,
                                    // not appended to.
                                    ViewTextHelper.setEditText(split_Amount[split_Amount.length - 1], "0", edAmount);
                                } else {

                                    // With no operator in the history, the digit is appended to
                                    // the amount as typed.
                                    edAmount.append("0");
                                }

                            }
                        } else {
                            // With an empty history, anything left in the amount, such as a value
                            // put there by '=', is dropped.
                            edAmount.setText("0");

                        }

                    } else {
                        edAmount.setText("0");
                    }
                    // The history gets the digit in every branch, and only after the amount is
                    // set. calculate_history runs last so it reads both updated views.
                    tv_history.append("0");
                    // Keeps the caret after the newest character; the text length is always a
                    // valid index.
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }


            }
        });

        one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String etValue = edAmount.getText().toString().trim();
                // Same flow as zero, except that an empty amount is accepted so this digit can
                // start the operand.
                if (etValue.length() < 14) {
                    if (!etValue.contains("+") && !etValue.contains("-") && !etValue.contains("×") && !etValue.contains("÷")) {

                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastChar = a_2.h(text, 1);
                            if (lastChar.equals("+") || lastChar.equals("-") || lastChar.equals("×") || lastChar.equals("÷")) {
                                edAmount.setText("1");
                            } else {

                                String[] split_Amount;
                                split_Amount = text.split("[-+×÷]");

                                if (split_Amount.length > 1) {


                                    ViewTextHelper.setEditText(split_Amount[split_Amount.length - 1], "1", edAmount);
                                } else {

                                    edAmount.append("1");
                                }

                            }
                        } else {
                            edAmount.setText("1");

                        }

                    } else {
                        edAmount.setText("1");
                    }
                    tv_history.append("1");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });

        two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String etValue = edAmount.getText().toString().trim();
                if (etValue.length() < 14) {
                    if (!etValue.contains("+") && !etValue.contains("-") && !etValue.contains("×") && !etValue.contains("÷")) {

                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastChar = a_2.h(text, 1);
                            if (lastChar.equals("+") || lastChar.equals("-") || lastChar.equals("×") || lastChar.equals("÷")) {
                                edAmount.setText("2");
                            } else {

                                String[] split_Amount;
                                split_Amount = text.split("[-+×÷]");

                                if (split_Amount.length > 1) {


                                    ViewTextHelper.setEditText(split_Amount[split_Amount.length - 1], "2", edAmount);
                                } else {

                                    edAmount.append("2");
                                }
                            }

                        } else {
                            edAmount.setText("2");

                        }

                    } else {
                        edAmount.setText("2");
                    }
                    tv_history.append("2");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String etValue = edAmount.getText().toString().trim();
                if (etValue.length() < 14) {
                    if (!etValue.contains("+") && !etValue.contains("-") && !etValue.contains("×") && !etValue.contains("÷")) {

                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastChar = a_2.h(text, 1);
                            if (lastChar.equals("+") || lastChar.equals("-") || lastChar.equals("×") || lastChar.equals("÷")) {
                                edAmount.setText("3");
                            } else {

                                String[] split_Amount;
                                split_Amount = text.split("[-+×÷]");

                                if (split_Amount.length > 1) {


                                    ViewTextHelper.setEditText(split_Amount[split_Amount.length - 1], "3", edAmount);
                                } else {

                                    edAmount.append("3");
                                }

                            }
                        } else {
                            edAmount.setText("3");

                        }

                    } else {
                        edAmount.setText("3");
                    }
                    tv_history.append("3");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });

        four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String etValue = edAmount.getText().toString().trim();
                if (etValue.length() < 14) {
                    if (!etValue.contains("+") && !etValue.contains("-") && !etValue.contains("×") && !etValue.contains("÷")) {

                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastChar = a_2.h(text, 1);
                            if (lastChar.equals("+") || lastChar.equals("-") || lastChar.equals("×") || lastChar.equals("÷")) {
                                edAmount.setText("4");
                            } else {

                                String[] split_Amount;
                                split_Amount = text.split("[-+×÷]");

                                if (split_Amount.length > 1) {


                                    ViewTextHelper.setEditText(split_Amount[split_Amount.length - 1], "4", edAmount);
                                } else {

                                    edAmount.append("4");
                                }

                            }
                        } else {
                            edAmount.setText("4");

                        }

                    } else {
                        edAmount.setText("4");
                    }
                    tv_history.append("4");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String etValue = edAmount.getText().toString().trim();
                if (etValue.length() < 14) {
                    if (!etValue.contains("+") && !etValue.contains("-") && !etValue.contains("×") && !etValue.contains("÷")) {

                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastChar = a_2.h(text, 1);
                            if (lastChar.equals("+") || lastChar.equals("-") || lastChar.equals("×") || lastChar.equals("÷")) {
                                edAmount.setText("5");
                            } else {

                                String[] split_Amount;
                                split_Amount = text.split("[-+×÷]");

                                if (split_Amount.length > 1) {


                                    ViewTextHelper.setEditText(split_Amount[split_Amount.length - 1], "5", edAmount);
                                } else {

                                    edAmount.append("5");
                                }

                            }
                        } else {
                            edAmount.setText("5");

                        }

                    } else {
                        edAmount.setText("5");
                    }
                    tv_history.append("5");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String etValue = edAmount.getText().toString().trim();
                if (etValue.length() < 14) {
                    if (!etValue.contains("+") && !etValue.contains("-") && !etValue.contains("×") && !etValue.contains("÷")) {

                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastChar = a_2.h(text, 1);
                            if (lastChar.equals("+") || lastChar.equals("-") || lastChar.equals("×") || lastChar.equals("÷")) {
                                edAmount.setText("6");
                            } else {

                                String[] split_Amount;
                                split_Amount = text.split("[-+×÷]");

                                if (split_Amount.length > 1) {


                                    ViewTextHelper.setEditText(split_Amount[split_Amount.length - 1], "6", edAmount);
                                } else {

                                    edAmount.append("6");
                                }

                            }
                        } else {
                            edAmount.setText("6");

                        }

                    } else {
                        edAmount.setText("6");
                    }

                    tv_history.append("6");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String etValue = edAmount.getText().toString().trim();
                if (etValue.length() < 14) {
                    if (!etValue.contains("+") && !etValue.contains("-") && !etValue.contains("×") && !etValue.contains("÷")) {

                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastChar = a_2.h(text, 1);
                            if (lastChar.equals("+") || lastChar.equals("-") || lastChar.equals("×") || lastChar.equals("÷")) {
                                edAmount.setText("7");
                            } else {

                                String[] split_Amount;
                                split_Amount = text.split("[-+×÷]");

                                if (split_Amount.length > 1) {


                                    ViewTextHelper.setEditText(split_Amount[split_Amount.length - 1], "7", edAmount);
                                } else {

                                    edAmount.append("7");
                                }

                            }
                        } else {
                            edAmount.setText("7");

                        }

                    } else {
                        edAmount.setText("7");
                    }
                    tv_history.append("7");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });
        eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String etValue = edAmount.getText().toString().trim();
                if (etValue.length() < 14) {
                    if (!etValue.contains("+") && !etValue.contains("-") && !etValue.contains("×") && !etValue.contains("÷")) {

                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastChar = a_2.h(text, 1);
                            if (lastChar.equals("+") || lastChar.equals("-") || lastChar.equals("×") || lastChar.equals("÷")) {
                                edAmount.setText("8");
                            } else {

                                String[] split_Amount;
                                split_Amount = text.split("[-+×÷]");

                                if (split_Amount.length > 1) {


                                    ViewTextHelper.setEditText(split_Amount[split_Amount.length - 1], "8", edAmount);
                                } else {

                                    edAmount.append("8");
                                }

                            }
                        } else {
                            edAmount.setText("8");

                        }


                    } else {
                        edAmount.setText("8");
                    }
                    tv_history.append("8");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });

        nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String etValue = edAmount.getText().toString().trim();
                if (etValue.length() < 14) {
                    if (!etValue.contains("+") && !etValue.contains("-") && !etValue.contains("×") && !etValue.contains("÷")) {
                        String text = tv_history.getText().toString().trim();
                        if (!text.isEmpty()) {
                            String lastChar = a_2.h(text, 1);
                            if (lastChar.equals("+") || lastChar.equals("-") || lastChar.equals("×") || lastChar.equals("÷")) {
                                edAmount.setText("9");
                            } else {
                                String[] split_Amount;
                                split_Amount = text.split("[-+×÷]");
                                if (split_Amount.length > 1) {
                                    ViewTextHelper.setEditText(split_Amount[split_Amount.length - 1], "9", edAmount);
                                } else {
                                    edAmount.append("9");
                                }
                            }
                        } else {
                            edAmount.setText("9");
                        }
                    } else {
                        edAmount.setText("9");
                    }
                    tv_history.append("9");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });

        // Unlike the digit buttons, this handler never calls calculate_history.
        btn_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String etValue = edAmount.getText().toString().trim();

                if (etValue.length() > 0 && etValue.length() < 14) {
                    // A '.' is added only to an amount of 1–13 characters that has no '.' and no
                    // operator. An amount that already holds '.' is left unchanged.
                    if (!etValue.contains(".") && !etValue.contains("+") && !etValue.contains("-") && !etValue.contains("×") && !etValue.contains("÷")) {

                        edAmount.append(".");
                        String newText = tv_history.getText().toString().trim();
                        if (!newText.isEmpty()) {
                            // The history gets '.' unless it already ends with one, so repeated
                            // presses never stack dots.
                            if (!newText.substring(newText.length() - 1).equals(".")) {
                                tv_history.append(".");

                            }


                        } else {

                            tv_history.append(".");
                        }
                        edAmount.setSelection(edAmount.getText().length());
                    } else {
                        // A pending operator means a new operand starts, so the amount becomes
                        // "0." rather than a bare '.'.
                        if (etValue.contains("+") || etValue.contains("-") || etValue.contains("×") || etValue.contains("÷")) {
                            edAmount.setText("0.");
                            String newText = tv_history.getText().toString().trim();
                            if (!newText.isEmpty()) {
                                // The amount is still reset to "0." even when nothing is appended
                                // because the history already ends with '.'.
                                if (!newText.substring(newText.length() - 1).equals(".")) {
                                    tv_history.append("0.");

                                }

                            } else {

                                tv_history.append("0.");
                            }
                            edAmount.setSelection(edAmount.getText().length());
                        }

                    }
                } else {

                    // An empty amount starts the operand as "0.". An amount of 14 or more
                    // characters falls through unchanged.
                    if (etValue.length() == 0) {
                        edAmount.setText("0.");
                        String newText = tv_history.getText().toString().trim();
                        if (!newText.isEmpty()) {
                            if (!newText.substring(newText.length() - 1).equals(".")) {
                                tv_history.append("0.");
                            }
                        } else {
                            tv_history.append("0.");
                        }
                        edAmount.setSelection(edAmount.getText().length());
                    }

                }

            }
        });


        // Each branch rounds to two decimals, writes that text to both tv_result and the amount,
        // and passes the rounded number to topText.
        btn_Reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //calculate percentage

                try {

                    if (!edAmount.getText().toString().trim().isEmpty()) {
                        // A pending operator at the end of the amount is replaced by '%' as the
                        // last character of the history.
                        if (edAmount.getText().toString().endsWith("+") || edAmount.getText().toString().endsWith("-") || edAmount.getText().toString().endsWith("×") || edAmount.getText().toString().endsWith("÷")) {
                            String tv_history_text = tv_history.getText().toString().trim();
                            String last_char = tv_history_text.substring(tv_history_text.length() - 1);
                            String newText = tv_history_text.substring(0, tv_history_text.length() - 1);
                            tv_history.setText(newText + "%");
                        }

                        String getLength = String.valueOf(edAmount.getText().length());
                        // Amounts longer than 15 characters are ignored here. The check below
                        // narrows this to 1–14 characters.
                        if (Long.parseLong(getLength) <= 15) {

                            // If the amount still ends with an operator, or tv_result is empty two
                            // lines down, parseDouble throws. The catch at the end then stops the
                            // handler, and any history change made above stays.
                            double etValue = Double.parseDouble(edAmount.getText().toString().trim());
                            double calcValueTemp = etValue / 100;

                            String result_string = tv_result.getText().toString().trim();
                            double result_value = Double.parseDouble(result_string);
                            String tv_history_text = tv_history.getText().toString().trim();
                            // Removing the amount text from the history leaves what came before
                            // it, and that text's last character picks the branch below. Example:
                            // history "200+10" with amount "10" leaves "200+". Every occurrence is
                            // removed, so "10+10" leaves "+", which still ends with '+'.
                            String replace_char = tv_history_text.replace(edAmount.getText().toString(), "");


                            if (edAmount.getText().toString().length() > 0 && edAmount.getText().toString().length() < 15) {

                                if (replace_char.endsWith("+")) {
                                    // The result already includes the added amount, so subtracting
                                    // the amount recovers the left operand. The amount is then
                                    // added as a percentage of that operand. Example: history
                                    // 200+10 with result 210 gives calcValue 200 and k = 200 + 2 ×
                                    // 10 = 220.
                                    double calcValue = Double.parseDouble(tv_result.getText().toString()) - etValue;
                                    k = calcValue + (calcValue / 100) * etValue;
                                    // Locale.US forces '.' as the decimal separator whatever the
                                    // device locale. That lets the formatted string parse back
                                    // with Double.parseDouble and match the '.' checks in the
                                    // other buttons. "##.##" keeps at most two fraction digits and
                                    // no grouping: 220.0 formats as "220" and 12.5 as "12.5".
                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                    double h1 = k;
                                    String s5 = df.format(h1);
                                    result_string = String.valueOf(s5);

                                    tv_result.setText(result_string);
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(result_string));
                                    last_value = k;
                                    topText(Double.parseDouble(result_string));
                                } else if (replace_char.endsWith("-")) {


                                    // Mirror of the '+' case: adding the amount back recovers the
                                    // left operand before the percentage is taken off. Example:
                                    // 200-10 with result 190 gives calcValue 200 and k = 200 - 20
                                    // = 180.
                                    double calcValue = Double.parseDouble(tv_result.getText().toString()) + etValue;
                                    k = calcValue - (calcValue / 100) * etValue;

                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                    double h1 = k;
                                    String s5 = df.format(h1);
                                    result_string = String.valueOf(s5);

                                    tv_result.setText(result_string);
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(result_string));
                                    last_value = k;
                                    topText(Double.parseDouble(result_string));
                                } else if (replace_char.endsWith("×")) {

                                    // The result is the product here, so dividing by 100 gives the
                                    // amount as a percent of the left operand. Example: 200×10
                                    // gives result 2000 and k = 20.
                                    double calcValue = Double.parseDouble(tv_result.getText().toString()) / 100;
                                    k = calcValue;

                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                    double h1 = k;
                                    String s5 = df.format(h1);
                                    result_string = String.valueOf(s5);

                                    tv_result.setText(result_string);
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(result_string));
                                    last_value = k;
                                    topText(Double.parseDouble(result_string));
                                } else if (replace_char.endsWith("÷")) {
                                    // Dividing by a percent multiplies by 100. Example: 200÷10
                                    // gives result 20 and k = 2000.
                                    double calcValue = Double.parseDouble(tv_result.getText().toString()) * 100;
                                    k = calcValue;
                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                    double h1 = k;
                                    String s5 = df.format(h1);
                                    result_string = String.valueOf(s5);

                                    tv_result.setText(result_string);
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(result_string));
                                    // The '+', '-' and '×' branches store the unrounded k. This
                                    // branch stores the two-decimal value read back from
                                    // result_string instead.
                                    last_value = Double.parseDouble(result_string);
                                    topText(Double.parseDouble(result_string));
                                } else {
                                    // With no operator before the amount, the history becomes the
                                    // amount itself and the result is amount / 100, so 50 gives
                                    // 0.5.
                                    tv_history.setText(String.valueOf(etValue));
                                    DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                    double h1 = calcValueTemp;
                                    String s5 = df.format(h1);
                                    result_string = String.valueOf(s5);
                                    tv_result.setText("");
                                    tv_result.setText(result_string);
                                    history_visibility();
                                    last_value = Double.parseDouble(String.valueOf(result_string));
                                    topText(Double.parseDouble(result_string));

                                }
                                // Every branch ends the history with '%'. The four operator
                                // buttons look for that '%' and restart the history from
                                // tv_result.
                                tv_history.append("%");

                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        btn_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String etValue = edAmount.getText().toString().trim();

                String newText001 = tv_history.getText().toString().trim();
                // After a percentage the history ends with '%', so it is restarted from the
                // current result before the operator is added. This happens even when the amount
                // check below fails.
                if (newText001.contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }


                if (etValue.length() > 0 && etValue.length() < 15) {


                    String value_ends_char = a_2.h(etValue, 1);

                    // Pressing '+' while the amount already holds '+' does nothing. Neither does
                    // an amount ending with '.', so no operator can follow a bare decimal point.
                    if (!etValue.contains("+")) {
                        if (!value_ends_char.equals(".")) {
                            String newText = tv_history.getText().toString().trim();

                            if ((!etValue.contains("-") && !etValue.contains("×") && !etValue.contains("÷"))) {
                                // With an empty history nothing above changes, yet
                                // calculate_history below still runs.
                                if (!newText.isEmpty()) {
                                    String lastChar = a_2.h(newText, 1);
                                    // The history ends with a different operator, which a plain
                                    // append would leave next to '+'. It goes through
                                    // setTextConcat with '+' instead.
                                    if (lastChar.equals("-") || lastChar.equals("×") || lastChar.equals("÷")) {

                                        String previousValue = a_2.i(newText, 1, 0);
                                        ViewTextHelper.setTextConcat(previousValue, "+", tv_history);
                                    } else {
                                        tv_history.append("+");

                                    }
                                    // The amount is rebuilt by setEditText from the tv_result text
                                    // and '+', so the value shown next to the pending operator
                                    // comes from the result, not from what was typed.
                                    String textValue = tv_result.getText().toString().trim();
                                    ViewTextHelper.setEditText(textValue, "+", edAmount);
                                    ViewTextHelper.setCursorPosition(textValue, 1, edAmount);

                                }
                            } else {
                                // The amount already holds another operator.
                                // setTextAndGetRemaining returns the end index for cutting
                                // etValue. That index must lie between 0 and etValue.length(), or
                                // substring throws, and nothing in this handler catches it.
                                String newValue = a_2.i(newText, 1, 0);
                                String beforeValue = etValue.substring(0, ViewTextHelper.setTextAndGetRemaining(newValue, "+", tv_history, etValue, 1));
                                ViewTextHelper.setEditText(beforeValue, "+", edAmount);
                                ViewTextHelper.setCursorPosition(beforeValue, 1, edAmount);

                            }
                            calculate_history();
                        }
                    }

                }
            }
        });

        btn_minus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String etValue = edAmount.getText().toString().trim();
                String hstVal = tv_history.getText().toString().trim();

                if (hstVal.contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }


                if (etValue.length() > 0 && etValue.length() < 15) {


                    String value_ends_char = a_2.h(etValue, 1);

                    // Any '-' in the amount blocks this button, just as '+' blocks the plus
                    // button.
                    if (!etValue.contains("-")) {
                        if (!value_ends_char.equals(".")) {
                            String newText = tv_history.getText().toString().trim();

                            if ((!etValue.contains("+") && !etValue.contains("×") && !etValue.contains("÷"))) {
                                if (!newText.isEmpty()) {
                                    String lastChar = a_2.h(newText, 1);
                                    if (lastChar.equals("+") || lastChar.equals("×") || lastChar.equals("÷")) {

                                        String previousValue = a_2.i(newText, 1, 0);
                                        ViewTextHelper.setTextConcat(previousValue, "-", tv_history);
                                    } else {
                                        tv_history.append("-");

                                    }

                                    String textValue = tv_result.getText().toString().trim();
                                    ViewTextHelper.setEditText(textValue, "-", edAmount);
                                    ViewTextHelper.setCursorPosition(textValue, 1, edAmount);

                                }
                            } else {
                                String newValue = a_2.i(newText, 1, 0);
                                String beforeValue = etValue.substring(0, ViewTextHelper.setTextAndGetRemaining(newValue, "-", tv_history, etValue, 1));
                                ViewTextHelper.setEditText(beforeValue, "-", edAmount);
                                ViewTextHelper.setCursorPosition(beforeValue, 1, edAmount);

                            }
                            calculate_history();
                        }
                    }


                }
            }
        });


        // Same flow as the '+' button, with '×' as the operator that blocks a repeat press.
        btn_multilpy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String etValue = edAmount.getText().toString().trim();

                String newText001 = tv_history.getText().toString().trim();
                if (newText001.contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }


                if (etValue.length() > 0 && etValue.length() < 15) {


                    String value_ends_char = a_2.h(etValue, 1);

                    if (!etValue.contains("×")) {
                        if (!value_ends_char.equals(".")) {
                            String newText = tv_history.getText().toString().trim();

                            if ((!etValue.contains("-") && !etValue.contains("+") && !etValue.contains("÷"))) {
                                if (!newText.isEmpty()) {
                                    String lastChar = a_2.h(newText, 1);
                                    if (lastChar.equals("-") || lastChar.equals("+") || lastChar.equals("÷")) {

                                        String previousValue = a_2.i(newText, 1, 0);
                                        ViewTextHelper.setTextConcat(previousValue, "×", tv_history);
                                    } else {
                                        tv_history.append("×");

                                    }
                                    String textValue = tv_result.getText().toString().trim();
                                    ViewTextHelper.setEditText(textValue, "×", edAmount);
                                    ViewTextHelper.setCursorPosition(textValue, 1, edAmount);

                                }
                            } else {
                                String newValue = a_2.i(newText, 1, 0);
                                String beforeValue = etValue.substring(0, ViewTextHelper.setTextAndGetRemaining(newValue, "×", tv_history, etValue, 1));
                                ViewTextHelper.setEditText(beforeValue, "×", edAmount);
                                ViewTextHelper.setCursorPosition(beforeValue, 1, edAmount);
                            }
                            calculate_history();
                        }
                    }

                }
            }

        });


        // Same flow as the '+' button, with '÷' as the operator that blocks a repeat press.
        btn_devide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                String etValue = edAmount.getText().toString().trim();

                String newText001 = tv_history.getText().toString().trim();
                if (newText001.contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }


                if (etValue.length() > 0 && etValue.length() < 15) {


                    String value_ends_char = a_2.h(etValue, 1);

                    if (!etValue.contains("÷")) {
                        if (!value_ends_char.equals(".")) {
                            String newText = tv_history.getText().toString().trim();

                            if ((!etValue.contains("-") && !etValue.contains("+") && !etValue.contains("×"))) {
                                if (!newText.isEmpty()) {
                                    String lastChar = a_2.h(newText, 1);
                                    if (lastChar.equals("-") || lastChar.equals("+") || lastChar.equals("×")) {

                                        String previousValue = a_2.i(newText, 1, 0);
                                        ViewTextHelper.setTextConcat(previousValue, "÷", tv_history);
                                    } else {
                                        tv_history.append("÷");

                                    }
                                    String textValue = tv_result.getText().toString().trim();
                                    ViewTextHelper.setEditText(textValue, "÷", edAmount);
                                    ViewTextHelper.setCursorPosition(textValue, 1, edAmount);

                                }
                            } else {
                                String newValue = a_2.i(newText, 1, 0);
                                String beforeValue = etValue.substring(0, ViewTextHelper.setTextAndGetRemaining(newValue, "÷", tv_history, etValue, 1));
                                ViewTextHelper.setEditText(beforeValue, "÷", edAmount);
                                ViewTextHelper.setCursorPosition(beforeValue, 1, edAmount);
                            }
                            calculate_history();
                        }
                    }

                }
            }
        });


        btn_equal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Everything except digits and '.' is removed before parsing. An empty result, or
                // one that parses to zero, clears the amount instead of showing it.
                String resultTxt = tv_result.getText().toString().trim().replaceAll("[^0-9.]", "");


                if (resultTxt.isEmpty()) {
                    edAmount.setText("");

                } else {
                    double resultValue = Double.parseDouble(resultTxt);
                    if (resultValue <= 0) {
                        edAmount.setText("");
                    } else {
                        // Same two-decimal, '.'-separated format as the percent button: 3.14159
                        // shows as "3.14" and 7.0 as "7".
                        DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));

                        String calculateResult = df.format(resultValue);

                        edAmount.setText(calculateResult);
                        edAmount.setSelection(calculateResult.length());

                    }
                }
            }
        });

        // The clear image button and the back key both delete through backSpace.
        btClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                backSpace();
            }
        });
        btn_Back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                backSpace();
            }
        });


    }

}

package com.eldetec.digikhata.activity.pos;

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
import java.util.Locale;

/**
 * Cart screen with a keypad calculator. tv_history holds the whole typed expression, while
 * edAmount holds either the current operand or the last result followed by an operator.
 */
public class CartActivity  extends ParentClass {

    private EditText edAmount;
    /**
     * Unrounded value from the last percent calculation; the rounded text goes to tv_result and
     * edAmount.
     */
    double k;
    private EditText etNote;
    private TextView tvInvalid;
    private TextView tv_result;
    private TextView tv_history;
    private RelativeLayout rl_history;
    private ImageButton btClear;
    Button btn_Reminder;
    private Button btnSave;
    private String d1;
    /**
     * Updated only by the percent key: the raw value in the +, - and × branches, the rounded one
     * in the others.
     */
    double last_value =0;
    int i;

    /**
     * Wires every keypad button. btn_Reminder and btClear are used here directly, so they must be
     * assigned before this runs. The other fields are read only when a key is pressed.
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
        ImageButton btn_back = (ImageButton) findViewById(R.id.btn_back);
        Button btn_dot = (Button) findViewById(R.id.btn_dot);
        Button btnC = (Button) findViewById(R.id.btn_clear);
        Button btn_equal = (Button) findViewById(R.id.btn_equal);
        Button btn_plus = (Button) findViewById(R.id.btn_plus);
        Button btn_minus = (Button) findViewById(R.id.btn_minus);
        Button btn_multi = (Button) findViewById(R.id.btn_multiply);
        Button btn_divide = (Button) findViewById(R.id.btn_divide);


        ImageButton btn_next = (ImageButton) findViewById(R.id.btn_next);
        // Moves from the amount to the note and asks for the soft keyboard. SHOW_IMPLICIT is only
        // a hint, so the keyboard may not appear.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etNote.requestFocus();
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(etNote, InputMethodManager.SHOW_IMPLICIT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Full reset: amount, expression and result are cleared, and the invalid notice and
        // history row are hidden.
        btnC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edAmount.setText("");
                tv_history.setText("");
                tv_result.setText("");
                tvInvalid.setVisibility(View.GONE);
                rl_history.setVisibility(View.GONE);
                btnSave.setEnabled(true);
                // 255 is fully opaque, undoing any dimming applied while saving was disabled.
                btnSave.getBackground().setAlpha(255);
                topText(0.0d);
            }
        });

        btn_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt = edAmount.getText().toString().trim();
                // Zero needs a non-empty field of at most 13 characters. From an empty field, a
                // zero key press does nothing, so no leading zero can be typed.
                if (txt.length() > 0 && txt.length() < 14) {
                    // An operator in the field means it shows "result+op", so this digit starts a
                    // fresh operand instead of extending that text.
                    if (txt.contains("+") || txt.contains("-") || txt.contains("×") || txt.contains("÷")) {
                        edAmount.setText("0");
                    } else {
                        String his = tv_history.getText().toString().trim();
                        if (!his.isEmpty()) {
                            String li = a_2.h(his, 1);
                            // A trailing operator in the history also means the digit begins a new
                            // operand.
                            if (li.equals("+") || li.equals("-") || li.equals("×") || li.equals("÷")) {
                                edAmount.setText("0");
                            } else {
                                // The '-' placed first in the class is a literal, not a range. For
                                // example, "12+3×4" splits into 12, 3 and 4, and the last operand
                                // "4" is the one being extended.
                                String[] int_No = his.split("[-+×÷]");
                                if (int_No.length > 1) {
                                    ViewUtils.setEditText(int_No[int_No.length - 1], "0", edAmount);
                                } else {
                                    // A single operand in history means the field already holds
                                    // the whole number, so the digit is appended.
                                    edAmount.append("0");
                                }
                            }

                        } else {
                            // With no history yet, the field is overwritten rather than appended
                            // to, so stale text is replaced.
                            edAmount.setText("0");

                        }
                    }
                    // History always gets the digit, whichever branch set the field, keeping the
                    // expression in step with the keys.
                    tv_history.append("0");
                    // Keeps the caret at the end so later appends and backspaces act on the last
                    // character.
                    edAmount.setSelection(edAmount.getText().length());
                    // Recomputed after every digit so the running result follows typing.
                    calculate_history();
                }
            }
        });

        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt = edAmount.getText().toString().trim();
                // Caps the field at 13 characters before the digit. Unlike zero, an empty field is
                // accepted here.
                if (txt.length() < 14) {
                    if (txt.contains("+") || txt.contains("-") || txt.contains("×") || txt.contains("÷")) {
                        edAmount.setText("1");
                    } else {
                        String his = tv_history.getText().toString().trim();
                        if (!his.isEmpty()) {
                            String li = a_2.h(his, 1);
                            if (li.equals("+") || li.equals("-") || li.equals("×") || li.equals("÷")) {
                                edAmount.setText("1");
                            } else {
                                String[] int_No = his.split("[-+×÷]");
                                if (int_No.length > 1) {
                                    ViewUtils.setEditText(int_No[int_No.length - 1], "1", edAmount);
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

        // Keys 2 to 9 repeat the 1 key's flow exactly; a change to one key must be made in all of
        // them or the keys will behave differently.
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt = edAmount.getText().toString().trim();
                if (txt.length() < 14) {
                    if (txt.contains("+") || txt.contains("-") || txt.contains("×") || txt.contains("÷")) {
                        edAmount.setText("2");
                    } else {
                        String his = tv_history.getText().toString().trim();
                        if (!his.isEmpty()) {
                            String li = a_2.h(his, 1);
                            if (li.equals("+") || li.equals("-") || li.equals("×") || li.equals("÷")) {
                                edAmount.setText("2");
                            } else {
                                String[] int_No = his.split("[-+×÷]");
                                if (int_No.length > 1) {
                                    ViewUtils.setEditText(int_No[int_No.length - 1], "2", edAmount);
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
                String txt = edAmount.getText().toString().trim();
                if (txt.length() < 14) {
                    if (txt.contains("+") || txt.contains("-") || txt.contains("×") || txt.contains("÷")) {
                        edAmount.setText("3");
                    } else {
                        String his = tv_history.getText().toString().trim();
                        if (!his.isEmpty()) {
                            String li = a_2.h(his, 1);
                            if (li.equals("+") || li.equals("-") || li.equals("×") || li.equals("÷")) {
                                edAmount.setText("3");
                            } else {
                                String[] int_No = his.split("[-+×÷]");
                                if (int_No.length > 1) {
                                    ViewUtils.setEditText(int_No[int_No.length - 1], "3", edAmount);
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
                String txt = edAmount.getText().toString().trim();
                if (txt.length() < 14) {
                    if (txt.contains("+") || txt.contains("-") || txt.contains("×") || txt.contains("÷")) {
                        edAmount.setText("4");
                    } else {
                        String his = tv_history.getText().toString().trim();
                        if (!his.isEmpty()) {
                            String li = a_2.h(his, 1);
                            if (li.equals("+") || li.equals("-") || li.equals("×") || li.equals("÷")) {
                                edAmount.setText("4");
                            } else {
                                String[] int_No = his.split("[-+×÷]");
                                if (int_No.length > 1) {
                                    ViewUtils.setEditText(int_No[int_No.length - 1], "4", edAmount);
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
                String txt = edAmount.getText().toString().trim();
                if (txt.length() < 14) {
                    if (txt.contains("+") || txt.contains("-") || txt.contains("×") || txt.contains("÷")) {
                        edAmount.setText("5");
                    } else {
                        String his = tv_history.getText().toString().trim();
                        if (!his.isEmpty()) {
                            String li = a_2.h(his, 1);
                            if (li.equals("+") || li.equals("-") || li.equals("×") || li.equals("÷")) {
                                edAmount.setText("5");
                            } else {
                                String[] int_No = his.split("[-+×÷]");
                                if (int_No.length > 1) {
                                    ViewUtils.setEditText(int_No[int_No.length - 1], "5", edAmount);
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
                String txt = edAmount.getText().toString().trim();
                if (txt.length() < 14) {
                    if (txt.contains("+") || txt.contains("-") || txt.contains("×") || txt.contains("÷")) {
                        edAmount.setText("6");
                    } else {
                        String his = tv_history.getText().toString().trim();
                        if (!his.isEmpty()) {
                            String li = a_2.h(his, 1);
                            if (li.equals("+") || li.equals("-") || li.equals("×") || li.equals("÷")) {
                                edAmount.setText("6");
                            } else {
                                String[] int_No = his.split("[-+×÷]");
                                if (int_No.length > 1) {
                                    ViewUtils.setEditText(int_No[int_No.length - 1], "6", edAmount);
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
                String txt = edAmount.getText().toString().trim();
                if (txt.length() < 14) {
                    if (txt.contains("+") || txt.contains("-") || txt.contains("×") || txt.contains("÷")) {
                        edAmount.setText("7");
                    } else {
                        String his = tv_history.getText().toString().trim();
                        if (!his.isEmpty()) {
                            String li = a_2.h(his, 1);
                            if (li.equals("+") || li.equals("-") || li.equals("×") || li.equals("÷")) {
                                edAmount.setText("7");
                            } else {
                                String[] int_No = his.split("[-+×÷]");
                                if (int_No.length > 1) {
                                    ViewUtils.setEditText(int_No[int_No.length - 1], "7", edAmount);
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
                String txt = edAmount.getText().toString().trim();
                if (txt.length() < 14) {
                    if (txt.contains("+") || txt.contains("-") || txt.contains("×") || txt.contains("÷")) {
                        edAmount.setText("8");
                    } else {
                        String his = tv_history.getText().toString().trim();
                        if (!his.isEmpty()) {
                            String li = a_2.h(his, 1);
                            if (li.equals("+") || li.equals("-") || li.equals("×") || li.equals("÷")) {
                                edAmount.setText("8");
                            } else {
                                String[] int_No = his.split("[-+×÷]");
                                if (int_No.length > 1) {
                                    ViewUtils.setEditText(int_No[int_No.length - 1], "8", edAmount);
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
                String txt = edAmount.getText().toString().trim();
                if (txt.length() < 14) {
                    if (txt.contains("+") || txt.contains("-") || txt.contains("×") || txt.contains("÷")) {
                        edAmount.setText("9");
                    } else {
                        String his = tv_history.getText().toString().trim();
                        if (!his.isEmpty()) {
                            String li = a_2.h(his, 1);
                            if (li.equals("+") || li.equals("-") || li.equals("×") || li.equals("÷")) {
                                edAmount.setText("9");
                            } else {
                                String[] int_No = his.split("[-+×÷]");
                                if (int_No.length > 1) {
                                    ViewUtils.setEditText(int_No[int_No.length - 1], "9", edAmount);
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
        btn_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String txt = edAmount.getText().toString().trim();
                // The dot is handled only for 1 to 13 characters; an empty field is handled in the
                // else branch, and 14 or more is ignored.
                if (txt.length() > 0 && txt.length() < 14) {
                    if (txt.contains(".") || txt.contains("+") || txt.contains("-") || txt.contains("×") || txt.contains("÷")) {
                        // After an operator the dot starts a new operand as "0.", since a bare "."
                        // cannot be parsed. A field that already has a dot and no operator falls
                        // through unchanged, so a second dot is ignored.
                        if (txt.contains("+") || txt.contains("-") || txt.contains("×") || txt.contains("÷")) {
                            edAmount.setText("0.");
                            String his = tv_history.getText().toString().trim();
                            if (!his.isEmpty()) {
                                String div = his.substring(his.length() - 1);
                                // Skipped when history already ends in '.', so repeated presses
                                // never add two dots in a row.
                                if (!div.equals(".")) {
                                    tv_history.append("0.");
                                }
                            } else {
                                tv_history.append("0.");
                            }
                            edAmount.setSelection(edAmount.getText().length());
                        }
                    } else {
                        // Plain number without a dot: the dot goes on the end of both the field
                        // and the history.
                        edAmount.append(".");
                        String his = tv_history.getText().toString().trim();
                        if (!his.isEmpty()) {
                            String div = his.substring(his.length() - 1);
                            if (!div.equals(".")) {
                                tv_history.append(".");
                            }
                        } else {
                            tv_history.append(".");
                        }
                        edAmount.setSelection(edAmount.getText().length());
                    }


                } else {
                    // An empty field gets "0." for the same reason.
                    if (txt.length() == 0) {
                        edAmount.setText("0.");
                        String his = tv_history.getText().toString().trim();
                        if (!his.isEmpty()) {
                            String div = his.substring(his.length() - 1);
                            if (!div.equals(".")) {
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


        // Percent key: applies the entered amount as a percentage to the running result
        btn_Reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any parse failure ends the handler here, for example an amount that is not a
                // number or an empty result. View changes made before the failure are kept.
                try {
                    if (!edAmount.getText().toString().trim().isEmpty()) {
                        // A field ending in an operator has its trailing history character
                        // replaced with "%". The amount is then not numeric, so parseDouble below
                        // throws into the catch.
                        if (edAmount.getText().toString().endsWith("+") || edAmount.getText().toString().endsWith("-") || edAmount.getText().toString().endsWith("×") || edAmount.getText().toString().endsWith("÷")) {
                            String his = tv_history.getText().toString().trim();
                            String li = his.substring(his.length() - 1);
                            String his1 = his.substring(0, his.length() - 1);
                            tv_history.setText(his1 + "%");
                        }
                        // This is just the field length. Together with the inner check below, only
                        // 1 to 14 characters reach the calculation.
                        long l = Long.parseLong(String.valueOf(edAmount.getText().length()));
                        if (l <= 15) {
                            String percent = edAmount.getText().toString().trim();
                            double per = Double.parseDouble(percent);
                            double per_value = per / 100;
                            String result = tv_result.getText().toString().trim();
                            // Throws when no result has been computed yet, so percent needs a
                            // prior calculation.
                            double res_value = Double.parseDouble(result);
                            String input = tv_history.getText().toString().trim();
                            // Removing the amount text leaves what came before it, so the checks
                            // below see the operator that precedes the percent. For example,
                            // history "200+10" with amount "10" gives "200+". Every occurrence of
                            // the amount is removed, not only the last one.
                            String new_input = input.replace(edAmount.getText().toString(), "");
                            if (edAmount.getText().toString().length() > 0 && edAmount.getText().toString().length() < 15) {
                                if (new_input.endsWith("+")) {
                                    res_value = Double.parseDouble(tv_result.getText().toString());
                                    res_value = res_value - per;
                                    // The result is taken as base plus percent, so the base is
                                    // restored and the percent is applied to it. For example,
                                    // result 210 and amount 10 give base 200 and k = 200 + 20 =
                                    // 220.
                                    k = (res_value / 100 * per) + res_value;
                                    // Locale.US keeps '.' as the decimal separator on every
                                    // device, so the formatted text parses back with parseDouble.
                                    // "##.##" keeps at most two decimals and drops trailing zeros:
                                    // 3.14159 becomes "3.14" and 2.0 becomes "2".
                                    final DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
                                    DecimalFormat df = new DecimalFormat("##.##", otherSymbols);
                                    String strsGPAValue = df.format(k);
                                    tv_result.setText(String.valueOf(strsGPAValue));
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(strsGPAValue));
                                    last_value = k;
                                    double valued = Double.parseDouble(strsGPAValue);
                                    topText(valued);
                                } else if (new_input.endsWith("-")) {
                                    res_value = Double.parseDouble(tv_result.getText().toString());
                                    res_value = res_value + per;
                                    // Mirror of the + case. Result 190 and amount 10 give base 200
                                    // and k = 200 - 20 = 180.
                                    k = res_value - res_value / 100 * per;
                                    final DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
                                    DecimalFormat df = new DecimalFormat("##.##", otherSymbols);
                                    String strsGPAValue = df.format(k);
                                    tv_result.setText(String.valueOf(strsGPAValue));
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(strsGPAValue));
                                    last_value = k;
                                    double valued = Double.parseDouble(strsGPAValue);
                                    topText(valued);
                                } else if (new_input.endsWith("×")) {
                                    res_value = Double.parseDouble(tv_result.getText().toString());
                                    // Only the result is used here, divided by 100; the amount
                                    // does not enter. A result of 500 becomes 5.
                                    res_value = res_value / 100;
                                    k = res_value;
                                    final DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
                                    DecimalFormat df = new DecimalFormat("##.##", otherSymbols);
                                    String strsGPAValue = df.format(k);

                                    tv_result.setText(String.valueOf(strsGPAValue));
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(strsGPAValue));
                                    last_value = k;
                                    double valued = Double.parseDouble(strsGPAValue);
                                    topText(valued);
                                } else if (new_input.endsWith("÷")) {
                                    res_value = Double.parseDouble(tv_result.getText().toString());
                                    // Likewise, the result is scaled by 100 and the amount is
                                    // ignored. A result of 0.25 becomes 25.
                                    res_value = res_value * 100;
                                    k = res_value;
                                    final DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
                                    DecimalFormat df = new DecimalFormat("##.##", otherSymbols);
                                    String strsGPAValue = df.format(k);
                                    tv_result.setText(String.valueOf(strsGPAValue));
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(strsGPAValue));
                                    last_value = Double.parseDouble(strsGPAValue);
                                    double valued = Double.parseDouble(strsGPAValue);
                                    topText(valued);
                                } else {
                                    // With no operator before the amount, history is replaced by
                                    // the amount alone and the result is the amount over 100. An
                                    // amount of 15 shows 0.15.
                                    tv_history.setText(String.valueOf(per));
                                    final DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
                                    DecimalFormat df = new DecimalFormat("##.##", otherSymbols);
                                    String strsGPAValue = df.format(per_value);
                                    tv_result.setText("");
                                    tv_result.setText(strsGPAValue);
                                    history_visibility();
                                    last_value = Double.parseDouble(String.valueOf(strsGPAValue));
                                    double valued = Double.parseDouble(strsGPAValue);
                                    topText(valued);
                                }
                                // This marker makes the next operator key restart the history from
                                // the displayed result.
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

                // Operator keys accept a field of 1 to 14 characters.
                String add = edAmount.getText().toString().trim();
                String result_type = tv_history.getText().toString().trim();
                // After a percent, the expression restarts from the shown result so the % never
                // appears mid-expression.
                if (result_type.contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }
                if (add.length() > 0 && add.length() < 15) {
                    String lastChar = a_2.h(add, 1);
                    // Pressing + again, or pressing it right after a dot, is ignored, so the
                    // expression never gets "++" or "5.+".
                    if (!add.contains("+") && !lastChar.equals(".")) {
                        String his = tv_history.getText().toString().trim();
                        // The field already carries a different operator. The returned index cuts
                        // the field text before + is added, so the operator is swapped, not
                        // stacked.
                        if (add.contains("-") || add.contains("×") || add.contains("÷")) {
                            int Set_cursor = ViewUtils.setTextAndGetRemaining(a_2.i(his, 1, 0), "+", tv_history, add, 1);
                            add = add.substring(0, Set_cursor);
                            ViewUtils.setEditText(add, "+", edAmount);
                            ViewUtils.setCursorPosition(add, 1, edAmount);

                        } else {
                            // With empty history nothing is changed, but calculate_history still
                            // runs below.
                            if (!his.isEmpty()) {
                                String li = a_2.h(his, 1);
                                // A trailing different operator in history is swapped for +,
                                // keeping one operator between operands.
                                if (li.equals("-") || li.equals("×") || li.equals("÷")) {
                                    ViewUtils.setTextConcat(a_2.i(his, 1, 0), "+", tv_history);
                                } else {
                                    tv_history.append("+");
                                }
                                // The field then shows the running result followed by +, which the
                                // digit keys read as "start a new operand".
                                String result = tv_result.getText().toString().trim();
                                ViewUtils.setEditText(result, "+", edAmount);
                                ViewUtils.setCursorPosition(result, 1, edAmount);
                            }

                        }
                        calculate_history();
                    }

                }
            }
        });
        // Same flow as +, with '-' as the key's own operator.
        btn_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String sub = edAmount.getText().toString().trim();
                String result_type = tv_history.getText().toString().trim();
                if (result_type.contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }
                if (sub.length() > 0 && sub.length() < 15) {
                    String lastChar = a_2.h(sub, 1);
                    // Any '-' already in the field blocks the key, including the sign of a
                    // negative result.
                    if (!sub.contains("-") && !lastChar.equals(".")) {
                        String his = tv_history.getText().toString().trim();
                        if (sub.contains("+") || sub.contains("×") || sub.contains("÷")) {
                            int Set_cursor = ViewUtils.setTextAndGetRemaining(a_2.i(his, 1, 0), "-", tv_history, sub, 1);
                            sub = sub.substring(0, Set_cursor);
                            ViewUtils.setEditText(sub, "-", edAmount);
                            ViewUtils.setCursorPosition(sub, 1, edAmount);

                        } else {
                            if (!his.isEmpty()) {
                                String li = a_2.h(his, 1);
                                if (li.equals("+") || li.equals("×") || li.equals("÷")) {
                                    ViewUtils.setTextConcat(a_2.i(his, 1, 0), "-", tv_history);
                                } else {
                                    tv_history.append("-");
                                }
                                String result = tv_result.getText().toString().trim();
                                ViewUtils.setEditText(result, "-", edAmount);
                                ViewUtils.setCursorPosition(result, 1, edAmount);
                            }
                        }
                        calculate_history();
                    }

                }
            }
        });

        // Same flow as +, with '×' as the key's own operator.
        btn_multi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sub = edAmount.getText().toString().trim();
                String result_type = tv_history.getText().toString().trim();
                if (result_type.contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }
                if (sub.length() > 0 && sub.length() < 15) {
                    String lastChar = a_2.h(sub, 1);
                    if (!sub.contains("×") && !lastChar.equals(".")) {
                        String his = tv_history.getText().toString().trim();
                        if (sub.contains("-") || sub.contains("+") || sub.contains("÷")) {
                            int Setcursor = ViewUtils.setTextAndGetRemaining(a_2.i(his, 1, 0), "×", tv_history, sub, 1);
                            sub = sub.substring(0, Setcursor);
                            ViewUtils.setEditText(sub, "×", edAmount);
                            ViewUtils.setCursorPosition(sub, 1, edAmount);

                        } else {
                            if (!his.isEmpty()) {
                                String li = a_2.h(his, 1);
                                if (li.equals("-") || li.equals("+") || li.equals("÷")) {
                                    ViewUtils.setTextConcat(a_2.i(his, 1, 0), "×", tv_history);
                                } else {
                                    tv_history.append("×");
                                }
                                String result = tv_result.getText().toString().trim();
                                ViewUtils.setEditText(result, "×", edAmount);
                                ViewUtils.setCursorPosition(result, 1, edAmount);
                            }
                        }
                        calculate_history();
                    }
                }

            }
        });
        // Same flow as +, with '÷' as the key's own operator.
        btn_divide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String div = edAmount.getText().toString().trim();
                String result_type = tv_history.getText().toString().trim();
                if (result_type.contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }
                if (div.length() > 0 && div.length() < 15) {
                    String lastChar = a_2.h(div, 1);
                    if (!div.contains("÷") && !lastChar.equals(".")) {
                        String his = tv_history.getText().toString().trim();
                        if (div.contains("-") || div.contains("+") || div.contains("×")) {
                            int Setcursor = ViewUtils.setTextAndGetRemaining(a_2.i(his, 1, 0), "÷", tv_history, div, 1);
                            div = div.substring(0, Setcursor);
                            ViewUtils.setEditText(div, "÷", edAmount);
                            ViewUtils.setCursorPosition(div, 1, edAmount);

                        } else {
                            if (!his.isEmpty()) {
                                String li = a_2.h(his, 1);
                                if (li.equals("-") || li.equals("+") || li.equals("×")) {
                                    ViewUtils.setTextConcat(a_2.i(his, 1, 0), "÷", tv_history);
                                } else {
                                    tv_history.append("÷");
                                }
                                String result = tv_result.getText().toString().trim();
                                ViewUtils.setEditText(result, "÷", edAmount);
                                ViewUtils.setCursorPosition(result, 1, edAmount);
                            }
                        }

                        calculate_history();
                    }

                }
            }
        });
        btn_equal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = tv_result.getText().toString().trim();
                // Only digits and dots are kept before parsing, so operator characters in the
                // result text are dropped.
                String striped = result.replaceAll("[^0-9.]", "");
                if (striped.isEmpty()) {
                    edAmount.setText("");
                } else {
                    double value = Double.parseDouble(striped);

                    // A zero result leaves the field empty instead of showing 0.
                    if (value <= 0) {
                        edAmount.setText("");
                    } else {
                        // Same US-locale, two-decimal formatting as the percent key, so the field
                        // text always parses back.
                        final DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
                        DecimalFormat df = new DecimalFormat("##.##", otherSymbols);
                        String valueStr = df.format(value);
                        edAmount.setText(valueStr);
                        // The caret is placed after the value so further digits append to it.
                        edAmount.setSelection(valueStr.length());
                    }
                }
            }
        });
        // Both the clear icon and the back key delete one character through the same routine.
        btClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSpace();
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSpace();
            }
        });
    }
}

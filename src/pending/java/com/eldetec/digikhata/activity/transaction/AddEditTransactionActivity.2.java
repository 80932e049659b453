package com.eldetec.digikhata.activity.transaction;

import android.annotation.SuppressLint;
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
import com.eldetec.digikhata.activity.StaffBook.TextHelper;
import com.eldetec.digikhata.utilis.ParentClass;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Calculator-style amount entry. edAmount shows the operand being typed, or the running result
 * plus a sign right after an operator key. tv_history holds the whole expression, and tv_result
 * holds the running result that the percent and equal keys read back.
 */
public class AddEditTransactionActivity extends ParentClass {

    private Button btnSave;
    private TextView tvInvalid;
    private EditText edAmount,etNote;
    private ImageButton btClear;
    private RelativeLayout rl_history;
    private RelativeLayout rlDetails;
    private TextView tv_history, tv_result;
    private ImageButton btn_next;
    private String d1;

    /**
     * Latest percent-key result. The ÷ branch stores the rounded text value; the other branches
     * store the unrounded k.
     */
    double last_value =0;
    int i;
    /**
     * Unrounded result of the last percent calculation on the +, -, × or ÷ branch.
     */
    double k;
    Button btn_Reminder;

    /**
     * Wires every keypad button. btn_Reminder gets its listener here, so it must already be
     * assigned when this runs. edAmount, tv_history, tv_result, tvInvalid, rl_history, btnSave,
     * rlDetails and etNote are only read at click time, but they must be set by then.
     */
    private void calculator() {

        Button n0 = findViewById(R.id.btn_0);
        Button n1 = findViewById(R.id.btn_1);
        Button n2 = findViewById(R.id.btn_2);
        Button n3 = findViewById(R.id.btn_3);
        Button n4 = findViewById(R.id.btn_4);
        Button n5 = findViewById(R.id.btn_5);
        Button n6 = findViewById(R.id.btn_6);
        Button n7 = findViewById(R.id.btn_7);
        Button n8 = findViewById(R.id.btn_8);
        Button n9 = findViewById(R.id.btn_9);
        ImageButton clear = findViewById(R.id.btn_back);
        Button dot = findViewById(R.id.btn_dot);
        Button th_clear = findViewById(R.id.btn_clear);
        Button equal = findViewById(R.id.btn_equal);

        // This local shadows the btn_next field, so only the view found here gets the listener
        // below.
        ImageButton btn_next = findViewById(R.id.btn_next);

        Button plus = findViewById(R.id.btn_plus);
        Button minus = findViewById(R.id.btn_minus);
        Button multiply = findViewById(R.id.btn_multiply);
        Button divide = findViewById(R.id.btn_divide);


        // Full reset. Save is re-enabled at full opacity (alpha 255), and topText is reset to 0.
        th_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        n0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the other digits, zero needs a non-empty field, so it cannot be the first
                // key pressed. Fields of 14 or more characters are ignored, so a digit is only
                // added to at most 13.
                String edtext = edAmount.getText().toString().trim();
                if (edtext.length() > 0&&edtext.length()<14) {

                    // A field without an operator is still inside an operand. A field holding an
                    // operator shows the result plus a sign, and the first digit replaces it (see
                    // the else branch).
                    if (!edtext.contains("+") && !edtext.contains("-") && !edtext.contains("×") && !edtext.contains("÷")) {
                        String history = tv_history.getText().toString().trim();
                        if (!history.isEmpty()) {
                            String last = a_2.h(history, 1);
                            // The history ends in an operator, so this digit starts a new
                            // right-hand operand.
                            if (last.equals("+") || last.equals("-") || last.equals("×") || last.equals("÷")) {
                                edAmount.setText("0");
                            } else {
                                // The leading '-' in the class is literal, so all four signs
                                // split. A history of "-5" splits into "" and "5", so it still
                                // takes the multi-operand path.
                                String[] arr = history.split("[-+×÷]");
                                if (arr.length > 1) {
                                    String ed_number = arr[arr.length - 1];
                                    TextHelper.setEditText(ed_number,"0",edAmount);
                                } else {
                                    edAmount.append("0");
                                }
                            }
                        } else {
                            // An empty history means the field holds nothing from the expression
                            // (for example a value placed by the equal key), so the digit replaces
                            // it.
                            edAmount.setText("0");
                        }
                    } else {
                        edAmount.setText("0");
                    }
                    // The digit always goes into the history, whichever way the field was updated,
                    // and the running result is then recomputed from it.
                    tv_history.append("0");
                    edAmount.setSelection(edAmount.getText().length());
                    calculate_history();
                }
            }
        });

        n1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtext = edAmount.getText().toString().trim();
                // The limit matches the zero key, but an empty field is allowed here, so these
                // digits can start an entry.
                if (edtext.length() < 14) {
                    // Same branching as the zero key. An operator in the field means the
                    // result-plus-sign display is replaced by this digit.
                    if (!edtext.contains("+") && !edtext.contains("-") && !edtext.contains("×") && !edtext.contains("÷")) {
                        String history = tv_history.getText().toString().trim();
                        if (!history.isEmpty()) {
                            String last = a_2.h(history, 1);
                            if (last.equals("+") || last.equals("-") || last.equals("×") || last.equals("÷")) {
                                edAmount.setText("1");
                            } else {
                                // An operand after an operator: the last operand of the history
                                // and this digit are passed to TextHelper.setEditText.
                                String[] arr = history.split("[-+×÷]");
                                if (arr.length > 1) {
                                    String ed_number = arr[arr.length - 1];
                                    TextHelper.setEditText(ed_number,"1",edAmount);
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

        n2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtext = edAmount.getText().toString().trim();
                if (edtext.length() < 14) {
                    if (!edtext.contains("+") && !edtext.contains("-") && !edtext.contains("×") && !edtext.contains("÷")) {
                        String history = tv_history.getText().toString().trim();
                        if (!history.isEmpty()) {
                            String last = a_2.h(history, 1);
                            if (last.equals("+") || last.equals("-") || last.equals("×") || last.equals("÷")) {
                                edAmount.setText("2");
                            } else {
                                String[] arr = history.split("[-+×÷]");
                                if (arr.length > 1) {
                                    String ed_number = arr[arr.length - 1];
                                    TextHelper.setEditText(ed_number,"2",edAmount);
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
        n3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtext = edAmount.getText().toString().trim();
                if (edtext.length() < 14) {
                    if (!edtext.contains("+") && !edtext.contains("-") && !edtext.contains("×") && !edtext.contains("÷")) {
                        String history = tv_history.getText().toString().trim();
                        if (!history.isEmpty()) {
                            String last = a_2.h(history, 1);
                            if (last.equals("+") || last.equals("-") || last.equals("×") || last.equals("÷")) {
                                edAmount.setText("3");
                            } else {
                                String[] arr = history.split("[-+×÷]");
                                if (arr.length > 1) {
                                    String ed_number = arr[arr.length - 1];
                                    TextHelper.setEditText(ed_number,"3",edAmount);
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
        n4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtext = edAmount.getText().toString().trim();
                if (edtext.length() < 14) {
                    if (!edtext.contains("+") && !edtext.contains("-") && !edtext.contains("×") && !edtext.contains("÷")) {
                        String history = tv_history.getText().toString().trim();
                        if (!history.isEmpty()) {
                            String last = a_2.h(history, 1);
                            if (last.equals("+") || last.equals("-") || last.equals("×") || last.equals("÷")) {
                                edAmount.setText("4");
                            } else {
                                String[] arr = history.split("[-+×÷]");
                                if (arr.length > 1) {
                                    String ed_number = arr[arr.length - 1];
                                    TextHelper.setEditText(ed_number,"4",edAmount);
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

        n5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtext = edAmount.getText().toString().trim();
                if (edtext.length() < 14) {
                    if (!edtext.contains("+") && !edtext.contains("-") && !edtext.contains("×") && !edtext.contains("÷")) {
                        String history = tv_history.getText().toString().trim();
                        if (!history.isEmpty()) {
                            String last = a_2.h(history, 1);
                            if (last.equals("+") || last.equals("-") || last.equals("×") || last.equals("÷")) {
                                edAmount.setText("5");
                            } else {
                                String[] arr = history.split("[-+×÷]");
                                if (arr.length > 1) {
                                    String ed_number = arr[arr.length - 1];
                                    TextHelper.setEditText(ed_number,"5",edAmount);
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
        n6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtext = edAmount.getText().toString().trim();
                if (edtext.length() < 14) {
                    if (!edtext.contains("+") && !edtext.contains("-") && !edtext.contains("×") && !edtext.contains("÷")) {
                        String history = tv_history.getText().toString().trim();
                        if (!history.isEmpty()) {
                            String last = a_2.h(history, 1);
                            if (last.equals("+") || last.equals("-") || last.equals("×") || last.equals("÷")) {
                                edAmount.setText("6");
                            } else {
                                String[] arr = history.split("[-+×÷]");
                                if (arr.length > 1) {
                                    String ed_number = arr[arr.length - 1];
                                    TextHelper.setEditText(ed_number,"6",edAmount);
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

        n7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtext = edAmount.getText().toString().trim();
                if (edtext.length() < 14) {
                    if (!edtext.contains("+") && !edtext.contains("-") && !edtext.contains("×") && !edtext.contains("÷")) {
                        String history = tv_history.getText().toString().trim();
                        if (!history.isEmpty()) {
                            String last = a_2.h(history, 1);
                            if (last.equals("+") || last.equals("-") || last.equals("×") || last.equals("÷")) {
                                edAmount.setText("7");
                            } else {
                                String[] arr = history.split("[-+×÷]");
                                if (arr.length > 1) {
                                    String ed_number = arr[arr.length - 1];
                                    TextHelper.setEditText(ed_number,"7",edAmount);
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
        n8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtext = edAmount.getText().toString().trim();
                if (edtext.length() < 14) {
                    if (!edtext.contains("+") && !edtext.contains("-") && !edtext.contains("×") && !edtext.contains("÷")) {
                        String history = tv_history.getText().toString().trim();
                        if (!history.isEmpty()) {
                            String last = a_2.h(history, 1);
                            if (last.equals("+") || last.equals("-") || last.equals("×") || last.equals("÷")) {
                                edAmount.setText("8");
                            } else {
                                String[] arr = history.split("[-+×÷]");
                                if (arr.length > 1) {
                                    String ed_number = arr[arr.length - 1];
                                    TextHelper.setEditText(ed_number,"8",edAmount);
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
        n9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtext = edAmount.getText().toString().trim();
                if (edtext.length() < 14) {
                    if (!edtext.contains("+") && !edtext.contains("-") && !edtext.contains("×") && !edtext.contains("÷")) {
                        String history = tv_history.getText().toString().trim();
                        if (!history.isEmpty()) {
                            String last = a_2.h(history, 1);
                            if (last.equals("+") || last.equals("-") || last.equals("×") || last.equals("÷")) {
                                edAmount.setText("9");
                            } else {
                                String[] arr = history.split("[-+×÷]");
                                if (arr.length > 1) {
                                    String ed_number = arr[arr.length - 1];
                                    TextHelper.setEditText(ed_number,"9",edAmount);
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


        dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only one dot per operand: a field that already has a dot and no operator ignores
                // the key.
                String edtext = edAmount.getText().toString().trim();
                if (edtext.length() > 0&&edtext.length() < 14) {
                    if (!edtext.contains(".")&&!edtext.contains("+") && !edtext.contains("-") && !edtext.contains("×") && !edtext.contains("÷")) {
                        edAmount.append(".");
                        String history = tv_history.getText().toString().trim();
                        if (!history.isEmpty()) {
                            // The dot is not appended when the history already ends in one, so two
                            // dots are never written back to back.
                            if (!history.substring(history.length() - 1).equals(".")) {
                                tv_history.append(".");
                            }
                        }else {
                            tv_history.append(".");
                        }
                        edAmount.setSelection(edAmount.getText().length());
                    } else if (edtext.contains("+") || edtext.contains("-") || edtext.contains("×") || edtext.contains("÷")) {
                        edAmount.setText("0.");

                        String history = tv_history.getText().toString().trim();
                        if (!history.isEmpty()) {
                            if (!history.substring(history.length() - 1).equals(".")) {
                                tv_history.append("0.");
                            }
                        }else {
                            tv_history.append("0.");
                        }
                        edAmount.setSelection(edAmount.getText().length());

                    }
                }else if (edtext.length()==0){
                    edAmount.setText("0.");

                    String history = tv_history.getText().toString().trim();
                    if (!history.isEmpty()) {
                        if (!history.substring(history.length() - 1).equals(".")) {
                            tv_history.append("0.");
                        }
                    }else {
                        tv_history.append("0.");
                    }
                    edAmount.setSelection(edAmount.getText().length());

                }
            }
        });


        // Percent key: applies the entered amount as a percentage of the running result
        btn_Reminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any failure is caught and only printed, for example an empty tv_result or a
                // field like "100+" that Double cannot parse. Changes made before the failure,
                // such as the history edit below, stay in place.
                try {
                    if (!edAmount.getText().toString().trim().isEmpty()) {

                        // With the field showing result plus sign, the trailing sign in the
                        // history is swapped for "%".
                        if (edAmount.getText().toString().endsWith("+") || edAmount.getText().toString().endsWith("-") || edAmount.getText().toString().endsWith("×") || edAmount.getText().toString().endsWith("÷")) {
                            String num1 = tv_history.getText().toString().trim();
                            String last_sign = num1.substring(num1.length()-1);
                            String modify = num1.substring(0, num1.length() - 1);
                            tv_history.setText(modify +"%");
                        }

                        // The field length is at most 15 characters. It is parsed only to compare
                        // it.
                        if (Long.parseLong(String.valueOf(edAmount.getText().length()))<=15) {
                            double result_double = Double.parseDouble(edAmount.getText().toString().trim());
                            double per_value = result_double / 100;
                            double last_num = Double.parseDouble(tv_result.getText().toString().trim());
                            String per_text1 = tv_history.getText().toString().trim();
                            // Removing the typed amount from the history leaves the text before
                            // it, whose last character is the operator the percent applies to. For
                            // example, history "100+20" with field "20" gives "100+". Every
                            // occurrence is removed, so "20+20" gives "+" and still ends in the
                            // operator.
                            String per_text = per_text1.replace(edAmount.getText().toString(),"");

                            // Only a field of 1 to 14 characters is applied, one less than the
                            // check above allows.
                            if (edAmount.getText().toString().length()>0&&edAmount.getText().toString().length()<15) {

                                if (per_text.endsWith("+")) {
                                    // tv_result already includes the typed amount, so it is taken
                                    // back out to recover the left operand. For example, 100+20
                                    // gives a result of 120, so cal_val is 100, and k = 1 × 20 +
                                    // 100 = 120.
                                    double cal_val = Double.parseDouble(tv_result.getText().toString()) - result_double;
                                    k = ((cal_val / 100) * result_double) + cal_val;
                                    // "##.##" keeps at most two decimals, and Locale.US forces a
                                    // '.' separator, so Double.parseDouble can read the text back
                                    // later. For example, 1234.5678 formats as "1234.57".
                                    @SuppressLint("DefaultLocale") String value = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(k);
                                    tv_result.setText(String.valueOf(value));
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(value));
                                    last_value = k;
                                    topText(Double.parseDouble(value));
                                } else if (per_text.endsWith("-")) {
                                    // The amount is added back to recover the left operand. For
                                    // example, 100-20 gives 80, so cal_val is 100, and k = 100 -
                                    // 20 = 80.
                                    double cal_val = Double.parseDouble(tv_result.getText().toString()) + result_double;
                                    k = cal_val - ((cal_val / 100) * result_double);
                                    @SuppressLint("DefaultLocale") String value = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(k);
                                    tv_result.setText(String.valueOf(value));
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(value));
                                    last_value = k;
                                    topText(Double.parseDouble(value));
                                } else if (per_text.endsWith("×")) {
                                    // The running result is divided by 100. For example, 100×20
                                    // gives 2000, so k is 20.
                                    double cal_val = Double.parseDouble(tv_result.getText().toString());
                                    k = cal_val / 100;
                                    @SuppressLint("DefaultLocale") String value = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(k);
                                    tv_result.setText(String.valueOf(value));
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(value));
                                    last_value = k;
                                    topText(Double.parseDouble(value));
                                } else if (per_text.endsWith("÷")) {
                                    // The running result is multiplied by 100. For example, 100÷20
                                    // gives 5, so k is 500.
                                    double cal_val = Double.parseDouble(tv_result.getText().toString());
                                    k = cal_val * 100;
                                    @SuppressLint("DefaultLocale") String value = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(k);
                                    tv_result.setText(String.valueOf(value));
                                    edAmount.setText("");
                                    edAmount.setText(String.valueOf(value));
                                    last_value = Double.parseDouble(value);
                                    topText(Double.parseDouble(value));
                                } else {
                                    tv_history.setText(String.valueOf(result_double));

                                    @SuppressLint("DefaultLocale") String d_value = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(per_value);
                                    tv_result.setText("");
                                    tv_result.setText(d_value);
                                    history_visibility();
                                    last_value = Double.parseDouble(String.valueOf(d_value));
                                    topText(Double.parseDouble(d_value));

                                }
                                // A "%" left in the history makes the next operator key restart
                                // the history from tv_result.
                                tv_history.append("%");
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtext = edAmount.getText().toString().trim();
                // After a percent, the expression is collapsed to its result, so that result
                // becomes the left operand of the new sign.
                if (tv_history.getText().toString().trim().contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }

                // Operators are accepted with up to 14 characters, one more than the digit keys
                // allow.
                if (edtext.length() > 0&&edtext.length() < 15) {
                    String ed_last = a_2.h(edtext, 1);
                    // The press is ignored when the field already holds this sign or ed_last is a
                    // dot. An operand is never ended on a bare dot.
                    if (!edtext.contains("+") && !ed_last.equals(".")) {
                        String history = tv_history.getText().toString().trim();
                        // No other sign is in the field, so this is a fresh operator after an
                        // operand.
                        if (!edtext.contains("-")&& !edtext.contains("×") && !edtext.contains("÷")){
                            if (!history.isEmpty()) {
                                String hs_last = a_2.h(history, 1);
                                // A different trailing sign in the history is replaced, not
                                // stacked. For example, "5-" becomes "5+".
                                if (hs_last.equals("-") || hs_last.equals("×") || hs_last.equals("÷")) {
                                    String show = a_2.i(history, 1, 0);
                                    TextHelper.setTextConcat(show,"+",tv_history);

                                } else {
                                    tv_history.append("+");
                                }
                                // The field is rebuilt from the running result and the sign, so
                                // the next digit (which sees a sign) starts the right operand.
                                String rs_value = tv_result.getText().toString().trim();
                                TextHelper.setEditText(rs_value,"+",edAmount);
                                TextHelper.setCursorPosition(rs_value,1,edAmount);
                        }
                        }else {
                            String show = a_2.i(history, 1, 0);
                            String ed_value = edtext.substring(0,TextHelper.setTextAndGetRemaining(show,"+",tv_history,edtext,1));
                            TextHelper.setEditText(ed_value,"+",edAmount);
                            TextHelper.setCursorPosition(ed_value,1,edAmount);
                        }
                        // This also runs when the history is empty, in which case no view was
                        // changed above.
                        calculate_history();
                    }
                }
            }
        });

        minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtext = edAmount.getText().toString().trim();
                if (tv_history.getText().toString().trim().contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }
                if (edtext.length() > 0&&edtext.length() < 15) {
                    String ed_last = a_2.h(edtext, 1);
                    // Same rules as the plus key, with '-' as the sign being added.
                    if (!edtext.contains("-") && !ed_last.equals(".")) {
                        String history = tv_history.getText().toString().trim();
                        if (!edtext.contains("+")&& !edtext.contains("×") && !edtext.contains("÷")) {
                            if (!history.isEmpty()) {
                                String hs_last = a_2.h(history, 1);
                                // A different trailing sign in the history is replaced by '-'.
                                if (hs_last.equals("+") || hs_last.equals("×") || hs_last.equals("÷")) {
                                    String show = a_2.i(history, 1, 0);
                                    TextHelper.setTextConcat(show,"-",tv_history);

                                } else {
                                    tv_history.append("-");
                                }
                                String rs_value = tv_result.getText().toString().trim();
                                TextHelper.setEditText(rs_value,"-",edAmount);
                                TextHelper.setCursorPosition(rs_value,1,edAmount);
                        }
                        }else {
                            String show = a_2.i(history, 1, 0);
                            String ed_value = edtext.substring(0,TextHelper.setTextAndGetRemaining(show,"-",tv_history,edtext,1));
                            TextHelper.setEditText(ed_value,"-",edAmount);
                            TextHelper.setCursorPosition(ed_value,1,edAmount);
                        }
                        calculate_history();
                    }
                }
            }
        });

        multiply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtext = edAmount.getText().toString().trim();

                if (tv_history.getText().toString().trim().contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }

                if (edtext.length() > 0&&edtext.length() < 15) {
                    String ed_last = a_2.h(edtext, 1);
                    // Same rules as the plus key, with '×' as the sign being added.
                    if (!edtext.contains("×") && !ed_last.equals(".")) {
                        String history = tv_history.getText().toString().trim();
                        if (!edtext.contains("-") &&!edtext.contains("+") && !edtext.contains("÷")) {
                            if (!history.isEmpty()) {
                                String hs_last = a_2.h(history, 1);
                                if (hs_last.equals("-") || hs_last.equals("+")||hs_last.equals("÷")) {
                                    String show = a_2.i(history, 1, 0);
                                    TextHelper.setTextConcat(show,"×",tv_history);

                                } else {
                                    tv_history.append("×");
                                }
                                String rs_value = tv_result.getText().toString().trim();
                                TextHelper.setEditText(rs_value,"×",edAmount);
                                TextHelper.setCursorPosition(rs_value,1,edAmount);

                        }
                        }else {
                            String show = a_2.i(history, 1, 0);
                            String ed_value = edtext.substring(0,TextHelper.setTextAndGetRemaining(show,"×",tv_history,edtext,1));
                            TextHelper.setEditText(ed_value,"×",edAmount);
                            TextHelper.setCursorPosition(ed_value,1,edAmount);
                        }
                        calculate_history();
                    }
                }
            }
        });

        divide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String edtext = edAmount.getText().toString().trim();
                if (tv_history.getText().toString().trim().contains("%")) {
                    tv_history.setText("");
                    tv_history.setText(tv_result.getText().toString());
                }

                if (edtext.length() > 0&&edtext.length() < 15) {
                    String ed_last = a_2.h(edtext, 1);
                    // Same rules as the plus key, with '÷' as the sign being added.
                    if (!edtext.contains("÷") && !ed_last.equals(".")) {
                        String history = tv_history.getText().toString().trim();
                        if (!edtext.contains("-") &&!edtext.contains("+") && !edtext.contains("×")) {
                            if (!history.isEmpty()) {
                                String hs_last = a_2.h(history, 1);
                                if (hs_last.equals("-") || hs_last.equals("+")||hs_last.equals("×")) {
                                    String show = a_2.i(history, 1, 0);
                                    TextHelper.setTextConcat(show,"÷",tv_history);

                                } else {
                                    tv_history.append("÷");
                                }
                                String rs_value = tv_result.getText().toString().trim();
                                TextHelper.setEditText(rs_value,"÷",edAmount);
                                TextHelper.setCursorPosition(rs_value,1,edAmount);
                        }
                        }else {
                            String show = a_2.i(history, 1, 0);
                            String ed_value = edtext.substring(0,TextHelper.setTextAndGetRemaining(show,"÷",tv_history,edtext,1));
                            TextHelper.setEditText(ed_value,"÷",edAmount);
                            TextHelper.setCursorPosition(ed_value,1,edAmount);
                        }
                        calculate_history();
                    }
                }
            }
        });

        equal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String rs = tv_result.getText().toString().trim();
                // Everything except digits and dots is stripped, including any sign. For example,
                // "1,234.567" becomes "1234.567" and is shown as "1234.57".
                String cleanedString = rs.replaceAll("[^0-9.]", "");
                if (cleanedString.isEmpty()){
                    edAmount.setText("");
                }else {
                    double value = Double.parseDouble(cleanedString);
                    // After stripping, the value cannot be negative, so this only clears the field
                    // when the result is zero.
                    if (value <= 0) {
                        edAmount.setText("");
                    } else {
                        @SuppressLint("DefaultLocale") String d_value = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(value);
                        edAmount.setText(d_value);
                        edAmount.setSelection(d_value.length());
                    }
                }
            }
        });

        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is only requested while the details section is shown. Any failure
                // getting the input service is printed and ignored.
                if (rlDetails.getVisibility() == View.VISIBLE) {
                    etNote.requestFocus();
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(etNote, InputMethodManager.SHOW_IMPLICIT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Both the btClear field and the btn_back key act as a single-step delete.
        btClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backSpace();
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backSpace();
            }
        });

    }
}

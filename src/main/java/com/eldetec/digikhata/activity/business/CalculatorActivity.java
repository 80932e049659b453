/*
 * Runs an on-screen calculator: each key edits the expression in tv_history, and calculate_history
 * re-evaluates the whole expression left to right and writes the rounded value into tv_result.
 * Digit keys append to both views, and the re-evaluation then replaces tv_result. Operator keys
 * add or swap a trailing operator, and the percent key turns the last term into a percentage of
 * the value before it. The two views and the linearresult panel are the state all handlers share,
 * so calculator() must run after setContentView before any key works. readCSV separately imports
 * client and transaction rows from a bundled CSV asset into the local store, building their paths
 * from Firebase push keys.
 */
package com.eldetec.digikhata.activity.business;

import android.content.res.AssetManager;
import android.database.SQLException;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.activity.StaffBook.TextViewUtils;
import androidx.camera.core.processing.util.SubstringHelpers;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Activity screen built on ParentClass, whose loadLanguage, current_date_time and
 * dateFormat_month_eng helpers it calls.
 */
public class CalculatorActivity extends ParentClass {
    /**
     * tv_history holds the typed expression with the symbols + - × ÷ and %; tv_result holds its
     * evaluated value rounded to two decimals, plus any key text appended just before a
     * re-evaluation replaces it.
     */
    TextView tv_history, tv_result;
    /**
     * Written by the percent key with the value it shows in tv_result.
     */
    double last_value = 0.0;
    /**
     * Result panel: operator and percent keys show it, while all-clear and a backspace on an empty
     * history hide it.
     */
    LinearLayout linearresult;
    double pendingValue = 0;
    /**
     * preName and cId carry the current client from one CSV row to the next in readCSV and keep
     * their values between calls; cId starts at -1, so no transaction is stored before a client
     * insert returns a value above -1.
     */
    String preName = "";
    long cId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout has to be set before calculator() looks up its views by id.
        super.onCreate(savedInstanceState);
        // loadLanguage comes from ParentClass; for "ur" the header text gets two spaces of padding
        // on each side.
        String lang = loadLanguage();
        setContentView(R.layout.activity_calculator);
        MyApplication.screen = "calculator";
        ImageButton back = (ImageButton) findViewById(R.id.back);

        if (lang.equals("ur")) {
            ((TextView) findViewById(R.id.txtHead))
                    .setText("  " + getString(R.string.calculator) + "  ");
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // calculator() binds every key; if it throws part way, the keys bound before the throw
        // keep working and the exception is only printed, so the screen still opens.
        try {
            calculator();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Drops the last character of the expression and re-evaluates, so "12+3" becomes "12+" with
     * result 12. On an empty history it hides the panel instead; deleting the final character
     * leaves the panel shown with an empty result until the next press.
     */
    private void backSpace() {
        String a = ViewUtils.getTrimmedText(tv_history);
        if (!a.isEmpty()) {
            a = SubstringHelpers.withoutLastChars(a, 1, 0);
            tv_history.setText(a);
            calculate_history();
        } else {
            tv_history.setText("");
            linearresult.setVisibility(View.GONE);
        }
    }

    /**
     * Unrounded value from the percent key's latest calculation.
     */
    double percentResult;

    /**
     * Evaluates tv_history and writes the value to tv_result, returning tv_result's trimmed text,
     * which callers here ignore. Terms are applied strictly left to right with no precedence, so
     * "2+3×4" gives (2+3)×4 = 20. Any exception is caught and printed, leaving tv_result as it
     * was, and an empty expression blanks tv_result.
     */
    private String calculate_history() {
        try {
            String data = tv_history.getText().toString().trim();
            if (!data.isEmpty()) {
                // Splitting on the four operators yields the terms; split drops trailing empty
                // strings, so "12+" gives just ["12"]. A leading minus gives an empty first term,
                // which fails to parse and goes to the catch.
                String[] t = data.split("[-+×÷]");
                // Keeps operators and % in typed order; once % is removed below there is one
                // operator per gap, so operator.charAt(i - 1) sits between t[i - 1] and t[i]. For
                // "200-10%×3" this is "-%×", then "-×".
                String operator = data.replaceAll("[^-+×÷%]", "");
                if (operator.contains("%")) {
                    operator = operator.replace("%", "");
                }
                // Two or more terms: resultD starts from the first term and each later term is
                // folded in with the operator before it.
                if (t.length > 1) {
                    double resultD = 0;
                    for (int i = 0; i < t.length; i++) {
                        if (i > 0) {
                            String operate = String.valueOf(operator.charAt(i - 1));
                            // A percent term follows the separator before it, as the percent key
                            // does: + and - add or take that share of the running value, × and ÷
                            // use the term divided by 100. For "100+5%×2": 100 + 5% of 100 =
                            // 105, then ×2 = 210.
                            if (t[i].contains("%")) {
                                t[i] = t[i].replace("%", "");
                                double pct = Double.parseDouble(t[i]);
                                if (operate.equals("-")) {
                                    // For "200-10%": 200 - (200 ÷ 100) × 10 = 180.
                                    resultD = resultD - ((resultD / 100) * pct);
                                } else if (operate.equals("×")) {
                                    resultD = resultD * (pct / 100);
                                } else if (operate.equals("÷")) {
                                    resultD = resultD / (pct / 100);
                                } else {
                                    resultD = resultD + ((resultD / 100) * pct);
                                }
                            } else {
                                // A plain term is applied with its operator; dividing a double by
                                // zero does not throw, so "5÷0" yields Infinity, which
                                // DecimalFormat prints as ∞.
                                double num2 = Double.parseDouble(t[i]);
                                switch (operate) {
                                    case "+":
                                        resultD = resultD + num2;
                                        break;
                                    case "-":
                                        resultD = resultD - num2;
                                        break;
                                    case "×":
                                        resultD = resultD * num2;
                                        break;
                                    case "÷":
                                        resultD = resultD / num2;
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } else {
                            resultD = Double.parseDouble(t[i]);
                        }

                    }
                    // A zero total, including -0.0 since == treats them as equal, shows "0". Other
                    // totals are rounded to at most two decimals, so 10÷3 shows "3.33", and
                    // Locale.US keeps the decimal point a dot whatever the device locale.
                    if (resultD == 0.00) {
                        tv_result.setText("0");
                    } else {
                        DecimalFormat df = new DecimalFormat("##.##", new
                                DecimalFormatSymbols(Locale.US));
                        String tofloat = df.format(resultD);
                        tv_result.setText(tofloat);
                    }
                } else if (t.length == 1 && operator.length() == 1) {
                    double result = Double.parseDouble(t[0]);
                    DecimalFormat df2 = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                    String tofloat = df2.format(result);
                    tv_result.setText(tofloat);
                } else {
                    double result = Double.parseDouble(t[0]);
                    DecimalFormat df2 = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                    String tofloat = df2.format(result);
                    tv_result.setText(tofloat);
                }
            } else {
                // Empty expression: the result line is blanked too.
                tv_result.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ViewUtils.getTrimmedText(tv_result);
    }

    Button btn_AllClear;

    /**
     * Finds every key and both display views, then attaches one listener per key. All listeners
     * work through the tv_history, tv_result and linearresult fields, so those must be assigned
     * here before any key is pressed.
     */
    private void calculator() {
        final Button btnzero = (Button) findViewById(R.id.btn_0);
        final Button btnzerozero = (Button) findViewById(R.id.btn_00);
        Button btnone = (Button) findViewById(R.id.btn_1);
        Button btntwo = (Button) findViewById(R.id.btn_2);
        Button btnthree = (Button) findViewById(R.id.btn_3);
        Button btnfour = (Button) findViewById(R.id.btn_4);
        btn_AllClear = (Button) findViewById(R.id.btn_AllClear);
        Button btnfive = (Button) findViewById(R.id.btn_5);
        Button btnsix = (Button) findViewById(R.id.btn_6);
        Button btnsaven = (Button) findViewById(R.id.btn_7);
        Button btneight = (Button) findViewById(R.id.btn_8);
        Button btnnine = (Button) findViewById(R.id.btn_9);
        ImageButton btnBack = (ImageButton) findViewById(R.id.btn_back);
        final Button btnDot = (Button) findViewById(R.id.btn_dot);
        final Button btnc = (Button) findViewById(R.id.btn_clear);
        final Button btnReminder = (Button) findViewById(R.id.btn_Reminder);
        final Button btnequal = (Button) findViewById(R.id.btn_equal);

        btnequal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ImageButton btnnext = (ImageButton) findViewById(R.id.btn_next);
        final Button btnadd = (Button) findViewById(R.id.btn_plus);
        final Button btnsub = (Button) findViewById(R.id.btn_minus);
        final Button btnmult = (Button) findViewById(R.id.btn_multiply);
        final Button btndiv = (Button) findViewById(R.id.btn_divide);
        // These are fields, not locals, so backSpace and calculate_history can reach them outside
        // this method.
        tv_history = (TextView) findViewById(R.id.tv_history);
        tv_result = (TextView) findViewById(R.id.tv_result);
        linearresult = (LinearLayout) findViewById(R.id.linearresult);

        // Clears both views but, unlike all-clear, leaves linearresult visible.
        btnc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_history.setText("");
                tv_result.setText("");
            }
        });

        // Digit keys share one rule: the digit goes onto the expression unless the expression ends
        // in % while tv_result has text not ending in an operator. The digit is then appended to
        // tv_result, and calculate_history replaces tv_result with the evaluated value. With
        // history "5+10%", pressing 0 leaves the history unchanged.
        btnzero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String history_data = ViewUtils.getTrimmedText(tv_history);
                String result_data = ViewUtils.getTrimmedText(tv_result);
                // True when tv_result ends in an operator; the digit then goes through without the
                // % check.
                boolean status_for_operator = false;
                if (!result_data.isEmpty()) {
                    String last_char = SubstringHelpers.lastChars(result_data, 1);
                    if (last_char.equals("+") || last_char.equals("-") || last_char.equals("×") || last_char.equals("÷")) {
                        status_for_operator = true;
                    } else {
                        status_for_operator = false;
                    }
                }

                if (!result_data.isEmpty()) {
                    if (status_for_operator) {
                        tv_history.append("0");
                    } else {
                        // The text from index tv_result length minus one to the end of the
                        // expression is checked only for a trailing %, which is the same as
                        // whether the expression ends in %.
                        String subStr = history_data.substring((result_data.length()) - 1);
                        String[] subArray = history_data.split("[-+×÷]");
                        if (subStr.endsWith("%"))
                            status_for_operator = true;
                        else tv_history.append("0");
                    }
                } else {
                    tv_history.append("0");
                }
                // The digit reaches tv_result even when it was kept out of the expression;
                // calculate_history overwrites it on success.
                tv_result.append("0");
                calculate_history();
            }
        });

        // Double zero follows the single-digit rule but adds "00" to both views; history "7" with
        // result "7" becomes "700".
        btnzerozero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String history_data = ViewUtils.getTrimmedText(tv_history);
                String result_data = ViewUtils.getTrimmedText(tv_result);
                String last_char;
                boolean status_for_operator = false;
                if (!result_data.isEmpty()) {
                    last_char = SubstringHelpers.lastChars(result_data, 1);
                    if (last_char.equals("+") || last_char.equals("-") ||
                            last_char.equals("×") || last_char.equals("÷")) {
                        status_for_operator = true;
                    } else {
                        status_for_operator = false;
                    }
                }

                if (!result_data.isEmpty()) {
                    if (status_for_operator) {
                        tv_history.append("00");
                    } else {
                        String subStr = history_data.substring(result_data.length() - 1);
                        if (subStr.endsWith("%"))
                            status_for_operator = true;
                        else tv_history.append("00");
                    }
                } else {
                    tv_history.append("00");
                }
                tv_result.append("00");
                calculate_history();
            }
        });

        // Digits 1 to 9 repeat this rule with their own digit. For history "12×" with result "12",
        // pressing 1 gives "12×1", and tv_result becomes "121" and then 12 after evaluation.
        btnone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String history_data = ViewUtils.getTrimmedText(tv_history);
                String result_data = ViewUtils.getTrimmedText(tv_result);
                boolean status_for_operator = false;
                if (!result_data.isEmpty()) {
                    String last_char = SubstringHelpers.lastChars(result_data, 1);
                    if (last_char.equals("+") || last_char.equals("-")
                            || last_char.equals("×") || last_char.equals("÷")) {
                        status_for_operator = true;
                    } else {
                        status_for_operator = false;
                    }
                }

                if (!result_data.isEmpty()) {
                    if (status_for_operator) {
                        tv_history.append("1");
                    } else {
                        String subStr = history_data.substring(result_data.length() - 1);
                        String[] subArray = history_data.split("[-+×÷]");
                        if (subStr.endsWith("%"))
                            status_for_operator = true;
                        else tv_history.append("1");
                    }
                } else {
                    tv_history.append("1");
                }
                tv_result.append("1");
                calculate_history();
            }
        });

        btntwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String history_data = ViewUtils.getTrimmedText(tv_history);
                String result_data = ViewUtils.getTrimmedText(tv_result);
                boolean status_for_operator = false;
                if (!result_data.isEmpty()) {
                    String last_char = SubstringHelpers.lastChars(result_data, 1);
                    if (last_char.equals("+") || last_char.equals("-") || last_char.equals("×")
                            || last_char.equals("÷")) {
                        status_for_operator = true;
                    } else {
                        status_for_operator = false;
                    }
                }

                if (!result_data.isEmpty()) {
                    if (status_for_operator) {
                        tv_history.append("2");
                    } else {
                        String subStr = history_data.substring(result_data.length() - 1);
                        String[] subArray = history_data.split("[-+×÷]");

                        if (subStr.endsWith("%"))
                            status_for_operator = true;
                        else tv_history.append("2");
                    }
                } else {
                    tv_history.append("2");
                }
                tv_result.append("2");
                calculate_history();
            }
        });

        btnthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String history_data = ViewUtils.getTrimmedText(tv_history);
                String result_data = ViewUtils.getTrimmedText(tv_result);
                boolean status_for_operator = false;
                if (!result_data.isEmpty()) {
                    String last_char = SubstringHelpers.lastChars(result_data, 1);
                    if (last_char.equals("+") || last_char.equals("-") || last_char.equals("×")
                            || last_char.equals("÷")) {
                        status_for_operator = true;
                    } else {
                        status_for_operator = false;
                    }
                }

                if (!result_data.isEmpty()) {
                    if (status_for_operator) {
                        tv_history.append("3");
                    } else {
                        String subStr = history_data.substring(result_data.length() - 1);
                        String[] subArray = history_data.split("[-+×÷]");

                        if (subStr.endsWith("%"))
                            status_for_operator = true;
                        else tv_history.append("3");
                    }
                } else {
                    tv_history.append("3");
                }
                tv_result.append("3");
                calculate_history();
            }
        });
        btnfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String history_data = ViewUtils.getTrimmedText(tv_history);
                String result_data = ViewUtils.getTrimmedText(tv_result);
                boolean status_for_operator = false;
                if (!result_data.isEmpty()) {
                    String last_char = SubstringHelpers.lastChars(result_data, 1);
                    if (last_char.equals("+") || last_char.equals("-")
                            || last_char.equals("×") || last_char.equals("÷")) {
                        status_for_operator = true;
                    } else {
                        status_for_operator = false;
                    }
                }

                if (!result_data.isEmpty()) {
                    if (status_for_operator) {
                        tv_history.append("4");
                    } else {
                        String subStr = history_data.substring((result_data.length()) - 1);
                        String[] subArray = history_data.split("[-+×÷]");
                        if (subStr.endsWith("%"))
                            status_for_operator = true;
                        else tv_history.append("4");
                    }
                } else {
                    tv_history.append("4");
                }
                tv_result.append("4");
                calculate_history();
            }
        });

        // When tv_result is empty, for example after the clear key, 5 is appended to the
        // expression with no % check.
        btnfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String history_data = ViewUtils.getTrimmedText(tv_history);
                String result_data = ViewUtils.getTrimmedText(tv_result);
                boolean status_for_operator = false;
                if (!result_data.isEmpty()) {
                    String last_char = SubstringHelpers.lastChars(result_data, 1);
                    if (last_char.equals("+") || last_char.equals("-")
                            || last_char.equals("×") || last_char.equals("÷")) {
                        status_for_operator = true;
                    } else {
                        status_for_operator = false;
                    }
                }

                if (!result_data.isEmpty()) {
                    if (status_for_operator) {
                        tv_history.append("5");
                    } else {
                        String subStr = history_data.substring((result_data.length()) - 1);
                        String[] subArray = history_data.split("[-+×÷]");
                        if (subStr.endsWith("%"))
                            status_for_operator = true;
                        else tv_history.append("5");
                    }
                } else {
                    tv_history.append("5");
                }
                tv_result.append("5");
                calculate_history();
            }
        });

        btnsix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String history_data = ViewUtils.getTrimmedText(tv_history);
                String result_data = ViewUtils.getTrimmedText(tv_result);
                boolean status_for_operator = false;
                if (!result_data.isEmpty()) {
                    String last_char = SubstringHelpers.lastChars(result_data, 1);
                    if (last_char.equals("+") || last_char.equals("-")
                            || last_char.equals("×") || last_char.equals("÷")) {
                        status_for_operator = true;
                    } else {
                        status_for_operator = false;
                    }
                }
                if (!result_data.isEmpty()) {
                    if (status_for_operator) {
                        tv_history.append("6");
                    } else {
                        String subStr = history_data.substring((result_data.length()) - 1);
                        String[] subArray = history_data.split("[-+×÷]");
                        if (subStr.endsWith("%"))
                            status_for_operator = true;
                        else tv_history.append("6");
                    }
                } else {
                    tv_history.append("6");
                }
                tv_result.append("6");
                calculate_history();
            }
        });

        btnsaven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String history_data = ViewUtils.getTrimmedText(tv_history);
                String result_data = ViewUtils.getTrimmedText(tv_result);
                boolean status_for_operator = false;
                if (!result_data.isEmpty()) {
                    String last_char = SubstringHelpers.lastChars(result_data, 1);
                    if (last_char.equals("+") || last_char.equals("-")
                            || last_char.equals("×") || last_char.equals("÷")) {
                        status_for_operator = true;
                    } else {
                        status_for_operator = false;
                    }
                }

                if (!result_data.isEmpty()) {
                    if (status_for_operator) {
                        tv_history.append("7");
                    } else {
                        String subStr = history_data.substring((result_data.length()) - 1);
                        String[] subArray = history_data.split("[-+×÷]");
                        if (subStr.endsWith("%"))
                            status_for_operator = true;
                        else tv_history.append("7");
                    }
                } else {
                    tv_history.append("7");
                }
                tv_result.append("7");
                calculate_history();
            }
        });

        // Each digit handler ends with calculate_history, so tv_result reflects the expression
        // typed so far unless evaluation throws.
        btneight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String history_data = ViewUtils.getTrimmedText(tv_history);
                String result_data = ViewUtils.getTrimmedText(tv_result);
                boolean status_for_operator = false;
                if (!result_data.isEmpty()) {
                    String last_char = SubstringHelpers.lastChars(result_data, 1);
                    if (last_char.equals("+") || last_char.equals("-")
                            || last_char.equals("×") || last_char.equals("÷")) {
                        status_for_operator = true;
                    } else {
                        status_for_operator = false;
                    }
                }

                if (!result_data.isEmpty()) {
                    if (status_for_operator) {
                        tv_history.append("8");
                    } else {
                        String subStr = history_data.substring((result_data.length()) - 1);
                        String[] subArray = history_data.split("[-+×÷]");
                        if (subStr.endsWith("%"))
                            status_for_operator = true;
                        else tv_history.append("8");
                    }
                } else {
                    tv_history.append("8");
                }
                tv_result.append("8");
                calculate_history();
            }
        });

        // After "50+10%", which shows 55, pressing 9 is kept out of the expression; tv_result
        // briefly reads "559" before re-evaluation puts back 55.
        btnnine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String history_data = ViewUtils.getTrimmedText(tv_history);
                String result_data = ViewUtils.getTrimmedText(tv_result);
                boolean status_for_operator = false;
                if (!result_data.isEmpty()) {
                    String last_char = SubstringHelpers.lastChars(result_data, 1);
                    if (last_char.equals("+") || last_char.equals("-")
                            || last_char.equals("×") || last_char.equals("÷")) {
                        status_for_operator = true;
                    } else {
                        status_for_operator = false;
                    }
                }

                if (!result_data.isEmpty()) {
                    if (status_for_operator) {
                        tv_history.append("9");
                    } else {
                        String subStr = history_data.substring((result_data.length()) - 1);
                        String[] subArray = history_data.split("[-+×÷]");
                        if (subStr.endsWith("%"))
                            status_for_operator = true;
                        else tv_history.append("9");
                    }
                } else {
                    tv_history.append("9");
                }
                tv_result.append("9");
                calculate_history();
            }
        });

        // Adds a decimal point only where the current term has none; the dot is not evaluated, and
        // the next digit triggers re-evaluation. A bare trailing operator gets "0.", so "5+"
        // becomes "5+0.".
        btnDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String history_data = ViewUtils.getTrimmedText(tv_history);
                String last_char = SubstringHelpers.lastChars(history_data, 1);
                if (history_data.length() > 0) {
                    // With no operator yet, a dot is added only if the number has none, so "35"
                    // becomes "35." and "3.5" stays as it is.
                    if (history_data.contains(".") || history_data.contains("+") || history_data.contains("-")
                            || history_data.contains("×") || history_data.contains("÷")) {
                        if (history_data.contains("+") || history_data.contains("-") || history_data.contains("×")
                                || history_data.contains("÷")) {
                            // With an operator present, a dot right after a digit joins the
                            // current term. After an operator, "0." is written so the new
                            // term starts with a digit. A term that already holds a dot is left.
                            if (history_data.replaceAll(".*[-+×÷]", "").contains(".")) {
                                // The current term already has its one dot.
                            } else if (!last_char.equals(".") && !last_char.equals("+") && !last_char.equals("-")
                                    && !last_char.equals("×") && !last_char.equals("÷")) {
                                tv_history.append(".");
                            } else {
                                if (!last_char.equals("%"))
                                    tv_history.append("0.");
                            }
                        }
                    } else
                        tv_history.append(".");

                    String result_data = ViewUtils.getTrimmedText(tv_result);
                    if (!result_data.isEmpty()) {
                        String subStr = result_data.substring((result_data.length()) - 1);
                        if (!subStr.equals(".")) {
                        }
                    }

                } else if (history_data.length() == 0) {
                    // An empty history starts the number as "0."; tv_result also gets "0." unless
                    // it already ends in a dot.
                    tv_history.setText("0.");
                    String result_data = ViewUtils.getTrimmedText(tv_result);
                    if (!result_data.isEmpty()) {
                        String subStr = result_data.substring((result_data.length()) - 1);
                        if (!subStr.equals(".")) {
                            tv_result.append("0.");
                        }
                    } else {
                        tv_result.append("0.");
                    }
                }
            }
        });

        // All-clear empties both views and hides the result panel.
        btn_AllClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearresult.setVisibility(View.GONE);
                tv_history.setText("");
                tv_result.setText("");
            }
        });

        // Operator keys share one flow. Nothing happens on an empty expression or one ending in
        // the same operator or a dot. A different trailing operator is handled through
        // setTextAndGetRemaining. Otherwise the operator follows the last term, and the expression
        // is re-evaluated, so "5" becomes "5+".
        btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String data = ViewUtils.getTrimmedText(tv_history);
                // A tv_result holding % is cleared and passed with tv_history to
                // TextViewUtils.copyText before the operator is handled.
                if (tv_result.getText().toString().trim().contains("%")) {
                    tv_result.setText("");
                    TextViewUtils.copyText(tv_result, tv_history);
                }
                if (data != null) {
                    if (!data.isEmpty()) {

                        // The result panel is shown from the first operator onward.
                        if (linearresult.getVisibility() == View.GONE) {
                            linearresult.setVisibility(View.VISIBLE);
                        }
                        String last_char = SubstringHelpers.lastChars(data, 1);
                        // Repeating + or pressing it right after a dot is ignored, so "5+" and
                        // "5." stay unchanged.
                        if (!last_char.equals("+") && !last_char.equals(".")) {
                            String data2 = ViewUtils.getTrimmedText(tv_result);
                            if (last_char.equals("-") || last_char.equals("×")
                                    || last_char.equals("÷")) {
                                // Trailing -, × or ÷: tv_result minus its last character and "+"
                                // go to setTextAndGetRemaining, whose returned int is the end
                                // index for cutting the history; that prefix followed by + becomes
                                // the new history.
                                String str = data.substring(0, TextViewUtils.setTextAndGetRemaining
                                        (SubstringHelpers.withoutLastChars(data2, 1, 0),
                                                "+", tv_result, data, 1));
                                TextViewUtils.setTextConcat(str, "+", tv_history);
                            } else {
                                // When tv_result is empty, the history is left alone and no + is
                                // added.
                                if (!data2.isEmpty()) {
                                    String last_char2 = SubstringHelpers.lastChars(data2, 1);
                                    // A trailing -, × or ÷ on tv_result is exchanged for +. Unlike
                                    // -, × and ÷, this key adds no sign to tv_result otherwise;
                                    // calculate_history rewrites tv_result right after in either
                                    // case.
                                    if (last_char2.equals("-") || last_char2.equals("×") || last_char2.equals("÷")) {
                                        TextViewUtils.setTextConcat(SubstringHelpers.withoutLastChars(data2, 1, 0), "+", tv_result);
                                    }
                                    TextViewUtils.setTextConcat(ViewUtils.getTrimmedText(tv_history), "+", tv_history);
                                }
                            }
                            // After "5+" the display still shows 5, because split drops the empty
                            // last term.
                            calculate_history();
                        }


                    }
                }
            }
        });

        // Same flow as + with - as the key, except that a tv_result without a trailing operator
        // gets "-" appended before re-evaluation replaces it.
        btnsub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String data = ViewUtils.getTrimmedText(tv_history);
                if (tv_result.getText().toString().trim().contains("%")) {
                    tv_result.setText("");
                    TextViewUtils.copyText(tv_result, tv_history);
                }
                if (data != null) {
                    if (data.isEmpty()) {

                    } else {
                        if (linearresult.getVisibility() == View.GONE) {
                            linearresult.setVisibility(View.VISIBLE);
                        }
                        String last_char = SubstringHelpers.lastChars(data, 1);
                        // With history "20-" a second - is ignored; with "20." the key waits for a
                        // digit.
                        if (!last_char.equals("-") && !last_char.equals(".")) {

                            String data2 = ViewUtils.getTrimmedText(tv_result);
                            if (last_char.equals("+") || last_char.equals("×")
                                    || last_char.equals("÷")) {
                                String str = data.substring(0, TextViewUtils.setTextAndGetRemaining
                                        (SubstringHelpers.withoutLastChars(data2, 1, 0),
                                                "-", tv_result, data, 1));
                                TextViewUtils.setTextConcat(str, "-", tv_history);

                            } else {
                                if (!data2.isEmpty()) {
                                    String last_char2 = SubstringHelpers.lastChars(data2, 1);
                                    if (last_char2.equals("-") || last_char2.equals("×") || last_char2.equals("÷")) {
                                        TextViewUtils.setTextConcat(SubstringHelpers.withoutLastChars(data2, 1, 0), "-", tv_result);
                                    } else tv_result.append("-");
                                    TextViewUtils.setTextConcat(ViewUtils.getTrimmedText(tv_history), "-", tv_history);
                                }
                            }


                            calculate_history();
                        }
                    }
                }
            }
        });
        // × follows the same flow; for "6+2" it gives "6+2×" with the display still 8. The next
        // term multiplies that 8, not 2, so "6+2×3" shows 24.
        btnmult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String data = ViewUtils.getTrimmedText(tv_history);
                if (tv_result.getText().toString().trim().contains("%")) {
                    tv_result.setText("");
                    TextViewUtils.copyText(tv_result, tv_history);
                }
                if (data != null) {
                    if (data.isEmpty()) {

                    } else {
                        if (linearresult.getVisibility() == View.GONE) {
                            linearresult.setVisibility(View.VISIBLE);
                        }
                        String last_char = SubstringHelpers.lastChars(data, 1);
                        if (!last_char.equals("×") && !last_char.equals(".")) {
                            String data2 = ViewUtils.getTrimmedText(tv_result);
                            if (last_char.equals("-") || last_char.equals("+")
                                    || last_char.equals("÷")) {
                                String str = data.substring(0, TextViewUtils.setTextAndGetRemaining
                                        (SubstringHelpers.withoutLastChars(data2, 1, 0),
                                                "×", tv_result, data, 1));
                                TextViewUtils.setTextConcat(str, "×", tv_history);
                            } else {
                                if (!data2.isEmpty()) {
                                    String last_char2 = SubstringHelpers.lastChars(data2, 1);
                                    if (last_char2.equals("-") || last_char2.equals("×") || last_char2.equals("÷")) {
                                        TextViewUtils.setTextConcat(SubstringHelpers.withoutLastChars(data2, 1, 0), "×", tv_result);
                                    } else {
                                        tv_result.append("×");
                                    }
                                    TextViewUtils.setTextConcat(ViewUtils.getTrimmedText(tv_history), "×", tv_history);
                                }
                            }

                            calculate_history();
                        }
                    }
                }
            }
        });

        // ÷ follows the same flow; "9" becomes "9÷" and keeps showing 9 until a divisor is typed,
        // and a 0 divisor then shows ∞.
        btndiv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String data = ViewUtils.getTrimmedText(tv_history);
                if (tv_result.getText().toString().trim().contains("%")) {
                    tv_result.setText("");
                    TextViewUtils.copyText(tv_result, tv_history);
                }
                if (data != null) {
                    if (data.isEmpty()) {

                    } else {
                        if (linearresult.getVisibility() == View.GONE) {
                            linearresult.setVisibility(View.VISIBLE);
                        }
                        String last_char = SubstringHelpers.lastChars(data, 1);
                        if (!last_char.equals("÷") && !last_char.equals(".")) {
                            String data2 = ViewUtils.getTrimmedText(tv_result);
                            if (last_char.equals("-") || last_char.equals("×")
                                    || last_char.equals("+")) {
                                String str = data.substring(0, TextViewUtils.setTextAndGetRemaining
                                        (SubstringHelpers.withoutLastChars(data2, 1, 0),
                                                "÷", tv_result, data, 1));
                                TextViewUtils.setTextConcat(str, "÷", tv_history);
                            } else {
                                if (!data2.isEmpty()) {
                                    String last_char2 = SubstringHelpers.lastChars(data2, 1);
                                    if (last_char2.equals("-") || last_char2.equals("×") || last_char2.equals("÷")) {
                                        TextViewUtils.setTextConcat(SubstringHelpers.withoutLastChars(data2, 1, 0), "÷", tv_result);
                                    } else {
                                        tv_result.append("÷");
                                    }
                                    TextViewUtils.setTextConcat(ViewUtils.getTrimmedText(tv_history), "÷", tv_history);
                                }
                            }
                            calculate_history();
                        }
                    }
                }
            }
        });

        // Turns the last term into a percentage of the value before it and shows the outcome. It
        // reads tv_result as the current evaluated value, so it relies on calculate_history having
        // run on the current expression. Each branch works the value before the last term back out
        // of that result, and any exception is caught and printed.
        btnReminder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!tv_history.getText().toString().trim().isEmpty()) {
                        if (linearresult.getVisibility() == View.GONE) {
                            linearresult.setVisibility(View.VISIBLE);
                        }

                        // If the history ends in an operator, tv_result without a trailing operator
                        // is appended as the percent operand. This gives the rest of the handler a
                        // term to work on.
                        if (tv_history.getText().toString().endsWith("+") || tv_history.getText().toString().endsWith("-")
                                || tv_history.getText().toString().endsWith("×") || tv_history.getText().toString().endsWith("÷")
                        ) {
                            // A trailing operator on tv_result is cut before the number is
                            // appended with %, so "200+" in tv_result yields "200".
                            String str = tv_result.getText().toString().trim();
                            String ope = str.substring(str.length() - 1);
                            String num = ope.matches("[-+×÷]") ? str.substring(0, str.length() - 1) : str;
                            tv_history.append(num + "%");
                        }

                        // The percent calculation runs only while tv_result is at most 15
                        // characters long.
                        long VlengthRess = Long.parseLong(String.valueOf(tv_result.getText().length()));
                        if (VlengthRess <= 15) {
                            // Apply the last operand as a percentage depending on the preceding operator
                            String com = tv_history.getText().toString().trim();
                            // Vresult is the text after the last operator, or the whole expression
                            // when it has none.
                            String[] value = com.split("[-+×÷]");
                            String Vresult = value[value.length - 1];
                            double s = Double.parseDouble(Vresult);
                            double sum2 = Double.parseDouble(tv_result.getText().toString().trim());

                            // Removing every copy of Vresult still leaves the operator before the
                            // last term at the end, because terms never contain operators;
                            // "100+10" gives "0+", which still ends in +.
                            String str2 = tv_history.getText().toString().trim().replace(Vresult, "");
                            if (str2.endsWith("+")) {
                                // + case: tv_result minus s recovers the value before the term,
                                // and s percent of it is added. History "200+10" with result 210:
                                // 210 - 10 = 200, then 200 + 20 = 220.
                                double num = Double.parseDouble(tv_result.getText().toString()) - s;
                                percentResult = num + ((num / 100) * s);
                                DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                String tofloat = df.format(percentResult);
                                tv_result.setText(String.valueOf(tofloat));
                                last_value = percentResult;
                            } else if (str2.endsWith("-")) {
                                // - case mirrors it: history "200-10" with result 190: 190 + 10 =
                                // 200, then 200 - 20 = 180.
                                double num = Double.parseDouble(tv_result.getText().toString()) + s;
                                percentResult = num - ((num / 100) * s);
                                DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                String tofloat = df.format(percentResult);
                                tv_result.setText(String.valueOf(tofloat));
                                last_value = percentResult;
                            } else if (str2.endsWith("×")) {
                                // × case: tv_result already holds the product, so dividing by 100
                                // gives the percent product; "200×10" shows 2000, then 20.
                                double num = Double.parseDouble(tv_result.getText().toString());
                                percentResult = (num / 100);
                                DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                String tofloat = df.format(percentResult);
                                tv_result.setText(String.valueOf(tofloat));
                                last_value = percentResult;
                            } else if (str2.endsWith("÷")) {
                                // ÷ case: multiplying the quotient by 100 equals dividing by
                                // s/100; "200÷10" shows 20, then 2000.
                                double num = Double.parseDouble(tv_result.getText().toString());
                                percentResult = (num * 100);
                                DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                String tofloat = df.format(percentResult);
                                tv_result.setText(String.valueOf(tofloat));
                                // Here last_value is parsed back from the two-decimal text, while
                                // the other branches keep the unrounded percentResult.
                                last_value = Double.parseDouble(tofloat);
                            } else {
                                // No operator: the expression is replaced by the number in double
                                // form, so "50" becomes "50.0" and then "50.0%", while tv_result
                                // shows 50.
                                tv_history.setText(String.valueOf(s));
                                DecimalFormat df = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                                String tofloat = df.format(s);
                                tv_result.setText("");
                                tv_result.setText(tofloat);
                                last_value = Double.parseDouble(String.valueOf(tofloat));
                            }
                            // Marks the last term as a percent, so calculate_history treats it as
                            // one; "200+10" becomes "200+10%", which also evaluates to 220,
                            // matching the value just shown.
                            tv_history.append("%");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The keypad back key deletes one character, while the header back button closes the
        // screen.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSpace();
            }
        });
    }

    /**
     * Reads the bundled CSV asset line by line and stores each row as a transaction under a client
     * in the local store. A new client is created each time the name column differs from the
     * previous row. Push keys only supply unique path segments; nothing is written to the database
     * here. An SQL or I/O error stops the loop at that row and is caught.
     */
    private void readCSV() {
        try {
            AssetManager am = getAssets();
            InputStream is = null;
            try {
                is = am.open("digi_khata_ios_000000000000" + ".csv");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The Users/<phone>/Business reference is used only to mint push keys.
            DatabaseReference reference = FirebaseDatabase.getInstance().getReference()
                    .child("Users").child(MyApplication.phone_without_plus).child("Business");
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(is));
            String line = "", p = null;
            // cfb is the stored Firebase id of the current business and prefixes every client
            // path.
            String cfb = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
            while ((line = reader.readLine()) != null) {
                // Split the line into different tokens (using the comma as a
                // separator).
                String[] tokens = line.split(",", 7);

                // The split uses limit 7, so commas after the sixth stay inside tokens[6]; every
                // line needs seven fields because all seven indices are read.
                String n = tokens[0].trim();
                // The phone column loses its spaces and later gets the "92-" prefix.
                String cn = tokens[1].trim().replace(" ", "");
                // Amount columns a and b keep only digits and dots, so "$1,500" becomes "1500".
                String a = tokens[2].trim().replaceAll("[^0-9.]", "");
                String b = tokens[3].trim().replaceAll("[^0-9.]", "");
                // Spaces in the date become hyphens so it matches the dd-MMM-yyyy pattern passed
                // to dateFormat_month_eng.
                String d = tokens[4].trim().replace(" ", "-");
                String t = tokens[5].trim();

                String nnn = tokens[6].trim();
                nnn = nnn.replace(" ", "");

                // Rows are grouped by name only when they are consecutive; a name that reappears
                // after a different one gets a second client.
                if (!preName.equals(n)) {
                    preName = n;
                    // The client path is cfb, then /Clients/, then a fresh push key; the same p
                    // prefixes every transaction of this client.
                    p = cfb + "/Clients/" + reference.push().getKey();
                    cId = MyApplication.DA.insertClient(MyApplication.business_id, 0, n,
                            p, current_date_time(), "92-" + cn, MyApplication.serverTime, null);
                }

                // Rows are stored only after a client insert has returned a value above -1; the
                // converted date is passed in two argument slots of insertTransaction.
                if (cId > -1) {
                    String date = dateFormat_month_eng("dd-MMM-yyyy", "yyyy-MM-dd HH:mm:ss", d);
                    String subFbId = p + "/Transactions/" + reference.push().getKey();
                    MyApplication.DA.insertTransaction(String.valueOf(cId),
                            a, b, t, date, subFbId, null, date, MyApplication.serverTime, null, "");
                }


            }
        } catch (
                SQLException sqlEx) {
            String d = sqlEx.getMessage().toString();
        } catch (
                IOException ex) {
            String le = ex.getMessage().toString();
        }

    }
}

/*
 * Shows a bottom sheet of language buttons, highlights the one matching the stored "language"
 * preference, and saves the tapped code through the host activity's saveLanguage. What happens
 * next depends on the host: NewOTPActivity is told to switch in place, NewOnBoarding opens the OTP
 * screen, and MoreActivity restarts the app from SplashActivity. The field screen, given to the
 * two-argument constructor or restored from the saved state, decides whether the bottom row of
 * privacy and terms links is shown. Fourteen static wrappers let outside code run the same private
 * handlers on an instance.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.MoreActivity;
import com.eldetec.digikhata.activity.SplashActivity;
import com.eldetec.digikhata.activity.verification.NewOTPActivity;
import com.eldetec.digikhata.activity.verification.NewOnBoarding;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The host activity must extend ParentClass, because every language handler casts
 * requireActivity() to it before doing anything else, and a host of another type makes that cast
 * throw ClassCastException.
 */
public class LanguageBottomSheet extends BottomSheetDialogFragment {
    private Context context;
    /**
     * Caller-supplied tag for the opening screen; the value "more" hides the bottom links row, and
     * the value is written to and read back from the instance state under the key "screen".
     */
    private String screen;

    /**
     * The framework re-creates fragments through this constructor, so context is not restored
     * after recreation; screen is restored from the saved instance state.
     */
    public LanguageBottomSheet() {
    }

    /**
     * Normal way to open the sheet: the caller passes its context and a screen tag, both kept only
     * in fields until the view is built.
     */
    public LanguageBottomSheet(Context context, String screen) {
        this.context = context;
        this.screen = screen;
    }

    /**
     * Without this save, a sheet re-created through the no-argument constructor would have a null
     * screen and could not decide whether to hide the links row.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("screen", screen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialouge_language, container, false);
        // Restores screen only when the field is still null, which is the case after the framework
        // re-creates the sheet; a sheet built with the two-argument constructor keeps its
        // constructor value.
        if (screen == null && savedInstanceState != null) {
            screen = savedInstanceState.getString("screen");
        }
        // Writes the "languageSheet" flag as true each time the view is built, even if the user
        // leaves without choosing, so the flag records that the sheet was shown, not that a
        // language was picked.
        SharedPreferenceClass.setBooleanValue("languageSheet", true);
        TextView tvSelect = view.findViewById(R.id.tvSelect);
        Button btnEnglish = view.findViewById(R.id.btnEnglish);
        Button btnRomanUrdu = view.findViewById(R.id.btnRomanUrdu);
        Button btnUrdu = view.findViewById(R.id.btnUrdu);
        Button btnSindhi = view.findViewById(R.id.btnSindhi);
        Button btnPashto = view.findViewById(R.id.btnPashto);
        Button btnFarsi = view.findViewById(R.id.btnFarsi);
        Button btnArabic = view.findViewById(R.id.btnArabic);
        Button btnBangla = view.findViewById(R.id.btnBangla);
        Button btnHindi = view.findViewById(R.id.btnHindi);
        Button btnFrench = view.findViewById(R.id.btnFrench);
        Button btnTurkish = view.findViewById(R.id.btnTurkish);
        Button btnMalay = view.findViewById(R.id.btnMalay);
        TextView tvPrivacyPolicy = view.findViewById(R.id.tvPrivacyPolicy);
        TextView tvTAndC = view.findViewById(R.id.tv_T_and_C);
        LinearLayout linearBottom = view.findViewById(R.id.linearBottom);
        try {
            // Each known code highlights its own button with the selection border and shows the
            // title in that language. An empty or unknown stored value matches no case, so no
            // button is highlighted and the title keeps its layout text. For example, a stored
            // "fr" highlights btnFrench and sets a French title.
            switch (SharedPreferenceClass.getValue("language", "")) {
                case "en":
                    tvSelect.setText("Select your language");
                    btnEnglish.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.border_language_selection_12dp));
                    break;
                case "ur":
                    tvSelect.setText("زبان کا انتخاب کریں");
                    btnUrdu.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.border_language_selection_12dp));
                    // Urdu is the only case that also changes a button's text colour, not only its
                    // background.
                    btnUrdu.setTextColor(Color.parseColor("#E74425"));
                    break;
                case "ar":
                    btnArabic.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.border_language_selection_12dp));
                    tvSelect.setText("اختار اللغة");
                    break;
                case "fa":
                    btnFarsi.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.border_language_selection_12dp));
                    tvSelect.setText("زبان را انتخاب کنید");
                    break;
                case "ps":
                    tvSelect.setText("ژبه انتخاب کړئ");
                    btnPashto.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.border_language_selection_12dp));
                    break;
                // The button that carries the "as" code is btnRomanUrdu, so its title is written
                // in Latin letters rather than in a native script.
                case "as":
                    tvSelect.setText("Apni language select krein");
                    btnRomanUrdu.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.border_language_selection_12dp));
                    break;
                case "sd":
                    tvSelect.setText("ٻولي چونڊيو");
                    // Passing null resets the title to the default typeface before the Sindhi text
                    // is shown.
                    tvSelect.setTypeface(null);
                    btnSindhi.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.border_language_selection_12dp));
                    break;
                case "hi":
                    btnHindi.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.border_language_selection_12dp));
                    tvSelect.setText("अपनी भाषा का चयन करें");
                    break;
                case "bn":
                    btnBangla.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.border_language_selection_12dp));
                    tvSelect.setText("আপনার ভাষা নির্বাচন করুন");
                    break;
                case "fr":
                    btnFrench.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.border_language_selection_12dp));
                    tvSelect.setText("Sélectionnez votre langue");
                    break;
                case "tr":
                    btnTurkish.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.border_language_selection_12dp));
                    tvSelect.setText("Dilinizi seçin");
                    break;
                case "ms":
                    btnMalay.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.border_language_selection_12dp));
                    tvSelect.setText("Pilih bahasa anda");
            }
            // Only the exact tag "more" hides the row; any other tag leaves it visible. Because
            // this check sits inside the try, a null screen or an exception earlier in the switch
            // skips it and the row stays shown.
            if (screen.equals("more")) {
                linearBottom.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listeners are attached outside the try so that the buttons keep working even when
        // the highlighting above threw.
        tvPrivacyPolicy.setOnClickListener(this::openPrivacyPolicy);
        tvTAndC.setOnClickListener(this::openTermsOfService);
        btnEnglish.setOnClickListener(this::selectEnglish);
        btnRomanUrdu.setOnClickListener(this::selectAssamese);
        btnUrdu.setOnClickListener(this::selectUrdu);
        btnSindhi.setOnClickListener(this::selectSindhi);
        btnPashto.setOnClickListener(this::selectPashto);
        btnFarsi.setOnClickListener(this::selectFarsi);
        btnArabic.setOnClickListener(this::selectArabic);
        btnBangla.setOnClickListener(this::selectBangla);
        btnHindi.setOnClickListener(this::selectHindi);
        btnFrench.setOnClickListener(this::selectFrench);
        btnTurkish.setOnClickListener(this::selectTurkish);
        btnMalay.setOnClickListener(this::selectMalay);
        
        return view;
    }

    /**
     * All twelve select handlers follow the same pattern, differing only in the language code. The
     * code is saved through ParentClass before any navigation, so the next screen already sees the
     * new value. For an OTP host, the change is applied in place and the sheet closes. For an
     * onboarding host, the OTP screen is started and the sheet closes. For a More host, the app is
     * restarted from the splash screen. Any other host type gets the code saved, but no navigation
     * happens and the sheet stays open.
     */
    private void selectEnglish(View view) {
        ((ParentClass) requireActivity()).saveLanguage("en");
        // This check comes first, and the else-if chain means at most one branch runs per tap.
        if (requireActivity() instanceof NewOTPActivity) {
            ((NewOTPActivity) requireActivity()).onChange("en");
            dismiss();
        } else if (requireActivity() instanceof NewOnBoarding) {
            // The onboarding activity is not finished here, so it stays on the back stack beneath
            // the OTP screen.
            startActivity(new Intent(requireActivity(), NewOTPActivity.class));
            dismiss();
        } else if (requireActivity() instanceof MoreActivity) {
            // The "LanguageChange" preference is set to "true" before the restart, so it is stored
            // when SplashActivity starts.
            SharedPreferenceClass.setValue("LanguageChange", "true");
            Intent intent = new Intent(requireActivity(), SplashActivity.class);
            // NEW_TASK together with CLEAR_TASK clears the existing task and makes SplashActivity
            // the root of a new one, so no screen from before the change remains on the back
            // stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            ((MoreActivity) requireActivity()).finish();
            dismiss();

        }
    }

    // Roman Urdu is stored under the "as" language code
    private void selectAssamese(View view) {
        ((ParentClass) requireActivity()).saveLanguage("as");

        // Same routing as selectEnglish, with the code "as" passed to onChange.
        if (requireActivity() instanceof NewOTPActivity) {
            ((NewOTPActivity) requireActivity()).onChange("as");
            dismiss();
        } else if (requireActivity() instanceof NewOnBoarding) {
            startActivity(new Intent(requireActivity(), NewOTPActivity.class));
            dismiss();
        } else if (requireActivity() instanceof MoreActivity) {
            SharedPreferenceClass.setValue("LanguageChange", "true");
            Intent intent = new Intent(requireActivity(), SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            ((MoreActivity) requireActivity()).finish();
            dismiss();
        }
    }

    /**
     * Same routing as selectEnglish, with the code "ur".
     */
    private void selectUrdu(View view) {
        ((ParentClass) requireActivity()).saveLanguage("ur");

        if (requireActivity() instanceof NewOTPActivity) {
            ((NewOTPActivity) requireActivity()).onChange("ur");
            dismiss();
        } else if (requireActivity() instanceof NewOnBoarding) {
            startActivity(new Intent(requireActivity(), NewOTPActivity.class));
            dismiss();
        } else if (requireActivity() instanceof MoreActivity) {
            SharedPreferenceClass.setValue("LanguageChange", "true");
            Intent intent = new Intent(requireActivity(), SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            ((MoreActivity) requireActivity()).finish();
            dismiss();
        }
    }

    /**
     * Same routing as selectEnglish, with the code "sd"; the stored value then matches the Sindhi
     * case of the switch the next time the sheet opens.
     */
    private void selectSindhi(View view) {
        ((ParentClass) requireActivity()).saveLanguage("sd");

        if (requireActivity() instanceof NewOTPActivity) {
            ((NewOTPActivity) requireActivity()).onChange("sd");
            dismiss();
        } else if (requireActivity() instanceof NewOnBoarding) {
            startActivity(new Intent(requireActivity(), NewOTPActivity.class));
            dismiss();
        } else if (requireActivity() instanceof MoreActivity) {
            SharedPreferenceClass.setValue("LanguageChange", "true");
            Intent intent = new Intent(requireActivity(), SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            ((MoreActivity) requireActivity()).finish();
            dismiss();
        }
    }

    /**
     * Same routing as selectEnglish, with the code "ps".
     */
    private void selectPashto(View view) {
        ((ParentClass) requireActivity()).saveLanguage("ps");

        if (requireActivity() instanceof NewOTPActivity) {
            ((NewOTPActivity) requireActivity()).onChange("ps");
            dismiss();
        } else if (requireActivity() instanceof NewOnBoarding) {
            startActivity(new Intent(requireActivity(), NewOTPActivity.class));
            dismiss();
        } else if (requireActivity() instanceof MoreActivity) {
            SharedPreferenceClass.setValue("LanguageChange", "true");
            Intent intent = new Intent(requireActivity(), SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            ((MoreActivity) requireActivity()).finish();
            dismiss();
        }
    }

    /**
     * Same routing as selectEnglish, with the code "fa".
     */
    private void selectFarsi(View view) {
        ((ParentClass) requireActivity()).saveLanguage("fa");

        if (requireActivity() instanceof NewOTPActivity) {
            ((NewOTPActivity) requireActivity()).onChange("fa");
            dismiss();
        } else if (requireActivity() instanceof NewOnBoarding) {
            startActivity(new Intent(requireActivity(), NewOTPActivity.class));
            dismiss();
        } else if (requireActivity() instanceof MoreActivity) {
            SharedPreferenceClass.setValue("LanguageChange", "true");
            Intent intent = new Intent(requireActivity(), SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            ((MoreActivity) requireActivity()).finish();
            dismiss();
        }
    }

    /**
     * Same routing as selectEnglish, with the code "ar".
     */
    private void selectArabic(View view) {
        ((ParentClass) requireActivity()).saveLanguage("ar");

        if (requireActivity() instanceof NewOTPActivity) {
            ((NewOTPActivity) requireActivity()).onChange("ar");
            dismiss();
        } else if (requireActivity() instanceof NewOnBoarding) {
            startActivity(new Intent(requireActivity(), NewOTPActivity.class));
            dismiss();
        } else if (requireActivity() instanceof MoreActivity) {
            SharedPreferenceClass.setValue("LanguageChange", "true");
            Intent intent = new Intent(requireActivity(), SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            ((MoreActivity) requireActivity()).finish();
            dismiss();
        }
    }

    /**
     * Same routing as selectEnglish, with the code "bn".
     */
    private void selectBangla(View view) {
        ((ParentClass) requireActivity()).saveLanguage("bn");

        if (requireActivity() instanceof NewOTPActivity) {
            ((NewOTPActivity) requireActivity()).onChange("bn");
            dismiss();
        } else if (requireActivity() instanceof NewOnBoarding) {
            startActivity(new Intent(requireActivity(), NewOTPActivity.class));
            dismiss();
        } else if (requireActivity() instanceof MoreActivity) {
            SharedPreferenceClass.setValue("LanguageChange", "true");
            Intent intent = new Intent(requireActivity(), SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            ((MoreActivity) requireActivity()).finish();
            dismiss();
        }
    }

    /**
     * Same routing as selectEnglish, with the code "hi".
     */
    private void selectHindi(View view) {
        ((ParentClass) requireActivity()).saveLanguage("hi");

        if (requireActivity() instanceof NewOTPActivity) {
            ((NewOTPActivity) requireActivity()).onChange("hi");
            dismiss();
        } else if (requireActivity() instanceof NewOnBoarding) {
            startActivity(new Intent(requireActivity(), NewOTPActivity.class));
            dismiss();
        } else if (requireActivity() instanceof MoreActivity) {
            SharedPreferenceClass.setValue("LanguageChange", "true");
            Intent intent = new Intent(requireActivity(), SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            ((MoreActivity) requireActivity()).finish();
            dismiss();
        }
    }

    /**
     * Same routing as selectEnglish, with the code "fr".
     */
    private void selectFrench(View view) {
        ((ParentClass) requireActivity()).saveLanguage("fr");

        if (requireActivity() instanceof NewOTPActivity) {
            ((NewOTPActivity) requireActivity()).onChange("fr");
            dismiss();
        } else if (requireActivity() instanceof NewOnBoarding) {
            startActivity(new Intent(requireActivity(), NewOTPActivity.class));
            dismiss();
        } else if (requireActivity() instanceof MoreActivity) {
            SharedPreferenceClass.setValue("LanguageChange", "true");
            Intent intent = new Intent(requireActivity(), SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            ((MoreActivity) requireActivity()).finish();
            dismiss();
        }
    }

    /**
     * Same routing as selectEnglish, with the code "tr".
     */
    private void selectTurkish(View view) {
        ((ParentClass) requireActivity()).saveLanguage("tr");

        if (requireActivity() instanceof NewOTPActivity) {
            ((NewOTPActivity) requireActivity()).onChange("tr");
            dismiss();
        } else if (requireActivity() instanceof NewOnBoarding) {
            startActivity(new Intent(requireActivity(), NewOTPActivity.class));
            dismiss();
        } else if (requireActivity() instanceof MoreActivity) {
            SharedPreferenceClass.setValue("LanguageChange", "true");
            Intent intent = new Intent(requireActivity(), SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            ((MoreActivity) requireActivity()).finish();
            dismiss();
        }
    }

    /**
     * Same routing as selectEnglish, with the code "ms", which is the last case handled by the
     * switch in onCreateView.
     */
    private void selectMalay(View view) {
        ((ParentClass) requireActivity()).saveLanguage("ms");

        if (requireActivity() instanceof NewOTPActivity) {
            ((NewOTPActivity) requireActivity()).onChange("ms");
            dismiss();
        } else if (requireActivity() instanceof NewOnBoarding) {
            startActivity(new Intent(requireActivity(), NewOTPActivity.class));
            dismiss();
        } else if (requireActivity() instanceof MoreActivity) {
            SharedPreferenceClass.setValue("LanguageChange", "true");
            Intent intent = new Intent(requireActivity(), SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            ((MoreActivity) requireActivity()).finish();
            dismiss();
        }
    }

    /**
     * Opens the privacy policy page with a generic ACTION_VIEW intent, so any installed app that
     * handles web links can show it. The sheet stays open.
     */
    private void openPrivacyPolicy(View view) {
        // startActivity throws ActivityNotFoundException when no app can handle the intent; the
        // catch only logs it, so a tap on a device without such an app does nothing visible.
        try {
            Uri uri = Uri.parse("https://ledgerapp.example/privacy");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like openPrivacyPolicy but opens the terms of service page; it also leaves the sheet
     * open and only logs a failure to start the viewer.
     */
    private void openTermsOfService(View view) {
        try {
            Uri uri = Uri.parse("https://ledgerapp.example/terms-of-services");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Static entry points of LanguageClickListener.
    public static void onEnglishClicked(LanguageBottomSheet a, View v) { a.selectEnglish(v); }
    /**
     * Each wrapper forwards to the private handler of the given instance, so calling one has the
     * same effects as tapping the matching button, including the requirement that the instance is
     * attached to a ParentClass activity.
     */
    public static void onAssameseClicked(LanguageBottomSheet a, View v) { a.selectAssamese(v); }
    public static void onUrduClicked(LanguageBottomSheet a, View v) { a.selectUrdu(v); }
    public static void onSindhiClicked(LanguageBottomSheet a, View v) { a.selectSindhi(v); }
    public static void onPashtoClicked(LanguageBottomSheet a, View v) { a.selectPashto(v); }
    public static void onFarsiClicked(LanguageBottomSheet a, View v) { a.selectFarsi(v); }
    public static void onArabicClicked(LanguageBottomSheet a, View v) { a.selectArabic(v); }
    public static void onBanglaClicked(LanguageBottomSheet a, View v) { a.selectBangla(v); }
    public static void onHindiClicked(LanguageBottomSheet a, View v) { a.selectHindi(v); }
    public static void onFrenchClicked(LanguageBottomSheet a, View v) { a.selectFrench(v); }
    public static void onTurkishClicked(LanguageBottomSheet a, View v) { a.selectTurkish(v); }
    public static void onMalayClicked(LanguageBottomSheet a, View v) { a.selectMalay(v); }
    /**
     * The two link wrappers take a View only to match the handler signature; the handlers never
     * read it.
     */
    public static void onPrivacyClicked(LanguageBottomSheet a, View v) { a.openPrivacyPolicy(v); }
    public static void onTermsClicked(LanguageBottomSheet a, View v) { a.openTermsOfService(v); }
}

/*
 * Runs an in-app FAQ screen as a three-level view switcher inside one layout: a main category
 * list, four section panels of questions, and one shared detail panel whose heading and body are
 * filled in for the tapped question. Taps on category rows and question rows change which views
 * are visible and set static navigation flags. The system back key and the toolbar back button
 * read those flags to step back one level, and close the activity when no flag is set. Answer text
 * is picked at tap time from the language code loaded in onCreate. The screen also offers contact
 * actions: opening a WhatsApp conversation through an explicit component intent, or a confirmation
 * dialog that places a phone call when CALL_PHONE is granted and otherwise asks for it.
 */
package com.eldetec.digikhata.activity.howtoUse;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.ViewUtils;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.WhatsappBottomSheet;

import java.util.Objects;

/**
 * Implementing WhatsappBottomSheet.BottomSheetListener lets the bottom sheet shown from the chat
 * rows hand the user's pick back to this activity through onWhatsappClicked and
 * onWhatsapp4bClicked.
 */
public class FAQsActivity extends ParentClass implements WhatsappBottomSheet.BottomSheetListener{
    /**
     * Thumbs-up and thumbs-down images bound in onCreate; tumbup gets a click listener there and
     * thumbdown does not.
     */
    ImageView tumbup,thumbdown;
    // navigation state flags that decide where back/ibBack returns to
    static boolean Report, backup, back;
    /**
     * Question labels for the customer section, plus the two views of the shared detail panel:
     * txtheading receives the tapped row's label and txtdes receives the answer text.
     */
    TextView txtaddCus,txtaddtrans,txtsharetrans,txteditcus,txtedittrans,txthowtosend,txtenablesms,txtchangelang,txtpaydate,txtdes,txtheading;
    /**
     * The main category list; it is visible only at the top level, and the back handlers treat "no
     * flag set" as meaning this list is on screen.
     */
    ScrollView scrollmain;
    ImageButton ibBack;
    /**
     * back means a section panel is showing; back2 means the detail panel was opened from the
     * customer section; profile means it was opened from the profile section. Being static, all
     * five flags are shared by every instance of this activity and outlive a single instance,
     * which is why onCreate resets them.
     */
    static boolean profile ,back2;
    /**
     * Section panels (the Howto* containers), the bottom contact bar linearbottom2, the detail
     * panel alldetail, and the call and chat rows in both the main list and the bottom bar.
     */
    LinearLayout linearcall, HowtolinearProfile,linearchat,linearchat2,linearcal2, HowtolinearCustomer, linearbottom2, HowtolinearReport, Howtolinearbackup,alldetail;
    /**
     * Category rows on the main list; tapping the first four opens the matching section panel.
     */
    RelativeLayout linearProfiles, linearCustomer, linearReportMain, linearbackupMain,linearReminder;
    /**
     * Question rows inside the section panels; each one that gets a listener opens the shared
     * detail panel with its own heading and answer.
     */
    RelativeLayout rladdcustomer,rladdtrans,rlhowtochangelan,rlhowtoapplock,rlhowtosetlock,rlhowtodownloadReport, rlhowtodownlaodone,rlhowtoviewreport
            ,rlhowtoAutomaticBackup,rlcanmanaualbackup,rlcanitrasfer,rlenablesms,rlsmslang,rlpaymentdate,rleanddtrans,rleanddcus,rlhowtosend,rlsharetrans;

    /**
     * Texts bound for the category list and contact rows; detail1 to detail5 and the top title are
     * bound but not written by the code here.
     */
    TextView txtprofile,txtbackuo,txtreport,txtreminder,txtManageCustomer,detail1,detail2,detail3,detail4,detail5 ,txtdont,txtdont2, tvTop,txtcall ,txtchat;
    /**
     * Labels of the profile, report and backup questions, used as the source view when a row's
     * heading is handed to the detail panel.
     */
    TextView txthowtochangelan,txthowtoapplock,txthowtosetlock,txthowtodownlaodone,txthowtodownloadReport,txthowtoviewreport
            ,txthowtoAutomaticBackup,txtcanmanaualbackup,txtcanitrasfer;
    /**
     * Slide-up animation started on whichever panel is being shown, so new panels enter with
     * motion instead of appearing at once.
     */
    Animation slideUp;

    /**
     * Language code loaded once in onCreate; the detail handlers compare it against fixed codes to
     * choose which answer text to show.
     */
    String lan;

    /**
     * Callback for the bottom sheet's standard-app choice; it opens the conversation through the
     * com.whatsapp package.
     */
    @Override
    public void onWhatsappClicked() {
        sendToWhatsApp("com.whatsapp");
    }

    /**
     * Callback for the bottom sheet's business-app choice; it opens the conversation through the
     * com.whatsapp.w4b package.
     */
    @Override
    public void onWhatsapp4bClicked() {
        sendToWhatsApp("com.whatsapp.w4b");
    }



    /**
     * Steps back one level using the static flags, tested in a fixed order: back, back2, profile,
     * Report, backup. The first true flag wins, so a stale flag later in the chain has no effect
     * while an earlier one is set. Each branch rewrites every flag so exactly one next step is
     * encoded after it runs.
     */
    @Override
    public void onBackPressed() {
        // A section panel is showing, so the main list returns. alldetail is not hidden here
        // because in the normal flow it is already gone: main → Report section → download-report
        // detail → back (Report branch hides the detail and sets back) → back (this branch shows
        // the list).
        if (back){

            scrollmain.setVisibility(View.VISIBLE);
            HowtolinearCustomer.setVisibility(View.GONE);
            linearbottom2.setVisibility(View.GONE);
            txtdont2.setVisibility(View.GONE);
            HowtolinearProfile.setVisibility(View.GONE);
            HowtolinearReport.setVisibility(View.GONE);
            Howtolinearbackup.setVisibility(View.GONE);
            back = false;
            Report = false;
            backup = false;
            back2= false;
            profile = false;
        }

        else if (back2){
            // The detail panel was opened from the customer section: hide the detail panel and the
            // main list, reshow the customer section and bottom bar.
            scrollmain.setVisibility(View.GONE);
            HowtolinearCustomer.setVisibility(View.VISIBLE);
            linearbottom2.setVisibility(View.VISIBLE);
            txtdont2.setVisibility(View.VISIBLE);
            HowtolinearProfile.setVisibility(View.GONE);
            HowtolinearReport.setVisibility(View.GONE);
            Howtolinearbackup.setVisibility(View.GONE);
            // alldetail must be hidden here because the detail panel is the level being left;
            // without this it would stay on top of the restored section.
            alldetail.setVisibility(View.GONE);
            // Setting back makes the following press take the first branch and return to the main
            // list.
            back = true;
            back2 = false;
            Report = false;
            backup = false;
            profile = false;
        }

       else if (profile){

            // Detail opened from the profile section: hide the detail panel and reshow the profile
            // section, keeping the bottom bar and its caption visible.
            scrollmain.setVisibility(View.GONE);
            HowtolinearCustomer.setVisibility(View.GONE);
            HowtolinearProfile.setVisibility(View.VISIBLE);
            linearbottom2.setVisibility(View.VISIBLE);
            txtdont2.setVisibility(View.VISIBLE);
            HowtolinearReport.setVisibility(View.GONE);
            Howtolinearbackup.setVisibility(View.GONE);
            alldetail.setVisibility(View.GONE);
            // Clearing profile and setting back means a second press goes to the main list rather
            // than reopening this section.
            back = true;
            back2 = false;
            Report = false;
            profile = false;
            backup = false;
        }
        else if (Report){

            // Detail opened from the report section: hide the detail panel and bring the report
            // section back.
            scrollmain.setVisibility(View.GONE);
            HowtolinearCustomer.setVisibility(View.GONE);
            HowtolinearProfile.setVisibility(View.GONE);
            linearbottom2.setVisibility(View.VISIBLE);
            txtdont2.setVisibility(View.VISIBLE);
            HowtolinearReport.setVisibility(View.VISIBLE);
            Howtolinearbackup.setVisibility(View.GONE);
            alldetail.setVisibility(View.GONE);
            back = true;
            Report = false;
            backup = false;
            back2 = false;
            profile = false;
        }

       else if (backup){
            // Detail opened from the backup section: hide the detail panel and bring the backup
            // section back.
            scrollmain.setVisibility(View.GONE);
            HowtolinearCustomer.setVisibility(View.GONE);
            HowtolinearProfile.setVisibility(View.GONE);
            linearbottom2.setVisibility(View.VISIBLE);
            txtdont2.setVisibility(View.VISIBLE);
            HowtolinearReport.setVisibility(View.GONE);
            Howtolinearbackup.setVisibility(View.VISIBLE);
            alldetail.setVisibility(View.GONE);
            // As in the other branches, back becomes the only true flag so the next press reaches
            // the main list.
            back = true;
            Report = false;
            backup = false;
            back2 = false;
            profile = false;
        }

        else {
            // No flag is set, which means the main list is on screen: the platform's default back
            // handling runs and finish() then closes the activity as well.
            super.onBackPressed();
            finish();
        }


    }


    /**
     * Order matters here: the language is loaded before any handler can run, setContentView must
     * precede every findViewById, and the views must be bound before the start state and the
     * listeners below use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read once per activity instance; a language change made elsewhere is seen only after
        // this activity is created again.
        lan = loadLanguage();
        // Inflates the single layout that holds the main list, all section panels, the detail
        // panel and the bottom bar; everything else on this screen is shown or hidden inside it.
        setContentView(R.layout.activity_faqs);

        // Records this screen's name in a shared static field on the application class.
        MyApplication.screen = "faq";

        // Every id bound below has to exist in activity_faqs; a missing id gives null and the
        // first visibility call or listener registration on it throws NullPointerException.
        rlhowtoAutomaticBackup = findViewById(R.id.rlhowtoAutomaticBackup);
        rlcanitrasfer = findViewById(R.id.rlcanitrasfer);
        rlcanmanaualbackup = findViewById(R.id.rlcanmanaualbackup);
        txthowtoAutomaticBackup = findViewById(R.id.txthowtoAutomaticBackup);
        txtcanitrasfer = findViewById(R.id.txtcanitrasfer);
        txtcanmanaualbackup = findViewById(R.id.txtcanmanaualbackup);
        linearchat2 = findViewById(R.id.linearchat2);
        // linearcal2 is bound to the linearmsg2 id and later opens the call dialog, the bottom-bar
        // counterpart of linearcall.
        linearcal2 = findViewById(R.id.linearmsg2);
        ibBack = findViewById(R.id.ibBack);
        tumbup = findViewById(R.id.tumbup);
        tvTop = findViewById(R.id.tvTop);
        thumbdown = findViewById(R.id.thumbdown);

        // Calls the inherited mixpanel helper with these two labels when the screen is created.
        mixpanel("FAQs","faqs_screen");


        rlhowtochangelan = findViewById(R.id.rlhowtochangelan);
        rlhowtoapplock = findViewById(R.id.rlhowtoapplock);
        rlhowtosetlock = findViewById(R.id.rlhowtosetlock);
        txthowtochangelan = findViewById(R.id.txthowtochangelan);
        txthowtoapplock = findViewById(R.id.txthowtoapplock);
        txthowtosetlock = findViewById(R.id.txthowtosetlock);
        txthowtodownlaodone = findViewById(R.id.txthowtodownlaodone);

        rlhowtodownloadReport = findViewById(R.id.rlhowtodownloadReport);
        rlhowtoviewreport = findViewById(R.id.rlhowtoviewreport);
        rlhowtodownlaodone = findViewById(R.id.rlhowtodownlaodone);
        txthowtodownloadReport = findViewById(R.id.txthowtodownloadReport);
        txthowtoviewreport = findViewById(R.id.txthowtoviewreport);

        linearCustomer = findViewById(R.id.linearCustomer);
        linearProfiles = findViewById(R.id.linearProfiles);
        linearReportMain = findViewById(R.id.linearReportMain);
        linearbackupMain = findViewById(R.id.linearbackupMain);
        linearReminder = findViewById(R.id.linearReminder);

        detail1 = findViewById(R.id.txtDeatil1);
        detail2 = findViewById(R.id.txtdetail2);
        detail3 = findViewById(R.id.txtdetail3);
        detail4 = findViewById(R.id.deatil4);
        detail5 = findViewById(R.id.detail5);

        txtManageCustomer = findViewById(R.id.txtManageCustomer);

        txtprofile = findViewById(R.id.txtprofile);
        txtreport = findViewById(R.id.txtreport);
        txtbackuo = findViewById(R.id.txtbackuo);
        txtreminder = findViewById(R.id.txtreminder);
        txtdont = findViewById(R.id.txtdont);
        txtcall = findViewById(R.id.txtcall);
        txtchat = findViewById(R.id.txtchat);

        // linearcall is bound to the linearmsg id; its click handler opens the call dialog.
        linearcall = findViewById(R.id.linearmsg);
        linearchat = findViewById(R.id.linearchat);


        scrollmain = findViewById(R.id.scrollmain);
        HowtolinearCustomer = findViewById(R.id.HowtolinearCustomer);
        linearbottom2 =  findViewById(R.id.linearbottom2);
        txtdont2 = findViewById(R.id.txtdont2);
        HowtolinearReport =  findViewById(R.id.HowtolinearReport);
        Howtolinearbackup =  findViewById(R.id.Howtolinearbackup);
        HowtolinearProfile =  findViewById(R.id.HowtolinearProfile);

        rladdcustomer = findViewById(R.id.rladdcustomer);
        rladdtrans = findViewById(R.id.rladdtrans);
        rlsharetrans = findViewById(R.id.rlsharetrans);
        rleanddcus = findViewById(R.id.rleanddcus);
        rleanddtrans = findViewById(R.id.rleanddtrans);
        rlhowtosend = findViewById(R.id.rlhowtosend);
        rlenablesms = findViewById(R.id.rlenablesms);
        rlsmslang = findViewById(R.id.rlsmslang);
        rlpaymentdate = findViewById(R.id.rlpaymentdate);
        alldetail = findViewById(R.id.alldetail);

        txtheading = findViewById(R.id.txtheading);
        txtdes = findViewById(R.id.txtdescription);

        txtaddCus = findViewById(R.id.txtaddCus);
        txtaddtrans = findViewById(R.id.txtaddtrans);
        txtsharetrans = findViewById(R.id.txtsharetrans);
        txteditcus = findViewById(R.id.txtedircus);
        txtedittrans = findViewById(R.id.txtedittrans);
        txthowtosend = findViewById(R.id.txthowtosend);
        txtenablesms = findViewById(R.id.txtenablesms);
        txtchangelang = findViewById(R.id.txtchangelang);
        txtpaydate = findViewById(R.id.txtpaydate);



        // Start state: only the main list is visible and every section and detail panel is hidden.
        // The static flags are cleared here to match.
        back = false;
        // The flags are static, so without this reset a flag left true by an earlier instance
        // would send the first back press to a section instead of closing the screen.
        back2 = false;
        profile = false;
        Report = false;
        backup = false;
        scrollmain.setVisibility(View.VISIBLE);
        HowtolinearCustomer.setVisibility(View.GONE);
        linearbottom2.setVisibility( View.GONE);
        txtdont2.setVisibility(View.GONE);
        HowtolinearProfile.setVisibility( View.GONE);
        HowtolinearReport.setVisibility( View.GONE);
        Howtolinearbackup.setVisibility( View.GONE);
        alldetail.setVisibility(View.GONE);


        // Loaded once here so the section and detail handlers can share one Animation instance;
        // the customer handler reloads it before use.
        slideUp = AnimationUtils.loadAnimation(FAQsActivity.this, R.anim.slide_up);

        // Opens the customer section. Only back and back2 are assigned; the other flags keep their
        // values, but back is tested first in both back handlers, so the next back step still
        // returns to the main list.
        linearCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back = true;
                back2 = false;
                // A fresh Animation is created on each tap of this row and stored in the shared
                // field, so later handlers start this new instance.
                slideUp = AnimationUtils.loadAnimation(FAQsActivity.this, R.anim.slide_up);
                HowtolinearCustomer.setVisibility(View.VISIBLE);
                linearbottom2.setVisibility(View.VISIBLE);
                HowtolinearCustomer.startAnimation(slideUp);
                // The same Animation object is started on two views, so both slide in with the
                // same timing.
                linearbottom2.startAnimation(slideUp);
                scrollmain.setVisibility(View.GONE);
                txtdont2.setVisibility(View.VISIBLE);
                HowtolinearProfile.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.GONE);
                Howtolinearbackup.setVisibility(View.GONE);


            }
        });

        // Opens the profile section and hides the other sections and the main list; the flag
        // handling matches the customer row, with back deciding the next back step.
        linearProfiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back = true;
                back2 = false;
                HowtolinearProfile.setVisibility(View.VISIBLE);
                linearbottom2.setVisibility(View.VISIBLE);
                HowtolinearProfile.startAnimation(slideUp);
                scrollmain.setVisibility(View.GONE);
                HowtolinearCustomer.setVisibility(View.GONE);
                linearbottom2.setVisibility(View.VISIBLE);
                txtdont2.setVisibility(View.VISIBLE);
                HowtolinearReport.setVisibility(View.GONE);
                Howtolinearbackup.setVisibility(View.GONE);


            }
        });

        // Opens the report section. Unlike the customer and profile rows, it clears every other
        // flag, so the state is exactly "section showing".
        linearReportMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back = true;
                back2 = false;
                profile = false;
                backup = false;
                Report = false;

                scrollmain.setVisibility(View.GONE);
                HowtolinearCustomer.setVisibility(View.GONE);
                linearbottom2.setVisibility(View.VISIBLE);
                txtdont2.setVisibility(View.VISIBLE);
                HowtolinearProfile.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.VISIBLE);
                // Animation starts after the panel is made visible so the slide is drawn on a
                // shown view.
                HowtolinearReport.startAnimation(slideUp);


                Howtolinearbackup.setVisibility(View.GONE);
            }
        });

        // Opens the backup section with every flag cleared except back, so the next back step
        // returns to the main list.
        linearbackupMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back = true;
                back2 = false;
                profile = false;
                backup = false;
                Report = false;
                scrollmain.setVisibility(View.GONE);
                HowtolinearCustomer.setVisibility(View.GONE);
                linearbottom2.setVisibility(View.VISIBLE);
                txtdont2.setVisibility(View.VISIBLE);
                HowtolinearProfile.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.GONE);


                Howtolinearbackup.setVisibility(View.VISIBLE);
                // Only the backup panel is animated; the bottom bar switches to visible without
                // motion.
                Howtolinearbackup.startAnimation(slideUp);
            }
        });


        // Opens the detail panel for the add-customer question. Like the other customer-section
        // question rows, it sets back2 alone, so the next back step restores the customer section
        // rather than the main list.
        rladdcustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // back is cleared because back is tested first in the back handlers; left true, it
                // would skip the customer section and jump straight to the main list.
                back2 = true;
                back = false;
                profile = false;
                backup = false;
                Report = false;

                // The detail panel replaces the customer section on screen; the bottom bar and its
                // caption stay visible so the contact actions remain reachable.
                alldetail.setVisibility(View.VISIBLE);
                alldetail.startAnimation(slideUp);
                scrollmain.setVisibility(View.GONE);
                HowtolinearCustomer.setVisibility(View.GONE);
                linearbottom2.setVisibility(View.VISIBLE);
                txtdont2.setVisibility(View.VISIBLE);
                HowtolinearProfile.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.GONE);
                Howtolinearbackup.setVisibility(View.GONE);

                // The tapped row's own label view and the detail heading are passed to
                // ViewUtils.copyText. Because this call is outside the try below, an exception
                // thrown here is not caught by it.
                ViewUtils.copyText(txtaddCus,txtheading);

                // If lan is null, lan.equals throws NullPointerException; the catch prints it and
                // txtdes keeps whatever text it held before, while the heading has already been
                // updated.
                try {
                    // ur, sd, fa and ps share one escaped-Unicode answer; as gets a Latin-script
                    // answer; any other code falls to the English answer. Example: lan "fa" takes
                    // this branch, lan "en" matches none and takes the else.
                    if (lan.equals("ur") || lan.equals("sd")|| lan.equals("fa") || lan.equals("ps")) {

                        txtdes.setText("\u06a9\u0633\u0679\u0645\u0631 \u0627\u06cc\u0688 \u06a9\u0631\u0646\u06d2 \u06a9\u06d2 \u0644\u0626\u06d2:\n\n\u0627\u06af\u0631 \u0622\u067e \u0686\u0627\u06c1\u06cc\u06ba \u062a\u0648 \u0622\u067e \u0627\u067e\u0646\u06d2 \u06a9\u0633\u0679\u0645\u0631\u0632 \u06a9\u0627 \u0641\u0648\u0646 \u0646\u0645\u0628\u0631 \u0627\u06cc\u0688 \u06a9\u0631 \u0633\u06a9\u062a\u06d2 \u06c1\u06cc\u06ba \u06cc\u0627 \u0627\u067e\u0646\u06d2 \u0641\u0648\u0646 \u0628\u0657\u06a9 \u0633\u06d2 \u0645\u0646\u062a\u062e\u0628 \u06a9\u0631 \u0633\u06a9\u062a\u06d2 \u06c1\u06cc\u06ba\u06d4 \u067e\u06be\u0631 \"\u0633\u06cc\u0648\" \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba\u06d4\n\n\u0627\u06af\u0644\u06cc \u0633\u06a9\u0631\u06cc\u0646 \u067e\u0631 \"\u0622\u067e \u0646\u06d2 \u062f\u0626\u06cc\u06d2/ \u0622\u067e \u06a9\u0648 \u0645\u0644\u06d2\" \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba \u0627\u0648\u0631 \u06a9\u0633\u0679\u0645\u0631 \u06a9\u06cc \u0679\u0631\u0627\u0646\u0632\u06cc\u06a9\u0634\u0646 \u06a9\u06cc \u0627\u06cc\u0646\u0679\u0631\u06cc \u06a9\u0631\u06cc\u06ba\u06d4  ");

                    } else if (lan.equals("as")) {
                        // Latin-script version used only for the code "as".
                        txtdes.setText("Customer add krny k liye:\n\nAgar ap chahyn to ap apny customers ka phone number add kr skty hyn ya apny phone book se select kr skty hyn. Phir save pr click krein. \n\nAgli screen pr “AAPNE DIYE/ AAPKO MILE” pr click krein aur customer ki transaction ki entry krein.  ");
                    } else {
                        // Default answer for every code not matched above, including an empty
                        // string.
                        txtdes.setText("\n\nClick on “ADD CUSTOMER” on Home Screen\n\nYou can either add the customer’s phone number or select from your phone book. Then click “ Save”.\n\nOn the next screen, click on “YOU GAVE/ YOU GOT” and add the entry of the customer’s transaction. ");
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });


        // Opens the detail panel for the add-transaction question from the customer section; back2
        // alone is set so back returns to that section.
        rladdtrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                back2 = true;
                back = false;
                profile = false;
                backup = false;
                Report = false;


                alldetail.setVisibility(View.VISIBLE);
                alldetail.startAnimation(slideUp);
                scrollmain.setVisibility(View.GONE);
                HowtolinearCustomer.setVisibility(View.GONE);
                linearbottom2.setVisibility(View.VISIBLE);
                txtdont2.setVisibility(View.VISIBLE);
                HowtolinearProfile.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.GONE);
                Howtolinearbackup.setVisibility(View.GONE);

                // Heading is taken from this row's label before the answer text is chosen, so both
                // change together on a successful tap.
                ViewUtils.copyText(txtaddtrans,txtheading);
                try {
                    // Same language split as the other customer rows: four codes share the escaped
                    // text, "as" has its own, the rest get English.
                    if (lan.equals("ur") || lan.equals("sd")|| lan.equals("fa") || lan.equals("ps")) {

                        txtdes.setText("\u0679\u0631\u0627\u0646\u0632\u06cc\u06a9\u0634\u0646 \u0627\u06cc\u0688 \u06a9\u0631\u0646\u06d2 \u06a9\u06d2 \u0644\u0626\u06d2:\n\n\u0627\u06af\u0631 \u0622\u067e \u0646\u06d2 \u06a9\u0633\u0679\u0645\u0631 \u067e\u06c1\u0644\u06d2 \u0633\u06d2 \u06c1\u06cc \u0627\u06cc\u0688 \u06a9\u0631 \u0644\u06cc\u0627 \u06c1\u06d2 \u062a\u0648 \u0645\u0646\u062f\u0631\u062c\u06c1 \u0630\u06cc\u0644 \u0627\u0642\u062f\u0627\u0645 \u06a9\u0631\u06cc\u06ba:\n\n\u06c1\u0648\u0645 \u0633\u06a9\u0631\u06cc\u0646 \u067e\u0631 \u06a9\u0633\u0679\u0645\u0631 \u0633\u0644\u06cc\u06a9\u0679 \u06a9\u0631\u06cc\u06ba\u06d4\n\n\u0627\u06af\u0644\u06cc \u0633\u06a9\u0631\u06cc\u0646 \u0645\u06cc\u06ba \"\u0622\u067e \u0646\u06d2 \u062f\u0626\u06d2/ \u0622\u067e \u06a9\u0648 \u0645\u0644\u06d2\" \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba\u06d4 \n\u0631\u0642\u0645 \u062f\u0631\u062c \u06a9\u0631\u06cc\u06ba \u0627\u0648\u0631 \u0679\u0631\u0627\u0646\u0632\u06cc\u06a9\u0634\u0646 \u0633\u06cc\u0648 \u06a9\u0631\u0646\u06d2 \u06a9\u06d2 \u0644\u0626\u06d2 \"\u0633\u06cc\u0648\" \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba\u06d4 ");

                    } else if (lan.equals("as")) {
                        txtdes.setText("\n\nTransaction add krny k liye::\nAgar aap ny customer phly se hi add krlia hy to mandarja zail iqdam krein:\n\nHome screen pr customer select krein.\n\nAgli screen myn “AAP NY DIYE/ AAP KO MILE” pr click krein.\nRaqam darj krein aur transaction save krney k liye “save” pr click krein.");
                    } else {
                        txtdes.setText("\n\nTO ADD A TRANSACTION:\nif you have already added a customer, follow these steps-\n\nSelect the customer on Home Screen\n\nIn the next screen click on 'YOU GAVE/YOU GOT'\nEnter the amount and click on 'SAVE' to save the transaction");

                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });



        // Opens the detail panel for the share-transaction question; flags and view changes are
        // identical to the other customer-section rows, only the heading source and answer differ.
        rlsharetrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                back2 = true;
                back = false;
                profile = false;
                backup = false;
                Report = false;

                alldetail.setVisibility(View.VISIBLE);
                alldetail.startAnimation(slideUp);
                scrollmain.setVisibility(View.GONE);
                HowtolinearCustomer.setVisibility(View.GONE);
                linearbottom2.setVisibility(View.VISIBLE);
                txtdont2.setVisibility(View.VISIBLE);
                HowtolinearProfile.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.GONE);
                Howtolinearbackup.setVisibility(View.GONE);

                ViewUtils.copyText(txtsharetrans,txtheading);
                try {
                    // Language choice happens on every tap, not once, so each answer is built from
                    // the lan value loaded in onCreate.
                    if (lan.equals("ur") || lan.equals("sd") || lan.equals("fa") || lan.equals("ps")) {

                        txtdes.setText("\u06c1\u0648\u0645 \u0633\u06a9\u0631\u06cc\u0646 \u067e\u0631 \u062c\u0633 \u06a9\u0633\u0679\u0645\u0631 \u06a9\u06cc \u0679\u0631\u0627\u0646\u0632\u06cc\u06a9\u0634\u0646 \u0634\u0626\u06cc\u0631 \u06a9\u0631\u0646\u06cc \u06c1\u06d2 \u0627\u0633 \u06a9\u0648 \u0633\u06cc\u0644\u06a9\u0679 \u06a9\u0631\u06cc\u06ba\u06d4\n\n\u0679\u0631\u0627\u0646\u0632\u06cc\u06a9\u0634\u0646 \u0634\u0626\u06cc\u0631 \u06a9\u0631\u0646\u06d2 \u06a9\u06d2 \u0644\u0626\u06d2:\n\n\u0627\u0633 \u06a9\u0633\u0679\u0645\u0631\u06a9\u06d2 \u06a9\u06be\u0627\u062a\u06c1 \u0633\u06d2 \u0679\u0631\u0627\u0646\u0632\u06cc\u06a9\u0634\u0646 \u0633\u06cc\u0644\u06a9\u0679 \u06a9\u0631\u06cc\u06ba\u06d4\n\"\u0634\u0626\u06cc\u0631\" \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba \u0627\u0648\u0631 \u0679\u0631\u0627\u0646\u0632\u06cc\u06a9\u0634\u0646 \u0634\u0626\u06cc\u0631 \u06a9\u0631\u06cc\u06ba\u06d4" );

                    } else if (lan.equals("as")) {
                        txtdes.setText("\n\nTransaction share krny k liye:\n\nHome screen pr jis customer ki transatcion share krni hy usko select krein.\n\nUs customer key khata se transaction select krein.\n“Whatsapp ya SMS” pr click krein aur transatcion share krein.");
                    } else {
                        txtdes.setText("\n\nTO SHARE A TRANSACTION\n\nOn Home, select the customer whose transation you \nwant to share\n\nSelect the transaction from their khata\nTap on Whatsapp or SMS to share the transaction");

                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });




        // Opens the detail panel for the edit-or-delete-customer question, returning to the
        // customer section on back through back2.
        rleanddcus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                back2 = true;
                back = false;
                profile = false;
                backup = false;
                Report = false;


                alldetail.setVisibility(View.VISIBLE);
                alldetail.startAnimation(slideUp);
                scrollmain.setVisibility(View.GONE);
                HowtolinearCustomer.setVisibility(View.GONE);
                linearbottom2.setVisibility(View.VISIBLE);
                txtdont2.setVisibility(View.VISIBLE);
                HowtolinearProfile.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.GONE);
                Howtolinearbackup.setVisibility(View.GONE);

                // The heading comes from txteditcus, which is bound to the txtedircus id in
                // onCreate.
                ViewUtils.copyText(txteditcus,txtheading);
                try {
                    // Four codes get the escaped text; the as branch and the default branch
                    // follow.
                    if (lan.equals("ur")|| lan.equals("sd")|| lan.equals("fa") || lan.equals("ps")) {
                            txtdes.setText("\n\u06c1\u0648\u0645 \u0633\u06a9\u0631\u06cc\u0646 \u067e\u0631 \u06a9\u0633\u0679\u0645\u0631 \u0633\u06cc\u0644\u06a9\u0679 \u06a9\u0631\u06cc\u06ba: \n\n\u0627\u0646 \u06a9\u06d2 \u06a9\u06be\u0627\u062a\u06c1 \u0645\u06cc\u06ba \u0627\u0646 \u06a9\u06d2 \u0646\u0627\u0645 \u06a9\u06d2 \u0633\u0627\u062a\u06be \"\u06a9\u0633\u0679\u0645\u0631 \u0633\u06cc\u0679\u0646\u06af\u0632\" \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba\u06d4 \n\n\u0627\u0628 \u0622\u067e \u0627\u0646 \u0627\u06cc\u06a9\u0634\u0646\u0632 \u06a9\u06cc \u0644\u0633\u0679 \u062f\u06cc\u06a9\u06be \u0633\u06a9\u062a\u06d2 \u06c1\u06cc\u06ba \u062c\u0648 \u0622\u067e \u06a9\u0633\u0679\u0645\u0631 \u06a9\u06cc \u062a\u0641\u0635\u06cc\u0644\u0627\u062a \u06a9\u06d2 \u0633\u0627\u062a\u06be \u06a9\u0631 \u0633\u06a9\u062a\u06d2 \u06c1\u06cc\u06ba\u06d4 \n\n\"\u06a9\u0633\u0679\u0645\u0631 \u067e\u0631\u0648\u0641\u0627\u0626\u0644\" \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba \u0627\u0648\u0631 \u0627\u0633 \u06a9\u06cc \u062a\u0641\u0635\u06cc\u0644\u0627\u062a \u0627\u06cc\u0688\u0679 \u06a9\u0631\u06cc\u06ba \u0627\u0648\u0631 \"\u0688\u06cc\u0644\u06cc\u0679 \u06a9\u0633\u0679\u0645\u0631\" \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba \u0627\u0648\u0631 \u06a9\u0633\u0679\u0645\u0631 \u06a9\u0648 \"\u0688\u06cc\u0644\u06cc\u0679\" \u06a9\u0631\u06cc\u06ba\u06d4 \n\n\"\u0633\u06cc\u0648\" \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba \u0627\u0648\u0631 \u0627\u067e\u0646\u06cc \u062a\u0628\u062f\u06cc\u0644\u06cc \"\u0633\u06cc\u0648\" \u06a9\u0631\u06cc\u06ba\u06d4  \n");


                    } else if (lan.equals("as")) {
                        txtdes.setText("\n\nHome screen pr customer select krein. \n\nUn key khata main unk nam key sath oopr \u201cCustomer Settings\u201d pr click krein.\n\nAb ap un actions ki list dekh skty hyn jo aap customer ki details k sath k sath kr sktey hyn. \n\n\u201cCustomer Profile\u201d pr click krein aur us ki tafseelat edit krein aur \u201cDelete Customer\u201d pr click krein aur customer ko \u201cdelete\u201d krein.  \n\n\u201cSAVE\u201d pr click krein aur apni tabdeeli \u201csave\u201d krein \n");
                    } else {
                            txtdes.setText("\n\nSelect Customer on Home\n\nIn their khata, click on their name on the top to access customer's setting\n\nNow you can see the list of actions that you can perform with the customer’s detail. \n\nClick on “Customer's Name,Mobile number or Address” to Add/edit. Or click “Delete Customer” to delete their khata. \n\nClick on \u201cSave\u201d to save your changes. \n" );


                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });



        // Opens the detail panel for the edit-or-delete-transaction question, using the same
        // customer-section flag pattern.
        rleanddtrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                back2 = true;
                back = false;
                profile = false;
                backup = false;
                Report = false;

                alldetail.setVisibility(View.VISIBLE);
                alldetail.startAnimation(slideUp);
                scrollmain.setVisibility(View.GONE);
                HowtolinearCustomer.setVisibility(View.GONE);
                linearbottom2.setVisibility(View.VISIBLE);
                txtdont2.setVisibility(View.VISIBLE);
                HowtolinearProfile.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.GONE);
                Howtolinearbackup.setVisibility(View.GONE);

                // Heading is copied from this row's label; the answer below is picked by language
                // code.
                ViewUtils.copyText(txtedittrans,txtheading);
                try {
                    if (lan.equals("ur")|| lan.equals("sd")|| lan.equals("fa") || lan.equals("ps")) {
                        txtdes.setText("\n\u0679\u0631\u0627\u0646\u0632\u06cc\u06a9\u0634\u0646 \u0627\u06cc\u0688\u0679 \u06cc\u0627 \u0688\u06cc\u0644\u06cc\u0679 \u06a9\u0631\u0646\u06d2 \u06a9\u06d2 \u0644\u0626\u06d2:\n\u0627\u0646 \u06a9\u06d2 \u06a9\u06be\u0627\u062a\u06c1 \u067e\u0631 \u0627\u0633 \u0679\u0631\u0627\u0646\u0632\u06cc\u06a9\u0634\u0646 \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba \u062c\u0648 \u0622\u067e \u0627\u06cc\u0688\u0679 \u06a9\u0631\u0646\u0627 \u0686\u0627\u06c1\u062a\u06d2 \u06c1\u06cc\u06ba\u06d4\n\n\"\u0627\u06cc\u0688\u0679 \u0627\u06cc\u0646\u0679\u0631\u06cc\" \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba \u0627\u0648\u0631 \u0631\u0642\u0645 \u0627\u067e \u0688\u06cc\u0679 \u06a9\u0631\u06cc\u06ba\u060c \u0679\u0631\u0627\u0646\u0632\u06cc\u06a9\u0634\u0646 \u06a9\u06cc \u062a\u0627\u0631\u06cc\u062e\u060c \u0627\u06cc\u0688/ \u0631\u06cc\u0645\u0648\u0648 \u0628\u0644\u0632 \u067e\u0631 \u0679\u06cc\u067e \u06a9\u0631\u06cc\u06ba\u06d4 ");


                    } else if (lan.equals("as")) {
                        txtdes.setText("\n\nTransaction edit ya delete krny k liye:\nUn k khata pr us transaction pr click krein jo aap edit krna chahty hyn. \n\n\u201cEdit Entry\u201d pr click krein aur amount update krein, transaction ki tareekh, \u201cedit/ remove pr tap krein.");
                    } else {
                        txtdes.setText("\n\nTO EDIT OR DELETE A TRANSACTION:\nSelect a customer from Home\n\nIn their Khata click on the transaction you want to edit/delete\n\nTap on 'EDIT ENTRY' to update the amount,date of transaction,add/remove bills,etc");


                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });


        // Opens the detail panel for the send-reminder question; back2 routes the next back step
        // to the customer section.
        rlhowtosend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                back2 = true;
                back = false;
                profile = false;
                backup = false;
                Report = false;

                alldetail.setVisibility(View.VISIBLE);
                alldetail.startAnimation(slideUp);
                scrollmain.setVisibility(View.GONE);
                HowtolinearCustomer.setVisibility(View.GONE);
                linearbottom2.setVisibility(View.VISIBLE);
                txtdont2.setVisibility(View.VISIBLE);
                HowtolinearProfile.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.GONE);
                Howtolinearbackup.setVisibility(View.GONE);
                // The heading source here is txthowtosend, the label inside this row.
                ViewUtils.copyText(txthowtosend,txtheading);
                try {
                    if (lan.equals("ur")|| lan.equals("sd")|| lan.equals("fa") || lan.equals("ps")) {
                        txtdes.setText("\n\u0648\u0627\u0679\u0633 \u06cc\u0627 \u0627\u06cc\u0633 \u0627\u06cc\u0645 \u0627\u06cc\u0633 \u0631\u06cc\u0645\u0627\u0626\u0646\u0688\u0631 \u0628\u06be\u06cc\u062c\u0646\u06d2 \u06a9\u06d2 \u0644\u0626\u06d2\n\u062c\u0633 \u06a9\u0633\u0679\u0645\u0631 \u06a9\u0648 \u0631\u06cc\u0645\u0627\u0626\u0646\u0688\u0631 \u0628\u06be\u06cc\u062c\u0646\u0627 \u0686\u0627\u06c1\u062a\u06d2 \u06c1\u06cc\u06ba \u0627\u0633\u06a9\u0648 \u0633\u06cc\u0644\u06a9\u0679 \u06a9\u0631\u06cc\u06ba\u06d4 \n\n\u0627\u0646 \u06a9\u06d2 \u06a9\u06be\u0627\u062a\u06c1 \u0645\u06cc\u06ba \u0627\u06af\u0631 \u06a9\u0648\u0626\u06cc \u0631\u0642\u0645 \u067e\u06cc\u0646\u0688\u0646\u06af \u06c1\u06d2 \u062a\u0648 \u0622\u067e \u06a9\u0648 \u0631\u06cc\u0645\u0627\u0626\u0646\u0688\u0631 \u0628\u0679\u0646 \u0645\u0644 \u062c\u0627\u0626\u06d2 \u06af\u0627\u06d4\n\n\"\u0631\u06cc\u0645\u0627\u0626\u0646\u0688\u0631\" \u067e\u0631 \u0679\u06cc\u067e \u06a9\u0631\u06cc\u06ba \u0627\u0648\u0631 \u0648\u0627\u0679\u0633 \u0627\u06cc\u067e \u0631\u06cc\u0645\u0627\u0626\u0646\u0688\u0631 \u0628\u06be\u06cc\u062c\u06cc\u06ba\u06d4\n\u0627\u06cc\u0633 \u0627\u06cc\u0645 \u0627\u06cc\u0633 \u0631\u06cc\u0645\u0627\u0626\u0646\u0688\u0631 \u0628\u06be\u06cc\u062c\u0646\u06d2 \u06a9\u06d2 \u0644\u0626\u06d2 \u0627\u06cc\u0633 \u0627\u06cc\u0645 \u0627\u06cc\u0633 \u0628\u0679\u0646 \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba\u06d4");


                    } else if (lan.equals("as")) {
                        txtdes.setText("\n\nWhatsapp ya SMS reminder bheijny k liye:\nJis customer ko reminder bhejna chhaty hyn usko select krein.\n\nUn k khata myn agar koi amount pending hy to apko \u201cReminder\u201d button mil jaye ga.\n\n\u201cReminder\u201d pr tap krein aur Whatsapp reminder bheijen.\nSMS reminder bhejny k liye, SMS button pr click krein");
                    } else {
                        txtdes.setText("\n\nTO SEND A WHATSAPP OR SMS REMINDER\nSelect the customer you want to send a reminder to\n\nIn their khata, if any amount is pending then you will see a 'Reminder' button\n\nTap on 'Reminder' to Send Wahtsapp reminder\nTo send SMS reminder, click on 'SMS' button");


                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });



        // Opens the detail panel for the automatic-SMS question from the customer section.
        rlenablesms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                back2 = true;
                back = false;
                profile = false;
                backup = false;
                Report = false;

                alldetail.setVisibility(View.VISIBLE);
                alldetail.startAnimation(slideUp);
                scrollmain.setVisibility(View.GONE);
                HowtolinearCustomer.setVisibility(View.GONE);
                linearbottom2.setVisibility(View.VISIBLE);
                txtdont2.setVisibility(View.VISIBLE);
                HowtolinearProfile.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.GONE);
                Howtolinearbackup.setVisibility(View.GONE);
                ViewUtils.copyText(txtenablesms,txtheading);
                try {
                    // Language test order decides the text: the four-code group first, then "as",
                    // then English for anything else.
                    if (lan.equals("ur")|| lan.equals("sd")|| lan.equals("fa") || lan.equals("ps")) {
                        txtdes.setText("\n\u0627\u067e\u0646\u06d2 \u06a9\u0633\u0679\u0645\u0631\u0632 \u06a9\u0648 \u0622\u0679\u0648\u0645\u06cc\u0679\u06a9 \u0627\u06cc\u0633 \u0627\u06cc\u0645 \u0627\u06cc\u0633 \u06a9\u06cc\u0633\u06d2 \u0627\u0646 \u0627\u06cc\u0628\u0644 \u06cc\u0627 \u0688\u0633 \u0627\u06cc\u0628\u0644 \u06a9\u0631\u0646\u06d2 \u06a9\u06d2 \u0644\u0626\u06d2\n\u06a9\u0633\u0679\u0645\u0631 \u06a9\u0648 \u06c1\u0648\u0645 \u067e\u0631 \u0633\u06cc\u0644\u06cc\u06a9\u0679 \u06a9\u0631\u06cc\u06ba\n\u0627\u0646 \u06a9\u06d2 \u06a9\u06be\u0627\u062a\u06c1 \u0645\u06cc\u06ba \u0627\u0646 \u06a9\u06d2 \u0646\u0627\u0645 \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba \u0627\u0626\u0631 \u0627\u0648\u067e\u0631 \u06a9\u0633\u0679\u0645\u0631 \u0633\u06cc\u0679\u0646\u06af\u0632 \u06a9\u06cc \u0631\u0633\u0627\u0626\u06cc \u062d\u0627\u0635\u0644 \u06a9\u0631\u06cc\u06ba\u06d4\n\n\u201c\u0679\u0631\u0627\u0646\u0632\u06cc\u06a9\u0634\u0646 \u0634\u0626\u06cc\u0631\u0646\u06af\" \u06a9\u06d2 \u0646\u06cc\u0686\u06d2 \"\u0641\u0631\u06cc \u0627\u06cc\u0633 \u0627\u06cc\u0645 \u0627\u06cc\u0633 \u0628\u06be\u06cc\u062c\u06cc\u06ba\" \u06a9\u06d2 \u0645\u062e\u0627\u0644\u0641 \u0679\u0648\u06af\u0644 \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba \u0627\u0648\u0631 \u0622\u0679\u0648 \u0645\u06cc\u0679\u06a9 \u0627\u06cc\u0633 \u0627\u06cc\u0645 \u0627\u06cc\u0633 \u0627\u0646 \u0627\u06cc\u0628\u0644 \u06cc\u0627 \u0688\u0633 \u0627\u06cc\u0628\u0644 \u06a9\u0631\u06cc\u06ba\u06d4");


                    } else if (lan.equals("as")) {
                        txtdes.setText("\n\nAutomatic SMS enable ya disable krny k liye:\nCustomer ko Home screen se select krein.\n\nOn k khata myn un k nam pr click krein phir oopr customer setting pr click krein.\n\n\u201cTransaction Sharing\u201d k neechy \u201cSend free SMS\u201d k mukhalif toggle pr click krein aur automatic SMS enable ya disable krein.");
                    } else {
                        txtdes.setText("\n\nTo ENABLE OR DISABLE AUTOMATIC SMS:\nSelect a customer from home\n\nIn their khata, click on their name on top to access customer settings\n\nUnder the 'Transaction Sharing'. Click on the toggle against 'Send free SMS' to enable disable automatic SMS");


                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Opens the detail panel for the SMS-language question, with the same flags and visibility
        // changes as the other customer-section rows.
        rlsmslang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back2 = true;
                back = false;
                profile = false;
                backup = false;
                Report = false;

                alldetail.setVisibility(View.VISIBLE);
                alldetail.startAnimation(slideUp);
                scrollmain.setVisibility(View.GONE);
                HowtolinearCustomer.setVisibility(View.GONE);
                linearbottom2.setVisibility(View.VISIBLE);
                txtdont2.setVisibility(View.VISIBLE);
                HowtolinearProfile.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.GONE);
                Howtolinearbackup.setVisibility(View.GONE);
                // The heading is taken from txtchangelang, the label of this row.
                ViewUtils.copyText(txtchangelang,txtheading);
                try {
                    if (lan.equals("ur")|| lan.equals("sd")|| lan.equals("fa") || lan.equals("ps")) {
                        txtdes.setText("\n\u0627\u06cc\u0633 \u0627\u06cc\u0645 \u0627\u06cc\u0633 \u06a9\u06cc \u0632\u0628\u0627\u0646 \u062a\u0628\u062f\u06cc\u0644 \u06a9\u0631\u0646\u06d2 \u06a9\u06d2 \u0644\u0626\u06d2:\n\u06a9\u0633\u0679\u0645\u0631 \u06a9\u0648 \u06c1\u0648\u0645 \u067e\u0631 \u0633\u06cc\u0644\u06cc\u06a9\u0679 \u06a9\u0631\u06cc\u06ba:\n\n\u0627\u0646 \u06a9\u06d2 \u06a9\u06be\u0627\u062a\u06c1 \u0645\u06cc\u06ba \u0627\u0646 \u06a9\u06d2 \u0646\u0627\u0645 \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba \u0627\u0648\u0631 \u0627\u0648\u067e\u0631 \u06a9\u0633\u0679\u0645\u0631 \u0633\u06cc\u0679\u0646\u06af\u0632 \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba (\u0627\u06af\u0631 \"\u0641\u0631\u06cc \u0627\u06cc\u0633 \u0627\u06cc\u0645 \u0627\u06cc\u0633\" \u0688\u0633 \u0627\u06cc\u0628\u0644 \u06c1\u06d2 \u062a\u0648 \u0627\u0646 \u0627\u06cc\u0628\u0644 \u06a9\u0631\u06cc\u06ba\")\n\n\"\u0627\u06cc\u0633 \u0627\u06cc\u0645 \u0627\u06cc\u0633 \u06a9\u06cc \u0632\u0628\u0627\u0646\" \u06a9\u0648 \u0633\u06cc\u0644\u06a9\u0679 \u06a9\u0631\u06cc\u06ba \u0627\u0648\u0631 \u0627\u067e\u0646\u06cc \u062a\u0631\u062c\u06cc\u062d\u06cc \u0632\u0628\u0627\u0646 \u0645\u06cc\u06ba \u062a\u0628\u062f\u06cc\u0644 \u06a9\u0631\u06cc\u06ba\u06d4\n\n\"\u0627\u06cc\u0633 \u0627\u06cc\u0645 \u0627\u06cc\u0633 \u06a9\u06cc \u0632\u0628\u0627\u0646\" \u06a9\u0648 \u0633\u06cc\u0644\u06a9\u0679 \u06a9\u0631\u06cc\u06ba \u0627\u0648\u0631 \u0627\u067e\u0646\u06cc \u062a\u0631\u062c\u06cc\u062d\u06cc \u0632\u0628\u0627\u0646 \u0645\u06cc\u06ba \u062a\u0628\u062f\u06cc\u0644 \u06a9\u0631\u06cc\u06ba\u06d4  ");


                    } else if (lan.equals("as")) {
                        txtdes.setText("\n\nSMS ki zuban tabdeel krny k liye:\nHome se customer ko select krein.\n\nUn k khata myn un k nam pr click krein aur oopr customer settings pr click krein.\n\n\u201c\u201cSMS Settings\u201d main check krein. (agar \u201cSend Free SMS\u201d diable hy to enable krein\n\nSMS Language select krain to language select krain\u201d).");
                    } else {
                        txtdes.setText("\n\nTO CHANGE THE SMS LANGUAGE:\nSelect a customer from home\n\nIn their khata, click on their name on top to access customer settings\n\nUnder the SMS Settings (enable 'Send Free SMS' first if disabled)\n\nSelect SMS Language to change it to your preferred language.");

                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Opens the detail panel for the payment-date question from the customer section.
        rlpaymentdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                back2 = true;
                back = false;
                profile = false;
                backup = false;
                Report = false;

                alldetail.setVisibility(View.VISIBLE);
                alldetail.startAnimation(slideUp);
                scrollmain.setVisibility(View.GONE);
                HowtolinearCustomer.setVisibility(View.GONE);
                linearbottom2.setVisibility(View.VISIBLE);
                txtdont2.setVisibility(View.VISIBLE);
                HowtolinearProfile.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.GONE);
                Howtolinearbackup.setVisibility(View.GONE);
                // Heading source is txtpaydate; the answer is chosen by the language test below.
                ViewUtils.copyText(txtpaydate,txtheading);
                try {
                    if (lan.equals("ur")|| lan.equals("sd")|| lan.equals("fa") || lan.equals("ps")) {
                        txtdes.setText("\n\u06c1\u0648\u0645 \u0633\u06a9\u0631\u06cc\u0646 \u067e\u0631 \u062c\u0633 \u06a9\u0633\u0679\u0645\u0631 \u06a9\u06cc \u06a9\u0648\u0644\u06cc\u06a9\u0634\u0646 \u062a\u0627\u0631\u06cc\u062e \u0633\u06cc\u0679 \u06a9\u0631\u0646\u06cc \u06c1\u06d2 \u0627\u0633\u06d2 \u0633\u06cc\u0644\u06a9\u0679 \u06a9\u0631\u06cc\u06ba\u06d4\n\n\u0627\u0646 \u06a9\u06d2 \u06a9\u06be\u0627 \u062a\u06c1 \u0645\u06cc\u06ba \u0627\u06af\u0631 \u06a9\u0648\u0626\u06cc \u067e\u06cc\u0645\u0646\u0679 \u067e\u06cc\u0646\u0688\u0646\u06af \u06c1\u06d2 \u062a\u0648 \u0622\u067e \u06a9\u0648 \"\u06a9\u0648\u0644\u06cc\u06a9\u0634\u0646\" \u0628\u0679\u0646 \u0645\u0644 \u062c\u0627\u0626\u06d2 \u06af\u0627\u06d4\n\n\u0627\u0633 \u0628\u0679\u0646 \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba \u0627\u0648\u0631 \u06a9\u0648\u0644\u06cc\u06a9\u0634\u0646 \u06a9\u06cc \u062a\u0627\u0631\u06cc\u062e \u0633\u06cc\u0679 \u06a9\u0631\u06cc\u06ba\u06d4");


                    } else if (lan.equals("as")) {
                        txtdes.setText("\n\nHome screen pr jis customer ki collection tareekh set krni hy usey select krein.\n\nUn k khata myn agar koi payment pending hy to apko \u201cCollection\u201d button mil jaye ga.\n\nUs button pr click krein aur collection ki tareekh set krein.\n\nDigikhata auto SMS us tarekh py bhej dy ga");
                    } else {
                        txtdes.setText("\n\nOn Home,select the customer you want to set a payment date for\n\nIn their khata, if any payment is pending then you will see a 'collection' button\n\nClick on it to set a date for payment.\nDigikhata will send an automatic reminder SMS on the payment date");


                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });



        // Opens the detail panel for the change-language question of the profile section. Setting
        // profile alone makes the next back step restore the profile section; back is cleared so
        // it does not take precedence.
        rlhowtochangelan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                back = false;
                profile = true;
                back2 = false;
                backup = false;
                Report = false;


                alldetail.setVisibility(View.VISIBLE);
                alldetail.startAnimation(slideUp);
                scrollmain.setVisibility(View.GONE);
                HowtolinearCustomer.setVisibility(View.GONE);
                linearbottom2.setVisibility(View.VISIBLE);
                txtdont2.setVisibility(View.VISIBLE);
                // The profile section is hidden while the detail panel shows; the profile branch
                // of the back handlers turns it on again.
                HowtolinearProfile.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.GONE);
                Howtolinearbackup.setVisibility(View.GONE);
                // Heading comes from the row's label txthowtochangelan before the language branch
                // fills the body.
                ViewUtils.copyText(txthowtochangelan,txtheading);

                try {
                    if (lan.equals("ur")|| lan.equals("sd")|| lan.equals("fa") || lan.equals("ps")) {
                        txtdes.setText("\n\u0627\u06cc\u067e \u06a9\u06cc \u0632\u0628\u0627\u0646 \u062a\u0628\u062f\u06cc\u0644 \u06a9\u0631\u0646\u06d2 \u06a9\u06d2 \u0644\u0626\u06d2 \"\u0645\u0632\u06cc\u062f\" \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba\u06d4 \"\u0633\u06cc\u0679\u0646\u06af\u0632\" \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba\n\u0627\u06cc\u067e \u06a9\u06cc \u0632\u0628\u0627\u0646\" \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba\u06d4 \u0627\u0633 \u0644\u0633\u0679 \u0645\u06cc\u06ba \u0633\u06d2 \u0627\u067e\u0646\u06cc \u062a\u0631\u062c\u06cc\u06c1\u06cc \u0632\u0628\u0627\u0646 \u0633\u06cc\u0644\u06cc\u06a9\u0679 \u06a9\u0631\u06cc\u06ba\u06d4");


                    } else if (lan.equals("as")) {
                        txtdes.setText("\n\nApp ki zuban tabdeel krny k liye, \u201cMore\u201d pr click krein.\n\u201cSettings\u201d pr click krein aur \u201capp ki zuban\u201d pr click krein\n\n\u201cSettings\u201d pr click krein aur \u201capp ki zuban\u201d pr click krein. \nUs list main se apni tarjeehi zuban select krein. \n");
                    } else {
                        txtdes.setText("\n\nTo change the app language, click on More\n\nSelect 'Settings' and then tap on language.\n\nSelect your preferred language from list.");

                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Opens the detail panel for the app-lock question of the profile section, with profile as
        // the only flag set.
        rlhowtoapplock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                back = false;
                profile = true;
                back2 = false;
                backup = false;
                Report = false;


                alldetail.setVisibility(View.VISIBLE);
                alldetail.startAnimation(slideUp);
                scrollmain.setVisibility(View.GONE);
                HowtolinearCustomer.setVisibility(View.GONE);
                linearbottom2.setVisibility(View.VISIBLE);
                txtdont2.setVisibility(View.VISIBLE);
                HowtolinearProfile.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.GONE);
                Howtolinearbackup.setVisibility(View.GONE);
                ViewUtils.copyText(txthowtoapplock,txtheading);

                try {
                    // A null lan throws here and is caught below, leaving the heading updated but
                    // the previous answer text in place.
                    if (lan.equals("ur")|| lan.equals("sd")|| lan.equals("fa") || lan.equals("ps")) {
                        txtdes.setText("\n\u0627\u06cc\u067e \u0644\u0648\u06a9 \u0688\u06cc\u062c\u06cc \u06a9\u06be\u0627\u062a\u06c1 \u06a9\u0648 \u067e\u0627\u0633 \u0648\u0631\u0688 \u06a9\u06d2 \u0628\u063a\u06cc\u0631 \u0631\u0633\u0627\u0626\u06cc \u062d\u0627\u0635\u0644 \u06a9\u0631\u0646\u06d2 \u0633\u06d2 \u0631\u0648\u06a9\u062a\u0627 \u06c1\u06d2\u06d4 ");


                    } else if (lan.equals("as")) {
                        txtdes.setText("\nApp lock Digi Khata ko password k bgair rsayi hasil krny se rokta hy.");
                    } else {
                        txtdes.setText("\nApp Lock prevents access to Digikhata without a password.");

                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Opens the detail panel for the set-lock question of the profile section; back returns to
        // the profile section.
        rlhowtosetlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                back = false;
                profile = true;
                back2 = false;
                backup = false;
                Report = false;


                alldetail.setVisibility(View.VISIBLE);
                alldetail.startAnimation(slideUp);
                scrollmain.setVisibility(View.GONE);
                HowtolinearCustomer.setVisibility(View.GONE);
                linearbottom2.setVisibility(View.VISIBLE);
                txtdont2.setVisibility(View.VISIBLE);
                HowtolinearProfile.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.GONE);
                Howtolinearbackup.setVisibility(View.GONE);
                ViewUtils.copyText(txthowtosetlock,txtheading);

                try {
                    // Four codes share the escaped text, "as" its own Latin-script text, all
                    // others English.
                    if (lan.equals("ur")|| lan.equals("sd")|| lan.equals("fa") || lan.equals("ps")) {
                        txtdes.setText( "\n\"\u0645\u0632\u06cc\u062f\" \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba \u0627\u0648\u0631 \"\u0633\u06cc\u0679\u0646\u06af\u0632\" \u067e\u0631 \u0679\u06cc\u067e \u06a9\u0631\u06cc\u06ba\u06d4\n \"\u0627\u06cc\u067e \u0644\u0648\u06a9\" \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba \u0627\u0648\u0631 \"\u0633\u06cc\u0679\u0646\u06af\u0632\" \u067e\u0631 \u0679\u06cc\u067e \u06a9\u0631\u06cc\u06ba\u06d4\n\"\u0627\u06cc\u067e \u0644\u0648\u06a9\" \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba\u06d4 \"\u067e\u0650\u0646 \u06a9\u0648\u0688\" \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba \u0627\u0648\u0631 \u0627\u067e\u0646\u0627 \u067e\u0650\u0646 \u06a9\u0648\u0688 \u0633\u06cc\u0679 \u06a9\u0631\u06cc\u06ba\u06d4 \u0627\u0633 \u067e\u0650\u0646 \u06a9\u0648\u0688 \u06a9\u0648 \u06a9\u0646\u0641\u0631\u0645 \u06a9\u0631\u06cc\u06ba\u06d4\n\u062c\u0628 \u0622\u067e \u0627\u067e\u0646\u0627 \u067e\u0650\u0646 \u06a9\u0648\u0688 \u06a9\u0646\u0641\u0631\u0645 \u06a9\u0631\u0644\u06cc\u06ba \u06af\u06d2 \u062a\u0648 \u0622\u067e \u06a9\u0627\n\u0627\u06cc\u067e \u0644\u0648\u06a9\" \u0633\u06cc\u0679 \u06c1\u0648 \u062c\u0627\u0626\u06d2 \u06af\u0627\u06d4 ");


                    } else if (lan.equals("as")) {
                        txtdes.setText( "\n\n\u201cMore\u201d pr click krein aur \u201csettings\u201d pr tap krein. \n\n\u201cApp lock\u201d pr click krein. \n\nEnable 'Digikhata PIN'\n\n\u201cPIN CODE\u201d pr click krein aur apna PIN Code set krein.\n\nIs PIN CODE ko confirm krein. Jab ap apna PIN CODE confirm krlein gy to apka \u201cAPP LOCK\u201d set ho jaye ga. \n");
                    } else {
                        txtdes.setText( "\n\nTap on 'Settings' in More page\n\nClick on 'App lock'\n\nEnable 'Digikhata PIN'\n\nEnter a new DigiKhata PIN and confirm it in the next step.\n\nOnce you confirm the new PIN your 'App lock' will be set.");

                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Opens the detail panel for the download-report question of the report section. Report
        // alone is set, so the next back step restores the report section.
        rlhowtodownloadReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back = false;
                Report = true;
                back2 = false;
                backup = false;
                profile = false;

                // Detail panel shows and slides in; the report section and main list are hidden so
                // only the detail and bottom bar remain.
                alldetail.setVisibility(View.VISIBLE);
                alldetail.startAnimation(slideUp);
                scrollmain.setVisibility(View.GONE);
                HowtolinearCustomer.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.GONE);
                linearbottom2.setVisibility(View.VISIBLE);
                txtdont2.setVisibility(View.VISIBLE);
                HowtolinearProfile.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.GONE);
                Howtolinearbackup.setVisibility(View.GONE);
                // Heading is taken from the label txthowtodownloadReport.
                ViewUtils.copyText(txthowtodownloadReport,txtheading);

                try {
                    if (lan.equals("ur")|| lan.equals("sd")|| lan.equals("fa") || lan.equals("ps")) {
                        txtdes.setText("\n\u062c\u06cc \u06c1\u0627\u06ba\u060c \u06c1\u0648\u0645 \u0633\u06a9\u0631\u06cc\u0646 \u067e\u0631 \u0622\u067e \u0627\u067e\u0646\u06d2 \u062a\u0645\u0627\u0645 \u06a9\u0633\u0679\u0645\u0631\u0632/ \u0679\u0631\u0627\u0646\u0632\u06cc\u06a9\u0634\u0646\u0632 \u06a9\u06cc \u0631\u067e\u0648\u0631\u0679\u0633 \u0688\u0627\u0624\u0646\u0644\u0648\u0688 \u06a9\u0631 \u0633\u06a9\u062a\u06d2 \u06c1\u06cc\u06ba\n\u067e\u06cc \u0688\u06cc \u0627\u06cc\u0641 \u067e\u0631 \u0679\u06cc\u067e \u06a9\u0631\u06cc\u06ba\u06d4\n\n \u0622\u067e \u06a9\u06cc \u062a\u0645\u0627\u0645 \u0631\u067e\u0648\u0631\u0679\u0633 \u0633\u06a9\u0631\u06cc\u0646 \u067e\u0631 \u0622\u062c\u0627\u0626\u06cc\u06ba \u06af\u06cc\u06d4 \"\u0688\u0627\u0624\u0646 \u0644\u0648\u0688\" \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba (\u0627\u06af\u0631 \u0622\u067e\u0646\u06d2 \u067e\u06c1\u0644\u06d2 \u0627\u062c\u0627\u0632\u062a \u0646\u06c1\u06cc\u06ba \u062f\u06cc \u062a\u0648 \u0688\u0627\u0624\u0646 \u0644\u0648\u0688 \u06a9\u0631\u0646\u06d2 \u0633\u06d2 \u067e\u06c1\u0644\u06d2 \u0633\u06d2 \u0622\u067e \u0633\u06d2 \u0627\u062c\u0627\u0632\u062a \u0645\u0627\u0646\u06af\u06d2 \u06af\u0627)\u06d4");


                    } else if (lan.equals("as")) {
                        txtdes.setText("\n\nYes, from home page-\n\nTap on 'PDF' button.\n\nA report will be downloaded to to your device.You can also use filters coustomize yor report. (This will ask for permission to download if you haven't given it earlier) ");
                    } else {
                        txtdes.setText("\n\nYes, from home page-\n\nTap on 'PDF' button.\n\nA report will be downloaded to to your device. You can also use filters customize yor report. (This will ask for permission to download if you haven't given it earlier) ");

                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Opens the detail panel for the view-report question; Report routes the next back step to
        // the report section.
        rlhowtoviewreport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                back = false;
                Report = true;
                back2 = false;
                backup = false;
                profile = false;

                alldetail.setVisibility(View.VISIBLE);
                alldetail.startAnimation(slideUp);
                scrollmain.setVisibility(View.GONE);
                HowtolinearCustomer.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.GONE);
                linearbottom2.setVisibility(View.VISIBLE);
                txtdont2.setVisibility(View.VISIBLE);
                HowtolinearProfile.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.GONE);
                Howtolinearbackup.setVisibility(View.GONE);
                // The heading source is txthowtoviewreport, bound to the same-named id.
                ViewUtils.copyText(txthowtoviewreport,txtheading);

                try {
                    if (lan.equals("ur")|| lan.equals("sd")|| lan.equals("fa") || lan.equals("ps")) {
                        txtdes.setText("\n\u06c1\u0648\u0645 \u0633\u06a9\u0631\u06cc\u0646 \u067e\u0631 \"\u0631\u067e\u0648\u0631\u0679\" \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba\u06d4\n \u0646\u0626\u06cc \u0633\u06a9\u0631\u06cc\u0646 \u067e\u0631 \u062a\u0645\u0627\u0645 \u067e\u06cc\u0645\u0646\u0679\u0633 \u06a9\u06cc \u0627\u06cc\u0646\u0679\u0631\u06cc\u0632 \u062f\u06cc\u06a9\u06be\u06cc\u06ba\u06d4\n \"\u067e\u06c1\u0644\u06cc \u062a\u0627\u0631\u06cc\u062e\" \u0627\u0648\u0631 \"\u0622\u062e\u0631\u06cc \u062a\u0627\u0631\u06cc\u062e\" \u0633\u06cc\u0679 \u06a9\u0631\u06cc\u06ba\u06d4 \u0627\u0648\u0631 \u0627\u06cc\u06a9 \u0645\u062e\u0635\u0648\u0635 \u0645\u062f\u062a \u06a9\u06cc \u062a\u0645\u0627\u0645 \u0627\u06cc\u0646\u0679\u0631\u06cc\u0632 \u062d\u0627\u0635\u0644 \u06a9\u0631\u06cc\u06ba\u06d4\n\u0622\u067e \u0627\u067e\u0646\u06d2 \u0631\u06cc\u06a9\u0627\u0631\u0688 \u06a9\u06d2 \u0644\u0626\u06d2  \u067e\u06cc \u0688\u06cc \u0627\u06cc\u0641 \u0631\u067e\u0648\u0631\u0679 \u0688\u0627\u0624\u0646 \u0644\u0648\u0688 \u06a9\u0631\u06cc\u06ba\u06d4 ");


                    } else if (lan.equals("as")) {
                        txtdes.setText("\n\nHome screen pr “REPORT” pr click krein. New screen pr tmam payments ki entries deikhyn. “PEHLI DATE” aur “AKHRI DATE” set krein. Aur aik makhsoos muddat ki tmam entries hasil krein. Ap apny record k liye PDF report download krein.");
                    } else {
                        txtdes.setText("\n\nClick on 'VIEW REPORT' on the home page, on the new page, you can see entries all payments. Select 'START' and 'END' dates to get entries of a particular duration. You can also download PDF report for your record.");

                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Opens the detail panel for the single-customer download question from the report
        // section.
        rlhowtodownlaodone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                back = false;
                Report = true;
                back2 = false;
                backup = false;
                profile = false;

                alldetail.setVisibility(View.VISIBLE);
                alldetail.startAnimation(slideUp);
                scrollmain.setVisibility(View.GONE);
                HowtolinearCustomer.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.GONE);
                linearbottom2.setVisibility(View.VISIBLE);
                txtdont2.setVisibility(View.VISIBLE);
                HowtolinearProfile.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.GONE);
                Howtolinearbackup.setVisibility(View.GONE);
                // Heading comes from txthowtodownlaodone, the label of this row.
                ViewUtils.copyText(txthowtodownlaodone,txtheading);

                try {
                    if (lan.equals("ur")|| lan.equals("sd")|| lan.equals("fa") || lan.equals("ps")) {
                        txtdes.setText("\n\n\u06a9\u0633\u0679\u0645\u0631 \u06a9\u06d2 \u06a9\u06be\u0627\u062a\u06c1 \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba\u06d4\n\n\u067e\u06cc \u0688\u06cc \u0627\u06cc\u0641 \u06a9 \u0628\u0679\u0646 \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba\u06d4\n\n\u067e\u06c1\u0644\u06cc \u0627\u0648\u0631\u0622\u062e\u0631\u06cc \u062a\u0627\u0631\u06cc\u062e \u0633\u06cc\u0644\u06cc\u06a9\u0679 \u06a9\u0631\u06cc\u06ba\u06d4\n\n\u0688\u0627\u0624\u0646 \u0644\u0648\u0688 \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba\u06d4");


                    } else if (lan.equals("as")) {
                        txtdes.setText("\n\nCustomer k khata pr click krein.\n\n\u201cPDF\u201d button pr tap krein.\n\nPehli aur akhri tareekh select krein.\n\nDownload pr click krein.");
                    } else {
                        txtdes.setText("\n\nClick on customer's khata\n\nTap on the 'PDF' button.\n\nSelect the START and END date\n\nClick in download");

                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });




        // Opens the detail panel for the automatic-backup question. backup alone is set, so the
        // next back step restores the backup section.
        rlhowtoAutomaticBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                back = false;
                backup = true;
                back2 = false;
                Report = false;
                profile = false;

                alldetail.setVisibility(View.VISIBLE);
                alldetail.startAnimation(slideUp);
                scrollmain.setVisibility(View.GONE);
                HowtolinearCustomer.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.GONE);
                linearbottom2.setVisibility(View.VISIBLE);
                txtdont2.setVisibility(View.VISIBLE);
                HowtolinearProfile.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.GONE);
                Howtolinearbackup.setVisibility(View.GONE);
                // Heading source is txthowtoAutomaticBackup; the body below follows the language
                // test.
                ViewUtils.copyText(txthowtoAutomaticBackup,txtheading);

                try {
                    if (lan.equals("ur")|| lan.equals("sd")|| lan.equals("fa") || lan.equals("ps")) {
                        txtdes.setText("\n\u0622\u067e \u06a9\u0627 \u0688\u06cc\u0679\u0627 \u0622\u0679\u0648\u0645\u06cc\u0679\u06cc\u06a9\u0644\u0651\u06cc  \u0628\u06cc\u06a9 \u0627\u067e \u06c1\u0648 \u062c\u0627\u062a\u0627 \u06c1\u06d2\u0627\u0648\u0631 \u0633\u06cc\u0641 \u0631\u06c1\u062a\u0627 \u06c1\u06d2 \u062a\u0627\u06a9\u06c1 \u0622\u067e \u06a9\u0627 \u0688\u06cc\u0679\u0627 \u0632\u0646\u062f\u06af\u06cc \u0628\u06be\u0631 \u0645\u062d\u0641\u0648\u0638 \u0631\u06c1\u06d2\u06d4 \n\n\u0627\u06af\u0631 \u0622\u067e \u0627\u067e\u0646\u0627 \u0641\u0648\u0646 \u0646\u0645\u0628\u0631 \u062a\u0628\u062f\u06cc\u0644 \u06a9\u0631\u0646\u0627 \u0686\u0627\u06c1\u062a\u06d2 \u06c1\u06cc\u06ba \u06cc\u0627 \u0688\u06cc\u062c\u06cc \u06a9\u06be\u0627\u062a\u06c1 \u06a9\u0633\u06cc \u0627\u0648\u0631 \u0688\u06cc\u0648\u0627\u0626\u0633 \u0645\u06cc\u06ba \u0627\u0633\u062a\u0639\u0645\u0627\u0644 \u06a9\u0631\u0646\u0627 \u0686\u0627\u06c1\u062a\u06d2 \u06c1\u06cc\u06ba \u062a\u0648 \u0628\u0627\u0622\u0633\u0627\u0646\u06cc \u0627\u067e\u0646\u06d2 \u067e\u06c1\u0644\u06d2 \u0633\u06d2 \u0627\u0633\u062a\u0639\u0645\u0627\u0644 \u0634\u062f\u06c1 \u0646\u0645\u0628\u0631 \u0633\u06d2 \u0688\u06cc\u062c\u06cc \u06a9\u06be\u0627\u062a\u06c1 \u0645\u06cc\u06ba \u0644\u0627\u06af \u0627\u0646 \u06a9\u0631\u06cc\u06ba\u06d4\n\u062c\u0648 \u0627\u0648 \u0679\u06cc \u067e\u06cc \u0645\u0648\u0635\u0648\u0644 \u06c1\u0648 \u0627\u0633\u06d2 \u0627\u06cc\u067e \u0645\u06cc\u06ba \u062f\u0631\u062c \u06a9\u0631\u06cc\u06ba\u06d4");


                    } else if (lan.equals("as")) {
                        txtdes.setText("\n\nApka data automatically backup hojata hy aur safe rhta hy ta k apka data zindagi bhar mehfooz rhy.\n\nAgar ap apna phone number tabdeel krna chahty hyn ya Digi Khata kisi aur device myn istemal krna chahty hyn to baasani apny phly se istemal shudah number se Digi Khata main login krein.\nJo OTP mosuul ho usey app myn darj krein");
                    } else {
                        txtdes.setText("\n\nYour data is automatically backed-up and kept safe so that you never lose your data.\n\nIn case you changed your phone or wanted to use Digikhata on another device-Simply log in to Digikhata with the same number as earlier.\nEnter the OTP received.");


                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });


        // Opens the detail panel for the transfer question of the backup section. back2 is not
        // assigned here; when this row is reached through the backup section it is already false,
        // since the backup category row clears it.
        rlcanitrasfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                back = false;
                // backup being true, with back, profile and Report cleared, makes the backup
                // branch the one the back handlers take.
                backup = true;
                Report = false;
                profile = false;

                alldetail.setVisibility(View.VISIBLE);
                alldetail.startAnimation(slideUp);
                scrollmain.setVisibility(View.GONE);
                HowtolinearCustomer.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.GONE);
                linearbottom2.setVisibility(View.VISIBLE);
                txtdont2.setVisibility(View.VISIBLE);
                HowtolinearProfile.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.GONE);
                Howtolinearbackup.setVisibility(View.GONE);
                // Heading comes from txtcanitrasfer before the language branch runs.
                ViewUtils.copyText(txtcanitrasfer,txtheading);

                try {
                    if (lan.equals("ur")|| lan.equals("sd")|| lan.equals("fa") || lan.equals("ps")) {
                        txtdes.setText("\n\u062c\u06cc \u06c1\u0627\u06ba\u060c \u0622\u067e \u0628\u0627\u0622\u0633\u0627\u0646\u06cc \u0627\u067e\u0646\u0627 \u0648\u06c1\u06cc \u0646\u0645\u0628\u0631 \u062c\u0648 \u0622\u067e \u0688\u06cc\u062c\u06cc \u06a9\u06be\u0627\u062a\u06c1 \u06a9\u06d2 \u0644\u0626\u06d2 \u067e\u06c1\u0644\u06d2 \u0627\u0633\u062a\u0639\u0645\u0627\u0644 \u06a9\u0631\u0631\u06c1\u06d2 \u06c1\u06cc\u06ba \n\n\u062f\u0648\u0633\u0631\u06d2 \u0641\u0648\u0646 \u0645\u06cc\u06ba \u0627\u06cc\u06a9\u0679\u0648 \u06a9\u0631\u06cc\u06ba\u06d4 \u0622\u067e \u06a9\u0648 \u0627\u0633 \u0646\u0645\u0628\u0631 \u067e\u0631 \u0627\u0648 \u0679\u06cc \u067e\u06cc \u0628\u06be\u06cc\u062c \u062f\u06cc\u0627 \u062c\u0627\u0626\u06d2 \u06af\u0627\u06d4");


                    } else if (lan.equals("as")) {
                        txtdes.setText("\n\nJi han, Ap baasani apna whi nmber jo aap Digi Khata k liye phly istemal kr rhy hyn doosrey phone myn active krein.\n\n Apko isi number pr OTP bhej diya jaye ga.");
                    } else {
                        txtdes.setText("\n\nYes, you can. Simply log in using the same phone number as earlier. OTP will be send to that phone number only.");


                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });


        // Opens the detail panel for the manual-backup question; as with the transfer row, back2
        // keeps the false value the backup category row gave it.
        rlcanmanaualbackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                back = false;
                backup = true;
                Report = false;
                profile = false;

                alldetail.setVisibility(View.VISIBLE);
                alldetail.startAnimation(slideUp);
                scrollmain.setVisibility(View.GONE);
                HowtolinearCustomer.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.GONE);
                linearbottom2.setVisibility(View.VISIBLE);
                txtdont2.setVisibility(View.VISIBLE);
                HowtolinearProfile.setVisibility(View.GONE);
                HowtolinearReport.setVisibility(View.GONE);
                Howtolinearbackup.setVisibility(View.GONE);
                // Heading source is txtcanmanaualbackup; the answer follows the same three-way
                // language choice.
                ViewUtils.copyText(txtcanmanaualbackup,txtheading);

                try {
                    if (lan.equals("ur")|| lan.equals("sd")|| lan.equals("fa") || lan.equals("ps")) {
                        txtdes.setText("\n\u0627\u06af\u0631 \u0622\u067e\u06a9\u0627 \u0627\u0646\u0679\u0631\u0646\u0679 \u0622\u06c1\u0633\u062a\u06c1 \u06c1\u06d2 \u06cc\u0627 \u0622\u067e \u0641\u0648\u0631\u0627 \u0688\u06cc\u0679\u0627 \u0628\u06cc\u06a9 \u0627\u067e \u06a9\u0631\u0646\u0627 \u0686\u0627\u06c1\u062a\u06d2 \u06c1\u06cc\u06ba \u062a\u0648 \u0645\u06cc\u0646\u0624\u0644 \u0688\u06cc\u0679\u0627 \u0628\u06cc\u06a9 \u0627\u067e \u06a9\u0631\u06cc\u06ba\u06d4\n\n \u0633\u06cc\u0679\u0646\u06af\u0632 \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba \u0627\u0648\u0631 \"\u0628\u06cc\u06a9 \u0627\u067e \u0627\u0646\u0641\u0627\u0631\u0645\u06cc\u0634\u0646\" \u067e\u0631 \u06a9\u0644\u06a9 \u06a9\u0631\u06cc\u06ba\u06d4 \u0627\u0633 \u0628\u0627\u062a \u06a9\u06cc \u06cc\u0642\u06cc\u0646 \u062f\u06c1\u0627\u0646\u06cc \u06a9\u0631 \u0644\u06cc\u062c\u06cc\u0626\u06d2 \u06af\u0627 \u06a9\u06c1\n\u0622\u067e \u06a9\u0627 \u0641\u0648\u0646 \u0627\u0646\u0679\u0631\u0646\u0679 \u0633\u06d2 \u06a9\u0646\u06a9\u0679\u0688 \u06c1\u06d2\u06d4");


                    } else if (lan.equals("as")) {
                        txtdes.setText("\n\nAgar apka internet ahista hy ya ap foran data backup krna chahty hyn to ap manual data backup kr skty hyn. \n\nMore page par jain\n\n Setting pr click krein aur “Backup Information” pr tap krein.\n\nClick on Backup\nIs bat ki yaqeen dehani kr lijiye ga k apka phone internet se connected hy?");
                    } else {
                        txtdes.setText("\n\nYou can do a manual backup if your internet is slow or you need to back up data immediately.\n\nGo to more page.\n\nClick on settings and then Backup information.\n\nClick on Backup.\n\nMake sure you are connected to the internet.");


                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        });


        // Chat row on the main list: picks which installed messaging package to open, or lets the
        // user choose through a bottom sheet.
        linearchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Three installation checks run up front through the inherited appInstalledOrNot
                // helper; the branches below only combine the results.
                boolean wutsup = appInstalledOrNot("com.whatsapp");
                boolean wutsupB = appInstalledOrNot("com.whatsapp.w4b");
                boolean wutsupG = appInstalledOrNot("com.gbwhatsapp");

                // Order of the tests sets the preference. Example: only com.whatsapp.w4b and
                // com.gbwhatsapp installed: wutsup is false, so the first two tests fail, wutsupG
                // is tested before wutsupB, and com.gbwhatsapp is used.
                if (wutsup && wutsupB) {
                    // When both the standard and business packages are present the choice is left
                    // to the user; the sheet reports back through the listener methods this
                    // activity implements.
                    WhatsappBottomSheet bottomSheet = new WhatsappBottomSheet();
                    bottomSheet.show(getSupportFragmentManager(), "whatsappBottomSheet");
                } else if (wutsup) {
                    sendToWhatsApp("com.whatsapp");

                } else if (wutsupG) {
                    sendToWhatsApp("com.gbwhatsapp");
                } else if (wutsupB) {
                    sendToWhatsApp("com.whatsapp.w4b");
                } else {
                    // None of the three packages is installed: a short toast is the only outcome
                    // and no intent is sent.
                    Toast.makeText(FAQsActivity.this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
                }


            }
        });


        // Bottom-bar chat row with the same package checks and order as the main-list chat row, so
        // both entry points behave alike.
        linearchat2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean wutsup = appInstalledOrNot("com.whatsapp");
                boolean wutsupB = appInstalledOrNot("com.whatsapp.w4b");
                boolean wutsupG = appInstalledOrNot("com.gbwhatsapp");

                // Both standard and business installed → bottom sheet; otherwise standard, then
                // com.gbwhatsapp, then business, then the toast.
                if (wutsup && wutsupB) {
                    WhatsappBottomSheet bottomSheet = new WhatsappBottomSheet();
                    bottomSheet.show(getSupportFragmentManager(), "whatsappBottomSheet");
                } else if (wutsup) {
                    sendToWhatsApp("com.whatsapp");

                } else if (wutsupG) {
                    sendToWhatsApp("com.gbwhatsapp");
                } else if (wutsupB) {
                    sendToWhatsApp("com.whatsapp.w4b");
                } else {
                    Toast.makeText(FAQsActivity.this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
                }
            }
        });


        tumbup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // Main-list call row: opens the confirmation dialog instead of dialing at once.
        linearcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callDialog();
            }
        });

        // Bottom-bar call row, opening the same confirmation dialog as linearcall.
        linearcal2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callDialog();

            }
        });



        // Toolbar back button; it walks the same flag chain as onBackPressed, with the same branch
        // order and view changes.
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A section panel is showing: the main list returns and every flag is cleared, so
                // the next tap closes the screen.
                if (back) {

                    scrollmain.setVisibility(View.VISIBLE);
                    HowtolinearCustomer.setVisibility(View.GONE);
                    linearbottom2.setVisibility(View.GONE);
                    txtdont2.setVisibility(View.GONE);
                    HowtolinearProfile.setVisibility(View.GONE);
                    HowtolinearReport.setVisibility(View.GONE);
                    Howtolinearbackup.setVisibility(View.GONE);
                    back = false;
                    Report = false;
                    backup = false;
                    back2= false;
                    profile = false;
                }

                else if (back2){
                    // Detail opened from the customer section: hide it, reshow the customer
                    // section, and set back for the following tap.
                    scrollmain.setVisibility(View.GONE);
                    HowtolinearCustomer.setVisibility(View.VISIBLE);
                    linearbottom2.setVisibility(View.VISIBLE);
                    txtdont2.setVisibility(View.VISIBLE);
                    HowtolinearProfile.setVisibility(View.GONE);
                    HowtolinearReport.setVisibility(View.GONE);
                    Howtolinearbackup.setVisibility(View.GONE);
                    alldetail.setVisibility(View.GONE);
                    back = true;
                    back2 = false;
                    Report = false;
                    backup = false;
                    profile = false;
                }

                else if (profile){

                    // Detail opened from the profile section: the profile panel returns and back
                    // is set.
                    scrollmain.setVisibility(View.GONE);
                    HowtolinearCustomer.setVisibility(View.GONE);
                    HowtolinearProfile.setVisibility(View.VISIBLE);
                    linearbottom2.setVisibility(View.VISIBLE);
                    txtdont2.setVisibility(View.VISIBLE);
                    HowtolinearReport.setVisibility(View.GONE);
                    Howtolinearbackup.setVisibility(View.GONE);
                    alldetail.setVisibility(View.GONE);
                    back = true;
                    back2 = false;
                    Report = false;
                    profile = false;
                    backup = false;
                }
                else if (Report){

                    // Detail opened from the report section: the report panel returns and back is
                    // set.
                    scrollmain.setVisibility(View.GONE);
                    HowtolinearCustomer.setVisibility(View.GONE);
                    HowtolinearProfile.setVisibility(View.GONE);
                    linearbottom2.setVisibility(View.VISIBLE);
                    txtdont2.setVisibility(View.VISIBLE);
                    HowtolinearReport.setVisibility(View.VISIBLE);
                    Howtolinearbackup.setVisibility(View.GONE);
                    alldetail.setVisibility(View.GONE);
                    back = true;
                    Report = false;
                    backup = false;
                    back2 = false;
                    profile = false;
                }

                else if (backup){
                    // Detail opened from the backup section: the backup panel returns and back is
                    // set.
                    scrollmain.setVisibility(View.GONE);
                    HowtolinearCustomer.setVisibility(View.GONE);
                    HowtolinearProfile.setVisibility(View.GONE);
                    linearbottom2.setVisibility(View.VISIBLE);
                    txtdont2.setVisibility(View.VISIBLE);
                    HowtolinearReport.setVisibility(View.GONE);
                    Howtolinearbackup.setVisibility(View.VISIBLE);
                    alldetail.setVisibility(View.GONE);
                    back = true;
                    Report = false;
                    backup = false;
                    back2 = false;
                    profile = false;
                }
                else {
                    // Unlike onBackPressed, this path calls only finish(), without the platform's
                    // default back handling first.
                    finish();
                }

            }
        });


    }





    /**
     * Builds a yes/no dialog each time it is called; Yes either starts a direct call or requests
     * CALL_PHONE, and both Yes and No close the dialog.
     */
    private void callDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView tvYes = dialog.findViewById(R.id.btnYes);
        TextView tvNo = dialog.findViewById(R.id.btnNO);
        // The message comes from a string resource, so it follows the app's resource localisation
        // rather than the lan value.
        tvMsg.setText(R.string.call_digi_khata);
        tvYes.setOnClickListener(v -> {
            // ACTION_CALL needs CALL_PHONE at run time; the check happens on the Yes tap, not when
            // the dialog opens.
            if (ContextCompat.checkSelfPermission(FAQsActivity.this, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {

                // Request code 1 identifies this request in the permission result callback. This
                // branch places no call itself; the dialog still closes below.
                ActivityCompat.requestPermissions(FAQsActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);

            } else {
                // With the permission already granted, ACTION_CALL dials the fixed tel: URI
                // directly, without showing the dialer first.
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:+920000000000")));
            }
            // Runs on both branches, so the dialog closes whether a call started or a permission
            // prompt was shown.
            dialog.dismiss();
        });
        tvNo.setOnClickListener(v -> dialog.dismiss());
        // requireNonNull throws NullPointerException if the dialog has no window; the transparent
        // background lets the layout's own shape show instead of the default window frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }





    /**
     * Opens a conversation in the given package with an explicit component intent. Callers pass
     * com.whatsapp, com.whatsapp.w4b or com.gbwhatsapp.
     */
    private void sendToWhatsApp(String contacts) {
        try {

            Intent sendIntent = new Intent(Intent.ACTION_MAIN);
            // The class name stays com.whatsapp.Conversation whatever package is passed, so the
            // component is that package plus this class. If no such activity exists, startActivity
            // throws ActivityNotFoundException and the catch below absorbs it.
            sendIntent.setComponent(new ComponentName(contacts, "com.whatsapp.Conversation"));
            // The jid extra is the fixed digits joined with the @s.whatsapp.net suffix into one
            // string, the same for every package passed in.
            sendIntent.putExtra("jid", "920000000000" + "@s.whatsapp.net");
            startActivity(sendIntent);
        } catch (Exception e) {

            // Failure is only printed; the user sees no message, so a tap that cannot open the app
            // appears to do nothing.
            e.printStackTrace();

        }
    }

    // Static entry point of StaffBook.Fragment.DialogClickListener: closes the dialog.
    public static void dismissDialog(Dialog dialog, View view) {
        // Closes the dialog passed in; the view argument is not read.
        dialog.dismiss();
    }

    // Static entry point of ArgumentClickDispatcher: the call dialog's Yes button.
    public static void handleCallClick(FAQsActivity activity, Dialog dialog, View v) {
        // performClick runs the listener registered on the dialog's btnYes view. For a dialog
        // built by callDialog that means the permission check or the call, then dismissal; if the
        // dialog has no btnYes view, findViewById returns null and this line throws
        // NullPointerException.
        dialog.findViewById(R.id.btnYes).performClick();
    }
}

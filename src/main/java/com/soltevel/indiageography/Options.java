/*
 * Main menu screen. onCreate wires each menu tile to the screen or dialog it opens, forwards
 * launches that carry a notification code, schedules notifications and enables the boot receiver.
 * Every onResume refreshes the coin count and picks the premium layout (ads and coins hidden) or
 * the basic layout (Mobile Ads set up and a banner loaded). It also offers to resume an exam saved
 * in the private file RESUMEEXAM. The static mIsPremium flag links these steps, and adView stays
 * null unless the basic path ran, which is why the lifecycle methods test it.
 */
package com.soltevel.indiageography;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class Options extends Activity {

    private LinearLayout lFAQ;
    private LinearLayout lDaily;
    private LinearLayout lReports;
    private LinearLayout lBook;
    private LinearLayout lGlossary;
    private LinearLayout lWorldGeo;
    private LinearLayout lIndGeo;
    private LinearLayout lVideo;
    private LinearLayout lPro;
    private LinearLayout lAdv;
    private TextView tCoins;
    private LinearLayout lFavs;
    private LinearLayout lRateUs;
    private LinearLayout lMoreApps;
    private LinearLayout lShare;
    private LinearLayout lSyllabus;
    /**
     * Assigned only by configureBasic, so it stays null for premium users; onPause, onResume and
     * onDestroy check it before use.
     */
    AdView adView = null;
    AlertDialog alertLanguagePicker;
    AdRequest adRequest;

    /**
     * Parsed fields of the saved exam record; checkOngoingExam fills them on each resume and the
     * dialog's Yes listener reads them later, when it builds the ExamPage intent.
     */
    private String quizTitle="";
    private String quizAnsFile="";
    private String quizQuesFile="";
    private String quizMode ="";
    private String quizTimeSpent ="";

    /**
     * Static, so it lasts for the whole process. Only configureBasic sets it back to false, and
     * that runs only while it is already false.
     */
    public static boolean mIsPremium = false;
    public static String LOG_TAG = "Options";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.options);

        // eval premium
        Billing.getPurchaseDetails(this);

        lFAQ = findViewById(R.id.lFAQ);
        lDaily = findViewById(R.id.lDaily);
        lReports = findViewById(R.id.lBUT14);
        lBook = findViewById(R.id.lBook);
        lGlossary = findViewById(R.id.lBookTerm);
        lIndGeo = findViewById(R.id.lIndGeo);
        lWorldGeo = findViewById(R.id.lWorldGeo);
        lVideo = findViewById(R.id.lVideo);
        lSyllabus = findViewById(R.id.lSyllabus);
        lPro = findViewById(R.id.lPro);
        tCoins = findViewById(R.id.topCoins);
        lFavs = findViewById(R.id.lBUT17);
        lRateUs = findViewById(R.id.lBUT18);
        lMoreApps = findViewById(R.id.lBUT19);
        lShare = findViewById(R.id.lBUT21);
        lAdv = findViewById(R.id.ll_advertising);

        lMoreApps.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Options.this, ListApps.class);
                startActivity(i);
            }
        });

        lFavs.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Options.this, FavoriteList.class);
                startActivity(i);
            }
        });

        lDaily.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                LanguageSupport.showLanguageOption_DailyQuiz(Options.this, false);
            }
        });

        // StudyPage receives a resource name and a title as string extras; ExamPage below uses the
        // same ResourceID and Title keys.
        lFAQ.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Options.this, StudyPage.class);
                i.putExtra("ResourceID", "ebook_faq");
                i.putExtra("Title", "App: Frequently asked questions");
                startActivity(i);
            }
        });

        lSyllabus.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Options.this, StudyPage.class);
                i.putExtra("ResourceID", "ebook_geography_syllabus");
                i.putExtra("Title", "Geography Syllabus Covered");
                startActivity(i);
            }
        });

        lRateUs.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                CustomDialog.showDialog(Options.this, 7);
            }
        });

        lShare.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                CustomDialog.showDialog(Options.this, 6);
            }
        });

        lBook.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // The Study extra opens EList as a study list; the Reports tile further down opens
                // the same activity with a Reports extra instead.
                Intent i = new Intent(Options.this, EList.class);
                i.putExtra("Study",getResources().getString(R.string.qBook1));
                startActivity(i);

            }
        });

        lGlossary.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Options.this, EList.class);
                i.putExtra("Study",getResources().getString(R.string.qBook2));
                startActivity(i);
            }
        });

        //Video
        lVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(Options.this, ListVideos.class);
                i.putExtra("Video",getResources().getString(R.string.sVideo));
                startActivity(i);
            }
        });

        //PRO Version
        lPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                Intent i = new Intent(Options.this, Billing.class);
                startActivity(i);
            }
        });

        //Indian Geography
        lIndGeo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // SetList gets numbered triples setN, logoN and addN; the drawable id is sent as a
                // decimal string and each add text starts with a newline. Indian Geography sends
                // seven sets, while World Geography below sends three with the same keys.
                Intent i = new Intent(Options.this, SetList.class);
                i.putExtra("set1",getResources().getString(R.string.SetIndGeo1));
                i.putExtra("logo1",String.valueOf(R.drawable.logo_indgeo2));
                i.putExtra("add1","\n250 QA");
                i.putExtra("set2",getResources().getString(R.string.SetIndGeo2));
                i.putExtra("logo2",String.valueOf(R.drawable.logo_indgeo2));
                i.putExtra("add2","\n250 QA");
                i.putExtra("set3",getResources().getString(R.string.SetIndGeo3));
                i.putExtra("logo3",String.valueOf(R.drawable.logo_indgeo2));
                i.putExtra("add3","\n250 QA");
                i.putExtra("set4",getResources().getString(R.string.SetIndGeo4));
                i.putExtra("logo4",String.valueOf(R.drawable.logo_indgeo2));
                i.putExtra("add4","\n250 QA");
                i.putExtra("set5",getResources().getString(R.string.SetIndGeo5));
                i.putExtra("logo5",String.valueOf(R.drawable.logo_indgeo2));
                i.putExtra("add5","\n250 QA");
                i.putExtra("set6",getResources().getString(R.string.SetIndGeo6));
                i.putExtra("logo6",String.valueOf(R.drawable.logo_indgeo2));
                i.putExtra("add6","\n250 QA");
                i.putExtra("set7",getResources().getString(R.string.SetIndGeo7));
                i.putExtra("logo7",String.valueOf(R.drawable.logo_indgeo2));
                i.putExtra("add7","\n250 QA");
                startActivity(i);
            }
        });


        //World Geography
        lWorldGeo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(Options.this, SetList.class);
                i.putExtra("set1",getResources().getString(R.string.SetWorldGeo1));
                i.putExtra("logo1",String.valueOf(R.drawable.logo_geography));
                i.putExtra("add1","\n250 QA");
                i.putExtra("set2",getResources().getString(R.string.SetWorldGeo2));
                i.putExtra("logo2",String.valueOf(R.drawable.logo_geography));
                i.putExtra("add2","\n250 QA");
                i.putExtra("set3",getResources().getString(R.string.SetWorldGeo3));
                i.putExtra("logo3",String.valueOf(R.drawable.logo_geography));
                i.putExtra("add3","\n250 QA");
                startActivity(i);
            }
        });

        //Reports
        lReports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(Options.this, EList.class);
                i.putExtra("Reports", "True");
                startActivity(i);
            }

        });

        tCoins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(Options.this, Coins.class);
                startActivity(i);
            }
        });


        // For Notification
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String code = extras.getString("code");
            if (code != null) {
                Intent i = new Intent(this, Notifications.class);
                i.putExtras(extras);
                startActivity(i);
            }
        }

        // Scheduling runs on every creation; a RuntimeException is only logged, so the menu still
        // opens.
        try{
            Notifications.scheduleNotification(getApplicationContext());
        } catch (RuntimeException e) {
            Log.e(LOG_TAG, "scheduleNotification: Not possible, throwing exception");
        }

        // Enables Boot Broadcast Receivers
        ComponentName component = new ComponentName(this, BootReceiver.class);
        // Enables the boot receiver component each time the menu is created; DONT_KILL_APP keeps
        // the running process alive while the setting changes.
        getPackageManager().setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);


        TextView marqueeTV = findViewById(R.id.tMarqueeText);
        marqueeTV.setText(getResources().getString(R.string.marquee_promo));
        marqueeTV.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        marqueeTV.setSingleLine(true);
        marqueeTV.setMarqueeRepeatLimit(5);
        // A marquee only scrolls while its view is selected, so this call starts the scrolling; it
        // repeats five times and then stops.
        marqueeTV.setSelected(true);
    }

    /**
     * Hides the ad container and the coin counter and marks the process as premium.
     */
    private void configurePremium() {
        mIsPremium = true;
        lAdv.setVisibility(View.GONE);
        tCoins.setVisibility(View.GONE);
    }
    /**
     * Runs on every resume while not premium, so the SDK initialization, the test device setup and
     * the banner request are repeated each time the screen comes back.
     */
    private void configureBasic() {
        mIsPremium = false;
        // Initialization runs on its own thread with an empty completion callback, and the banner
        // request below does not wait for it.
        new Thread(() -> {
            // Initialize the Google Mobile Ads SDK on a background thread.
            MobileAds.initialize(this, initializationStatus -> {});
        }).start();

        // Ad requests from the listed devices are served test ads; the second id comes from a
        // string resource.
        List<String> testDeviceIds = new ArrayList<>();
        testDeviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        testDeviceIds.add(getResources().getString(R.string.test_device));
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);

        // Assigning adView here is what lets the lifecycle methods reach the banner; the premium
        // path never runs this, so adView stays null there.
        adView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    /**
     * Once mIsPremium is true the premium file is not read again; otherwise ActivateKey decides,
     * and its result picks the layout. Example: a first resume with no premium file goes basic,
     * and a later resume after the file appears switches to premium.
     */
    private void checkForPremiumUI() {
        if(!mIsPremium) {
            mIsPremium = ActivateKey.checkPremiumFile(this);
            if (!mIsPremium)  configureBasic();
            else configurePremium();
        } else {
           configurePremium();
        }
    }

    /**
     * Coin visibility follows Utils.isPRO, a check separate from mIsPremium; a non-PRO user sees
     * the count from Coins.readCoins, refreshed on every resume so changes made on other screens
     * show up.
     */
    void configureCoinsFeature() {
        if (Utils.isPRO(getApplicationContext())) tCoins.setVisibility(View.GONE);
        else {
            int coins = Coins.readCoins(getApplicationContext());
            tCoins.setText(String.valueOf(coins));
        }
    }

    @Override
    public void onResume() {
        // always refresh
        configureCoinsFeature();
        // Coins are set before the premium check, so configurePremium can still hide the counter
        // afterwards.
        checkForPremiumUI();

       // Runs on every resume, so an unfinished exam is offered again each time the user comes
       // back here until the record is deleted.
       checkOngoingExam();

        super.onResume();
        if (adView != null) {
            adView.resume();
        }

        ImageView dailyButton= findViewById(R.id.bDaily);
        // The Daily Quiz icon shows logo_parnew while RandomQuiz reports a new quiz is due, and
        // logo_par otherwise.
        if(RandomQuiz.newQuizNeeded(this)) dailyButton.setBackgroundResource(R.drawable.logo_parnew);
        else dailyButton.setBackgroundResource(R.drawable.logo_par);

    }

    public void checkOngoingExam () {

        String storedText = readLocalFile(this, "RESUMEEXAM");
        if (storedText == null)  return;

        String[] parts = storedText.split("\n");
        if (parts.length < 8) return; // validate

        quizTitle = parts[0].trim();
        quizQuesFile = parts[1].trim();
        quizAnsFile = parts[2].trim();
        quizMode = parts[6].trim();
        quizTimeSpent = parts[7].trim();

        // Without premium and without a network, dialog 4 is shown instead and the record is kept,
        // so the offer returns on a later resume.
        if (!mIsPremium && !Utils.isNetwork(getApplicationContext())) {
            CustomDialog.showDialog(this, 4);
            return;
        }

        final Dialog d = new Dialog (Options.this);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the user has to pick one of the two buttons.
        d.setCancelable(false);
        d.setContentView(R.layout.custom_msgdialog);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView t = d.findViewById(R.id.msgTitle);
        TextView m = d.findViewById(R.id.msgText);
        t.setText("Resume previous session ?");
        m.setText("Continue where you left last time ..");
        Button btn1 = d.findViewById(R.id.btn1);
        Button btn2 = d.findViewById(R.id.btn2);

        btn1.setText("Yes");
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Options.this, ExamPage.class);
                i.putExtra("Title", quizTitle);
                i.putExtra("ResourceID", quizQuesFile);
                i.putExtra("TimeSpent", quizTimeSpent);
                // The mode picks the extras: MODE_EXAM sends AnswerID, MODE_PRACTICE_EXAM sends
                // AnswerID plus Mode Practice, and any other value, an empty one included, sends
                // the answer resource as Review.
                if(Utils.stringCompare(quizMode, "MODE_EXAM"))
                    i.putExtra("AnswerID", quizAnsFile);

                else if(Utils.stringCompare(quizMode, "MODE_PRACTICE_EXAM")) {
                    i.putExtra("AnswerID", quizAnsFile);
                    i.putExtra("Mode", "Practice");
                } else {
                    i.putExtra("Review", quizAnsFile);
                }
                startActivity(i);
                d.cancel();
            }
        });

        btn2.setText("No, go back");
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing No discards the saved record, so the prompt does not appear on the next
                // resume.
                d.cancel();
                // Delete the exam file
               File dir = getFilesDir();
                File file = new File(dir, "RESUMEEXAM");
                Log.v(LOG_TAG, "readExamInfo: Old file deleted");
                file.delete();
            }
        });
        d.show();

    }

    /**
     * Returns null when the file does not exist, an empty string when reading fails, and otherwise
     * the text with every line ending in a newline. For example, a file holding a, CRLF, b with no
     * final newline comes back as a\nb\n. Bytes are decoded with the platform default charset.
     */
    static String readLocalFile(Context context, String fileName) {
        StringBuffer fileContent = new StringBuffer();

        if( !context.getFileStreamPath(fileName).exists()) {
            return null;
        }

        try (FileInputStream fis = context.openFileInput(fileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(fis))) {
            String line = null;
            while ((line = reader.readLine()) != null) {
                // Appending a newline after each line normalizes line endings; split in
                // checkOngoingExam drops the trailing empty string this leaves.
                fileContent.append(line+"\n");
            }

        } catch(IOException e) {
            e.printStackTrace();
            return "";
        }
        return fileContent.toString();
    }
}

/*
 * Builds the app's start menu. On creation it may hand off to an external link, colors the status
 * bar and runs an optional license check. It then sorts out storage, media and system-settings
 * permissions by API level. Finally it loads consent, a native ad, the ad SDK, a banner and an
 * interstitial according to SettingsAlien.SELECT_MAIN_ADS. Four image buttons open the store page,
 * a share sheet, an external page and the main screen. The same SELECT_MAIN_ADS string steers
 * three switches in onCreate and one in the start button's handler, so a new value has to be added
 * to each of them to take effect.
 */
package com.selleria.pigeonsounds;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.aliendroid.alienads.AlienGDPR;
import com.aliendroid.alienads.AlienNotif;
import com.aliendroid.alienads.AliendroidBanner;
import com.aliendroid.alienads.AliendroidInitialize;
import com.aliendroid.alienads.AliendroidIntertitial;
import com.aliendroid.alienads.AliendroidNative;
import com.github.javiersantos.piracychecker.PiracyChecker;
import com.github.javiersantos.piracychecker.enums.Display;
import com.github.javiersantos.piracychecker.enums.InstallerID;
import com.github.javiersantos.piracychecker.utils.LibraryUtilsKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selleria.Utils.AppMet;
import com.selleria.pigeonsounds.model.RingtoneAdapter;

public class ActivityMenu extends AppCompatActivity {
    /**
     * Bound by findViewById in onCreate after setContentView, so these are null before that point.
     */
    ImageView more, rate, share, startButton;
    public static Boolean showInters = false;
    private FirebaseAnalytics mFirebaseAnalytics;
    RelativeLayout layBanner, nativeLay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Push setup runs before any other step, so it happens even when the redirect below fires.
        AlienNotif.LoadOneSignal(SettingsAlien.ONE_SIGNAL_API_KEY);
        // STATUS_APP must be non-null, since equals is called on it. When it is "1", LINK_REDIRECT
        // is opened through a view intent and the activity is finished. finish() only marks the
        // activity to end, so the rest of onCreate still runs after it.
        if (SettingsAlien.STATUS_APP.equals("1")) {
            String url = SettingsAlien.LINK_REDIRECT;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            ActivityMenu.this.startActivity(i);
            finish();
        }
        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be set for setStatusBarColor on the next line
        // to have any effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#bb462b"));
        String[] Shas = LibraryUtilsKt.getApkSignatures(this);
        for (String Sha : Shas) {
        }
        // With PROTECT_APP on, the checker verifies the license with the given key, looks for
        // unauthorized apps and checks the installer against the three listed IDs. Failures are
        // shown as a dialog, and the outcome is saved under valid_license in the
        // my_app_preferences shared preferences.
        if (SettingsAlien.PROTECT_APP) {
            new PiracyChecker(this)
                    .enableGooglePlayLicensing(SettingsAlien.BASE_64_LICENSE_KEY)
                    .enableUnauthorizedAppsCheck()
                    .display(Display.DIALOG)
                    .enableInstallerId(InstallerID.GOOGLE_PLAY, InstallerID.AMAZON_APP_STORE, InstallerID.GALAXY_APPS)
                    .saveResultToSharedPreferences("my_app_preferences", "valid_license")
                    .start();
        }
        // Routing depends on both WriteSettingsCheck and the API level. For example, with settings
        // writable on API 30, storage is requested if either storage permission is missing. With
        // settings writable on API 33 or higher, nothing is requested here.
        if (WriteSettingsCheck(this)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {

                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED) {
                    CheckPermission(ActivityMenu.this);
                }
            }
        } else {
            // The test is strictly greater than TIRAMISU (33). So on API 34 and up a missing
            // READ_MEDIA_AUDIO is requested directly, while API 33 itself and below fall to the
            // write-settings dialog from AppMet.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                if (!checkPermission()) {
                    // The answer comes back to onRequestPermissionsResult with
                    // RingtoneAdapter.PERMISSION_REQ33, the one code that method handles.
                    ActivityCompat.requestPermissions(ActivityMenu.this, new String[]{
                            Manifest.permission.READ_MEDIA_AUDIO
                    }, RingtoneAdapter.PERMISSION_REQ33);
                }
            } else {
                AppMet.WritingSettingsDialog(ActivityMenu.this);
            }
        }

        // Consent is loaded before any of the ad calls below, using the main network name and the
        // child-directed setting.
        AlienGDPR.loadGdpr(ActivityMenu.this, SettingsAlien.SELECT_MAIN_ADS, SettingsAlien.CHILD_DIRECT_GDPR);

        nativeLay = findViewById(R.id.adsLay);

        // Exactly one string selects the first native loader. Every other SELECT_MAIN_ADS value,
        // including one with no case in the switches below, takes the second loader.
        if (SettingsAlien.SELECT_MAIN_ADS.equals("ADMOB")) {
            AliendroidNative.MediumNativeAdmob(this, nativeLay, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_NATIVE_ADS_FOR_ADMOB_APPLOVIN, SettingsAlien.BACKUP_NATIVE_ADS_FOR_ADMOB_APPLOVIN, SettingsAlien.HIGH_PAYING_KEYWORD1, SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
        } else {
            AliendroidNative.MediumNativeMax(this, nativeLay, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_NATIVE_ADS_FOR_ADMOB_APPLOVIN, SettingsAlien.BACKUP_NATIVE_ADS_FOR_ADMOB_APPLOVIN);
        }

        // Initializes the SDK chosen by SELECT_MAIN_ADS. The -NB names reuse the same initializers
        // as their plain counterparts, and the last four cases also pass INITIALIZE_MAIN_SDK. A
        // value with no matching case initializes nothing and throws nothing.
        switch (SettingsAlien.SELECT_MAIN_ADS) {
            case "GOOGLE-ADS":
                AliendroidInitialize.SelectAdsGoogleAds(this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.INITIALIZE_SDK_BACKUP_ADS);
                break;
            case "ADMOB":
                AliendroidInitialize.SelectAdsAdmob(this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.INITIALIZE_SDK_BACKUP_ADS);
                break;
            case "APPLOVIN-M":
                AliendroidInitialize.SelectAdsApplovinMax(this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.INITIALIZE_SDK_BACKUP_ADS);
                break;
            case "APPLOVIN-D":
                AliendroidInitialize.SelectAdsApplovinDis(this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.INITIALIZE_SDK_BACKUP_ADS);
                break;
            case "APPLOVIN-M-NB":
                AliendroidInitialize.SelectAdsApplovinMax(this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.INITIALIZE_SDK_BACKUP_ADS);
                break;
            case "APPLOVIN-D-NB":
                AliendroidInitialize.SelectAdsApplovinDis(this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.INITIALIZE_SDK_BACKUP_ADS);
                break;
            case "FACEBOOK":
                AliendroidInitialize.SelectAdsFAN(this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.INITIALIZE_SDK_BACKUP_ADS);
                break;
            case "IRON":
                AliendroidInitialize.SelectAdsIron(this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.INITIALIZE_MAIN_SDK, SettingsAlien.INITIALIZE_SDK_BACKUP_ADS);
                break;
            case "UNITY":
                AliendroidInitialize.SelectAdsUnity(this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.INITIALIZE_MAIN_SDK, SettingsAlien.INITIALIZE_SDK_BACKUP_ADS);
                break;
            case "MOPUB":
                AliendroidInitialize.SelectAdsMopub(this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.INITIALIZE_MAIN_SDK, SettingsAlien.INITIALIZE_SDK_BACKUP_ADS);
                break;
            case "STARTAPP":
                AliendroidInitialize.SelectAdsStartApp(this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.INITIALIZE_MAIN_SDK, SettingsAlien.INITIALIZE_SDK_BACKUP_ADS);
                break;
        }

        // Container that the switch below fills with a banner. The same switch preloads the
        // interstitial that the start button later shows.
        RelativeLayout banner = findViewById(R.id.adView);

        // The two -NB cases only preload the interstitial and leave the banner container empty,
        // which is the one way they differ from their plain counterparts in this switch.
        switch (SettingsAlien.SELECT_MAIN_ADS) {
            case "GOOGLE-ADS":
                AliendroidBanner.SmallBannerGoogleAds(this, banner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                AliendroidIntertitial.LoadIntertitialGoogleAds(this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL);
                break;
            case "ADMOB":
                AliendroidBanner.SmallBannerAdmob(this, banner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER, SettingsAlien.HIGH_PAYING_KEYWORD1, SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                AliendroidIntertitial.LoadIntertitialAdmob(this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, SettingsAlien.HIGH_PAYING_KEYWORD1, SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                break;
            case "APPLOVIN-M":
                AliendroidBanner.SmallBannerApplovinMax(this, banner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                AliendroidIntertitial.LoadIntertitialApplovinMax(this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL);
                break;
            case "APPLOVIN-D":
                AliendroidBanner.SmallBannerApplovinDis(this, banner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                AliendroidIntertitial.LoadIntertitialApplovinDis(this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL);
                break;
            case "APPLOVIN-M-NB":
                AliendroidIntertitial.LoadIntertitialApplovinMax(this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL);
                break;
            case "APPLOVIN-D-NB":
                AliendroidIntertitial.LoadIntertitialApplovinDis(this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL);
                break;
            case "FACEBOOK":
                AliendroidBanner.SmallBannerFAN(this, banner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                AliendroidIntertitial.LoadIntertitialFAN(this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL);
                break;
            case "IRON":
                AliendroidBanner.SmallBannerIron(this, banner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                AliendroidIntertitial.LoadIntertitialIron(this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL);
                break;
            case "UNITY":
                AliendroidBanner.SmallBannerUnity(this, banner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                AliendroidIntertitial.LoadIntertitialUnity(this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL);
                break;
            case "MOPUB":
                AliendroidBanner.SmallBannerMopub(this, banner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                AliendroidIntertitial.LoadIntertitialMopub(this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL);
                break;
            case "STARTAPP":
                AliendroidBanner.SmallBannerStartApp(this, banner, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_BANNER, SettingsAlien.BACKUP_ADS_BANNER);
                AliendroidIntertitial.LoadIntertitialStartApp(this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL);
                break;
        }
        // These ids must exist in activity_menu, or the setOnClickListener calls below throw a
        // NullPointerException.
        startButton = findViewById(R.id.start);
        more = findViewById(R.id.more);
        share = findViewById(R.id.share);
        rate = findViewById(R.id.rate);
        // The store page address is built from getPackageName(), so it follows whatever package
        // name the app is installed under.
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ActivityMenu.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + ActivityMenu.this.getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    ActivityMenu.this.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + ActivityMenu.this.getPackageName())));
                }
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the static helper so the same message text is used wherever the app offers
                // sharing.
                ActivityMenu.shareApp(ActivityMenu.this);
            }
        });
        more.setOnClickListener(new  View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The target address comes from the account_url string resource rather than
                    // from code.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.account_url))));
                }
                catch(ActivityNotFoundException anfe){
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(getString(R.string.account_url))));
                }
            }
        });

        // Order matters here. MainActivity is started first, then the interstitial call for the
        // selected network is made with this activity as host. Last, this menu finishes, so Back
        // from MainActivity does not return to it.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getBaseContext(), MainActivity.class);
                startActivity(i);

                // Uses the same cases as the load switch, so each show call matches the
                // interstitial preloaded for that network. An unmatched value shows nothing but
                // still navigates and finishes.
                switch (SettingsAlien.SELECT_MAIN_ADS) {
                    case "GOOGLE-ADS":
                        AliendroidIntertitial.ShowIntertitialGoogleAds(ActivityMenu.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, 0);
                        break;
                    case "ADMOB":
                        AliendroidIntertitial.ShowIntertitialAdmob(ActivityMenu.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, 0, SettingsAlien.HIGH_PAYING_KEYWORD1, SettingsAlien.HIGH_PAYING_KEYWORD2, SettingsAlien.HIGH_PAYING_KEYWORD3, SettingsAlien.HIGH_PAYING_KEYWORD4, SettingsAlien.HIGH_PAYING_KEYWORD5);
                        break;
                    case "APPLOVIN-M":
                        AliendroidIntertitial.ShowIntertitialApplovinMax(ActivityMenu.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, 0);
                        break;
                    case "APPLOVIN-D":
                        AliendroidIntertitial.ShowIntertitialApplovinDis(ActivityMenu.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, 0);
                        break;
                    case "FACEBOOK":
                        AliendroidIntertitial.ShowIntertitialFAN(ActivityMenu.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, 0);
                        break;
                    case "IRON":
                        AliendroidIntertitial.ShowIntertitialIron(ActivityMenu.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, 0);
                        break;
                    case "APPLOVIN-M-NB":
                        AliendroidIntertitial.ShowIntertitialApplovinMax(ActivityMenu.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, 0);
                        break;
                    case "APPLOVIN-D-NB":
                        AliendroidIntertitial.ShowIntertitialApplovinDis(ActivityMenu.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, 0);
                        break;
                    case "UNITY":
                        AliendroidIntertitial.ShowIntertitialUnity(ActivityMenu.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, 0);
                        break;
                    case "MOPUB":
                        AliendroidIntertitial.ShowIntertitialMopub(ActivityMenu.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, 0);
                        break;
                    case "STARTAPP":
                        AliendroidIntertitial.ShowIntertitialSartApp(ActivityMenu.this, SettingsAlien.SELECT_BACKUP_ADS, SettingsAlien.MAIN_ADS_INTERTITIAL, SettingsAlien.BACKUP_ADS_INTERTITIAL, 0);
                        break;
                }
                finish();
            }
        });
    }

    /**
     * Builds a plain-text message and sends it with ACTION_SEND without a chooser. Example:
     * share_text "Try", app_name "X", share_link "L/" and package p.q give "Try X", a blank line,
     * then "L/p.q". The package name is appended directly, so share_link must end exactly where it
     * belongs.
     */
    public static void shareApp(Context context) {
        String msg = context.getResources().getString(R.string.share_text) + " " + context.getResources().getString(R.string.app_name) + "\n\n" + context.getResources().getString(R.string.share_link) + context.getApplicationContext().getPackageName();
        Intent intent = new Intent();
        intent.setType("text/plain");
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        context.startActivity(intent);
    }

    /**
     * Reports whether the app may change system settings. The initial true is always replaced,
     * either by canWrite or, when that call throws any Exception, by false after the stack trace
     * is printed.
     */
    public static boolean WriteSettingsCheck(Activity activity) {
        boolean retVal = true;
        try {
            retVal = Settings.System.canWrite(activity);
        } catch (Exception e) {
            retVal = false;
            e.printStackTrace();
        }
        return retVal;
    }

    /**
     * Asks AppMet.PermissionCheck for storage or media access when a needed permission is missing,
     * and does nothing when all checked ones are held.
     */
    public static void CheckPermission(Activity activity) {
        // On API 33 and up, only READ_MEDIA_AUDIO is tested. Both it and READ_EXTERNAL_STORAGE are
        // still passed on, with request code 80.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissions = {Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE};
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED
            ) {
                AppMet.PermissionCheck(activity, permissions, 80);
            }
        } else {
            // Below API 33, any one of the three being missing triggers the request with code 21.
            // Neither 80 nor 21 has a case in this activity's onRequestPermissionsResult.
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS};
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_SETTINGS) != PackageManager.PERMISSION_GRANTED
            ) {
                AppMet.PermissionCheck(activity, permissions, 21);
            }
        }

    }

    /**
     * True only while READ_MEDIA_AUDIO is held. onCreate uses it on API levels above 33 to decide
     * whether to ask for that permission.
     */
    private boolean checkPermission() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The super call lets the activity pass results on to any fragments, so it should stay
        // first.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the code from onCreate's READ_MEDIA_AUDIO request is matched. Any other code leaves
        // the switch without action beyond the super call.
        switch (requestCode) {
            case RingtoneAdapter.PERMISSION_REQ33:
                // The platform can deliver an empty grantResults array when a request is
                // interrupted, so the length test keeps index 0 from being read out of range.
                if (grantResults.length > 0) {
                    int getpermission = grantResults[0];
                }
                break;
        }
    }
}

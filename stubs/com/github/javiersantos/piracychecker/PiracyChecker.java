// Stand-in for the licence checker com.github.javiersantos.piracychecker (not served here).
// No licence server can be reached, so it always refuses: the refusal is saved where
// saveResultToSharedPreferences says, and with Display.DIALOG a dialog tells the user.
package com.github.javiersantos.piracychecker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.github.javiersantos.piracychecker.enums.Display;
import com.github.javiersantos.piracychecker.enums.InstallerID;

public class PiracyChecker {
    private final Context context;
    private Display display;
    private String preferencesName;
    private String preferenceKey;

    public PiracyChecker(Context context) {
        this.context = context;
    }

    /**
     * The key is ignored and no Play licence check is set up, unlike the library, which verifies
     * the licence with it.
     */
    public PiracyChecker enableGooglePlayLicensing(String licenseKeyBase64) {
        return this;
    }

    public PiracyChecker enableUnauthorizedAppsCheck() {
        return this;
    }

    /**
     * The installer IDs are dropped, while the library checks that the app was installed from one
     * of them.
     */
    public PiracyChecker enableInstallerId(InstallerID... installerIds) {
        return this;
    }

    public PiracyChecker display(Display display) {
        this.display = display;
        return this;
    }

    public PiracyChecker saveResultToSharedPreferences(String preferencesName, String preferenceKey) {
        this.preferencesName = preferencesName;
        this.preferenceKey = preferenceKey;
        return this;
    }

    public void start() {
        if (preferencesName != null) {
            context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE).edit().putBoolean(preferenceKey, false).apply();
        }
        if (display == Display.DIALOG && context instanceof Activity) {
            final Activity activity = (Activity) context;
            new AlertDialog.Builder(activity)
                    .setTitle("Unlicensed app")
                    .setMessage("This copy of the app could not be verified as licensed.")
                    .setCancelable(false)
                    .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            activity.finish();
                        }
                    })
                    .show();
        }
    }
}

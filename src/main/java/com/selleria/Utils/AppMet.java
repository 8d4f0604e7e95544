/*
 * Two static helpers for an Activity that needs system permissions. WritingSettingsDialog shows an
 * AlertDialog whose positive button opens the system screen where the user can let this package
 * modify system settings; the package is named through a "package:" data URI, and cancel only
 * closes the dialog. PermissionCheck passes the permission array and request code to
 * ActivityCompat. The answer comes back later in the activity's onRequestPermissionsResult under
 * that same code.
 */
package com.selleria.Utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.selleria.pigeonsounds.R;

public class AppMet {

    // explique pourquoi l'application doit modifier les parametres systeme, puis ouvre l'ecran d'autorisation
    public static void WritingSettingsDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.write_settings_title)
                .setMessage(R.string.write_settings_message)
                .setPositiveButton(R.string.open_settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + activity.getPackageName()));
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    // demande les permissions qui manquent
    public static void PermissionCheck(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}

/*
 * Robolectric tests of the start menu. They cover the licence check and audio permission request
 * on launch, and the rate, share and more buttons. They also cover the redirect when the app
 * status is "1", and the manifest routing of push messages to the Firebase service. Each test
 * builds a fresh ActivityMenu, but SettingsAlien fields are static, so any test that changes one
 * must restore it.
 */
package com.selleria.pigeonsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Process;

import com.selleria.FirebaseNotify.MyFirebaseInstanceIDService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    static final String STORE = "https://play.google.com/store/apps/details?id=com.selleria.pigeonsounds";

    @After
    public void reset() {
        SettingsAlien.STATUS_APP = "0";
    }

    @Test
    public void startRefusesTheLicenceAndAsksForAudio() {
        // Denies the write-settings app-op before the menu is built, so the launch sees that
        // permission refused.
        RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), "com.selleria.pigeonsounds", AppOpsManager.MODE_ERRORED);
        ActivityMenu menu = Robolectric.buildActivity(ActivityMenu.class).setup().get();
        assertEquals(Color.parseColor("#bb462b"), menu.getWindow().getStatusBarColor());

        AlertDialog licence = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(licence.isShowing());
        assertEquals("Unlicensed app", shadowOf(licence).getTitle().toString());
        // The default here is true, so reading false means the app itself wrote the flag.
        assertFalse(menu.getSharedPreferences("my_app_preferences", 0).getBoolean("valid_license", true));

        assertEquals(Manifest.permission.READ_MEDIA_AUDIO, shadowOf(menu).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(2704, shadowOf(menu).getLastRequestedPermission().requestCode);
    }

    @Test
    public void buttonsOpenStoreShareAndAccount() {
        ActivityMenu menu = Robolectric.buildActivity(ActivityMenu.class).setup().get();
        menu.findViewById(R.id.rate).performClick();
        Intent rate = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());

        menu.findViewById(R.id.share).performClick();
        Intent share = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Listen to the best pigeon sounds with Pigeon Sounds\n\n" + STORE, share.getStringExtra(Intent.EXTRA_TEXT));

        menu.findViewById(R.id.more).performClick();
        assertEquals(menu.getString(R.string.account_url), shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void statusOneRedirectsAndFinishes() {
        SettingsAlien.STATUS_APP = "1";
        // Calls only create(): the redirect and finish must already have happened in onCreate,
        // with no start or resume.
        ActivityMenu menu = Robolectric.buildActivity(ActivityMenu.class).create().get();
        Intent redirect = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, redirect.getAction());
        assertEquals(SettingsAlien.LINK_REDIRECT, redirect.getDataString());
        assertTrue(menu.isFinishing());
    }

    @Test
    public void pushMessagesReachTheFirebaseService() {
        // Asks the package manager which service handles the messaging action for this package, as
        // declared in the manifest; the first match must be the app's service.
        Intent messaging = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage("com.selleria.pigeonsounds");
        assertEquals(MyFirebaseInstanceIDService.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(messaging, 0).get(0).serviceInfo.name);
    }
}

/*
 * Robolectric tests of the per-sound actions. These are setting a sound as alarm, notification or
 * ringtone from the context menu, the write-settings dialog when that permission is off, and
 * sharing with or without storage access. A content provider registered as "media" takes
 * MediaStore's place. It keeps every row the app inserts and returns its type and file, so the
 * system defaults can be read back.
 */
package com.selleria.pigeonsounds;

import static com.selleria.pigeonsounds.TestApp.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.selleria.Utils.RingtonesManager;
import com.yalantis.contextmenu.lib.ContextMenuDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RingtoneTest {

    /** The host's MediaStore: keeps each insert and answers its type and file. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Inserted rows in order; a row's id in its URI is its index plus one.
         */
        final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The first insert into a URI returns that URI followed by "/1", the second "/2", so
            // row() can find each one again.
            return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
        }
        /**
         * Maps ".../1" back to index 0; a last segment that is not a number throws
         * NumberFormatException.
         */
        ContentValues row(Uri uri) { return rows.get(Integer.parseInt(uri.getLastPathSegment()) - 1); }
        /**
         * Returns the MIME type the app stored with the row, so the row is treated as audio of
         * that type.
         */
        @Override public String getType(Uri uri) { return row(uri).getAsString(MediaStore.MediaColumns.MIME_TYPE); }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Opens the file path the app stored in the DATA column, read-only; a missing file
            // throws FileNotFoundException.
            return ParcelFileDescriptor.open(new File(row(uri).getAsString(MediaStore.MediaColumns.DATA)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * Query, update and delete are unused by these tests and do nothing.
         */
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
    }

    MainActivity main;

    @Before
    public void open() {
        // Maps the mp3 extension to audio/mpeg, so a MIME lookup for the sound file finds a type
        // in the test.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp3", "audio/mpeg");
        // Registers the provider under the "media" authority, so MediaStore URIs the app inserts
        // into reach it.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        main = openMain();
    }

    /**
     * Taps the set-ringtone icon on a row, finds the context menu by its tag and picks the child
     * at menuIndex. It checks that child's label before clicking, so a reordered menu fails here
     * rather than setting the wrong default. Indexes 0, 1 and 2 are alarm, notification and
     * ringtone.
     */
    void choose(int row, int menuIndex, String expectedTitle) {
        click(main, row, R.id.img_setringtone);
        ContextMenuDialogFragment menu = (ContextMenuDialogFragment) main.getSupportFragmentManager().findFragmentByTag(ContextMenuDialogFragment.TAG);
        TextView item = (TextView) ((ViewGroup) menu.getView()).getChildAt(menuIndex);
        assertEquals(expectedTitle, item.getText().toString());
        item.performClick();
        idle();
    }

    void assertDefault(int type, String toast) {
        // Only the last path segments are compared, so the test checks that the system default
        // points at the same inserted row held in RingtonesManager.newUri.
        assertEquals(RingtonesManager.newUri.getLastPathSegment(), RingtoneManager.getActualDefaultRingtoneUri(main, type).getLastPathSegment());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuChoicesSetAlarmNotificationAndRingtone() {
        choose(0, 0, "Set as alarm");
        assertDefault(RingtoneManager.TYPE_ALARM, "Rock Pigeon is set as alarm");
        choose(0, 1, "Set as notification");
        assertDefault(RingtoneManager.TYPE_NOTIFICATION, "Rock Pigeon is set as notification sound");
        choose(0, 2, "Set as ringtone");
        assertDefault(RingtoneManager.TYPE_RINGTONE, "Rock Pigeon is set as ringtone");
        // Setting the defaults also leaves a copy under the public Music directory, named after
        // the sound.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "Pigeon Sounds/Rock Pigeon.mp3");
        // The same size as the cache copy in the share test, so the full sound was written.
        assertEquals(2044, file.length());
    }

    @Test
    public void favoriteSoundIsSetUnderItsOwnName() {
        // Hearts the second sound, Wood Pigeon, which is then the first row of the favorites list;
        // the toast shows it keeps its own name there.
        click(main, 1, R.id.img_fav);
        shadowOf(main).clickMenuItem(R.id.menu_favorite);
        idle();
        choose(0, 2, "Set as ringtone");
        assertDefault(RingtoneManager.TYPE_RINGTONE, "Wood Pigeon is set as ringtone");
    }

    @Test
    public void withoutWriteSettingsTheDialogLeadsToTheSettingsScreen() {
        // With the write-settings app-op refused, tapping the icon shows the explanation dialog
        // instead of the menu.
        shadowOf(main.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), main.getPackageName(), AppOpsManager.MODE_ERRORED);
        click(main, 0, R.id.img_setringtone);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button must start the settings screen for this package.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        assertEquals("package:com.selleria.pigeonsounds", settings.getDataString());
    }

    @Test
    public void shareSendsTheSoundFile() {
        // Android 13+ : READ_MEDIA_AUDIO, celle que l'application demande, suffit
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        click(main, 0, R.id.img_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        // The FileProvider URI for the cache copy: the app's fileprovider authority, a "sounds"
        // path segment and the file name.
        assertEquals(Uri.parse("content://com.selleria.pigeonsounds.fileprovider/sounds/a0.mp3"), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The shared file holds the whole raw sound.
        assertEquals(2044, new File(main.getCacheDir(), "a0.mp3").length());
    }

    @Test
    public void shareWithoutStorageAsksForIt() {
        // With no storage permission granted, sharing requests both permissions in this order.
        click(main, 0, R.id.img_share);
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
    }
}

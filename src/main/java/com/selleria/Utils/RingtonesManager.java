/*
 * Copies a bundled raw sound into a per-app folder under the shared Music directory, registers the
 * copy in the MediaStore audio table, and makes it the default ringtone, notification or alarm
 * sound. RingtoneManager drives the whole path: it creates the folder and file, then calls
 * RingtoneContentValues, which inserts the row and leaves its URI in the static newUri that the
 * switch hands to the system. If writing the setting throws, the MediaStore row for the same file
 * path is deleted, inserted again and the setting retried. getMIMEType supplies the row's MIME
 * type.
 */
package com.selleria.Utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.selleria.pigeonsounds.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class RingtonesManager {

   /**
    * Holds the URI of the last MediaStore insert and is shared by every call, so
    * RingtoneContentValues must run before the switch reads it; an insert that throws leaves the
    * previous call's value in place.
    */
   public static Uri newUri;

   /**
    * songsPath names a raw resource, songsTitle indexes pigeonSound for both the file name and the
    * title, and keyActivity picks the target: 1 ringtone, 2 notification, 3 alarm, any other value
    * sets nothing.
    */
   public static void RingtoneManager(String songsPath, int songsTitle, Context context, String[] pigeonSound, boolean RingtoneAdapt, boolean NotifAdapt, boolean AlarmAdapt, int keyActivity) {


      // creer un repertoire dans la memoir exterieur
      File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), File.separator + context.getResources().getString(R.string.app_name) + File.separator);
      // mkdirs also creates missing parents, so Music/<app name>/ exists before the file is
      // written into it.
      if (!file.exists()) {
         file.mkdirs();

      }
      // Path de l'emplacement de la memoir exterieur + le nom l'applictaion
      final String baseFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).getAbsolutePath() + File.separator + context.getResources().getString(R.string.app_name) + File.separator;
      /**
       * Nouveau fichier creer
       */
      file = new File(baseFolder, pigeonSound[songsTitle] + ".mp3");

      /**
       * Path de la ressource
       */

      Uri resourceUri = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + songsPath);
      ContentResolver contentResolver = context.getContentResolver();
      AssetFileDescriptor fileDescriptor = null;

      try {
         fileDescriptor = contentResolver.openAssetFileDescriptor(resourceUri, "r");
      } catch (FileNotFoundException e) {
         e.printStackTrace();
      }

      // An existing file with the same name is reused unchanged, so a song is copied only on the
      // first call; for a title "Coo", every later call reuses Music/<app name>/Coo.mp3.
      if (!file.exists()) {
         /**
          * Proceder a la copie du flux
          */
         try {
            byte[] buffer = new byte[1024];
            FileInputStream myInput = fileDescriptor.createInputStream();
            FileOutputStream myOutput = new FileOutputStream(file);
            /**
             * rendre le fichier en lecture seule
             */
            file.setReadOnly();
            // Copies in 1024-byte chunks: read returns how many bytes it filled, possibly fewer
            // than 1024 on the last chunk, and -1 once the stream ends.
            int length = myInput.read(buffer);
            while (length != -1) {
               myOutput.write(buffer, 0, length);
               length = myInput.read(buffer);
            }
            // fermer les playstream
            myOutput.close();


         } catch (IOException e) {
            e.printStackTrace();
         }
      }
      try {

         // Registers the file and sets newUri; any failure is only printed, so the switch below
         // still runs with whatever newUri holds.
         RingtoneContentValues(file, pigeonSound, songsTitle, contentResolver);
      } catch (Exception e) {
         e.printStackTrace();
      }

      switch (keyActivity) {
         case 1:
            // The default is set before the try, so an exception from this call does not reach the
            // retry path below.
            RingtoneManager.setActualDefaultRingtoneUri(context, android.media.RingtoneManager.TYPE_RINGTONE, newUri);

            try {
               Settings.System.putString(contentResolver, Settings.System.RINGTONE, String.valueOf(newUri));
               Toast.makeText(context, pigeonSound[songsTitle] + " " + context.getResources().getString(com.selleria.pigeonsounds.R.string.succesRingTone), Toast.LENGTH_SHORT).show();
            } catch (Throwable t) {
               t.printStackTrace();
               // Retry path: deletes the MediaStore row whose DATA column equals this file's
               // absolute path, and only if at least one row went away inserts a fresh row and
               // sets the default again with the new URI.
               int rowsDeleted = contentResolver.delete(
                     MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath()),
                     MediaStore.MediaColumns.DATA + "=?",
                     new String[]{file.getAbsolutePath()});
               if (rowsDeleted > 0) {
                  RingtoneContentValues(file, pigeonSound, songsTitle, contentResolver);

                  RingtoneManager.setActualDefaultRingtoneUri(context, android.media.RingtoneManager.TYPE_RINGTONE, newUri);

                  Settings.System.putString(contentResolver, Settings.System.RINGTONE, newUri.toString());
                  Toast.makeText(context, pigeonSound[songsTitle] + " " + context.getResources().getString(com.selleria.pigeonsounds.R.string.succesRingTone), Toast.LENGTH_SHORT).show();
               } else {
                  // Reached when no row matched the path, so nothing is reinserted and the error
                  // toast is shown.
                  Toast.makeText(context, pigeonSound[songsTitle] + " " + context.getResources().getString(com.selleria.pigeonsounds.R.string.errorRingTone), Toast.LENGTH_SHORT).show();
               }
            }
            break;


         case 2:
            RingtoneManager.setActualDefaultRingtoneUri(context, android.media.RingtoneManager.TYPE_NOTIFICATION, newUri);

            try {
               // From TIRAMISU (API 33) on, the Settings.System write is skipped and only the
               // setActualDefaultRingtoneUri call above sets the notification sound.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
               } else {
                  android.provider.Settings.System.putString(contentResolver, android.provider.Settings.System.NOTIFICATION_SOUND, newUri.toString());
               }


               Toast.makeText(context, pigeonSound[songsTitle] + " " + context.getResources().getString(com.selleria.pigeonsounds.R.string.succesNotifyTone), Toast.LENGTH_SHORT).show();
            } catch (Throwable t) {
               t.printStackTrace();
               int rowsDeleted = contentResolver.delete(
                     MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath()),
                     MediaStore.MediaColumns.DATA + "=?",
                     new String[]{file.getAbsolutePath()});
               if (rowsDeleted > 0) {
                  RingtoneContentValues(file, pigeonSound, songsTitle, contentResolver);

                  RingtoneManager.setActualDefaultRingtoneUri(context, android.media.RingtoneManager.TYPE_NOTIFICATION, newUri);


                  // Unlike the first attempt, the retry writes this setting on every version.
                  Settings.System.putString(contentResolver, Settings.System.NOTIFICATION_SOUND, newUri.toString());


                  Toast.makeText(context, pigeonSound[songsTitle] + " " + context.getResources().getString(com.selleria.pigeonsounds.R.string.succesNotifyTone), Toast.LENGTH_SHORT).show();
               } else {
                  Toast.makeText(context, pigeonSound[songsTitle] + " " + context.getResources().getString(com.selleria.pigeonsounds.R.string.errorotifyTone), Toast.LENGTH_SHORT).show();
               }
            }
            break;

         case 3:
            RingtoneManager.setActualDefaultRingtoneUri(context, android.media.RingtoneManager.TYPE_ALARM, newUri);

            try {
               // Same version gate as the notification case: on TIRAMISU and later only
               // setActualDefaultRingtoneUri above sets the alarm.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
               } else {

                  Settings.System.putString(contentResolver, Settings.System.ALARM_ALERT, newUri.toString());

               }


               Toast.makeText(context, pigeonSound[songsTitle] + " " + context.getResources().getString(com.selleria.pigeonsounds.R.string.succesAlarmTone), Toast.LENGTH_SHORT).show();
            } catch (Throwable t) {
               t.printStackTrace();
               int rowsDeleted = contentResolver.delete(
                     MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath()),
                     MediaStore.MediaColumns.DATA + "=?",
                     new String[]{file.getAbsolutePath()});
               if (rowsDeleted > 0) {
                  RingtoneContentValues(file, pigeonSound, songsTitle, contentResolver);

                  RingtoneManager.setActualDefaultRingtoneUri(context, android.media.RingtoneManager.TYPE_ALARM, newUri);

                  Settings.System.putString(contentResolver, Settings.System.ALARM_ALERT, newUri.toString());

                  Toast.makeText(context, pigeonSound[songsTitle] + " " + context.getResources().getString(com.selleria.pigeonsounds.R.string.succesAlarmTone), Toast.LENGTH_SHORT).show();
               } else {

                  Toast.makeText(context, pigeonSound[songsTitle] + " " + context.getResources().getString(com.selleria.pigeonsounds.R.string.errorAlarmTone), Toast.LENGTH_SHORT).show();
               }
            }
            break;
      }

   }

   /**
    * Builds the row as a media file with the ringtone, notification and alarm flags set and the
    * music flag cleared, inserts it, stores the returned URI in newUri, and returns the values
    * rather than the URI.
    */
   public static ContentValues RingtoneContentValues(File file, String[] pigeonSound, int songsTitle, ContentResolver contentResolver) {
      ContentValues values = new ContentValues();
      values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
      values.put(MediaStore.MediaColumns.TITLE, pigeonSound[songsTitle]);
      // Derived from the path's extension, so ".../Coo.mp3" gives "audio/mpeg".
      values.put(MediaStore.MediaColumns.MIME_TYPE, getMIMEType(file.getAbsolutePath()));
      values.put(MediaStore.MediaColumns.SIZE, file.length());
      values.put(MediaStore.Audio.AudioColumns.ARTIST, R.string.app_name);
      values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
      values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, true);
      values.put(MediaStore.Audio.AudioColumns.IS_ALARM, true);
      values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);
      // Above TIRAMISU (API 34 and up) the row goes to the primary external volume; up to TIRAMISU
      // the table is chosen from the file path, so on API 33 itself this takes the path branch
      // while the switch's >= check treats it as the newer case.
      newUri = contentResolver.insert(
            Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU ? MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) : MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath()),
            values);

      return values;
   }


   /**
    * la recuperation du format d'un fichier
    *
    * @param url le path du fichier ressource
    * @return mimType = le format du fichier recupurer
    */
   public static String getMIMEType(String url) {
      // The extension is the text after the last dot of the final path segment, such as "mp3"; an
      // extension the map does not know yields a null MIME type.
      String extension = MimeTypeMap.getFileExtensionFromUrl(url);
      return extension != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) : null;
   }

   /**
    * Resolves the content URI, moves to its first row and returns the DATA column, which holds the
    * file path; the finally block closes the cursor whenever one was opened.
    */
   public static String getRealPathFromUri(Context context, Uri contentUri) {
      Cursor cursor = null;
      try {
         String[] proj = {MediaStore.Audio.Media.DATA};
         cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
         int column_index = cursor
               .getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
         cursor.moveToFirst();
         return cursor.getString(column_index);
      } finally {
         if (cursor != null) {
            cursor.close();
         }
      }
   }


}

/*
 * Shares one bundled raw sound with other apps. The method finds the raw resource by name and
 * copies its bytes into the cache directory as "<name>.mp3". It then wraps that file in a
 * FileProvider content URI and offers it through a chooser holding a send intent. An I/O error
 * during the copy shows a toast and returns before anything is shared.
 */
package com.selleria.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.selleria.pigeonsounds.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ShareSound {

    // copie la sonnerie (res/raw) dans un fichier puis la partage
    public static void ShareSound(Context context, String soundName) {
        // soundName must be the name of a raw resource; getIdentifier returns 0 when no resource
        // matches.
        int resId = context.getResources().getIdentifier(soundName, "raw", context.getPackageName());
        File file = new File(context.getCacheDir(), soundName + ".mp3");
        try {
            InputStream myInput = context.getResources().openRawResource(resId);
            FileOutputStream myOutput = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            // Copies in chunks of up to 1024 bytes until read returns -1; a 2044-byte sound can
            // arrive as 1024 and then 1020.
            int length = myInput.read(buffer);
            while (length != -1) {
                myOutput.write(buffer, 0, length);
                length = myInput.read(buffer);
            }
            myOutput.close();
            myInput.close();
        } catch (IOException e) {
            Toast.makeText(context, context.getResources().getString(R.string.oops), Toast.LENGTH_LONG).show();
            return;
        }

        // The authority must match the provider declared for the app, and getUriForFile throws
        // IllegalArgumentException if the cache file is outside that provider's configured paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("audio/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the app that receives the share read the content URI, which it could not open
        // otherwise.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(share, context.getResources().getString(R.string.app_name)));
    }
}

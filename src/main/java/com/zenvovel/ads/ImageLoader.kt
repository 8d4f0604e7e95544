package com.zenvovel.ads

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

object ImageLoader {

    /** Fetches and decodes the image off the main thread, then sets it on the view; false if it could not. */
    suspend fun load(imageView: ImageView, url: String): Boolean {
        // A null bitmap returns false before the view is touched. That covers a reply other than
        // 200, a failed decode and an IOException.
        val bitmap = withContext(Dispatchers.IO) { fetch(url) } ?: return false
        withContext(Dispatchers.Main) { imageView.setImageBitmap(bitmap) }
        return true
    }

    private fun fetch(url: String): Bitmap? = try {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) null
            else connection.inputStream.use { BitmapFactory.decodeStream(it) }
        } finally {
            // Runs even when decoding throws, so the connection is always released.
            connection.disconnect()
        }
    } catch (e: IOException) {
        null
    }

}

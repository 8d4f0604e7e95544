/*
 * Renders an image ad by building a fit-centered ImageView for the response's image URL and
 * loading it in a coroutine launched on coroutineScope. A missing URL or a failed load reports
 * NO_FILL. Otherwise the view gets a click listener and is passed to deliverView.
 */
package com.zenvovel.ads.renderers.modules

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.zenvovel.ads.AdError
import com.zenvovel.ads.AdFormat
import com.zenvovel.ads.AdResponse
import com.zenvovel.ads.ImageLoader
import kotlinx.coroutines.launch

class ImageRenderer(
    adView: View,
    adResponse: AdResponse,
    listener: AdRenderer.RenderListener
) : AdRenderer<ImageView>(adView, adResponse, listener) {

    companion object {

        @JvmStatic
        fun canRender(response: AdResponse): Boolean = response.hasFormat(AdFormat.IMAGE)

    }

    override fun onRender(context: Context) {
        // With no image URL, onRender reports the error and returns at once, so no view is ever
        // created.
        val creative = adResponse.getImageUrl() ?: return deliverError(AdError.NO_FILL)

        val imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
        }

        coroutineScope.launch {
            // Nothing is delivered if the image could not be loaded into the view
            if (!ImageLoader.load(imageView, creative)) {
                deliverError(AdError.NO_FILL)
                return@launch
            }

            // The click listener is attached before delivery, so the view can be clicked as soon
            // as it is handed on.
            attachClickListener(imageView)
            deliverView(imageView)
        }
    }

}

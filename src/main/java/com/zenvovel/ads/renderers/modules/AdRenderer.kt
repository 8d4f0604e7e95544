/*
 * Base class for views that show one ad response. A subclass does its work in onRender and reports
 * through the protected helpers. Those helpers forward to the RenderListener given at
 * construction: the built view, an AdError, or a click.
 */
package com.zenvovel.ads.renderers.modules

import android.content.Context
import android.view.View
import com.zenvovel.ads.AdError
import com.zenvovel.ads.AdResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class AdRenderer<T : View>(
    protected val adView: View,
    protected val adResponse: AdResponse,
    private val listener: RenderListener
) {

    interface RenderListener {
        fun onAdRendered(view: View)
        fun onAdFailed(error: AdError)
        fun onAdClicked()
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the others, and the Main dispatcher
     * lets launched work touch views.
     */
    protected val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    abstract fun onRender(context: Context)

    protected fun deliverView(view: T) = listener.onAdRendered(view)

    protected fun deliverError(error: AdError) = listener.onAdFailed(error)

    protected fun attachClickListener(view: T) = view.setOnClickListener { listener.onAdClicked() }

}

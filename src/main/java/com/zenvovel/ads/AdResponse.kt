/*
 * One ad's answer: its set of formats and an optional image URL.
 */
package com.zenvovel.ads

class AdResponse(
    private val formats: Set<AdFormat>,
    private val imageUrl: String? = null
) {

    fun hasFormat(format: AdFormat): Boolean = format in formats

    fun getImageUrl(): String? = imageUrl

}

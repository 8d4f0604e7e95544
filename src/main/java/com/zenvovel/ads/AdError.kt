/*
 * One ad error value, NO_FILL, reported to renderers through onAdFailed.
 */
package com.zenvovel.ads

enum class AdError {
    NO_FILL
}

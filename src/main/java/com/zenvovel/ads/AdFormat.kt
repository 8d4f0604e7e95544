/*
 * Ad format values; IMAGE alone, checked through AdResponse.hasFormat.
 */
package com.zenvovel.ads

enum class AdFormat {
    IMAGE
}

// Stand-in for the licence checker com.github.javiersantos.piracychecker (not served here):
// reads the signatures of the app's own package, each as Base64 of its SHA-1 digest.
package com.github.javiersantos.piracychecker.utils

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest

@Suppress("DEPRECATION")
fun getApkSignatures(context: Context): Array<String> {
    val signatures = context.packageManager
        .getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures ?: return emptyArray()
    return signatures.map {
        Base64.encodeToString(MessageDigest.getInstance("SHA").digest(it.toByteArray()), Base64.NO_WRAP)
    }.toTypedArray()
}

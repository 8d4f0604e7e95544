// Stand-in for the ad library com.aliendroid.alienads (not served here; ads are not rebuilt):
// each member that Pigeon Sounds calls, doing nothing.
package com.aliendroid.alienads;

import android.app.Activity;

/**
 * No ad SDK is started by these calls, unlike the library, which initialises the chosen network.
 */
public class AliendroidInitialize {
    public static void SelectAdsGoogleAds(Activity activity, String selectBackupAds, String idInitializeBackup) {
    }

    public static void SelectAdsAdmob(Activity activity, String selectBackupAds, String idInitializeBackup) {
    }

    public static void SelectAdsApplovinMax(Activity activity, String selectBackupAds, String idInitializeBackup) {
    }

    public static void SelectAdsApplovinDis(Activity activity, String selectBackupAds, String idInitializeBackup) {
    }

    public static void SelectAdsFAN(Activity activity, String selectBackupAds, String idInitializeBackup) {
    }

    public static void SelectAdsIron(Activity activity, String selectBackupAds, String idInitialize, String idInitializeBackup) {
    }

    public static void SelectAdsUnity(Activity activity, String selectBackupAds, String idInitialize, String idInitializeBackup) {
    }

    public static void SelectAdsMopub(Activity activity, String selectBackupAds, String idInitialize, String idInitializeBackup) {
    }

    public static void SelectAdsStartApp(Activity activity, String selectBackupAds, String idInitialize, String idInitializeBackup) {
    }
}

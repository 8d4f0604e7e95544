// Stand-in for the ad library com.aliendroid.alienads (not served here; ads are not rebuilt):
// each member that Pigeon Sounds calls, doing nothing.
package com.aliendroid.alienads;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Nothing is placed in the given RelativeLayout, so it stays as the caller left it, while the
 * library loads a banner into it.
 */
public class AliendroidBanner {
    public static void SmallBannerGoogleAds(Activity activity, RelativeLayout layout, String selectBackupAds, String idBanner, String idBannerBackup) {
    }

    public static void SmallBannerAdmob(Activity activity, RelativeLayout layout, String selectBackupAds, String idBanner, String idBannerBackup, String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
    }

    public static void SmallBannerApplovinMax(Activity activity, RelativeLayout layout, String selectBackupAds, String idBanner, String idBannerBackup) {
    }

    public static void SmallBannerApplovinDis(Activity activity, RelativeLayout layout, String selectBackupAds, String idBanner, String idBannerBackup) {
    }

    public static void SmallBannerFAN(Activity activity, RelativeLayout layout, String selectBackupAds, String idBanner, String idBannerBackup) {
    }

    public static void SmallBannerIron(Activity activity, RelativeLayout layout, String selectBackupAds, String idBanner, String idBannerBackup) {
    }

    public static void SmallBannerUnity(Activity activity, RelativeLayout layout, String selectBackupAds, String idBanner, String idBannerBackup) {
    }

    public static void SmallBannerMopub(Activity activity, RelativeLayout layout, String selectBackupAds, String idBanner, String idBannerBackup) {
    }

    public static void SmallBannerStartApp(Activity activity, RelativeLayout layout, String selectBackupAds, String idBanner, String idBannerBackup) {
    }
}

// Stand-in for the ad library com.aliendroid.alienads (not served here; ads are not rebuilt):
// each member that Pigeon Sounds calls, doing nothing.
package com.aliendroid.alienads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AliendroidNative {
    public static void MediumNativeAdmob(Activity activity, RelativeLayout layout, String selectBackupAds, String idNative, String idNativeBackup, String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
    }

    public static void MediumNativeMax(Activity activity, RelativeLayout layout, String selectBackupAds, String idNative, String idNativeBackup) {
    }

    public static void SmallNativeAdmob(Activity activity, RelativeLayout layout, String selectBackupAds, String idNative, String idNativeBackup) {
    }
}

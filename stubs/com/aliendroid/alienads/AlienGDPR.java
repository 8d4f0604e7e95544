// Stand-in for the ad library com.aliendroid.alienads (not served here; ads are not rebuilt):
// each member that Pigeon Sounds calls, doing nothing.
package com.aliendroid.alienads;

import android.app.Activity;

public class AlienGDPR {
    public static void loadGdpr(Activity activity, String selectAds, boolean childDirected) {
    }
}

// Stand-in for the ad library com.aliendroid.alienads (not served here; ads are not rebuilt):
// each member that Pigeon Sounds calls, doing nothing.
package com.aliendroid.alienads;

public class AlienNotif {
    public static void LoadOneSignal(String oneSignalAppId) {
    }
}

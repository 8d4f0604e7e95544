// Stand-in for the ad library com.aliendroid.alienads (not served here; ads are not rebuilt):
// each member that Pigeon Sounds calls, doing nothing.
package com.aliendroid.alienads;

import android.app.Activity;

/**
 * Neither the Load nor the Show methods fetch or display an interstitial, and interval is ignored,
 * unlike the library, which loads a full-screen ad and shows it.
 */
public class AliendroidIntertitial {
    public static void LoadIntertitialGoogleAds(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup) {
    }

    public static void LoadIntertitialAdmob(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup, String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
    }

    public static void LoadIntertitialApplovinMax(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup) {
    }

    public static void LoadIntertitialApplovinDis(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup) {
    }

    public static void LoadIntertitialFAN(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup) {
    }

    public static void LoadIntertitialIron(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup) {
    }

    public static void LoadIntertitialUnity(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup) {
    }

    public static void LoadIntertitialMopub(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup) {
    }

    public static void LoadIntertitialStartApp(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup) {
    }

    public static void ShowIntertitialGoogleAds(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup, int interval) {
    }

    public static void ShowIntertitialAdmob(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup, int interval, String keyword1, String keyword2, String keyword3, String keyword4, String keyword5) {
    }

    public static void ShowIntertitialApplovinMax(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup, int interval) {
    }

    public static void ShowIntertitialApplovinDis(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup, int interval) {
    }

    public static void ShowIntertitialFAN(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup, int interval) {
    }

    public static void ShowIntertitialIron(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup, int interval) {
    }

    public static void ShowIntertitialUnity(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup, int interval) {
    }

    public static void ShowIntertitialMopub(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup, int interval) {
    }

    public static void ShowIntertitialSartApp(Activity activity, String selectBackupAds, String idIntertitial, String idIntertitialBackup, int interval) {
    }
}

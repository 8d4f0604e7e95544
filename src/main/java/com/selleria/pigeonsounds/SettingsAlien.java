package com.selleria.pigeonsounds;

public class SettingsAlien {

    // "0" : l'application s'ouvre, "1" : redirection vers LINK_REDIRECT
    public static String STATUS_APP = "0";
    public static String LINK_REDIRECT = "https://play.google.com/store/apps/details?id=com.selleria.pigeonsounds";

    // protection de la licence (aucune cle n'est livree)
    public static boolean PROTECT_APP = true;
    public static String BASE_64_LICENSE_KEY = "";

    public static String ONE_SIGNAL_API_KEY = "";

    // regie principale : GOOGLE-ADS, ADMOB, APPLOVIN-M, APPLOVIN-D, APPLOVIN-M-NB, APPLOVIN-D-NB, FACEBOOK, IRON, UNITY, MOPUB, STARTAPP
    public static String SELECT_MAIN_ADS = "ADMOB";
    /**
     * AdmobAdAdapter passes this as the backup network, with BACKUP_NATIVE_ADS_FOR_ADMOB_APPLOVIN
     * as its unit.
     */
    public static String SELECT_BACKUP_ADS = "APPLOVIN-M";
    public static boolean CHILD_DIRECT_GDPR = false;
    public static String INITIALIZE_MAIN_SDK = "";
    public static String INITIALIZE_SDK_BACKUP_ADS = "";

    public static String MAIN_ADS_BANNER = "ca-app-pub-3940256099942544/6300978111";
    public static String BACKUP_ADS_BANNER = "";
    public static String MAIN_ADS_INTERTITIAL = "ca-app-pub-3940256099942544/1033173712";
    public static String BACKUP_ADS_INTERTITIAL = "";
    public static String MAIN_NATIVE_ADS_FOR_ADMOB_APPLOVIN = "ca-app-pub-3940256099942544/2247696110";
    public static String BACKUP_NATIVE_ADS_FOR_ADMOB_APPLOVIN = "";

    // une annonce native apres chaque INTERVAL_NATIVE sonneries
    public static int INTERVAL_NATIVE = 2;

    public static String HIGH_PAYING_KEYWORD1 = "";
    public static String HIGH_PAYING_KEYWORD2 = "";
    public static String HIGH_PAYING_KEYWORD3 = "";
    public static String HIGH_PAYING_KEYWORD4 = "";
    public static String HIGH_PAYING_KEYWORD5 = "";
}

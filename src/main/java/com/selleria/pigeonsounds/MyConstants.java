package com.selleria.pigeonsounds;

public class MyConstants {

    // nombre de sonneries dans chaque categorie (res/raw : a0.., b0.., c0..)
    public static final int TOTAL_SOUND_A = 3;
    public static final int TOTAL_SOUND_B = 3;
    public static final int TOTAL_SOUND_C = 3;

    // nombre de sonneries jouees
    public static int COUNTER = 0;
}

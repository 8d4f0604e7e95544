/*
 * Each of the three static methods fetches one string-array resource (SoundNameA, SoundNameB or
 * SoundNameC) through the context's resources and returns it; the array passed in is overwritten
 * and never read.
 */
package com.selleria.Utils;

import android.content.Context;

import com.selleria.pigeonsounds.R;

public class GetResources {


    // des fonctions qui retournent le tableau des nom des differente sonneries
    public static String[] ArrayResourceA(Context context, String[] SoundsNameA) {
        SoundsNameA = context.getResources().getStringArray(R.array.SoundNameA);
        return SoundsNameA;
    }
    public static String[] ArrayResourceB(Context context, String[] SoundsNameB) {
        SoundsNameB = context.getResources().getStringArray(R.array.SoundNameB);
        return SoundsNameB;
    }public static String[] ArrayResourceC(Context context, String[] SoundsNameC) {
        SoundsNameC = context.getResources().getStringArray(R.array.SoundNameC);
        return SoundsNameC;
    }


}

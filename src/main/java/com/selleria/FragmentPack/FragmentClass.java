/*
 * Static helpers that switch the screen content. Each one creates a new fragment instance and
 * replaces whatever is in R.id.frameLayout with it, under a string tag. Each commits its own
 * transaction, and none of them adds to the back stack.
 */
package com.selleria.FragmentPack;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selleria.pigeonsounds.R;

public class FragmentClass {
    /**
     * Needs a FragmentManager whose host layout contains R.id.frameLayout.
     */
    public static void FragmentA(FragmentManager fragmentManager) {

        FragmentA fragment = new FragmentA();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment,"A");
        // commit schedules the transaction; the swap runs later on the main thread, not inside
        // this call.
        fragmentTransaction.commit();
    }

    public static void FragmentB(FragmentManager fragmentManager) {

        FragmentB fragment = new FragmentB();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment,"B");
        fragmentTransaction.commit();
    }

    public static void FragmentC(FragmentManager fragmentManager) {

        FragmentC fragment = new FragmentC();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment,"A");
        fragmentTransaction.commit();
    }

    /**
     * Swaps in the favorites list, which rebuilds its contents from preferences every time its
     * view is created.
     */
    public static void FragmentFavorite(FragmentManager fragmentManager) {

        FragmentFavorite fragment = new FragmentFavorite();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        fragmentTransaction.replace(R.id.frameLayout, fragment,"FAVORITE");
        fragmentTransaction.commit();
    }
}

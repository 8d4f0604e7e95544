/*
 * Checks the start path. Tapping start on ActivityMenu launches MainActivity and finishes the
 * menu. MainActivity, built from that same started intent, then opens on the first category with
 * its sound names listed.
 */
package com.selleria.pigeonsounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startButtonOpensListA() {
        ActivityMenu menu = Robolectric.buildActivity(ActivityMenu.class).setup().get();
        menu.findViewById(R.id.start).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(menu.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        // Running the main looper lets posted work finish before the title and rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.str_Fragment_A), main.getSupportActionBar().getTitle());
        // Uses containsAll because the list also holds an ad row among the sound names.
        assertTrue(TestApp.titles(main).containsAll(Arrays.asList(main.getResources().getStringArray(R.array.SoundNameA))));
    }
}

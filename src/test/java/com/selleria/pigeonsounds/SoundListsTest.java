/*
 * Robolectric tests of the sound lists in MainActivity. They cover each category's names and ad
 * row, favorites stored in preferences, playback state shown by icon colors and the progress bar,
 * and the loop option. Every media source is made to last 500 ms, so the clock can be moved
 * through a whole sound.
 */
package com.selleria.pigeonsounds;

import static com.selleria.pigeonsounds.TestApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ProgressBar;

import com.selleria.Utils.PrefMemory;
import com.selleria.pigeonsounds.model.RingtoneAdapter;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SoundListsTest {
    /**
     * Icon background colors for playing, paused, not-favorite and favorite, compared with what
     * color() reads.
     */
    static final int PLAY = 0xff43a047, PAUSE = 0xffbb462b, FAV = 0xffe0e0e0, FAV_OK = 0xfff2c14e;
    MainActivity main;

    @Before
    public void open() {
        // Each data source reports a 500 ms duration and no preparation delay, so playback starts
        // as soon as it is asked for.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        main = openMain();
    }

    @After
    public void reset() {
        // Both fields are static and shared across tests; without this, a looping or playing state
        // would leak into the next test.
        MainActivity.loop = false;
        RingtoneAdapter.mediaPlayer = null;
    }

    void show(int menuId) {
        shadowOf(main).clickMenuItem(menuId);
        idle();
    }

    @Test
    public void eachListShowsItsNamesTitleAndAd() {
        // Three sounds with an interval of 2 give the ad at index 2, between the second and third
        // names.
        assertEquals(Arrays.asList("Rock Pigeon", "Wood Pigeon", "ad", "Pigeon Coo"), titles(main));
        show(R.id.menu_b);
        assertEquals("Doves", main.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Turtle Dove", "Mourning Dove", "ad", "Collared Dove"), titles(main));
        show(R.id.menu_c);
        assertEquals("Wings", main.getSupportActionBar().getTitle());
        assertEquals(Arrays.asList("Wings Flapping", "Pigeon Flock", "ad", "Pigeon Takeoff"), titles(main));
        show(R.id.menu_a);
        assertEquals("Pigeons", main.getSupportActionBar().getTitle());
    }

    @Test
    public void adCellsKeepEachSoundAtItsOwnPosition() {
        // ligne 3 de la liste = sonnerie a2, apres l'annonce
        click(main, 3, R.id.img_fav);
        // A favorite is stored under the sound's name with its raw resource id as value; a1, which
        // was not tapped, reads -1.
        assertEquals(PrefMemory.ReadStringPreferences(main, "a2"), main.getResources().getIdentifier("a2", "raw", main.getPackageName()));
        assertEquals(-1, PrefMemory.ReadStringPreferences(main, "a1"));
        assertEquals(FAV_OK, color(main, 3, R.id.img_fav));
    }

    @Test
    public void clickPlaysAnotherSwitchesSecondStops() {
        click(main, 0, R.id.onCLick);
        assertTrue(RingtoneAdapter.mediaPlayer.isPlaying());
        assertFalse(RingtoneAdapter.mediaPlayer.isLooping());
        assertEquals(PAUSE, color(main, 0, R.id.img_pplay));
        assertTrue(((ProgressBar) row(main, 0).findViewById(R.id.progressBar)).getProgress() > 0);
        // un seul minuteur : a la moitie du son, la barre est a moitie
        idle(200);
        // click() already ran 50 ms, so after 200 more the sound is at 250 of 500 ms, 50 percent,
        // within 5.
        assertEquals(50, ((ProgressBar) row(main, 0).findViewById(R.id.progressBar)).getProgress(), 5);

        // Tapping another row switches playback: the first row goes back to play and the second
        // shows pause.
        click(main, 1, R.id.onCLick);
        assertTrue(RingtoneAdapter.mediaPlayer.isPlaying());
        assertEquals(PLAY, color(main, 0, R.id.img_pplay));
        assertEquals(PAUSE, color(main, 1, R.id.img_pplay));

        // A second tap on the playing row stops it.
        click(main, 1, R.id.onCLick);
        assertFalse(RingtoneAdapter.mediaPlayer.isPlaying());
        assertEquals(PLAY, color(main, 1, R.id.img_pplay));
    }

    @Test
    public void finishedSoundPlaysAgainOnTap() {
        click(main, 0, R.id.onCLick);
        // 600 ms passes the 500 ms sound, so completion resets the icon; a new tap must start it
        // again.
        idle(600);
        assertEquals(PLAY, color(main, 0, R.id.img_pplay));
        click(main, 0, R.id.onCLick);
        assertTrue(RingtoneAdapter.mediaPlayer.isPlaying());
        assertEquals(PAUSE, color(main, 0, R.id.img_pplay));
    }

    @Test
    public void loopFromTheMenuLoopsTheSound() {
        // The menu toggles the static flag; a sound started while it is set loops.
        show(R.id.menu_loop);
        assertTrue(MainActivity.loop);
        click(main, 0, R.id.onCLick);
        assertTrue(RingtoneAdapter.mediaPlayer.isLooping());
        show(R.id.menu_loop);
        assertFalse(MainActivity.loop);
    }

    @Test
    public void heartAddsThenRemovesFavorite() {
        click(main, 0, R.id.img_fav);
        // The favorite count kept under "arraySize" goes from 0 to 1 and back on a second tap.
        assertEquals(1, PrefMemory.ReadArraySize(main, "arraySize"));
        assertEquals(FAV_OK, color(main, 0, R.id.img_fav));
        click(main, 0, R.id.img_fav);
        assertEquals(0, PrefMemory.ReadArraySize(main, "arraySize"));
        assertEquals(-1, PrefMemory.ReadStringPreferences(main, "a0"));
        assertEquals(FAV, color(main, 0, R.id.img_fav));
    }

    @Test
    public void favoritesListShowsAllCategoriesAndDropsUnhearted() {
        click(main, 0, R.id.img_fav);
        show(R.id.menu_b);
        click(main, 1, R.id.img_fav);
        show(R.id.menu_favorite);
        assertEquals("Favorites", main.getSupportActionBar().getTitle());
        // Favorites from different categories appear together in the order they were hearted.
        assertEquals(Arrays.asList("Rock Pigeon", "Mourning Dove"), titles(main));

        click(main, 0, R.id.img_fav);
        // Unhearting inside the favorites list removes the row at once and lowers the stored
        // count.
        assertEquals(Arrays.asList("Mourning Dove"), titles(main));
        assertEquals(1, PrefMemory.ReadArraySize(main, "arraySize"));
    }
}

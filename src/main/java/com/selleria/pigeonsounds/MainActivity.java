/*
 * Hosts the sound lists and switches among them from the options menu. onCreate stores this
 * activity and its fragment manager in static fields, which other classes read later, and then
 * shows the first category. The loop flag is also static. The menu toggles it, playback reads it,
 * and it outlives the activity, so tests reset it.
 */
package com.selleria.pigeonsounds;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.selleria.FragmentPack.FragmentClass;

public class MainActivity extends AppCompatActivity {
    public static boolean loop = false;
    public static Activity pub_activity;
    public static FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pub_activity = this;
        fragmentManager = getSupportFragmentManager();
        FragmentClass.FragmentA(fragmentManager);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The menu is rebuilt with its check mark taken from the static flag, so the loop state
        // survives recreation of the activity.
        menu.findItem(R.id.menu_loop).setChecked(loop);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_a:
                FragmentClass.FragmentA(fragmentManager);
                return true;
            case R.id.menu_b:
                FragmentClass.FragmentB(fragmentManager);
                return true;
            case R.id.menu_c:
                FragmentClass.FragmentC(fragmentManager);
                return true;
            case R.id.menu_favorite:
                FragmentClass.FragmentFavorite(fragmentManager);
                return true;
            case R.id.menu_loop:
                // Flips the flag and the visible check mark together; the sound picked next plays
                // looped or not depending on it.
                loop = !loop;
                item.setChecked(loop);
                return true;
        }
        // Any item not handled above goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    // demande les permissions de stockage pour l'activite donnee
    public void CheckPermission(Activity activity) {
        ActivityMenu.CheckPermission(activity);
    }
}

/*
 * Helpers shared by the tests. openMain goes through the menu's start button as a user would, and
 * idle moves the main looper's clock forward. The row helpers read the RecyclerView by adapter
 * position and need that row laid out; findViewHolderForAdapterPosition returns null otherwise,
 * and the call then throws.
 */
package com.selleria.pigeonsounds;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** Opens the screens as a user does, and reads what the sound lists show. */
class TestApp {

    static MainActivity openMain() {
        ActivityMenu menu = Robolectric.buildActivity(ActivityMenu.class).setup().get();
        menu.findViewById(R.id.start).performClick();
        // Builds MainActivity from the very intent the menu started, as the system would.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        idle();
        return main;
    }

    static void idle() {
        // 50 ms by default, enough for the posted work after a click.
        idle(50);
    }

    static void idle(long millis) {
        // Moves the paused main looper's clock forward, running every task due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static View row(MainActivity main, int position) {
        RecyclerView list = main.findViewById(R.id.listview);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(MainActivity main, int position, int viewId) {
        row(main, position).findViewById(viewId).performClick();
        idle();
    }

    static List<String> titles(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.listview);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView title = row(main, i).findViewById(R.id.tvTitle);
            // Ad rows have no title view, so they read as "ad".
            titles.add(title == null ? "ad" : title.getText().toString());
        }
        return titles;
    }

    static int color(MainActivity main, int position, int viewId) {
        ImageView image = row(main, position).findViewById(viewId);
        // Assumes the icon's drawable is a GradientDrawable with one solid color, and returns that
        // color.
        return ((GradientDrawable) image.getDrawable()).getColor().getDefaultColor();
    }
}

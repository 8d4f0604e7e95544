/*
 * Runs the app's launch path once, outside any assertion, to look at it. The test drives
 * ActivityMenu through its lifecycle until it is visible and lets queued work run. It then prints
 * the screen's class and title, and the title of any dialog on top. Finally it draws the window's
 * root view into a bitmap and writes it as a PNG.
 */
package com.selleria.pigeonsounds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as Android would (create, start, resume ActivityMenu), says which screen shows and
 *  saves a picture of its window: mvn -q test -Dtest=RunApp -> target/screens/menu.png */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void start() throws Exception {
        // visible() attaches the window, so the decor view can be measured and drawn below.
        ActivityMenu menu = Robolectric.buildActivity(ActivityMenu.class).create().start().resume().visible().get();
        // Runs work posted during launch, such as a dialog being shown.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Showing: " + menu.getClass().getSimpleName() + " (" + menu.getTitle() + ")");
        // Null when launch showed no dialog; a dialog that was already closed is skipped by
        // isShowing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog on top of it: " + shadowOf(dialog).getTitle());
        }
        View root = menu.getWindow().getDecorView().getRootView();
        // createBitmap throws on a width or height of 0, so an unlaid window still gives a 1×1
        // image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/menu.png");
        // Creates target/screens under the working directory when it does not exist yet.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Saved " + out.getAbsolutePath());
    }
}

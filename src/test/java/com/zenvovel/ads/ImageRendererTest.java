/*
 * Tests ImageRenderer against a local HTTP server that is started on a free loopback port before
 * each test and stopped after it. The server answers two paths: an 8×4 PNG and a body that is not
 * an image, while any other path gets the server's own 404. Each test renders an IMAGE AdResponse
 * into a new FrameLayout and waits until the shared listener records a view or an error. It then
 * checks those fields.
 */
package com.zenvovel.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;
import com.zenvovel.ads.renderers.modules.AdRenderer;
import com.zenvovel.ads.renderers.modules.ImageRenderer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageRendererTest {
    HttpServer server;
    String base;
    /**
     * Set by the listener, and render polls this field and error to learn that the renderer has
     * answered.
     */
    View delivered;
    AdError error;
    /**
     * JUnit makes a new instance for each test, so this count of onAdClicked calls always starts
     * at zero.
     */
    int clicks;

    AdRenderer.RenderListener listener = new AdRenderer.RenderListener() {
        @Override public void onAdRendered(View view) { delivered = view; }
        @Override public void onAdFailed(AdError adError) { error = adError; }
        @Override public void onAdClicked() { clicks++; }
    };

    @Before
    public void serve() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The served image is 8 wide and 4 high, and deliversTheImage checks for that width of 8.
        Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, and base reads the chosen port back once the
        // server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/ad.png", png.toByteArray());
        serve("/broken.png", "not an image".getBytes());
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    void serve(String path, byte[] body) {
        server.createContext(path, exchange -> {
            // The length given is the exact body size, so the response goes out with a fixed
            // Content-Length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @After
    public void stop() {
        server.stop(0);
    }

    void render(String imageUrl) throws InterruptedException {
        AdResponse response = new AdResponse(Collections.singleton(AdFormat.IMAGE), imageUrl);
        // canRender must hold even for a null URL, because noImageUrlIsNoFill relies on it to
        // reach onRender.
        assertTrue(ImageRenderer.canRender(response));
        new ImageRenderer(new FrameLayout(RuntimeEnvironment.getApplication()), response, listener).onRender(RuntimeEnvironment.getApplication());
        // Polls at most 250 times with a 20 ms sleep, about 5 seconds, and stops as soon as a view
        // or an error arrives.
        for (int i = 0; i < 250 && delivered == null && error == null; i++) {
            // Runs anything queued on the main looper, so callbacks the renderer posts there can
            // reach the listener.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void deliversTheImage() throws Exception {
        render(base + "/ad.png");
        assertNull(error);
        assertEquals(8, ((BitmapDrawable) ((ImageView) delivered).getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void reportsTheClick() throws Exception {
        render(base + "/ad.png");
        delivered.performClick();
        assertEquals(1, clicks);
    }

    @Test
    public void noImageUrlIsNoFill() throws Exception {
        render(null);
        assertEquals(AdError.NO_FILL, error);
        assertNull(delivered);
    }

    @Test
    public void imageThatCannotBeFetchedIsNoFill() throws Exception {
        // No context matches this path, so the server replies 404.
        render(base + "/missing.png");
        assertEquals(AdError.NO_FILL, error);
        assertNull(delivered);
    }

    @Test
    public void imageThatCannotBeDecodedIsNoFill() throws Exception {
        render(base + "/broken.png");
        assertEquals(AdError.NO_FILL, error);
        assertNull(delivered);
    }
}

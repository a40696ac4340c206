/*
 * Tests PicLoadUtil against a loopback com.sun HttpServer on a free port that serves one 8x8 PNG
 * at /pic.png. The server is started before each test and stopped after it. The loadUrl test polls
 * the main looper until the ImageView has a drawable; the loadResource test passes a null id and
 * expects no drawable.
 */
package com.qualelia.shoppingguide.util.picload;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PicLoadUtilTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // For PNG the quality argument is ignored, since the format is lossless.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] body = png.toByteArray();
        // Port 0 takes a free port, and backlog 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/pic.png", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            // The fixed length matches the body, so the client reads exactly those bytes.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        // Stops with no delay, so each test gets a fresh server on its own port.
        server.stop(0);
    }

    private ImageView imageView() {
        ImageView imageView = new ImageView(RuntimeEnvironment.getApplication());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(50, 50));
        return imageView;
    }

    @Test
    public void loadUrlPutsThePictureAtTheAddressIntoTheView() throws Exception {
        ImageView imageView = imageView();
        PicLoadUtil.loadUrl(RuntimeEnvironment.getApplication(),
                " //127.0.0.1:" + server.getAddress().getPort() + "/pic.png", imageView);
        // Polls up to 100 times at 50 ms, about five seconds, idling the main looper so that
        // results posted there are applied.
        for (int i = 0; i < 100 && imageView.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(imageView.getDrawable());
    }

    @Test
    public void loadResourceOfNoIdLoadsNothing() {
        ImageView imageView = imageView();
        PicLoadUtil.loadResource(RuntimeEnvironment.getApplication(), null, imageView);
        // One idle runs anything already posted before the view is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(imageView.getDrawable());
    }
}

package com.qualelia.shoppingguide.testutil;

import android.os.Looper;

import com.dtk.lib_net.api.ApiHelper;
import com.qualelia.shoppingguide.stub.ApiStubServer;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;

import static org.robolectric.Shadows.shadowOf;

// Starts the stand-in API server once for the test run and waits for what the app loads from it
public final class TestApi {

    private static String url;

    public static String startServer() throws Exception {
        if (url == null) {
            url = new ApiStubServer(ApiStubServer.DATA_FILE, 0).start().url();
        }
        System.setProperty(ApiHelper.SERVER_PROPERTY, url);
        return url;
    }

    // Points the app at a port where nothing answers, so that every request fails, until restored
    public static void breakServer() throws Exception {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            System.setProperty(ApiHelper.SERVER_PROPERTY, "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
    }

    public static void restoreServer() throws Exception {
        System.clearProperty(ApiHelper.SERVER_PROPERTY);
        startServer();
    }

    // Runs the main looper until the condition holds (network answers arrive on other threads)
    public static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!condition.getAsBoolean()) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    // Runs the main looper for a second, so that answers still on the way arrive
    public static void idleASecond() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public static <T> T await(Observable<T> observable) {
        AtomicReference<Object> result = new AtomicReference<>();
        observable.subscribe(result::set, result::set);
        idleUntil(() -> result.get() != null);
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }
}

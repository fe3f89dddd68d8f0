package com.zenrevel.tv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenrevel.tv.manager.AppInfoSPManager;

import java.io.IOException;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Starts the server stand-in (stubs/server) in this process on a free port, once per test sandbox,
 * and points the app's api and play settings at it (http://127.0.0.1:PORT/).
 */
public class TestServer {

    private static StubServer server;

    public static StubServer start() {
        try {
            if (server == null) {
                server = StubServer.start(0, "stubs/server/data");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String url = "http://127.0.0.1:" + server.port() + "/";
        AppInfoSPManager.getInstance().setApiDomain(url);
        AppInfoSPManager.getInstance().setApiPlay(url);
        return server;
    }

    /** Runs the main looper until done returns true; fails after 10 s. */
    public static void await(Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!done.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("no reply within 10 s");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

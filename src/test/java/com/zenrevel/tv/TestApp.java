package com.zenrevel.tv;

import com.zenrevel.tv.manager.AppInfoSPManager;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

/**
 * Robolectric's test application (found by its name beside App): each test starts with the app's
 * process-wide singletons cleared, as a fresh process would have them, and with the api settings
 * pointing at the server stand-in on this machine.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        clear(AppInfoSPManager.class, "instance");
        clear(EventBus.class, "defaultInstance");
        super.onCreate();
        TestServer.start();
    }

    private static void clear(Class<?> type, String field) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

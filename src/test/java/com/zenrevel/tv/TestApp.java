package com.zenrevel.tv;

import com.zenrevel.tv.manager.AppInfoSPManager;
import com.zenrevel.tv.model.DBManager;
import com.zenrevel.tv.model.DownloadMovieService;
import com.zenrevel.tv.model.MovieService;

import de.greenrobot.event.EventBus;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * Robolectric's test application (found by its name beside App): each test starts with the app's
 * process-wide singletons cleared, as a fresh process would have them, and with the api settings
 * pointing at the server stand-in on this machine. ButterKnife's click debouncer is switched back on:
 * it re-enables itself by a runnable posted to the main looper, which Robolectric drops between
 * tests.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        clear(AppInfoSPManager.class, "instance");
        clear(EventBus.class, "defaultInstance");
        clear(DBManager.class, "instance");
        clear(DownloadMovieService.class, "movieService");
        // the downloader (Aria) keeps its manager, database, queue and schedulers in singletons
        for (String aria : new String[]{"core.AriaManager", "orm.DelegateWrapper", "orm.SqlHelper",
                "core.queue.DTaskQueue", "core.scheduler.TaskSchedulers"}) {
            clear(aria, "INSTANCE");
        }
        clear("core.AriaConfig", "Instance");
        clear(MovieService.class, "movieService");
        clear(com.zenrevel.tv.cyberlink.engine.DLNAContainer.class, "instance");
        set(DebouncingOnClickListener.class, "enabled", true);
        super.onCreate();
        TestServer.start();
    }

    private static void clear(String ariaClass, String field) {
        try {
            clear(Class.forName("com.arialyy.aria." + ariaClass), field);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clear(Class<?> type, String field) {
        set(type, field, null);
    }

    private static void set(Class<?> type, String field, Object value) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Mirrors the app's live activities in a static stack. init registers lifecycle callbacks that
 * push each activity when it is created and remove it when it is destroyed, so the top is the most
 * recently created one still alive. init should run once, because each further call adds another
 * callback set that pushes the same activity again.
 */
package com.zenrevel.tv.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Stack;

/**
 * Keeps the stack of the app's open activities, fed by the application's lifecycle callbacks.
 */
public class ActivityManager {

    private static final Stack<Activity> activities = new Stack<>();

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.push(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // remove takes the activity out wherever it sits, not just from the top, and drops
                // only one copy.
                activities.remove(activity);
            }
        });
    }
}

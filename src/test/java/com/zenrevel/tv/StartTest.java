/*
 * Covers the first launch as the user sees it. SplashActivity shows the agreement fragment.
 * Agreeing stores the choice and puts the ad into the splash container, and MainActivity starts
 * only after two seconds; refusing skips the ad and goes straight to MainActivity. MainActivity
 * then shows four labelled tabs. The stored choice is read and set through AppInfoSPManager, so a
 * test can also start from the agreed state.
 */
package com.zenrevel.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import com.zenrevel.tv.activity.SplashActivity;
import com.zenrevel.tv.fragment.AgreementFragment;
import com.zenrevel.tv.manager.AppInfoSPManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The program's start: splash, first-run agreement, splash ad, then the main screen's four tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Runs the tasks already queued on the paused main looper without moving the clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AgreementFragment agreement(SplashActivity splash) {
        // Looks the agreement up by its tag; the result is null when the splash did not show it.
        return (AgreementFragment) splash.getSupportFragmentManager().findFragmentByTag("agreeToUse");
    }

    @Test
    public void agreeingIsRememberedShowsTheAdThenTheMainScreenWithFourTabs() {
        // The agree path runs with these three permissions already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        agreement(splash).getView().findViewById(R.id.tv_agree).performClick();
        idle();

        // Agreeing stores true as the first-enter flag.
        assertTrue(AppInfoSPManager.getInstance().getFirstEnterApp());
        FrameLayout container = splash.findViewById(R.id.splash_container);
        assertEquals(1, container.getChildCount());
        // Nothing is started while the ad shows; the move to the main screen waits for the clock.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Moving the clock two seconds lets the splash start MainActivity and finish itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        String[] labels = {"首页", "编辑", "作品", "关于"};
        // The tab count and each tab's text view are checked against the four labels, in order.
        assertEquals(labels.length, tabs.getTabCount());
        for (int i = 0; i < labels.length; i++) {
            TextView label = tabs.getChildTabViewAt(i).findViewById(R.id.text_view);
            assertEquals(labels[i], label.getText().toString());
        }
    }

    @Test
    public void refusingGoesStraightToMainAndAsksAgainNextStart() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        agreement(splash).getView().findViewById(R.id.tv_disagree).performClick();
        idle();

        // Refusing leaves the flag false and adds no ad.
        assertFalse(AppInfoSPManager.getInstance().getFirstEnterApp());
        FrameLayout container = splash.findViewById(R.id.splash_container);
        assertEquals(0, container.getChildCount());
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // A second splash in the same test asks again, since nothing was stored.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertNotNull(agreement(again));
    }

    @Test
    public void onceAgreedTheSplashShowsTheAdWithoutAsking() {
        // Starts from the agreed state: there is no agreement fragment, and the ad goes straight
        // into the container.
        AppInfoSPManager.getInstance().setFirstEnterApp(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertNull(agreement(splash));
        FrameLayout container = splash.findViewById(R.id.splash_container);
        assertEquals(1, container.getChildCount());
    }
}

/*
 * Launches SplashActivity and taps the agree button if the first-run agreement shows. It then
 * waits out the splash, opens MainActivity from the intent the splash started, prints the screen's
 * class and tab labels, and writes the drawn window to a PNG. It has no assertions; it reports
 * only by printing.
 */
package com.zenrevel.tv;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import com.zenrevel.tv.activity.SplashActivity;
import com.zenrevel.tv.fragment.AgreementFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (README): launches SplashActivity under Robolectric, agrees to the first-run
 * agreement as a user would, follows the splash to the main screen, prints the screen and its tab
 * labels and saves a screenshot to target/start/main.png. Not part of the test run (no Test in
 * its name); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // visible() attaches the window, so the decor view is laid out and has a size to draw.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        AgreementFragment agreement = (AgreementFragment) splash.getSupportFragmentManager().findFragmentByTag("agreeToUse");
        // The agreement fragment is absent once the agreement has been accepted, and then the tap
        // is skipped.
        if (agreement != null) {
            System.out.println("First run: agreement shown, tapping 同意");
            agreement.getView().findViewById(R.id.tv_agree).performClick();
        }
        // Two seconds of looper time let the splash move on; StartTest shows that nothing is
        // started before then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("Screen shown: " + main.getClass().getName());
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        StringBuilder labels = new StringBuilder();
        // Labels are joined with " | ", with no separator before the first.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            labels.append(i == 0 ? "" : " | ")
                    .append(((TextView) tabs.getChildTabViewAt(i).findViewById(R.id.text_view)).getText());
        }
        System.out.println("Tabs: " + labels);

        View root = main.getWindow().getDecorView();
        // The bitmap takes the decor view's size, which the qualifiers above set: 360×640 dp at
        // xhdpi, with 2 px per dp.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/main.png");
        // Creates target/start if it is absent; the path is relative to the working directory.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}

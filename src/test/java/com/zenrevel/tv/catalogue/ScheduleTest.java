/*
 * Opens MainMovieFragment in RecommendTest's host and checks the calendar screen against values
 * worked out here from the device clock. The date strip must have one entry per day of the current
 * month. The release list must have one entry per Monday, Wednesday and Saturday of that month,
 * and its first row shows the earliest of those dates as yyyy-MM-dd. The test then taps the second
 * day and checks that the selection dot moves to it.
 */
package com.zenrevel.tv.catalogue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.TestServer;
import com.zenrevel.tv.fragment.MainMovieFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 追剧日历: this month's days and the month's releases from the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {

    /**
     * Lays a list out at 4000 by 40000 pixels so that a full month's strip and a month of releases
     * all get view holders.
     */
    private static RecyclerView laid(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 4000, 40000);
        return rv;
    }

    @Test
    public void monthStripAndReleasesOfTheMonth() {
        MainMovieFragment f = MainMovieFragment.newInstance();
        RecommendTest.host(f);
        View root = f.getView();
        TestServer.await(() -> laid(root, R.id.rv_movie).getAdapter() != null);
        assertEquals("追剧日历", ((TextView) root.findViewById(R.id.tv_title)).getText().toString());

        // Counts this month's Mondays, Wednesdays and Saturdays. For a 30-day month starting on a
        // Monday that is 5+4+4 = 13 releases, and the first date is the 1st.
        Calendar c = Calendar.getInstance();
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int releases = 0;
        String first = null;
        for (int d = 1; d <= days; d++) {
            c.set(Calendar.DAY_OF_MONTH, d);
            int w = c.get(Calendar.DAY_OF_WEEK);
            if (w == Calendar.MONDAY || w == Calendar.WEDNESDAY || w == Calendar.SATURDAY) {
                releases++;
                if (first == null) first = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
            }
        }
        RecyclerView strip = laid(root, R.id.rv_date);
        assertEquals(days, strip.getAdapter().getItemCount());
        RecyclerView list = laid(root, R.id.rv_movie);
        assertEquals(releases, list.getAdapter().getItemCount());
        assertEquals(first, ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_movie_address)).getText().toString());

        // Clicking strip index 1 and idling re-binds the strip. The strip is laid out again so its
        // holders show the new state, with the dot visible at index 1 and hidden at index 0.
        View day = strip.findViewHolderForAdapterPosition(1).itemView;
        day.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        strip = laid(root, R.id.rv_date);
        assertEquals(View.VISIBLE, strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.view_movie_dote).getVisibility());
        assertEquals(View.INVISIBLE, strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_movie_dote).getVisibility());
    }
}

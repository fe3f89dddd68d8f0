package com.zenrevel.tv.catalogue;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zenrevel.tv.R;
import com.zenrevel.tv.TestServer;
import com.zenrevel.tv.bean.VideoChannel;
import com.zenrevel.tv.fragment.MainIndexTypeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 频道: the grid of one channel from the server stand-in, narrowed by its filter rows.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    /**
     * Lenient JSON with single quotes and bare keys, which Gson's fromJson accepts; each filter
     * row starts with 全部.
     */
    private static final String MOVIES = "{id:1,title:'电影',genre:['全部','动作','喜剧','科幻'],"
            + "area:['全部','大陆','美国'],year:['全部','2021','2020','2019']}";

    private static String titles(RecyclerView rv) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Reads each holder's name and joins them with spaces.
            s.append(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvName)).getText()).append(' ');
        }
        return s.toString().trim();
    }

    private static void pick(View root, int row, String label) {
        RecyclerView rv = root.findViewById(row);
        // A 4000×200 exact layout is wide enough for the row to lay out every label as a child, so
        // the loop below can find it.
        rv.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 4000, 200);
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Clicks every child whose text equals the label.
            if (label.contentEquals(((TextView) rv.getChildAt(i)).getText())) rv.getChildAt(i).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void channelGridNarrowsByAreaThenGenre() {
        VideoChannel channel = new Gson().fromJson(MOVIES, VideoChannel.class);
        MainIndexTypeFragment f = MainIndexTypeFragment.newInstance(1, channel);
        RecommendTest.host(f);
        View root = f.getView();
        // Unfiltered, the grid holds three titles.
        TestServer.await(() -> RecommendTest.list(root, R.id.rv_movie).getAdapter().getItemCount() == 3);
        assertEquals("下拉筛选", ((TextView) root.findViewById(R.id.tv_all_type)).getText().toString());

        pick(root, R.id.scrollView_area, "大陆");
        TestServer.await(() -> RecommendTest.list(root, R.id.rv_movie).getAdapter().getItemCount() == 2);
        assertEquals("笑闹一家人 动作先锋", titles(RecommendTest.list(root, R.id.rv_movie)));

        pick(root, R.id.scrollView_type, "喜剧");
        TestServer.await(() -> RecommendTest.list(root, R.id.rv_movie).getAdapter().getItemCount() == 1);
        assertEquals("笑闹一家人", titles(RecommendTest.list(root, R.id.rv_movie)));
        // The summary joins area, genre and year with ·, and the year, not yet chosen, still reads
        // 全部.
        assertEquals("大陆·喜剧·全部", ((TextView) root.findViewById(R.id.tv_all_type)).getText().toString());

        pick(root, R.id.scrollView_year, "2019");
        // No title matches 2019 together with the other two filters, so the grid empties.
        TestServer.await(() -> RecommendTest.list(root, R.id.rv_movie).getAdapter().getItemCount() == 0);
    }
}

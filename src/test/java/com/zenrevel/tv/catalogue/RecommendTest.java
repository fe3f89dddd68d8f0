/*
 * Hosts MainIndexRecommendFragment in a bare FragmentActivity and checks the home feed it builds:
 * one MultiTypeAdapter list whose first item is a banner result, followed by album items. host()
 * and list() are also used by the other catalogue tests. Tests wait until three albums are
 * present, then check the album row and its more link, the banner pager and pull-to-refresh. The
 * more link and the banner each start ExplorerDetailActivity with the album's name and id, while
 * pull-to-refresh reloads the feed.
 */
package com.zenrevel.tv.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.TestServer;
import com.zenrevel.tv.activity.ExplorerDetailActivity;
import com.zenrevel.tv.bean.HomeBannerResult;
import com.zenrevel.tv.bean.NewHomeMovieAlbum;
import com.zenrevel.tv.fragment.MainIndexRecommendFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 首页推荐, hosted as a tab page would host it: banner carousel, then album rows (the ad row
 * stays off: AppConfig.getHomeAdBanner() returns 0).
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendTest {

    /**
     * commitNow attaches the fragment synchronously, so its view exists as soon as host returns.
     * android.R.id.content is the activity's root container.
     */
    static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    /**
     * The id names a wrapper whose nested recycler_view is the real list. EXACTLY specs with a
     * 20000 pixel height let the list lay out every row at once instead of only a screen's worth.
     */
    static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id).findViewById(R.id.recycler_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /**
     * Casts to the project's MultiTypeAdapter to read the raw item list, which mixes banner and
     * album beans.
     */
    private static List<?> items(RecyclerView rv) {
        return ((com.zenrevel.tv.widget.multitype.MultiTypeAdapter) rv.getAdapter()).getItems();
    }

    /**
     * Counts only NewHomeMovieAlbum items, so the banner is left out. For the feed checked here
     * the count is 3 while the list size is 4.
     */
    private static int albums(RecyclerView rv) {
        int n = 0;
        for (Object o : items(rv)) n += o instanceof NewHomeMovieAlbum ? 1 : 0;
        return n;
    }

    @Test
    public void firstLoadShowsBannerThenAlbumsAndMoreOpensTheAlbum() {
        MainIndexRecommendFragment f = MainIndexRecommendFragment.newInstance();
        FragmentActivity a = host(f);
        // The list is re-found and re-laid on every poll because the adapter fills asynchronously.
        TestServer.await(() -> albums(list(f.getView(), R.id.rv_movie)) == 3);
        RecyclerView rv = list(f.getView(), R.id.rv_movie);
        List<?> items = items(rv);
        assertTrue(items.get(0) instanceof HomeBannerResult);
        assertEquals(4, items.size());
        // Position 1 is the first album row, because position 0 holds the banner.
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("本周热播", ((TextView) row.findViewById(R.id.tv_item_main_index_recommend_movie_title)).getText().toString());
        RecyclerView posters = row.findViewById(R.id.recycler_view_item_main_index_movie);
        assertEquals(4, posters.getAdapter().getItemCount());

        // The more link must carry the row's album name and id as extras to the album screen.
        row.findViewById(R.id.tv_item_movie_explorer_more).performClick();
        Intent open = shadowOf(a.getApplication()).getNextStartedActivity();
        assertEquals(ExplorerDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("本周热播", open.getStringExtra("name"));
        assertEquals("1", open.getStringExtra("albumId"));
    }

    @Test
    public void albumBannerOpensTheAlbum() {
        MainIndexRecommendFragment f = MainIndexRecommendFragment.newInstance();
        FragmentActivity a = host(f);
        TestServer.await(() -> albums(list(f.getView(), R.id.rv_movie)) == 3);
        RecyclerView rv = list(f.getView(), R.id.rv_movie);
        // The banner pager holds two pages. The pager switches to the second page without
        // animation, and the looper is idled so that page's views exist before the loop looks for
        // the page whose caption matches the album.
        androidx.viewpager.widget.ViewPager pager = rv.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.rollpageview2).findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView t = pager.getChildAt(i).findViewById(R.id.tv_index_banner);
            if ("本周热播".contentEquals(t.getText())) page = pager.getChildAt(i);
        }
        page.findViewById(R.id.iv_index_banner).performClick();
        Intent open = shadowOf(a.getApplication()).getNextStartedActivity();
        assertEquals(ExplorerDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("albumId"));
    }

    @Test
    public void pullingTheFeedDownReloadsTheFirstPage() {
        MainIndexRecommendFragment f = MainIndexRecommendFragment.newInstance();
        host(f);
        TestServer.await(() -> albums(list(f.getView(), R.id.rv_movie)) == 3);
        // The pull-to-refresh frame is the first child of the rv_movie wrapper. Running 100 ms of
        // looper time first lets any pending posted setup finish before the touches arrive.
        PtrFrameLayout frame = (PtrFrameLayout) ((ViewGroup) f.getView().findViewById(R.id.rv_movie)).getChildAt(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        // A down at y=100, then moves every 20 pixels up to y=900, fakes an 800 pixel downward
        // drag. All events share one timestamp, and the up at 900 releases the drag, which must
        // leave the frame refreshing.
        for (int y = 100; y <= 900; y += 20) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t, y == 100 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 900, 0));
        assertTrue(frame.isRefreshing());
        // Each poll advances the main looper by 100 ms so the frame's timed completion can run.
        // The wait ends once isRefreshing turns false.
        TestServer.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !frame.isRefreshing();
        });
        // After the reload there are still three albums, so the first page replaced the old items
        // instead of being added to them.
        assertEquals(3, albums(list(f.getView(), R.id.rv_movie)));
    }
}

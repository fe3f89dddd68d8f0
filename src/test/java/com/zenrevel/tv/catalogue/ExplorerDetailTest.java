/*
 * Drives the album detail screen under Robolectric. open() sends the route through IntentManager,
 * checks that the started intent targets ExplorerDetailActivity, then builds and sets up that
 * activity with the same intent. grid() forces a layout so the list creates view holders the tests
 * can query. Each test waits on TestServer.await for the asynchronous load, then asserts on the
 * list, a toast or the intent the screen starts next.
 */
package com.zenrevel.tv.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.zenrevel.tv.R;
import com.zenrevel.tv.TestServer;
import com.zenrevel.tv.activity.ExplorerDetailActivity;
import com.zenrevel.tv.activity.VideoDetailActivity;
import com.zenrevel.tv.util.IntentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 专题详情: opened by its route, it lists the album's videos from the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ExplorerDetailTest {

    /**
     * The intent is taken from the application's started-activity queue rather than built here, so
     * the route's extras and target class are part of what is tested. getNextStartedActivity
     * removes the entry, so a later call sees only newer starts.
     */
    static ExplorerDetailActivity open(String name, String albumId) {
        Application app = RuntimeEnvironment.getApplication();
        IntentManager.start2ExplorerDetailActivity(app, name, albumId);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ExplorerDetailActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ExplorerDetailActivity.class, intent).setup().get();
    }

    /**
     * Without an explicit measure and layout the list has no size and binds no rows, so
     * findViewHolderForAdapterPosition would return null.
     */
    static RecyclerView grid(ExplorerDetailActivity a) {
        RecyclerView list = a.findViewById(R.id.view_movie_list);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void albumListsItsVideosAndAPosterOpensTheVideo() {
        ExplorerDetailActivity a = open("本周热播", "1");
        TextView title = a.findViewById(R.id.tv_title);
        assertEquals("本周热播", title.getText().toString());
        // The adapter is set only once the album reply is handled, so its presence marks the load
        // as done. grid() is re-run on each poll so every check uses a fresh layout.
        TestServer.await(() -> grid(a).getAdapter() != null);
        RecyclerView list = grid(a);
        assertEquals(4, list.getAdapter().getItemCount());
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_movie_name);
        assertEquals("长安夜行", first.getText().toString());
        // Clicking the first poster's name starts the video page. The expected videoId differs
        // from the album id because it is the first video's own id.
        first.performClick();
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("3", video.getStringExtra("videoId"));
    }

    @Test
    public void unknownAlbumShowsTheServerMessageAndNoList() {
        ExplorerDetailActivity a = open("旧专题", "999");
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("专题不存在", ShadowToast.getTextOfLatestToast());
        // A failed load leaves the adapter unset. The title still shows the name extra from the
        // intent, since the title does not come from the server.
        assertEquals(null, grid(a).getAdapter());
        assertEquals("旧专题", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void shareOffersTheAlbumPictureToWeChat() {
        ExplorerDetailActivity a = open("本周热播", "1");
        a.findViewById(R.id.iv_share).performClick();
        // The share click may post its work to the main looper, so the looper is idled before the
        // chooser intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The inner send intent is pinned to a fixed app package and carries the picture as a
        // stream extra.
        assertEquals("com.tencent.mm", send.getPackage());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}

/*
 * Covers the watch-history list and the favourites, using local records in MovieService and server
 * calls answered by TestServer. history() writes HistoryMovie rows directly, and list() and row()
 * read an activity's recycleView whether or not it wraps a RefreshRecyclerView. login() stores a
 * user id and token from the login API so that screens built afterwards act as signed in. The
 * history test builds day-grouped rows and deletes one in edit mode. The favour test toggles one
 * video's favour from the detail page and from the server list, checking both lists and the local
 * store.
 */
package com.zenrevel.tv.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenrevel.tv.R;
import com.zenrevel.tv.TestServer;
import com.zenrevel.tv.activity.FavorListActivity;
import com.zenrevel.tv.activity.VideoDetailActivity;
import com.zenrevel.tv.activity.ViewFavorListActivity;
import com.zenrevel.tv.activity.ViewHistoryListActivity;
import com.zenrevel.tv.bean.User;
import com.zenrevel.tv.http.HttpApiServiceProvider;
import com.zenrevel.tv.manager.AppInfoSPManager;
import com.zenrevel.tv.model.HistoryMovie;
import com.zenrevel.tv.model.MovieService;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.widget.RefreshRecyclerView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 观看历史, 收藏 from the detail page into the local list and the server list, each edited and
 * deleted through its own views.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryFavorTest {

    static RecyclerView list(Activity a) {
        View view = a.findViewById(R.id.recycleView);
        // Some screens use a RefreshRecyclerView wrapper whose inner recycler_view holds the
        // adapter, others a plain RecyclerView under the same id.
        RecyclerView list = view instanceof RefreshRecyclerView ? view.findViewById(R.id.recycler_view) : (RecyclerView) view;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static String row(Activity a, int pos, int id) {
        return ((TextView) list(a).findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Every record gets 300 of 1200 as its progress, which the list shows as 25%. ji is
     * zero-based, so ji 1 is shown as episode 2.
     */
    static void history(long videoId, String title, long ji, long at) {
        HistoryMovie m = new HistoryMovie();
        m.setVideoId(videoId);
        m.setTitle(title);
        m.setLastViewJi(ji);
        m.setLastViewTime(300);
        m.setTotalTime(1200);
        m.setTime(at);
        MovieService.getInstance().saveHistoryMovie(m);
    }

    @Test
    public void historyListsByDayAndDeletesTheSelectedRows() throws InterruptedException {
        // Two records fall on today and one three days back, so the list holds two day headers
        // plus three movies, five items in all. The newest movie sits at position 1, under the
        // first header.
        long now = System.currentTimeMillis();
        history(3, "长安夜行", 1, now);
        history(1, "星际归途", 0, now - 1000);
        history(5, "小龙冒险记", 2, now - 3L * 24 * 3600 * 1000);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        IntentManager.start2ViewHistoryListActivity(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        ViewHistoryListActivity a = Robolectric.buildActivity(ViewHistoryListActivity.class, intent).setup().get();

        assertEquals(5, list(a).getAdapter().getItemCount());
        assertEquals("今天", row(a, 0, R.id.tv_wacth_history_title));
        assertEquals("长安夜行", row(a, 1, R.id.tv_video_detail_history));
        assertEquals("观看至第2集 25%", row(a, 1, R.id.tv_video_detail_history_time));

        // Position 2 is the second movie under today's header. Outside edit mode, clicking a row
        // opens the detail page.
        list(a).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(VideoDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The first delete click comes before edit mode is on. tv_right then turns edit mode on,
        // which must show layout_del.
        click(a, R.id.tv_del);
        click(a, R.id.tv_right);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_del).getVisibility());
        // With nothing selected, delete only shows a prompt toast.
        click(a, R.id.tv_del);
        assertEquals("请选择要删除的历史记录", ShadowToast.getTextOfLatestToast());
        // In edit mode a row click ticks its checkbox instead of opening the page, and the delete
        // label shows the selected count.
        list(a).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("删除(1)", ((TextView) a.findViewById(R.id.tv_del)).getText().toString());
        assertTrue(((CheckBox) list(a).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_select)).isChecked());
        a.findViewById(R.id.tv_del).performClick();
        // Completion is signalled by a toast, so the test waits for it. Afterwards the list drops
        // from 5 rows to 4 and video 3's record is gone from MovieService.
        TestServer.await(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, list(a).getAdapter().getItemCount());
        assertEquals(4, MovieService.getInstance().getAllMoviesByTime().size());
        assertEquals(null, MovieService.getInstance().getHistoryMovie(3));
    }

    /**
     * Calls the login API synchronously through toBlocking and saves the returned id and token in
     * AppInfoSPManager, so the screens built afterwards find a signed-in user.
     */
    static void login() {
        JsonObject body = new JsonObject();
        body.addProperty("phone", "13800000000");
        body.addProperty("password", "123456");
        User u = HttpApiServiceProvider.getInstance().provideApiService()
                .login(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                .toBlocking().first().getData();
        AppInfoSPManager.getInstance().setUserId("" + u.getUserid());
        AppInfoSPManager.getInstance().setUsertoken(u.getToken());
    }

    @Test
    public void favourFromTheDetailPageShowsInBothListsAndIsRemovedFromThem() {
        // While signed out, the favour button starts the login screen instead of favouring.
        VideoDetailActivity logout = VideoDetailTest.open("1");
        TestServer.await(() -> VideoDetailTest.playing(logout) != null);
        click(logout, R.id.rl_videodetail_like);
        assertTrue(shadowOf(logout).getNextStartedActivity().getComponent().getClassName().endsWith("LoginActivity"));

        login();
        VideoDetailActivity a = VideoDetailTest.open("1");
        TestServer.await(() -> VideoDetailTest.playing(a) != null);
        click(a, R.id.rl_videodetail_like);
        TestServer.await(() -> "已收藏".equals(VideoDetailTest.text(a, R.id.tv_favor)));
        assertTrue(a.findViewById(R.id.iv_favor).isSelected());

        // The local favourites list shows the favoured video at position 1 of two rows.
        ViewFavorListActivity local = Robolectric.buildActivity(ViewFavorListActivity.class).setup().get();
        assertEquals(2, list(local).getAdapter().getItemCount());
        assertEquals("星际归途", row(local, 1, R.id.tv_name));

        // This server list is loaded before the unfavour, so it checks that a change made on the
        // detail page reaches a list that is already open.
        FavorListActivity open = Robolectric.buildActivity(FavorListActivity.class).setup().get();
        TestServer.await(() -> list(open).getAdapter().getItemCount() == 1);
        click(a, R.id.rl_videodetail_like); // unfavoured on the detail page, with nothing selected in the open list
        TestServer.await(() -> "收藏".equals(VideoDetailTest.text(a, R.id.tv_favor)));
        assertEquals(0, list(open).getAdapter().getItemCount());
        click(a, R.id.rl_videodetail_like);
        TestServer.await(() -> "已收藏".equals(VideoDetailTest.text(a, R.id.tv_favor)));
        // Toasts are cleared so the later wait can only match the cancel toast.
        ShadowToast.reset();

        FavorListActivity server = Robolectric.buildActivity(FavorListActivity.class).setup().get();
        TestServer.await(() -> list(server).getAdapter().getItemCount() == 1);
        // Turning on edit mode, selecting the single row and deleting removes the favour on the
        // server. The open detail page then reads unfavoured without being touched.
        click(server, R.id.tv_right);
        list(server).findViewHolderForAdapterPosition(0).itemView.performClick();
        click(server, R.id.tv_del);
        TestServer.await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list(server).getAdapter().getItemCount());
        assertEquals("收藏", VideoDetailTest.text(a, R.id.tv_favor));

        // A final favour and unfavour on the detail page must leave the icon unselected and the
        // local favourites store empty.
        click(a, R.id.rl_videodetail_like);
        TestServer.await(() -> "已收藏".equals(VideoDetailTest.text(a, R.id.tv_favor)));
        click(a, R.id.rl_videodetail_like);
        TestServer.await(() -> "收藏".equals(VideoDetailTest.text(a, R.id.tv_favor)));
        assertFalse(a.findViewById(R.id.iv_favor).isSelected());
        assertEquals(0, MovieService.getInstance().getAllFavorMoviesByTime().size());
    }
}

package com.zenrevel.tv.cast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrevel.tv.R;
import com.zenrevel.tv.TestServer;
import com.zenrevel.tv.activity.ControlActivity;
import com.zenrevel.tv.bean.TvVideoDetailPlay;
import com.zenrevel.tv.bean.VideoDetailPlay;
import com.zenrevel.tv.cyberlink.engine.DLNAContainer;
import com.zenrevel.tv.cyberlink.engine.MultiPointController;
import com.zenrevel.tv.cyberlink.service.DLNAService;
import com.zenrevel.tv.fragment.SelectVideoItemFragment1;
import com.zenrevel.tv.util.IntentManager;

import de.greenrobot.event.EventBus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cybergarage.upnp.Action;
import org.cybergarage.upnp.ControlPoint;
import org.cybergarage.upnp.Device;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/**
 * 投屏: the control page pushes the episode to the chosen TV (a stand-in renderer) and
 * drives it; DLNAService keeps the device list in step with the renderers on the LAN.
 */
@RunWith(RobolectricTestRunner.class)
public class CastTest {
    private static final String RENDERER = "urn:schemas-upnp-org:device:MediaRenderer:1";
    /**
     * The 600 given here is what the page later shows as the total time, 00:10:00, and as the seek
     * bar's maximum.
     */
    private final Device tv = new Device("客厅电视", RENDERER, 600);
    private final MultiPointController c = new MultiPointController();

    private ControlActivity open(boolean select, String source, String url, List<VideoDetailPlay> plays) {
        if (select) {
            // Without a selected device the page has nothing to cast to, which the failure test
            // checks.
            DLNAContainer.getInstance().setSelectedDevice(tv);
        }
        TvVideoDetailPlay sticky = new TvVideoDetailPlay();
        sticky.setPlays(plays);
        // Sticky, so the page receives the episode list even though it is posted before the page
        // exists.
        EventBus.getDefault().postSticky(sticky);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // In these tests the source string picks the line: 50 casts the URL as given, 150 goes
        // through the local playlist proxy, and 250 fails to fetch; an empty URL fails.
        IntentManager.start2ControlActivity(host, "客厅电视", url, "长安夜行", source, 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ControlActivity.class, intent).setup().get();
    }

    private static List<VideoDetailPlay> plays(int source, String url) {
        List<VideoDetailPlay> plays = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            VideoDetailPlay p = new VideoDetailPlay();
            p.setId(i);
            p.setEpisode(i - 1);
            p.setVideoId(3);
            p.setSource(source);
            p.setTitle("第" + i + "集");
            p.setPlayUrl(url + i);
            plays.add(p);
        }
        return plays;
    }

    private String uri() {
        // Asks the TV's AV transport service for its media info and returns the URI it is playing.
        Action a = tv.getService(Device.AV_TRANSPORT).getAction("GetMediaInfo");
        a.postControlAction();
        return a.getArgumentValue("CurrentURI");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idles the looper so the work the click posted runs before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void directLineCastsAndRemoteControlsTheTv() {
        ControlActivity a = open(true, "50", "http://lan/clip.mp4", plays(50, "http://lan/ep"));
        // Casting completes asynchronously, so the test polls until the TV reports PLAYING.
        TestServer.await(() -> "PLAYING".equals(c.getTransportState(tv)));
        assertEquals("http://lan/clip.mp4", uri());
        assertEquals("正在投屏到 客厅电视", text(a, R.id.tv_state));
        assertEquals("长安夜行", text(a, R.id.tv_movie_name));

        // Moving the clock three seconds lets the page pick up the TV's position, 00:00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestServer.await(() -> text(a, R.id.current_time).equals("00:00:03"));
        assertEquals("00:10:00", text(a, R.id.total_time));
        assertEquals(600, ((SeekBar) a.findViewById(R.id.seek_bar)).getMax());

        click(a, R.id.iv_screen_tv_go);
        // The forward button steps 10 s, so 00:00:03 becomes 00:00:13.
        TestServer.await(() -> "00:00:13".equals(c.getPositionInfo(tv)));
        // The play row pauses and the play icon resumes, both on the same TV.
        click(a, R.id.ll_screen_tv_play);
        TestServer.await(() -> "PAUSED_PLAYBACK".equals(c.getTransportState(tv)));
        click(a, R.id.iv_screen_tv_play);
        TestServer.await(() -> "PLAYING".equals(c.getTransportState(tv)));
        click(a, R.id.iv_screen_tv_voice_up);
        // Volume steps by 5: up from 30 gives 35, then two downs, one through the row and one
        // through the icon, give 25.
        TestServer.await(() -> c.getVoice(tv) == 35);
        click(a, R.id.ll_screen_tv_voice_down);
        click(a, R.id.iv_screen_tv_voice_down);
        TestServer.await(() -> c.getVoice(tv) == 25);

        click(a, R.id.tv_change_device);
        // Changing the device closes the page.
        assertTrue(a.isFinishing());
    }

    @Test
    public void signedLineCastsTheProxiedAddressAndTheSheetSwitchesEpisode() {
        ControlActivity a = open(true, "150", "http://lan/v/3/1.html", plays(150, "http://lan/v/3/"));
        TestServer.await(() -> "PLAYING".equals(c.getTransportState(tv)));
        // the HD item, through the local playlist proxy
        assertTrue(uri(), uri().matches("http://[0-9.]+:8890/mdzzng\\?localip=http://[0-9.]+:8890&url=http://.*/media/3/1/index\\.m3u8&host=http://.*"));

        // Seeks to 100 s first, so the position of 00:00:00 checked below shows that the new
        // episode starts from its beginning.
        assertTrue(c.seek(tv, "00:01:40"));
        click(a, R.id.tv_select_play);
        RecyclerView sheet = ((SelectVideoItemFragment1) a.getSupportFragmentManager()
                .findFragmentByTag("SelectVideoItemFragment1")).getView().findViewById(R.id.recycleView);
        // The sheet is laid out by hand at 1080×1200 so holder views exist to click.
        sheet.measure(1080, 1200);
        sheet.layout(0, 0, 1080, 1200);
        assertEquals(3, sheet.getAdapter().getItemCount());
        // Position 1 is the second episode, so the title becomes 第2集.
        sheet.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_ji).performClick();
        TestServer.await(() -> text(a, R.id.tv_movie_name).equals("第2集")
                && "PLAYING".equals(c.getTransportState(tv)) && "00:00:00".equals(c.getPositionInfo(tv)));
    }

    @Test
    public void failuresShowOnThePageAndStepsStayInRange() {
        ControlActivity none = open(false, "50", "http://lan/clip.mp4", plays(50, "http://lan/ep"));
        // With no selected device, the page reports it and the TV receives nothing.
        assertEquals("未连接投屏设备", text(none, R.id.tv_state));
        assertEquals("NO_MEDIA_PRESENT", c.getTransportState(tv));

        ControlActivity badLine = open(true, "250", "http://lan/v/4/1.html", plays(250, "http://lan/v/4/"));
        assertEquals("投屏失败", text(badLine, R.id.tv_state));
        assertEquals("获取视频失败", ShadowToast.getTextOfLatestToast());

        ControlActivity refused = open(true, "50", "", plays(50, "http://lan/ep"));
        // An empty URL fails asynchronously, hence the wait; the page and a toast report the
        // failure.
        TestServer.await(() -> text(refused, R.id.tv_state).equals("投屏失败"));
        assertEquals("投屏失败，请重试", ShadowToast.getTextOfLatestToast());

        ControlActivity a = open(true, "50", "http://lan/clip.mp4", plays(50, "http://lan/ep"));
        TestServer.await(() -> "PLAYING".equals(c.getTransportState(tv)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TestServer.await(() -> text(a, R.id.current_time).equals("00:00:03"));
        click(a, R.id.iv_screen_tv_back);
        // Rewinding from 3 s stops at 00:00:00 and goes no lower.
        TestServer.await(() -> "00:00:00".equals(c.getPositionInfo(tv)));
        assertTrue(c.setVoice(tv, 98));
        click(a, R.id.iv_screen_tv_voice_up);
        // Volume is clamped: 98 plus 5 gives 100, and 3 minus 5 gives 0.
        TestServer.await(() -> c.getVoice(tv) == 100);
        assertTrue(c.setVoice(tv, 3));
        click(a, R.id.iv_screen_tv_voice_down);
        TestServer.await(() -> c.getVoice(tv) == 0);
    }

    @Test
    public void serviceListsRenderersOnTheLanAndDropsTheOnesThatLeave() {
        Device server = new Device("NAS", "urn:schemas-upnp-org:device:MediaServer:1", 0);
        // A renderer and a media server are plugged in; only the renderer should be listed.
        ControlPoint.plugIn(tv);
        ControlPoint.plugIn(server);
        try {
            // The container's own list is kept and checked as the service changes it.
            List<Device> devices = DLNAContainer.getInstance().getDevices();
            // Flags 0 and start id 1; the restart below uses start id 2.
            ServiceController<DLNAService> service = Robolectric.buildService(DLNAService.class).create().startCommand(0, 1);
            TestServer.await(() -> devices.contains(tv));
            assertFalse(devices.contains(server));
            DLNAContainer.getInstance().setSelectedDevice(tv);
            ControlPoint.unplug(tv);
            assertFalse(devices.contains(tv));
            // Unplugging the selected TV removes it from the list and clears the selection at
            // once.
            assertEquals(null, DLNAContainer.getInstance().getSelectedDevice());

            service.destroy();
            ControlPoint.plugIn(tv);
            service = Robolectric.buildService(DLNAService.class).create().startCommand(0, 2);
            TestServer.await(() -> devices.contains(tv));
            // After the service restarts, the TV is listed once, not twice.
            assertEquals(1, devices.size());
            service.destroy();
        } finally {
            // Unplugged in finally, so the devices do not outlive the test even when an assertion
            // fails.
            ControlPoint.unplug(tv);
            ControlPoint.unplug(server);
        }
    }
}

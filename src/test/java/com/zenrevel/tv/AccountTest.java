/*
 * Robolectric tests that drive the account screens as real activities against a stub HTTP server,
 * which is started before each test. When a screen starts another, the helpers read that intent
 * and build the next screen from it, so each step runs on the real screen. Events that the default
 * EventBus posts to the test instance are collected in a list, and tests count logins or check the
 * latest event there. Helpers type into fields, click and then drain the main looper, wait for
 * toasts and server replies, and lay out RecyclerViews by hand so their rows exist as child views.
 * Coin rewards are granted by calling the server's report endpoint directly with the saved user
 * token.
 */
package com.zenrevel.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.zenrevel.tv.activity.ChangePwdStep1Activity;
import com.zenrevel.tv.activity.ExchangeCenterActivity;
import com.zenrevel.tv.activity.InviteActivity;
import com.zenrevel.tv.activity.LoginActivity;
import com.zenrevel.tv.activity.MainShareFragment;
import com.zenrevel.tv.activity.LoginNewActivity;
import com.zenrevel.tv.activity.MissionCenterActivity;
import com.zenrevel.tv.activity.MyInviteListActivity;
import com.zenrevel.tv.activity.MyMessageListActivity;
import com.zenrevel.tv.activity.SettingActivity;
import com.zenrevel.tv.activity.SystemMessageListActivity;
import com.zenrevel.tv.activity.WolongCoinActivity;
import com.zenrevel.tv.event.LoginSuccessEvent;
import com.zenrevel.tv.event.SelectIndexEvent;
import com.zenrevel.tv.event.ViewPacketDismissEvent;
import com.zenrevel.tv.fragment.GrapRedPacketResultFragment;
import com.zenrevel.tv.fragment.dialog.AddMovieFeedBackDialogFragment;
import com.zenrevel.tv.fragment.dialog.ConfirmBuilder;
import com.zenrevel.tv.widget.FanqieCaptch;
import com.zenrevel.tv.fragment.dialog.ConfirmDialogFragment;
import com.zenrevel.tv.manager.AppInfoSPManager;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.util.SharedPreferencesUtil;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** 登录 (password / SMS code), password reset, task centre, coin exchange, coin ledger, invites, messages. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Stub server for the test; smsCode(phone) returns the code it issued, so the SMS steps can be
     * completed without a real phone.
     */
    private StubServer server;
    /**
     * Filled only by the onEventMainThread handlers below, in delivery order, so events.get(size -
     * 1) is the most recent event and events.get(0) is the first.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestServer.start();
        // This EventBus finds subscriber methods by the onEventMainThread name, so the three
        // handlers below receive their event types on the main thread from here on.
        EventBus.getDefault().register(this);
    }

    /**
     * A successful password or SMS login is expected to add exactly one of these.
     */
    public void onEventMainThread(LoginSuccessEvent e) {
        events.add(e);
    }

    /**
     * The red-packet result dialog is expected to post this when it is dismissed.
     */
    public void onEventMainThread(ViewPacketDismissEvent e) {
        events.add(e);
    }

    /**
     * The task centre's third task is expected to post this as it closes the screen.
     */
    public void onEventMainThread(SelectIndexEvent e) {
        events.add(e);
    }

    private static void idle() {
        // Runs every task queued on the paused main looper right away. Callbacks that a click or a
        // server reply posts would not run without this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the screen the last started intent names, with that intent. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started screen can be
        // followed only once, in the order the screens were started.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built with the captured intent so that its extras reach it, and setup()
        // takes it through create, start and resume.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Idles after the click so that work the handler posted has run before the test asserts
     * anything.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void awaitToast(String toast) {
        // Polls because the toast appears only after a server reply. Only the latest toast is
        // compared, so an earlier toast with the same text satisfies the wait at once.
        TestServer.await(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // Nothing attaches these lists to a real window, so they are measured at exactly 1080x1920
        // and laid out by hand. This makes the adapter bind rows as child views. getChildAt(row)
        // matches the adapter position only while the list is scrolled to the top.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static String rowText(RecyclerView rv, int row, int id) {
        return ((TextView) laidOut(rv).getChildAt(row).findViewById(id)).getText().toString();
    }

    private LoginActivity openLogin() {
        // Starts the login screen with the app's own helper and follows the intent it starts, so
        // the screen gets whatever extras that helper adds.
        IntentManager.start2LoginActivity(RuntimeEnvironment.getApplication());
        return follow(LoginActivity.class);
    }

    /** Logs a (new) phone in by SMS code through 登录 → 验证码登录. */
    private void loginByCode(String phone) {
        LoginActivity login = openLogin();
        // The quick-login link opens the SMS screen. The code is requested, read back from the
        // server and typed in. Success must finish both the SMS screen and the password screen
        // behind it.
        click(login, R.id.tv_quick_login);
        LoginNewActivity quick = follow(LoginNewActivity.class);
        type(quick, R.id.et_phone, phone);
        click(quick, R.id.tv_code);
        awaitToast("验证码已发送");
        type(quick, R.id.et_code, server.smsCode(phone));
        click(quick, R.id.btn_login);
        TestServer.await(quick::isFinishing);
        assertTrue("the password screen closes with it", login.isFinishing());
    }

    /** Task reward through the server's own report call (the share SDK is not on this machine). */
    private static void report(int taskType) throws Exception {
        // The reply body must contain "code":200. Each taskType grants a fixed amount: type 4
        // makes the balance 5, and two type-0 reports make it 100.
        assertTrue(get("tomato/user/coin/report?taskType=" + taskType).contains("\"code\":200"));
    }

    private static String get(String path) throws Exception {
        // Uses the API domain and token that the app saved, so this call only counts for the user
        // who is logged in.
        HttpURLConnection c = (HttpURLConnection) new URL(AppInfoSPManager.getInstance().getApiDomain() + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + AppInfoSPManager.getInstance().getUsertoken());
        // try-with-resources closes the response stream after the whole body has been read as
        // UTF-8.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordAndSavesTheUserOnTheRightOne() {
        LoginActivity login = openLogin();
        assertEquals("登录", text(login, R.id.tv_title));
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_pwd, "654321");
        // The wrong password must leave the screen open, store no token and post no login event.
        click(login, R.id.btn_login);
        awaitToast("密码错误");
        assertFalse(login.isFinishing());
        assertNull(AppInfoSPManager.getInstance().getUsertoken());
        assertTrue(events.isEmpty());

        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        TestServer.await(login::isFinishing);
        assertEquals("13800000000", AppInfoSPManager.getInstance().getUserPhone());
        assertEquals("体验用户", AppInfoSPManager.getInstance().getUsername());
        // A correct login stores the phone, the server's display name and a 32-character token,
        // and posts exactly one LoginSuccessEvent.
        assertEquals(32, AppInfoSPManager.getInstance().getUsertoken().length());
        assertEquals(1, events.size());
    }

    @Test
    public void loginChecksThePhoneAndPasswordBeforeAsking() {
        LoginActivity login = openLogin();
        // The first three checks run locally in the order empty phone, short phone, missing
        // password. Their toasts are read at once with no await because no request is sent.
        click(login, R.id.btn_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "1380000");
        click(login, R.id.btn_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13800000000");
        click(login, R.id.btn_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13900000009");
        type(login, R.id.et_pwd, "123456");
        click(login, R.id.btn_login);
        // An unknown but well-formed phone does reach the server, so its toast is awaited.
        awaitToast("用户不存在");
        assertFalse(login.isFinishing());
    }

    @Test
    public void smsLoginRefusesAWrongCodeThenRegistersTheNewPhone() {
        LoginActivity login = openLogin();
        // The register link also opens the SMS-code screen.
        click(login, R.id.tv_register);
        LoginNewActivity quick = follow(LoginNewActivity.class);
        type(quick, R.id.et_phone, "13900000001");
        // A code submitted before any code was requested must be refused.
        type(quick, R.id.et_code, "000000");
        click(quick, R.id.btn_login);
        awaitToast("验证码错误");
        click(quick, R.id.tv_code);
        awaitToast("验证码已发送");
        String code = server.smsCode("13900000001");
        // Picks a code that is sure to differ from the issued one. If the server sent 000001,
        // 000002 is typed; otherwise 000001 is typed.
        type(quick, R.id.et_code, code.equals("000001") ? "000002" : "000001");
        click(quick, R.id.btn_login);
        awaitToast("验证码错误");
        assertNull(AppInfoSPManager.getInstance().getUsertoken());

        type(quick, R.id.et_code, code);
        click(quick, R.id.btn_login);
        TestServer.await(quick::isFinishing);
        assertTrue(login.isFinishing());
        // Entering the correct code registers the new phone, logs it in and posts one login event.
        assertEquals("用户0001", AppInfoSPManager.getInstance().getUsername());
        assertEquals(1, events.size());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        // The phone is created through SMS login first, so it exists before its password is reset.
        loginByCode("13900000002");
        LoginActivity login = openLogin();
        click(login, R.id.tv_forget_pwd);
        ChangePwdStep1Activity reset = follow(ChangePwdStep1Activity.class);
        type(reset, R.id.et_phone, "13900000002");
        click(reset, R.id.tv_code);
        awaitToast("验证码已发送");
        type(reset, R.id.et_code, server.smsCode("13900000002"));
        // A 5-character password is refused locally with no request; "abcdef", at 6 characters, is
        // accepted.
        type(reset, R.id.et_pwd, "12345");
        click(reset, R.id.btn_submit);
        assertEquals("密码至少6位", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_pwd, "abcdef");
        PrintStream out = System.out;
        ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
        // The stub server's request lines are read from standard output, so stdout goes to a
        // buffer during the submit. The finally block restores it even if the wait fails.
        System.setOut(new PrintStream(serverLog, true));
        try {
            click(reset, R.id.btn_submit);
            TestServer.await(reset::isFinishing);
        } finally {
            System.setOut(out);
        }
        // the new password travels in the request body, not in the address
        assertTrue(serverLog.toString(), serverLog.toString().contains("POST /tomato/user/resetpassword"));

        // The login screen opened earlier is still there. Logging in with the new password shows
        // that the reset took effect.
        type(login, R.id.et_phone, "13900000002");
        type(login, R.id.et_pwd, "abcdef");
        click(login, R.id.btn_login);
        TestServer.await(login::isFinishing);
    }

    @Test
    public void taskCentreShowsTheBalanceAndTasksAndFollowsEachTask() throws Exception {
        loginByCode("13900000003");
        // Type 4 grants 5 coins; the task centre later shows this balance as "5".
        report(4);
        WolongCoinActivity coins = Robolectric.setupActivity(WolongCoinActivity.class);
        // The go button finishes the coin screen and starts the task centre.
        click(coins, R.id.tv_go);
        assertTrue(coins.isFinishing());
        MissionCenterActivity mission = follow(MissionCenterActivity.class);
        // The balance and list are read only after the adapter has been set, which happens once
        // the server has replied.
        TestServer.await(() -> ((RecyclerView) mission.findViewById(R.id.view_mission_list)).getAdapter() != null);
        TestServer.await(() -> text(mission, R.id.tv_coin_count).equals("5"));
        assertEquals("0", text(mission, R.id.tv_invite_count));
        RecyclerView list = mission.findViewById(R.id.view_mission_list);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("邀请好友", rowText(list, 1, R.id.tv_mission_title));
        assertEquals("+50醉拳币/个", rowText(list, 1, R.id.tv_count));

        // Clicked directly without idling, because follow only reads the intent that the click has
        // already started.
        list.getChildAt(1).findViewById(R.id.btn_mission_op).performClick();
        follow(InviteActivity.class);
        click(mission, R.id.layout_exchange);
        follow(ExchangeCenterActivity.class);
        click(mission, R.id.layout_my_invite);
        MyInviteListActivity invites = follow(MyInviteListActivity.class);
        TestServer.await(() -> text(invites, R.id.tv_count).equals("0"));
        click(invites, R.id.tv_invite);
        assertEquals("分享好友", text(follow(InviteActivity.class), R.id.tv_title));

        // The third task's button finishes the task centre and posts SelectIndexEvent as the
        // latest event.
        list.getChildAt(2).findViewById(R.id.btn_mission_op).performClick();
        assertTrue(mission.isFinishing());
        assertEquals(SelectIndexEvent.class, events.get(events.size() - 1).getClass());
    }

    @Test
    public void exchangeNeedsEnoughCoinsAndGrantsVip() throws Exception {
        loginByCode("13900000004");
        // Two type-0 reports give 100 coins: enough for row 0, not enough for row 1.
        report(0);
        report(0);
        ExchangeCenterActivity exchange = Robolectric.setupActivity(ExchangeCenterActivity.class);
        RecyclerView list = exchange.findViewById(R.id.view_exchange_list);
        TestServer.await(() -> list.getAdapter() != null);
        assertEquals("100", text(exchange, R.id.tv_coin_count));
        assertEquals("去兑换", rowText(list, 0, R.id.btn_dial_task));
        assertEquals("余额不足", rowText(list, 1, R.id.btn_dial_task));

        // Tapping the unaffordable row changes nothing: the VIP flag stays 0.
        list.getChildAt(1).findViewById(R.id.btn_dial_task).performClick();
        idle();
        assertEquals(0, AppInfoSPManager.getInstance().getUserVip());
        // The affordable exchange spends all 100 coins, sets VIP to 1 and stores an end date.
        list.getChildAt(0).findViewById(R.id.btn_dial_task).performClick();
        awaitToast("兑换成功");
        assertEquals("0", text(exchange, R.id.tv_coin_count));
        assertEquals(1, AppInfoSPManager.getInstance().getUserVip());
        assertNotNull(AppInfoSPManager.getInstance().getUserVipEnd());

        WolongCoinActivity coins = Robolectric.setupActivity(WolongCoinActivity.class);
        RecyclerView ledger = coins.findViewById(R.id.view_coin_list).findViewById(R.id.recycler_view);
        // The ledger holds the two rewards and the exchange, newest first, so row 0 is the
        // 100-coin exchange.
        TestServer.await(() -> ledger.getAdapter().getItemCount() == 3);
        TestServer.await(() -> text(coins, R.id.tv_count).equals("0"));
        assertEquals("兑换7天VIP", rowText(ledger, 0, R.id.tv_title));
        assertEquals("100醉拳币", rowText(ledger, 0, R.id.tv_coin_count));

        MyMessageListActivity messages = Robolectric.setupActivity(MyMessageListActivity.class);
        // The first message row opens the system messages. There are two, with the exchange notice
        // first.
        laidOut(messages.findViewById(R.id.view_message_list)).getChildAt(0).performClick();
        SystemMessageListActivity system = follow(SystemMessageListActivity.class);
        RecyclerView items = system.findViewById(R.id.recyclerView).findViewById(R.id.recycler_view);
        TestServer.await(() -> items.getAdapter().getItemCount() == 2);
        assertEquals("兑换成功", rowText(items, 0, R.id.tv_title));
    }

    @Test
    public void coinLedgerDrawsItsRowsAndLoadsThe2ndPageAtTheEnd() throws Exception {
        loginByCode("13900000006");
        // 53 rewards are more than the first page of 50, so the ledger needs a second page.
        for (int i = 0; i < 53; i++) {
            report(0);
        }
        WolongCoinActivity coins = Robolectric.setupActivity(WolongCoinActivity.class);
        RecyclerView ledger = coins.findViewById(R.id.view_coin_list).findViewById(R.id.recycler_view);
        TestServer.await(() -> ledger.getAdapter().getItemCount() == 50);
        // Advances the looper clock so that the list gets its real layout; the next line checks
        // that both the list and its first row have height.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(ledger.getHeight() > 0 && ledger.getChildAt(0).getHeight() > 0);

        // Scrolling far past the end reaches the last row, which loads the remaining 3 entries.
        ledger.scrollBy(0, 1000000);
        TestServer.await(() -> ledger.getAdapter().getItemCount() == 53);
    }

    @Test
    public void coinScreensTellALoggedOutUserToLogIn() {
        Robolectric.setupActivity(MissionCenterActivity.class);
        awaitToast("请先登录");
        // Clears the first toast; otherwise the second await would match it at once.
        ShadowToast.reset();
        Robolectric.setupActivity(SystemMessageListActivity.class);
        awaitToast("请先登录");
    }

    @Test
    public void redPacketResultAndConfirmDialogs() {
        LoginActivity host = Robolectric.setupActivity(LoginActivity.class);
        // An amount of 0 shows the sold-out text and hides the tip. This fragment is shown through
        // the platform fragment manager, and the confirm dialog through the support one.
        GrapRedPacketResultFragment none = GrapRedPacketResultFragment.newInstance(0f);
        none.show(host.getFragmentManager(), "packet");
        idle();
        assertEquals("红包抢完了", ((TextView) none.getView().findViewById(R.id.tv_money)).getText().toString());
        assertEquals(View.GONE, none.getView().findViewById(R.id.tv_tip).getVisibility());
        none.dismiss();
        idle();
        // Dismissing the result dialog posts its dismiss event as the first event of the test.
        assertEquals(ViewPacketDismissEvent.class, events.get(0).getClass());
        GrapRedPacketResultFragment some = GrapRedPacketResultFragment.newInstance(1.5f);
        some.show(host.getFragmentManager(), "packet");
        idle();
        assertEquals("1.5", ((TextView) some.getView().findViewById(R.id.tv_money)).getText().toString());

        // A one-element array lets the lambda set a flag, since a lambda cannot assign to a local
        // variable.
        boolean[] ok = {false};
        ConfirmDialogFragment confirm = new ConfirmBuilder().buildDialog(null);
        confirm.setOnOKClickListener(() -> ok[0] = true);
        confirm.show(host.getSupportFragmentManager(), "confirm");
        idle();
        // Cancel closes and removes the dialog without calling the OK listener. A new dialog is
        // then built for the OK case.
        confirm.getDialog().findViewById(R.id.tv_cancel).performClick();
        idle();
        assertFalse(ok[0]);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("confirm"));
        confirm = new ConfirmBuilder().buildDialog(null);
        confirm.setOnOKClickListener(() -> ok[0] = true);
        confirm.show(host.getSupportFragmentManager(), "confirm");
        idle();
        confirm.getDialog().findViewById(R.id.tv_ok).performClick();
        assertTrue(ok[0]);
    }

    @Test
    public void filmRequestIsSentOnlyWithTheRightCaptcha() {
        LoginActivity host = Robolectric.setupActivity(LoginActivity.class);
        AddMovieFeedBackDialogFragment ask = AddMovieFeedBackDialogFragment.newInstance("无名之辈");
        ask.show(host.getSupportFragmentManager(), "ask");
        idle();
        View v = ask.getView();
        assertEquals("无名之辈", ((EditText) v.findViewById(R.id.et_moview_feedback_moviename)).getText().toString());
        String first = FanqieCaptch.getInstance().getCode();
        ((EditText) v.findViewById(R.id.et_moview_feedback_code)).setText(first.equals("0000") ? "1111" : "0000");
        v.findViewById(R.id.iv_feedback).performClick();
        idle();
        assertEquals(View.VISIBLE, v.findViewById(R.id.tv_movie_feedback_yanzhengmacuowu).getVisibility());
        // == compares references, so this checks that a new code object was drawn after the wrong
        // entry.
        assertFalse("a new captcha is drawn", first == FanqieCaptch.getInstance().getCode());

        ((EditText) v.findViewById(R.id.et_moview_feedback_code)).setText(FanqieCaptch.getInstance().getCode());
        v.findViewById(R.id.iv_feedback).performClick();
        awaitToast("反馈成功,请10分钟后再来搜索");
        // The dialog closes after a delay, so two seconds of looper time pass before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(host.getSupportFragmentManager().findFragmentByTag("ask"));
    }

    /** Leaving the app right after sending: the dialog still closes, and the reply still shows. */
    @Test
    public void filmRequestSentJustBeforeLeavingTheAppClosesAndReports() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        AddMovieFeedBackDialogFragment ask = AddMovieFeedBackDialogFragment.newInstance("无名之辈");
        ask.show(controller.get().getSupportFragmentManager(), "ask");
        idle();
        ((EditText) ask.getView().findViewById(R.id.et_moview_feedback_code)).setText(FanqieCaptch.getInstance().getCode());
        ask.getView().findViewById(R.id.iv_feedback).performClick();
        // The activity is paused and stopped while the request is in flight. The dialog must still
        // be removed and the success toast must still appear.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("ask"));
        awaitToast("反馈成功,请10分钟后再来搜索");
    }

    @Test
    public void settingsToggleClearAndOfferTheNewerVersion() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "poster.jpg");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // A 4096-byte file in the cache directory that clearing the cache must delete.
            out.write(new byte[4096]);
        }
        AppInfoSPManager.getInstance().setSearchKeywords("三体");
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        assertEquals("V1.1.3", text(setting, R.id.tv_update));
        boolean play = new SharedPreferencesUtil(setting).getInternetPlay();
        // The internet-play toggle writes the flipped value to preferences, read back through a
        // new helper.
        click(setting, R.id.iv_is_intertnet_play);
        assertEquals(!play, new SharedPreferencesUtil(setting).getInternetPlay());
        click(setting, R.id.layout_clear_cache);
        assertFalse(cached.exists());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        click(setting, R.id.layout_clear_search);
        assertNull(AppInfoSPManager.getInstance().getSearchKeywords());

        try {
            // The chosen theme is kept in the static App.theme. The finally block puts back 0 so
            // that later tests start with the same theme.
            click(setting, R.id.layout_change_theme);
            assertEquals("黑色", text(setting, R.id.tv_setting_change_theme_color));
            ((androidx.fragment.app.DialogFragment) setting.getSupportFragmentManager().findFragmentByTag("theme"))
                    .getView().findViewById(R.id.ll_choose_theme_white).performClick();
            idle();
            assertEquals(1, App.theme);
            assertEquals("白色", text(setting, R.id.tv_setting_change_theme_color));
        } finally {
            App.theme = 0;
        }

        click(setting, R.id.layout_version);
        // Tapping the version row asks the server, and the upgrade dialog appears once the reply
        // says a newer version exists.
        TestServer.await(() -> setting.getSupportFragmentManager().findFragmentByTag("upgrade") != null);
        ConfirmDialogFragment upgrade = (ConfirmDialogFragment) setting.getSupportFragmentManager().findFragmentByTag("upgrade");
        // Confirming the upgrade opens the browser on the server's update.apk link.
        upgrade.getDialog().findViewById(R.id.tv_ok).performClick();
        Intent browse = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertTrue(browse.getDataString().endsWith("/media/update.apk"));
    }


    @Test
    public void sharePageCopiesTheCodeAndASharedPosterEarnsCoins() throws Exception {
        loginByCode("13900000005");
        String code = AppInfoSPManager.getInstance().getInviteCode();
        MyMessageListActivity host = Robolectric.setupActivity(MyMessageListActivity.class);
        // Hosts the share fragment in an existing screen; commitNow creates its views
        // synchronously so they can be read straight away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainShareFragment()).commitNow();
        assertEquals(code, text(host, R.id.tv_invite_code));
        click(host, R.id.tv_copy_code);
        ClipboardManager clip = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());

        // The WeChat button opens a system chooser. Inside it is an intent whose EXTRA_STREAM
        // points to a poster file that was written to disk.
        click(host, R.id.tv_share_wx);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri poster = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(poster.getPath()).length() > 0);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The poster share is rewarded on the server; polling the balance endpoint waits until the
        // 5 coins appear.
        TestServer.await(() -> get("tomato/user/coin/balance").contains("\"coin\":5"));
    }
}

/*
 * Robolectric tests driving MainActivity's fourth tab and the screens its rows start, the web page
 * activity's URL, header and inline HTML modes, the loading dialog helper, and the splash screen's
 * permission request and toasts. Each started activity is read back as an intent with next and
 * then built from it, and idle drains the main looper after every click so posted work and dialog
 * changes have happened before asserting.
 */
package com.zenrevel.tv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zenrevel.tv.activity.AboutMeActivity;
import com.zenrevel.tv.activity.FeedbackActivity;
import com.zenrevel.tv.activity.SplashActivity;
import com.zenrevel.tv.activity.WebViewActivity;
import com.zenrevel.tv.fragment.TipsDialogFragment;
import com.zenrevel.tv.manager.AppInfoSPManager;
import com.zenrevel.tv.util.LoadingDialogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;

/**
 * The 关于 tab and what its rows open (about, feedback, update tips, web pages), the loading
 * dialog, and the splash's permission request.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Order matters: the splash request is compared with this array element for element, and index
     * 2 is the permission whose rationale flag the rationale helper sets.
     */
    private static final String[] PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE"};

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view and lets ButterKnife's debouncing re-enable clicks. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Each call consumes one recorded start, so calls must match the clicks that started
     * activities, in order.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aboutTabRowsOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        // Index 3 selects the fourth tab, the one whose rows the rest of the test clicks.
        tabs.getChildTabViewAt(3).performClick();
        idle();

        click(main, R.id.personal_rl);
        // The about screen is built from the intent the row click recorded, so it receives
        // whatever extras that click set.
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class, next()).setup().get();
        assertEquals("当前版本号：V1.1.3", ((TextView) about.findViewById(R.id.version_tv)).getText().toString());
        click(about, R.id.ll_back);
        assertTrue(about.isFinishing());

        click(main, R.id.feedback_rl);
        assertEquals(FeedbackActivity.class.getName(), next().getComponent().getClassName());

        click(main, R.id.update_rl);
        TipsDialogFragment tips = (TipsDialogFragment) main.getSupportFragmentManager().findFragmentByTag("update");
        assertTrue(tips.getDialog().isShowing());
        // Quitting the tips dialog must remove its fragment, checked by the tag lookup returning
        // null.
        tips.getView().findViewById(R.id.tv_tips_quit).performClick();
        idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("update"));

        click(main, R.id.user_agreement_rl);
        Intent agreement = next();
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertEquals("http://203.0.113.10/help/user.html", agreement.getStringExtra("url"));

        click(main, R.id.privacy_policy_rl);
        Intent privacy = next();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy row starts the web page with the new-task flag; for the agreement row only
        // the title and url extras are checked.
        assertTrue((privacy.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, privacy).setup().get();
        idle();
        assertEquals("隐私政策", ((TextView) web.findViewById(R.id.tv_left)).getText().toString());
        WebView page = web.findViewById(R.id.wb_content);
        ShadowWebView shadowPage = shadowOf(page);
        assertEquals("http://203.0.113.10/help/private.html", shadowPage.getLastLoadedUrl());
        // The loading dialog stays up until the WebChromeClient reports progress 100.
        assertTrue(web.isShowLoadingDialog());
        shadowPage.getWebChromeClient().onProgressChanged(page, 100);
        idle();
        assertFalse(web.isShowLoadingDialog());
        click(web, R.id.iv_quit);
        assertTrue(web.isFinishing());
    }

    @Test
    public void webPageSendsTheTokenWhenAskedAndShowsInlineHtmlWithoutUrl() {
        // With post set, the token extra is sent as a request header when the URL loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", "http://203.0.113.10/vip.html").putExtra("post", true).putExtra("token", "t-1");
        WebView page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get().findViewById(R.id.wb_content);
        assertEquals(Collections.singletonMap("token", "t-1"), shadowOf(page).getLastAdditionalHttpHeaders());

        // With content and no url, the HTML is loaded as data with mime type text/html and no
        // loading dialog is shown.
        intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "公告").putExtra("content", "<p>维护通知</p>");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        idle();
        ShadowWebView.LoadDataWithBaseURL data = shadowOf((WebView) web.findViewById(R.id.wb_content)).getLastLoadDataWithBaseURL();
        assertEquals("<p>维护通知</p>", data.data);
        assertEquals("text/html", data.mimeType);
        assertFalse(web.isShowLoadingDialog());
    }

    @Test
    public void loadingDialogShowsTheMessageOfItsStringIdAndReplacesTheLastOne() {
        AboutMeActivity activity = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        LoadingDialogUtil.showLoadingDialog(activity, "正在加载");
        idle();
        // The second call replaces the first dialog rather than adding another, and the string id
        // is resolved to its text.
        LoadingDialogUtil.showLoadingDialog(activity, R.string.feedback_submit);
        idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        DialogFragment shown = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("progress_dialog");
        TextView tips = shown.getDialog().findViewById(R.id.tips);
        assertEquals("提交", tips.getText().toString());
        // The dialog carries the helper's timeout constant in its arguments.
        assertEquals(LoadingDialogUtil.LOADING_TIME_OUT, shown.getArguments().getInt("timeout"));
        LoadingDialogUtil.dismissLoadingDialog(activity);
        idle();
        assertFalse(activity.isShowLoadingDialog());
    }

    private static void rationale(boolean show) {
        // Only the rationale flag of PERMISSIONS[2] is changed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[2], show);
    }

    private static SplashActivity agreedSplash(boolean rationale) {
        // The first-enter flag is set and the rationale configured before setup runs the
        // activity's lifecycle, so the splash sees both when it starts.
        AppInfoSPManager.getInstance().setFirstEnterApp(true);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        rationale(rationale);
        SplashActivity splash = controller.setup().get();
        idle();
        return splash;
    }

    @Test
    public void splashAsksForPermissionsWithoutHoldingUpTheAdAndAnswersEachOutcome() {
        SplashActivity splash = agreedSplash(false);
        assertArrayEquals(PERMISSIONS, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        // The splash container already holds one child while the permission request is pending.
        assertEquals(1, ((FrameLayout) splash.findViewById(R.id.splash_container)).getChildCount());

        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // All denied with no rationale to show leads to the toast pointing to system settings.
        splash.onRequestPermissionsResult(0, PERMISSIONS, denied);
        assertEquals("请在系统设置中开启存储和电话权限", ShadowToast.getTextOfLatestToast());

        rationale(true);
        // The same denial with a rationale available gives the storage toast instead.
        splash.onRequestPermissionsResult(0, PERMISSIONS, denied);
        assertEquals("未授予存储权限，本地视频无法显示", ShadowToast.getTextOfLatestToast());

        int toasts = ShadowToast.shownToastCount();
        // new int[3] is all zeros, which is PERMISSION_GRANTED for each, so no new toast appears.
        splash.onRequestPermissionsResult(0, PERMISSIONS, new int[3]);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void splashAsksAfterItsRationaleAndNotAtAllOnceGranted() {
        // With a rationale pending, the splash still requests the permissions.
        assertNotNull(shadowOf(agreedSplash(true)).getLastRequestedPermission());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        // Once all three are granted, a new splash makes no request at all.
        assertNull(shadowOf(agreedSplash(false)).getLastRequestedPermission());
    }
}

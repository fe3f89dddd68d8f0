/*
 * Hosts the app's main screen, where a row of bottom tabs and a non-swipeable view pager show the
 * same page index. onCreate binds views, subscribes to EventBus and a local message broadcast,
 * builds the tabs and the pager, then starts the local M3U8 server, the upgrade check and any
 * stored ad link. Tab clicks, tab-change callbacks and the SelectIndexEvent handler all write
 * mCurrentTabIndex and move the pager to it. A theme-change event rebuilds the tab indicators, and
 * onDestroy cancels the timer and drops both subscriptions.
 */
package com.zenrevel.tv.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTabHost;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arialyy.aria.core.Aria;
import com.umeng.socialize.UMShareAPI;
import com.zenrevel.tv.App;
import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.MainViewPagerAdapter;
import com.zenrevel.tv.bean.UpgradeData;
import com.zenrevel.tv.event.ChangeThemeEvent;
import com.zenrevel.tv.event.SelectIndexEvent;
import com.zenrevel.tv.fragment.dialog.V2UpgradeDialogFragment;
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.http.HttpApiService;
import com.zenrevel.tv.http.HttpApiServiceProvider;
import com.zenrevel.tv.http.HttpResult;
import com.zenrevel.tv.manager.AppInfoSPManager;
import com.zenrevel.tv.push.ExampleUtil;
import com.zenrevel.tv.server.M3U8HttpServer;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.util.PackageUtils;
import com.zenrevel.tv.util.RxUtil;
import com.zenrevel.tv.widget.CustomViewPager;
import com.zenrevel.tv.widget.DummyTabFactory;

import de.greenrobot.event.EventBus;

import java.util.Timer;

import rx.Observable;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        TabHost.OnTabChangeListener {

    public static final String TAB_TAG_INDEX = "index";
    public static final String TAB_TAG_DISCOVER = "discover";
    public static final String TAB_TAG_MY = "my";
    public static final String TAB_TAG_SHARE = "share";

    private static final int MSG_MESSAGE = 1001;
    private static final long TIMERINTTERVAL = 600000L;
    
    public static final String MESSAGE_RECEIVED_ACTION = "com.zenrevel.tv.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    
    /**
     * Static flag set true in onResume and false in onPause, so other code can check whether this
     * screen is in the foreground.
     */
    public static boolean isForeground = false;
    
    @BindView(R.id.iv_redpacket)
    ImageView ivRedpacket;
    /**
     * Index of the selected tab and pager page, kept in step by the click listeners, onTabChanged
     * and the SelectIndexEvent handler.
     */
    private int mCurrentTabIndex = 0;
    /**
     * Time in milliseconds of the last back press that only showed the exit toast; 0 means none
     * yet.
     */
    private long mBackPressedTime = 0;
    private Timer timer;
    MainViewPagerAdapter mAdapter;
    FragmentTabHost mTabHost;
    private int[] mTabDrawables;
    private String[] mTabString;
    private String[] mTabTag;
    @BindView(R.id.view_pager)
    CustomViewPager mViewPager;
    private MessageReceiver mMessageReceiver;

    public MainActivity() {
        mCurrentTabIndex = 0;
        mBackPressedTime = 0;
        // Created as a daemon timer, so its thread does not keep the process alive; it is
        // cancelled in onDestroy.
        timer = new Timer(true);
        mTabString = new String[]{
                "首页",
                "发现",
                "我的",
        };
        mTabTag = new String[]{
                TAB_TAG_INDEX,
                TAB_TAG_DISCOVER,
                TAB_TAG_MY,
                TAB_TAG_SHARE
        };
        mTabDrawables = new int[]{
                R.drawable.main_tab_index,
                R.drawable.main_tab_discover,
                R.drawable.main_tab_my,
        };
    }

    /**
     * 创建底部tab标签的视图
     */
    private View getTabItemView(int index) {//此方法用在初始化tab标签的时候
        // Builds one tab indicator from the index-matched entries of the label, drawable and tag
        // arrays, so index must be below the label count of 3. The view's tag is the same string
        // later used as the TabSpec id.
        View view;
        //换肤,背景有时需要换肤,根据情况判断
        if (App.theme == 0) {
            //白天
            view = View.inflate(this, R.layout.item_tab_main_white, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_tab_bottom);
            TextView textView = (TextView) view.findViewById(R.id.tv_bottom_tab_name);
            imageView.setImageDrawable(getResources().getDrawable(mTabDrawables[index]));
            textView.setText(mTabString[index]);
            view.setTag(mTabTag[index]);
        } else {
            //黑夜
            view = View.inflate(this, R.layout.item_tab_main_white, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_tab_bottom);
            RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl_tab_bottom);
            TextView textView = (TextView) view.findViewById(R.id.tv_bottom_tab_name);
            rl.setBackgroundColor(Color.parseColor("#FFFFFF"));
            imageView.setImageDrawable(getResources().getDrawable(mTabDrawables[index]));
            textView.setText(mTabString[index]);
            view.setTag(mTabTag[index]);
        }

        return view;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so share or login flows started from this screen get
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void initUI() {
        // Applies the stored maximum number of parallel download tasks before any screen content
        // is built.
        Aria.get(this)
                .getDownloadConfig()
                .setMaxTaskNum(AppInfoSPManager.getInstance().getDownloadTaskNum());
        setupTabHost();
        setupViewPager();
        // The pager starts on page 0, so it is moved only when another tab index is already set.
        if (0 != mCurrentTabIndex)
            mViewPager.setCurrentItem(mCurrentTabIndex, false);
    }



    private void setupTabHost() {
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // setup must run before addTab; tab contents go into fl_fragment_container, while the
        // visible pages come from the view pager.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.fl_fragment_container);

        mTabHost.getTabWidget().setDividerDrawable(null);

        // Loops over the label count, so each tab uses the label, drawable and tag at the same
        // index.
        for (int i = 0, cnt = mTabString.length; i < cnt; i += 1) {
            TabHost.TabSpec spec = mTabHost
                    .newTabSpec(mTabTag[i])
                    .setIndicator(getTabItemView(i))
                    .setContent(new DummyTabFactory(this)
                    );
            mTabHost.addTab(spec);

            final int tabIndex = i;
            // Each tab gets its own click listener. It stores the index first, so the onTabChanged
            // call caused by setCurrentTab sees the current tag and returns early. The listener
            // then moves the pager itself.
            mTabHost.getTabWidget().getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentTabIndex = tabIndex;
                    mTabHost.setCurrentTab(mCurrentTabIndex);
                    mViewPager.setCurrentItem(mCurrentTabIndex, false);
                }
            });
        }
        // Set after all tabs are added, so the tab changes made while the tabs are built are not
        // seen by onTabChanged.
        mTabHost.setOnTabChangedListener(this);
    }

    private void setupViewPager() {
        final String[] tabs = mTabString;

        FragmentManager fm = getSupportFragmentManager();
        final MainViewPagerAdapter adapter = new MainViewPagerAdapter(fm);
        mAdapter = adapter;
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(this);
        // The limit equals the tab count of 3, so all pages stay alive when switching tabs.
        mViewPager.setOffscreenPageLimit(tabs.length);
        mViewPager.setShouldIntercept(true);
        // Returning true consumes every touch, so the pager cannot be swiped and pages change only
        // through the tab handlers.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true; // 表示消费touch事件
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the view pager and red-packet fields
        // would have no views to bind.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Registration is needed for the two onEventMainThread handlers below; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        //注册消息接收器
        registerMessageReceiver();
        initUI();
        startServer();
        updateApk();
        startAdPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null){
            timer.cancel();
        }
        EventBus.getDefault().unregister(this);
        //取消消息接收器注册
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
    }


    //换肤
    public void onEventMainThread(ChangeThemeEvent event) {
        // Removes the old indicators and rebuilds them with setupTabHost, which reads App.theme
        // again and attaches new click listeners.
        mTabHost.clearAllTabs();
        setupTabHost();
    }

    //返回按钮时处理,3秒内再次按下返回才能退出
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Two presses within 3000 ms exit. Example: a first press at 10000 shows the toast and
        // stores 10000, and a press at 12500 gives 2500, so the screen closes. A press at 14000
        // would give 4000, which shows the toast again and stores 14000.
        if (currentTime - mBackPressedTime < 3000) {
            super.onBackPressed();
        } else {
            Toast.makeText(MainActivity.this, R.string.rec_press_again_exit, Toast.LENGTH_SHORT).show();
            mBackPressedTime = currentTime;
        }
    }



    //选择首页
    public void onEventMainThread(SelectIndexEvent event) {
        // Ignores the event if it arrives before the tab host or pager exists.
        if (event == null || null == mTabHost || null == mViewPager) {
            return;
        }
        mCurrentTabIndex = 0;
        mTabHost.setCurrentTab(0);
        mViewPager.setCurrentItem(0, false);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onTabChanged(String tabId) {
        // A tab change to the tag that is already current returns at once, since a click listener
        // has already moved the pager.
        if (TextUtils.equals(tabId, mTabTag[mCurrentTabIndex])) {
            return;
        }
        // Finds the index of the new tag. If none matches, the old index stays and the pager is
        // set to it again. Example: tag "my" gives index 2, so the pager shows page 2.
        for (int i = 0, cnt = mTabTag.length; i < cnt; ++i) {
            if (TextUtils.equals(tabId, mTabTag[i])) {
                mCurrentTabIndex = i;
                break;
            }
        }
        mViewPager.setCurrentItem(mCurrentTabIndex, false);
    }


    /**
     * 启动服务
     */
    private void startServer() {
        // Creates and starts the local M3U8 HTTP server once per onCreate.
        M3U8HttpServer m3U8HttpServer = new M3U8HttpServer();
        m3U8HttpServer.execute();
    }
    
    private void startAdPlay(){
        String url = AppInfoSPManager.getInstance().getAdUrl();
        // An empty or absent stored URL means there is no ad to open.
        if(!TextUtils.isEmpty(url)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // NEW_TASK lets the viewing app open in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app can view this link.
            }
            // The stored URL is cleared after every attempt, even when no app could open it, so
            // each saved link is tried at most once.
            AppInfoSPManager.getInstance().clearAdUrl();
        }
    }
    
    
    /**
     *  更新版本
     */
    private void updateApk(){
        HttpApiServiceProvider provider = HttpApiServiceProvider.getInstance();
        HttpApiService service = provider.provideApiService();
        String versionName = PackageUtils.getVersionName(this);
        // Asks the server whether a newer version exists, sending the installed version name
        // together with fixed platform and channel values.
        Observable<HttpResult<UpgradeData>> upgradeObservable = service.appcheck("web",
                versionName, "android", "zenrevel");
        Observable.Transformer<HttpResult<UpgradeData>, UpgradeData> transformer = RxUtil.netWorkSchedules();
        // The shared transformer changes the HttpResult-wrapped stream into plain UpgradeData on
        // the app's network schedulers; the subscription below starts the request.
        Observable<UpgradeData> upgradeDataObservable = upgradeObservable.compose(transformer);
        upgradeDataObservable.subscribe(new ApiResultCallBack<UpgradeData>() {
            @Override
            protected void onException(Throwable e) {
                e.printStackTrace();
            }

            @Override
            protected void onSuccess(UpgradeData data, String msg) {
                MyLog.d("TEST----api success:"+msg+";data:"+data);
                // A dialog appears only when the response carries an apk; otherwise the success is
                // only logged.
                if(data.getApk() != null) {
                    V2UpgradeDialogFragment fragment = V2UpgradeDialogFragment.newInstance(data);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(fragment, "V2UpgradeDialogFragment");
                    // Because the result comes back later, the activity state may already be
                    // saved; commitAllowingStateLoss avoids the exception a plain commit would
                    // throw then.
                    transaction.commitAllowingStateLoss();
                }
            }

            @Override
            protected void onFail(int code, String msg, UpgradeData data) {
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    /**
     * 显示通知栏点击返回的自定义消息
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Other actions are ignored. The text is built as a "message : " line plus an
                // "extras : " line when extras are not empty, and is shown as a toast. Exceptions
                // are swallowed, so a bad broadcast does not crash the screen.
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append("message : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append("extras : " + extras + "\n");
                    }
                    setCostomMsg(showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // With LocalBroadcastManager only broadcasts sent inside this process reach the receiver.
        // The high priority just places it early among matching receivers.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Shows the assembled push-message text through the base activity's toast helper.
     */
    private void setCostomMsg(String msg) {
        showToast(msg);
    }

}

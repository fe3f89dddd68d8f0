/*
 * Hosts the main screen: a four-tab FragmentTabHost kept in step with a CustomViewPager that
 * swallows touch input, so pages change only through code such as the tab clicks and the
 * SelectIndexEvent handler. onCreate binds the views, registers with EventBus, builds the tabs and
 * then the pager, and starts an M3U8HttpServer. Results from launched activities are dispatched by
 * request and result code to video compression, vertical or horizontal flipping, or reversal. Each
 * of these writes a timestamped file under StorageUtil's cache directory and posts an event on
 * success. The back key closes open panels in the index or works fragment and exits only on a
 * second press within three seconds.
 */
package com.zenrevel.tv;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTabHost;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arialyy.aria.core.Aria;
import com.zenrevel.tv.activity.BaseActivity;
import com.zenrevel.tv.adapter.MainViewPagerAdapter;
import com.zenrevel.tv.cutvideo.features.compress.VideoCompressor;
import com.zenrevel.tv.cutvideo.features.fliphorizontal.Horizontaler;
import com.zenrevel.tv.cutvideo.features.flipvertically.FlipVerticallyer;
import com.zenrevel.tv.cutvideo.features.reverseorder.ReverseOrderer;
import com.zenrevel.tv.cutvideo.interfaces.FlipHorizontalListener;
import com.zenrevel.tv.cutvideo.interfaces.FlipVerticallyListener;
import com.zenrevel.tv.cutvideo.interfaces.ReverseOrderListener;
import com.zenrevel.tv.cutvideo.interfaces.VideoCompressListener;
import com.zenrevel.tv.cutvideo.utils.StorageUtil;
import com.zenrevel.tv.cutvideo.utils.ToastUtil;
import com.zenrevel.tv.event.ReverseOrderEvent;
import com.zenrevel.tv.event.SelectCutUpdateEvent;
import com.zenrevel.tv.event.SelectIndexEvent;
import com.zenrevel.tv.event.WorksForHorizontalEvent;
import com.zenrevel.tv.event.WorksForVerticaEvent;
import com.zenrevel.tv.fragment.MainIndexFragment;
import com.zenrevel.tv.fragment.MainWorksFragment;
import com.zenrevel.tv.manager.AppInfoSPManager;
import com.zenrevel.tv.server.M3U8HttpServer;
import com.zenrevel.tv.widget.CustomViewPager;
import com.zenrevel.tv.widget.DummyTabFactory;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener {

    public static final String TAB_TAG_INDEX = "index";
    public static final String TAB_TAG_EDIT = "edit";
    public static final String TAB_TAG_WORKS = "works";
    public static final String TAB_TAG_MY = "my";

    private static final long TIMERINTTERVAL = 600000;//定时任务运行的间隔时间10分钟
    private static final int MSG_MESSAGE = 1001;
    FragmentTabHost mTabHost;
    @BindView(R.id.view_pager)
    CustomViewPager mViewPager;
    @BindView(R.id.iv_redpacket)
    ImageView ivRedpacket;
    /**
     * Shared by the tab click listeners, onTabChanged, onBackPressed and onEventMainThread; it
     * indexes both mTabTag and the pager positions, which must line up.
     */
    private int mCurrentTabIndex = 0;
    /**
     * Time of the last back press that showed the exit toast, in milliseconds; it stays 0 until
     * the first press.
     */
    private long mBackPressedTime = 0;
    /**
     * Created as a daemon timer; onDestroy cancels it.
     */
    private Timer timer = new Timer(true);
    /**
     * Static, so other code can read whether this activity is between onResume and onPause.
     */
    public static boolean isForeground = false;

    MainViewPagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; without that, the default bus would keep a
        // reference to the destroyed activity.
        EventBus.getDefault().register(this);
        initUI();
        startServer();
    }

    private void startServer() {
        M3U8HttpServer server = new M3U8HttpServer();
        server.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    private void initUI() {
        // The download task limit read from AppInfoSPManager is applied to Aria before the tabs
        // are built.
        Aria.get(this).getDownloadConfig().setMaxTaskNum(AppInfoSPManager.getInstance().getDownloadTaskNum());
        setupTabHost();
        setupViewPager();
        if (mCurrentTabIndex != 0) {
            mViewPager.setCurrentItem(mCurrentTabIndex, false);
        }
    }

    private void setupViewPager() {
        mAdapter = new MainViewPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);
        // With four tabs, this keeps every other page retained, so switching tabs does not rebuild
        // the fragments that onBackPressed later fetches.
        mViewPager.setOffscreenPageLimit(mTabString.length);
        mViewPager.setShouldIntercept(true);
        // Returning true consumes every touch, so the pager cannot be swiped; only setCurrentItem
        // calls change the page.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * mTabTag, mTabString and mTabDrawables are parallel arrays: index i gives tab i's tag,
     * display label and icon, and it also matches pager position i.
     */
    private String[] mTabTag = new String[]{
            TAB_TAG_INDEX,
            TAB_TAG_EDIT,
            TAB_TAG_WORKS,
            TAB_TAG_MY
    };

    private String[] mTabString = new String[]{
            "首页",
            "编辑",
            "作品",
            "关于"
    };
    private int[] mTabDrawables = new int[]{
            R.drawable.main_tab_index,
            R.drawable.main_tab_edit,
            R.drawable.main_tab_works,
            R.drawable.main_tab_my
    };

    private void setupTabHost() {
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.view_pager);
        mTabHost.getTabWidget().setDividerDrawable(null);
        for (int i = 0; i < mTabString.length; i++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTabTag[i])
                    .setIndicator(getTabItemView(i))
                    .setContent(new DummyTabFactory(this));
            mTabHost.addTab(tabSpec);
            final int finalI = i;
            // finalI copies the loop index so the anonymous listener can capture it; a click sets
            // the stored index, the host's tab and the pager page together, without animation.
            mTabHost.getTabWidget().getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String targetTag = (String) view.getTag();
                    mCurrentTabIndex = finalI;
                    mTabHost.setCurrentTab(finalI);
                    mViewPager.setCurrentItem(finalI, false);
                }
            });
        }
    }

    /**
     * Builds one tab indicator from layout_tab_content, tags it with the tab's tag, and fills the
     * icon and label from the parallel arrays at index.
     */
    private View getTabItemView(int index) {
        View view = View.inflate(this, R.layout.layout_tab_content, null);
        view.setTag(mTabTag[index]);
        ImageView imageView = view.findViewById(R.id.image);
        TextView textView = view.findViewById(R.id.text_view);
        imageView.setBackgroundResource(mTabDrawables[index]);
        textView.setText(mTabString[index]);
        return view;
    }

    @Override
    public void onTabChanged(String tabId) {
        // Reselecting the current tab does nothing; for example, tabId "works" while the index is
        // 2 returns here.
        if (TextUtils.equals(tabId, mTabTag[mCurrentTabIndex])) {
            return;
        }
        // Linear search for the tab's index; an unknown tabId leaves mCurrentTabIndex unchanged,
        // so the pager just re-selects its current page.
        for (int i = 0; i < mTabTag.length; i++) {
            if (TextUtils.equals(tabId, mTabTag[i])) {
                mCurrentTabIndex = i;
                break;
            }
        }
        mViewPager.setCurrentItem(mCurrentTabIndex, false);
    }

    /**
     * The three pager callbacks have empty bodies; page state is tracked from the tab side
     * instead.
     */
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
    public void onBackPressed() {
        // The fragments at positions 0 and 2 are cast to concrete classes, so the adapter must
        // keep MainIndexFragment at 0 and MainWorksFragment at 2; their panels are closed on every
        // press, before the timing check.
        if (mCurrentTabIndex == 0) {
            MainIndexFragment fragment = (MainIndexFragment) mAdapter.getFragment(0);
            fragment.returnVideoHisFrag();
            fragment.closeVideoFileFragmentMenu();
            fragment.closeVideoHistoryFragment();
        } else if (mCurrentTabIndex == 2) {
            MainWorksFragment fragment = (MainWorksFragment) mAdapter.getFragment(2);
            fragment.closeMenuWindow();
        }
        // Exit needs two presses within 3000 ms. A press at 10000 ms stores the time and shows the
        // toast. A press at 12000 ms then gives 2000 < 3000 and calls super.onBackPressed, while
        // one at 14000 ms gives 4000 and just restarts the window.
        long currentTime = System.currentTimeMillis();
        if (currentTime - mBackPressedTime < 3000) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, R.string.exit_app, Toast.LENGTH_SHORT).show();
            mBackPressedTime = currentTime;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches are chosen by the pair of request and result codes; for 11 with 2001, the only
        // effect is posting a SelectCutUpdateEvent.
        if (requestCode == 11 && resultCode == 2001) {
            data.getStringExtra("cut1_video_path");
            EventBus.getDefault().post(new SelectCutUpdateEvent());
        } else if (requestCode == 22 && resultCode == 11) {
            // Compression path (request 22, result 11): the output file is "coprVideo_" plus a
            // yyyyMMdd_HHmmss timestamp in the default locale plus ".mp4", placed in the cache
            // directory.
            String videoPath = data.getStringExtra("video_path");
            data.getStringExtra("poster_path");
            String vFinalPath = "coprVideo_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                    .format(new Date()) + ".mp4";//作品名字
            // On success it posts a SelectCutUpdateEvent that carries no path; on failure it only
            // shows a toast.
            VideoCompressor.compress(this, videoPath, StorageUtil.getCacheDir() + "/" + vFinalPath, new VideoCompressListener() {
                        @Override
                        public void onSuccess(String outputPath) {
                            super.onSuccess(outputPath);
                            ToastUtil.show(App.getContext(), "压缩成功");
                            EventBus.getDefault().post(new SelectCutUpdateEvent());
                        }

                        @Override
                        public void onFailure(String message) {
                            super.onFailure(message);
                            ToastUtil.show(App.getContext(), "压缩失败");
                        }
                    }
            );
        } else if (requestCode == 33 && resultCode == 11) {
            //上下翻转
            String videoPath = data.getStringExtra("video_path");
            data.getStringExtra("poster_path");
            // Vertical flip (request 33) follows the same pattern with a "vVideo_" prefix; the
            // path is kept in outVideoPath so the success callback can capture it.
            String vFinalPath = "vVideo_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                    .format(new Date()) + ".mp4";//作品名字
            String outVideoPath = StorageUtil.getCacheDir() + "/" + vFinalPath;
            FlipVerticallyer.flipVertically(this, videoPath, outVideoPath, new FlipVerticallyListener() {
                @Override
                public void onSuccess(String outputPath) {
                    super.onSuccess(outputPath);
                    ToastUtil.show(App.getContext(), "翻转成功");
                    // Posts the path built above, not the outputPath argument passed to the
                    // callback.
                    EventBus.getDefault().post(new WorksForVerticaEvent(outVideoPath));

                }

                @Override
                public void onFailure(String message) {
                    super.onFailure(message);
                    ToastUtil.show(App.getContext(), "翻转失败");
                }
            });

        } else if (requestCode == 44 && resultCode == 11) {
            //左右翻转
            String videoPath = data.getStringExtra("video_path");
            data.getStringExtra("poster_path");
            // Horizontal flip (request 44) uses the "hVideo_" prefix, and on success posts
            // WorksForHorizontalEvent with the built path.
            String vFinalPath = "hVideo_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                    .format(new Date()) + ".mp4";//作品名字
            String outVideoPath = StorageUtil.getCacheDir() + "/" + vFinalPath;
            Horizontaler.flipHorizontal(this, videoPath, outVideoPath, new FlipHorizontalListener() {
                @Override
                public void onSuccess(String outputPath) {
                    super.onSuccess(outputPath);
                    ToastUtil.show(App.getContext(), "翻转成功");
                    EventBus.getDefault().post(new WorksForHorizontalEvent(outVideoPath));
                }

                @Override
                public void onFailure(String message) {
                    super.onFailure(message);
                    ToastUtil.show(App.getContext(), "翻转失败");
                }
            });


        } else if (requestCode == 55 && resultCode == 11) {
            //倒序
            String videoPath = data.getStringExtra("video_path");
            data.getStringExtra("poster_path");
            // Reversal (request 55) uses the "rVideo_" prefix, and on success posts
            // ReverseOrderEvent carrying the built path.
            String vFinalPath = "rVideo_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())
                    .format(new Date()) + ".mp4";//作品名字
            String outVideoPath = StorageUtil.getCacheDir() + "/" + vFinalPath;
            ReverseOrderer.reverse(this, videoPath, outVideoPath, new ReverseOrderListener() {
                @Override
                public void onFailure(String message) {
                    super.onFailure(message);
                    ToastUtil.show(App.getContext(), "倒序失败");
                }

                @Override
                public void onSuccess(String outputPath) {
                    super.onSuccess(outputPath);
                    ToastUtil.show(App.getContext(), "倒序成功");
                    EventBus.getDefault().post(new ReverseOrderEvent(outVideoPath));
                }
            });


        }
    }

    /**
     * The imported EventBus delivers this on the main thread because of its onEventMainThread
     * name. It selects the first tab and page and resets mCurrentTabIndex, so back handling treats
     * the index tab as current. The null checks skip events that arrive while the views are not
     * set up.
     */
    public void onEventMainThread(SelectIndexEvent event) {
        if (event != null && mTabHost != null && mViewPager != null) {
            mCurrentTabIndex = 0;
            mTabHost.setCurrentTab(0);
            mViewPager.setCurrentItem(0, false);
        }
    }
}

/*
 * Settings screen whose rows read and change persisted app state. onCreate binds the views,
 * registers with EventBus, creates the preferences wrapper, and fills the mobile-network switch,
 * cache size and theme label. A click on a row changes the stored state and then redraws that row.
 * The theme label is drawn again whenever a ChangeThemeEvent reaches onEventMainThread. The
 * version row runs a network check that can open a download link. The EventBus registration made
 * in onCreate must be paired with the unregister call in onDestroy.
 */
package com.zenrevel.tv.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevel.tv.App;
import com.zenrevel.tv.BuildConfig;
import com.zenrevel.tv.R;
import com.zenrevel.tv.bean.UpgradeData;
import com.zenrevel.tv.event.ChangeThemeEvent;
import com.zenrevel.tv.fragment.dialog.ChooseThemeDialogFragment;
import com.zenrevel.tv.fragment.dialog.ConfirmBuilder;
import com.zenrevel.tv.fragment.dialog.ConfirmDialogFragment;
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.http.HttpApiServiceProvider;
import com.zenrevel.tv.http.HttpResult;
import com.zenrevel.tv.manager.AppInfoSPManager;
import com.zenrevel.tv.model.HistoryMovie;
import com.zenrevel.tv.model.MovieService;
import com.zenrevel.tv.util.AppUtil;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.util.RxUtil;
import com.zenrevel.tv.util.SharedPreferencesUtil;

import de.greenrobot.event.EventBus;
import rx.Observable;

/**
 * 设置：移动网络播放开关、清除缓存 / 观看历史 / 搜索历史、主题、检查更新、关于、邀请。
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.tv_setting_internet_play)
    TextView tvSettingInternetPlay;
    @BindView(R.id.iv_is_intertnet_play)
    ImageView ivIsIntertnetPlay;
    @BindView(R.id.layout_internet_play)
    RelativeLayout layoutInternetPlay;
    @BindView(R.id.tv_setting_clear_cache)
    TextView tvSettingClearCache;
    @BindView(R.id.tv_cache_number)
    TextView tvCacheNumber;
    @BindView(R.id.layout_clear_cache)
    RelativeLayout layoutClearCache;
    @BindView(R.id.tv_setting_version)
    TextView tvSettingVersion;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.layout_version)
    RelativeLayout layoutVersion;
    @BindView(R.id.tv_setting_clear_history)
    TextView tvSettingClearHistory;
    @BindView(R.id.layout_clear_history)
    RelativeLayout layoutClearHistory;
    @BindView(R.id.tv_setting_clear_search)
    TextView tvSettingClearSearch;
    @BindView(R.id.layout_clear_search)
    RelativeLayout layoutClearSearch;
    @BindView(R.id.tv_setting_change_theme)
    TextView tvSettingChangeTheme;
    @BindView(R.id.tv_setting_change_theme_color)
    TextView tvSettingChangeThemeColor;
    @BindView(R.id.layout_change_theme)
    RelativeLayout layoutChangeTheme;
    @BindView(R.id.layout_info)
    RelativeLayout layoutInfo;
    @BindView(R.id.layout_invite)
    RelativeLayout layoutInvite;
    @BindView(R.id.rl_setting_background)
    RelativeLayout rlSettingBackground;

    /**
     * Preferences wrapper used for the mobile-network play flag. It is null until onCreate creates
     * it, so showInternetPlay and the switch click depend on onCreate running first.
     */
    private SharedPreferencesUtil settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive ChangeThemeEvent. onDestroy unregisters
        // before super.onDestroy so that no event reaches a destroyed activity.
        EventBus.getDefault().register(this);
        settings = new SharedPreferencesUtil(this);
        tvTitle.setText("设置");
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.ic_left_back);
        initBaseUI();
        // Shows the build's version name with a leading "V". The same constant is sent in the
        // update check.
        tvUpdate.setText("V" + BuildConfig.VERSION_NAME);
        showInternetPlay();
        showCacheSize();
        showTheme();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * greenrobot EventBus finds this handler by the name onEventMainThread and calls it on the
     * main thread, so renaming the method stops theme updates.
     */
    public void onEventMainThread(ChangeThemeEvent event) {
        showTheme();
    }

    private void showInternetPlay() {
        // The stored flag is read fresh each time, so the icon always follows what is persisted
        // rather than a cached field.
        ivIsIntertnetPlay.setImageResource(settings.getInternetPlay() ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);
    }

    private void showCacheSize() {
        // AppUtil measures the app's internal cache directory, and Formatter turns the byte count
        // into a readable string. For example, 1048576 bytes shows as about 1.05 MB on newer
        // Android versions and 1.00 MB on older ones.
        tvCacheNumber.setText(Formatter.formatFileSize(this, AppUtil.getFolderSize(getCacheDir())));
    }

    private void showTheme() {
        // Only App.theme == 1 shows the white label. Every other value shows black.
        tvSettingChangeThemeColor.setText(App.theme == 1 ? "白色" : "黑色");
    }

    @OnClick({R.id.iv_is_intertnet_play, R.id.layout_clear_cache, R.id.layout_clear_history, R.id.layout_clear_search,
            R.id.layout_change_theme})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_is_intertnet_play:
                // Reads the flag, inverts it, writes it back, then redraws the switch from the
                // newly stored value.
                settings.setInternetPlay(!settings.getInternetPlay());
                showInternetPlay();
                break;
            case R.id.layout_clear_cache:
                // Only the direct children of the cache directory are visited. Folders go through
                // deleteDirectory and plain files through deleteFile, so the cache directory
                // itself is kept.
                for (java.io.File f : getCacheDir().listFiles()) {
                    if (f.isDirectory()) {
                        AppUtil.deleteDirectory(f.getPath());
                    } else {
                        AppUtil.deleteFile(f.getPath());
                    }
                }
                // The size is measured again after deletion, so the label shows whatever could not
                // be removed instead of assuming zero.
                showCacheSize();
                showToast("缓存已清除");
                break;
            case R.id.layout_clear_history:
                // Every history entry returned by the time-ordered query is deleted one at a time.
                for (HistoryMovie movie : MovieService.getInstance().getAllMoviesByTime()) {
                    MovieService.getInstance().deleteMovies(movie);
                }
                showToast("观看历史已清除");
                break;
            case R.id.layout_clear_search:
                // Storing null as the keyword list is how the search history is cleared.
                AppInfoSPManager.getInstance().setSearchKeywords(null);
                showToast("搜索历史已清除");
                break;
            case R.id.layout_change_theme:
                // The dialog does not update the label itself. The label changes later, when
                // ChangeThemeEvent arrives.
                new ChooseThemeDialogFragment().show(getSupportFragmentManager(), "theme");
                break;
        }
    }

    /**
     * 检查更新：有新版本时弹出确认框，确定后用浏览器下载安装包
     */
    @OnClick(R.id.layout_version)
    public void onClickVersion() {
        // The loading dialog opens before the request, and each of the three callbacks below
        // dismisses it, so a new outcome branch must do the same.
        showLoadingDialog();
        Observable<HttpResult<UpgradeData>> observable = HttpApiServiceProvider.getInstance().provideApiService()
                .appcheck("web", BuildConfig.VERSION_NAME, "android", "zenrevel");
        observable.compose(RxUtil.<HttpResult<UpgradeData>, HttpResult<UpgradeData>>netWorkSchedules()).subscribe(new ApiResultCallBack<UpgradeData>() {
            @Override
            protected void onSuccess(final UpgradeData data, String msg) {
                dismissLoadingDialog();
                // A null payload or an empty apk URL both mean no update is available.
                if (data == null || TextUtils.isEmpty(data.getApk())) {
                    showToast("已是最新版本");
                    return;
                }
                ConfirmDialogFragment dialog = new ConfirmBuilder().buildDialog(data);
                dialog.setOnOKClickListener(new ConfirmDialogFragment.OnOKClickListener() {
                    @Override
                    public void onOkClick() {
                        // data is final so the listener can capture it. The apk URL is opened
                        // outside the app rather than downloaded here.
                        IntentManager.start2OuterWebviewActivity(data.getApk());
                    }
                });
                dialog.show(getSupportFragmentManager(), "upgrade");
            }

            @Override
            protected void onFail(int code, String msg, UpgradeData data) {
                dismissLoadingDialog();
                // On a server-side failure the server's own message is shown as is.
                showToast(msg);
            }

            @Override
            protected void onException(Throwable e) {
                e.printStackTrace();
                dismissLoadingDialog();
                // Network and parsing exceptions are logged and shown as a generic
                // connection-failure message.
                showToast(getString(R.string.web_connection_fail));
            }
        });
    }

    @OnClick(R.id.layout_info)
    public void onClickInfo() {
        IntentManager.start2AboutMeActivity(this);
    }

    @OnClick(R.id.layout_invite)
    public void onClickInvite() {
        IntentManager.start2InviteActivity(this);
    }
}

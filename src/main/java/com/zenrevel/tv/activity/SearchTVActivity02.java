/*
 * Lets the user pick a DLNA device found on the current Wi-Fi and hands it, with the play list, to
 * the screen-casting control page. onCreate binds the views, reads the intent extras and the
 * sticky play list, then builds the device list and registers a device-change listener. Tapping
 * the search text starts DLNAService and re-reads the container's device list, and refresh
 * switches between the list and the error layout. onDestroy clears the listener and stops the
 * service.
 */
package com.zenrevel.tv.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.SearchDeviceAdapter;
import com.zenrevel.tv.bean.TvVideoDetailPlay;
import com.zenrevel.tv.bean.VideoDetailPlay;
import com.zenrevel.tv.cyberlink.engine.DLNAContainer;
import com.zenrevel.tv.cyberlink.service.DLNAService;
import com.zenrevel.tv.util.AppUtil;
import com.zenrevel.tv.util.IntentManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.cybergarage.upnp.Device;

public class SearchTVActivity02 extends BaseActivity {
    protected static final String TAG = "SearchTVActivity02";

    @BindView(R.id.ll_search_tv_background)
    LinearLayout llSearchTvBackground;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.tv_wifi)
    TextView tvWifi;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.layout_error)
    LinearLayout layoutError;

    private SearchDeviceAdapter searchDeviceAdapter;

    private List<Device> devices;
    private List<VideoDetailPlay> plays;

    private String url;
    private String title;
    /**
     * Read from the extras and passed unchanged to the control page together with url, title and
     * source.
     */
    private int selectPos;
    private String source;
    private String screentvType;

    private boolean isSearch = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_tv_02);

        ButterKnife.bind(this);
        // Must run before initView, because the adapter is built from devices and the click
        // handler forwards plays.
        hanldeIntent();
        initView();
    }

    /**
     * If there are no extras, every field stays unset. If no sticky TvVideoDetailPlay is
     * registered, getPlays throws a NullPointerException that is caught here, so plays stays null
     * while the string and int extras already read are kept.
     */
    private void hanldeIntent() {
        devices = DLNAContainer.getInstance().getDevices();
        Bundle bundle = getIntent().getExtras();
        if(null != bundle) {
            try {
                url = bundle.getString("url");
                title = bundle.getString("title");
                source = bundle.getString("source");
                selectPos = bundle.getInt("selectPos");

                TvVideoDetailPlay tvVideoDetailPlay = EventBus.getDefault().getStickyEvent(TvVideoDetailPlay.class);
                // The list is copied into a new ArrayList before the sticky event is removed, so
                // this activity keeps its own list.
                plays = new ArrayList<>(tvVideoDetailPlay.getPlays());
                EventBus.getDefault().removeStickyEvent(tvVideoDetailPlay);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initThemeUi() {

    }

    private void initView() {
        initThemeUi();

        // 当前Wi-Fi信息
        String ssid = AppUtil.getSSID();
        // With an SSID of Home, for example, the label reads 当前Wi-Fi:Home.
        StringBuilder builder = new StringBuilder();
        builder.append("当前Wi-Fi:");
        builder.append(ssid);
        tvWifi.setText(builder.toString());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        searchDeviceAdapter = new SearchDeviceAdapter(this, devices);
        searchDeviceAdapter.setItemClickListener(new SearchDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Device device, int position) {
                // The chosen device is stored in the container before the control page opens.
                DLNAContainer.getInstance().setSelectedDevice(device);

                // 通过EventBus传递播放列表
                TvVideoDetailPlay tvVideoDetailPlay = new TvVideoDetailPlay();
                tvVideoDetailPlay.setPlays(plays);
                // Reposted as sticky so the control page can fetch the play list after it starts,
                // as hanldeIntent does here.
                EventBus.getDefault().postSticky(tvVideoDetailPlay);
                // 打开投屏控制页面
                IntentManager.start2ControlActivity(SearchTVActivity02.this, device.getFriendlyName(), url, title, source, selectPos);
                return;
            }
        });
        rvMain.setLayoutManager(linearLayoutManager);
        rvMain.setAdapter(searchDeviceAdapter);

        DLNAContainer.getInstance().setDeviceChangeListener(new DLNAContainer.DeviceChangeListener() {
            @Override
            public void onDeviceChange(Device device) {
                // refresh touches views, so the container's callback is moved onto the UI thread.
                SearchTVActivity02.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        });
    }

    /**
     * Also runs on resume and on each device change.
     */
    private void refresh() {
        if (searchDeviceAdapter != null) {
            searchDeviceAdapter.notifyDataSetChanged();
        }
        // A null or empty list shows the error layout and 未搜索到投屏设备 and hides the list. Any device
        // keeps the list visible, and the label still reads 正在搜寻可投屏设备.
        if (devices != null && devices.size() != 0) {
            tvSearch.setText("正在搜寻可投屏设备");
            layoutError.setVisibility(View.GONE);
            rvMain.setVisibility(View.VISIBLE);
        } else {
            tvSearch.setText("未搜索到投屏设备");
            layoutError.setVisibility(View.VISIBLE);
            rvMain.setVisibility(View.GONE);
        }
    }

    private void startDLNAService() {
        Intent serviceIntent = new Intent(getApplicationContext(), DLNAService.class);
        startService(serviceIntent);
    }

    private void stopDLNAService() {
        Intent upnpServiceIntent = new Intent(getApplicationContext(), DLNAService.class);
        stopService(upnpServiceIntent);
    }

    @OnClick(R.id.iv_left)
    public void onClickFinish() {
        finish();
    }

    /**
     * Starts the service, replaces the field with the container's current list, and then
     * refreshes.
     */
    @OnClick(R.id.tv_search)
    public void onClickRefresh() {
        tvSearch.setText("正在搜寻可投屏设备");
        showToast("正在搜索投屏设备");
        startDLNAService();

        DLNAContainer container;
        List<Device> devices;
        container = DLNAContainer.getInstance();
        devices = container.getDevices();
        this.devices = devices;

        // Shows the list up front; refresh hides it again if the new list is null or empty.
        layoutError.setVisibility(View.GONE);
        rvMain.setVisibility(View.VISIBLE);

        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listener so the container no longer calls into this destroyed activity, then
        // stops the search service.
        DLNAContainer.getInstance().setDeviceChangeListener(null);
        stopDLNAService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Brings the views in line with any devices that arrived while the activity was paused.
        refresh();
    }

    /**
     * Changes only the field that refresh checks; the adapter keeps the list it was built with in
     * initView.
     */
    public void setDevices(List<Device> devices) {
        this.devices = devices;
    }
}

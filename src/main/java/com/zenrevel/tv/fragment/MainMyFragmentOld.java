/*
 * Shows a profile page with an avatar, a name, an introduction, a version label and a three-column
 * grid of four menu entries. When the stored login flag is set, the fragment fetches the user
 * profile, saves every field into AppInfoSPManager, and then fills the header by reading those
 * saved values back. onResume repaints the header from the same store, so the header always shows
 * whatever was last saved. A LoginSuccessEvent runs the fetch again. The fragment listens for it
 * from onCreate until onDestroy. If the user is logged out, tapping a menu entry, the avatar or
 * the name opens the login screen first.
 */
package com.zenrevel.tv.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.MyMenuAdapter;
import com.zenrevel.tv.bean.MyMenu;
import com.zenrevel.tv.bean.User;
import com.zenrevel.tv.event.LoginSuccessEvent;
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.http.HttpApiServiceProvider;
import com.zenrevel.tv.manager.AppInfoSPManager;
import com.zenrevel.tv.util.IntentManager;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.util.RxUtil;
import com.zenrevel.tv.widget.GridDividerItemDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class MainMyFragmentOld extends BaseFragment implements MyMenuAdapter.OnItemClickListener {


    @BindView(R.id.iv_avator)
    ImageView ivAvator;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;

    /**
     * Static, so every instance shares the list and it outlives fragment recreation. initUI builds
     * it only on the first call, which means the labels keep the strings that getString returned
     * at that moment.
     */
    private static List<MyMenu> myMenus;
    private MyMenuAdapter adapter;
    /**
     * Set by each getUserInfo call, replacing any earlier reference, so onDestroy can cancel the
     * most recent profile request.
     */
    private Subscription userInfoSubscription;

    /**
     * The argument bundle stays empty because nothing in the fragment reads arguments.
     */
    public static MainMyFragmentOld newInstance() {
        Bundle args = new Bundle();
        MainMyFragmentOld fragment = new MainMyFragmentOld();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_my, container, false);
        // Binding must come before initUI and getUserInfo, because both use the bound views.
        ButterKnife.bind(this, view);

        initUI();
        getUserInfo();

        return view;
    }

    /**
     * When the login flag is unset, no request is made and the header is left unchanged.
     */
    private void getUserInfo() {
        if (AppInfoSPManager.getInstance().isLogined()) {
            userInfoSubscription = HttpApiServiceProvider.getInstance().provideApiService().getUserInfo()
                    .compose(RxUtil.netWorkSchedules())
                    .subscribe(new ApiResultCallBack<User>() {
                        @Override
                        protected void onFail(int resultCode, String message, User data) {
                            // On failure, the server message is logged with a prefix and any
                            // loading dialog is dismissed. The header keeps its previous values.
                            StringBuilder builder = new StringBuilder();
                            builder.append("TEST----api error:");
                            builder.append(message);
                            message = builder.toString();
                            MyLog.d(message);
                            dismissLoadingDialog();
                        }

                        @Override
                        protected void onSuccess(User data, String message) {
                            MyLog.d("TEST----api success:" + message);
                            // A successful reply with no body stores nothing and leaves the header
                            // unchanged.
                            if (data != null)
                            {
                                //保存用户信息
                                AppInfoSPManager.getInstance().setUserId(data.getUserid() + "");
                                AppInfoSPManager.getInstance().setUserAvator(data.getAvatar());
                                AppInfoSPManager.getInstance().setUsername(data.getName());
                                AppInfoSPManager.getInstance().setUserPhone(data.getPhone());
                                AppInfoSPManager.getInstance().setUserBalance(data.getBalance());
                                AppInfoSPManager.getInstance().setUserIntroduction(data.getIntroduction());

                                //设置个人信息
                                if (!TextUtils.isEmpty(AppInfoSPManager.getInstance().getUserAvator())) {
                                    // The header is filled from the store rather than from data,
                                    // so it matches what was just saved. The avatar is loaded only
                                    // when the saved URL is non-empty; otherwise the previous
                                    // image stays.
                                    Glide.with(getActivity())
                                            .load(AppInfoSPManager.getInstance().getUserAvator())
                                            .into(ivAvator);
                                }
                                tvName.setText(AppInfoSPManager.getInstance().getUsername());
                                tvDesc.setText(AppInfoSPManager.getInstance().getUserIntroduction());
                                // Logs the stored introduction after the save, which confirms what
                                // the store now returns.
                                MyLog.d("TEST----api getUserInfo:" + AppInfoSPManager.getInstance().getUserIntroduction());
                            }
                        }

                        @Override
                        protected void onException(Throwable e) {
                            // Exceptions are only printed; the header and the stored profile
                            // remain as they were.
                            e.printStackTrace();
                            dismissLoadingDialog();
                        }
                    });
        }
    }

    private void initUI() {
        // The version text is a fixed string and always reads "ver:1.1.3".
        tvVersion.setText(String.format("ver:%s", "1.1.3"));

        // The order of these adds sets the positions that onItemClick checks: history 0, share 1,
        // feedback 2, update 3.
        if (myMenus == null) {
            myMenus = new ArrayList<>();
            myMenus.add(new MyMenu(R.mipmap.ic_history, getString(R.string.menu_view_history)));
            myMenus.add(new MyMenu(R.mipmap.ic_share, getString(R.string.menu_share)));
            myMenus.add(new MyMenu(R.mipmap.ic_feedback, getString(R.string.menu_feedback)));
            myMenus.add(new MyMenu(R.mipmap.ic_update, getString(R.string.menu_update)));
        }

        adapter = new MyMenuAdapter(getActivity(), myMenus);


        // With three columns, the four entries fill one full row and put a single item on a second
        // row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        rvMenu.setLayoutManager(layoutManager);
        rvMenu.addItemDecoration(new GridDividerItemDecoration(getActivity()));
        rvMenu.setItemAnimator(new DefaultItemAnimator());
        rvMenu.setAdapter(adapter);
        // After this, every grid tap is routed to onItemClick with the entry and its adapter
        // position.
        adapter.setItemClickListener(this);
    }

    @OnClick({R.id.iv_avator})
    public void onClickUserAvator() {
        // When logged in, the tap falls through and does nothing.
        if (!AppInfoSPManager.getInstance().isLogined()) {
            IntentManager.start2LoginActivity(getActivity());
            return;
        }
    }

    @OnClick({R.id.tv_name})
    public void onClickUserName() {
        if (!AppInfoSPManager.getInstance().isLogined()) {
            IntentManager.start2LoginActivity(getActivity());
            return;
        }
    }

    @Override
    public void onItemClick(MyMenu data, final int position) {
        // The toast comes before the login check, so a logged-out tap also shows the entry's
        // label.
        showToast(data.getName());
        if (!AppInfoSPManager.getInstance().isLogined()) {
            IntentManager.start2LoginActivity(getActivity());
            return;
        }

        // Positions follow the menu list; 3 (update) matches no branch and does nothing after the
        // login check.
        if (position == 0) {
            //我的历史
            IntentManager.start2ViewHistoryListActivity(getActivity());
        } else if (position == 2) {
            //反馈
            IntentManager.start2FeedbackActivity(getActivity());
        } else if (position == 1) {
            //分享
            ShareAction shareAction  = new ShareAction(getActivity()).withText("hello");
            // The share panel offers three targets, all sharing the fixed text "hello".
            shareAction.setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN);
            // Every callback body is empty, so the outcome of the share (started, done, failed or
            // cancelled) has no effect on this screen.
            shareAction.setCallback(new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {

                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            }).open();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, which is longer than the view's lifetime
        // from onCreateView onward.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A profile reply after this would reach a fragment without an activity.
        if (userInfoSubscription != null) {
            userInfoSubscription.unsubscribe();
        }
    }

    /**
     * greenrobot EventBus finds this handler by its method name and calls it on the main thread.
     * It refetches the profile so the header updates after a login.
     */
    public void onEventMainThread(LoginSuccessEvent event) {
        if (event != null)
        {
            getUserInfo();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // If logged in, the avatar, name and introduction are refreshed from the store. Otherwise
        // only the avatar is loaded, with whatever value is stored and without the emptiness
        // check, and the name and description stay as they are.
        if (AppInfoSPManager.getInstance().isLogined()) {
            if (!TextUtils.isEmpty(AppInfoSPManager.getInstance().getUserAvator())) {
                Glide.with(getActivity())
                        .load(AppInfoSPManager.getInstance().getUserAvator())
                        .into(ivAvator);
            }
            tvName.setText(AppInfoSPManager.getInstance().getUsername());
            tvDesc.setText(AppInfoSPManager.getInstance().getUserIntroduction());
        } else {
            Glide.with(getActivity())
                    .load(AppInfoSPManager.getInstance().getUserAvator())
                    .into(ivAvator);
        }
    }

    /**
     * Adds nothing beyond the superclass; all view setup happens in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}

/*
 * Shows one album's detail screen. onCreate reads the album id and name from the launching intent,
 * sets up the header and its theme, fills a fixed name, description and round image, then asks the
 * API for the album's videos. The callback stores them in movies and hands them to a three-column
 * grid. The order in onCreate matters because the header reads albumName and the request reads
 * albumId, and both are set only by handleIntent. The share button sends a bundled drawable as an
 * image stream to one fixed app package through a chooser.
 */
package com.zenrevel.tv.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevel.tv.App;
import com.zenrevel.tv.GlideApp;
import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.ExploreAlbumMovieAdapter;
import com.zenrevel.tv.bean.AlbumMovieListBean;
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.http.HttpApiServiceProvider;
import com.zenrevel.tv.http.HttpResult;
import com.zenrevel.tv.util.DisplayUtil;
import com.zenrevel.tv.util.RxUtil;
import com.zenrevel.tv.widget.RecyclerHomeItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ExplorerDetailActivity extends BaseActivity {
    @BindView(R.id.rl_explore_detail_background)
    RelativeLayout rlExploreDetailBackground;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right2)
    ImageView ivRight;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.fl_explore_detail)
    FrameLayout flExploreDetail;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.view_movie_list)
    RecyclerView viewMovieList;
    /**
     * Taken from the "albumId" extra and sent as the only argument of albumMovieList; stays null
     * when the intent carries no extras.
     */
    private String albumId;
    private String albumName;
    /**
     * Set only in onSuccess, by casting the response's video list, and read by setData when it
     * builds the adapter.
     */
    private ArrayList<AlbumMovieListBean.VideoListBean> movies;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explorer_detail);
        ButterKnife.bind(this);
        // Must run before initUI and getMovies, which read albumName and albumId.
        handleIntent();
        initUI();
        initData();
        // The request is asynchronous, so the grid stays empty until onSuccess calls setData.
        getMovies();
    }

    private void getMovies() {
        HttpApiServiceProvider.getInstance().provideApiService().albumMovieList(albumId)
                .compose(RxUtil.<HttpResult<AlbumMovieListBean>, HttpResult<AlbumMovieListBean>>netWorkSchedules())
                .subscribe(new ApiResultCallBack<AlbumMovieListBean>() {
                    @Override
                    protected void onSuccess(AlbumMovieListBean data, String message) {
                        // A non-empty server title replaces the intent name that initUI put in the
                        // header; an empty one keeps that name.
                        if (!TextUtils.isEmpty(data.getAlbumTitle())) {
                            tvTitle.setText(data.getAlbumTitle());
                        }
                        movies = (ArrayList<AlbumMovieListBean.VideoListBean>) data.getVideoList();
                        setData();
                    }

                    @Override
                    protected void onFail(int code, String message, AlbumMovieListBean data) {
                        // On failure only the server message is shown, and the list is never
                        // filled.
                        showToast(message);
                    }

                    @Override
                    protected void onException(Throwable e) {
                        // Exceptions are only printed, with no message to the user.
                        e.printStackTrace();
                    }
                });
    }

    private void handleIntent() {
        Bundle bundle = getIntent().getExtras();
        // With no extras both fields stay null, so initUI shows an empty title.
        if (bundle != null) {
            albumId = bundle.getString("albumId");
            albumName = bundle.getString("name");
        }
    }

    private void initData() {
        tvName.setText("周星驰到底是个什么样的人");
        tvDesc.setText("周星驰是一个传奇人物,关于他本人有很多矛盾性,好多人对他的评价都很极端。当年有一段时间所有的娱乐头条都指向周");

        GlideApp.with(this)
                .load("https://ss0.baidu.com/6ONWsjip0QIZ8tyhnq/it/u=2347394988,3363611946&fm=58&bpow=500&bpoh=725")
                .circleCrop()
                .into(ivImage);
    }

    private void initUI() {
        // Default header look; initThemeUi may replace it, so it has to be called after these
        // lines.
        layoutHeader.setBackground(getResources().getDrawable(R.drawable.bg_header_border));
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.explore_detail_back);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (!TextUtils.isEmpty(albumName)) {
            tvTitle.setText(albumName);
        } else {
            tvTitle.setText("");
        }
        tvTitle.setTextColor(getResources().getColor(R.color.explore_theme_background));
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.ic_favorite);
        initThemeUi();
    }


    private void setData() {
        //初始化列表
        int spanCount = 3;
        GridLayoutManager manager = new GridLayoutManager(this, spanCount);

        // Spacing is given in dp and converted to pixels here, 2 dp between columns and 1 dp
        // between rows.
        int gap = DisplayUtil.dip2px(this, 2);
        int victicalgap = DisplayUtil.dip2px(this, 1);

        // The decoration takes the same span count as the manager, so with 3 columns seven videos
        // fill three rows of 3, 3 and 1.
        RecyclerHomeItemDecoration decoration = new RecyclerHomeItemDecoration(gap, victicalgap, spanCount);

        viewMovieList.addItemDecoration(decoration);
        viewMovieList.setLayoutManager(manager);
        ExploreAlbumMovieAdapter adapter = new ExploreAlbumMovieAdapter(this, movies);
        viewMovieList.setAdapter(adapter);
    }

    @OnClick(R.id.iv_share)
    public void onClickShare() {
        Uri uri = null;
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf("android.resource://"));
        Context context = getApplicationContext();
        sb.append(context.getPackageName()).append("/");
        sb.append(String.valueOf(R.drawable.shareday0));
        String str = sb.toString();
        uri = Uri.parse(str);

        final Intent emailIntent = new Intent();
        emailIntent.setAction(Intent.ACTION_SEND);
        // The package limits the send to one app, so the chooser only offers targets from that
        // package.
        emailIntent.setPackage("com.tencent.mm");
        emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
        emailIntent.setType("image/*");

        Intent chooser = Intent.createChooser(emailIntent, "分享到");
        startActivity(chooser);
    }


    private void initThemeUi() {
        // Indexes used below: 0 is the colour for both the header and the page background, 1 is
        // the back icon, and 2 is the title colour.
        int bgs[] = {R.color.explore_theme_background, R.drawable.ic_back_black, R.color.explore_detail_text1};
        // Theme 0, and any value other than 1, keeps the defaults set in initUI.
        if (App.theme == 0) {
            return;
        }
        // only theme 1 has its own header and background colours
        if (App.theme == 1) {
            layoutHeader.setBackgroundColor(getResources().getColor(bgs[0]));
            ivLeft.setImageDrawable(getResources().getDrawable(bgs[1]));
            tvTitle.setTextColor(getResources().getColor(bgs[2]));
            rlExploreDetailBackground.setBackgroundColor(getResources().getColor(bgs[0]));
        }
    }
}

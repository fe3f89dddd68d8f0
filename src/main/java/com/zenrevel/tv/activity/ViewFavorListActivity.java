/*
 * Shows the favourite movies that MovieService returns, ordered by time, in a vertical
 * RecyclerView, and lets the user select and delete them. onCreate binds the views, styles them in
 * initUI, then builds the adapter in initData over the same movies list that the click handlers
 * later change. Changes to a FavorMovie's select flag or to the list appear only after
 * notifyDataSetChanged. The header's right text toggles edit mode, the select-all and delete
 * buttons work on the select flags, and deletion runs on the io scheduler before the list is
 * pruned on the main thread. While alive, the activity stays registered with EventBus for theme
 * changes.
 */
package com.zenrevel.tv.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevel.tv.App;
import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.MovieFavorListZQAdapter;
import com.zenrevel.tv.event.ChangeThemeEvent;
import com.zenrevel.tv.event.EditModeEvent;
import com.zenrevel.tv.model.FavorMovie;
import com.zenrevel.tv.model.MovieService;

import de.greenrobot.event.EventBus;

import java.util.Iterator;
import java.util.List;


import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ViewFavorListActivity extends BaseActivity {

    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.rl_history_list)
    RelativeLayout rlHistoryList;
    @BindView(R.id.recycleView)
    RecyclerView rvMovie;
    @BindView(R.id.ll_view_history_list_bottom)
    LinearLayout llViewHistoryListBottom;
    @BindView(R.id.layout_del)
    LinearLayout layoutDel;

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
    @BindView(R.id.tv_all)
    TextView tvAll;//全选
    @BindView(R.id.tv_del)
    TextView tvDel;//删除

    /**
     * Created in initData; the edit and select-all handlers null-check it, while the delete
     * callbacks use it directly.
     */
    private MovieFavorListZQAdapter adapter;

    /**
     * The same list instance is handed to the adapter, so removing entries or changing a movie's
     * select flag changes what the rows show once the adapter is notified.
     */
    private List<FavorMovie> movies;

    /**
     * True while the delete bar is visible; only onClickRight flips it.
     */
    private boolean isEdit = false;

    /**
     * Flipped on each tap of tv_all; it is not reset when edit mode ends or after a delete.
     */
    private boolean isSelectAll = false;//是否全选


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_favorlist);
        // Registration lets onEventMainThread receive ChangeThemeEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Binding must come before initUI and initData, which both use the bound views.
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops theme events from reaching the views of a
        // finishing activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initData() {
        MovieService movieService = MovieService.getInstance();
        List<FavorMovie> list = movieService.getAllFavorMoviesByTime();
        movies = list;
        adapter = new MovieFavorListZQAdapter(this, movies);

        RecyclerView recyclerView = rvMovie;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        rvMovie.setAdapter(adapter);
        // The adapter reports the current selected count; for example 0 gives the plain label and
        // 3 gives 删除(3).
        adapter.setOnSelectListener(new MovieFavorListZQAdapter.SelectListener() {
            @Override
            public void onSelect(int num) {
                if (num == 0) {
                    tvDel.setText("删除");
                } else {
                    tvDel.setText("删除(" + num + ")");
                }
            }
        });
    }

    private void initUI() {
        layoutHeader.setBackground(getResources().getDrawable(R.color.base_bg));

        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.mipmap.back2);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("我喜欢的");
        tvTitle.setTextColor(getResources().getColor(R.color.base_button_bg));
        tvRight.setText("编辑");
        tvRight.setVisibility(View.VISIBLE);
        // This color, the header background and the title color are set again a few lines later,
        // so the final look is a white header with black text, the same palette that theme 1
        // applies.
        tvRight.setTextColor(getResources().getColor(R.color.cccccc));
        rlHistoryList.setBackgroundColor(Color.parseColor("#ffffff"));
        layoutHeader.setBackgroundColor(Color.parseColor("#ffffff"));
        tvRight.setTextColor(getResources().getColor(R.color.base_black));
        tvTitle.setTextColor(getResources().getColor(R.color.base_black));
        llViewHistoryListBottom.setBackgroundColor(getResources().getColor(R.color.base_button_bg));
        tvAll.setTextColor(getResources().getColor(R.color.base_black));
    }

    /**
     * EventBus calls this on the main thread for each ChangeThemeEvent posted while registered.
     * Theme 0 leaves the views as they are, theme 1 reapplies the light colors of initUI plus the
     * back icon on tv_left, and any other value changes nothing.
     */
    public void onEventMainThread(ChangeThemeEvent themeEvent) {
        if (App.theme == 0) {
            return;
        }
        if (App.theme == 1) {
            rlHistoryList.setBackgroundColor(Color.parseColor("#ffffff"));
            layoutHeader.setBackgroundColor(Color.parseColor("#ffffff"));
            tvRight.setTextColor(getResources().getColor(R.color.base_black));
            tvTitle.setTextColor(getResources().getColor(R.color.base_black));
            tvLeft.setCompoundDrawables(getResources().getDrawable(R.mipmap.back2), null, null, null);
            llViewHistoryListBottom.setBackgroundColor(getResources().getColor(R.color.base_button_bg));
            tvAll.setTextColor(getResources().getColor(R.color.base_black));

        }
    }


    @OnClick(R.id.tv_right)
    public void onClickRight() {
        // Leaving edit mode hides the delete bar and tells the adapter to stop showing selection,
        // but posts no event; entering posts EditModeEvent(true) for other subscribers.
        if (isEdit) {
            tvRight.setText("编辑");
            layoutDel.setVisibility(View.GONE);
            isEdit = false;
            if (adapter != null) {
                adapter.isShow(false);
            }
        } else {
            tvRight.setText("取消");
            layoutDel.setVisibility(View.VISIBLE);
            isEdit = true;
            EventBus.getDefault().post(new EditModeEvent(true));
            if (adapter != null) {
                adapter.isShow(true);
            }
        }
    }

    @OnClick(R.id.tv_del)
    public void onClickDel() {
        // Deletion starts only if at least one movie is selected; the loop stops at the first one
        // found.
        boolean check = false;
        for (FavorMovie movie : movies) {
            if (movie.isSelect()) {
                check = true;
                break;
            }
        }
        if (check) {

            // Deletion runs on the io scheduler, and the result is delivered on the
            // main thread, so the adapter is only notified after the store and the list have both
            // been updated.
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    // Selected movies are deleted from the store here, then again while removing them from the list
                    for (FavorMovie movie : movies) {
                        if (movie.isSelect()) {
                            MovieService.getInstance().deleteFavorMovies(movie);
                        }
                    }
                    // Removal from the list happens in onNext on the main thread, through
                    // Iterator.remove, because removing inside a for-each loop would throw
                    // ConcurrentModificationException.
                    for (Iterator<FavorMovie> iterator = movies.iterator(); iterator.hasNext(); ) {
                        FavorMovie movie = iterator.next();
                        if (movie.isSelect()) {
                            MovieService.getInstance().deleteFavorMovies(movie);
                        }
                    }
                    // A single true is emitted, and onNext needs it before it prunes the list.
                    subscriber.onNext(true);

                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // On failure nothing is removed from the list, so the refresh only redraws the
                    // current rows.
                    showToast("操作失败");
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    if (aBoolean) {
                        for (Iterator<FavorMovie> iterator = movies.iterator(); iterator.hasNext(); ) {
                            if (iterator.next().isSelect()) {
                                iterator.remove();
                            }
                        }
                        showToast("操作成功");
                        // The count label is reset because the selected rows are gone; the
                        // select-all label and isSelectAll keep their state.
                        tvDel.setText("删除");
                        adapter.notifyDataSetChanged();
                    }
                }
            });


        } else {
            showToast("请选择要删除的历史记录");
        }
    }

    @OnClick(R.id.tv_all)
    public void onClickAll() {
        isSelectAll = !isSelectAll;
        if (isSelectAll) {
            tvAll.setText("取消全选");
            // Only movies of type 2 are counted and selected. For example, with five movies of
            // which three have type 2, the label reads 删除(3) and the other two keep whatever flag
            // they had.
            int num = 0;

            for (FavorMovie movie : movies) {
                if (movie.getType() == 2) {
                    num++;
                }
            }
            tvDel.setText("删除(" + num + ")");
        } else {
            tvAll.setText("全选");
            tvDel.setText("删除");

        }
        // Flags change only when the adapter exists. notifyDataSetChanged redraws every row after
        // the loop, so the rows match the count label.
        if (adapter != null) {
            Iterator<FavorMovie> iterator = movies.iterator();
            while (iterator.hasNext()) {
                FavorMovie movie = iterator.next();
                if (movie.getType() == 2) {
                    movie.setSelect(isSelectAll);  //如果iseletrAll是true 就执行全选逻辑，反之相反
                    Log.d("TEST", "TEST-----select:");
                }
            }
            adapter.notifyDataSetChanged();
        }
    }
}

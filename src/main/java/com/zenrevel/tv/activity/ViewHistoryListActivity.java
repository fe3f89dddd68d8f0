/*
 * Shows the stored viewing history as a vertical list and lets the user pick entries and delete
 * them. onCreate loads the records from MovieService into a list that the adapter also displays.
 * The header toggle switches edit mode, and the bottom bar selects all or deletes. Deletes run on
 * a single background thread; the shared list is pruned on the main thread once they finish.
 * Theme-change events from EventBus restyle the header and background.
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
import com.zenrevel.tv.adapter.ViewHistoryListAdapter;
import com.zenrevel.tv.event.ChangeThemeEvent;
import com.zenrevel.tv.event.EditModeEvent;
import com.zenrevel.tv.model.HistoryMovie;
import com.zenrevel.tv.model.MovieService;

import de.greenrobot.event.EventBus;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ViewHistoryListActivity extends BaseActivity {

    /**
     * The view fields are filled by ButterKnife.bind in onCreate, so they are null before that
     * call.
     */
    @BindView(R.id.rl_history_list)
    RelativeLayout rlHistoryList;
    @BindView(R.id.layout_del)
    LinearLayout layoutDel;
    @BindView(R.id.ll_view_history_list_bottom)
    LinearLayout llViewHistoryListBottom;
    @BindView(R.id.recycleView)
    RecyclerView rvMovie;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.layout_header)
    RelativeLayout layoutHeader;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.iv_right2)
    ImageView ivRight2;
    @BindView(R.id.tv_right)
    TextView tvRight;


    /**
     * This list is handed to the adapter in initData. The delete flow removes rows from it
     * directly and then calls notifyDataSetChanged, so the list and the adapter always refer to
     * the same records.
     */
    private List<HistoryMovie> movies;

    private ViewHistoryListAdapter adapter;

    /**
     * With one thread, the delete jobs from repeated taps run one after another rather than in
     * parallel. onDestroy shuts the executor down, which stops new jobs but does not cancel one
     * that is already queued.
     */
    private final ExecutorService deleteExecutor = Executors.newSingleThreadExecutor();

    /**
     * Tracks whether the header button currently reads as cancel, meaning the delete bar is
     * showing.
     */
    private boolean isEdit = false;

    /**
     * Flipped by each tap on the select-all button; nothing else resets it.
     */
    private boolean isSelectAll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, or the bound views would not be
        // found.
        setContentView(R.layout.activity_view_history_list);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);

        initUI();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops EventBus from delivering theme events to views that have been
        // torn down.
        EventBus.getDefault().unregister(this);
        deleteExecutor.shutdown();
        super.onDestroy();
    }

    private void initUI() {
        layoutHeader.setBackground(getResources().getDrawable(R.drawable.bg_header));
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_back_black);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("历史记录");
        tvTitle.setTextColor(getResources().getColor(R.color.base_button_bg));

        tvRight.setText("编辑");
        tvRight.setVisibility(View.VISIBLE);
        // This grey text color is replaced by base_black a few lines below, so the final look is a
        // white header with black text.
        tvRight.setTextColor(getResources().getColor(R.color.cccccc));

        rlHistoryList.setBackgroundColor(Color.parseColor("#ffffff"));
        layoutHeader.setBackgroundColor(Color.parseColor("#ffffff"));
        tvRight.setTextColor(getResources().getColor(R.color.base_black));
        tvTitle.setTextColor(getResources().getColor(R.color.base_black));
        tvLeft.setCompoundDrawables(getResources().getDrawable(R.drawable.icon_back_black), null, null, null);
        llViewHistoryListBottom.setBackgroundColor(getResources().getColor(R.color.base_button_bg));
        tvAll.setTextColor(getResources().getColor(R.color.base_black));
    }

    private void initData() {
        // The query returns the records already ordered by time, so the list shows them in that
        // order.
        movies = MovieService.getInstance().getAllMoviesByTime();
        adapter = new ViewHistoryListAdapter(this, movies);

        rvMovie.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMovie.setItemAnimator(new DefaultItemAnimator());
        rvMovie.setAdapter(adapter);


        // The adapter reports how many rows are selected. For example, 3 gives the label 删除(3),
        // and 0 gives the plain label with no count.
        ViewHistoryListAdapter.SelectListener selectListener = new ViewHistoryListAdapter.SelectListener() {
            @Override
            public void onSelect(int selectedCount) {
                if(selectedCount == 0) {
                    tvDel.setText("删除");
                    return;
                }

                tvDel.setText("删除("+selectedCount+")");
            }
        };

        adapter.setOnSelectListener(selectListener);
    }

    @OnClick(R.id.tv_right)
    public void onClickRight() {
        // Leaving edit mode only hides the bar and the row checkboxes. An EditModeEvent is posted
        // only when entering edit mode.
        if (isEdit) {
            tvRight.setText("编辑");
            layoutDel.setVisibility(View.GONE);
            isEdit = false;
            if(adapter != null) {
                adapter.isShow(false);
            }
        } else {
            tvRight.setText("取消");
            layoutDel.setVisibility(View.VISIBLE);
            isEdit = true;
            EventBus.getDefault().post(new EditModeEvent(true));
            if(adapter != null) {
                adapter.isShow(true);
            }
        }
    }

    @OnClick(R.id.tv_del)
    public void onClickDel() {
        // Checking first for at least one selected row means an empty selection shows a hint
        // instead of starting a background job.
        boolean flag = false;
        for(HistoryMovie tcb : movies) {
            if(tcb.isSelect()) {
                flag = true;
                break;
            }
        }

        if(flag) {
            Observable
                    .create(new Observable.OnSubscribe<Boolean>() {
                        @Override
                        public void call(Subscriber<? super Boolean> subscriber) {
                            // This runs on the delete executor and deletes each selected record
                            // from storage one at a time. If deleteMovies throws, RxJava routes
                            // the exception to onError, and records deleted before the failure
                            // stay deleted.
                            for(HistoryMovie movie : movies) {
                                if(movie.isSelect()) {
                                    MovieService.getInstance().deleteMovies(movie);
                                }
                            }

                            subscriber.onNext(true);
                        }
                    })
                    .subscribeOn(Schedulers.from(deleteExecutor))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Boolean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("ViewHistoryList", "delete failed", e);
                            showToast("操作失败");
                            // On failure the list is left as it was, and the refresh redraws the
                            // rows from it.
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if(aBoolean) {
                                // Removal happens on the main thread, after the storage deletes.
                                // Using Iterator.remove avoids a ConcurrentModificationException
                                // while pruning during the loop.
                                Iterator<HistoryMovie> it = movies.iterator();
                                while (it.hasNext()) {
                                    if(it.next().isSelect()) {
                                        it.remove();
                                    }
                                }
                                showToast("操作成功");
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
        // XOR with true flips the flag, so taps alternate between select-all and deselect-all.
        isSelectAll ^= true;
        if(isSelectAll) {
            tvAll.setText("取消全选");
            // Only records whose type is 2 count and get selected. For example, if 5 records
            // include 3 of type 2, the label becomes 删除(3) and the other two stay untouched.
            int select = 0;
            for(HistoryMovie movie : movies) {
                if(movie.getType() != 2) {
                    continue;
                }
                select++;
            }
            tvDel.setText("删除("+select+")");
        } else {
            tvAll.setText("全选");
            tvDel.setText("删除");
        }
        if(adapter != null) {
            // Deselect-all also clears only type-2 records. Selections on other types survive the
            // toggle.
            for(HistoryMovie movie : movies) {
                if(movie.getType() != 2) {
                    continue;
                }
                movie.setSelect(isSelectAll);
                Log.d("TEST", "TEST-----select:");
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * EventBus finds this handler by its onEventMainThread name and calls it on the UI thread.
     * Theme 0 returns without changes, theme 1 reapplies the same white-and-black styling as
     * initUI, and any other value does nothing.
     */
    public void onEventMainThread(ChangeThemeEvent event) {
        if(App.theme == 0) {
            return;
        } else if(App.theme == 1) {
            rlHistoryList.setBackgroundColor(Color.parseColor("#ffffff"));
            layoutHeader.setBackgroundColor(Color.parseColor("#ffffff"));
            tvRight.setTextColor(getResources().getColor(R.color.base_black));
            tvTitle.setTextColor(getResources().getColor(R.color.base_black));
            tvLeft.setCompoundDrawables(getResources().getDrawable(R.drawable.icon_back_black), null, null, null);
            llViewHistoryListBottom.setBackgroundColor(getResources().getColor(R.color.base_button_bg));
            tvAll.setTextColor(getResources().getColor(R.color.base_black));
        }
    }
}

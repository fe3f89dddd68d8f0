/*
 * Lists finished downloads grouped by movie. loadData reads every downloaded play from
 * DownloadMovieService and groups them into movieIds, in first-seen order, and moviesMap; the
 * adapter receives both. EventBus events, registered in onCreate and unregistered in onDestroy,
 * toggle edit mode, select all, delete the selected plays and reload the list. refresh repeats
 * loadData and passes the new collections to the adapter.
 */
package com.zenrevel.tv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.YangMovieDownloadedListAdapter;
import com.zenrevel.tv.event.DelSelectlEvent;
import com.zenrevel.tv.event.EditModeEvent;
import com.zenrevel.tv.event.RefreshDownloadedEvent;
import com.zenrevel.tv.event.SelectAllEvent;
import com.zenrevel.tv.model.DownloadMoviePlay;
import com.zenrevel.tv.model.DownloadMovieService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

/**
 * 已缓存：按影片分组
 */
public class DownloadedFragment extends BaseFragment {

    @BindView(R.id.rl_downloaded_list_top)
    RelativeLayout rlDownloadedListTop;
    @BindView(R.id.recycleView)
    RecyclerView rvMovie;

    private YangMovieDownloadedListAdapter adapter;
    /**
     * loadData replaces both collections with new objects, so the adapter only sees new data when
     * refresh hands them over through setItems.
     */
    private List<Long> movieIds = new ArrayList<>();
    private LinkedHashMap<Long, List<DownloadMoviePlay>> moviesMap = new LinkedHashMap<>();

    public static DownloadedFragment newInstance() {
        return new DownloadedFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_downloaded, container, false);
        ButterKnife.bind(this, view);
        rvMovie.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Must run before the adapter is built, because it replaces both fields; an adapter built
        // earlier would keep the old empty collections.
        loadData();
        adapter = new YangMovieDownloadedListAdapter(getActivity(), movieIds, moviesMap);
        rvMovie.setAdapter(adapter);
        return view;
    }

    private void loadData() {
        movieIds = new ArrayList<>();
        moviesMap = new LinkedHashMap<>();
        for (DownloadMoviePlay play : DownloadMovieService.getInstance().getAllDownloadedMovies()) {
            // Example: plays with video ids 7, 9, 7 give movieIds [7, 9], with 7 mapped to two
            // plays and 9 to one.
            List<DownloadMoviePlay> plays = moviesMap.get(play.getVideoId());
            if (plays == null) {
                plays = new ArrayList<>();
                moviesMap.put(play.getVideoId(), plays);
                movieIds.add(play.getVideoId());
            }
            plays.add(play);
        }
    }

    private void refresh() {
        loadData();
        adapter.setItems(movieIds, moviesMap);
        adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(EditModeEvent event) {
        adapter.isShow(event.isShow);
    }

    public void onEventMainThread(SelectAllEvent event) {
        for (List<DownloadMoviePlay> plays : moviesMap.values()) {
            for (DownloadMoviePlay play : plays) {
                play.setSelect(event.isSelectAll);
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void onEventMainThread(DelSelectlEvent event) {
        for (List<DownloadMoviePlay> plays : moviesMap.values()) {
            // left counts the plays of this movie not yet deleted in this pass, and reaches 0 only
            // when every play of the movie is selected. For example, with three plays all
            // selected, the third deletion takes the branch that also removes the movie record.
            int left = plays.size();
            for (DownloadMoviePlay play : plays) {
                if (!play.isSelect()) {
                    continue;
                }
                // Cancels the Aria task for this play; deleteFiles then removes the file and its
                // cache directory.
                Aria.download(this).load(play.getTaskId()).cancel(true);
                DownloadingFragment.deleteFiles(play.getFilePath());
                left--;
                if (left == 0) {
                    // 最后一集删除时连同影片记录一起删除
                    DownloadMovieService.getInstance().deleteDownloadMovieStateRecord(String.valueOf(play.getVideoId()), play);
                } else {
                    DownloadMovieService.getInstance().deleteDownloadMoviePlay(play);
                }
            }
        }
        // Reloads from the service, so the deleted plays disappear and the groups are rebuilt.
        refresh();
    }

    public void onEventMainThread(RefreshDownloadedEvent event) {
        refresh();
    }

    @Override
    public void onDestroy() {
        // Pairs with register in onCreate, so no events reach the fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

/*
 * Shows a list of VideoDetailPlay entries as a horizontal RecyclerView and keeps one entry marked
 * as selected. newInstance puts the starting index in the arguments. The list and click listener
 * must be passed in through setMovies and setItemClick before the view is created, because
 * onCreateView reads them once to build the adapter. After that, setSelectPos, clearSelectPos and
 * scrollTo work on the existing adapter and list, so they need a view that was built from a
 * non-empty list.
 */
package com.zenrevel.tv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.VideoPlayAdapter1;
import com.zenrevel.tv.bean.VideoDetailPlay;
import com.zenrevel.tv.util.DisplayUtil;
import com.zenrevel.tv.widget.SpacesItemRightDecoration;

import java.util.ArrayList;
import java.util.List;

public class VideoDetailJiFragment extends BaseFragment {

    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    List<VideoDetailPlay> movies = new ArrayList<>();
    VideoPlayAdapter1 playAdapter;
    private VideoPlayAdapter1.OnButtonClickListener onButtonClickListener;
    private int selectPos;


    /**
     * The index is kept in the arguments Bundle under "selectPos", so the fragment can rebuild it
     * after it is re-created; a negative value means no entry starts out selected.
     */
    public static VideoDetailJiFragment newInstance(int pos) {
        VideoDetailJiFragment fragment = new VideoDetailJiFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("selectPos", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_detail_ji, container, false);
        ButterKnife.bind(this, view);
        getBundle();
        initView();
        return view;
    }

    private void getBundle() {
        // getArguments() holds "selectPos" only when the fragment was made through newInstance.
        selectPos = getArguments().getInt("selectPos");
    }

    private void initView() {
        // With a null or empty list the RecyclerView is hidden and no adapter is created, so
        // playAdapter stays null.
        if (movies != null && movies.size() > 0) {
            rvFragment.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            rvFragment.setLayoutManager(layoutManager);
            // The check adds the 10 dp right spacing only once, so running set-up again does not
            // stack the gaps.
            if (rvFragment.getItemDecorationCount() == 0) {
                rvFragment.addItemDecoration(new SpacesItemRightDecoration(DisplayUtil.dip2px(getContext(), 10.0F)));
            }
            playAdapter = new VideoPlayAdapter1(getContext(), movies);
            int pos = this.selectPos;
            // pos must be below movies.size(); for example, pos 2 sets the flag of the third entry
            // to 1 and records that entry as the adapter's last played item.
            if (pos >= 0) {
                movies.get(pos).setSelected(1);
                playAdapter.lastVideoPlay = movies.get(selectPos);
            }
            playAdapter.notifyDataSetChanged();
            playAdapter.setItemClickListener(onButtonClickListener);
            rvFragment.setAdapter(playAdapter);
        } else {
            rvFragment.setVisibility(View.GONE);
        }

    }

    /**
     * Resets the selection through the adapter and redraws every row, so playAdapter must already
     * exist.
     */
    public void clearSelectPos() {
        playAdapter.refreshPlay();
        playAdapter.notifyDataSetChanged();
    }

    public void scrollTo(int p) {
        rvFragment.scrollToPosition(p);
    }

    /**
     * Stores the new index and lets the adapter move the selection to it, then redraws all rows.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
        playAdapter.refreshPlay(selectPos);
        playAdapter.notifyDataSetChanged();
    }

    /**
     * This is read only while the view is being built, so calling it later does not reach an
     * adapter that already exists.
     */
    public void setItemClick(VideoPlayAdapter1.OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    /**
     * The list is used by reference, so changes the caller makes to it later show up in the
     * adapter after the next redraw.
     */
    public void setMovies(List<VideoDetailPlay> movies) {
        this.movies = movies;
    }

    public VideoPlayAdapter1 getAdapter() {
        return playAdapter;
    }

}

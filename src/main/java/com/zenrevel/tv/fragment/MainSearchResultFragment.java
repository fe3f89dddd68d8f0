/*
 * Shows paged movie search results for one keyword in a vertical list, with a hint, an image and a
 * feedback link when nothing is found. setKeyword starts a fresh search at page 0, and scrolling
 * to the end calls onLoadMore, which asks for the next page. Both go through getVideos, which
 * requests a page of up to pageCount items. The callback either replaces the list on a fresh
 * search or appends to it on later pages. Paging state (page, isFirstLoad, isLast) and the movies
 * list are shared between these calls and the async callbacks.
 */
package com.zenrevel.tv.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.MainSearchResultAdapter;
import com.zenrevel.tv.bean.HomeMovie;
import com.zenrevel.tv.bean.SearchMovieResult;
import com.zenrevel.tv.fragment.dialog.AddMovieFeedBackDialogFragment;
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.http.HttpApiService;
import com.zenrevel.tv.http.HttpApiServiceProvider;
import com.zenrevel.tv.http.HttpResult;
import com.zenrevel.tv.util.RxUtil;
import com.zenrevel.tv.widget.MyRecyclerView;
import com.zenrevel.tv.widget.RefreshRecyclerView;
import com.zenrevel.tv.widget.SimpleDividerNoneDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MainSearchResultFragment extends BaseFragment implements MyRecyclerView.OnLoadMoreListener {


    @BindView(R.id.rl_main_search_result)
    RelativeLayout rlMainSearchResult;

    @BindView(R.id.rv_search)
    RefreshRecyclerView recyclerView;

    @BindView(R.id.search_tishi)
    TextView searchTishi;

    @BindView(R.id.tv_search_result_feedback)
    TextView tvSearchResultFeedback;

    @BindView(R.id.iv_search_result_nofound)
    ImageView ivSearchResultNofound;

    /**
     * Page size sent with every request, and the cutoff for isLast: a page of 20 items leaves more
     * to load, a page of 13 marks the end.
     */
    private static final int pageCount = 20;

    private MainSearchResultAdapter adapter;

    private String keyword;
    /**
     * Zero-based page index. onLoadMore raises it before the request, and the failure callbacks
     * lower it again.
     */
    private int page;

    /**
     * True while the awaited response belongs to a fresh search. It decides between replacing and
     * appending, and whether loadMoreComplete is called.
     */
    private boolean isFirstLoad;
    /**
     * Set from each successful response; while true, onLoadMore sends no request.
     */
    private boolean isLast = false;

    /**
     * Backing list handed to the adapter. The first non-empty response swaps in the result's own
     * list, and later pages are appended to it.
     */
    private List<HomeMovie> movies;


    /**
     * The arguments bundle stays empty; the keyword is supplied later through setKeyword.
     */
    public static MainSearchResultFragment newInstance() {
        MainSearchResultFragment fragment = new MainSearchResultFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public MainSearchResultFragment() {
        isFirstLoad = true;
        page = 0;
        movies = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_search_result, container, false);
        ButterKnife.bind(this, view);
        initUI();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onLoadMore() {
        // Only load more while the last response did not end the results.
        if (!isLast) {
            page += 1;
            getVideos();
        }
    }

    /**
     * The keyword is always stored for the feedback dialog, but a null or empty one triggers no
     * request. The loop runs once and only serves as an early exit.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        boolean empty = TextUtils.isEmpty(keyword);
        while (true) {
            if (empty) {
                break;
            }
            isFirstLoad = true;
            page = 0;
            getVideos();
            break;
        }
    }

    private void initThemeUi() {
        Resources resources = getResources();
        // background colour resource of the search result page
        int themeMainBg = resources.getColor(R.color.base_button_bg);
        rlMainSearchResult.setBackgroundColor(themeMainBg);
    }

    /**
     * Must run after ButterKnife.bind, since it uses the bound views. Pull-to-refresh is off, so
     * paging happens only through load-more.
     */
    private void initUI() {
        initThemeUi();
        FragmentActivity activity = getActivity();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setRefreshable(false);
        recyclerView.setLoadMoreListener(this);
        FragmentActivity activity1 = getActivity();
        SimpleDividerNoneDecoration dividerNoneDecoration = new SimpleDividerNoneDecoration(activity1);
        recyclerView.addItemDecoration(dividerNoneDecoration);
        // The adapter starts on the same list object that the callbacks later fill.
        adapter = new MainSearchResultAdapter(activity, movies);
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.tv_search_result_feedback)
    public void onViewClicked() {
        FragmentManager fragmentManager = getFragmentManager();
        // The feedback dialog is prefilled with the last keyword given, even if it was empty.
        AddMovieFeedBackDialogFragment dialogFragment = AddMovieFeedBackDialogFragment.newInstance(keyword);
        dialogFragment.show(fragmentManager, "movie_feedback");
    }

    private void getVideos() {
        HttpApiService apiService1 = HttpApiServiceProvider.getInstance().provideApiService();
        Observable<HttpResult<SearchMovieResult>> resultObservable1 = apiService1.searchMovie(keyword, String.valueOf(page), String.valueOf(pageCount));
        final Observable<HttpResult<SearchMovieResult>> compose = resultObservable1.compose(RxUtil.<HttpResult<SearchMovieResult>, HttpResult<SearchMovieResult>>netWorkSchedules());
        compose.subscribe(new ApiResultCallBack<SearchMovieResult>() {
            @Override
            protected void onSuccess(SearchMovieResult result, String msg) {
                // a page shorter than pageCount also means there is nothing more to load
                if (result == null || result.getItems() == null || result.isLast()) {
                    isLast = true;
                } else {
                    isLast = result.getItems().size() < pageCount;
                }
                // Only load-more requests left the list's loading state open, so a fresh search
                // does not close it.
                if (!isFirstLoad) {
                    recyclerView.loadMoreComplete();
                }
                if (result != null && result.getItems() != null && result.getItems().size() > 0) {
                    searchTishi.setVisibility(View.GONE);
                    tvSearchResultFeedback.setVisibility(View.GONE);
                    ivSearchResultNofound.setVisibility(View.GONE);
                    if (isFirstLoad) {
                        isFirstLoad = false;
                        // On a fresh search the result's list becomes the backing list, dropping
                        // the earlier results.
                        movies = result.getItems();
                    } else {
                        movies.addAll(result.getItems());
                    }
                    adapter.setItems(movies);
                    adapter.notifyDataSetChanged();
                    return;
                }
                // An empty page after a load-more changes nothing but isLast. An empty fresh
                // search clears the list and shows the not-found views.
                if (isFirstLoad) {
                    isFirstLoad = false;
                    movies.clear();
                    adapter.setItems(movies);
                    adapter.notifyDataSetChanged();
                    // The list was just cleared, so this check always passes and the empty-result
                    // toast is always shown.
                    if (movies.size() == 0) {
                        Toast.makeText(getContext(), "搜索结果为空，请更换搜索词", Toast.LENGTH_SHORT).show();
                    }
                    searchTishi.setVisibility(View.VISIBLE);
                    ivSearchResultNofound.setVisibility(View.VISIBLE);
                    tvSearchResultFeedback.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onFail(int code, String message, SearchMovieResult response) {
                showToast(message);
                // Rolling page back lets the next onLoadMore retry the same page. On a fresh
                // search page stays 0 and isFirstLoad stays true.
                if (!isFirstLoad) {
                    page -= 1;
                    recyclerView.loadMoreComplete();
                }
            }

            @Override
            protected void onException(Throwable e) {
                e.printStackTrace();
                // Same rollback as onFail, but the error is only printed, with no toast.
                if (!isFirstLoad) {
                    page -= 1;
                    recyclerView.loadMoreComplete();
                }
            }
        });
    }
}

/*
 * Shows every day of the current month in a horizontal strip and, below it, a vertical list of
 * movies fetched for the current year and month. onCreateView binds the views and then runs initUI
 * and loadData in that order, because the request reads the year and month fields that initUI
 * fills in. Tapping a date marks it selected and updates the month and day fields, but the click
 * handler itself sends no new request. The fragment is the click listener for both adapters.
 */
package com.zenrevel.tv.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrevel.tv.R;
import com.zenrevel.tv.adapter.MainMovieDateAdapter;
import com.zenrevel.tv.adapter.MainMovieListAdapter;
import com.zenrevel.tv.bean.MainMovieDate;
import com.zenrevel.tv.bean.MainMovieList;
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.http.HttpApiService;
import com.zenrevel.tv.http.HttpApiServiceProvider;
import com.zenrevel.tv.http.HttpResult;
import com.zenrevel.tv.util.DateUtil;
import com.zenrevel.tv.util.DisplayUtil;
import com.zenrevel.tv.util.MyLog;
import com.zenrevel.tv.util.RxUtil;
import com.zenrevel.tv.widget.SimpleDividerDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;

/**
 * The two onItemClick overloads are told apart by their parameter types: a String date comes from
 * the date strip, and a movie item with its position comes from the movie list.
 */
public class MainMovieFragment extends BaseFragment implements MainMovieDateAdapter.OnItemClickListener, MainMovieListAdapter.OnItemClickListener{

	@BindView(R.id.layout_header)
	RelativeLayout layoutHeader;
	@BindView(R.id.iv_left)
	ImageView ivLeft;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.rv_date)
	RecyclerView rvDate;
	@BindView(R.id.rv_movie)
	RecyclerView rvMovie;

	/**
	 * Holds one entry per day of the current month, rebuilt by initUI. The date adapter is given
	 * this same list instance.
	 */
	private List<MainMovieDate> dates;
	private MainMovieDateAdapter dateAdapter;

	/**
	 * These are not zero-padded, so the fifth day of the third month gives month "3" and day "5".
	 * loadData sends only year and month.
	 */
	private String year;
	private String month;
	private String day;
	/**
	 * The same pattern formats the strip labels, finds today's position and parses clicked dates,
	 * so these three must stay in agreement.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	private List<MainMovieList.MovieItem> movies;
	private MainMovieListAdapter movieListAdapter;

	/**
	 * Both lists are created here, so they are non-null before any adapter is built.
	 */
	public MainMovieFragment() {
		dates = new ArrayList<>();
		movies = new ArrayList<>();
	}

	public static MainMovieFragment newInstance() {
		MainMovieFragment fragment = new MainMovieFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_mainmovie, container, false);
		ButterKnife.bind(this, view);
		initUI();
		loadData();
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initUI(){
		// The 40dp header height is converted to pixels for the screen density.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(getActivity(), 40));
		layoutHeader.setLayoutParams(params);
		ivLeft.setVisibility(View.GONE);
		tvTitle.setText(R.string.title_mainmovie);

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date());
		year = String.valueOf(calendar.get(Calendar.YEAR));
		// Calendar.MONTH is zero-based
		month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
		day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));

		//构造日期数据
		dates.clear();
		List<Date> allTheDateOftheMonth = DateUtil.getAllTheDateOftheMonth(new Date());
		// Stays 0 if no day in the month matches today, so the strip then opens at the first day.
		int curDatePosition = 0;
		for (int i = 0; i < allTheDateOftheMonth.size(); i++) {
			Date date = allTheDateOftheMonth.get(i);
			String format = dateFormat.format(date);
			// Comparing formatted strings ignores the time of day, so a month entry and the
			// current moment match whenever they fall on the same calendar day.
			if (TextUtils.equals(format, dateFormat.format(new Date()))) {
				curDatePosition = i;
			}
			dates.add(new MainMovieDate(format, DateUtil.dateToWeek(date)));
		}

		dateAdapter = new MainMovieDateAdapter(getActivity(), dates, null);
		LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
		rvDate.setLayoutManager(manager);
		rvDate.setItemAnimator(new DefaultItemAnimator());
		rvDate.setAdapter(dateAdapter);
		// Scrolls the strip so that today is in view when the fragment opens.
		rvDate.scrollToPosition(curDatePosition);
		dateAdapter.setItemClickListener(this);
	}

	private void loadData(){
		showLoadingDialog();
		ApiResultCallBack<MainMovieList> callBack = new ApiResultCallBack<MainMovieList>() {
			@Override
			protected void onSuccess(MainMovieList result, String msg) {
				dismissLoadingDialog();
				// On a null result or a null item list, the dialog is closed and the movie list
				// keeps whatever it already showed.
				if(result == null){
					return;
				}
				List<MainMovieList.MovieItem> items = result.getItems();
				if(items == null){
					return;
				}

				// The server list replaces the field, and a new adapter and layout manager are
				// attached on each successful load.
				movies = result.getItems();
				movieListAdapter = new MainMovieListAdapter(getActivity(), movies);
				LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
				rvMovie.setLayoutManager(manager);
				rvMovie.addItemDecoration(new SimpleDividerDecoration(getActivity()));
				rvMovie.setItemAnimator(new DefaultItemAnimator());
				rvMovie.setAdapter(movieListAdapter);
				movieListAdapter.setItemClickListener(MainMovieFragment.this);

			}

			@Override
			protected void onFail(int errorCode, String errorMsg, MainMovieList result) {
				dismissLoadingDialog();
				showToast(errorMsg);
			}

			@Override
			protected void onException(Throwable throwable) {
				// Two toasts follow: the exception's own message, then the generic network error
				// text.
				throwable.printStackTrace();
				dismissLoadingDialog();
				showToast(throwable.getMessage());
				Toast.makeText(getActivity(), getResources().getString(R.string.text_network_error), Toast.LENGTH_SHORT).show();
			}
		};


		HttpApiService service = HttpApiServiceProvider.getInstance().provideApiService();
		Observable<HttpResult<MainMovieList>> observable = service.getMoviesByDate(year, month);
		// The transformer turns the HttpResult-wrapped stream into a plain MainMovieList stream,
		// which is the type the callback expects.
		Observable.Transformer<HttpResult<MainMovieList>, MainMovieList> transformer = RxUtil.netWorkSchedules();
		Observable<MainMovieList> compose = observable.compose(transformer);
		compose.subscribe(callBack);
	}

	@Override
	public void onItemClick(String date) {
		String filedDate = date;
		// An empty or null date is ignored, and the selection stays as it was.
		if(!TextUtils.isEmpty(filedDate)){
			dateAdapter.setSelectedDate(date);
			dateAdapter.notifyDataSetChanged();
			try {
				Date parse = dateFormat.parse(date);
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(parse);
				int offset = 1;
				// Calendar.MONTH is zero-based, so a parsed third month gives 2 and tmonth becomes
				// 3.
				int tmonth = calendar.get(Calendar.MONTH) + offset;
				int tday = calendar.get(Calendar.DAY_OF_MONTH);

				month = String.valueOf(tmonth);
				day = String.valueOf(tday);
				MyLog.d("TESTT---month:" + month + offset + ";day:" + day);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onSubBtnClcik(MainMovieList.MovieItem item) {

	}

	@Override
	public void onItemClick(MainMovieList.MovieItem item, int position) {

	}
}

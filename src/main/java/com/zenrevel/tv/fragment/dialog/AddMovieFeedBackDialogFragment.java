/*
 * Shows a full-screen dialog where the user reports a missing movie, passed in as "key", after
 * solving an image captcha. The click handler compares the typed code with the captcha's code. On
 * a match it calls asd once per dialog, which posts the key to the server through an Rx observable
 * and shows a toast with the result. A wrong code draws a new captcha and reveals the error label.
 */
package com.zenrevel.tv.fragment.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.JsonElement;
import com.zenrevel.tv.App;
import com.zenrevel.tv.R;
import com.zenrevel.tv.http.ApiResultCallBack;
import com.zenrevel.tv.http.HttpResult;
import com.zenrevel.tv.httprequest.HttpApiService;
import com.zenrevel.tv.httprequest.HttpApiServiceProvider;
import com.zenrevel.tv.util.RxUtil;
import com.zenrevel.tv.widget.FanqieCaptch;

import rx.Observable;

public class AddMovieFeedBackDialogFragment extends FullSceneBaseDialogFragment {
    @BindView(R.id.tv_movie_feedback_pianyuan)
    TextView tvMovieFeedbackPianyuan;
    @BindView(R.id.et_moview_feedback_moviename)
    EditText etMoviewFeedbackMoviename;
    @BindView(R.id.iv_captch)
    ImageView ivCaptch;
    @BindView(R.id.tv_movie_feedback_yanzhengma)
    TextView tvMovieFeedbackYanzhengma;
    @BindView(R.id.et_moview_feedback_code)
    EditText etMoviewFeedbackCode;
    @BindView(R.id.tv_movie_feedback_yanzhengmacuowu)
    TextView tvMovieFeedbackYanzhengmacuowu;
    @BindView(R.id.iv_feedback)
    TextView ivFeedback;
    @BindView(R.id.ll_movie_feedback_background)
    LinearLayout llMovieFeedbackBackground;

    /**
     * Created in onViewCreated, so clicks that use it depend on the view having been created
     * first.
     */
    FanqieCaptch fanqieCaptch;
    /**
     * Null when no arguments were set; it is both shown in the name field and sent in the request.
     */
    String key;
    /**
     * Set to true in asd and never reset, so each dialog instance sends at most one request.
     */
    private boolean isSend = false;

    @Override
    public int getLayoutId() {
        return R.layout.dialogfragment_movie_feedback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments set in newInstance survive fragment recreation, which is why the key is read
        // here rather than passed to a constructor.
        Bundle bundle = getArguments();
        if(bundle != null ){
            key = getArguments().getString("key");
        }
        etMoviewFeedbackMoviename.setText(key);

        fanqieCaptch = FanqieCaptch.getInstance();
        ivCaptch.setImageBitmap(fanqieCaptch.createBitmap());
        initThemeUi();
    }

    /**
     * Use this factory rather than the constructor so the key travels in the arguments bundle.
     */
    public static  AddMovieFeedBackDialogFragment newInstance(String key){
        AddMovieFeedBackDialogFragment addMovieFeedBackDialogFragment = new AddMovieFeedBackDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key",key);
        addMovieFeedBackDialogFragment.setArguments(bundle);
        return addMovieFeedBackDialogFragment;
    }

    @OnClick({R.id.iv_captch, R.id.iv_feedback})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_captch:
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ivCaptch.setImageBitmap(fanqieCaptch.createBitmap());
                    }
                });
                break;
            case R.id.iv_feedback:
                // Exact, case-sensitive string comparison; an empty field matches only if the
                // captcha code is also empty.
                boolean isTrue = etMoviewFeedbackCode.getText().toString().equals(fanqieCaptch.getCode());
                if (isTrue) {
                    // Ignores repeat taps once a request has started, even while the dialog waits
                    // to close.
                    if (isSend)
                        return;
                    asd();
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Drawing a new image on a wrong answer means each attempt faces a
                            // fresh captcha.
                            ivCaptch.setImageBitmap(fanqieCaptch.createBitmap());
                            tvMovieFeedbackYanzhengmacuowu.setVisibility(View.VISIBLE);
                        }
                    });
                    return;
                }
                break;
        }
    }


    public void asd() {
        isSend = true;
        HttpApiServiceProvider instance = HttpApiServiceProvider.getInstance();
        HttpApiService apiService = instance.provideApiService();
        Observable<HttpResult<JsonElement>> observable = apiService.movieFeedBack(key);
        // The shared transformer maps HttpResult to its JsonElement payload and sets the threads
        // the request runs on.
        Observable.Transformer<HttpResult<JsonElement>, JsonElement> netWorkSchedules = RxUtil.netWorkSchedules();
        Observable<JsonElement> compose = observable.compose(netWorkSchedules);

        ApiResultCallBack apiResultCallBack = new ApiResultCallBack() {
            @Override
            protected void onException(Throwable e) {
                Toast.makeText(App.getContext(), "反馈失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onFail(int code, String msg, Object data) {
                // Forwards the untyped callback to the JsonElement overload; the cast assumes data
                // is a JsonElement or null.
                onFail(code, msg, (JsonElement) data);
            }

            protected void onFail(int code, String msg, JsonElement jsons) {
                Toast.makeText(App.getContext(), "反馈失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onSuccess(Object data, String msg) {
                JsonElement jsons = (JsonElement) data;
                onSuccess(jsons, msg);
            }

            protected void onSuccess(JsonElement jsons, String msg) {
                Toast.makeText(App.getContext(), "反馈成功,请10分钟后再来搜索", Toast.LENGTH_SHORT).show();
            }
        };
        // The dialog closes 2000 ms after subscribing, whether or not the response has arrived, so
        // the toast may appear after it closes.
        long defaultSleep = 2000;
        compose.subscribe(apiResultCallBack);
        // A Handler built with no arguments binds to the current thread's looper, here the UI
        // thread running the click.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Allowing state loss avoids an exception if the activity has already saved its
                // state when the delay ends.
                dismissAllowingStateLoss();
            }
        }, defaultSleep);
    }

    private void initThemeUi() {
        // Opaque black, in ARGB form, used for both labels and both input fields.
        int textColor = 0xFF000000;
        // raw drawable resource ids
        int backgroundDrawable = R.drawable.bg_movie_feedback;
        int itemBackgroundDrawable = R.drawable.bg_movie_feedback_input;

        llMovieFeedbackBackground.setBackground(getResources().getDrawable(backgroundDrawable));

        tvMovieFeedbackPianyuan.setTextColor(textColor);
        tvMovieFeedbackYanzhengma.setTextColor(textColor);

        // Both input fields and the captcha image share one input-box background.
        etMoviewFeedbackCode.setBackground(getResources().getDrawable(itemBackgroundDrawable));
        etMoviewFeedbackMoviename.setBackground(getResources().getDrawable(itemBackgroundDrawable));
        etMoviewFeedbackMoviename.setTextColor(textColor);
        etMoviewFeedbackCode.setTextColor(textColor);
        ivCaptch.setBackground(getResources().getDrawable(itemBackgroundDrawable));

    }
}

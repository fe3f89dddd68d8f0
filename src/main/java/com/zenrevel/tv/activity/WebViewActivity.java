/*
 * Shows a web page or an HTML string inside a WebView, with a title bar and a close button.
 * onCreate reads url, title, content, token and post from the intent extras, then initUI sets up
 * zoom and JavaScript and chooses the source. A non-empty url is loaded, with the token attached
 * when post is set; an empty url renders content directly. A loading dialog shown for url loads is
 * dismissed once progress reaches 90.
 */
package com.zenrevel.tv.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrevel.tv.R;

import java.util.HashMap;
import java.util.Map;

public class WebViewActivity  extends BaseActivity {

    @BindView(R.id.iv_quit)
    ImageView ivQuit;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.wb_content)
    WebView wbContent;
    private String url, content, title, token;
    private Dialog progressDailog;
    private boolean post;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getExtras();
        // With no extras every field stays null and post stays false, so initUI falls through to
        // rendering a null content string.
        if (bundle != null) {
            url = bundle.getString("url");
            title = bundle.getString("title");
            content = bundle.getString("content");
            token = bundle.getString("token");
            post = bundle.getBoolean("post");
        }
        initUI();
    }

    private void initUI() {
        tvLeft.setText(title);

        wbContent.getSettings().setBuiltInZoomControls(false);//不显示缩放按钮
        wbContent.getSettings().setSupportZoom(true);   //支持缩放
        wbContent.getSettings().setDefaultZoom(WebSettings.ZoomDensity.CLOSE);//默认缩放模式
        wbContent.getSettings().setJavaScriptEnabled(true);
        wbContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //将图片调整到适合webView的大小
        wbContent.getSettings().setUseWideViewPort(true);
        // Starts the page at 80 percent scale.
        wbContent.setInitialScale(80);
        if (!TextUtils.isEmpty(url)) {
            if (post) {
                // the token is sent as a request header
                Map<String, String> postData = new HashMap<>();
                postData.put("token", token);
                wbContent.loadUrl(url, postData);
            }else {
                wbContent.loadUrl(url);
            }
            showLoadingDialog();
            wbContent.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Uses integer division: 89 gives 8 and keeps the dialog, while 90 gives 9 and
                    // dismisses it. Dismissal is therefore requested on every update from 90 to
                    // 100.
                    if (newProgress / 10 > 8) {
                        dismissLoadingDialog();
                    }
                }
            });
            wbContent.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

            });
        } else {
            // Passes a null base URL and history URL; content is treated as UTF-8 HTML.
            wbContent.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }



    @OnClick(R.id.iv_quit)
    public void onClick() {
        finish();
    }
}

/*
 * Opens a URL in an in-app WebView under a title bar, with both the URL and the title passed as
 * intent extras. JavaScript and DOM storage are turned on. The back button steps through page
 * history before closing, and the WebView is destroyed along with the activity. getUrl and
 * getPageTitle are protected so a subclass can supply its own values.
 */
package com.bravevel.driver.module.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bravevel.driver.R;
import com.bravevel.driver.common.BaseActivity;
import com.bravevel.view.HeadView;

/**
 * 内置网页：协议、规则、公告、消息链接等 H5 页面
 */
public class WebActivity extends BaseActivity {
    private static final String EXTRA_URL = "URL";
    private static final String EXTRA_TITLE = "TITLE";

    /**
     * Set in onCreate; onBackPressed and onDestroy assume it is not null.
     */
    private WebView mWebView;

    public static void start(Context context, String url, String title) {
        context.startActivity(createIntent(context, url, title));
    }

    /**
     * 非 Activity 的 context（如通知）打开时加 NEW_TASK
     */
    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        HeadView headView = (HeadView) findViewById(R.id.head_view);
        mWebView = (WebView) findViewById(R.id.web_view);
        headView.setTitle(getPageTitle());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // 页面内的链接仍在本页打开
        mWebView.setWebViewClient(new WebViewClient());
        String url = getUrl();
        // A missing or empty URL leaves the page blank instead of loading it.
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    protected String getUrl() {
        return getIntent().getStringExtra(EXTRA_URL);
    }

    protected String getPageTitle() {
        return getIntent().getStringExtra(EXTRA_TITLE);
    }

    @Override
    public void onBackPressed() {
        // While page history exists, back moves within the WebView, so only back on the first page
        // leaves the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before super.onDestroy and must not be used after this call.
        mWebView.destroy();
        super.onDestroy();
    }
}

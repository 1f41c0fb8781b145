/*
 * Screen that loads the URL from the "my_web" extra into a WebView with JavaScript enabled. The
 * toolbar shows a navigation button and uses the "title" extra as its title. init sets up the
 * toolbar, initView configures the WebView, initData loads the page, and onDestroy releases the
 * WebView.
 */
package com.telrodex.student.ui;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.telrodex.student.R;
import com.telrodex.student.core.base.BaseActivity;

/**
 * Shows the page of the extra "my_web" under the title of the extra "title".
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // super.init runs before the toolbar setup that follows.
        super.init(savedInstanceState);
        initToolBar();
        showOrHideToolBarNavigation(true);
        setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    public void initView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Links open in this view, not in an outside browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        webView.loadUrl(getIntent().getStringExtra("my_web"));
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page history before it closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // destroy frees the WebView's internal resources, so the view must not be used after this
        // call.
        webView.destroy();
        super.onDestroy();
    }
}

/*
 * Shows the page named by the "url" intent extra in a WebView, using the optional "title" extra as
 * the toolbar title. A progress dialog covers the load until a page finishes. Links open inside
 * the same WebView, and a load error shows a toast. isError and isSuccess record whether the last
 * finished page loaded cleanly. When the url is missing or empty, the activity shows a toast and
 * finishes.
 */
package com.evdarex.smartcampus.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.BaseActivity;

public class WebActivity extends BaseActivity {
    /**
     * onReceivedError sets isError and onPageFinished resets it, so it only covers the page
     * currently loading.
     */
    private boolean isError = false;
    /**
     * Set true by onPageFinished only when no error was reported since the previous finish;
     * cleared by any error.
     */
    private boolean isSuccess = false;
    private String titleStr;
    private String url;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        initToolbar();
        setData();
    }

    private void setData() {
        this.url = getIntent().getStringExtra("url");
        this.titleStr = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(this.titleStr)) {
            setTitle(this.titleStr);
        }
        // The dialog is shown before the url is checked. Only onPageFinished dismisses it in the
        // shown code.
        showProgressDialog("加载中");
        if (!TextUtils.isEmpty(this.url)) {
            WebSettings settings = this.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(false);
            settings.setDefaultTextEncodingName("utf-8");
            this.webView.loadUrl(this.url);
            this.webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    webView.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView webView, String str) {
                    super.onPageFinished(webView, str);
                    if (!WebActivity.this.isError) {
                        WebActivity.this.isSuccess = true;
                    }
                    WebActivity.this.dismissProgressDialog();
                    // Resetting after the check lets the next page's outcome be judged on its own.
                    WebActivity.this.isError = false;
                }

                @Override
                public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                    super.onReceivedError(webView, webResourceRequest, webResourceError);
                    WebActivity.this.isError = true;
                    WebActivity.this.isSuccess = false;
                    WebActivity.this.showToast("加载失败");
                }
            });
            return;
        }
        // An empty or missing url means there is nothing to show, so the screen closes right away.
        showToast("参数不正确");
        finish();
    }
}

/*
 * A single web-page screen: it binds the WebView, sets up the toolbar and title, then loads the
 * fixed instructions address from UrlConfig.
 */
package com.evdarex.smartcampus.ui.activity.scancode;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.BaseActivity;
import com.evdarex.smartcampus.util.UrlConfig;

/**
 * 付款码使用说明: shows the QR-code service explanation page.
 */
public class PayByErCodeSpecActivity extends BaseActivity {
    @BindView(R.id.web_spec)
    WebView webSpec;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_by_er_code_spec);
        // Binding must come before webSpec is used, or the field is still null.
        ButterKnife.bind(this);
        initToolbar();
        setTitle("使用说明");
        // links open inside this page, not in a browser
        webSpec.setWebViewClient(new WebViewClient());
        webSpec.loadUrl(UrlConfig.ERCODE_PAY_SPEC);
    }
}

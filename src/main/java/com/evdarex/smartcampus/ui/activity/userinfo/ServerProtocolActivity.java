/*
 * Shows the service agreement in a WebView: the toolbar and title are set first, then the page is
 * loaded from the fixed address in PROTOCOL_URL.
 */
package com.evdarex.smartcampus.ui.activity.userinfo;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.evdarex.smartcampus.R;
import com.evdarex.smartcampus.ui.BaseActivity;

/**
 * Service agreement page ("《服务协议》"), served by the backend next to explain.html.
 */
public class ServerProtocolActivity extends BaseActivity {

    private static final String PROTOCOL_URL = "http://www.campus-server.example:8080/SmartCampus/resources/protocol.html";

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_protocol);
        ButterKnife.bind(this);
        initToolbar();
        setTitle("服务协议");
        // Links stay inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        // UTF-8 applies only when the page declares no charset of its own, so its Chinese text
        // decodes correctly.
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.loadUrl(PROTOCOL_URL);
    }
}

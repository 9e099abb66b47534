/*
 * Shows one web page in a locked-drawer, top-level screen, with the URL and title taken from
 * intent extras. The extras are read before the base activity is created. A missing or empty URL
 * closes the page instead of loading anything.
 */
package com.braverel.packteo.modules;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseDrawerActivity;

public class WebViewPage extends BaseDrawerActivity {
    private String pageTitle = null;
    private String pageUrl = null;
    private WebView webView;

    private void readIntentExtras(Bundle savedInstance) {
        final Intent intent = getIntent();
        pageUrl = intent.getStringExtra("webViewUrl");
        pageTitle = intent.getStringExtra("webViewTitle");
    }

    @Override
    protected int getNavigationType() {
        return 0;
    }

    @Override
    protected boolean isDrawerLockedMode() {
        return true;
    }

    @Override
    public boolean isTopLevelPage() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, so both fields already hold the extras when the base
        // class's setup runs.
        readIntentExtras(savedInstanceState);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.webview);

        webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);

        // Both a null URL and an empty string end the activity through finish(), so no blank page
        // stays on screen.
        if(pageUrl != null && !pageUrl.isEmpty()) {
            webView.loadUrl(pageUrl);
        } else {
            finish();
        }
    }

    @Override
    public String getPageTitle() {
        // Falls back to the bundled default title when the intent carried no title extra.
        if(pageTitle != null) {
            return pageTitle;
        } else {
            return getString(R.string.webview_page_title);
        }
    }
}

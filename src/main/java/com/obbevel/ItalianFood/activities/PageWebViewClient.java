package com.obbevel.ItalianFood.activities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the pages' links inside the app: a link opens in the same WebView.
 */
public class PageWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true cancels the default load, so the loadUrl call above is the only load.
        return true;
    }
}

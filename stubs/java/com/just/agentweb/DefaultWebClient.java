// Stand-in for AgentWeb 4.x's DefaultWebClient: passes page events to the app's WebViewClient, shows the error view when the page fails, and drops links that are not http or https when asked to.
package com.just.agentweb;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DefaultWebClient extends WebViewClient {

    private final WebViewClient mDelegate;
    private final View mErrorView;
    private final boolean mInterceptUnknownUrl;

    DefaultWebClient(WebViewClient delegate, View errorView, boolean interceptUnknownUrl) {
        mDelegate = delegate;
        mErrorView = errorView;
        mInterceptUnknownUrl = interceptUnknownUrl;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        if (mInterceptUnknownUrl && !"http".equals(scheme) && !"https".equals(scheme)) {
            return true;
        }
        return mDelegate.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        mDelegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame() && mErrorView != null) {
            mErrorView.setVisibility(View.VISIBLE);
        }
        mDelegate.onReceivedError(view, request, error);
    }

    public enum OpenOtherPageWays {
        ASK
    }
}

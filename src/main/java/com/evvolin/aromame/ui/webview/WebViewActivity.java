/*
 * Hosts an AgentWeb browser inside llWebView, loads the URL passed through launch, and copies each
 * page's title into the toolbar. The AgentWeb instance is created in bindView and then shared by
 * the toolbar's back button, the key handler and the lifecycle overrides, so all of them rely on
 * bindView having run first. The web view's lifecycle follows the activity: it pauses and resumes
 * with the screen and is destroyed after it.
 */
package com.evvolin.aromame.ui.webview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.evvolin.aromame.R;
import com.evvolin.aromame.common.Constants;
import com.evvolin.aromame.component.ApplicationComponent;
import com.evvolin.aromame.ui.base.BaseActivity;
import com.evvolin.aromame.widget.trans.TransToolBar;
import com.just.agentweb.AgentWeb;

/**
 * 网页: shows the page at KEY_WEB_URL, with the page's title in the toolbar. Back steps through
 * the page history before it closes the screen.
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.tb_webView)
    TransToolBar tbWebView;
    @BindView(R.id.ll_webView)
    LinearLayout llWebView;

    private AgentWeb agentWeb;

    /**
     * The URL travels as an intent extra under KEY_WEB_URL and is read back in bindView; a screen
     * started without this extra gets null from getStringExtra.
     */
    public static void launch(Activity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra(Constants.KEY_WEB_URL, url);
        activity.startActivity(intent);
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    public void bindInjector(ApplicationComponent applicationComponent) {

    }

    @Override
    public void bindView(View view, Bundle savedInstanceState) {
        setStatusBarColor(R.color.config_color_white);
        setStatusBarDark(true);
        tbWebView.setLeftIcon(R.drawable.ic_back_black);
        tbWebView.setOnLeftClickListener(v -> {
            // back() is false when there is no page history left, and only then does the screen
            // close. Example: open page A, follow a link to B; the first tap returns to A and the
            // second finishes the activity.
            if (!agentWeb.back()) {
                finish();
            }
        });
        // The web view fills llWebView in both directions and shows AgentWeb's default loading
        // indicator.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(llWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // Runs for each page that reports a title, so the toolbar always shows the
                        // latest page's title.
                        tbWebView.setTitleText(title);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(getIntent().getStringExtra(Constants.KEY_WEB_URL));
    }

    @Override
    public void bindData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb sees each key first; only a key it declines reaches the activity's default
        // handling.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is destroyed after the activity's own onDestroy has run.
        agentWeb.getWebLifeCycle().onDestroy();
    }
}

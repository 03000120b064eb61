/*
 * Finds the toolbar and the container layout of WebViewActivity by id and stores them in its
 * fields, after the base binding has done its own lookups. unbind nulls those two fields and then
 * hands off to the base unbind.
 */
package com.evvolin.aromame.ui.webview;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseActivity_ViewBinding;
import com.evvolin.aromame.widget.trans.TransToolBar;

public class WebViewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or holds a view of another type, and the
    // quoted field name goes into that error.
    target.tbWebView = Utils.findRequiredViewAsType(source, R.id.tb_webView, "field 'tbWebView'", TransToolBar.class);
    target.llWebView = Utils.findRequiredViewAsType(source, R.id.ll_webView, "field 'llWebView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbWebView = null;
    target.llWebView = null;

    super.unbind();
  }
}

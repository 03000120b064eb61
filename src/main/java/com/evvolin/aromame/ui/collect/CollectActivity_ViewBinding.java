/*
 * Binds the collect screen's toolbar, recycler view and refresh layout from a view tree. The
 * one-argument constructor uses the window's decor view as the root, and each lookup requires that
 * view id to exist with the expected type. Unbind clears the three fields and then the base
 * bindings.
 */
package com.evvolin.aromame.ui.collect;

import android.view.View;

import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseActivity_ViewBinding;
import com.evvolin.aromame.widget.SimpleRecyclerView;
import com.evvolin.aromame.widget.trans.TransToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CollectActivity target;

  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tbNews = Utils.findRequiredViewAsType(source, R.id.tb_news, "field 'tbNews'", TransToolBar.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", SimpleRecyclerView.class);
    target.rlNews = Utils.findRequiredViewAsType(source, R.id.rl_news, "field 'rlNews'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    // Target is nulled on the first unbind, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbNews = null;
    target.rvNews = null;
    target.rlNews = null;

    super.unbind();
  }
}

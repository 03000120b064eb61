package com.evvolin.aromame.ui.collect;

import android.view.View;

import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseActivity_ViewBinding;
import com.evvolin.aromame.widget.SimpleRecyclerView;
import com.evvolin.aromame.widget.trans.TransToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the toolbar, list and refresh layout of CollectActivity by id.
 */
public class CollectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CollectActivity target;

  public CollectActivity_ViewBinding(CollectActivity target) {
    // With no view given, lookups run against the window's decor view, so the content view must be
    // set first.
    this(target, target.getWindow().getDecorView());
  }

  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.tbNews = Utils.findRequiredViewAsType(source, R.id.tb_news, "field 'tbNews'", TransToolBar.class);
    target.rvNews = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rvNews'", SimpleRecyclerView.class);
    target.rlNews = Utils.findRequiredViewAsType(source, R.id.rl_news, "field 'rlNews'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    // Unbind works once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbNews = null;
    target.rvNews = null;
    target.rlNews = null;

    // The subclass fields are cleared first, then the base clears its own bindings.
    super.unbind();
  }
}

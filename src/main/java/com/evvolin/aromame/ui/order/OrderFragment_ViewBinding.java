/*
 * Connects OrderFragment's layout to its fields. The constructor looks up rv_order and rl_order in
 * the given root view and fails if either is missing or of the wrong type. unbind clears both
 * fields and may run only once, because a second call finds the target already cleared and throws
 * IllegalStateException.
 */
package com.evvolin.aromame.ui.order;

import android.view.View;

import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseFragment_ViewBinding;
import com.evvolin.aromame.widget.SimpleRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderFragment_ViewBinding extends BaseFragment_ViewBinding {
  private OrderFragment target;

  public OrderFragment_ViewBinding(OrderFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", SimpleRecyclerView.class);
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.rlOrder = null;

    super.unbind();
  }
}

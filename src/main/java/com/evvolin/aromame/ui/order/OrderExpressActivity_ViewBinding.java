/*
 * Binds OrderExpressActivity's four view fields to the views with matching ids and clears them on
 * unbind. Butter Knife's required lookups make a missing or mistyped view fail at construction
 * instead of at first use. With no listeners to detach, unbind only nulls the fields and then
 * hands over to the base binding.
 */
package com.evvolin.aromame.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseActivity_ViewBinding;
import com.evvolin.aromame.widget.SimpleRecyclerView;
import com.evvolin.aromame.widget.trans.TransToolBar;

public class OrderExpressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderExpressActivity target;

  public OrderExpressActivity_ViewBinding(OrderExpressActivity target) {
    // Searches the activity window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public OrderExpressActivity_ViewBinding(OrderExpressActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tbOrderExpress = Utils.findRequiredViewAsType(source, R.id.tb_order_express, "field 'tbOrderExpress'", TransToolBar.class);
    target.tvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_header_title, "field 'tvHeaderTitle'", TextView.class);
    target.tvHeaderMessage = Utils.findRequiredViewAsType(source, R.id.tv_header_message, "field 'tvHeaderMessage'", TextView.class);
    target.rvOrderExpress = Utils.findRequiredViewAsType(source, R.id.rv_order_express, "field 'rvOrderExpress'", SimpleRecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderExpressActivity target = this.target;
    // A second unbind is rejected here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbOrderExpress = null;
    target.tvHeaderTitle = null;
    target.tvHeaderMessage = null;
    target.rvOrderExpress = null;

    super.unbind();
  }
}

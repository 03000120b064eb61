/*
 * Connects OrderDetailActivity's view fields to the views in its layout and routes clicks on the
 * three bottom action views to the activity's onViewClicked. The constructor resolves each id with
 * Butter Knife's required lookups, which throw when a view is missing or of the wrong type. It
 * keeps the clickable views so unbind can detach their listeners. unbind nulls every field,
 * removes those listeners and then lets the base binding release its own fields, and it can
 * succeed only once.
 */
package com.evvolin.aromame.ui.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseActivity_ViewBinding;
import com.evvolin.aromame.widget.SimpleRecyclerView;
import com.evvolin.aromame.widget.trans.TransToolBar;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, and that null is what the check there uses to reject a second call.
   */
  private OrderDetailActivity target;

  /**
   * Held only so unbind can remove the listener set on the left action view.
   */
  private View view7f090239;

  /**
   * Same role for the center action view.
   */
  private View view7f090237;

  /**
   * Same role for the right action view.
   */
  private View view7f09023b;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // The base binding runs first, so its fields are bound before this class's fields.
    super(target, source);

    this.target = target;

    View view;
    target.tbOrderDetail = Utils.findRequiredViewAsType(source, R.id.tb_order_detail, "field 'tbOrderDetail'", TransToolBar.class);
    target.tvDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_detail_status, "field 'tvDetailStatus'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rv_detail, "field 'rvDetail'", SimpleRecyclerView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvNumberMessage = Utils.findRequiredViewAsType(source, R.id.tv_number_message, "field 'tvNumberMessage'", TextView.class);
    target.tvPaymentMessage = Utils.findRequiredViewAsType(source, R.id.tv_payment_message, "field 'tvPaymentMessage'", TextView.class);
    target.tvCreateMessage = Utils.findRequiredViewAsType(source, R.id.tv_create_message, "field 'tvCreateMessage'", TextView.class);
    target.rlDetailAction = Utils.findRequiredViewAsType(source, R.id.rl_detail_action, "field 'rlDetailAction'", RelativeLayout.class);
    // Found untyped first because the same view is needed both as the typed field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.tv_action_left, "field 'tvActionLeft' and method 'onViewClicked'");
    target.tvActionLeft = Utils.castView(view, R.id.tv_action_left, "field 'tvActionLeft'", TextView.class);
    view7f090239 = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three action views share this one handler, and the activity tells them apart by the
        // view passed in.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_center, "field 'tvActionCenter' and method 'onViewClicked'");
    target.tvActionCenter = Utils.castView(view, R.id.tv_action_center, "field 'tvActionCenter'", TextView.class);
    view7f090237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action_right, "field 'tvActionRight' and method 'onViewClicked'");
    target.tvActionRight = Utils.castView(view, R.id.tv_action_right, "field 'tvActionRight'", TextView.class);
    view7f09023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind fails here instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbOrderDetail = null;
    target.tvDetailStatus = null;
    target.tvAddressDetail = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.rvDetail = null;
    target.tvOrderCount = null;
    target.tvOrderAmount = null;
    target.tvNumberMessage = null;
    target.tvPaymentMessage = null;
    target.tvCreateMessage = null;
    target.rlDetailAction = null;
    target.tvActionLeft = null;
    target.tvActionCenter = null;
    target.tvActionRight = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    view7f090239.setOnClickListener(null);
    view7f090239 = null;
    view7f090237.setOnClickListener(null);
    view7f090237 = null;
    view7f09023b.setOnClickListener(null);
    view7f09023b = null;

    // The base class's fields are released last, after this subclass's own fields.
    super.unbind();
  }
}

/*
 * Wires MineFragment's views and click handlers to the inflated layout, and tears them down again.
 * The constructor looks up seven views into the fragment's fields and attaches a debouncing click
 * listener to fifteen rows. Each listener forwards to onViewClicked, which branches on the view
 * id. Each clicked row is kept in its own field so that unbind can detach its listener later.
 * unbind clears the fragment's fields and listeners, and may run only once per binding.
 */
package com.evvolin.aromame.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseFragment_ViewBinding;
import com.evvolin.aromame.widget.trans.TransToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The bound fragment. unbind sets it to null, which is how a second unbind is detected.
   */
  private MineFragment target;

  /**
   * Holds the header-info row so unbind can remove its listener; each view field below does the
   * same for one row wired in the constructor.
   */
  private View view2131296619;

  private View view2131296677;

  private View view2131296676;

  private View view2131296640;

  private View view2131296643;

  private View view2131296642;

  private View view2131296645;

  private View view2131296644;

  private View view2131296646;

  private View view2131296634;

  private View view2131296629;

  private View view2131296630;

  private View view2131296632;

  private View view2131296631;

  private View view2131296636;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    // Lets the base binding handle its part of the same source view first.
    super(target, source);

    this.target = target;

    // Reused for each click target in turn: it is assigned, stored in its field, and then given a
    // listener.
    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type, and
    // the message names the field.
    target.tbMine = Utils.findRequiredViewAsType(source, R.id.tb_mine, "field 'tbMine'", TransToolBar.class);
    target.ivHeaderIcon = Utils.findRequiredViewAsType(source, R.id.iv_header_icon, "field 'ivHeaderIcon'", CircleImageView.class);
    target.ivHeaderVip = Utils.findRequiredViewAsType(source, R.id.iv_header_vip, "field 'ivHeaderVip'", ImageView.class);
    target.tvHeaderName = Utils.findRequiredViewAsType(source, R.id.tv_header_name, "field 'tvHeaderName'", TextView.class);
    target.tvHeaderPhone = Utils.findRequiredViewAsType(source, R.id.tv_header_phone, "field 'tvHeaderPhone'", TextView.class);
    target.tvPropertyCount = Utils.findRequiredViewAsType(source, R.id.tv_property_count, "field 'tvPropertyCount'", TextView.class);
    target.tvBalanceCount = Utils.findRequiredViewAsType(source, R.id.tv_balance_count, "field 'tvBalanceCount'", TextView.class);
    // Rows only need a click listener, so they are found as plain View without a type cast. A
    // missing row also throws, and the message names onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_header_info, "method 'onViewClicked'");
    view2131296619 = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run, so a fast repeat tap is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the clicked view along lets onViewClicked choose the action from its id.
        target.onViewClicked(v);
      }
    });
    // This block and every following one differ only in the row id and the field that stores the
    // view.
    view = Utils.findRequiredView(source, R.id.rl_team_property, "method 'onViewClicked'");
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_team_balance, "method 'onViewClicked'");
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all, "method 'onViewClicked'");
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_payment, "method 'onViewClicked'");
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_deliver, "method 'onViewClicked'");
    view2131296642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_receipt, "method 'onViewClicked'");
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_perform, "method 'onViewClicked'");
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_return, "method 'onViewClicked'");
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_invite, "method 'onViewClicked'");
    view2131296634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_address, "method 'onViewClicked'");
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_collect, "method 'onViewClicked'");
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_friend, "method 'onViewClicked'");
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_feedback, "method 'onViewClicked'");
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_setting, "method 'onViewClicked'");
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the rest of this method can still
    // reach the fragment.
    MineFragment target = this.target;
    // A second unbind call fails fast instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields drops its references to the old view hierarchy.
    target.tbMine = null;
    target.ivHeaderIcon = null;
    target.ivHeaderVip = null;
    target.tvHeaderName = null;
    target.tvHeaderPhone = null;
    target.tvPropertyCount = null;
    target.tvBalanceCount = null;

    // Each listener is removed before its field is cleared. The listener's anonymous class holds
    // the fragment as target, so leaving it set would keep the fragment reachable from the view.
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296642.setOnClickListener(null);
    view2131296642 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
    view2131296634.setOnClickListener(null);
    view2131296634 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;

    // The base unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}

/*
 * Connects InviteActivity to its layout. The constructor finds the QR image, the link text and the
 * toolbar and assigns them to the activity's fields, then gives each of the five clickable views a
 * listener that calls onViewClicked. It keeps the target and those five views so unbind can null
 * the fields and remove the listeners; a second unbind throws.
 */
package com.evvolin.aromame.ui.invite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseActivity_ViewBinding;
import com.evvolin.aromame.widget.trans.TransToolBar;

public class InviteActivity_ViewBinding extends BaseActivity_ViewBinding {
  private InviteActivity target;

  private View wechatView;
  private View friendView;
  private View qqView;
  private View zoneView;
  private View copyView;

  public InviteActivity_ViewBinding(InviteActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required, so a missing id or a wrong view type fails here instead of leaving
    // a null field.
    target.ivInviteQrcode = Utils.findRequiredViewAsType(source, R.id.iv_invite_qrcode, "field 'ivInviteQrcode'", ImageView.class);
    target.tvInviteUrl = Utils.findRequiredViewAsType(source, R.id.tv_invite_url, "field 'tvInviteUrl'", TextView.class);
    target.tbInvite = Utils.findRequiredViewAsType(source, R.id.tb_invite, "field 'tbInvite'", TransToolBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_invite_wechat, "method 'onViewClicked'");
    wechatView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a quick double tap starts
    // one share, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_friend, "method 'onViewClicked'");
    friendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_qq, "method 'onViewClicked'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite_zone, "method 'onViewClicked'");
    zoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_copy, "method 'onViewClicked'");
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInviteQrcode = null;
    target.tvInviteUrl = null;
    target.tbInvite = null;

    wechatView.setOnClickListener(null);
    wechatView = null;
    friendView.setOnClickListener(null);
    friendView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    zoneView.setOnClickListener(null);
    zoneView = null;
    copyView.setOnClickListener(null);
    copyView = null;

    // The base class unbinds last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}

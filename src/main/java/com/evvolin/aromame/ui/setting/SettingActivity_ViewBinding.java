/*
 * Connects SettingActivity's fields and click handler to views found under a root view, using
 * Butter Knife helpers. The constructor looks up the toolbar and the version label. It then finds
 * seven clickable views, stores each one and attaches a debouncing listener that forwards the
 * clicked view to onViewClicked. unbind reverses this once: it clears the target's fields,
 * detaches every listener and drops the stored views, then lets the base binding unbind.
 */
package com.evvolin.aromame.ui.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseActivity_ViewBinding;
import com.evvolin.aromame.widget.trans.TransToolBar;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held only until unbind, which treats a null value here as a sign that unbind has already run.
   */
  private SettingActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener.
   */
  private View rlSettingAbout;

  private View rlSettingUpdate;

  private View rlSettingContact;

  private View rlSettingProtocol;

  private View rlSettingPrivacy;

  private View rlSettingDelete;

  private View tvSettingLogout;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the root, so every looked-up id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // Lets the base activity binding bind its own views before this class binds its fields.
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view has a different type, and the quoted text names the
    // field in that error.
    target.tbSetting = Utils.findRequiredViewAsType(source, R.id.tb_setting, "field 'tbSetting'", TransToolBar.class);
    target.tvUpdateMessage = Utils.findRequiredViewAsType(source, R.id.tv_update_message, "field 'tvUpdateMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_setting_about, "method 'onViewClicked'");
    rlSettingAbout = view;
    // Taps that arrive before the listener re-enables itself on the next main-thread pass are
    // ignored, so a quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_update, "method 'onViewClicked'");
    rlSettingUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_contact, "method 'onViewClicked'");
    rlSettingContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_protocol, "method 'onViewClicked'");
    rlSettingProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_privacy, "method 'onViewClicked'");
    rlSettingPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_delete, "method 'onViewClicked'");
    rlSettingDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_logout, "method 'onViewClicked'");
    tvSettingLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind fails here instead of dereferencing views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbSetting = null;
    target.tvUpdateMessage = null;

    // Removes each listener before dropping the stored view, so the views no longer hold a
    // reference back to the activity.
    rlSettingAbout.setOnClickListener(null);
    rlSettingAbout = null;
    rlSettingUpdate.setOnClickListener(null);
    rlSettingUpdate = null;
    rlSettingContact.setOnClickListener(null);
    rlSettingContact = null;
    rlSettingProtocol.setOnClickListener(null);
    rlSettingProtocol = null;
    rlSettingPrivacy.setOnClickListener(null);
    rlSettingPrivacy = null;
    rlSettingDelete.setOnClickListener(null);
    rlSettingDelete = null;
    tvSettingLogout.setOnClickListener(null);
    tvSettingLogout = null;

    // The base class unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}

/*
 * Binds LoginActivity's views. The constructor looks up the toolbar, both text fields and the
 * checkbox by id and stores them in the activity's fields. It routes clicks on the bind, forget
 * and login-action views to onViewClicked through debouncing listeners. The clicked views are kept
 * so that unbind can remove their listeners and clear every reference it set.
 */
package com.evvolin.aromame.ui.login;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseActivity_ViewBinding;
import com.evvolin.aromame.widget.ClearEditText;
import com.evvolin.aromame.widget.trans.TransToolBar;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This is null after unbind, which makes a second unbind call throw.
   */
  private LoginActivity target;

  private View tvLoginBindView;

  private View tvLoginForgetView;

  private View tvLoginActionView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so ids are looked up in the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not of the given class. The
    // string names the field in that error.
    target.tbLogin = Utils.findRequiredViewAsType(source, R.id.tb_login, "field 'tbLogin'", TransToolBar.class);
    target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", ClearEditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", ClearEditText.class);
    target.cbLoginTips = Utils.findRequiredViewAsType(source, R.id.cb_login_tips, "field 'cbLoginTips'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_login_action, "method 'onViewClicked'");
    tvLoginActionView = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread has
    // finished handling the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_bind, "method 'onViewClicked'");
    tvLoginBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget, "method 'onViewClicked'");
    tvLoginForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a repeated call fail fast instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbLogin = null;
    target.etLoginPhone = null;
    target.etLoginPassword = null;
    target.cbLoginTips = null;

    // Removing the listeners drops their references to the activity before the base class clears
    // its own bindings.
    tvLoginActionView.setOnClickListener(null);
    tvLoginActionView = null;
    tvLoginBindView.setOnClickListener(null);
    tvLoginBindView = null;
    tvLoginForgetView.setOnClickListener(null);
    tvLoginForgetView = null;

    super.unbind();
  }
}

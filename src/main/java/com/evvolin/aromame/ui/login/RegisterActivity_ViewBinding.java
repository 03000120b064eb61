/*
 * Binds RegisterActivity's views by id in the constructor and stores them in its fields. Clicks on
 * the code-request and action views are routed to onViewClicked through debouncing listeners.
 * Those two views serve as both fields and click targets, so each is looked up once, cast for the
 * field and kept for unbind. unbind clears every field and listener it set, and it throws if
 * called twice.
 */
package com.evvolin.aromame.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseActivity_ViewBinding;
import com.evvolin.aromame.widget.ClearEditText;
import com.evvolin.aromame.widget.trans.TransToolBar;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterActivity target;

  private View tvRegisterGainView;

  private View tvRegisterActionView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The window's decor view is the root, so ids are looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tbRegister = Utils.findRequiredViewAsType(source, R.id.tb_register, "field 'tbRegister'", TransToolBar.class);
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", ClearEditText.class);
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", ClearEditText.class);
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", ClearEditText.class);
    View view;
    // One lookup serves both the field and the listener, and the string names both in the error if
    // the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_register_gain, "field 'tvRegisterGain' and method 'onViewClicked'");
    // castView fails if the found view is not a TextView.
    target.tvRegisterGain = Utils.castView(view, R.id.tv_register_gain, "field 'tvRegisterGain'", TextView.class);
    tvRegisterGainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox is bound as a field only, and no click listener is set on it here.
    target.cbRegisterTips = Utils.findRequiredViewAsType(source, R.id.cb_register_tips, "field 'cbRegisterTips'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_register_action, "field 'tvRegisterAction' and method 'onViewClicked'");
    target.tvRegisterAction = Utils.castView(view, R.id.tv_register_action, "field 'tvRegisterAction'", TextView.class);
    tvRegisterActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target is nulled first so that a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbRegister = null;
    target.etRegisterPhone = null;
    target.etRegisterCode = null;
    target.etRegisterPassword = null;
    target.tvRegisterGain = null;
    target.cbRegisterTips = null;
    target.tvRegisterAction = null;

    // Removing the listeners drops their references to the activity before the base class unbinds.
    tvRegisterGainView.setOnClickListener(null);
    tvRegisterGainView = null;
    tvRegisterActionView.setOnClickListener(null);
    tvRegisterActionView = null;

    super.unbind();
  }
}

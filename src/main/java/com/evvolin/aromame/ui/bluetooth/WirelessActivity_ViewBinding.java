/*
 * ButterKnife binding for WirelessActivity. After the base binding runs, it finds the toolbar, the
 * Wi-Fi name, the password field and the action button, all of them required, and routes clicks on
 * the button to onViewClicked. unbind undoes this in reverse: it clears the fields and the click
 * listener, then calls the base unbind, and it may run only once.
 */
package com.evvolin.aromame.ui.bluetooth;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseActivity_ViewBinding;
import com.evvolin.aromame.widget.trans.TransToolBar;

public class WirelessActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WirelessActivity target;

  private View viewWirelessAction;

  public WirelessActivity_ViewBinding(WirelessActivity target) {
    // Binds against the window's decor view, so the content layout must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public WirelessActivity_ViewBinding(final WirelessActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tbWireless = Utils.findRequiredViewAsType(source, R.id.tb_wireless, "field 'tbWireless'", TransToolBar.class);
    target.tvWirelessName = Utils.findRequiredViewAsType(source, R.id.tv_wireless_name, "field 'tvWirelessName'", TextView.class);
    target.etWirelessPassword = Utils.findRequiredViewAsType(source, R.id.et_wireless_password, "field 'etWirelessPassword'", EditText.class);
    // One lookup serves both the field and the click handler. The view is kept in
    // viewWirelessAction so unbind can remove its listener.
    View view = Utils.findRequiredView(source, R.id.tv_wireless_action, "field 'tvWirelessAction' and method 'onViewClicked'");
    target.tvWirelessAction = Utils.castView(view, R.id.tv_wireless_action, "field 'tvWirelessAction'", TextView.class);
    viewWirelessAction = view;
    // A debouncing listener ignores a second click that comes right after the first, so one double
    // tap does not start two searches or two writes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WirelessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbWireless = null;
    target.tvWirelessName = null;
    target.etWirelessPassword = null;
    target.tvWirelessAction = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewWirelessAction.setOnClickListener(null);
    viewWirelessAction = null;

    // This class's own fields are cleared first, then the base fields.
    super.unbind();
  }
}

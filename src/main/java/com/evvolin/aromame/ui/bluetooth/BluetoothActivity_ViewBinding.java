/*
 * Binds BluetoothActivity's toolbar, list and refresh layout by view id onto its fields, after the
 * base binding has done its part, and nulls them again on unbind. Binding from the activity alone
 * searches its window's decor view.
 */
package com.evvolin.aromame.ui.bluetooth;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseActivity_ViewBinding;
import com.evvolin.aromame.widget.SimpleRecyclerView;
import com.evvolin.aromame.widget.trans.TransToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BluetoothActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BluetoothActivity target;

  @UiThread
  public BluetoothActivity_ViewBinding(BluetoothActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BluetoothActivity_ViewBinding(BluetoothActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the view is missing or has another type.
    target.tbBluetooth = Utils.findRequiredViewAsType(source, R.id.tb_bluetooth, "field 'tbBluetooth'", TransToolBar.class);
    target.rvBluetooth = Utils.findRequiredViewAsType(source, R.id.rv_bluetooth, "field 'rvBluetooth'", SimpleRecyclerView.class);
    target.rlBluetooth = Utils.findRequiredViewAsType(source, R.id.rl_bluetooth, "field 'rlBluetooth'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BluetoothActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBluetooth = null;
    target.rvBluetooth = null;
    target.rlBluetooth = null;

    super.unbind();
  }
}

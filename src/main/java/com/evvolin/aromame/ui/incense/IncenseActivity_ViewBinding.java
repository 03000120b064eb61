/*
 * Binds IncenseActivity's views by id into its @BindView fields, and routes clicks on the name,
 * switch and timer views to onViewClicked through debouncing listeners. Construction throws at
 * once if a required view is missing or has the wrong type. unbind reverses all of it and may run
 * only once.
 */
package com.evvolin.aromame.ui.incense;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseActivity_ViewBinding;
import com.evvolin.aromame.widget.trans.TransToolBar;

public class IncenseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IncenseActivity target;

  private View tvHeaderNameView;

  private View ivIncenseOpenView;

  private View ivIncenseTimerView;

  public IncenseActivity_ViewBinding(IncenseActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public IncenseActivity_ViewBinding(IncenseActivity target, View source) {
    // The base binding runs first, so its own views are bound before these.
    super(target, source);

    this.target = target;

    target.tbIncense = Utils.findRequiredViewAsType(source, R.id.tb_incense, "field 'tbIncense'", TransToolBar.class);
    View view;
    // The three clickable views are also kept in fields so unbind can detach their listeners
    // later.
    view = Utils.findRequiredView(source, R.id.tv_header_name, "field 'tvHeaderName' and method 'onViewClicked'");
    target.tvHeaderName = Utils.castView(view, R.id.tv_header_name, "field 'tvHeaderName'", TextView.class);
    tvHeaderNameView = view;
    // Debouncing drops clicks that arrive in quick succession, so a burst of taps reaches
    // onViewClicked once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHeaderPercent = Utils.findRequiredViewAsType(source, R.id.tv_header_percent, "field 'tvHeaderPercent'", TextView.class);
    target.tvHeaderElectric = Utils.findRequiredViewAsType(source, R.id.tv_header_electric, "field 'tvHeaderElectric'", TextView.class);
    target.tvHeaderStatus = Utils.findRequiredViewAsType(source, R.id.tv_header_status, "field 'tvHeaderStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_incense_open, "field 'ivIncenseOpen' and method 'onViewClicked'");
    target.ivIncenseOpen = Utils.castView(view, R.id.iv_incense_open, "field 'ivIncenseOpen'", ImageView.class);
    ivIncenseOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIncenseOpen = Utils.findRequiredViewAsType(source, R.id.tv_incense_open, "field 'tvIncenseOpen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_incense_timer, "field 'ivIncenseTimer' and method 'onViewClicked'");
    target.ivIncenseTimer = Utils.castView(view, R.id.iv_incense_timer, "field 'ivIncenseTimer'", ImageView.class);
    ivIncenseTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IncenseActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbIncense = null;
    target.tvHeaderName = null;
    target.tvHeaderPercent = null;
    target.tvHeaderElectric = null;
    target.tvHeaderStatus = null;
    target.ivIncenseOpen = null;
    target.tvIncenseOpen = null;
    target.ivIncenseTimer = null;

    // Listeners are removed so the views no longer hold a path back to the activity.
    tvHeaderNameView.setOnClickListener(null);
    tvHeaderNameView = null;
    ivIncenseOpenView.setOnClickListener(null);
    ivIncenseOpenView = null;
    ivIncenseTimerView.setOnClickListener(null);
    ivIncenseTimerView = null;

    // The base class's bindings are cleared last, after this class's own.
    super.unbind();
  }
}

/*
 * Butter Knife binding for TimerOperateActivity. The constructor finds each annotated view under
 * the source view, casts it into the activity's fields, and sets click listeners on the four
 * clickable views, all of which call onViewClicked. The view fields keep those clickable views so
 * that unbind can detach their listeners. unbind clears the activity's view fields and listeners,
 * then lets the base binding unbind. A second call throws.
 */
package com.evvolin.aromame.ui.timer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseActivity_ViewBinding;
import com.evvolin.aromame.widget.trans.TransToolBar;
import com.evvolin.aromame.widget.wheel.SimpleWheelView;

public class TimerOperateActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TimerOperateActivity target;

  private View view2131296819;

  private View view2131296655;

  private View view2131296990;

  private View view2131296991;

  public TimerOperateActivity_ViewBinding(TimerOperateActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TimerOperateActivity_ViewBinding(final TimerOperateActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tbOperate = Utils.findRequiredViewAsType(source, R.id.tb_operate, "field 'tbOperate'", TransToolBar.class);
    // The start label is both a field and a click target, so it is found once, cast, and kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onViewClicked'");
    target.tvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    view2131296991 = view;
    // Debounced, so near-simultaneous clicks on bound views call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onViewClicked'");
    target.tvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    view2131296990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRepeatMessage = Utils.findRequiredViewAsType(source, R.id.tv_repeat_message, "field 'tvRepeatMessage'", TextView.class);
    target.wvTime1 = Utils.findRequiredViewAsType(source, R.id.wv_time_1, "field 'wvTime1'", SimpleWheelView.class);
    target.wvTime2 = Utils.findRequiredViewAsType(source, R.id.wv_time_2, "field 'wvTime2'", SimpleWheelView.class);
    target.wvTime3 = Utils.findRequiredViewAsType(source, R.id.wv_time_3, "field 'wvTime3'", SimpleWheelView.class);
    target.sbSpray = Utils.findRequiredViewAsType(source, R.id.sb_spray, "field 'sbSpray'", EditText.class);
    target.sbSpray1 = Utils.findRequiredViewAsType(source, R.id.sb_spray1, "field 'sbSpray1'", EditText.class);
    // The save and repeat views are click targets only and have no activity field.
    view = Utils.findRequiredView(source, R.id.tv_Operate_action, "method 'onViewClicked'");
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_repeat, "method 'onViewClicked'");
    view2131296655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TimerOperateActivity target = this.target;
    // target doubles as the bound flag: it is set to null before anything else, so a second unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbOperate = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.tvRepeatMessage = null;
    target.wvTime1 = null;
    target.wvTime2 = null;
    target.wvTime3 = null;
    target.sbSpray = null;
    target.sbSpray1 = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296655.setOnClickListener(null);
    view2131296655 = null;

    super.unbind();
  }
}

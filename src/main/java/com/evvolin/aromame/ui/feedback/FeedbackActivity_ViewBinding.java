package com.evvolin.aromame.ui.feedback;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseActivity_ViewBinding;
import com.evvolin.aromame.widget.trans.TransToolBar;

/**
 * Binds the toolbar, the input field and the send click for a FeedbackActivity. unbind releases
 * them.
 */
public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackActivity target;

  private View viewFeedbackAction;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With no source view given, views are looked up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or a wrong view type throws here at bind time, not on first use.
    target.tbFeedback = Utils.findRequiredViewAsType(source, R.id.tb_feedback, "field 'tbFeedback'", TransToolBar.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    viewFeedbackAction = Utils.findRequiredView(source, R.id.tv_feedback_action, "method 'onViewClicked'");
    // Debounced, so clicks that arrive back to back do not send the feedback twice.
    viewFeedbackAction.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // The target is cleared below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbFeedback = null;
    target.etFeedback = null;

    viewFeedbackAction.setOnClickListener(null);
    viewFeedbackAction = null;

    super.unbind();
  }
}

/*
 * Connects FeedbackActivity's views. The constructor looks up the toolbar, the text field and the
 * send button in the given root view, and fails if any of them is absent or of the wrong type.
 * Send-button clicks are routed to onViewClicked through a debouncing listener. unbind reverses
 * all of this and can succeed only once per binding.
 */
package com.evvolin.aromame.ui.feedback;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseActivity_ViewBinding;
import com.evvolin.aromame.widget.trans.TransToolBar;

public class FeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeedbackActivity target;

  private View viewFeedbackAction;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tbFeedback = Utils.findRequiredViewAsType(source, R.id.tb_feedback, "field 'tbFeedback'", TransToolBar.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    viewFeedbackAction = Utils.findRequiredView(source, R.id.tv_feedback_action, "method 'onViewClicked'");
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
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbFeedback = null;
    target.etFeedback = null;

    viewFeedbackAction.setOnClickListener(null);
    viewFeedbackAction = null;

    super.unbind();
  }
}

/*
 * Wires NicknameActivity's views by id. The constructor looks up the toolbar and the text field,
 * failing if either is absent or of another type. It also routes clicks on the save action to
 * onViewClicked through a debouncing listener. unbind reverses all of this once.
 */
package com.evvolin.aromame.ui.personal;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvolin.aromame.R;
import com.evvolin.aromame.ui.base.BaseActivity_ViewBinding;
import com.evvolin.aromame.widget.trans.TransToolBar;

public class NicknameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NicknameActivity target;

  private View viewNicknameAction;

  public NicknameActivity_ViewBinding(NicknameActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NicknameActivity_ViewBinding(final NicknameActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tbNickname = Utils.findRequiredViewAsType(source, R.id.tb_nickname, "field 'tbNickname'", TransToolBar.class);
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_nickname_action, "method 'onViewClicked'");
    viewNicknameAction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NicknameActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbNickname = null;
    target.etNickname = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewNicknameAction.setOnClickListener(null);
    viewNicknameAction = null;

    super.unbind();
  }
}
